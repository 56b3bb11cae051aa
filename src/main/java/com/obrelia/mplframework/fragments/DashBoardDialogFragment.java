package com.obrelia.mplframework.fragments;

import com.obrelia.mplframework.model.customerdetails.Cards;
import com.obrelia.mplframework.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "set default payment method" picker of the dashboard and of the set-default screen: the
 * account picker's list of payment methods, filled from the dashboard's card list. The chosen
 * method is always reported (also when it already is the default), as
 * onDefaultMethodChange(position in the list, its card id, its payment type).
 */
public class DashBoardDialogFragment extends AccountPickerDialogFragment {

    /**
     * The callers' listener type; the picker calls it like its own.
     */
    public interface IDefaultPaymentListener extends AccountPickerDialogFragment.IDefaultPaymentListener {
    }

    /**
     * For the framework only, when it re-creates the dialog; the picker then dismisses itself.
     */
    public DashBoardDialogFragment() {
    }

    /**
     * @param paymentType the type of the callers' first method; the picker always lists all of
     *                    them, the way it lists PayPal, Google Pay and giropay accounts
     * @param cards       the payment methods, in the order the position refers to
     */
    public DashBoardDialogFragment(String paymentType, List<Cards> cards) {
        super("PAYPAL", toAccountCards(cards), null, true);
    }

    /**
     * The picker works on the account model of a card, which carries the same fields.
     */
    private static List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> toAccountCards(List<Cards> cards) {
        List<com.obrelia.mplframework.model.customerdetails.accounts.Cards> accountCards = new ArrayList<>();
        if (cards != null) {
            for (Cards card : cards) {
                accountCards.add(GsonUtil.fromJson(GsonUtil.toJson(card), com.obrelia.mplframework.model.customerdetails.accounts.Cards.class));
            }
        }
        return accountCards;
    }
}
