/*
 * Wraps the purchase SDK. The constructor registers the app id and key and starts initialization
 * with this object as listener. pay places an order, and the SDK reports back through
 * onBillingFinish, which forwards success or error to the callback stored by the latest pay call.
 * Of the listener methods, only onBillingFinish and onInitFinish do anything.
 */
package com.jaldania.pay.cmcc.mm;

import android.app.Activity;

import com.jaldania.pay.PayCallback;
import com.jaldania.pay.tools.dbg;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * 
 * 说明：移动mm sdk工具类
 */
public class CmccPay implements OnPurchaseListener {
	
	public Purchase purchase;
	
	private PayCallback callBack;
	
	private String APPID = "000000000000";
	private String APPKEY = "0000000000000000";
	
	private Activity context;
	
	public CmccPay(Activity context,String APPID,String APPKEY){
		this.context = context;
		this.APPID = APPID;
		this.APPKEY = APPKEY;
		this.purchase = Purchase.getInstance();
		
		this.purchase.setAppInfo(this.APPID, this.APPKEY); 
		this.purchase.init(this.context, this); 
	}
	
	public void pay(PayCallback callBack, String payCode)
	{
		// Stored before ordering because the result arrives later in onBillingFinish, so pay must
		// run before any billing result. A second pay replaces the callback.
		this.callBack = callBack;
		try
		{
			purchase.order(context, payCode, this); 
			dbg.d("cmcc sdk pay. code:"+payCode);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onAfterApply() {
	}
	@Override
	public void onAfterDownload() {	
	}
	@Override
	public void onBeforeApply() {
	}
	@Override
	public void onBeforeDownload() {
	}
	@Override
	public void onBillingFinish(int code, HashMap args) {
		dbg.d("billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		String paycode = "";
		// These three codes are treated as success. Any other code is an error, and the SDK's
		// reason text for it is logged.
		if (code == 102 || code == 104 || code == 1001) {

			// Each non-blank entry adds one segment to the log message. For example, with only
			// OrderId set to A1, the message gains a single segment ending in A1.
			if (args != null) {
				String leftDay = (String) args.get("LeftDay");
				if (leftDay != null && leftDay.trim().length() != 0) {
					result = result + "," + "剩余时间 ： " + leftDay;
				}

				String orderID = (String) args.get("OrderId");
				if (orderID != null && orderID.trim().length() != 0) {
					result = result + "," + "OrderID ： " + orderID;
				}

				paycode = (String) args.get("Paycode");
				if (paycode != null && paycode.trim().length() != 0) {
					result = result + "," + "Paycode:" + paycode;
				}

				String tradeID = (String) args.get("TradeID");
				if (tradeID != null && tradeID.trim().length() != 0) {
					result = result + "," + "tradeID:" + tradeID;
				}

				String ordertype = (String) args.get("OrderType");
				if (ordertype != null && ordertype.trim().length() != 0) {
					result = result + "," + "ORDERTYPE:" + ordertype;
				}

			}
			// paycode is the Paycode entry, so it is empty when args is null and null when that
			// key is missing.
			this.callBack.payResult(PayCallback.RESULT_CODE_SUCCESS, paycode);
		} else {
			result = "订购结果：" + Purchase.getReason(code);
			// paycode is still empty here, so errors never carry a code.
			this.callBack.payResult(PayCallback.RESULT_CODE_ERROR, paycode);
		}
		dbg.d(result);
	 
	}
	@Override
	public void onInitFinish(int code) {
		dbg.d("Init finish, status code = " + code);
		String result = "cmcc 初始化结果：" + Purchase.getReason(code);
		
		dbg.d(result);
	}
	@Override
	public void onQueryFinish(int code, HashMap args) {
		
	}
	@Override
	public void onUnsubscribeFinish(int code) {
	}
}
