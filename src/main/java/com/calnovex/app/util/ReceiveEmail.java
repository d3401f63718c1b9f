package com.calnovex.app.util;

/**
 * 一个收账单的邮箱，名字按 BillMailFetcher 等的用法：account 为邮箱地址，server 为邮箱密码，
 * username 为 POP3 服务器，password 和 label 为端口，folder 为 SSL 端口（空串表示不用 SSL），
 * lastUpdate 为最后收取时间。保存格式与 com.calnovex.ca.util.ReceiveEmail 相同（地址、密码、
 * 服务器、端口、SSL 端口、时间，用 "-@-" 连接），两边存的邮箱可以互读。
 */
public class ReceiveEmail {

	private String account;
	private String secret;
	private String host;
	private String port;
	private String sslPort;
	private String lastUpdate;

	public ReceiveEmail(String account, String secret, String host, String port, String sslPort,
			String lastUpdate) {
		this.account = account;
		this.secret = secret;
		this.host = host;
		this.port = port;
		this.sslPort = sslPort;
		this.lastUpdate = lastUpdate;
	}

	/**
	 * 按保存格式读出一个邮箱。
	 */
	public static ReceiveEmail parse(String value) {
		String[] f = value.split("-@-", -1);
		return new ReceiveEmail(f[0], f[1], f[2], f[3], f[4], f[5]);
	}

	public String getAccount() {
		return account;
	}

	public String getServer() {
		return secret;
	}

	public String getUsername() {
		return host;
	}

	public String getPassword() {
		return port;
	}

	public String getLabel() {
		return port;
	}

	public String getFolder() {
		return sslPort;
	}

	public String getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(String lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/**
	 * 六个值依次用 "-@-" 连接，没设的值写成空串。
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		String[] values = { account, secret, host, port, sslPort, lastUpdate };
		for (int i = 0; i < values.length; i++) {
			if (i > 0) {
				sb.append("-@-");
			}
			sb.append(values[i] == null ? "" : values[i]);
		}
		return sb.toString();
	}
}
