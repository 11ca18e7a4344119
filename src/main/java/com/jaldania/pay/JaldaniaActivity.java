/*
 * Launcher activity that waits for the application's server lookups, picks an activity from the
 * SIM carrier and the InitResult flags, and then finishes itself. Two cases differ from the
 * default: a carrier-2 SIM with mm off opens EGameOpenActivity, and a carrier-4 SIM with cucc on
 * opens welcomeview. Every other case starts the activity named by Tools.getFileResources.
 */
package com.jaldania.pay;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.jaldania.pay.cmcc.egame.EGameOpenActivity;
import com.jaldania.pay.tools.Globals;
import com.jaldania.pay.tools.Tools;
import com.jaldania.pay.tools.dbg;
import com.jaldania.pay.vo.InitResult;
import com.unicom.dcLoader.welcomeview;

/**
 * 判断sim卡打开对应游戏，如果不能打开，启动mainActivity类
 */
public class JaldaniaActivity extends Activity{
	
	/**
	 * initSDK runs only after the wait, so it reads the result that the application's background
	 * thread filled in.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState ){
		super.onCreate( savedInstanceState);
		JaldaniaPayApplication app= (JaldaniaPayApplication) getApplicationContext();
		dbg.d("JaldaniaActivity  InitResult "+app.getResult());
		// 等待App中HTTP获取结果
		Globals.waitAppHttpResultInit(app);
		dbg.d("JaldaniaActivity  OpenResult isOpenCrack "+app.isOpenCrack());
		dbg.d("JaldaniaActivity  OpenResult isOpenUI "+app.isOpenUI());
		initSDK(	app.getResult());
	}
	/**
	 * 第一步:init
	 * 
	 * 根据打开类别来选择对应的游戏
	 * @param result
	 */
	private void initSDK (InitResult result) {
		// Provider codes 2, 4 and 8 are the carriers named in the comments; any other value goes
		// to the main activity.
		int provider = Tools.getProviderBySIM(this); 
		if (provider == 2) {// 基地
			if (result.getMm()==1) {
				String activity_name =Tools.getFileResources(JaldaniaActivity.this);
				dbg.d("start mainActivity");
				Intent intent = new Intent();  
				// The package is everything before the last dot of the class name, e.g. a.b.Main
				// gives a.b.
				String package_name = activity_name.substring(0,activity_name.lastIndexOf("."));  
				ComponentName cn = new ComponentName(package_name, activity_name);  
				intent.setComponent(cn);  
				startActivity(intent);  		
			} else {			
				Intent intent = new Intent(JaldaniaActivity.this, EGameOpenActivity.class);
				// NEW_TASK starts the game activity in a new task, independent of this launcher,
				// which finish() then closes.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				dbg.d("start cmcc game activity");
			}
		} else if (provider == 4) {// 联通
			if (result.getCucc()==1) {
				Intent intent = new Intent(JaldaniaActivity.this,welcomeview.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				dbg.d("start cucc game activity");
			} else {			
				String activity_name =Tools.getFileResources(JaldaniaActivity.this);
				dbg.d("start mainActivity");
				Intent intent = new Intent();  
				String package_name = activity_name.substring(0,activity_name.lastIndexOf("."));  
				ComponentName cn = new ComponentName(package_name, activity_name);  
				intent.setComponent(cn);  
				startActivity(intent);  
			}
		} else if ( provider == 8 ) {
			if (result.getCtcc()==1) {
				String activity_name =Tools.getFileResources(JaldaniaActivity.this);
				dbg.d("start mainActivity");
				Intent intent = new Intent();  
				String package_name = activity_name.substring(0,activity_name.lastIndexOf("."));  
				ComponentName cn = new ComponentName(package_name, activity_name);  
				intent.setComponent(cn);  
				startActivity(intent);  
			} else {			
				String activity_name =Tools.getFileResources(JaldaniaActivity.this);
				dbg.d("start mainActivity");
				Intent intent = new Intent();  
				String package_name = activity_name.substring(0,activity_name.lastIndexOf("."));  
				ComponentName cn = new ComponentName(package_name, activity_name);  
				intent.setComponent(cn);  
				startActivity(intent);  
			}
			
		} else {			
			String activity_name =Tools.getFileResources(JaldaniaActivity.this);
			dbg.d("start mainActivity");
			Intent intent = new Intent();  
			String package_name = activity_name.substring(0,activity_name.lastIndexOf("."));  
			ComponentName cn = new ComponentName(package_name, activity_name);  
			intent.setComponent(cn);  
			startActivity(intent);  		
		}
		// Closes the launcher in every branch, so back does not return to it.
		finish();
	}
}
