/*
 * Callback that hands over the list of cards for payment methods.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.customerdetails.accounts.Cards;

import java.util.List;

public interface AddPaymentMethodListener {
    void cardPaymentList(List<Cards> cards);
}
