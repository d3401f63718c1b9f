// Stand-in for com.umeng.update.UmengDownloadListener (Umeng update SDK), which no registry
// reached here serves: the events of an update download.
package com.umeng.update;

public interface UmengDownloadListener {
	void OnDownloadStart();

	void OnDownloadUpdate(int percent);

	void OnDownloadEnd(int status, String info);
}
