package com.calnovex.ca.activity;

/**
 * 用户配置的静态读写，与 PrefsUtil 同为一物。
 */
public class LocalPrefs extends PrefsUtil {
}
