package com.pridalia.sdk.android.mwiseevents.utils;

/**
 * Process-wide holder of the session header values used when building mWise requests. Fields stay
 * null until set.
 */
public class BeneSessionHeaders {

    /* ---------------VARIABLES-----------------*/
    private static BeneSessionHeaders beneSessionHeader;
    private String apiKey;
    private String certKey;
    private String hostUrl;

    private BeneSessionHeaders() { }

    /**
     * getInstance is used to get the Singleton Object of BeneSessionHeader.
     *
     * @return Returns the Singleton instance of BeneSessionHeader class
     */
    public static BeneSessionHeaders getInstance() {
        // Lazy creation is unsynchronized, so two threads calling this for the first time may each
        // create an instance.
        if (beneSessionHeader == null) {
            beneSessionHeader = new BeneSessionHeaders();
        }
        return beneSessionHeader;
    }

    /**
     * Getter method to get apiKey.
     *
     * @return String Value of the API key.
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * Getter method to get certKey.
     *
     * @return String Value of the Cert key.
     */
    public String getCertKey() {
        return certKey;
    }

    /**
     * Getter method to get hostUrl.
     *
     * @return String Value of the Host URL.
     */
    public String getHostUrl() {
        return hostUrl;
    }

    /**
     * Setter method for apiKey.
     *
     * @param apiKey String value of the API key.
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * Setter method for certKey.
     *
     * @param certKey used to set the Certificate key.
     */
    public void setCertKey(String certKey) {
        this.certKey = certKey;
    }

    /**
     * Setter method for hostUrl.
     *
     * @param hostUrl used to set the Host URL.
     */
    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }
}
