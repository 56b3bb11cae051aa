/*
 * Steps through five images in one ImageView, moving to the next on each tap of that image, and
 * after the fifth image one more tap sets RESULT_OK and closes the screen. clickCount is the only
 * state: onCreate shows step 0, onClick increments it and redraws, and setSamsungPayImages maps it
 * to an image or to finishing. The base context and view inflation both pass through
 * $InternalALPlugin before reaching the superclass.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;

/**
 * Samsung Pay temp page
 */
public class MplSamsungPayTempActivity extends MplCoreActivity implements View.OnClickListener {

    /**
     * Current step: 0 to 4 pick one of the five images, 5 finishes the activity, and any larger
     * value matches no switch case and changes nothing.
     */
    private int clickCount = 0;
    private ImageView mSamsungPayImageView;

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The wrapped context, not the raw one, becomes the activity's base context, so every
        // later resource lookup goes through the plugin's wrapper.
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.samsung_pay_lyt);
        mSamsungPayImageView = findViewById(R.id.samsung_pay_img);
        mSamsungPayImageView.setOnClickListener(this);
        // A new instance starts at 0, so the first image is shown before any tap.
        setSamsungPayImages(clickCount);
    }

    /**
     * Example: four taps raise clickCount from 0 to 4 and show page5; the fifth tap makes it 5,
     * which sets RESULT_OK and finishes instead of changing the image.
     */
    private void setSamsungPayImages(int pageCount) {
        switch (pageCount) {
            case 0:
                mSamsungPayImageView.setImageResource(R.drawable.samsung_pay_page1);
                break;

            case 1:
                mSamsungPayImageView.setImageResource(R.drawable.samsung_pay_page2);
                break;

            case 2:
                mSamsungPayImageView.setImageResource(R.drawable.samsung_pay_page3);
                break;

            case 3:
                mSamsungPayImageView.setImageResource(R.drawable.samsung_pay_page4);
                break;

            case 4:
                mSamsungPayImageView.setImageResource(R.drawable.samsung_pay_page5);
                break;

            case 5:
                // The result is set before finish() so the caller receives RESULT_OK rather than
                // the default result.
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.samsung_pay_img) {
            clickCount = clickCount + 1;
            setSamsungPayImages(clickCount);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The step returns to 0 after the default back handling has run.
        clickCount = 0;
    }
}
