package com.calnovex.app.util;

/**
 * 屏幕尺寸与按设计稿换算的比例 (offsetX/Y、pivotX/Y)，与 TextUtils 的同名字段同为一物。
 */
public class ScreenScale extends TextUtils {
}
