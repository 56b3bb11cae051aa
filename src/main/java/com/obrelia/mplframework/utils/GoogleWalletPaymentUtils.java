/*
 * Builds the Google Pay API JSON requests and the PaymentsClient that sends them. getBaseRequest
 * supplies the API version 2.0 envelope. getIsReadyToPayRequest adds a card method without
 * tokenization, while getPaymentDataRequest adds a card method with gateway tokenization plus
 * transaction, merchant and shipping details. Gateway, merchant id, merchant name and currency are
 * read from string resources through the FirstFuelApplication instance. Both public request
 * builders return null instead of throwing when a JSON step fails.
 */
package com.obrelia.mplframework.utils;

import android.app.Activity;

import com.sydalio.android.$InternalALPlugin;
import com.obrelia.mplframework.FirstFuelApplication;
import com.obrelia.mplframework.R;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleWalletPaymentUtils {

    /**
     * The Wallet environment comes only from AppConstants.PAYMENTS_ENVIRONMENT, so changing that
     * constant switches every client this method creates.
     */
    public static PaymentsClient createPaymentsClient(Activity activity) {
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(AppConstants.PAYMENTS_ENVIRONMENT)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    /**
     * Each call wraps the constant's values in a new JSONArray, so callers never share one array
     * instance.
     */
    private static JSONArray getAllowedCardAuthMethods() {
        return new JSONArray(AppConstants.GOOGLE_WALLET_SUPPORTED_METHODS);
    }
    private static JSONArray getAllowedCardNetworks() {
        return new JSONArray(AppConstants.SUPPORTED_CARDS);
    }
    /**
     * Card method shared by both requests: it asks for a FULL billing address and assurance
     * details and allows credit cards. Only getCardPaymentMethod adds a tokenizationSpecification,
     * so the ready-to-pay request carries none.
     */
    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = new JSONObject();
        cardPaymentMethod.put("type", "CARD");

        JSONObject parameters = new JSONObject();
        parameters.put("allowedAuthMethods", getAllowedCardAuthMethods());
        parameters.put("allowedCardNetworks", getAllowedCardNetworks());
        parameters.put("billingAddressRequired", true);

        JSONObject billingAddressSpecification = new JSONObject();
        billingAddressSpecification.put("format", "FULL");
        parameters.put("billingAddressParameters", billingAddressSpecification);

        parameters.put("allowCreditCards", true);
        parameters.put("assuranceDetailsRequired", true);
        cardPaymentMethod.put("parameters", parameters);
        return cardPaymentMethod;
    }
    private static JSONObject getBaseRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("apiVersion", 2);
        request.put("apiVersionMinor", 0);
        return request;
    }

    /**
     * getBaseCardPaymentMethod returns a fresh object on each call, so adding the tokenization
     * here does not change the object used by getIsReadyToPayRequest.
     */
    private static JSONObject getCardPaymentMethod() throws JSONException {
        JSONObject cardPaymentMethod = getBaseCardPaymentMethod();
        cardPaymentMethod.put("tokenizationSpecification", getGatewayTokenizationSpecification());
        return cardPaymentMethod;
    }

    /**
     * The double-brace blocks create anonymous JSONObject subclasses whose put calls run during
     * construction; any JSONException from them still leaves through this method's throws clause.
     */
    private static JSONObject getGatewayTokenizationSpecification() throws JSONException {
            JSONObject tokenizationSpecification = new JSONObject() {{
                put("type", "PAYMENT_GATEWAY");
                put("parameters", new JSONObject() {{
                    put("gateway", $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.google_payment_gateway));
                    put("gatewayMerchantId", $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.google_merchant_id));
                }});
            }};
        return tokenizationSpecification;
    }
    /**
     * Uses only the untokenized card method; existingPaymentMethodRequired is also set to true.
     * Callers must check for a null result.
     */
    public static JSONObject getIsReadyToPayRequest() {
        JSONObject request;
        try {
             request = getBaseRequest();
            request.put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
            request.put("existingPaymentMethodRequired", true);
        } catch (JSONException e) {
            return null;
        }
        return request;
    }
    private static JSONObject getMerchantInfo() throws JSONException {
        return new JSONObject().put("merchantName", $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.google_pay_merchant_name));
    }

    /**
     * price is stored unchanged as totalPrice, so it must already be in the text form to send,
     * e.g. "12.50"; selectedCountryCode becomes the transaction countryCode. Any JSONException
     * returns null.
     */
    public static JSONObject getPaymentDataRequest(String price, String selectedCountryCode) {
        JSONObject request;
        try {
            request = getBaseRequest();
            request.put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()));
            request.put("transactionInfo", getTransactionInfo(price, selectedCountryCode));
            request.put("merchantInfo",     getMerchantInfo());
            // An optional shipping address requirement is a top-level property of the PaymentDataRequest
            // JSON object.
            request.put("shippingAddressRequired", true);
            // The phone number is not requested, and shipping is limited to the countries in
            // AppConstants.SHIPPING_SUPPORTED_COUNTRIES.
            JSONObject shippingAddressParameters = new JSONObject();
            shippingAddressParameters.put("phoneNumberRequired", false);
            shippingAddressParameters.put("allowedCountryCodes", new JSONArray(AppConstants.SHIPPING_SUPPORTED_COUNTRIES));
            request.put("shippingAddressParameters", shippingAddressParameters);
        } catch (JSONException e) {
            return null;
        }
        return request;
    }
    /**
     * The currency comes from a string resource, not from countryCode, so the two are set
     * independently. The status is always FINAL, with an immediate-purchase checkout option.
     */
    private static JSONObject getTransactionInfo(String price, String countryCode) throws JSONException {
        JSONObject transactionInfo = new JSONObject();
        transactionInfo.put("totalPrice", price);
        transactionInfo.put("totalPriceStatus", "FINAL");
        transactionInfo.put("countryCode", countryCode);
        transactionInfo.put("currencyCode", $InternalALPlugin.getStringNoDefaultValue(FirstFuelApplication.getInstance(), R.string.google_pay_currency_code));
        transactionInfo.put("checkoutOption", "COMPLETE_IMMEDIATE_PURCHASE");
        return transactionInfo;
    }

}
