/*
 * Receives the WeChat payment result and passes it on to the JavaScript layer. onCreate and
 * onNewIntent both feed the current intent to the IWXAPI, which reports back through onResp. On
 * success, onResp signs a sorted parameter map that includes a fresh nonce. It then passes payId,
 * price, order number, nonce and sign, read from WxPayActivity's static fields, to
 * SDK.FinishPayFromAndroid. Codes -1 and -2 send SDK.PayFinishFromAndroid(2), and the activity
 * finishes after every response.
 */
package com.beldenor.lianaigonglve3.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.SortedMap;
import java.util.TreeMap;

import net.sourceforge.gallarel.WxPayActivity;

import org.cocos2dx.javascript.Utils;

/**
 * 微信成功后，返回消息
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private Activity activity;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		System.out.println("-----进来了------");

    	// The API object is created before handleIntent runs, and onNewIntent relies on it already
    	// being set.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        activity = this;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent rather than the one that launched the
		// activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		System.out.println("-----进来了----onReq--");
		Toast.makeText(getApplicationContext(),"onReq",Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResp(BaseResp resp) {

		int code = resp.errCode;
		if(code == 0){
			String nonce_str = Utils.getRandomStringByLength(32);
			//appid out_trade_no mch_id nonce_str
			SortedMap<Object,Object> parameterMap = new TreeMap<>();
			// TreeMap orders its keys alphabetically, so createSign sees appid, mch_id, nonce_str
			// and out_trade_no in that order.
			parameterMap.put("appid","YOUR_WX_APP_ID");
			parameterMap.put("mch_id", "YOUR_MCH_ID");
			parameterMap.put("nonce_str",nonce_str);
			parameterMap.put("out_trade_no",WxPayActivity.out_order);
			//sign
			String sign = Utils.createSign("UTF-8",parameterMap);
			//支付成功回调
			String funStr = "SDK.FinishPayFromAndroid('%s##%s##%s##%s##%s##%s')";
			String channelName = "weChat";
			funStr = String.format(funStr, channelName,WxPayActivity.payId, WxPayActivity.price,WxPayActivity.out_order,nonce_str,sign);
			Utils.EvalJsScript(funStr);
		}

		// Any other non-zero code sends no script call but still reaches finish below.
		if(code == -1){
			System.out.println("-----进来了----错误--");
			Utils.EvalJsScript("SDK.PayFinishFromAndroid(2)");
		}

		if(code == -2){
			System.out.println("-----进来了----用户取消--");
			Utils.EvalJsScript("SDK.PayFinishFromAndroid(2)");
		}

		finish();
	}

	private static void showToast(final Activity context, final String msg) {
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
