/*
 * Holds app-wide static state shared by the app's classes: system service handles, the running
 * activity, the battery snapshot intent, permission flags and request codes, and one string field
 * for each fact shown. The string fields start as empty strings and are filled by MainActivity,
 * mainly in bringthem. The two factory methods inflate a title-and-value row and a section header.
 * There is no synchronization, so reads and writes are only ordered if they happen on the same
 * thread.
 */
package com.talbetix.fullsysteminfo;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.StatFs;
import android.support.design.widget.Snackbar;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Properties {
    //general
    public static WifiManager wifiManager;
    public static ConnectivityManager connectivityManager;
    public static IntentFilter intentFilter;
    /**
     * The sticky battery intent captured in MainActivity.onCreate; it can be null and is not
     * updated afterwards by the code shown.
     */
    public static Intent batteryStatus;

    public static TelephonyManager telephonyManager;


    /**
     * String fields default to empty strings, so a reader before bringthem sees "" rather than
     * null.
     */
    public static String WirelessNetworkState = "";
    public static String MobileNetworkState = "";



    public static String BatteryTech = "";
    public static String BatteryLevel = "";
    public static String BatteryStatus = "";
    public static String BatteryHealth = "";
    public static String BatteryTemp = "";
    public static String BatteryVoltage = "";
    public static String BatteryPowerSource = "";


    public static String SIMOperator = "";
    public static String IMEI = "";
    public static String WifiMAC = "";
    public static String BluetoothMAC = "";

    public static String Manufacturer = "";
    public static String Model = "";
    public static String AndroidVersion = "";
    public static String AndroidVersionInt = "";


    public static NetworkInfo wirelessnetworkInfo;
    public static NetworkInfo mobilenetworkInfo;



    public static String WIFIname = "";
    public static String WIFIhiddenname = "";
    public static String WIFImac = "";
    public static String WIFIspeed = "";
    public static String WIFIfreq = "";
    public static String WIFIrssi = "";
    public static String WIFIip = "";


    //cpu
    public static String CpuInfo = "";
    public static String CpuCores ="";
    public static String CpuBoard = "";

    //display
    public static String DisplayResolution = "";
    public static String DisplayDensity = "";
    public static String DisplayRefresh = "";
    public static String DisplaySize = "";
    public static String DisplayName = "";

    //sensor
    public static List<String> Sensors = new ArrayList<>();

    //camera
    public static List<Cameras> Cameras  ;
    /**
     * Unlike Cameras, which has no initializer and stays null until assigned, this starts as an
     * empty string.
     */
    public static String CamNum = "";

    //memory
    public static File path;
    public static StatFs stat;
    public static ActivityManager activityManager;
    /**
     * Created empty in MainActivity.onCreate.
     */
    public static ActivityManager.MemoryInfo memoryInfo;
    public static String RamTotal = "";
    public static String RamAvailable = "";
    public static String RamUsed = "";

    public static String InternalTotal = "";
    public static String InternalAvailable = "";
    public static String InternalUsed = "";

    public static String ExternalTotal = "";
    public static String ExternalAvailable = "";
    public static String ExternalUsed = "";


    //others
    public static Activity activity;
    /**
     * Keeps at most two decimals and drops trailing zeros: 3.14159 gives "3.14", 2.50 gives "2.5"
     * and 4.0 gives "4".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Both flags are false until askpermissions or onRequestPermissionsResult sets them.
     */
    public static boolean Permission_Camera;
    public static boolean Permission_State;
    /**
     * The two codes must differ, because onRequestPermissionsResult uses them to tell the camera
     * answer from the phone-state answer.
     */
    public static final int PERMISSION_CODE_CAMERA = 667;
    public static final int PERMISSION_CODE_STATE = 666;
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.talbetix.fullsysteminfo";
    public static SensorManager sensorManager;





    /**
     * Inflates one row, puts the label and the value in it, and makes the value copy itself to the
     * clipboard when tapped.
     */
    public static View CreateView(final Context context, String title, String info)
    {
        View view = View.inflate(context, R.layout.line, null);
        final TextView titleView = view.findViewById(R.id.line_title);
        final TextView infoView = view.findViewById(R.id.line_info);

        titleView.setText(title);
        infoView.setText(info);

        // Tapping the value copies it to the clipboard
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip's label is the row title and its text is the shown value.
                ClipData clip = ClipData.newPlainText(titleView.getText().toString(), infoView.getText().toString());

                // If the clipboard service is unavailable, nothing is copied and no Snackbar
                // appears.
                if (clipboard != null) {
                    // Relies on activity having been set in MainActivity.onCreate and on that
                    // activity's layout containing master.
                    RelativeLayout master = activity.findViewById(R.id.master);
                    clipboard.setPrimaryClip(clip);
                    // The duration is a custom 1000 ms, not one of the Snackbar length constants.
                    Snackbar.make(master,R.string.copied,1000).show();
                }
            }
        });

        return view ;
    }

    /**
     * Inflates a header row and puts the section title in it.
     */
    public static View CreateHeaderView(Context context , String header)
    {
        View view = View.inflate(context,R.layout.header,null);
        TextView headertxt = view.findViewById(R.id.header);
        headertxt.setText(header);
        return view ;
    }

}
