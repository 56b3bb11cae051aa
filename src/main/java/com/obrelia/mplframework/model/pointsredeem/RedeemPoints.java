/*
 * Holds a reward amount and a reward points value, both as Strings, so callers parse any numbers
 * themselves; both are null until set.
 */
package com.obrelia.mplframework.model.pointsredeem;

public class RedeemPoints{
	private String rewardamount;
	private String rewardpoints;

	public String getRewardamount() {
		return rewardamount;
	}

	public String getRewardpoints() {
		return rewardpoints;
	}

	public void setRewardamount(String rewardamount) {
		this.rewardamount = rewardamount;
	}

	public void setRewardpoints(String rewardpoints) {
		this.rewardpoints = rewardpoints;
	}
}
