/*
 * Finds a view id by its name in the app's own package; 0 means no match.
 */
package com.fentenix.ui.util;

import android.content.Context;

public class ResourceUtil {
	public static int getId(Context context, String name) {
		return context.getResources().getIdentifier(name, "id", context.getPackageName());
	}
}
