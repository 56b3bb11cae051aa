package com.quavavio.threedsv2.core;

/**
 * Completion event data object returned by the SDK at the end of challenge processing.
 */
public class CompletionEvent {

	/**
	 * 3DS SDK transaction ID.
	 */
	private String sdkTransactionID;

	/**
	 * Completed status value of the EMV 3DS Transaction.
	 */
	private String transactionStatus;

	//--------------------------------------------------------------------------
	/**
	 * Creates an instance of this object.
	 *
	 * @param sdkTransactionID
	 *            3DS SDK transaction ID.
	 * @param transactionStatus
	 *            completed status value of the EMV 3DS Transaction.
	 */
	public CompletionEvent(String sdkTransactionID, String transactionStatus) {
		this.sdkTransactionID = sdkTransactionID;
		this.transactionStatus = transactionStatus;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns 3DS SDK transaction ID.
	 *
	 * @return 3DS SDK transaction ID.
	 */
	public String getSDKTransactionID() {
		return sdkTransactionID;
	}

	//--------------------------------------------------------------------------
	/**
	 *  Returns Completed status value of the EMV 3DS Transaction.
	 *
	 * @return Completed status value of the EMV 3DS Transaction.
	 */
	public String getTransactionStatus() {
		return transactionStatus;
	}

	//--------------------------------------------------------------------------
	/**
	 * Returns string describing this object.
	 *
	 * @return String describing this object.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[CompletionEvent: sdkTransactionID = ").append(sdkTransactionID);
		sb.append("; transactionStatus = ").append(transactionStatus).append(" ]");
		return sb.toString();
	}
}
