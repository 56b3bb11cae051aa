/*
 * One card in an app assistant reply. Type, content type and value describe what it shows, and an
 * optional list of Button objects links onward to other cards.
 */
package com.obrelia.mplframework.model.appassistant;

import java.util.List;

public class Card {

  private List<Button> buttons = null;
  private String contentType;
  /**
   * Gson reads fields directly, so it maps this from the key cardId. The accessors are still named
   * getId and setId.
   */
  private Integer cardId;
  private String type;
  private String value;

  public List<Button> getButtons() {
    return buttons;
  }

  public String getContentType() {
    return contentType;
  }

  public Integer getId() {
    return cardId;
  }

  public String getType() {
    return type;
  }

  public String getValue() {
    return value;
  }

  public void setButtons(List<Button> buttons) {
    this.buttons = buttons;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public void setId(Integer cardId) {
    this.cardId = cardId;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
