package com.obrelia.mplframework.model.fuelfinder;

/**
 * A section heading placed between stations in the station list (for example the favourites
 * heading); the adapter shows it as a title row.
 */
public class StationSectionTitle {

    /**
     * No constructor takes the title, so it is null until setSectionTitle runs.
     */
    private String sectionTitle;

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }
}
