/*
 * Fetches FAQ content using the common request headers and the FAQ URL from UrlUtility, and hands
 * the asynchronous result to FAQResponseManager, which reports it to the given listener.
 */
package com.obrelia.mplframework.network.manager.faq;

import android.content.Context;

import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

public class FAQNetworkManager {
    public static void faqDetails(Context mContext, FAQResponseListener mFAQResponseListener){
        UrlUtility.getServiceInstance(mContext, AppConstants.getCommonRequestHeaders()).faqServiceCall(UrlUtility.getFaqUrl()).enqueue(new FAQResponseManager<>(mFAQResponseListener));
    }
}
