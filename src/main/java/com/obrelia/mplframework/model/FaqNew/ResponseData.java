/*
 * Describes one FAQ category: a title, a sequence value kept as text, and the list of FaqSubList
 * entries that belong to it.
 */
package com.obrelia.mplframework.model.FaqNew;

import java.util.List;

public class ResponseData {

    public List<FaqSubList> getFaqSubList() {
        return faqSubList;
    }

    public void setFaqSubList(List<FaqSubList> faqSubList) {
        this.faqSubList = faqSubList;
    }

    /**
     * Null until setFaqSubList is called or a deserializer fills it, and the getter hands back
     * this same list rather than a copy.
     */
    private List<FaqSubList> faqSubList;

    private String categorysequence;

    private String title;

    public String getCategorysequence () {
        return categorysequence;
    }

    public String getTitle () {
        return title;
    }

    public void setCategorysequence (String categorysequence) {
        this.categorysequence = categorysequence;
    }

    public void setTitle (String title) {
        this.title = title;
    }

}
