/*
 * Drives MainActivity through Driver with a local GameServer. Each test enters the main menu, then
 * fills a passport or sets the view's fields directly, taps buttons at the coordinates the view
 * computed, and checks Mode, ModeMenu and the view's game fields. Some tests call the view's rule
 * methods Who_Take, Hod_AllsS, FindSmall and Porydok with made-up hands and discard piles. Card
 * codes are a value character then a suit character, "##" marks an empty slot, and the user's
 * cards sit in slot 4.
 */
package ru.solberen.sueca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.SoundPool;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;

/** The game jobs and the rules they rest on, driven through MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w880dp-h480dp-land-mdpi")
public class GameTest {

	Driver d;
	MainActivity.GraphicsView v;

	/**
	 * Runs after every test; d is set by inMenu, which every test calls first.
	 */
	@After
	public void stop() {
		d.stop();
	}

	Driver inMenu() throws Exception {
		d = new Driver(true).start().menu();
		v = d.activity.myview;
		return d;
	}

	/** The passport of slot 1 filled in as typed, then the game's first frame. */
	void passport(String name, String country, String city, boolean woman) {
		d.tapIn(v.aBtnPl1, v.bBtnPl1, v.cBtnPl1, v.dBtnPl1);
		// Mode 4 is the passport screen, reached from the slot 1 button.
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
		// The x positions come from the same DrawCardsHelp the view draws with; +3 moves the tap
		// just inside the card's left edge.
		return v.DrawCardsHelp(v.Ka[4], v.Kc[4], v.Kb[4], v.Kol_Cards[4])[i] + 3;
	}

	/** Plays as a user would, always a card that follows suit, until the game ends to the menu. */
	void playToTheEnd() {
		// The step cap ends the loop if the game never leaves Mode 1.
		for (int step = 0; step < 20000 && d.activity.Mode == 1; step++) {
			d.frames(1);
			if (v.XX == 0 | (v.XX == 5 & v.YY == 0) | (v.XX == 6 & v.YY == 2) | (v.XX == 7 & v.YY == 1)) tapBtn7();
			else if (v.XX == 4 & v.YY == 1) {
				int pick = 0;
				for (int i = 1; i <= v.Kol_Cards[4]; i++) {
					String c = v.cards_i[4][i];
					if (c.equals("##")) continue;
					// Keeps the first card of the led suit Mast_Hod if the user has one, else the
					// first card in hand. With hand Кп, 2ч, 5ч and ч led, pick becomes 1, then 2,
					// and stays 2.
					if (pick == 0 || c.substring(1, 2).equals(v.Mast_Hod) && !v.cards_i[4][pick].substring(1, 2).equals(v.Mast_Hod))
						pick = i;
				}
				d.tap(cardX(pick), v.Kb[4] + 5);
			} else if (v.XX == 7 & v.YY == 2) d.tap(v.xBtn8 + v.KnopL / 2f, v.yBtn8 + v.KnopH / 2f);
		}
	}

	@Test
	public void passportCleansTheInputAndStartsTheGame() throws Exception {
		inMenu();
		passport("Ana Maria", "P", "Porto", true);
		assertEquals(1, d.activity.Mode);
		// The space in the typed name comes back as an underscore.
		assertEquals("Ana_Maria", v.Players[1][1]);
		assertEquals("Russia", v.Players[1][4]);	// too short: the default
		assertEquals("Porto", v.Players[1][5]);
		assertEquals("W", v.Players[1][6]);
		assertEquals("Ana_Maria", v.Names[4]);
	}

	@Test
	public void aWholeGameInEachRulesVariant() throws Exception {
		inMenu();
		for (byte variant = 1; variant <= 3; variant++) {
			v.O_Sueca = variant;
			passport("Rui", "Portugal", "Lisboa", false);
			// Variant 3 deals the user 8 cards; the others deal 10.
			assertEquals(variant == 3 ? 8 : 10, v.Kol_Cards[4]);
			playToTheEnd();
			assertEquals(6, d.activity.Mode);
			assertTrue(v.Des[1] >= 4 | v.Des[2] >= 4);
			// The result is ten times the difference of the sides' party points: Des 1 and 4 give
			// Res 30.
			assertEquals((v.Des[2] - v.Des[1]) * 10, v.Res);
		}
	}

	@Test
	public void popupMenuAbandonsTheGameAndCloseEnds() throws Exception {
		inMenu();
		passport("Rui", "Portugal", "Lisboa", false);
		// The close button calls System.exit, which exitStatus stops, so the app is still there
		// for the next tap.
		assertNotNull(Driver.exitStatus(() -> d.tapIn(v.aPopupClose1, v.bPopupClose1, v.cPopupClose1, v.dPopupClose1)));
		d.tapIn(v.aPopupMenu1, v.bPopupMenu1, v.cPopupMenu1, v.dPopupMenu1);
		assertEquals(6, d.activity.Mode);
		assertEquals(1, d.activity.ModeMenu);
	}

	@Test
	public void gameEndSendsTheStatsAndReturnsToTheMenu() throws Exception {
		inMenu();
		v.O_Sueca = 3;
		passport("Rui", "Portugal", "Lisboa", false);
		int ads = UnityAds.shown;
		playToTheEnd();
		assertEquals(1, d.activity.ModeMenu);	// in demo the slot is not counted and no top 3 is kept
		// Exactly one ad is shown at the end of the game.
		assertEquals(ads + 1, UnityAds.shown);
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat[1]);
		// Won and lost points together equal the size of the single result: Res -30 counts 30.
		assertEquals(Math.abs(v.Res), GAMES.Stat[3] + GAMES.Stat[4]);
	}

	@Test
	public void sendPagePostsTheResultAndItsPassportEditsTheName() throws Exception {
		inMenu();
		d.activity.ModeMenu = 5;	// reached after the result page, outside demo only
		v.Res = 70;
		d.tapIn(v.aBtnSend, v.bBtnSend, v.cBtnSend, v.dBtnSend);
		d.frames(3);
		// Sent to the fresh server's empty list, the result takes place 1 and the list then holds
		// one entry.
		assertEquals("1", GAMES.WTPlaceX);
		assertEquals("1", GAMES.ServerReadKols(2));
		d.tapIn(v.aBtnPasp, v.bBtnPasp, v.cBtnPasp, v.dBtnPasp);
		assertEquals(4, d.activity.Mode);
		View ok = d.activity.findViewById(R.id.button1);
		ok.performClick();
		((EditText) d.activity.findViewById(R.id.EditText01)).setText("Rita");
		ok.performClick();
		assertEquals(6, d.activity.Mode);
		assertEquals("Rita", d.activity.NewName);
		int ads = UnityAds.shown;
		d.tapIn(v.aBtnExit, v.bBtnExit, v.cBtnExit, v.dBtnExit);
		assertEquals(1, d.activity.ModeMenu);
		assertEquals(ads + 1, UnityAds.shown);
	}

	@Test
	public void pauseAndResumeKeepTheGamePictureAndBackIsIgnored() throws Exception {
		inMenu();
		passport("Rui", "Portugal", "Lisboa", false);
		// The frame is copied because frames always returns the one bitmap it draws into.
		Bitmap before = d.frames(1).copy(Bitmap.Config.ARGB_8888, false);
		String hand = String.join(",", v.cards_i[4]);
		d.controller.pause().stop().restart().start().resume();
		v.invalidate();
		// After the full stop and restart, the redrawn frame must match the earlier one pixel for
		// pixel.
		assertTrue(before.sameAs(d.frames(1)));
		assertEquals(hand, String.join(",", v.cards_i[4]));
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(d.activity.isFinishing());
	}

	@Test
	public void trickGoesToTheHighestTrumpElseTheHighestOfTheLedSuitInBothSeatOrders() throws Exception {
		inMenu();
		String[] cards = {null, "2ч", "Тч", "5б", "3ч"};
		byte[] dost = {0, 1, 10, 1, 2};
		v.O_Sueca = 2;	// clockwise: slot 2 is the seat after the leader
		// In these asserts slot 1 is the lead card "2ч" and slot k the k-th card after it, with
		// leader seat 3. No trump is played, so Тч, the highest ч, wins in slot 2. Clockwise, slot
		// 2 is seat 4.
		assertEquals(4, v.Who_Take(cards, dost, "к", (byte) 3, (byte) 4));
		v.O_Sueca = 1;	// counter-clockwise: slot 2 is the seat before the leader
		// Counter-clockwise, the same slot 2 is seat 2.
		assertEquals(2, v.Who_Take(cards, dost, "к", (byte) 3, (byte) 4));
		cards[3] = "5к";
		// The trump in slot 3 beats the Т. Slot 3 is two seats from leader 3 either way, so it is
		// seat 1 in both orders.
		assertEquals(1, v.Who_Take(cards, dost, "к", (byte) 3, (byte) 4));
		v.O_Sueca = 2;
		assertEquals(1, v.Who_Take(cards, dost, "к", (byte) 3, (byte) 4));
		v.O_Sueca = 1;	// two cards played: the second player, seat 2, beats the lead
		String[] two = {null, "2ч", "Тч", "##", "##"};
		assertEquals(2, v.Who_Take(two, new byte[] {0, 1, 10, 0, 0}, "к", (byte) 3, (byte) 2));
	}

	/** A hand of cards in slots 1..10, "##" after them, with their values. */
	static String[] hand(String... cards) {
		String[] h = new String[11];
		java.util.Arrays.fill(h, "##");
		System.arraycopy(cards, 0, h, 1, cards.length);
		return h;
	}

	@Test
	public void computerPlayersReadTheWholeDiscardPileAndKeepAGuardedCard() throws Exception {
		inMenu();
		v.O_Sueca = 2;
		v.Koz = "к";
		v.Kol_Cards[2] = 2;
		String[] bito = new String[41];
		java.util.Arrays.fill(bito, "##");
		bito[15] = "Тч";	// the ace went in the fourth trick
		String[] lead = {null, "5ч", "##", "##", "##"};
		byte[] leadJ = {0, 4, 0, 0, 0};
		byte[] j = {0, 1, 9, 0, 0, 0, 0, 0, 0, 0, 0};
		// With the Т in the pile, the 1ч (valued 9 in j) is the highest ч left, so card 2 is
		// played.
		assertEquals(2, v.Hod_AllsS((byte) 2, hand("2ч", "1ч"), j, new byte[11], bito, lead, leadJ, new byte[5], (byte) 2, 0, 0));
		bito[25] = "1ч";	// and the 1 later: the К is top
		// With the Т and the 1 both gone, the К (valued 8) is top, so card 2 is played again.
		assertEquals(2, v.Hod_AllsS((byte) 2, hand("2ч", "Кч"), new byte[] {0, 1, 8, 0, 0, 0, 0, 0, 0, 0, 0}, new byte[11], bito, lead, leadJ, new byte[5], (byte) 2, 0, 0));
		// the 2 guards the 1 of a suit whose Т is unseen: the lowest other card is led
		String[] h = hand("2б", "1б", "5п");
		// The values run parallel to the hand slots: 2б is 1, 1б is 9 and 5п is 4.
		byte[] hj = {0, 1, 9, 4, 0, 0, 0, 0, 0, 0, 0};
		assertEquals(3, v.FindSmall(h, hj, "к", bito, lead));
		bito[30] = "Тб";	// once that Т is gone, the 1 needs no guard
		assertEquals(1, v.FindSmall(h, hj, "к", bito, lead));
		MainActivity.GraphicsView.TCards1 sorted = v.Porydok(h, hj, new byte[11], (byte) 0, (byte) 1, "к");
		// Porydok counts the three real cards and skips the "##" slots.
		assertEquals(3, sorted.KolC);
	}

	@Test
	public void aCardThatBreaksTheLedSuitIsRefusedWithItsSound() throws Exception {
		inMenu();
		passport("Rui", "Portugal", "Lisboa", false);
		v.XX = 4;
		v.YY = 1;
		// A trick already led in ч, with the user playing second, so the user must follow ч.
		v.Number_Hod = 2;
		v.Mast_Hod = "ч";
		v.Kol_Cards[4] = 2;
		v.cards_i[4][1] = "Кп";
		v.cards_i[4][2] = "2ч";
		// Sounds is private, so it is read by reflection to check which sound played.
		java.lang.reflect.Field f = MainActivity.class.getDeclaredField("Sounds");
		f.setAccessible(true);
		SoundPool sounds = (SoundPool) f.get(d.activity);
		d.tap(cardX(1), v.Kb[4] + 5);
		// The Кп is refused while the user holds a ч: YY stays 1 and the wrong-move sound plays.
		assertEquals(1, v.YY);
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.wrongs));
		d.tap(cardX(2), v.Kb[4] + 5);
		assertEquals(2, v.YY);
		// The 2ч is accepted: YY moves to 2 and Num_Click holds its hand slot.
		assertEquals(2, v.Num_Click);
	}

	@Test
	public void cardPointsGivePartyPoints() throws Exception {
		inMenu();
		passport("Rui", "Portugal", "Lisboa", false);
		// Each row is the card points of sides 1 and 2, then the expected party points. In these
		// rows 60 each gives none, 61 and 90 give 1, 91 and 119 give 2, and all 120 give 4.
		int[][] cases = {{60, 60, 0, 0}, {59, 61, 0, 1}, {90, 30, 1, 0}, {29, 91, 0, 2}, {119, 1, 2, 0}, {0, 120, 0, 4}};
		for (int[] c : cases) {
			v.Des[1] = 0;
			v.Des[2] = 0;
			v.Geld[1] = (byte) c[0];
			v.Geld[2] = (byte) c[1];
			// XX 6, YY 1 is the state in which the next frame turns Geld into Des, so Des is
			// cleared first and exactly one frame is drawn.
			v.XX = 6;
			v.YY = 1;
			v.invalidate();
			d.frames(1);
			assertEquals(c[0] + ":" + c[1], c[2] + ":" + c[3], v.Des[1] + ":" + v.Des[2]);
		}
	}
}
