/*
 * Opens the named SQLite database at schema version 1. When the database is first created, it
 * builds five tables: billMonthList, billMonth, billNumber, history and a dbcenter key-value
 * table. Every data column is declared text, so amounts, dates and card numbers are stored as
 * strings. onUpgrade is empty, so raising VERSION leaves existing tables untouched.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class KXEDBHelp  extends SQLiteOpenHelper{
	/**
	 * Passed to SQLiteOpenHelper, which calls onUpgrade when this is higher than the stored
	 * version.
	 */
	public static final int VERSION = 1;
	public KXEDBHelp(Context context,String dbname) {
		super(context, dbname, null, VERSION);
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		// bl_md5 and b_md5 are required here. b_md5 is also a required column of billMonth.
		String sql = "Create TABLE billMonthList([_id] integer PRIMARY KEY autoincrement,"+
				"[bl_md5] text(255)" +
				" NOT NULL,[b_md5] text(255)" +
				" NOT NULL,[TransDate] text(255) ,"+
				"[PostDate] text(255),"+ 
				"[Description] text(255),"+ 
				"[USD_Amount] text(255)," +
				"[RMB_Amount] text(255)," +
				"[Card_Number] text(255)," +
				"[Country_Area] text(255)," +
				"[Original_Trans_Amount] text(255)," +
				"[Amount_type] text (255)," +
				"[c_date] text(255))";
		db.execSQL(sql);
		// bankemail, email_name and b_md5 are the only NOT NULL columns.
		String sql2 = "Create TABLE billMonth([_id] integer PRIMARY KEY autoincrement,[b_date] text(255) ," +
					"[bankemail] text(255)" +
					" NOT NULL,[email_name] text(255)" +
					" NOT NULL,[Amounttype] text(255),"+
					"[b_md5] text(255)" +
					" NOT NULL,[StatementCycle] text(255),"+
					"[PaymentDueDate] text(255)," +
					"[NewBalance] text(255),"+
					"[MinPayment] text(255),"+
					"[CreditLimit] text(255),"+
					"[CashAdvanceLimit] text(255),"+
					"[BalanceBF] text(255)," +
					"[Payment] text (255),"+
					"[NewCharges] text(255),"+
					"[Adjustment] text(255),"+
					"[Interest] text(255),"+
					"[Card_Numbers] text(255),"+
					"[c_date] text(255)," +
					"[ts] text(255)" +
						")";
		db.execSQL(sql2);
		// email_name and bankemail are required, while bn_md5 may be null.
		String sql3 = "Create TABLE billNumber([_id] integer PRIMARY KEY autoincrement," +
				"[bn_md5] text(255),"+
				"[email_name] text(255)" +
				" NOT NULL,[bankemail] text(255)" +
				" NOT NULL," +
				"[CreditLimit] text(255) ," +
				"[CashAdvanceLimit] text(255)," +
				"[Card_Numbers] text(255)" +
				",[c_date] text(255)," +
				"[banklogo] text(255)," +
				"[bankname] text(255))";
		db.execSQL(sql3);
		// No column is required. desc is bracketed because DESC is an SQL keyword.
		String sql4 = "Create TABLE history([_id] integer PRIMARY KEY autoincrement,[c_no] text(255),"+
				"[c_name] text(255),"+
				"[c_logo] text(255),"+
				"[d_no] text(255),"+
				"[d_name] text(255),"+
				"[d_logo] text(255),"+
				"[amt] text(255),"+
				"[time] text(255),"+
				"[flag] text(255),"+
				"[eid] text(255),"+
				"[desc] text(255))";
		db.execSQL(sql4);
		// DBCenter 的键值表：每个对象以 getSaveKey() 为键，序列化后的字符串为值
		db.execSQL("Create TABLE dbcenter([key] text PRIMARY KEY,[value] text)");
	}
	/**
	 * Empty, so an upgrade neither migrates nor recreates tables.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
	}

}
