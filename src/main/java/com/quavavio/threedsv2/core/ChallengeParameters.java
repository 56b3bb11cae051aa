package com.quavavio.threedsv2.core;

/**
 * ChallengeParameters are required to perform an actual Challenge scenario.
 */
public class ChallengeParameters {

    private String acsRefNumber;
    private String acsSignedContent;
    private String acsTransactionID;
    private String threeDSRequestorAppURL;
    private String threeDSServerTransactionID;

    //--------------------------------------------------------------------------
    /**
     * Returns a new instance of ChallengeParameters using the values from the specified object.
     *
     * @param source
     *            to be used to populate the new ChallengeParameters instance.
     * @return a new instance of ChallengeParameters using the values from the specified object, or null if source is
     *         null.
     */
    public static ChallengeParameters createCopy(ChallengeParameters source) {
        // Unlike the customization copies, a null source gives null here.
        ChallengeParameters challengeParameters = null;
        if (source != null) {
            challengeParameters = new ChallengeParameters();
            challengeParameters.threeDSServerTransactionID = source.threeDSServerTransactionID;
            challengeParameters.acsTransactionID = source.acsTransactionID;
            challengeParameters.acsRefNumber = source.acsRefNumber;
            challengeParameters.acsSignedContent = source.acsSignedContent;
            challengeParameters.threeDSRequestorAppURL = source.threeDSRequestorAppURL;
        }
        return challengeParameters;
    }

    //--------------------------------------------------------------------------
    /**
     * Creates an instance of this object.
     */
    public ChallengeParameters() {
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the 3DS Server Transaction ID.
     *
     * @return the 3DS Server Transaction ID.
     */
    public String get3DSServerTransactionID() {
        return threeDSServerTransactionID;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the ACS signed content.
     *
     * @return the ACS signed content.
     */
    public String getACSSignedContent() {
        return acsSignedContent;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the ACS reference number.
     *
     * @return the ACS reference number.
     */
    public String getAcsRefNumber() {
        return acsRefNumber;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the ACS Transaction ID.
     *
     * @return the ACS Transaction ID
     */
    public String getAcsTransactionID() {
        return acsTransactionID;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns the 3DS Requestor App URL.
     *
     * @return the 3DS Requestor App URL.
     */
    public String getThreeDSRequestorAppURL() {
        return threeDSRequestorAppURL;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the 3DS Server Transaction ID.
     *
     * @param threeDSServerTransactionID
     *            the 3DS Server Transaction ID to set
     */
    public void set3DSServerTransactionID(String threeDSServerTransactionID) {
        this.threeDSServerTransactionID = threeDSServerTransactionID;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the ACS signed content.
     *
     * @param acsSignedContent
     *            ACS signed content.
     */
    public void setACSSignedContent(String acsSignedContent) {
        this.acsSignedContent = acsSignedContent;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the ACS reference number.
     *
     * @param acsRefNumber
     *            ACS reference number.
     */
    public void setAcsRefNumber(String acsRefNumber) {
        this.acsRefNumber = acsRefNumber;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the ACS Transaction ID.
     *
     * @param acsTransactionID
     *            the ACS Transaction ID.
     */
    public void setAcsTransactionID(String acsTransactionID) {
        this.acsTransactionID = acsTransactionID;
    }

    //--------------------------------------------------------------------------
    /**
     * Sets the 3DS Requestor App URL.
     *
     * @param threeDSRequestorAppURL
     *            the 3DS Requestor App URL.
     */
    public void setThreeDSRequestorAppURL(String threeDSRequestorAppURL) {
        this.threeDSRequestorAppURL = threeDSRequestorAppURL;
    }

    //--------------------------------------------------------------------------
    /**
     * Returns string describing this object.
     *
     * @return string describing this object.
     */
    @Override
    public String toString() {
        // The output contains the signed content and the App URL unchanged.
        StringBuilder sb = new StringBuilder();
        sb.append("[ChallengeParameters: threeDSServerTransactionID = ").append(threeDSServerTransactionID);
        sb.append("; acsTransactionID = ").append(acsTransactionID);
        sb.append("; acsRefNumber = ").append(acsRefNumber);
        sb.append("; acsSignedContent = ").append(acsSignedContent);
        sb.append("; threeDSRequestorAppURL = ").append(threeDSRequestorAppURL).append(" ]");
        return sb.toString();
    }
}
