/*
 * Stand-in for China Telecom's game service tool, which is not to be had here: it logs each call.
 */
package cn.play.dserv;

import android.content.Context;
import android.util.Log;

public class CheckTool {
	public static void init(Context context) {
		Log.d("CheckTool", "init");
	}

	public static void more(Context context) {
		Log.d("CheckTool", "more");
	}
}
