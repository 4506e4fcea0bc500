/*
 * Shows RAM, internal storage and external storage in three headed sections, each with total, used
 * and available rows. bringthem first copies nine values from funcs into static Properties fields.
 * onCreateView then builds the sections in a fixed order.
 */
package com.talbetix.fullsysteminfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentMemory extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         bringthem();
        View view=inflater.inflate(R.layout.fragment_fragment_general, container, false);
        LinearLayout containerll=view.findViewById(R.id.containerll);
        // Headers and rows all go into one LinearLayout, so each section's rows sit directly under
        // its header in the order they are added.
        containerll.addView(Properties.CreateHeaderView(getContext(),getString(R.string.ram)));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.total),Properties.RamTotal));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.used),Properties.RamUsed));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.available),Properties.RamAvailable));
        containerll.addView(Properties.CreateHeaderView(getContext(),getString(R.string.internal_storage)));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.total),Properties.InternalTotal));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.used),Properties.InternalUsed));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.available),Properties.InternalAvailable));
        containerll.addView(Properties.CreateHeaderView(getContext(),getString(R.string.external_storage)));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.total),Properties.ExternalTotal));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.used),Properties.ExternalUsed));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.available),Properties.ExternalAvailable));
        return view;

    }

    public void bringthem()
    {
        // Each of the nine figures comes from its own funcs call. For example, used RAM is not
        // computed here as total minus available, so the three figures of a section are separate
        // reads.
        Properties.RamTotal=funcs.getTotalRam();
        Properties.RamAvailable=funcs.getAvailableRam();
        Properties.RamUsed=funcs.getUsedRam();
        Properties.InternalTotal=funcs.getTotalInternalMemorySize();
        Properties.InternalAvailable=funcs.getAvailableInternalMemorySize();
        Properties.InternalUsed=funcs.getUsedInternalMemorySize();
        Properties.ExternalTotal=funcs.getTotalExternalMemorySize();
        Properties.ExternalAvailable=funcs.getAvailableExternalMemorySize();
        Properties.ExternalUsed=funcs.getUsedExternalMemorySize();
    }
}
