// Stand-in for the ad SDK, which is served nowhere: it shows no ad and only logs each request
package com.ffvlnafpc.sbzsoklzd212202;

import android.content.Context;
import android.util.Log;

public class Bun {
	public Bun(Context context, Object callback, boolean test) {
	}

	public void callSmartWallAd() {
		Log.i("Bun", "callSmartWallAd");
	}

	public void startNotificationAd(boolean test) {
		Log.i("Bun", "startNotificationAd");
	}

	public void startIconAd() {
		Log.i("Bun", "startIconAd");
	}
}
