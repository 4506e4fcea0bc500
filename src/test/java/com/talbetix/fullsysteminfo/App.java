package com.talbetix.fullsysteminfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, for the start and the tests: gives the device values Robolectric lacks
 * (a sticky battery broadcast, a SIM operator name) through its shadows, launches the manifest's
 * launcher activity and reads a tab's rows.
 */
final class App {
    private App() {
    }

    static Application device() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 287)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimOperatorName("Operator");
        telephony.setNetworkOperatorName("Operator");
        return app;
    }

    /** Launches the launcher activity as the device would, the static Properties state reset. */
    static MainActivity launch() {
        Properties.Permission_Camera = false;
        Properties.Permission_State = false;
        Properties.Cameras = null;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Selects tab i and returns its page. */
    static Fragment page(MainActivity activity, int i) {
        TabLayout tabs = activity.findViewById(R.id.tabview);
        tabs.getTabAt(i).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    /** Selects tab i and returns its rows as "title: value", and its headers as "[header]". */
    static List<String> rows(MainActivity activity, int i) {
        LinearLayout rows = page(activity, i).getView().findViewById(R.id.containerll);
        List<String> list = new ArrayList<>();
        for (int r = 0; r < rows.getChildCount(); r++) {
            View row = rows.getChildAt(r);
            TextView title = row.findViewById(R.id.line_title);
            list.add(title == null ? "[" + ((TextView) row).getText() + "]"
                    : title.getText() + ": " + ((TextView) row.findViewById(R.id.line_info)).getText());
        }
        return list;
    }
}
