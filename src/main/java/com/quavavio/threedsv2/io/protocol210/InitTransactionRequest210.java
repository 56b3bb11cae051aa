/*
 * Builds the init-transaction request for message version "2.1.0" and validates its reply with the
 * 2.1.0 schema. It overrides initialize, which the inherited constructor calls. The message
 * therefore lives in this class's own field, and the parent's field stays unset. The field order
 * differs from the base class: extra values are stored as strings, and deviceRenderOptions is
 * written after them. InitTransactionFactory selects this class.
 */
package com.quavavio.threedsv2.io.protocol210;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.schema.SchemaSource;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.util.Util;
import com.quavavio.threedsv2.io.InitTransactionRequest;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;

import java.text.ParseException;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitTransactionRequest210 extends InitTransactionRequest {

    /**
     * This field hides the parent's message. It has no initializer on purpose. The overridden
     * initialize assigns it during super(), and an initializer would run after super() and reset
     * it to null. getJSON and getSchemaSource are overridden to read this field.
     */
    private JSONObject message;

    @Override
    public JSONObject getJSON()
    {
        return message;
    }

    public InitTransactionRequest210(AuthenticationRequestParameters authenticationRequestParameters,
                                     JSONObject extraInformation, Locale locale, int maxTimeout) throws JSONException, ParseException {
        // The base constructor calls the overridden initialize below, not the base one.
        super(authenticationRequestParameters, extraInformation, locale, maxTimeout);
    }

    @Override
    public void initialize(
            AuthenticationRequestParameters authenticationRequestParameters, JSONObject extraInformation, Locale locale, int maxTimeout) throws JSONException, ParseException {
        message = Util.createMessage("InitTxReq", authenticationRequestParameters.getMessageVersion());
        message.put("messageCategory", "01");

        Iterator iter = extraInformation.keys();
        while (iter.hasNext()) {
            String name = iter.next().toString();
            // getString turns every value into a string, so a number such as 5 is sent as "5". A
            // missing key throws JSONException. A null extraInformation fails at keys().
            message.put(name,extraInformation.getString(name));
        }

        if(TextUtils.isEmpty(message.optString("messageVersion")))
            message.put("messageVersion",authenticationRequestParameters.getMessageVersion());

        message.put("sdkTransID", authenticationRequestParameters.getSDKTransactionID());
        JWK jwk = ECKey.parse(authenticationRequestParameters.getSDKEphemeralPublicKey());
        message.put("sdkEphemPubKey", new JSONObject(jwk.toJSONString()));
        message.put("sdkEncData", authenticationRequestParameters.getDeviceData());
        message.put("sdkReferenceNumber", authenticationRequestParameters.getSDKReferenceNumber());
        message.put("sdkAppID", authenticationRequestParameters.getSDKAppID());
        // Written after the extra fields, so a deviceRenderOptions key in extraInformation is
        // always overwritten here. In the base class the order is reversed.
        message.put("deviceRenderOptions", createDeviceRenderOptions());
        message.put("sdkMaxTimeout", String.format(Locale.US, "%02d", maxTimeout));
    }

    @Override
    public JSONObject createDeviceRenderOptions() throws JSONException
    {
        JSONObject deviceRenderOptions = new JSONObject();
        deviceRenderOptions.put("sdkInterface", "03");
        JSONArray sdkUiType = new JSONArray();
        sdkUiType.put("01");//Text
        sdkUiType.put("02");//Single Select
        sdkUiType.put("03");//Multi Select
        sdkUiType.put("04");//OOB
        sdkUiType.put("05");//HTML
        deviceRenderOptions.put("sdkUiType", sdkUiType);

        return deviceRenderOptions;
    }

    @Override
    public String getResponseType()
    {
        return "InitTxRes";
    }

    /**
     * As in the base class, the version comes from the built message, not from the argument. The
     * reply is checked against the 2.1.0 schema.
     */
    @Override
    public SchemaSource getSchemaSource(String messageVersionSupported)
    {
        String messageVersion = message.optString("messageVersion");
        return new InitTransactionSchemaSource210(messageVersion);
    }
}
