/*
 * Starts AppActivity under Robolectric. The first test checks that the activity is the shared
 * context and that the banner sits inside the game view. The second makes one SdkApi call of each
 * kind and checks, in order: the TalkingDataGA events recorded, the banner hidden and then shown
 * once the main looper runs, the Vungle log for video2, the store intent with its flags set, and
 * the JS log line.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tendcloud.tenddata.TalkingDataGA;
import com.zalrinex.sdk.SdkApi;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The start (the README's start command) and the game's calls through SdkApi. */
@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void startShowsTheGameWithItsBanner() {
		View gameView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Prints what was shown for a reader of the test output; it asserts nothing.
		System.out.println(activity.getClass().getName() + " shows the game view " + gameView + " with the banner \""
				+ ((TextView) Cocos2dxActivity.mAdView).getText() + "\" " + Cocos2dxActivity.mAdView);
		assertSame(activity, AppActivity.getContext());
		assertSame(gameView, Cocos2dxActivity.mAdView.getParent());
	}

	// SdkApi keeps the first AppActivity (the game has one): its calls are all in this test
	@Test
	public void gameCallsReachAnalyticsBannerAdsStoreAndLog() {
		// Events build up in a static list, so it is cleared first.
		TalkingDataGA.events.clear();
		SdkApi.addTalkDataEvent("open");
		SdkApi.onReward(5, "daily");
		SdkApi.setLevel(3);
		SdkApi.onPurchase("gem", 2);
		SdkApi.onUse("gem", 1);
		SdkApi.onBegin("m1");
		SdkApi.onCompleted("m1");
		SdkApi.onFailed("m2", "timeout");
		SdkApi.onChargeRequst("o1", "iap6", 6f);
		SdkApi.onChargeSuccess("o1");
		String deviceId = TalkingDataGA.getDeviceId(activity);
		// Ten calls give eleven entries: a setAccount with the device id appears before setLevel.
		// onPurchase also gains a fixed 1.0, and the charge request gains CNY, 1.0 and GooglePay.
		assertEquals(Arrays.asList("onEvent[open, null]", "onReward[5.0, daily]", "setAccount[" + deviceId + "]",
				"setLevel[3]", "onPurchase[gem, 2, 1.0]", "onUse[gem, 1]", "onBegin[m1]",
				"onCompleted[m1]", "onFailed[m2, timeout]", "onChargeRequest[o1, iap6, 6.0, CNY, 1.0, GooglePay]",
				"onChargeSuccess[o1]"), TalkingDataGA.events);

		SdkApi.closeBannerAd();
		// Banner changes are posted to the main thread, so the looper must run before visibility
		// is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, Cocos2dxActivity.mAdView.getVisibility());
		SdkApi.showBannerAd();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, Cocos2dxActivity.mAdView.getVisibility());

		SdkApi.showInterstitialAd();
		SdkApi.playFeedsAd("video1");
		SdkApi.playFeedsAd("video2", "reward");
		// Index 2 is the third VunglePub log line, the one expected from the video2 call.
		assertEquals("no ad to show: video2", ShadowLog.getLogsForTag("VunglePub").get(2).msg);

		SdkApi.openAppStore();
		assertTrue(AppActivity.isToGooglePlay);
		assertTrue(AppActivity.startTime > 0);
		// The started intent carries the market URI for this package.
		assertEquals("market://details?id=com.beldenor.lianaigonglve3", shadowOf(activity).getNextStartedActivity().getDataString());

		SdkApi.Log("level loaded");
		// SdkApi.Log writes under the tag "js cocos:".
		assertEquals("level loaded", ShadowLog.getLogsForTag("js cocos:").get(0).msg);
	}
}
