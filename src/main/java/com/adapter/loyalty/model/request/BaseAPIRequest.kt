package com.adapter.loyalty.model.request

import com.ab.framework.android.network.transaction.ITaskRequest

/**
 * BaseAPIRequest
 *
 * @param headers request headers the task sends with the call; may be null
 **/
open class BaseAPIRequest(val headers: Map<String, String>?) : ITaskRequest
