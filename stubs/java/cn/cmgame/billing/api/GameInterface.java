/*
 * Stand-in for China Mobile's game base billing SDK, which is not to be had here. It bills nothing:
 * every billing answers `answer`, 2 (unpaid) unless a test's own call sets another.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {
	public static int answer = 2;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();
		void onCancelExit();
	}

	public static void initializeApp(Activity activity) {
		Log.d("GameInterface", "initializeApp");
	}

	public static void doBilling(Context context, boolean option1, boolean option2, String billingIndex,
			String extra, IPayCallback callback) {
		Log.d("GameInterface", "doBilling " + billingIndex);
		callback.onResult(answer, billingIndex, null);
	}

	public static void viewMoreGames(Context context) {
		Log.d("GameInterface", "viewMoreGames");
	}

	public static boolean isMusicEnabled() {
		return true;
	}

	/** The user confirms the exit at once. */
	public static void exit(Context context, GameExitCallback callback) {
		Log.d("GameInterface", "exit");
		callback.onConfirmExit();
	}
}
