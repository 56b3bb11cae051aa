/*
 * Payload of an app assistant reply: a text message, the user id it belongs to, and a list of Card
 * entries whose buttons point on to further cards.
 */
package com.obrelia.mplframework.model.appassistant;

import java.util.List;

public class AppAssistantResponse {

  /**
   * Starts as null, not as an empty list, so getCards returns null when no cards were set.
   */
  private List<Card> cards = null;
  private String message;

  private String userId;

  public List<Card> getCards() {
    return cards;
  }

  public String getMessage() {
    return message;
  }

  public String getUserId() {
    return userId;
  }

  public void setCards(List<Card> cards) {
    this.cards = cards;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }
}
