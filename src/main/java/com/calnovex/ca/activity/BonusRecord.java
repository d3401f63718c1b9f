package com.calnovex.ca.activity;

/**
 * PaymentService.fetchBonusHistory 读出的邀请奖励记录；time 即 timeUpdate。
 */
public class BonusRecord extends InviteCodeRecord {

	public void setTime(String time) {
		setTimeUpdate(time);
	}
}
