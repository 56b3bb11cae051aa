/*
 * Groups the debug configuration view data under one open parent, so every subclass can be handled
 * as a DebugConfigurationViews item.
 */
package com.obrelia.mplframework.model

import java.util.ArrayList

open class DebugConfigurationViews {
    data class DebugConfigurationModel(
        val title: String,
        val description: String
    ) : DebugConfigurationViews()

    /**
     * currentEnv is stored apart from envList, and nothing here checks that it is in the list.
     */
    data class DebugEnvironmentModel(
        val envList: ArrayList<String>,
        val currentEnv: String
    ) : DebugConfigurationViews()

    data class DebugLocationModel(
        val debugSites: ArrayList<DebugSiteModel>
    ) : DebugConfigurationViews()
}
