package com.quavavio.threedsv2.core.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.io.MessageRequest;
import com.quavavio.threedsv2.common.schema.SchemaSource;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.ChallengeParameters;
import com.quavavio.threedsv2.core.io.protocol210.ChallengeSchemaSource210;
import com.quavavio.threedsv2.core.transaction.TransactionCrypto;
import com.quavavio.threedsv2.core.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CReq that the SDK posts to the ACS during a challenge. It travels as a JWE made with the
 * transaction's session key, and the CRes that answers it is decrypted with the same key.
 */
public class ChallengeRequest extends MessageRequest {

    protected final String acsUrl;
    protected final TransactionCrypto transactionCrypto;
    public AuthenticationRequestParameters authParams;
    public JSONObject challengeRequest;

    public ChallengeRequest(String acsUrl, ChallengeParameters challengeParameters,
                            AuthenticationRequestParameters authenticationRequestParameters,
                            TransactionCrypto transactionCrypto) throws JSONException {
        this.acsUrl = acsUrl;
        this.transactionCrypto = transactionCrypto;
        this.authParams = authenticationRequestParameters;
        // The message is built in the constructor, so getJSON, toByteArray and getSchemaSource
        // always see a CReq with its header and IDs.
        createChallengeRequest(challengeParameters, authenticationRequestParameters);
    }

    /**
     * The first CReq of a challenge: the message header and the three transaction IDs, plus the
     * requestor's app URL when the app gave one.
     */
    public void createChallengeRequest(ChallengeParameters challengeParameters,
                                       AuthenticationRequestParameters authenticationRequestParameters) throws JSONException {
        // The version comes from the authentication request; getSchemaSource reads it back from
        // this message, so the CRes is held to the version the CReq went out with.
        challengeRequest = Util.createMessage("CReq", authenticationRequestParameters.getMessageVersion());
        challengeRequest.put("threeDSServerTransID", challengeParameters.get3DSServerTransactionID());
        challengeRequest.put("acsTransID", challengeParameters.getAcsTransactionID());
        challengeRequest.put("sdkTransID", authenticationRequestParameters.getSDKTransactionID());
        // A null or empty app URL is left out of the message rather than sent as an empty field.
        if (!TextUtils.isEmpty(challengeParameters.getThreeDSRequestorAppURL())) {
            challengeRequest.put("threeDSRequestorAppURL", challengeParameters.getThreeDSRequestorAppURL());
        }
    }

    @Override
    public JSONObject getJSON() {
        return challengeRequest;
    }

    @Override
    public String getContentType() {
        // The body is the JOSE-encrypted form from toByteArray, not the plain JSON, hence the JOSE
        // media type.
        return "application/jose;charset=UTF-8";
    }

    @Override
    public byte[] toByteArray() {
        // Only the bytes on the wire are encrypted with the session key; getJSON stays the plain
        // message.
        return transactionCrypto.encrypt(getJSON());
    }

    @Override
    public String decrypt(String str) {
        // A reply is decrypted by the same TransactionCrypto that encrypted the request, so both
        // sides use one session key.
        return transactionCrypto.decrypt(str);
    }

    @Override
    public String getResponseType() {
        return "CRes";
    }

    @Override
    public boolean isSessionActive() {
        // A CReq keeps the challenge session open, unlike ErrorRequest.
        return true;
    }

    /**
     * The CRes is checked against the challenge schema with this transaction's IDs and the
     * version that the CReq was sent with.
     */
    @Override
    public SchemaSource getSchemaSource(String messageVersionSupported) {
        // The expected version and IDs are read back from the CReq as sent, not taken from
        // messageVersionSupported.
        return new ChallengeSchemaSource210(challengeRequest.optString("messageVersion"),
                challengeRequest.optString("threeDSServerTransID"), null,
                challengeRequest.optString("acsTransID"), challengeRequest.optString("sdkTransID"));
    }
}
