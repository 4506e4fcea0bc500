package com.talbetix.fullsysteminfo;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Static helpers that read and write the shared state in Properties. The activity, battery intent
 * and system services there must be set before these methods are called.
 */
public class funcs {
    /**
     * Get Battery Level
     * @return current battery percentage
     */
    public static String getBatteryLevel() {
        // This is the raw level extra, not divided by EXTRA_SCALE. A missing extra shows as "-1%".
        int level = Properties.batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        return String.valueOf(level) + "%";
    }

    /**
     *  Get battery health
     * @return current health
     */
    public static String getBatteryHealth() {
        String health = null;
        // The default 0 matches no health constant, so a missing extra falls through to the
        // unspecified-failure text.
        int h = Properties.batteryStatus.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
        if (h == BatteryManager.BATTERY_HEALTH_COLD)
            health = Properties.activity.getString(R.string.cool);
        else if (h == BatteryManager.BATTERY_HEALTH_DEAD)
            health = Properties.activity.getString(R.string.dead);
        else if (h == BatteryManager.BATTERY_HEALTH_GOOD)
            health = Properties.activity.getString(R.string.good);
        else if (h == BatteryManager.BATTERY_HEALTH_OVERHEAT)
            health = Properties.activity.getString(R.string.overheat);
        else if (h == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE)
            health = Properties.activity.getString(R.string.overvoltage);
        else if (h == BatteryManager.BATTERY_HEALTH_UNKNOWN)
            health = Properties.activity.getString(R.string.unknown);
        else
            health = Properties.activity.getString(R.string.unspecifiedfailure);

        return health;
    }

    /**
     * Get battery technology
     * @return current battery used technology
     */
    public static String getBatteryTech() {
        return Properties.batteryStatus.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
    }

    /**
     * Get battery temperature
     * @return current temperature
     */
    public static String getBatteryTemp() {
        int temp = Properties.batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        // The extra is in tenths of a degree, so 287 becomes 28.7 ℃.
        return String.valueOf(temp / 10f) + " ℃";
    }

    /**
     * Get current battery voltage
     * @return current battery voltage
     */
    public static String getBatteryVoltage() {
        int voltage = Properties.batteryStatus.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
        return String.valueOf(voltage) + " mV";
    }

    /**
     * Get source of battery
     * @return current source of battery
     */
    public static String getBatteryPowerSource() {
        String source = null;
        int s = Properties.batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // -1 means the extra is missing and 0 means running on battery.
        if (s == -1)
            source = Properties.activity.getString(R.string.unspecifiedfailure);
        else if (s == 0)
            source = Properties.activity.getString(R.string.battery);
        else if (s == BatteryManager.BATTERY_PLUGGED_AC)
            source = Properties.activity.getString(R.string.acpower);
        else if (s == BatteryManager.BATTERY_PLUGGED_USB)
            source = Properties.activity.getString(R.string.usb);
        else if (s == BatteryManager.BATTERY_PLUGGED_WIRELESS)
            source = Properties.activity.getString(R.string.wirelesscharger);
        else
            source = Properties.activity.getString(R.string.unknown);
        return source;
    }

    /**
     * Get current battery status
     * @return current battery status
     */
    public static String getBatteryStatus() {
        String status = null;
        // Every status other than charging or full, including not charging and unknown, is shown
        // as discharging.
        int s = Properties.batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        if (s == -1)
            status = Properties.activity.getString(R.string.unspecifiedfailure);
        else if (s == BatteryManager.BATTERY_STATUS_CHARGING)
            status = Properties.activity.getString(R.string.charging);
        else if (s == BatteryManager.BATTERY_STATUS_FULL)
            status = Properties.activity.getString(R.string.full);
        else
            status = Properties.activity.getString(R.string.discharging);
        return status;
    }

    /**
     * Get cameras hardware info
     * @return one entry per camera with <br/>
     * resolution in megapixel <br/>
     * horizontal angle of view <br/>
     * vertical angle of view <br/>
     * all supported sizes for picture <br/>
     * all supported sizes for video <br/>
     */
    public static List<Cameras> getCameras() {
        List<Cameras> list = new ArrayList<>();
        Camera camera = null;
        try {
            Camera.Parameters parameters;
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            for (int i = 0; i < getNumOfCameras(); i++) {
                camera = Camera.open(i);
                Camera.getCameraInfo(i, cameraInfo);
                parameters = camera.getParameters();
                // Starting at -1 lets the first picture size win. With no picture sizes, the
                // camera is reported as -1 MP.
                long resolution = -1;
                float megapixels = -1;
                for (int j = 0; j < parameters.getSupportedPictureSizes().size(); j++) {
                    long pixels = parameters.getSupportedPictureSizes().get(j).width *
                            parameters.getSupportedPictureSizes().get(j).height;
                    if (pixels > resolution) {
                        resolution = pixels;
                        megapixels = pixels / 1.0E06F;
                    }
                }

                // Every size, the last one included, is followed by ", ".
                String videolist = "";
                // Without separate video sizes, video is recorded at the preview sizes.
                List<Camera.Size> videoSizes = parameters.getSupportedVideoSizes();
                if (videoSizes == null)
                    videoSizes = parameters.getSupportedPreviewSizes();
                for (int j = 0; j < videoSizes.size(); j++) {
                    videolist += videoSizes.get(j).width;
                    videolist += "*";
                    videolist += videoSizes.get(j).height;
                    videolist += ", ";
                }
                String picturelist = "";
                for (int j = 0; j < parameters.getSupportedPictureSizes().size(); j++) {
                    picturelist += parameters.getSupportedPictureSizes().get(j).width;
                    picturelist += "*";
                    picturelist += parameters.getSupportedPictureSizes().get(j).height;
                    picturelist += ", ";
                }
                list.add(new Cameras(Properties.decimalFormat.format(megapixels).concat(" MP"),
                        Properties.decimalFormat.format(parameters.getHorizontalViewAngle()).concat("°"),
                        Properties.decimalFormat.format(parameters.getVerticalViewAngle()).concat("°"),
                        picturelist,
                        videolist));
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            Log.d("error", e.toString());
            // The camera that failed is released, so it is not left locked.
            if (camera != null)
                camera.release();
            list.clear();
            list.add(new Cameras("", "", "", "", ""));
        }
        return list;
    }

    /**
     * Get number of cameras
     * @return number of cameras
     */
    public static int getNumOfCameras() {
        return Camera.getNumberOfCameras();
    }

    /**
     * Get devices IMEI
     * @return device IMEI
     */
    public static String getIMEI() {
        String imei = null;
        try {
            // Without phone-state permission, getDeviceId throws a SecurityException, which leads
            // to the unknown text. A null id leads to the angy text instead.
            if (Properties.telephonyManager.getDeviceId() != null)
                imei = Properties.telephonyManager.getDeviceId();
            else
                imei = Properties.activity.getString(R.string.angy);
        } catch (Exception e) {
            Log.d("error", e.toString());
            imei = Properties.activity.getString(R.string.unknown);
        }
        return imei;
    }

    /**
     * Get SIM service provider name <br/>
     * Permission needed <br/>
     * @return SIM service provider name
     */
    public static String getSIMOperator() {
        String operator = null;
        if (Properties.telephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
            operator = Properties.activity.getString(R.string.sim_not_available);
        else {
            // An empty SIM operator name maps to unknown.
            if (Properties.telephonyManager.getSimOperatorName().equals(""))
                operator = Properties.activity.getString(R.string.unknown);
            else
                operator = Properties.telephonyManager.getSimOperatorName();
        }
        return operator;
    }

    /**
     * Get default WIFI adaptor mac address
     * @return default WIFI mac address
     */
    public static String getWifiMAC() {
        try {
            if (Properties.wifiManager.getConnectionInfo().getMacAddress() != null)
                return Properties.wifiManager.getConnectionInfo().getMacAddress();
            return Properties.activity.getString(R.string.unknown);
        } catch (Exception e) {
            Log.d("error", e.toString());
            return Properties.activity.getString(R.string.unknown);
        }
    }

    /**
     * Get default Bluetooth address
     * @return default Bluetooth address
     */
    public static String getBluetoothMAC() {
        try {
            // getDefaultAdapter returns null on devices without Bluetooth. The resulting exception
            // also yields unknown.
            return BluetoothAdapter.getDefaultAdapter().getAddress();
        } catch (Exception e) {
            Log.d("error", e.toString());
            return Properties.activity.getString(R.string.unknown);
        }
    }

    /**
     * Get screen true size in inch
     * @return screen size in inch
     */
    public static String getRealDisplaySize() {
        DisplayMetrics dm = new DisplayMetrics();
        Properties.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The physical size comes from pixels divided by dpi. With 1080 by 1920 pixels at 420 dpi,
        // that is 2.57 by 4.57 inches. The diagonal is 5.24, which is shown as "5".
        double x = dm.widthPixels / dm.xdpi;
        double y = dm.heightPixels / dm.ydpi;
        double screenInches = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
        return String.valueOf(Math.round(screenInches));

    }

    /**
     * Get number of cpu cores
     *
     * @return number of cpu cores
     */
    public static String getNumCores() {
        try {
            File dir = new File("/sys/devices/system/cpu/");
            File[] files = dir.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    // Pattern.matches must match the whole name. cpu0 and cpu12 count, while
                    // cpufreq and cpuidle do not.
                    if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            });
            return String.valueOf(files.length);
        } catch (Exception e) {
            // Falls back to one core if the directory can't be listed, for example when listFiles
            // returns null.
            return "1";
        }
    }

    /**
     * Read the contents of /proc/cpuinfo
     * @return cpu info text
     */
    public static String readCPUinfo() {
        StringBuilder s = new StringBuilder();
        try {
            // Output is read in 1024-byte chunks, and each chunk is decoded with the default
            // charset. After an IOException, whatever was read so far is returned, which may be
            // empty.
            Process process = new ProcessBuilder("/system/bin/cat", "/proc/cpuinfo").start();
            InputStream is = process.getInputStream();
            byte[] b = new byte[1024];
            int n;
            while ((n = is.read(b)) != -1) {
                s.append(new String(b, 0, n));
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s.toString();
    }

    /**
     * Get screen resolution
     * @return screen resolution
     */
    public static String getDisplaySize() {
        // Height comes first, then width.
        return Properties.activity.getResources().getDisplayMetrics().heightPixels + "*" + Properties.activity.getResources().getDisplayMetrics().widthPixels + " pixels";
    }

    /**
     * Get device available sensors
     * @return list of sensors
     */
    public static List<String> getSensors() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < Properties.sensorManager.getSensorList(Sensor.TYPE_ALL).size(); i++) {
            list.add(Properties.sensorManager.getSensorList(Sensor.TYPE_ALL).get(i).getName());
        }
        return list;
    }

    /**
     * Get RAM size
     * @return RAM size
     */
    public static String getTotalRam() {
        // memoryInfo is one shared object that is refilled on every call, so each result reflects
        // the moment of that call.
        Properties.activityManager.getMemoryInfo(Properties.memoryInfo);
        return byteparse(Properties.memoryInfo.totalMem);
    }

    /**
     * Get available RAM
     * @return available RAM
     */
    public static String getAvailableRam() {
        Properties.activityManager.getMemoryInfo(Properties.memoryInfo);
        return byteparse(Properties.memoryInfo.availMem);
    }

    /**
     * Get used RAM
     * @return used RAM
     */
    public static String getUsedRam() {
        Properties.activityManager.getMemoryInfo(Properties.memoryInfo);
        // Used memory is total minus available, measured from a single snapshot.
        return byteparse(Properties.memoryInfo.totalMem - Properties.memoryInfo.availMem);
    }

    /**
     * Parse bytes to MB and GB <br/>
     * @param bytes size in bytes
     * @return size in MB below 1 GB, otherwise in GB
     */
    private static String byteparse(long bytes) {
        // 1024 * 1024 * 1024 = 1,073,741,824 still fits in an int. Anything below it is shown in
        // MB.
        if (bytes < 1024 * 1024 * 1024) {
            // The integer division drops the remainder before formatting, so 1,572,863 bytes shows
            // as 1 MB, not 1.5 MB.
            double MB = bytes / 1024 / 1024;
            return Properties.decimalFormat.format(MB).concat(" MB");
        } else {
            // Bytes are cut down to whole MB first and then divided as a double, so 3,221,225,472
            // bytes gives 3072 / 1024.0 = 3 GB.
            double GB = bytes / 1024 / 1024 / 1024.0;
            return Properties.decimalFormat.format(GB).concat(" GB");
        }
    }

    public static boolean externalMemoryAvailable() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Get available internal memory size
     * @return available internal memory size
     */
    public static String getAvailableInternalMemorySize() {
        long blockSize, availableBlocks;
        // This measures the file system holding the user data directory. Block count and size are
        // multiplied as longs.
        Properties.path = Environment.getDataDirectory();
        Properties.stat = new StatFs(Properties.path.getPath());
        blockSize = Properties.stat.getBlockSizeLong();
        availableBlocks = Properties.stat.getAvailableBlocksLong();
        return byteparse(availableBlocks * blockSize);
    }

    /**
     * Get used internal memory size
     * @return used internal memory size
     */
    public static String getUsedInternalMemorySize() {
        long blockSize, availableBlocks, usedBlocks;
        Properties.path = Environment.getDataDirectory();
        Properties.stat = new StatFs(Properties.path.getPath());
        blockSize = Properties.stat.getBlockSizeLong();
        availableBlocks = Properties.stat.getAvailableBlocksLong();
        // Used blocks are all blocks minus the available ones, so blocks reserved by the file
        // system count as used.
        usedBlocks = Properties.stat.getBlockCountLong() - availableBlocks;
        return byteparse(usedBlocks * blockSize);
    }

    /**
     * Get total internal memory size
     * @return total internal memory size
     */
    public static String getTotalInternalMemorySize() {
        long blockSize, totalBlocks;
        Properties.path = Environment.getDataDirectory();
        Properties.stat = new StatFs(Properties.path.getPath());
        blockSize = Properties.stat.getBlockSizeLong();
        totalBlocks = Properties.stat.getBlockCountLong();
        return byteparse(totalBlocks * blockSize);
    }

    /**
     * Get available external memory size
     * @return available external memory size
     */
    public static String getAvailableExternalMemorySize() {
        long blockSize, availableBlocks;
        // Sizes are read only while external storage is mounted. In any other state the unknown
        // text is returned.
        if (externalMemoryAvailable()) {
            Properties.path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(Properties.path.getPath());
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
            return byteparse(availableBlocks * blockSize);
        } else {
            return Properties.activity.getString(R.string.unknown);
        }
    }

    /**
     * Get used external memory size
     *
     * @return used external memory size
     */
    public static String getUsedExternalMemorySize() {
        long blockSize, availableBlocks, usedBlocks;
        if (externalMemoryAvailable()) {
            Properties.path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(Properties.path.getPath());
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
            usedBlocks = stat.getBlockCountLong() - availableBlocks;
            return byteparse(usedBlocks * blockSize);
        } else {
            return Properties.activity.getString(R.string.unknown);
        }
    }

    /**
     * Get total external memory size
     *
     * @return total external memory size
     */
    public static String getTotalExternalMemorySize() {
        long blockSize, totalBlocks;
        if (externalMemoryAvailable()) {
            Properties.path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(Properties.path.getPath());
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
            return byteparse(totalBlocks * blockSize);
        } else {
            return Properties.activity.getString(R.string.unknown);
        }
    }

    /**
     * Get current connection state of mobile network and wireless network
     */
    public static void getConnections() {
        // The NetworkInfo objects are fetched first, so the states below come from this call.
        Properties.wifiManager = (WifiManager) Properties.activity.getSystemService(Context.WIFI_SERVICE);
        Properties.connectivityManager = (ConnectivityManager) Properties.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Properties.connectivityManager != null) {
            Properties.wirelessnetworkInfo = Properties.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            Properties.mobilenetworkInfo = Properties.connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        }
        try {
            Properties.MobileNetworkState = String.valueOf(Properties.mobilenetworkInfo.getDetailedState());
        } catch (Exception e) {
            Log.d("error", e.toString());
            Properties.MobileNetworkState = Properties.activity.getString(R.string.unknown);
        }
        try {
            Properties.WirelessNetworkState = String.valueOf(Properties.wirelessnetworkInfo.getDetailedState());
        } catch (Exception e) {
            Log.d("error", e.toString());
            Properties.WirelessNetworkState = Properties.activity.getString(R.string.unknown);
        }
        if (Properties.connectivityManager == null) {
            Properties.MobileNetworkState = Properties.activity.getString(R.string.unknown);
            Properties.WirelessNetworkState = Properties.activity.getString(R.string.unknown);
        }

        // Both enums name this state "CONNECTED", so comparing their string forms works. Wi-Fi
        // details are refreshed only while connected. Otherwise the WIFI* fields keep their
        // earlier values.
        if (Properties.WirelessNetworkState.equals(String.valueOf(NetworkInfo.State.CONNECTED))) {
            getwifiProperties();
        }
    }

    /**
     * Get details of Wireless network
     */
    public static void getwifiProperties() {
        WifiInfo info = Properties.wifiManager.getConnectionInfo();
        Properties.WIFIname = info.getSSID();
        // getFrequency exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Properties.WIFIfreq = String.valueOf(info.getFrequency());
        } else {
            Properties.WIFIfreq = Properties.activity.getString(R.string.unknown);
        }
        Properties.WIFIip = integerToStringIP(info.getIpAddress());
        Properties.WIFIspeed = String.valueOf(info.getLinkSpeed());
        // String.valueOf turns a null MAC into the text "null".
        Properties.WIFImac = String.valueOf(info.getMacAddress());
        Properties.WIFIhiddenname = String.valueOf(info.getHiddenSSID());
        Properties.WIFIrssi = String.valueOf(info.getRssi());
    }

    /**
     * Need for getWifiProperties function
     *
     * @param ip IPv4 address as integer, lowest byte first
     * @return dotted IPv4 address
     */
    public static String integerToStringIP(int ip) {
        // The int holds the lowest byte first, so 0x0101A8C0 gives 192.168.1.1. Masking each
        // shifted value with 0xFF drops the sign bits that >> copies in, so negative ints still
        // give four fields from 0 to 255.
        return ((ip & 0xFF) + "."
                + ((ip >> 8) & 0xFF) + "."
                + ((ip >> 16) & 0xFF) + "."
                + ((ip >> 24) & 0xFF));
    }

    public static void getCamInfo() {
        Properties.CamNum = String.valueOf(getNumOfCameras());
        // The camera count is always refreshed, but the camera list only when camera permission is
        // granted. Without it, Properties.Cameras keeps its previous value.
        if(Properties.Permission_Camera)
            Properties.Cameras = getCameras();
    }
}
