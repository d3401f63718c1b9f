// Stand-in for the zxing barcode scanner screen (com.zxing.activity.CaptureActivity), which no
// registry serves here. A plain stand-in: there is no camera, so it scans nothing and closes at
// once with RESULT_CANCELED.
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
