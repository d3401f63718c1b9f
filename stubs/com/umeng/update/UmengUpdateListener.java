// Stand-in for com.umeng.update.UmengUpdateListener (Umeng update SDK), which no registry reached
// here serves. The app only ever passes null for it, so it holds no member.
package com.umeng.update;

public interface UmengUpdateListener {
}
