package com.calnovex.ca.activity;

import android.content.Context;

/**
 * 在后台载入用户头像，与 UserPhotoLoader 同为一物。
 */
class PhotoLoader extends UserPhotoLoader {
	PhotoLoader(Context context) {
		super(context);
	}
}
