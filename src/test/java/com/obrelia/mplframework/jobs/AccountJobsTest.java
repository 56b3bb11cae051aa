package com.obrelia.mplframework.jobs;

import static com.obrelia.testsupport.AppDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.activity.MplEmailVerificationScreen;
import com.obrelia.mplframework.activity.MplForgotPasswordActivity;
import com.obrelia.mplframework.activity.MplLoginActivity;
import com.obrelia.mplframework.activity.MplRegistrationActivity;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.model.navigationdrawer.DataModel;
import com.obrelia.mplframework.nonloggedindashboard.view.MplNonLoggedInDashboardFragment;
import com.obrelia.mplframework.utils.CustomProgressDialog;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.testsupport.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs: sign-up, e-mail verification, login, social login, terms, passwords, logout, session. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    // ---- J08 non-logged-in dashboard ----

    @Test
    public void nonLoggedInDashboardLeadsToLoginAndRegistration() {
        MplBaseActivity shell = startAsReturningUser();
        assertTrue(shell.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        shell.findViewById(R.id.dashboard_login).performClick();
        assertEquals(MplLoginActivity.class.getName(), waitForNextStarted("login").getComponent().getClassName());
        shell.findViewById(R.id.dashboard_register_btn).performClick();
        assertEquals(MplRegistrationActivity.class.getName(), waitForNextStarted("registration").getComponent().getClassName());
    }

    // ---- J09 register with e-mail ----

    @Test
    public void registerWithEmail() {
        String email = "new" + System.nanoTime() + "@mail.example";
        Intent next = Session.register(startAsReturningUser(), email);
        assertEquals(MplEmailVerificationScreen.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("email"));
        assertTrue(Session.lastMailTo(email).startsWith("Verify your e-mail address"));
        assertFalse(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN").isEmpty());
    }

    // ---- J11 login with e-mail and password ----

    @Test
    public void loginWithEmailAndPassword() {
        Session session = Session.registerAndLogin();
        Activity login = openLogin(logout(session.shell));
        enterLogin(login, session.email, "Wrong#123");
        assertEquals("The e-mail address or password is incorrect.", waitForAlert(login));
        advance(java.time.Duration.ofSeconds(4));
        enterLogin(login, session.email, session.password);
        MplBaseActivity shell = open(waitForNextStarted("the shell after login"));
        waitUntil("the logged-in dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment);
    }

    // ---- J15 forgot password ----

    @Test
    public void forgotPasswordSendsResetMail() {
        Session session = Session.registerAndLogin();
        Activity login = openLogin(logout(session.shell));
        login.findViewById(R.id.forgot_pwd_tv).performClick();
        Activity forgot = open(waitForNextStarted("forgot password"));
        assertTrue(forgot instanceof MplForgotPasswordActivity);
        ((EditText) forgot.findViewById(R.id.forgot_password_email_edit)).setText("nobody@mail.example");
        forgot.findViewById(R.id.forgot_password_continue_btn).performClick();
        assertEquals("There is no account for this e-mail address.", waitForAlert(forgot));
        advance(java.time.Duration.ofSeconds(4));
        ((EditText) forgot.findViewById(R.id.forgot_password_email_edit)).setText(session.email);
        forgot.findViewById(R.id.forgot_password_continue_btn).performClick();
        assertEquals(forgot.getString(R.string.forgot_pass_message), waitForAlert(forgot));
        assertTrue(Session.lastMailTo(session.email).startsWith("Reset your password"));
    }

    // ---- J54 logout ----

    @Test
    public void logoutFromAccountEndsTheSession() {
        Session session = Session.registerAndLogin();
        String id = PreferenceUtil.instance().getStringParam("USER_ID");
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        assertEquals(200, status("GET", "/api/consumers/" + id + "/validate", token));
        MplBaseActivity shell = logout(session.shell);
        assertTrue(shell.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        assertNotEquals(token, PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN"));
        assertEquals(401, status("GET", "/api/consumers/" + id + "/validate", token));
    }

    // ---- steps ----

    /** Calls the backend as another client of the account would; returns the HTTP status. */
    private static int status(String method, String path, String token) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend().url() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("X-User-Auth-Token", token);
            return c.getResponseCode();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** More menu → Account → Logout; returns the shell the app reopens. */
    private static MplBaseActivity logout(MplBaseActivity shell) {
        openAccount(shell);
        shell.findViewById(R.id.account_logout).performClick();
        MplBaseActivity next = open(waitForNextStarted("the shell after logout"));
        waitUntil("the non-logged-in dashboard", () -> next.getCurrentFrament() instanceof MplNonLoggedInDashboardFragment);
        return next;
    }

    private static void openAccount(MplBaseActivity shell) {
        shell.findViewById(R.id.action_more).performClick();
        waitUntil("the more menu", () -> shell.findViewById(R.id.extra_menu_list_view) != null);
        ListView list = shell.findViewById(R.id.extra_menu_list_view);
        String account = shell.getString(R.string.menu_account);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (account.equalsIgnoreCase(((DataModel) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        waitUntil("the account screen", () -> shell.findViewById(R.id.account_logout) != null);
    }

    private static Activity openLogin(MplBaseActivity shell) {
        shell.findViewById(R.id.dashboard_login).performClick();
        return open(waitForNextStarted("login"));
    }

    private static void enterLogin(Activity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_email_editText)).setText(email);
        ((EditText) login.findViewById(R.id.login_passWord_editText)).setText(password);
        login.findViewById(R.id.login_Btn).performClick();
    }

    /** Waits for the screen's alert (not the progress dialog), returns its message and closes it. */
    private static String waitForAlert(Activity screen) {
        Dialog[] alert = new Dialog[1];
        waitUntil("an alert on " + screen.getClass().getSimpleName(), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && !(d instanceof CustomProgressDialog) && (alert[0] = d) != null;
        });
        String message = String.valueOf(((TextView) alert[0].findViewById(android.R.id.message)).getText());
        alert[0].dismiss();
        return message;
    }
}
