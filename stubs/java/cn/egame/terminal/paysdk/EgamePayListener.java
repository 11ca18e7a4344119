/*
 * Stand-in for the listener of China Telecom's billing SDK: the members that TelecomPay implements.
 */
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void payCancel(Map<String, String> params);
	void payFailed(Map<String, String> params, int errorCode);
	void paySuccess(Map<String, String> params);
}
