/*
 * Lazily created, process-wide holder for fuelling session state: timeouts, polling settings, the
 * auth token, pay and loyalty card details, loyalty data, the latest websocket JSON messages and
 * transaction progress flags. Callers get the single object from instance() and read or write each
 * value through its getter and setter, and values stay until a setter overwrites them. Only
 * setPayCardInfo converts its input, parsing a JSON string into Cards, and no member synchronizes
 * access.
 */
package com.obrelia.mplframework.utils;

import android.text.TextUtils;

import com.adapter.loyalty.model.response.offers.ResponseData;
import com.obrelia.mplframework.authorization.model.Loyalty;
import com.obrelia.mplframework.authorization.model.Token;
import com.obrelia.mplframework.manager.PetroWebSocketManager;
import com.obrelia.mplframework.model.customerdetails.Cards;

import org.json.JSONObject;

public class PetroWebSocketDataHolder {
    /**
     * Backing field for instance(); it is package-private, so other classes in this package can
     * also read or replace it directly.
     */
    static PetroWebSocketDataHolder petroWebSocketDataHolder;
    private String paymentType;
    private int pollingTimeOut;
    private int nowFuelTimeOut;
    private Token token;
    /**
     * Starts false and stays so until setFirstTimePoll changes it.
     */
    private boolean isFirstTimePoll = false;
    private String paypalRawData;
    private Cards payCardInfo;
    private Cards loyaltyCardInfo;
    /**
     * Timeout kept as text, separate from the int nowFuelTimeOut and pumpTimeOut values; nothing
     * here converts between them.
     */
    private String fuelTimeOut;
    private boolean isTxnCompleteReceived = false;
    private int pumpTimeOut;
    /**
     * Boolean timeout flag, distinct from the int pumpTimeOut despite the near-identical name;
     * isPumpTimeout and setPumpTimeout read and write this one.
     */
    private boolean pumpTimeout;
    private boolean isTxComplete;
    private PetroWebSocketManager webSocketManager;
    private Loyalty loyalty;
    private boolean isRedemptionSelected;
    private int pollingTrigger;
    private ResponseData loyaltyResponseData;
    /**
     * Both socket responses are stored by reference as given, so later changes to the same
     * JSONObject elsewhere are visible through these getters.
     */
    private JSONObject socketStatusResponse;
    private JSONObject socketTransactionCompleteResponse;
    private boolean pushEnabled;
    private boolean isReceiptAvailableReceived;
    private String globalTransactionId;


    /**
     * Private, so instances come only from instance().
     */
    private PetroWebSocketDataHolder() {
    }

    /**
     * Creates the holder on the first call, while the static field is null, and returns that same
     * object afterwards; the null check and the creation are not synchronized.
     */
    public static PetroWebSocketDataHolder instance() {
        if (petroWebSocketDataHolder == null) {
            petroWebSocketDataHolder = new PetroWebSocketDataHolder();
        }
        return petroWebSocketDataHolder;
    }

    public String getFuelTimeOut() {
        return fuelTimeOut;
    }

    public void setFuelTimeOut(String fuelTimeOut) {
        this.fuelTimeOut = fuelTimeOut;
    }

    public int getNowFuelTimeOut() {
        return nowFuelTimeOut;
    }

    public void setNowFuelTimeOut(int nowFuelTimeOut) {
        this.nowFuelTimeOut = nowFuelTimeOut;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public int getPollingTimeOut() {
        return pollingTimeOut;
    }

    public void setPollingTimeOut(int pollingTimeOut) {
        this.pollingTimeOut = pollingTimeOut;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public boolean isFirstTimePoll() {
        return isFirstTimePoll;
    }

    public void setFirstTimePoll(boolean firstTimePoll) {
        isFirstTimePoll = firstTimePoll;
    }

    public String getPaypalRawData() {
        return paypalRawData;
    }

    public void setPaypalRawData(String paypalRawData) {
        this.paypalRawData = paypalRawData;
    }

    public Cards getPayCardInfo() {
        return payCardInfo;
    }

    /**
     * Accepts the card as a JSON string, unlike setLoyaltyCardInfo, which takes a Cards object.
     * Null or empty text clears the stored card, and anything else is parsed by GsonUtil with no
     * exception handling in this method.
     */
    public void setPayCardInfo(String cardInfo) {
        if (!TextUtils.isEmpty(cardInfo)) {
            this.payCardInfo = GsonUtil.fromJson(cardInfo, Cards.class);
        } else {
            this.payCardInfo = null;
        }
    }

    public Cards getLoyaltyCardInfo() {
        return loyaltyCardInfo;
    }

    /**
     * Stores the given Cards object as is, including null.
     */
    public void setLoyaltyCardInfo(Cards loyaltyCardInfo) {
        this.loyaltyCardInfo = loyaltyCardInfo;
    }

    public boolean isTxnCompleteReceived() {
        return isTxnCompleteReceived;
    }

    public void setTxnCompleteReceived(boolean txnCompleteReceived) {
        this.isTxnCompleteReceived = txnCompleteReceived;
    }

    public int getPumpTimeOut() {
        return pumpTimeOut;
    }

    public void setPumpTimeOut(int pumpTimeOut) {
        this.pumpTimeOut = pumpTimeOut;
    }

    public boolean isTxComplete() {
        return isTxComplete;
    }

    /**
     * isTxComplete and isTxnCompleteReceived are separate flags; setting one leaves the other
     * unchanged.
     */
    public void setTxComplete(boolean txComplete) {
        isTxComplete = txComplete;
    }

    public boolean isPumpTimeout() {
        return pumpTimeout;
    }

    public void setPumpTimeout(boolean pumpTimeout) {
        this.pumpTimeout = pumpTimeout;
    }

    public PetroWebSocketManager getWebSocketManager() {
        return webSocketManager;
    }

    public void setWebSocketManager(PetroWebSocketManager webSocketManager) {
        // Keeps a reference to the websocket manager so other code can reach it through this
        // singleton.
        this.webSocketManager = webSocketManager;
    }

    public boolean isRedemptionSelected() {
        return isRedemptionSelected;
    }

    public void setRedemptionSelected(boolean redemptionSelected) {
        isRedemptionSelected = redemptionSelected;
    }

    public int getPollingTrigger() {
        return pollingTrigger;
    }

    public void setPollingTrigger(int pollingTrigger) {
        this.pollingTrigger = pollingTrigger;
    }

    public Loyalty getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(Loyalty loyalty) {
        this.loyalty = loyalty;
    }

    public ResponseData getLoyaltyResponseData() {
        return loyaltyResponseData;
    }

    public void setLoyaltyResponseData(ResponseData loyaltyResponseData) {
        this.loyaltyResponseData = loyaltyResponseData;
    }

    public JSONObject getSocketStatusResponse() {
        return socketStatusResponse;
    }

    public void setSocketStatusResponse(JSONObject socketStatusResponse) {
        this.socketStatusResponse = socketStatusResponse;
    }

    public JSONObject getSocketTransactionCompleteResponse() {
        return socketTransactionCompleteResponse;
    }

    public void setSocketTransactionCompleteResponse(JSONObject socketTransactionCompleteResponse) {
        this.socketTransactionCompleteResponse = socketTransactionCompleteResponse;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public boolean isReceiptAvailableReceived() {
        return isReceiptAvailableReceived;
    }

    public void setReceiptAvailableReceived(boolean isReceiptAvailableReceived) {
        this.isReceiptAvailableReceived = isReceiptAvailableReceived;
    }

    public String getGlobalTransactionId() {
        return globalTransactionId;
    }

    public void setGlobalTransactionId(String globalTransactionId) {
        this.globalTransactionId = globalTransactionId;
    }
}
