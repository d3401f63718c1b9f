// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDKUIShell (no registry reached here serves
// ShareSDK): the screen that hosts a platform's sign-in page. As in ShareSDK, the app's
// AuthorizeAdapter is named in this activity's "AuthorizeAdapter" meta-data in the manifest; it is
// made, handed the page and its title bar, and its onCreate runs. A plain stand-in: there is no
// Weibo site to sign in on, so the page at once signs in the account that the run gave
// (Platform.ACCOUNTS), or is backed out of when none was given, and closes.
package cn.sharesdk.framework;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.LinearLayout;

import cn.sharesdk.framework.authorize.AuthorizeAdapter;

public class ShareSDKUIShell extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String name = getIntent().getStringExtra("platform");
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		TitleLayout title = new TitleLayout(this);
		page.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(page);
		try {
			ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(),
					PackageManager.GET_META_DATA);
			String adapterName = info.metaData == null ? null : info.metaData.getString("AuthorizeAdapter");
			if (adapterName != null) {
				AuthorizeAdapter adapter = (AuthorizeAdapter) Class.forName(adapterName).newInstance();
				adapter.setUp(this, name, title);
				adapter.onCreate();
			}
		} catch (Exception e) {
			throw new IllegalStateException("AuthorizeAdapter of the sign-in page", e);
		}
		ShareSDK.getPlatform(this, name).finishAuthorize();
		finish();
	}
}
