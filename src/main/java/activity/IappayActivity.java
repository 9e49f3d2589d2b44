/*
 * Runs one in-app payment as soon as the activity opens and reports the result to the JavaScript
 * layer. onCreate reads payId, builds a unique order id, signs the order data through getTransdata
 * and hands it to the SDK together with iPayResultCallback. On code 0 the callback checks the
 * returned data against the public key and calls SDK.FinishPayFromAndroid only if the check
 * passes. Any other code calls SDK.PayFinishFromAndroid(2) and shows the message. The activity
 * finishes itself in both cases.
 */
package activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.beldenor.lianaigonglve3.R;
import com.fentenix.interfaces.callback.IPayResultCallback;
import com.fentenix.sdk.main.FenteNix;
import com.fentenix.sdk.main.FenteNixOrderUtils;

import org.cocos2dx.javascript.Utils;

/**
 * 爱贝的支付方式
 */
public class IappayActivity extends Activity  {
	private String cporderid;
	
	private int payId;
	
	private String gameObjName;

	/**
	 * 爱贝支付结果回调
	 */
	IPayResultCallback iPayResultCallback = new IPayResultCallback() {
		@Override
		public void onPayResult(int code, String data, String msg) {
			switch (code) {
				case 0:
					// 支付成功
					{
						// 支付状态验证
						boolean res = FenteNixOrderUtils.checkPayResult(data, PayConfig.publicKey);
						// If verification fails, no script is run at all, but the activity still
						// finishes.
						if (res) {
							String funStr = "SDK.FinishPayFromAndroid('%s##%s##%s##%s##%s##%s')";
							String channelName = "iap";
							String packageName = Utils.getAppProcessName(IappayActivity.this);
							// Six ##-separated fields in order: channel, payId, order id, msg,
							// signed data and package name, e.g. 'iap##3##IAPP_...##...'.
							funStr = String.format(funStr, channelName, payId, cporderid, msg, data, packageName);
							//支付成功回调
							Utils.EvalJsScript(funStr);
						}
						finish();
					}
					break;
				default:
					//其他回调支付失败
					Utils.EvalJsScript("SDK.PayFinishFromAndroid(2)");
					finish();
					Toast.makeText(IappayActivity.this, msg, Toast.LENGTH_LONG).show();
					break;
			}
			Log.d("MainDemoActivity", "requestCode:"+code+",signvalue:"+data+",resultInfo:"+msg);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//去除标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The no-title request above must come before setContentView, or Android throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iappay);
		payId = getIntent().getIntExtra("payId",0);
		// 组装订单
		cporderid = "IAPP_" + System.currentTimeMillis() + Math.random();
		// The order id above joins the millisecond clock with the decimal text of Math.random, so
		// two orders match only if both parts match. The price is fixed at 0.01.
		String transdata = getTransdata("userid001", "cpprivateinfo123456", payId, 0.01f, cporderid);
		FenteNix.startPay(this, transdata, iPayResultCallback);

	}

	public void nativePayCallback(int payId){

	}

	/** 组装订单 */
	private String getTransdata(String userid, String game_info, int goodsid, float price, String cpOrderNum) {
		FenteNixOrderUtils orderUtils = new FenteNixOrderUtils();
		orderUtils.setAppid(PayConfig.appid);
		orderUtils.setWaresid(goodsid);
		orderUtils.setCporderid(cpOrderNum);
		orderUtils.setAppuserid(userid);
		orderUtils.setPrice(price);
		orderUtils.setWaresname("自定义名称");
		orderUtils.setCpprivateinfo(game_info);

		return orderUtils.getTransdata(PayConfig.privateKey);
	}
}
