/*
 * Records an event only as an info log under the tag EventTracker.
 */
package com.fentenix.utils;

import android.util.Log;

public class EventTracker {
	public static void onEvent(String eventId) {
		Log.i("EventTracker", eventId);
	}
}
