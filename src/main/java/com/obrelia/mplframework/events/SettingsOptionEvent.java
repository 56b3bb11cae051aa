/*
 * Wraps one int option code, set at construction and returned unchanged by getOptionType.
 */
package com.obrelia.mplframework.events;

public class SettingsOptionEvent {

    private int mOptionType;

    public SettingsOptionEvent(int optionType) {
        this.mOptionType = optionType;
    }

    public int getOptionType() {
        return mOptionType;
    }
}
