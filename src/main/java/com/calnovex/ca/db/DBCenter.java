package com.calnovex.ca.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.calnovex.ca.util.KXEDBHelp;

/**
 * 数据中心：每个对象以 getSaveKey() 为键、序列化后的字符串为值，存在 KXEDB.db 的 dbcenter 表里。
 * saveObject 覆盖旧值，saveObjectAppend 把新串接在旧值后面（各列表类每条记录后都带分隔符，
 * 所以接上去后仍能整体读回），getObjectForKey 把存的串交给对象自己解析。
 * DBCenter 和 DataManager 的各个实例共用一个 KXEDBHelp，读写按 DBCenter.class 依次进行。
 */
public class DBCenter {

	private static DBCenter instance;
	private static KXEDBHelp sharedHelper;
	private static Context sharedContext;

	private Context context;

	public DBCenter(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	/**
	 * 同一个应用共用一个实例；应用换了（如重新启动）就按新的 context 重建。
	 */
	public static synchronized DBCenter getInstance(Context context) {
		if (instance == null || !instance.isFor(context)) {
			instance = new DBCenter(context);
		}
		return instance;
	}

	protected boolean isFor(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		return app == this.context;
	}

	private SQLiteDatabase db() {
		if (sharedHelper == null || sharedContext != context) {
			sharedHelper = new KXEDBHelp(context, "KXEDB.db");
			sharedContext = context;
		}
		return sharedHelper.getWritableDatabase();
	}

	/**
	 * 读出 key 对应的值，没有时返回 null。
	 */
	protected String read(String key) {
		synchronized (DBCenter.class) {
			Cursor cursor = db().rawQuery("select [value] from dbcenter where [key] = ?", new String[] { key });
			try {
				return cursor.moveToFirst() ? cursor.getString(0) : null;
			} finally {
				cursor.close();
			}
		}
	}

	protected void write(String key, String value) {
		synchronized (DBCenter.class) {
			ContentValues values = new ContentValues();
			values.put("key", key);
			values.put("value", value);
			db().insertWithOnConflict("dbcenter", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		}
	}

	protected void append(String key, String value) {
		synchronized (DBCenter.class) {
			String old = read(key);
			write(key, old == null ? value : old + value);
		}
	}

	/**
	 * 把存的值解析进 ao（没有存过时按 null 解析，各类此时不添加任何内容），返回 ao 本身。
	 */
	public IDBCenterAO getObjectForKey(IDBCenterAO ao) {
		return ao.string2AO(read(ao.getSaveKey()));
	}

	/**
	 * 覆盖保存。
	 */
	public void saveObject(IDBCenterAO ao) {
		write(ao.getSaveKey(), ao.ao2String());
	}

	/**
	 * 追加保存：新记录接在已存记录的后面。
	 */
	public void saveObjectAppend(IDBCenterAO ao) {
		append(ao.getSaveKey(), ao.ao2String());
	}

	/**
	 * 清除数据中心里保存的全部数据。
	 */
	public void clearF() {
		synchronized (DBCenter.class) {
			db().delete("dbcenter", null, null);
		}
	}
}
