/*
 * Lets the user share a referral message, made of a string resource followed by the configured app
 * upgrade URL, through the system share chooser. Sharing depends on the "FUNCTIONAL" preference.
 * While it is false, the button opens a consent dialog. Accepting records the consent in
 * analytics, saves the flag, posts a SettingsOptionEvent and then shares. Declining records the
 * refusal and goes back. After acceptance, later clicks share directly.
 */
package com.obrelia.mplframework.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.events.SettingsOptionEvent;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

import org.greenrobot.eventbus.EventBus;

public class MplReferAFriendFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Germany colours both the status bar and the activity toolbar; UK only darkens the status
     * bar.
     */
    private void initUI(View view) {
        if (Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(getActivity(), R.color.notification_status_bar);
            // The toolbar belongs to the host activity and may be absent, hence the null check.
            RelativeLayout mRlToolbar = requireActivity().findViewById(R.id.toolbar);
            if (mRlToolbar != null) {
                mRlToolbar.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.notification_status_bar));
            }
        }
        if (Utility.isProductTypeUk()) {
            Utility.darkenStatusBar(getActivity(), R.color.notification_status_bar);
        }

        Button btnReferal = view.findViewById(R.id.referal_btn);
        btnReferal.setOnClickListener(this);
    }

    public static MplReferAFriendFragment newInstance() {
        return new MplReferAFriendFragment();
    }

    /**
     * On Accept button click method
     */
    private void onAcceptSelected() {
        AnalyticsTracker.get().gdprTellAFriend(true);
        // Saving the flag means onClick skips the consent dialog on later clicks.
        PreferenceUtil.instance().saveBooleanParam("FUNCTIONAL", true);
        // Posted on the default EventBus before sharing; the event carries the value 100.
        EventBus.getDefault().post(new SettingsOptionEvent(100));
        shareTextUrl();
    }

    /**
     * On Decline button click method
     */
    private void onDeclineSelected() {
        AnalyticsTracker.get().gdprTellAFriend(false);
        // Leaves the screen without sharing and without changing the stored flag.
        requireActivity().onBackPressed();
    }

    private void shareTextUrl() {

        Intent mIntent = new Intent(Intent.ACTION_SEND);
        mIntent.setType("text/plain");
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // The shared text is the referral message, a newline, then the upgrade URL, for example
        // "message\nURL".
        mIntent.putExtra(Intent.EXTRA_TEXT, $InternalALPlugin.getStringNoDefaultValue(this, R.string.refer_friend_txt) + "\n" + ConfigManager.get("splashAndForceUpgrade", "appUpgradeURL"));
        // If no installed app accepts text/plain sends, the click silently does nothing.
        if (mIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            startActivity(Intent.createChooser(mIntent, "Share link!"));
        }
    }

    /**
     * Method to show the privacy policy consent dialog
     */
    @SuppressLint("InflateParams")
    private void showPrivacyPolicyDialog() {
        LayoutInflater mLayoutInflateLang = LayoutInflater.from(getContext());
        View view = mLayoutInflateLang.inflate(R.layout.dailog_privacy_policy_lyt, null);
        MplButton mBtnAccept = view.findViewById(R.id.accept_button);
        MplTextView mTvDecline = view.findViewById(R.id.decline_text_view);
        // DialogUtils may return null, so both listeners check the dialog before dismissing it.
        AlertDialog dialog = DialogUtils.showAlert(getActivity(), view, null, null, null,
                null, null, null, true, R.style.alertDialogThemeCustom, true);

        // The action runs before dismissal, so accepting shares and declining navigates back even
        // if the dialog is null.
        View.OnClickListener mBtnAcceptOnClickListener = view1 -> {
            onAcceptSelected();
            if (dialog != null) {
                dialog.dismiss();
            }
        };

        View.OnClickListener mBtnDeclineOnClickListener = view1 -> {
            onDeclineSelected();
            if (dialog != null) {
                dialog.dismiss();
            }
        };

        mBtnAccept.setOnClickListener(mBtnAcceptOnClickListener);
        mTvDecline.setOnClickListener(mBtnDeclineOnClickListener);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.referal_btn) {
            // A missing or false flag means consent has not been given yet.
            if (!PreferenceUtil.instance().getBooleanParam("FUNCTIONAL")) {
                showPrivacyPolicyDialog();
            } else {
                shareTextUrl();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mpl_refer_afriend, container, false);


        // Title, header and right header text are updated only while the activity is not
        // finishing.
        if (Utility.isActivityNotFinishing(getActivity())) {
            ((MplBaseActivity) getActivity()).setTitle($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.tell_friend_screentitle));
            ((MplBaseActivity) getActivity()).setHeaderViewVisibility(true);
            getActivity().findViewById(R.id.header_right_txt).setVisibility(View.INVISIBLE);

        }
        initUI(rootView);
        return rootView;
    }
}
