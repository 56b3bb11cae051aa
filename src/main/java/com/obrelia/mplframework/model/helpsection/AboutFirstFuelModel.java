/*
 * Holds the texts for a help section, a description, a learn-more text and a history text, plus a
 * selection flag, as a plain mutable bean with a getter and a setter for each field and no checks
 * or logic.
 */
package com.obrelia.mplframework.model.helpsection;

/**
 * This AboutFirstFuelModel class contains the about first fuel description, learn more and about history parameters.
 */

public class AboutFirstFuelModel {

    public String getAboutFirstFuelHistory() {
        return aboutFirstFuelHistory;
    }

    public String getAboutFirstFueldescription() {
        return aboutFirstFueldescription;
    }

    public String getLearnMore() {
        return learnMore;
    }

    /**
     * Boolean getter follows the is-prefix form, while its setter below is named setIsSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAboutFirstFuelHistory(String aboutFirstFuelHistory) {
        this.aboutFirstFuelHistory = aboutFirstFuelHistory;
    }

    public void setAboutFirstFueldescription(String aboutFirstFueldescription) {
        this.aboutFirstFueldescription = aboutFirstFueldescription;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLearnMore(String learnMore) {
        this.learnMore = learnMore;
    }

    /**
     * Every String field starts null until its setter is called; isSelected starts false.
     */
    private String learnMore;

    private String aboutFirstFueldescription;

    private String aboutFirstFuelHistory;

    private boolean isSelected;
}
