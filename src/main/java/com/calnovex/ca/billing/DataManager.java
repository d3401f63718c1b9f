package com.calnovex.ca.billing;

import android.content.Context;
import android.graphics.Bitmap;

import com.calnovex.ca.db.DBCenter;

import java.util.HashMap;

/**
 * 账单数据的存取：和 DBCenter 用同一张表，BillSection 以 getType() 为键、serialize() 的结果为值。
 * load（及 query、register、loadHistory、loadCardList、loadDebitCards）把存的值解析进传入的对象；
 * insert 把新记录接在已存记录之后；update、save 覆盖保存。
 * 另有一份按名字存放的图片缓存（如用户头像 "userphoto"）。
 */
public class DataManager extends DBCenter {

	private static DataManager instance;

	private static HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();

	public DataManager(Context context) {
		super(context);
	}

	public static synchronized DataManager getInstance(Context context) {
		if (instance == null || !instance.isFor(context)) {
			instance = new DataManager(context);
		}
		return instance;
	}

	/**
	 * 把存的值解析进 section 并返回它；没有存过时 section 保持原样。
	 */
	public BillSection load(BillSection section) {
		return section.parse(read(section.getType()));
	}

	public BillSection query(BillSection section) {
		return load(section);
	}

	public BillSection register(BillSection section) {
		return load(section);
	}

	public BillSection loadHistory(BillSection section) {
		return load(section);
	}

	public BillSection loadCardList(BillSection section) {
		return load(section);
	}

	public BillSection loadDebitCards(BillSection section) {
		return load(section);
	}

	/**
	 * 追加保存：section 里的记录接在已存记录之后。
	 */
	public void insert(BillSection section) {
		append(section.getType(), section.serialize());
	}

	/**
	 * 覆盖保存。
	 */
	public void update(BillSection section) {
		write(section.getType(), section.serialize());
	}

	public void save(BillSection section) {
		update(section);
	}

	/**
	 * 缓存一张图片，如下载好的用户头像（名字 "userphoto"）。
	 */
	public static synchronized void putBitmap(String name, Bitmap bitmap) {
		bitmaps.put(name, bitmap);
	}

	/**
	 * 取缓存的图片，没有时返回 null。
	 */
	public static synchronized Bitmap getBitmap(String name) {
		return bitmaps.get(name);
	}

	public static Bitmap getCachedBitmap(String name) {
		return getBitmap(name);
	}

	public static Bitmap loadBitmap(String name) {
		return getBitmap(name);
	}
}
