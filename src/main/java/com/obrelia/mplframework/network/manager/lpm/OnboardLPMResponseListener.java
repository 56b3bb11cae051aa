package com.obrelia.mplframework.network.manager.lpm;

import retrofit2.Response;

/**
 * Callbacks for onboarding a local payment method. The success callback may receive a response
 * with a null body, because the manager checks only the status code.
 */
public interface OnboardLPMResponseListener {

    /**
     * This method will called local payment mthod is successfully onboarded.
     *
     * @param onboardLPMResponseListener Retrofit response of onboarding local payment method.
     */
    void onboardingSucess(Response onboardLPMResponseListener);

    /**
     * This method will called local payment mthod onboarding request failed to execute.
     */
    void onboardingFailure(Throwable throwable);

    /**
     * This method will called local payment mthod onboarding request failed to execute. And will return any api failure response for
     * onboarding local payment method.
     *
     * @param onboardLPMResponseListener Retrofit response of onboarding local payment method.
     */
    void onboardingError(Response onboardLPMResponseListener);

}
