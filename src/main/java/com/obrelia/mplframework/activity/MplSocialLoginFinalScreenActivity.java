/*
 * Second step of a placeholder social login flow: reads a social media index from the
 * "TEMP_SOCIAL_MEDIA_FLOW" extra and shows the matching second-screen image. Tapping the image
 * opens MplTermsAndConditionActivity with the same key set to the boolean true and finishes this
 * screen.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;

/**
 * This activity is used for showing what data are we fetching for social login.
 */

public class MplSocialLoginFinalScreenActivity extends MplCoreActivity implements View.OnClickListener {

    private ImageView mSocialLoginImageView;
    /**
     * Stays 0 when the extra is missing, so the first case image is shown by default.
     */
    private int socialMediaIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_login_temp_lyt);
        // initUI must run before the image is set because it looks up the image view, and the
        // intent must be read first so the index is known.
        initUI();
        getDataFromIntent();
        setImageViewBasedOnSocialMedia();
    }

    private void initUI() {
        mSocialLoginImageView = findViewById(R.id.social_media_imageView);
        mSocialLoginImageView.setOnClickListener(this);
    }

    private void getDataFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("TEMP_SOCIAL_MEDIA_FLOW")) {
            socialMediaIndex = bundle.getInt("TEMP_SOCIAL_MEDIA_FLOW");
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    private void setImageViewBasedOnSocialMedia() {
        // Any index other than 0, 1 or 2 leaves the image view with whatever the layout defines.
        switch (socialMediaIndex) {
            case 0://Facebook case
                mSocialLoginImageView.setImageResource(R.drawable.fb_login_second_screen);
                break;
            case 1: //Twitter
                mSocialLoginImageView.setImageResource(R.drawable.twitter_login_second_screen);
                break;
            case 2://LinkedIn case
                mSocialLoginImageView.setImageResource(R.drawable.linkedin_login_second_screen);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.social_media_imageView) {
            Intent intent = new Intent(this, MplTermsAndConditionActivity.class);
            // The same key now carries a boolean instead of the int index read on arrival.
            intent.putExtra("TEMP_SOCIAL_MEDIA_FLOW", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
