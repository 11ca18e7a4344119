/*
 * Main activity of the native game. Loading the class loads the native library. onCreate registers
 * the activity with PayService and then starts the pay layer with the MM app id and key. onExit
 * shuts the pay layer down before finishing.
 */
package com.valmebex.egame.yyh;

import android.os.Bundle;

import com.brarelia.pay.PayService;
import com.jaldania.pay.JaldaniaPayApplication;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主Activity
 */
public class HXFS_ALL extends Cocos2dxActivity {
	// MM应用ID: 计费代码的前12位; 游戏的MM应用Key不在此处, 用CmccPay的占位值
	private static final String APPID = "300009113544";
	private static final String APPKEY = "0000000000000000";

	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new PayService(this);
		JaldaniaPayApplication.getInstance().init(this, APPID, APPKEY);
	}

	/**
	 * 退出游戏
	 */
	public void onExit() {
		JaldaniaPayApplication.getInstance().exit();
		finish();
	}
}
