/*
 * Declares the HTTP calls the app makes, for Retrofit to turn into a working client at run time.
 * No method fixes a path: every one takes its endpoint through an @Url argument, so the caller
 * builds the address, and Retrofit resolves it against the client's base URL when it is relative.
 * Request objects marked @Body are written by the converter the Retrofit instance was built with,
 * and replies are parsed into the declared type, except where the return is a raw ResponseBody or
 * a Gson JSON tree. Each method only returns a Call, and nothing is sent until the caller runs
 * execute or enqueue on it; a Call can run only once.
 */
package com.obrelia.mplframework.network;

import com.obrelia.mplframework.fuelfinder.model.Stations;
import com.obrelia.mplframework.giropay.model.GiroPayPatchRequest;
import com.obrelia.mplframework.fuelfinder.model.fuelstationdetails.BaseResponse;
import com.obrelia.mplframework.model.FaqNew.FAQCommonResponse;
import com.obrelia.mplframework.model.GCOReceipt.SendReceipt;
import com.obrelia.mplframework.model.add3dscard.Add3DsCardRequest;
import com.obrelia.mplframework.model.add3dscard.ChallengeToken;
import com.obrelia.mplframework.model.addresslookup.AddressLookUp;
import com.obrelia.mplframework.model.addresslookup.AutoCompleteResults;
import com.obrelia.mplframework.model.appassistant.AppAssistantCommonResponse;
import com.obrelia.mplframework.model.card.AddLoyaltyRequest;
import com.obrelia.mplframework.model.card.getnounce.GetNounceRequest;
import com.obrelia.mplframework.model.card.getnounce.GetNounceResponse;
import com.obrelia.mplframework.model.carwash.UpdateWashCodeRequest;
import com.obrelia.mplframework.model.card.localPaymentMethod.InitializeLocalPaymentRequest;
import com.obrelia.mplframework.model.card.localPaymentMethod.LocalPaymentMethodRequest;
import com.obrelia.mplframework.model.customerdetails.CommonResponse;
import com.obrelia.mplframework.model.customerdetails.PreferenceUpdateRequest;
import com.obrelia.mplframework.model.customerdetails.accounts.AccountDetails;
import com.obrelia.mplframework.model.customerdetails.requests.AddPinRequest;
import com.obrelia.mplframework.model.customerdetails.requests.AuthoriseUserRequest;
import com.obrelia.mplframework.model.customerdetails.requests.ChangePasswordRequest;
import com.obrelia.mplframework.model.customerdetails.requests.ForgotPasswordReq;
import com.obrelia.mplframework.model.customerdetails.requests.LoginRequest;
import com.obrelia.mplframework.model.customerdetails.requests.LogoutRequest;
import com.obrelia.mplframework.model.customerdetails.requests.RegistrationRequest;
import com.obrelia.mplframework.model.customerdetails.requests.ResendEmailRequest;
import com.obrelia.mplframework.model.customerdetails.requests.UpdateCardPreferenceRequest;
import com.obrelia.mplframework.model.customerdetails.requests.UpdateCreditCardRequest;
import com.obrelia.mplframework.model.customerdetails.requests.UpdatePinRequest;
import com.obrelia.mplframework.model.customerdetails.requests.UserNameUpdateRequest;
import com.obrelia.mplframework.model.fuelfinder.FiltersList;
import com.obrelia.mplframework.model.fuelstationdetails.StationDetails;
import com.obrelia.mplframework.model.giftcard.AddGiftCardFundRequest;
import com.obrelia.mplframework.model.giftcard.GiftCardHistoryResponse;
import com.obrelia.mplframework.model.giroPay.provisionRequest.AddProvisionRequest;
import com.obrelia.mplframework.features.pinauth.model.GiroPayCommonResponse;
import com.obrelia.mplframework.model.linkedin.AccessTokenObject;
import com.obrelia.mplframework.model.mobileEvents.MobileEventsRequestParameter;
import com.obrelia.mplframework.model.offers.ScreenActivityCountRequest;
import com.obrelia.mplframework.model.paypal.AddPayPalRequest;
import com.obrelia.mplframework.model.paypal.UpdateNickNameRequest;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionCommonResponse;
import com.obrelia.mplframework.model.profileCompletionModel.ProfileCompletionRequest;
import com.obrelia.mplframework.model.pump.PumpInfo;
import com.obrelia.mplframework.model.pushtoken.UpdatePushTokenRequest;
import com.obrelia.mplframework.model.receipt.SendReceiptsRequest;
import com.obrelia.mplframework.model.receipt.UpdateMemoRequest;
import com.obrelia.mplframework.model.reversegeocoding.GeocodingResult;
import com.obrelia.mplframework.model.survey.UpdateSurveyDetailsRequest;
import com.obrelia.mplframework.model.userdata.RegisterDeviceIdentifier;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * This interface will act as a contract for Service APIs
 * <p>
 * Each method returns the response type of an API call and takes the request object (where the call has a body)
 * and the Api End Point.
 * <p>
 * a.Body - Request Parameters/Request Body for API call.
 * <p>
 * b.Url - URI endpoint(Uniform Resource Identifier) of the API call.
 */
public interface IServiceAPI {

    /**
     * POST with the registration body; the reply is parsed into CommonResponse, the shared type
     * many calls here return.
     */
    @POST
    Call<CommonResponse> signUpServiceCall(@Body RegistrationRequest body, @Url String url);

    @PUT
    Call<CommonResponse> loginServiceCall(@Body LoginRequest body, @Url String url, @Query("includeDeviceCheck") boolean isDeviceFlow);

    @GET
    Call<CommonResponse> getAllCards(@Url String url);

    @GET
    Call<CommonResponse> getSecretToken(@Url String url);

    /**
     * DELETE with no body, so everything the server needs has to be in the url.
     */
    @DELETE
    Call<BaseResponse> deleteAccountCall(@Url String url);

    @PUT
    Call<BaseResponse> logoutServiceCall(@Body LogoutRequest body, @Url String url);

    @PUT
    Call<BaseResponse> updateDefaultCard(@Body UpdateCardPreferenceRequest body, @Url String url);

    @PUT
    Call<BaseResponse> changePinServiceCall(@Body UpdatePinRequest body, @Url String url);

    /**
     * Unlike most calls here, it is parsed into its own GetNounceResponse rather than
     * CommonResponse or BaseResponse.
     */
    @POST
    Call<GetNounceResponse> getNounce(@Body GetNounceRequest body, @Url String url);

    @PUT
    Call<BaseResponse> sendReceiptsMailCall(@Body SendReceiptsRequest body, @Url String url);

    @GET
    Call<CommonResponse> getSurveyDetails(@Url String url);

    @POST
    Call<BaseResponse> forgetPasswordServiceCall(@Body ForgotPasswordReq body, @Url String url);

    /**
     * A plain GET with no body, whereas forgetPasswordServiceCall POSTs a ForgotPasswordReq.
     */
    @GET
    Call<BaseResponse> forgetPinServiceCall(@Url String url);

    @GET
    Call<FiltersList> getFilterList(@Url String url);

    @DELETE
    Call<BaseResponse> deletePaymentCardCall(@Url String url);

    @POST
    Call<BaseResponse> addPinServiceCall(@Body AddPinRequest body, @Url String url);

    /**
     * POSTs an UpdateSurveyDetailsRequest as it stands; how its null fields are written depends on
     * the converter's settings.
     */
    @POST
    Call<BaseResponse> updateSurveyDetails(@Body UpdateSurveyDetailsRequest body, @Url String url);

    @PUT
    Call<BaseResponse> updateMemoInfoServiceCall(@Body UpdateMemoRequest body, @Url String url);

    @GET
    Call<CommonResponse> fetchUserPreference(@Url String url);

    //Reverse Geocoding API addressLookUpAPi & AutoSuggestion API's
    @GET
    Call<GeocodingResult> geoCodeServiceCall(@Url String url);

    @GET
    Call<AddressLookUp> getAddressLookupServiceCall(@Url String url);

    @GET
    Call<AutoCompleteResults> getAddressAutocompleteServiceCall(@Url String url);

    //GCO Methods
    @GET
    Call<PumpInfo> getPumpInfoServiceCall(@Url String url);

    /**
     * Same form and return type as getPumpInfoServiceCall, so the two differ only in the url the
     * caller passes.
     */
    @GET
    Call<PumpInfo> getGCOPumpInfoServiceCall(@Url String url);

    @POST
    Call<CommonResponse> addLoyaltyCardServiceCall(@Body AddLoyaltyRequest body, @Url String url);

    @PUT
    Call<BaseResponse> updateUserNameServiceCall(@Body UserNameUpdateRequest body, @Url String url);

    /**
     * Sends the same UserNameUpdateRequest body as updateUserNameServiceCall, but the reply is
     * parsed as CommonResponse instead of BaseResponse.
     */
    @PUT
    Call<CommonResponse> updateUserPreferenceServiceCall(@Body UserNameUpdateRequest body, @Url String url);

    /**
     * A PUT that reuses the AddPinRequest body which addPinServiceCall sends as a POST.
     */
    @PUT
    Call<CommonResponse> verifyPinServiceCall(@Body AddPinRequest body, @Url String url);

    @GET
    Call<CommonResponse> validateSessionServiceCall(@Url String url);

    /**
     * The same SendReceipt type serves as both the request body and the parsed reply.
     */
    @POST
    Call<SendReceipt> sendReceiptViaEmail(@Body SendReceipt body, @Url String url);

    @GET
    Call<CommonResponse> generateSessionTokenCall(@Url String url);

    @GET
    Call<CommonResponse> activateSessionServiceCall(@Url String url);

    // for update user preference
    @PUT
    Call<CommonResponse> updateUserConsentPreference(@Body PreferenceUpdateRequest body, @Url String url);

    /**
     * Returns the fuelfinder.model Stations class; a different class with the same simple name is
     * why getFuelStationDetails spells out its package.
     */
    @GET
    Call<Stations> getStationList(@Url String url);

    /**
     * Station details for the older station details screen, parsed into the model.fuelfinder
     * types that screen uses.
     */
    @GET
    Call<com.obrelia.mplframework.model.fuelfinder.Stations> getFuelStationDetails(@Url String url);

    /**
     * The body is a StationDetails object, sent whole as it stands.
     */
    @POST
    Call<BaseResponse> updateFavorateStationServiceCall(@Body StationDetails body, @Url String url);

    @GET
    Call<CommonResponse> getTransactionReceiptServiceCall(@Url String url);

    @GET
    Call<CommonResponse> getPreferenceTokenCall(@Url String url);

    @PUT
    Call<CommonResponse> updateCreditCardDetailsServiceCall(@Body UpdateCreditCardRequest body, @Url String url);

    @GET
    Call<CommonResponse> validateLoyaltyDashboardCall(@Url String url);

    @GET
    Call<AccountDetails> getConsumerAccountDetailsServiceCall(@Url String url);

    // Gift cards
    @GET
    Call<AccountDetails> getGiftCardsCall(@Url String url);

    @GET
    Call<GiftCardHistoryResponse> getGiftCardHistoryCall(@Url String url);

    /**
     * Arguments are URL then body, like saveProfileStatus.
     */
    @POST
    Call<CommonResponse> mergeFundsToGiftCardCall(@Url String url, @Body AddGiftCardFundRequest body);

    @POST
    Call<CommonResponse> addFundToGiftCardCall(@Url String url, @Body AddGiftCardFundRequest body);

    // Car wash codes
    @GET
    Call<CommonResponse> getCarWashCodeDetails(@Url String url);

    @PUT
    Call<BaseResponse> updateWashCodeDetails(@Body UpdateWashCodeRequest body, @Url String url);

    /**
     * PATCH with a GiroPayPatchRequest body, parsed into GiroPayCommonResponse like
     * addProvisionApiCall.
     */
    @PATCH
    Call<GiroPayCommonResponse> patchApiCall(@Url String url, @Body GiroPayPatchRequest body);

    @POST
    Call<GiroPayCommonResponse> addProvisionApiCall(@Url String url, @Body AddProvisionRequest body);

    /**
     * Unlike the other DELETE calls, which give BaseResponse, this one is parsed into
     * CommonResponse.
     */
    @DELETE
    Call<CommonResponse> deletePayPalCardServiceCall(@Url String url);

    /**
     * Returns the unparsed body, so the caller reads the bytes itself and should close it to free
     * the connection.
     */
    @GET
    Call<ResponseBody> getVAtReceipt(@Url String url);

    @POST
    Call<CommonResponse> addPayPalServiceCall(@Body AddPayPalRequest body, @Url String url);

    @POST
    Call<CommonResponse> addPaymentCardServiceCall(@Body Add3DsCardRequest body, @Url String url);

    @POST
    Call<CommonResponse> addChallengeCard(@Body ChallengeToken body, @Url String url);

    @GET
    Call<BaseResponse> getPayPalAddEligibilityCall(@Url String url);

    @PUT
    Call<CommonResponse> getUpdateNickNameCall(@Body UpdateNickNameRequest body, @Url String url);

    /**
     * Parsed only into a Gson JsonElement, so any JSON shape is accepted and the caller picks out
     * fields itself. Since a Call runs once, each poll needs a fresh call of this method or a
     * clone.
     */
    @GET
    Call<JsonElement> getTransactionStatusPolling(@Url String url);

    @GET
    Call<AccessTokenObject> getLinkedInAccessToken(@Url String url);

    /**
     * Both the body and the reply are Gson JsonObject trees, built and read by hand, with no model
     * class.
     */
    @POST
    Call<JsonObject> sharePostInLinkedIn(@Url String url, @Body JsonObject jsonData);

    @GET
    Call<JsonObject> getLinkedInUserData(@Url String url);

    @GET
    Call<JsonObject> getLinkedInUserEmailAddress(@Url String url);

    /**
     * POSTs a RegisterDeviceIdentifier and always adds excludeLogout as a query parameter. For
     * example, false sends excludeLogout=false. The url precedes the flag for the same Retrofit
     * ordering rule as loginServiceCall.
     */
    @POST
    Call<CommonResponse> getRegisterDeviceIdentifier(@Body RegisterDeviceIdentifier body, @Url String url, @Query("excludeLogout") boolean excludeLogout);

    @POST
    Call<CommonResponse> triggerEvents(@Body MobileEventsRequestParameter body, @Url String url);

    @POST
    Call<CommonResponse> initializeLocalPaymentRequest(@Url String url, @Body InitializeLocalPaymentRequest body);

    @POST
    Call<CommonResponse> onboardLocalPaymentMethod(@Url String url, @Body LocalPaymentMethodRequest body);

    @PUT
    Call<CommonResponse> resetScreenCount(@Body ScreenActivityCountRequest body, @Url String url);

    /**
     * Parsed into its own FAQCommonResponse type, as appAssistantServiceCall uses
     * AppAssistantCommonResponse.
     */
    @GET
    Call<FAQCommonResponse> faqServiceCall(@Url String url);

    @GET
    Call<AppAssistantCommonResponse> appAssistantServiceCall(@Url String url);

    @POST
    Call<CommonResponse> resendEmailVerificationLink(@Body ResendEmailRequest body, @Url String url);

    @GET
    Call<ProfileCompletionCommonResponse> getProfileStatusCall(@Url String url);

    @POST
    Call<CommonResponse> saveProfileStatus(@Url String url, @Body ProfileCompletionRequest body);

    @POST
    Call<CommonResponse> authorizeUserServiceCall(@Body AuthoriseUserRequest body, @Url String url);

    /**
     * PUT carrying a ChangePasswordRequest; the reply is parsed as CommonResponse.
     */
    @PUT
    Call<CommonResponse> changePasswordServiceCall(@Body ChangePasswordRequest body, @Url String url);

    /**
     * POST whose reply is parsed only into BaseResponse.
     */
    @POST
    Call<BaseResponse> updatePushTokenCall(@Body UpdatePushTokenRequest body, @Url String url);

}
