/*
 * Forms the body of a 3DS add-card request: an Account, a DeviceInfo, a payment type, strings
 * named dutchAcc and muid, and a card Token from the addcard model package. DeviceInfo in turn
 * holds a list of Details, each carrying static, dynamic and captured device data.
 */
package com.obrelia.mplframework.model.add3dscard;

import com.obrelia.mplframework.model.card.addcard.Token;

public class Add3DsCardRequest {

    private String dutchAcc;

    private String muid;

    private Account account;

    private String paymentType;

    private DeviceInfo deviceInfo;

    /**
     * The same Token type that ChallengeToken holds, so one token object can be placed in both
     * requests.
     */
    private Token token;

    public Account getAccount() {
        return account;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public String getDutchAcc() {
        return dutchAcc;
    }

    public String getMuid() {
        return muid;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public Token getToken() {
        return token;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDutchAcc(String dutchAcc) {
        this.dutchAcc = dutchAcc;
    }

    public void setMuid(String muid) {
        this.muid = muid;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
