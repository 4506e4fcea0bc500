/*
 * Checks the rows each of the eight tabs shows, read through App.rows as "title: value" and
 * "[header]" strings, after the Robolectric shadows are given the device state each tab reads.
 * That state is set before App.launch so the launched activity picks it up; the camera test
 * launches a second time to see cameras added after the first launch. Some tests call the static
 * funcs helpers directly for cases that are hard to reach on screen, such as unmounted storage, a
 * battery intent without extras or an IP held in an int.
 */
package com.talbetix.fullsysteminfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Set by device(), so each test starts with the battery broadcast and operator names
     * installed.
     */
    private Application app;

    @Before
    public void device() {
        app = App.device();
    }

    @Test
    public void generalTabShowsTheDevice() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("11:22:33:44:55:66");
        // The IMEI row shows the permission text because App.launch starts with phone state not
        // granted.
        assertEquals(Arrays.asList("Manufacturer: " + Build.BRAND, "Model: " + Build.MODEL,
                "Android version: " + Build.VERSION.RELEASE, "API level: 35", "SIM operator: Operator",
                "IMEI: Permission needed", "Wi-Fi MAC: 02:00:00:00:00:00", "Bluetooth MAC: 11:22:33:44:55:66"),
                App.rows(App.launch(), 0));
    }

    @Test
    public void cpuTabShowsBoardCoresAndInfo() {
        List<String> rows = App.rows(App.launch(), 1);
        assertEquals("Board: " + Build.BOARD, rows.get(0));
        // The core count depends on the host, so only its form is checked: a positive integer
        // without a leading zero.
        assertTrue(rows.get(1), rows.get(1).matches("Cores: [1-9][0-9]*"));
        assertTrue(rows.get(2).startsWith("Info: "));
    }

    @Test
    public void memoryTabShowsTotalUsedAndAvailableInMbBelowOneGbAndInGbFromIt() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // Total is 2 GiB and available is one byte short of 1 GiB, giving used 1 GiB plus one
        // byte, shown as 1 GB.
        memory.totalMem = 2L << 30;
        memory.availMem = (1L << 30) - 1;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Arguments are block count, free and available blocks; the expected sizes imply 4096-byte
        // blocks, so 2^20 blocks are 4 GB total, 2^18 are 1 GB available and 3 GB used.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 20, 1 << 18, 1 << 18);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 18, 1 << 16, 1 << 16);

        // Sizes below 1 GB switch to MB and are truncated: 1073741823 bytes divided by 1048576 is
        // 1023.99, shown as 1023 MB; external 2^16 blocks are 256 MB and used is 768 MB.
        assertEquals(Arrays.asList("[RAM]", "Total: 2 GB", "Used: 1 GB", "Available: 1023 MB",
                "[Internal storage]", "Total: 4 GB", "Used: 3 GB", "Available: 1 GB",
                "[External storage]", "Total: 1 GB", "Used: 768 MB", "Available: 256 MB"), App.rows(App.launch(), 2));

        // Once external storage is unmounted, all three external sizes report Unknown.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertEquals("Unknown", funcs.getTotalExternalMemorySize());
        assertEquals("Unknown", funcs.getUsedExternalMemorySize());
        assertEquals("Unknown", funcs.getAvailableExternalMemorySize());
    }

    @Test
    public void displayTabShowsTheScreen() {
        // These figures come from Robolectric's emulated default screen.
        assertEquals(Arrays.asList("Resolution: 470*320 pixels", "Real size: 4\"", "Refresh rate: 60.0 Hz",
                "Density: 160 dpi", "Type: Built-in screen"), App.rows(App.launch(), 3));
    }

    @Test
    public void networkTabShowsConnectedWifiOnItsFirstShowing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi is connected and mobile disconnected, so only the Wi-Fi section lists details.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("Home");
        shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.1.20"));
        shadowOf(wifi).setFrequency(5180);
        shadowOf(wifi).setLinkSpeed(300);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);

        // The name keeps the quotes WifiInfo puts round an SSID.
        assertEquals(Arrays.asList("[Wi-Fi]", "Status: CONNECTED", "Name: \"Home\"", "Wi-Fi MAC: aa:bb:cc:dd:ee:ff",
                "IP address: 192.168.1.20", "Frequency: 5180", "Speed: 300", "Hidden: false",
                "[Mobile]", "Status: DISCONNECTED", "SIM operator: Operator"), App.rows(App.launch(), 4));
    }

    @Test
    public void networkTabHidesWifiDetailsWhileDisconnectedAndIpsKeepFourBytes() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(
                ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        List<String> rows = App.rows(App.launch(), 4);
        // While Wi-Fi is disconnected its section holds only the status, so the Mobile header
        // comes third.
        assertEquals(Arrays.asList("[Wi-Fi]", "Status: DISCONNECTED", "[Mobile]"), rows.subList(0, 3));

        // The int is read low byte first: C0 is 192, A8 is 168, 01 is 1 and FF is 255.
        assertEquals("192.168.1.255", funcs.integerToStringIP(0xFF01A8C0));
    }

    @Test
    public void sensorTabNumbersEachSensor() {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        for (String name : new String[]{"Accelerometer", "Light"}) {
            // Both sensors share a type and differ only in name.
            Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
            shadowOf(sensor).setName(name);
            shadowOf(sensors).addSensor(sensor);
        }
        List<String> rows = App.rows(App.launch(), 5);
        List<Sensor> list = sensors.getSensorList(Sensor.TYPE_ALL);
        assertEquals(2, list.size());
        // Names are read back from the sensor list rather than assumed, so the check holds in
        // whatever order the manager returns; numbering starts at 1.
        assertEquals(Arrays.asList("1: " + list.get(0).getName(), "2: " + list.get(1).getName()), rows);
    }

    @Test
    public void batteryTabShowsTheBatteryBroadcast() {
        // The temperature extra 287 is in tenths of a degree, giving 28.7 ℃.
        assertEquals(Arrays.asList("Technology: Li-ion", "Level: 80%", "Status: Charging", "Health: Good",
                "Temperature: 28.7 ℃", "Voltage: 4200 mV", "Power source: USB"), App.rows(App.launch(), 6));
    }

    @Test
    public void batteryExtrasMapToTheirTextsAndAMissingExtraToUnspecifiedFailure() {
        // The launch comes first so that its reading of the broadcast cannot overwrite the bare
        // intent set next; with no extras each reader returns "Unspecified failure".
        App.launch();
        Properties.batteryStatus = new Intent(Intent.ACTION_BATTERY_CHANGED);
        assertEquals("Unspecified failure", funcs.getBatteryHealth());
        assertEquals("Unspecified failure", funcs.getBatteryStatus());
        assertEquals("Unspecified failure", funcs.getBatteryPowerSource());

        int[] health = {BatteryManager.BATTERY_HEALTH_COLD, BatteryManager.BATTERY_HEALTH_DEAD,
                BatteryManager.BATTERY_HEALTH_OVERHEAT, BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE,
                BatteryManager.BATTERY_HEALTH_UNKNOWN};
        String[] healthTexts = {"Cold", "Dead", "Overheat", "Over voltage", "Unknown"};
        for (int i = 0; i < health.length; i++) {
            // Each pass overwrites the same extra on one intent, so only the current value is
            // read.
            Properties.batteryStatus.putExtra(BatteryManager.EXTRA_HEALTH, health[i]);
            assertEquals(healthTexts[i], funcs.getBatteryHealth());
        }
        int[] status = {BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_STATUS_NOT_CHARGING,
                BatteryManager.BATTERY_STATUS_DISCHARGING};
        String[] statusTexts = {"Full", "Discharging", "Discharging"};
        for (int i = 0; i < status.length; i++) {
            Properties.batteryStatus.putExtra(BatteryManager.EXTRA_STATUS, status[i]);
            assertEquals(statusTexts[i], funcs.getBatteryStatus());
        }
        String[] sourceTexts = {"Battery", "AC power", "USB", "Unknown", "Wireless charger"};
        // The plug value doubles as the index: 0 is battery, 1 AC, 2 USB and 4 wireless; 3 matches
        // no plug constant and gives Unknown.
        for (int plugged = 0; plugged < sourceTexts.length; plugged++) {
            Properties.batteryStatus.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
            assertEquals(sourceTexts[plugged], funcs.getBatteryPowerSource());
        }
    }

    @Test
    public void cameraTabShowsEachCameraOrTheNoCameraHeader() {
        // With no camera registered and camera permission reset, the tab shows only the header.
        assertEquals(Arrays.asList("[No camera]"), App.rows(App.launch(), 7));

        // Camera 0 gets its sizes and angles set; camera 1 gets only angles and keeps the default
        // size lists.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("picture-size-values", "4000x3000,1920x1080");
        parameters.set("video-size-values", "1920x1080,1280x720");
        parameters.set("horizontal-view-angle", "65.5");
        parameters.set("vertical-view-angle", "51.25");
        camera.setParameters(parameters);
        camera.release();
        ShadowCamera.addCameraInfo(1, new Camera.CameraInfo());
        camera = Camera.open(1);
        parameters = camera.getParameters();
        parameters.set("horizontal-view-angle", "60");
        parameters.set("vertical-view-angle", "45");
        camera.setParameters(parameters);
        camera.release();

        // Resolution comes from the largest picture size: 4000*3000 is 12,000,000 pixels, 12 MP;
        // for camera 2, 800*600 is 480,000, 0.48 MP; whole angles print without a decimal.
        assertEquals(Arrays.asList("[camera 1]", "Resolution: 12 MP", "Horizontal angle: 65.5°",
                "Vertical angle: 51.25°", "Picture sizes: 4000*3000, 1920*1080, ",
                "Video sizes: 1920*1080, 1280*720, ", "[camera 2]", "Resolution: 0.48 MP", "Horizontal angle: 60°",
                "Vertical angle: 45°", "Picture sizes: 320*240, 640*480, 800*600, ",
                "Video sizes: 320*240, 640*480, "), App.rows(App.launch(), 7));
    }

    @Test
    public void tappingAValueCopiesItWithItsTitleAndShowsCopied() {
        MainActivity activity = App.launch();
        LinearLayout rows = App.page(activity, 1).getView().findViewById(R.id.containerll);
        View board = rows.getChildAt(0);
        // The click goes to the value view, not the row, and the copy is confirmed by a snackbar.
        board.findViewById(R.id.line_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipData clip = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // The clip label is the row's title and the clip text its value.
        assertEquals("Board", clip.getDescription().getLabel().toString());
        assertEquals(Build.BOARD, clip.getItemAt(0).getText().toString());
        assertEquals("Copied", ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }
}
