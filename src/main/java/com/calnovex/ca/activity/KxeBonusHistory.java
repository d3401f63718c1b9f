package com.calnovex.ca.activity;

/**
 * 服务器 (pms_fetch_bonus_history) 给的一条邀请奖励记录，即 InviteCodeRecord：金额、好友手机
 * 尾号、姓名和获得时间。
 */
public class KxeBonusHistory extends InviteCodeRecord {
}
