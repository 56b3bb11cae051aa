/*
 * Builds the "InitTxReq" JSON message that starts a transaction and names "InitTxRes" as its
 * reply. The constructor hands everything to the overridable initialize. That method adds fixed
 * fields and device render options, then copies the caller's extra fields. Fields taken from
 * AuthenticationRequestParameters are written last and so take precedence. getSchemaSource later
 * reads the finished message's messageVersion to pick the validator for the response.
 */
package com.quavavio.threedsv2.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.io.MessageRequest;
import com.quavavio.threedsv2.common.schema.SchemaSource;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.util.Util;
import com.nimbusds.jose.jwk.ECKey;
import com.nimbusds.jose.jwk.JWK;

import java.text.ParseException;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitTransactionRequest extends MessageRequest
{
    /**
     * Set only inside initialize, which runs from the constructor. It is returned unchanged by
     * getJSON.
     */
    private JSONObject message;

    @Override
    public JSONObject getJSON()
    {
        return message;
    }

    public InitTransactionRequest(AuthenticationRequestParameters authenticationRequestParameters,
                                  JSONObject extraInformation, Locale locale, int maxTimeout) throws JSONException, ParseException {

       initialize(authenticationRequestParameters, extraInformation, locale, maxTimeout);
    }

    /**
     * extraInformation must be non-null, because keys() is called on it without a check. The key
     * order matters here. messageCategory and deviceRenderOptions are written first, so
     * extraInformation can replace them. The SDK fields after the loop always overwrite any
     * same-named extra keys.
     */
    protected void initialize(
            AuthenticationRequestParameters authenticationRequestParameters, JSONObject extraInformation, Locale locale, int maxTimeout) throws JSONException, ParseException {
        message = Util.createMessage("InitTxReq", authenticationRequestParameters.getMessageVersion());
        message.put("messageCategory", "01");
        message.put("deviceRenderOptions", createDeviceRenderOptions());
        Iterator iter = extraInformation.keys();
        while (iter.hasNext()) {
            String name = iter.next().toString();
            // Values are copied with get, so nested objects, arrays and numbers keep their JSON
            // types.
            message.put(name,extraInformation.get(name));
        }

        if(TextUtils.isEmpty(message.optString("messageVersion")))
            message.put("messageVersion",authenticationRequestParameters.getMessageVersion());

        message.put("sdkTransID", authenticationRequestParameters.getSDKTransactionID());
        // Parses the ephemeral public key string as an EC JWK. Input that is not a valid EC JWK
        // throws ParseException. The key is re-serialised and embedded as a JSON object, not as a
        // string.
        JWK jwk = ECKey.parse(authenticationRequestParameters.getSDKEphemeralPublicKey());
        message.put("sdkEphemPubKey", new JSONObject(jwk.toJSONString()));
        message.put("sdkEncData", authenticationRequestParameters.getDeviceData());
        message.put("sdkReferenceNumber", authenticationRequestParameters.getSDKReferenceNumber());
        message.put("sdkAppID", authenticationRequestParameters.getSDKAppID());
        // Formats the timeout with at least two digits: 5 becomes "05", 30 stays "30" and 120
        // becomes "120". Locale.US keeps the digits ASCII.
        message.put("sdkMaxTimeout", String.format(Locale.US, "%02d", maxTimeout));
    }

    /**
     * A subclass may override this. The base initialize calls it before copying extraInformation.
     */
    protected JSONObject createDeviceRenderOptions() throws JSONException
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

    @Override
    public boolean isSessionActive()
    {
        return true;
    }

    /**
     * The messageVersionSupported argument is ignored. The version is taken from the built
     * message, which includes any override from extraInformation.
     */
    @Override
    public SchemaSource getSchemaSource(String messageVersionSupported)
    {
        String messageVersion = message.optString("messageVersion");
        return new InitTransactionSchemaSource(messageVersion);
    }

}
