/*
 * Request body that IServiceAPI.updateSurveyDetails POSTs: a free comment, the primary rating held
 * as a String, and a list of DetailRating entries. Fields stay null until set and are passed on
 * unchecked.
 */
package com.obrelia.mplframework.model.survey;

import java.util.List;

public class UpdateSurveyDetailsRequest {
    private String comment;
    private List<DetailRating> detailRating;
    private String primaryRating;


    public String getComment() {
        return comment;
    }

    public List<DetailRating> getDetailRating() {
        return detailRating;
    }

    public String getPrimaryRating() {
        return primaryRating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDetailRating(List<DetailRating> detailRating) {
        this.detailRating = detailRating;
    }

    public void setPrimaryRating(String primaryRating) {
        this.primaryRating = primaryRating;
    }
}
