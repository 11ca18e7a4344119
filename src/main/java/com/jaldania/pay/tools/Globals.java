/*
 * Holds the server URLs and the HTTP timeout. Also provides a blocking wait that falls back to a
 * locally built configuration when the server results do not arrive in time.
 */
package com.jaldania.pay.tools;

import com.jaldania.pay.JaldaniaPayApplication;
import com.jaldania.pay.vo.InitResult;
import com.jaldania.pay.vo.OpenAndUIResult;

public class Globals {
	public static final String INIT_SDK_URL = "http://203.0.113.1:9081/ophyerpay/initSdk";
	public static final String OPEN_SDK_URL = "http://203.0.113.1:9081/ophyerpay/openSdk";
	
	public static int DEFAULT_HTTP_TIMEOUT_SECOND = 5;
	
	//等待获取服务端网络数据,超时设定默认没有网络.
	public static void waitAppHttpResultInit(JaldaniaPayApplication app)
	{
		// Polls without sleeping. It stops once both results are set, or after
		// DEFAULT_HTTP_TIMEOUT_SECOND * 1000 ms, which is 5000 ms by default.
		long startTime = System.currentTimeMillis();
		boolean waiting = true;
		while (waiting)
		{
			if (app.getResult() != null && app.getOpenResult() != null)
			{
				waiting = false;
				dbg.d("请求返回    "+app.getResult());
			}
			long timeNow = System.currentTimeMillis();
			if (timeNow - startTime >= DEFAULT_HTTP_TIMEOUT_SECOND * 1000)
			{
				dbg.d("请求超时,默认初始化");
				InitResult result = new InitResult();
				// On timeout, exactly one billing flag is set from the SIM provider value, with mm
				// as the default, and both open flags are 0.
				int provider = Tools.getProviderBySIM(app);
				if (provider == 2)
				{
					result.setEgame(1);
				} else if (provider == 4)
				{
					result.setCucc(1);
				}else if (provider == 8)
				{
					result.setCtcc(1);
				}else
				{
					result.setMm(1);
				}
				result.setInit(true);
				app.setResult(result);
				app.initProvider();
				
				OpenAndUIResult openResult = new OpenAndUIResult();
				openResult.setIsOpenCrack(0);
				openResult.setIsOpenUI(0);
				app.setOpenResult(openResult);
				waiting = false;
			}
		}
	}
}
