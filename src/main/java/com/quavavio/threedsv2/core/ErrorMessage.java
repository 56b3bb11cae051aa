package com.quavavio.threedsv2.core;

/**
 * Error message object returned to the 3DS Requestor App.
 */
public class ErrorMessage {

	private String transactionID;
	private String errorCode;
	private String errorDescription;
	private String errorDetail;
	private String errorComponent;
	private String errorMessageType;
	private String messageVersionNumber;

	//--------------------------------------------------------------------------
	/**
	 * Creates an instance of this object.
	 *
	 * @param transactionID
	 *            transaction id.
	 * @param errorCode
	 *            error code.
	 * @param errorDescription
	 *            error description.
	 * @param errorDetail
	 *            error detail.
	 */
	public ErrorMessage(String transactionID, String errorCode, String errorDescription, String errorDetail) {
		// The component, message type and version stay null with this constructor.
		this.transactionID = transactionID;
		this.errorCode = errorCode;
		this.errorDescription = errorDescription;
		this.errorDetail = errorDetail;
	}

	//--------------------------------------------------------------------------
	/**
	 * Creates an instance of this object.
	 *
	 * @param transactionID
	 *            transaction id.
	 * @param errorCode
	 *            error code.
	 * @param errorDescription
	 *            error description.
	 * @param errorDetail
	 *            error detail.
	 * @param errorComponent
	 *            error component.
	 * @param errorMessageType
	 *            error message type.
	 * @param messageVersionNumber
	 *            message version number
	 */
	public ErrorMessage(String transactionID, String errorCode, String errorDescription, String errorDetail, String errorComponent, String errorMessageType, String messageVersionNumber) {
		this.transactionID = transactionID;
		this.errorCode = errorCode;
		this.errorDescription = errorDescription;
		this.errorDetail = errorDetail;
		this.errorComponent = errorComponent;
		this.errorMessageType = errorMessageType;
		this.messageVersionNumber = messageVersionNumber;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the error code.
	 *
	 * @return the error code.
	 */
	public String getErrorCode() {
		return errorCode;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the error component.
	 *
	 * @return the error component.
	 */
	public String getErrorComponent() {
		return errorComponent;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the error description.
	 *
	 * @return the error description.
	 */
	public String getErrorDescription() {
		return errorDescription;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the error detail.
	 *
	 * @return the error detail.
	 */
	public String getErrorDetail() {
		return errorDetail;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the error message type.
	 *
	 * @return the error message type.
	 */
	public String getErrorMessageType() {
		return errorMessageType;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the message version number.
	 *
	 * @return the message version number.
	 */
	public String getMessageVersionNumber() {
		return messageVersionNumber;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns the transaction ID.
	 *
	 * @return the transaction ID.
	 */
	public String getTransactionID() {
		return transactionID;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns string describing this object.
	 *
	 * @return string describing this object.
	 */
	@Override
	public String toString() {
		// Null fields are printed as "null".
		StringBuilder sb = new StringBuilder();
		sb.append("[ErrorMessage: transactionID = ").append(transactionID);
		sb.append("; errorCode = ").append(errorCode);
		sb.append("; errorDescription = ").append(errorDescription);
		sb.append("; errorDetail = ").append(errorDetail);
		sb.append("; errorComponent = ").append(errorComponent);
		sb.append("; errorMessageType = ").append(errorMessageType);
		sb.append("; messageVersionNumber = ").append(messageVersionNumber).append(" ]");
		return sb.toString();
	}
}
