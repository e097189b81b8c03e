/*
 * Runs the world top, stats and account pages of MainActivity against an in-process GameServer.
 * inMenu(true) gives a server that answers, and inMenu(false) is used to check the case where
 * nothing answers. The native views of the panel are reached by id through text, type and click,
 * while the drawn pages are tapped with tapIn. The account tests need openPanel before fill, since
 * the fields only show after the panel's first button is clicked, and loggedIn builds on both.
 */
package ru.solberen.sueca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.ClipboardManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

/** The world top, stats and account jobs, against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w880dp-h480dp-land-mdpi")
public class OnlineTest {

	Driver d;
	MainActivity.GraphicsView v;

	@After
	public void stop() {
		d.stop();
	}

	Driver inMenu(boolean serverUp) throws Exception {
		d = new Driver(serverUp).start().menu();
		v = d.activity.myview;
		return d;
	}

	String text(int id) {
		return ((TextView) d.activity.findViewById(id)).getText().toString();
	}

	void type(int id, String s) {
		((EditText) d.activity.findViewById(id)).setText(s);
	}

	void click(int id) {
		d.activity.findViewById(id).performClick();
	}

	/** The account icon, then the panel's own button that shows the fields. */
	void openPanel() {
		d.tapIn(v.aAcc, v.bAcc, v.cAcc, v.dAcc);
		// Mode 21 is the account panel; the button that shows its fields is taken as the first
		// child of buttonA2's parent.
		assertEquals(21, d.activity.Mode);
		((ViewGroup) d.activity.findViewById(R.id.buttonA2).getParent()).getChildAt(0).performClick();
		assertEquals(View.VISIBLE, d.activity.findViewById(R.id.EditTextA1).getVisibility());
	}

	void fill(String nick, String pw, String mail, String city, String country) {
		type(R.id.EditTextA1, nick);
		type(R.id.EditTextA2, pw);
		type(R.id.EditTextA3, mail);
		type(R.id.EditTextA4, city);
		type(R.id.EditTextA5, country);
	}

	@Test
	public void worldTopShowsTheLocalTopAndBothServerListsThenReturns() throws Exception {
		inMenu(true);
		// Two results go to the list the world top reads first and one to the other list: Ana's 90
		// ranks above Rui's 40, and slot 3, past the end, reads "#".
		GAMES.ServerWriteRes("Ana", "Portugal", "Porto", "W", 90, "#", "#");
		GAMES.ServerWriteRes("Rui", "Brazil", "Rio", "M", 40, "#", "#");
		GAMES.ServerWriteResAc("Ivo", "Spain", "Vigo", "M", 10, "#", "#");
		d.tapIn(v.aEarth, v.bEarth, v.cEarth, v.dEarth);
		assertEquals(7, d.activity.Mode);
		d.frames(2);
		assertEquals(2, GAMES.ShowWindows);
		assertTrue(GAMES.WTGood);
		assertEquals("Ana", GAMES.WTNick[1]);
		assertEquals("40", GAMES.WTScore[2]);
		assertEquals("#", GAMES.WTNick[3]);
		// The second list holds only Ivo; ReadWTLo goes back to one window.
		d.tapIn(v.aReadWTAc, v.bReadWTAc, v.cReadWTAc, v.dReadWTAc);
		d.frames(2);
		assertEquals("Ivo", GAMES.WTNick[1]);
		d.tapIn(v.aReadWTLo, v.bReadWTLo, v.cReadWTLo, v.dReadWTLo);
		assertEquals(1, GAMES.ShowWindows);
		d.frames(2);
		// A tap at the bottom centre of the 880x480 screen returns to the menu.
		d.tap(440, 460);
		assertEquals(6, d.activity.Mode);
	}

	@Test
	public void noConnectWhenTheServerIsDown() throws Exception {
		inMenu(false);
		GAMES.ShowWindows = 2;
		d.tapIn(v.aEarth, v.bEarth, v.cEarth, v.dEarth);
		d.frames(2);
		assertFalse(GAMES.WTGood);
	}

	@Test
	public void statsShowTheServerFiguresAndLikeIsSentOnce() throws Exception {
		inMenu(true);
		d.tapIn(v.aStat, v.bStat, v.cStat, v.dStat);
		assertEquals(9, d.activity.Mode);
		d.frames(2);
		assertTrue(GAMES.WTGood);
		assertEquals(1, GAMES.Stat1);
		// The first like sets OWasLike; the second is ignored, so GameServer counts one like,
		// which ReadStat returns as Stat3.
		d.tapIn(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
		assertTrue(v.OWasLike);
		d.tapIn(v.aBtnLike, v.bBtnLike, v.cBtnLike, v.dBtnLike);
		assertEquals(9, d.activity.Mode);
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat3);
		d.tap(440, 460);
		assertEquals(6, d.activity.Mode);
	}

	@Test
	public void accountPanelCreatesChecksLogsInAndOutSavesAndDeletes() throws Exception {
		inMenu(true);
		openPanel();
		assertTrue(text(R.id.TextViewA1).endsWith(" 0"));
		// Each row breaks one field and names the string resource whose text must appear; after
		// each row the account stays closed, with AcOpen at 1.
		String[][] bad = {{"A", "secret", "a@b.pt", "Porto", "Portugal", "L_AcWr5_0"},
				{"Ana", "abc", "a@b.pt", "Porto", "Portugal", "L_AcWr4_0"},
				{"Ana", "secret", "ab.pt", "Porto", "Portugal", "L_AcWr3_0"},
				{"Ana", "secret", "a@b.pt", "", "Portugal", "L_AcWr2_0"},
				{"Ana", "secret", "a@b.pt", "Porto", "", "L_AcWr1_0"}};
		for (String[] b : bad) {
			fill(b[0], b[1], b[2], b[3], b[4]);
			click(R.id.buttoncreate);
			// The expected text is looked up by resource name; the name itself only serves as the
			// failure message.
			assertEquals(b[5], d.activity.getString(d.activity.getResources().getIdentifier(b[5], "string", "ru.solberen.sueca")),
					text(R.id.TextViewMes));
			assertEquals(1, GAMES.AcOpen);
		}
		fill("Ana", "secret", "a@b.pt", "Porto", "Portugal");
		click(R.id.buttoncreate);
		assertEquals("The account is created", text(R.id.TextViewMes));
		assertEquals(2, GAMES.AcOpen);
		assertFalse(((CheckBox) d.activity.findViewById(R.id.checkBox1)).isEnabled());	// demo

		click(R.id.buttonsave);
		assertEquals("Ana", RuntimeEnvironment.getApplication().getSharedPreferences("Account", 0).getString("Nick", ""));
		// buttonexit logs out while an account is open (AcOpen 2) and logs in when none is open.
		click(R.id.buttonexit);	// log out
		assertEquals(1, GAMES.AcOpen);
		fill("Rui", "secret", "r@b.pt", "Rio", "Brazil");
		click(R.id.buttoncreate);
		click(R.id.buttonexit);
		// Creating Ana a second time is refused by the server's nick check.
		fill("Ana", "secret", "a@b.pt", "Porto", "Portugal");
		click(R.id.buttoncreate);
		assertEquals("This nick is taken", text(R.id.TextViewMes));

		// A failed login must leave AcUser as it was, so City is set before the click and checked
		// after it.
		fill("Ana", "wrong1", "", "", "");
		GAMES.AcUser.City = "Porto";
		click(R.id.buttonexit);	// log in with a wrong password
		assertEquals("Wrong nick or password", text(R.id.TextViewMes));
		assertEquals(1, GAMES.AcOpen);
		assertEquals("Porto", GAMES.AcUser.City);
		type(R.id.EditTextA2, "secret");
		click(R.id.buttonexit);
		assertEquals(2, GAMES.AcOpen);
		// A good login fills the fields back from the server's record.
		assertEquals("Portugal", text(R.id.EditTextA5));
		click(R.id.buttondelete);
		// Delete clears the saved nick, but both accounts stay on the server, so the count shown
		// later is 2.
		assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("Account", 0).getString("Nick", ""));

		((ViewGroup) d.activity.findViewById(R.id.buttonA2).getParent()).getChildAt(0).performClick();
		assertEquals(6, d.activity.Mode);
		openPanel();
		assertTrue(text(R.id.TextViewA1).endsWith(" 2"));
	}

	/** An account created through the panel and logged in, then its pages opened. */
	void loggedIn() {
		// Needs the menu reached through inMenu(true); creating an account also logs it in.
		openPanel();
		fill("Ana", "secret", "a@b.pt", "Porto", "Portugal");
		click(R.id.buttoncreate);
		assertEquals(2, GAMES.AcOpen);
	}

	@Test
	public void accountPagesShowTheGameTopTenAndDiDsAndRefuseTheLicence() throws Exception {
		inMenu(true);
		loggedIn();
		// buttonA2 opens account page 22, and BtnNe then steps on to 23 and 24.
		click(R.id.buttonA2);
		assertEquals(22, d.activity.Mode);
		d.frames(1);
		assertTrue(CARDS0.WTGood);
		assertEquals(1, CARDS0.AcGame.Place);
		d.tapIn(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
		assertEquals(23, d.activity.Mode);
		d.frames(1);
		d.tapIn(v.aBtnNe, v.bBtnNe, v.cBtnNe, v.dBtnNe);
		assertEquals(24, d.activity.Mode);
		d.frames(1);
		// Every GameServer balance starts at 0 against a price of 100, so the purchase below is
		// refused and demo stays on.
		assertEquals(0, GAMES.AcUser.R04);
		assertEquals(100, GAMES.Price);

		d.tapIn(v.aAcDiDs1, v.bAcDiDs1, v.cAcDiDs1, v.dAcDiDs1);	// top up
		ClipboardManager clip = (ClipboardManager) d.activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
		// The top-up copies the nick with a fixed suffix to the clipboard before it opens the
		// link.
		assertEquals("Ana#DiDs top-up", clip.getText().toString());
		assertEquals(GAMES.LinkYandex, d.openedPage());
		d.tapIn(v.aAcDiDs2, v.bAcDiDs2, v.cAcDiDs2, v.dAcDiDs2);	// buy: 0 DiDs for 100
		assertFalse(GAMES.LicOnLine);
		assertTrue(GAMES.Demo);

		// BtnPr steps back one page and BtnAc leaves to the menu.
		d.tapIn(v.aBtnPr, v.bBtnPr, v.cBtnPr, v.dBtnPr);
		assertEquals(23, d.activity.Mode);
		d.tapIn(v.aBtnAc, v.bBtnAc, v.cBtnAc, v.dBtnAc);
		assertEquals(6, d.activity.Mode);
	}

	@Test
	public void theAccountGameIsBehindTheLicence() throws Exception {
		inMenu(true);
		loggedIn();
		((ViewGroup) d.activity.findViewById(R.id.buttonA2).getParent()).getChildAt(0).performClick();
		d.frames(1);
		d.tapIn(v.aBtnPl3, v.bBtnPl3, v.cBtnPl3, v.dBtnPl3);
		assertEquals(4, d.activity.Mode);	// a local game: the on-line box stays off in demo
		assertFalse(GAMES.AcGameOn);
	}
}
