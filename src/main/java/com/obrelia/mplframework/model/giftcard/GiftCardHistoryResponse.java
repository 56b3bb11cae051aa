/*
 * Gson binds each field by the key in its @SerializedName. Each key matches its field name, so
 * renaming a field leaves the JSON keys unchanged. @Expose only matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Fields absent from the JSON stay null.
 */
package com.obrelia.mplframework.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Transaction history of a gift card: the status envelope and the history data.
 */
public class GiftCardHistoryResponse {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Typed as this package's ResponseData, not one of the same name in another model package.
     */
    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseData responseData) {
        this.responseData = responseData;
    }
}
