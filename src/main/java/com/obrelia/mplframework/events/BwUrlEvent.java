/*
 * Event carrying a URL string and an offer flag, both set once in the constructor and read only
 * through getters.
 */
package com.obrelia.mplframework.events;

public class BwUrlEvent {

    private String bwUrl;
    private boolean isOfferSpecific;


    public BwUrlEvent(String bwUrl, boolean isOfferSpecific){
        this.bwUrl=bwUrl;
        this.isOfferSpecific = isOfferSpecific;
    }

    public String getBwUrl(){
        return this.bwUrl;
    }

    public boolean isOfferSpecific(){
        return this.isOfferSpecific;
    }

}
