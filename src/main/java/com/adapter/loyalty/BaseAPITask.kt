/*
 * Gives loyalty network tasks shared helpers that build REST service clients through
 * ServiceGenerator.createService. Each helper reads the base URL and timeout from ConfigManager's
 * "network" section on every call, then passes them to createService with the caller's optional
 * string map.
 */
package com.adapter.loyalty

import com.ab.framework.android.network.transaction.AbstractTask
import com.ab.framework.android.network.transaction.ITaskRequest
import com.ab.framework.android.network.transaction.ITaskResponse
import com.adapter.loyalty.dc.network.DCApi
import com.adapter.loyalty.nectar.network.NectarAPI
import com.obrelia.framework.network.ServiceGenerator
import com.obrelia.mpl.common.config.ConfigManager

abstract class BaseAPITask<Request : ITaskRequest, Response : ITaskResponse?> : AbstractTask<Request, Response>() {

    /**
     * Fixed error code that subclasses can use.
     */
    protected val UNKNOWN_ERROR = 1000

    // REST API service create with config parameter
    protected fun dcApiConfiguration(map: Map<String, String>?, apiClass: Class<DCApi>): DCApi =
            ServiceGenerator.createService(apiClass,
                    ConfigManager.get("network", "appBaseUrl"), ConfigManager.getInteger("network", "timeout").toLong(), map)

    /**
     * Builds the same client as dcApiConfiguration: the same DCApi type, base URL and timeout.
     */
    protected fun mWiseApiConfiguration(map: Map<String, String>?, apiClass: Class<DCApi>): DCApi =
            ServiceGenerator.createService(apiClass,
                    ConfigManager.get("network", "appBaseUrl"), ConfigManager.getInteger("network", "timeout").toLong(), map)

    /**
     * Only the interface type differs from the DC helpers. The base URL and timeout keys are the
     * same.
     */
    protected fun nectarApiConfiguration(map: Map<String, String>?, apiClass: Class<NectarAPI>): NectarAPI =
            ServiceGenerator.createService(apiClass,
                    ConfigManager.get("network", "appBaseUrl"), ConfigManager.getInteger("network", "timeout").toLong(), map)


}
