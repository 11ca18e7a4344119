/*
 * Application subclass that only runs JaldaniaPayApplication's startup.
 */
package com.valmebex.egame.yyh;

import com.jaldania.pay.JaldaniaPayApplication;

public class SdkApplication extends JaldaniaPayApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
