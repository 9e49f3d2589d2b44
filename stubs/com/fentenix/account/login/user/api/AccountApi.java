package com.fentenix.account.login.user.api;

import android.util.Log;

import com.fentenix.interfaces.bean.RegisterBean;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the account server: makes a 6-digit code per phone, logs it as the SMS would carry it, checks it. */
public class AccountApi {
	public interface Callback {
		void onResult(boolean success, String message);
	}

	private static final AccountApi instance = new AccountApi();
	private final Map<String, String> codes = new HashMap<String, String>();

	public static AccountApi getInstance() {
		return instance;
	}

	public void sendRetrievePasswordCode(String phone, Callback callback) {
		String code = String.format("%06d", new SecureRandom().nextInt(1000000));
		codes.put(phone, code);
		Log.i("AccountApi", "SMS " + phone + ": 验证码 " + code);
		callback.onResult(true, null);
	}

	public void checkRetrievePasswordCode(RegisterBean bean, Callback callback) {
		boolean right = bean.getVCode().equals(codes.get(bean.getLName()));
		callback.onResult(right, right ? null : "验证码错误");
	}
}
