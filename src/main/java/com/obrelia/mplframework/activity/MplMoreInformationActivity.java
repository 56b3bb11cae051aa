/*
 * Shows the card-consent more-information text on a scrollable page with a back button in the
 * header. onCreate builds the text view in code and places it in the layout's NestedScrollView.
 * onClick closes the page with a slide-back animation when the header back button is tapped.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;

/**
 * The "more info" page of the card consent (the link in the consent text of the card screens):
 * why and how the card is stored. The header back button closes it.
 */
public class MplMoreInformationActivity extends MplCoreActivity implements View.OnClickListener {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_info_lyt);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.card_consent_info_text);
        View backBtn = findViewById(R.id.header_back_btn);
        // The shared header's back button is made visible here and routed to onClick, which checks
        // its id.
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        NestedScrollView scrollView = findViewById(R.id.mScrollView);
        TextView infoText = new MplTextView(this);
        // The margin_16 dimension is converted to whole pixels for this screen's density and used
        // as padding on all four sides.
        int padding = getResources().getDimensionPixelSize(R.dimen.margin_16);
        infoText.setPadding(padding, padding, padding, padding);
        $InternalALPlugin.setText(infoText, R.string.card_consent_more_info_txt);
        // A NestedScrollView accepts only one direct child, so this relies on the layout leaving
        // the scroll view empty. The text fills the width and grows with its content, which lets
        // it scroll.
        scrollView.addView(infoText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_back_btn) {
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
