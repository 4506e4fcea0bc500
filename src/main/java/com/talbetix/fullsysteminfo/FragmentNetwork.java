/*
 * Shows a Wi-Fi section and a mobile network section. bringthem calls funcs.getConnections, and
 * the code then reads the static Properties network fields. The Wi-Fi detail rows are added only
 * when the Wi-Fi state string equals the name of NetworkInfo.State.CONNECTED; otherwise that
 * section has just its status row. The mobile section always shows its status and the SIM
 * operator.
 */
package com.talbetix.fullsysteminfo;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentNetwork extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bringthem();
        View view=inflater.inflate(R.layout.fragment_fragment_camera, container, false);
        LinearLayout containerll=view.findViewById(R.id.containerll);
        containerll.addView(Properties.CreateHeaderView(getContext(),getString(R.string.wifi)));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.status),Properties.WirelessNetworkState));
        // Compares against String.valueOf of the enum constant, which is "CONNECTED".
        // WirelessNetworkState must be non-null here, or the equals call throws.
        if(Properties.WirelessNetworkState.equals(String.valueOf(NetworkInfo.State.CONNECTED))) {
            containerll.addView(Properties.CreateView(getContext(), getString(R.string.name), Properties.WIFIname));
            containerll.addView(Properties.CreateView(getContext(), getString(R.string.wifi_mac), Properties.WIFImac));
            containerll.addView(Properties.CreateView(getContext(), getString(R.string.id_address), Properties.WIFIip));
            containerll.addView(Properties.CreateView(getContext(), getString(R.string.freq), Properties.WIFIfreq));
            containerll.addView(Properties.CreateView(getContext(),getString(R.string.speed),Properties.WIFIspeed));
            containerll.addView(Properties.CreateView(getContext(), getString(R.string.hiddenname), Properties.WIFIhiddenname));
        }
        containerll.addView(Properties.CreateHeaderView(getContext(),getString(R.string.mobile)));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.status),Properties.MobileNetworkState));
        // SIMOperator is not assigned in this class; FragmentGeneral.bringthem is one place that
        // sets it.
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.sim_operator),Properties.SIMOperator));
        return view;
    }


    public void bringthem()
    {
        funcs.getConnections();

    }

}
