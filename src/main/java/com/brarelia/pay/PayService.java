/*
 * Links the game's native Cocos2d-x side to the carrier billing layer. pay stores the item index
 * in a static and payReal posts it to a Handler. The handler looks up the carrier code row and the
 * item name and passes them to JaldaniaPayApplication.pay. Results come back through PayCallback
 * and are queued onto the GL thread, where the native payJava methods run; a success is also
 * reported to UMGameAgent. The constructor must run before any static method, because they all
 * read the static activity or instance it sets.
 */
package com.brarelia.pay;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;
import cn.play.dserv.CheckTool;

import com.valmebex.egame.yyh.HXFS_ALL;
import com.jaldania.pay.JaldaniaPayApplication;
import com.jaldania.pay.PayCallback;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class PayService {
	/**
	 * Set by the constructor; the dialog, more-games and analytics helpers all read it.
	 */
	public static HXFS_ALL m_activity;
	public static PayService m_payServer;
	
	/**
	 * Item index shared by pay, payReal and umPayOK; a later pay call replaces it, so umPayOK
	 * reports whichever item was stored last.
	 */
	public static int m_iPayId = 0;

	//游戏自身的支付代码，按 getSDK() - 1 取行
	public static final String[][] mPayCode = new String[][] {
		//MM
		{"30000911354401","30000911354402","30000911354403","30000911354405","30000911354406","30000911354407","30000911354408","30000911354409"},
		//基地
		{"001","002","003","004","005","006","009","008"},
		//联通
		{"001","002","003","004","005","006","007","008"},
		//电信
		{"TOOL1","TOOL2","TOOL3","TOOL5","TOOL6","TOOL7","TOOL8","TOOL9"}
		};
		
	public static final String [] mPayName = new String [] {"1000金币","10000金币","25000金币","60000金币","技能包（20次）","连续登录奖励","超值大礼包","原地复活"};
	/**
	 * Indexed like mPayName; umPayOK sends mPayPrice[m_iPayId] as the amount.
	 */
	public static final int [] mPayPrice = new int [] {1,5,10,20,5,18,20,2};	//支付的金额（元）
	
	/**
	 * Labels for umBuyItem, indexed by the id from the game, valid ids 0 to 23.
	 */
	static final private String [] buyName = new String [] {
		"主城升级",
		"技能1","技能2","技能3","技能4","技能5","技能6","技能7",
		"地图0","地图1","地图2","地图3","地图4",
		"主角0","主角1","主角2","主角3","主角4","主角5","主角6","主角7","主角8","主角9","主角10"
		};
	/**
	 * Labels for umUseMagic, ids 0 to 6.
	 */
	static final private String [] useMagic = new String [] {
		"技能1","技能2","技能3","技能4","技能5","技能6","技能7"
		};
	/**
	 * Event ids for umEvent, ids 0 to 6.
	 */
	static final private String [] event = new String [] {
		"event0","event1","event2","event3","event4","event5","event6"
		};
	
	public PayService(HXFS_ALL activity){
		m_activity = activity;
		
		m_payServer = this;
	}
	
	/**
	 * Runs on the GL thread after a successful payment and reports the stored item with quantity
	 * 1.
	 */
	static public void umPayOK(){
		UMGameAgent.pay(mPayPrice[m_iPayId],mPayName[m_iPayId],1,0.0,5);
	}
	
	static public void umBuyItem(int _id,int _num){
		UMGameAgent.buy(buyName[_id], 1, _num);
	}
	static public void umUseMagic(int _id){
		UMGameAgent.use(useMagic[_id], 1, 0.0);
	}
	static public void umEvent(int _id,int _num){
		HashMap<String, String> value = new HashMap<String, String>();
		// The number is sent as a string, e.g. 5 becomes "5".
		value.put("value",""+_num);
		UMGameAgent.onEvent(m_activity,event[_id],value);
	}
	
	/**
	 * Entry point for the game: the index goes into the static first, because payReal and the
	 * handler read it from there.
	 */
	static public void pay(int _id){
		PayService.m_iPayId = _id;
		m_payServer.payReal();
	}
	static public void sdkMoreGame(){
		System.out.println("MoreGame");
		// Only providers 2 and 4 open a more-games page; case 4 posts its call to the UI thread,
		// and other values do nothing.
		switch(getSDK()){
			case 2:
				GameInterface.viewMoreGames(m_activity);
				break;
			case 4: {
				m_activity.runOnUiThread(new Runnable(){
					public void run() {
						CheckTool.more(m_activity);
					}
				});
			}
			default:
				break;
		}
	}
	static public void sdkExitGame(){
		System.out.println("ExitGame");
		// When the server enabled the UI and the native side reports being in a game, the native
		// close handler runs on the GL thread instead of the dialog.
		if(isViewUI() && payJavaIsInGame()){
			Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable(){
				public void run() {
					PayService.payJavaClose();
				}
			});
		}else{
			closeApp();
		}
	}
	/**
	 * The dialog cannot be dismissed with back; only the positive button calls onExit, and cancel
	 * just closes it.
	 */
	static public void closeApp(){
	    new AlertDialog.Builder(m_activity)
	    .setTitle("确定要退出游戏？")
	    .setCancelable(false)
	    .setPositiveButton("确定", new DialogInterface.OnClickListener()
	    {
	        public void onClick(DialogInterface pDialog, int pWhich)
	        {
	        	m_activity.onExit();
	        }
	    })
	    .setNegativeButton("取消", new DialogInterface.OnClickListener()
	    {
	        public void onClick(DialogInterface pDialog, int pWhich)
	        {
	        	
	        }
	    })
	    .create()
	    .show();
	}
	static public void sdkCloseApp(){
		System.out.println("java sdkCloseApp");
		m_activity.onExit();
	}
	static public boolean cmccMusicEnabled(){
		System.out.println("cmccMusicEnabled : " + GameInterface.isMusicEnabled());
		return GameInterface.isMusicEnabled();
	}
	static public boolean isViewUI(){
		return  JaldaniaPayApplication.getInstance().isOpenUI();
	}
	static public int getSDK(){
		return JaldaniaPayApplication.getInstance().getInitProvider();
	}
	
	/**
	 * Offsets the index by 9000 in msg.what, e.g. item 3 becomes 9003, and handleMessage subtracts
	 * it back.
	 */
	public void payReal(){
		System.out.println("payReal !!!");
		Message msg = new Message(); 
		msg.what = m_iPayId + 9000;
		mHandler.sendMessage(msg);
	}
	/**
	 * Created with no looper argument, so it handles messages on the thread that constructed
	 * PayService.
	 */
	private Handler mHandler = new Handler(){
        public void handleMessage(Message message) {
        	// Provider numbers 1 to 4 become mPayCode rows 0 to 3.
        	int sdk = PayService.getSDK() - 1;
        	int paycode = message.what - 9000;
        	JaldaniaPayApplication.getInstance().pay(new PayCallback() {
				@Override
				public void payResult(int resultCode,String payCode) {
					
					switch (resultCode) {
					case RESULT_CODE_SUCCESS:
						System.out.println("支付成功");
						// The billing callback may arrive on another thread, so native calls are
						// queued onto the GL thread.
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {  
				            public void run() {  
				            	PayService.payJavaSuccess();
				            	PayService.umPayOK();
				            }  
				        }); 	
						break;
					// Every non-success code, including cancel, is treated as failure.
					default:
						System.out.println("支付失败");
						Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {  
				            public void run() {  
				            	PayService.payJavaFail();
				            }  
				        }); 
						break;
					}
				}
			}, mPayCode[sdk][paycode], mPayName[paycode]);
        }
    };
    
    /**
     * Implemented in the native game library and called here only from GL-thread runnables.
     */
    public static native void payJavaFail();
    public static native void payJavaSuccess();
    public static native void payJavaClose();
    public static native boolean payJavaIsInGame();
}
