/*
 * Test helper that runs MainActivity under Robolectric with a local GameServer address in its
 * saved settings, then feeds it taps and draws its view by hand. The constructor must run before
 * start, because the address goes into the preferences before the activity reads them; menu then
 * moves past the licence screen. tap runs the main looper afterwards so posted work is done before
 * the test looks. frames and screen hand back bitmaps of what the game view or the layout draws.
 */
package ru.solberen.sueca;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.GameServer;

/** Starts the app the way Android does, with the game-server stand-in on loopback, and drives it. */
public class Driver {

	public GameServer server;
	public ActivityController<MainActivity> controller;
	public MainActivity activity;

	/** Starts the server stand-in (unless down) and points the app's PHPPath setting at it. */
	public Driver(boolean serverUp) throws Exception {
		server = new GameServer(0);
		// When serverUp is false the server is stopped at once, so the app starts with no server
		// running at that address.
		if (!serverUp) server.stop();
		// commit writes synchronously, so the address is in place before start builds the
		// activity.
		RuntimeEnvironment.getApplication().getSharedPreferences("Champions", 0).edit()
				.putString("PHPPath", "http://127.0.0.1:" + server.port() + "/").commit();
	}

	public Driver start() {
		// setup takes the activity through create, start and resume, and makes it visible.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
		return this;
	}

	/** Past the licence screen with a tap on Full Version, into the main menu. */
	public Driver menu() {
		frames(2);
		View v = activity.myview;
		// The tap lands at half the width and three tenths of the height of the game view.
		tap(v.getWidth() / 2f, v.getHeight() * 3 / 10f);
		frames(2);
		return this;
	}

	public void idle() {
		// Runs the main looper's tasks that fall due within the next 50 ms of its clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
	}

	public View content() {
		return activity.getWindow().getDecorView();
	}

	Bitmap last;
	boolean shown;

	/**
	 * Draws up to n frames of the game's view, as the screen would: a frame when the view comes
	 * on the screen, then only while the view asks for one with invalidate().
	 */
	public Bitmap frames(int n) {
		View v = activity.myview;
		// The bitmap is made once, at the view's size on the first call, and drawn into again each
		// time, so a caller that keeps a frame must copy it.
		if (last == null) last = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		boolean on = v.getParent() != null;
		// A view that has just come onto the screen is invalidated once, to stand for the first
		// frame the system would draw.
		if (on & !shown) v.invalidate();
		shown = on;
		// The flag is cleared before each draw, so further frames come only if drawing or the app
		// invalidates again. frames(0) draws nothing and returns the last frame.
		for (int i = 0; i < n && on && shadowOf(v).wasInvalidated(); i++) {
			shadowOf(v).clearWasInvalidated();
			v.draw(new Canvas(last));
		}
		return last;
	}

	/** A finger put on the screen at x, y and lifted. */
	public void tap(float x, float y) {
		long t = SystemClock.uptimeMillis();
		for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// Down and up share one time stamp and point, so the app sees a tap with no movement.
			// Both go to the decor view, so whatever view lies under the point receives them.
			MotionEvent e = MotionEvent.obtain(t, t, a, x, y, 0);
			content().dispatchTouchEvent(e);
			e.recycle();
		}
		idle();
	}

	/** A tap in the middle of the box a, b, c, d of the game's view. */
	public void tapIn(int a, int b, int c, int dd) {
		tap((a + c) / 2f, (b + dd) / 2f);
	}

	/** The status that System.exit was called with while r ran, or null if it was not. */
	public static Integer exitStatus(Runnable r) {
		SecurityManager old = System.getSecurityManager();
		Integer[] status = {null};
		// checkExit records the status and throws to unwind r at the exit call. The empty
		// checkPermission allows everything else, so only exit is stopped.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int s) {
				status[0] = s;
				throw new SecurityException("exit");
			}

			@Override
			public void checkPermission(java.security.Permission p) {}
		});
		try {
			r.run();
		} catch (SecurityException e) {
			// the app ended here
		} finally {
			// The previous manager is restored even if r throws something other than the exit.
			System.setSecurityManager(old);
		}
		return status[0];
	}

	/** The address of the browser page the app asked to open last, or null. */
	public String openedPage() {
		// The next started intent is taken off the queue, so each opened page is returned once.
		android.content.Intent i = shadowOf(activity).getNextStartedActivity();
		if (i == null) return null;
		org.junit.Assert.assertEquals(android.content.Intent.ACTION_VIEW, i.getAction());
		return i.getDataString();
	}

	/** What the screen shows now: the game's last frame, or the layout shown instead. */
	public Bitmap screen() {
		View v = content();
		if (activity.myview.getParent() != null) return frames(0);
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		// The layout is measured and laid out at its current size before drawing, so the picture
		// matches the screen.
		v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
		v.layout(0, 0, v.getWidth(), v.getHeight());
		v.draw(new Canvas(b));
		return b;
	}

	public static void save(Bitmap b, String name) throws Exception {
		new File("target/screens").mkdirs();
		try (FileOutputStream o = new FileOutputStream("target/screens/" + name + ".png")) {
			// The quality value has no effect on lossless PNG.
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
	}

	public void stop() {
		server.stop();
	}
}
