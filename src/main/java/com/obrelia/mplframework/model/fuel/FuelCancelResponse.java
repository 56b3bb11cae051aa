package com.obrelia.mplframework.model.fuel;

/**
 * Envelope for a fuel cancel reply: a status code and message, with the cancelled transaction's
 * details held in responseData.
 */
public class FuelCancelResponse {

	private String statusCode;
	private String message;
	/**
	 * Stays null until setResponseData is called, so callers must check before reading it.
	 */
	private FuelCancelTransaction responseData;
	
	/**
	 * @return the statusCode
	 */
	public String getStatusCode() {
		return statusCode;
	}
	
	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}
	
	/**
	 * @return the responseData
	 */
	public FuelCancelTransaction getResponseData() {
		return responseData;
	}
	
	/**
	 * @param statusCode the statusCode to set
	 */
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * @param responseData the responseData to set
	 */
	public void setResponseData(FuelCancelTransaction responseData) {
		this.responseData= responseData;
	}

}
