/*
 * Holds a long name, a short name and a time string for one selectable option, plus a flag saying
 * whether that option is selected.
 */
package com.obrelia.mplframework.model.fuelfinder;

public class FuelFinderHoursModel {

    private String longName;
    private String shortName;
    private String time;
    private boolean isSelected;

    public void setLongName(String longName) {
        this.longName = longName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * setIsSelected and setSelected both write the same isSelected field, so either one can be
     * used. isSelected() reads the flag back, and it reads false until either setter runs.
     */
    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getLongName() {
        return longName;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTime() {
        return time;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }


}
