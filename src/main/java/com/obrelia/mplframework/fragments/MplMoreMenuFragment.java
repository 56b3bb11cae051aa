/*
 * Builds the "More" menu list from the application's ordered map of more-menu items and sends each
 * tap to the matching screen. onCreateView has the application save its menu items, reads back the
 * item map, and calls initView. initView turns recognised keys into list rows through
 * loadNavigationMenuItem and registers this fragment as the click listener. onItemClick matches
 * the tapped row's name against localized labels and then does one of three things: opens the
 * settings activity, sends a log-sharing email intent, or passes a new fragment to
 * showAlertIfSessionExpired. That method hides the menu, shows the container and replaces the
 * activity's content frame, and makeAllItemsUnSelected brings the menu back by showing it and
 * rebuilding the adapter.
 */
package com.obrelia.mplframework.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sydalio.android.$InternalALPlugin;
import com.sydalio.android.Sydalio;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mpl.common.config.ConfigManager;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplSettingActivity;
import com.obrelia.mplframework.adapter.DrawerItemCustomAdapter;
import com.obrelia.mplframework.model.navigationdrawer.DataModel;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;
import com.pridalia.sdk.android.mwiseevents.models.EventPostRequest;
import com.pridalia.sdk.android.mwiseevents.service.transaction.MWiseTask;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MplMoreMenuFragment extends Fragment implements AdapterView.OnItemClickListener {

    private ListView mMenuListView;

    private DrawerItemCustomAdapter mMenuAdapter;

    /**
     * Rows backing the list adapter; a list position in onItemClick indexes straight into this
     * list because the adapter is built from it.
     */
    private List<DataModel> mDrawerItems;

    /**
     * Host activity, captured in onAttach and used for visibility toggles on the header and
     * assistant.
     */
    private MplBaseActivity mMplBaseActivity;
    /**
     * Parent group of the menu list; hidden when a sub-screen opens and shown again by
     * makeAllItemsUnSelected.
     */
    private ViewGroup menuLayout;
    /**
     * Container made visible when a sub-screen fragment replaces the content frame.
     */
    private ViewGroup menuContainerFragment;

    /**
     * Insertion-ordered, so the order of its keys fixes the order of menu rows; the keys are the
     * row labels.
     */
    private LinkedHashMap<String, Drawable> itemMap = new LinkedHashMap<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast means this fragment can only attach to a MplBaseActivity; any other host throws
        // ClassCastException here.
        mMplBaseActivity = (MplBaseActivity) context;
        mMplBaseActivity.forceUpgrade();
        mMplBaseActivity.setAppAssistantVisibility(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsTracker.get().mDashboard();
        Utility.darkenStatusBar(mMplBaseActivity, R.color.notification_status_bar);
        View view = inflater.inflate(R.layout.fragment_mpl_more_menu, container, false);
        if (Utility.isProductTypeNorway()) {
            (view.findViewById(R.id.navigation_view_group)).
                    setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
            view.findViewById(R.id.fl_more_menu).
                    setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.white));
        }
        if (Utility.isProductTypeBene()) {
            ImageView imageView = view.findViewById(R.id.header_image);
            imageView.setImageResource(R.drawable.esso_logo_without_tm);
        }
        // itemMap must be assigned before initView, because loadNavigationMenuItem reads it to
        // build the rows.
        FirstFuelApplication.getInstance().saveMenuItems();
        itemMap = FirstFuelApplication.getInstance().getmTabBarMoreItemsMap();
        initView(view);
        // Keeps this fragment instance across configuration changes, so its fields survive an
        // activity recreation.
        setRetainInstance(true);
        return view;
    }

    private void initView(View view) {
        // Rows are built first because the adapter created below receives mDrawerItems.
        loadNavigationMenuItem();
        if (Utility.isActivityNotFinishing(getActivity())) {
            ((MplBaseActivity) getActivity()).setHeaderViewVisibility(false);
        }
        mMenuListView = (ListView) view.findViewById(R.id.extra_menu_list_view);
        mMenuAdapter = new DrawerItemCustomAdapter(getActivity(), R.layout.navigation_drawer_list_view_items, mDrawerItems);
        mMenuListView.setAdapter(mMenuAdapter);
        mMenuListView.setOnItemClickListener(this);
        // Both groups are stored for showAlertIfSessionExpired and makeAllItemsUnSelected, which
        // toggle their visibility.
        menuLayout = view.findViewById(R.id.navigation_view_group);
        menuContainerFragment = view.findViewById(R.id.menuContainerLayout);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FirstFuelApplication.getInstance().setmIsMenuItemSelected(true);
        // The row name is the label text, so each branch below identifies the item by text rather
        // than by position.
        String subCategory = mDrawerItems.get(position).getName();
        ((MplBaseActivity) requireActivity()).setHeaderTextVisibility(true);
        ((MplBaseActivity) requireActivity()).setLogoVisibility(false);
        if (!TextUtils.isEmpty(subCategory)) {
            AppLog.printLog("subCategory", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), subCategory);
            // Each branch compares the row name, ignoring case, with the string Sydalio.getString
            // returns for a resource label with an empty default. The first matching branch wins,
            // and a name that matches none does nothing.
            if (subCategory.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.tell_friend_screentitle), ""))) {
                mMplBaseActivity.setAppAssistantVisibility(false);
                AnalyticsTracker.get().mTAFriend();
                MplReferAFriendFragment mMplReferAFriendFragment = new MplReferAFriendFragment();
                ((MplBaseActivity) requireActivity()).enableBackbutton();
                // Passing true means an expired session shows the invalid-session alert instead of
                // opening this screen.
                showAlertIfSessionExpired(mMplReferAFriendFragment, true);
            } else if (subCategory.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_account), ""))) {
                mMplBaseActivity.setAppAssistantVisibility(false);
                MplAccountFragment mMplAccountFragment = new MplAccountFragment();
                ((MplBaseActivity) requireActivity()).enableBackbutton();
                showAlertIfSessionExpired(mMplAccountFragment, true);
            } else if (subCategory.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_settings), ""))) {
                // Settings opens a separate activity, so the menu layout here stays visible and no
                // fragment swap happens.
                Intent intent = new Intent(getContext(), MplSettingActivity.class);
                startActivity(intent);
                ((MplBaseActivity) requireActivity()).enableBackbutton();
            } else if (subCategory.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_products_information), ""))) {
                mMplBaseActivity.setAppAssistantVisibility(false);
                if (Utility.isProductTypeBene()) {
                    // The event is posted only for the Bene product type, using the stored user id
                    // and email.
                    MWiseTask.updateEvents("MoreProductsAndInformationSelected", new EventPostRequest(PreferenceUtil.instance().getStringParam("USER_ID"), FirstFuelApplication.getInstance().getmEmailId(), CommonUtils.getEventList()));
                }
                AnalyticsTracker.get().mProdAndInfo();
                MplProductInformationFragment mMplProductInformationFragment = new MplProductInformationFragment();
                ((MplBaseActivity) requireActivity()).enableBackbutton();
                showAlertIfSessionExpired(mMplProductInformationFragment,false);
            } else if (subCategory.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_about_first_fuel))) {
                mMplBaseActivity.setAppAssistantVisibility(false);
                MplProductInformationFragment mMplProductInformationFragment = new MplProductInformationFragment();
                ((MplBaseActivity) requireActivity()).enableBackbutton();
                showAlertIfSessionExpired(mMplProductInformationFragment, false);
            } else if (subCategory.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_screentitle), ""))) {
                // Help and support both open the help section; the support branch also records the
                // screen name first.
                mMplBaseActivity.setAppAssistantVisibility(true);
                AnalyticsTracker.get().hMainScreen();
                MplHelpSectionFragment mMplHelpSectionFragment = new MplHelpSectionFragment();
                ((MplBaseActivity) requireActivity()).enableBackbutton();
                showAlertIfSessionExpired(mMplHelpSectionFragment, false);
            } else if (subCategory.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.support_centre_text), ""))) {
                mMplBaseActivity.setAppAssistantVisibility(true);
                AppFlagHolder.getInstance().setScreenName($InternalALPlugin.getStringNoDefaultValue(this,R.string.support_centre_text));
                AnalyticsTracker.get().hMainScreen();
                MplHelpSectionFragment mMplHelpSectionFragment = new MplHelpSectionFragment();
                ((MplBaseActivity) requireActivity()).enableBackbutton();
                showAlertIfSessionExpired(mMplHelpSectionFragment, false);
            } else if (subCategory.equalsIgnoreCase(Sydalio.getString(R.string.share_logs, ""))) {
                // The log file is expected as logcat.txt in the app's external cache directory.
                File sd = new File(requireActivity().getExternalCacheDir().getAbsolutePath(),
                        "logcat.txt");
                boolean success = false;

                if (sd.exists()) {
                    success = true;
                }
                // When the file is absent, path stays null and the intent is still sent without an
                // attachment URI.
                Uri path = null;
                if (success) {
                    // The authority is the package name plus ".provider"; it has to match a
                    // FileProvider declared in the manifest or getUriForFile throws.
                    path = FileProvider.getUriForFile(requireActivity(), requireActivity().
                            getApplicationContext().getPackageName() +
                            ".provider", sd);
                }

                Intent emailIntent = new Intent(Intent.ACTION_SEND);

                String[] recipients = {FirstFuelApplication.getInstance().getmEmailId(), "log.recipient.one@mail.example", "log.recipient.two@mail.example"};
                String[] ccAddresses = {"log.cc@mail.example"};
                emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
                emailIntent.putExtra(android.content.Intent.EXTRA_CC, ccAddresses);
                // The rfc822 MIME type narrows resolution to apps that handle email messages.
                emailIntent.setType("message/rfc822");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "Logs File Attached");
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, $InternalALPlugin.
                        getStringNoDefaultValue(getResources(), R.string.share_logs));
                emailIntent.putExtra(Intent.EXTRA_STREAM, path);
                // Lets the receiving app read the content URI that the FileProvider produced.
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                PackageManager pm = requireActivity().getPackageManager();

                // Prefer a Gmail client when one is installed
                ResolveInfo best = null;
                // The loop does not break, so when several entries match, the last one in query
                // order is chosen.
                List<ResolveInfo> resInfo = pm.queryIntentActivities(emailIntent, 0);
                for (ResolveInfo info : resInfo){
                    if (info.activityInfo.packageName.endsWith(".gm") ||
                            info.activityInfo.name.toLowerCase().contains("gmail")) {
                        best = info;
                    }
                }
                // With no match the intent stays implicit and the system resolves or offers a
                // chooser.
                if (best != null) {
                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                }

                // Failures such as no activity handling the intent are logged rather than crashing
                // the menu.
                try {
                    startActivity(emailIntent);
                } catch (Exception e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }

            }
        }
    }

    /**
     * Converts itemMap keys into rows with a fixed icon per recognised label. Keys that match no
     * branch are dropped, so there can be fewer rows than map entries, and a null or empty map
     * gives an empty list.
     */
    private void loadNavigationMenuItem() {
        mDrawerItems = new ArrayList<>();
        if (itemMap != null && !itemMap.isEmpty()) {
            for (String menuItem : itemMap.keySet()) {
                if (menuItem.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.tell_friend_screentitle), ""))) {
                    mDrawerItems.add(new DataModel(R.drawable.ic_tell_a_friend, menuItem, false));
                } else if (menuItem.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_account), ""))) {
                    mDrawerItems.add(new DataModel(R.drawable.ic_account, menuItem, false));
                } else if (menuItem.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_settings), ""))) {
                    mDrawerItems.add(new DataModel(R.drawable.ic_setting, menuItem, false));
                } else if (menuItem.equalsIgnoreCase(Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.menu_products_information), ""))) {
                    mDrawerItems.add(new DataModel(R.drawable.ic_help, menuItem, false));
                } else if (menuItem.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(this,R.string.menu_about_first_fuel))) {
                    mDrawerItems.add(new DataModel(R.drawable.ic_help, menuItem, false));
                } else if (menuItem.equalsIgnoreCase(Utility.returnBoolean(ConfigManager.get("featureFlags",
                        "appAssistantEnabled")) ? Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.support_centre_text), "") : Sydalio.getString($InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.help_screentitle), ""))) {
                    mDrawerItems.add(new DataModel(R.drawable.help_icon, menuItem, false));
                } else if(menuItem.equalsIgnoreCase(Sydalio.getString(R.string.share_logs,""))
                        && Utility.returnBoolean(ConfigManager.get("featureFlags", "shareLogs"))){
                    mDrawerItems.add(new DataModel(R.drawable.help_icon, menuItem, false));
                }
            }
        }
    }

    /**
     * Creates a new instance of this fragment.
     */
    public static MplMoreMenuFragment newInstance() {
        return new MplMoreMenuFragment();
    }

    /**
     * Opens mFragment in the content frame unless fromDeeplink is true and the session has
     * expired, in which case only the invalid-session alert is shown. A null fragment does
     * nothing.
     */
    private void showAlertIfSessionExpired(Fragment mFragment,
                                                  boolean fromDeeplink) {
        if (FirstFuelApplication.getInstance().isSessionExpired() && fromDeeplink) {
            ((MplBaseActivity) requireActivity()).showSessionInValidAlert();
        } else {
            if (mFragment != null) {
                Utility.darkenStatusBar(getActivity(),R.color.notification_status_bar);
                // The menu is swapped for the container so the new screen appears in place of the
                // list.
                menuContainerFragment.setVisibility(View.VISIBLE);
                menuLayout.setVisibility(View.GONE);
                ((MplBaseActivity) requireActivity()).setCurrentFrament(mFragment);
                FragmentTransaction fragmentTransaction = requireActivity().getSupportFragmentManager().beginTransaction();
                // The fragment is tagged with its simple class name, so it can be looked up by
                // that tag later.
                fragmentTransaction.replace(R.id.content_frame, mFragment, mFragment.getClass().getSimpleName());
                // Allows the commit after the activity has saved its state; in that case the
                // change can be lost if the activity is restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the Germany product type re-darkens the status bar on resume.
        if (Utility.isProductTypeGermany()) {
            Utility.darkenStatusBar(getActivity(),R.color.notification_status_bar);
        }
    }

    /**
     * Returns to the menu after a sub-screen by showing the menu group and setting a fresh adapter
     * over the same rows, which drops any selection state the old adapter held. Errors are logged
     * and swallowed.
     */
    public void makeAllItemsUnSelected() {
        try {
            // menuLayout is null until initView runs, so calls before the view exists are ignored.
            if (menuLayout != null) {
                menuLayout.setVisibility(View.VISIBLE);
                mMenuAdapter = new DrawerItemCustomAdapter(getActivity(), R.layout.navigation_drawer_list_view_items, mDrawerItems);
                mMenuListView.setAdapter(mMenuAdapter);
            }
        } catch (Exception ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }
    }
}
