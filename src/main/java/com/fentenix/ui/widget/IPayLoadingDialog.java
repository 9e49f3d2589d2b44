/*
 * Keeps at most one loading ProgressDialog: showing a new one dismisses the old one first, and
 * dismissing when none is open does nothing.
 */
package com.fentenix.ui.widget;

import android.app.Activity;
import android.app.ProgressDialog;

public class IPayLoadingDialog {
	private static ProgressDialog dialog;

	public static void showDialog(Activity activity, String message) {
		dismissDialog();
		dialog = ProgressDialog.show(activity, null, message);
	}

	public static void dismissDialog() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
