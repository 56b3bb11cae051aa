/*
 * Plain mutable holder for a list of Predictions, a status string and a selection flag. Unlike the
 * parceled models, it has no serialization of its own, and nothing in it is checked or derived.
 */
package com.obrelia.mplframework.model.addresslookup;

import java.util.List;

public class AutoCompleteResults
{
    private List<Predictions> predictions;
    private String status;
    private boolean isSelected;

    public List<Predictions> getPredictions() {
        return predictions;
    }

    public String getStatus() {
        return status;
    }

    public void setPredictions(List<Predictions> predictions) {
        this.predictions = predictions;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
