/*
 * Lets a signed-in user edit or delete a saved payment card. The card arrives as JSON in the
 * launching intent and fills the form. Done validates the fields and, when they pass and the
 * consent box is ticked, sends an update request. Delete asks for confirmation and then sends a
 * delete request. The layout and which address fields exist depend on the product type and the
 * support region: Germany hides the billing address, and "en-US" uses a layout with a state field
 * and search on address line one. Address search runs in MplAddressLookUpActivity, whose result
 * comes back through onActivityResult. Expiry dates come from a picker reached through
 * OnDialogCallListener, which reports back through onDataSelect.
 */
package com.obrelia.mplframework.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mpl.analytics.AnalyticsTracker;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.enums.PaymentType;
import com.obrelia.mplframework.listeners.AddTextChangeListener;
import com.obrelia.mplframework.listeners.IShowHideErrorView;
import com.obrelia.mplframework.listeners.OnDialogCallListener;
import com.obrelia.mplframework.listeners.OnSingleClickListener;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.addresslookup.Result;
import com.obrelia.mplframework.model.customerdetails.BillingIntlAddress;
import com.obrelia.mplframework.model.customerdetails.CardDetail;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.PaymentCard;
import com.obrelia.mplframework.model.customerdetails.SecurityCode;
import com.obrelia.mplframework.model.customerdetails.accounts.Cards;
import com.obrelia.mplframework.model.customerdetails.requests.UpdateCreditCardRequest;
import com.obrelia.mplframework.model.reversegeocoding.Address_components;
import com.obrelia.mplframework.model.reversegeocoding.Results;
import com.obrelia.mplframework.network.IServiceAPI;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AsteriskPasswordTransformationMethod;
import com.obrelia.mplframework.utils.CommonUtils;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.GsonUtil;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.UrlUtility;
import com.obrelia.mplframework.utils.Utility;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen that validates each field itself through the validate methods, which return true on
 * error. It also receives per-field text changes through IShowHideErrorView and handles keyboard
 * actions through TextView.OnEditorActionListener.
 */
public class MplEditPaymentCardActivity extends MplCoreActivity implements View.OnClickListener,
        IShowHideErrorView, TextView.OnEditorActionListener {

    /**
     * Request code for the address lookup activity, checked again in onActivityResult so that only
     * that result is handled.
     */
    private static final int RESULT_CODE = 1;
    /**
     * Last date chosen in the expiry picker, with the month zero-based (0-11) as onDataSelect
     * receives it. Both are 0 until a date is picked, and both are passed back to the picker each
     * time it opens.
     */
    private int selectedYear, selectedMonth;

    /**
     * mStreetAddressEditText is bound to a different view id per region: line one in en-US, the
     * line-two field elsewhere. mStreetAddress2EditText and mStateEditText are bound only in
     * en-US, and mLocalityEditText only outside it. That is why fillFields null-checks some of
     * them.
     */
    private EditText mCardHolderName, mPosCodeEditText, mCityEditText,
            mExpiryDateEditText, mSecurityCodeEditText, mStreetAddressEditText, mStreetAddress2EditText, mLocalityEditText, mStateEditText;

    private TextView mCardHolderNameErrorTv, mStreetAddressErrorTv, mCityErrorTv, mHeaderText, mPosCodeErrorTv;
    private TextView mHeaderCancelBtn, mCardNumberTv, mExpiryDateErrorTv, mSecurityCodeErrorTv,mStateErrorTv;
    private TextView mCountryEditText;

    /**
     * Holds the result of the last Done validation, where true means every checked field passed.
     */
    private boolean isThereEmptyField = true;

    /**
     * Card being edited, built in getCardDetailsFromBundle. It stays null when the intent carries
     * neither card extra, and the load, update and delete steps then skip their work.
     */
    private Cards card;
    private Button mDeleteCardBtn, mDoneBtn;
    private ImageView mCardTypeImageView, mCvvInfoIcon, mSearchBtn;

    /**
     * Bound by id in initializeObjects. It must be ticked before the update request is sent.
     */
    private CheckBox mConsentCheckBox;
    /**
     * Receives the request to open the expiry picker. It is invoked directly from both the click
     * and the focus handlers of the expiry field, so the caller sets it through
     * setOnDialogCallListener before those fire.
     */
    private OnDialogCallListener onDialogCallListener;

    /**
     * Only for UK and Germany: onResume calls Utility.makeWindowSecured and onPause calls
     * Utility.makeWindowAccessible. The two calls pair up over each visible period of the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany())
            Utility.makeWindowAccessible(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany())
            Utility.makeWindowSecured(this);
    }

    public OnDialogCallListener getOnDialogCallListener() {
        return onDialogCallListener;
    }

    public void setOnDialogCallListener(OnDialogCallListener onDialogCallListener) {
        this.onDialogCallListener = onDialogCallListener;
    }

    /**
     * Hands each view name, context and attribute set to $InternalALPlugin.onCreateView, then lets
     * the superclass create the view as usual.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Acts only on the lookup request code with RESULT_OK, non-null data and an "address_lookup"
     * extra. Germany ignores the result because its address fields are hidden. en-US reads the
     * extra as a JSON string, and other regions read it as a Parcelable.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RESULT_CODE && resultCode == Activity.RESULT_OK && null != data) {
            if (data.hasExtra("address_lookup")) {
                if (!Utility.isProductTypeGermany() && AppConstants.getAppSupportRegion().equalsIgnoreCase("en-US"))
                    fetchUSAddressDetails(data);
                else if (!Utility.isProductTypeGermany()) {
                    fetchUKAddressDetails(data);
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Every resource lookup in this activity goes through the context returned by
        // $InternalALPlugin.wrap.
        super.attachBaseContext($InternalALPlugin.wrap(base));
    }

    /**
     * Parses the lookup JSON with Gson into Results and classifies each address component by its
     * first type only. Example: components street_number "12", route "Main St", locality
     * "Springfield", administrative_area_level_1 (short "IL") and postal_code "62701" give "12
     * Main St", "Springfield", "IL" and "62701". The street line is built in list order, because
     * route appends a space and its name to whatever came before.
     */
    private void fetchUSAddressDetails(Intent data) {
        final Results addressDto =
                GsonUtil.fromJson(data.getStringExtra("address_lookup"), Results.class);

        if (addressDto != null) {
            List<Address_components> address_components = addressDto.getAddresscomponents();

            if (address_components != null && address_components.size() > 0) {
                String streetAddress = "";
                String city = "";
                String state = "";
                String localZip = "";
                String fullState = "";
                // Components with a null or empty type list are skipped. A later component of the
                // same type replaces city, state and zip, but is appended to the street line.
                for (int position = 0; position < address_components.size(); position++) {
                    List<String> types = address_components.get(position).getTypes();
                    if (types != null && !types.isEmpty()) {
                        if (types.get(0).equalsIgnoreCase("street_number")) {
                            streetAddress = streetAddress + address_components.get(position).getLong_name();
                        } else if (types.get(0).equalsIgnoreCase("route")) {
                            streetAddress = streetAddress + " " + address_components.get(position).getLong_name();
                        } else if (types.get(0).equalsIgnoreCase("locality")) {
                            city = "" + address_components.get(position).getLong_name();
                        } else if (types.get(0).equalsIgnoreCase("administrative_area_level_1")) {
                            fullState = fullState + address_components.get(position).getLong_name();
                            state = address_components.get(position).getShort_name();
                        } else if (types.get(0).equalsIgnoreCase("postal_code")) {
                            localZip = "" + address_components.get(position).getLong_name();
                        }
                    }
                }
                // The parsed street goes into the line-two field, because line one holds the text
                // that was searched. Each of the four fields is overwritten, with "" when its
                // component type was absent.
                mStreetAddress2EditText.setText(streetAddress);
                mCityEditText.setText(city);
                mStateEditText.setText(state);
                mPosCodeEditText.setText(localZip);
            }
        }
    }

    /**
     * Joins line_1 and line_2 with ", ", so "Flat 2" and "10 High Street" become "Flat 2, 10 High
     * Street". Line_3 goes into the locality field only when it is non-empty; otherwise the field
     * keeps its earlier text. The post town always replaces the city, and the city error is hidden
     * only when the town is non-empty.
     */
    private void fetchUKAddressDetails(Intent data) {

        final Result resultDto = data.getParcelableExtra("address_lookup");
        String streetAddress = resultDto.getLine_1();

        if (!TextUtils.isEmpty(resultDto.getLine_2()))
            streetAddress = streetAddress + ", " + resultDto.getLine_2();

        if (!TextUtils.isEmpty(resultDto.getLine_3()))
            mLocalityEditText.setText(resultDto.getLine_3());

        mStreetAddressEditText.setText(streetAddress);
        mStreetAddressEditText.requestFocus();
        mCityEditText.setText(resultDto.getPost_town());
        if (!TextUtils.isEmpty(resultDto.getPost_town())) {
            Utility.hideErrorValidationText(this, mCityEditText, mCityErrorTv);
        }
    }

    /**
     * Leaves the same way as the header Cancel button, using the no_anim and push_down transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }

    /**
     * Order matters here. The layout is chosen first because initUI looks up ids that exist only
     * in that layout. initUI must bind the views before getCardDetailsFromBundle and fillFields
     * write to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utility.darkenStatusBar(this, R.color.notification_status_bar);
        if (!Utility.isProductTypeGermany() && AppConstants.getAppSupportRegion().equalsIgnoreCase("en-US"))
            setContentView(R.layout.activity_mpl_edit_payment_card_us_region);
        else setContentView(R.layout.activity_mpl_edit_payment_card);
        initUI();
        getCardDetailsFromBundle();
        fillFields();
    }

    /**
     * Clears every field first so that only the card's data remains, then loads it. The line-two
     * and locality fields are null-checked because each exists in only one region's layout.
     */
    private void fillFields() {

        if (mStreetAddress2EditText != null)
            mStreetAddress2EditText.setText("");

        if (mLocalityEditText != null)
            mLocalityEditText.setText("");

        mPosCodeEditText.setText("");
        mStreetAddressEditText.setText("");
        mCityEditText.setText("");
        mExpiryDateEditText.setText("");
        mSecurityCodeEditText.setText("");
        mCardHolderName.setText("");
        loadCardDetails(card);
    }

    /**
     * Shows the masked number as "****" plus the alias, so alias "4242" gives "****4242". Outside
     * Germany the billing address fills city, street and locality, with streetAddress2 going into
     * the locality field. The expiry is written as expMonth + "/" + expYear exactly as stored. The
     * security code is never filled in, so the user must type it before Done can pass.
     */
    private void loadCardDetails(final Cards card) {
        if (card != null) {
            mCardNumberTv.setText("****" + card.getCardAlias());
            if (card.getBillingAddress() != null && !Utility.isProductTypeGermany()) {
                mCityEditText.setText(card.getBillingAddress().getLocality());
                mStreetAddressEditText.setText(card.getBillingAddress().getStreetAddress1());
                mLocalityEditText.setText(card.getBillingAddress().getStreetAddress2());
                mPosCodeEditText.setText(card.getBillingAddress().getPostalCode());
            }
            mCardHolderName.setText(card.getNickName());
            mExpiryDateEditText.setText(card.getExpMonth() + "/" + card.getExpYear());
            setCardImage(card.getCardType());
        }
    }

    /**
     * Prefers the "credit_card_data" extra, parsed directly into Cards. Otherwise it uses
     * "expiry_card_details", parsed into CardDetail and copied field by field; the numeric card id
     * becomes a string through String.valueOf. When neither extra is present, or parsing returns
     * null, card stays null.
     */
    private void getCardDetailsFromBundle() {
       Bundle bundle = getIntent().getExtras();
       if (bundle!=null && bundle.containsKey("credit_card_data")) {
           card = GsonUtil.fromJson(bundle.getString("credit_card_data"), Cards.class);
       } else if (bundle != null && bundle.containsKey("expiry_card_details")) {
            CardDetail cardDetail = GsonUtil.fromJson(bundle.getString("expiry_card_details"), CardDetail.class);
           if (cardDetail != null) {
               Cards cards = new Cards();
               cards.setCardAlias(cardDetail.getCardAlias());
               cards.setNickName(cardDetail.getNickName());
               cards.setCardId(String.valueOf(cardDetail.getCardId()));
               cards.setIsDefault(cardDetail.isDefault());
               cards.setCardType(cardDetail.getCardType());
               cards.setAccountType(cardDetail.getAccountType());
               cards.setExpMonth(cardDetail.getExpMonth());
               cards.setExpYear(cardDetail.getExpYear());
               cards.setStatus(cardDetail.getStatus());

               if (cardDetail.getBillingAddress() != null) {
                   cards.setBillingAddress(cardDetail.getBillingAddress());
               }
               card = cards;
           }
       }
        mSecurityCodeEditText.setFocusable(true);
    }

    /**
     * Binds the views shared by both layouts, then calls initializeObjects for the region-specific
     * ones. The listeners and filters after that call depend on those bindings being in place.
     */
    private void initUI() {
        mCardHolderName = findViewById(R.id.edit_payment_name_et);
        mCardHolderNameErrorTv = findViewById(R.id.edit_payment_name_validation_txt);
        mStreetAddressErrorTv = findViewById(R.id.edit_payment_streetAdr_validation_txt);
        mCityErrorTv = findViewById(R.id.edit_payment_city_validation_txt);
        mHeaderText = findViewById(R.id.header_text);
        mHeaderCancelBtn = findViewById(R.id.header_left_txt);
        mCardNumberTv = findViewById(R.id.edit_payment_cardNumber_tv);
        mExpiryDateErrorTv = findViewById(R.id.edit_payment_expdt_validation_txt);
        mSecurityCodeErrorTv = findViewById(R.id.edit_payment_secCode_validation_txt);

        mPosCodeEditText = findViewById(R.id.edit_payment_bill_address_postcode);
        mCityEditText = findViewById(R.id.edit_payment_bill_address_city);
        mCountryEditText = findViewById(R.id.edit_payment_bill_address_country);
        mExpiryDateEditText = findViewById(R.id.edit_payment_expdate_et);
        mCountryEditText.setEnabled(true);
        // The country is fixed to the payment_country string rather than typed, and
        // getUpdateCardRequest later requires it to be non-empty.
        mCountryEditText.setText(getResources().getText(R.string.payment_country));
        mSecurityCodeEditText = findViewById(R.id.edit_payment_security_code_et);

        mDeleteCardBtn = findViewById(R.id.edit_payment_delete_btn);
        mDoneBtn = findViewById(R.id.edit_payment_done_btn);
        mCardTypeImageView = findViewById(R.id.edit_payment_cardType_imageView);
        mCvvInfoIcon = findViewById(R.id.edit_payment_cvv_info_icon);

        mSearchBtn = findViewById(R.id.edit_payment_search_icon);
        // Displays the security code through AsteriskPasswordTransformationMethod; the text read
        // back is still the typed digits.
        mSecurityCodeEditText.setTransformationMethod(new AsteriskPasswordTransformationMethod());
        initializeObjects();

        // Each listener gets this activity, which implements IShowHideErrorView, along with the
        // field and its error label. showHideErrorViewAfterTextChanged then handles the field by
        // its view id.
        mExpiryDateEditText.addTextChangedListener(new AddTextChangeListener(MplEditPaymentCardActivity.this, mExpiryDateEditText, mExpiryDateErrorTv));
        mSecurityCodeEditText.addTextChangedListener(new AddTextChangeListener(MplEditPaymentCardActivity.this, mSecurityCodeEditText, mSecurityCodeErrorTv));
        mCardHolderName.addTextChangedListener(new AddTextChangeListener(MplEditPaymentCardActivity.this, mCardHolderName, mCardHolderNameErrorTv));
        mCityEditText.addTextChangedListener(new AddTextChangeListener(MplEditPaymentCardActivity.this, mCityEditText, mCityErrorTv));
        mExpiryDateEditText.setOnClickListener(this);
        // Giving the expiry field focus opens the picker, just as clicking it does, with the
        // keyboard hidden because the field is filled only by onDataSelect.
        mExpiryDateEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                Utility.hideSoftKeyboard(MplEditPaymentCardActivity.this);
                onDialogCallListener.onDialogCall(selectedYear, selectedMonth);
            }
        });
        // This runs after initializeObjects, so in en-US it replaces the emoji-only filter set
        // there. Every region therefore ends with the emoji filter plus an eight-character limit
        // on the postcode.
        mPosCodeEditText.setFilters(new InputFilter[]{Utility.EMOJI_FILTER, new InputFilter.LengthFilter(8)});
        mCardHolderName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Limits the holder name to 30 characters that pass
        // Utility.FILTER_RESTRICT_SPECIAL_CHARACTER, with keyboard suggestions turned off.
        mCardHolderName.setFilters(new InputFilter[]{Utility.FILTER_RESTRICT_SPECIAL_CHARACTER, new InputFilter.LengthFilter(30)});
    }

    /**
     * Sets listeners, header text and visibility by product type and region. In Germany the
     * security code keyboard shows Done and reports to onEditorAction. In the UK the search icon
     * is shown and clickable. All other clicks go to onClick.
     */
    private void initializeObjects() {
        if (Utility.isProductTypeGermany()) {
            mSecurityCodeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            mSecurityCodeEditText.setOnEditorActionListener(this);
        }
        mCvvInfoIcon.setOnClickListener(this);
        if (Utility.isProductTypeUk()) {
            mSearchBtn.setVisibility(View.VISIBLE);
            mSearchBtn.setOnClickListener(this);
        }
        mDeleteCardBtn.setOnClickListener(this);
        // Done is wired through OnSingleClickListener, built with this activity and 3000, instead
        // of through this activity directly.
        mDoneBtn.setOnClickListener(new OnSingleClickListener(MplEditPaymentCardActivity.this, 3000));
        mHeaderCancelBtn.setOnClickListener(this);
        mHeaderText.setVisibility(View.VISIBLE);
        mHeaderCancelBtn.setVisibility(View.VISIBLE);
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.edit_payment_header_title));
        mHeaderCancelBtn.setText($InternalALPlugin.getStringNoDefaultValue(this,R.string.global_cancel_btn_txt));
        mHeaderCancelBtn.setTextColor(ContextCompat.getColor(this, R.color.cancel_text_button_blue));
        ImageView consentInfoIcon = findViewById(R.id.consent_info_icon);
        consentInfoIcon.setOnClickListener(this);
        mConsentCheckBox = findViewById(R.id.card_consent_checkBox);
        // Germany has no billing address, so its layouts, title and consent info icon are hidden
        // and the consent text is filled by CommonUtils.updateConsentData. The address validators
        // and the billing part of the request are skipped for Germany for the same reason.
        if (Utility.isProductTypeGermany()) {
            findViewById(R.id.edit_payment_bill_address1_lyt).setVisibility(View.GONE);
            findViewById(R.id.edit_payment_bill_country_address_lyt).setVisibility(View.GONE);
            findViewById(R.id.edit_payment_bill_country_locality_lyt).setVisibility(View.GONE);
            findViewById(R.id.edit_payment_bill_address2_lyt).setVisibility(View.GONE);
            findViewById(R.id.edit_payment_billing_address_title).setVisibility(View.GONE);
            consentInfoIcon.setVisibility(View.GONE);
            CommonUtils.updateConsentData(this, findViewById(R.id.card_consent_text_view));
        }
        if (mConsentCheckBox != null) {
            mConsentCheckBox.setOnClickListener(this);
        }
        // en-US searches by street line one and has a state field limited to two upper-case
        // letters. Other regions search by postcode, and street and locality are capped at 50
        // characters. Both keyboard listeners return true, so they consume every editor action,
        // not only Search.
        if (!Utility.isProductTypeGermany() && AppConstants.getAppSupportRegion().equalsIgnoreCase("en-US")) {
            mStreetAddressEditText = findViewById(R.id.edit_payment_bill_address_line1);
            mStreetAddress2EditText = findViewById(R.id.edit_payment_bill_addressline2);
            mPosCodeEditText = findViewById(R.id.edit_payment_bill_address_postcode);
            mStateEditText = findViewById(R.id.edit_payment_bill_address_state);
            mStateEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            mStateEditText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(2)});
            mStateErrorTv=findViewById(R.id.edit_payment_state_validation_txt);

            mStreetAddressEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utility.hideSoftKeyboard(MplEditPaymentCardActivity.this);
                    handledPostCodeSearch(mStreetAddressEditText, mStreetAddressErrorTv);
                }
                return true;
            });
            mPosCodeEditText.setFilters(new InputFilter[]{Utility.EMOJI_FILTER});
            mStreetAddressEditText.addTextChangedListener(new AddTextChangeListener(this, mStreetAddressEditText, mStreetAddressErrorTv));
        } else {
            mStreetAddressEditText = findViewById(R.id.edit_payment_bill_addressline2);
            mLocalityEditText = findViewById(R.id.edit_payment_bill_address_locality);
            mPosCodeEditText = findViewById(R.id.edit_payment_bill_address_postcode);
            mPosCodeErrorTv = findViewById(R.id.edit_payment_posCode_validation_txt);
            mPosCodeEditText.setOnEditorActionListener((v, actionId, event) -> {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utility.hideSoftKeyboard(MplEditPaymentCardActivity.this);
                    handledPostCodeSearch(mPosCodeEditText, mPosCodeErrorTv);
                }
                return true;
            });
            mStreetAddressEditText.setFilters(new InputFilter[]{Utility.EMOJI_FILTER, new InputFilter.LengthFilter(50)});
            mLocalityEditText.setFilters(new InputFilter[]{Utility.EMOJI_FILTER, new InputFilter.LengthFilter(50)});
            mStreetAddressEditText.addTextChangedListener(new AddTextChangeListener(this, mStreetAddressEditText, mStreetAddressErrorTv));
            mPosCodeEditText.addTextChangedListener(new AddTextChangeListener(this, mPosCodeEditText, mPosCodeErrorTv));
        }
    }

    /**
     * Maps the card type to a brand image and accessibility description. For example, "visa" is
     * upper-cased to VISA before lookup.
     */
    private void setCardImage(final String cardType) {

        // A card type that is not a PaymentType constant, like the types with no case below,
        // leaves the default image.
        PaymentType paymentType;
        try {
            paymentType = PaymentType.valueOf(cardType.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return;
        }
        // The image and its content description are set together so the accessible label always
        // names the brand shown.
        switch (paymentType) {
            case VISA:
                mCardTypeImageView.setImageResource(R.drawable.ic_account_visa);
                mCardTypeImageView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,R.string.visa_logo));
                break;
            case AMEX:
                mCardTypeImageView.setImageResource(R.drawable.ic_account_amex);
                mCardTypeImageView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,R.string.amex_logo));
                break;
            case MASTERCARD:
                mCardTypeImageView.setImageResource(R.drawable.ic_account_master);
                mCardTypeImageView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,R.string.edit_pay_mastercard_logo));
                break;
            case DISCOVER:
                mCardTypeImageView.setImageResource(R.drawable.ic_discover);
                mCardTypeImageView.setContentDescription($InternalALPlugin.getStringNoDefaultValue(this,R.string.discover_card_logo));
                break;
            default:
                break;
        }

    }

    /**
     * Hides the keyboard, then asks for confirmation without a title. Only the delete button acts:
     * it records the analytics event, then calls deleteCard. The cancel button has no listener.
     */
    private void showDeleteCardAlert() {
        Utility.hideSoftKeyboard(MplEditPaymentCardActivity.this);
        DialogInterface.OnClickListener actionListener = (dialog, which) -> {
            AnalyticsTracker.get().acctDelCard() ;
            deleteCard();
        };

        DialogUtils.showAlert(this, null, $InternalALPlugin.getStringNoDefaultValue(this,R.string.edit_payment_delete_card_msg), $InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.delete_caps), actionListener, $InternalALPlugin.getStringNoDefaultValue(getResources(),R.string.cancel_caps), null, R.style.alertDialogThemeCustom);
    }

    /**
     * Builds the API client with a session header made from the stored auth token, and the delete
     * URL from the stored user id and the card id. The request is created before the network check
     * but is queued only when a network is available; otherwise the network error alert shows.
     * Both callbacks hide the progress dialog first. A successful response with a body goes to
     * handleSuccessResponse; anything else goes to Utility's error handling.
     */
    private void deleteCard() {
        final IServiceAPI service = UrlUtility.getServiceInstance(MplEditPaymentCardActivity.this, AppConstants.getSessionHeader(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")));
        final String userId = PreferenceUtil.instance().getStringParam("USER_ID");

        if (card != null) {
           Call<BaseResponse> call = service.deletePaymentCardCall(UrlUtility.getCardDeleteUrl(userId, card.getCardId()));
            if (Utility.isNetworkAvailable(this)) {
                Utility.showProgressDialog(MplEditPaymentCardActivity.this);
                call.enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                        Utility.hideProgressDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            final BaseResponse baseResponse = response.body();
                            forwardSuccessResponse(MplEditPaymentCardActivity.this, baseResponse);
                        } else {
                            Utility.handleErrorForBaseResponseType(MplEditPaymentCardActivity.this, response);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                        Utility.hideProgressDialog();
                        Utility.showNetworkFailureAlertMessage(MplEditPaymentCardActivity.this);
                    }
                });
            } else
               Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
        }
    }

    /**
     * Static bridge from the anonymous callback to the instance method that handles the response.
     */
    static void forwardSuccessResponse(final MplEditPaymentCardActivity context, final BaseResponse baseResponse) {
        context.handleSuccessResponse(baseResponse);
    }

    /**
     * Status "204" means the card was deleted, so the alert closes the screen with RESULT_OK. Any
     * other status only shows the server message and keeps the screen open. A null response does
     * nothing.
     */
    private void handleSuccessResponse(final BaseResponse baseResponse) {
        if (baseResponse != null) {
            if ("204".equalsIgnoreCase(baseResponse.getStatusCode())) {
                showAlertMessage(baseResponse.getMessage(), true);
            } else {
                Utility.showAlertMessage(this,baseResponse.getMessage());
            }
        }
    }

    /**
     * The title is the network_error string only when the message equals the network_error_prompt2
     * text; otherwise there is none. OK cancels the dialog, sets RESULT_OK with the launching
     * intent when isSuccess, and always finishes. The message must be non-null, since it is
     * compared before the dialog is built.
     */
    private void showAlertMessage(String message, final boolean isSuccess) {
        final String title = message.equalsIgnoreCase($InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(),R.string.network_error_prompt2)) ?
                $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(),R.string.network_error) : null;

        DialogInterface.OnClickListener actionListener = (dialog, which) -> {
            dialog.cancel();
            if (isSuccess) {
                setResult(Activity.RESULT_OK, getIntent());
            }
            finish();
        };

        DialogUtils.showAlert(this, title, message, $InternalALPlugin.getStringNoDefaultValue(this,R.string.global_ok_btn_txt), actionListener, null, null, R.style.alertDialogThemeCustom);
    }

    /**
     * Runs every validator rather than stopping at the first failure, so each invalid field shows
     * its error at the same time. Each validator returns true on error. Address checks run only
     * outside Germany, and the state check only in en-US. Returns true when no check failed.
     */
    private boolean checkEveryEntryForValidationEnhance() {
        final boolean hasCardNameErrors = validateCardHolderName();
        final boolean hasExpErrors = validateExpiryDate();
        final boolean hasSecErrors = validateSecurityCode();
        boolean hasStreetAddressError = false;
        boolean city = false;
        boolean hasPostCodeErrors = false;
        boolean hasState=false;
        if (!Utility.isProductTypeGermany()) {
             hasStreetAddressError = validateStreetAddress();
             city = validateCity();
            if(AppConstants.getAppSupportRegion().equalsIgnoreCase("en-US")) {
                hasState = validateState();
            }
             hasPostCodeErrors = validatePostCode();
        }

        // Only a security code error moves focus, to the security code field.
        if (hasSecErrors) {
            mSecurityCodeEditText.requestFocus();
        }

        return !(hasExpErrors || hasSecErrors || hasCardNameErrors || city || hasStreetAddressError || hasPostCodeErrors ||  hasState);
    }

    /**
     * Outside en-US, an empty street field gets the red border and payment_street_address_error,
     * and the method returns true.
     */
    private boolean validateStreetAddress() {
        if (AppConstants.getAppSupportRegion().equalsIgnoreCase("en-US"))
            return true;
        if (TextUtils.isEmpty(mStreetAddressEditText.getText())) {
            changeEditTextBackground(mStreetAddressEditText, mStreetAddressErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_street_address_error));
            return true;
        }
        return false;
    }

    /**
     * An empty city field counts as an error and shows payment_city_error.
     */
    private boolean validateCity() {
        if (TextUtils.isEmpty(mCityEditText.getText())) {
            changeEditTextBackground(mCityEditText, mCityErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_city_error));
            return true;
        }
        return false;
    }

    /**
     * Passes only when the text is non-empty, not blank and not flagged by
     * Utility.hasSpecialCharWithSpaceAllowed. So "   " fails and shows the enter_postcode_txt
     * error.
     */
    private boolean validatePostCode() {
        final String value = mPosCodeEditText.getText().toString();
        if (!TextUtils.isEmpty(value) && value.trim().length() != 0 && !Utility.hasSpecialCharWithSpaceAllowed(value)) {
            return false;
        } else {
            changeEditTextBackground(mPosCodeEditText, mPosCodeErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.enter_postcode_txt));
            return true;
        }
    }

    /**
     * Checks in order: empty, whitespace only, then Utility.isAsciiPrintable. The first two share
     * one message, and the third shows invalid_characters_txt.
     */
    private boolean validateCardHolderName() {
        if (TextUtils.isEmpty(mCardHolderName.getText())) {
            changeEditTextBackground(mCardHolderName, mCardHolderNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_card_name_error));
            return true;
        } else if (TextUtils.isEmpty(mCardHolderName.getText().toString().trim())) {
            changeEditTextBackground(mCardHolderName, mCardHolderNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_card_name_error));
            return true;
        } else if (!Utility.isAsciiPrintable(mCardHolderName.getText().toString())) {
            changeEditTextBackground(mCardHolderName, mCardHolderNameErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.invalid_characters_txt));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the field as month/two-digit year and adds 2000 to the year. "03/27" becomes month 3
     * of 2027. The date is compared with today's month and year, so a card stays valid through its
     * expiry month: in March 2027, "03/27" passes and "02/27" fails.
     */
    private boolean validateExpiryDate() {

        if (TextUtils.isEmpty(mExpiryDateEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mExpiryDateEditText, mExpiryDateErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_exp_date_error_msg));
            return true;
        }
        final String[] selectedDetails = mExpiryDateEditText.getText().toString().split("/");
        int selectedMonth = Integer.parseInt(selectedDetails[0]);
        int selectedYear = Integer.parseInt(selectedDetails[1])+2000;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/yyyy", Locale.getDefault());

        final String[] todaysDate = sdf.format(calendar.getTime()).split("/");
        final int todaysYear = Integer.parseInt(todaysDate[1]);
        final int todaysMonth = Integer.parseInt(todaysDate[0]);
        if (selectedYear < todaysYear) {
            Utility.changeEditTextBgWithValidations(this, mExpiryDateEditText, mExpiryDateErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.add_edit_pay_card_expiry_msg));
            return true;
        } else if (selectedYear == todaysYear) {
            if (selectedMonth < todaysMonth) {
                Utility.changeEditTextBgWithValidations(this, mExpiryDateEditText, mExpiryDateErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.add_edit_pay_card_expiry_msg));
                return true;
            }
        }
        return false;
    }

    /**
     * Needs card to be non-null and reads its type. Visa and Mastercard need exactly 3 characters
     * and Amex at least 4, so Amex "123" fails and "1234" passes. Type NONE always fails. Any
     * other type, such as DISCOVER, accepts any non-empty code.
     */
    private boolean validateSecurityCode() {
        final String cardType = card.getCardType();
        if (TextUtils.isEmpty(mSecurityCodeEditText.getText())) {
            Utility.changeEditTextBgWithValidations(this, mSecurityCodeEditText, mSecurityCodeErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_security_code_error));
            return true;
        } else if ((cardType.equalsIgnoreCase(PaymentType.VISA.name()) ||
                cardType.equalsIgnoreCase(PaymentType.MASTERCARD.name())) &&
                mSecurityCodeEditText.length() != 3) {
            Utility.changeEditTextBgWithValidations(this, mSecurityCodeEditText, mSecurityCodeErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_invalid_security_code_error));
            return true;
        } else if (cardType.equalsIgnoreCase(PaymentType.AMEX.name()) && mSecurityCodeEditText.length() < 4) {
            Utility.changeEditTextBgWithValidations(this, mSecurityCodeEditText, mSecurityCodeErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_invalid_security_code_error));
            return true;
        } else if (cardType.equalsIgnoreCase(PaymentType.NONE.toString())) {
            Utility.changeEditTextBgWithValidations(this, mSecurityCodeEditText, mSecurityCodeErrorTv, $InternalALPlugin.getStringNoDefaultValue(this,R.string.payment_invalid_security_code_error));
            return true;
        }
        return false;
    }


    /**
     * Hides a field's error once it has text. The security code error is hidden only when the text
     * contains a number. The postcode field and the non-US street field, which has the
     * addressline2 id, also refresh the search icon. The en-US line-one field switches the search
     * image on its own text. The name error is hidden on any change, including clearing the field.
     */
    @Override
    public void showHideErrorViewAfterTextChanged(EditText editText, Editable editable, TextView errorTextView) {
        final int viewId = editText.getId();
        if (viewId == R.id.edit_payment_expdate_et) {
            if (editable.length() != 0) {
                Utility.hideErrorValidationText(this, mExpiryDateEditText, mExpiryDateErrorTv);
            }
        } else if (viewId == R.id.edit_payment_security_code_et) {
            if (editable.length() != 0) {
                if (Utility.hasNumber(editable.toString())) {
                    Utility.hideErrorValidationText(this, mSecurityCodeEditText, mSecurityCodeErrorTv);
                }
            }
        } else if (viewId == R.id.edit_payment_bill_address_postcode) {
            setSearchIconOnPostCodeEdited(editable);
        } else if (viewId == R.id.edit_payment_bill_addressline2) {
            setSearchIconOnPostCodeEdited(editable);
            if (editable.length() != 0) {
                Utility.hideErrorValidationText(this, mStreetAddressEditText, mStreetAddressErrorTv);
            }
        } else if (viewId == R.id.edit_payment_bill_address_city) {
            if (editable.length() != 0) {
                Utility.hideErrorValidationText(this, mCityEditText, mCityErrorTv);
            }
        } else if (viewId == R.id.edit_payment_bill_address_line1) {
            if (editable.length() != 0) {
                Utility.hideErrorValidationText(this, mStreetAddressEditText, mStreetAddressErrorTv);
            }
            final String postCode = mStreetAddressEditText.getText().toString();
            if (postCode != null && "".equals(postCode)) {
                mSearchBtn.setImageResource(R.drawable.search_disable);
            } else {
                mSearchBtn.setImageResource(R.drawable.search_enable);
            }
        } else if (viewId == R.id.edit_payment_name_et) {
            Utility.hideErrorValidationText(this, mCardHolderName, mCardHolderNameErrorTv);
        }
    }

    /**
     * Only the error hiding depends on the edited text. The search icon's image and enabled state
     * always follow the postcode field, so an empty postcode disables search even when the street
     * field is being edited.
     */
    private void setSearchIconOnPostCodeEdited(Editable editable) {
        if (editable.length() != 0) {
            Utility.hideErrorValidationText(this, mPosCodeEditText, mPosCodeErrorTv);
        }
        if ("".equals(mPosCodeEditText.getText().toString())) {
            mSearchBtn.setImageResource(R.drawable.search_disable);
            mSearchBtn.setEnabled(false);
        } else {
            mSearchBtn.setImageResource(R.drawable.search_enable);
            mSearchBtn.setEnabled(true);
        }
    }

    /**
     * Marks a field invalid with a red border and a visible error message. The validators use this
     * in place of Utility.changeEditTextBgWithValidations.
     */
    private void changeEditTextBackground(final EditText editText, final TextView errorTv, final String errorText) {
        editText.setBackground(ContextCompat.getDrawable(this, R.drawable.edittext_redborder));
        errorTv.setVisibility(View.VISIBLE);
        errorTv.setText(errorText);
    }

    /**
     * Called with a zero-based month, so month 0 of 2027 becomes "01/27". substring(2, 4) keeps
     * the last two digits of the four-digit year. The values are stored so the picker reopens on
     * this date, and the expiry error is cleared.
     */
    public void onDataSelect(final int selectedYear, final int selectedMonth) {
        mExpiryDateEditText.setText(String.format("%02d", selectedMonth + 1) + "/" + String.valueOf(selectedYear).substring(2, 4)); // Adding +1 to selected Month as month starts from 0-11
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        Utility.hideErrorValidationText(this, mExpiryDateEditText, mExpiryDateErrorTv);
    }

    /**
     * Handles the click by view id. Cancel leaves with the same animation as back. Clicking the
     * expiry field opens the picker just as focusing it does.
     */
    @Override
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.edit_payment_delete_btn) {
            showDeleteCardAlert();
        } else if (viewId == R.id.edit_payment_done_btn) {
            handleEditPaymentDoneClick();
        } else if (viewId == R.id.header_left_txt) {
            Utility.hideSoftKeyboard(MplEditPaymentCardActivity.this);
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        } else if (viewId == R.id.edit_payment_cvv_info_icon) {
            CommonUtils.showCvvInfoPopUp(this);
        } else if (viewId == R.id.edit_payment_search_icon) {
            handleEditPaymentSearchClick();
        } else if (viewId == R.id.edit_payment_expdate_et) {
            Utility.hideSoftKeyboard(MplEditPaymentCardActivity.this);
            onDialogCallListener.onDialogCall(selectedYear, selectedMonth);
        } else if (viewId == R.id.consent_info_icon) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.card_consent_info_text));
        }
    }

    /**
     * en-US searches with the text of street line one; other regions search with the postcode.
     */
    private void handleEditPaymentSearchClick() {
        if (!Utility.isProductTypeGermany() && AppConstants.getAppSupportRegion().equalsIgnoreCase("en-US")) {
            handledPostCodeSearch(mStreetAddressEditText, mStreetAddressErrorTv);
        } else
            handledPostCodeSearch(mPosCodeEditText, mPosCodeErrorTv);
    }

    /**
     * Consent is checked only after every field passes. The consent alert therefore never appears
     * while field errors are showing, and updateCardServiceCall runs only when both checks pass.
     */
    private void handleEditPaymentDoneClick() {
        Utility.hideSoftKeyboard(this);
        mExpiryDateEditText.clearFocus();
        if (isThereEmptyField = checkEveryEntryForValidationEnhance()) {
            if (mConsentCheckBox.isChecked()) {
                updateCardServiceCall();
            } else {
                Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.card_consent_checkbox_alert_txt));
            }
        }
    }

    /**
     * Blank text, or text under five characters, shows the enter_post_code alert. Length is
     * measured before trimming, and the trimmed text is sent as "POSTALCODE". For example, "SW1A"
     * (4) alerts and "SW1A 1AA" (8) opens the lookup. The result returns through onActivityResult
     * with RESULT_CODE.
     */
    private void handledPostCodeSearch(EditText postCode, TextView errorTv) {
        if (TextUtils.isEmpty(postCode.getText()) || postCode.getText().toString().trim().length() == 0) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.enter_post_code));

        } else if (postCode.getText().toString().length() >= 5) {
            Bundle bundle = new Bundle();
            bundle.putString("POSTALCODE", postCode.getText().toString().trim());

            Intent mplAddressLookUpIntent = new Intent(this, MplAddressLookUpActivity.class);
            mplAddressLookUpIntent.putExtras(bundle);
            postCode.requestFocus();
            startActivityForResult(mplAddressLookUpIntent, RESULT_CODE);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.enter_post_code));
        }
    }

    /**
     * Registered only for the German security code field. Enter or Done clears its focus.
     * Returning false leaves the action unconsumed, so the keyboard's default handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
            if (Utility.isProductTypeGermany()) {
                mSecurityCodeEditText.clearFocus();
            }
        }
        return false;
    }

    /**
     * Follows the same pattern as deleteCard. The request body and URL are built from the current
     * fields and the card id before the network check. Only a successful response with a body
     * reaches handleUpdateCardSuccessResponse. On a transport failure the alert shows the
     * throwable's message.
     */
    private void updateCardServiceCall() {
        final IServiceAPI service = UrlUtility.getServiceInstance(MplEditPaymentCardActivity.this,
                AppConstants.getSessionHeader(PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN")));
        final String userId = PreferenceUtil.instance().getStringParam("USER_ID");

        if (card != null) {
            Call<CommonResponse> call = service.updateCreditCardDetailsServiceCall(getUpdateCardRequest(card), UrlUtility.getUpdateCardUrl(userId, card.getCardId()));
            if (Utility.isNetworkAvailable(this)) {
                Utility.showProgressDialog(MplEditPaymentCardActivity.this);
                call.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommonResponse> call, @NonNull Response<CommonResponse> response) {
                        Utility.hideProgressDialog();
                        if (response != null) {
                            if ((response.isSuccessful() && response.body() != null)) {
                                final CommonResponse baseResponse = response.body();
                                forwardUpdateCardSuccessResponse(MplEditPaymentCardActivity.this, baseResponse);
                            } else {
                                if (response.body() != null)
                                    AnalyticsTracker.get().errCardeditfail(response.body().getuComstatusCode(), response.body().getStatusCode(), response.body().getMessage());
                                Utility.handleErrorResponse(MplEditPaymentCardActivity.this, response);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommonResponse> call, @NonNull Throwable throwable) {
                        Utility.hideProgressDialog();
                        Utility.showAlertMessage(MplEditPaymentCardActivity.this, throwable.getMessage());
                    }
                });
            } else
               Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this,R.string.network_error_prompt2));
        }
    }

    /**
     * Static bridge from the update callback to the instance handler.
     */
    static void forwardUpdateCardSuccessResponse(final MplEditPaymentCardActivity context, final CommonResponse baseResponse) {
        context.handleUpdateCardSuccessResponse(baseResponse);
    }


    /**
     * Copies the edited fields into the request. A one-digit month is padded, so "3/27" sends
     * month "03". The year is sent as typed ("27"), and the card type is upper-cased. Outside
     * Germany, the billing address is attached only when street, postcode, city, country and
     * locality are all non-empty. The street line then becomes street + ",,," + locality, so "10
     * High Street" and "Soho" send "10 High Street,,,Soho". The country code comes from the
     * country_code string.
     */
    private UpdateCreditCardRequest getUpdateCardRequest(final Cards cards) {

        final UpdateCreditCardRequest updateCardRequest = new UpdateCreditCardRequest();
        final PaymentCard paymentCard = new PaymentCard();
        final SecurityCode securityCode = new SecurityCode();
        final BillingIntlAddress billingIntlAddress = new BillingIntlAddress();
        securityCode.setSecurityCode(mSecurityCodeEditText.getText().toString());
        paymentCard.setAccountType(cards.getAccountType());
        paymentCard.setCardId(cards.getCardId());

        final String expiryDetails = mExpiryDateEditText.getText().toString();
        final String[] separated = expiryDetails.split("/");
        if (separated[0].length() == 2) {
            paymentCard.setExpMonth(separated[0]);
        } else
            paymentCard.setExpMonth("0"+separated[0]);

        paymentCard.setExpYear(separated[1]);
        paymentCard.setIsDefault(cards.isDefault());
        paymentCard.setSecurityCode(securityCode);
        paymentCard.setNameOnCard(mCardHolderName.getText().toString());
        paymentCard.setCardType(cards.getCardType().toUpperCase());

        if (!Utility.isProductTypeGermany() && (mStreetAddressEditText.getText().toString().length() > 0) && (mPosCodeEditText.getText().toString().length() > 0) && (mCityEditText.getText().toString().length() > 0) && (mCountryEditText.getText().toString().length() > 0) && (mLocalityEditText.getText().toString().length() > 0)) {
            billingIntlAddress.setAddressType("BILLING");

            String address1 = mStreetAddressEditText.getText().toString().trim();
            String ukLocality = "";
            if (!TextUtils.isEmpty(mLocalityEditText.getText().toString())) {
                ukLocality = ",,," + mLocalityEditText.getText().toString().trim();
                address1 = address1 + ukLocality;
            }
            billingIntlAddress.setAddressLine1(address1);
            billingIntlAddress.setPostalOrZipCode(mPosCodeEditText.getText().toString());
            billingIntlAddress.setCityOrTown(mCityEditText.getText().toString());
            billingIntlAddress.setCountryCode($InternalALPlugin.getStringNoDefaultValue(this,R.string.country_code));
            updateCardRequest.setBillingIntlAddress(billingIntlAddress);
        }

        updateCardRequest.setPaymentCard(paymentCard);
        return updateCardRequest;
    }

    /**
     * Only status "200" shows the success alert, which finishes with RESULT_OK. Any other status
     * code, or a null one, leaves the screen as it is with no message.
     */
    private void handleUpdateCardSuccessResponse(final CommonResponse baseResponse) {
        if (baseResponse.getStatusCode() != null && baseResponse.getStatusCode().equalsIgnoreCase("200")) {
            showAlertMessage(baseResponse.getMessage(),true);
        }
    }

	 /**
	  * Used only in en-US. An empty state field counts as an error and shows payment_state_error.
	  * The two-letter, upper-case format is enforced by the input filters, not here.
	  */
	 private boolean validateState() {
        if (TextUtils.isEmpty(mStateEditText.getText())) {
            changeEditTextBackground(mStateEditText, mStateErrorTv, $InternalALPlugin.getStringNoDefaultValue(this, R.string.payment_state_error));
            return true;
        }
        return false;
    }
}
