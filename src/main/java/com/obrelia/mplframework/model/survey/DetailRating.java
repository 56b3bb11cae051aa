package com.obrelia.mplframework.model.survey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Detail rating of a survey update: one survey's description with the stars given to it, sent by
 * MplMoreFeedbackActivity.
 */
public class DetailRating {

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("rating")
    @Expose
    private String rating;

    public DetailRating(String description, String rating) {
        this.description = description;
        this.rating = rating;
    }
}
