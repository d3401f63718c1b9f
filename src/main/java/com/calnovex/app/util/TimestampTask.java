package com.calnovex.app.util;

import com.calnovex.ca.util.PmReceipTimesThread;

/**
 * 查询某银行的还款到账时间，与 ca.util.PmReceipTimesThread 同为一物。
 */
public class TimestampTask extends PmReceipTimesThread {
	public TimestampTask(String logo) {
		super(logo);
	}
}
