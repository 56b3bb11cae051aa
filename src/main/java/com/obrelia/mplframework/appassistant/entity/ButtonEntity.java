package com.obrelia.mplframework.appassistant.entity;

import java.util.List;

/**
 * A button of a cached card; it names the cards that answer it by their ids.
 */
public class ButtonEntity {

    /**
     * Gson stores these fields under their names in the cached JSON, so renaming one loses its
     * value in rows already written.
     */
    private String name;
    /**
     * This holds only ids, which correspond to CardEntity card ids, not nested cards.
     */
    private List<ResponseCardEntity> responseCards;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ResponseCardEntity> getResponseCards() {
        return responseCards;
    }

    public void setResponseCards(List<ResponseCardEntity> responseCards) {
        this.responseCards = responseCards;
    }
}
