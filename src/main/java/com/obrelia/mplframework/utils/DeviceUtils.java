package com.obrelia.mplframework.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.common.ContextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Device integrity helpers: the root check that keeps the app from starting on a rooted device, and
 * the wipe of the app's data on such a device.
 */
public final class DeviceUtils {

    private static final String TAG = "DeviceUtils";

    /**
     * Where su binaries and superuser apps are installed on rooted Android devices.
     */
    private static final String[] ROOT_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
    };

    private DeviceUtils() {
    }

    /**
     * True when the system was built with test keys, a su binary or superuser app is installed, or
     * the device's own `which` finds su.
     */
    public static boolean isDeviceRooted() {
        return isBuiltWithTestKeys() || hasRootFiles() || canFindSuBinary();
    }

    private static boolean isBuiltWithTestKeys() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasRootFiles() {
        for (String path : ROOT_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean canFindSuBinary() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return reader.readLine() != null;
        } catch (IOException e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
    }

    /**
     * Clears all data of the app (the package given is its own), as "Clear storage" does; the
     * system ends the app's process afterwards. An app may clear no other package's data.
     */
    public static void clearAppData(String packageName) {
        Context context = ContextUtils.getApplicationContext();
        if (context != null && context.getPackageName().equals(packageName)) {
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        } else {
            AppLog.printLog(TAG, AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), "not this app's package: " + packageName);
        }
    }
}
