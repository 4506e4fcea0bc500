/*
 * Supplies the eight pager pages: positions 0 to 7 map both to a new fragment and to a title
 * string in the same order, General, CPU, Memory, Display, Network, Sensor, Battery and Camera.
 * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for that
 * position yet, and keeps the fragments it creates.
 */
package com.talbetix.fullsysteminfo;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Used only to resolve the tab title strings.
     */
    Context mContext;

    public ViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {

        if (position == 0) {
            return new FragmentGeneral();
        } else if (position == 1) {
            return new FragmentCpu();
        } else if (position == 2) {
            return new FragmentMemory();
        } else if (position == 3) {
            return new FragmentDisplay();
        } else if (position == 4) {
            return new FragmentNetwork();
        } else if (position == 5) {
            return new FragmentSensor();
        }else if ( position ==6)  {
            return new FragmentBattery();
        } else if (position == 7)  {
            return new FragmentCamera();
        }
        // getCount limits positions to 0 to 7, so the pager never requests a position that reaches
        // this line.
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        if (position == 0)  {
            return mContext.getString(R.string.title_general);
        } else if (position == 1)  {
            return mContext.getString(R.string.title_cpu);
        } else if (position == 2)  {
            return mContext.getString(R.string.title_memory);
        } else if (position == 3)  {
            return mContext.getString(R.string.title_display);
        } else if (position == 4)  {
            return mContext.getString(R.string.title_network);
        } else if (position == 5)  {
            return mContext.getString(R.string.title_sensor);
        } else if (position == 6)  {
            return mContext.getString(R.string.title_battery);
        } else if (position == 7)  {
            return mContext.getString(R.string.title_camera);
        } return null;

    }

    @Override
    public int getCount() {
        // Must equal the number of branches in getItem and getPageTitle; MainActivity's export
        // dialog also lists its groups in this page order.
        return 8;
    }
}
