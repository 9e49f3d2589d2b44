/*
 * A game activity whose static methods play Vungle ads: the interstitial under the fixed id
 * "insert", and a video under the id passed in.
 */
package org.cocos2dx.javascript;

import com.vungle.publisher.VunglePub;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	public static boolean isToGooglePlay = false;
	public static long startTime;

	//插屏广告
	public static void playGoogleInsertAd() {
		VunglePub.getInstance().playAd("insert");
	}

	//视频广告
	public static void playGoogleVideoAd(String videoId) {
		VunglePub.getInstance().playAd(videoId);
	}

	public static void playGoogleVideoAd(String videoId, String showVideoType) {
		VunglePub.getInstance().playAd(videoId);
	}
}
