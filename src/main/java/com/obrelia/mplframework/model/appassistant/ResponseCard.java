/*
 * Holds only the id of a card that a button points to, which Gson maps from the key cardId.
 */
package com.obrelia.mplframework.model.appassistant;

public class ResponseCard {

  private Integer cardId;

  public Integer getId() {
    return cardId;
  }

  public void setId(Integer cardId) {
    this.cardId = cardId;
  }
}
