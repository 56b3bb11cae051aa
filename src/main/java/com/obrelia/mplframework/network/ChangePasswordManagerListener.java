package com.obrelia.mplframework.network;

/**
 * This Interface for executing the change password flow
 *
 */
public interface ChangePasswordManagerListener {

    /**
     * Call back method to run the change password flow.
     */
    void onChangePassword();
}
