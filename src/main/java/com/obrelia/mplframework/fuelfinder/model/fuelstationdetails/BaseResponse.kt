package com.obrelia.mplframework.fuelfinder.model.fuelstationdetails

import java.io.Serializable

/**
 * BaseResponse holds the common fields of an API response.
 * It contains properties such as status codes, status, messages, and error codes.
 *
 * Properties:
 * - statusCode: String     - The status code of the API response.
 * - status: String         - The status of the API response.
 * - message: String        - A descriptive message about the response.
 * - uComstatusCode: String - The uCom status code of the response.
 * - errorCode: String      - The error code if the response contains an error.
 */
data class BaseResponse(
    var statusCode: String, // The status code of the API response.
    var status: String, // The status of the API response.
    var message: String, // A descriptive message about the response.
    var uComstatusCode: String, // The uCom status code of the response.
    var errorCode: String // The error code if the response contains an error.
) : Serializable
