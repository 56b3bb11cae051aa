/*
 * Shows a loyalty-card confirmation screen that offers two external web links, a path into card
 * verification, and a cancel action that records the step as skipped. onCreate inflates the
 * layout, then initView binds the views and registers this activity as the click listener for all
 * four, then setHeaderUI fills the header. onClick branches on the clicked view's id, and only the
 * verify branch finishes this screen.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;
import com.obrelia.mplframework.utils.ApiUtility;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

public class NectarConfirmationActivity extends MplCoreActivity implements View.OnClickListener {

    private ImageButton mHeaderBackBtn;
    private TextView mHeaderText;

    private void initView() {

        MplTextView learnMoreView = findViewById(R.id.learn_more);
        MplButton verifyNowView = findViewById(R.id.verify_now_btn);
        MplTextView signupTextView = findViewById(R.id.signup_textview);
        mHeaderBackBtn = findViewById(R.id.header_back_btn);
        // The header back button shows the cancel drawable instead of a back arrow.
        mHeaderBackBtn.setImageResource(R.drawable.cancel_btn);
        mHeaderText = findViewById(R.id.header_text);

        learnMoreView.setOnClickListener(this);
        verifyNowView.setOnClickListener(this);
        signupTextView.setOnClickListener(this);
        mHeaderBackBtn.setOnClickListener(this);

    }

    private void setHeaderUI() {
        // The title passes through Utility.updateHeaderTextWithEllip before it is shown.
        mHeaderText.setText(Utility.updateHeaderTextWithEllip($InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.nectar_title_txt)));
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderBackBtn.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nectar_confirmation);
        // initView must run after setContentView so findViewById finds the views, and before
        // setHeaderUI, which reads the fields it assigns.
        initView();
        setHeaderUI();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.learn_more) {
            Intent launchNxtScreenIntent = new Intent(Intent.ACTION_VIEW);
            // The URI is set only when this product-type check passes; otherwise the intent
            // carries no data.
            if (Utility.isProductTypeUk())
            launchNxtScreenIntent.setData(Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_esso_loyality_program_link)));
            // resolveActivity returning null means no installed app can take the intent, so the
            // click is silently ignored instead of startActivity throwing.
            if (launchNxtScreenIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(launchNxtScreenIntent);
            }
        } else if (view.getId() == R.id.verify_now_btn) {
            Intent nectarVerfyIntent = new Intent(this, MplNectarCardActivity.class);
            // The four flags and the source screen are copied from the incoming intent, with false
            // and null as defaults when absent.
            nectarVerfyIntent.putExtra("FROM_OFFERS_SCREEN", getIntent().getBooleanExtra("FROM_OFFERS_SCREEN", false));
            nectarVerfyIntent.putExtra("fuel_payment_summery", getIntent().getBooleanExtra("fuel_payment_summery", false));
            nectarVerfyIntent.putExtra("source_screen", getIntent().getStringExtra("source_screen"));
            nectarVerfyIntent.putExtra("FROM_PROFILE_SCREEN", getIntent().getBooleanExtra("FROM_PROFILE_SCREEN", false));
            // First_card is added only while the LOYALTY_ADDED preference is false.
            if (!PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
                nectarVerfyIntent.putExtra("First_card", true);
            }
            // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to
            // MplNectarCardActivity, so it can reply to whoever opened this screen after finish()
            // removes it.
            nectarVerfyIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(nectarVerfyIntent);
            finish();
        } else if (view.getId() == R.id.signup_textview) {
            Intent launchNxtScreenIntent = new Intent(Intent.ACTION_VIEW);
            if (Utility.getNectarStatus())
            launchNxtScreenIntent.setData(Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.nectar_com_website)));
            if (launchNxtScreenIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(launchNxtScreenIntent);
            }
        } else if(view.getId() == R.id.header_back_btn) {
            // Cancel marks the addnectarcard step complete locally and sends a
            // ProfileCompletionRequest with status skipped, then leaves through the normal back
            // handling.
            Utility.makeProfileCompletionDone("addnectarcard");
            ApiUtility.updateProfileTask(this, new ProfileCompletionRequest("Loyalty onBoarding", "addnectarcard", "skipped"));
            onBackPressed();
        }
    }

}
