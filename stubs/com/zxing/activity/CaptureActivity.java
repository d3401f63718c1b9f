// Stand-in for the zxing barcode scanner screen (com.zxing.activity.CaptureActivity), which no
// registry serves here. A plain stand-in: there is no camera, so it reads the code that the run
// gave (code) and hands it back at once as the scanner does (RESULT_OK, the text in the "result"
// extra), or closes with RESULT_CANCELED when none was given.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	/** The text that the next scan reads: given by the run. */
	public static String code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (code != null) {
			setResult(RESULT_OK, new Intent().putExtra("result", code));
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}
}
