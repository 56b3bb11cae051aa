/*
 * Holds one key and value pair with an icon URL, all strings with plain getters and setters. It
 * implements Serializable, and its three String fields are serializable too.
 */
package com.obrelia.mplframework.model.fuelfinder;

import java.io.Serializable;

@SuppressWarnings("unused")
public class Services implements Serializable {

    private String key;
    private String value;
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
