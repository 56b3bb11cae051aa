/*
 * Checks and requests the audio-recording runtime permission for the one Activity given at
 * construction. The request result returns to that Activity with RECORD_PERMISSION_REQUEST_CODE.
 */
package com.obrelia.mplframework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * class for Marsh mallow permission
 */
public class MarshMallowPermission {

    Activity activity;
    public static final int RECORD_PERMISSION_REQUEST_CODE = 1;
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 2;

    public MarshMallowPermission(Activity activity) {

        this.activity = activity;

    }

    //to check whether permission is granted or not for record
    public boolean checkPermissionForRecord() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }


    //Request permission for record.
    public void requestPermissionForRecord() {
        // When the system says a rationale should be shown, no request is made at all, so the
        // Activity receives no permission result in that case.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)) {
            //Do Nothing
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, RECORD_PERMISSION_REQUEST_CODE);
        }
    }
}
