/*
 * Lets the user change their first and last name and sends the new pair to the backend. onCreate
 * fills both fields from the launch intent and attaches the same character and length filters,
 * plus per-field listeners that handle error display. onSaveTapped trims and validates both
 * fields, checks the network, and builds a request with the stored session token. It then passes
 * the request and the stored user id to ProfileNetworkManager, with this activity as the listener.
 * Exactly one of the three callbacks then hides the progress dialog, and only the success path
 * updates application state and closes the screen.
 */
package com.obrelia.mplframework.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.databinding.ActivityEditAccountBinding;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.customerdetails.requests.UserNameUpdateRequest;
import com.obrelia.mplframework.network.manager.profile.ProfileNetworkManager;
import com.obrelia.mplframework.network.manager.profile.UpdateUserNameResponseListener;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.Utility;

import retrofit2.Response;

/**
 * Edit full name (account screen): first and last name, both required, with no special characters
 * (spaces allowed), as at registration.
 * Saving sends them to the backend; on success the account screen gets RESULT_OK and reloads.
 * The intent carries the current names as "first_name" and "last_name".
 */
public class MplCommonEditFullNameActivity extends MplCoreActivity implements UpdateUserNameResponseListener {

    /**
     * Used as an InputFilter.LengthFilter, so typing or pasting stops at 30 characters;
     * onSaveTapped does not check length again.
     */
    private static final int NAME_LENGTH = 30;
    private ActivityEditAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        binding.headerLyt.headerText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.account));
        binding.headerLyt.headerBackBtn.setVisibility(View.VISIBLE);
        binding.headerLyt.headerBackBtn.setOnClickListener(v -> finish());
        binding.editBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.save_btn_paypal));
        // Both fields share one filter array; setFilters replaces any filters the layout declared,
        // so these two are the only ones active.
        InputFilter[] filters = {Utility.FILTER_RESTRICT_SPECIAL_CHARACTER, new InputFilter.LengthFilter(NAME_LENGTH)};
        binding.editFirstName.setFilters(filters);
        binding.lastNameEditText.setFilters(filters);
        // A missing extra yields null, which leaves the field empty, and an empty field is then
        // rejected on save.
        binding.editFirstName.setText(getIntent().getStringExtra("first_name"));
        binding.lastNameEditText.setText(getIntent().getStringExtra("last_name"));
        // The listeners are attached after the prefill, so the setText calls above do not trigger
        // them.
        binding.editFirstName.addTextChangedListener(new AddTextChangeListener(this, binding.editFirstName, binding.firstNameError));
        binding.lastNameEditText.addTextChangedListener(new AddTextChangeListener(this, binding.lastNameEditText, binding.lastNameError));
        binding.editBtn.setOnClickListener(v -> onSaveTapped());
    }

    private void onSaveTapped() {
        Utility.hideSoftKeyboard(this);
        // getText can be null, hence the guard; trimming makes a name of only spaces empty, so it
        // fails the isEmpty check.
        String firstName = binding.editFirstName.getText() == null ? "" : binding.editFirstName.getText().toString().trim();
        String lastName = binding.lastNameEditText.getText() == null ? "" : binding.lastNameEditText.getText().toString().trim();
        // Both fields are checked before returning, so errors for both show at once instead of one
        // per tap.
        boolean valid = true;
        if (TextUtils.isEmpty(firstName) || Utility.hasSpecialCharWithSpaceAllowed(firstName)) {
            Utility.changeEditTextBgWithValidations(this, binding.editFirstName, binding.firstNameError,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_firstname_error));
            valid = false;
        }
        if (TextUtils.isEmpty(lastName) || Utility.hasSpecialCharWithSpaceAllowed(lastName)) {
            Utility.changeEditTextBgWithValidations(this, binding.lastNameEditText, binding.lastNameError,
                    $InternalALPlugin.getStringNoDefaultValue(this, R.string.reg_form_lastname_error));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The network check runs after validation, so an offline user still sees field errors
        // first.
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
            return;
        }
        // The same token goes both into the request body and as a separate argument to
        // updateUserName.
        String token = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        UserNameUpdateRequest request = new UserNameUpdateRequest();
        request.setFirstName(firstName);
        request.setLastName(lastName);
        request.setSessionToken(token);
        Utility.showProgressDialog(this);
        ProfileNetworkManager.updateUserName(this, PreferenceUtil.instance().getStringParam("USER_ID"), token, request, this);
    }

    @Override
    public void onUpdateUserNameResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        // The name is rebuilt from the current field text, e.g. " Ann" and "Lee " give "Ann Lee".
        String fullName = binding.editFirstName.getText().toString().trim() + " " + binding.lastNameEditText.getText().toString().trim();
        FirstFuelApplication.getInstance().setFullName(fullName);
        FirstFuelApplication.getInstance().setDashboardRefresh(true);
        Utility.makeProfileCompletionDone("firstnameandlastname");
        // The launch intent is returned unchanged, with its original extras.
        setResult(RESULT_OK, getIntent()); // the account screen reads its REQUEST_CODE
        finish();
    }

    @Override
    public void onUpdateUserNameErrorResponse(Response<BaseResponse> response) {
        Utility.hideProgressDialog();
        // On an error response the screen stays open, so the user can edit and save again.
        Utility.handleErrorForBaseResponseType(this, response);
    }

    @Override
    public void onUpdateUserNameFailure(Throwable t) {
        Utility.hideProgressDialog();
        Utility.showNetworkFailureAlertMessage(this);
    }
}
