/*
 * Serializable name/value pair that can also carry its value as a list of strings; the fields are
 * set independently, so nothing keeps value and valueAsList in agreement.
 */
package com.obrelia.mplframework.model.offers;

import java.io.Serializable;
import java.util.List;

public class MetaData implements Serializable {

    private String name;
    private String value;
    private List<String> valueAsList = null;



    public String getName() {
        return name;
    }


    public String getValue() {
        return value;
    }

    /**
     * Returns null until setValueAsList is called.
     */
    public List<String> getValueAsList() {
        return valueAsList;
    }

    public void setName(String name) {
        this.name = name;
    }


    public void setValue(String value) {
        this.value = value;
    }

    public void setValueAsList(List<String> valueAsList) {
        this.valueAsList = valueAsList;
    }

}
