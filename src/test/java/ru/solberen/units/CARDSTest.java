/*
 * Loads a deck and the card images for the app's own package, then draws two cards and the back on
 * fresh 80x100 bitmaps and checks that the jack matches neither of the others.
 */
package ru.solberen.units;

import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CARDSTest {

	static Bitmap Draw(String card) {
		Bitmap b = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
		// A null card draws the back through Card_B; any other code draws a face through Card_W.
		return card == null ? CARDS.Card_B(b, 0, 0) : CARDS.Card_W(b, card, 0, 0);
	}

	@Test
	public void cardsAndBackAreToldApart() {
		Context c = RuntimeEnvironment.getApplication();
		CARDS.LoadDeck((byte) 5, 73, 99, c, c.getPackageName(), false, false);
		CARDS.LoadCards(true, (byte) 3, (byte) 2, (byte) 86, 73, 99, c, c.getPackageName());
		Bitmap jack = Draw("Вч"), ace = Draw("Тп"), back = Draw(null);
		assertFalse(jack.sameAs(ace));
		assertFalse(jack.sameAs(back));
	}
}
