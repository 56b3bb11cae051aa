package com.obrelia.mplframework.model.customerdetails.accounts;

/**
 * A card of the consumer's account list. It is the same card model as
 * {@link com.obrelia.mplframework.model.customerdetails.Cards}, under the name the account screens use.
 */
public class Cards extends com.obrelia.mplframework.model.customerdetails.Cards {
}
