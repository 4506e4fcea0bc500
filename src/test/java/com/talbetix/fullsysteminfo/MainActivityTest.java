package com.talbetix.fullsysteminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void launch() {
        App.device();
        activity = App.launch();
    }

    @Test
    public void startShowsToolbarAndEightTabsAndAsksForPermissions() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) toolbar.getBackground()).getColor());
        TextView title = (TextView) toolbar.getChildAt(0);
        assertEquals("System Info", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        TabLayout tabs = activity.findViewById(R.id.tabview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("General", "CPU", "Memory", "Display", "Network", "Sensor", "Battery", "Camera"), titles);
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        assertEquals(Properties.PERMISSION_CODE_STATE, request.requestCode);
    }

    @Test
    public void exportDoneRereadsValuesAndShowsTheInterstitialWithoutCameraPermission() {
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertTrue(interstitial.isLoaded());
        Properties.CpuBoard = "";
        shadowOf(activity).clickMenuItem(R.id.action_export);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).runOneTask();

        assertEquals(Build.BOARD, Properties.CpuBoard);
        assertFalse(interstitial.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.isLoaded());
    }
}
