// Stand-in for cn.sharesdk.framework.ShareSDK, which no registry reached here serves: hands out
// one stand-in Platform per name, so a listener set on it is still there on the next look-up.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
	private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static synchronized Platform getPlatform(Context context, String name) {
		Platform plat = platforms.get(name);
		if (plat == null) {
			plat = new Platform();
			plat.name = name;
			platforms.put(name, plat);
		}
		plat.context = context;
		return plat;
	}
}
