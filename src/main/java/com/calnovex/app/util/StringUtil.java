package com.calnovex.app.util;

/**
 * 文字工具 (containsChinese)，与 TextUtils 同为一物。
 */
public class StringUtil extends TextUtils {
}
