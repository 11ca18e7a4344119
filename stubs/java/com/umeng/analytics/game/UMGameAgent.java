/*
 * Stand-in for the UMeng game analytics agent, whose real package reports to its maker's servers,
 * which no machine here may reach: it logs each call with its values.
 */
package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class UMGameAgent {
	public static void pay(double money, String item, int number, double price, int source) {
		Log.d("UMGameAgent", "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static void buy(String item, int number, double price) {
		Log.d("UMGameAgent", "buy " + item + " " + number + " " + price);
	}

	public static void use(String item, int number, double price) {
		Log.d("UMGameAgent", "use " + item + " " + number + " " + price);
	}

	public static void onEvent(Context context, String id, Map<String, String> values) {
		Log.d("UMGameAgent", "onEvent " + id + " " + values);
	}
}
