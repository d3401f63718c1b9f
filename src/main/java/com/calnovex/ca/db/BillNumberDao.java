/*
 * Stores bank card bill headers in the billNumber table of KXEDB.db and links them to their month
 * rows through BillMonthDao and BillMonthListDao. Each public method opens the writable database
 * into the shared db field, does its work and closes it. inserts is the exception: it reuses that
 * field, so it works only while another method such as insertDebits holds the connection open.
 * Reads and the email delete pass their own connection and transaction to the child DAOs, so
 * related rows are read or removed together.
 */
package com.calnovex.ca.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnovex.ca.util.KXEDBHelp;

import java.util.ArrayList;
import java.util.List;

public class BillNumberDao {
	
	private KXEDBHelp dbHelper;
	/**
	 * Shared by every method and reassigned on each open; inserts writes through whatever
	 * connection it currently holds.
	 */
	private SQLiteDatabase db ;

	private Context context;
	
	public BillNumberDao(Context context) {
		super();
		this.dbHelper = new KXEDBHelp(context, "KXEDB.db");
		this.context = context;
	}
	/**
	 * Writes one row on its own connection. Any exception is swallowed, and the finally block
	 * still closes the database, so the caller never learns of a failure.
	 */
	public void insert(BillNumber bn){
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		try {
			values.put("bn_md5", bn.getBn_md5());
			values.put("email_name", bn.getEmail_name());
			values.put("bankemail", bn.getBankemail());
			values.put("CreditLimit", bn.getCreditLimit());
			values.put("CashAdvanceLimit", bn.getCashAdvanceLimit());
			values.put("Card_Numbers", bn.getCard_Numbers());
			values.put("c_date", bn.getC_date());
			values.put("banklogo", bn.getBanklogo());
			values.put("bankname", bn.getBankname());
			db.insert("billNumber", null, values);
		} catch (Exception e) {
			return;
		}finally{
			db.close();
		}
	}
	// Uses the already opened db; the caller manages the transaction and closing.
	public void inserts(BillNumber bn){
		ContentValues values = new ContentValues();
		// Any exception is swallowed here, so it never aborts the caller's transaction.
		try {
			values.put("bn_md5", bn.getBn_md5());
			values.put("email_name", bn.getEmail_name());
			values.put("bankemail", bn.getBankemail());
			values.put("CreditLimit", bn.getCreditLimit());
			values.put("CashAdvanceLimit", bn.getCashAdvanceLimit());
			values.put("Card_Numbers", bn.getCard_Numbers());
			values.put("c_date", bn.getC_date());
			values.put("banklogo", bn.getBanklogo());
			values.put("bankname", bn.getBankname());
			db.insert("billNumber", null, values);
		} catch (Exception e) {
		}
	}
	
	/**
	 * Clears only billNumber; month and month list rows stay, unlike in delAllBill.
	 */
	public void deleteAll(){
		db = dbHelper.getWritableDatabase();
		String sql = "delete from billNumber";
		db.execSQL(sql, new Object[0]);
		db.close();
	}
	
	public List<BillNumber> getAllBillNumber(){
		db = dbHelper.getWritableDatabase();
		// This connection is passed to BillMonthDao, so every child read runs inside one
		// transaction, which is committed at the end though nothing is written.
		db.beginTransaction();
		List<BillNumber> temp = new ArrayList<BillNumber>();
		
		String sql = "select * from billNumber";
		Cursor cursor = db.rawQuery(sql, null);
		BillMonthDao bmd = new BillMonthDao(context);
		while(cursor.moveToNext()){
			BillNumber bn = new BillNumber();
			String bn_md5 = cursor.getString(cursor.getColumnIndex("bn_md5"));
			String email_name = cursor.getString(cursor.getColumnIndex("email_name"));
			String bankemail = cursor.getString(cursor.getColumnIndex("bankemail"));
			String CreditLimit = cursor.getString(cursor.getColumnIndex("CreditLimit"));
			String CashAdvanceLimit = cursor.getString(cursor.getColumnIndex("CashAdvanceLimit"));
			String Card_Numbers = cursor.getString(cursor.getColumnIndex("Card_Numbers"));
			String c_date = cursor.getString(cursor.getColumnIndex("c_date"));
			String banklogo = cursor.getString(cursor.getColumnIndex("banklogo"));
			String bankname = cursor.getString(cursor.getColumnIndex("bankname"));
			// A row whose setters or child lookup throw is left out of the result; an empty table
			// yields an empty list.
			try {
				bn.setBn_md5(bn_md5);
				bn.setEmail_name(email_name);
				bn.setBankemail(bankemail);
				bn.setCreditLimit(CreditLimit);
				bn.setCashAdvanceLimit(CashAdvanceLimit);
				bn.setCard_Numbers(Card_Numbers);
				bn.setC_date(c_date);
				bn.setBanklogo(banklogo);
				bn.setBankname(bankname);
				bn.setBl(bmd.getBillMonthByBillNumber(bn,db));
				temp.add(bn);
			} catch (Exception e) {
			}
		}
		cursor.close();
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		return temp;
	}
	
	public void delBankNumberByEmail(String e_mail) {
		db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		
		// Both deletes share one transaction. If either throws, setTransactionSuccessful is
		// skipped and endTransaction rolls back both, while the finally block still closes the
		// database.
		try {
			db.delete("billNumber", "email_name = ?", new String[] { e_mail });
			BillMonthDao bmd = new BillMonthDao(context);

			bmd.delBillMonthByEmailName(e_mail,db);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			return;
		}finally{
			db.endTransaction();
			db.close();
		}
	}
	
	public void insertDebits(List<BillNumber> numbers){
		db = dbHelper.getWritableDatabase();
		db.beginTransaction();
		BillMonthDao bmd = new BillMonthDao(context);
		BillMonthListDao bmld = new BillMonthListDao(context);
		try {
			// Children go in before their parent: each month's list rows, then the month, then the
			// header through inserts on the same db. A null bill or month list throws, which skips
			// the commit and rolls back the whole batch.
			for (BillNumber number : numbers) {
				List<BillMonth> bms = number.getBl();
				for (BillMonth bm : bms) {
					List<BillMonthList> bmls = bm.getBml();
					for (BillMonthList bml : bmls) {
						bmld.inserts(bml, db);
					}
					bmd.inserts(bm, db);
				}
				inserts(number);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			return;
		}finally{
			db.endTransaction();
			db.close();
		}
	}
	/**
	 * Empties all three bill tables with separate statements outside a transaction, so a failure
	 * partway leaves the earlier deletes in place.
	 */
	public void delAllBill(){
		db = dbHelper.getWritableDatabase();
		String sql = "delete from billNumber";
		db.execSQL(sql, new Object[0]);
		sql = "delete from billMonth";
		db.execSQL(sql, new Object[0]);
		sql = "delete from billMonthList";
		db.execSQL(sql, new Object[0]);
		db.close();
	}
}
