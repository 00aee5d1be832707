// Stand-in for the ad SDK, which is served nowhere: it shows no ad
package com.ffvlnafpc.sbzsoklzd212202;

import android.content.Context;

public class Bun {
	public Bun(Context context, Object callback, boolean test) {
	}

	public void callSmartWallAd() {
	}

	public void startNotificationAd(boolean test) {
	}

	public void startIconAd() {
	}
}
