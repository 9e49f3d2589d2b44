/*
 * Enables the send-code button when the watched phone field holds exactly 11 characters and no
 * countdown is running, so typing during a countdown cannot re-enable it early.
 */
package com.fentenix.account.login.user.view;

import android.text.Editable;
import android.text.TextWatcher;

public class RetrievePhoneWatcher implements TextWatcher {
	private final RetrievePasswordView view;

	public RetrievePhoneWatcher(RetrievePasswordView view) {
		this.view = view;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		view.verifyCodeButton.setEnabled(s.length() == 11 && view.canSendCode);
	}
}
