/*
 * Runs the app once by hand: two opening frames are saved, then every tap in the taps property is
 * followed by as many frames as the frames property asks (20 by default) before its screenshot is
 * saved.
 */
package ru.solberen.sueca;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs the app under Robolectric at a landscape screen of 880x480, performs the taps
 * given in -Dtaps="x,y;x,y" and saves a PNG of the screen after each into target/screens.
 * mvn test -Dtest=Launcher -Dtaps="440,140"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w880dp-h480dp-land-mdpi")
public class Launcher {

	@Test
	public void run() throws Exception {
		Driver d = new Driver(true).start();
		Driver.save(d.frames(1), "00-start");
		Driver.save(d.frames(1), "01-licence");
		int i = 2;
		// Blank entries are skipped, so with no taps property only the two opening shots are
		// saved.
		for (String t : System.getProperty("taps", "").split(";")) {
			if (t.isBlank()) continue;
			String[] xy = t.split(",");
			d.tap(Float.parseFloat(xy[0].trim()), Float.parseFloat(xy[1].trim()));
			d.frames(Integer.parseInt(System.getProperty("frames", "20")));
			Driver.save(d.screen(), String.format("%02d-tap-%s-%s", i++, xy[0].trim(), xy[1].trim()));
		}
		d.stop();
	}
}
