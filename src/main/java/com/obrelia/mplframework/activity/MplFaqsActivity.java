/*
 * Shows the FAQ entries of one category as an expandable list and turns taps on links inside those
 * entries into browser or email launches. A caller builds the launch intent with the static
 * getIntent. onCreate then reads its two extras back in setFaqCategoryDataToAdapter to set the
 * header title and to pick the category from the FAQ response held by FirstFuelApplication. initUI
 * must run before that binding, because it looks up the header and list views the binding writes
 * to. Adapters report link taps through onHyperLinkTapped, and onGroupExpand keeps at most one
 * group open.
 */
package com.obrelia.mplframework.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.FaqCategoryDetailsAdapter;
import com.obrelia.mplframework.adapter.HelpSectionFaqsAdapter;
import com.obrelia.mplframework.model.FaqNew.FaqSubList;
import com.obrelia.mplframework.model.FaqNew.ResponseData;
import com.obrelia.mplframework.model.helpsection.HelpSectionFaqsModel;
import com.obrelia.mplframework.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is itself the listener for back-button clicks, adapter link taps and group
 * expansion, so these callbacks all run here.
 */
public class MplFaqsActivity extends MplCoreActivity implements View.OnClickListener, HelpSectionFaqsAdapter.OnLinkClickListener, FaqCategoryDetailsAdapter.OnLinkClickListener, ExpandableListView.OnGroupExpandListener {

    private TextView mHeaderText;
    private ExpandableListView mHelpSectionFaqsList;
    private String mCategoryName;
    private int mCategoryIndex;
    /**
     * Position of the most recently expanded group, or -1 before any group has expanded; only
     * onGroupExpand reads and updates it.
     */
    private int lastExpandedPosition = -1;
    /**
     * Filled from the application-wide FAQ response during binding; it stays null when that
     * response is null, and binding is then skipped.
     */
    private List<ResponseData> mFaqCategoryList;
    private ImageButton mHeaderBackBtn;
    protected Context mContext;

    /**
     * Builds the plain-text body prefilled into the support email: three blank lines and a
     * separator line, then one line per formatted resource string, each followed by a newline
     * except the last.
     */
    private String getBodyMessage() {
        StringBuilder body = new StringBuilder();
        body.append("\n");
        body.append("\n");
        body.append("\n");
        body.append("________________________\n");
        body.append($InternalALPlugin.getStringNoDefaultValue(this, R.string.help_email_body_ct1));
        body.append("\n");
        body.append("\n");
        // The user's full name is filled in only while the session is not expired; otherwise the
        // same line is formatted with an empty string, so the label still appears with no value.
        if (!FirstFuelApplication.getInstance().isSessionExpired()){
            body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.help_email_body_ct2),FirstFuelApplication.getInstance().getFullName()));
        }else {
            body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.help_email_body_ct2),""));
        }
        body.append("\n");

        // Same rule as the name line, applied to the stored email id.
        if (!FirstFuelApplication.getInstance().isSessionExpired()){
            body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.help_email_body_ct3),FirstFuelApplication.getInstance().getmEmailId()));
        }else {
            body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.help_email_body_ct3),""));
        }
        body.append("\n");

        // Device model and OS release come from android.os.Build at call time, so each email
        // reflects the device that sends it.
        body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.help_faq_phone_model),Build.MODEL));
        body.append("\n");
        body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.os_txt),Build.VERSION.RELEASE));
        body.append("\n");
        body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.app_verstion_txt),"BuildConfig.VERSION_NAME"));
        body.append("\n");
        // The site/location and transaction date/time lines are always formatted with empty
        // strings, leaving blank fields for the user to fill in.
        body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.site_name_location_email_body_text),""));
        body.append("\n");
        body.append(String.format($InternalALPlugin.getStringNoDefaultValue(this, R.string.txn_date_time),""));
        return body.toString();
    }
    /**
     * Static factory for the launch intent; these two extra keys must match the ones read in
     * setFaqCategoryDataToAdapter. It overloads Activity.getIntent(), which the activity later
     * calls with no arguments to read the extras.
     */
    public static Intent getIntent(Context context,int faqCategoryIndex,String headerText) {
        Intent intent = new Intent(context, MplFaqsActivity.class);
        intent.putExtra("FAQ_CATEGORY", faqCategoryIndex); // bundle the value against the intent
        intent.putExtra("FAQ_CATEGORY_TYPE",headerText);
        return intent;
    }

    private void initUI() {
        // The status bar is darkened only for these three product types; every other product keeps
        // the default colour.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk() || Utility.isProductTypeNorway()) {
            Utility.darkenStatusBar(this, R.color.service_facility_status_bar_color);
        }
        mHeaderText = (TextView) findViewById(R.id.header_text);
        // Restyles the shared header title as a single ellipsized line centred in a RelativeLayout
        // parent, with 26 dp side margins and a 2 dp top margin converted to pixels for the device
        // density.
        try {
            mHeaderText.setMaxLines(1);
            mHeaderText.setEllipsize(TextUtils.TruncateAt.END);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int leftRightMargin = Utility.dpToPx(mHeaderText.getContext(), 26);
            int topMargin = Utility.dpToPx(mHeaderText.getContext(), 2);
            params.setMargins(leftRightMargin, topMargin, leftRightMargin, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            mHeaderText.setLayoutParams(params);
            mHeaderText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } catch (Exception e) {
            AppLog.printLog("Exception",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);
        }
        mHelpSectionFaqsList = (ExpandableListView) findViewById(R.id.categories);
        mHeaderBackBtn = (ImageButton) findViewById(R.id.header_back_btn);
        // The back button is made visible and routed to onClick, which is the only handler for it.
        mHeaderBackBtn.setVisibility(View.VISIBLE);
        mHeaderBackBtn.setOnClickListener(this);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the header back button is handled. It plays the button animation, then goes through
        // onBackPressed, so the same slide transition and finish apply.
        if (v.getId() == R.id.header_back_btn) {
            Utility.applyBtnAnimation(this, mHeaderBackBtn);
            onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void setFaqModelDataToAdapter() {
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_faq_btn2));
        final ArrayList<HelpSectionFaqsModel> mSectionModelList = HelpSectionFaqsModel.loadCategoryDeatails(this);
        if (mSectionModelList != null) {
            HelpSectionFaqsAdapter mSectionAdapter = new HelpSectionFaqsAdapter(this, mSectionModelList);
            mHelpSectionFaqsList.setAdapter(mSectionAdapter);
        }
        mContext = this;
        HelpSectionFaqsAdapter.setOnLinkClickListener(this);
        mHelpSectionFaqsList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });
        // The last group opens the FAQ web page instead of expanding
        mHelpSectionFaqsList.setOnGroupClickListener(
                new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        if (mSectionModelList != null && groupPosition == (mSectionModelList.size() - 1)) {
                            try {
                                final String faqLink = $InternalALPlugin.getStringNoDefaultValue(MplFaqsActivity.this, R.string.faq_url);
                                final Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(faqLink));
                                startActivity(intent);
                            } catch (Exception e) {
                                AppLog.printLog("Exception",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);

                            }
                            return true;
                        }
                        return false;
                    }
                });
    }

    /**
     * This method opens an email composer prefilled with the predefined content below.
     */
    private void launchEmailComposer() {
        // Builds a prefilled support email, addressed to the customer care id, with an empty
        // subject and the body from getBodyMessage.
        try {
            final String subject = "";
            final Intent intent = new Intent(Intent.ACTION_SEND);

            final PackageManager packageManager = getPackageManager();
            final Intent testIntent = new Intent(Intent.ACTION_SEND);
            testIntent.setType("*/*");
            // Lists every activity that can handle a generic ACTION_SEND of any MIME type, to look
            // for the mail app whose package name contains the string checked below.
            final List<ResolveInfo> activities = packageManager.queryIntentActivities(testIntent, 0);

            for (int i = 0; i < activities.size(); i++) {
                final ResolveInfo ri = activities.get(i);
                String packageName = ri.activityInfo.packageName;
                // Each match makes the intent explicit for that activity and fills in its extras.
                // If several activities match, the last one in the list wins, because each match
                // overwrites the component.
                if (packageName.contains("com.google.android.gm")) {
                    intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{$InternalALPlugin.getStringNoDefaultValue(this, R.string.customer_care_emil_id)});
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_TEXT, getBodyMessage());
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
            }

            // Verify the original intent will resolve to at least one
            // activity
            if (intent.resolveActivity(getPackageManager()) != null) {
                // The intent is started only when it resolves. When it does not resolve, nothing
                // is shown; the mailto fallback below runs only if an exception is thrown.
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLog.printLog("Exception",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);

            // Fallback after any exception: an ACTION_VIEW mailto URI to the same address,
            // carrying the same body text.
            final Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse("mailto:" + $InternalALPlugin.getStringNoDefaultValue(this, R.string.customer_care_emil_id)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_TEXT, getBodyMessage());
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void onHyperLinkTapped(int textViewId, String link, int typeTxnSubtypeOrCategoryId) {
        // Routes a link tap by the tapped text view id together with the type value. Ids 8, 3 and
        // 12 always act: 8 opens email, 3 and 12 open the browser. Ids 2, 1 and 0 act only with
        // one type each: 2 with type 2 opens email, 1 with type 0 and 0 with type 3 open the
        // browser. For example, id 2 with type 1 does nothing, and unlisted ids are ignored.
        switch (textViewId) {

            case 8:
                launchEmailComposer();
                break;
            case 2:
                if (typeTxnSubtypeOrCategoryId == 2) {
                    //Logic for email....
                    launchEmailComposer();
                }
                break;
            case 1:
                if (typeTxnSubtypeOrCategoryId == 0) {
                    launchIntentInBrowser(link);
                }
                break;
            case 0:
                if (typeTxnSubtypeOrCategoryId == 3) {
                    launchIntentInBrowser(link);
                }
                break;
            case 3:
            case 12:
                launchIntentInBrowser(link);
                break;
        }

    }

    // This method is used for launch a Intent
    private void launchIntentInBrowser(String link) {
        // Maps the tapped link text to a URL by case-insensitive comparison with four resource
        // strings, and opens the URL of the first match.
        String linkUrl = null;
        if (link != null) {
            if (link.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.faq_terms_conditions))) {
                linkUrl = $InternalALPlugin.getStringNoDefaultValue(this, R.string.id);
            } else if (link.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.faq_txt))) {
                linkUrl = $InternalALPlugin.getStringNoDefaultValue(this, R.string.faqs_intent_url);
            } else if (link.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.faq_ff_website))) {
                linkUrl = $InternalALPlugin.getStringNoDefaultValue(this, R.string.firstfuel_website_intent_url);
            } else if (link.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this, R.string.faq_club_card))) {
                linkUrl = $InternalALPlugin.getStringNoDefaultValue(this, R.string.clubcard_url);
            }
        }

        // A null link, or text that matches none of the four strings, leaves linkUrl null, so the
        // method returns without starting anything.
        if (TextUtils.isEmpty(linkUrl) || linkUrl == null) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(linkUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no activity can handle the URL, a toast explains why, but only while the
            // activity is not finishing, so no toast is shown from a closing screen.
            if (Utility.isActivityNotFinishing(this)) {
                Toast.makeText(this, "No web browser application to handle this request. Please install a web browser", Toast.LENGTH_LONG).show();
            }
            AppLog.printLog("Exception",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);
        } catch (Exception e) {
            AppLog.printLog("Exception",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);
        }
    }

    //Launch Youtube video
    private void launchVideo() {
        try {
            final String videoURL = "https://www.youtube.com/watch?v=8NyI9ysDmpk";
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoURL));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            if (Utility.isActivityNotFinishing(this)) {
                Toast.makeText(this, "No web browser application to handle this request. Please install a web browser", Toast.LENGTH_LONG).show();
            }
            AppLog.printLog("Exception",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);
        } catch (Exception e) {
            AppLog.printLog("Exception",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),e);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_section_faqs_lyt);
        initUI();
        AppLog.printLog("Device model",AppLog.getClassName(),AppLog.getMethodName(),AppLog.getLineNumber(),Build.MODEL);
        // On this one device model, a progress dialog is shown and binding is deferred by 30 ms
        // with a main-thread Handler; every other model binds immediately.
        if (Build.MODEL.equalsIgnoreCase("SM-G900H")) {
            Utility.showProgressDialog(this);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    setFaqCategoryDataToAdapter();
                }
            }, 30);
        } else {
            setFaqCategoryDataToAdapter();
        }
    }

    //Open FAQ sub category details
    private void setFaqCategoryDataToAdapter() {
        // Missing extras leave the fields at their defaults: a null category name and index 0,
        // which selects the first category.
        final Bundle extras = getIntent().getExtras();
        if ((extras != null) && extras.containsKey("FAQ_CATEGORY_TYPE")) {
            mCategoryName = extras.getString("FAQ_CATEGORY_TYPE");
        }

        if ((extras != null) && extras.containsKey("FAQ_CATEGORY")) {
            mCategoryIndex = extras.getInt("FAQ_CATEGORY");
        }
        mHeaderText.setText(mCategoryName);

        // Binding depends on FirstFuelApplication already holding a FAQ response; without one,
        // mFaqCategoryList stays as it was and no adapter is set.
        if (FirstFuelApplication.getInstance().getmFaqResponse()!=null)
        mFaqCategoryList =  FirstFuelApplication.getInstance().getmFaqResponse().getResponseData();

        // Requires a non-empty list and a non-negative index; the index is used directly as the
        // position in the category list.
        if (mFaqCategoryList != null && !mFaqCategoryList.isEmpty() && mCategoryIndex > -1 && mFaqCategoryList.size()>0) {
            final List<FaqSubList> mFaqCategoryDetailsList = mFaqCategoryList.get(mCategoryIndex).getFaqSubList();
            if (mFaqCategoryDetailsList != null) {
                FaqCategoryDetailsAdapter mSectionAdapter = new FaqCategoryDetailsAdapter(this, mFaqCategoryDetailsList);
                FaqCategoryDetailsAdapter.setOnLinkClickListener();
                // For the device model deferred in onCreate, the progress dialog is hidden 400 ms
                // after this point, again through a Handler.
                if (Build.MODEL.equalsIgnoreCase("SM-G900H")) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Utility.hideProgressDialog();
                        }
                    }, 400);
                }
                mHelpSectionFaqsList.setAdapter(mSectionAdapter);
                // The expand listener is attached only after an adapter is set, so the single-open
                // rule applies only to the category list.
                mHelpSectionFaqsList.setOnGroupExpandListener(this);
            }
        }
    }

    //Collapse the previously expanded group when another one expands
    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses the previous group when a different one expands. Example: with group 2 open,
        // expanding group 5 collapses 2 and stores 5; expanding 5 again collapses nothing.
        if (lastExpandedPosition != -1
                && groupPosition != lastExpandedPosition) {
            mHelpSectionFaqsList.collapseGroup(lastExpandedPosition);
        }
        lastExpandedPosition = groupPosition;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // The $InternalALPlugin.onCreateView call runs before each inflated view is created; its
        // return value is not used, and the view comes from the superclass.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
}
