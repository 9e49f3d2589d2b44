/*
 * Nothing leaves the device, and getDeviceId returns a random UUID kept in private preferences.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Replacement for the TalkingData analytics SDK (not served): records each event with its values and logs it. */
public class TalkingDataGA {
	public static final List<String> events = new ArrayList<String>();

	static void record(String event, Object... values) {
		String line = event + Arrays.toString(values);
		events.add(line);
		Log.i("TalkingDataGA", line);
	}

	public static void onEvent(String eventId, Map<String, Object> values) {
		record("onEvent", eventId, values);
	}

	public static String getDeviceId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("TalkingDataGA", Context.MODE_PRIVATE);
		if (!preferences.contains("deviceId")) {
			preferences.edit().putString("deviceId", UUID.randomUUID().toString()).commit();
		}
		return preferences.getString("deviceId", null);
	}
}
