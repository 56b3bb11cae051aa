/*
 * Builds the JSON device profile for the SDK from Build constants, system settings, telephony,
 * Wi-Fi, Bluetooth, location and PackageManager data. The constructor stores the Context, runs
 * checkSecurity to record root, emulator and debugger warnings, and then runs collect, which fills
 * fifteen C-keys and 136 A-keys through putField. fillMissingFields pads any absent A-key with
 * RE02, and moveNonDefaultValues then moves every RE01–RE04 entry out of DD into a separate DPNA
 * object. Warnings recorded before collection become the SW array, so checkSecurity must run
 * first. Failures inside collect are rethrown, but the constructor catches them, so deviceData
 * keeps whatever collect had built by then.
 */
package com.quavavio.threedsv2.core.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.content.ContextCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.runtime.cipher.CipherState;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.ClassLookup;
import com.quavavio.threedsv2.core.SDKRuntimeException;
import com.quavavio.threedsv2.core.Warning;
import com.quavavio.threedsv2.core.crypto.ProtectedData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one collected snapshot per instance: the constructor fills it once, and callers read it
 * through getDeviceData and getWarnings.
 */
public class DeviceData {
    /**
     * Filled only by checkSecurity. collect reads it to build the SW array, and getWarnings hands
     * out this same list, not a copy.
     */
    private List<Warning> warnings = new ArrayList<Warning>();
    /**
     * Replaced with a fresh object at the start of collect and returned directly by getDeviceData,
     * so callers share this instance with any later change.
     */
    private JSONObject deviceData = new JSONObject();
    /**
     * Written by the fused-location success listener and by setLastLocation, and polled by
     * collect. collect never resets it, so a value set earlier is used as-is.
     */
    private Location lastLocation;
    private Context context;
    /**
     * These four codes stand in for values that could not be read. moveNonDefaultValues treats a
     * field whose string equals any of them as unavailable and moves it to DPNA. In collect, RE04
     * marks empty or fixed-blank values, RE03 a missing permission, RE02 an unsupported or failing
     * platform call, and RE01 only C007.
     */
    public static final String PARAMETER_VALUE_NULL_OR_BLANK = "RE04";
    public static final String USER_DENIED_PERMISSION = "RE03";
    public static final String PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED = "RE02";
    public static final String MARKET_OR_REGIONAL_RESTRICTION = "RE01";

    /**
     * Shared by every method here; the debug-heavy helpers check log.isEnabled before building
     * their messages.
     */
    public static final Logger log;

    static {
        // encodedStrings is declared further down without an initializer. Static initializers run
        // in textual order, so giving that field its own initializer would reset the table after
        // this block has filled it.
        setEncodedStrings();
        log = Logger.getLogger(DeviceData.class);
    }

    private static int[] encodedStrings;

    /**
     * Fills the 18-entry table that decodeString uses both as its key list and as the source of
     * its subkeys. Any call to decodeString must come after this.
     */
    static void setEncodedStrings() {
        encodedStrings = new int[]{
                1221323217, 532016605, -1620693756, 941646696, -2015914344, -298761642,
                910510894, -438312909, 1769802167, -123630187, 486450298, -1455113713,
                1922682785, -1315126427, -1583872267, 1824405369, 739186154, -42986133
        };

    }


    /**
     * Returns the live object that collect built, not a copy. It stays the empty initial object if
     * checkSecurity threw before collect ran.
     */
    public JSONObject getDeviceData() {
        return deviceData;
    }

    /**
     * Gathers every value, puts it into appInformation under its key, splits out unavailable
     * entries and then assembles deviceData with DV, DD, optional DPNA and optional SW. Each
     * lookup that can fail locally has its own try with a fallback code. Any other Exception, for
     * example from ProtectedData.decrypt, reaches the outer catch and becomes an
     * SDKRuntimeException. The method can block for up to about two seconds while it waits for a
     * location.
     */
    @SuppressLint("HardwareIds")
    private void collect(final byte[] keyID) throws IOException {
        // Starting from a new object means a repeated collect cannot leave keys from an earlier
        // run behind.
        deviceData = new JSONObject();
        try {
            // A failure here is only logged; collection continues without the DV key.
            deviceData.put("DV", "1.4");
        } catch (JSONException jsonEx) {
            log.debug("Failed to add DataVersion", jsonEx);
        }
        try {
            // Feeds C005. For a locale with language en and country US, lang becomes "en-US"; an
            // empty country gives "en-".
            Locale locale = context.getResources().getConfiguration().locale;

            // For example, a manufacturer "Acme" and a model "X1" give "Acme X1" for C002.
            String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
            // Resolves the VERSION_CODES constant name that matches SDK_INT, or RE02 when none
            // matches.
            String sdkVersion = getSdkVersionName();
            String systemVersion = Build.VERSION.RELEASE;
            String lang = locale.getLanguage() + "-" + locale.getCountry();
            String timeZone = TimeZone.getDefault().getID();

            // Each of these gets a value on every path below, either the reading itself or a
            // fallback code.
            String screenResolution, deviceName, deviceIP, latitude, longitude;
            try {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // For example, a 1080 by 2340 pixel display gives "1080x2340" for C008.
                screenResolution = metrics.widthPixels + "x" + metrics.heightPixels;
            } catch (Exception ex) {
                log.debug("Could not get screen resolution (device data)", ex);
                screenResolution = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            }
            try {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                // A device with no Bluetooth adapter also yields RE03 here, the same code as a
                // thrown exception.
                if (adapter != null)
                    deviceName = adapter.getName();
                else
                    deviceName = USER_DENIED_PERMISSION;
            } catch (Exception ex) {
                log.debug("Could not get device name (device data)", ex);
                deviceName = USER_DENIED_PERMISSION;
            }
            try {
                // Returns the first non-loopback IPv4 address, or RE02 if there is none. An
                // exception, including SocketException, falls to RE03 below.
                deviceIP = getIpAddress();
            } catch (Exception ex) {
                log.debug("Could not get device ip address (device data)", ex);
                deviceIP = USER_DENIED_PERMISSION;
            }
            try {


                // Either fine or coarse location permission is enough to attempt the lookup.
                // Without both, latitude and longitude become RE03.
                if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                    log.debug("FINE/COARSE LOCATION PERMISSION Granted");
                    try {
                        // Only logs the Play services version; a failure here does not affect what
                        // is collected.
                        log.debug("Google Play Services version: " + PackageInfoCompat.getLongVersionCode(context.getPackageManager().getPackageInfo("com.google.android.gms", 0)));
                    } catch (Exception e) {
                        log.debug("Failed to get Google play services version", e);
                    }

                    try {
                        // Throws NoClassDefFoundError or IncompatibleClassChangeError when the
                        // Play services location classes are missing or do not match. Both are
                        // caught below.
                        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
                        // Has no overrides and is never registered; it is used only as the
                        // argument to removeLocationUpdates after polling.
                        LocationCallback locationCallback = new LocationCallback() {

                        };

                        // getLastLocation completes asynchronously. The listener only stores the
                        // result in lastLocation, and the loop below polls that field.
                        locationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                                lastLocation = location;
                            }
                        });

                        // Wait up to 8 x 250 ms for the last location
                        for (int i = 0; i < 8; i++) {
                            // The loop checks at most 8 times with 250 ms sleeps, about 2 s in
                            // total. It checks before sleeping, so a location that arrives during
                            // the last sleep is first seen by the test after the loop.
                            log.debug("last location : " + lastLocation);
                            if (lastLocation != null) {
                                break;
                            }
                            // An InterruptedException lands in the generic catch below. The result
                            // then depends only on what lastLocation already holds.
                            Thread.sleep(250);
                        }
                        locationClient.removeLocationUpdates(locationCallback);


                    } catch (NoClassDefFoundError | IncompatibleClassChangeError e) {
                        // These are Errors, not Exceptions, so they need their own clause. Without
                        // it they would escape every catch in collect.
                        log.debug("Could not get location class (device data)", e);
                    } catch (Exception e) {
                        log.debug("location request failed", e);
                    }

                    // Also true when lastLocation came from setLastLocation or an earlier run. A
                    // latitude of 48.85 becomes the string "48.85".
                    if (lastLocation != null) {
                        latitude = lastLocation.getLatitude() + "";
                        longitude = lastLocation.getLongitude() + "";
                    } else {
                        log.debug("last location == null");
                        // A granted permission with no location found is reported as RE02, not
                        // RE03.
                        latitude = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
                        longitude = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
                    }
                } else {
                    log.debug("FINE/COARSE LOCATION PERMISSION Not Granted");

                    // Missing permission is the only path that marks both coordinates RE03.
                    latitude = USER_DENIED_PERMISSION;
                    longitude = USER_DENIED_PERMISSION;
                }
            } catch (Exception ex) {
                log.debug("Could not get location (device data)", ex);
                // Covers failures outside the inner try, such as a permission check throwing.
                latitude = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
                longitude = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            }
            // Feeds C013, the host application's package name.
            String appId = context.getPackageName();
            // Feeds C014. A failure to decrypt is not handled here and ends collection through the
            // outer catch.
            String sdkAppId = ProtectedData.decrypt(keyID);
            // Settings here is the SDK's own class in this package; system settings are reached
            // through the fully qualified android.provider.Settings below.
            String sdkTransactionId = Settings.getInstance().getSdkVersion(true);


            // A) device-related
            JSONObject appInformation = new JSONObject();
            // Receives every field that moveNonDefaultValues finds holding one of the RE codes; it
            // becomes DPNA.
            JSONObject ddNA = new JSONObject();

            // Read phone data at the time of transaction
            boolean phoneStateGranted = context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
            // Phone fields not read keep RE02 with the permission, RE03 without it
            String phoneDefault = phoneStateGranted ? PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED : USER_DENIED_PERMISSION;
            // If reading telephony throws partway through, fields assigned before the exception
            // keep their read values and the rest keep phoneDefault, which is RE02 in that case.
            String phoneData_device_brand = phoneDefault,
                    phoneData_device_serial = phoneDefault,
                    phoneData_device_software = phoneDefault,
                    phoneData_groupIdentifier = phoneDefault,
                    phoneData_line1Number = phoneDefault,
                    phoneData_mmsUAProfUrl = phoneDefault,
                    phoneData_mmsUserAgent = phoneDefault,
                    phoneData_networkCountryIso = phoneDefault,
                    phoneData_networkOperator = phoneDefault,
                    phoneData_networkOperatorName = phoneDefault,
                    phoneData_networkType = phoneDefault,
                    phoneData_phoneCount = phoneDefault,
                    phoneData_phoneType = phoneDefault,
                    phoneData_simCountryIso = phoneDefault,
                    phoneData_simOperator = phoneDefault,
                    phoneData_simOperatorName = phoneDefault,
                    phoneData_withheld = phoneDefault,
                    phoneData_simState = phoneDefault,
                    phoneData_voiceMailAlphaTag = phoneDefault,
                    phoneData_voiceMailNumber = phoneDefault,
                    phoneData_hasIccCard = phoneDefault,
                    phoneData_isHearingAidCompatibilitySupported = phoneDefault,
                    phoneData_isNetworkRoaming = phoneDefault,
                    phoneData_isSmsCapable = phoneDefault,
                    phoneData_isTtySupported = phoneDefault,
                    phoneData_isVoiceCapable = phoneDefault,
                    phoneData_isWorldPhone = phoneDefault;

            // B) network-related
            String networkData_bssid = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_ssid = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_networkId = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_is5GhzBandSupported = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_isDeviceToApRttSupported = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_isEnhancedPowerReportingSupported = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_isP2pSupported = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_isPreferredNetworkOffloadSupported = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_isScanAlwaysAvailable = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED,
                    networkData_isTdlsSupported = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;

            // Device & system
            putField(appInformation, "C001", "Android");
            // C-keys are written first. fillMissingFields pads only A-keys, so a C-key that
            // putField failed to add stays absent.
            putField(appInformation, "C002", deviceModel);
            putField(appInformation, "C003", sdkVersion);
            putField(appInformation, "C004", systemVersion);
            putField(appInformation, "C005", lang);
            putField(appInformation, "C006", timeZone);
            // C007 is always RE01, so it always ends up in DPNA rather than DD.
            putField(appInformation, "C007", MARKET_OR_REGIONAL_RESTRICTION);
            putField(appInformation, "C008", screenResolution);

            putField(appInformation, "C009", deviceName);
            putField(appInformation, "C010", deviceIP);
            putField(appInformation, "C011", latitude);
            putField(appInformation, "C012", longitude);
            putField(appInformation, "C013", appId);
            putField(appInformation, "C014", sdkAppId);
            putField(appInformation, "C015", sdkTransactionId);


            if (phoneStateGranted) {

                try {
                    // A null service makes the first getter throw, which leaves all phone fields
                    // at their RE02 defaults.
                    TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                    // A001, A002 and A017 are fixed at RE04 even with the permission, so they
                    // always move to DPNA.
                    phoneData_device_brand = PARAMETER_VALUE_NULL_OR_BLANK;
                    phoneData_device_serial = PARAMETER_VALUE_NULL_OR_BLANK;
                    // These getters can return null or empty strings; putField and
                    // fillMissingFields turn such values into codes.
                    phoneData_device_software = manager.getDeviceSoftwareVersion();
                    phoneData_groupIdentifier = manager.getGroupIdLevel1();
                    phoneData_line1Number = manager.getLine1Number();
                    phoneData_mmsUAProfUrl = manager.getMmsUAProfUrl();
                    phoneData_mmsUserAgent = manager.getMmsUserAgent();
                    phoneData_networkCountryIso = manager.getNetworkCountryIso();
                    phoneData_networkOperator = manager.getNetworkOperator();
                    phoneData_networkOperatorName = manager.getNetworkOperatorName();
                    // Integer results become decimal strings, for example a network type of 13
                    // gives "13".
                    phoneData_networkType = manager.getNetworkType() + "";
                    phoneData_phoneCount = manager.getPhoneCount() + "";
                    phoneData_phoneType = manager.getPhoneType() + "";
                    phoneData_simCountryIso = manager.getSimCountryIso();
                    phoneData_simOperator = manager.getSimOperator();
                    phoneData_simOperatorName = manager.getSimOperatorName();
                    phoneData_withheld = PARAMETER_VALUE_NULL_OR_BLANK;
                    phoneData_simState = manager.getSimState() + "";
                    phoneData_voiceMailAlphaTag = manager.getVoiceMailAlphaTag();
                    phoneData_voiceMailNumber = manager.getVoiceMailNumber();
                    phoneData_hasIccCard = manager.hasIccCard() + "";
                    phoneData_isHearingAidCompatibilitySupported = manager.isHearingAidCompatibilitySupported() + "";

                    phoneData_isNetworkRoaming = manager.isNetworkRoaming() + "";
                    phoneData_isSmsCapable = manager.isSmsCapable() + "";
                    // A failure with the TelecomManager affects only A025; the remaining phone
                    // fields are still read.
                    try {
                        TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                        phoneData_isTtySupported = tm.isTtySupported() + "";
                    } catch (Exception ex) {
                        phoneData_isTtySupported = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
                        log.debug("Could not get isTtyModeSupported", ex);

                    }
                    phoneData_isVoiceCapable = manager.isVoiceCapable() + "";
                    phoneData_isWorldPhone = manager.isWorldPhone() + "";


                } catch (Exception ex) {
                    // Fields assigned before the exception keep their values; the others keep
                    // RE02.
                    log.debug("Could not get telephony data (device data)", ex);

                }
            } else {
                log.debug("Could not get telephony manager info (permission not granted)");

            }

            // Uses the application context for the Wi-Fi service. The same manager is passed to
            // getWifiMac and reused below.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // getWifiMac makes its own ACCESS_WIFI_STATE check, so A028 gets RE03 without the
            // permission even though it is computed before the check here.
            String phoneData_wifiMac = getWifiMac(wifiManager);
            // With the permission, all ten network fields are read. An exception keeps RE02 for
            // every field not yet assigned.
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
                try {
                    WifiInfo info = wifiManager.getConnectionInfo();

                    networkData_bssid = info.getBSSID();
                    networkData_ssid = info.getSSID();
                    // getNetworkId returns -1 when there is no configured network, which becomes
                    // "-1".
                    networkData_networkId = String.valueOf(info.getNetworkId());
                    networkData_isScanAlwaysAvailable = String.valueOf(wifiManager.isScanAlwaysAvailable());
                    networkData_is5GhzBandSupported = String.valueOf(wifiManager.is5GHzBandSupported());
                    networkData_isDeviceToApRttSupported = String.valueOf(wifiManager.isDeviceToApRttSupported());
                    networkData_isEnhancedPowerReportingSupported = String.valueOf(wifiManager.isEnhancedPowerReportingSupported());
                    networkData_isP2pSupported = String.valueOf(wifiManager.isP2pSupported());
                    networkData_isPreferredNetworkOffloadSupported = String.valueOf(wifiManager.isPreferredNetworkOffloadSupported());
                    networkData_isTdlsSupported = String.valueOf(wifiManager.isTdlsSupported());
                } catch (Exception ex) {
                    log.debug("Could not get wifi data (device data)", ex);

                }
            } else {
                log.debug("Could not get wifi manager info (permission not granted)");
                // Only A029–A031 and A037 become RE03 here; the other six network fields keep
                // RE02.
                networkData_bssid = USER_DENIED_PERMISSION;
                networkData_ssid = USER_DENIED_PERMISSION;
                networkData_networkId = USER_DENIED_PERMISSION;
                networkData_isScanAlwaysAvailable = USER_DENIED_PERMISSION;

            }


            // Runs its own BLUETOOTH permission check and returns the address or a code.
            String bluetoothAddress = getBluetoothAddress(context);
            JSONArray bluetoothRemotes = new JSONArray();
            String bluetoothState;
            // Without the permission, A041 is RE03 and A040 stays an empty array.
            if (context.checkCallingOrSelfPermission("android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED) {
                log.debug("Could not get bluetooth info (permission not granted)");
                bluetoothState = USER_DENIED_PERMISSION;
            } else {
                try {
                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    if (bluetoothAdapter != null) {
                        // Puts each bonded device's address into A040; with no bonded devices the
                        // array stays empty.
                        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                            bluetoothRemotes.put(device.getAddress());
                        }
                        // Stored as "true" or "false".
                        bluetoothState = String.valueOf(bluetoothAdapter.isEnabled());
                    } else {
                        bluetoothState = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;

                    }
                } catch (Exception ex) {
                    log.debug("Could not get bluetooth data (device data)", ex);
                    bluetoothState = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;

                }
            }
            // Build constants need no permission and are read straight into A042–A064.
            String phoneData_boardName = Build.BOARD;
            String phoneData_bootLoaderVersion = Build.BOOTLOADER;
            String phoneData_Brand = Build.BRAND;
            String phoneData_Device = Build.DEVICE;
            String phoneData_Display = Build.DISPLAY;
            String phoneData_FingerPrint = Build.FINGERPRINT;
            String phoneData_Hardware = Build.HARDWARE;
            String phoneData_Id = Build.ID;
            String phoneData_Manufacturer = Build.MANUFACTURER;
            String phoneData_Product = Build.PRODUCT;
            // Can return null, which putField and fillMissingFields handle like any other missing
            // value.
            String radioVersion = Build.getRadioVersion();

            // For example, a device with only 64-bit ABIs gives an empty 32-bit array.
            List<String> supported32Arr = Arrays.asList(Build.SUPPORTED_32_BIT_ABIS);
            JSONArray phoneData_deviceSupportedCpuAbis32BitsMin23 = new JSONArray(supported32Arr);
            List<String> supported64Arr = Arrays.asList(Build.SUPPORTED_64_BIT_ABIS);
            JSONArray phoneData_deviceSupportedCpuAbis64BitsMin23 = new JSONArray(supported64Arr);

            String phoneData_Tags = Build.TAGS;
            String phoneData_time = String.valueOf(Build.TIME);
            String phoneData_type = Build.TYPE;
            String phoneData_user = Build.USER;
            String phoneData_androidCodeName = Build.VERSION.CODENAME;
            String phoneData_androidIncremental = Build.VERSION.INCREMENTAL;
            // PREVIEW_SDK_INT is 0 on release builds, so A062 is normally "0".
            String phoneData_androidPreviewSdk = String.valueOf(Build.VERSION.PREVIEW_SDK_INT);
            // A063 holds the numeric API level, for example "33", while C004 carries the release
            // string.
            String phoneData_androidRelease = String.valueOf(Build.VERSION.SDK_INT);
            String phoneData_securityPatch = Build.VERSION.SECURITY_PATCH;
            // These helpers return the stored string, null for a setting that does not exist, and
            // RE04 only when the lookup throws.
            String phoneData_accessibilityDisplayInversionEnabled = getSecureSetting("accessibility_display_inversion_enabled");
            String phoneData_accessibilityEnabled = getSecureSetting("accessibility_enabled");
            // A067, A076 and A079 are fixed at RE02 and always move to DPNA.
            String phoneData_adbMinConfirmationTime = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            String phoneData_allowedGeolocationOrigins = getSecureSetting("allowed_geolocation_origins");
            String phoneData_androidId = getSecureSetting("android_id");
            String phoneData_dataRoaming = getGlobalSetting("data_roaming");
            String phoneData_defaultInputMethod = getSecureSetting("default_input_method");
            String phoneData_deviceProvision = getGlobalSetting("device_provisioned");
            String phoneData_enabledAccessibilityServices = getSecureSetting("enabled_accessibility_services");
            String phoneData_inputMethods = getSecureSetting("enabled_input_methods");
            String phoneData_inputMethodsSelectorVisibility = getSecureSetting("input_method_selector_visibility");
            String phoneData_locationProviders = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;

            String location_permission_enabled;
            try {
                // Any Exception here, including a null service, gives RE02 for A077.
                location_permission_enabled = String.valueOf(((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isLocationEnabled());
            } catch (Exception e) {
                log.debug("Could not get location mode", e);
                location_permission_enabled = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            }

            String phoneData_setupWizardComplete = getSecureSetting("skip_first_use_hints");
            String phoneData_ttsDefaultPitch = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            String phoneData_ttsDefaultPitchRate = getSecureSetting("tts_default_pitch");
            String phoneData_ttsDefaultRate = getSecureSetting("tts_default_rate");
            String phoneData_ttsDefaultSynth = getSecureSetting("tts_default_synth");
            String phoneData_ttsEnabledPlugins = getSecureSetting("tts_enabled_plugins");
            String phoneData_adbEnabled = getGlobalSetting("adb_enabled");
            String phoneData_airplaneModelRadios = getGlobalSetting("airplane_mode_radios");
            String phoneData_alwaysFinishActivities = getGlobalSetting("always_finish_activities");
            String phoneData_animatorDurationScale = getGlobalSetting("animator_duration_scale");
            String phoneData_autoTime = getGlobalSetting("auto_time");
            String phoneData_autoTimeZone = getGlobalSetting("auto_time_zone");
            String phoneData_developmentSettingsEnabled = getGlobalSetting("development_settings_enabled");
            String phoneData_httpProxy = getGlobalSetting("http_proxy");
            String phoneData_networkPreference = getGlobalSetting("network_preference");
            String phoneData_stayOnWhilePluggedIn = getGlobalSetting("stay_on_while_plugged_in");
            String phoneData_transitionAnimationScale = getGlobalSetting("transition_animation_scale");
            String phoneData_usbMassStorageEnabled = getGlobalSetting("usb_mass_storage_enabled");
            String phoneData_useGoogleMail = getGlobalSetting("use_google_mail");
            String phoneData_waitForDebugger = getGlobalSetting("wait_for_debugger");


            String phoneData_accelerometerRotation = getSystemSetting("accelerometer_rotation");
            String phoneData_bluetoothDiscoverability = getSystemSetting("bluetooth_discoverability");
            String phoneData_bluetoothTimeout = getSystemSetting("bluetooth_discoverability_timeout");
            String phoneData_dateFormat = getSystemSetting("date_format");
            String phoneData_defaultDtmfType = getSystemSetting("dtmf_tone_type");
            String phoneData_defaultDtmfTone = getSystemSetting("dtmf_tone");
            String phoneData_endButtonBehavior = getSystemSetting("end_button_behavior");
            String phoneData_fontScaling = getSystemSetting("font_scale");
            String phoneData_hapticFeedbackEnabled = getSystemSetting("haptic_feedback_enabled");
            // Read from the global table, while its neighbours come from the system table.
            String phoneData_modeRinger = getGlobalSetting("mode_ringer");
            String phoneData_notificationSound = getSystemSetting("notification_sound");
            String phoneData_muteSteamsAffected = getSystemSetting("mute_streams_affected");
            String phoneData_ringTone = getSystemSetting("ringtone");
            String phoneData_screenBrightness = getSystemSetting("screen_brightness");
            String phoneData_screenBrightnessMode = getSystemSetting("screen_brightness_mode");
            String phoneData_screenOffTimeout = getSystemSetting("screen_off_timeout");
            String phoneData_soundEffectEnabled = getSystemSetting("sound_effects_enabled");
            String phoneData_autoCaps = getSystemSetting("auto_caps");
            String phoneData_autoPunctuate = getSystemSetting("auto_punctuate");
            String phoneData_autoReplace = getSystemSetting("auto_replace");
            String phoneData_showPassword = getSystemSetting("show_password");
            String phoneData_timeFormatSetting = getSystemSetting("time_12_24");
            String phoneData_userRotation = getSystemSetting("user_rotation");
            String phoneData_vibrateOn = getSystemSetting("vibrate_on");
            String phoneData_vibrateWhenRinging = getSystemSetting("vibrate_when_ringing");

            // Collects the package name of every app that getInstalledApplications returns; the
            // array becomes A125.
            JSONArray phoneData_runningAppProcess = new JSONArray();
            String factoryTest, getLauncherPackage, availableFeatureCount, sharedLibCount, externalStorageState, availLocalesCountNANonce, phoneData_density, phoneData_xInch, phoneData_yInch, phoneData_totalBytes, phoneData_density_dpi, phoneData_scale_desitiy;


            // These four defaults are kept when no PackageManager is available.
            factoryTest = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            getLauncherPackage = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            availableFeatureCount = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            sharedLibCount = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            PackageManager pm = context.getPackageManager();

            if (pm != null) {
                // A124 holds the result of isSafeMode as "true" or "false".
                factoryTest = String.valueOf(pm.isSafeMode());

                List<ApplicationInfo> infoList = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                for (ApplicationInfo info : infoList)
                    phoneData_runningAppProcess.put(info.packageName);

                // The installer of this app's own package, or RE02 when the platform reports none.
                getLauncherPackage = nonNullOrDefault(pm.getInstallerPackageName(context.getPackageName()));


                // Only the counts are stored, for example 120 features gives "120".
                FeatureInfo[] systemAvailableFeatures = pm.getSystemAvailableFeatures();
                if (systemAvailableFeatures != null)
                    availableFeatureCount = systemAvailableFeatures.length + "";


                String[] systemSharedLibraryNames = pm.getSystemSharedLibraryNames();

                if (systemSharedLibraryNames != null)
                    sharedLibCount = systemSharedLibraryNames.length + "";
            }

            // The external storage state string goes into A129 as returned.
            externalStorageState = Environment.getExternalStorageState();

            // These RE02 defaults remain only if the locale list or the display metrics are null.
            availLocalesCountNANonce = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            phoneData_density = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            phoneData_density_dpi = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            phoneData_scale_desitiy = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            phoneData_xInch = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            phoneData_yInch = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;

            Locale[] locales = null;
            locales = Locale.getAvailableLocales();
            if (locales != null)
                availLocalesCountNANonce = locales.length + "";
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Density values are floats turned into strings, for example 2.75 gives "2.75";
            // densityDpi is an int.
            if (displayMetrics != null) {
                phoneData_density = String.valueOf(displayMetrics.density);
                phoneData_density_dpi = String.valueOf(displayMetrics.densityDpi);
                phoneData_scale_desitiy = String.valueOf(displayMetrics.scaledDensity);
                phoneData_xInch = String.valueOf(displayMetrics.xdpi);
                phoneData_yInch = String.valueOf(displayMetrics.ydpi);
            }

            try {
                // Measures the total size of the filesystem that holds the system root directory.
                // Any failure gives RE02 for A136.
                String file = Environment.getRootDirectory().getPath();
                StatFs stats = new StatFs(file);
                phoneData_totalBytes = String.valueOf(stats.getTotalBytes());
            } catch (Exception e) {
                log.debug("Could not get total bytes (device data)", e);
                phoneData_totalBytes = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            }
            // A-keys are added in numeric order; any key skipped or removed here is padded with
            // RE02 by fillMissingFields.
            putField(appInformation, "A001", phoneData_device_brand);
            putField(appInformation, "A002", phoneData_device_serial);
            putField(appInformation, "A003", phoneData_device_software);
            putField(appInformation, "A004", phoneData_groupIdentifier);
            putField(appInformation, "A005", phoneData_line1Number);
            putField(appInformation, "A006", phoneData_mmsUAProfUrl);
            putField(appInformation, "A007", phoneData_mmsUserAgent);
            putField(appInformation, "A008", phoneData_networkCountryIso);
            putField(appInformation, "A009", phoneData_networkOperator);
            putField(appInformation, "A010", phoneData_networkOperatorName);
            putField(appInformation, "A011", phoneData_networkType);
            putField(appInformation, "A012", phoneData_phoneCount);
            putField(appInformation, "A013", phoneData_phoneType);
            putField(appInformation, "A014", phoneData_simCountryIso);
            putField(appInformation, "A015", phoneData_simOperator);
            putField(appInformation, "A016", phoneData_simOperatorName);
            putField(appInformation, "A017", phoneData_withheld);
            putField(appInformation, "A018", phoneData_simState);
            putField(appInformation, "A019", phoneData_voiceMailAlphaTag);
            putField(appInformation, "A020", phoneData_voiceMailNumber);
            putField(appInformation, "A021", phoneData_hasIccCard);
            putField(appInformation, "A022", phoneData_isHearingAidCompatibilitySupported);
            putField(appInformation, "A023", phoneData_isNetworkRoaming);
            putField(appInformation, "A024", phoneData_isSmsCapable);
            putField(appInformation, "A025", phoneData_isTtySupported);
            putField(appInformation, "A026", phoneData_isVoiceCapable);
            putField(appInformation, "A027", phoneData_isWorldPhone);
            putField(appInformation, "A028", phoneData_wifiMac);
            putField(appInformation, "A029", networkData_bssid);
            putField(appInformation, "A030", networkData_ssid);
            putField(appInformation, "A031", networkData_networkId);
            putField(appInformation, "A032", networkData_is5GhzBandSupported);
            putField(appInformation, "A033", networkData_isDeviceToApRttSupported);
            putField(appInformation, "A034", networkData_isEnhancedPowerReportingSupported);
            putField(appInformation, "A035", networkData_isP2pSupported);
            putField(appInformation, "A036", networkData_isPreferredNetworkOffloadSupported);
            putField(appInformation, "A037", networkData_isScanAlwaysAvailable);
            putField(appInformation, "A038", networkData_isTdlsSupported);
            putField(appInformation, "A039", bluetoothAddress);
            putField(appInformation, "A040", bluetoothRemotes);
            putField(appInformation, "A041", bluetoothState);
            putField(appInformation, "A042", phoneData_boardName);
            putField(appInformation, "A043", phoneData_bootLoaderVersion);
            putField(appInformation, "A044", phoneData_Brand);
            putField(appInformation, "A045", phoneData_Device);
            putField(appInformation, "A046", phoneData_Display);
            putField(appInformation, "A047", phoneData_FingerPrint);
            putField(appInformation, "A048", phoneData_Hardware);
            putField(appInformation, "A049", phoneData_Id);
            putField(appInformation, "A050", phoneData_Manufacturer);
            putField(appInformation, "A051", phoneData_Product);
            putField(appInformation, "A052", radioVersion);
            // A053 is fixed at RE04 and A098 at RE02, so both always move to DPNA.
            putField(appInformation, "A053", PARAMETER_VALUE_NULL_OR_BLANK);
            putField(appInformation, "A054", phoneData_deviceSupportedCpuAbis32BitsMin23);
            putField(appInformation, "A055", phoneData_deviceSupportedCpuAbis64BitsMin23);
            putField(appInformation, "A056", phoneData_Tags);
            putField(appInformation, "A057", phoneData_time);
            putField(appInformation, "A058", phoneData_type);
            putField(appInformation, "A059", phoneData_user);
            putField(appInformation, "A060", phoneData_androidCodeName);
            putField(appInformation, "A061", phoneData_androidIncremental);
            putField(appInformation, "A062", phoneData_androidPreviewSdk);
            putField(appInformation, "A063", phoneData_androidRelease);
            putField(appInformation, "A064", phoneData_securityPatch);
            putField(appInformation, "A065", phoneData_accessibilityDisplayInversionEnabled);
            putField(appInformation, "A066", phoneData_accessibilityEnabled);
            putField(appInformation, "A067", phoneData_adbMinConfirmationTime);
            putField(appInformation, "A068", phoneData_allowedGeolocationOrigins);
            putField(appInformation, "A069", phoneData_androidId);
            putField(appInformation, "A070", phoneData_dataRoaming);
            putField(appInformation, "A071", phoneData_defaultInputMethod);
            putField(appInformation, "A072", phoneData_deviceProvision);
            putField(appInformation, "A073", phoneData_enabledAccessibilityServices);
            putField(appInformation, "A074", phoneData_inputMethods);
            putField(appInformation, "A075", phoneData_inputMethodsSelectorVisibility);
            putField(appInformation, "A076", phoneData_locationProviders);
            putField(appInformation, "A077", location_permission_enabled);
            putField(appInformation, "A078", phoneData_setupWizardComplete);
            putField(appInformation, "A079", phoneData_ttsDefaultPitch);
            putField(appInformation, "A080", phoneData_ttsDefaultPitchRate);
            putField(appInformation, "A081", phoneData_ttsDefaultRate);
            putField(appInformation, "A082", phoneData_ttsDefaultSynth);
            putField(appInformation, "A083", phoneData_ttsEnabledPlugins);
            putField(appInformation, "A084", phoneData_adbEnabled);
            putField(appInformation, "A085", phoneData_airplaneModelRadios);
            putField(appInformation, "A086", phoneData_alwaysFinishActivities);
            putField(appInformation, "A087", phoneData_animatorDurationScale);
            putField(appInformation, "A088", phoneData_autoTime);
            putField(appInformation, "A089", phoneData_autoTimeZone);
            putField(appInformation, "A090", phoneData_developmentSettingsEnabled);
            putField(appInformation, "A091", phoneData_httpProxy);
            putField(appInformation, "A092", phoneData_networkPreference);
            putField(appInformation, "A093", phoneData_stayOnWhilePluggedIn);
            putField(appInformation, "A094", phoneData_transitionAnimationScale);
            putField(appInformation, "A095", phoneData_usbMassStorageEnabled);
            putField(appInformation, "A096", phoneData_useGoogleMail);
            putField(appInformation, "A097", phoneData_waitForDebugger);
            putField(appInformation, "A098", PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED);
            putField(appInformation, "A099", phoneData_accelerometerRotation);
            putField(appInformation, "A100", phoneData_bluetoothDiscoverability);
            putField(appInformation, "A101", phoneData_bluetoothTimeout);
            putField(appInformation, "A102", phoneData_dateFormat);
            putField(appInformation, "A103", phoneData_defaultDtmfType);
            putField(appInformation, "A104", phoneData_defaultDtmfTone);
            putField(appInformation, "A105", phoneData_endButtonBehavior);
            putField(appInformation, "A106", phoneData_fontScaling);
            putField(appInformation, "A107", phoneData_hapticFeedbackEnabled);
            putField(appInformation, "A108", phoneData_modeRinger);
            putField(appInformation, "A109", phoneData_notificationSound);
            putField(appInformation, "A110", phoneData_muteSteamsAffected);
            putField(appInformation, "A111", phoneData_ringTone);
            putField(appInformation, "A112", phoneData_screenBrightness);
            putField(appInformation, "A113", phoneData_screenBrightnessMode);
            putField(appInformation, "A114", phoneData_screenOffTimeout);
            putField(appInformation, "A115", phoneData_soundEffectEnabled);
            putField(appInformation, "A116", phoneData_autoCaps);
            putField(appInformation, "A117", phoneData_autoPunctuate);
            putField(appInformation, "A118", phoneData_autoReplace);
            putField(appInformation, "A119", phoneData_showPassword);
            putField(appInformation, "A120", phoneData_timeFormatSetting);
            putField(appInformation, "A121", phoneData_userRotation);
            putField(appInformation, "A122", phoneData_vibrateOn);
            putField(appInformation, "A123", phoneData_vibrateWhenRinging);
            putField(appInformation, "A124", factoryTest);
            putField(appInformation, "A125", phoneData_runningAppProcess);
            putField(appInformation, "A126", getLauncherPackage);
            putField(appInformation, "A127", availableFeatureCount);
            putField(appInformation, "A128", sharedLibCount);
            putField(appInformation, "A129", externalStorageState);
            putField(appInformation, "A130", availLocalesCountNANonce);
            putField(appInformation, "A131", phoneData_density);
            putField(appInformation, "A132", phoneData_density_dpi);
            putField(appInformation, "A133", phoneData_scale_desitiy);
            putField(appInformation, "A134", phoneData_xInch);
            putField(appInformation, "A135", phoneData_yInch);
            putField(appInformation, "A136", phoneData_totalBytes);

            // Padding must come before the move, so the padded RE02 entries also end up in DPNA
            // rather than in DD.
            fillMissingFields(appInformation);
            // After this call DD holds only the readable values, and ddNA holds every coded one.
            moveNonDefaultValues(appInformation, ddNA);

            deviceData.put("DD", appInformation);

            // DPNA is added only when at least one field was moved.
            if (ddNA.length() > 0)
                deviceData.put("DPNA", ddNA);

            JSONArray SW = new JSONArray();
            // Each warning contributes its ID, for example "SW01" or "SW04"; with no warnings the
            // SW key is left out.
            if (warnings != null && !warnings.isEmpty()) {
                for (Warning warn : warnings)
                    SW.put(warn.getID());
            }
            if (SW.length() > 0)
                deviceData.put("SW", SW);

            // The length of the decoded prefix is computed at runtime from a platform value;
            // decodeString keeps that many chars from its output.
            int messageLength = 25 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            Object[] message = new Object[1];
            decodeString(messageLength, new int[]{
                    644564247, -1873544708, 1576635261, 1608200353, 1160615154, 622044949, 1295686679,
                    -827153668, -569668687, 2064154680, 2105792787, -126269392, -621017369, 40536513
            }, message);
            // The decoded text prefixes the full payload in the debug log. It is used only for
            // logging, not stored in deviceData.
            log.debug(((String) message[0]).intern() + deviceData.toString());
        } catch (Exception ex) {
            // Any failure in the steps above is logged, wrapped with the same message and
            // rethrown. The constructor then catches it.
            log.error("Initialization error, could not generate device data", ex);
            SDKRuntimeException exception = new SDKRuntimeException("Initialization error, could not generate device data", null, ex);
            throw exception;
        }
    }


    // Moves every field holding one of the RE01..RE04 codes from removeFrom into destDD
    private static void moveNonDefaultValues(JSONObject removeFrom, JSONObject destDD) throws JSONException {

        // The debug flag is read once, before the loop.
        boolean debug = log.isEnabled();


        // The first pass only copies. Keys are removed in a second pass over destDD, because
        // removing from removeFrom while its own key iterator is live would invalidate that
        // iterator.
        Iterator it = removeFrom.keys();
        while (it.hasNext()) {
            String key = (String) it.next();
            // optString stringifies non-string values, so JSONArray values never equal a code and
            // always stay in DD.
            String curVal = removeFrom.optString(key);
            // Only exact, case-sensitive matches move, so "RE02" moves and "re02" stays.
            if (MARKET_OR_REGIONAL_RESTRICTION.equals(curVal)
                    || PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED.equals(curVal)
                    || USER_DENIED_PERMISSION.equals(curVal)
                    || PARAMETER_VALUE_NULL_OR_BLANK.equals(curVal)) {
                destDD.put(key, curVal);
                if (debug)
                    log.debug("move to DPNA ( " + key + " = " + curVal + " )");
            }
        }
        // Every key in destDD is removed from removeFrom, including keys destDD held before the
        // call; collect passes a new, empty object.
        Iterator it2 = destDD.keys();
        while (it2.hasNext())
            removeFrom.remove((String) it2.next());
    }

    /**
     * Only an exception yields RE04. A setting that does not exist returns null, which putField
     * and fillMissingFields then handle.
     */
    private String getGlobalSetting(String name) {

        try {
            return android.provider.Settings.Global.getString(context.getContentResolver(), name);
        } catch (Exception ex) {
            log.debug("getGlobalSetting[" + name + "] failed", ex);
        }
        return PARAMETER_VALUE_NULL_OR_BLANK;
    }

    private String getSecureSetting(String name) {

        try {
            return android.provider.Settings.Secure.getString(context.getContentResolver(), name);
        } catch (Exception ex) {
            log.debug("getSecureSetting[" + name + "] failed", ex);
        }
        return PARAMETER_VALUE_NULL_OR_BLANK;
    }

    /**
     * Behaves like getGlobalSetting but reads the system table; res only carries the value to the
     * return.
     */
    private String getSystemSetting(String name) {

        String res = null;
        try {
            res = android.provider.Settings.System.getString(context.getContentResolver(), name);
            return res;
        } catch (Exception ex) {
            log.debug("getSystemSetting[" + name + "] failed", ex);
        }
        return PARAMETER_VALUE_NULL_OR_BLANK;
    }


    /**
     * Pads A001 to A136 with RE02 wherever a key is absent; for example i = 7 gives "A007".
     * Locale.US keeps the digits ASCII. Existing values are never changed, and C-keys are not
     * checked.
     */
    private static void fillMissingFields(JSONObject ddNA) {

        for (int i = 1; i <= NUM_FIELDS; i++) {
            String pad = String.format(Locale.US, "A%03d", i);
            if (!ddNA.has(pad))
                putField(ddNA, pad, PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED);
        }
    }


    /**
     * Adds one value and logs it when debugging is enabled; errors are logged and swallowed, so
     * one bad field never stops collection.
     */
    private static void putField(JSONObject ddNA, String name, Object value) {
        try {
            boolean debug = log.isEnabled();
            if (debug)
                log.debug("add to DD ( " + name + " = " + value + " )");
            // org.json removes the key when the value is null, so a null result leaves the key
            // absent unless Util.isEmptyField reports it empty. fillMissingFields later pads any
            // A-key that is still absent.
            ddNA.put(name, value);
            // When the stored value counts as empty, it is overwritten with RE04, which
            // moveNonDefaultValues then moves to DPNA.
            if (com.quavavio.threedsv2.common.util.Util.isEmptyField(ddNA, name))
                ddNA.put(name, PARAMETER_VALUE_NULL_OR_BLANK);
        } catch (Exception ex) {
            log.debug("add to DD error: " + ex);
        }
    }

    /**
     * Must match the highest A-key that collect writes, A136; a lower value would leave higher
     * absent keys unpadded.
     */
    private static final int NUM_FIELDS = 136;

    private static String getIpAddress() throws SocketException {
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                if (!addr.isLoopbackAddress()) {
                    String sAddr = addr.getHostAddress();
                    // Skip IPv6 addresses
                    if (sAddr.indexOf(':') < 0)
                        return sAddr;
                }
            }
        }
        // Returned when no interface has a non-loopback IPv4 address.
        return PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
    }

    /**
     * Reads the MAC straight from the sysfs file, and only while Wi-Fi is enabled; otherwise it
     * returns RE03. getWifiMac uses it only when getMacFromInterface found no wlan0 interface.
     */
    private static String readWifiMacFile(WifiManager wmgr) throws Exception {
        if (wmgr.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            File file = new File("/sys/class/net/wlan0/address");
            FileInputStream in = new FileInputStream(file);

            StringBuilder buf = new StringBuilder();
            while (true) {
                // Reads one byte per call and widens each byte to a char, so the file content,
                // including any trailing line break, is returned unchanged.
                int ch = in.read();
                if (ch == -1) break;
                buf.append((char) ch);
            }
            in.close();
            String mac = buf.toString();
            return mac;
        } else {
            return USER_DENIED_PERMISSION;
        }
    }

    /**
     * Looks only at the interface named wlan0 and returns its hardware address as colon-separated
     * uppercase hex. Returns an empty string when that interface has no address, and null when no
     * wlan0 exists or the lookup throws.
     */
    private static String getMacFromInterface() {

        try {

            for (NetworkInterface iterator : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!TextUtils.equals(iterator.getName(), "wlan0"))
                    continue;

                byte[] addr = iterator.getHardwareAddress();

                if (addr == null)
                    return "";
                StringBuilder buf = new StringBuilder();
                for (byte b : addr)
                    buf.append(String.format("%02X:", b));
                if (buf.length() > 0)
                    buf.deleteCharAt(buf.length() - 1);

                return buf.toString();
            }

        } catch (Exception ex) {
            log.debug("Could not get mac address by interface", ex);
        }

        // Null rather than "" is the signal getWifiMac uses to fall back to the sysfs file.
        return null;
    }

    /**
     * Without ACCESS_WIFI_STATE returns RE03, and with a null manager RE02. When the connection
     * info reports the fixed placeholder address, the address is looked up on the interface and
     * then in sysfs. Otherwise the reported address is returned as is.
     */
    @SuppressLint("HardwareIds")
    private String getWifiMac(final WifiManager wifiManager) {
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED) {
            log.debug("Could not get wifi mac address (permission not granted)");
            return USER_DENIED_PERMISSION;
        }
        if (wifiManager == null) {
            return PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
        }
        // Newer platforms report a fixed placeholder address, read the real one elsewhere
        if (TextUtils.equals(wifiManager.getConnectionInfo().getMacAddress(), "02:00:00:00:00:00")) {
            try {
                // An empty string from a wlan0 without a hardware address is returned as is; only
                // null triggers the file read.
                String mac = getMacFromInterface();
                if (mac == null) {
                    mac = readWifiMacFile(wifiManager);
                }
                return mac;
            } catch (Exception ex) {
                log.debug("Could not get wifi mac address", ex);
                // A failure in either lookup gives RE02 for A028.
                return PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            }
        }
        // Calls getConnectionInfo again, so the address may differ from the one compared above if
        // the connection changes in between.
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * Returns the name of the first public static field of VERSION_CODES whose value equals
     * SDK_INT, for example "TIRAMISU" for API 33. getFields order is unspecified, so if two
     * constants share a value, either name may be returned. A field that cannot be read as an int
     * keeps -1, which never matches.
     */
    private static String getSdkVersionName() {

        for (Field f : Build.VERSION_CODES.class.getFields()) {
            String name = f.getName();
            int value = -1;
            try {
                // These fields are static, so the receiver object is ignored.
                value = f.getInt(new Object());
            } catch (Exception ignored) {
            }

            if (value == Build.VERSION.SDK_INT) {
                return name;
            }
        }
        return PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
    }

    /**
     * Without the BLUETOOTH permission returns RE03. Otherwise it tries the secure setting
     * bluetooth_address first and falls back to the adapter's getAddress when that setting is
     * null.
     */
    @SuppressLint("HardwareIds")
    private static String getBluetoothAddress(final Context context) {

        if (context.checkCallingOrSelfPermission("android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED) {
            return USER_DENIED_PERMISSION;
        }
        String bluetoothMacAddress = USER_DENIED_PERMISSION;
        try {
            bluetoothMacAddress = android.provider.Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
            if (bluetoothMacAddress == null) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter == null) {
                    // No adapter means no Bluetooth hardware, reported as RE02.
                    bluetoothMacAddress = PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
                } else {
                    bluetoothMacAddress = bluetoothAdapter.getAddress();
                }
            }
        } catch (Exception e) {
            log.debug("Could not get bluetooth mac address", e);
            return PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
        } finally {
            // A return in finally takes precedence over the catch's return; both give RE02, so a
            // null result on any path becomes RE02.
            if (bluetoothMacAddress == null) {
                log.debug("Could not get bluetooth mac address");
                // return default warning ID : RE02
                return PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
            }
        }
        return bluetoothMacAddress;
    }

    /**
     * Replaces null with RE02; an empty string passes through unchanged.
     */
    private static String nonNullOrDefault(final String str) {
        return str != null ? str : PLATFORM_DOES_NOT_SUPPORT_OR_DEPRECATED;
    }

    // Decodes the given blocks with the key schedule in encodedStrings; out[0] receives the first length chars
    private static void decodeString(int length, int[] data, Object[] out) {
        // Converts the key table, derives the subkeys, then runs each two-int block through a
        // 16-round loop and writes four chars per block. Any throwable is rethrown unchecked.
        try {
            // Carries the left and right halves and the current block index between the steps and
            // the reflectively invoked helpers.
            CipherState state = new CipherState();
            char[] block = new char[4];
            char[] chars = new char[data.length * 2];
            // Both the key list and the subkey source start from the same encodedStrings table.
            int[] keys = encodedStrings;
            // Each entry is replaced by the result of the static method "n" looked up through
            // ClassLookup.
            if (keys != null) {
                int count = keys.length;
                int[] converted = new int[count];
                for (int i = 0; i < count; i++) {
                    int value;
                    try {
                        Object[] args = {keys[i]};
                        Map<Integer, Object> cache = ClassLookup.cache;
                        Object method = cache.get(24195105);
                        // The Method is resolved once and cached in ClassLookup.cache under this
                        // key; later calls reuse it.
                        if (method == null) {
                            int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 62;
                            int second = 277 - ExpandableListView.getPackedPositionGroup(0L);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = ((Class<?>) ClassLookup.loadClass(first, second,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1)))
                                    .getMethod("n", int.class);
                            cache.put(24195105, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = value;
                }
                keys = converted;
            }
            // keyCount is the table length, 18. The rounds read subkeys 0 to 15 and the final step
            // reads 16 and 17, so the table needs at least 18 entries.
            int keyCount = keys.length;
            int[] subkeys = new int[keyCount];
            int[] source = encodedStrings;
            if (source != null) {
                int count = source.length;
                int[] converted = new int[count];
                for (int i = 0; i < count; i++) {
                    int value;
                    try {
                        Object[] args = {source[i]};
                        Map<Integer, Object> cache = ClassLookup.cache;
                        Object method = cache.get(24195105);
                        if (method == null) {
                            method = ((Class<?>) ClassLookup.loadClass(TextUtils.indexOf("", '0') + 63, 277 - Color.blue(0),
                                    (char) Color.alpha(0))).getMethod("n", int.class);
                            cache.put(24195105, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    converted[i] = value;
                }
                source = converted;
            }
            // The subkeys are a copy of the converted table, so mixKeys can change them without
            // touching encodedStrings.
            System.arraycopy(source, 0, subkeys, 0, keyCount);
            state.index = 0;
            // The loop ends only when state.index reaches data.length. This method only sets the
            // index to 0, so progress depends on the helpers invoked with state at the end of each
            // block.
            while (state.index < data.length) {
                int index = state.index;
                int first = data[index];
                // Splits each int into its high and low 16 bits; for example 0x00410042 gives the
                // chars 0x0041 and 0x0042, which are then rejoined into the left and right halves.
                block[0] = (char) (first >> 16);
                block[1] = (char) first;
                block[2] = (char) (data[index + 1] >> 16);
                block[3] = (char) data[index + 1];
                state.left = (block[0] << 16) + block[1];
                state.right = (block[2] << 16) + block[3];
                // mixKeys is applied to the subkeys before the rounds and again after each block.
                CipherState.mixKeys(subkeys);
                // In each round, left is XORed with that round's subkey, passed through transform,
                // and combined with state by the helper "l". The halves then shift, so right
                // becomes the helper's result.
                for (int round = 0; round < 16; round++) {
                    int mixed = CipherState.transform(state.left ^= subkeys[round]);
                    int next;
                    try {
                        Object[] args = new Object[4];
                        args[3] = state;
                        args[2] = state;
                        args[1] = mixed;
                        args[0] = state;
                        Map<Integer, Object> cache = ClassLookup.cache;
                        Object method = cache.get(296820946);
                        if (method == null) {
                            method = ((Class<?>) ClassLookup.loadClass(61 - TextUtils.getTrimmedLength(""),
                                    TextUtils.getCapsMode("", 0, 0) + 216,
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                                    .getMethod("l", Object.class, int.class, Object.class, Object.class);
                            cache.put(296820946, method);
                        }
                        next = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    state.left = state.right;
                    state.right = next;
                }
                // After the last round the halves are swapped and XORed with subkeys 16 and 17.
                int left = state.left;
                int right = state.right;
                int newRight = left ^ subkeys[16];
                state.right = newRight;
                int newLeft = right ^ subkeys[17];
                state.left = newLeft;
                // The unsigned shift takes the high 16 bits without sign extension, then each half
                // is split back into two chars.
                block[0] = (char) (newLeft >>> 16);
                block[1] = (char) newLeft;
                block[2] = (char) (newRight >>> 16);
                block[3] = (char) newRight;
                CipherState.mixKeys(subkeys);
                int pos = state.index;
                // Each block's four chars are written starting at twice the block's first int
                // index, matching the size of chars, data.length times 2.
                chars[pos * 2] = block[0];
                chars[pos * 2 + 1] = block[1];
                chars[pos * 2 + 2] = block[2];
                chars[pos * 2 + 3] = block[3];
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Map<Integer, Object> cache = ClassLookup.cache;
                    // This helper receives only the state; collect relies on the calls made with
                    // state to advance the block index.
                    Object method = cache.get(-1016079802);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class<?>) ClassLookup.loadClass(60
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                217 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) (TextUtils.indexOf("", '0', 0) + 1)))
                                .getMethod("o", Object.class, Object.class);
                        cache.put(-1016079802, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first length chars. A length larger than chars.length throws, and the
            // catch rethrows that.
            out[0] = new String(chars, 0, length);
        } catch (Throwable thrown) {
            // The throw keyword satisfies the compiler; rethrow itself never returns.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates without being declared or wrapped. The RuntimeException return type lets
        // callers write throw rethrow(x).
        throw (T) thrown;
    }

    /**
     * Stores the Context, records warnings, then collects. Any Exception is logged and swallowed,
     * so construction always succeeds even when deviceData is incomplete.
     */
    public DeviceData(final Context context, final byte[] keyId) {
        try {
            this.context = context;
            // Must run before collect, because collect turns the warnings list into SW.
            checkSecurity();
            collect(keyId);
        } catch (Exception ex) {
            log.error("Device data collection failed", ex);
        }

    }

    /**
     * Reads the location field of the given instance; returns null until a location has been
     * stored.
     */
    public static Location getLastLocation(DeviceData dd) {
        return dd.lastLocation;
    }

    /**
     * Replaces the stored location and returns its argument. A value set before collect is used as
     * is, because collect never clears the field.
     */
    public static Location setLastLocation(DeviceData dd, final Location callback) {
        dd.lastLocation = callback;
        return callback;
    }

    /**
     * Returns the live list, not a copy; it is empty when no check fired.
     */
    public List<Warning> getWarnings() {
        return warnings;
    }

    /**
     * Adds up to three warnings, in this order: SW01 for root with the description from
     * RootChecker, SW03 for an emulator, and SW04 for an attached debugger. It is not wrapped in a
     * try, so an exception here skips collect and goes to the constructor's catch.
     */
    private void checkSecurity() {

            // Check root
            String root = RootChecker.isRooted(context.getPackageManager());
            // Any non-empty string from RootChecker counts as rooted and becomes the warning text;
            // null or "" adds nothing.
            if (root != null && root.length() > 0)
                warnings.add(new Warning("SW01", root, Warning.Severity.HIGH));

            // Check emulator
            if (RootChecker.isEmulator()){
                // Flagged HIGH like root; the debugger warning below is MEDIUM.
                warnings.add(new Warning("SW03", "An emulator is being used to run the App.",Warning.Severity.HIGH));

            }

            // Checks only whether a debugger is attached at this moment; a debugger attached later
            // is not recorded.
            if (android.os.Debug.isDebuggerConnected())
                warnings.add(new Warning("SW04", "A debugger is attached to the App.", Warning.Severity.MEDIUM));
        
    }

}
