package com.calnovex.ca.cache;

import com.calnovex.app.util.BitmapLoader;

/**
 * 图片缓存 (getBitmap: 先查缓存，没有再下载)，与 app.util.BitmapLoader 同为一物。
 */
public class ImageCache extends BitmapLoader {
}
