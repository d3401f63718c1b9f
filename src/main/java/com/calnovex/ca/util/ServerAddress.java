package com.calnovex.ca.util;

/**
 * 服务器地址: 每个访问公司服务器 (kxepbc/*.do, pbc/*.do, billparse, origin/*.php, open/bcc.php)
 * 的调用都以 ROOT 开头。系统属性 calnovex.server 在启动时读一次; 运行与测试把它指向本机
 * (stubs/ 中的 CompanyServer)。
 */
public class ServerAddress {
	public static String ROOT = System.getProperty("calnovex.server", "http://203.0.113.10:8080");
}
