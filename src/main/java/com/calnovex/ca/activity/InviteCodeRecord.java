package com.calnovex.ca.activity;

/**
 * 邀请奖励记录（KxeBonusHistory）在好友列表里用的名字：displayName 为获得时间，cardTail 为
 * 手机尾号，reward 为金额。
 */
public class InviteCodeRecord extends KxeBonusHistory {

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
