/*
 * Stand-in for the Unicom billing SDK, which is not to be had here. It bills nothing: every pay
 * answers the flag `answer`, 2 (unpaid) unless a test's own call sets another.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public static int answer = 2;
	private static final Utils instance = new Utils();
	private boolean init;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag1, String error);
	}

	public static Utils getInstances() {
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		init = true;
		Log.d("Utils", "initSDK");
	}

	public boolean isInit() {
		return init;
	}

	public void pay(Context context, String code, UnipayPayResultListener listener) {
		Log.d("Utils", "pay " + code);
		listener.PayResult(code, answer, 0, answer == 1 ? "" : "not paid");
	}
}
