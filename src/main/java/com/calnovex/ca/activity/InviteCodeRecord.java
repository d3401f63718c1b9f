package com.calnovex.ca.activity;

/**
 * 一条邀请奖励记录：金额、好友手机尾号、姓名和获得时间；好友列表 (FriendsListAdapter) 与
 * 已获现金 (InviteCodeHandler) 用另一套名字读它：displayName 为获得时间，cardTail 为手机尾号，
 * reward 为金额。KxeBonusHistory 与 BonusRecord 都是它。
 */
public class InviteCodeRecord {

	private double amount;
	private String mobile;
	private String name;
	private String timeUpdate;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTimeUpdate() {
		return timeUpdate;
	}

	public void setTimeUpdate(String timeUpdate) {
		this.timeUpdate = timeUpdate;
	}

	public String getDisplayName() {
		return getTimeUpdate();
	}

	public String getCardTail() {
		return getMobile();
	}

	public double getReward() {
		return getAmount();
	}
}
