/*
 * Builds a help screen as a list of support options and turns each tap into an action. onCreate
 * builds the HelpSectionModel rows once, choosing which rows appear from the product type, the
 * build flavor and the survey setting. onCreateView then inflates the layout, creates the adapter,
 * appends that list and may replay an email or call choice passed in the arguments. Taps come back
 * through onHelpSectionItemClick with the row's key, which opens the tutorial, FAQ, debug
 * configuration, email, dial dialog, chat or feedback, while video links come through
 * onHelpSectionYoutubeLinkClicked. For the Bene product type, contact strings are picked per
 * country from the COUNTRY_NAME preference.
 */
package com.obrelia.mplframework.fragments;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplFAQCategoryActivity;
import com.obrelia.mplframework.activity.MplFaqWebViewActivity;
import com.obrelia.mplframework.activity.MplLoginActivity;
import com.obrelia.mplframework.activity.MplSurveyThankActivity;
import com.obrelia.mplframework.activity.MplTutorialActivity;
import com.obrelia.mplframework.adapter.HelpSectionAdapter;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.HelpSelectionKeys;
import com.obrelia.mplframework.model.helpsection.HelpSectionModel;
import com.obrelia.mplframework.utils.AppConnectorUtil;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.utils.ValidateUser;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Help Section to handle all the help options
 */
public class MplHelpSectionFragment extends BaseFragment implements HelpSectionAdapter.OnItemClickListener {
    /**
     * Divider codes placed on each row with setDividerSize: the email row gets SMALL, the closing
     * video row gets NO_DIVIDER and every other row gets FULL.
     */
    private static final int FULL = 0;
    private static final int SMALL = 1;
    private static final int NO_DIVIDER = 2;

    /**
     * Created in initView, so it stays null until onCreateView has run.
     */
    private HelpSectionAdapter mHelpSectionAdapter;
    /**
     * Filled by loadHelpItems during onCreate and handed to the adapter in onCreateView; rows show
     * in the order they were added.
     */
    private List<HelpSectionModel> mHelpSectionModelList;
    /**
     * Read from the arguments in onCreateView and set back to false by handleAppAssistantFlow, so
     * an assistant request is acted on at most once per flag.
     */
    private boolean mIsFromAppAssistant = false;
    /**
     * Only "Email Customer Care" or "Call Customer Care", matched case-insensitively, triggers an
     * action; any other text is ignored.
     */
    private String mSelectedAppAssistantOption = "";

    /**
     * Leaves the adapter and the list null; onCreate and onCreateView fill them in that order.
     */
    public MplHelpSectionFragment() {
        mHelpSectionAdapter = null;
        mHelpSectionModelList = null;
    }

    /**
     * Returns a fragment with no arguments, so the app-assistant replay stays off unless arguments
     * are set before the view is created.
     */
    public static MplHelpSectionFragment newInstance() {
        return new MplHelpSectionFragment();
    }

    /**
     * Builds the row list before any view exists, because onCreateView appends
     * mHelpSectionModelList straight into the new adapter.
     */
    @Override
    public void onCreate(Bundle savedInstatnce) {
        super.onCreate(savedInstatnce);
        FirstFuelApplication tapMapStoresApplication = FirstFuelApplication.getInstance();
        // When no session validation response is held yet, validation is started for the host
        // activity before the rows are built.
        if (tapMapStoresApplication.getSessionValidationResponse() == null) {
            ValidateUser.validateUser(getActivity());
        }
        // onCreate is not called again when the view is recreated, for example on return from the
        // back-stacked debug fragment, so the same list is reused by each new adapter.
        loadHelpItems();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent and not attached; the fragment system adds the returned view to
        // its container.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.fragment_help_section_lyt, null, false);
        // The flag is removed from the arguments after it is read, so a later onCreateView for the
        // same fragment does not open the email or call action a second time.
        if (getArguments() != null && getArguments().containsKey("isFromAppAssistant")) {
            mIsFromAppAssistant = getArguments().getBoolean("isFromAppAssistant", false);
            getArguments().remove("isFromAppAssistant");
        }
        // This value is left in the arguments; it only has an effect while mIsFromAppAssistant is
        // true.
        if (getArguments() != null && getArguments().containsKey("appAssistantNavOpt")) {
            mSelectedAppAssistantOption = getArguments().getString("appAssistantNavOpt", "");
        }
        // Only the Germany and UK product types get the darkened status bar colour.
        if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(getActivity(), R.color.notification_status_bar);
        }
        ((MplBaseActivity) requireActivity()).setTitle(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), Utility.returnBoolean(ConfigManager.get("featureFlags", "appAssistantEnabled")) ? R.string.support_centre_text : R.string.help_screentitle), ""));
        ((MplBaseActivity) requireActivity()).setHeaderViewVisibility(true);

        // initView has to come first because it creates mHelpSectionAdapter; appending before it
        // would dereference a null adapter.
        initView(view);
        mHelpSectionAdapter.appendData(mHelpSectionModelList);
        // Runs after the list is attached, so the chosen action opens over a screen that already
        // shows its rows.
        handleAppAssistantFlow();
        return view;
    }

    /**
     * Replays an option picked in the app assistant by calling the same handler a row tap uses.
     * For example "call customer care" matches KEY_CALL and opens the dial dialog, while any other
     * text does nothing but still clears the flag.
     */
    private void handleAppAssistantFlow() {
        if (mIsFromAppAssistant) {
            if ("Email Customer Care".equalsIgnoreCase(mSelectedAppAssistantOption)) {
                onHelpSectionItemClick(HelpSelectionKeys.KEY_EMAIL.name());
            } else if ("Call Customer Care".equalsIgnoreCase(mSelectedAppAssistantOption)) {
                onHelpSectionItemClick(HelpSelectionKeys.KEY_CALL.name());
            }
            mIsFromAppAssistant = false;
        }
    }

    /**
     * Initiate view
     */
    @SuppressLint("SetTextI18n")
    private void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.help_section_list);
        // A vertical linear layout shows the rows as one scrolling column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mHelpSectionAdapter = new HelpSectionAdapter(getActivity());
        recyclerView.setAdapter(mHelpSectionAdapter);
        // The listener is set through a static method on the adapter class, not on the instance
        // created above.
        HelpSectionAdapter.SetOnItemClickListener(this);
        TextView appVersionTv = view.findViewById(R.id.app_version);
        // The label reads the build version text, a space, then the app version number.
        appVersionTv.setText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.buildVersion), "") + " " +
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_version_number));
    }

    /**
     * Compares the row key case-insensitively with enum names, one branch per option. A key that
     * matches no branch, such as KEY_YOUTUBE, does nothing here.
     */
    @Override
    public void onHelpSectionItemClick(String selectionKey) {
        if (selectionKey.equalsIgnoreCase(HelpSelectionKeys.KEY_TUTORIAL.name())) {
            AnalyticsTracker.get().hTutorial();
            // Tutorial events are sent only for the Bene product type while the session has not
            // expired.
            if (Utility.isProductTypeBene() && !(FirstFuelApplication.getInstance().isSessionExpired())) {
                MWiseTask.updateEvents("MoreHelpTutorialSelected", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList()));
                //Update for Event
                CommonUtils.updateMWise("TutorialGetStarted", null);
            }
            // When Config marks the tutorial activity as customized, it is launched through
            // AppConnectorUtil with a bundle carrying from_help. Otherwise MplTutorialActivity is
            // started directly with the same extra and a pull-up animation.
            if (Config.isCustomizedActivity(MplTutorialActivity.class)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_help", true);
                AppConnectorUtil.launchActivity(getActivity(), 1, bundle);
            } else {
                Intent helpIntent = new Intent(getActivity(), MplTutorialActivity.class);
                helpIntent.putExtra("from_help", true);
                requireActivity().startActivity(helpIntent);
                requireActivity().overridePendingTransition(R.anim.pull_up, R.anim.tutorial_push_up_unvisible);
            }

        } else if (selectionKey.equalsIgnoreCase(HelpSelectionKeys.KEY_FAQ.name())) {
            AnalyticsTracker.get().hFAQs();
            // Bene gets an event plus the web-view FAQ; every other product type opens the FAQ
            // category screen.
            if (Utility.isProductTypeBene()) {
                //Update FAQ event
                MWiseTask.updateEvents("MoreHelpFAQSelected", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList()));
                Intent webIntent = new Intent(getActivity(), MplFaqWebViewActivity.class);
                startActivity(webIntent);
            } else {
                startActivity(new Intent(getActivity(), MplFAQCategoryActivity.class));
            }

            // Placed after both starts so that either FAQ screen uses the same slide transition.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        }else if (selectionKey.equalsIgnoreCase(HelpSelectionKeys.KEY_DEBUG_CONFIGURATION.name())) {
                // The debug fragment replaces content_frame and is added to the back stack under
                // its simple class name, so Back returns to this list.
                DebugConfigurationFragment debugConfigurationFragment= new DebugConfigurationFragment();
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager()
                        .beginTransaction();
                fragmentTransaction.replace(R.id.content_frame, debugConfigurationFragment, DebugConfigurationFragment.class.getSimpleName());
                fragmentTransaction.addToBackStack(DebugConfigurationFragment.class.getSimpleName());
                fragmentTransaction.commit();

        } else if (selectionKey.equalsIgnoreCase(HelpSelectionKeys.KEY_EMAIL.name())) {
            AnalyticsTracker.get().hEmail();
            // A send intent of type message/rfc822 with one recipient from fetchCustomerCareEmail,
            // a body from getBodyMessage and an empty subject.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    fetchCustomerCareEmail()});
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_TEXT, this.getBodyMessage());
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            // The loop keeps the last handler whose package ends in ".gm" or whose activity name
            // contains "gmail". If one is found, the intent is made explicit so no chooser
            // appears; otherwise the system resolves it as usual.
            List<ResolveInfo> matches = requireActivity().getPackageManager().queryIntentActivities(emailIntent, 0);
            ResolveInfo bestResolve = null;
            // Get Gmail intent only
            for (ResolveInfo info : matches)
                if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                    bestResolve = info;
            if (bestResolve != null)
                emailIntent.setClassName(bestResolve.activityInfo.packageName, bestResolve.activityInfo.name);
            // Both a missing handler and any other failure are logged, so the tap cannot crash the
            // screen.
            try {
                startActivity(emailIntent);

            } catch (ActivityNotFoundException anfe) {
                AppLog.printLog("Email Intent Exception",
                        AppLog.getClassName(), AppLog.getMethodName(),
                        AppLog.getLineNumber(), anfe);

            } catch (Exception e) {
                AppLog.printLog("Exception",
                        AppLog.getClassName(), AppLog.getMethodName(),
                        AppLog.getLineNumber(), e);
            }
        } else if (selectionKey.equalsIgnoreCase(HelpSelectionKeys.KEY_CALL.name())) {
            AnalyticsTracker.get().hCallCC();
            // The dialog body is a TextView holding the country's call message, padded 24, 20, 24
            // and 0 dp, left-aligned and given 4 dp of extra line spacing.
            TextView msgTv = new TextView(getActivity());
            msgTv.setText(callCustomerCare());
            msgTv.setTextColor(getResources().getColor(R.color.alert_text_color, requireActivity().getApplicationContext().getTheme()));
            msgTv.setPadding(Utility.dpToPx(requireActivity(), 24), Utility.dpToPx(requireActivity(), 20),
                    Utility.dpToPx(requireActivity(), 24), 0);
            msgTv.setGravity(Gravity.LEFT);
            msgTv.setLineSpacing(Utility.dpToPx(requireActivity(), 4), 1);
            // The positive button opens the dialer with a tel: URI already filled in; ACTION_DIAL
            // leaves placing the call to the user.
            DialogInterface.OnClickListener actionMessage1 = (dialog, which) -> {
                AnalyticsTracker.get().hCallCC_Call();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse(getCustomerCarePhoneNo()));
                startActivity(intent);
            };
            View dialogContent = msgTv;
            // On API level 35 and above, the text is wrapped in a FrameLayout that adds 24, 20, 24
            // and 0 pixels of padding around it.
            if (Build.VERSION.SDK_INT >= 35) {
                FrameLayout frame = new FrameLayout(requireContext());
                frame.setPadding(24, 20, 24, 0);
                frame.addView(msgTv);
                dialogContent = frame;
            }
            // The positive button uses the help_call_btn4 label and the dial listener; the cancel
            // button has no listener, so it only closes the dialog.
            DialogUtils.showAlert(getActivity(), dialogContent,
                    null, null,
                    Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_call_btn4), ""),
                    actionMessage1,
                    Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.cancel_caps), ""),
                    null, false, R.style.alertDialogThemeCustom, false);

        } else if (selectionKey.equalsIgnoreCase(HelpSelectionKeys.KEY_CHAT.name())) {
            // When offline, a network error message is shown instead. When online, a page opens
            // only for the Germany product type with a non-empty chat URL; in every other case
            // nothing happens.
            boolean isNetworkAvailable = Utility.isNetworkAvailable(getActivity());
            if (!isNetworkAvailable) {
                Utility.showAlertMessage(getActivity(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            } else {
                //Launch external browser
                if (Utility.isProductTypeGermany() && !TextUtils.isEmpty(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_section_chat_conversation_url), ""))) {
                    Intent conversationIntent = new Intent(Intent.ACTION_VIEW);
                    conversationIntent.setData(Uri.parse(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_section_chat_conversation_url), "")));
                    try {
                        // With no app able to view the URL, an alert with one OK button appears,
                        // and that button cancels it; any other exception is only logged.
                        startActivity(conversationIntent);
                    } catch (ActivityNotFoundException ex) {
                        DialogInterface.OnClickListener onClickListener = (paramDialogInterface, paramInt) -> {
                            paramDialogInterface.cancel();
                        };
                        DialogUtils.showAlert(getActivity(), "",
                                $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_browser_not_available_text),
                                $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), onClickListener, null, null, R.style.alertDialogThemeCustom);
                    } catch (Exception ex) {
                        AppLog.printLog("Exception",
                                AppLog.getClassName(), AppLog.getMethodName(),
                                AppLog.getLineNumber(), ex);
                    }
                }
            }
        } else if (selectionKey.equalsIgnoreCase(HelpSelectionKeys.KEY_FEEDBACK.name())) {
            // Feedback needs an unexpired session, otherwise the login prompt is shown. With
            // surveys disabled, a feature_under_work message appears instead.
            if (!FirstFuelApplication.getInstance().isSessionExpired()) {
                if (Config.isSurveyEnabled()) {
                    if (Utility.isProductTypeBene()) {
                        //Update for Event
                        MWiseTask.updateEvents("MoreHelpFeedbackSelected", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList()));
                    }
                    // The survey screen is told it came from the help section through the
                    // from_help_section extra.
                    Intent feedbackIntent = new Intent(getActivity(), MplSurveyThankActivity.class);
                    feedbackIntent.putExtra("from_help_section", true);
                    startActivity(feedbackIntent);
                    requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Utility.showAlertMessage(getActivity(), $InternalALPlugin.getStringNoDefaultValue(this, R.string.feature_under_work));
                }
            } else {
                showSessionInValidAlert();
            }
        }
    }

    /**
     * Load help items
     */
    private void loadHelpItems() {
        // Rows are added in this order: tutorial, FAQ, debug configuration unless the flavor
        // matches, email, then chat for Germany or call for others, feedback when surveys are
        // enabled, and the video row last. For example, a non-Germany build with surveys on and a
        // non-matching flavor gets 7 rows, and a Germany build with surveys off and a matching
        // flavor gets 5.
        mHelpSectionModelList = new ArrayList<>();
        HelpSectionModel helpSectionModel = new HelpSectionModel();
        helpSectionModel.setHelpCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_section_app_tutorial)), ""));
        // isSelected is true for the tutorial, FAQ and debug rows and false for the contact,
        // feedback and video rows.
        helpSectionModel.setIsSelected(true);
        helpSectionModel.setHelpIcon(R.drawable.tut_icon);
        helpSectionModel.setDividerSize(FULL);
        helpSectionModel.setHelpSubText("");
        helpSectionModel.setKey(HelpSelectionKeys.KEY_TUTORIAL.toString());
        // Every row except the video row passes through disableHowToSetApp, which sets its
        // how-to-set-app flag to false.
        disableHowToSetApp(helpSectionModel);
        mHelpSectionModelList.add(helpSectionModel);
        HelpSectionModel faqSectionModel = new HelpSectionModel();
        faqSectionModel.setHelpCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_faq_btn2)), ""));
        faqSectionModel.setIsSelected(true);
        faqSectionModel.setHelpIcon(R.drawable.faqsicon);
        faqSectionModel.setDividerSize(FULL);
        faqSectionModel.setHelpSubText("");
        faqSectionModel.setKey(HelpSelectionKeys.KEY_FAQ.toString());
        disableHowToSetApp(faqSectionModel);
        mHelpSectionModelList.add(faqSectionModel);
        //Show Debug Options for all but one build flavor.
        if(!FirstFuelApplication.getInstance().getBuildFlavorForDebugSettings().equalsIgnoreCase("Esso")) {
            HelpSectionModel settingsSectionModel = new HelpSectionModel();
            settingsSectionModel.setHelpCategory($InternalALPlugin.getStringNoDefaultValue(this, R.string.debug_configurations));
            settingsSectionModel.setIsSelected(true);
            settingsSectionModel.setHelpIcon(R.drawable.ic_setting);
            settingsSectionModel.setDividerSize(FULL);
            settingsSectionModel.setHelpSubText("");
            settingsSectionModel.setKey(HelpSelectionKeys.KEY_DEBUG_CONFIGURATION.toString());
            disableHowToSetApp(settingsSectionModel);
            mHelpSectionModelList.add(settingsSectionModel);
        }
        HelpSectionModel emailSectionModel = new HelpSectionModel();
        // The email row also carries the customer care address as its phone/email text.
        emailSectionModel.setDividerSize(SMALL);
        emailSectionModel.setHelpCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_section_email)), ""));
        emailSectionModel.setHelpSubCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_email_subtitle1)), ""));
        emailSectionModel.setHelpIcon(R.drawable.email_icon);
        emailSectionModel.setIsSelected(false);
        emailSectionModel.setHelpSubText("");
        emailSectionModel.setKey(HelpSelectionKeys.KEY_EMAIL.toString());
        // Worked out once while building the list; for Bene with a country other than NLD or BEL
        // it is an empty string.
        emailSectionModel.setHelpPhoneEmailCategory(fetchCustomerCareEmail());
        disableHowToSetApp(emailSectionModel);
        mHelpSectionModelList.add(emailSectionModel);

        // Germany gets the chat row in the slot where other product types get the call row; the
        // chat row's phone/email text holds the chat URL.
        if (Utility.isProductTypeGermany()) {
            HelpSectionModel chatSectionModel = new HelpSectionModel();
            chatSectionModel.setDividerSize(FULL);
            chatSectionModel.setHelpCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_section_chat_category)), ""));
            chatSectionModel.setHelpSubCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_chat_subtitle2)), ""));
            chatSectionModel.setHelpIcon(R.drawable.help_chat_icon);
            chatSectionModel.setHelpPhoneEmailCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_section_chat_conversation_url)), ""));
            chatSectionModel.setIsSelected(false);
            chatSectionModel.setHelpSubText("");
            chatSectionModel.setKey(HelpSelectionKeys.KEY_CHAT.toString());
            disableHowToSetApp(chatSectionModel);
            mHelpSectionModelList.add(chatSectionModel);
        } else {
            HelpSectionModel callSectionModel = new HelpSectionModel();
            callSectionModel.setDividerSize(FULL);
            callSectionModel.setHelpCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_section_call_category)), ""));
            callSectionModel.setHelpSubCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_call_subtitle2)), ""));
            callSectionModel.setHelpSubText(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_call_subtitle3)), ""));
            callSectionModel.setIsSelected(false);
            callSectionModel.setHelpIcon(R.drawable.phone_call_icon);
            // The call row shows the number from fetchCustomerCareNumber, which follows the same
            // country choice as the email address.
            callSectionModel.setHelpPhoneEmailCategory(fetchCustomerCareNumber());
            callSectionModel.setKey(HelpSelectionKeys.KEY_CALL.toString());
            disableHowToSetApp(callSectionModel);
            mHelpSectionModelList.add(callSectionModel);
        }
        // The same Config check gates the feedback action in onHelpSectionItemClick.
        if (Config.isSurveyEnabled()) {
            HelpSectionModel feedBackSectionModel = new HelpSectionModel();
            feedBackSectionModel.setDividerSize(FULL);
            feedBackSectionModel.setHelpCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_feedback_btn5), ""));
            feedBackSectionModel.setHelpSubCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_feedback_subtitle4)), ""));
            feedBackSectionModel.setHelpSubText("");
            feedBackSectionModel.setIsSelected(false);
            feedBackSectionModel.setHelpIcon(R.drawable.feedback_icon);
            feedBackSectionModel.setKey(HelpSelectionKeys.KEY_FEEDBACK.toString());
            disableHowToSetApp(feedBackSectionModel);
            mHelpSectionModelList.add(feedBackSectionModel);
        }

        HelpSectionModel helpYoutubeLeanSectionModel = new HelpSectionModel();
        // The video row is the only row with NO_DIVIDER and the only one whose how-to-set-app flag
        // is true.
        helpYoutubeLeanSectionModel.setDividerSize(NO_DIVIDER);
        helpYoutubeLeanSectionModel.setHelpCategory(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), (R.string.help_youtube_btn6)), ""));
        helpYoutubeLeanSectionModel.setHelpSubText("");
        helpYoutubeLeanSectionModel.setIsSelected(false);
        helpYoutubeLeanSectionModel.setHelpIcon(R.drawable.youtube_icon);
        helpYoutubeLeanSectionModel.setKey(HelpSelectionKeys.KEY_YOUTUBE.toString());
        helpYoutubeLeanSectionModel.setmHowtoSetApp(true);
        helpYoutubeLeanSectionModel.setHelpSubCategory("");
        mHelpSectionModelList.add(helpYoutubeLeanSectionModel);
    }

    /**
     * Get Body content
     */
    public String getBodyMessage() {
        // Builds the email body: three blank lines for the user's text, a separator, a heading,
        // then labelled lines for name, email, phone model, OS release and app version. The site
        // and transaction-date lines are always formatted with an empty string. When the session
        // has expired, the name and email lines also get an empty string.
        StringBuilder message = new StringBuilder();
        message.append("\n");
        message.append("\n");
        message.append("\n");
        message.append("________________________\n");
        message.append(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_email_body_ct1), ""));
        message.append("\n");
        message.append("\n");
        if (!(FirstFuelApplication.getInstance().isSessionExpired())) {
            // String.format puts the name into the template's format specifier; if the template
            // has no specifier, the argument is ignored.
            message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_email_body_ct2), ""), FirstFuelApplication.getInstance().getFullName()));
        } else {
            message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_email_body_ct2), ""), ""));
        }
        message.append("\n");
        if (!(FirstFuelApplication.getInstance().isSessionExpired())) {
            message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_email_body_ct3), ""), FirstFuelApplication.getInstance().getmEmailId()));
        } else {
            message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_email_body_ct3), ""), ""));
        }
        message.append("\n");
        message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_faq_phone_model), ""), android.os.Build.MODEL));
        message.append("\n");
        message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.os_txt), ""), Build.VERSION.RELEASE));
        message.append("\n");
        message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.app_verstion_txt), ""), $InternalALPlugin.getStringNoDefaultValue(this, R.string.app_version_number)));
        message.append("\n");
        message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.site_name_location_email_body_text), ""), ""));
        message.append("\n");
        message.append(String.format(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.txn_date_time), ""), ""));
        return message.toString();
    }

    private void loadHowToSetUpVideoUrls() {
        // NLD uses the Dutch set-up video. Any other country uses the bl_fr video when
        // CONSUMER_LANGUAGE is FR in any case, and otherwise bl_nl. An empty URL means nothing
        // opens.
        if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
            if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url_nl))) {
                Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url_nl)));
                launchIntent(conversationIntent);
            }
        } else {
            if (PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE").equalsIgnoreCase("FR")) {
                if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url_bl_fr))) {
                    Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url_bl_fr)));
                    launchIntent(conversationIntent);
                }
            } else {
                if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url_bl_nl))) {
                    Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url_bl_nl)));
                    launchIntent(conversationIntent);
                }
            }
        }
    }

    private void loadHowToUseAppVideoUrls() {
        // Same country and language choice as loadHowToSetUpVideoUrls, applied to the
        // how-to-use-app videos; for example, BEL with language "fr" opens
        // how_to_use_app_video_url_bl_fr.
        if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
            if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url_nl))) {
                Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url_nl)));
                launchIntent(conversationIntent);
            }
        } else {
            if (PreferenceUtil.instance().getStringParam("CONSUMER_LANGUAGE").equalsIgnoreCase("FR")) {
                if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url_bl_fr))) {
                    Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url_bl_fr)));
                    launchIntent(conversationIntent);
                }
            } else {
                if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url_bl_nl))) {
                    Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url_bl_nl)));
                    launchIntent(conversationIntent);
                }
            }
        }
    }

    /**
     * Catches and logs start failures instead of passing them on, so a missing viewer simply
     * leaves the screen as it was.
     */
    private void launchIntent(Intent conversationIntent) {
        try {
            startActivity(conversationIntent);
        } catch (ActivityNotFoundException ex) {
            AppLog.printLog("Youtube Intent Exception",
                    AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), ex);
        } catch (Exception ex) {
            AppLog.printLog("Exception",
                    AppLog.getClassName(), AppLog.getMethodName(),
                    AppLog.getLineNumber(), ex);
        }
    }

    // Asks the user to log in again; OK opens the login screen
    private void showSessionInValidAlert() {
        // Login starts for a result under request code 125; the dialog has only the OK button,
        // which runs this listener.
        DialogInterface.OnClickListener actionMessage = (dialog, which) -> startActivityForResult(new Intent(getActivity(), MplLoginActivity.class), 125);
        DialogUtils.showAlert(getActivity(), null, Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_email_prompt_subtitle), ""), Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.global_ok_btn_txt), ""), actionMessage, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * linkId 0 opens the how-to-use-app video and 1 opens the set-up video, and any other id only
     * records analytics. Bene uses the country and language choice, while other product types use
     * one URL each, skipped when empty.
     */
    @Override
    public void onHelpSectionYoutubeLinkClicked(int linkId) {
        AnalyticsTracker.get().hYouTube();
        if (linkId == 0) {
            if (Utility.isProductTypeBene()) {
                loadHowToUseAppVideoUrls();
            } else {
                if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url))) {
                    Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_use_app_video_url)));
                    launchIntent(conversationIntent);
                }
            }
        } else if (linkId == 1) {
            if (Utility.isProductTypeBene()) {
                loadHowToSetUpVideoUrls();
            } else {
                if (!TextUtils.isEmpty($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url))) {
                    Intent conversationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse($InternalALPlugin.getStringNoDefaultValue(this, R.string.how_to_setup_video_url)));
                    launchIntent(conversationIntent);
                }
            }
        }
    }

    /**
     * For Bene, the number is chosen by exact, case-sensitive match of COUNTRY_NAME, unlike the
     * equalsIgnoreCase checks in the video methods. A value such as "nld" falls to default and
     * yields an empty string.
     */
    private String fetchCustomerCareNumber() {
        String customerCareNumber = "";
        if (Utility.isProductTypeBene()) {
            switch (PreferenceUtil.instance().getStringParam("COUNTRY_NAME")) {
                case "NLD":
                    customerCareNumber = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.customer_care_nl_number), "");
                    break;
                case "BEL":
                    customerCareNumber = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.customer_care_bel_number), "");
                    break;
                default:
            }
        } else {
            customerCareNumber = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_customer_care_no), "");
        }
        return customerCareNumber;
    }

    /**
     * Same country selection as fetchCustomerCareNumber; for Bene outside NLD and BEL, the email
     * intent gets an empty recipient.
     */
    private String fetchCustomerCareEmail() {
        String customerCareEmail = "";
        if (Utility.isProductTypeBene()) {
            switch (PreferenceUtil.instance().getStringParam("COUNTRY_NAME")) {
                case "NLD":
                    customerCareEmail = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.customer_care_nl_email), "");
                    break;
                case "BEL":
                    customerCareEmail = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.customer_care_bel_email), "");
                    break;
                default:
            }
        } else {
            customerCareEmail = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.customer_care_emil_id), "");
        }
        return customerCareEmail;
    }

    /**
     * Bene NLD and all non-Bene product types share the help_customer_care_call message; BEL has
     * its own, and any other Bene country gets an empty dialog text.
     */
    private String callCustomerCare() {
        String countryCallCustomerCareMsg = "";
        if (Utility.isProductTypeBene()) {
            switch (PreferenceUtil.instance().getStringParam("COUNTRY_NAME")) {
                case "NLD":
                    countryCallCustomerCareMsg = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_customer_care_call), "");
                    break;
                case "BEL":
                    countryCallCustomerCareMsg = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_customer_care_call_be), "");
                    break;
                default:
            }
        } else {
            countryCallCustomerCareMsg = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_customer_care_call), "");
        }
        return countryCallCustomerCareMsg;
    }

    /**
     * Prefixes the chosen number with "tel:" for ACTION_DIAL. For example, Bene with COUNTRY_NAME
     * "DEU" falls to default and returns just "tel:".
     */
    private String getCustomerCarePhoneNo() {
        String customerCareCallPh = "";
        String customerCarePhoneNo = "";
        if (Utility.isProductTypeBene()) {
            switch (PreferenceUtil.instance().getStringParam("COUNTRY_NAME")) {
                case "NLD":
                    customerCarePhoneNo = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.phone_number_nl), "");
                    break;
                case "BEL":
                    customerCarePhoneNo = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.phone_number_bel), "");
                    break;
                default:
            }
        } else {
            customerCarePhoneNo = Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.phone_number), "");
        }
        customerCareCallPh = "tel:" + customerCarePhoneNo;
        return customerCareCallPh;
    }

    /**
     * Sets the row's how-to-set-app flag to false; loadHelpItems calls it for every row except the
     * video row.
     */
    private void disableHowToSetApp(HelpSectionModel helpSectionModel) {
        helpSectionModel.setmHowtoSetApp(false);
    }

}
