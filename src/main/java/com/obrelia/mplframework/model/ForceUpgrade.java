/*
 * Carries the upgrade and splash settings that Gson maps from JSON: minimum app and OS versions,
 * the link and texts for an app-upgrade prompt, the texts for an OS-upgrade prompt, and a splash
 * flag with its own title and message. Each of the twelve fields is bound through @SerializedName
 * to a JSON key spelled the same as the field, and @Expose marks all of them, so a Gson built to
 * handle only exposed fields still reads and writes every one. Versions are kept as strings, so
 * any comparison with the running app or OS is left to the code that reads this object.
 */
package com.obrelia.mplframework.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForceUpgrade {

    /**
     * A primitive boolean, so a response that omits this key leaves it false rather than null.
     */
    @SerializedName("isSplashed")
    @Expose
    private boolean isSplashed;
    /**
     * Null when the JSON lacks the key, which holds for this and every String field below, so
     * readers must allow for a missing value.
     */
    @SerializedName("appUpgradeURL")
    @Expose
    private String appUpgradeURL;
    /**
     * Kept as text, so comparing versions such as "1.10" and "1.9" needs each dotted part parsed
     * as a number, since a plain string comparison puts "1.10" first.
     */
    @SerializedName("minimumAppVersion")
    @Expose
    private String minimumAppVersion;
    @SerializedName("minimumOSVersion")
    @Expose
    private String minimumOSVersion;
    /**
     * The three appUpgrade texts make up one prompt and the three osUpgrade texts another, each as
     * a title, a message and a button label.
     */
    @SerializedName("appUpgradeButtonTitle")
    @Expose
    private String appUpgradeButtonTitle;
    @SerializedName("appUpgradeMessage")
    @Expose
    private String appUpgradeMessage;
    @SerializedName("appUpgradeTitle")
    @Expose
    private String appUpgradeTitle;
    @SerializedName("osUpgradeButtonTitle")
    @Expose
    private String osUpgradeButtonTitle;
    @SerializedName("osUpgradeMessage")
    @Expose
    private String osUpgradeMessage;
    @SerializedName("osUpgradeTitle")
    @Expose
    private String osUpgradeTitle;
    @SerializedName("splashMessage")
    @Expose
    private String splashMessage;
    @SerializedName("splashTitle")
    @Expose
    private String splashTitle;

    /**
     * @return The isSplashed
     */
    public boolean isSplashed() {
        // The getter is named isSplashed and the setter setSplashed, a pairing that bean tools
        // read as a property called splashed; Gson uses the field itself and ignores both methods.
        return isSplashed;
    }

    /**
     * @param isSplashed The isSplashed
     */
    public void setSplashed(boolean isSplashed) {
        this.isSplashed = isSplashed;
    }

    /**
     * @return The appUpgradeURL
     */
    public String getAppUpgradeURL() {
        return appUpgradeURL;
    }

    /**
     * @param appUpgradeURL The appUpgradeURL
     */
    public void setAppUpgradeURL(String appUpgradeURL) {
        this.appUpgradeURL = appUpgradeURL;
    }

    /**
     * @return The minimumAppVersion
     */
    public String getMinimumAppVersion() {
        return minimumAppVersion;
    }

    /**
     * @param minimumAppVersion The minimumAppVersion
     */
    public void setMinimumAppVersion(String minimumAppVersion) {
        this.minimumAppVersion = minimumAppVersion;
    }

    /**
     * @return The minimumOSVersion
     */
    public String getMinimumOSVersion() {
        return minimumOSVersion;
    }

    /**
     * @param minimumOSVersion The minimumOSVersion
     */
    public void setMinimumOSVersion(String minimumOSVersion) {
        this.minimumOSVersion = minimumOSVersion;
    }

    /**
     * @return The appUpgradeButtonTitle
     */
    public String getAppUpgradeButtonTitle() {
        return appUpgradeButtonTitle;
    }

    /**
     * @param appUpgradeButtonTitle The appUpgradeButtonTitle
     */
    public void setAppUpgradeButtonTitle(String appUpgradeButtonTitle) {
        this.appUpgradeButtonTitle = appUpgradeButtonTitle;
    }

    /**
     * @return The appUpgradeMessage
     */
    public String getAppUpgradeMessage() {
        return appUpgradeMessage;
    }

    /**
     * @param appUpgradeMessage The appUpgradeMessage
     */
    public void setAppUpgradeMessage(String appUpgradeMessage) {
        this.appUpgradeMessage = appUpgradeMessage;
    }

    /**
     * @return The appUpgradeTitle
     */
    public String getAppUpgradeTitle() {
        return appUpgradeTitle;
    }

    /**
     * @param appUpgradeTitle The appUpgradeTitle
     */
    public void setAppUpgradeTitle(String appUpgradeTitle) {
        this.appUpgradeTitle = appUpgradeTitle;
    }

    /**
     * @return The osUpgradeButtonTitle
     */
    public String getOsUpgradeButtonTitle() {
        return osUpgradeButtonTitle;
    }

    /**
     * @param osUpgradeButtonTitle The osUpgradeButtonTitle
     */
    public void setOsUpgradeButtonTitle(String osUpgradeButtonTitle) {
        this.osUpgradeButtonTitle = osUpgradeButtonTitle;
    }

    /**
     * @return The osUpgradeMessage
     */
    public String getOsUpgradeMessage() {
        return osUpgradeMessage;
    }

    /**
     * @param osUpgradeMessage The osUpgradeMessage
     */
    public void setOsUpgradeMessage(String osUpgradeMessage) {
        this.osUpgradeMessage = osUpgradeMessage;
    }

    /**
     * @return The osUpgradeTitle
     */
    public String getOsUpgradeTitle() {
        return osUpgradeTitle;
    }

    /**
     * @param osUpgradeTitle The osUpgradeTitle
     */
    public void setOsUpgradeTitle(String osUpgradeTitle) {
        this.osUpgradeTitle = osUpgradeTitle;
    }

    /**
     * @return The splashMessage
     */
    public String getSplashMessage() {
        return splashMessage;
    }

    /**
     * @param splashMessage The splashMessage
     */
    public void setSplashMessage(String splashMessage) {
        this.splashMessage = splashMessage;
    }

    /**
     * @return The splashTitle
     */
    public String getSplashTitle() {
        return splashTitle;
    }

    /**
     * @param splashTitle The splashTitle
     */
    public void setSplashTitle(String splashTitle) {
        this.splashTitle = splashTitle;
    }

}
