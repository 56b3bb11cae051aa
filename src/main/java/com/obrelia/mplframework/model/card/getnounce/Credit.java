/*
 * Card data for the account block of a get-nonce request: number, type and subtype, name on card,
 * security code, expiry date and billing address. Each field's @SerializedName matches its own
 * name, and all fields except cardSubType are marked @Expose.
 */
package com.obrelia.mplframework.model.card.getnounce;

import com.obrelia.mplframework.model.customerdetails.BillingAddress;
import com.obrelia.mplframework.model.giftcard.ExpiryDate;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credit {
  @Expose
  @SerializedName("billingAddress")
  private BillingAddress billingAddress;

  /**
   * Keeping the card number as a String preserves leading zeros and long digit runs that a numeric
   * type would lose.
   */
  @Expose
  @SerializedName("cardNumber")
  private String cardNumber;

  @SerializedName("cardSubType")
  private String cardSubType;

  @Expose
  @SerializedName("cardType")
  private String cardType;

  /**
   * Reuses ExpiryDate from the giftcard model rather than holding month and year here.
   */
  @Expose
  @SerializedName("expiryDate")
  private ExpiryDate expiryDate;

  @Expose
  @SerializedName("nameOnCard")
  private String nameOnCard;

  /**
   * Held as a String so that a leading zero survives.
   */
  @Expose
  @SerializedName("securityCode")
  private String securityCode;

  public BillingAddress getBillingAddress() {
    return billingAddress;
  }

  public String getCardNumber() {
    return cardNumber;
  }

  public String getCardSubType() {
    return cardSubType;
  }

  public String getCardType() {
    return cardType;
  }

  public ExpiryDate getExpiryDate() {
    return expiryDate;
  }

  public String getNameOnCard() {
    return nameOnCard;
  }

  public String getSecurityCode() {
    return securityCode;
  }

  public void setBillingAddress(BillingAddress billingAddress) {
    this.billingAddress = billingAddress;
  }

  public void setCardNumber(String cardNumber) {
    this.cardNumber = cardNumber;
  }

  public void setCardSubType(String cardSubType) {
    this.cardSubType = cardSubType;
  }

  public void setCardType(String cardType) {
    this.cardType = cardType;
  }

  public void setExpiryDate(ExpiryDate expiryDate) {
    this.expiryDate = expiryDate;
  }

  public void setNameOnCard(String nameOnCard) {
    this.nameOnCard = nameOnCard;
  }

  public void setSecurityCode(String securityCode) {
    this.securityCode = securityCode;
  }
}
