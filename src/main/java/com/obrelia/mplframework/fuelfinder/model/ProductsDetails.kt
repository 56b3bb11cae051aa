/*
 * Serializable product entry with code, unit, info, type and price, all as nullable text.
 */
package com.obrelia.mplframework.fuelfinder.model

import java.io.Serializable

data class ProductsDetails(
    var code: String? = null,
    var unitOfMeasure: String? = null,
    var productInfo: String? = null,
    var type: String? = null,
    var unitPrice: String? = null
):Serializable{

}
