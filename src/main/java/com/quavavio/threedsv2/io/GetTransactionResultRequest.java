/*
 * Builds the JSON body of a transaction-result request and tells the messaging layer which
 * response type answers it. The constructor does all the work: it starts a "txResultReq" message
 * for the parameters' message version, then adds both transaction IDs. Next it copies any
 * caller-supplied fields and finally fills in messageVersion if it is still empty. The finished
 * object is only read back through getJSON.
 */
package com.quavavio.threedsv2.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.io.MessageRequest;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.ChallengeParameters;
import com.quavavio.threedsv2.core.util.Util;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class GetTransactionResultRequest extends MessageRequest
{
    private JSONObject message;

    @Override
    public JSONObject getJSON()
    {
        return message;
    }

    public GetTransactionResultRequest(AuthenticationRequestParameters authenticationRequestParameters, ChallengeParameters challengeParameters, JSONObject getResultFields) throws JSONException
    {
        message= Util.createMessage("txResultReq", authenticationRequestParameters.getMessageVersion());
        message.put("threeDSServerTransID", challengeParameters.get3DSServerTransactionID());
        message.put("sdkTransID",authenticationRequestParameters.getSDKTransactionID());

        // A null getResultFields is skipped. Its entries are written after the two IDs, so a key
        // such as "sdkTransID" in it replaces the value set above.
        if(getResultFields!=null)
        {
            Iterator iter = getResultFields.keys();
            while (iter.hasNext())
            {
                String name = iter.next().toString();
                message.put(name,getResultFields.get(name));
            }
        }

        // Fallback used only when neither createMessage nor the copied fields produced a non-empty
        // messageVersion.
        if(TextUtils.isEmpty(message.optString("messageVersion")))
            message.put("messageVersion",authenticationRequestParameters.getMessageVersion());
    }

    /**
     * Names the message type expected in reply, so the exchange can match "txResultRes" to this
     * request.
     */
    @Override
    public String getResponseType()
    {
        return "txResultRes";
    }

    @Override
    public boolean isSessionActive()
    {
        return true;
    }

}
