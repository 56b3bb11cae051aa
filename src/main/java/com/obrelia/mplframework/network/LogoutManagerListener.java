package com.obrelia.mplframework.network;

/**
 * This Interface for calling the service for session logout
 *
 **/

public interface LogoutManagerListener {

    /**
     * to do the session logout operations.
     */
    void onSessionLogout();
}
