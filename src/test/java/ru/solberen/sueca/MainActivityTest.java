package ru.solberen.sueca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.solberen.units.GAMES;

/** The jobs of the app, each driven as a user would: through MainActivity and its view. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w880dp-h480dp-land-mdpi")
public class MainActivityTest {

	Driver d;

	@After
	public void stop() {
		d.stop();
	}

	Driver started() throws Exception {
		d = new Driver(true).start();
		d.frames(2);
		return d;
	}

	@Test
	public void j1StartShowsPleaseWaitThenTheLicenceScreenWithSavedOptions() throws Exception {
		d = new Driver(true);
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).edit()
				.putString("Lan", "2").putString("Play1_Name", "Ana").putString("Play1_Score", "5")
				.putString("Play1_Kon", "1").commit();
		d.start();
		d.frames(1);
		assertEquals(-1, d.activity.Mode);
		assertFalse(d.activity.myview2.PleaseWait);
		d.frames(1);
		assertEquals(-1, d.activity.Mode);
		assertEquals(3, GAMES.LicStat);	// the stand-in answers: no longer free-ware
		assertTrue(GAMES.Demo);
		assertEquals(2, d.activity.W_L);
		assertEquals("Ana", d.activity.myview2.Players[1][1]);
		GAMES.ServerReadStat();
		assertEquals(1, GAMES.Stat1);	// the run is reported
	}

	@Test
	public void j2FullVersionReachesTheMenu() throws Exception {
		started().tap(440, 144);
		d.frames(3);
		assertEquals(6, d.activity.Mode);
		assertEquals(1, d.activity.ModeMenu);
		assertFalse(GAMES.Slow);
	}
}
