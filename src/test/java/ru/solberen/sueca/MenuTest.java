/*
 * Drives MainActivity from its start, through the licence screen and into the menu pages by
 * tapping inside rectangles whose four bounds come from the view's a, b, c and d fields. The
 * checks then read Mode, ModeMenu, the GAMES and CARDS statics and the pages opened. started()
 * stops at the licence screen after two frames, and inMenu() goes on to the menu. A test that
 * restarts calls d.stop() and started() again, which replaces both d and v.
 */
package ru.solberen.sueca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.unity3d.ads.UnityAds;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/** The start, licence, menu and screen jobs, driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w880dp-h480dp-land-mdpi")
public class MenuTest {

	Driver d;
	MainActivity.GraphicsView v;

	@After
	public void stop() {
		d.stop();
	}

	/** Started, the licence screen drawn. */
	Driver started() throws Exception {
		d = new Driver(true).start();
		d.frames(2);
		v = d.activity.myview;
		return d;
	}

	/** Started and in the main menu through Full Version. */
	Driver inMenu() throws Exception {
		started().menu();
		return d;
	}

	@Test
	public void startShowsPleaseWaitThenTheLicenceScreenWithSavedOptions() throws Exception {
		d = new Driver(true);
		// The preferences are written after the Driver is built and before start(), so the first
		// start reads them: Lan 2 comes back as W_L and the Play1 entries as row 1 of Players.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).edit()
				.putString("Lan", "2").putString("Play1_Name", "Ana").putString("Play1_Score", "5")
				.putString("Play1_Kon", "1").commit();
		d.start();
		d.frames(1);
		// After one frame the app is still in mode -1 and the wait flag is already down.
		assertEquals(-1, d.activity.Mode);
		assertFalse(d.activity.myview.PleaseWait);
		d.frames(1);
		assertEquals(-1, d.activity.Mode);
		assertEquals(3, GAMES.LicStat);	// the stand-in answers: no longer free-ware
		assertTrue(GAMES.Demo);
		assertEquals(2, d.activity.W_L);
		assertEquals("Ana", d.activity.myview.Players[1][1]);
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat1);	// the run is reported
	}

	@Test
	public void fullVersionReachesTheAnimatedMenuAndSlowStopsThePointer() throws Exception {
		inMenu();
		assertEquals(6, d.activity.Mode);
		assertEquals(1, d.activity.ModeMenu);
		// Slow is off on the Full Version path, so the option tap animates the pointer; NMouse is
		// zeroed by hand so that the second count starts from 0.
		assertFalse(GAMES.Slow);
		d.tapIn(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
		d.tapIn(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);
		assertEquals(1, CARDS.NMouse);	// the pointer animates a tap
		CARDS.NMouse = 0;

		d.stop();
		// This time the tap at 440,336 on the licence screen leads to the menu with Slow on, and
		// the same two taps leave NMouse at 0.
		started().tap(440, 336);
		d.frames(2);
		assertEquals(6, d.activity.Mode);
		assertTrue(GAMES.Slow);
		d.tapIn(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
		d.tapIn(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);
		assertEquals(0, CARDS.NMouse);
	}

	@Test
	public void demoBannerOpensThePayPage() throws Exception {
		started().tap(440, 48);
		// The address comes from GameServer's Pay answer, which points at /pay on the server's own
		// host.
		assertEquals("http://127.0.0.1:" + d.server.port() + "/pay", d.openedPage());
	}

	@Test
	public void keyWindowShowsTheCodeCopiesItAndRefusesAWrongKey() throws Exception {
		inMenu().tapIn(v.aKeyL, v.bKeyL, v.cKeyL, v.dKeyL);
		assertEquals(11, d.activity.Mode);
		// The open button is taken as the first child of the code field's parent; its first click
		// shows the code, and once a key is typed the second click submits it.
		View open = ((android.view.ViewGroup) d.activity.findViewById(R.id.EditText01).getParent()).getChildAt(0);
		open.performClick();
		EditText code = d.activity.findViewById(R.id.EditText01);
		assertEquals(View.VISIBLE, code.getVisibility());
		assertEquals(GAMES.IMEIToCode1(GAMES.imei), code.getText().toString());
		assertEquals("Demo-version", ((TextView) d.activity.findViewById(R.id.TextView03)).getText().toString());
		((Button) d.activity.findViewById(R.id.button2)).performClick();
		ClipboardManager clip = (ClipboardManager) d.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		assertEquals(code.getText().toString(), clip.getText().toString());
		((EditText) d.activity.findViewById(R.id.EditText02)).setText("wrong-key");
		open.performClick();
		// A wrong key puts the app in mode 12 for one frame, after which it is back in the menu
		// with the key cleared and demo still on.
		assertEquals(12, d.activity.Mode);
		d.frames(1);
		assertEquals(6, d.activity.Mode);
		assertEquals("", GAMES.DiDKey);
		assertTrue(GAMES.Demo);
	}

	@Test
	public void twentyCaptionTapsSwitchToDemo() throws Exception {
		inMenu();
		GAMES.DiDKey = "typed";
		// Nineteen caption taps change nothing; only the twentieth clears the typed key and sets
		// the demo state.
		for (int i = 0; i < 19; i++) d.tapIn(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
		assertEquals("typed", GAMES.DiDKey);
		d.tapIn(v.aCaption, v.bCaption, v.cCaption, v.dCaption);
		assertEquals("", GAMES.DiDKey);
		assertEquals(3, GAMES.LicStat);
		assertTrue(GAMES.Demo);
	}

	@Test
	public void menuIsAnimatedAndShowsThePlayerTable() throws Exception {
		inMenu();
		// The first frame is copied before the second is drawn, so the comparison holds whether or
		// not frames reuses one bitmap.
		Bitmap one = d.frames(1).copy(Bitmap.Config.ARGB_8888, false), two = d.frames(1);
		assertFalse(one.sameAs(two));	// candles and ornaments move
		for (int i = 1; i <= 3; i++) assertEquals("Newbie", v.Players[i][1]);
	}

	@Test
	public void aboutPageOpensItsLinksAndReturns() throws Exception {
		inMenu().tapIn(v.aBtnAb, v.bBtnAb, v.cBtnAb, v.dBtnAb);
		assertEquals(2, d.activity.ModeMenu);
		d.frames(1);
		d.tapIn(v.aAbLink3, v.bAbLink3, v.cAbLink3, v.dAbLink3);
		assertEquals(GAMES.N_Link == 2 ? CARDS.L_Link21 : CARDS.L_Link11, d.openedPage());
		d.tapIn(v.aBtnTh, v.bBtnTh, v.cBtnTh, v.dBtnTh);
		assertEquals(GAMES.LinkYandex, d.openedPage());
		d.tapIn(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
		assertEquals(1, d.activity.ModeMenu);
	}

	@Test
	public void optionsChangeAndSurviveARestart() throws Exception {
		inMenu().tapIn(v.aBtnOp, v.bBtnOp, v.cBtnOp, v.dBtnOp);
		assertEquals(3, d.activity.ModeMenu);
		d.frames(1);
		d.tapIn(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);	// language
		d.tapIn(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);	// speed
		d.tapIn(v.aOpItm31, v.bOpItm31, v.cOpItm31, v.dOpItm31);	// sound
		assertEquals("Язык", v.GetStr("L_Lang_", d.activity.W_L));
		d.frames(1);
		d.tapIn(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
		d.tapIn(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn);	// card set
		d.tapIn(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
		d.tapIn(v.aOpBtn, v.bOpBtn, v.cOpBtn, v.dOpBtn);	// card back
		d.tapIn(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
		d.tapIn(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);	// rules
		d.tapIn(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);	// open end
		d.tapIn(v.aOpArR, v.bOpArR, v.cOpArR, v.dOpArR);
		d.tapIn(v.aOpItm11, v.bOpItm11, v.cOpItm11, v.dOpItm11);	// background group
		d.tapIn(v.aOpItm21, v.bOpItm21, v.cOpItm21, v.dOpItm21);	// background colour
		assertEquals(5, v.NOpt);
		// The eight settings are joined into one string so that the same expression can be
		// compared after the restart below.
		String before = d.activity.W_L + " " + v.O_Speed + " " + v.O_SoundW + " " + v.O_CardSet + " " + v.O_CardBack + " "
				+ v.O_Sueca + " " + v.O_OpenEnd + " " + v.O_BG;
		assertEquals("1 11 false 2 5 3 false 3", before);
		d.frames(1);

		d.stop();
		started();
		assertEquals(before, d.activity.W_L + " " + v.O_Speed + " " + v.O_SoundW + " " + v.O_CardSet + " "
				+ v.O_CardBack + " " + v.O_Sueca + " " + v.O_OpenEnd + " " + v.O_BG);
	}

	@Test
	public void helpOpensTheHelpPage() throws Exception {
		inMenu().tapIn(v.aHelp, v.bHelp, v.cHelp, v.dHelp);
		assertTrue(d.openedPage().contains("progr/cards"));
	}

	@Test
	public void advertsPageOpensItsFourLinks() throws Exception {
		inMenu().tapIn(v.aMyAdv, v.bMyAdv, v.cMyAdv, v.dMyAdv);
		assertEquals(8, d.activity.Mode);
		d.frames(1);
		// The bounds of the four buttons are put in a table so that tap i can be matched to page i
		// + 1.
		int[][] b = {{v.aAdv1But, v.bAdv1But, v.cAdv1But, v.dAdv1But}, {v.aAdv2But, v.bAdv2But, v.cAdv2But, v.dAdv2But},
				{v.aAdv3But, v.bAdv3But, v.cAdv3But, v.dAdv3But}, {v.aAdv4But, v.bAdv4But, v.cAdv4But, v.dAdv4But}};
		for (int i = 0; i < 4; i++) {
			d.tapIn(b[i][0], b[i][1], b[i][2], b[i][3]);
			assertEquals("https://www.example.com/games/" + (i + 1), d.openedPage());
		}
		d.tapIn(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
		assertEquals(6, d.activity.Mode);
	}

	@Test
	public void exitEndsTheApp() throws Exception {
		inMenu();
		// The exit tap runs inside exitStatus, and the test needs a non-null result from it.
		assertNotNull(Driver.exitStatus(() -> d.tapIn(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit)));
	}

	@Test
	@Config(qualifiers = "w700dp-h400dp-land-mdpi")
	public void smallScreenGetsTheErrorPageWhoseOkEnds() throws Exception {
		// On a 700x400 screen the same path ends in mode 0, and the OK tap is placed at a fixed
		// offset from xBtnEr and yBtnEr.
		started().tap(350, 120);
		d.frames(2);
		assertEquals(0, d.activity.Mode);
		assertNotNull(Driver.exitStatus(() -> d.tap(v.xBtnEr + 95, v.yBtnEr + 15)));
	}

	@Test
	public void adsAreReadyAtStartAndShownOnLeavingAGame() throws Exception {
		inMenu();
		// isReady is true because the UnityAds stub keeps the listener given to initialize.
		assertTrue(UnityAds.isReady());
		assertTrue(GAMES.ShowAdv);
		int shown = UnityAds.shown;
		// Mode is forced to 1 before the popup's first item is tapped, so leaving the game returns
		// to the menu and shows one ad.
		d.activity.Mode = 1;	// a game in progress
		d.tapIn(v.aPopupMenu1, v.bPopupMenu1, v.cPopupMenu1, v.dPopupMenu1);
		assertEquals(6, d.activity.Mode);
		assertEquals(shown + 1, UnityAds.shown);
	}
}
