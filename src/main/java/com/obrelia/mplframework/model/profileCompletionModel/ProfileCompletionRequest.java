/*
 * Carries a category name, profile key and status as Strings for a profile completion request. Its
 * only constructor takes all three in that order, so Java supplies no no-argument constructor;
 * setters can change each value afterwards.
 */
package com.obrelia.mplframework.model.profileCompletionModel;

public class ProfileCompletionRequest {

	private String categoryName;

	private String profileKey;

	private String status;

	public ProfileCompletionRequest(String categoryName, String profileKey, String status) {
		this.categoryName = categoryName;
		this.profileKey = profileKey;
		this.status = status;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getProfileKey() {
		return profileKey;
	}

	public String getStatus() {
		return status;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setProfileKey(String profileKey) {
		this.profileKey = profileKey;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
