/*
 * Wraps a single SharedPreferences file that keeps profile, company, login, frame, draft, payment
 * and edit values under fixed string keys. init must run before any static getter or setter, since
 * each of them goes through getInstance, which throws when no instance exists. Every setter writes
 * through the one shared editor and commits right away. Every getter reads with a fallback
 * default: "" for strings, -1 for numbers and false for booleans.
 */
package com.calnovex.app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
	/**
	 * Set by the first init call and never cleared, so a later init call with a different file
	 * name has no effect.
	 */
	private static PreferenceStore instance = null;

	/**
	 * Opened with MODE_PRIVATE, so the file is readable only by this app.
	 */
	private SharedPreferences prefs = null;
	/**
	 * The same editor serves every setter; each put waits in it until the commit that follows.
	 */
	private SharedPreferences.Editor editor = null;
	/**
	 * Used only to open prefs; the first Context given to init stays referenced for as long as the
	 * instance lives.
	 */
	private Context context = null;

	/**
	 * Private, so an instance can only come from init.
	 */
	private PreferenceStore(Context context, String prefFileName) {
		this.context = context;
		prefs = this.context.getSharedPreferences(prefFileName,
				Context.MODE_PRIVATE);
		this.editor = this.prefs.edit();
	}
	
	

	/**
	 * Only the first call creates the store; every later call returns without doing anything.
	 */
	public static void init(Context context, String prefFileName) {
		if (instance == null) {
			instance = new PreferenceStore(context, prefFileName);
			
		}
	}

	/**
	 * Throws NullPointerException with an explanatory message rather than returning null when init
	 * has not run.
	 */
	public static PreferenceStore getInstance() {
		if (instance == null) {
			throw new NullPointerException(
					"NOT INIT sphelper,please call init in app first");
		}

		return instance;
	}

	public static void setName(String name) {	
		// Both getInstance calls return the same object, so the put and the commit act on one
		// editor.
		getInstance().editor.putString("name", name);
		// commit writes to disk synchronously before it returns; its boolean result is ignored.
		getInstance().editor.commit();
	}

	/**
	 * An unset name and a stored "" both come back as "".
	 */
	public static String getName() {
		return getInstance().prefs.getString("name", "");
	}

	public static void setMobile(String mobile) {		
		getInstance().editor.putString("mobile", mobile);
		getInstance().editor.commit();
	}

	public static String getMobile() {
		return getInstance().prefs.getString("mobile", "");
	}

	/**
	 * Keys are case-sensitive: this one is the lower-case "idcard", and getIdCard must read the
	 * same spelling.
	 */
	public static void setIdCard(String idcard) {		
		getInstance().editor.putString("idcard", idcard);
		getInstance().editor.commit();
	}

	public static String getIdCard() {
		return getInstance().prefs.getString("idcard", "");
	}
	
	
	
	
	/**
	 * Each Wb value below has its own key, mostly upper case with a WB_ prefix; mixed-case keys
	 * such as "WB_NameID", "WB_MutFunsN" and "WB_Desc" must be matched exactly.
	 */
	public static void setWb(String wb) {		
		getInstance().editor.putString("WB", wb);
		getInstance().editor.commit();
	}

	public static String getWb() {
		return getInstance().prefs.getString("WB", "");
	}
	
	
	/**
	 * Stored under "WB_NameID", separate from the plain "WB" key above.
	 */
	public static void setWbNameId(String wb) {		
		getInstance().editor.putString("WB_NameID", wb);
		getInstance().editor.commit();
	}

	public static String getWbNameId() {
		return getInstance().prefs.getString("WB_NameID", "");
	}
	
	
	public static void setWbNick(String wb_nick) {		
		getInstance().editor.putString("WB_NICK", wb_nick);
		getInstance().editor.commit();
	}

	public static String getWbNick() {
		return getInstance().prefs.getString("WB_NICK", "");
	}
	
	
	public static void setWbPhoto(String wb_photo) {		
		getInstance().editor.putString("WB_PHOTO", wb_photo);
		getInstance().editor.commit();
	}

	public static String getWbPhoto() {
		return getInstance().prefs.getString("WB_PHOTO", "");
	}
	
	
	public static void setWbRegTime(String wb_regtime) {		
		getInstance().editor.putString("WB_REGTIME", wb_regtime);
		getInstance().editor.commit();
	}

	public static String getWbRegTime() {
		return getInstance().prefs.getString("WB_REGTIME", "");
	}
	
	
	public static void setWbRegDays(String wb_regdays) {		
		getInstance().editor.putString("WB_REGDAYS", wb_regdays);
		getInstance().editor.commit();
	}

	public static String getWbRegDays() {
		return getInstance().prefs.getString("WB_REGDAYS", "");
	}
	
	
	/**
	 * The key is spelled "WB_FUNSNUM", and any reader must use that exact spelling.
	 */
	public static void setWbFunsNum(String wb_fansnum) {		
		getInstance().editor.putString("WB_FUNSNUM", wb_fansnum);
		getInstance().editor.commit();
	}

	public static String getWbFunsNum() {
		return getInstance().prefs.getString("WB_FUNSNUM", "");
	}
	
	
	public static void setWbNum(String wb_num) {		
		getInstance().editor.putString("WB_NUM", wb_num);
		getInstance().editor.commit();
	}

	public static String getWbNum() {
		return getInstance().prefs.getString("WB_NUM", "");
	}
	
	
	public static void setWbMutFunsN(String wb_mutfunsn) {		
		getInstance().editor.putString("WB_MutFunsN", wb_mutfunsn);
		getInstance().editor.commit();
	}

	public static String getWbMutFunsN() {
		return getInstance().prefs.getString("WB_MutFunsN", "");
	}
	
	
	public static void setWbLoc(String wb_loc) {		
		getInstance().editor.putString("WB_LOC", wb_loc);
		getInstance().editor.commit();
	}

	public static String getWbLoc() {
		return getInstance().prefs.getString("WB_LOC", "");
	}
	
	
	public static void setWbRank(String wb_rank) {		
		getInstance().editor.putString("WB_RANK", wb_rank);
		getInstance().editor.commit();
	}

	public static String getWbRank() {
		return getInstance().prefs.getString("WB_RANK", "");
	}
	
	
	public static void setWbVFuns(String wb_vfuns) {		
		getInstance().editor.putString("WB_VFUNS", wb_vfuns);
		getInstance().editor.commit();
	}

	public static String getWbVFuns() {
		return getInstance().prefs.getString("WB_VFUNS", "");
	}
	
	
	
	public static void setWbDesc(String wb_desc) {		
		getInstance().editor.putString("WB_Desc", wb_desc);
		getInstance().editor.commit();
	}

	public static String getWbDesc() {
		return getInstance().prefs.getString("WB_Desc", "");
	}
	
	
	
	/**
	 * Company contact fields sit under four separate keys with a "com" prefix, each read with a ""
	 * default.
	 */
	public static void setComName(String comName) {		
		getInstance().editor.putString("comName", comName);
		getInstance().editor.commit();
	}

	public static String getComName() {
		return getInstance().prefs.getString("comName", "");
	}
	
	public static void setComPhone(String comPhone) {
		getInstance().editor.putString("comPhone", comPhone);
		getInstance().editor.commit();
	}

	public static String getComPhone() {
		return getInstance().prefs.getString("comPhone", "");
	}
	
	
	public static void setComEmail(String comEmail) {
		getInstance().editor.putString("comEmail", comEmail);
		getInstance().editor.commit();
	}

	public static String getComEmail() {
		return getInstance().prefs.getString("comEmail", "");
	}
	
	
	public static void setComFax(String comFax) {
		getInstance().editor.putString("comFax", comFax);
		getInstance().editor.commit();
	}

	public static String getComFax() {
		return getInstance().prefs.getString("comFax", "");
	}
	

	/**
	 * Stored as "hasLogged"; isLogged returns false until a true value has been committed.
	 */
	public static void setLogged(boolean logged) {		
		getInstance().editor.putBoolean("hasLogged", logged);
		getInstance().editor.commit();
	}
	
	public static boolean isLogged() {
		return getInstance().prefs.getBoolean("hasLogged", false);
	}

	/**
	 * Stored as "isOldUser", read with a false default.
	 */
	public static void setOldUser(boolean oldUser) {		
		getInstance().editor.putBoolean("isOldUser", oldUser);
		getInstance().editor.commit();
	}

	public static boolean isOldUser() {
		return getInstance().prefs.getBoolean("isOldUser", false);
	}	
	
	/**
	 * With -1 as the default, a caller can tell a never-stored frame value from a stored 0,
	 * provided -1 itself is never stored.
	 */
	public static void setFrame1(int frame1) {		
		getInstance().editor.putInt("frame1", frame1);
		getInstance().editor.commit();
	}

	public static int getFrame1() {
		return getInstance().prefs.getInt("frame1", -1);
	}	
	
	public static void setFrame2(int frame2) {		
		getInstance().editor.putInt("frame2", frame2);
		getInstance().editor.commit();
	}

	public static int getFrame2() {
		return getInstance().prefs.getInt("frame2", -1);
	}
	
	public static void setFrame4(int frame4) {		
		getInstance().editor.putInt("frame4", frame4);
		getInstance().editor.commit();
	}

	public static int getFrame4() {
		return getInstance().prefs.getInt("frame4", -1);
	}
	
	public static void setFrame5(int frame5) {		
		getInstance().editor.putInt("frame5", frame5);
		getInstance().editor.commit();
	}

	public static int getFrame5() {
		return getInstance().prefs.getInt("frame5", -1);
	}
	
	public static void setFrame6(int frame6) {		
		getInstance().editor.putInt("frame6", frame6);
		getInstance().editor.commit();
	}

	public static int getFrame6() {
		return getInstance().prefs.getInt("frame6", -1);
	}	
	
	/**
	 * Writes a long under the key "WeiBoVerify".
	 */
	public static void setWeiBoVerify(long id) {		
			getInstance().editor.putLong("WeiBoVerify", id);
			getInstance().editor.commit();
			}
			
			/**
			 * The Draft_ keys below are independent entries, and each setter commits on its own,
			 * so updating several of them takes several writes.
			 */
			public static void setDraftCardId(long id) {		
				getInstance().editor.putLong("Draft_CardID", id);
				getInstance().editor.commit();
				}

				/**
				 * Returns -1 when no card id has been stored.
				 */
				public static long getDraftCardId() {
					return getInstance().prefs.getLong("Draft_CardID", -1);
					}
	
	
				
				/**
				 * The value goes under "ETCardNum", a key that differs from the parameter name.
				 */
				public static void setEtCardNum(String transNum) {		
					getInstance().editor.putString("ETCardNum", transNum);
					getInstance().editor.commit();
					}
					
					
					
					public static void setDraftCardLoc(String cardLoc) {		
						getInstance().editor.putString("Draft_CardLoc", cardLoc);
						getInstance().editor.commit();
						}

						public static String getDraftCardLoc() {
							return getInstance().prefs.getString("Draft_CardLoc", "");
							}
						
						
						
						public static void setDraftBid(String bid) {		
							getInstance().editor.putString("Draft_BID", bid);
							getInstance().editor.commit();
							}

							public static String getDraftBid() {
								return getInstance().prefs.getString("Draft_BID", "");
								}
							
							
							/**
							 * Draft_AMOUNT and Draft_DAYS read back as -1 rather than 0 when
							 * unset.
							 */
							public static void setDraftAmount(int amount) {		
								getInstance().editor.putInt("Draft_AMOUNT", amount);
								getInstance().editor.commit();
								}

								public static int getDraftAmount() {
									return getInstance().prefs.getInt("Draft_AMOUNT", -1);
									}
								
								
								public static void setDraftDays(int days) {		
									getInstance().editor.putInt("Draft_DAYS", days);
									getInstance().editor.commit();
									}

									public static int getDraftDays() {
										return getInstance().prefs.getInt("Draft_DAYS", -1);
										}
									
									
									/**
									 * Kept as a float, which holds about seven significant digits;
									 * getDraftRepay returns -1.0f when unset.
									 */
									public static void setDraftRepay(float repay) {		
										getInstance().editor.putFloat("Draft_REPAY", repay);
										getInstance().editor.commit();
										}

										public static float getDraftRepay() {
											return getInstance().prefs.getFloat("Draft_REPAY", -1);
											}
									
									
										
										/**
										 * Stored as an unparsed string in whatever format the
										 * caller passes.
										 */
										public static void setDraftRepayDate(String repayDate) {		
											getInstance().editor.putString("Draft_REPAYDATE", repayDate);
											getInstance().editor.commit();
											}

											public static String getDraftRepayDate() {
												return getInstance().prefs.getString("Draft_REPAYDATE", "");
												}
											
											
											
											
											public static void setDraftTime(String draft_time) {		
												getInstance().editor.putString("Draft_TIME", draft_time);
												getInstance().editor.commit();
												}

												public static String getDraftTime() {
													return getInstance().prefs.getString("Draft_TIME", "");
													}
												
												
												public static void setDraftFp(String draft_fp) {		
													getInstance().editor.putString("Draft_FP", draft_fp);
													getInstance().editor.commit();
													}

													public static String getDraftFp() {
														return getInstance().prefs.getString("Draft_FP", "");
														}
												
												
												
												/**
												 * Stored as a long under "Draft_PID".
												 */
												public static void setDraftPid(long draft_pid) {		
													getInstance().editor.putLong("Draft_PID", draft_pid);
													getInstance().editor.commit();
													}
													
												
												public static void setDraftSaveTime(long draft_save_time) {		
													getInstance().editor.putLong("Draft_SaveTime", draft_save_time);
													getInstance().editor.commit();
													}

													/**
													 * A result of -1 means no save time has been stored.
													 */
													public static long getDraftSaveTime() {
														return getInstance().prefs.getLong("Draft_SaveTime", -1);
														}
	
													
													/**
													 * PayEid and PayTid are int keys that read back as
													 * -1 when unset.
													 */
													public static void setPayEid(int eid) {		
														getInstance().editor.putInt("PayEid", eid);
														getInstance().editor.commit();
														}

														public static int getPayEid() {
															return getInstance().prefs.getInt("PayEid", -1);
															}	
													
													public static void setPayTid(int tid) {		
														getInstance().editor.putInt("PayTid", tid);
														getInstance().editor.commit();
														}

														public static int getPayTid() {
															return getInstance().prefs.getInt("PayTid", -1);
															}	
														
														
	
														
														
														
														
														/**
														 * Edit values are stored as strings, so they come
														 * back exactly as passed, or "" when unset.
														 */
														public static void setEditAmount(String EditAmount) {		
															getInstance().editor.putString("EditAmount", EditAmount);
															getInstance().editor.commit();
															}

															public static String getEditAmount() {
																return getInstance().prefs.getString("EditAmount", "");
																}
															
															
															
															
															public static void setEditDays(String EditDays) {		
																getInstance().editor.putString("EditDays", EditDays);
																getInstance().editor.commit();
																}

																public static String getEditDays() {
																	return getInstance().prefs.getString("EditDays", "");
																	}	
}
