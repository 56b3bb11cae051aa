package com.obrelia.testsupport;

import static com.obrelia.testsupport.AppDriver.*;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplBaseActivity;
import com.obrelia.mplframework.fragments.MplDashboardFragment;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * A signed-in user, made through the app's own screens: the returning user's shell → "Register" →
 * the registration form → the e-mail verification screen (the link of the mail the backend sent is
 * opened, as the user would in a mail app) → "Skip" → the shell with the logged-in dashboard.
 */
public final class Session {

    /**
     * Every session gets this same password; only the e-mail address differs between calls.
     */
    public static final String PASSWORD = "Secret#123";

    /** The main shell showing the logged-in dashboard. */
    public final MplBaseActivity shell;
    public final String email;
    public final String password;

    private Session(MplBaseActivity shell, String email, String password) {
        this.shell = shell;
        this.email = email;
        this.password = password;
    }

    /** Registers a new user (e-mail verified) and returns the shell with the logged-in dashboard. */
    public static Session registerAndLogin() {
        MplBaseActivity start = startAsReturningUser();
        // nanoTime keeps the address unique within the JVM, because registering an address that
        // already has an account is refused with 409.
        String email = "user" + System.nanoTime() + "@mail.example";
        // The screen started after registration is the e-mail verification screen. It is kept so
        // that "Skip" can be pressed after the link has been opened.
        Activity verification = open(register(start, email));
        // The link is opened before skipping, so the address is already verified when the shell
        // loads the consumer.
        openLink(lastMailTo(email));
        skipVerification(verification);
        MplBaseActivity shell = open(waitForNextStarted("the shell after skipping the e-mail verification"));
        waitUntil("the logged-in dashboard", () -> shell.getCurrentFrament() instanceof MplDashboardFragment);
        return new Session(shell, email, PASSWORD);
    }

    /**
     * Fills and sends the registration form, opened from the non-logged-in dashboard's "Register"
     * button, and returns the Intent of the screen the app starts next.
     */
    public static android.content.Intent register(MplBaseActivity shell, String email) {
        shell.findViewById(R.id.dashboard_register_btn).performClick();
        Activity form = open(waitForNextStarted("the registration screen"));
        ((EditText) form.findViewById(R.id.firstName_EditText)).setText("Anna");
        ((EditText) form.findViewById(R.id.lastName_EditText)).setText("Berg");
        ((EditText) form.findViewById(R.id.email_EditText)).setText(email);
        ((EditText) form.findViewById(R.id.password_EditText)).setText(PASSWORD);
        ((EditText) form.findViewById(R.id.confirm_password_EditText)).setText(PASSWORD);
        // performClick toggles the checkbox, so a second click here would untick the terms again.
        form.findViewById(R.id.terms_conditions_checkBox).performClick();
        form.findViewById(R.id.continue_btn).performClick();
        return waitForNextStarted("the screen after registration");
    }

    /** "Skip" on the e-mail verification screen, confirmed in its dialog. */
    public static void skipVerification(Activity verification) {
        verification.findViewById(R.id.header_right_txt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    /** The newest mail the backend sent to this address (subject, new line, body). */
    public static String lastMailTo(String email) {
        List<String> mails = backend().mailsTo(email);
        if (mails.isEmpty()) {
            throw new AssertionError("no mail to " + email);
        }
        // The last entry of the list is taken as the newest mail.
        return mails.get(mails.size() - 1);
    }

    /** Opens the link of a mail, as a browser would, and returns the HTTP status. */
    public static int openLink(String mail) {
        String link = mail.substring(mail.indexOf("http"));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(link.trim()).openConnection();
            // HttpURLConnection throws on getInputStream for statuses of 400 and above. Only lower
            // statuses open the body, so a 400 is returned instead of thrown. A null resource is
            // allowed and is never closed.
            try (InputStream ignored = connection.getResponseCode() < 400 ? connection.getInputStream() : null) {
                return connection.getResponseCode();
            }
        } catch (IOException e) {
            // The exception is wrapped as unchecked so that callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
