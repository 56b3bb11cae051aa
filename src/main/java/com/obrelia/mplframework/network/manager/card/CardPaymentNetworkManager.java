/*
 * Static entry points for the card flows: add a card, list cards, post a challenge token, get a
 * nonce, and fetch a secret token. Each one builds a Retrofit service with the headers its
 * endpoint expects, queues the call, and returns at once. The matching response manager then
 * reports success, error or failure to the listener. Add and list use headers derived from the api
 * key and token id. The challenge flow, and the non-global secret-token flow, use only a session
 * header built from the token id.
 */
package com.obrelia.mplframework.network.manager.card;

import android.content.Context;

import com.obrelia.mplframework.model.add3dscard.Add3DsCardRequest;
import com.obrelia.mplframework.model.add3dscard.ChallengeToken;
import com.obrelia.mplframework.model.card.getnounce.GetNounceRequest;
import com.obrelia.mplframework.model.card.getnounce.GetNounceResponse;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.CustomerDetailsResponseData;
import com.obrelia.mplframework.utils.AppConstants;
import com.obrelia.mplframework.utils.UrlUtility;

import retrofit2.Call;

public class CardPaymentNetworkManager {

    /**
     * Add Payment Card
     */
    public static void addCardPayment(Context context, String consumerId, String tokenId, Add3DsCardRequest card3DsRequest,
                                      boolean isGlobalConsumerIdEnabled, AddCardPaymentResponseListener addCardPaymentListener, String apiKey) {
        // The same URL helper serves adding and listing. The final flag is true here and false in
        // cardDetails, so changing it picks the other endpoint form. The request object goes in
        // the body.
        Call<CommonResponse> addPaymentCardCall = UrlUtility.getServiceInstance(context, AppConstants.getEncryptionKey(apiKey, tokenId))
                .addPaymentCardServiceCall(card3DsRequest, UrlUtility.getAddCardUrl(consumerId, isGlobalConsumerIdEnabled, true));
        addPaymentCardCall.enqueue(new AddCardPaymentResponseManager<CommonResponse>(addCardPaymentListener));
    }

    /**
     * Fetch Card Details
     */
    public static void cardDetails(final Context context, String consumerId, String tokenId,
                                   CardDetailsResponseListener cardDetailsResponseListener, boolean isGlobalConsumerIdEnabled, String apiKey) {
        // The headers are built exactly as in addCardPayment, so a caller with a working add-card
        // setup can list cards with the same arguments.
        Call<CommonResponse> cardDetailsCall = UrlUtility.getServiceInstance(context, AppConstants.getEncryptionKey(apiKey, tokenId))
                .getAllCards(UrlUtility.getAddCardUrl(consumerId, isGlobalConsumerIdEnabled, false));
        cardDetailsCall.enqueue(new CardDetailsResponseManager<CommonResponse>(cardDetailsResponseListener));
    }

    /**
     * Challenge Card Details
     */
    public static void challengeCardDetails(final Context context, String consumerId, String tokenId, ChallengeToken challengeCard, ChallengeCardResponseListener challengeCardListener) {
        // Only the token id feeds the header here; no api key is required for this endpoint.
        Call<CommonResponse> challengeCardDetailsCall = UrlUtility.getServiceInstance(context, AppConstants.getSessionHeader(tokenId))
                .addChallengeCard(challengeCard, UrlUtility.getChallengeCardUrl(consumerId));
        challengeCardDetailsCall.enqueue(new ChallengeCardResponseManager<CommonResponse>(challengeCardListener));
    }

    /**
     * Fetch Nounce using the add card url and credentials from the customer details
     */
    public static void nounceDetails(final Context context, GetNounceRequest getNounceRequest, final CustomerDetailsResponseData responseData,
                                     NounceResponseListener getNounceListener) {
        // The headers and the target URL both come from responseData, not from UrlUtility.
        // responseData must therefore be non-null, and it must carry a token id, api key and
        // add-card URL. A null responseData throws before any request is queued.
        Call<GetNounceResponse> getNounceCall = UrlUtility.getServiceInstance(context, AppConstants.getAddCardHeader(responseData.getTokenId(), responseData.getApiKey()))
                .getNounce(getNounceRequest, responseData.getAddCardUrl());
        getNounceCall.enqueue(new NounceResponseManager<GetNounceResponse>(getNounceListener));
    }

    /**
     * Fetch Secret Token; the global consumer id flow uses common headers and the GCO url
     */
    public static void secretTokenDetails(final Context context, String consumerId, String tokenId,
                                          SecretTokenResponseListener cardDetailsResponseListener, boolean isGlobalConsumerIdEnabled) {
        // Both the header and the URL depend on the same flag. When isGlobalConsumerIdEnabled is
        // true, the request uses common headers and the GCO URL, and consumerId and tokenId are
        // ignored. When it is false, it uses a session header from tokenId and the secret-token
        // URL for consumerId.
        Call<CommonResponse> cardDetailsCall = UrlUtility.getServiceInstance(context, isGlobalConsumerIdEnabled ? AppConstants.getCommonRequestHeaders() : AppConstants.getSessionHeader(tokenId))
                .getSecretToken(isGlobalConsumerIdEnabled ? UrlUtility.getGCOSecretTokenUrl() : UrlUtility.getSecretTokenUrl(consumerId));
        cardDetailsCall.enqueue(new SecretTokenResponseManager<CommonResponse>(cardDetailsResponseListener));
    }
}
