/*
 * Keeps one shared instance that opens the account dialog on its retrieve-password page. It holds
 * the dialog, its inflated root view, the caller's callback and one shared RegisterBean for the
 * page's classes to read. showRetrievePassword has to run before dismiss or the getters are
 * useful, and each call replaces the previous dialog and root view.
 */
package com.fentenix.account.login.user.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.fentenix.interfaces.bean.RegisterBean;
import com.fentenix.interfaces.callback.IPayResultCallback;

public class AccountViewManager {
	private static final AccountViewManager instance = new AccountViewManager();
	private IPayResultCallback callback;
	private final RegisterBean registerBean = new RegisterBean();
	private View rootView;
	private Dialog dialog;

	public static AccountViewManager getInstance() {
		return instance;
	}

	// 打开账号对话框的找回密码页
	public void showRetrievePassword(Activity activity, IPayResultCallback callback) {
		this.callback = callback;
		// The layout is looked up by its name at run time, not through a generated id constant.
		rootView = LayoutInflater.from(activity).inflate(
				activity.getResources().getIdentifier("account", "layout", activity.getPackageName()), null);
		dialog = new Dialog(activity);
		dialog.setContentView(rootView);
		dialog.show();
		RetrievePasswordView.getInstance().init(activity);
	}

	public void dismiss() {
		// Closes the dialog, then lets RetrievePasswordView release its state.
		dialog.dismiss();
		RetrievePasswordView.getInstance().release();
	}

	public IPayResultCallback getCallback() {
		return callback;
	}

	public RegisterBean getRegisterBean() {
		return registerBean;
	}

	public View getRootView() {
		return rootView;
	}

	public Dialog getDialog() {
		return dialog;
	}
}
