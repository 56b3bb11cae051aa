/*
 * Body that IServiceAPI.getRegisterDeviceIdentifier POSTs, alongside that call's separate
 * excludeLogout query flag. It pairs a consumer id and a device id with an email, plus two flags
 * that start false until set.
 */
package com.obrelia.mplframework.model.userdata;

public class RegisterDeviceIdentifier {
    private String consumerId;
    private String deviceId;
    private String email;
    /**
     * A primitive, so it always holds true or false; leaving it unset means false.
     */
    private boolean registrationFlow;
    private boolean resendEmailRequired;


    public String getConsumerId() {
        return consumerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public boolean isRegistrationFlow() {
        return registrationFlow;
    }

    public boolean isResendEmailRequired() {
        return resendEmailRequired;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRegistrationFlow(boolean registrationFlow) {
        this.registrationFlow = registrationFlow;
    }

    public void setResendEmailRequired(boolean resendEmailRequired) {
        this.resendEmailRequired = resendEmailRequired;
    }
}
