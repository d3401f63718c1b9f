// Stand-in for com.baidu.kirin.KirinConfig (Baidu kirin update SDK), which no registry reached
// here serves: the user's answers to the update dialog.
package com.baidu.kirin;

public class KirinConfig {
	public static final int CONFIRM_UPDATE = 1;
	public static final int LATER_UPDATE = 2;
}
