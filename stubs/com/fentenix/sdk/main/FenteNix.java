package com.fentenix.sdk.main;

import android.app.Activity;

import com.fentenix.interfaces.callback.IPayResultCallback;

/** Stand-in for the FenteNix pay SDK: answers unpaid, unless a test's call to answerPaid set it to sign paid data with a key. */
public class FenteNix {
	private static String paidKey;

	public static void answerPaid(String key) {
		paidKey = key;
	}

	public static void startPay(Activity activity, String transdata, IPayResultCallback callback) {
		if (paidKey == null) {
			callback.onPayResult(3, null, "未支付");
		} else {
			callback.onPayResult(0, FenteNixOrderUtils.sign(FenteNixOrderUtils.order(transdata), paidKey), "支付成功");
		}
	}
}
