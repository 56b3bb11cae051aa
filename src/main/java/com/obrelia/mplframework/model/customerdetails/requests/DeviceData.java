/*
 * Groups one DataCapture, one DataDynamic from the loyalty adapter's card request model, and a
 * provider String. DeviceDetails keeps a list of these entries.
 */
package com.obrelia.mplframework.model.customerdetails.requests;

import com.adapter.loyalty.model.request.card.DataDynamic;

public class DeviceData {
    private DataCapture dataCapture;
    /**
     * Stored by reference, and null until set. Changes made through the original object are
     * visible via getDataDynamic.
     */
    private DataDynamic dataDynamic;
    private String provider;

    public DataCapture getDataCapture() {
        return this.dataCapture;
    }

    public DataDynamic getDataDynamic() {
        return this.dataDynamic;
    }

    public String getProvider() {
        return this.provider;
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
