/*
 * Visit tracking for one screen: a screen name paired with an int visit count that starts at 0.
 */
package com.obrelia.mplframework.model.offers;

public class ScreenActivityDetails {
    private int visitCount;
    private String screen;

    public int getVisitCount() {
        return visitCount;
    }

    public String getscreen() {
        return screen;
    }


    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }


    public void setscreen(String screen) {
        this.screen = screen;
    }

}
