/*
 * Enables the next-step button only when the phone field holds exactly 11 characters and the
 * watched code field holds exactly 6.
 */
package com.fentenix.account.login.user.view;

import android.text.Editable;
import android.text.TextWatcher;

public class RetrieveCodeWatcher implements TextWatcher {
	private final RetrievePasswordView view;

	public RetrieveCodeWatcher(RetrievePasswordView view) {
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
		view.nextButton.setEnabled(view.phoneEditText.length() == 11 && s.length() == 6);
	}
}
