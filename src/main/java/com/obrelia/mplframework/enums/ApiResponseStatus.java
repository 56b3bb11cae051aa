/*
 * Two-valued outcome for an API response: success or failure.
 */
package com.obrelia.mplframework.enums;

public enum ApiResponseStatus {
    SUCCESS, FAILURE
}
