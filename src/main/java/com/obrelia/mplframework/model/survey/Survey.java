package com.obrelia.mplframework.model.survey;

/**
 * A feedback survey offered to the consumer; its description labels the feedback type.
 */
public class Survey {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
