/*
 * HTTP content types, each carrying the MIME string that value() returns.
 */
package com.ab.android.network.model;

public enum ContentType {
    JSON("application/json"),
    XML("application/xml"),
    TEXT("text/html"),
    PNG("image/png"),
    JPG("image/jpg"),
    JPEG("image/jpeg"),
    GIF("image/gif"),
    FORM_URL_ENCODED("application/x-www-form-urlencoded"),
    /**
     * value() yields the text ending at "boundary=", with no boundary token after it.
     */
    FORM_DATA("multipart/form-data; boundary=");


    private String mimeType;

    ContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String value() {
        return mimeType;
    }
}
