package com.vungle.publisher;

import android.util.Log;

/** Stand-in for the Vungle ad SDK (an ad service, not rebuilt): it has no ad to show and says so. */
public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	public static VunglePub getInstance() {
		return instance;
	}

	public void playAd(String placement) {
		Log.i("VunglePub", "no ad to show: " + placement);
	}
}
