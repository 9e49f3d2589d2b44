/*
 * Tests the WeChat Pay path on Robolectric against a local HTTP server that records the posted
 * order and replies with a chosen body. prePay checks that WxPayActivity finishes with the
 * no-WeChat toast, then calls weixinPrePay. It polls until a toast or a WeChat sendReq log
 * appears. Other tests check createSign against a fixed value, and check that WXPayEntryActivity
 * turns pay responses into game scripts.
 */
package net.sourceforge.gallarel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.beldenor.lianaigonglve3.wxapi.WXPayEntryActivity;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Utils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** https goes to this test's own server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class WxPayTest {
	/**
	 * Set by prePay once the server is up; the stream handler reads it on every https open.
	 */
	static int port;
	static String posted;

	static {
		// A JVM accepts a stream handler factory only once, so it is installed in a static block.
		// Returning null for other protocols leaves them on their default handlers.
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
			protected URLConnection openConnection(URL url) throws java.io.IOException {
				// Keeps only the path and query, so a request for /pay/unifiedorder reaches the
				// server's context on the local port.
				return new URL("http://127.0.0.1:" + port + url.getFile()).openConnection();
			}
		});
	}

	private static String answer() {
		String toast = ShadowToast.getTextOfLatestToast();
		// A toast takes precedence; otherwise sendReq in the WeChat SDK log means the request went
		// on to WeChat.
		return toast != null ? toast : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").toString().contains("sendReq") ? "sendReq" : null;
	}

	private String prePay(String reply) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WxPayActivity.class)
				.putExtra("price", 6).putExtra("title", "钻石").putExtra("payId", "12");
		WxPayActivity activity = Robolectric.buildActivity(WxPayActivity.class, intent).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals("没有微信或者微信版本太低", answer());
		ShadowToast.reset();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pay/unifiedorder", exchange -> {
			posted = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(reply.getBytes("UTF-8"));
			exchange.close();
		});
		server.start();
		port = server.getAddress().getPort();
		// A null reply stops the server before the request, so the post fails and httpsRequest
		// returns its failure string.
		if (reply == null) {
			server.stop(0);
		}
		activity.weixinPrePay(activity, "order1", 6, "钻石");
		// Waits at most 100 × 50 ms = 5 s, idling the looper so that posted UI work such as toasts
		// runs.
		for (int i = 0; i < 100 && answer() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		server.stop(0);
		return answer();
	}

	@Test
	public void signedOrderWithSuccessGoesOnToWeChat() throws Exception {
		assertEquals("sendReq", prePay("<xml><return_code>SUCCESS</return_code><prepay_id>wx1</prepay_id></xml>"));
		Map<String, Object> order = Utils.xml2Map(posted);
		// A price of 6 is posted as a total_fee of 600, i.e. 6 × 100.
		assertEquals("600", order.get("total_fee"));
		assertEquals("钻石", order.get("body"));
		// Recomputing over the posted fields matches the posted sign because createSign skips the
		// sign entry.
		assertEquals(Utils.createSign("UTF-8", new TreeMap<Object, Object>(order)), order.get("sign"));
	}

	@Test
	public void refusedOrUnansweredOrderIsShown() throws Exception {
		assertEquals("<xml>FAIL</xml>", prePay("<xml>FAIL</xml>"));
		assertTrue(prePay(null).startsWith("请求失败"));
	}

	@Test
	public void signFollowsWeChatsRule() {
		// attach is empty and sign is present, so neither is signed; device_info is an Integer and
		// is written by its toString.
		assertEquals("C80799E599583C8E4A50F6E48465EAA0", Utils.createSign("UTF-8", new TreeMap<Object, Object>(Map.of("appid",
				"wxd930ea5d5a258f4f", "mch_id", "10000100", "device_info", 1000, "body", "test", "nonce_str", "ibuaiVcKdpRxkhJA", "attach", "", "sign", "x"))));
	}

	private String respond(int errCode) {
		Robolectric.buildActivity(AppActivity.class).setup();
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		PayResp resp = new PayResp();
		resp.errCode = errCode;
		entry.onResp(resp);
		assertTrue(entry.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> scripts = ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge");
		return scripts.get(scripts.size() - 1).msg;
	}

	@Test
	public void payResultIsSentToTheGame() {
		WxPayActivity.payId = "12";
		WxPayActivity.price = 6;
		WxPayActivity.out_order = "order1";
		String[] paid = respond(0).split("##");
		// Joins the ##-separated parts with spaces and compares the first 44 characters: the
		// script call, the channel, the payId, the price and the order number.
		assertEquals("SDK.FinishPayFromAndroid('weChat 12 6 order1", String.join(" ", paid).substring(0, 44));
		// paid[4] is the random nonce; the last part is a sign over appid, mch_id, nonce_str and
		// out_trade_no, followed by the script's closing ').
		assertEquals(Utils.createSign("UTF-8", new TreeMap<Object, Object>(Map.of("appid", "YOUR_WX_APP_ID", "mch_id", "YOUR_MCH_ID",
				"nonce_str", paid[4], "out_trade_no", "order1"))) + "')", paid[5]);
		// Both -1 and -2 give the same failure script.
		assertEquals("SDK.PayFinishFromAndroid(2)", respond(-1));
		assertEquals("SDK.PayFinishFromAndroid(2)", respond(-2));
	}
}
