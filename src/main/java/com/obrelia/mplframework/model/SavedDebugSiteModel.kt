/*
 * Pairs a debug site with a Boolean isAvailable flag.
 */
package com.obrelia.mplframework.model

data class SavedDebugSiteModel(
    val isAvailable: Boolean,
    val debugSite: DebugSiteModel
)
