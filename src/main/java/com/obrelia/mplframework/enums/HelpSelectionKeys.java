/*
 * Eight help selection keys, each a plain constant with no data.
 */
package com.obrelia.mplframework.enums;

public enum HelpSelectionKeys {
    KEY_TUTORIAL,
    KEY_FAQ,
    KEY_DEBUG_CONFIGURATION,
    KEY_EMAIL,
    KEY_CALL,
    KEY_FEEDBACK,
    KEY_YOUTUBE,
    KEY_CHAT

}
