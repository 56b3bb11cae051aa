/*
 * Pairs a button label with the ResponseCard list it leads to. The only constructor takes both
 * values, and the setters can replace them later.
 */
package com.obrelia.mplframework.model.appassistant;

import java.util.List;

public class OptionsResponse {

  private String buttonText;
  private List<ResponseCard> responseCards;

  public OptionsResponse(String buttonText, List<ResponseCard> responseCards) {
    this.buttonText = buttonText;
    // Stores the caller's list reference as given, so later changes to that list show here too.
    this.responseCards = responseCards;
  }

  public String getButtonText() {
    return buttonText;
  }

  public List<ResponseCard> getResponseCards() {
    return responseCards;
  }

  public void setButtonText(String buttonText) {
    this.buttonText = buttonText;
  }

  public void setResponseCards(List<ResponseCard> responseCards) {
    this.responseCards = responseCards;
  }
}
