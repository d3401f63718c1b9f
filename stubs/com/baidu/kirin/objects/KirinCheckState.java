// Stand-in for com.baidu.kirin.objects.KirinCheckState (Baidu kirin update SDK), which no
// registry reached here serves: the answers of an update check.
package com.baidu.kirin.objects;

public enum KirinCheckState {
	ALREADY_UP_TO_DATE, ERROR_CHECK_VERSION, NEWER_VERSION_FOUND
}
