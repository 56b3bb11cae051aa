/*
 * Carries one number string, fixed at construction and read by its getter.
 */
package com.obrelia.mplframework.events;

public class PblSiteEvent {

    private String pblNumber;

    public PblSiteEvent(String pblNumber ){
        this.pblNumber = pblNumber;
    }

    public String getPblNumber(){
        return this.pblNumber;
    }

}
