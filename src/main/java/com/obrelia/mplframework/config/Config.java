/*
 * Static lookups deciding which features, payment methods and sign-in options are on, plus time
 * limits. Most flags read two sources held by the FirstFuelApplication singleton. Loaded
 * configurations with feature flags win when present. Otherwise the SDK config is used, and false
 * is returned if that is missing too. Some methods read only one source, the card-brand checks
 * read a list from ConfigUtils, and two return a fixed true. Timers read PetroWebSocketDataHolder,
 * falling back to built-in constants.
 */
package com.obrelia.mplframework.config;

import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.activity.MplTutorialActivity;
import com.obrelia.mplframework.enums.PaymentType;
import com.obrelia.mplframework.utils.ConfigUtils;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;

public class Config {

    /**
     * Configuration to list the custom page to and from the sdk.
     */
    public static final int ACTIVITY_TUTORIAL = 1;

    /**
     * MPL TimeOuts
     */

    public static long getAuthorizationTimer() {
        // The holder value is used only when feature flags are loaded and the value is nonzero.
        // Zero counts as unset, so getNowFuelTimeOut() == 0 falls through to the default.
        if (isConfigNotNull() && PetroWebSocketDataHolder.instance().getNowFuelTimeOut() != 0) {
            return PetroWebSocketDataHolder.instance().getNowFuelTimeOut();
        } else {
            // Fallback 5 * 60 * 1000 = 300000, the same default getFuelingTimer uses.
            return 5 * 60 * 1000;
        }
    }

    public static long getFuelingTimer() {
        // Same selection as getAuthorizationTimer, but it reads getPollingTimeOut.
        if (isConfigNotNull() && PetroWebSocketDataHolder.instance().getPollingTimeOut() != 0) {
            return PetroWebSocketDataHolder.instance().getPollingTimeOut();
        } else {
            return 5 * 60 * 1000;
        }
    }

    public static long getPollingTimer() {
        if (isConfigNotNull() && PetroWebSocketDataHolder.instance().getPollingTrigger() != 0) {
            return PetroWebSocketDataHolder.instance().getPollingTrigger();
        } else {
            // Fallback 30 * 1000 = 30000, a tenth of the 300000 timeout defaults.
            return 30 * 1000;
        }
    }

    /**
     * To figure out which payment methods are supported
     *
     * @return boolean
     */

    public static boolean isCreditCardSupported() {
        // Loaded feature flags win outright: when present, their value is returned even if false,
        // and the SDK config is not consulted.
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isCreditCardEnabled();
        } else {
            // Null-checks the SDK config first, so a missing config yields false instead of a
            // NullPointerException.
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication
                    .getInstance().getSdkConfig().isCreditCardEnabled();
        }
    }

    public static boolean isLocalPaymentMethodSupported() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isLocalPaymentMethodEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication
                    .getInstance().getSdkConfig().isLocalPaymentMethodEnabled();
        }
    }

    public static boolean isGiroPaySupported() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isGiroPayEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance()
                    .getSdkConfig().isGiroPayEnabled();
        }
    }

    public static boolean isPaypalSupported() {
        // The feature-flag getter is spelled isPayPalEnabled, while the SDK getter is
        // isPaypalEnabled.
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isPayPalEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance()
                    .getSdkConfig().isPaypalEnabled();
        }
    }

    public static boolean isGooglePaySupported() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isGooglePayEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance()
                    .getSdkConfig().isGooglePayEnabled();
        }
    }

    public static boolean isClubCardSupported() {
        // Reads only the SDK config, so loaded feature flags have no effect on club card support.
        return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance()
                .getSdkConfig().isClubCardEnabled();
    }

    public static boolean isMastercardCardSupported() {
        // Tests the configured card list for the enum constant's name string. For example,
        // PaymentType.MASTERCARD.name() is "MASTERCARD", so only an entry equal to that string
        // matches.
        return ConfigUtils.getCardListFromCofig().contains(PaymentType.MASTERCARD.name());

    }

    public static boolean isVisaCardSupported() {
        return ConfigUtils.getCardListFromCofig().contains(PaymentType.VISA.name());

    }

    /**
     * Fixed true; no configuration source can switch the bottom tab bar off.
     */
    public static boolean isBottomTabBarViewEnbaled() {
        return true;
    }

    public static boolean isDiscoverCardSupported() {
        return ConfigUtils.getCardListFromCofig().contains(PaymentType.DISCOVER.name());

    }

    public static boolean isAMEXCardSupported() {
        return ConfigUtils.getCardListFromCofig().contains(PaymentType.AMEX.name());

    }

    public static boolean supportsUnicodeChars() {
        // Reads only the SDK config; false when it is absent.
        return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance()
                .getSdkConfig().isSupportsUnicodeChars();
    }


    /**
     * To enable Tell-A-Friend/ Refer-A-Friend screen
     */
    public static boolean referAFriendSupported() {
        if (isConfigNotNull()) {
            // True if either the tell-a-friend or the refer-a-friend flag is set. The SDK fallback
            // has a single module flag covering both.
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isTellAFriendEnabled() || FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isReferAFriendEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isEnableReferAppModule();
        }

    }

    /**
     * To enable fuel finder screen
     */
    public static boolean isFuelFinderEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isFuelFinderEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isFuelFinderEnabled();
        }

    }

    /**
     * To enable offers screen
     */
    public static boolean isOffersEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isOffersEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isOffersEnabled();
        }
    }


    /**
     * Gate for every feature-flag read. The configurations and its feature flags must both be
     * non-null before getFeatureFlags().isX() is dereferenced. A configuration loaded without
     * flags counts as absent and sends callers to the SDK fallback.
     */
    public static boolean isConfigNotNull() {
        return FirstFuelApplication.getInstance().getmConfigurations() != null
                && FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags() != null;
    }

    //Social LogIn
    public static boolean isFacebookEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isFacebookEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isFacebookEnabled();
        }
    }

    public static boolean isGoogleSignInEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isGoogleSignInEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isGoogleSignInEnabled();
        }

    }

    public static boolean isAppleSignInEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isAppleSignInEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isAppleSignInEnabled();
        }
    }

    public static boolean isTwitterEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isTwitterEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isTwitterEnabled();
        }
    }

    public static boolean isLinkedInEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isLinkedInEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isLinkedInEnabled();
        }
    }


    public static boolean fuelFinderMapHasClustering() {
        // Fixed true, independent of any configuration.
        return true;
    }

    public static boolean isSurveyEnabled() {
        if (isConfigNotNull()) {
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isSurveyEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isSurveyEnabled();
        }
    }

    public static boolean isCustomizedActivity(Class<MplTutorialActivity> inlinePrepareActivityClass) {
        // True only when the SDK config exists, the class's simple name equals
        // MplTutorialActivity's ignoring case, and the customized-activity list contains
        // ACTIVITY_TUTORIAL (1). A null list gives false.
        return FirstFuelApplication.getInstance().getSdkConfig() != null && (
                inlinePrepareActivityClass.getSimpleName().equalsIgnoreCase(MplTutorialActivity.class.getSimpleName())
                        && FirstFuelApplication.getInstance().getSdkConfig().getCustomizedActivityList() != null
                        && FirstFuelApplication.getInstance().getSdkConfig().getCustomizedActivityList().contains(
                        ACTIVITY_TUTORIAL));
    }

    public static boolean isReviewModeEnabled() {
        // No SDK fallback: review mode is off whenever feature flags are not loaded.
        return (isConfigNotNull() && FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isReviewModeEnabled());

    }

    public static boolean isSecurePinRequired() {
        if (isConfigNotNull()) {
            // The feature flag consulted is isPinScreenEnabled; the SDK fallback uses
            // isSecurePinRequired.
            return FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isPinScreenEnabled();
        } else {
            return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isSecurePinRequired();
        }
    }

    public static boolean isButtonAnimationRequired() {
        // Reads only the SDK config; feature flags play no part.
        return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isButtonAnimationRequired();
    }

    public static boolean isSiteAvailablePopupEnabled() {
        // Like isReviewModeEnabled, this is false whenever feature flags are not loaded.
        return (isConfigNotNull() && FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isSiteAvailablePopupEnabled());
    }

    /**
     * To enable loyality fuel screen
     */
    public static boolean isLoyalityFuel() {
        // Reads only the SDK config; false when it is absent.
        return FirstFuelApplication.getInstance().getSdkConfig() != null && FirstFuelApplication.getInstance().getSdkConfig().isLoyalityFuel();
    }

    public static boolean isCardExpiryEnabled() {
        // Repeats the isConfigNotNull checks inline, so missing configurations or flags give
        // false.
        return FirstFuelApplication.getInstance().getmConfigurations() != null && FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags() != null && FirstFuelApplication.getInstance().getmConfigurations().getFeatureFlags().isCardExpiryEnabled();
    }
}
