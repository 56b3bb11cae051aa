/*
 * Listener for the preference-details fetch, taking untyped Responses: a thrown failure, a 2xx
 * response, or a non-2xx response.
 */
package com.obrelia.mplframework.network.manager.preference;

import retrofit2.Response;

public interface UserPreferenceDetailsResponseListener {

    void onFailure(Throwable throwable);

    void onResponseSuccess(Response response);

    void onResponseFailure(Response response);
}
