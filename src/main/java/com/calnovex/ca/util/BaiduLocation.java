package com.calnovex.ca.util;

/**
 * 应用的 Application (清单中登记的就是它)，与 app.util.BaiduLocation 同为一物。
 */
public class BaiduLocation extends com.calnovex.app.util.BaiduLocation {
}
