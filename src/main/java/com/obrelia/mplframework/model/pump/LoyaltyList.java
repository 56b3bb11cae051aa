/*
 * Groups Loyalty entries under a type string; the list starts null rather than empty, and
 * setLoyalty stores the caller's list without copying.
 */
package com.obrelia.mplframework.model.pump;

import java.util.List;

public class LoyaltyList {

    private List<Loyalty> loyalty = null;
    private String type;

    public LoyaltyList() {
    }

    public List<Loyalty> getLoyalty() {
        return loyalty;
    }

    public String getType() {
        return type;
    }

    public void setLoyalty(List<Loyalty> loyalty) {
        this.loyalty = loyalty;
    }

    public void setType(String type) {
        this.type = type;
    }

}
