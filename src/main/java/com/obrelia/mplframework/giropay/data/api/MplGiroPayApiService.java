/*
 * Retrofit contract for onboarding a payment method: a POST adds it and a PATCH updates it. Each
 * call takes a request body and a full URL via @Url, and a Kotlin Continuation receives the typed
 * Response.
 */
package com.obrelia.mplframework.giropay.data.api;

import com.obrelia.mplframework.giropay.model.GiroPayPatchRequest;
import com.obrelia.mplframework.giropay.model.GiroPayPatchResponse;
import com.obrelia.mplframework.giropay.model.GiroPayRequest;
import com.obrelia.mplframework.giropay.model.GiroPayResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MplGiroPayApiService {
    @POST
    Object addGiropayPaymentMethod(@Body GiroPayRequest request, @Url String url, Continuation<? super Response<GiroPayResponse>> response);

    @PATCH
    Object giroPatchCall(@Body GiroPayPatchRequest request, @Url String url, Continuation<? super Response<GiroPayPatchResponse>> response);
}
