/*
 * Callback that receives the running count of long-press ticks.
 */
package com.calnovex.app.util;

public interface ProgressListener {
	public void onProgress(int count);
}
