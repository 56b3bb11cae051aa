package com.obrelia.mplframework.appassistant.entity;

/**
 * The id of a card that answers a button.
 */
public class ResponseCardEntity {

    /**
     * This matches a CardEntity card id and is null when the cached JSON has none.
     */
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
