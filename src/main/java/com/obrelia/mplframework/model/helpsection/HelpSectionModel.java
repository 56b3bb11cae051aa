/*
 * Holds the data for one help-section item as plain fields with a getter and setter for each. It
 * has no logic and no constructor, so every field starts at the Java default (null strings, false
 * booleans, 0 ints) until a setter runs.
 */
package com.obrelia.mplframework.model.helpsection;

/**
 * This Model is a POJO Class which contains setters and getter for Help-Section.
 */
public class HelpSectionModel {

    private String key;
    private String helpCategory;
    private String helpSubCategory;
    private String helpSubText;
    /**
     * Int value stored as given; nothing in this class checks or converts it.
     */
    private int helpIcon;
    private String helpPhoneEmailCategory;
    /**
     * Read through ismHowtoSetApp and written through setmHowtoSetApp, names that must be used as
     * they stand.
     */
    private boolean mHowtoSetApp;
    /**
     * Read through isSelected and written through setIsSelected; it stays false until set.
     */
    private boolean isSelected;
    /**
     * An int with no bounds check; it is 0 unless setDividerSize runs.
     */
    private int dividerSize;


    public int getDividerSize() {
        return dividerSize;
    }

    public String getHelpCategory() {
        return helpCategory;
    }

    public int getHelpIcon() {
        return helpIcon;
    }

    public String getHelpPhoneEmailCategory() {
        return helpPhoneEmailCategory;
    }

    public String getHelpSubCategory() {
        return helpSubCategory;
    }

    public String getHelpSubText() {
        return helpSubText;
    }

    public String getKey() {
        return key;
    }

    /**
     * Paired with setIsSelected, not a setSelected method.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public boolean ismHowtoSetApp() {
        return mHowtoSetApp;
    }

    public void setDividerSize(int dividerSize) {
        this.dividerSize = dividerSize;
    }

    public void setHelpCategory(String helpCategory) {
        this.helpCategory = helpCategory;
    }

    public void setHelpIcon(int helpIcon) {
        this.helpIcon = helpIcon;
    }

    public void setHelpPhoneEmailCategory(String helpPhoneEmailCategory) {
        this.helpPhoneEmailCategory = helpPhoneEmailCategory;
    }

    public void setHelpSubCategory(String helpSubCategory) {
        this.helpSubCategory = helpSubCategory;
    }

    public void setHelpSubText(String helpSubText) {
        this.helpSubText = helpSubText;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setmHowtoSetApp(boolean mHowtoSetApp) {
        this.mHowtoSetApp = mHowtoSetApp;
    }
}
