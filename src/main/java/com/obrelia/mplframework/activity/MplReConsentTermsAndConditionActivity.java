package com.obrelia.mplframework.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.network.manager.preference.PreferenceNetworkManager;

/**
 * Asks for consent again when the terms version (Sydalio "tnc_version_key") is newer than the
 * one the user accepted (login and NLID pass "IS_TNC_VERSION_UPDATED"). Accepting sends the
 * acceptance of type TNC with the current version; the rest works as on the first acceptance.
 */
public class MplReConsentTermsAndConditionActivity extends MplTermsAndConditionActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected int getLayoutId() {
        // The inherited initUI uses these views without null checks, so this layout needs the same
        // ids as the parent's; only news_letter_layout may be absent.
        return R.layout.activity_mpl_reconsent_terms_and_condition;
    }

    @Override
    protected void sendConsent(String userId, String authToken) {
        // Only the request changes; the checks, progress dialog and result handling stay the
        // parent's.
        PreferenceNetworkManager.invokeTncLegalConsent(this, userId, authToken, authToken, this);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
