package com.calnovex.app.util;

import com.calnovex.ca.util.Util;

/**
 * 按屏幕宽度换算尺寸 (toScreenWidth)，与 ca.util.Util 同为一物。
 */
public class ScreenUtil extends Util {
}
