/*
 * Serializable latitude and longitude pair; either may be null.
 */
package com.obrelia.mplframework.fuelfinder.model

import java.io.Serializable

data class Location(
    var lat: Double? = null,
    var lng: Double? = null
):Serializable{

}
