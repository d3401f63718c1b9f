package com.calnovex.ca.util;

import com.calnovex.ca.db.IDBCenterAO;

/**
 * 一个收账单的邮箱：邮箱地址、密码、POP3 服务器、端口、SSL 端口（空串表示不用 SSL）和最后收取时间。
 * 六个值依次用 "-@-" 连接保存，app.util.ReceiveEmail 用同样的格式。
 */
public class ReceiveEmail implements IDBCenterAO {

	private String username;
	private String password;
	private String svr;
	private String port;
	private String ssl;
	private String lastupdate;

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getSvr() {
		return svr;
	}

	public String getPort() {
		return port;
	}

	public String getSsl() {
		return ssl;
	}

	public String getLastupdate() {
		return lastupdate;
	}

	public void setLastupdate(String lastupdate) {
		this.lastupdate = lastupdate;
	}

	public String getSaveKey() {
		return "ReceiveEmail";
	}

	public IDBCenterAO string2AO(String value) {
		if (value != null && value.length() > 0) {
			String[] f = value.split("-@-", -1);
			username = f[0];
			password = f[1];
			svr = f[2];
			port = f[3];
			ssl = f[4];
			lastupdate = f[5];
		}
		return this;
	}

	public String ao2String() {
		return toString();
	}

	/**
	 * 六个值依次用 "-@-" 连接，没设的值写成空串。
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		String[] values = { username, password, svr, port, ssl, lastupdate };
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append("-@-");
			}
			sb.append(values[i] == null ? "" : values[i]);
		}
		return sb.toString();
	}
}
