/*
 * Tests how the app picks a pay channel from the SIM and the pay server's answers, and how the
 * launcher routes to the game. Each check restarts the app through Start.startApp with "key=value"
 * overrides to the server settings. It then reads the channel result, the UI flag and the init
 * provider, or the chain of activities that Start.launch builds.
 */
package com.valmebex.egame.yyh;

import static com.valmebex.egame.yyh.Start.launch;
import static com.valmebex.egame.yyh.Start.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaldania.pay.JaldaniaPayApplication;
import com.jaldania.pay.tools.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start with its channel choice, and the launcher's routing. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	/**
	 * The first five digits become the SIM operator. The first three IMSIs give provider codes 2,
	 * 4 and 8 in getProviderBySIM, and OTHER gives 0.
	 */
	static final String CMCC = "460001234567890", UNICOM = "460011234567890", TELECOM = "460031234567890",
			OTHER = "310260123456789";

	/**
	 * Returns the simple names of the launched activities, space-separated, for example
	 * "JaldaniaActivity HXFS_ALL".
	 */
	static String route(String imsi, String... answers) throws Exception {
		startApp(imsi, answers);
		StringBuilder names = new StringBuilder();
		for (Activity activity : launch()) {
			names.append(activity.getClass().getSimpleName()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void appStartChoosesTheChannelFromSimAndAnswer() throws Exception {
		JaldaniaPayApplication app = startApp(CMCC, "1001.mm=1");
		assertEquals("mm:1,egame:1,cucc:1,ctcc:1,error:null", app.getResult().toString());
		assertTrue(app.isOpenUI());
		assertEquals(1, app.getInitProvider());
		// The same SIM gives provider 1 when the server turns mm on and 2 when it is off. The
		// other two operators get 3 or 4 only when their key is 1, and 0 otherwise.
		assertEquals(2, startApp(CMCC, "1001.mm=0").getInitProvider());
		assertEquals(3, startApp(UNICOM, "1001.cucc=1").getInitProvider());
		assertEquals(0, startApp(UNICOM, "1001.cucc=0").getInitProvider());
		assertEquals(4, startApp(TELECOM, "1001.ctcc=1").getInitProvider());
		assertEquals(0, startApp(TELECOM, "1001.ctcc=0").getInitProvider());
		assertEquals(0, startApp(OTHER).getInitProvider());
	}

	@Test
	public void emptyOrBadAnswerFallsBack() throws Exception {
		// Nothing listens on port 1, so both server calls fail. The finally block restores 9081,
		// where PayServer listens.
		System.setProperty("http.proxyPort", "1"); // no server answers
		try {
			JaldaniaPayApplication app = startApp(CMCC);
			// With no answers, only egame stays on and the UI flag is off, yet the SIM still picks
			// a channel.
			assertEquals("mm:0,egame:1,cucc:0,ctcc:0,error:null", app.getResult().toString());
			assertFalse(app.isOpenUI());
			assertEquals(2, app.getInitProvider());
			assertEquals(4, startApp(TELECOM).getInitProvider());
		} finally {
			System.setProperty("http.proxyPort", "9081");
		}
		// A non-numeric value leaves the result uninitialised, but the provider still falls back
		// to 2.
		JaldaniaPayApplication app = startApp(CMCC, "1001.mm=x");
		assertFalse(app.getResult().isInit());
		assertEquals(2, app.getInitProvider());
	}

	@Test
	public void launcherRoutesBySimAndAnswer() throws Exception {
		assertEquals("JaldaniaActivity HXFS_ALL", route(CMCC, "1001.mm=1"));
		assertEquals("JaldaniaActivity EGameOpenActivity HXFS_ALL", route(CMCC, "1001.mm=0"));
		assertEquals("JaldaniaActivity welcomeview HXFS_ALL", route(UNICOM, "1001.cucc=1"));
		assertEquals("JaldaniaActivity HXFS_ALL", route(UNICOM, "1001.cucc=0"));
		assertEquals("JaldaniaActivity HXFS_ALL", route(TELECOM));
		assertEquals("JaldaniaActivity HXFS_ALL", route(OTHER));
	}

	@Test
	public void launcherTimesOutOnSimDefaults() throws Exception {
		JaldaniaPayApplication app = startApp(CMCC, "1001.mm=1");
		app.setResult(null);
		app.setOpenResult(null);
		// Clearing these makes the launcher act as if the answers had not yet come. The 1-second
		// timeout keeps its wait short.
		app.setInitProvider(0); // the app's own answers are still on their way
		Globals.DEFAULT_HTTP_TIMEOUT_SECOND = 1;
		try {
			// The three activities match the provider-2 route through EGameOpenActivity.
			assertEquals(3, launch().size());
		} finally {
			Globals.DEFAULT_HTTP_TIMEOUT_SECOND = 5;
		}
		// After the timeout, the launcher has filled in defaults: egame on, an open result, and
		// provider 2.
		assertEquals(1, app.getResult().getEgame());
		assertNotNull(app.getOpenResult());
		assertEquals(2, app.getInitProvider());
	}
}
