package com.calnovex.ca.db;

/**
 * An object kept as a single string under getSaveKey(). string2AO must accept exactly what
 * ao2String writes.
 */
public interface IDBCenterAO {
	/**
	 * 数据保存需要用到的key
	 * @return
	 */
	public String getSaveKey();
	/**
	 * 根据string返回对象
	 * @param value
	 * @return
	 */
	public IDBCenterAO string2AO(String value);
	/**
	 * 把自己转换为序列化的string
	 * @return
	 */
	public String ao2String();
	
}
