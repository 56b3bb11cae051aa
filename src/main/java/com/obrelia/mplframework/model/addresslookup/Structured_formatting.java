/*
 * Holds a main text, a secondary text and a list of Main_text_matched_substrings, with getters and
 * setters and no logic between them. Nothing is derived or checked, so fields stay null until set,
 * and a list passed to the setter is kept by reference.
 */
package com.obrelia.mplframework.model.addresslookup;

import java.util.List;

public class Structured_formatting
{
    private List<Main_text_matched_substrings> main_text_matched_substrings;
    private String secondary_text;
    private String main_text;

    public String getMain_text() {
        return main_text;
    }

    public List<Main_text_matched_substrings> getMain_text_matched_substrings() {
        return main_text_matched_substrings;
    }

    public String getSecondary_text() {
        return secondary_text;
    }

    public void setMain_text(String main_text) {
        this.main_text = main_text;
    }

    public void setMain_text_matched_substrings(List<Main_text_matched_substrings> main_text_matched_substrings) {
        this.main_text_matched_substrings = main_text_matched_substrings;
    }

    public void setSecondary_text(String secondary_text) {
        this.secondary_text = secondary_text;
    }
}
