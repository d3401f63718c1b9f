package com.calnovex.app.util;

/**
 * 一张已验证的借记卡（BaseActivity.DEBIT_SDJ_CARD 的元素），即 ListItem：category 为卡号，
 * address 为银行名称，remark 为开户地，status 为卡的编号。
 */
public class CardInfo extends ListItem {
}
