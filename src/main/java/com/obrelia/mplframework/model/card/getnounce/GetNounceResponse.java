/*
 * Response to a get-nonce call, read by Gson from the keys token and type. The nested Token from
 * this package carries the returned ids and provider.
 */
package com.obrelia.mplframework.model.card.getnounce;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetNounceResponse {
  @Expose
  @SerializedName("token")
  private Token token;

  @Expose
  @SerializedName("type")
  private String type;

  public Token getToken() {
    return token;
  }

  public String getType() {
    return type;
  }

  public void setToken(Token token) {
    this.token = token;
  }

  public void setType(String type) {
    this.type = type;
  }
}
