package com.talbetix.fullsysteminfo;

import android.support.design.widget.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity,
 * selects each tab in turn and prints its title and rows. It asserts nothing, so the plain test
 * run leaves it out; run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        App.device();
        MainActivity activity = App.launch();
        TabLayout tabs = activity.findViewById(R.id.tabview);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("== " + tabs.getTabAt(i).getText());
            for (String row : App.rows(activity, i)) {
                System.out.println(row);
            }
        }
    }
}
