/*
 * Holds one process-wide Android Context in a static field for shared lookup.
 */
package com.wiyun.common;

import android.content.Context;

public class WiCommon {
	private static Context sContext;

	public static void setContext(Context context) {
		sContext = context;
	}

	public static Context getContext() {
		return sContext;
	}
}
