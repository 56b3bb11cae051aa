/*
 * Carries the same three values as Structured_formatting under run-together field names. Its
 * accessors use a lowercase get or set prefix followed by the field name, so getmaintext returns
 * maintext. No field is derived or checked, and each stays null until set.
 */
package com.obrelia.mplframework.model.addresslookup;

import java.util.List;

public class Structuredformatting
{
    private String maintext;

    private String secondarytext;

    /**
     * The list passed to setmaintextmatchedsubstrings is stored by reference, so later changes to
     * it by the caller show through the getter.
     */
    private List<Main_text_matched_substrings> maintextmatchedsubstrings;

    public String getmaintext ()
    {
        return maintext;
    }

    public void setmaintext (String maintext)
    {
        this.maintext = maintext;
    }

    public String getsecondarytext ()
    {
        return secondarytext;
    }

    public void setsecondarytext (String secondarytext)
    {
        this.secondarytext = secondarytext;
    }

    public List<Main_text_matched_substrings> getmaintextmatchedsubstrings ()
    {
        return maintextmatchedsubstrings;
    }

    public void setmaintextmatchedsubstrings (List<Main_text_matched_substrings> maintextmatchedsubstrings)
    {
        this.maintextmatchedsubstrings = maintextmatchedsubstrings;
    }
}
