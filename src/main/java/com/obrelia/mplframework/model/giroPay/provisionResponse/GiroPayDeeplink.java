/*
 * Holds one deep-link string, stored and returned unchanged, and null until setDeepLink runs.
 */
package com.obrelia.mplframework.model.giroPay.provisionResponse;

public class GiroPayDeeplink {

    private String deepLink;


    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

}
