/*
 * Hosts the fuel finder screen. onCreate places an MplFuelFinderFragment into content_frame and
 * gives it this activity's intent extras as arguments; since this class sets no layout of its own,
 * the container is looked up after super.onCreate. Header buttons are wired again on every
 * onResume. Back navigation goes to MplProfileCompletionActivity or MplBaseActivity, depending on
 * AppFlagHolder's from-screen value, then resets two shared flags.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.fuelfinder.view.fragments.MplFuelFinderFragment;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.Utility;

public class MplFuelFinderActivity extends MplBaseActivity {

    private ImageView mFilterButton;
    /**
     * Request code passed to startActivityForResult when the filter screen is opened from onClick.
     */
    public static final int FILTER_SELECTION_CALLED = 5454;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup contentFrame;
        contentFrame = findViewById(R.id.content_frame);
        Bundle bundle = getIntent().getExtras();
        MplFuelFinderFragment fragment = new MplFuelFinderFragment();
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Using replace rather than add removes any fragment already in the container, so only one
        // finder fragment is shown.
        fragmentTransaction.replace(contentFrame.getId(), fragment, "a");
        fragmentTransaction.commit();
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the header buttons are reconfigured each time the screen
        // returns to the foreground.
        initUI();
    }

    @Override
    public void onBackPressed() {
        // A from-screen value of "PROFILE" (ignoring case) returns to profile completion; any
        // other value returns to MplBaseActivity.
        if (AppFlagHolder.getInstance().getFromScreenValue().equalsIgnoreCase("PROFILE")) {
            startActivity(new Intent(this, MplProfileCompletionActivity.class));
            this.finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            startActivity(new Intent(this, MplBaseActivity.class));
            this.finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        // Runs after either navigation branch, so both shared flags are reset however the screen
        // is left.
        AppFlagHolder.getInstance().setOutsideUkPopUpShownInFFActivity(false);
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header_back_btn) {
            // The header back button reuses onBackPressed, so both routes share the same
            // navigation and flag resets.
            onBackPressed();
        } else if (v.getId() == R.id.header_filter) {
            Utility.applyBtnAnimation(this, mFilterButton);
            startActivityForResult(new Intent(MplFuelFinderActivity.this,MplServicesFacilitiesFilterActivity.class),FILTER_SELECTION_CALLED);
            overridePendingTransition(R.anim.pull_up, R.anim.tutorial_push_up_unvisible);
        }
    }

    /**
     * Initialize widgets in the layout.
     */
    private void initUI() {
        ImageButton hederBackBtn = findViewById(R.id.header_back_btn);
        hederBackBtn.setImageResource(R.drawable.ic_back);
        // The back button is shown and made clickable only for non-UK product types; otherwise it
        // keeps the visibility set by the layout.
        if (!Utility.isProductTypeUk()) {
            hederBackBtn.setVisibility(View.VISIBLE);
            hederBackBtn.setOnClickListener(this);
        }
        mFilterButton = findViewById(R.id.header_filter);
        ImageButton mMapListbtn = findViewById(R.id.header_right_btn);
        mMapListbtn.setOnClickListener(this);
        mFilterButton.setContentDescription($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.fuel_finder_filter_btn_txt));
        mFilterButton.setOnClickListener(this);
    }

}
