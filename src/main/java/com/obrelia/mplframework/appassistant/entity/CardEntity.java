/*
 * Plain holder that Gson writes into and reads back from the JSON column of the cached response,
 * so the field names are the JSON keys. Renaming a field leaves it null when older cached JSON is
 * read. A button's response cards point back to cards through cardId.
 */
package com.obrelia.mplframework.appassistant.entity;

import java.util.List;

/**
 * A card of the cached app assistant response, with the buttons it offers.
 */
public class CardEntity {

    /**
     * Boxed, so a card stored without an id reads back as null rather than 0.
     */
    private Integer cardId;
    private String contentType;
    private String type;
    private String value;
    private List<ButtonEntity> buttons;

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ButtonEntity> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonEntity> buttons) {
        this.buttons = buttons;
    }
}
