/*
 * Stand-in for the listener of China Mobile's MM billing SDK: the members that CmccPay implements.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();
	void onAfterDownload();
	void onBeforeApply();
	void onBeforeDownload();
	void onBillingFinish(int code, HashMap args);
	void onInitFinish(int code);
	void onQueryFinish(int code, HashMap args);
	void onUnsubscribeFinish(int code);
}
