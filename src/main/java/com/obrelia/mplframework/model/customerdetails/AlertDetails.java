/*
 * Pairs a showAlert flag with a list of AlertDialogDetails entries; the flag is a primitive that
 * defaults to false, and the list is stored by reference and stays null until set.
 */
package com.obrelia.mplframework.model.customerdetails;

import java.util.List;

public class AlertDetails {
    private boolean showAlert;

    private List<AlertDialogDetails> alertDialogDetails;

    public boolean isShowAlert() {
        return showAlert;
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public List<AlertDialogDetails> getAlertDialogDetails() {
        return alertDialogDetails;
    }

    public void setAlertDialogDetails(List<AlertDialogDetails> alertDialogDetails) {
        this.alertDialogDetails = alertDialogDetails;
    }


}
