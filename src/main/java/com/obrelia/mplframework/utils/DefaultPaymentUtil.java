/*
 * Fetches the user's saved payment methods and, once the dashboard receives them, sorts them for
 * the payment UI. Methods the current configuration supports go into AppFlagHolder's picker list,
 * and loyalty cards are moved to their own list. The dashboard is then told whether the default
 * method is Apple Pay or of a disabled type. getCardDetails starts the network request, and
 * onResponse runs the two checks, always building the picker list before the default check.
 */
package com.obrelia.mplframework.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obrelia.mplframework.R;
import com.obrelia.mplframework.activity.MplCommonBaseActivity;
import com.obrelia.mplframework.config.Config;
import com.obrelia.mplframework.enums.CardType;
import com.obrelia.mplframework.fragments.MplDashboardFragment;
import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.network.manager.card.CardDetailsResponseListener;
import com.obrelia.mplframework.network.manager.card.CardPaymentNetworkManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultPaymentUtil {
    @SuppressLint("StaticFieldLeak")
    private static DefaultPaymentUtil defaultPaymentUtil;
    private Context                   context;

    /**
     * Builds a new list on every call, so a null or empty input still replaces the picker list
     * with an empty one. A card is kept only when its account type is enabled in Config. Credit
     * cards also need their brand enabled, and IDEAL or BANCONTACT also need the stored country to
     * be NLD or BEL respectively.
     */
    private static void checkIfOtherPaymentMethodsExist(List<Cards> cards) {
        List<Cards> cardsList = new ArrayList<>();
        if (cards != null && !cards.isEmpty()) {
            for (Cards card : cards) {
                if (Config.isPaypalSupported() && card.getAccountType().equalsIgnoreCase("PAYPAL")) {
                    cardsList.add(card);
                } else if (Config.isGooglePaySupported() && card.getAccountType().equalsIgnoreCase("GOOGLE_PAY")) {
                    cardsList.add(card);
                } else if (Config.isGiroPaySupported() && card.getAccountType().equalsIgnoreCase("GIROPAY")) {
                    cardsList.add(card);
                } else if (Config.isCreditCardSupported() && card.getAccountType().equalsIgnoreCase("CREDIT")) {
                    if (Config.isMastercardCardSupported() && card.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name())) {
                        cardsList.add(card);
                    } else if (Config.isVisaCardSupported() && card.getCardType().equalsIgnoreCase(CardType.VISA.name())) {
                        cardsList.add(card);
                    } else if (Config.isAMEXCardSupported() && card.getCardType().equalsIgnoreCase(CardType.AMEX.name())) {
                        cardsList.add(card);
                    }
                } else if (Config.isLocalPaymentMethodSupported() && card.getAccountType().equalsIgnoreCase("IDEAL") && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD")) {
                    cardsList.add(card);
                } else if (Config.isLocalPaymentMethodSupported() && card.getAccountType().equalsIgnoreCase("BANCONTACT") && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL")) {
                    cardsList.add(card);
                }
            }
        }
        AppFlagHolder.getInstance().setPaymentPickerList(cardsList);
    }

    public static void getCardDetails(Context context,
                                      CardDetailsResponseListener cardDetailsResponseListener, boolean
                                              loading) {
        String userId = PreferenceUtil.instance().getStringParam("USER_ID");
        String accessToken = PreferenceUtil.instance().getStringParam("LOGGED_IN_USER_AUTH_TOKEN");
        // The request is skipped, with no callback and no dialog, when either stored value is the
        // literal string "null".
        if (!("null".equals(userId)) && !("null".equals(accessToken))) {
            if (loading)
                Utility.showProgressDialog(context);
            CardPaymentNetworkManager.cardDetails(context, userId, accessToken, cardDetailsResponseListener, true,
                    PreferenceUtil.instance().getStringParam("card_masking_key"));
        }
    }

    /**
     * Created lazily on the first call with no context; init supplies one.
     */
    public static DefaultPaymentUtil getInstance() {
        if (defaultPaymentUtil == null) {
            defaultPaymentUtil = new DefaultPaymentUtil();
        }
        return defaultPaymentUtil;
    }

    /**
     * Returns true as soon as it finds a default card that either reports the Apple Pay card type
     * or belongs to a payment type that Config or the country rules disable; otherwise it returns
     * false. Cards are checked in list order, so the first match ends the scan.
     */
    private boolean isSingleDefaultPaymentTypeAvailable(List<Cards> cards) {
        if (cards != null && cards.size() > 0) {
            AppFlagHolder.getInstance().setCardPaymentList(cards);
            AppFlagHolder.getInstance().getLoyaltyCardList().clear();
            List<Cards> loyaltyCardsList = new ArrayList<>();
            final Iterator<Cards> iter = cards.listIterator();
            Cards card;
            while (iter.hasNext()) {
                card = iter.next();
                if (card.getAccountType().equalsIgnoreCase("LOYALTY")) {
                    loyaltyCardsList.add(card);
                    // Each loyalty card found overwrites the stored loyalty info, so the last one
                    // in the list wins.
                    PetroWebSocketDataHolder.instance().setLoyaltyCardInfo(card);
                    // Removing through the iterator avoids a ConcurrentModificationException and
                    // leaves the caller's list without loyalty cards.
                    iter.remove();
                }
                // A removed loyalty card is still tested below, but the LOYALTY check here and the
                // account-type checks in every other branch keep it from matching.
                if (!card.getAccountType().equalsIgnoreCase("LOYALTY")
                        && card.getIsDefault()
                        && card.getCardType() != null
                        && card.getCardType().equalsIgnoreCase("Apple Pay")) {
                    return true;
                } else if (!Config.isPaypalSupported() && card.getAccountType().equalsIgnoreCase("PAYPAL") && card.isDefault()) {
                    return true;
                } else if (!Config.isGooglePaySupported() && card.getAccountType().equalsIgnoreCase("GOOGLE_PAY") && card.isDefault()) {
                    return true;
                } else if (!Config.isGiroPaySupported() && card.getAccountType().equalsIgnoreCase("GIROPAY") && card.isDefault()) {
                    return true;
                } else if (Utility.isProductTypeBene() && !Config.isLocalPaymentMethodSupported() && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("NLD") && card.getAccountType().equalsIgnoreCase("IDEAL") && card.getIsDefault()) {
                    return true;
                } else if (Utility.isProductTypeBene() && !Config.isLocalPaymentMethodSupported() && PreferenceUtil.instance().getStringParam("COUNTRY_NAME").equalsIgnoreCase("BEL") && card.getAccountType().equalsIgnoreCase("BANCONTACT") && card.getIsDefault()) {
                    return true;
                } else {
                    // With credit cards enabled, a default credit card matches only if its brand
                    // is disabled; with credit cards disabled, any default credit card matches.
                    if (Config.isCreditCardSupported() && card.getAccountType().equalsIgnoreCase("CREDIT")) {
                        if (!Config.isMastercardCardSupported() && card.getCardType().equalsIgnoreCase(CardType.MASTERCARD.name()) && card.isDefault()) {
                            return true;
                        } else if (!Config.isVisaCardSupported() && card.getCardType().equalsIgnoreCase(CardType.VISA.name()) && card.isDefault()) {
                            return true;
                        } else if (!Config.isAMEXCardSupported() && card.getCardType().equalsIgnoreCase(CardType.AMEX.name()) && card.isDefault()) {
                            return true;
                        }
                    } else if (!Config.isCreditCardSupported() && card.getAccountType().equalsIgnoreCase("CREDIT") && card.isDefault()) {
                        return true;
                    }
                }
            }
            AppFlagHolder.getInstance().setLoyaltyCardList(loyaltyCardsList);
        }
        return false;
    }

    /**
     * The application context is kept instead of the passed one, so the static singleton does not
     * hold on to an activity.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Does nothing when the activity is finishing or when the content frame holds anything other
     * than the dashboard.
     */
    public void onResponse(MplCommonBaseActivity mplCommonBaseActivity, List<Cards> cards) {
        if (Utility.isActivityNotFinishing(mplCommonBaseActivity)) {
            Fragment fragment = mplCommonBaseActivity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            if (fragment instanceof MplDashboardFragment) {
                // Picker filtering sees the full list. In the next call the boolean argument is
                // evaluated first, so cards reaches viewDefaultPaymentUI with its loyalty cards
                // already removed.
                checkIfOtherPaymentMethodsExist(cards);
                ((MplDashboardFragment) fragment).viewDefaultPaymentUI(isSingleDefaultPaymentTypeAvailable(cards), cards);
            }
        }
    }
}
