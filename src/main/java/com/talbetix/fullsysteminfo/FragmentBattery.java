/*
 * Shows battery details as a column of label and value rows. onCreateView first calls bringthem,
 * which refreshes the shared static battery fields in Properties from funcs. Only then does it
 * inflate the layout and add one row per field to containerll. The rows hold the values read at
 * view creation and are not updated afterwards, so fresh values need the view to be created again.
 */
package com.talbetix.fullsysteminfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentBattery extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bringthem();
        View view = inflater.inflate(R.layout.fragment_fragment_battery, container, false);
        LinearLayout containerll= view.findViewById(R.id.containerll);
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.tech),Properties.BatteryTech));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.level),Properties.BatteryLevel));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.status),Properties.BatteryStatus));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.health),Properties.BatteryHealth));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.temp),Properties.BatteryTemp));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.voltage),Properties.BatteryVoltage));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.powersource),Properties.BatteryPowerSource));
        return view;
    }

    /**
     * Must run before the rows are built, because CreateView receives each field's value as it is
     * at that moment.
     */
    public void bringthem()
    {
        Properties.BatteryTech=funcs.getBatteryTech();
        Properties.BatteryLevel=funcs.getBatteryLevel();
        Properties.BatteryStatus=funcs.getBatteryStatus();
        Properties.BatteryHealth=funcs.getBatteryHealth();
        Properties.BatteryPowerSource=funcs.getBatteryPowerSource();
        Properties.BatteryVoltage=funcs.getBatteryVoltage();
        Properties.BatteryTemp=funcs.getBatteryTemp();
    }

}
