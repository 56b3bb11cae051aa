/*
 * Asks the server to resend the email verification link for one consumer and hands the
 * asynchronous outcome to a listener through EmailVerificationResponseManager.
 */
package com.obrelia.mplframework.network.manager.email;

import android.content.Context;

import com.obrelia.mplframework.model.customerdetails.requests.ResendEmailRequest;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class EmailVerificationNetworkManager {
    public static void verifyEmail(Context mContext, String mConsumerId, String mSessionToken, EmailVerifyResponseListener mEmailVerifyResponseListener) {
        ResendEmailRequest mResendEmailRequest = new ResendEmailRequest();
        mResendEmailRequest.setConsumerId(mConsumerId);
        // The consumer id goes both into the request body and into the URL from UrlUtility, and
        // the session token becomes the request header; enqueue returns at once and the result
        // arrives later on the callback.
        UrlUtility.getServiceInstance(mContext, AppConstants.getSessionHeader(mSessionToken)).resendEmailVerificationLink(mResendEmailRequest, UrlUtility.getEmailVerificationUrl(mConsumerId)).enqueue(new EmailVerificationResponseManager<>(mEmailVerifyResponseListener));
    }

}
