package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Email verified Screen
 */
public class MplEmailVerifiedScreen extends MplCoreActivity implements View.OnClickListener {
    Activity mActivity;
    Button btnOpenInbox;

    /** The auth token stored when this screen was created; another one means the user signed in since. */
    private String mAuthToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the verification layouts; initView rewrites the texts for the verified state.
        setContentView(Utility.isProductTypeBene()?R.layout.activity_bene_email_verification_screen:R.layout.activity_mpl_email_verification_screen);
        mActivity = this;
        mAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        initView();
    }

    /**
     * initView method have responsibility to init the all views
     */
    private void initView() {

        MplTextView txtSubtitle = findViewById(R.id.confirm_email_title);
        txtSubtitle.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.txt_email_verified_successfully));

        MplTextView txtHeader = findViewById(R.id.header_text);
        txtHeader.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.confirm_email_header_title_txt));
        // Looked up only so the Bene branch can hide it; no click listener is attached on this
        // screen.
        MplTextView txtResendEmail = findViewById(R.id.confirm_email_subtitle2);
        btnOpenInbox = findViewById(R.id.confirm_email_btn_inbox);


        MplTextView textViewRight = findViewById(R.id.header_right_txt);
        // Hidden for every product, so there is no skip option once the email is verified.
        textViewRight.setVisibility(View.GONE);

        if(Utility.isProductTypeBene()){
            MplButton btnSignIn = findViewById(R.id.tv_login_btn);
            btnSignIn.setOnClickListener(this);

            // The variable is reused for the subtitle view; the title text set above stays in
            // place.
            txtSubtitle = findViewById(R.id.confirm_email_subtitle);
            txtSubtitle.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.txt_email_verified_subtitle));
            btnOpenInbox.setVisibility(View.GONE);
            txtResendEmail.setVisibility(View.GONE);
        }
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));

    }

    @Override
    public View onCreateView(final String name, final Context context,
                             final AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
    @Override
    public void onBackPressed() {
        // Back is ignored for Bene, whose only way forward is the sign-in button; the other
        // products have no button here, so back closes the screen.
        if (!Utility.isProductTypeBene()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_login_btn) {
            Intent intent = new Intent(this, MplLoginActivity.class);
            // Unlike the verification screen, no "source_screen" extra is passed to the login
            // screen.
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For Bene, the stored credentials are cleared when the screen is destroyed, so the user
        // must sign in again; not once the user has signed in since.
        if (Utility.isProductTypeBene() && PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN").equals(mAuthToken)) {
            PreferenceUtil.instance().saveStringParam("USER_ID", null);
            PreferenceUtil.instance().saveStringParam("LOGGED_IN_USER_AUTH_TOKEN", null);
        }
    }
}
