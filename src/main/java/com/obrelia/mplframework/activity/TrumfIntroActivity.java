/*
 * Shows a loyalty-card intro screen with a header skip action, a slide-up info panel, a
 * become-member web link and an add-card button. The add-card button starts TrumpLoginActivity for
 * a result under ADD_TRUMF_REQ; a RESULT_OK for that code shows a success alert whose button runs
 * performSkip. performSkip opens MplBaseActivity and clears this task, and it is the exit path,
 * since back only collapses the panel. initUI must run before any click arrives, because onClick
 * reads the fields it assigns.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.utils.Utility;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class TrumfIntroActivity extends MplCoreActivity implements View.OnClickListener {

    private ImageView infoIcon;
    private TextView becomeMemberTextView;
    private Button addTrumfButton;
    private SlidingUpPanelLayout mSliderLayout;
    private TextView mHeaderSkipBtn;
    private ImageView mCloseBtn;
    /**
     * Request code 126 links the startActivityForResult call in onClick to the check in
     * onActivityResult.
     */
    protected static final int ADD_TRUMF_REQ = 126;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trumf_intro);
        initUI();
    }

    private void initUI() {

        // The status bar is darkened only for the Norway and Germany product types.
        if(Utility.isProductTypeNorway() || Utility.isProductTypeGermany())
            Utility.darkenStatusBar(this, R.color.notification_status_bar);

        TextView headerText = this.findViewById(R.id.header_text);
        headerText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.trumf_info_save_trumf_bonus_txt));
        mHeaderSkipBtn = this.findViewById(R.id.header_right_txt);
        mHeaderSkipBtn.setVisibility(View.VISIBLE);
        mHeaderSkipBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.paypal_header_skip_text));
        mHeaderSkipBtn.setOnClickListener(this);
        infoIcon = findViewById(R.id.info_icon);
        infoIcon.setOnClickListener(this);
        becomeMemberTextView = findViewById(R.id.trumf_become_member_text);
        becomeMemberTextView.setOnClickListener(this);
        addTrumfButton = findViewById(R.id.add_trumf_button);
        addTrumfButton.setOnClickListener(this);
        mSliderLayout = findViewById(R.id.sliding_layout);
        mCloseBtn = findViewById(R.id.trumf_info_close_btn);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK must match; a cancelled login or any other request code is
        // ignored.
        if(resultCode==RESULT_OK && requestCode==ADD_TRUMF_REQ) {
            handleTrumfAddCardSuccess();
        }
    }

    private void handleTrumfAddCardSuccess() {
        // The alert's button callback runs performSkip inside a try, so any exception while
        // leaving is logged rather than crashing the dialog callback.
        Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(TrumfIntroActivity.this,R.string.trumf_add_card_success_message),
                "", (dialog, which) -> {
                    try {
                        performSkip();
                    } catch (Exception ex) {
                        AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
                    }
                }, 1);
    }

    // Back only collapses an open info panel; it does not leave this screen.
    @Override
    public void onBackPressed() {
        // When the panel is collapsed or hidden, or the layout is null, the press does nothing at
        // all because super.onBackPressed is never called.
        if (mSliderLayout != null && (mSliderLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mSliderLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mSliderLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are read from the fields, so those views must have been assigned by initUI.
        if (v.getId() == mHeaderSkipBtn.getId()) {
            performSkip();
        } else if(v.getId() == infoIcon.getId()) {
            showTrumfInfoSlider();
        } else if(v.getId() == becomeMemberTextView.getId()) {
            openBecomeMemberUrl();
        } else if(v.getId() == addTrumfButton.getId()) {
            Intent intent = new Intent(this, TrumpLoginActivity.class);
            // src_reg is set to true for TrumpLoginActivity, and the fade transition replaces the
            // default animation.
            intent.putExtra("src_reg", true);
            startActivityForResult(intent, ADD_TRUMF_REQ);
            overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
        } else if(v.getId() == mCloseBtn.getId()) {
            mSliderLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    private void openBecomeMemberUrl() {
        // No resolveActivity check is made; any exception from parsing or starting the link, such
        // as no app to handle it, is logged.
        try {
            String url = $InternalALPlugin.getStringNoDefaultValue(this, R.string.trumf_become_member_link);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception ex) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }
    }

    private void showTrumfInfoSlider() {
        mSliderLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    public void performSkip() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, so the user cannot go back into this intro flow after skipping.
        startActivity(new Intent(this, MplBaseActivity.class));
        finishAffinity();
        overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }
}
