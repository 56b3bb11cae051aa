/*
 * Gson-mapped wrapper for an app assistant reply. The JSON key responseData fills the nested
 * AppAssistantResponse, and message, statusCode and status sit beside it as plain strings. Callers
 * read the payload through getAppAssistantResponse and the outcome through the three string
 * getters.
 */
package com.obrelia.mplframework.model.appassistant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppAssistantCommonResponse {

  @Expose
  @SerializedName("responseData")
  private AppAssistantResponse appAssistantResponse;
  private String message;
  private String statusCode;
  private String status;

  public AppAssistantResponse getAppAssistantResponse() {
    return appAssistantResponse;
  }

  public String getMessage() {
    return message;
  }

  public String getStatus() {
    return status;
  }

  public String getStatusCode() {
    return statusCode;
  }

  public void setAppAssistantResponse(AppAssistantResponse appAssistantResponse) {
    this.appAssistantResponse = appAssistantResponse;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setStatusCode(String statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * Strings are quoted and the nested response is not. AppAssistantResponse has no toString
   * override, so it prints as its class name and hash code.
   */
  @Override
  public String toString() {
    return "AppAssistantCommonResponse{" +
        "appAssistantResponse=" + appAssistantResponse +
        ", message='" + message + '\'' +
        ", statusCode='" + statusCode + '\'' +
        ", status='" + status + '\'' +
        '}';
  }
}
