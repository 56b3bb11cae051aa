/*
 * Picks the init-transaction request class for a message version. An empty version is replaced by
 * a default, and the version is checked against MessageVersionTable before any request is built.
 * "2.1.0" gets the protocol210 subclass and every other active version gets the base
 * InitTransactionRequest.
 */
package com.quavavio.threedsv2.io;

import android.text.TextUtils;

import com.quavavio.threedsv2.common.Logger;
import com.quavavio.threedsv2.core.AuthenticationRequestParameters;
import com.quavavio.threedsv2.core.InvalidInputException;
import com.quavavio.threedsv2.core.protocols.MessageVersionTable;
import com.quavavio.threedsv2.io.protocol210.InitTransactionRequest210;

import java.text.ParseException;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class InitTransactionFactory
{

    private static final Logger logger =Logger.getLogger(InitTransactionFactory.class);

    public static InitTransactionRequest createInitTransactionRequest(AuthenticationRequestParameters authenticationRequestParameters, JSONObject extraInformation, Locale locale, int maxTimeout,String messageVersion)
        throws JSONException, InvalidInputException, ParseException {

        // A null or empty messageVersion becomes "2.2.0". The inner check on the literal always
        // passes, so the default is always applied.
        if(TextUtils.isEmpty(messageVersion))
        {
            if (!TextUtils.isEmpty("2.2.0"))
            {
                logger.debug("createInitTransactionRequest: (use default) " +"2.2.0");
                messageVersion="2.2.0";
            }
        }

        // Runs after the default is applied, so the default must also be active in
        // MessageVersionTable. An inactive or unknown version, for example "9.9.9", throws
        // InvalidInputException before any JSON is built.
        if(!MessageVersionTable.isProtocolActive(messageVersion))
            throw new InvalidInputException("Message Version is not supported: "+messageVersion,null);

        logger.debug("createInitTransactionRequest: " +messageVersion);

        // The match ignores case, so "2.1.0" and a differently cased form both select
        // InitTransactionRequest210. Any other active version, including the "2.2.0" default, uses
        // the base class.
        if("2.1.0".equalsIgnoreCase(messageVersion))
            return new InitTransactionRequest210(authenticationRequestParameters, extraInformation, locale, maxTimeout);
        else
            return new InitTransactionRequest(authenticationRequestParameters, extraInformation, locale, maxTimeout);
    }
}
