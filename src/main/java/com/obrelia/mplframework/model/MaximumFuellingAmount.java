/*
 * Pairs a fuelling amount kept as text with a checked flag, so a list of these can record which
 * entries are checked.
 */
package com.obrelia.mplframework.model;

public class MaximumFuellingAmount {

	private String amount;
	/**
	 * Set to false explicitly, which is also the default Java gives it.
	 */
	private boolean isChecked = false;
	public String getAmount() {
		return amount;
	}
	public boolean isChecked() {
		return isChecked;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

}
