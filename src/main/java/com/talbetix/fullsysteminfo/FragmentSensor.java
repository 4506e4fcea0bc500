/*
 * Lists sensors one per row. bringthem replaces Properties.Sensors with the list from
 * funcs.getSensors before onCreateView builds the rows.
 */
package com.talbetix.fullsysteminfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentSensor extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bringthem();
        View view=inflater.inflate(R.layout.fragment_fragment_sensor, container, false);
        LinearLayout containerll=view.findViewById(R.id.containerll);
        // Each label is the one-based index, so the first entry is labelled "1"; an empty list
        // leaves the container empty.
        for(int i=0;i<Properties.Sensors.size();i++)
            containerll.addView(Properties.CreateView(getContext(),String.valueOf((i+1)),Properties.Sensors.get(i)));
        return view;

    }

    public void bringthem()
    {
        Properties.Sensors=funcs.getSensors();
    }
}
