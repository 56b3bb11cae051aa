/*
 * Shows the user's profile-completion checklist, read as JSON from the PROFILE_LIST preference,
 * and a progress bar totalling the percentages of finished tasks. On every resume, bindConfigData
 * rebuilds modifiedList from the stored list. It inserts a header entry before each run of items
 * that share a category, hands the list to the adapter and then calls bindProgressData. Item
 * clicks come back through onProfileItemClick with a position into modifiedList. They open the
 * screen matching the item's field, or show an alert when the task is already done. When the
 * completed percentages reach exactly 100 and the PROFILE_COMPLETION_COMPLETED preference is set,
 * the screen shows a completion text and opens MplBaseActivity after half a second.
 */
package com.obrelia.mplframework.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.CompleteProfileAdapter;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionModel;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class MplProfileCompletionActivity extends MplCoreActivity implements CompleteProfileAdapter.onProfileItemClickListener,View.OnClickListener {
    private RecyclerView rvUserProfile;
    /**
     * Items exactly as parsed from the stored JSON; bindProgressData sums from this list rather
     * than from modifiedList, so header entries are never counted as extra tasks.
     */
    ArrayList<ProfileCompletionModel> userProfileModelArrayList;
    /**
     * Display list given to the adapter: header entries, created with the header flag true,
     * interleaved with item entries. Positions passed to onProfileItemClick index into this list.
     */
    ArrayList<ProfileCompletionModel> modifiedList = new ArrayList<>();
    private MplTextView mHeaderText;
    private MplTextView completeProfileProgreeText;

    private ProgressBar mButtonProgress;

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The superclass receives the context returned by $InternalALPlugin.wrap rather than
        // newBase itself.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_profile_completion);
        if(Utility.isProductTypeUk()||Utility.isProductTypeGermany()){
            Utility.darkenStatusBar(MplProfileCompletionActivity.this, R.color.notification_status_bar);
        }
        // The progress dialog stays up until onResume hides it, covering the time before the list
        // is bound.
        Utility.showProgressDialog(this);
        // This must run before onResume, because bindConfigData and bindProgressData use
        // rvUserProfile and the progress views looked up here.
        initView();
    }

    @Override
    public View onCreateView(String s, Context context, AttributeSet attrs) {
        // Each inflated view name and its attributes go to $InternalALPlugin.onCreateView first;
        // that call's return value is ignored and the superclass result is returned.
        $InternalALPlugin.onCreateView(s, context, attrs);
        return super.onCreateView(s, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utility.hideProgressDialog();
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.complete_profile_header));
        // A fresh list is needed because bindConfigData and insertParentChild only append to it;
        // reusing the old list would duplicate every entry each time the screen resumes.
        modifiedList=new ArrayList<>();
        bindConfigData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity; the flag then asks the dashboard to
        // reload, and CLEAR_TOP removes any activities above an existing MplBaseActivity in the
        // task.
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        Intent intent = new Intent(this, MplBaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void bindConfigData(){
        Gson gson = new Gson();
        String profileList = PreferenceUtil.instance().getStringParam("PROFILE_LIST");
        Type type = new TypeToken<ArrayList<ProfileCompletionModel>>(){}.getType();
        // The list is rebuilt from the stored JSON on every resume; a missing or empty
        // PROFILE_LIST gives null here and is treated as an empty list.
        userProfileModelArrayList = gson.fromJson(profileList, type);
        if (userProfileModelArrayList == null) {
            userProfileModelArrayList = new ArrayList<>();
        }
        for (int i=0 ; i< this.userProfileModelArrayList.size();i++){
            if(i==0){
                insertParentChild(userProfileModelArrayList.get(i));
            }else{
                // An item joins the current group only when its category equals, ignoring case,
                // the category of the last entry added, so grouping works on consecutive runs.
                // Categories A, A, B give header A, item, item, header B, item (five entries),
                // while A, B, A would give three headers.
                if(modifiedList.get(modifiedList.size()-1).getCategoryName().equalsIgnoreCase(userProfileModelArrayList.get(i).getCategoryName())){
                    // A follow-on item in the same category is copied with the header flag false,
                    // so no new header is added.
                    ProfileCompletionModel profileCompletionModel=new ProfileCompletionModel(userProfileModelArrayList.get(i).getField(),userProfileModelArrayList.get(i).getName(),userProfileModelArrayList.get(i).getPercentage(),
                            userProfileModelArrayList.get(i).getMessage(),userProfileModelArrayList.get(i).getSequence(),userProfileModelArrayList.get(i).getCategoryName(),
                            false, userProfileModelArrayList.get(i).isTaskCompleted());
                    modifiedList.add(profileCompletionModel);
                }else{
                    insertParentChild(userProfileModelArrayList.get(i));
                }
            }
        }
        CompleteProfileAdapter fuelFinderFilterAdapter = new CompleteProfileAdapter(modifiedList,this,this);
        rvUserProfile.setAdapter(fuelFinderFilterAdapter);
        bindProgressData();
    }

    private void bindProgressData() {
        // Example: completed tasks worth 20 and 30 percent give task 50, a progress value of 500,
        // and the formatted button text with 50 followed by a percent sign.
        int task = 0;
        for (int i=0;i<userProfileModelArrayList.size();i++){
            if(userProfileModelArrayList.get(i).isTaskCompleted()){
                task =task+ userProfileModelArrayList.get(i).getPercentage();
            }
        }
        // Any total other than exactly 100 takes this branch. A total of 100 without the
        // PROFILE_COMPLETION_COMPLETED preference updates neither the bar nor the text.
        if(task!=100){
            progressAnimation(mButtonProgress,task*10);
            String buttonText= $InternalALPlugin.getStringNoDefaultValue(MplProfileCompletionActivity.this,R.string.profile_completion_button_text);
            String txt= String.format(buttonText,String.valueOf(task));
            completeProfileProgreeText.setText(txt+"%");
        }else{
            if(PreferenceUtil.instance().getBooleanParam("PROFILE_COMPLETION_COMPLETED")) {
                progressAnimation(mButtonProgress, task * 10);
                completeProfileProgreeText.setText($InternalALPlugin.getStringNoDefaultValue(MplProfileCompletionActivity.this.getResources(), R.string.complete_profile_button_subtitle));
                FirstFuelApplication.getInstance().setDashboardRefresh(true);
                // The Handler uses the calling thread's looper, the main thread here, and runs
                // SplashRunnable after 500 ms; this activity is not finished when it fires.
                new Handler().postDelayed(SplashRunnable, 500);
            }

        }
    }

    final Runnable SplashRunnable = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(MplProfileCompletionActivity.this, MplBaseActivity.class));
        }
    };

    // Adds a category header entry followed by the item entry itself
    private void insertParentChild(ProfileCompletionModel x) {
        // Both entries copy every value of x, including its field and completion flag, so a click
        // on the header position acts the same as a click on its first item.
        ProfileCompletionModel profileCompletionModelOne=new ProfileCompletionModel(x.getField(),x.getName(),x.getPercentage(),
                x.getMessage(),x.getSequence(),x.getCategoryName(),true,x.isTaskCompleted());
        modifiedList.add(profileCompletionModelOne);
        ProfileCompletionModel profileCompletionModel=new ProfileCompletionModel(x.getField(),x.getName(),x.getPercentage(),
                x.getMessage(),x.getSequence(),x.getCategoryName(),false,x.isTaskCompleted());
        modifiedList.add(profileCompletionModel);
    }

    private void initView() {
        CustomLayoutManager linearLayoutManager
                = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvUserProfile=findViewById(R.id.rvCompleteProfile);
        rvUserProfile.setHasFixedSize(true);
        rvUserProfile.setLayoutManager(linearLayoutManager);
        mButtonProgress = findViewById(R.id.dashboard_button_progress);
        completeProfileProgreeText = findViewById(R.id.complete_profile_txt);
        mHeaderText = findViewById(R.id.header_text);
        ImageButton btnBack = findViewById(R.id.header_back_btn);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(this);
        mButtonProgress.setOnClickListener(this);
        completeProfileProgreeText.setOnClickListener(this);
    }

    @Override
    public void onProfileItemClick(int position) {
        // Set before any branch, so every destination opened below sees PROFILE as the origin.
        AppFlagHolder.getInstance().setFromScreenValue("PROFILE");
        // Completed tasks never navigate; they only show an alert.
        if (modifiedList.get(position).isTaskCompleted()) {
            showTaskCompletedAlert();
        } else {

            // Field values with no matching case, including unknown ones, do nothing.
            switch (modifiedList.get(position).getField()) {
                case "emailverified":
                    MplEmailVerificationScreen.openEmailApp(MplProfileCompletionActivity.this);
                    break;
                case "emailpreferences":
                    AnalyticsTracker.get().completeProfileEmailPrefLink();
                    startActivity(new Intent(MplProfileCompletionActivity.this, MplEmailPreferenceActivity.class));
                    break;
                case "savedstations":
                    AppFlagHolder.getInstance().setFuelFinderLaunchedFrom("PROFILE");
                    Intent fuelFinderIntent = new Intent(MplProfileCompletionActivity.this, MplFuelFinderActivity.class);
                    fuelFinderIntent.putExtra("FROM_PROFILE_SCREEN", true);
                    startActivity(fuelFinderIntent);
                    // finishAffinity closes this activity and the ones below it in the same task,
                    // so going back from the fuel finder does not return here.
                    finishAffinity();
                    break;
                case "locationservices":
                    AnalyticsTracker.get().completeProfileLocationLink();
                    Intent intent = new Intent(MplProfileCompletionActivity.this, MplLocationActivity.class);
                    intent.putExtra("INITIATED_FLOW_TYPE", 3);
                    intent.putExtra("FROM_PROFILE_SCREEN", true);
                    startActivity(intent);
                    break;
                case "addnectarcard":
                // Both loyalty-card field values open the same card screen with identical extras.
                case "adddeutschlandcard":
                    AnalyticsTracker.get().completeProfileLoyaltyLink();
                    Intent intentC = new Intent(MplProfileCompletionActivity.this, AddDeutschlandCardActivity.class);
                    intentC.putExtra("First_card", true);
                    intentC.putExtra("FROM_PROFILE_SCREEN", true);
                    intentC.putExtra("FROM_DASHBOARD", true);
                    startActivity(intentC);
                    overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
                    break;
                case "paymentmethod":
                    AnalyticsTracker.get().completeProfilePaymentLink();
                    Intent intentM = new Intent(MplProfileCompletionActivity.this, MplAddPaymentMethodActivity.class);
                    intentM.putExtra("First_card", true);
                    intentM.putExtra("FROM_PROFILE_SCREEN", true);
                    intentM.putExtra("source_screen",MplProfileCompletionActivity.class.getSimpleName());
                    startActivity(intentM);
                    break;

                default:
                    break;
            }
        }

    }
        private void progressAnimation(View pb, int progressval) {
            if (PreferenceUtil.instance().getBooleanParam("PROGRESS_SLIDER_ANIMATION_REQUIRED")) {
                // Animates the view's progress property from the CURRENT_PROGRESS_COUNT preference
                // to the target over 1000 ms at constant speed; with the flag off, the bar jumps
                // straight to the value.
                ObjectAnimator animator = ObjectAnimator.ofInt(pb, "progress", PreferenceUtil.instance().getIntParam("CURRENT_PROGRESS_COUNT"), progressval);
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.start();
            } else {
                mButtonProgress.setProgress(progressval);
            }
            // The flag is cleared after either path, so the animation plays at most once until
            // other code sets it back to true.
            PreferenceUtil.instance().saveBooleanParam("PROGRESS_SLIDER_ANIMATION_REQUIRED", false);
        }
    public void showTaskCompletedAlert() {
        DialogUtils.showMessage(MplProfileCompletionActivity.this, $InternalALPlugin.getStringNoDefaultValue(MplProfileCompletionActivity.this.getResources(),R.string.complete_profile_alert_subtitle), $InternalALPlugin.getStringNoDefaultValue(MplProfileCompletionActivity.this,R.string.global_ok_btn_txt),$InternalALPlugin.getStringNoDefaultValue(MplProfileCompletionActivity.this.getResources(),R.string.complete_profile_alert_title));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_back_btn) {
                onBackPressed();
        } else if (view.getId() == R.id.complete_profile_txt) {
                    // The displayed text is compared, ignoring case, with a fixed English string,
                    // so this branch runs only when the completion subtitle resource resolves to
                    // that text.
                    if (completeProfileProgreeText.getText().toString().equalsIgnoreCase("YOUR PROFILE IS COMPLETED")) {
                        Utility.applyBtnAnimation(this, completeProfileProgreeText);
                        startActivity(new Intent(MplProfileCompletionActivity.this, MplBaseActivity.class));
                        // finishAffinity then drops this screen and the ones below it in the task,
                        // leaving the newly started MplBaseActivity.
                        finishAffinity();
                    }
        }
    }
}
