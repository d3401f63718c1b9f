package com.calnovex.app.util;

import com.calnovex.ca.util.KlConstantUtil;

/**
 * 借款金额与天数的上下限 (maxAmount、minAmount、maxDays、minDays)，与 ca.util.KlConstantUtil
 * 同为一物: 服务器同步写入的就是这些字段。
 */
public class LoanLimits extends KlConstantUtil {
}
