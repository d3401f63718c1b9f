/*
 * Holds shared constants and a few static helpers: card-type and verification-status codes, layout
 * sizes, amount and day limits, bank-name lookup, duplicate-card removal and text checks. The
 * helpers keep no state between calls and do not depend on each other. cardNo2BankName passes the
 * lookup to PmCommon.getCardInfo and only cuts down its reply. The screen, scale and limit fields
 * are not final, so any assignment to them is seen by every later reader.
 */
package com.calnovex.ca.util;

import com.calnovex.ca.activity.PmCommon;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KlConstantUtil {
	// 判断不同类型的卡执行不同的操作
	public static final String KXE_CARD = "1";
	public static final String SDJ_CARD = "2";
	
	// 手机验证
	public static final String STATUS_PASS = "1";
	public static final String STATUS_VERIFY = "2";

	// 屏幕宽高比例
	public static final float screen_WIDTH = 480f;
	public static final float screen_HEIGHT = 800f;
	/**
	 * These have no initializer, so they read 0f until something assigns them. Dividing a float by
	 * them before then gives Infinity or NaN, not an exception.
	 */
	public static float SCREEN_WIDTH;
	public static float SCREEN_HEIGHT;
	public static float SCREEN_WIDTH_scale;
	public static float SCREEN_HEIGHT_scale;

	public static final float invite_button_height = 80f;
	public static final float invite_layout_space = 20f;
	/**
	 * These are mutable, not constants. As written, amounts run from 1 to 5000 and days from 1 to
	 * 50.
	 */
	public static int maxAmount = 5000;
	public static int minAmount = 1;
	public static int maxDays = 50;
	public static int minDays = 1;

	// ///////////iconfont字体大小/////////////////////////
	public static final float iconfontsize_22 = 22.5f;
	public static final float iconfontsize_24 = 24f;
	public static final float iconfontsize_33 = 33.0f;
	public static final float iconfontsize_37 = 37.5f;
	public static final float iconfontsize_40 = 40.5f;
	public static final float iconfontsize_42 = 42.0f;
	public static final float iconfontsize_45 = 45f;

	// //////////////textsize//////////////////////////////
	public static final float textsize_15 = 15f;
	public static final float textsize_18 = 18f;
	public static final float textsize_21 = 21f;
	public static final float textsize_22 = 22.5f;
	public static final float textsize_25 = 25f;
	public static final float textsize_27 = 27f;
	public static final float textsize_35 = 35f;
	public static final float textsize_36 = 36f;
	public static final float textsize_30 = 30f;
	public static final float textsize_45 = 45f;

	// 首次登陆第一个布局
	public static final float first_login_line = 2;
	public static final float firstLoginLay2Height = 314f;
	public static final float firstLoginIcon_layHeight = 85f;

	// 登陆界面的按钮大小
	public static final float button_layout_width = 435f;

	public static final float button_height = 57f;

	public static final float button_linear_height = 85f;

	public static final float checkbox_height = 40f;

	public static final float button_width = 102f;

	// 编辑框
	public static final float layout_width435 = 435f;

	public static final float edit_login_height = 63f;
	public static final float linear_padding = 35f;

	public static final float edit_login_width = 192f;

	// 验证页linear1
	public static final float verify_button_H = 70f;

	public static final float verifyPass_linear1_H = 259f;
	public static final float verifyPass_linear2_H = 163f;
	public static final float verifyPass_tv_H = 56f;
	public static final float verifyPass_tveye_H = 40f;
	public static final float verifyPass_tveye_W = 55f;
	public static final float verifyPass_iv_WH = 45f;

	// 该手机验证界面第一类
	public static final float verify1_linear1_height = 277f;
	public static final float verify1_edit_W = 435f;
	public static final float verify1_edit_H = 64f;
	public static final float verify1_edit_paddding = 15f;
	public static final float verify1_text1_MT = 10.5f;

	// 该手机验证界面第二类
	public static final float verify2_linear1_H = 304f;
	public static final float verify2_linear1_pT = 15f;
	public static final float verify2_linear2_H = 127f;
	public static final float verify2_tv1_H = 106f;
	public static final float verify2_tv_pT = 12f;
	public static final float verify2_linear2_pL = 19f;
	public static final float verify2_linear2_pT = 7.5f;
	public static final float verify2_linear2_1H = 36f;
	public static final float verify2_linear3 = 124f;

	// loginAgain
	public static final float loginAgain_linear1_H = 99f;
	public static final float loginAgain_icon_WH = 67.5f;

	// 储蓄卡认证
	public static final float credit_frame_width = 435f;
	public static final float credit_frame_height = 64f;
	public static final float credit_frame_marginT = 10f;
	public static final float credit_tvframe_padding = 18f;
	public static final float credit_icon_width = 38f;
	public static final float credit_icon_height = 37f;

	// 手机认证摘要信息

	public static final float lineview_height = 1f;
	public static final float lineview_width = 435f;

	// 手机验证用户开通成功

	public static final float sendinvite_linear1_H = 130f;
	public static final float sendinvite_linear2_H = 105f;
	public static final float sendinvite_imag_H = 250f;

	public static final float diasendInvite_linear1_W = 520f;
	public static final float diasendInvite_linear1_H = 335f;

	public static final float layout_space = 16f;

	// ///////////////////sendInvite//////////////////////////

	public static final float invite_screen_WIDTH = 640;

	public static final float invite_screen_HEIGHT = 1136;

	public static float invite_SCREEN_WIDTH_scale;
	public static float invite_SCREEN_HEIGHT_scale;

	public static final float debit_verify_addBtn = 70f;

	public static final float debit_verify_linear2_H = 70f;

	public static final float debit_verify_linear3_H = 220f;

	public static final float debit_verify_linear3_MT = 15f;

	public static final float debit_verify_linear4_MT = 40f;

	public static final float debit_verify_tv_MT = 35f;

	public static final float paddingTop=7.5f;
	
	public static final float success_linear1_H = 335f;

	public static final float success_linear2_W = 435f;

	public static final float success_linear2_H = 199f;

	public static final float success_btn_H = 64f;

	/**
	 * Copies paddingTop (7.5f), which must stay declared above this line; carrer_edit_mT2 relies
	 * on the same order.
	 */
	public static final float success_btn_MT = paddingTop;

	public static final float success_tv_width = 277f;

	public static final float carrer_edit_mT1 = 15f;

	public static final float carrer_edit_mT2 = paddingTop;

	public static final float carrer_btn_H = 40f;

	public static final float carrer_btn_W = 152f;
	
	public static final float career_linear1_H = 645f;
	
	
	public static final float bill_pass_relative_H = 36f;
	
	public static final float bill_pass_linear1_H = 304f;
	public static final float credit_bill_tv1_H = 106f;
	
	public static final float credit_bill_tv1_MT = 12f;
	
	public static final float credit_bill_linear2_H = 79f;
	
	
	
	public static final float credit_bill_linear1_MT = 15f;
	
	public static final float credit_bill_linear1_MB = 7.5f;
	
	public static final float verify3_linear1_H=298f;
	
	public static final float verify3_linear2_H=199f;
	
	public static final float verifing_linear1_H=260f;
	
	public static final float credit_verify_linear1_H=459f;

	public static final float credit_verify_paddingT=13.5f;

	public static final float credit_verify_paddingL=22.5f;
	public static final float bill_pass_linear2_H = 271f;

	//标准好友配资
	public static final float bill_pass_linear2_PL = 18f;
	public static final float bill_pass_linear2_PT = 7.5f;
	
	//标准好友列表item图床
	public static final float friend_list_iv_WH = 100f;
	
	//标准好友列表item
	public static final float friend_list_item_H = 150f;
	
	//标准好友列表item文字
	public static final float friend_list_tv_H = 110f;

	public static final float titleHeight=70.5f;
	
	public static final float titleIconWidth=70.5f;
	
	//还款计划相关常量
	public static final float record_listItem_lear_H=38f;
	
	public static final float record_listItem_lear2_H=115f;
	
	public static final float record_listItem_rela1_MT=13.5f;
	
	public static final float record_listDivider_H=5f;
	
	public static final float textsize_24=24f;
	
	public static final float principle_list_item_height = 85;

	public static final float loginAgain_icon_ML = 22.5f;

	public static final float linear2_height = 72;
	
	public static final float linear4_height = 126;
	
	public static final float linear4_text1_height = 45;
	
	public static final float linear4_text2_height = 60;

	public static final float text1_padding = 15f;

	public static final float text2_padding = 22.5f;

	public static final float text_marginT = 1f;

	public static final float share_iv_WH = 75f;

	public static final float weibo_linear2_H = 267f;

	public static final float weibo_linear3_H = 235f;

	// 对话框
	public static final float dialog_padding = 20f;

	public static final float dialog_etW = 350f;

	public static final float dialog_linear2_W = 415f;

	public static final float dialog_linear2_H = 80f;

	public static final float dialog2_linear1_W = 540f;

	public static final float dialog2_linear1_H = 500f;

	public static final float dialog2_text_H = 65f;
	
	/**
	 * 返回银行名称
	 * 
	 * @param cardNo
	 *            银行卡号
	 * 
	 * @return 银行名称
	 */
	public static String cardNo2BankName(String cardNo) {
		// A null reply, an empty reply or "ERR" in any letter case gives an empty string, never
		// null.
		String bankNameStr = PmCommon.getCardInfo(cardNo);
		String bankName = "";
		if (       (bankNameStr != null) 
				&& (bankNameStr.length() > 0) 
				&& (!bankNameStr.equalsIgnoreCase("ERR"))
		) {
			// Keeps the text before the first '-', so "ABC-debit" gives "ABC". A reply with no '-'
			// makes indexOf return -1 and substring throw, so any other reply must contain one.
			bankName= bankNameStr.substring(0, bankNameStr.indexOf("-"));
		}
		return bankName;
	}
	// //////////////正则表达式/////////////////////////////////////////////
	/**
	 * 
	 * @param lists
	 * @return 过滤重复银行卡数据
	 */

	public static List<KlSdjKxeDebitInfo> removeDuplicate(
			List<KlSdjKxeDebitInfo> lists) {// 去除重复卡号信息
		// Edits the passed list in place and returns that same list, keeping the first entry for
		// each card number. The list must allow remove, and each card number must be non-null
		// because equals is called on it.
		for (int i = 0; i < lists.size() - 1; i++) {
			// j walks down from the end, so removing index j never shifts an entry that is still
			// to be checked. With numbers [A,B,A,C,B], i=0 removes index 2 to give [A,B,C,B], then
			// i=1 removes index 3 to give [A,B,C].
			for (int j = lists.size() - 1; j > i; j--) {
				if (lists.get(j).getCardNum().equals(lists.get(i).getCardNum())) {
					lists.remove(j);
				}
			}
		}
		return lists;
	}

	// //////////////////////////////////////

	/**
	 * 判断是否是email
	 * 
	 * @param inputText
	 * @return
	 */
	public static boolean isEmail(String inputText) {
		// Matches the whole string and allows whitespace at both ends. The parts are: word
		// characters, then optional groups of an optional dot plus word or hyphen characters, then
		// '@', then alphanumeric labels joined by '-' or '.', then a final dot followed only by
		// letters. For example " a.b-c@x-y.com " matches.
		String Regex = "^\\s*\\w+(?:\\.{0,1}[\\w-]+)*@[a-zA-Z0-9]+(?:[-.][a-zA-Z0-9]+)*\\.[a-zA-Z]+\\s*$";
		Pattern p = Pattern.compile(Regex);
		Matcher m = p.matcher(inputText);

		boolean isMatched = m.matches();

		return isMatched;

	}

	/**
	 * 判断是否是网址
	 * 
	 * @param inputText
	 * @return
	 */
	public static boolean isNetAddr(String inputText) {
		// Needs at least one label ending in a dot, then a last label. An optional path may
		// follow; it starts with '/'. ':' is in no character class, so "a.b/c?d=1" matches but any
		// text that starts "http:" fails.
		String Regex = "([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?";
		Pattern p = Pattern.compile(Regex);
		Matcher m = p.matcher(inputText);

		// matches() needs the whole input to fit the pattern, unlike find().
		boolean isMatched = m.matches();

		return isMatched;

	}

	/**
	 * 判断是否有汉字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isHanzi(String str) {
		int count = 0;
		// Counts only characters from U+4E00 to U+9FA5; other scripts and punctuation are never
		// counted.
		String regEx = "[\\u4e00-\\u9fa5]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// The pattern has no groups, so groupCount() is 0 and each match adds exactly one. An
		// empty string gives false.
		while (m.find()) {
			for (int i = 0; i <= m.groupCount(); i++) {
				count++;
			}
		}
		return count > 0;
	}

	/**
	 * 统计汉字个数
	 * 
	 * @param str
	 * @return
	 */
	public static int hanZiCount(String str) {
		int count = 0;
		String regEx = "[\\u4e00-\\u9fa5]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		// Counts the same way as isHanzi, one per matching character. A string with two such
		// characters and three ASCII letters gives 2.
		while (m.find()) {
			for (int i = 0; i <= m.groupCount(); i++) {
				count++;
			}
		}
		return count;
	}
}
