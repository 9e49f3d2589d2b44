/*
 * Handles the send-code reply by closing the loading dialog in either case. On success it starts
 * the 60-second resend countdown; on failure it toasts the server's message.
 */
package com.fentenix.account.login.user.view;

import com.fentenix.account.login.user.api.AccountApi;
import com.fentenix.ui.widget.IPayLoadingDialog;
import com.fentenix.utils.ToastUtil;

public class RetrieveSendCodeCallback implements AccountApi.Callback {
	private final RetrievePasswordView view;

	public RetrieveSendCodeCallback(RetrievePasswordView view) {
		this.view = view;
	}

	@Override
	public void onResult(boolean success, String message) {
		IPayLoadingDialog.dismissDialog();
		if (success) {
			view.startCountdown();
		} else {
			ToastUtil.show(view.context, message);
		}
	}
}
