/*
 * Builds Intents for the fuelling and payment screens by forwarding arguments to each activity's
 * static getIntent. getPumpSelectionIntent also parses a scanned QR code into station and pump
 * ids, marks QR mode in app state and preferences, and posts a PblSiteEvent. getPreAuthIntent
 * chooses the next screen from the location-permission and geolocation flags, the station's
 * mobile-pay support and whether the flow started outdoors.
 */
package com.obrelia.mplframework.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.activity.MplConfirmPaymentActivity;
import com.obrelia.mplframework.activity.MplLocationActivity;
import com.obrelia.mplframework.activity.MplLocationIdentifyActivity;
import com.obrelia.mplframework.activity.MplMaximumFuellingAmountActivity;
import com.obrelia.mplframework.activity.MplOutdoorPaymentActivity;
import com.obrelia.mplframework.activity.MplPayPalSuccessfullyActivity;
import com.obrelia.mplframework.activity.MplPumpSelectionActivity;
import com.obrelia.mplframework.activity.MplQRCodeScanActivity;
import com.obrelia.mplframework.events.PblSiteEvent;
import com.obrelia.mplframework.fuelfinder.model.StationList;

import org.greenrobot.eventbus.EventBus;

public class IntentUtility {

    /**
     * These wrappers only pass arguments through. Their order must match each activity's getIntent
     * exactly: several neighbouring parameters share a type, so a swapped boolean or String would
     * still compile.
     */
    public static Intent getMaximumFuellingScreenIntent(Context context, String pumpId, String siteId, boolean isPreAuth, boolean isPartial, boolean isLimitedProductExist, String sCurrencySymbol, String selectedFuelAmount, boolean isautoApprove, String orderId) {
        return MplMaximumFuellingAmountActivity.getIntent(context, pumpId, siteId, isPreAuth, isPartial, isLimitedProductExist, sCurrencySymbol, selectedFuelAmount, isautoApprove, orderId);
    }

    public static Intent getConfirmPaymentScreenIntent(Context context, String pumpId, String siteId, boolean isPreAuth, boolean isPartial, String outdoorPayment, String uuID) {
        return MplConfirmPaymentActivity.getIntent(context, pumpId, siteId, isPreAuth, isPartial, outdoorPayment, uuID);
    }

    public static Intent getPaypalScreenIntent(Context context, boolean isPartial, boolean isLoggedInOut, boolean isLimitedProductExist, boolean isautoApprove, boolean isPayatPump, String siteId, String uuID) {
        return MplPayPalSuccessfullyActivity.getIntent(context, isPartial, isLoggedInOut, isLimitedProductExist, isautoApprove, isPayatPump, siteId, uuID);
    }

    public static Intent getPumpSelectionScreenIntent(Context context, String pumpId, String siteId, boolean isPreAuth, boolean isPartial, String outdoorPayment, String uuID, boolean isPreAuthPreSelect, String fuelPrice, boolean isLimitedProductExist) {
        return MplPumpSelectionActivity.getIntent(context, pumpId, siteId, isPreAuth, isPartial, outdoorPayment, uuID, isPreAuthPreSelect, fuelPrice, isLimitedProductExist);
    }

    /**
     * Germany and Bene builds take the text between the first '=' and the next ',' as the station
     * id; a code without '=', or with nothing after it, names no station. Other builds need both
     * '=' and ',', e.g. "x=123,4" gives station "123" and pump "4"; otherwise both ids stay null.
     */
    public static Intent getPumpSelectionIntent(Context context, String qrCode) {
        String pumpId = null;
        String stationId = null;
        int pumpIdindex = 0;
        if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
            // split("=") drops trailing empty parts, so "x=" gives one element and stationId stays
            // null. The -1 limit below keeps empty parts, so "x=,5" gives an empty stationId.
            String sArray[] = qrCode.split("=");
            if (sArray.length > 1) {
                String sArray1[] = sArray[1].split(",", -1);
                stationId = sArray1[0];
            }
        } else {
            // When there is no '=', indexOf returns -1 and startIndex becomes 0, which fails the
            // check below. The pump id starts after the last comma, so "x=1,2,3" gives station "1"
            // and pump "3".
            int startIndex = qrCode.indexOf("=") + 1;
            int stationIdIndex = 0;
            if (qrCode.contains(",")) {
                stationIdIndex = qrCode.indexOf(",");
                pumpIdindex = qrCode.lastIndexOf(",");
                pumpIdindex = pumpIdindex + 1;
            }

            // At least one character must sit between '=' and the first ','. For "x=,4",
            // startIndex is 2 and the comma index is 2, so both ids stay null.
            if (startIndex > 0 && startIndex < stationIdIndex) {
                stationId = qrCode.substring(startIndex, stationIdIndex);
                pumpId = qrCode.substring(pumpIdindex);
            }
        }
        // QR mode is set on the payment attributes only when they exist. The preference flag below
        // is saved even when parsing found no station.
        if (FirstFuelApplication.getInstance().getPaymentAwsAttributes() != null) {
            FirstFuelApplication.getInstance().getPaymentAwsAttributes().setQrCodeModeFuel(true);
        }
        PreferenceUtil.instance().saveBooleanParam("IS_FROM_QR_CODE_SCREEN", true);
        // The site event is posted only for a non-empty station id, but the Intent is returned
        // either way, possibly with null or empty ids.
        if (stationId != null && !TextUtils.isEmpty(stationId)) {
            EventBus.getDefault().post(new PblSiteEvent(stationId));
        }

        // Pump selection always opens with isPreAuth true and isPartial false; the remaining
        // arguments are empty or false.
        return MplPumpSelectionActivity.getIntent(context, pumpId, stationId, true, false, "", "", false, "", false);
    }

    /**
     * Branches are tested in order. Without the location-permission flag, pay-inside builds go
     * straight to pump selection and other builds go to the location screen. Next, an empty scan
     * for a station without mobile pay, outside the outdoor flow, opens the QR scanner.
     */
    public static Intent getPreAuthIntent(Context context, String scannedQr, StationList stationList, boolean fromOutDoor, String siteId, boolean previousdialog) {
        Intent intent = null;
        if (!PreferenceUtil.instance().getBooleanParam("IS_LOCATION_PERMISSION_SELECTED")) {
            if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
                intent = MplPumpSelectionActivity.getIntent(context, "", "", false, false, "", "", false, "", false);
            } else {
                intent = MplLocationActivity.getIntent(context, previousdialog);
            }
        } else if (TextUtils.isEmpty(scannedQr) && stationList != null && !stationList.getHasMobilePay() && !fromOutDoor) {
            intent = MplQRCodeScanActivity.getIntent(context, true);
        } else if (PreferenceUtil.instance().getBooleanParam("IS_GEO_LOCATION_SET")) {
            // Once geolocation is set, only a non-mobile-pay station in the outdoor flow goes to
            // outdoor payment. Any other case, including a null stationList, goes to location
            // identification.
            if (stationList != null && !stationList.getHasMobilePay() && fromOutDoor) {
                intent = MplOutdoorPaymentActivity.getIntent(context, siteId);
            } else {
                intent = MplLocationIdentifyActivity.getIntent(context, stationList, scannedQr);
            }
        } else {
            // Reached when location permission was selected but geolocation is not set; the saved
            // IS_QR_CODE_SET flag is passed to the scanner.
            intent = MplQRCodeScanActivity.getIntent(context, PreferenceUtil.instance().getBooleanParam("IS_QR_CODE_SET"));
        }
        return intent;
    }


}
