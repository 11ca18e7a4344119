/*
 * Tests the native game's calls into PayService after a full start: SDK init per channel, buys and
 * their pay codes, mapping of carrier results to callback codes, more games, exit, queries and
 * statistics. Each carrier class logs its calls under its own class name and bills according to a
 * static answer field. Tests set that field before a call and compare ShadowLog entries in order.
 * The After method restores every answer to its unpaid or failed value and clears game.inGame.
 */
package com.valmebex.egame.yyh;

import static com.valmebex.egame.yyh.AppStartTest.CMCC;
import static com.valmebex.egame.yyh.AppStartTest.TELECOM;
import static com.valmebex.egame.yyh.AppStartTest.UNICOM;
import static com.valmebex.egame.yyh.Start.launch;
import static com.valmebex.egame.yyh.Start.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.brarelia.pay.PayService;
import com.jaldania.pay.JaldaniaPayApplication;
import com.jaldania.pay.PayCallback;
import com.jaldania.pay.cmcc.egame.CmccGamePay;
import com.jaldania.pay.cmcc.mm.CmccPay;
import com.jaldania.pay.telecom.TelecomPay;
import com.jaldania.pay.unicom.UnicomPay;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import com.unicom.dcLoader.Utils;
import mm.purchasesdk.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The game's start, its buys, more games, exit, queries and statistics. */
@RunWith(RobolectricTestRunner.class)
public class GamePayTest {
	int got;
	/**
	 * Keeps the last result code. The carrier classes answer at once, so got is set before the
	 * assert.
	 */
	PayCallback callback = (code, msg) -> got = code;

	@After
	public void unpaid() {
		Purchase.answer = Purchase.UNPAID;
		GameInterface.answer = 2;
		EgamePay.answer = EgamePay.FAILED;
		Utils.answer = 2;
		System.clearProperty("game.inGame");
	}

	static HXFS_ALL game(String imsi, String... answers) throws Exception {
		startApp(imsi, answers);
		List<Activity> started = launch();
		// The last activity in the launcher chain is the game itself.
		return (HXFS_ALL) started.get(started.size() - 1);
	}

	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	static void buy(int id) {
		PayService.pay(id);
		// Runs what the pay call queued on the main looper, so the result reaches the native side
		// before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void gameStartInitsTheChosenSdk() throws Exception {
		HXFS_ALL activity = game(CMCC, "1001.mm=1");
		assertEquals(activity, PayService.m_activity);
		assertEquals("[setAppInfo 300009113544]", log("Purchase").toString());
		// Empty id and key make MM init fail, which the pay layer logs.
		JaldaniaPayApplication.getInstance().init(activity, "", ""); // MM needs app id and key
		assertTrue(log("JaldaniaPay").contains("MM初始化失败"));
		game(CMCC, "1001.mm=0");
		assertEquals("[initializeApp]", log("GameInterface").toString());
		game(TELECOM);
		assertEquals("[init]", log("EgamePay").toString());
	}

	@Test
	public void buyingAnItemAnswersTheNativeGame() throws Exception {
		game(CMCC, "1001.mm=1");
		buy(0);
		// The default unpaid answer reports payJavaFail to the native game.
		assertEquals("[payJavaFail]", log("game").toString());
		// 102 is a paid code, so item 2 succeeds and also records one purchase with the analytics
		// agent.
		Purchase.answer = 102;
		buy(2);
		assertEquals("[payJavaFail, payJavaSuccess]", log("game").toString());
		assertEquals("[pay 10.0 25000金币 1 0.0 5]", log("UMGameAgent").toString());
	}

	@Test
	public void payCodeRowFollowsTheChannel() throws Exception {
		game(CMCC, "1001.mm=1");
		buy(6);
		// The MM pay code starts with the 12-digit app id.
		assertEquals("[setAppInfo 300009113544, order 30000911354408]", log("Purchase").toString());
		game(CMCC, "1001.mm=0");
		buy(6);
		// Item 6 uses a different code row per channel: "009", "007" and "TOOL8".
		assertEquals("[initializeApp, doBilling 009]", log("GameInterface").toString());
		game(UNICOM);
		buy(6);
		assertTrue(log("Utils").contains("pay 007"));
		game(TELECOM);
		buy(6);
		assertEquals("[init, pay TOOL8]", log("EgamePay").toString());
		assertEquals("[payJavaFail, payJavaFail, payJavaFail, payJavaFail]", log("game").toString());
	}

	@Test
	public void payWithNoChannelIsAnError() throws Exception {
		// This SIM and answer give provider 0, so no channel is left to bill.
		startApp(TELECOM, "1001.ctcc=0").pay(callback, "TOOL1", "1000金币");
		assertEquals(PayCallback.RESULT_CODE_ERROR, got);
	}

	@Test
	public void carrierResultsMapToPayCallbackCodes() throws Exception {
		// Lets any start still waiting on answers finish before the SDK objects are built
		// directly.
		Start.waitForAnswers(JaldaniaPayApplication.getInstance());
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		// The MM paid codes 102, 104 and 1001 map to 0; unpaid maps to 4.
		for (int[] answer : new int[][] { { 102, 0 }, { 104, 0 }, { 1001, 0 }, { Purchase.UNPAID, 4 } }) {
			Purchase.answer = answer[0];
			new CmccPay(activity, "id", "key").pay(callback, "code");
			assertEquals(answer[1], got);
		}
		for (int[] answer : new int[][] { { 1, 0 }, { 2, 4 }, { 3, 5 } }) {
			GameInterface.answer = answer[0];
			new CmccGamePay(activity).pay(callback, "code");
			assertEquals(answer[1], got);
		}
		for (int[] answer : new int[][] { { EgamePay.SUCCESS, 0 }, { EgamePay.FAILED, 4 }, { EgamePay.CANCEL, 5 } }) {
			EgamePay.answer = answer[0];
			new TelecomPay(activity).pay(callback, "code", "name");
			assertEquals(answer[1], got);
		}
		for (int[] answer : new int[][] { { 1, 0 }, { 2, 4 }, { 3, 5 }, { 9, -1 } }) {
			Utils.answer = answer[0];
			// -1 is preset so that flag 9, which must leave -1, is told apart from the previous
			// round's code.
			got = -1;
			new UnicomPay(JaldaniaPayApplication.getInstance()).pay(callback, "code");
			assertEquals(answer[1], got);
		}
	}

	@Test
	public void moreGamesPerChannel() throws Exception {
		game(CMCC, "1001.mm=0");
		PayService.sdkMoreGame();
		assertTrue(log("GameInterface").contains("viewMoreGames"));
		game(TELECOM);
		PayService.sdkMoreGame();
		assertEquals("[init, more]", log("CheckTool").toString());
	}

	@Test
	public void exitClosesOrEndsTheGame() throws Exception {
		HXFS_ALL activity = game(UNICOM);
		// While in game, exit asks the native side to close and the activity stays. Outside the
		// game, exit shows a dialog whose yes button finishes the activity.
		System.setProperty("game.inGame", "true");
		PayService.sdkExitGame();
		assertEquals("[payJavaClose]", log("game").toString());
		assertFalse(activity.isFinishing());
		System.clearProperty("game.inGame");
		PayService.sdkExitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		activity = game(UNICOM);
		PayService.sdkCloseApp();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void sdkExitPerChannel() throws Exception {
		// one app runs these starts: each keeps the carrier SDKs that the ones before it made
		HXFS_ALL activity = game(TELECOM);
		// Only the MM start's exit finishes its game activity. The Telecom and game-base exits
		// leave theirs running.
		JaldaniaPayApplication.getInstance().exit();
		assertFalse(activity.isFinishing());
		activity = game(CMCC, "1001.mm=0");
		JaldaniaPayApplication.getInstance().exit();
		assertEquals("[initializeApp, exit]", log("GameInterface").toString());
		assertFalse(activity.isFinishing());
		activity = game(CMCC, "1001.mm=1");
		JaldaniaPayApplication.getInstance().exit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void queriesForTheNativeGame() throws Exception {
		// The key is gameid.channel.name. Any nonzero isOpenUI shows the UI.
		startApp(CMCC, "1001.1.isOpenUI=0");
		assertFalse(PayService.isViewUI());
		startApp(CMCC, "1001.1.isOpenUI=1");
		assertTrue(PayService.isViewUI());
		startApp(CMCC, "1001.1.isOpenUI=2");
		assertTrue(PayService.isViewUI());
		startApp(TELECOM);
		assertEquals(4, PayService.getSDK());
		assertTrue(PayService.cmccMusicEnabled());
	}

	@Test
	public void statisticsReachTheAgent() throws Exception {
		game(CMCC, "1001.mm=1");
		// Item and magic numbers become the names PayService gives them, and the event id becomes
		// "event" plus its number.
		PayService.umBuyItem(1, 3);
		PayService.umUseMagic(2);
		PayService.umEvent(4, 7);
		assertEquals("[buy 技能1 1 3.0, use 技能3 1 0.0, onEvent event4 {value=7}]", log("UMGameAgent").toString());
	}
}
