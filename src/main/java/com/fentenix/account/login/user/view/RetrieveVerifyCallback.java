/*
 * Handles the code-check reply by closing the loading dialog in either case. On success it swaps
 * the retrieve panel for the set-new-password panel inside the same root view; on failure it
 * toasts the server's message and leaves the retrieve panel showing.
 */
package com.fentenix.account.login.user.view;

import android.view.View;

import com.fentenix.account.login.user.api.AccountApi;
import com.fentenix.ui.util.ResourceUtil;
import com.fentenix.ui.widget.IPayLoadingDialog;
import com.fentenix.utils.ToastUtil;

// 验证码正确则进入设置新密码页
public class RetrieveVerifyCallback implements AccountApi.Callback {
	private final RetrievePasswordView view;

	public RetrieveVerifyCallback(RetrievePasswordView view) {
		this.view = view;
	}

	@Override
	public void onResult(boolean success, String message) {
		IPayLoadingDialog.dismissDialog();
		if (success) {
			// Hides the old panel before showing the new one, so only one of the two panels stays
			// visible.
			view.rootView.findViewById(ResourceUtil.getId(view.context, "rl_retrieve_password_layout")).setVisibility(View.GONE);
			view.rootView.findViewById(ResourceUtil.getId(view.context, "rl_set_new_password_layout")).setVisibility(View.VISIBLE);
		} else {
			ToastUtil.show(view.context, message);
		}
	}
}
