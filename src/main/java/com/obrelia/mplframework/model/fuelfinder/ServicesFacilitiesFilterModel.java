/*
 * Describes one service or facility filter option by its string attributes, plus a selected flag
 * that the caller toggles. The strings stay null until their setters run.
 */
package com.obrelia.mplframework.model.fuelfinder;

public class ServicesFacilitiesFilterModel {

    private String servicesFilterKey;
    private String servicesFilterCategory;
    private String servicesFilterIcon;
    /**
     * Set and read on its own; nothing here ties this value to the category or key.
     */
    private String servicesFilteraddressSubCat;


    public String getServicesFilteraddressSubCat() {
        return servicesFilteraddressSubCat;
    }

    public void setServicesFilteraddressSubCat(String servicesFilteraddressSubCat) {
        this.servicesFilteraddressSubCat = servicesFilteraddressSubCat;
    }

    /**
     * Defaults to false. setIsSelected writes it and isSelected() reads it, so a list of these
     * models can track which options are ticked.
     */
    private boolean isSelected;



    public void setServicesFilterKey(String servicesFilterKey) {
        this.servicesFilterKey = servicesFilterKey;
    }

    public void setServicesFilterCategory(String servicesFilterCategory) {
        this.servicesFilterCategory = servicesFilterCategory;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getServicesFilterKey() {
        return servicesFilterKey;
    }

    public String getServicesFilterCategory() {
        return servicesFilterCategory;
    }

    public boolean isSelected() {
        return isSelected;
    }


    public String getServicesFilterIcon() {
        return servicesFilterIcon;
    }

    public void setServicesFilterIcon(String servicesFilterIcon) {
        this.servicesFilterIcon = servicesFilterIcon;
    }


}
