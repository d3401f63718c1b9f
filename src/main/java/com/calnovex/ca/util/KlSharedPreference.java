/*
 * Keeps one app-wide SharedPreferences file behind static getters and setters for profile fields,
 * verification-step states, address, company contacts, Weibo figures, a loan draft, payment ids,
 * form text and login flags. init must run once before any accessor, because every accessor goes
 * through getInstance, which throws until the singleton exists. All setters share one Editor and
 * commit right after each put, so a value is on disk when its setter returns. Getters fall back to
 * "" for strings, -1 for ints, longs and floats, and false for booleans.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Each key is written with exactly one type. Reading it through a getter of another type makes
 * SharedPreferences throw ClassCastException, so any new accessor for an existing key must reuse
 * that key's type.
 */
public class KlSharedPreference {
	

	/**
	 * Null until init runs; once set it is kept for the rest of the process, and every static
	 * accessor reaches the file through it.
	 */
	private static KlSharedPreference helper;
	private SharedPreferences settings = null;
	/**
	 * Holds the context passed to the first init for as long as the singleton lives; only the
	 * constructor reads it.
	 */
	private Context ctx;
	/**
	 * Obtained once and reused by every setter; each commit writes all puts pending on this
	 * editor, not only the one just made.
	 */
	private SharedPreferences.Editor editor;
	
	/**
	 * Mode 0 is the value of Context.MODE_PRIVATE, so the file named titleName is private to this
	 * app.
	 */
	private KlSharedPreference(Context context,String titleName){
		 this.ctx=context;
		 settings=ctx.getSharedPreferences(titleName,0);
		 editor=settings.edit();
	}
	

	/**
	 * Only the first call builds the instance. Later calls return without effect even with another
	 * titleName, so the first name passed names the file for the whole process.
	 */
	public static void init(Context context,String titleName){
		if(helper==null){
			helper=new KlSharedPreference(context, titleName);
		}
	}
	
	/**
	 * Throws instead of returning null, so a missing init shows up at the first read or write with
	 * a hint in the message.
	 */
	public static KlSharedPreference getInstance(){
		if(helper==null){
			throw new NullPointerException("NOT INIT sphelper,please call init in app first");
		}else{
			return helper;
		}
	}
	
	//get & save user's name
	public static String getName(){
		// Returns "" when nothing was stored, so callers test for emptiness rather than null.
		return getInstance().settings.getString("name", "");
	}
	public static void setName(String username){
		// On Android, putString with null acts like remove, after which getName falls back to "".
		getInstance().editor.putString("name",username);
		// commit writes synchronously on the calling thread and returns a success flag that is
		// dropped here; every setter in this file repeats this put-then-commit pair.
		getInstance().editor.commit();
	}
	//get & save user's IDCard
	public static String getIDCard(){
		return getInstance().settings.getString("idcard", "");
	}
	public static void setIDCard(String password){
		getInstance().editor.putString("idcard",password);
		getInstance().editor.commit();
	}
	//get & save user's Mobile
	public static String getMobile(){
		return getInstance().settings.getString("mobile", "");
	}
	public static void setMobile(String mobile){
		getInstance().editor.putString("mobile",mobile);
		getInstance().editor.commit();
	}
	public static void setFrame1Visible(int num){
		getInstance().editor.putInt("frame1", num);
		getInstance().editor.commit();
	}
	public static int getFrame1Visible(){
		// -1 means no state was saved; a stored -1 reads the same, so callers cannot tell the two
		// apart.
		return getInstance().settings.getInt("frame1", -1);
	}
	public static void setFrame2Visible(int num){
		getInstance().editor.putInt("frame2", num);
		getInstance().editor.commit();
	}
	public static int getFrame2Visible(){
		return getInstance().settings.getInt("frame2", -1);
	}
	// 认证第三步 (frame3) 各项的状态，与其他 frame 一样未设时为 -1
	public static void setFrame3Visible(int num){
		getInstance().editor.putInt("frame3", num);
		getInstance().editor.commit();
	}
	public static void setFrame3_1Visible(int num){
		getInstance().editor.putInt("frame3_1", num);
		getInstance().editor.commit();
	}
	public static int getFrame3_1Visible(){
		return getInstance().settings.getInt("frame3_1", -1);
	}
	public static int getFrame3_2Visible(){
		return getInstance().settings.getInt("frame3_2", -1);
	}
	public static void setFrame3_3Visible(int num){
		getInstance().editor.putInt("frame3_3", num);
		getInstance().editor.commit();
	}
	public static int getFrame3_3Visible(){
		return getInstance().settings.getInt("frame3_3", -1);
	}
	public static int getFrame3_4Visible(){
		return getInstance().settings.getInt("frame3_4", -1);
	}
	public static void setFrame3_5Visible(int num){
		getInstance().editor.putInt("frame3_5", num);
		getInstance().editor.commit();
	}
	public static void setFrame3_6Visible(int num){
		getInstance().editor.putInt("frame3_6", num);
		getInstance().editor.commit();
	}
	public static int getFrame3_6Visible(){
		return getInstance().settings.getInt("frame3_6", -1);
	}
	
	// 居住地址: 省市区的名称与在列表中的位置，街道
	public static void set_Province(String province){
		// Each name has a matching list-position key set below; writing one without the other
		// leaves them out of step.
		getInstance().editor.putString("Province", province);
		getInstance().editor.commit();
	}
	public static void set_City(String city){
		getInstance().editor.putString("City", city);
		getInstance().editor.commit();
	}
	public static void set_County(String county){
		getInstance().editor.putString("County", county);
		getInstance().editor.commit();
	}
	public static void set_ProvinceID(int id){
		getInstance().editor.putInt("ProvinceID", id);
		getInstance().editor.commit();
	}
	public static void set_CityID(int id){
		getInstance().editor.putInt("CityID", id);
		getInstance().editor.commit();
	}
	public static void set_CountyID(int id){
		getInstance().editor.putInt("CountyID", id);
		getInstance().editor.commit();
	}
	public static void set_Street(String street){
		getInstance().editor.putString("Street", street);
		getInstance().editor.commit();
	}
	public static String get_Street(){
		// Empty string when no street was saved or after a clear.
		return getInstance().settings.getString("Street", "");
	}
	
	/**
	 * 清除本文件中的全部值 (清除应用数据时)。
	 */
	public static void clearKlSharedPreference(){
		// clear removes every key in this file, login flags and drafts included, and Editor
		// applies a clear before any puts pending in the same commit. Afterwards each getter
		// returns its default.
		getInstance().editor.clear();
		getInstance().editor.commit();
	}
	public static void setFrame4Visible(int num){
		getInstance().editor.putInt("frame4", num);
		getInstance().editor.commit();
	}
	public static int getFrame4Visible(){
		// Frames 4 to 6 follow the same rule: -1 until a state is stored.
		return getInstance().settings.getInt("frame4", -1);
	}
	public static void setFrame5Visible(int num){
		getInstance().editor.putInt("frame5", num);
		getInstance().editor.commit();
	}
	public static int getFrame5Visible(){
		return getInstance().settings.getInt("frame5", -1);
	}
	public static void setFrame6Visible(int num){
		getInstance().editor.putInt("frame6", num);
		getInstance().editor.commit();
	}
	public static int getFrame6Visible(){
		return getInstance().settings.getInt("frame6", -1);
	}
	public static void setComName(String name){
		getInstance().editor.putString("comName", name);
		getInstance().editor.commit();
	}
	public static String getComName(){
		// Company contact fields are plain strings; "" stands for not set.
		return getInstance().settings.getString("comName", "");
	}
	
	public static void setComPhone(String phone){
		getInstance().editor.putString("comPhone", phone);
		getInstance().editor.commit();
	}
	public static String getComPhone(){
		return getInstance().settings.getString("comPhone", "");
	}
	
	
	public static void setComEmail(String email){
		getInstance().editor.putString("comEmail", email);
		getInstance().editor.commit();
	}
	public static String getComEmail(){
		return getInstance().settings.getString("comEmail", "");
	}
	
	public static void setComFax(String fax){
		getInstance().editor.putString("comFax", fax);
		getInstance().editor.commit();
	}
	public static String getComFax(){
		return getInstance().settings.getString("comFax", "");
	}
	
	//get & save user's Weibo Name
	public static void setWb(String wb){
		getInstance().editor.putString("WB", wb);
		getInstance().editor.commit();
	}
	public static String getWb(){
		return getInstance().settings.getString("WB", "");
	}
	//get & save user's Weibo Nickname
	public static void setWb_nick(String wbNick){
		getInstance().editor.putString("WB_NICK", wbNick);
		getInstance().editor.commit();
	}
	public static String getWb_nick(){
		return getInstance().settings.getString("WB_NICK", "");
	}
	//get & save user's Weibo Photo
	public static void setWb_Photo(String wbPhoto){
		getInstance().editor.putString("WB_PHOTO", wbPhoto);
		getInstance().editor.commit();
	}
	public static String getWb_Photo(){
		return getInstance().settings.getString("WB_PHOTO", "");
	}
	//get & save user's Weibo RegTime
	public static void setWb_RegTime(String wbRegTime){
		// LnCommunicationThread copies registration time and days, fan and status counts,
		// location, description, id, mutual followers, rank and verified followers from
		// BaseActivity.lnWeiboEntry into these keys after a profile fetch.
		getInstance().editor.putString("WB_REGTIME", wbRegTime);
		getInstance().editor.commit();
	}
	public static String getWb_RegTime(){
		return getInstance().settings.getString("WB_REGTIME", "");
	}
	//get & save user's Weibo RegDays
	public static void setWb_RegDays(String wbRegDays){
		getInstance().editor.putString("WB_REGDAYS", wbRegDays);
		getInstance().editor.commit();
	}
	public static String getWb_RegDays(){
		// Holds whole days since the account was created, or the raw created_at text when
		// LnCommunicationThread could not parse that date.
		return getInstance().settings.getString("WB_REGDAYS", "");
	}
	//get & save user's Weibo Funs
	public static void setWb_FunsNum(String wbFunsNum){
		getInstance().editor.putString("WB_FUNSNUM", wbFunsNum);
		getInstance().editor.commit();
	}
	public static String getWb_FunsNum(){
		// Counts are kept as the strings the API returned, so callers parse them before doing
		// arithmetic.
		return getInstance().settings.getString("WB_FUNSNUM", "");
	}
	//get & save user's Weibo Num
	public static void setWb_Num(String wbNum){
		getInstance().editor.putString("WB_NUM", wbNum);
		getInstance().editor.commit();
	}
	public static String getWb_Num(){
		return getInstance().settings.getString("WB_NUM", "");
	}
	//get & save user's Weibo ID
	public static void setWb_NameID(String wbNameID){
		getInstance().editor.putString("WB_NameID", wbNameID);
		getInstance().editor.commit();
	}
	public static String getWb_NameID(){
		return getInstance().settings.getString("WB_NameID", "");
	}
	//get & save user's Weibo MutFunsN
	public static void setWb_MutFunsN(String MutFunsN){
		getInstance().editor.putString("WB_MutFunsN", MutFunsN);
		getInstance().editor.commit();
	}
	public static String getWb_MutFunsN(){
		return getInstance().settings.getString("WB_MutFunsN", "");
	}
	
	public static void setWb_Loc(String wbLoc){
		getInstance().editor.putString("WB_LOC", wbLoc);
		getInstance().editor.commit();
	}
	public static String getWb_Loc(){
		return getInstance().settings.getString("WB_LOC", "");
	}
	public static void setWb_Rank(String wbRank){
		getInstance().editor.putString("WB_RANK", wbRank);
		getInstance().editor.commit();
	}
	public static String getWb_Rank(){
		// Written only after a successful rank reply; on failure the entry gets "0" but this key
		// keeps its earlier value.
		return getInstance().settings.getString("WB_RANK", "");
	}
	public static void setWb_VFuns(String wbVFuns){
		getInstance().editor.putString("WB_VFUNS", wbVFuns);
		getInstance().editor.commit();
	}
	public static String getWb_VFuns(){
		// Sum of verified followers over every follower page fetched in one run.
		return getInstance().settings.getString("WB_VFUNS", "");
	}
	public static void setWb_Desc(String wbDesc){
		getInstance().editor.putString("WB_Desc", wbDesc);
		getInstance().editor.commit();
	}
	public static String getWb_Desc(){
		return getInstance().settings.getString("WB_Desc", "");
	}
	
	//the following is related to the Draft STATUS
	public static void setDraft_EveFp(String fp){
		// The Draft_* keys hold an unfinished loan request between sessions; numeric ones read -1
		// until saved.
		getInstance().editor.putString("Draft_FP", fp);
		getInstance().editor.commit();
	}
	public static String getDraft_EveFp(){
		return getInstance().settings.getString("Draft_FP", "");
	}	
	public static void setDraft_CardID(long cardID){
		getInstance().editor.putLong("Draft_CardID", cardID);
		getInstance().editor.commit();
	}
	public static long getDraft_CardID(){
		// Card id is a long; -1 means no draft card id was saved.
		return getInstance().settings.getLong("Draft_CardID", -1);
	}
	public static void setDraft_CardLoc(String cardLoc){
		getInstance().editor.putString("Draft_CardLoc", cardLoc);
		getInstance().editor.commit();
	}
	public static String getDraft_CardLoc(){
		return getInstance().settings.getString("Draft_CardLoc", "");
	}
	public static void setDraft_BorrowerCardNumber(String cardNum){
		getInstance().editor.putString("Draft_BID", cardNum);
		getInstance().editor.commit();
	}
	public static String getDraft_BorrowerCardNumber(){
		return getInstance().settings.getString("Draft_BID", "");
	}
	public static void setDraft_Amount(int amount){
		getInstance().editor.putInt("Draft_AMOUNT", amount);
		getInstance().editor.commit();
	}
	public static int getDraft_Amount(){
		return getInstance().settings.getInt("Draft_AMOUNT", -1);
	}
	public static void setDraft_Days(int days){
		getInstance().editor.putInt("Draft_DAYS", days);
		getInstance().editor.commit();
	}
	public static int getDraft_Days(){
		return getInstance().settings.getInt("Draft_DAYS", -1);
	}
	public static void setDraft_RePayAmount(float amount){
		// Stored as a float, so amounts keep only about seven significant digits; -1 reads back as
		// -1.0f when unset.
		getInstance().editor.putFloat("Draft_REPAY", amount);
		getInstance().editor.commit();
	}
	public static float getDraft_RePayAmount(){
		return getInstance().settings.getFloat("Draft_REPAY", -1);
	}
	public static void setDraft_RePayDate(String repayDate){
		getInstance().editor.putString("Draft_REPAYDATE", repayDate);
		getInstance().editor.commit();
	}
	public static String getDraft_RePayDate(){
		return getInstance().settings.getString("Draft_REPAYDATE", "");
	}
	public static void setDraft_BorrowTime(String time){
		getInstance().editor.putString("Draft_TIME", time);
		getInstance().editor.commit();
	}
	public static String getDraft_BorrowTime(){
		return getInstance().settings.getString("Draft_TIME", "");
	}
	public static void setDraft_ProtocolID(long proID){
		getInstance().editor.putLong("Draft_PID", proID);
		getInstance().editor.commit();
	}
	public static long getDraft_ProtocolID(){
		return getInstance().settings.getLong("Draft_PID", -1);
	}
	public static void setDraft_SaveTime(long proID){
		getInstance().editor.putLong("Draft_SaveTime", proID);
		getInstance().editor.commit();
	}
	public static long getDraft_SaveTime(){
		// -1 when no save time was recorded.
		return getInstance().settings.getLong("Draft_SaveTime", -1);
	}
	public static void setWeiBoVerifyTime(long time){
		getInstance().editor.putLong("WeiBoVerify", time);
		getInstance().editor.commit();
	}
	public static long getWeiBoVerifyTime(){
		// Long value under WeiBoVerify; -1 until first stored.
		return getInstance().settings.getLong("WeiBoVerify", -1);
	}
	
	public static void setPayEid(int eid){
		getInstance().editor.putInt("PayEid", eid);
		getInstance().editor.commit();
	}
	public static int getPayEid(){
		// PayEid and PayTid are ints that read -1 until a payment sets them.
		return getInstance().settings.getInt("PayEid", -1);
	}
	public static void setPayTid(int tid){
		getInstance().editor.putInt("PayTid", tid);
		getInstance().editor.commit();
	}
	public static int getPayTid(){
		return getInstance().settings.getInt("PayTid", -1);
	}
	
		public static void setEditTextAmount(String amount){
		// The EditText* keys keep raw input text, so amount and days are strings here while the
		// Draft_ amount and days above are ints.
		getInstance().editor.putString("EditAmount", amount);
		getInstance().editor.commit();
	}
	public static String getEditTextAmount(){
		return getInstance().settings.getString("EditAmount", "");
	}
	
	public static void setEditTextDays(String days){
		getInstance().editor.putString("EditDays", days);
		getInstance().editor.commit();
	}
	public static String getEditTextDays(){
		return getInstance().settings.getString("EditDays", "");
	}
		
	public static void setEditTextCardNumber(String cardn){
		getInstance().editor.putString("ETCardNum", cardn);
		getInstance().editor.commit();
	}
	public static String getEditTextCardNumber(){
		return getInstance().settings.getString("ETCardNum", "");
	}
	
	public static void setHasLogged(boolean log){
		getInstance().editor.putBoolean("hasLogged", log);
		getInstance().editor.commit();
	}
	public static boolean getHasLogged(){
		// False until a login is stored, and again after clearKlSharedPreference.
		return getInstance().settings.getBoolean("hasLogged", false);
	}

	public static void setIsSDJOldUser(boolean log){
		getInstance().editor.putBoolean("isOldUser", log);
		getInstance().editor.commit();
	}
	public static boolean getIsSDJOldUser(){
		// Stored under isOldUser; false when never set or after a clear.
		return getInstance().settings.getBoolean("isOldUser", false);
	}
	
	
	
	
}
