/*
 * Reverse-geocodes a latitude and longitude on a background thread and handles the result on the
 * main thread. The constructor casts the Context to OnGeocodeFetchedListener, so the caller must
 * implement it. If the first address is not in "GB" and content_frame holds a fragment other than
 * the fuel finder or the dashboard, an outside-UK popup is shown once, guarded by a flag in
 * AppFlagHolder. The listener is notified whenever at least one address came back.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.fuelfinder.view.fragments.MplFuelFinderFragment;
import com.obrelia.mplframework.listeners.OnGeocodeFetchedListener;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import static com.obrelia.framework.logger.AppLog.getClassName;
import static com.obrelia.framework.logger.AppLog.getLineNumber;
import static com.obrelia.framework.logger.AppLog.getMethodName;

public class FetchGeocodeUsingAsyncTask extends AsyncTask<Double,Double, List<Address>> {

    private Context mContext;
    private OnGeocodeFetchedListener mListener;

    public FetchGeocodeUsingAsyncTask(Context mContext) {
        // A context that does not implement the listener makes this cast throw ClassCastException.
        this.mListener = (OnGeocodeFetchedListener) mContext;
        this.mContext = mContext;
    }


    @Override
    protected List<Address> doInBackground(Double... params) {
        // execute must be called with latitude first and longitude second; fewer than two params
        // throws ArrayIndexOutOfBoundsException.
        Double mLatitude = params[0];
        Double mLongitude = params[1];
        Geocoder mGeocoder = new Geocoder(mContext, Locale.getDefault());
        List<Address> mList = null;
        try {
            mList = mGeocoder.getFromLocation(mLatitude, mLongitude, 1);
        } catch (IOException e) {
            AppLog.printLog("Exception", getClassName(), getMethodName(), getLineNumber(), e);
        }
        return mList;
    }


    @Override
    protected void onPostExecute(List<Address> addressList) {
        super.onPostExecute(addressList);

        if (addressList != null && !addressList.isEmpty()) {
            Address address = addressList.get(0);
            final String countryCode = address.getCountryCode();
            // A null country code also counts as outside GB, because equalsIgnoreCase(null) is
            // false.
            if (!"GB".equalsIgnoreCase(countryCode)) {
                if (mContext instanceof MplBaseActivity) {
                    MplBaseActivity baseActivity = (MplBaseActivity) mContext;
                    Fragment fragment = baseActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
                    if (fragment != null && !(fragment instanceof MplFuelFinderFragment)
                            && !(fragment instanceof MplDashboardFragment) && !fragment.isDetached()) {
                        // The flag is set before the popup is shown, so the popup appears at most
                        // once while the flag stays set.
                        if (!AppFlagHolder.getInstance().isOutsideUkPopUpShownFirstTime()) {
                            AppFlagHolder.getInstance().setOutsideUkPopUpShownFirstTime(true);
                            Utility.showOutsideUkPopUp(mContext, $InternalALPlugin.getStringNoDefaultValue(mContext,R.string.cannot_use_outside_uk_txt));
                        }
                    }
                }
            }
            // With a null or empty result this is never reached, so the listener is not notified.
            if (mListener != null) {
                mListener.onGeoCodeFetched();
            }
        }
    }
}
