/*
 * Groups a provider name with captured data and a DataDynamic object from the loyalty adapter's
 * request model, as a plain holder with getters and setters.
 */
package com.obrelia.mplframework.model.giftcard;

import com.adapter.loyalty.model.request.card.DataDynamic;

public class Data {

    private String provider;
    /**
     * Either nested object may be left null; the accessors neither create it nor validate it.
     */
    private DataCapture dataCapture;
    private DataDynamic dataDynamic;

    public DataCapture getDataCapture() {
        return dataCapture;
    }

    public DataDynamic getDataDynamic() {
        return dataDynamic;
    }

    public String getProvider() {
        return provider;
    }

    public void setDataCapture(DataCapture dataCapture) {
        this.dataCapture = dataCapture;
    }

    public void setDataDynamic(DataDynamic dataDynamic) {
        this.dataDynamic = dataDynamic;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }
}
