package com.calnovex.app.util;

/**
 * 按屏幕宽度换算尺寸 (toScreenWidth)，与 ScreenUtil 同为一物。
 */
public class ScreenUtils extends ScreenUtil {
}
