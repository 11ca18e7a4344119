/*
 * Wraps the telecom pay SDK. The constructor initializes the SDK and a check tool, and pay sends
 * one item alias to the SDK with this object as listener. The three listener methods report
 * cancel, failure or success to the callback stored by the latest pay call.
 */
package com.jaldania.pay.telecom;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;

import com.jaldania.pay.PayCallback;
import com.jaldania.pay.tools.dbg;

import java.util.HashMap;
import java.util.Map;

public class TelecomPay implements EgamePayListener{
	
	private PayCallback callBack;
	
	private Activity context;
	
	public TelecomPay(Activity context){
		this.context = context;
		
		//初始化电信pay
		EgamePay.init(context);
		
		CheckTool.init(context);
		
		dbg.d("Telecom sdk init.");
	}
	
	public void pay(PayCallback callBack, String code,String desc){
		this.callBack = callBack;
		
		
		HashMap<String, String> payParams = new HashMap<String, String>();
		// The SDK receives only the alias, under toolsAlias; desc appears only in the log line.
		payParams.put("toolsAlias", code);
	
		/**
		 * This object is the "EgamePayListener" that receives the result of pay
		 */
		EgamePay.pay(context, payParams, this);
		
		dbg.d("Telecom sdk pay. code:"+code+" desc:"+desc);
	}

	@Override
	public void payCancel(Map<String, String> params) {
		this.callBack.payResult(PayCallback.RESULT_CODE_CANCEL,"");
	
		dbg.d("Telecom pay result callback .result : cancel "+",code:"+params.get("toolsAlias"));
	}

	@Override
	public void payFailed(Map<String, String> params, int errorCode) {
		// Only failure passes detail, the error code as text; success and cancel pass an empty
		// string.
		this.callBack.payResult(PayCallback.RESULT_CODE_ERROR,errorCode+"");
		
		dbg.d("Telecom pay result callback .result :"+"fail "+",code:"+params.get("toolsAlias")+" errorcode:"+errorCode);
	}

	@Override
	public void paySuccess(Map<String, String> params) {
		this.callBack.payResult(PayCallback.RESULT_CODE_SUCCESS,"");
	
		dbg.d("Telecom pay result callback .result : "+"success "+",code:"+params.get("toolsAlias"));
	}
}
