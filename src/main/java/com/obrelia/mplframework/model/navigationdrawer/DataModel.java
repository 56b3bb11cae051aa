package com.obrelia.mplframework.model.navigationdrawer;

/**
 * One entry of the more-menu list: its icon (a drawable resource id), its label and whether it is
 * the selected entry.
 */
public class DataModel {

    /**
     * icon is a drawable resource id; 0 names no resource.
     */
    private int icon;
    private String name;
    /**
     * Fixed at construction with no setter, so changing the selection means building new entries.
     */
    private boolean selected;

    public DataModel(int icon, String name, boolean selected) {
        this.icon = icon;
        this.name = name;
        this.selected = selected;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }
}
