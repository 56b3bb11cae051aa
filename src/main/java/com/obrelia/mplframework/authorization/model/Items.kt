/*
 * Purchased item with two constructors: one sets id, price and description, and the other sets
 * price, description, modifier and product code.
 */
package com.obrelia.mplframework.authorization.model

class Items {
    /**
     * Stays null when the item is built through the second constructor.
     */
    var id: String? = null
    val itemPrice: Double
    val itemDescription: String

    /**
     * Set only by the second constructor; null after the first.
     */
    private var posCodeModifier: String? = null
    private var productCode: String? = null

    constructor(id: String?, itemPrice: Double, itemDescription: String) {
        this.id = id
        this.itemPrice = itemPrice
        this.itemDescription = itemDescription
    }

    constructor(itemPrice: Double, itemDescription: String, posCodeModifier: String, productCode: String) {
        this.itemPrice = itemPrice
        this.itemDescription = itemDescription
        this.posCodeModifier = posCodeModifier
        this.productCode = productCode
    }
}
