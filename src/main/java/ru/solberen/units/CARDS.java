/*
 * Loads drawable resources by name, scales them, keeps them in static fields and draws card faces
 * and backs onto a caller's bitmap. LoadCards must run before Card_W, because it sets the face
 * picture and the card size WC, HC that Card_W uses for text size and position. LoadDeck must run
 * before Card_B. LoadMouse builds a separate table of 30 shrinking pointer frames. All state is
 * static and shared by every caller.
 */
package ru.solberen.units;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Card pictures: the faces of the chosen card set, the chosen back, the four suit marks and the
 * tap-pointer frames. Pictures are drawable resources found by name through the caller's Context
 * and package name.
 */
public class CARDS {

	public static Bitmap BMCards_Ch00, BMCards_Bu00, BMCards_Kr00, BMCards_Pi00;	// ч, б, к, п
	public static Bitmap[] BMMouse = new Bitmap[31];	// кадры указателя 1..30
	public static int NMouse = 0;	// 0 - указатель выключен
	public static int XMouse = 0;
	public static int YMouse = 0;

	// Адреса ссылок страницы "О программе" и их текст
	public static String L_Link11 = "https://www.example.com/sueca";
	public static String L_Link12 = "www.example.com/sueca";
	public static String L_Link21 = "https://www.example.org/sueca";
	public static String L_Link22 = "www.example.org/sueca";

	static Bitmap BMFace;	// лицевая сторона набора
	static Bitmap BMBack;	// рубашка
	static int WC, HC;	// размер карты

	/**
	 * Decoding with inScaled off keeps the picture at its pixel size on any screen density; it is
	 * then scaled to exactly w x h with filtering. The name must exist as a drawable in package
	 * pkg.
	 */
	static Bitmap Load(String name, int w, int h, Context c, String pkg) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inScaled = false;
		Bitmap b = BitmapFactory.decodeResource(c.getResources(),
				c.getResources().getIdentifier(name, "drawable", pkg), o);
		return Bitmap.createScaledBitmap(b, w, h, true);
	}

	// Рубашка back (1..21) размером w x h
	public static void LoadDeck(byte back, int w, int h, Context c, String pkg, boolean b1, boolean b2) {
		BMBack = Load("deck" + back, w, h, c, pkg);
	}

	// Лицевые стороны набора set (1..7) размером w x h и значки мастей
	public static void LoadCards(boolean b1, byte set, byte b2, byte nG, int w, int h, Context c, String pkg) {
		WC = w;
		HC = h;
		BMFace = Load("cards" + set, w, h, c, pkg);
		// Suit marks are always 48 x 48, whatever the card size.
		BMCards_Ch00 = Load("mast_ch", 48, 48, c, pkg);
		BMCards_Bu00 = Load("mast_bu", 48, 48, c, pkg);
		BMCards_Kr00 = Load("mast_kr", 48, 48, c, pkg);
		BMCards_Pi00 = Load("mast_pi", 48, 48, c, pkg);
	}

	/**
	 * Only the face picture is released and BMFace is null afterwards, so LoadCards must run again
	 * before the next Card_W.
	 */
	public static void FreeCards(byte b2, byte nG) {
		if (BMFace != null) BMFace.recycle();
		BMFace = null;
	}

	// Карта card ("Вч": достоинство, затем масть) в точке x, y
	public static Bitmap Card_W(Bitmap BMIn, String card, int x, int y) {
		Canvas c = new Canvas(BMIn);
		// Every card gets the same face picture and is told apart only by the code text drawn on
		// top of it.
		c.drawBitmap(BMFace, x, y, null);
		Paint p = new Paint();
		p.setAntiAlias(true);
		// With HC 120 the text is 30 px high and its baseline sits at y + 30; with WC 80 it starts
		// at x + 8.
		p.setTextSize(HC / 4);
		p.setFakeBoldText(true);
		// The second character is the suit, so card needs at least two characters; ч and б are
		// drawn red and any other suit black.
		String m = card.substring(1, 2);
		p.setColor(m.equals("ч") | m.equals("б") ? Color.RED : Color.BLACK);
		c.drawText(card, x + WC / 10, y + HC / 4, p);
		return BMIn;
	}

	// Рубашка в точке x, y
	public static Bitmap Card_B(Bitmap BMIn, int x, int y) {
		new Canvas(BMIn).drawBitmap(BMBack, x, y, null);
		return BMIn;
	}

	// Кадры указателя: круг в квадрате size x size, сжимающийся к центру
	public static void LoadMouse(int size, Context c, String pkg) {
		Bitmap m = Load("mouse", size, size, c, pkg);
		for (int i = 1; i <= 30; i++) {
			// Frame 1 is full size and later frames shrink linearly: with size 60, frame 1 is 60,
			// frame 15 is 32 and frame 30 is 2. The floor of 1 keeps the box non-empty when size
			// is below 30.
			int s = Math.max(1, size * (31 - i) / 30);
			BMMouse[i] = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			// Each frame is a new transparent square with the whole pointer picture drawn into a
			// centred s x s box; slot 0 stays null.
			new Canvas(BMMouse[i]).drawBitmap(m, null,
					new Rect((size - s) / 2, (size - s) / 2, (size + s) / 2, (size + s) / 2), null);
		}
	}
}
