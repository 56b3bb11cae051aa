/*
 * Wraps a profile completion result: message, status and statusCode strings plus a
 * ProfileCompletionResponseData. It implements Serializable, and the nested data type does too, so
 * the whole object can be serialized together.
 */
package com.obrelia.mplframework.model.profileCompletionModel;

import java.io.Serializable;

public class ProfileCompletionCommonResponse implements Serializable{

	private ProfileCompletionResponseData responseData;
	private String message;
	private String status;
	private String statusCode;

	public String getMessage() {
		return message;
	}

	/**
	 * The data field is named responseData, but its accessors are getProfileCompletionResponseData
	 * and setProfileCompletionResponseData.
	 */
	public ProfileCompletionResponseData getProfileCompletionResponseData() {
		return responseData;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setProfileCompletionResponseData(ProfileCompletionResponseData profileCompletionModel) {
		this.responseData = profileCompletionModel;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
}
