package com.obrelia.mplframework.manager;

import android.content.Context;
import android.text.TextUtils;

import com.ab.android.appconfig.db.AppConfigDAO;
import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.PreferenceUtil;

/**
 * handle the upgrade of mpl framework, for example reset the what's new flag
 * and clear the cached profile list and config values when the version changes
 */
public class AppUpgradeManager {

    public static void handleAppUpgrade(Context context) {
        // Runs the reset whenever the stored version is the literal text "null", empty, or differs
        // from the bundled version string; equalsIgnoreCase on the stored value is called before
        // any empty check, so it assumes the getter never returns Java null.
        if (PreferenceUtil.instance().getStringParam("app_upgrade_version_code").equalsIgnoreCase("null") ||
                TextUtils.isEmpty(PreferenceUtil.instance().getStringParam("app_upgrade_version_code")) ||
                !$InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.app_version_number).equals(PreferenceUtil.instance().getStringParam("app_upgrade_version_code"))) {
            // The new version is stored first, so the reset happens only once per version change.
            PreferenceUtil.instance().saveStringParam("app_upgrade_version_code", $InternalALPlugin.getStringNoDefaultValue(context.getResources(), R.string.app_version_number));
            PreferenceUtil.instance().saveBooleanParam("whats_new", false);
            // Stored as the text "null", matching the sentinel the version check above treats as
            // unset.
            PreferenceUtil.instance().saveStringParam("PROFILE_LIST", "null");
            AppConfigDAO.getInstance().deleteAllConfigValues();
        }
    }
}
