package com.valmebex.egame.yyh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.brarelia.pay.PayService;
import com.jaldania.pay.JaldaniaActivity;
import com.jaldania.pay.JaldaniaPayApplication;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import paysdk.PayServer;

/**
 * The start (not a test): the app under Robolectric from its manifest, the pay server stand-in on
 * 127.0.0.1:9081, the launcher and each activity that it starts, then the native game's calls.
 * mvn -q test -Dtest=Start -Dimsi=460001234567890 [-Dcalls="pay 0;sdkMoreGame"] [-Dgame.inGame=true]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		startApp(System.getProperty("imsi", "460001234567890"));
		List<Activity> started = launch();
		System.out.println("started: " + started);
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split("\\s+");
			Object[] args = new Object[words.length - 1];
			for (int i = 1; i < words.length; i++) {
				args[i - 1] = Integer.valueOf(words[i]);
			}
			for (Method method : PayService.class.getMethods()) {
				if (method.getName().equals(words[0]) && method.getParameterCount() == args.length) {
					Object answer = method.invoke(null, args);
					System.out.println(call.trim() + (answer == null ? "" : " -> " + answer));
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing()) { // the user answers yes
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " -> " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
				dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
		System.out.println("game ended: " + started.get(started.size() - 1).isFinishing());
	}

	/**
	 * Robolectric creates the app before a SIM is set: once that start has its answers, the app starts
	 * again on this SIM, with the server's settings file and these changes to it ("key=value").
	 */
	static JaldaniaPayApplication startApp(String imsi, String... answers) throws Exception {
		JaldaniaPayApplication app = JaldaniaPayApplication.getInstance();
		waitForAnswers(app);
		PayServer.start("stubs/payserver.properties");
		PayServer.settings.load(new StringReader(String.join("\n", answers)));
		ShadowTelephonyManager sim = shadowOf(app.getSystemService(TelephonyManager.class));
		sim.setSimOperator(imsi.substring(0, 5));
		sim.setSubscriberId(imsi);
		app.setResult(null);
		app.setOpenResult(null);
		app.setInitProvider(0);
		app.onCreate();
		waitForAnswers(app);
		return app;
	}

	static void waitForAnswers(JaldaniaPayApplication app) throws InterruptedException {
		for (int i = 0; i < 200 && app.getOpenResult() == null; i++) {
			Thread.sleep(50);
		}
		Thread.sleep(100); // the channel choice follows the answers
	}

	/** Launches the launcher and, as Android would, each activity that it starts; answers them in turn. */
	static List<Activity> launch() throws ClassNotFoundException {
		List<Activity> started = new ArrayList<Activity>();
		Intent intent = new Intent(JaldaniaPayApplication.getInstance(), JaldaniaActivity.class);
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			started.add(Robolectric.buildActivity(type, intent).setup().get());
			intent = shadowOf(started.get(started.size() - 1)).getNextStartedActivity();
		}
		return started;
	}
}
