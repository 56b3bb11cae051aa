package com.obrelia.mplframework.model.fuel;

/**
 * Response model wrapping the data of a fuel transaction.
 */
public class FuelTransactionResponse {

	/**
	 * Same envelope shape as FuelCancelResponse, but the payload here is a TransactionResponse
	 * instead of a FuelCancelTransaction.
	 */
	private String statusCode;
	private String message;
	/**
	 * Null until set, and the getter hands back the stored reference without copying it.
	 */
	private TransactionResponse responseData;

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
	public TransactionResponse getResponseData() {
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
	public void setResponseData(TransactionResponse responseData) {
		this.responseData = responseData;
	}

}
