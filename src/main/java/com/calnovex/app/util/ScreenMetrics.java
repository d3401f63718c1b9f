package com.calnovex.app.util;

/**
 * 屏幕缩放比例 (scaleY)，与 TextUtils 的同名字段同为一物。
 */
public class ScreenMetrics extends TextUtils {
}
