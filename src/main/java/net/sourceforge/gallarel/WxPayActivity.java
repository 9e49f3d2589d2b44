/*
 * Runs one WeChat app payment. onCreate copies price, title and payId from the launching Intent
 * into static fields and checks that the installed WeChat supports payment; startPay then creates
 * an order number and calls weixinPrePay. That method signs a unified-order request and posts it
 * on a worker thread. On success it signs a second parameter set and sends a PayReq; on failure it
 * toasts the raw response. onReq and onResp only print.
 */
package net.sourceforge.gallarel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.beldenor.lianaigonglve3.R;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.cocos2dx.javascript.Utils;

public class WxPayActivity extends AppCompatActivity implements IWXAPIEventHandler {



	private IWXAPI api;
	private String url = "http://192.168.1.107:9000/creatWxOrder";
	/**
	 * Static so the latest order's values stay reachable after the activity finishes; each
	 * onCreate and startPay overwrites them.
	 */
	public static String out_order = "";
	public static String payId = "";
	public static String titles = "";
	public static int price = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout);
		Intent intent = getIntent();

		// Whole yuan, defaulting to 0 when the extra is absent; weixinPrePay multiplies it by 100.
		price = intent.getIntExtra("price", 0);
		titles = intent.getStringExtra("title");

		payId = intent.getStringExtra("payId");

		initWechat();
	}

	private void initWechat() {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.registerApp("YOUR_WECHAT_APP_ID");

		// minimum WeChat SDK version that supports payment
		boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
		// Without support the user sees a toast and the activity closes, so no order is created.
		if (isPaySupported) {
			startPay();
		} else {
			Toast.makeText(this, "没有微信或者微信版本太低", Toast.LENGTH_SHORT).show();
			finish();
		}

	}
	private void startPay() {
		String appName = Utils.getAppName(this);
		String title = appName + "-" + titles;

		System.out.println("-----------" + Utils.getIPAddress(this));
		out_order = Utils.genOutTradNo();
		weixinPrePay(this, out_order, price, title);
	}
	//调用微信支付统一下单接口生成预付单
	public void weixinPrePay(final Activity context, final String out_trade_no, int totalAmount, String title) {

		// A TreeMap keeps keys in ascending order, the order WeChat Pay signing expects the
		// parameters in.
		final SortedMap<Object, Object> parameterMap = new TreeMap<Object, Object>();
		parameterMap.put("appid", "YOUR_WECHAT_APP_ID");
		parameterMap.put("body", title);
		parameterMap.put("mch_id", "YOUR_MCH_ID");
		parameterMap.put("device_info", "WEB");
		parameterMap.put("nonce_str", Utils.getRandomStringByLength(32));
		parameterMap.put("sign_type", "MD5");
		parameterMap.put("out_trade_no", out_trade_no);
		parameterMap.put("fee_type", "CNY");
		// The fee goes out in fen: a price of 6 becomes 600.
		parameterMap.put("total_fee", totalAmount * 100);
		parameterMap.put("spbill_create_ip", Utils.getIPAddress(this));
		parameterMap.put("notify_url", "http://notify.example:9000/WxCallBack");// 此路径是微信服务器调用支付结果通知路径
		parameterMap.put("trade_type", "APP");
		// The signature is computed before the sign key is added, so it does not sign itself.
		String sign = Utils.createSign("UTF-8", parameterMap);
		parameterMap.put("sign", sign);
		System.out.println("-----------"+"签名是："+sign);
		final String requestXML = Utils.getRequestXml(parameterMap);
		System.out.println("-----------"+requestXML);

		// The HTTPS call runs off the main thread, where Android forbids network access.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = Utils.httpsRequest(
						"https://api.mch.weixin.qq.com/pay/unifiedorder", "POST", requestXML);
				System.out.println("-----------"+result);
				// Success is judged by a substring match on the raw response text.
				if (result.contains("SUCCESS")) {
					SortedMap<Object, Object> SubmitMap = new TreeMap<Object, Object>();
					Map<String, Object> resMap = Utils.xml2Map(result);
					SubmitMap.put("appid", "YOUR_WECHAT_APP_ID");
					SubmitMap.put("partnerid", "YOUR_MCH_ID");// 商户号
					SubmitMap.put("prepayid", resMap.get("prepay_id"));// 预付订单号
					SubmitMap.put("noncestr", resMap.get("nonce_str"));
					// One timestamp in seconds and the returned nonce feed both the signed map and
					// the PayReq, so the signature matches the request that WeChat checks.
					Long time=System.currentTimeMillis()/1000;
					SubmitMap.put("timestamp",time.toString());
					SubmitMap.put("package", "Sign=WXPay");
					String sign = Utils.createSign("UTF-8", SubmitMap);
					SubmitMap.put("sign",sign);
					PayReq req = new PayReq();
					req.appId = "YOUR_WECHAT_APP_ID";
					req.partnerId = "YOUR_MCH_ID";
					req.prepayId = (String) resMap.get("prepay_id");
					req.nonceStr = (String) resMap.get("nonce_str");
					req.timeStamp = time.toString();
					req.packageValue = "Sign=WXPay";
					req.sign =  sign;
					req.extData = "app data"; // optional
					api.sendReq(req);
					finish();

				} else {
					// Toasts must be shown on the UI thread, so showToast posts through
					// runOnUiThread.
					showToast(context, result);
					finish();
				}
			}
		}).start();

	}
	private void showToast(final Activity context, final String msg) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onReq(BaseReq baseReq) {
		System.out.println("-----请求");
	}

	@Override
	public void onResp(BaseResp baseResp) {
		System.out.println("-----回调了");
	}
}
