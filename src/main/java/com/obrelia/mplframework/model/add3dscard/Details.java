/*
 * One entry of the details list in DeviceInfo, tying a provider string to up to three blocks of
 * device data; each block can be null on its own, since nothing here requires them to be set
 * together.
 */
package com.obrelia.mplframework.model.add3dscard;

import com.adapter.loyalty.model.request.card.DataDynamic;
import com.adapter.loyalty.model.request.card.DataStatic;

public class Details {

    /**
     * DataStatic and DataDynamic are the shared device data types of the card request models;
     * DataCapture comes from this package.
     */
    private DataStatic dataStatic;

    private String provider;

    private DataDynamic dataDynamic;

    /**
     * The only one of the three data blocks whose type is declared in this package, and all of its
     * fields are strings.
     */
    private DataCapture dataCapture;

    public DataCapture getDataCapture() {
        return dataCapture;
    }

    public DataDynamic getDataDynamic() {
        return dataDynamic;
    }

    public DataStatic getDataStatic() {
        return dataStatic;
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

    public void setDataStatic(DataStatic dataStatic) {
        this.dataStatic = dataStatic;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

}
