/*
 * Describes one alert dialog: a screen title, the labels of its positive and negative choices, a
 * url and an enabled marker, each held as a string with plain getters and setters and no checks.
 */
package com.obrelia.mplframework.model.customerdetails;

public class AlertDialogDetails {

    private String positiveValue;

    private String screenTitle;

    private String negativeValue;

    private String url;

    /**
     * Text rather than a boolean, so callers must compare the string themselves; it is null until
     * set.
     */
    private String isEnabled;


    public String getPositiveValue(){
        return positiveValue;
    }

    public void setPositiveValue(String positiveValue){
        this.positiveValue = positiveValue;
    }

    public String getScreenTitle(){
        return screenTitle;
    }

    public void setScreenTitle(String screenTitle){
        this.screenTitle = screenTitle;
    }

    public String getNegativeValue(){
        return negativeValue;
    }

    public void setNegativeValue(String negativeValue){
        this.negativeValue = negativeValue;
    }

    public String getUrl(){
        return url;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public String getIsEnabled(){
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled){
        this.isEnabled = isEnabled;
    }



}
