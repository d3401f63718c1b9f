/*
 * Stores and reads rows of the history table in KXEDB.db, opened through KXEDBHelp. The c_no and
 * d_no fields are encrypted with Des under BaseActivity.PUBKEY on the way in and decrypted on the
 * way out; every other column is stored as given. Each public method opens the writable database
 * into the shared db field and closes it before returning. inserts works only on a database handed
 * to it and leaves opening and closing to the caller.
 */
package com.calnovex.ca;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.util.Des;
import com.calnovex.ca.util.KXEDBHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 和交易历史表打交道的类
 * 
 *
 */
public class HistoryDao {

	private KXEDBHelp dbHelper;
	private SQLiteDatabase db;
	@SuppressWarnings("unused")
	private Context context;

	public HistoryDao(Context context) {
		this.dbHelper = new KXEDBHelp(context, "KXEDB.db");
		this.context = context;
	}

	/**
	 * 将实体类对象里的数据存进数据表里
	 * 
	 * @param his
	 * @param db
	 */
	public void inserts(History his, SQLiteDatabase db) {

		ContentValues values = new ContentValues();
		// Any exception, including an encryption failure, is swallowed here, so that one row is
		// skipped and a batch in insertHistoryList goes on with the next item.
		try {
			String c_no = Des.enCrypto(his.get_c_no(), BaseActivity.PUBKEY);
			String c_name = his.get_c_name();
			String c_logo = his.get_c_logo();
			String d_no = Des.enCrypto(his.get_d_no(), BaseActivity.PUBKEY);
			String d_name = his.get_d_name();
			String d_logo = his.get_d_logo();
			String amt = his.get_amt();
			String time = his.get_time();
			String flag = his.get_flag();
			String eid = his.get_eid();
			String desc = his.get_desc();
			values.put("c_no", c_no);
			values.put("c_name", c_name);
			values.put("c_logo", c_logo);
			values.put("d_no", d_no);
			values.put("d_name", d_name);
			values.put("d_logo", d_logo);
			values.put("amt", amt);
			values.put("time", time);
			values.put("flag", flag);
			values.put("eid", eid);
			values.put("desc", desc);
			// SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
			// and that value is ignored.
			db.insert("history", null, values);
		} catch (Exception e) {
		}

	}

	/**
	 * 打包插入全部
	 * 
	 * @param historys
	 */
	public void insertHistoryList(List<History> historys) {
		db = dbHelper.getWritableDatabase();
		// All inserts share one transaction and commit together. Because inserts catches its own
		// errors, rows that fail are left out rather than rolling back the batch. An empty list
		// commits nothing and still closes the database.
		db.beginTransaction();
		try {
			for (History his : historys) {
				inserts(his, db);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {

		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 获取所有交易历史
	 * 
	 * @return
	 */
	public List<History> getAllHistory() {
		List<History> historys = new ArrayList<History>();
		db = dbHelper.getWritableDatabase();
		// This transaction is never marked successful, so endTransaction rolls it back, which
		// changes nothing for a plain select.
		db.beginTransaction();
		Cursor cursor = null;

		try {
			// Newest first, as far as the stored time strings sort that way.
			String sql = "select * from history order by time desc";
			cursor = db.rawQuery(sql, null);

			while (cursor.moveToNext()) {
				History his = new History();
				String en_c_no = cursor.getString(cursor.getColumnIndex("c_no"));
				String c_name = cursor.getString(cursor
						.getColumnIndex("c_name"));
				String c_logo = cursor.getString(cursor
						.getColumnIndex("c_logo"));
				String en_d_no = cursor.getString(cursor.getColumnIndex("d_no"));
				String d_name = cursor.getString(cursor
						.getColumnIndex("d_name"));
				String d_logo = cursor.getString(cursor
						.getColumnIndex("d_logo"));
				String amt = cursor.getString(cursor.getColumnIndex("amt"));
				String time = cursor.getString(cursor.getColumnIndex("time"));
				String flag = cursor.getString(cursor.getColumnIndex("flag"));
				String eid = cursor.getString(cursor.getColumnIndex("eid"));
				String desc = cursor.getString(cursor.getColumnIndex("desc"));
				// This reverses the encryption done in inserts with the same key. An exception
				// anywhere in the loop ends it, and the list keeps the rows read before the
				// failure.
				his.set_c_no(Des.deCrypto(en_c_no, BaseActivity.PUBKEY));
				his.set_d_no(Des.deCrypto(en_d_no, BaseActivity.PUBKEY));
				his.set_c_name(c_name);
				his.set_c_logo(c_logo);
				his.set_d_name(d_name);
				his.set_d_logo(d_logo);
				his.set_amt(amt);
				his.set_time(time);
				his.set_flag(flag);
				his.set_eid(eid);
				his.set_desc(desc);
				historys.add(his);
			}

		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		return historys;
	}
	
	/**
	 * 删除全部交易历史
	 * 
	 */
	public void delAllHistory(){
		// Removes every row in one statement, with no transaction and no decryption needed.
		db = dbHelper.getWritableDatabase();
		String sql = "delete from history";
		db.execSQL(sql, new Object[0]);
		db.close();
	}

}
