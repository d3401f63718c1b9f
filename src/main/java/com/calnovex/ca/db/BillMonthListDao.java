/*
 * Stores and reads the line items of a statement in the billMonthList table of KXEDB.db. Each item
 * is keyed by its own bl_md5 and tied to its parent statement through b_md5. As in BillMonthDao,
 * insert, lookup and delete each exist in a form that opens and closes its own writable connection
 * and in a form that runs on a connection the caller supplies and leaves open. BillMonthDao uses
 * the latter forms while it iterates its own cursor.
 */
package com.calnovex.ca.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnovex.ca.util.KXEDBHelp;

import java.util.ArrayList;
import java.util.List;

public class BillMonthListDao {
	private KXEDBHelp dbHelper;
	/**
	 * Set by each self-opening method and closed before it returns; the overloads taking a db
	 * parameter shadow it.
	 */
	private SQLiteDatabase db;

	public BillMonthListDao(Context context) {
		dbHelper = new KXEDBHelp(context, "KXEDB.db");
	}

	/**
	 * Maps the line item to one billMonthList row on a fresh connection; exceptions are swallowed
	 * and the connection is closed in finally either way.
	 */
	public void insert(BillMonthList bml) {
		db = dbHelper.getWritableDatabase();

		ContentValues values = new ContentValues();
		try {
			values.put("bl_md5", bml.getBl_md5());
			values.put("b_md5", bml.getB_md5());
			values.put("TransDate", bml.getTransDate());
			values.put("PostDate", bml.getPostDate());
			values.put("Description", bml.getDescription());
			values.put("USD_Amount", bml.getUSD_Amount());
			values.put("RMB_Amount", bml.getRMB_Amount());
			values.put("Card_Number", bml.getCard_Number());
			values.put("Country_Area", bml.getCountry_Area());
			values.put("Original_Trans_Amount", bml.getOriginal_Trans_Amount());
			values.put("Amount_type", bml.getAmount_type());
			values.put("c_date", bml.getC_date());

			db.insert("billMonthList", null, values);
		} catch (Exception e) {
		} finally {
			db.close();
		}

	}

	/**
	 * Caller-connection form of insert, left open afterwards. Unlike insert, it writes the card
	 * number as an empty string plus the value, which stores it as text whatever its type; a null
	 * becomes the text null.
	 */
	public void inserts(BillMonthList bml, SQLiteDatabase db) {

		ContentValues values = new ContentValues();
		try {
			values.put("bl_md5", bml.getBl_md5());
			values.put("b_md5", bml.getB_md5());
			values.put("TransDate", bml.getTransDate());
			values.put("PostDate", bml.getPostDate());
			values.put("Description", bml.getDescription());
			values.put("USD_Amount", bml.getUSD_Amount());
			values.put("RMB_Amount", bml.getRMB_Amount());
			values.put("Card_Number", "" + bml.getCard_Number());
			values.put("Country_Area", bml.getCountry_Area());
			values.put("Original_Trans_Amount", bml.getOriginal_Trans_Amount());
			values.put("Amount_type", bml.getAmount_type());
			values.put("c_date", bml.getC_date());

			db.insert("billMonthList", null, values);
		} catch (Exception e) {
		}

	}

	/**
	 * Clears every billMonthList row regardless of b_md5.
	 */
	public void deleteAll() {

		db = dbHelper.getWritableDatabase();

		String sql = "delete from billMonthList";

		db.execSQL(sql, new Object[0]);
		db.close();

	}

	/**
	 * Returns every line item with the given b_md5 in the order SQLite yields them, since this
	 * query has no order by, and closes its own connection before returning.
	 */
	public List<BillMonthList> getBillMonthListByb_md5(String b_md5) {
		db = dbHelper.getWritableDatabase();

		List<BillMonthList> temp = new ArrayList<BillMonthList>();
		String sql = "select * from billMonthList where b_md5 = ? ";
		Cursor cursor = db.rawQuery(sql, new String[] { b_md5 });

		BillMonthList bml = null;
		while (cursor.moveToNext()) {
			bml = new BillMonthList();
			String bl_md5 = cursor
					.getString(cursor.getColumnIndex("bl_md5"));

			String TransDate = cursor.getString(cursor
					.getColumnIndex("TransDate"));

			String PostDate = cursor.getString(cursor
					.getColumnIndex("PostDate"));

			String enDescription = cursor.getString(cursor
					.getColumnIndex("Description"));
			String enUSD_Amount = cursor.getString(cursor
					.getColumnIndex("USD_Amount"));
			String enRMB_Amount = cursor.getString(cursor
					.getColumnIndex("RMB_Amount"));
			String enCard_Number = cursor.getString(cursor
					.getColumnIndex("Card_Number"));
			String enCountry_Area = cursor.getString(cursor
					.getColumnIndex("Country_Area"));
			String enOriginal_Trans_Amount = cursor.getString(cursor
					.getColumnIndex("Original_Trans_Amount"));
			String enAmount_type = cursor.getString(cursor
					.getColumnIndex("Amount_type"));

			String c_date = cursor
					.getString(cursor.getColumnIndex("c_date"));

			try {

				// Uses the argument rather than the column; the where clause makes them equal.
				bml.setB_md5(b_md5);
				bml.setBl_md5(bl_md5);
				bml.setTransDate(TransDate);
				bml.setPostDate(PostDate);
				bml.setC_date(c_date);
				bml.setDescription(enDescription);
				bml.setUSD_Amount(enUSD_Amount);
				bml.setRMB_Amount(enRMB_Amount);
				bml.setCard_Number(enCard_Number);
				bml.setCountry_Area(enCountry_Area);
				bml.setOriginal_Trans_Amount(enOriginal_Trans_Amount);
				bml.setAmount_type(enAmount_type);

				// If a setter throws, the catch drops only this row and the loop continues.
				temp.add(bml);

			} catch (Exception e) {

			}

		}

		db.close();
		return temp;

	}

	/**
	 * Removes every line item of one statement on its own connection.
	 */
	public void delBillMonthListByb_md5(String b_md5) {
		db = dbHelper.getWritableDatabase();

		db.delete("billMonthList", "b_md5 = ?", new String[] { b_md5 });

		db.close();
	}

	/**
	 * Same delete on the caller's connection without closing it, so BillMonthDao can call it while
	 * its cursor over that connection is still being read.
	 */
	public void delBillMonthListByb_md5(String b_md5, SQLiteDatabase db) {

		db.delete("billMonthList", "b_md5 = ?", new String[] { b_md5 });

	}

	/**
	 * Caller-connection lookup used by BillMonthDao. It sorts by PostDate descending, compared as
	 * the stored values, and closes its cursor but not the connection.
	 */
	public List<BillMonthList> getBillMonthListByb_md5(String b_md5,
			SQLiteDatabase db) {

		List<BillMonthList> temp = new ArrayList<BillMonthList>();
		String sql = "select * from billMonthList where b_md5 = ? order by PostDate desc";
		Cursor cursor = db.rawQuery(sql, new String[] { b_md5 });

		BillMonthList bml = null;
		while (cursor.moveToNext()) {
			bml = new BillMonthList();
			String bl_md5 = cursor
					.getString(cursor.getColumnIndex("bl_md5"));
			String TransDate = cursor.getString(cursor
					.getColumnIndex("TransDate"));

			String PostDate = cursor.getString(cursor
					.getColumnIndex("PostDate"));

			String enDescription = cursor.getString(cursor
					.getColumnIndex("Description"));
			String enUSD_Amount = cursor.getString(cursor
					.getColumnIndex("USD_Amount"));
			String enRMB_Amount = cursor.getString(cursor
					.getColumnIndex("RMB_Amount"));
			String enCard_Number = cursor.getString(cursor
					.getColumnIndex("Card_Number"));
			String enCountry_Area = cursor.getString(cursor
					.getColumnIndex("Country_Area"));
			String enOriginal_Trans_Amount = cursor.getString(cursor
					.getColumnIndex("Original_Trans_Amount"));
			String enAmount_type = cursor.getString(cursor
					.getColumnIndex("Amount_type"));

			String c_date = cursor
					.getString(cursor.getColumnIndex("c_date"));

			try {

				bml.setB_md5(b_md5);
				bml.setBl_md5(bl_md5);
				bml.setTransDate(TransDate);
				bml.setPostDate(PostDate);
				bml.setC_date(c_date);
				bml.setDescription(enDescription);
				bml.setUSD_Amount(enUSD_Amount);
				bml.setRMB_Amount(enRMB_Amount);
				bml.setCard_Number(enCard_Number);
				bml.setCountry_Area(enCountry_Area);
				bml.setOriginal_Trans_Amount(enOriginal_Trans_Amount);
				bml.setAmount_type(enAmount_type);

				temp.add(bml);

			} catch (Exception e) {

			}

		}
		cursor.close();
		return temp;

	}

}
