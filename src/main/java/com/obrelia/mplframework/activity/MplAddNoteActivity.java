/*
 * Screen for adding or editing the note of a transaction identified by the "globalTransactionId"
 * intent extra. A "memoInfo" extra switches it to edit mode: the field is prefilled, the header
 * text changes and the character counter starts at the memo length. Two text watchers run on the
 * field: the activity itself refreshes the counter label, and AddTextChangeListener calls back
 * into showHideErrorViewAfterTextChanged to clear validation errors. Save closes at once when
 * there is no transaction id. Otherwise it rejects blank or non-printable text and sends an
 * UpdateMemoRequest through TransactionNetworkManager. On a "200" status it shows the server
 * message and returns the trimmed note as "memoInfo" with RESULT_OK.
 */
package com.obrelia.mplframework.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.IShowHideErrorView;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.receipt.UpdateMemoRequest;
import com.obrelia.mplframework.network.manager.transaction.AddNoteResponseListener;
import com.obrelia.mplframework.network.manager.transaction.TransactionNetworkManager;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Response;

/**
 * The activity is at once the click handler, the counter's text watcher, the error-view callback
 * and the add-note network listener.
 */
public class MplAddNoteActivity extends MplCoreActivity implements View.OnClickListener, TextWatcher, IShowHideErrorView, AddNoteResponseListener {
    /**
     * Length of the field's text, counting spaces; for "hello" the label shows 5 followed by the
     * add_note_max_count string.
     */
    private int mCount = 0;
    private TextView mErrorTv;
    private TextView mAddNoteErrorTV;
    private EditText mAddNoteEt;
    private TextView mCancelBtn;
    /**
     * Stays null when the intent lacks the extra, and save then closes without a request.
     */
    private String mGlobalTxnId;
    /**
     * Null means a new note, and any non-null value, even empty, means editing;
     * handleAddNoteSaveBtn branches on this.
     */
    private String mAlreadySavedMemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpl_add_note);
        initUI();
    }

    @SuppressLint("SetTextI18n")
    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        mErrorTv = findViewById(R.id.mplTextView);
        mAddNoteErrorTV = findViewById(R.id.mAddNoteErrorTV);
        TextView headerText = findViewById(R.id.header_text);
        mCancelBtn = findViewById(R.id.header_left_txt);
        Button button = findViewById(R.id.add_note_save_btn);
        mAddNoteEt = findViewById(R.id.add_note_et);
        // Registered before the prefill below, so the setText call also runs afterTextChanged and
        // refreshes the counter.
        mAddNoteEt.addTextChangedListener(this);
        headerText.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.VISIBLE);
        headerText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.details_btn1));
        mCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.global_cancel_btn_txt));
        mCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        mCancelBtn.setOnClickListener(this);
        // Save is routed through OnSingleClickListener with 3000 rather than bound directly;
        // cancel calls onClick directly.
        button.setOnClickListener(new OnSingleClickListener(this, 3000));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("globalTransactionId")) {
            mGlobalTxnId = bundle.getString("globalTransactionId");
        }
        if (bundle != null && bundle.containsKey("memoInfo")) {
            mAlreadySavedMemo = bundle.getString("memoInfo");
            // The counter is set here only for a non-empty memo; an empty one keeps the layout's
            // initial label.
            if (!TextUtils.isEmpty(mAlreadySavedMemo)) {
                mCount = mAlreadySavedMemo.length();
                mErrorTv.setText(mCount + $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_note_max_count));
            }
            mAddNoteEt.setText(mAlreadySavedMemo);
            headerText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.details_btn2));
        }
        // Puts the cursor after the prefilled text so typing continues at the end.
        if (null != mAlreadySavedMemo)
            mAddNoteEt.setSelection(mAlreadySavedMemo.length());
        // Added after the prefill, so setting the saved memo does not run the error-view check.
        mAddNoteEt.addTextChangedListener(new AddTextChangeListener(this, mAddNoteEt, mAddNoteErrorTV));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void afterTextChanged(Editable s) {
        mCount = s.length();
        mErrorTv.setText(mCount + $InternalALPlugin.getStringNoDefaultValue(this, R.string.add_note_max_count));

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        // These are two separate ifs, but the ids differ, so at most one branch runs per click.
        if (v.getId() == R.id.header_left_txt) {
            Utility.applyBtnAnimation(this, mCancelBtn);
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
        }
        if (v.getId() == R.id.add_note_save_btn) {
            if (null != mGlobalTxnId) {
                handleAddNoteSaveBtn();
            } else {
                finish();  // avoid services call for invalid(null) txn id.
                overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
            }
        }
    }

    private void handleAddNoteSaveBtn() {
        // Branches are checked in this order: edited memo, new memo, unchanged memo. The
        // comparison ignores case and does not trim, so saved "Fuel" against typed "fuel" counts
        // as unchanged and closes, while "Fuel " differs and sends "Fuel".
        if (mAlreadySavedMemo != null && !mAddNoteEt.getText().toString().equalsIgnoreCase(mAlreadySavedMemo)) {
            invokeAddNoteApiForSavedMemoText();
        } else if (mAlreadySavedMemo == null) {
            // A new note made only of whitespace trims to empty and gets the empty_note alert
            // instead of a request.
            if (!TextUtils.isEmpty(mAddNoteEt.getText().toString().trim())) {
                if (validateEnteredNote()) {
                    addNoteServiceCall(mAddNoteEt.getText().toString().trim());
                }
            } else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(getApplicationContext(), R.string.empty_note));
            }
        } else if (mAddNoteEt.getText().toString().equalsIgnoreCase(mAlreadySavedMemo)) {
            finish(); // memo unchanged, nothing to save
            overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
        }
    }

    /**
     * Applies the same checks as a new note when an existing memo was changed, so clearing a saved
     * memo to blank shows the empty_note alert.
     */
    private void invokeAddNoteApiForSavedMemoText() {

        if (!TextUtils.isEmpty(mAddNoteEt.getText().toString().trim())) {
            if (validateEnteredNote()) {
                addNoteServiceCall(mAddNoteEt.getText().toString().trim());
            }
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(getApplicationContext(), R.string.empty_note));
        }

    }

    /**
     * Checks the untrimmed text. On failure it shows invalid_characters_txt under the field and
     * moves focus there, and the caller skips the request.
     */
    private boolean validateEnteredNote() {
        boolean validEnteredNote = true;
        if (!Utility.isAsciiPrintable(mAddNoteEt.getText().toString())) {
            Utility.changeEditTextBgWithValidations(this, mAddNoteEt, mAddNoteErrorTV, $InternalALPlugin.getStringNoDefaultValue(this, R.string.invalid_characters_txt));
            validEnteredNote = false;
            mAddNoteEt.requestFocus();
        }
        return validEnteredNote;
    }

    private void addNoteServiceCall(String enteredNote) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String authToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The request is built before the offline check, but returning offline leaves no progress
        // dialog to dismiss.
        UpdateMemoRequest addNoteRequest = getMemoRequest(enteredNote);
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        Utility.showProgressDialog(this);
        // The result comes back in onAddNoteResponse, onAddNoteErrorResponse or onAddNoteFailure.
        TransactionNetworkManager.addNoteDetails(this, userId, authToken, addNoteRequest, this);
    }

    private UpdateMemoRequest getMemoRequest(String enteredNote) {
        UpdateMemoRequest request = new UpdateMemoRequest();
        request.setNote(enteredNote);
        request.setGlobalTransactionId(mGlobalTxnId);
        return request;
    }


    @Override
    public void onAddNoteResponse(Response<BaseResponse> response) {
        // Calls CommonUtils.updateMWise with "TransactionDetailsSaveNote" for every response,
        // before the keyboard and progress dialog are hidden and even when the body is null.
        CommonUtils.updateMWise("TransactionDetailsSaveNote", null);
        Utility.hideSoftKeyboard(this);
        Utility.hideProgressDialog();
        BaseResponse updateMemoResponse = response.body();
        // A null body only hides the keyboard and progress dialog; no message is shown and the
        // screen stays open.
        if (null != updateMemoResponse) {
            handleSuccessResponse(updateMemoResponse);
        }
    }

    private void handleSuccessResponse(final BaseResponse updateMemoResponse) {
        // Only the status text "200" shows the message. The returned note is read from the field
        // when OK is tapped and trimmed again, not taken from the request.
        if (null != updateMemoResponse.getStatusCode() &&
                updateMemoResponse.getStatusCode().equalsIgnoreCase("200")) {
            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                final Intent memoDataIntent = new Intent();
                memoDataIntent.putExtra("memoInfo", mAddNoteEt.getText().toString().trim());
                setResult(Activity.RESULT_OK, memoDataIntent);
                finish();
                overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
            };
            Utility.showAlertMessage(this, updateMemoResponse.getMessage(), "", onClickListener);
        }
    }

    @Override
    public void onAddNoteErrorResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        // The progress dialog must be hidden before the shared error handling shows its own
        // message.
        Utility.handleErrorForBaseResponseType(this, response);
    }

    @Override
    public void onAddNoteFailure(Throwable throwable) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }

    @Override
    public void showHideErrorViewAfterTextChanged(EditText enteredNote, Editable editable, TextView errorView) {
        // The error view is cleared only when the text is non-empty and Utility.hasSpecialChar
        // finds nothing; otherwise the current error stays visible.
        if (editable.length() != 0 && !Utility.hasSpecialChar(editable.toString())) {
            Utility.hideErrorValidationText(this, enteredNote, errorView);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onBackPressed() {
        // No result is set on this path, so the caller sees Activity's default RESULT_CANCELED;
        // the lines after apply the same push_down_out exit animation as the other exits.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down_out);
    }
}
