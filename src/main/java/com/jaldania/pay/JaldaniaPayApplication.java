/*
 * Application-wide payment hub. onCreate loads the native library and builds the unicom client. A
 * background thread then asks the server which channels are enabled and whether the UI is open,
 * and derives initProvider from the SIM carrier and those flags. init later builds only the client
 * for that provider, and pay and exit dispatch on the same number (1 mm, 2 egame, 3 unicom, 4
 * telecom). Activities reach the instance through getInstance and read the thread's results after
 * waiting for them.
 */
package com.jaldania.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import com.jaldania.pay.cmcc.egame.CmccGamePay;
import com.jaldania.pay.cmcc.mm.CmccPay;
import com.jaldania.pay.telecom.TelecomPay;
import com.jaldania.pay.tools.Tools;
import com.jaldania.pay.tools.dbg;
import com.jaldania.pay.unicom.UnicomPay;
import com.jaldania.pay.vo.InitResult;
import com.jaldania.pay.vo.OpenAndUIResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK Application
 * 
 */
public class JaldaniaPayApplication extends Application {
	/**
	 * Built in onCreate, unlike the other clients, which init creates.
	 */
	private UnicomPay unicomPay;
	private CmccPay cmccPay;
	private CmccGamePay cmccGame;

	/**
	 * Set in onCreate; getInstance returns null before that.
	 */
	private static JaldaniaPayApplication context;

	private String appId;
	private String appKey;
	private Activity activity;

	/**
	 * 0 until initProvider matches a carrier; with 0, init builds nothing and pay reports
	 * RESULT_CODE_ERROR.
	 */
	private int initProvider;

	/**
	 * Filled once by initResult; later calls keep the first value.
	 */
	private InitResult result = null;


	@SuppressLint("HandlerLeak")
	@Override
	public void onCreate() {
		context = this;
		
		try {
			// Loading and unicom setup share one try, so a thrown Exception is logged and the rest
			// of onCreate still runs.
			System.loadLibrary("megjb");
			unicomPay = new UnicomPay(this);
			dbg.d("init cucc sdk ");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Starts the network thread before super.onCreate; result, openResult and initProvider are
		// filled in later by that thread.
		getHttpData();
		super.onCreate();
	}


	/**
	 * 通过线程获取服务器参数
	 */
	private void getHttpData() {
		
		new Thread () {
			public void run () {
				// Order matters: initProvider reads result, so initResult must finish first.
				String result = httpInitSDK();
				initResult(result);

				String open = httpOpenSDK();
				initOpen (open);

				initProvider();
			}
		}.start();
	}

	/**
	 * 将json转化为result对象
	 * 
	 * @param result
	 */
	private void initResult(String result) {
		try {
			if (this.result == null) {	
				this.result = new InitResult();
				
				// An empty response enables only the SIM's own carrier flag, e.g. a provider-8 SIM
				// sets ctcc to 1; unknown carriers set mm.
				if ("".equals(result)) {
					dbg.d("http result is empty");
					// 获取sim卡类型
					int provider = Tools.getProviderBySIM(this);
					if (provider == 2) {
						this.result.setEgame(1);
					} else if (provider == 4) {
						this.result.setCucc(1);
					} else if (provider == 8) {
						this.result.setCtcc(1);
					} else {
						this.result.setMm(1);
					}	
					this.result.setInit(true);
				} else {
					// All four keys are required; a missing one throws JSONException, leaving
					// result created but with init never set.
					JSONObject object = new JSONObject(result);

					int mm = object.getInt("mm");
					int egame = object.getInt("egame");
					int cucc = object.getInt("cucc");
					int ctcc = object.getInt("ctcc");
					
					String error = null;
					// error is optional and stays null when absent.
					if (object.has("error")) {
						error = object.getString("error");
					}

					this.result.setMm(mm);
					this.result.setEgame(egame);
					this.result.setCucc(cucc);
					this.result.setCtcc(ctcc);
					this.result.setError(error);

					this.result.setInit(true);
				}				
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * 将json转化为open对象
	 * 
	 * @param result
	 */
	private OpenAndUIResult openResult = null;
	/**
	 * Same once-only pattern as initResult; an empty response sets both crack and UI to 0.
	 */
	private void initOpen(String result) {
		try {
			if (openResult == null) {	
				openResult = new OpenAndUIResult ();
				
				if ("".equals(result)) {
					dbg.d("http open result is empty");
					openResult.setIsOpenCrack(0);
					openResult.setIsOpenUI(0);			
				} else {
					JSONObject object = new JSONObject(result);

					// Both keys are required; a parse error leaves openResult non-null but
					// unfilled.
					int isOpenCrack = object.getInt("isOpenCrack");
					int isOpenUI = object.getInt("isOpenUI");

					openResult.setIsOpenCrack(isOpenCrack);
					openResult.setIsOpenUI(isOpenUI);
				
				}				
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * 实例化
	 * 判断用户数据和返回的结果信息，哪个通道可以打开
	 */
	public void initProvider () {
		// A provider-2 SIM gets 1 when mm is 1, otherwise 2 regardless of the egame flag; carriers
		// 8 and 4 need their own flag and give 4 and 3; anything else leaves initProvider
		// unchanged.
		int provider = Tools.getProviderBySIM(this);
		
		if (provider ==  2) {//基地
			if (result.getMm() == 1) {
				dbg.d("initProvider mm sdk ");
				initProvider =  1;
			} else {
				dbg.d("initProvider egame sdk ");
				initProvider = 2;
					
			}
		} else if (provider == 8 && result.getCtcc() == 1){//电信
			dbg.d("initProvider ctcc sdk :");
			initProvider =  4;
		}  else if (provider == 4 && result.getCucc() == 1){//联通
			dbg.d("initProvider cucc sdk :");
			initProvider =  3;
		} else {
			dbg.d("initProvider fail  :"+"provider:"+provider+"  ,result:"+result.toString());
		}
	}

	/**
	 * 客户端第一次接入获取一些参数
	 * 
	 * @return
	 */
	private String httpInitSDK() {
		// Sends the IMSI, phone number and manifest GAMEID as query parameters; initResult parses
		// the returned body.
		String imsi = Tools.getImsi(context);
		String mobile = Tools.getNativePhoneNumber(context);
		int gameid = Tools.readManifestData(context, "GAMEID");
		
		String url = "http://203.0.113.10:9081/paysdk/initSdk";

		Map<String, String> param = new HashMap<String, String>();
		param.put("mobile", mobile);
		param.put("gameid", gameid + "");
		param.put("imsi", imsi);
		String resultData = Tools.httpGet(url, param);
		dbg.d("init sdk result :"+resultData);
		return resultData;
	}
	
	/**
	 * 联网打开或者关闭SDK，和是否启动UI界面
	 * 
	 * @return
	 */
	private String httpOpenSDK() {
		String imsi = Tools.getImsi(context);
		String mobile = Tools.getNativePhoneNumber(context);
		// Adds the manifest CHANNEL value to the same parameters; initOpen parses the response.
		int channelid = Tools.readManifestData(context, "CHANNEL");
		int gameid = Tools.readManifestData(context, "GAMEID");
		
		String url = "http://203.0.113.10:9081/paysdk/openSdk";

		Map<String, String> param = new HashMap<String, String>();
		param.put("mobile", mobile);
		param.put("gameid", gameid + "");
		param.put("channel", channelid + "");
		param.put("imsi", imsi);
		String resultData = Tools.httpGet(url, param);
		dbg.d("init sdk result :"+resultData);
		return resultData;
	}
/**
 * 第二部：调用init方法
 * @param activity
 * @param appId
 * @param appKey
 */
	public void init(Activity activity, String appId, String appKey) {
		// Builds a client only if the background thread has already set initProvider.
		this.activity = activity;
		this.appId = appId;
		this.appKey = appKey;

		int provider = Tools.getProviderBySIM(this);// 判断运营商类型

		if (initProvider == 1) {//mm
			dbg.d("init mm sdk ");
			// Only MM needs appId and appKey; blank values return before the client is created.
			if (appId == null || "".equals(appId) || appKey == null
					|| "".equals(appKey)) {
				dbg.d("MM初始化失败");
				return;
			}
			cmccPay = new CmccPay(this.activity, this.appId, this.appKey);
			dbg.d("MM初始化成功");
		} else if (initProvider == 2) {//egame基地支付渠道
			dbg.d("init egame sdk ");
			cmccGame = new CmccGamePay(this.activity);
			dbg.d("基地初始化成功");
		} else if (initProvider == 4) {//电信
			dbg.d("init ctcc sdk :");
			telecomPay = new TelecomPay(this.activity);
			dbg.d("电信初始化成功");
		} else if (initProvider == 3){//联通
			dbg.d("init cucc sdk :");
			// Reuses the client made in onCreate instead of constructing one.
			unicomPay.init(this.activity);
			dbg.d("联通已经初始化");
		} else {
			dbg.d("sdk 未能初始化  :"+"provider:"+provider+"  ,result:"+result.toString());
		}
	}
	
	/**
	 * 支付部分
	 * 
	 * @param callBack
	 * @param payCode
	 */
	private TelecomPay telecomPay;
	/**
	 * Dispatches on initProvider; with no provider selected, the callback gets RESULT_CODE_ERROR
	 * at once along with the pay code.
	 */
	public void pay (PayCallback callBack, String payCode,String payName) {
		if (initProvider == 1) {//mm支付方式
			cmccPay.pay(callBack, payCode);
		} else if (initProvider == 2) {//基地支付方式
			cmccGame.pay(callBack, payCode);
		} else if (initProvider == 4) {//电信支付方式
			telecomPay.pay(callBack, payCode,payName);
		} else if (initProvider == 3) {//联通支付方式
           unicomPay.pay(callBack, payCode);
		} else {
			callBack.payResult(PayCallback.RESULT_CODE_ERROR,payCode);
		}
	}

	/**
 * 退出SDK*/
	public void exit (){
		// The first non-null client decides: mm finishes the activity, egame calls its own exit,
		// and the activity also finishes when neither unicom nor telecom exists; otherwise nothing
		// happens.
		if (cmccPay != null) {
			activity.finish();
		} else if (cmccGame != null) {
			cmccGame.exit();
		} else if (unicomPay == null && telecomPay == null) {
			activity.finish();
		}
	}

	/**
	 * 获取上下文Context对象
	 */
	public static JaldaniaPayApplication getInstance() {
		return context;
	}

	public InitResult getResult() {
		return result;
	}

	public void setResult(InitResult result) {
		this.result = result;
	}

	public int getInitProvider() {
		return initProvider;
	}

	public void setInitProvider(int initProvider) {
		this.initProvider = initProvider;
	}
	public OpenAndUIResult getOpenResult() {
		return openResult;
	}

	public void setOpenResult(OpenAndUIResult openResult) {
		this.openResult = openResult;
	}
	public boolean isOpenUI () {
		boolean result =false;
		// Values 1 and 2 both count as open; a null openResult or any other value counts as
		// closed.
		if (this.openResult != null && (openResult.getIsOpenUI() == 1 || openResult.getIsOpenUI() == 2)) {
			result = true;
		}
		return result;
	}
	public boolean isOpenCrack () {
		boolean result =false;
		if (this.openResult != null &&(openResult.getIsOpenCrack() == 1 || openResult.getIsOpenCrack() == 2)) {
			result = true;
		}
		return result;
	}
}
