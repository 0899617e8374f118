/*
 * Hosts the app's two-page main screen: a ViewPager with a match fixture page at position 0 and a
 * settings page at position 1, driven by a TabLayout and a BottomNavigationView. onCreate first
 * stores device details, the Firebase token and an OS name in preferences, and on Lollipop and
 * later asks for a Wi-Fi network to bind the process to. It then builds the pager and sets the
 * inherited header views for the first page. The listeners that keep the bottom navigation, tabs
 * and header in step with page changes are installed in onResume, so swipe-driven header updates
 * depend on onResume having run. Back asks for confirmation, then finishes and shows the home
 * screen, and onDestroy ends the process.
 */
package com.calviLio.perfect11.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.calviLio.perfect11.FragmentDetails.FragMatchFixture;
import com.calviLio.perfect11.FragmentDetails.FragSetting;
import com.calviLio.perfect11.R;
import com.calviLio.perfect11.ViewPager.VPagerMainActivity;
import com.calviLio.perfect11.util.AppConstants;
import com.calviLio.perfect11.util.AppPreference;
import com.calviLio.perfect11.util.Pref;
import com.calviLio.perfect11.widget.CustomTextView;

import java.lang.reflect.Field;
import java.util.Vector;

public class MainActivity extends BaseActivity {

    CustomTextView txtNewsTitle, txtSelectedTitle;
    /**
     * These view fields are static, so every instance writes the same slots and they point at the
     * views of the most recently created MainActivity.
     */
    public static BottomNavigationView bottom_navigation_tab;
    public static TabLayout tab_layout;
    public static ViewPager pager;
    /**
     * Holds the page listener added by the latest onResume so the next onResume can remove it
     * before adding a new one. It is null before the first onResume.
     */
    private ViewPager.OnPageChangeListener resumePageListener;
    private MenuItem prevMenuItem;
    private String currentVersion = AppConstants.APP_VERSION_SETTING_GRADLE;
    private static MainActivity instance;
    private MainActivity mInstance;
    public static RelativeLayout rlAds, rlDataWrap;
    Activity mActivity;
    private static final int REQ_CODE_VERSION_UPDATE = 530;
    private Vector<String> accOnDevice;
    private String NEWS_DESCRIPTION, NEWS_HEADING, NEWS_IMAGE, NEWS_DATE;
    public static String RESPONSE_NEWS;
    private String DeviceModel;
    private String DeviceName;
    private String DeviceNameModel;
    private String device_id;
    private String token;
    private String token1;
    private String osName;
    private RelativeLayout mainRelative;

    public static ImageView imgBgAds;
    /**
     * Set only when the launching intent has extras. Without them it keeps whatever an earlier
     * launch in the same process stored.
     */
    public static String FROM_MATCH_DETAIL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must be assigned before essentials_MainActivity, which reaches system services,
        // preferences and the intent through mActivity.
        mActivity = this;
        mainRelative = (RelativeLayout)findViewById(R.id.mainRelative);
        essentials_MainActivity();
        // Runs before ui_MainActivity, whose setup writes to the inherited header views such as
        // imgLeft, txtHeader and txtCount.
        initActionBar();
        ui_MainActivity();
    }


    private void ui_MainActivity() {
        bottom_navigation_tab = (BottomNavigationView) findViewById(R.id.bottom_navigation_tab);
        txtNewsTitle = (CustomTextView) findViewById(R.id.txtNewsTitle);
        txtSelectedTitle = (CustomTextView) findViewById(R.id.txtSelectedTitle);
        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);
        data_mainActivity();
    }

    private void data_mainActivity() {
        // A limit of 2 with only two pages keeps both fragments alive when switching between them.
        pager.setOffscreenPageLimit(2);
        txtNewsTitle.setText("MATCH CENTER");
        tab_layout.addTab(tab_layout.newTab().setText("FIXTURES"));
        tab_layout.addTab(tab_layout.newTab().setText("MORE"));
        tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        txtSelectedTitle.setText("Select a Match");
        // The order pages are added fixes the positions that the navigation, tab and page handlers
        // use: 0 is the fixture page and 1 is the settings page.
        VPagerMainActivity adapter = new VPagerMainActivity(getSupportFragmentManager());
        FragMatchFixture matchFixture = new FragMatchFixture();
        FragSetting fragSettings = new FragSetting();
        adapter.addFragment(matchFixture);
        adapter.addFragment(fragSettings);
        pager.setAdapter(adapter);

        tab_layout.setupWithViewPager(pager);


        // Bottom navigation only moves the pager and redraws the header. The matching menu item is
        // checked by the page listener from onResume when setCurrentItem fires onPageSelected.
        bottom_navigation_tab.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Taps on the item already reported as selected change nothing.
                if (bottom_navigation_tab.getSelectedItemId() != menuItem.getItemId()) {
                    switch (menuItem.getItemId()) {
                        case R.id.action_fixture:
                            pager.setCurrentItem(0);
                            imgLeft.setVisibility(View.VISIBLE);
                            imgLeft.setImageResource(R.drawable.reload);
                            imgLeftFootball.setVisibility(View.VISIBLE);
                            imgLeftFootball.setImageResource(R.drawable.reload);
                            imgLeftKabaddi.setVisibility(View.VISIBLE);
                            imgLeftKabaddi.setImageResource(R.drawable.reload);
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setImageResource(R.drawable.settings_right);
                            imgRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, ActivitySettingPage.class);
                                    startActivity(intent);
                                }
                            });

                            txtHeader.setVisibility(View.VISIBLE);
                            txtHeader.setText("PP11");
                            txtHeaderMore.setVisibility(View.GONE);
                            break;
                        case R.id.action_more:
                            pager.setCurrentItem(1);
                            txtHeader.setVisibility(View.GONE);
                            txtHeaderMore.setVisibility(View.VISIBLE);
                            txtHeaderMore.setText("Premium Services");
                            imgLeft.setVisibility(View.GONE);
                            imgLeft.setImageResource(R.drawable.reload);
                            imgLeftFootball.setVisibility(View.GONE);
                            imgLeftFootball.setImageResource(R.drawable.reload);
                            imgLeftKabaddi.setVisibility(View.GONE);
                            imgLeftKabaddi.setImageResource(R.drawable.reload);
                            imgRight.setVisibility(View.VISIBLE);
                            imgRight.setImageResource(R.drawable.settings_right);
                            imgRight.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mActivity, ActivitySettingPage.class);
                                    startActivity(intent);
                                }
                            });
                            break;
                    }
                }
                // Returning false tells BottomNavigationView not to mark the tapped item selected
                // itself, which leaves checking to onPageSelected.
                return false;
            }
        });


        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {

            }
        });

        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // ViewPager does not call onPageSelected for the page shown after setAdapter, so the
        // header is set here by hand for whichever page is current.
        if (pager.getCurrentItem() == 0) {
            txtHeader.setVisibility(View.VISIBLE);
            txtHeader.setText("PP11");
            txtHeaderMore.setVisibility(View.GONE);
            imgLeft.setVisibility(View.VISIBLE);
            imgLeft.setImageResource(R.drawable.reload);
            imgLeftFootball.setVisibility(View.VISIBLE);
            imgLeftFootball.setImageResource(R.drawable.reload);
            imgLeftKabaddi.setVisibility(View.VISIBLE);
            imgLeftKabaddi.setImageResource(R.drawable.reload);
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setImageResource(R.drawable.settings_right);
            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, ActivitySettingPage.class);
                    startActivity(intent);
                }
            });



            // The count view is hidden on either branch. Only a value that is neither empty nor
            // the text "null" is copied into it.
            if (AppConstants.SET_COUNT.equals("") || AppConstants.SET_COUNT.equals(null) || AppConstants.SET_COUNT.equals("null") || AppConstants.SET_COUNT == null) {
                txtCount.setVisibility(View.GONE);
            } else {
                txtCount.setVisibility(View.GONE);
                txtCount.setText(AppConstants.SET_COUNT);
            }


        } else {
            // For the settings page, the three reload icons are hidden and the "Premium Services"
            // title replaces the "PP11" one.
            txtHeader.setVisibility(View.GONE);
            txtHeaderMore.setVisibility(View.VISIBLE);
            txtHeaderMore.setText("Premium Services");

            imgLeft.setVisibility(View.GONE);
            imgLeft.setImageResource(R.drawable.reload);
            imgLeftFootball.setVisibility(View.GONE);
            imgLeftFootball.setImageResource(R.drawable.reload);
            imgLeftKabaddi.setVisibility(View.GONE);
            imgLeftKabaddi.setImageResource(R.drawable.reload);
            imgRight.setVisibility(View.VISIBLE);
            imgRight.setImageResource(R.drawable.settings_right);
            txtCount.setVisibility(View.GONE);

        }
    }

    private void essentials_MainActivity() {

        // Any exception from the network request is swallowed, so startup continues without the
        // Wi-Fi binding.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                final ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);

                // Bind the process to Wi-Fi once it becomes available
                manager.requestNetwork(builder.build(), new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // setProcessDefaultNetwork is the pre-Marshmallow call, and
                        // bindProcessToNetwork replaces it from API 23. Both route the process's
                        // later sockets over the given network.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            ConnectivityManager.setProcessDefaultNetwork(network);
                        } else {
                            manager.bindProcessToNetwork(network);
                        }
                        // Unregistering inside the callback makes the binding happen once, for the
                        // first Wi-Fi network reported. Later network changes are not followed.
                        manager.unregisterNetworkCallback(this);
                    }
                });
            }
        } catch (Exception e) {
        }
        // The ANDROID_ID value is stored under the "device_id" preference key.
        device_id = android.provider.Settings.Secure.getString(mActivity.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        Pref.setValue(mActivity, "device_id", device_id);
        getDeviceName();

        DeviceModel = android.os.Build.MODEL;
        DeviceName = Build.MANUFACTURER;

        AppConstants.BACK_FIXTURE_FROM = "main";
        // Raw manufacturer and model joined by a space, with no capitalising. For example,
        // "samsung" and "SM-G960F" give "samsung SM-G960F".
        DeviceNameModel = DeviceName + " " + DeviceModel;
        Pref.setValue(mActivity, "pref_device_model_name", DeviceNameModel);


        // token1 receives the previously stored token before the preference is overwritten with
        // the current one from Firebase.
        token = FirebaseInstanceId.getInstance().getToken();
        token1 = Pref.getValue(mActivity, AppPreference.PREF_DEVICE_TOKEN, "");
        Pref.setValue(mActivity, AppPreference.PREF_DEVICE_TOKEN, token);

        // Takes the name of the public field at index SDK_INT + 1 of the array from getFields. For
        // example, SDK_INT 28 reads index 29. If the index is past the end, the exception is
        // caught and PREF_OS_NAME is left unchanged.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        try {
            osName = fields[Build.VERSION.SDK_INT + 1].getName();
            Pref.setValue(mActivity, AppPreference.PREF_OS_NAME, osName);
        } catch (Exception e) {
        }
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null) {
            FROM_MATCH_DETAIL = bundle.getString("fromMatchDetail");
        }


        token = FirebaseInstanceId.getInstance().getToken();
        token1 = Pref.getValue(mActivity, AppPreference.PREF_DEVICE_TOKEN, "");
        Pref.setValue(mActivity, AppPreference.PREF_DEVICE_TOKEN, token);

    }

    @Override
    protected void onResume() {
        super.onResume();

        initActionBar();
        // BACK_FIXTURE_FROM is reset to "main" in onCreate, so the "Premium Services" title
        // appears here only if other code has set "moreDetails" since then.
        if (AppConstants.BACK_FIXTURE_FROM.equals("moreDetails")) {
            txtHeaderMore.setVisibility(View.VISIBLE);
            txtHeaderMore.setText("Premium Services");
            txtHeader.setVisibility(View.GONE);

        } else {
            txtHeader.setVisibility(View.VISIBLE);
            txtHeader.setText("PP11");
            imgLeft.setVisibility(View.VISIBLE);
            imgLeft.setImageResource(R.drawable.reload);
            txtHeaderMore.setVisibility(View.GONE);
        }

        // Each onResume replaces the listener the last one added.
        pager.removeOnPageChangeListener(resumePageListener);
        pager.addOnPageChangeListener(resumePageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the bottom menu items are in the same order as the pager pages.
                // getItem(position) needs at least position + 1 items.
                bottom_navigation_tab.getMenu().getItem(position).setChecked(true);
                prevMenuItem = bottom_navigation_tab.getMenu().getItem(position);

                // Page 0 shows the reload icons, the "PP11" title and the settings button. Any
                // other page hides the reload icons and shows "Premium Services".
                if (position == 0) {
                    imgLeft.setVisibility(View.VISIBLE);
                    imgLeft.setImageResource(R.drawable.reload);
                    txtHeader.setVisibility(View.VISIBLE);
                    txtHeader.setText("PP11");
                    txtHeaderMore.setVisibility(View.GONE);
                    imgLeft.setVisibility(View.VISIBLE);
                    imgLeft.setImageResource(R.drawable.reload);
                    imgLeftFootball.setVisibility(View.VISIBLE);
                    imgLeftFootball.setImageResource(R.drawable.reload);
                    imgLeftKabaddi.setVisibility(View.VISIBLE);
                    imgLeftKabaddi.setImageResource(R.drawable.reload);
                    imgRight.setVisibility(View.VISIBLE);
                    imgRight.setImageResource(R.drawable.settings_right);
                    imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intent);
                        }
                    });

                    if (AppConstants.SET_COUNT.equals("") || AppConstants.SET_COUNT.equals(null) || AppConstants.SET_COUNT.equals("null") || AppConstants.SET_COUNT == null) {
                        txtCount.setVisibility(View.GONE);
                    } else {
                        txtCount.setVisibility(View.GONE);
                        txtCount.setText(AppConstants.SET_COUNT);
                    }

                } else {
                    txtHeader.setVisibility(View.GONE);
                    txtHeaderMore.setVisibility(View.VISIBLE);
                    txtHeaderMore.setText("Premium Services");
                    imgLeft.setVisibility(View.GONE);
                    imgLeft.setImageResource(R.drawable.reload);
                    imgLeftFootball.setVisibility(View.GONE);
                    imgLeftFootball.setImageResource(R.drawable.reload);
                    imgLeftKabaddi.setVisibility(View.GONE);
                    imgLeftKabaddi.setImageResource(R.drawable.reload);
                    imgRight.setVisibility(View.VISIBLE);
                    imgRight.setImageResource(R.drawable.settings_right);
                    imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intent);
                        }
                    });

                    // Extra inherited views, imgLeftMore and txtCount, are hidden only on the
                    // non-fixture branch of this listener.
                    imgLeftMore.setVisibility(View.GONE);
                    imgLeftMore.setImageResource(R.drawable.eye);
                    imgLeft.setVisibility(View.GONE);
                    txtCount.setVisibility(View.GONE);
                }
            }
        });

        // setOnTabSelectedListener replaces the single listener previously set this way in
        // data_mainActivity, so from here on tab taps drive the pager and header.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions map straight onto pager positions. Moving the pager also fires
                // onPageSelected above, which checks the matching bottom menu item.
                pager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    txtHeader.setVisibility(View.VISIBLE);
                    txtHeader.setText("PP11");
                    txtHeaderMore.setVisibility(View.GONE);
                    imgLeft.setVisibility(View.VISIBLE);
                    imgLeft.setImageResource(R.drawable.reload);
                    imgLeftFootball.setVisibility(View.VISIBLE);
                    imgLeftFootball.setImageResource(R.drawable.reload);
                    imgLeftKabaddi.setVisibility(View.VISIBLE);
                    imgLeftKabaddi.setImageResource(R.drawable.reload);
                    imgRight.setVisibility(View.VISIBLE);
                    imgRight.setImageResource(R.drawable.settings_right);
                    imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intent);
                        }
                    });
                    imgLeftMore.setVisibility(View.GONE);
                    imgLeftMore.setVisibility(View.GONE);


                    if (AppConstants.SET_COUNT.equals("") || AppConstants.SET_COUNT.equals(null) || AppConstants.SET_COUNT.equals("null") || AppConstants.SET_COUNT == null) {
                        txtCount.setVisibility(View.GONE);
                    } else {
                        txtCount.setVisibility(View.GONE);
                        txtCount.setText(AppConstants.SET_COUNT);
                    }

                } else {
                    txtHeader.setVisibility(View.GONE);
                    txtHeaderMore.setVisibility(View.VISIBLE);
                    txtHeaderMore.setText("Premium Services");
                    imgLeft.setVisibility(View.GONE);
                    imgLeft.setImageResource(R.drawable.reload);
                    imgLeftFootball.setVisibility(View.GONE);
                    imgLeftFootball.setImageResource(R.drawable.reload);
                    imgLeftKabaddi.setVisibility(View.GONE);
                    imgLeftKabaddi.setImageResource(R.drawable.reload);
                    imgRight.setVisibility(View.VISIBLE);
                    imgRight.setImageResource(R.drawable.settings_right);
                    imgRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, ActivitySettingPage.class);
                            startActivity(intent);
                        }
                    });
                }
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected void onStart() {
        // onStart and onStop are paired so Analytics sees the span in which the activity is
        // visible. Both use mActivity, which onCreate sets before either runs.
        super.onStart();
        // Report the activity start to Analytics
        GoogleAnalytics.getInstance(mActivity).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stop the analytics tracking
        GoogleAnalytics.getInstance(mActivity).reportActivityStop(this);
    }

    /**
     * Avoids repeating the maker when the model already begins with it. For example, manufacturer
     * "Google" and model "Google Pixel" give "Google Pixel", while "samsung" and "SM-G960F" give
     * "Samsung SM-G960F".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Null or "" gives "". Only the first character is changed, so "lG" becomes "LG" and "Xyz" is
     * returned as is.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }


    @Override
    public void onBackPressed() {
        // "No" has no listener, so it just dismisses the dialog and leaves the activity open.
        new AlertDialog.Builder(this)
                .setTitle("Really Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The outer class's super call is needed here because a plain super inside
                        // the anonymous listener would refer to the listener's own superclass.
                        MainActivity.super.onBackPressed();
                        quit();
                    }
                }).create().show();
    }


    /**
     * Finishes this activity, then starts the launcher's home screen. Together with the process
     * kill in onDestroy, this leaves the app entirely.
     */
    public void quit() {
        mActivity.finish();
        // ACTION_MAIN with CATEGORY_HOME resolves to the device's home screen.
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), so leaving this activity ends the whole process. A
        // destruction the system performs to recreate it for a configuration change does not.
        // Static fields such as FROM_MATCH_DETAIL and RESPONSE_NEWS, and the Wi-Fi process
        // binding, are lost with it.
        if (!isChangingConfigurations()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }


}
