/*
 * Holds a response's status and message with an optional ResponseData payload.
 */
package com.obrelia.mplframework.fuelfinder.model

/**
 * Every field is nullable and defaults to null, so any subset may be passed.
 */
data class Stations(
    var statusCode: String?=null,
    var message: String?=null,
    var status:String?=null,
    var responseData: ResponseData? = null

    )
