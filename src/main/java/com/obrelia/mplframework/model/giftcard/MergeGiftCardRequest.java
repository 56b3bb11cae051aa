/*
 * Declares a gift card merge request that has no fields, so it carries no data.
 */
package com.obrelia.mplframework.model.giftcard;

public class MergeGiftCardRequest {

    public MergeGiftCardRequest() {
    }

}
