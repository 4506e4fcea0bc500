/*
 * Shows screen details in five rows, refreshing the static display fields in Properties before the
 * rows are built. Resolution and physical size come from funcs, and density comes from this
 * fragment's resources. Refresh rate and display name come from the default display of
 * Properties.activity, so that field must be set before this view is created.
 */
package com.talbetix.fullsysteminfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentDisplay extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bringthem();
        View view= inflater.inflate(R.layout.fragment_fragment_display, container, false);
        LinearLayout containerll=view.findViewById(R.id.containerll);
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.resolution),Properties.DisplayResolution));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.real_size),Properties.DisplaySize));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.refresh_rate),Properties.DisplayRefresh));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.density),Properties.DisplayDensity));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.type),Properties.DisplayName));
        return view;
    }

    public void bringthem()
    {
        Properties.DisplayResolution=funcs.getDisplaySize();
        // densityDpi is an int, so 420 becomes "420 dpi".
        Properties.DisplayDensity= String.valueOf(getResources().getDisplayMetrics().densityDpi)+" dpi";
        // getRefreshRate returns a float, so a 60 Hz panel reads "60.0 Hz".
        Properties.DisplayRefresh= String.valueOf(Properties.activity.getWindowManager().getDefaultDisplay().getRefreshRate())+" Hz";
        // Appends an inch mark to the value from funcs, so 6.1 is shown as 6.1 followed by a
        // double quote.
        Properties.DisplaySize=funcs.getRealDisplaySize()+"\"";
        Properties.DisplayName=Properties.activity.getWindowManager().getDefaultDisplay().getName();
    }
}
