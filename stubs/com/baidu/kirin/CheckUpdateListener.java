// Stand-in for com.baidu.kirin.CheckUpdateListener (Baidu kirin update SDK), which no registry
// reached here serves: receives the answer of StatUpdateAgent.checkUpdate.
package com.baidu.kirin;

import com.baidu.kirin.objects.KirinCheckState;

import java.util.HashMap;

public interface CheckUpdateListener {
	void checkUpdateResponse(KirinCheckState state, HashMap info);
}
