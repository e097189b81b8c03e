package ru.solberen.sueca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;

/** The game jobs (J12-J16, J22) and the rules they rest on, driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w880dp-h480dp-land-mdpi")
public class GameTest {

	Driver d;
	MainActivity.GraphicsView v;

	@After
	public void stop() {
		d.stop();
	}

	Driver inMenu() throws Exception {
		d = new Driver(true).start();
		d.frames(2);
		v = d.activity.myview2;
		d.tap(440, 144);
		d.frames(2);
		return d;
	}

	/** The passport of slot 1 filled in as typed, then the game's first frame. */
	void passport(String name, String country, String city, boolean woman) {
		d.tapIn(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
		assertEquals(4, d.activity.Mode);
		View ok = d.activity.findViewById(R.id.button1);
		ok.performClick();
		((EditText) d.activity.findViewById(R.id.EditText01)).setText(name);
		((EditText) d.activity.findViewById(R.id.EditText02)).setText(country);
		((EditText) d.activity.findViewById(R.id.EditText03)).setText(city);
		((RadioButton) d.activity.findViewById(woman ? R.id.radio1 : R.id.radio0)).setChecked(true);
		ok.performClick();
		d.frames(1);
	}

	void tapBtn7() {
		d.tap(v.xBtn7 + v.KnopL / 2f, v.yBtn7 + v.KnopH / 2f);
	}

	/** The x of the user's card i on the table. */
	int cardX(int i) {
		return v.DrawCardsHelp(v.Ka[4], v.Kc[4], v.Kb[4], v.Kol_Cards[4])[i] + 3;
	}

	/** Plays as a user would, always a card that follows suit, until the game ends to the menu. */
	void playToTheEnd() {
		for (int step = 0; step < 20000 && d.activity.Mode == 1; step++) {
			d.frames(1);
			if (v.XX == 0 | (v.XX == 5 & v.YY == 0) | (v.XX == 6 & v.YY == 2) | (v.XX == 7 & v.YY == 1)) tapBtn7();
			else if (v.XX == 4 & v.YY == 1) {
				int pick = 0;
				for (int i = 1; i <= v.Kol_Cards[4]; i++) {
					String c = v.cards_i[4][i];
					if (c.equals("##")) continue;
					if (pick == 0 || c.substring(1, 2).equals(v.Mast_Hod) && !v.cards_i[4][pick].substring(1, 2).equals(v.Mast_Hod))
						pick = i;
				}
				d.tap(cardX(pick), v.Kb[4] + 5);
			} else if (v.XX == 7 & v.YY == 2) d.tap(v.xBtn8 + v.KnopL / 2f, v.yBtn8 + v.KnopH / 2f);
		}
	}

	@Test
	public void j12PassportCleansTheInputAndStartsTheGame() throws Exception {
		inMenu();
		passport("Ana Maria", "P", "Porto", true);
		assertEquals(1, d.activity.Mode);
		assertEquals("Ana_Maria", v.Players[1][1]);
		assertEquals("Russia", v.Players[1][4]);	// too short: the default
		assertEquals("Porto", v.Players[1][5]);
		assertEquals("W", v.Players[1][6]);
		assertEquals("Ana_Maria", v.Names[4]);
	}

	@Test
	public void j13AWholeGameInEachRulesVariant() throws Exception {
		inMenu();
		for (byte variant = 1; variant <= 3; variant++) {
			v.O_Sueca = variant;
			passport("Rui", "Portugal", "Lisboa", false);
			assertEquals(variant == 3 ? 8 : 10, v.Kol_Cards[4]);
			Integer ex = Driver.exitStatus(this::playToTheEnd);
			assertEquals("exit at XX=" + v.XX + " YY=" + v.YY + " Mode=" + d.activity.Mode, null, ex);
			assertEquals("XX=" + v.XX + " YY=" + v.YY + " Move=" + v.Move + " NH=" + v.Number_Hod, 6, d.activity.Mode);
			assertTrue(v.Des[1] >= 4 | v.Des[2] >= 4);
			assertEquals((v.Des[2] - v.Des[1]) * 10, v.Res);
		}
	}
}
