/*
 * Wraps the game billing SDK for one activity. The constructor initializes the SDK, and the
 * activity passed in is reused for every later call. pay starts billing and turns the SDK's
 * numeric result into the shared PayCallback codes, while exit shows the SDK's exit prompt and
 * ignores the user's choice.
 */
package com.jaldania.pay.cmcc.egame;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

import com.jaldania.pay.PayCallback;
import com.jaldania.pay.tools.dbg;

public class CmccGamePay {
	private Activity context;
	public CmccGamePay(Activity context)
	{
		this.context = context;	
		dbg.d("cmcc game sdk init.");
		GameInterface.initializeApp(this.context);
		
	}
	public void pay(final PayCallback callBack ,String payCode)
	{
		try
		{
			// Result code 1 counts as success, 2 as error and any other value as cancel. The raw
			// code is passed on as text, and the built message is only logged.
			GameInterface.doBilling(context, true, true, payCode, null, new GameInterface.IPayCallback() {
				public void onResult(int resultCode, String billingIndex,
						Object obj) {
					String result = "";
					switch (resultCode) {
					case 1:
						result = "购买道具：[" + billingIndex
								+ "] 成功！";
						callBack.payResult(PayCallback.RESULT_CODE_SUCCESS, resultCode+"");
						break;
					case 2:
						result = "购买道具：[" + billingIndex
								+ "] 失败！";
						callBack.payResult(PayCallback.RESULT_CODE_ERROR, resultCode+"");
						break;
					default:
						result = "购买道具：[" + billingIndex
								+ "] 取消！";
						callBack.payResult(PayCallback.RESULT_CODE_CANCEL, resultCode+"");
						break;
					}
					dbg.d("cmcc game sdk pay result:" + result+"  resultCode:"+resultCode+"  ");
				}
			});
		}catch(Exception e)
		{
			// If doBilling throws, the exception is only printed and callBack is never called.
			e.printStackTrace();
		}
	}
	
	public void exit()
	{
		GameInterface.exit(context, new GameInterface.GameExitCallback() {
			@Override
			public void onConfirmExit() {
			}
			@Override
			public void onCancelExit() {
			}
		});
	}
}
