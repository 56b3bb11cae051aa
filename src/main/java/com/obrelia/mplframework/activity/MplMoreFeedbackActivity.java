/*
 * Collects detailed ratings and a comment on the logged-in consumer's surveys, then sends them
 * with the primary rating from the intent. onCreate sets up the texts and the comment counter,
 * registers for rating changes on the adapter class, and starts loadSurveys. The GET fills
 * mSurveys, plus a parallel mRatings list of zeros, before the adapter is attached. Rating taps
 * update mRatings by position. Done builds one detail rating per survey from both lists and posts
 * them to the same survey URL. A successful post and the back button both go through leave().
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.MoreFeedbackDetailAdapter;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.survey.DetailRating;
import com.obrelia.mplframework.model.survey.Survey;
import com.obrelia.mplframework.model.survey.UpdateSurveyDetailsRequest;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Detailed feedback after a low rating (survey thank-you screen): the consumer's surveys are
 * loaded (GET consumers/{id}/surveys) and rated one by one, with an optional comment; "done" sends
 * the primary rating, the detail ratings and the comment (POST on the same URL) and returns to
 * the dashboard, or to the help section it came from.
 */
public class MplMoreFeedbackActivity extends MplCoreActivity implements View.OnClickListener,
        MoreFeedbackDetailAdapter.OnRatingChangeListener {

    /**
     * Used only as the denominator of the counter text, for example "12/250".
     */
    private static final int COMMENT_MAX_LENGTH = 250;

    /**
     * Filled once by loadSurveys; its order fixes the positions that the adapter reports in
     * onRatingSelected.
     */
    private final List<Survey> mSurveys = new ArrayList<>();
    /**
     * Holds one rating per survey at the same index, 0 until that row is rated. It stays the same
     * size as mSurveys, so sendFeedback can read mRatings.get(i) for every survey.
     */
    private final List<Integer> mRatings = new ArrayList<>();
    private RecyclerView mSurveyList;
    private EditText mComment;
    /**
     * When true, leaving only closes this screen and returns to whatever opened it, without
     * starting the dashboard.
     */
    private boolean mFromHelpSection;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_more_feedback);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        mFromHelpSection = getIntent().getBooleanExtra("from_help_section", false);
        $InternalALPlugin.setText(findViewById(R.id.header_text), R.string.feedback_title);
        // A missing first name becomes an empty string in the apology text instead of the word
        // "null".
        String firstName = FirstFuelApplication.getInstance().getmFirstName();
        ((TextView) findViewById(R.id.lbl_sorry_to_here)).setText($InternalALPlugin.getStringNoDefaultValue(this,
                R.string.survey_sorry_message, firstName == null ? "" : firstName));
        $InternalALPlugin.setText(findViewById(R.id.help_us_to_improve), R.string.feedback_rate_the_exp_txt);
        // The detail questions come from the surveys list; the fixed rating rows are not used.
        findViewById(R.id.rl_rating_container).setVisibility(View.GONE);
        findViewById(R.id.lbl_thanks).setVisibility(View.GONE);
        mComment = findViewById(R.id.edit_comment);
        final TextView commentCount = findViewById(R.id.edit_comment_count);
        commentCount.setText("0/" + COMMENT_MAX_LENGTH);
        mComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every edit and counts every character, spaces included. sendFeedback
                // trims the text, so the comment sent can be shorter than the count shows.
                commentCount.setText(s.length() + "/" + COMMENT_MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextView doneBtn = findViewById(R.id.edit_payment_done_btn);
        $InternalALPlugin.setText(doneBtn, R.string.done_btn);
        doneBtn.setOnClickListener(new OnSingleClickListener(this, 3000));
        mSurveyList = findViewById(R.id.detail_feedback_list);
        mSurveyList.setLayoutManager(new LinearLayoutManager(this));
        // The listener is set on the adapter class before any adapter exists, so the adapter
        // created in loadSurveys reports to this screen.
        MoreFeedbackDetailAdapter.setOnRatingChangeListener(this);
        loadSurveys();
    }

    private IServiceAPI getService() {
        // The session header is rebuilt from the stored auth token on each call, so both requests
        // use whatever token is current at that moment.
        return UrlUtility.getServiceInstance(this, AppConstants.getSessionHeader(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")));
    }

    private String getSurveyUrl() {
        // The GET and the POST share this URL, which is built from the stored USER_ID.
        return UrlUtility.getSurveyDetailsUrl(PreferenceUtil.instance().getStringParam("USER_ID"));
    }

    private void loadSurveys() {
        // Without a network only the alert is shown. The list stays empty, and done would then
        // send just the primary rating and the comment.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        Utility.showProgressDialog(this);
        getService().getSurveyDetails(getSurveyUrl()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Utility.hideProgressDialog();
                CommonResponse body = response.body();
                // If any level of the body is missing, both lists stay empty; the adapter below is
                // still attached, so an empty list is shown.
                if (body != null && body.getResponseData() != null && body.getResponseData().getSurvey() != null) {
                    mSurveys.addAll(body.getResponseData().getSurvey());
                    for (int i = 0; i < mSurveys.size(); i++) {
                        // One zero per survey makes mRatings as long as mSurveys; for example,
                        // three surveys give [0, 0, 0].
                        mRatings.add(0);
                    }
                }
                mSurveyList.setAdapter(new MoreFeedbackDetailAdapter(MplMoreFeedbackActivity.this, mSurveys));
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                Utility.hideProgressDialog();
                // On failure no adapter is attached and both lists stay empty.
                Utility.showNetworkFailureAlertMessage(MplMoreFeedbackActivity.this);
            }
        });
    }

    @Override
    public void onRatingSelected(int parentPosition, int ratingVal) {
        // Positions outside mRatings are ignored. This covers any rating that arrives while the
        // list is still empty.
        if (parentPosition >= 0 && parentPosition < mRatings.size()) {
            mRatings.set(parentPosition, ratingVal);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.edit_payment_done_btn) {
            sendFeedback();
        }
    }

    private void sendFeedback() {
        UpdateSurveyDetailsRequest request = new UpdateSurveyDetailsRequest();
        // The primary rating arrives as an int from the opening screen and is sent as text; a
        // missing extra sends "0".
        request.setPrimaryRating(String.valueOf(getIntent().getIntExtra("primary_rating_for_feedback", 0)));
        request.setComment(mComment.getText().toString().trim());
        List<DetailRating> detailRatings = new ArrayList<>();
        for (int i = 0; i < mSurveys.size(); i++) {
            // Each survey's description is paired with its rating by index. Two surveys, the first
            // rated 4 and the second not rated, give ratings "4" and "0".
            detailRatings.add(new DetailRating(mSurveys.get(i).getDescription(), String.valueOf(mRatings.get(i))));
        }
        request.setDetailRating(detailRatings);
        Utility.showProgressDialog(this);
        getService().updateSurveyDetails(request, getSurveyUrl()).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Utility.hideProgressDialog();
                // Any successful status leaves the screen. Otherwise the response goes to
                // handleErrorResponse and the user stays here with the input kept.
                if (response.isSuccessful()) {
                    leave();
                } else {
                    Utility.handleErrorResponse(MplMoreFeedbackActivity.this, response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Utility.hideProgressDialog();
                Utility.showNetworkFailureAlertMessage(MplMoreFeedbackActivity.this);
            }
        });
    }

    private void leave() {
        if (!mFromHelpSection) {
            // Unless opened from the help section, the dashboard activity is started before this
            // screen closes.
            startActivity(new Intent(this, MplBaseActivity.class));
        }
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the same way as a successful send, but sends nothing.
        leave();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
