/*
 * Lets the user look up addresses by postcode and hand one chosen address back to the calling
 * screen. Each edit of the search field runs afterTextChanged. When the trimmed text reaches five
 * characters, loadAddressDetails enqueues a lookup call, and its response either fills a new
 * AddressLookUpAdapter over mAddressModelList or switches to the no-result layout. Tapping a row
 * runs onAddressItemClick, which marks one Result as selected, keeps it in lAddressLookUp and
 * enables the select control. That control, or the keyboard Done action on UK builds, puts the
 * Result into the launching intent as "address_lookup" and finishes with RESULT_OK. initUI must
 * run before getDataFromIntent, because the latter may prefill the field and start a lookup.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.AddressLookUpAdapter;
import com.obrelia.mplframework.model.addresslookup.AddressLookUp;
import com.obrelia.mplframework.model.addresslookup.Result;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.StikkyHeaderBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's row-click listener and as the single click handler for every tappable
 * view, telling them apart by view id in onClick.
 */
public class MplAddressLookUpActivity extends MplCoreActivity implements AddressLookUpAdapter.OnItemClickListener, View.OnClickListener {
    /**
     * The Result currently picked by the user; a new search resets it to null, and it is the value
     * placed in the result intent.
     */
    Result lAddressLookUp;
    private static final String OUTSTATE_PREVIOUS_POSITION = "previous_position";
    private EditText mAddressSearchEt;
    private ImageView mCloseIcon, mSearchIcon;
    private ImageButton mHeaderBackBtn;
    /**
     * When true the bottom select button is the select control; initUI sets it to false for UK and
     * Germany product types, which use the header select text instead.
     */
    protected Boolean isSelectButtoninBottom = true;
    private MplButton mSelectBtn = null;
    private RecyclerView mAddressLookUpList = null;
    private AddressLookUpAdapter mAddressLookUpAdapter = null;
    /**
     * Replaced by each successful lookup, and the adapter is built over this same list, so
     * setIsSelected changes show once notifyDataSetChanged runs.
     */
    private List<Result> mAddressModelList = new ArrayList<>();
    private TextView mHeaderText, mAddressRespMsg, mHeaderSelectBtn;
    private TextView addressSearchTV, mNoResultSearchTxt, mNoResultFoundTxt;
    private RelativeLayout mEmptyResultLyt, mManuallySearchLayout, mSearchLayout;
    private LinearLayout addressLookupNoResultLyt;
    /**
     * Index of the last tapped row, used to clear its selected flag on the next tap; it is saved
     * to and restored from instance state.
     */
    private int mPreviousPosition = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through $InternalALPlugin.wrap before the superclass stores
        // it, so the activity works with the returned context.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_lookup_lyt);
        // initUI must come first: getDataFromIntent calls setText on the search field, which fires
        // the watcher registered here, and the watcher uses views found in initUI.
        initUI();
        getDataFromIntent();
    }

    @Override
    public View onCreateView(String s, Context context, AttributeSet attributeSet) {
        $InternalALPlugin.onCreateView(s, context, attributeSet);
        return super.onCreateView(s, context, attributeSet);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, which matches the field's initial value.
        mPreviousPosition = savedInstanceState.getInt(OUTSTATE_PREVIOUS_POSITION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title and back button are set again on every resume rather than once in onCreate.
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.address_lookup_title));
        mHeaderBackBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Persists the selected row index so a later tap can clear the right flag after the
        // activity is recreated.
        outState.putInt(OUTSTATE_PREVIOUS_POSITION, mPreviousPosition);
    }

    /**
     * method to initialize UI and adding listeners
     */
    private void initUI() {
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        // Product type decides once which select control is used for the whole life of the screen.
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany()) {
            isSelectButtoninBottom = false;
        }
        /* Assigning Id's */
        mAddressSearchEt = findViewById(R.id.search_editText);
        mNoResultSearchTxt = findViewById(R.id.address_lookup_search_txt);
        mEmptyResultLyt = findViewById(R.id.no_result_lyt);
        mManuallySearchLayout = findViewById(R.id.manually_search_layout);
        addressLookupNoResultLyt = findViewById(R.id.address_lookup_no_result_lyt);
        addressSearchTV = findViewById(R.id.address_search_tv);
        mNoResultFoundTxt = findViewById(R.id.no_search_result_text);
        mSearchIcon = findViewById(R.id.address_search_icon);
        TextView mEnterManually = findViewById(R.id.enter_manually);
        mSearchLayout = findViewById(R.id.search_lyt);
        mEnterManually.setOnClickListener(this);
        mSearchIcon.setOnClickListener(this);
        mCloseIcon = findViewById(R.id.close_img);
        mCloseIcon.setOnClickListener(this);
        mHeaderSelectBtn = findViewById(R.id.header_right_txt);
        mHeaderSelectBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.transaction_history_btn1));
        // The search flow is driven entirely from afterTextChanged; the other two callbacks are
        // required by the interface and left empty.
        mAddressSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1,
                                          final int i2) {
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // The trimmed text decides only the close and search icon state further down; the
                // search checks below read the field again.
                String searchPin = editable.toString().trim();
                // No lookup when the trimmed text is shorter than five characters, empty included.
                // For example "SW1" (3) hides the list and shows the no-result layout, while "SW1A
                // 1AA" trims to 8 and takes the else branch.
                if (TextUtils.isEmpty(mAddressSearchEt.getText().toString()) || TextUtils.isEmpty(mAddressSearchEt.getText().toString().trim())
                        || mAddressSearchEt.getText().toString().trim().length() < 5) {
                    // The no-result label is only made visible for non-blank text; for an empty
                    // field it keeps whatever visibility it already had.
                    if (!TextUtils.isEmpty(mAddressSearchEt.getText().toString()) && !TextUtils.isEmpty(mAddressSearchEt.getText().toString().trim())) {
                        addressSearchTV.setVisibility(View.VISIBLE);
                    }
                    mAddressLookUpList.setVisibility(View.GONE);
                    addressLookupNoResultLyt.setVisibility(View.VISIBLE);
                    addressSearchTV.setText($InternalALPlugin.getStringNoDefaultValue(MplAddressLookUpActivity.this,
                            R.string.no_result, "\"" + mAddressSearchEt.getText().toString() + "\""));
                    mEmptyResultLyt.setVisibility(View.GONE);
                    mAddressRespMsg.setText($InternalALPlugin.getStringNoDefaultValue(MplAddressLookUpActivity.this, R.string.address_look_up_no_address_found));
                    mAddressRespMsg.setVisibility(View.GONE);
                    mSelectBtn.setVisibility(View.GONE);
                } else {
                    // Selection is disabled before searching because the result rows are about to
                    // be replaced, so nothing stays selectable from the old list.
                    mSelectBtn.setEnabled(false);
                    if (!isSelectButtoninBottom) {
                        mHeaderSelectBtn.setEnabled(false);
                    }
                    lAddressLookUp = null;
                    mHeaderSelectBtn.setTextColor(getResources().getColor(R.color.transaction_history_text_color));
                    addressSearchAction(mAddressSearchEt.getText().toString());
                    // Clears flags on the list still held at this point, which is the previous
                    // result set, since the new response arrives later.
                    if (mAddressModelList != null && !mAddressModelList.isEmpty()) {
                        for (Result address : mAddressModelList) {
                            address.setIsSelected(false);
                        }
                    }
                }
                // Text made only of spaces trims to length 0, so the close icon hides and the
                // disabled search icon is shown.
                if (searchPin.length() > 0) {
                    mCloseIcon.setVisibility(View.VISIBLE);
                    mSearchIcon.setImageResource(R.drawable.search_enable);
                } else if (searchPin.length() == 0) {
                    mCloseIcon.setVisibility(View.INVISIBLE);
                    mSearchIcon.setImageResource(R.drawable.search_disable);
                }
            }

        });
        mHeaderText = findViewById(R.id.header_text);
        mSelectBtn = findViewById(R.id.address_lookup_select_btn);
        final TextView mAddressLookUpTitle = findViewById(R.id.address_lookup_address_tv);

        mAddressRespMsg = findViewById(R.id.address_lookup_tv);
        /* Address LookUp List */
        mAddressLookUpList = findViewById(R.id.address_lookup_list);
        FrameLayout llContainer = findViewById(R.id.flContainer);
        mAddressLookUpList.setHasFixedSize(true);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                RecyclerView.VERTICAL, false);

        mAddressLookUpList.setLayoutManager(layoutManager);
        // The listener is registered through a static setter on the adapter class rather than on
        // an adapter instance, so it applies to adapters created later in
        // handleGetAddressLookUpResponse.
        AddressLookUpAdapter.setOnItemClickListener(this);

        /* Back Button */
        mHeaderBackBtn = findViewById(R.id.header_back_btn);

        /* Setting on Click listening to the views */
        mHeaderBackBtn.setOnClickListener(this);
        mSelectBtn.setOnClickListener(this);
        mHeaderSelectBtn.setOnClickListener(this);
        mAddressLookUpTitle.setOnClickListener(this);
        mSelectBtn.setEnabled(false);
        // Keeps the header layout pinned above the list as it scrolls, with a minimum collapsed
        // height taken from the dimension resource.
        StikkyHeaderBuilder.stickTo(mAddressLookUpList).
                setHeader(R.id.header_layout, llContainer).
                minHeightHeaderDim(R.dimen.sticky_header_height_code)
                .build();
        if (Utility.isProductTypeUk()) {
            mAddressSearchEt.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // On UK builds the keyboard Done key returns the selection exactly like the select
            // button, but only when that button is enabled. The keyboard is hidden and the event
            // consumed either way.
            mAddressSearchEt.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mSelectBtn != null && mSelectBtn.isEnabled()) {
                        Intent intent = getIntent();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("address_lookup", lAddressLookUp);
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.push_in_from_left_right, R.anim.push_out_from_right_left);
                    }
                    Utility.hideSoftKeyboard(this);
                    handled = true;
                }
                return handled;
            });
            mCloseIcon.setImageResource(R.drawable.ic_close_button);
        }
        // Without a bottom button the header select text is shown from the start, disabled until a
        // row is tapped.
        if (!isSelectButtoninBottom) {
            showSelectOption();
        }


    }

    /**
     * Once at least 5 characters are entered in the search field, the search action is performed
     *
     * @param pin postcode value that has to search on the server
     */
    private void addressSearchAction(String pin) {
        // Checks the current field length rather than pin, so both the watcher and the search icon
        // path follow the same five-character trimmed rule.
        if (mAddressSearchEt.getText().toString().trim().length() >= 5) {
            loadAddressDetails(pin);
        }
    }

    /**
     * This method is for loading address form server
     */
    private void loadAddressDetails(String pin) {
        // The call object is built before the network check but is only enqueued when a network is
        // available; otherwise an alert is shown and no request is sent.
        Call<AddressLookUp> addressLookupCall = UrlUtility.getAddressAutocompleteServiceInstance("https://api.ideal-postcodes.co.uk/v1/postcodes/").
                getAddressLookupServiceCall(UrlUtility.getAddressLookupUrl(pin));
        if (Utility.isNetworkAvailable(this)) {
            addressLookupCall.enqueue(new Callback<AddressLookUp>() {
                @Override
                public void onResponse(@NonNull Call<AddressLookUp> call, @NonNull Response<AddressLookUp> response) {
                    // If the call was cancelled, the screen navigates back before the response is
                    // handled.
                    cancelApiCallNdNavigateBackScreen(call);
                    // Retrofit leaves body() null for an unsuccessful HTTP status, so that case
                    // goes to handleErrorResponse with the searched pin.
                    if (response.body() != null) {
                        mAddressLookUpList.setVisibility(View.VISIBLE);
                        addressLookupNoResultLyt.setVisibility(View.GONE);
                        addressSearchTV.setVisibility(View.GONE);
                        AddressLookUp addressLookUp = response.body();
                        handleGetAddressLookUpResponse(addressLookUp);
                    } else {
                        handleErrorResponse(response, pin);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AddressLookUp> call, @NonNull Throwable t) {
                    // A failed request hides any progress dialog and shows the network failure
                    // alert; the current list is left as it was.
                    cancelApiCallNdNavigateBackScreen(call);
                    Utility.hideProgressDialog();
                    Utility.showNetworkFailureAlertMessage(MplAddressLookUpActivity.this);
                }
            });
        } else {
            showAlertMessage($InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }

    /**
     * This method is used to parse the address details
     *
     * @param response address details
     */

    private void handleErrorResponse(@NonNull Response<?> response, String pin) {
        if (!TextUtils.isEmpty(mAddressSearchEt.getText().toString()) && !TextUtils.isEmpty(mAddressSearchEt.getText().toString().trim())) {
            addressSearchTV.setVisibility(View.VISIBLE);
        }
        mAddressLookUpList.setVisibility(View.GONE);
        addressLookupNoResultLyt.setVisibility(View.VISIBLE);
        addressSearchTV.setText($InternalALPlugin.getStringNoDefaultValue(this,
                R.string.no_result, "\"" + pin + "\""));
        mEmptyResultLyt.setVisibility(View.VISIBLE);
        mNoResultFoundTxt.setVisibility(View.VISIBLE);
        mManuallySearchLayout.setVisibility(View.GONE);
        mSelectBtn.setVisibility(View.GONE);
        try {
            // ResponseBody.string() reads and consumes the body, so it can be read only once here.
            AddressLookUp addressLookUpError = GsonUtil.fromJson(response.errorBody().string(), AddressLookUp.class);
            if (addressLookUpError != null && addressLookUpError.getCode() != null) {
                if (addressLookUpError.getCode().equals("401")) {
                    FirstFuelApplication.getInstance().setSessionExpired(true);
                    FirstFuelApplication.getInstance().navigateToLoginScreenOnSessionExpiry(this,
                            addressLookUpError.getMessage());
                    return;
                }
            }
        } catch (IOException e) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
        }
    }

    /**
     * This method is to handle response from server and setting item to adapter
     */

    private void handleGetAddressLookUpResponse(AddressLookUp response) {
        // Only a result code of "2000" replaces the list; any other code leaves the adapter from
        // the previous search on screen.
        if ("2000".equalsIgnoreCase(response.getCode())) {
            List<Result> addressModel = response.getResult();
            mAddressModelList = addressModel != null ? addressModel : new ArrayList<>();
            // A null result list is replaced by an empty one, so the old rows are cleared as well.
            if ((mAddressModelList != null)) {
                // A fresh adapter is created for every successful response, so row selection comes
                // only from each Result's own flag.
                mAddressLookUpAdapter = new AddressLookUpAdapter(this, mAddressModelList);
                mAddressLookUpList.setAdapter(mAddressLookUpAdapter);
            }
        }
    }

    /**
     * This method is to cancel the api call and navigate on the previous screen
     */
    private void cancelApiCallNdNavigateBackScreen(Call call) {
        // Only a cancelled call triggers back navigation; a normal response or failure leaves the
        // screen open.
        if (call.isCanceled()) {
            onBackPressed();
        }
    }

    /**
     * this method is to handle onClick events
     *
     * @param source {@link View} object.
     */
    @Override
    public void onClick(final View source) {
        int id = source.getId();
        if (id == R.id.header_back_btn) {
            Utility.hideSoftKeyboard(this);
            // Waits 100 ms after hiding the keyboard before the button animation and back
            // navigation run.
            mHeaderBackBtn.postDelayed(() -> {
                Utility.applyBtnAnimation(this, mHeaderBackBtn);
                onBackPressed();
                overridePendingTransition(R.anim.push_in_from_left_right, R.anim.push_out_from_right_left);
            }, 100L);
            //On Select Button click
        } else if (id == R.id.address_lookup_select_btn) {
            // The launching intent is reused as the result, so extras it arrived with, such as
            // POSTALCODE, go back alongside "address_lookup".
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("address_lookup", lAddressLookUp);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.push_in_from_left_right, R.anim.push_out_from_right_left);
        } else if (id == R.id.address_lookup_address_tv || id == R.id.enter_manually) {
            // Finishes without setResult, so the caller receives the activity's default result
            // code, RESULT_CANCELED, and no address.
            finish();
            overridePendingTransition(R.anim.push_in_from_left_right, R.anim.push_out_from_right_left);
        } else if (id == R.id.header_right_txt) {
            // Same result as the bottom select button, with the keyboard hidden as well.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("address_lookup", lAddressLookUp);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.push_in_from_left_right, R.anim.push_out_from_right_left);
            Utility.hideSoftKeyboard(this);
        } else if (id == R.id.close_img) {
            if (mAddressSearchEt != null) {
                // Clearing the text fires the watcher, which resets the screen to its empty,
                // no-search state.
                mAddressSearchEt.setText("");
            }
            if (mCloseIcon != null) {
                mCloseIcon.setVisibility(View.GONE);
            }
        } else if (id == R.id.address_search_icon) {
            if (mAddressSearchEt != null && mAddressSearchEt.getText() != null && !TextUtils.isEmpty(mAddressSearchEt.getText().toString()) && !TextUtils.isEmpty(mAddressSearchEt.getText().toString().trim())) {
                // A manual search trigger; addressSearchAction still applies the five-character
                // rule, so short text does nothing.
                addressSearchAction(mAddressSearchEt.getText().toString());
            }
        }
    }

    /**
     * this method is to handle on item click events
     *
     * @param position position of the clicked address in the list
     */
    @Override
    public void onAddressItemClick(int position) {
        mSelectBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.select_address_txt));
        // Only one of the two select controls is activated, chosen by isSelectButtoninBottom.
        if (!isSelectButtoninBottom) {
            mHeaderSelectBtn.setVisibility(View.VISIBLE);
            mHeaderSelectBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
            mHeaderSelectBtn.setEnabled(true);
        }
        if (isSelectButtoninBottom) {
            mSelectBtn.setVisibility(View.VISIBLE);
        }
        // The previous position may belong to an earlier, longer result list
        if (mPreviousPosition < mAddressModelList.size()) {
            mAddressModelList.get(mPreviousPosition).setIsSelected(false);
        }
        // position indexes mAddressModelList because the current adapter was built over that same
        // list.
        mAddressModelList.get(position).setIsSelected(true);
        lAddressLookUp = mAddressModelList.get(position);
        mSelectBtn.setEnabled(true);
        mPreviousPosition = position;
        // The whole list is redrawn so both the previously selected row and the new one update.
        mAddressLookUpAdapter.notifyDataSetChanged();

    }

    /**
     * this method is to get data from intent
     */
    private void getDataFromIntent() {
        final Bundle data = getIntent().getExtras();
        // A missing extras bundle or missing POSTALCODE key simply leaves the field empty and
        // starts no lookup.
        if (data != null) {
            if (data.containsKey("POSTALCODE")) {
                String postalCode = data.getString("POSTALCODE");
                mAddressSearchEt.setText(postalCode);
                // Moves the cursor to the end of the prefilled postcode.
                mAddressSearchEt.setSelection(postalCode.length());
                loadAddressDetails(postalCode);
            }
        }
        // When reached from the registration flow, the IS_ADD_PAY_FIRST_TIME preference is set to
        // false.
        if (PreferenceUtil.instance().getBooleanParam("from_registration_flow")) {
            PreferenceUtil.instance().saveBooleanParam("IS_ADD_PAY_FIRST_TIME", false);
        }
    }

    /**
     * Display the alert dialog with message
     *
     * @param message message that has to display on the alert dialog
     **/
    private void showAlertMessage(final String message) {
        final String alertBtn1 = $InternalALPlugin.getStringNoDefaultValue(this, R.string.
                global_ok_btn_txt);
        // Shows a dialog with the message and a single OK button, with no title and no listeners.
        DialogUtils.showAlert(this, null, message, alertBtn1, null,
                null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * Shows select option in Top layout
     */
    private void showSelectOption() {
        // Resets the header select text to its disabled, default-coloured state until
        // onAddressItemClick enables it.
        mHeaderSelectBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.transaction_history_btn1));
        mHeaderSelectBtn.setEnabled(false);
        mHeaderSelectBtn.setVisibility(View.VISIBLE);
        mHeaderSelectBtn.setTextColor(ContextCompat.getColor(this, R.color.transaction_history_text_color));
        mHeaderSelectBtn.setOnClickListener(this);
        mEmptyResultLyt.setVisibility(View.GONE);
    }
}
