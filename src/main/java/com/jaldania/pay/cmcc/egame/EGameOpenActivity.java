/*
 * Activity that logs one line on creation and leaves everything else to the SDK's
 * GameOpenActivity.
 */
package com.jaldania.pay.cmcc.egame;

import android.os.Bundle;

import cn.cmgame.billing.api.GameOpenActivity;

import com.jaldania.pay.tools.dbg;

public class EGameOpenActivity extends GameOpenActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dbg.d("EGameOpenActivity ......................");
		super.onCreate(savedInstanceState);
	}
	

}
