/*
 * Binds the views of the gco_nlid_dashboard_lyt layout to typed final fields, so callers can use
 * them without looking them up. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds fifteen required child views by ID in a fixed order and calls the private
 * constructor only when every one is found. The first missing view ends the search and is reported
 * by resource name in a NullPointerException, so a binding never holds a null field.
 */
package com.obrelia.mplframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;

/**
 * Every public field is final and is set once to a view found under the root. Instances come only
 * from bind, called directly or through inflate.
 */
public final class GcoNlidDashboardLytBinding implements ViewBinding {

    /**
     * The inflated layout's top-level view, kept private and returned by getRoot with its concrete
     * ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView dashboardAppLogo;

    @NonNull
    public final MplTextView dashboardGreetingMsg;

    @NonNull
    public final MplButton dashboardLogin;

    @NonNull
    public final ImageButton dashboardMore;

    @NonNull
    public final ImageButton dashboardRegisterApple;

    @NonNull
    public final AppCompatButton dashboardRegisterBtn;

    @NonNull
    public final ImageButton dashboardRegisterFacbook;

    @NonNull
    public final ImageButton dashboardRegisterGoogle;

    @NonNull
    public final ImageView dashboardStartOptionInnerImg;

    @NonNull
    public final View dividerOrLeft;

    @NonNull
    public final View dividerOrRight;

    @NonNull
    public final MplTextView orLoginWithTextView;

    @NonNull
    public final LinearLayout ssoLogin;

    @NonNull
    public final LinearLayout textLoginLinearLayout;

    @NonNull
    public final LinearLayout topSsoView;

    /**
     * Private, so that bind is the only way to get a binding, and bind has already checked every
     * argument for null.
     */
    private GcoNlidDashboardLytBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dashboardAppLogo,
            @NonNull MplTextView dashboardGreetingMsg, @NonNull MplButton dashboardLogin,
            @NonNull ImageButton dashboardMore, @NonNull ImageButton dashboardRegisterApple,
            @NonNull AppCompatButton dashboardRegisterBtn, @NonNull ImageButton dashboardRegisterFacbook,
            @NonNull ImageButton dashboardRegisterGoogle, @NonNull ImageView dashboardStartOptionInnerImg,
            @NonNull View dividerOrLeft, @NonNull View dividerOrRight, @NonNull MplTextView orLoginWithTextView,
            @NonNull LinearLayout ssoLogin, @NonNull LinearLayout textLoginLinearLayout,
            @NonNull LinearLayout topSsoView) {
        this.rootView = rootView;
        this.dashboardAppLogo = dashboardAppLogo;
        this.dashboardGreetingMsg = dashboardGreetingMsg;
        this.dashboardLogin = dashboardLogin;
        this.dashboardMore = dashboardMore;
        this.dashboardRegisterApple = dashboardRegisterApple;
        this.dashboardRegisterBtn = dashboardRegisterBtn;
        this.dashboardRegisterFacbook = dashboardRegisterFacbook;
        this.dashboardRegisterGoogle = dashboardRegisterGoogle;
        this.dashboardStartOptionInnerImg = dashboardStartOptionInnerImg;
        this.dividerOrLeft = dividerOrLeft;
        this.dividerOrRight = dividerOrRight;
        this.orLoginWithTextView = orLoginWithTextView;
        this.ssoLogin = ssoLogin;
        this.textLoginLinearLayout = textLoginLinearLayout;
        this.topSsoView = topSsoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GcoNlidDashboardLytBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GcoNlidDashboardLytBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching. The parent is still used to build the root's layout
        // parameters, and the inflater returns the inflated root rather than the parent, which is
        // the view bind must receive.
        View root = inflater.inflate(R.layout.gco_nlid_dashboard_lyt, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws. The root is
        // added before bind runs, so a missing ID is reported only after the view is already in
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GcoNlidDashboardLytBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block: a failed lookup breaks out to the error path below, and success returns
        // from inside. The code after the block therefore runs only on failure.
        missingId: {
            id = R.id.dashboard_app_logo;
            // findChildViewById searches below the root and returns null when no view has the ID.
            // Assigning the result to an ImageView throws ClassCastException if the view with that
            // ID has another type.
            ImageView dashboardAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (dashboardAppLogo == null) {
                break missingId;
            }

            id = R.id.dashboard_greeting_msg;
            MplTextView dashboardGreetingMsg = ViewBindings.findChildViewById(rootView, id);
            if (dashboardGreetingMsg == null) {
                break missingId;
            }

            id = R.id.dashboard_login;
            MplButton dashboardLogin = ViewBindings.findChildViewById(rootView, id);
            if (dashboardLogin == null) {
                break missingId;
            }

            id = R.id.dashboard_more;
            ImageButton dashboardMore = ViewBindings.findChildViewById(rootView, id);
            if (dashboardMore == null) {
                break missingId;
            }

            id = R.id.dashboard_register_apple;
            ImageButton dashboardRegisterApple = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRegisterApple == null) {
                break missingId;
            }

            id = R.id.dashboard_register_btn;
            AppCompatButton dashboardRegisterBtn = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRegisterBtn == null) {
                break missingId;
            }

            id = R.id.dashboard_register_facbook;
            ImageButton dashboardRegisterFacbook = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRegisterFacbook == null) {
                break missingId;
            }

            id = R.id.dashboard_register_google;
            ImageButton dashboardRegisterGoogle = ViewBindings.findChildViewById(rootView, id);
            if (dashboardRegisterGoogle == null) {
                break missingId;
            }

            id = R.id.dashboard_start_option_inner_img;
            ImageView dashboardStartOptionInnerImg = ViewBindings.findChildViewById(rootView, id);
            if (dashboardStartOptionInnerImg == null) {
                break missingId;
            }

            id = R.id.divider_or_left;
            View dividerOrLeft = ViewBindings.findChildViewById(rootView, id);
            if (dividerOrLeft == null) {
                break missingId;
            }

            id = R.id.divider_or_right;
            View dividerOrRight = ViewBindings.findChildViewById(rootView, id);
            if (dividerOrRight == null) {
                break missingId;
            }

            id = R.id.or_login_with_text_view;
            MplTextView orLoginWithTextView = ViewBindings.findChildViewById(rootView, id);
            if (orLoginWithTextView == null) {
                break missingId;
            }

            id = R.id.sso_login;
            LinearLayout ssoLogin = ViewBindings.findChildViewById(rootView, id);
            if (ssoLogin == null) {
                break missingId;
            }

            id = R.id.text_login_linear_layout;
            LinearLayout textLoginLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLoginLinearLayout == null) {
                break missingId;
            }

            id = R.id.top_sso_view;
            LinearLayout topSsoView = ViewBindings.findChildViewById(rootView, id);
            if (topSsoView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeed. The root is cast last, so a missing
            // child is reported before a root that is not a ConstraintLayout.
            return new GcoNlidDashboardLytBinding((ConstraintLayout) rootView, dashboardAppLogo,
                    dashboardGreetingMsg, dashboardLogin, dashboardMore, dashboardRegisterApple,
                    dashboardRegisterBtn, dashboardRegisterFacbook, dashboardRegisterGoogle,
                    dashboardStartOptionInnerImg, dividerOrLeft, dividerOrRight, orLoginWithTextView, ssoLogin,
                    textLoginLinearLayout, topSsoView);
        }
        // Example: if dashboard_login is absent, id still equals R.id.dashboard_login, and
        // getResourceName turns it into the full package:id/dashboard_login name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
