package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the engine's JavaScript bridge: there is no script engine here, so each script is logged. */
public class Cocos2dxJavascriptJavaBridge {
	/**
	 * Not evaluated, unlike Cocos2d-x.
	 */
	public static int evalString(String value) {
		Log.i("Cocos2dxJavascriptJavaBridge", value);
		return 0;
	}
}
