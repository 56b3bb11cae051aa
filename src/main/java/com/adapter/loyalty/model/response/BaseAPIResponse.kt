package com.adapter.loyalty.model.response

import com.ab.framework.android.network.transaction.ITaskResponse

/**
 * BaseAPIResponse
 *
 * @param exceptionMessage
 **/

open class BaseAPIResponse(
    // Exception Message if Any
    val exceptionMessage: String?
) : ITaskResponse
