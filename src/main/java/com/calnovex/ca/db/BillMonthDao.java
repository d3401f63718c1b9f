/*
 * Reads and writes statement summaries in the billMonth table of the KXEDB.db SQLite database.
 * Each row is linked by its b_md5 value to line-item rows that BillMonthListDao manages in
 * billMonthList. Each operation comes in one or two forms: one opens a writable connection through
 * the helper and closes it before returning, the other works on a connection the caller passes in
 * and leaves it open. Lookups by BillNumber attach each summary's line items by querying
 * billMonthList on the same connection. Deletes by email name remove those line items before the
 * summaries that reference them.
 */
package com.calnovex.ca.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnovex.ca.util.KXEDBHelp;

import java.util.ArrayList;
import java.util.List;

public class BillMonthDao {

	/**
	 * Opens KXEDB.db; each self-opening method asks it for a fresh writable connection.
	 */
	private KXEDBHelp dbHelper;
	/**
	 * Overwritten by each self-opening method and closed before that method returns, so it only
	 * refers to the latest such call's connection; the overloads that take a db parameter shadow
	 * it and never touch it.
	 */
	private SQLiteDatabase db;
	/**
	 * Kept only to build BillMonthListDao instances for the line-item lookups and deletes.
	 */
	private Context context;

	public BillMonthDao(Context context) {
		dbHelper = new KXEDBHelp(context, "KXEDB.db");
		this.context = context;
	}

	/**
	 * Copies the fields of bm into one billMonth row on a fresh connection. Any exception is
	 * swallowed and finally closes the connection on both paths, so the caller gets no sign of
	 * failure.
	 */
	public void insert(BillMonth bm) {
		db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		try {
			values.put("b_date", bm.getB_date());
			values.put("bankemail", bm.getBankemail());
			values.put("email_name", bm.getEmail_name());

			values.put("Amounttype", bm.getAmounttype());
			values.put("b_md5", bm.getB_md5());
			values.put("StatementCycle", bm.getStatementCycle());
			values.put("PaymentDueDate", bm.getPaymentDueDate());
			values.put("NewBalance", bm.getNewBalance());
			values.put("MinPayment", bm.getMinPayment());
			values.put("CreditLimit", bm.getCreditLimit());
			values.put("CashAdvanceLimit", bm.getCashAdvanceLimit());
			values.put("BalanceBF", bm.getBalanceBF());
			values.put("Payment", bm.getPayment());

			values.put("NewCharges", bm.getNewCharges());
			values.put("Adjustment", bm.getAdjustment());
			values.put("Interest", bm.getInterest());
			values.put("Card_Numbers", bm.getCard_Numbers());

			values.put("c_date", bm.getC_date());
			values.put("ts", bm.getTs());
			db.insert("billMonth", null, values);
		} catch (Exception e) {
		} finally {
			db.close();
		}

	}

	/**
	 * Same column mapping as insert, but on the caller's connection, which stays open, so a caller
	 * can write many rows on one connection; a failing insert is silently ignored.
	 */
	public void inserts(BillMonth bm, SQLiteDatabase db) {

		ContentValues values = new ContentValues();
		try {
			values.put("b_date", bm.getB_date());
			values.put("bankemail", bm.getBankemail());
			values.put("email_name", bm.getEmail_name());

			values.put("Amounttype", bm.getAmounttype());
			values.put("b_md5", bm.getB_md5());
			values.put("StatementCycle", bm.getStatementCycle());
			values.put("PaymentDueDate", bm.getPaymentDueDate());
			values.put("NewBalance", bm.getNewBalance());
			values.put("MinPayment", bm.getMinPayment());
			values.put("CreditLimit", bm.getCreditLimit());
			values.put("CashAdvanceLimit", bm.getCashAdvanceLimit());
			values.put("BalanceBF", bm.getBalanceBF());
			values.put("Payment", bm.getPayment());

			values.put("NewCharges", bm.getNewCharges());
			values.put("Adjustment", bm.getAdjustment());
			values.put("Interest", bm.getInterest());
			values.put("Card_Numbers", bm.getCard_Numbers());

			values.put("c_date", bm.getC_date());
			values.put("ts", bm.getTs());
			db.insert("billMonth", null, values);
		} catch (Exception e) {
		}

	}

	/**
	 * Removes every billMonth row; line items in billMonthList stay in place, and
	 * BillMonthListDao.deleteAll clears those separately.
	 */
	public void deleteAll() {

		db = dbHelper.getWritableDatabase();

		String sql = "delete from billMonth";

		db.execSQL(sql, new Object[0]);
		db.close();

	}

	/**
	 * Returns the statements whose bankemail, email_name and Card_Numbers equal the BillNumber's,
	 * newest b_date first, each with its line items attached; the passed connection is not closed.
	 */
	public List<BillMonth> getBillMonthByBillNumber(BillNumber bn,
			SQLiteDatabase db) {

		ArrayList<BillMonth> temp = new ArrayList<BillMonth>();
		try {

			String bankemail = bn.getBankemail();
			String useremail = bn.getEmail_name();
			String card_numbers = bn.getCard_Numbers();
			String sql = "select * from billMonth where bankemail=? and email_name=? and Card_Numbers=? order by b_date desc";
			Cursor cursor = db.rawQuery(sql, new String[] { bankemail,
					useremail, card_numbers });

			BillMonth bm = null;
			BillMonthListDao bmld = new BillMonthListDao(context);
			List<BillMonthList> bmls = null;
			while (cursor.moveToNext()) {
				String b_date = cursor.getString(cursor
						.getColumnIndex("b_date"));
				String Amounttype = cursor.getString(cursor
						.getColumnIndex("Amounttype"));
				String b_md5 = cursor.getString(cursor.getColumnIndex("b_md5"));
				String StatementCycle = cursor.getString(cursor
						.getColumnIndex("StatementCycle"));
				String PaymentDueDate = cursor.getString(cursor
						.getColumnIndex("PaymentDueDate"));
				String NewBalance = cursor.getString(cursor
						.getColumnIndex("NewBalance"));
				String MinPayment = cursor.getString(cursor
						.getColumnIndex("MinPayment"));
				String CreditLimit = cursor.getString(cursor
						.getColumnIndex("CreditLimit"));
				String CashAdvanceLimit = cursor.getString(cursor
						.getColumnIndex("CashAdvanceLimit"));
				String BalanceBF = cursor.getString(cursor
						.getColumnIndex("BalanceBF"));
				String Payment = cursor.getString(cursor
						.getColumnIndex("Payment"));
				String NewCharges = cursor.getString(cursor
						.getColumnIndex("NewCharges"));
				String Adjustment = cursor.getString(cursor
						.getColumnIndex("Adjustment"));
				String Interest = cursor.getString(cursor
						.getColumnIndex("Interest"));
				String Card_Numbers = cursor.getString(cursor
						.getColumnIndex("Card_Numbers"));
				String c_date = cursor
						.getString(cursor.getColumnIndex("c_date"));
				String ts = cursor.getString(cursor.getColumnIndex("ts"));

				// Runs on the same connection and, in that overload, leaves it open, so the outer
				// cursor stays usable for the next row.
				bmls = bmld.getBillMonthListByb_md5(b_md5, db);
				bm = new BillMonth();

				bm.setAdjustment(Adjustment);
				bm.setAmounttype(Amounttype);
				bm.setB_date(b_date);
				bm.setC_date(c_date);
				bm.setB_md5(b_md5);
				bm.setBalanceBF(BalanceBF);
				bm.setBml(bmls);
				bm.setTs(ts);
				bm.setInterest(Interest);
				bm.setCard_Numbers(Card_Numbers);
				bm.setCashAdvanceLimit(CashAdvanceLimit);
				bm.setCreditLimit(CreditLimit);
				bm.setNewBalance(NewBalance);
				bm.setNewCharges(NewCharges);
				bm.setPayment(Payment);
				bm.setMinPayment(MinPayment);
				bm.setPaymentDueDate(PaymentDueDate);
				bm.setStatementCycle(StatementCycle);
				// Taken from bn instead of the cursor; the where clause makes them equal to the
				// stored values.
				bm.setBankemail(bn.getBankemail());
				bm.setEmail_name(bn.getEmail_name());

				// Splits the stored card list on hyphens and keeps the non-empty pieces. For
				// "1234-5678" it adds 1234 and 5678; for "-1234" the leading empty piece is
				// skipped and only 1234 is added. A null Card_Numbers throws here, and the catch
				// then returns the statements collected so far.
				String[] t = Card_Numbers.split("-");
				for (int z = 0; z < t.length; z++) {
					if (t[z] != null && t[z].length() > 0) {
						bm.addCard_Numbers(t[z]);
					}
				}

				temp.add(bm);
			}
			cursor.close();
			return temp;
		} catch (Exception e) {
			return temp;
		}

	}

	/**
	 * Same lookup and line-item assembly as the overload above, but on its own connection. That
	 * connection is closed after the loop whether or not an exception was caught, so the result
	 * may hold only the rows read before a failure.
	 */
	public List<BillMonth> getBillMonthByBillNumber(BillNumber bn) {

		db = dbHelper.getWritableDatabase();
		ArrayList<BillMonth> temp = new ArrayList<BillMonth>();
		try {

			String bankemail = bn.getBankemail();
			String useremail = bn.getEmail_name();
			String card_numbers = bn.getCard_Numbers();
			String sql = "select * from billMonth where bankemail = ? and email_name = ? and card_Numbers = ? order by b_date desc";
			Cursor cursor = db.rawQuery(sql, new String[] { bankemail,
					useremail, card_numbers });

			BillMonth bm = null;
			BillMonthListDao bmld = new BillMonthListDao(context);

			while (cursor.moveToNext()) {
				String b_date = cursor.getString(cursor
						.getColumnIndex("b_date"));
				String Amounttype = cursor.getString(cursor
						.getColumnIndex("Amounttype"));
				String b_md5 = cursor.getString(cursor.getColumnIndex("b_md5"));
				String StatementCycle = cursor.getString(cursor
						.getColumnIndex("StatementCycle"));
				String PaymentDueDate = cursor.getString(cursor
						.getColumnIndex("PaymentDueDate"));
				String NewBalance = cursor.getString(cursor
						.getColumnIndex("NewBalance"));
				String MinPayment = cursor.getString(cursor
						.getColumnIndex("MinPayment"));
				String CreditLimit = cursor.getString(cursor
						.getColumnIndex("CreditLimit"));
				String CashAdvanceLimit = cursor.getString(cursor
						.getColumnIndex("CashAdvanceLimit"));
				String BalanceBF = cursor.getString(cursor
						.getColumnIndex("BalanceBF"));
				String Payment = cursor.getString(cursor
						.getColumnIndex("Payment"));
				String NewCharges = cursor.getString(cursor
						.getColumnIndex("NewCharges"));
				String Adjustment = cursor.getString(cursor
						.getColumnIndex("Adjustment"));
				String Interest = cursor.getString(cursor
						.getColumnIndex("Interest"));
				String Card_Numbers = cursor.getString(cursor
						.getColumnIndex("Card_Numbers"));
				String c_date = cursor
						.getString(cursor.getColumnIndex("c_date"));
				String ts = cursor.getString(cursor.getColumnIndex("ts"));

				// Uses the overload that takes the connection, so the child query shares this
				// connection and does not close it before the loop ends.
				List<BillMonthList> bmls = bmld.getBillMonthListByb_md5(b_md5,
						db);

				bm = new BillMonth();

				bm.setAdjustment(Adjustment);
				bm.setAmounttype(Amounttype);
				bm.setB_date(b_date);
				bm.setC_date(c_date);
				bm.setB_md5(b_md5);
				bm.setBalanceBF(BalanceBF);
				bm.setBml(bmls);
				bm.setTs(ts);
				bm.setInterest(Interest);
				bm.setCard_Numbers(Card_Numbers);
				bm.setCashAdvanceLimit(CashAdvanceLimit);
				bm.setCreditLimit(CreditLimit);
				bm.setNewBalance(NewBalance);
				bm.setNewCharges(NewCharges);
				bm.setPayment(Payment);
				bm.setMinPayment(MinPayment);
				bm.setPaymentDueDate(PaymentDueDate);
				bm.setStatementCycle(StatementCycle);
				bm.setBankemail(bn.getBankemail());
				bm.setEmail_name(bn.getEmail_name());

				String[] t = Card_Numbers.split("-");
				for (int z = 0; z < t.length; z++) {
					if (t[z] != null && t[z].length() > 0) {
						bm.addCard_Numbers(t[z]);
					}
				}

				temp.add(bm);
			}

		} catch (Exception e) {
		}
		db.close();
		return temp;
	}

	/**
	 * Deletes every statement for one email name together with its line items, on the caller's
	 * connection, which stays open; exceptions are printed and not rethrown.
	 */
	public void delBillMonthByEmailName(String e_mail, SQLiteDatabase db) {
		try {
			String sql = "select b_md5 from billMonth where  email_name = ? ";
			Cursor cursor = db.rawQuery(sql, new String[] { e_mail });

			BillMonthListDao bmld = new BillMonthListDao(context);
			String b_md5 = null;
			// Child rows go first: once the billMonth rows are gone, their b_md5 values can no
			// longer be found to delete the matching line items.
			while (cursor.moveToNext()) {
				b_md5 = cursor.getString(cursor.getColumnIndex("b_md5"));
				bmld.delBillMonthListByb_md5(b_md5, db);
			}

			// Runs only after the loop finishes; an exception during the loop skips it and leaves
			// the statements in place.
			db.delete("billMonth", "email_name = ?", new String[] { e_mail });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same two-step delete on a fresh connection, closed afterwards even when the delete failed.
	 */
	public void delBillMonthByEmailName(String e_mail) {
		db = dbHelper.getWritableDatabase();

		try {
			String sql = "select b_md5 from billMonth where  email_name = ? ";
			Cursor cursor = db.rawQuery(sql, new String[] { e_mail });

			BillMonthListDao bmld = new BillMonthListDao(context);
			String b_md5 = null;
			while (cursor.moveToNext()) {
				b_md5 = cursor.getString(cursor.getColumnIndex("b_md5"));
				bmld.delBillMonthListByb_md5(b_md5, db);
			}

			db.delete("billMonth", "email_name = ?", new String[] { e_mail });
		} catch (Exception e) {
			e.printStackTrace();
		}
		db.close();

	}

}
