/*
 * Callback for a tapped wash code, passed together with a clicked flag.
 */
package com.obrelia.mplframework.listeners;

import com.obrelia.mplframework.model.carwash.WashCodes;

public interface WashCodeItemClickListener {
    void onWashCodeItemTapped(WashCodes washCode, boolean clicked);
}
