/*
 * Writes debug messages to the Android log under one fixed tag, which tests read back.
 */
package com.jaldania.pay.tools;

import android.util.Log;

/**
 * 调试日志
 */
public class dbg {
	public static void d(String msg) {
		Log.d("JaldaniaPay", msg);
	}
}
