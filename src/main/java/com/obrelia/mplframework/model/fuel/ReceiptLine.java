/*
 * Carries one receipt line as four strings: order, alignment, character style and value. Each has
 * a plain getter and setter with no validation, so any of them can be null.
 */
package com.obrelia.mplframework.model.fuel;

public class ReceiptLine {

	private String order;
	private String alignment;
	private String charStyle1;
	private String value;

	public String getAlignment() {
		return alignment;
	}
	public String getCharStyle1() {
		return charStyle1;
	}
	public String getOrder() {
		return order;
	}
	public String getValue() {
		return value;
	}
	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}
	public void setCharStyle1(String charStyle1) {
		this.charStyle1 = charStyle1;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
