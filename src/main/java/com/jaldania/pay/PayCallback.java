package com.jaldania.pay;

/**
 * 
 * 支付回调函数结果
 */

public interface PayCallback {
	/**启动定购页面*/
	public static final int RESULT_CODE_BEGGING = 1;
	/**成功定购 或 现在在包月期限内*/
	public static final int RESULT_CODE_SUCCESS = 0;
	/**计费点code码错误*/
	public static final int RESULT_CODE_ERROR = 4;
	/**取消购买回调结果*/
	public static final int RESULT_CODE_CANCEL = 5;
	public static final int RESULT_CODE_PARAM_ERROR = 2;
	/**在用非移动的SIM卡*/
	public static final int RESULT_CODE_SIM_ERROR = 3;
	/**初始化结果失败*/
	public static final int INIT_RESULT_ERROR_CODE =1;
	/**
	 * 支付回调  
	 * 
	 * @param statusCode 
	 * （取消支付结果回调,计费点code码错误,启动定购页面,成功定购 或 现在在包月期限内,在用非移动的SIM卡，初始化结果失败）
	 * @param msg 存放返回信息成功、失败原因
	 */
	void payResult(int statusCode,String msg);
}
