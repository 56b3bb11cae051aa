package com.obrelia.mplframework.activity;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.PreferenceUtil;

/**
 * Facebook login in a web view, opened by the share screens (request code 128) when the share
 * dialog asked for a login. The login dialog redirects to fbconnect://success with an access
 * token in the fragment; then the user counts as logged in to Facebook ("IS_FACEBOOK_LOGGED_IN")
 * and the screen ends with RESULT_OK, after which the caller opens the share dialog again.
 */
public class MplFBWebViewActivity extends MplFacebookShareWebViewActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected String getPageUrl() {
        // Uses the same redirect URI that onPageRequested watches for. response_type=token puts
        // the token in the fragment, not in the query.
        return "https://www.facebook.com/dialog/oauth?client_id="
                + $InternalALPlugin.getStringNoDefaultValue(this, R.string.fb_client_id)
                + "&redirect_uri=" + FACEBOOK_REDIRECT_URI + "&response_type=token&display=popup";
    }

    @Override
    protected boolean onPageRequested(Uri uri) {
        String url = uri.toString();
        // Every other page loads normally, including login pages. The parent's "/login" rule does
        // not apply here.
        if (!url.startsWith(FACEBOOK_REDIRECT_URI)) {
            return false;
        }
        String fragment = uri.getEncodedFragment();
        // Written on every redirect, so a redirect without a token clears an earlier login flag.
        boolean loggedIn = fragment != null && fragment.contains("access_token=");
        PreferenceUtil.instance().saveBooleanParam("IS_FACEBOOK_LOGGED_IN", loggedIn);
        finishWithResult(loggedIn ? RESULT_OK : RESULT_CANCELED, null);
        return true;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
