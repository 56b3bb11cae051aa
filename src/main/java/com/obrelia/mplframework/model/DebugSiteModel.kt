/*
 * Names a debug site and places it at a latitude and longitude.
 */
package com.obrelia.mplframework.model

data class DebugSiteModel(val siteName: String, val latitude: Double, val longitude: Double)
