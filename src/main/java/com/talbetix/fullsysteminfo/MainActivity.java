/*
 * Sets up the main screen: a toolbar, an eight-tab ViewPager, a bottom banner ad and an
 * interstitial ad. onCreate puts the activity, system services and a battery-status snapshot into
 * static fields of Properties, then asks for camera and phone-state permissions, whose answers set
 * the Properties permission flags. bringthem copies device facts into Properties string fields and
 * runs when the export dialog's done button is pressed. Refresh restarts the activity and passes
 * the current tab index in the "tab" extra, which onCreate reads to reselect that tab.
 */
package com.talbetix.fullsysteminfo;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    ViewPagerAdapter viewPagerAdapter;
    private InterstitialAd mInterstitialAd;
    AdView banner;
    RelativeLayout master;

    /**
     * Makes sure the banner is attached to the layout only once, because onAdLoaded fires again on
     * later loads and adding a view that already has a parent throws IllegalStateException.
     */
    Boolean isFirstBannerShown = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        master = findViewById(R.id.master);

        // Initializes the mobile ads library before any of the ads below are created or loaded.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Reloads after a failed load and after each close, so a fresh ad can be ready for the
        // next isLoaded check in the export dialog.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });


        // The banner is built in code and added to the layout only after its first successful
        // load, so no space is reserved before an ad arrives.
        banner = new AdView(this);

        banner.setAdSize(AdSize.SMART_BANNER);
        banner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID"  );
        banner.loadAd(new AdRequest.Builder().build());


        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                banner.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded() {
                if (isFirstBannerShown == false)
                {
                    // Full width, content height, pinned to the bottom edge of the RelativeLayout
                    // master.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    master.addView(banner,layoutParams);
                }
                // Set after every load, so later loads only refresh the view that is already
                // attached.
                isFirstBannerShown = true;
                Log.d("banner","loaded");
            }

        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        Resources res = getResources();
        toolbar.setBackgroundColor(res.getColor(R.color.colorPrimary));
        toolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbar);


        // CreateView in Properties uses this reference to find the master layout for its Snackbar.
        Properties.activity = this;


        Properties.wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        Properties.sensorManager = (SensorManager) getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
        Properties.activityManager = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);

        // An empty holder; ActivityManager.getMemoryInfo fills such an object in place.
        Properties.memoryInfo = new ActivityManager.MemoryInfo();

        Properties.intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

        // A null receiver registers nothing and returns the current sticky ACTION_BATTERY_CHANGED
        // intent, so batteryStatus is a snapshot from start-up and can be null if no such
        // broadcast exists.
        Properties.batteryStatus = registerReceiver(null, Properties.intentFilter);

        Properties.telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // Requests are asynchronous, so the pager below is built before any permission answer
        // arrives.
        askpermissions();

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabview);

        viewPagerAdapter = new ViewPagerAdapter(MainActivity.this, getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // One tab is created per adapter page and titled by getPageTitle, so tab index i matches
        // pager position i. On first launch there is no "tab" extra, so the default 0 selects the
        // first tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A refresh passes on the tab that was shown.
        tabLayout.getTabAt(getIntent().getIntExtra("tab", 0)).select();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.toolbar, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    /**
     * The IMEI is read only when Permission_State is true; otherwise the field holds the
     * permission-needed text. Display values get their units appended here.
     */
    public void bringthem() {
        if (Properties.Permission_State == true) {
            Properties.IMEI = funcs.getIMEI();
        } else {
            Properties.IMEI = getString(R.string.permissionneeded);
        }

        Properties.CpuBoard = Build.BOARD;
        Properties.CpuCores = funcs.getNumCores();
        Properties.CpuInfo = funcs.readCPUinfo();

        Properties.DisplayResolution = funcs.getDisplaySize();
        // For example, densityDpi 480 becomes "480 dpi".
        Properties.DisplayDensity = String.valueOf(this.getResources().getDisplayMetrics().densityDpi) + " dpi";
        // getRefreshRate returns a float, so 60 Hz is written as "60.0 Hz".
        Properties.DisplayRefresh = String.valueOf(Properties.activity.getWindowManager().
                getDefaultDisplay().getRefreshRate()) + " Hz";
        Properties.DisplaySize = funcs.getRealDisplaySize() + "\"";
        Properties.DisplayName = Properties.activity.getWindowManager().getDefaultDisplay().getName();

        Properties.Manufacturer = Build.BRAND;
        Properties.Model = Build.MODEL;
        Properties.SIMOperator = funcs.getSIMOperator();
        Properties.AndroidVersion = Build.VERSION.RELEASE;
        Properties.AndroidVersionInt = Build.VERSION.SDK;
        Properties.WifiMAC = funcs.getWifiMAC();
        Properties.BluetoothMAC = funcs.getBluetoothMAC();


        Properties.RamTotal = funcs.getTotalRam();
        Properties.RamAvailable = funcs.getAvailableRam();
        Properties.RamUsed = funcs.getUsedRam();

        Properties.InternalTotal = funcs.getTotalInternalMemorySize();
        Properties.InternalAvailable = funcs.getAvailableInternalMemorySize();
        Properties.InternalUsed = funcs.getUsedInternalMemorySize();

        Properties.ExternalTotal = funcs.getTotalExternalMemorySize();
        Properties.ExternalAvailable = funcs.getAvailableExternalMemorySize();
        Properties.ExternalUsed = funcs.getUsedExternalMemorySize();



        Properties.Sensors = funcs.getSensors();
        funcs.getCamInfo();

        funcs.getConnections();
    }


    /**
     * Handles the two toolbar actions: refresh restarts the activity, export builds a dialog
     * listing every section and its items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // The position is read before finish so it can travel in the restart intent.
                int whichTab = tabLayout.getSelectedTabPosition();
                // finish and startActivity, each followed by overridePendingTransition(0, 0), turn
                // off the close and open animations so the restart looks like an in-place refresh.
                // For example, on the CPU tab whichTab is 1, and the new instance's onCreate
                // selects tab 1.
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent().putExtra("tab", whichTab));
                overridePendingTransition(0, 0);

                Log.d("tab", String.valueOf(whichTab));

                tabLayout.getTabAt(whichTab).select();
                return true;
            case R.id.action_export:
                // Group titles are added in the same order as the pager tabs, and each group gets
                // its own list of row labels.
                List<String> tabbed = new ArrayList<>();

                List<String> generals = new ArrayList<>();
                List<String> cpus = new ArrayList<>();
                List<String> rams = new ArrayList<>();
                List<String> displays = new ArrayList<>();
                List<String> networks = new ArrayList<>();
                List<String> batteries = new ArrayList<>();
                List<String> cameras = new ArrayList<>();

                // The sensor group uses the Properties.Sensors list itself as its children.
                List<String> sensors = Properties.Sensors;

                tabbed.add(getString(R.string.title_general));
                tabbed.add(getString(R.string.title_cpu));
                tabbed.add(getString(R.string.title_memory));
                tabbed.add(getString(R.string.title_display));
                tabbed.add(getString(R.string.title_network));
                tabbed.add(getString(R.string.title_sensor));
                tabbed.add(getString(R.string.title_battery));
                tabbed.add(getString(R.string.title_camera));

                generals.add(getString(R.string.manufacturer));
                generals.add(getString(R.string.model));
                generals.add(getString(R.string.android_version));
                generals.add(getString(R.string.api_level));
                generals.add(getString(R.string.sim_operator));
                generals.add(getString(R.string.imei));
                generals.add(getString(R.string.wifi_mac));
                generals.add(getString(R.string.bluetooht_mac));

                cpus.add(getString(R.string.board));
                cpus.add(getString(R.string.cores));
                cpus.add(getString(R.string.info));

                rams.add(getString(R.string.ram));
                rams.add(getString(R.string.internal_storage));
                rams.add(getString(R.string.external_storage));

                displays.add(getString(R.string.resolution));
                displays.add(getString(R.string.real_size));
                displays.add(getString(R.string.refresh_rate));
                displays.add(getString(R.string.density));
                displays.add(getString(R.string.type));

                networks.add(getString(R.string.wifi));
                networks.add(getString(R.string.mobile));


                batteries.add(getString(R.string.tech));
                batteries.add(getString(R.string.level));
                batteries.add(getString(R.string.status));
                batteries.add(getString(R.string.health));
                batteries.add(getString(R.string.temp));
                batteries.add(getString(R.string.voltage));
                batteries.add(getString(R.string.powersource));

                cameras.add(getString(R.string.cameras));

                // Groups are keyed by their title text, so if two titles resolved to the same
                // string, the later put would replace the earlier group.
                HashMap<String, List<String>> childs = new HashMap<>();

                childs.put(tabbed.get(0), generals);
                childs.put(tabbed.get(1), cpus);
                childs.put(tabbed.get(2), rams);
                childs.put(tabbed.get(3), displays);
                childs.put(tabbed.get(4), networks);
                childs.put(tabbed.get(5), sensors);
                childs.put(tabbed.get(6), batteries);
                childs.put(tabbed.get(7), cameras);


                ExpandableListAdapter listAdapter = new ExpandableListAdapter(tabbed, childs, this);


                View v = View.inflate(this, R.layout.print_dialog, null);
                ExpandableListView expandableListView = v.findViewById(R.id.expandable_list);
                expandableListView.setAdapter(listAdapter);
                // Expands group 1, the CPU group, if needed and selects its second child, the
                // cores row.
                expandableListView.setSelectedChild(1, 1, true);


                final AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setView(v);
                // Done refreshes the Properties fields through bringthem, then shows the
                // interstitial only if one has finished loading; otherwise nothing more happens.
                builder.setPositiveButton(R.string.done, new
                        DialogInterface.
                                OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {


                                bringthem();


                                if (mInterstitialAd.isLoaded()) {
                                    mInterstitialAd.show();

                                }

                            }
                        });


                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                // Back and outside taps do not close this dialog; only its two buttons do.
                builder.setCancelable(false);

                builder.create().show();



                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Back asks for confirmation instead of closing at once. Yes finishes the activity, no
     * dismisses the question and the neutral button opens the app's store link.
     */
    @Override
    public void onBackPressed() {


        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.exit));
        builder.setMessage(getString(R.string.areyousure));

        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });

        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setNeutralButton(getString(R.string.rateus), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openOtherAppsPlayStore(Properties.APP_URL);
            }
        });

        // Here back or an outside tap dismisses the question and leaves the activity open.
        builder.setCancelable(true);

        builder.create().show();
    }

    /**
     * Opens the link with ACTION_VIEW, so whichever installed app handles that URL shows it.
     */
    private void openOtherAppsPlayStore(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url)));
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so both flags are set to true
     * directly. On API 23+ each missing permission is requested separately with its own request
     * code. Only one request may be pending, so a phone-state request waits for the camera answer.
     */
    public void askpermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, Properties.PERMISSION_CODE_CAMERA);
            } else {
                // Permission granted
                Properties.Permission_Camera = true;
            }


            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                // When camera was already granted, no camera request is pending, so the
                // phone-state request can go out at once. Otherwise it is sent from
                // onRequestPermissionsResult after the camera answer.
                if (Properties.Permission_Camera)
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, Properties.PERMISSION_CODE_STATE);
            } else {
                // Permission granted
                Properties.Permission_State = true;
            }


        } else {
            // No runtime permission needed
            Properties.Permission_Camera = true;
            Properties.Permission_State = true;
        }

    }

    /**
     * Receives one answer at a time, told apart by the two request codes in Properties, and sets
     * the matching flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {


        if (requestCode == Properties.PERMISSION_CODE_CAMERA) {

            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Properties.Permission_Camera = true;
            } else {
                Properties.Permission_Camera = false;
            }
            // Runs after every camera answer, granted or denied, so the phone-state request
            // deferred by askpermissions is sent now if that permission is still missing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED)
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, Properties.PERMISSION_CODE_STATE);
        } else if (requestCode == Properties.PERMISSION_CODE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Properties.Permission_State = true;
            } else {
                Properties.Permission_State = false;
            }
        }

    }


}
