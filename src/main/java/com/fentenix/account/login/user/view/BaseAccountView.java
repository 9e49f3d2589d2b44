/*
 * Base for account pages: it holds the page's context, views and callback, and runs the resend
 * countdown on the verification-code button through a main-thread Handler. startCountdown disables
 * the button and runs tick, which reschedules itself once a second until it re-enables the button.
 * release cancels any pending tick.
 */
package com.fentenix.account.login.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentenix.interfaces.callback.IPayResultCallback;

public abstract class BaseAccountView {
	protected Context context;
	protected View rootView;
	protected IPayResultCallback callback;
	protected Dialog dialog;
	protected TextView verifyCodeButton; // 获取验证码按钮
	protected boolean canSendCode = true;
	protected final int[] countdown = {60};
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			if (--countdown[0] > 0) {
				verifyCodeButton.setText("已发送(" + countdown[0] + "s)");
				handler.postDelayed(this, 1000);
			} else {
				canSendCode = true;
				verifyCodeButton.setText("点击获取");
				verifyCodeButton.setEnabled(true);
			}
		}
	};

	protected abstract void initView();

	// 验证码已发送, 60秒后才能再次获取
	protected void startCountdown() {
		canSendCode = false;
		verifyCodeButton.setEnabled(false);
		// Set to 61 because tick decrements before showing, so the first text reads 60s. The
		// button comes back when the count reaches 0, which is 60 one-second ticks later.
		countdown[0] = 61;
		tick.run();
	}

	protected void focusEditText(EditText editText) {
		editText.requestFocus();
	}

	public void release() {
		handler.removeCallbacks(tick);
		canSendCode = true;
	}
}
