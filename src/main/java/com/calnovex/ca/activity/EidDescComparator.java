package com.calnovex.ca.activity;

import com.calnovex.ca.History;

import java.util.Comparator;

/**
 * 还款记录按 eid 从大到小排 (最新的在前)，PmCommon 据此找每对卡最近的一条记录。
 */
class EidDescComparator implements Comparator<History> {
	@Override
	public int compare(History h0, History h1) {
		long eid0 = Long.parseLong(h0.get_eid());
		long eid1 = Long.parseLong(h1.get_eid());
		return eid0 > eid1 ? -1 : (eid0 < eid1 ? 1 : 0);
	}
}
