// Stand-in for com.baidu.kirin.PostChoiceListener (Baidu kirin update SDK), which no registry
// reached here serves: receives the answer to a reported update choice.
package com.baidu.kirin;

import org.json.JSONObject;

public interface PostChoiceListener {
	void PostUpdateChoiceResponse(JSONObject json);
}
