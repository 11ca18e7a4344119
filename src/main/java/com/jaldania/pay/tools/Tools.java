/*
 * Static helpers for the pay layer, with no shared state. They read the SIM operator and
 * identifiers through TelephonyManager, read an int meta-data value from the manifest, and resolve
 * the game's main class name from a string resource. httpGet sends a GET with a built query string
 * and returns the body, or "" on any failure. Its timeouts are read from
 * Globals.DEFAULT_HTTP_TIMEOUT_SECOND on every call, so a changed value applies to the next
 * request.
 */
package com.jaldania.pay.tools;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class Tools {

	/**
	 * 根据sim卡的运营商(MCC+MNC)判断类型
	 * @return 2 移动, 4 联通, 8 电信, 其他或无卡为0
	 */
	public static int getProviderBySIM(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// String.valueOf turns a null operator into "null", so the switch cannot throw and a
		// missing SIM falls to default. For example, "46001" returns 4.
		switch (String.valueOf(tm.getSimOperator())) {
		case "46000": case "46002": case "46004": case "46007": case "46008":
			return 2;
		case "46001": case "46006": case "46009":
			return 4;
		case "46003": case "46005": case "46011":
			return 8;
		default:
			return 0;
		}
	}

	public static String getImsi(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getSubscriberId();
	}

	public static String getNativePhoneNumber(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}

	/**
	 * 读取application中int类型的meta-data, 没有时为0
	 */
	public static int readManifestData(Context context, String key) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getInt(key);
		} catch (PackageManager.NameNotFoundException e) {
			// Only a missing package is caught, and it yields 0, the same value Bundle.getInt
			// gives for an absent key.
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * GET请求, 参数拼在url之后
	 * @return 返回的内容, 失败时为""
	 */
	public static String httpGet(String url, Map<String, String> params) {
		try {
			StringBuilder query = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				// A null value is sent as an empty one. Values are UTF-8 encoded but keys are
				// appended as they are.
				String value = param.getValue() == null ? "" : param.getValue();
				// The first pair opens with '?', so url must carry no query of its own. For
				// example, {gameid=1001} makes "?gameid=1001". An empty map leaves url unchanged.
				query.append(query.length() == 0 ? "?" : "&").append(param.getKey()).append("=")
						.append(URLEncoder.encode(value, "UTF-8"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
			// The timeout is configured in seconds and Java takes milliseconds, so 5 becomes 5000.
			connection.setConnectTimeout(Globals.DEFAULT_HTTP_TIMEOUT_SECOND * 1000);
			connection.setReadTimeout(Globals.DEFAULT_HTTP_TIMEOUT_SECOND * 1000);
			// HttpURLConnection throws here on an error status, and that lands in the catch below.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever the response headers say.
			return body.toString("UTF-8");
		} catch (Exception e) {
			dbg.d("http get fail: " + url + " " + e);
			// Every failure, including a bad URL or a timeout, returns "". Callers cannot tell a
			// failure from an empty body.
			return "";
		}
	}

	/**
	 * 游戏主Activity的类名: 应用的字符串资源g_class_name
	 */
	public static String getFileResources(Context context) {
		// If the resource is absent, getIdentifier gives 0 and getString then throws.
		return context.getString(context.getResources().getIdentifier("g_class_name", "string",
				context.getPackageName()));
	}
}
