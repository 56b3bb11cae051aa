/*
 * Describes one payment method through four constructors, each setting a different subset of the
 * fields. Fields a constructor does not set stay null, and isDefault stays false unless the first
 * constructor sets it.
 */
package com.obrelia.mplframework.authorization.model

import com.obrelia.mplframework.model.payment.extpayment.MobileWalletPayLoad

class Payment{

    private var type: String? = null
    private var googlePay: MobileWalletPayLoad? = null
    private var cardId: String? = null
    private var token: Token? = null
    private var stacId: String? = null
    var isDefault: Boolean = false

    constructor(cardId: String, isDefault: Boolean, type: String){
        this.cardId = cardId
        this.isDefault = isDefault
        this.type = type
    }

    constructor(cardId: String, type: String, stacId: String){
        this.cardId = cardId
        this.type = type
        this.stacId = stacId
    }

    /**
     * Here type comes first and cardId last, unlike the stacId constructor's cardId, type, stacId
     * order.
     */
    constructor(type:String, googlePay: MobileWalletPayLoad, cardId: String){
        this.googlePay = googlePay
        this.type = type
        this.cardId = cardId
    }
    constructor(token: Token, type: String){
        this.token = token
        this.type = type
    }

}
