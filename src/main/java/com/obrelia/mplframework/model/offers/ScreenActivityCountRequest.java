package com.obrelia.mplframework.model.offers;

/**
 * Resets the visit count of the named screen.
 */
public class ScreenActivityCountRequest {

    /**
     * The screen name is sent as given, with no check against known screens.
     */
    private String screen;

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }
}
