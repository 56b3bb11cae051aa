/*
 * Serializable key and value text pair, both nullable and null by default.
 */
package com.obrelia.mplframework.fuelfinder.model

import java.io.Serializable

data class FuelingHours(
    var key: String? = null,
    var value: String? = null
):Serializable{

}
