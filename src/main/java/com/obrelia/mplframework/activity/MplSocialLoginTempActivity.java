/*
 * First step of a placeholder social login flow: reads a social media index from the
 * "TEMP_SOCIAL_MEDIA_FLOW" extra and shows the matching first-screen image. Tapping the image
 * passes the same index on to MplSocialLoginFinalScreenActivity and finishes this screen, so back
 * does not return here.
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

public class MplSocialLoginTempActivity extends MplCoreActivity implements View.OnClickListener {

    private ImageView mSocialLoginImageView;
    /**
     * Defaults to 0 when the extra is missing, and it is forwarded unchanged to the next screen.
     */
    private int socialMediaIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.social_login_temp_lyt);
        // The view lookup and intent read must both come before the image is chosen.
        initUI();
        getDataFromIntent();
        setImageViewBasedOnSocialMedia(socialMediaIndex);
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

    private void setImageViewBasedOnSocialMedia(int socialCode) {
        // Any index other than 0, 1 or 2 leaves the image as the layout defines it.
        switch (socialCode) {
            case 0://Facebook case
                mSocialLoginImageView.setImageResource(R.drawable.fb_login_first_screen);
                break;
            case 1: //Twitter
                mSocialLoginImageView.setImageResource(R.drawable.twitter_login_first_screen);
                break;
            case 2://LinkedIn case
                mSocialLoginImageView.setImageResource(R.drawable.linkedin_login_first_screen);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.social_media_imageView) {
            Intent intent = new Intent(this, MplSocialLoginFinalScreenActivity.class);
            // Forwarded as an int under the same key, which the final screen reads with getInt.
            intent.putExtra("TEMP_SOCIAL_MEDIA_FLOW", socialMediaIndex);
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
