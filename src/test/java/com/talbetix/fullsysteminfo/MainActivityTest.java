/*
 * Drives the main screen under Robolectric: each test gets a prepared device and a launched
 * activity from App, works the toolbar, tabs, options menu, dialogs and permission callbacks, then
 * checks the activity and the static Properties. Dialog buttons and ad loads post their work to
 * the main looper, so a click or load is followed by idling the looper before anything is
 * asserted. Properties is static and outlives a test, so App.launch clears its permission flags
 * and camera list before each start.
 */
package com.talbetix.fullsysteminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Fresh for each test; a test that needs another start state relaunches and replaces it.
     */
    private MainActivity activity;

    @Before
    public void launch() {
        // Runs before the launch so the battery broadcast and operator names exist when the
        // activity reads them.
        App.device();
        activity = App.launch();
    }

    @Test
    public void startShowsToolbarAndEightTabsAndAsksForPermissions() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toolbar background is a ColorDrawable, so its color compares directly with the
        // colorPrimary resource.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary),
                ((ColorDrawable) toolbar.getBackground()).getColor());
        // Taking the title as child 0 holds only while nothing is added to the toolbar before it.
        TextView title = (TextView) toolbar.getChildAt(0);
        assertEquals("System Info", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());

        TabLayout tabs = activity.findViewById(R.id.tabview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        // This index order is the one App.page and App.rows use: index 1 is CPU, 6 is Battery and
        // 7 is Camera.
        assertEquals(Arrays.asList("General", "CPU", "Memory", "Display", "Network", "Sensor", "Battery", "Camera"), titles);
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());

        // Permissions are asked one at a time, camera first; the phone-state request appears only
        // after the camera answer arrives.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        assertEquals(Properties.PERMISSION_CODE_CAMERA, request.requestCode);
        // Robolectric shows no permission dialog, so the answer goes straight to the callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE), Arrays.asList(request.requestedPermissions));
        assertEquals(Properties.PERMISSION_CODE_STATE, request.requestCode);
    }

    @Test
    public void exportDoneRereadsValuesAndShowsTheInterstitialWithoutCameraPermission() {
        // The field is private and read by reflection; the launch's idle has already run its
        // posted load, so it reports loaded.
        InterstitialAd interstitial = ReflectionHelpers.getField(activity, "mInterstitialAd");
        assertTrue(interstitial.isLoaded());
        // Blanked so that finding Build.BOARD again proves the positive button reread the values.
        Properties.CpuBoard = "";
        shadowOf(activity).clickMenuItem(R.id.action_export);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only one queued task runs here, so the state is checked before the rest of the posted
        // work.
        shadowOf(Looper.getMainLooper()).runOneTask();

        assertEquals(Build.BOARD, Properties.CpuBoard);
        // show() marks the ad used up, so false here means the interstitial was shown; camera
        // permission is off because App.launch reset the flag.
        assertFalse(interstitial.isLoaded());
        // Idling runs the remaining tasks, including a fresh load posted after the ad closed, so
        // it reports loaded again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void refreshRecreatesTheActivity() {
        shadowOf(activity).clickMenuItem(R.id.action_refresh);
        // Refresh finishes this activity and starts a new MainActivity rather than reloading in
        // place.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void exportListsEachSectionWithCheckedRowsThatKeepTheirChangesAndCancelCloses() {
        shadowOf(activity).clickMenuItem(R.id.action_export);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ExpandableListView list = dialog.findViewById(R.id.expandable_list);
        // Read through the dialog's own list, so the test sees the adapter instance the dialog
        // uses.
        ExpandableListAdapter adapter = (ExpandableListAdapter) list.getExpandableListAdapter();

        List<String> sections = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            sections.add((String) adapter.getGroup(g));
        }
        assertEquals(Arrays.asList("General", "CPU", "Memory", "Display", "Network", "Sensor", "Battery", "Camera"), sections);
        List<String> cpu = new ArrayList<>();
        // Group 1 is CPU; every row starts checked, so by default an export includes each value.
        for (int c = 0; c < adapter.getChildrenCount(1); c++) {
            View row = adapter.getChildView(1, c, false, null, list);
            cpu.add(((TextView) row.findViewById(R.id.child_text)).getText().toString());
            assertTrue(((CheckBox) row.findViewById(R.id.child_checkbox)).isChecked());
        }
        assertEquals(Arrays.asList("Board", "Cores", "Info"), cpu);

        // The board row's view is unchecked, then passed back as convertView for the cores row;
        // cores still shows checked and a new board view shows unchecked, so the check state is
        // kept per row in the adapter, not in the recycled CheckBox.
        View board = adapter.getChildView(1, 0, false, null, list);
        ((CheckBox) board.findViewById(R.id.child_checkbox)).setChecked(false);
        View cores = adapter.getChildView(1, 1, false, board, list);
        assertTrue(((CheckBox) cores.findViewById(R.id.child_checkbox)).isChecked());
        View boardAgain = adapter.getChildView(1, 0, false, null, list);
        assertFalse(((CheckBox) boardAgain.findViewById(R.id.child_checkbox)).isChecked());

        // Cancel only closes the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backAsksToExitWithYesNoAndRateUs() {
        // Back opens a confirmation dialog instead of leaving at once.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // No closes the dialog and keeps the activity running.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The neutral button is rate us: it starts an ACTION_VIEW intent for APP_URL.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Properties.APP_URL, rate.getDataString());

        activity.onBackPressed();
        // Yes finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionAnswersSetTheFlagsAndAGrantedPhoneStateReadsTheImei() {
        // Phone state is granted and a device id set before relaunching, so the new start can read
        // the id; the activity from setup is replaced.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        activity = App.launch();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Even with phone state already granted, camera is still asked first.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        assertEquals(Properties.PERMISSION_CODE_CAMERA, request.requestCode);

        int[] granted = {PackageManager.PERMISSION_GRANTED};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        // The flag follows each answer in turn, so a grant followed by a denial leaves it false.
        activity.onRequestPermissionsResult(Properties.PERMISSION_CODE_CAMERA, request.requestedPermissions, granted);
        assertTrue(Properties.Permission_Camera);
        activity.onRequestPermissionsResult(Properties.PERMISSION_CODE_CAMERA, request.requestedPermissions, denied);
        assertFalse(Properties.Permission_Camera);

        String[] phoneState = {Manifest.permission.READ_PHONE_STATE};
        activity.onRequestPermissionsResult(Properties.PERMISSION_CODE_STATE, phoneState, denied);
        // bringthem rereads device values into Properties; with phone state denied the IMEI holds
        // the text shown instead of an id.
        activity.bringthem();
        assertEquals("Permission needed", Properties.IMEI);
        activity.onRequestPermissionsResult(Properties.PERMISSION_CODE_STATE, phoneState, granted);
        activity.bringthem();
        assertEquals("356938035643809", Properties.IMEI);

        // The camera page's fragment handles the same request code with its own callback.
        Fragment camera = App.page(activity, 7);
        camera.onRequestPermissionsResult(Properties.PERMISSION_CODE_CAMERA, request.requestedPermissions, granted);
        assertTrue(Properties.Permission_Camera);
        // With no camera registered, a grant gives an empty list, not the null App.launch set.
        assertEquals(new ArrayList<Cameras>(), Properties.Cameras);
        // An empty results array counts as not granted.
        camera.onRequestPermissionsResult(Properties.PERMISSION_CODE_CAMERA, request.requestedPermissions, new int[0]);
        assertFalse(Properties.Permission_Camera);
    }

    @Test
    public void bannerIsAttachedAtTheBottomOnItsFirstLoadOnly() {
        RelativeLayout master = activity.findViewById(R.id.master);
        // After launch the root layout has four children; the banner is the fourth, pinned to the
        // parent's bottom.
        assertEquals(4, master.getChildCount());
        AdView banner = (AdView) master.getChildAt(3);
        assertEquals(RelativeLayout.TRUE,
                ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // A second load reports onAdLoaded again; the count staying at four shows the banner is
        // attached on its first load only.
        banner.loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, master.getChildCount());
    }
}
