/*
 * Robolectric tests for IappayActivity, with the FenteNix pay answer set per test. Paid data
 * signed with PayConfig.publicKey must reach the game script; an unpaid answer must report 2 and
 * toast its message; data signed with another key must send nothing. pay starts AppActivity,
 * launches IappayActivity for a payId and expects it to finish at once. It then drains the main
 * looper and returns every script the JS bridge logged.
 */
package activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.fentenix.sdk.main.FenteNix;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class IappayActivityTest {
	private String pay(int payId) {
		Robolectric.buildActivity(AppActivity.class).setup();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), IappayActivity.class).putExtra("payId", payId);
		assertTrue(Robolectric.buildActivity(IappayActivity.class, intent).setup().get().isFinishing());
		// Script calls are posted to the main looper, so they show in the log only after it runs.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
	}

	@After
	public void unpaid() {
		// The pay answer is static and shared, so it is reset for the tests that follow.
		FenteNix.answerPaid(null);
	}

	@Test
	public void paidOrderIsCheckedAndSentToTheGame() {
		FenteNix.answerPaid(PayConfig.publicKey);
		// cporderid is random, so the pattern fixes only its IAPP_ prefix and a 64-hex-digit sign.
		assertTrue(pay(3).matches("SDK\\.FinishPayFromAndroid\\('iap##3##IAPP_[^#]+##支付成功##appid=YOUR_FENTENIX_APP_ID&waresid=3&"
				+ "cporderid=IAPP_.*&sign=[0-9a-f]{64}##com\\.beldenor\\.lianaigonglve3'\\)"));
	}

	@Test
	public void unpaidTellsTheGameAndShowsTheMessage() {
		assertEquals("SDK.PayFinishFromAndroid(2)", pay(7));
		assertEquals("未支付", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paidWithAnotherKeyTellsTheGameNothing() {
		FenteNix.answerPaid("another key");
		assertEquals("", pay(3));
	}
}
