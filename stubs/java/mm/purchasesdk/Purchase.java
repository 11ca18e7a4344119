/*
 * Stand-in for China Mobile's MM billing SDK, which is not to be had here. It bills nothing:
 * every order answers `answer`, unpaid unless a test's own call sets a paid code (102, 104, 1001).
 */
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class Purchase {
	public static final int INIT_DONE = 100, UNPAID = 401;
	public static int answer = UNPAID;
	private static final Purchase instance = new Purchase();

	public static Purchase getInstance() {
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		Log.d("Purchase", "setAppInfo " + appId);
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		Log.d("Purchase", "order " + payCode);
		HashMap<String, String> args = new HashMap<String, String>();
		args.put("Paycode", payCode);
		listener.onBillingFinish(answer, args);
	}

	public static String getReason(int code) {
		return code == INIT_DONE ? "init done" : code == UNPAID ? "not paid" : "code " + code;
	}
}
