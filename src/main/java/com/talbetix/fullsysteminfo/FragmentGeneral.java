/*
 * Shows device identity: brand, model, Android release and API level, SIM operator, IMEI, and the
 * Wi-Fi and Bluetooth MAC strings. bringthem refreshes these static Properties fields, and then
 * onCreateView adds one row for each, in a fixed order.
 */
package com.talbetix.fullsysteminfo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentGeneral extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bringthem();
        View view = inflater.inflate(R.layout.fragment_fragment_general, container, false);
        LinearLayout containerll= view.findViewById(R.id.containerll);
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.manufacturer),Properties.Manufacturer));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.model),Properties.Model));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.android_version),Properties.AndroidVersion));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.api_level),Properties.AndroidVersionInt));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.sim_operator),Properties.SIMOperator));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.imei),Properties.IMEI));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.wifi_mac),Properties.WifiMAC));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.bluetooht_mac),Properties.BluetoothMAC));

        return view;

    }

    public void bringthem()
    {
        // The IMEI is read only when Properties.Permission_State is set. Otherwise the row shows
        // the localized permission-needed text, so funcs.getIMEI is never called without that
        // flag.
        if (Properties.Permission_State)
            Properties.IMEI=funcs.getIMEI();
        else
            Properties.IMEI=getString(R.string.permissionneeded);
        // The manufacturer row is filled from Build.BRAND.
        Properties.Manufacturer =Build.BRAND;
        Properties.Model =Build.MODEL;
        Properties.SIMOperator= funcs.getSIMOperator();
        Properties.AndroidVersion= Build.VERSION.RELEASE;
        // Build.VERSION.SDK gives the API level as a String, for example "28", which fits the
        // String fields used for every row.
        Properties.AndroidVersionInt= Build.VERSION.SDK;
        Properties.WifiMAC=funcs.getWifiMAC();
        Properties.BluetoothMAC=funcs.getBluetoothMAC();
    }
}
