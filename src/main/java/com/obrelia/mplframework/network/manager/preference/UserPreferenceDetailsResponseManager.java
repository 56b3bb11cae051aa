/*
 * Sends the Retrofit result of the preference-details fetch to
 * UserPreferenceDetailsResponseListener. With a null listener, results are dropped.
 */
package com.obrelia.mplframework.network.manager.preference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPreferenceDetailsResponseManager<ResponseType>
        implements Callback<ResponseType> {

    private UserPreferenceDetailsResponseListener listener;

    public UserPreferenceDetailsResponseManager(UserPreferenceDetailsResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<ResponseType> call, Throwable throwable) {
        if (listener != null) {
            listener.onFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<ResponseType> call, Response<ResponseType> response) {
        if (listener == null) return;
        // Only the status code decides the branch, so a 2xx with a null body still reaches
        // onResponseSuccess.
        if (response.isSuccessful()) {
            listener.onResponseSuccess(response);
        } else {
            listener.onResponseFailure(response);
        }
    }

}
