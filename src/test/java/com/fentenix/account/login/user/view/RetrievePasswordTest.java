/*
 * Walks the retrieve-password dialog, opened on a fresh AppActivity with a null callback before
 * each test and dismissed after it. sendCode checks that the send button stays off until a phone
 * number is typed, then clicks it. next takes the code from the last six characters of the first
 * AccountApi log line, enters it or a wrong code, then presses the next-step button.
 */
package com.fentenix.account.login.user.view;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fentenix.ui.util.ResourceUtil;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordTest {
	private Activity activity;

	@Before
	public void open() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		AccountViewManager.getInstance().showRetrievePassword(activity, null);
	}

	@After
	public void close() {
		AccountViewManager.getInstance().dismiss();
	}

	private <T extends View> T view(String id) {
		return AccountViewManager.getInstance().getRootView().findViewById(ResourceUtil.getId(activity, id));
	}

	private TextView sendCode(String phone) {
		TextView codeButton = view("tv_retrieve_password_ui_verification_code");
		assertFalse(codeButton.isEnabled());
		this.<TextView>view("et_retrieve_password_ui_input_phone_number").setText(phone);
		assertTrue(codeButton.isEnabled());
		codeButton.performClick();
		return codeButton;
	}

	private void next(boolean right) {
		String sms = ShadowLog.getLogsForTag("AccountApi").get(0).msg;
		String code = sms.substring(sms.length() - 6);
		// For a wrong code it uses 000000, or "1" when 000000 is the real code, so the entry never
		// matches by chance.
		this.<TextView>view("et_retrieve_password_ui_input_verification_code").setText(right ? code : code.equals("000000") ? "1" : "000000");
		view("tv_retrieve_password_ui_next_step").performClick();
	}

	@Test
	public void rightCodeLeadsToTheNewPasswordPanel() {
		TextView codeButton = sendCode("13800138000");
		// Shows 60s right after the click, because the countdown starts at 61 and the first tick
		// runs at once.
		assertEquals("已发送(60s)", codeButton.getText().toString());
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("已发送(59s)", codeButton.getText().toString());
		next(true);
		assertEquals(View.GONE, view("rl_retrieve_password_layout").getVisibility());
		assertEquals(View.VISIBLE, view("rl_set_new_password_layout").getVisibility());
		// After 59 more seconds, 60 in all, the count reaches zero and the button is enabled
		// again, even while the set-new-password panel is shown.
		ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
		assertEquals("点击获取", codeButton.getText().toString());
		assertTrue(codeButton.isEnabled());
		view("iv_retrieve_password_ui_close").performClick();
		assertFalse(AccountViewManager.getInstance().getDialog().isShowing());
	}

	@Test
	public void wrongCodeShowsTheServersMessage() {
		sendCode("13800138000");
		next(false);
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, view("rl_retrieve_password_layout").getVisibility());
	}

	@Test
	public void badNumberIsRefused() {
		// 12345678901 has 11 characters, so the watcher enables the button, but the click is
		// refused with the format toast.
		sendCode("12345678901");
		assertEquals("手机号或验证码格式不对", ShadowToast.getTextOfLatestToast());
		// The latest dialog is not showing, so no loading dialog is left open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
