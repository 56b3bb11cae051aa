package com.obrelia.mplframework.model.card.getnounce;

/**
 * Reference token of the nonce request. The app reads none of its fields, so it holds none.
 */
public class ReferenceToken {
}
