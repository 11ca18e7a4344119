/*
 * Wraps the Unicom SDK singleton from Utils.getInstances() for one payment flow. The constructor
 * initialises the SDK with the Application and registers this object as its result listener. init
 * stores the Activity that pay later hands to the SDK. pay stores the callback and starts the
 * purchase. The SDK answers through PayResult, which relays the outcome to that callback.
 */
package com.jaldania.pay.unicom;

import android.app.Activity;
import android.app.Application;

import com.jaldania.pay.PayCallback;
import com.jaldania.pay.tools.dbg;
import com.unicom.dcLoader.Utils;

public class UnicomPay implements Utils.UnipayPayResultListener {
	private PayCallback callback;
	private Application context;
	private Activity activity;

	public UnicomPay(Application context) {
		this.context = context;
		Utils.getInstances().initSDK(this.context, this);
		dbg.d("Unicom sdk init.");
	}

	/**
	 * Call this before pay, since pay passes the stored activity to the SDK as it is, null
	 * included.
	 */
	public void init(Activity context) {
		activity = context;
	}

	/**
	 * The callback is kept in a field because the result arrives later in PayResult, and each call
	 * replaces the previous one; with a null callback no SDK payment is started.
	 */
	public void pay(PayCallback callBack, String payCode) {
		callback = callBack;
		if (callback == null) {
			dbg.d("Unicom sdk pay. callback is null ...................");
		} else {
			dbg.d("xxxxxxxxxxxxxx " + Utils.getInstances().isInit());
			dbg.d("Unicom sdk pay. code:" + payCode + "  activity:" + activity);
			Utils.getInstances().pay(activity, payCode, this);
		}
	}

	@Override
	public void PayResult(String code, int flag, int flag1, String error) {
		dbg.d("cucc PayResult .code" + code + "  flag:" + flag + "  flag1:" + flag1 + "  error:" + error);
		// 1 = success, 2 = fail, 3 = cancel; mapped to callback result codes 0, 4, 5
		switch (flag) {
		case 1:
			dbg.d("Unicom PayResult success ");
			callback.payResult(PayCallback.RESULT_CODE_SUCCESS, error);
			break;
		case 2:
			dbg.d("Unicom PayResult fail ");
			callback.payResult(PayCallback.RESULT_CODE_ERROR, error);
			break;
		case 3:
			dbg.d("Unicom PayResult cancel ");
			callback.payResult(PayCallback.RESULT_CODE_CANCEL, error);
			break;
		// Any other flag value reaches no callback, so the caller is never notified.
		default:
			break;
		}
		dbg.d("Unicom pay result callback .result :" + "flag " + flag + ",code:" + code + ",flag1:" + flag1
				+ ",error:" + error);
	}

}
