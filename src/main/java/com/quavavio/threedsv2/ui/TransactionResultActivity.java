/*
 * Screen that fetches the transaction result after a challenge and reports it to a receiver. A
 * caller first stores the authentication parameters, message handler, challenge parameters,
 * receiver and result data in static fields with setStaticParameters, then starts the activity,
 * optionally with toolbar styling extras. onCreate styles the toolbar, then on a background thread
 * sends a GetTransactionResultRequest through the message handler. The response, or an error code
 * and message, goes to the receiver; the statics are then cleared and the activity finishes.
 * Without the statics it finishes at once.
 */
package com.quavavio.threedsv2.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.quavavio.threedsv2.R;
import com.quavavio.threedsv2.TransactionResultReceiver;
import com.quavavio.threedsv2.common.JSONError;
import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.common.io.MessageHandler;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.ChallengeParameters;
import com.quavavio.threedsv2.core.SDKProtocolException;
import com.quavavio.threedsv2.core.ToolbarCustomization;
import com.quavavio.threedsv2.core.ui.internal.BaseActivity;
import com.quavavio.threedsv2.io.GetTransactionResultRequest;

import org.json.JSONObject;

/**
 * Activity which handles the transaction result report and feedback from issuer ACS for user.
 */
public class TransactionResultActivity extends BaseActivity {

    /**
     * Intent extra keys for toolbar styling. The five value extras are read only when the
     * EXTRA_TOOLBAR_CUSTOMIZATION key is present, and that key's own value is never read.
     */
    public static final String EXTRA_TOOLBAR_BGCOLOR = "toolbar_bgcolor";
    public static final String EXTRA_TOOLBAR_TEXTCOLOR = "toolbar_textcolor";
    public static final String EXTRA_TOOLBAR_FONTNAME = "toolbar_fontname";
    public static final String EXTRA_TOOLBAR_FONTSIZE = "toolbar_fontsize";
    public static final String EXTRA_TOOLBAR_HEADERTEXT = "toolbar_headertext";
    public static final String EXTRA_TOOLBAR_CUSTOMIZATION = "toolbar_customization";

    private static final Logger LOG = Logger.getLogger(TransactionResultActivity.class);
    /**
     * Static hand-off state shared by setStaticParameters, onCreate and the worker thread. It
     * outlives any single activity instance and holds one transaction at a time, and the worker
     * reads it when it runs, so a later setStaticParameters call before that point replaces what
     * the worker uses.
     */
    private static AuthenticationRequestParameters authRequestParameters = null;
    private static MessageHandler messageHandler = null;
    private static ChallengeParameters challengeParameters = null;
    private static TransactionResultReceiver resultReceiver = null;
    private static JSONObject transactionResultData = null;

    /**
     * Called from the worker's finally block after every attempt, so a result screen opened later
     * without new parameters finishes immediately.
     */
    protected static void clearStaticParameters() {
        authRequestParameters = null;
        messageHandler = null;
        challengeParameters = null;
        resultReceiver = null;
        transactionResultData = null;
    }

    /**
     * Readiness gate for onCreate, covering the four collaborators the worker needs;
     * transactionResultData is not checked and may be null when the request is built.
     */
    protected static boolean isStaticParametersSet() {
        return authRequestParameters != null && messageHandler != null && challengeParameters != null && resultReceiver != null;
    }

    /**
     * Set parameters for the transaction result activity. The parameters must provide details about execution
     * of {@link GetTransactionResultRequest}.
     *
     * @param aAuthRequestParameters   authentication request parameters
     * @param aMessageHandler          message handler needed for sending result request message to issuer ACS and verifying response message
     * @param aChallengeParameters     challenge parameters used in primary authentication request
     * @param aResultReceiver          receiver to send transaction result report and feedback to challenge sequence
     * @param aTransactionResultData   transaction result data
     */
    public static void setStaticParameters(final AuthenticationRequestParameters aAuthRequestParameters, final MessageHandler aMessageHandler, final ChallengeParameters aChallengeParameters,
                                           final TransactionResultReceiver aResultReceiver, final JSONObject aTransactionResultData) {
        authRequestParameters = aAuthRequestParameters;
        messageHandler = aMessageHandler;
        challengeParameters = aChallengeParameters;
        resultReceiver = aResultReceiver;
        transactionResultData = aTransactionResultData;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        ToolbarCustomization toolbarCustomization = null;
        // Any exception while reading extras is only logged. toolbarCustomization may then be
        // partly filled in, and it is still applied below.
        try {
            if (intent.hasExtra(EXTRA_TOOLBAR_CUSTOMIZATION)) {
                toolbarCustomization = new ToolbarCustomization();
                final String bgcolor = intent.getStringExtra(EXTRA_TOOLBAR_BGCOLOR);
                toolbarCustomization.setBackgroundColor(bgcolor);
                final String txtcolor = intent.getStringExtra(EXTRA_TOOLBAR_TEXTCOLOR);
                toolbarCustomization.setTextColor(txtcolor);
                final String fontName = intent.getStringExtra(EXTRA_TOOLBAR_FONTNAME);
                toolbarCustomization.setTextFontName(fontName);
                // A missing font size extra yields 0, which is passed to setTextFontSize as is.
                final int fontSize = intent.getIntExtra(EXTRA_TOOLBAR_FONTSIZE, 0);
                toolbarCustomization.setTextFontSize(fontSize);
                final String headertext = intent.getStringExtra(EXTRA_TOOLBAR_HEADERTEXT);
                toolbarCustomization.setHeaderText(headertext);
            }
        } catch (Exception e) {
            LOG.error("invalid intent passed");
        }

        this.setContentView(R.layout.misdk_activity_transaction_result);

        final Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        if (toolbarCustomization != null) {
            BaseActivity.customize(tb, toolbarCustomization);
        }
        setSupportActionBar(tb);

        // get transaction result
        if (isStaticParametersSet()) {
            // sendAndReceive returns the response synchronously, so the exchange runs on a
            // separate thread rather than the UI thread, and that thread also finishes the
            // activity when done.
            new Thread() {
                @Override
                public final void run() {
                    try {
                        try {
                            final GetTransactionResultRequest resultRequest = new GetTransactionResultRequest(authRequestParameters, challengeParameters, transactionResultData);
                            // Per the setter's documentation, the handler both sends the request
                            // and verifies the response; any failure surfaces as one of the
                            // exceptions handled below.
                            final JSONObject receivedResult = messageHandler.sendAndReceive(resultRequest);
                            // result seems okay (no exceptions occurred)
                            resultReceiver.completed(receivedResult);
                        } catch (SDKProtocolException pe) {
                            final JSONError jsonError = pe.getError();
                            LOG.debug("Merchant app transaction result failed, SDK protocol exception [code: " + jsonError.getErrorCode() + " description: " + jsonError.getDescription() +
                                    " details: " + jsonError.getDetails() + "]", pe);
                            // The message given to the receiver carries the same code, description
                            // and details text as the log line, but without the exception.
                            final String pem = "Protocol error [code: " + jsonError.getErrorCode() + " description: " + jsonError.getDescription() + " details: " + jsonError.getDetails() + "]";
                            // parseInt throws if the error code is not numeric; -1 is then
                            // reported instead.
                            int errorCode;
                            try {
                                errorCode = Integer.parseInt(jsonError.getErrorCode());
                            } catch (NumberFormatException nfe) {
                                errorCode = -1;
                            }
                            resultReceiver.error(errorCode, pem);
                        } catch (Exception e) {
                            LOG.error("Merchant app transaction result failed", e);
                            resultReceiver.error(-1, e.getMessage());
                        } finally {
                            // Runs on success and on both error paths, so the screen never stays
                            // open once a report has been attempted.
                            clearStaticParameters();
                            finish();
                        }
                    } catch (Exception e) {
                        LOG.error("getTransactionResult exception");
                    }
                }
            }.start();
        } else {
            // Without parameters there is nothing to request, so the screen closes and no receiver
            // is notified.
            finish();
        }
    }

    /**
     * Back is ignored so the user cannot leave before the worker reports and finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        // do nothing because transaction result is retrieved
    }
}
