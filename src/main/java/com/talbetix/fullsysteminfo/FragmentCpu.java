/*
 * Shows CPU details. bringthem stores the board name from Build.BOARD, plus the core count and CPU
 * info from funcs, into static Properties fields. onCreateView then turns those three values into
 * rows in containerll.
 */
package com.talbetix.fullsysteminfo;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FragmentCpu extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bringthem();
        View view=inflater.inflate(R.layout.fragment_fragment_cpu, container, false);
        LinearLayout containerll=view.findViewById(R.id.containerll);
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.board),Properties.CpuBoard));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.cores),Properties.CpuCores));
        containerll.addView(Properties.CreateView(getContext(),getString(R.string.info),Properties.CpuInfo));
        return view;
    }
    /**
     * Runs before inflation so the three fields hold current values when the rows are created.
     */
    public void bringthem()
    {
        Properties.CpuBoard= Build.BOARD;
        Properties.CpuCores=funcs.getNumCores();
        Properties.CpuInfo= funcs.readCPUinfo();
    }
}
