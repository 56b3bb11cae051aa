package com.obrelia.mplframework.model;

/**
 * One way of earning points, shown as a title and a subtitle in the earn-points list.
 */
public class EarnPoints {

    /**
     * No constructor sets these, so both stay null until the setters run.
     */
    private String title;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
