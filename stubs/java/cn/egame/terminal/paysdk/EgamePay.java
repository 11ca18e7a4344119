/*
 * Stand-in for China Telecom's billing SDK, which is not to be had here. It bills nothing: every pay
 * fails, unless a test's own call sets `answer` to SUCCESS or CANCEL.
 */
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	public static final int SUCCESS = 0, FAILED = -1, CANCEL = 1;
	public static int answer = FAILED;

	public static void init(Activity activity) {
		Log.d("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.d("EgamePay", "pay " + params.get("toolsAlias"));
		if (answer == SUCCESS) {
			listener.paySuccess(params);
		} else if (answer == CANCEL) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, answer);
		}
	}
}
