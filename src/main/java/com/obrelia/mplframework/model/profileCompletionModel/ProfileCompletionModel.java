/*
 * Describes one profile completion entry with field, name, message and category strings,
 * percentage and sequence ints, and two flags marking a header entry and a completed task. Values
 * arrive through the single constructor and may later be replaced by setters.
 */
package com.obrelia.mplframework.model.profileCompletionModel;

public class ProfileCompletionModel {

	private String field;
	private String name;
	private int percentage;
	private String message;
	private int sequence;
	private boolean isHeader;
	private String categoryName;
	private boolean isTaskCompleted;

	/**
	 * The constructor takes categoryName before isHeader and isTaskCompleted, unlike the field
	 * order. Since it is the only constructor, Java adds no no-argument one, so every caller must
	 * pass all eight arguments.
	 */
	public ProfileCompletionModel(String field, String name, int percentage, String message, int sequence, String categoryName, boolean isHeader, boolean isTaskCompleted) {

		this.field = field;
		this.name = name;
		this.percentage = percentage;
		this.message = message;
		this.sequence = sequence;
		this.categoryName = categoryName;
		this.isHeader = isHeader;
		this.isTaskCompleted = isTaskCompleted;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getField() {
		return field;
	}

	public String getMessage() {
		return message;
	}

	public String getName() {
		return name;
	}

	public int getPercentage() {
		return percentage;
	}

	public int getSequence() {
		return sequence;
	}

	public boolean isHeader() {
		return isHeader;
	}

	public boolean isTaskCompleted() {
		return isTaskCompleted;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setField(String field) {
		this.field = field;
	}

	/**
	 * The setters for the two flags write isHeader and isTaskCompleted directly.
	 */
	public void setHeader(boolean header) {
		isHeader = header;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public void setTaskCompleted(boolean taskCompleted) {
		isTaskCompleted = taskCompleted;
	}
}
