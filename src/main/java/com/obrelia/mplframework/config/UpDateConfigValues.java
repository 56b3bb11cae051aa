/*
 * Rebuilds the app's feature flags from the featureFlags section of ConfigManager and pushes them
 * into the application instance, preferences and AppFlagHolder. updateConfigResponse fills a fresh
 * FeatureFlags and hands it to FirstFuelApplication inside a new ResponseData. It then sets the
 * loyalty state, mirrors two flags into preferences, and refreshes the saved profile completion
 * list unless Utility.isProductTypeBene() is true. Finally it stores the pre-authorization values.
 */
package com.obrelia.mplframework.config;

import android.text.TextUtils;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.configurations.FeatureFlags;
import com.obrelia.mplframework.model.configurations.ResponseData;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.ConfigUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class UpDateConfigValues
{

    public static void updateConfigResponse()
    {
        // Each key is read from the featureFlags section and converted by Utility.returnBoolean.
        // Keys are used as written, and some differ from the setter names: siteAvailablePopup
        // feeds setSiteAvailablePopupEnabled, and reviewMode feeds setReviewModeEnabled.
        FeatureFlags featureFlags = new FeatureFlags();
        featureFlags.setApplePayEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "applePayEnabled")));
        featureFlags.setCardExpiryEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "cardExpiryEnabled")));
        featureFlags.setCreditCardEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "creditCardEnabled")));
        featureFlags.setDigitalCardEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "digitalCardEnabled")));
        featureFlags.setFacebookEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "facebookEnabled")));
        featureFlags.setFuelFinderEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags","fuelFinderEnabled")));
        featureFlags.setGcoEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags","gcoEnabled")));
        featureFlags.setLinkedInEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "linkedInEnabled")));
        featureFlags.setGoogleSignInEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "googleSignInEnabled")));
        featureFlags.setLoyaltyCardEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags","loyaltyCardEnabled")));
        featureFlags.setNectarverificationenabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "nectarVerificationEnabled")));
        featureFlags.setOfferMessageEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags","offerMessageEnabled")));
        featureFlags.setOffersearnredeemenabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "offersEarnRedeemEnabled")));
        featureFlags.setOffersEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "offersEnabled")));
        featureFlags.setPayPalEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "payPalEnabled")));
        featureFlags.setGooglePayEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "googlePayEnabled")));
        featureFlags.setUserProfileInfoEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "userProfileInfoEnabled")));
        featureFlags.setReferAFriendEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "referAFriendEnabled")));
        featureFlags.setSaveStationEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "saveStationEnabled")));
        featureFlags.setStationOffersEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "stationOffersEnabled")));
        featureFlags.setSurveyEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "surveyEnabled")));
        // The one numeric flag is read with ConfigManager.getInteger instead of the boolean
        // conversion.
        featureFlags.setTransactionHistoryPaginationValue(ConfigManager.getInteger("featureFlags", "transactionHistoryPaginationValue"));
        featureFlags.setTwitterEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "twitterEnabled")));
        featureFlags.setAppleSignInEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "appleSignInEnabled")));
        featureFlags.setLocalPaymentMethodEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "localPaymentMethodEnabled")));
        featureFlags.setBroadcastBannerLIDEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "broadcastBannerLIDEnabled")));
        featureFlags.setBroadcastBannerNLIDEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "broadcastBannerNLIDEnabled")));
        featureFlags.setSiteAvailablePopupEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "siteAvailablePopup")));
        featureFlags.setReviewModeEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "reviewMode")));
        featureFlags.setGiroPayEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "giroPayEnabled")));
        featureFlags.setPinScreenEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "pinScreenEnabled")));
        // The getmConfigurations() calls further down reach this ResponseData, so it must be
        // handed to the application before them.
        ResponseData data = new ResponseData();
        data.setFeatureFlags(featureFlags);
        FirstFuelApplication.getInstance().setmConfigurations(data);


        // Integer.parseInt throws NumberFormatException if the loyality_state resource text is not
        // a plain decimal integer. That would end the method here, skipping the preference,
        // profile list and pre-auth steps.
        FirstFuelApplication.getInstance().setLoyaltyState(Integer.parseInt($InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.loyality_state)));
        // The same offersEnabled and offerMessageEnabled values are also saved as preferences
        // under these keys.
        PreferenceUtil.instance().saveBooleanParam("offers_enabled", Utility.returnBoolean(ConfigManager.get("featureFlags", "offersEnabled")));
        PreferenceUtil.instance().saveBooleanParam("ON_SCREEN_MESSAGING_ENABLED", Utility.returnBoolean(ConfigManager.get("featureFlags", "offerMessageEnabled")));
        FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().setDigitalCardEnabled(Utility.returnBoolean(ConfigManager.get("featureFlags", "digitalCardEnabled")));

        // stored is the raw JSON text of the saved profile completion list, read once here.
        String stored = PreferenceUtil.instance().getStringParam("PROFILE_LIST");
        List<ProfileCompletionModel> profileCompletionModelList;
        if (!Utility.isProductTypeBene()) {
            // Taken only when the saved text is the literal string "null", which also makes the
            // second read non-empty. The fresh list then becomes the configuration's list, is
            // saved as JSON, and PROFILE_CONSUMER is set true.
            if ("null".equals(stored) && !TextUtils.isEmpty(PreferenceUtil.instance().getStringParam("PROFILE_LIST"))) {
                FirstFuelApplication.getInstance().getmConfigurations().setProfileCompletionConfigDetailsList(Utility.getProfileCompletion());
                PreferenceUtil.instance().saveStringParam("PROFILE_LIST", GsonUtil.toJson(Utility.getProfileCompletion()));
                PreferenceUtil.instance().saveBooleanParam("PROFILE_CONSUMER",true);
            } else {
                // Here stored must hold a JSON array of ProfileCompletionModel. Parsing it keeps
                // each entry's other fields while its display text is refreshed.
                profileCompletionModelList = (List<ProfileCompletionModel>) GsonUtil.fromJson(
                        stored, new TypeToken<ArrayList<ProfileCompletionModel>>() {}.getType());
                List<ProfileCompletionModel> profileCompletionModels = Utility.getProfileCompletion();
                //update name, message & category name in stored list from this list
                for (int i = 0; i < profileCompletionModelList.size() && i < profileCompletionModels.size(); i++) {
                    profileCompletionModelList.get(i).setMessage(profileCompletionModels.get(i).getMessage());
                    profileCompletionModelList.get(i).setName(profileCompletionModels.get(i).getName());
                    profileCompletionModelList.get(i).setCategoryName(profileCompletionModels.get(i).getCategoryName());
                }
                // The merged list goes back under the same key; in this branch it is not set on
                // the configuration object.
                PreferenceUtil.instance().saveStringParam("PROFILE_LIST", GsonUtil.toJson(profileCompletionModelList));
            }
        }
        // The pre-auth range is saved as ConfigUtils returns it. The framework section's
        // preAuthAmount is then passed to the application.
        PreferenceUtil.instance().saveStringParam("PRE_AUTH_ARRAY", ConfigUtils.getPreAuthrange());
        FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(ConfigManager.get("framework","preAuthAmount"));

        // Only ever sets true. When gcoEnabled is false, this method leaves the holder's flag as
        // it was.
        if (Utility.returnBoolean(ConfigManager.get("featureFlags", "gcoEnabled"))) {
            AppFlagHolder.getInstance().setIsGcoEnabled(true);
        }

    }
}
