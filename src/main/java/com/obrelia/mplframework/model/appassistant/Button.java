/*
 * A button on a Card, holding its label and the ResponseCard list that names, by id, the cards it
 * leads to.
 */
package com.obrelia.mplframework.model.appassistant;

import java.util.List;

public class Button {

  private String name;
  /**
   * Stays null until set, so callers must check it before iterating.
   */
  private List<ResponseCard> responseCards = null;

  public String getName() {
    return name;
  }

  public List<ResponseCard> getResponseCards() {
    return responseCards;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setResponseCards(List<ResponseCard> responseCards) {
    this.responseCards = responseCards;
  }
}
