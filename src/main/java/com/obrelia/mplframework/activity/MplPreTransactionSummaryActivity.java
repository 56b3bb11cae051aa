/*
 * Shows the payment and loyalty summary before fuelling and lets the user change the payment
 * method, loyalty card or pre-auth amount. onCreate binds the views, seeds the current selection
 * and pre-auth amount from intent extras and the FirstFuelApplication holder, then requests the
 * wallet card list from CardPaymentNetworkManager. The network callback passes the body to
 * handleCardListResponse, which filters cards by Config flags, splits them into payment and
 * LOYALTY lists, matches the held selection by card id and sets view visibility per product type.
 * Picker choices come back through onDefaultMethodChange and club card taps through
 * onClubcardItemClick. The update button writes the selection into the application holders and the
 * result intent before finishing; screens started for adding cards trigger a reload in
 * onActivityResult.
 */
package com.obrelia.mplframework.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.framework.logger.AppLog;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.obrelia.mplframework.adapter.CustomLayoutManager;
import com.obrelia.mplframework.adapter.PreTransactionPaymentSummaryAdapter;
import com.obrelia.mplframework.adapter.PreTransactionSummaryAdapter;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.exception.DataEncryptionException;
import com.obrelia.mplframework.fragments.AccountPickerDialogFragment;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.AppFlagHolder;
import com.obrelia.mplframework.utils.DialogUtils;
import com.obrelia.mplframework.utils.PetroWebSocketDataHolder;
import com.obrelia.mplframework.utils.PreferenceUtil;
import com.obrelia.mplframework.utils.RSAKeyManager;
import com.obrelia.mplframework.utils.Utility;
import com.obrelia.mplframework.views.MplButton;
import com.obrelia.mplframework.views.MplTextView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registers itself as the listener for the club card adapter, view clicks, the picker dialog and
 * the card-details request, so every user and network event is dispatched into the methods below.
 */
public class MplPreTransactionSummaryActivity extends MplTimerActivity implements PreTransactionSummaryAdapter.OnItemClickListener,
                                                                    View.OnClickListener,
                                                                    AccountPickerDialogFragment.IDefaultPaymentListener,
                                                                    CardDetailsResponseListener {
    
    private MplTextView mHeaderText;
    private RelativeLayout mCardInfoLayout;
    private LinearLayout mNectarHeaderLyt;
    private LinearLayout mNectarDetailsLyt;
    
    //paypal UI
    private MplTextView mAddNewPayCard;
    /**
     * Created in initView with no data and filled by appendData once a card list arrives, so
     * handleCardListResponse checks it for null before use.
     */
    private PreTransactionPaymentSummaryAdapter mPaymentAdapter = null;
    RecyclerView rvPaymentList;
    
    //Loyalty UI
    private RecyclerView mClubCardList;
    /**
     * Starts empty in initView; for Germany and UK a successful response replaces it with one
     * built on the freshly filled loyalty list.
     */
    private PreTransactionSummaryAdapter mClubCardAdapter = null;
    private LinearLayout mLoyaltyLayout;
    private MplTextView mAddNewClubCard;
    
    //update button
    private MplButton mUpdateBtn;
    
    /**
     * Payment entries shown in rvPaymentList. It is reassigned to new lists returned by
     * removeDisabledPaymentMethods and sortPaymentMethodsBasedOnPaymentType, so hold no long-lived
     * reference to an earlier instance.
     */
    private List<Cards> mPayPalCardModelList = new ArrayList<>();
    /**
     * LOYALTY entries from the last successful response; its size drives the three-card limit and
     * the add link colour.
     */
    private List<Cards> mClubCardModelList = new ArrayList<>();
    /**
     * Working copy of every card in the response after the Config filtering; the payment and
     * loyalty lists are built from it.
     */
    private List<Cards> mWalletCardList = new ArrayList<>();
    
    /**
     * Seeded from the holder or intent extras before the request; handleCardListResponse swaps it
     * for the response object with the same card id so that it and the list entry are one object.
     */
    private Cards mSelectedPayPalCard;
    /**
     * Seeded from FirstFuelApplication and replaced, like the payment card, by the response entry
     * with a matching card id.
     */
    private Cards mSelectedClubCard;
    
    private boolean mFromTxFailureScreen;
    private boolean mIsFromPumpScreen;
    private boolean mFromYourPumpScreen;
    /**
     * Set once the user taps a loyalty card other than the one selected on load, and cleared when
     * they tap it again; combined with the pre-auth flag in checkIfAnyDefaultValueChanged.
     */
    private boolean mLoyaltyDefaultValueChanged;
    private boolean mPreAuthDefaultValueChanged;
    
    /**
     * Empty until the user picks an amount in the picker; while empty, the default amount is shown
     * and nothing is written back on update.
     */
    private String mSelectedPreAuthAmount;
    private String mDefaultPreAuthAmount;
    private MplTextView mPreAuthAmount;
    
    private View mLoyaltyDivider;
    /**
     * Position of the first selected loyalty card after a load, or -1 if none; onClubcardItemClick
     * compares taps against it to decide whether the loyalty choice changed.
     */
    private int mSelectedLoyaltyCardIndex = -1;
    private MplTextView changePaymentMethodText;
    private TextView mEssoExtrasCardTitle, mAccountEssoCardNumber;
    
    private ViewGroup trumfLayout;
    private MplTextView account_your_nectar_collect_review_txt;
    private Button trumfAddButton;
    private TextView trumfDescText;
    private ImageView trumfTickIcon;
    
    /**
     * Request code for the trumf login screen; onActivityResult routes a successful result with
     * this code to handleTrumfAddCardSuccess.
     */
    private final int ADD_TRUMF_REQ = 126;
    
    /**
     * The extra tells the login screen it was opened from this summary; the result returns through
     * onActivityResult under ADD_TRUMF_REQ.
     */
    private void callTrumfLoginActivity() {
        Intent trumfIntent = new Intent(this, TrumpLoginActivity.class);
        trumfIntent.putExtra("srs_trans_summary", true);
        startActivityForResult(trumfIntent, ADD_TRUMF_REQ);
    }
    
    /**
     * Closes the screen with the push-down animation only when the request was cancelled; for a
     * live request it does nothing, which lets onResponse call it before handling the body.
     */
    private void cancelApiCallNdNavigateBackScreen (Call<CommonResponse> request) {
        if (request.isCanceled()) {
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }
    
    /**
     * Converts the payment list to the picker's model and opens the PAYPAL picker; the chosen
     * position comes back through onDefaultMethodChange. A NullPointerException while building or
     * showing the dialog is logged and the screen stays as it is.
     */
    private void changePaymentMethod() {
        try {
            AccountPickerDialogFragment acpickerFragment = new
                    AccountPickerDialogFragment("PAYPAL", setPaymentData(mPayPalCardModelList),
                    null, true, true);
            acpickerFragment.setListener(this);
            acpickerFragment.show(getSupportFragmentManager(), "njnkj");
        } catch (NullPointerException ex) {
            AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
        }
    }
    
    /**
     * True when the user has moved away from either the default loyalty card or the default
     * pre-auth amount.
     */
    private boolean checkIfAnyDefaultValueChanged() {
        return mLoyaltyDefaultValueChanged || mPreAuthDefaultValueChanged;
    }
    
    /**
     * Reads the entry-point flags and works out which payment card, loyalty card and pre-auth
     * amount the screen starts with. It must run before loadPayCardDetails, because the response
     * is matched against these values.
     */
    private void getDataFromIntent() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (extras.containsKey("FROM_TRANSACTION_FAILURE")) {
                mFromTxFailureScreen = extras.getBoolean("FROM_TRANSACTION_FAILURE");
            }
            if (extras.containsKey("FROM_PUMP_SCREEN")) {
                mIsFromPumpScreen = extras.getBoolean("FROM_PUMP_SCREEN");
            }
            // A missing key leaves the flag false, which selects the pump-screen card slot below
            // and in updateCardInfo.
            mFromYourPumpScreen = extras.containsKey("FROM_QRCODE_SCREEN") ? extras.getBoolean("FROM_QRCODE_SCREEN") : false;
            
            // For Norway, a card chosen on the confirm screen wins; without it, the card from
            // PetroWebSocketDataHolder is used if present.
            if (Utility.isProductTypeNorway()) {
                if (extras.getBoolean("from_confirm_screen") && FirstFuelApplication.getInstance().getSelectedCardForFueling() != null) {
                    mSelectedPayPalCard = FirstFuelApplication.getInstance().getSelectedCardForFueling();
                } else if (PetroWebSocketDataHolder.instance().getPayCardInfo() != null) {
                    mSelectedPayPalCard = PetroWebSocketDataHolder.instance().getPayCardInfo();
                }
            }
        }
        // Unless a card was chosen from the Norway extras above, the card comes from the
        // application holder for the pump or QR-code flow that opened this screen.
        if (mSelectedPayPalCard == null) {
            mSelectedPayPalCard = mFromYourPumpScreen ? FirstFuelApplication.getInstance().getmYourPumpCardInfo() :
                                            FirstFuelApplication.getInstance().getmSelectPumpCardInfo();
        }
        mSelectedClubCard = FirstFuelApplication.getInstance().getClubcardInfo();
        // Uses the amount already held for this fuelling; otherwise it falls back to the saved
        // PREAUTH preference or the string resource default and stores that back in the holder, so
        // later reads agree with what this screen shows.
        if (!TextUtils.isEmpty(FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling())) {
            mDefaultPreAuthAmount = FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling();
        } else {
            mDefaultPreAuthAmount = PreferenceUtil.instance().getStringParam("PREAUTH", $InternalALPlugin.getStringNoDefaultValue(this, R.string.default_pre_auth_amount));
            FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(mDefaultPreAuthAmount);
        }
    }
    
    /**
     * Rebuilds the payment and loyalty lists from a card-list response and updates the layout. A
     * null body is ignored, status 400 shows the server message, and any other status leaves the
     * screen unchanged.
     */
    private void handleCardListResponse(CommonResponse body) {
        if (body != null) {
          if ("200".equalsIgnoreCase(body.getStatusCode())) {
              mCardInfoLayout.setVisibility(View.VISIBLE);
              // All three lists are cleared first, so a reload after adding a card replaces the
              // entries instead of appending duplicates.
              mClubCardModelList.clear();
              mPayPalCardModelList.clear();
              mWalletCardList.clear();
              // Any exception while sorting cards, such as a card with no account type, is logged;
              // the steps after the try still run with whatever the lists hold by then.
              try {
                  if (body.getResponseData().getCards() != null && !body.getResponseData().getCards().isEmpty()) {
                      mWalletCardList.addAll(body.getResponseData().getCards());
                  }
                  // Removal goes through the iterator so that entries can be dropped while walking
                  // the list without a ConcurrentModificationException.
                  Iterator<Cards> iterator = mWalletCardList.listIterator();
                  while (iterator.hasNext()) {
                      Cards mCards = iterator.next();
                      // PAYPAL entries are dropped when PayPal is not supported by Config.
                      if (!Config.isPaypalSupported() && mCards.getAccountType().equalsIgnoreCase("PAYPAL")) {
                          iterator.remove();
                          continue;
                      } else if (Config.isCreditCardSupported()) {
                          
                      }
                      boolean isLocalPaymentSupported = Config.isLocalPaymentMethodSupported();
                      // BANCONTACT and IDEAL entries are dropped when local payment methods are
                      // not supported.
                      if (!isLocalPaymentSupported && (mCards.getAccountType().equalsIgnoreCase("BANCONTACT")
                              || mCards.getAccountType().equalsIgnoreCase("IDEAL"))) {
                          iterator.remove();
                          continue;
                      }
                  }
                  for (Cards cards : mWalletCardList) {
                      // Each non-LOYALTY card goes into the payment list. With no held card, the
                      // first card whose getIsDefault is true becomes the selection. With a held
                      // card, the entry with the same card id is selected and other default cards
                      // lose their default flag; for example, with held id B and cards A (default)
                      // and B, A is un-defaulted and B is selected.
                      if (!cards.getAccountType().equalsIgnoreCase("LOYALTY")) {
                          if (null == mSelectedPayPalCard){
                              if (cards.getIsDefault()) {
                                  cards.setSelected(true);
                                  mSelectedPayPalCard = cards;
                              }
                          } else {
                              if (cards.getCardId().equalsIgnoreCase(mSelectedPayPalCard.getCardId())) {
                                  mSelectedPayPalCard = cards;
                                  cards.setSelected(true);
                              } else if (cards.isDefault()) {
                                  cards.setDefault(false);
                              }
                          }
                          mPayPalCardModelList.add(cards);
                      } else if (cards.getAccountType().equalsIgnoreCase("PAYPAL")) {
                          if (null == mSelectedPayPalCard) {
                              if (cards.getIsDefault()) {
                                  cards.setSelected(true);
                                  mSelectedPayPalCard = cards;
                              }
                          } else if (cards.getCardId().equalsIgnoreCase(mSelectedPayPalCard.getCardId())) {
                              mSelectedPayPalCard = cards;
                              cards.setSelected(true);
                          } else if (cards.isDefault()) {
                              cards.setDefault(false);
                          }
                          if (Utility.isProductTypeGermany()) {
                              mPayPalCardModelList.add(cards);
                          }
                      } else if (cards.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                          if (null == mSelectedPayPalCard) {
                              if (cards.getIsDefault()) {
                                  cards.setSelected(true);
                                  mSelectedPayPalCard = cards;
                              }
                          } else if (cards.getCardId().equalsIgnoreCase(mSelectedPayPalCard.getCardId())) {
                              mSelectedPayPalCard = cards;
                              cards.setSelected(true);
                          } else if (cards.isDefault()) {
                              cards.setDefault(false);
                          }
                          if (Utility.isProductTypeGermany()) {
                              mPayPalCardModelList.add(cards);
                          }
                      } else if (cards.getAccountType().equalsIgnoreCase("GIROPAY")) {
                          if (null == mSelectedPayPalCard) {
                              if (cards.getIsDefault()) {
                                  cards.setSelected(true);
                                  mSelectedPayPalCard = cards;
                              }
                          } else if (cards.getCardId().equalsIgnoreCase(mSelectedPayPalCard.getCardId())) {
                              mSelectedPayPalCard = cards;
                              cards.setSelected(true);
                          } else if (cards.isDefault()) {
                              cards.setDefault(false);
                          }
                          if (Utility.isProductTypeGermany()) {
                              mPayPalCardModelList.add(cards);
                          }
                      }
                      // LOYALTY cards go to the club card list; with no held club card, the first
                      // default one is selected, and Bene also fills the extras card views with
                      // the card's number.
                      if (cards.getAccountType().equalsIgnoreCase("LOYALTY")) {
                          if (null == mSelectedClubCard){
                              if (cards.getIsDefault()) {
                                  cards.setSelected(true);
                                  mSelectedClubCard = cards;
                              }
                              if (Utility.isProductTypeBene()) {
                                        handleExtrasCardUI(cards.getCardNumber());
                              }
                          } else {
                              if (cards.getCardId().equalsIgnoreCase(mSelectedClubCard.getCardId())) {
                                  mSelectedClubCard = cards;
                                  cards.setSelected(true);
                              }
                          }
                          mClubCardModelList.add(cards);
                      }
                  }
              } catch (Exception ex) {
                  AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
              }
              if (Utility.isProductTypeGermany() || Utility.isProductTypeNorway() || Utility.isProductTypeUk()
                      || Utility.isProductTypeBene()) {
                  for (int i = 0; i < mPayPalCardModelList.size(); i++) {
                      Cards cards = mPayPalCardModelList.get(i);
                      if(cards.getAccountType().equalsIgnoreCase("PAYPAL")) {
                          if (cards.isSelected()) {
                              cards.setSelected(true);
                          }
                          break;
                      } else if (cards.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                          if (cards.isSelected()) {
                              cards.setSelected(true);
                          }
                          break;
                      }
                  }
              } else {
                  // Other product types: the loop stops at the first card that is default or
                  // selected, and if that card is PAYPAL, GOOGLE_PAY or GIROPAY it is marked both
                  // default and selected. A CREDIT card found first stops the loop without any
                  // change.
                  for (int i = 0; i < mPayPalCardModelList.size(); i++) {
                      Cards cards = mPayPalCardModelList.get(i);
                      if (cards.getIsDefault() || cards.isSelected()) {
                          String accountType = cards.getAccountType();
                          switch (accountType) {
                              case "PAYPAL":
                              case "GOOGLE_PAY":
                              case "GIROPAY":
                                  cards.setIsDefault(true);
                                  cards.setSelected(true);
                                  break;
                          }
                          break;
                      }
                  }
              }

              if (Utility.isProductTypeUk()) {
                  //for UK default selected card will be set as first from pay details tp be selected and
                  // that has come from API
                  if (mClubCardModelList.size() > 0) {
                      mClubCardModelList.get(0).setSelected(true);
                  }
              }
              // Records the first selected loyalty position as the baseline for later taps.
              for (int i = 0; i < mClubCardModelList.size(); i++) {
                  Cards mCards = mClubCardModelList.get(i);
                  if (mCards.isSelected()) {
                      mSelectedLoyaltyCardIndex = i;
                      break;
                  }
              }
              // The payment list is filtered by Config, re-sorted with the selected card first,
              // and handed to the adapter; the change-method link appears only when more than one
              // method remains.
              if (null != mPaymentAdapter && null != mPayPalCardModelList && mPayPalCardModelList.size() > 0) {
                  mPayPalCardModelList = removeDisabledPaymentMethods(mPayPalCardModelList);
                  mPayPalCardModelList = sortPaymentMethodsBasedOnPaymentType(mPayPalCardModelList);
                  mPaymentAdapter.appendData(mPayPalCardModelList);
                  if (mPayPalCardModelList.size() > 1) {
                      changePaymentMethodText.setVisibility(View.VISIBLE);
                  } else {
                      changePaymentMethodText.setVisibility(View.INVISIBLE);
                  }
              }

              //load club card details in case of club card supported & clubcardlist response is success
              if (Config.isClubCardSupported()) {
                  // Norway uses the trumf layout instead of the standard loyalty views, showing
                  // the add button and the logged-out text only when the user has no loyalty card.
                  if (Utility.isProductTypeNorway()) {
                      trumfLayout.setVisibility(View.VISIBLE);
                      mLoyaltyLayout.setVisibility(View.GONE);
                      mAddNewClubCard.setVisibility(View.GONE);
                      account_your_nectar_collect_review_txt.setVisibility(View.GONE);
                      mLoyaltyDivider.setVisibility(View.GONE);
                      mNectarHeaderLyt.setVisibility(View.GONE);
                      mNectarDetailsLyt.setVisibility(View.GONE);
                      findViewById(R.id.pre_transaction_summary_add_clubcard).setVisibility(View.GONE);
                      findViewById(R.id.pre_transaction_bottom_divider).setVisibility(View.GONE);

                      if (mClubCardModelList == null || mClubCardModelList.isEmpty()) {
                          trumfAddButton.setVisibility(View.VISIBLE);
                          findViewById(R.id.pre_transaction_summary_add_clubcard).setVisibility(View.GONE);
                          $InternalALPlugin.setText(trumfDescText, R.string.trumf_non_logged_in_user_text);
                          trumfTickIcon.setVisibility(View.INVISIBLE);
                      } else {
                          trumfAddButton.setVisibility(View.GONE);
                          $InternalALPlugin.setText(trumfDescText, R.string.trumf_logged_in_user_text);
                          trumfTickIcon.setVisibility(View.INVISIBLE);
                      }
                  }
                  // Germany and UK show the club card list. When cards exist, the adapter is
                  // rebuilt on the new list and the add link is hidden. With none, the add link is
                  // shown, plus the collect review text for UK only.
                  if (Utility.isProductTypeGermany() || Utility.isProductTypeUk()) {
                      mLoyaltyDivider.setVisibility(View.VISIBLE);
                      if (mClubCardModelList != null && mClubCardModelList.size() > 0) {
                          mClubCardList.setVisibility(View.VISIBLE);
                          if (null != mClubCardAdapter) {
                              mClubCardAdapter = new PreTransactionSummaryAdapter(getApplicationContext(), mClubCardModelList);
                              mClubCardList.setAdapter(mClubCardAdapter);
                              mClubCardAdapter.SetOnItemClickListener(this);
                          }
                          mAddNewClubCard.setVisibility(View.GONE);
                          account_your_nectar_collect_review_txt.setVisibility(View.GONE);
                      } else {
                          account_your_nectar_collect_review_txt.setVisibility(Utility.isProductTypeUk() ? View.VISIBLE : View.GONE);
                          mAddNewClubCard.setVisibility(View.VISIBLE);
                      }
                  }
              } else {
                  if (Utility.isProductTypeGermany() || Utility.isProductTypeBene()) {
                      if (!Config.isClubCardSupported()) {
                          mLoyaltyLayout.setVisibility(View.GONE);
                          mAddNewClubCard.setVisibility(View.GONE);
                          mLoyaltyDivider.setVisibility(View.GONE);
                          account_your_nectar_collect_review_txt.setVisibility(View.GONE);
                      }
                  } else {
                      // Product types other than Germany and Bene show the club card list and
                      // append loyalty data to the existing adapter, but only when the payment
                      // list is not empty.
                      mClubCardList.setVisibility(View.VISIBLE);
                      if (Config.isClubCardSupported() && null != mClubCardAdapter && null != mClubCardModelList &&
                              mPayPalCardModelList.size() > 0) {
                          mClubCardAdapter.appendData(mClubCardModelList);
                      }
                      mLoyaltyDivider.setVisibility(View.VISIBLE);
                  }
              }

              // Three cards is the limit that onClick enforces. At three or more, the add link is
              // greyed with edit_text_color; below that it keeps the link colour. For example, 2
              // payment cards keep colorLink and tapping still opens the add screen.
              if (mPayPalCardModelList.size() >= 3) {
                  mAddNewPayCard.setTextColor(ContextCompat.getColor(this, R.color.edit_text_color));
              } else {
                  mAddNewPayCard.setTextColor(ContextCompat.getColor(this, R.color.colorLink));
              }
              if (mClubCardModelList.size() >= 3) {
                  mAddNewClubCard.setTextColor(ContextCompat.getColor(this, R.color.edit_text_color));
              } else {
                  mAddNewClubCard.setTextColor(ContextCompat.getColor(this, R.color.colorLink));
              }
              // For Germany, this runs after the branches above and decides the add-loyalty link's
              // visibility: shown only when loyalty cards are supported and none exist.
              if (Utility.isProductTypeGermany()) {
                  mAddNewClubCard.setVisibility((Config.isClubCardSupported() && mClubCardModelList.size() == 0) ? View.VISIBLE : View.GONE);
              }
              // A user-picked amount survives reloads; otherwise the default from
              // getDataFromIntent is shown.
              if (!TextUtils.isEmpty(mSelectedPreAuthAmount)) {
                  mPreAuthAmount.setText(mSelectedPreAuthAmount);
              } else {
                  mPreAuthAmount.setText(mDefaultPreAuthAmount);
              }
          } else if ("400".equalsIgnoreCase(body.getStatusCode())) {
              showAlertMessage(body.getMessage());
          }
       }
    }
    
    /**
     * Sets up the extras card area for Bene. A number that passes isValidLoyaltyCardNumber is
     * shown as it is; any other number goes through RSAKeyManager.decodeAndDecrypt. If decryption
     * fails, the error is logged and the number view keeps its previous text. A null or empty
     * number hides the title and the number.
     */
    private void handleExtrasCardUI(String cardNumber) {
        mLoyaltyDivider.setVisibility(View.VISIBLE);
        mAddNewClubCard.setVisibility(View.GONE);
        findViewById(R.id.pre_transaction_bottom_divider).setVisibility(View.GONE);
        findViewById(R.id.pre_transaction_extras_card_divider).setVisibility(View.VISIBLE);
        findViewById(R.id.account_esso_extras_divider).setVisibility(View.VISIBLE);
        if (cardNumber != null && !TextUtils.isEmpty(cardNumber)) {
            mEssoExtrasCardTitle.setVisibility(View.VISIBLE);
            mAccountEssoCardNumber.setVisibility(View.VISIBLE);
            if (Utility.isValidLoyaltyCardNumber(cardNumber)) {
                mAccountEssoCardNumber.setText(cardNumber);
            } else {
                try {
                    String decodeMskKey = RSAKeyManager.getInstance().decodeAndDecrypt(cardNumber);
                    mAccountEssoCardNumber.setText(decodeMskKey);
                } catch (DataEncryptionException e) {
                    AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), e);
                }
            }
        } else {
            mEssoExtrasCardTitle.setVisibility(View.GONE);
            mAccountEssoCardNumber.setVisibility(View.GONE);
        }
    }
    
    /**
     * After a trumf card is added, an alert is shown, and pressing its button reloads the card
     * list so the new loyalty card is picked up; errors during the reload are logged.
     */
    private void handleTrumfAddCardSuccess() {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            try {
                loadPayCardDetails();
            } catch (Exception ex) {
                AppLog.printLog("Exception", AppLog.getClassName(), AppLog.getMethodName(), AppLog.getLineNumber(), ex);
            }
        };
        Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.trumf_add_card_success_message), "",
                listener, 1);
    }
    
    /**
     * Binds every view and listener that handleCardListResponse and onClick use, so it must run in
     * onCreate before any card data is loaded.
     */
    private void initView() {
        
        // For UK, Germany and Norway, the status bar is darkened and the header background made
        // transparent.
        if (Utility.isProductTypeUk() || Utility.isProductTypeGermany() || Utility.isProductTypeNorway()) {
            Utility.darkenStatusBar(this, R.color.notification_status_bar);
            RelativeLayout header_lyt = findViewById(R.id.header_lyt);
            if (header_lyt != null) {
                header_lyt.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        mLoyaltyDivider = findViewById(R.id.pre_transaction_clbcrd_divider);
         mLoyaltyLayout = findViewById(R.id.clbcrd_header_lyt);
        mHeaderText = findViewById(R.id.header_text);
        mCardInfoLayout = findViewById(R.id.card_info_layout);
        mUpdateBtn = findViewById(R.id.payment_details_update_btn);
        mAddNewPayCard = findViewById(R.id.pre_transaction_summary_add_card);
        mAddNewClubCard = findViewById(R.id.pre_transaction_summary_add_clubcard);
        changePaymentMethodText = findViewById(R.id.change_payment_method_text);
        mAddNewClubCard.setOnClickListener(this);
        changePaymentMethodText.setOnClickListener(this);
        account_your_nectar_collect_review_txt = findViewById(R.id.account_your_nectar_collect_review_txt);
        trumfLayout = findViewById(R.id.trans_trumf_layout);
        trumfDescText = findViewById(R.id.trans_trumf_user_text);
        trumfAddButton = findViewById(R.id.trans_account_add_trumf_button);
        trumfTickIcon = findViewById(R.id.trans_trumf_clubcard_tick_icon);
        trumfAddButton.setOnClickListener(this);
        mNectarHeaderLyt = findViewById(R.id.nectar_header_lyt);
        mNectarDetailsLyt = findViewById(R.id.nectar_details_lyt);

        RelativeLayout preAuthLayout = findViewById(R.id.pre_auth_layout);
        mPreAuthAmount = findViewById(R.id.pre_transaction_preauth_amount);
        MplTextView preAuthUpdateBtn = findViewById(R.id.pre_transaction_preauth_edit);
        ImageView preAuthInfoIcon = findViewById(R.id.preauth_info_icon);
        // The info icon is shown and wired here; its tap opens the maximum-amount message in
        // onClick.
        preAuthInfoIcon.setVisibility(View.VISIBLE);
        preAuthInfoIcon.setOnClickListener(this);
        
        if (Utility.isProductTypeUk()) {
            mAddNewClubCard.setVisibility(View.GONE);
            account_your_nectar_collect_review_txt.setVisibility(View.GONE);
        }
        
        // The payment list starts with an empty adapter and is filled later through appendData.
        rvPaymentList = findViewById(R.id.pre_transaction_summary_paypal_list);
        rvPaymentList.setHasFixedSize(true);
        LinearLayoutManager preLayoutManager = new LinearLayoutManager(this);
        rvPaymentList.setLayoutManager(preLayoutManager);
        mPaymentAdapter = new PreTransactionPaymentSummaryAdapter(getApplicationContext());
        rvPaymentList.setAdapter(mPaymentAdapter);
        
        mClubCardList = findViewById(R.id.pre_transaction_summary_clubcard_list);
        mClubCardList.setHasFixedSize(true);
        // Scrolling is turned off on the club card list through CustomLayoutManager.
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        customLayoutManager.setScrollEnabled(false);
        mClubCardList.setLayoutManager(customLayoutManager);
        // Germany gets an adapter built on the loyalty list when it already holds cards; otherwise
        // the adapter starts empty.
        if (Utility.isProductTypeGermany() && null != mClubCardModelList && mClubCardModelList.size() > 0) {
            mClubCardAdapter = new PreTransactionSummaryAdapter(getApplicationContext(), mClubCardModelList);
        } else {
            mClubCardAdapter = new PreTransactionSummaryAdapter(getApplicationContext());
        }
        mClubCardList.setAdapter(mClubCardAdapter);
        mClubCardAdapter.SetOnItemClickListener(this);
        
        mAddNewPayCard.setOnClickListener(this);
        if (Utility.isProductTypeGermany()) {
            mAddNewClubCard.setOnClickListener(this);
        }
        mUpdateBtn.setOnClickListener(this);
        // The pre-auth row is hidden, so amounts only change through the PREAUTH picker path in
        // onClick.
        preAuthLayout.setVisibility(View.GONE);
        // When pay-inside is enabled, the add-card, add-loyalty and pre-auth edit controls are
        // made non-clickable.
        if (AppFlagHolder.getInstance().isPayInsideEnabled()) {
            preAuthUpdateBtn.setClickable(false);
            mAddNewPayCard.setClickable(false);
            mAddNewClubCard.setClickable(false);
        }
        
        // Bene shows the extras card block and binds the two views that handleExtrasCardUI fills.
        // The subtitle uses the first variant for NLD and the second for any other non-empty
        // COUNTRY_NAME; with no saved country, the subtitle is left unset.
        if (Utility.isProductTypeBene()) {
            RelativeLayout extrasCard = findViewById(R.id.account_clubcard_details);
            extrasCard.setVisibility(View.VISIBLE);
            TextView accountExtrasCardCountryName = findViewById(R.id.account_country_name);
            mAccountEssoCardNumber = findViewById(R.id.account_esso_card_number);
            mEssoExtrasCardTitle = findViewById(R.id.account_esso_extras_card);
            if (!TextUtils.isEmpty(PreferenceUtil.instance().getStringParam("COUNTRY_NAME")) &&
                    PreferenceUtil.instance().getStringParam("COUNTRY_NAME") != null) {
                if (PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                    accountExtrasCardCountryName.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.acc_extras_card_country_subtitle1));
                } else {
                    accountExtrasCardCountryName.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.acc_extras_card_country_subtitle2));
                }
            }
        }
    }
    
    /**
     * Requests the user's cards with the saved user id, auth token and masking key. The progress
     * dialog shown here is hidden in onResponse, onFailure or onErrorResponse. Without a network,
     * only an alert is shown and the lists keep their current contents.
     */
    private void loadPayCardDetails() {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String loginAuthToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        if(Utility.isNetworkAvailable(this)) {
            Utility.showProgressDialog(this);
            CardPaymentNetworkManager.cardDetails(this, userId, loginAuthToken, this, false, PreferenceUtil.instance().getStringParam("card_masking_key"));
        } else {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.network_error_prompt2));
        }
    }
    
    /**
     * From the failure flow, the failure screen is opened again and this one finished with no
     * custom animation; otherwise the screen closes with the push-down animation.
     */
    private void onCancelAndOnBackClick() {
        if (mFromTxFailureScreen) {
            startActivity(new Intent(this, MplTransactionFailureActivity.class));
            finish();
        } else {
            finish();
            overridePendingTransition(R.anim.no_anim, R.anim.push_down);
        }
    }
    
    /**
     * Returns a new list, in the same order, holding only cards whose account type is enabled in
     * Config. CREDIT cards must also match an enabled MASTERCARD, VISA or AMEX brand by enum name,
     * ignoring case. Unknown types are dropped, and null or empty input gives an empty list.
     */
    private List<Cards> removeDisabledPaymentMethods(List<Cards> cards) {
        List<Cards> tempCards = new ArrayList<>();
        if (cards != null && !cards.isEmpty()) {
            for (Cards card : cards) {
                if (Config.isPaypalSupported() && card.getAccountType().equalsIgnoreCase("PAYPAL")) {
                    tempCards.add(card);
                } else if (Config.isGiroPaySupported() && card.getAccountType().equalsIgnoreCase("GIROPAY")) {
                    tempCards.add(card);
                } else if (Config.isGooglePaySupported() && card.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                    tempCards.add(card);
                } else if (Config.isCreditCardSupported() && card.getAccountType().equalsIgnoreCase("CREDIT")) {
                    if (Config.isMastercardCardSupported() && card.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name())) {
                        tempCards.add(card);
                    } else if (Config.isVisaCardSupported() && card.getCardType().equalsIgnoreCase(CardType.VISA.name())) {
                        tempCards.add(card);
                    } else if (Config.isAMEXCardSupported() && card.getCardType().equalsIgnoreCase(CardType.AMEX.name())) {
                        tempCards.add(card);
                    }
                } else if (Config.isLocalPaymentMethodSupported() && (card.getAccountType().equalsIgnoreCase("IDEAL")
                        || card.getAccountType().equalsIgnoreCase("BANCONTACT"))) {
                    tempCards.add(card);
                }
            }
        }
        return tempCards;
    }
    
    /**
     * Copies each card field by field into the accounts Cards model used by
     * AccountPickerDialogFragment, keeping the order so that picker positions line up with
     * mPayPalCardModelList. Null or empty input returns null.
     */
    private List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> setPaymentData(List<Cards> cards) {
        Cards card;
        List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> paypalSubCards = new ArrayList<>();
        paypalSubCards.clear();
        if (null != cards && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                card = cards.get(i);
                com.obrelia.mplframework.model.customerdetails.accounts.Cards subCard = new com.obrelia.mplframework.model.customerdetails.accounts.Cards();
                subCard.setCardId(card.getCardId());
                subCard.setIsDefault(card.getIsDefault());
                subCard.setAccountType(card.getAccountType());
                subCard.setCardType(card.getCardType());
                subCard.setExpMonth(card.getExpMonth());
                subCard.setExpYear(card.getExpYear());
                subCard.setSelected(card.isSelected());
                subCard.setCardAlias(card.getCardAlias());
                subCard.setCardNumber(card.getCardNumber());
                subCard.setEmail(card.getEmail());
                subCard.setNickName(card.getNickName());
                subCard.setStatus(card.getStatus());
                subCard.setCurrency(card.getCurrency());
                subCard.setCurrentBalance(card.getCurrentBalance());
                subCard.setLoyaltyAccId(card.getLoyaltyAccId());
                subCard.setBillingAddress(card.getBillingAddress());
                paypalSubCards.add(subCard);
            }
        } else {
            return null;
        }
        return paypalSubCards;
    }
    
    /**
     * Shows the picked amount and updates the pre-auth flag and button label. Only when the amount
     * equals the default and some change flag is already set is the flag cleared and
     * pay_details_btn3 shown; in every other case the flag is set and continue_btn shown. For
     * example, default 50, pick 50 with no earlier change: the else branch sets the flag.
     */
    private void setPreAuthAmount(String selectedAmount) {
        mPreAuthAmount.setText(selectedAmount);
        mSelectedPreAuthAmount = selectedAmount;
        if (selectedAmount.equalsIgnoreCase(mDefaultPreAuthAmount) && checkIfAnyDefaultValueChanged()) {
            mPreAuthDefaultValueChanged = false;
            mUpdateBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.pay_details_btn3));
        } else {
            mPreAuthDefaultValueChanged = true;
            mUpdateBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.continue_btn));
        }
    }
    
    /**
     * Shows a single-OK alert in the custom dialog theme with the given text and no title.
     */
    private void showAlertMessage(String MESSAGE) {
        DialogUtils.showAlert(this, null, MESSAGE,
                $InternalALPlugin.getStringNoDefaultValue(this, R.string.global_ok_btn_txt), null, null, null, R.style.alertDialogThemeCustom);
    }
    
    /**
     * Shown when the user tries to add a fourth payment or loyalty card.
     */
    private void showCardLimitPopup() {
        DialogUtils.showAlert(this, null,
                $InternalALPlugin.getStringNoDefaultValue(getResources(), R.string.card_limit_dialog_msg), $InternalALPlugin.getStringNoDefaultValue(getResources(),
                        R.string.global_ok_btn_txt),
                null,
                null, null, R.style.alertDialogThemeCustom);
    }
    
    /**
     * Static, so the ordering also works outside this screen; the result replaces the caller's
     * list.
     */
    public static List<Cards> sortPaymentMethodsBasedOnPaymentType(List<Cards> cards) {
        //Puts the selected payment method on top, followed by the other payment methods grouped by type.
        Cards card = null;
        List<Cards> sortedCards = new ArrayList<>();
        List<Cards> idealCards = new ArrayList<>();
        List<Cards> paypalCard = new ArrayList<>();
        List<Cards> giropayCards = new ArrayList<>();
        List<Cards> gPayCards = new ArrayList<>();
        
        // Null or empty input returns null.
        if (null != cards && cards.size() > 0) {
            for (int i = 0; i < cards.size(); i++) {
                card = cards.get(i);
                // A selected card goes to index 0 with its default flag set to true. If several
                // are selected, the last one ends up on top.
                if (card.isSelected()) {
                    sortedCards.add(0, card);
                    (sortedCards.get(0)).setDefault(card.isSelected());
                } else {
                    String accountType = card.getAccountType();
                    switch (accountType) {
                        // IDEAL has no break, so it falls through into the CREDIT and BANCONTACT
                        // bucket; these three share one group.
                        case "IDEAL": {
                        }
                        case "CREDIT":
                        case "BANCONTACT": {
                            idealCards.add(card);
                            break;
                        }
                        case "PAYPAL": {
                            paypalCard.add(card);
                            break;
                        }
                        case "GIROPAY": {
                            giropayCards.add(card);
                            break;
                        }
                        // GOOGLE_PAY is the last case. Account types not listed here go into no
                        // bucket and are left out of the returned list.
                        case "GOOGLE_PAY": {
                            gPayCards.add(card);
                        }
                    }
                }
            }
            
            //Sorting by account type for Bene, otherwise by card type
            Collections.sort(idealCards, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    if (Utility.isProductTypeBene()) {
                        return ((Cards) o1).getAccountType().compareTo(((Cards) o2).getAccountType());
                    }
                    return ((Cards) o1).getCardType().compareTo(((Cards) o2).getCardType());
                }
            });
            
            // PAYPAL entries are ordered by card id string.
            Collections.sort(paypalCard, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return ((Cards) o1).getCardId().compareTo(((Cards) o2).getCardId());
                }
            });
            // Bene order is selected, then IDEAL/CREDIT/BANCONTACT, Google Pay and PayPal, and
            // GIROPAY entries are not added. Other types order selected, GIROPAY, Google Pay, the
            // IDEAL group, then PayPal; for example, unselected [PAYPAL, GIROPAY, CREDIT] becomes
            // [GIROPAY, CREDIT, PAYPAL].
            if (Utility.isProductTypeBene()) {
                sortedCards.addAll(idealCards);
                sortedCards.addAll(gPayCards);
                sortedCards.addAll(paypalCard);
            } else {
                sortedCards.addAll(giropayCards);
                sortedCards.addAll(gPayCards);
                sortedCards.addAll(idealCards);
                sortedCards.addAll(paypalCard);
            }
            return sortedCards;
        }
        return null;
    }
    
    /**
     * Publishes the user's choices and closes the screen.
     */
    private void updateCardInfo() {
        Intent returnIntent = new Intent();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(mSelectedPreAuthAmount)) {
            FirstFuelApplication.getInstance().setmPreAuthAmountDuringFueling(mSelectedPreAuthAmount);
        }
        if (null != mSelectedPayPalCard) {
            // The card goes into the pump-screen slot or the QR-code slot, matching the slot
            // getDataFromIntent read it from.
            if (!mFromYourPumpScreen) {
                FirstFuelApplication.getInstance().setmSelectPumpCardInfo(mSelectedPayPalCard);
            } else {
                FirstFuelApplication.getInstance().setmYourPumpCardInfo(mSelectedPayPalCard);
            }
            // For the en-GB region, the card is returned as JSON under pay_card. Other regions
            // also store the card and its type in the fuelling holder and return the JSON under
            // CREDIT.
            if (AppConstants.getAppSupportRegion().equalsIgnoreCase("en-GB")) {
                String selectedCardData = gson.toJson(mSelectedPayPalCard, Cards.class);
                returnIntent.putExtra("pay_card", selectedCardData);
            } else {
                FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling(mSelectedPayPalCard.getCardType());
                FirstFuelApplication.getInstance().setSelectedCardForFueling(mSelectedPayPalCard);
                returnIntent.putExtra("CREDIT", gson.toJson(mSelectedPayPalCard, Cards.class));
            }
        }
        if(null != mSelectedClubCard) {
            String selectedClubCardData = gson.toJson(mSelectedClubCard, Cards.class);
            returnIntent.putExtra("clubcard", selectedClubCardData);
        }
        // In the failure flow, the choices are written to the shared holders and the screen
        // finishes without setResult, so the caller gets the default cancelled result.
        if(mFromTxFailureScreen) {
            if (null != mSelectedPayPalCard) {
                String selectedCardData = gson.toJson(mSelectedPayPalCard, Cards.class);
                PetroWebSocketDataHolder.instance().setPayCardInfo(selectedCardData);
            }
            if (null != mSelectedClubCard) {
                String selectedClubCardData = gson.toJson(mSelectedClubCard, Cards.class);
                FirstFuelApplication.getInstance().setClubcardInfo(selectedClubCardData);
            }
            finish();
            return;
        }
        setResult(RESULT_OK, returnIntent);
        finish();
        overridePendingTransition(R.anim.no_anim, R.anim.push_down);
    }
    
    /**
     * Applies a picker position. All payment cards lose their selected and default flags, the
     * chosen one is selected, its card type and, when local payments are supported, its account
     * type are recorded unless they equal the na string, and the list is re-sorted. For example,
     * with [A selected, B, C] and position 2, C becomes selected and moves to the top.
     */
    private void updatePickerElements(int index) {
        if (mPayPalCardModelList != null && !mPayPalCardModelList.isEmpty() && (index != -1) && index < mPayPalCardModelList.size()) {
            for (int i = 0; i < mPayPalCardModelList.size(); i++) {
                mPayPalCardModelList.get(i).setIsDefault(false);
                mPayPalCardModelList.get(i).setSelected(false);
            }
            mPayPalCardModelList.get(index).setSelected(true);
            mPayPalCardModelList.get(index).setIsDefault(false);
        }
        // The position indexes the list in the order the picker received it from setPaymentData,
        // which is the current list before the re-sort below.
        if (null != mPayPalCardModelList && mPayPalCardModelList.size() > 0) {
            Cards card = mPayPalCardModelList.get(index);
            card.setSelected(true);
            mSelectedPayPalCard = card;
            if (null != mPayPalCardModelList && !$InternalALPlugin.getStringNoDefaultValue(this, R.string.na)
                .equalsIgnoreCase(mPayPalCardModelList.get(index).getCardType())) {
                FirstFuelApplication.getInstance().setmSelectedCardTypeForFueling(mPayPalCardModelList.get(index).getCardType());
            }
            boolean isLocalPaymentSupported = Config.isLocalPaymentMethodSupported();
            if (isLocalPaymentSupported && null != mPayPalCardModelList && !$InternalALPlugin.getStringNoDefaultValue(this, R.string.na)
                    .equalsIgnoreCase(mPayPalCardModelList.get(index).getAccountType())) {
                PetroWebSocketDataHolder.instance().setPaymentType(mPayPalCardModelList.get(index).getAccountType());
            }
        }
        // Re-sorting puts the new selection first before the adapter gets the list, which is why
        // the button label changes afterwards.
        mPayPalCardModelList = sortPaymentMethodsBasedOnPaymentType(mPayPalCardModelList);
        mPaymentAdapter.appendData(mPayPalCardModelList);
        mUpdateBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.pay_details_btn3));
    }
    
    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by $InternalALPlugin before the activity uses it.
        super.attachBaseContext($InternalALPlugin.wrap(newBase));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 (add payment card), 102 (add loyalty or nectar card) and 124 (UK nectar or
        // Germany loyalty) reload the cards after success, mark a loyalty card as added and reset
        // the redeem point index to -1. ADD_TRUMF_REQ shows the success alert instead.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                case 102:
                case 124: {
                    loadPayCardDetails();
                    FirstFuelApplication.getInstance().setmLoyaltyCardAdded(true);
                    FirstFuelApplication.getInstance().setmSelectedReedemPointIndex(-1);
                    break;
                }
                case ADD_TRUMF_REQ:
                    handleTrumfAddCardSuccess();
                    break;
            }
        }
        // A successful add-payment result also reloads here, after the switch above.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadPayCardDetails();
        }
        // Request 124 reloads whatever the result code, so leaving the loyalty screen without
        // adding a card also refreshes the list.
        if (requestCode == 124) {
            loadPayCardDetails();
        }
    }
    
    @Override
    public void onBackPressed() {
        onCancelAndOnBackClick();
    }
    
    /**
     * Routes clicks by view id; every add-card path starts an activity for result so that
     * onActivityResult can reload the list.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == trumfAddButton.getId()) {
            callTrumfLoginActivity();
        } else if (view.getId() == R.id.pre_transaction_summary_add_card) {
            // Same three-card limit as the link colouring in handleCardListResponse; the
            // preference flag records that the add screen was opened from here.
            if (mPayPalCardModelList.size() < 3) {
                PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CARD", true);
                Intent addCardIntent = new Intent(this, MplAddPaymentCardActivity.class);
                addCardIntent.putExtra("skip_paypal_inter_screen", true);
                startActivityForResult(addCardIntent, 100);
                overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
            } else {
                showCardLimitPopup();
            }
        } else if (view.getId() == R.id.change_payment_method_text) {
            changePaymentMethod();
        } else if (view.getId() == R.id.pre_transaction_summary_add_clubcard) {
            Utility.applyBtnAnimation(this, mAddNewClubCard);
            // UK opens the nectar card screen whatever the loyalty count. Before any loyalty card
            // has been added, it clears the from-screen value and marks the request as the first
            // card.
            if (Utility.isProductTypeUk()) {
                Intent addNectarCardIntent = new Intent(this, MplNectarCardActivity.class);
                addNectarCardIntent.putExtra("skip_paypal_inter_screen", true);
                addNectarCardIntent.putExtra("fuel_payment_summery", true);
                addNectarCardIntent.putExtra("FROM_PUMP_SCREEN", mIsFromPumpScreen);
                if (!PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
                    AppFlagHolder.getInstance().
                            setFromScreenValue("");
                    addNectarCardIntent.putExtra("FROM_PROFILE_SCREEN", true);
                    addNectarCardIntent.putExtra("First_card", true);
                }
                startActivityForResult(addNectarCardIntent, 124);
                overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
            } else if (mClubCardModelList.size() < 3) {
                PreferenceUtil.instance().saveBooleanParam("IS_FROM_PAY_DETAIL_CLUBCARD", true);
                if (Utility.isProductTypeGermany()) {
                    Intent addLoyaltyCardIntent = new Intent(this, LoyaltyLoginActivity.class);
                    addLoyaltyCardIntent.putExtra("IS_FROM_FUELLING_FLOW", true);
                    addLoyaltyCardIntent.putExtra("source_screen", MplPreTransactionSummaryActivity.class.getSimpleName());
                    AppFlagHolder.getInstance().setFromScreenValue("");
                    if (!PreferenceUtil.instance().getBooleanParam("LOYALTY_ADDED")) {
                        addLoyaltyCardIntent.putExtra("FROM_PROFILE_SCREEN", true);
                        addLoyaltyCardIntent.putExtra("First_card", true);
                    }
                    startActivityForResult(addLoyaltyCardIntent, 124);
                } else {
                    Intent addCardIntent = new Intent(this, MplAddLoyaltyCardActivity.class);
                    addCardIntent.putExtra("skip_paypal_inter_screen", true);
                    startActivityForResult(addCardIntent, 102);
                    overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
                }
            } else {
                showCardLimitPopup();
            }
        } else if(view.getId() == R.id.payment_details_update_btn) {
            Utility.applyBtnAnimation(this, mUpdateBtn);
            updateCardInfo();
        } else if (view.getId() == R.id.header_back_btn) {
            onCancelAndOnBackClick();
        } else if(view.getId() == R.id.pre_transaction_preauth_edit) {
            // The picker opens on the user's own amount if they picked one, otherwise on the
            // amount held for this fuelling.
            String defaultPreAuth = FirstFuelApplication.getInstance().getmPreAuthAmountDuringFueling();
            String amount = !TextUtils.isEmpty(mSelectedPreAuthAmount) ? mSelectedPreAuthAmount : defaultPreAuth;
            AccountPickerDialogFragment acpickerFragment = new
                    AccountPickerDialogFragment("PREAUTH", amount, false);
            acpickerFragment.setListener(this);
            acpickerFragment.show(getSupportFragmentManager(), "njnkj");
        } else if (view.getId() == R.id.preauth_info_icon) {
            Utility.showAlertMessage(this, $InternalALPlugin.getStringNoDefaultValue(this, R.string.acc_max_amt_prompt_subtitle19));
        } else if (view.getId() == R.id.pre_transaction_add_nectarcard) {
            Intent addCardIntent = new Intent(this, MplNectarCardActivity.class);
            addCardIntent.putExtra("skip_paypal_inter_screen", true);
            addCardIntent.putExtra("fuel_payment_summery", true);
            startActivityForResult(addCardIntent, 102);
            overridePendingTransition(R.anim.pull_up, R.anim.push_up_unvisible);
        }
    }
    
    /**
     * Moves the loyalty selection to the tapped row. Only the first selected entry is cleared, and
     * the update button label shows whether the choice differs from the card selected on load,
     * stored in mSelectedLoyaltyCardIndex.
     */
    @Override
    public void onClubcardItemClick(int position) {
        for (int i = 0; i < mClubCardModelList.size(); i++) {
            Cards card = mClubCardModelList.get(i);
            if (card.isSelected()) {
                card.setSelected(false);
                break;
            }
        }
        if (mSelectedLoyaltyCardIndex != position) {
            mLoyaltyDefaultValueChanged = true;
            mUpdateBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.pay_details_btn3));
        } else {
            mLoyaltyDefaultValueChanged = false;
            // The continue label comes back only when the pre-auth amount is also unchanged.
            if (!checkIfAnyDefaultValueChanged()) {
                mUpdateBtn.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.continue_btn));
            }
        }
        // A position outside the list keeps the old selected card object, even though its flag was
        // cleared above.
        if(mClubCardModelList != null && position < mClubCardModelList.size()) {
            mSelectedClubCard = mClubCardModelList.get(position);
            mSelectedClubCard.setSelected(true);
        }
        mClubCardAdapter.notifyDataSetChanged();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views first, then the initial selection, then the request whose
        // response is matched against that selection.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_transaction_summary);
        initView();
        getDataFromIntent();
        loadPayCardDetails();
    }
    
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Each view creation is passed to $InternalALPlugin before normal inflation.
        $InternalALPlugin.onCreateView(name, context, attrs);
        return super.onCreateView(name, context, attrs);
    }
    
    /**
     * Picker callback. The four payment types route the position to updatePickerElements, PREAUTH
     * routes the chosen text to setPreAuthAmount, and any other account type is ignored.
     */
    @Override
    public void onDefaultMethodChange(int spinnerPosition, String selectedText, String accountType) {
        
        switch (accountType) {
            case "PAYPAL":
            case "GOOGLE_PAY":
            case "GIROPAY":
            case "CREDIT": {
                updatePickerElements(spinnerPosition);
                break;
            }
            case "PREAUTH":
                setPreAuthAmount(selectedText);
                break;
        }
    }
    
    @Override
    public void onErrorResponse(Response body) {
        // Hides the progress dialog shown by loadPayCardDetails and leaves error handling to
        // Utility.
        Utility.hideProgressDialog();
        Utility.handleErrorResponse(this, body);
    }
    
    @Override
    public void onFailure(Call<CommonResponse> request, Throwable t) {
        Utility.hideProgressDialog();
        // A cancelled request closes the screen; any other failure shows the network failure
        // alert.
        if (request.isCanceled()) {
            cancelApiCallNdNavigateBackScreen(request);
        } else {
            Utility.showNetworkFailureAlertMessage(this);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with makeWindowSecured in onResume, so the window is secured only while the screen
        // is in front.
        Utility.makeWindowAccessible(this);
    }
    
    @Override
    public void onResponse(Call<CommonResponse> request, Response body) {
        // The cancellation check comes first; the response body is then parsed even if the screen
        // is finishing.
        cancelApiCallNdNavigateBackScreen(request);
        handleCardListResponse((CommonResponse) body.body());
        Utility.hideProgressDialog();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The title is reset each time the screen comes back into view.
        mHeaderText.setText($InternalALPlugin.getStringNoDefaultValue(this, R.string.pay_details_screen_title));
        Utility.makeWindowSecured(this);
    }
}
