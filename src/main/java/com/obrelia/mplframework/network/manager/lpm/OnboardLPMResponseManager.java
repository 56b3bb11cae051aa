package com.obrelia.mplframework.network.manager.lpm;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class will receive response of onboarding local payment method and will convert it into common response.
 * <p>
 */
public class OnboardLPMResponseManager<ResponseType> implements Callback<ResponseType> {

    private OnboardLPMResponseListener listener;

    /**
     * Constructor of class.
     *
     * @param responseListener response listener
     */
    public OnboardLPMResponseManager(OnboardLPMResponseListener responseListener) {
        listener = responseListener;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable t) {
        if (listener != null) {
            listener.onboardingFailure(t);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
        // A null listener makes every result be ignored.
        if (listener == null) {
            return;
        }

        // A non-2xx status is reported as an error; the response is not null-checked, and an empty
        // 2xx body still reaches onboardingSucess.
        if (!response.isSuccessful()) {
            listener.onboardingError(response);
            return;
        }
        listener.onboardingSucess(response);
    }
}
