/*
 * Holds the shared static state of the games (licence flags, account, world top and statistics)
 * and the client for the games server. Every server call goes through PostTo, which clears WTGood
 * and ResultPOST, sends a form-encoded POST and stores the trimmed reply. The Read methods then
 * split the reply with Fields and copy values into the static arrays and records, but only when
 * WTGood is set and enough fields came. Top and statistics calls use LinkWT and LinkStat once
 * ReadLinkWT or ReadLinkStat has set them, and otherwise PHPPath plus Index. The drawing helpers
 * and rating formulas use no server state.
 */
package ru.solberen.units;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.zip.CRC32;

/**
 * Общие данные игр: лицензия, учётная запись, мировой топ и статистика, и клиент сервера игр.
 * Каждый вызов сервера - POST на PHPPath + Index с полем Action; ответ - текст, поля через
 * табуляцию, записи по строкам. WTGood - был ли ответ, ResultPOST - ответ.
 */
public class GAMES {

	// *** Игра ***
	public static byte N_G, V_G;	// номер игры, версия
	public static int L_G, X_G;
	public static String VGT = "";
	public static boolean Slow = false;
	public static byte N_Link = 1;

	// *** Лицензия ***
	public static boolean Demo = true;
	public static int LicStat = 2;	// 0 - ключ, 1 - бесплатно, 2 - нет ответа, 3 - демо
	public static boolean LicOnLine = false;
	public static String imei = "";
	public static String DiDKey = "";
	public static String LicKeyY = "";
	public static String LicKeyN = "";

	// *** Сервер ***
	public static String PHPPath = "http://www.example.com/games/";
	public static String Index = "index.php";
	static String LinkWT = "", LinkStat = "";	// адреса топа и статистики, "" - PHPPath + Index
	public static boolean WTGood = false;
	public static String ResultPOST = "";
	public static boolean ShowAdv = false;
	public static String ShowAdvKey = "";
	public static String KeyNews = "";
	public static String LinkPay = "";
	public static String LinkYandex = "https://www.example.com/topup";
	public static int Price = 0;

	// *** Мировой топ и статистика ***
	public static byte WTState = 0;
	public static boolean WTAccount = false;
	public static String WTPlaceX = "-1";
	public static int ShowWindows = 2;
	/**
	 * Slot 0 is unused; ServerReadTop10 fills slots 1 to 10, one per place.
	 */
	public static String[] WTPlace = new String[11], WTNick = new String[11], WTR07 = new String[11],
			WTCountry = new String[11], WTCity = new String[11], WTScore = new String[11];
	public static int Stat1, Stat2, Stat3;	// запуски, первые запуски, лайки
	public static String Stat4 = "";	// последний лайк
	/**
	 * Slot 0 is unused; slots 1 to 4 are filled by ServerReadStat and sent by ServerWriteStat3.
	 */
	public static int[] Stat = new int[5];	// партии, серии, очки выигранные, проигранные

	// *** Учётная запись ***
	public static int MaxNick = 20, MaxCity = 30, MaxPw = 20, MinPw = 4, MaxMail = 50, MaxCountry = 30;
	public static byte AcOpen = 1;	// 1 - выход, 2 - вход, 3 - он-лайн
	public static boolean AcIsOnDisk = false;
	public static boolean AcGameOn = false;
	public static String AcGameID = "";

	public static class TDiDUser {
		/**
		 * Country2 starts as "1-000", the same code CountryToN gives for an unknown country.
		 */
		public String Nick = "", Pw = "", EMail = "", City = "", Country1 = "", Country2 = "1-000",
				Sex = "M", DateR = "00.00.0000", R01 = "", R02 = "", R03 = "";
		public int R04, R05, R06;	// R04 - счёт DiDs
	}

	public static class TDiDTop10 {
		public String Nick = "", Country = "", Sex = "", City = "";
		public double Rating;
	}

	public static TDiDUser AcUser = new TDiDUser();
	/**
	 * Slots stay null until UsersReadTop10 fills 1 to 10; slot 0 is never filled.
	 */
	public static TDiDTop10[] AcTop10 = new TDiDTop10[11];

	// POST на адрес Link; пары имя, значение
	static String PostTo(String Link, Object... KV) {
		// Both results are cleared first, so any failure below leaves WTGood false and ResultPOST
		// empty.
		WTGood = false;
		ResultPOST = "";
		try {
			StringBuilder S = new StringBuilder();
			// Keys are written as given and only values are URL-encoded. Each value passes through
			// String.valueOf, so numbers go as decimal text: a byte 5 becomes "5". An odd number
			// of arguments throws inside the try and ends as a failed call.
			for (int i = 0; i < KV.length; i += 2)
				S.append(i == 0 ? "" : "&").append(KV[i]).append('=').append(URLEncoder.encode(String.valueOf(KV[i + 1]), "UTF-8"));
			HttpURLConnection C = (HttpURLConnection) new URL(Link).openConnection();
			// At most 3 seconds to connect and 5 to read; a timeout lands in the catch as a failed
			// call.
			C.setConnectTimeout(3000);
			C.setReadTimeout(5000);
			C.setDoOutput(true);
			C.setRequestMethod("POST");
			C.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream O = C.getOutputStream()) {
				O.write(S.toString().getBytes("UTF-8"));
			}
			// Only status 200 counts; any other code leaves WTGood false even though the server
			// answered.
			if (C.getResponseCode() == 200) {
				ByteArrayOutputStream B = new ByteArrayOutputStream();
				try (InputStream I = C.getInputStream()) {
					byte[] b = new byte[4096];
					for (int n; (n = I.read(b)) > 0; ) B.write(b, 0, n);
				}
				// Trimming drops a trailing newline, so a reply of "0" followed by a newline
				// compares equal to "0".
				ResultPOST = B.toString("UTF-8").trim();
				WTGood = true;
			}
			C.disconnect();
		} catch (Exception e) {
			WTGood = false;
		}
		// A failed call and an empty reply both return "", so callers test WTGood rather than the
		// text.
		return WTGood ? ResultPOST : "";
	}

	static String Post(Object... KV) {
		return PostTo(PHPPath + Index, KV);
	}

	static String PostWT(Object... KV) {
		return PostTo(LinkWT.equals("") ? PHPPath + Index : LinkWT, KV);
	}

	static String PostStat(Object... KV) {
		return PostTo(LinkStat.equals("") ? PHPPath + Index : LinkStat, KV);
	}

	static String[] Fields(String S) {
		// The limit -1 keeps trailing empty fields, so "a" plus a tab gives two fields. An empty
		// reply gives one empty field, never an empty array.
		return S.split("\t", -1);
	}

	// *** Рисование ***

	// Текст, подчёркнутый как ссылка; Kak - как у MyWrite
	public static Bitmap MyWriteUL(Bitmap BMIn, String S, int Size, int MyColor, int x1, int x2, int y, byte Kak) {
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		paint.setUnderlineText(true);
		paint.setTextSize(Size);
		paint.setColor(MyColor);
		Rect bounds = new Rect();
		paint.getTextBounds(S, 0, S.length(), bounds);
		int x = x1;
		// Kak 1 and 4 centre the text between x1 and x2, and 3 and 6 put its right edge at x2. Any
		// other value starts the text at x1. Example: x1 0, x2 200 and text 80 wide give x 60.
		if (Kak == 1 | Kak == 4) x = (x2 - x1 - bounds.width()) / 2 + x1;
		if (Kak == 3 | Kak == 6) x = x2 - bounds.width();
		// For Kak up to 3, y is the top of the text and the baseline moves down by the text
		// height; for larger Kak, y is the baseline itself.
		new Canvas(BMIn).drawText(S, x, Kak <= 3 ? bounds.height() + y : y, paint);
		return BMIn;
	}

	// Градиент слева направо от цвета 1 к цвету 2 в прямоугольнике
	public static void Gradient(Bitmap BMIn, int r1, int g1, int b1, int r2, int g2, int b2, int x1, int y1, int x2, int y2) {
		Paint paint = new Paint();
		// Each colour is packed as opaque ARGB, so 255, 0, 0 gives 0xFFFF0000. Components are
		// taken to be 0 to 255, since a larger one would spill into the next channel. The gradient
		// runs horizontally along y1, and CLAMP holds the end colours outside x1..x2.
		paint.setShader(new LinearGradient(x1, y1, x2, y1, 0xFF000000 | r1 << 16 | g1 << 8 | b1,
				0xFF000000 | r2 << 16 | g2 << 8 | b2, Shader.TileMode.CLAMP));
		new Canvas(BMIn).drawRect(x1, y1, x2, y2, paint);
	}

	// Рейтинг с двумя знаками после точки
	public static String PlusZero2(double R) {
		// Locale.US keeps a dot as separator on any device: 3.456 gives "3.46".
		return String.format(Locale.US, "%.2f", R);
	}

	// *** Лицензия ***

	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	// Код устройства, который пользователь отправляет за ключом
	public static String IMEIToCode1(String imei) {
		// The result is the CRC32 of the imei bytes in the platform charset, printed in decimal
		// and zero-padded to 10 digits. That is the width of the largest 32-bit unsigned value, so
		// the code is always 10 characters.
		CRC32 C = new CRC32();
		C.update(imei.getBytes());
		return String.format(Locale.US, "%010d", C.getValue());
	}

	// Ключ, который выдаётся на код устройства
	public static String Cod1ToCode2(String Code1) {
		try {
			// The hash covers "DiD", the code and the game number N_G in decimal, so one code
			// gives a different key in each game. The first 6 bytes in upper-case hex make a
			// 12-character key; any exception returns "-".
			byte[] H = MessageDigest.getInstance("SHA-256").digest(("DiD" + Code1 + N_G).getBytes("UTF-8"));
			StringBuilder S = new StringBuilder();
			for (int i = 0; i < 6; i++) S.append(String.format("%02X", H[i]));
			return S.toString();
		} catch (Exception e) {
			return "-";
		}
	}

	// Бесплатна ли эта версия: LicKeyY - 1, LicKeyN - 3, нет ответа - 2
	public static void ReadDemo() {
		String A = Post("Action", "Demo", "Game", N_G, "Version", VGT);
		// A reply that matches neither key leaves LicStat as it was.
		if (!WTGood) LicStat = 2;
		else if (A.equals(LicKeyY)) LicStat = 1;
		else if (A.equals(LicKeyN)) LicStat = 3;
	}

	// 80 флагов Y/N он-лайн лицензий игр 1..80 или 81..160
	public static String UsersReadLics(boolean First80) {
		return Post("Action", "ReadLics", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "Part", First80 ? 1 : 2);
	}

	public static void UsersSaveLics(String L, boolean First80) {
		Post("Action", "SaveLics", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "Part", First80 ? 1 : 2, "Lics", L);
	}

	public static boolean IsOnLineLic(byte nG, boolean First80) {
		String L = UsersReadLics(First80);
		// Game numbers map to 0-based positions in the flag string: game 5 in the first part is
		// position 4, and game 83 in the second part is position 2.
		int i = First80 ? nG - 1 : nG - 81;
		// & binds before &&, so charAt is reached only when a reply came and holds at least 80
		// flags.
		return WTGood & L.length() >= 80 && L.charAt(i) == 'Y';
	}

	// *** Настройка сервера ***

	public static void ReadLinkWT() {
		String A = Post("Action", "LinkWT");
		// An empty or failed reply keeps the previous address; while LinkWT stays empty, PostWT
		// falls back to PHPPath plus Index.
		if (WTGood & !A.equals("")) LinkWT = A;
	}

	public static void ReadLinkStat() {
		String A = Post("Action", "LinkStat");
		if (WTGood & !A.equals("")) LinkStat = A;
	}

	public static void ReadShowAdv() {
		String A = Post("Action", "ShowAdv", "Key", ShowAdvKey);
		// On a failed call ShowAdv keeps its value; only a reply of exactly "Y" turns it on.
		if (WTGood) ShowAdv = A.equals("Y");
	}

	// Цена он-лайн лицензии в DiDs и страница оплаты
	public static void ReadPay() {
		String[] A = Fields(Post("Action", "Pay", "Key", KeyNews, "Game", N_G));
		// The price is the first field and the page the second; nothing changes when the reply is
		// missing or short.
		if (WTGood & A.length >= 2) {
			Price = Integer.parseInt(A[0]);
			LinkPay = A[1];
		}
	}

	// *** Мировой топ и статистика ***

	// Результат в общий список (2), возвращает место
	public static String ServerWriteRes(String Name, String Country, String City, String Sex, int Res, String R1, String R2) {
		return PostWT("Action", "WriteRes", "List", 2, "Game", N_G, "Nick", Name, "Country", Country, "City", City,
				"Sex", Sex, "Res", Res, "R1", R1, "R2", R2);
	}

	// Результат в список учётных записей (3)
	public static String ServerWriteResAc(String Name, String Country, String City, String Sex, int Res, String R1, String R2) {
		return PostWT("Action", "WriteRes", "List", 3, "Game", N_G, "Nick", Name, "Country", Country, "City", City,
				"Sex", Sex, "Res", Res, "R1", R1, "R2", R2);
	}

	public static String ServerReadKols(int List) {
		return PostWT("Action", "Kols", "List", List, "Game", N_G);
	}

	// Первая десятка списка: место, ник ("#" - пусто), пол, страна, город, очки
	public static void ServerReadTop10(int List) {
		// The reply holds one record per line. WTGood is checked after the split, because a failed
		// call returns "" and splits into one empty line.
		String[] L = PostWT("Action", "Top10", "List", List, "Game", N_G).split("\n");
		if (!WTGood) return;
		for (int i = 1; i <= 10; i++) {
			// Missing lines, and lines with fewer than 6 fields, become an empty place shown with
			// nick "#". So all ten slots are rewritten on every successful read.
			String[] F = Fields(i <= L.length ? L[i - 1] : "");
			boolean E = F.length < 6;
			WTPlace[i] = E ? "" : F[0];
			WTNick[i] = E ? "#" : F[1];
			WTR07[i] = E ? "" : F[2];
			WTCountry[i] = E ? "" : F[3];
			WTCity[i] = E ? "" : F[4];
			WTScore[i] = E ? "" : F[5];
		}
	}

	public static void ServerWriteStat1(int Runs, int FirstRun) {
		PostStat("Action", "Stat1", "Game", N_G, "Runs", Runs, "First", FirstRun);
	}

	public static void ServerWriteStat2(int Likes, String Name) {
		PostStat("Action", "Stat2", "Game", N_G, "Likes", Likes, "Name", Name);
	}

	public static void ServerWriteStat3(int[] S) {
		// Only slots 1 to 4 of S are sent; slot 0 is ignored.
		PostStat("Action", "Stat3", "Game", N_G, "S1", S[1], "S2", S[2], "S3", S[3], "S4", S[4]);
	}

	public static void NullStat() {
		for (int i = 0; i < Stat.length; i++) Stat[i] = 0;
	}

	public static void ServerReadStat() {
		String[] A = Fields(PostStat("Action", "ReadStat", "Game", N_G));
		// A reply with fewer than 8 fields is also treated as a failure, and WTGood is cleared so
		// callers see it. The Stat values then keep their old numbers.
		if (!WTGood | A.length < 8) {
			WTGood = false;
			return;
		}
		Stat1 = Integer.parseInt(A[0]);
		Stat2 = Integer.parseInt(A[1]);
		Stat3 = Integer.parseInt(A[2]);
		Stat4 = A[3];
		// Reply fields 4 to 7 go to Stat[1..4].
		for (int i = 1; i <= 4; i++) Stat[i] = Integer.parseInt(A[3 + i]);
	}

	// *** Учётные записи ***

	// Номер страны по её названию: "1-" и три цифры, "1-000" - не найдена
	static final String[] Countries = {"Russia", "Portugal", "Brazil", "Germany", "Ukraine", "Belarus",
			"Kazakhstan", "USA", "Spain", "France", "Italy", "Angola", "Mozambique", "Poland", "Israel"};

	public static String CountryToN(String Country) {
		for (int i = 0; i < Countries.length; i++)
			if (Countries[i].equalsIgnoreCase(Country.trim())) return String.format(Locale.US, "1-%03d", i + 1);
		return "1-000";
	}

	// "0" - создана, "1" - ник занят, "2" - отказ
	public static void UsersCreateAc(TDiDUser U) {
		Post("Action", "CreateAc", "Nick", U.Nick, "Pw", U.Pw, "EMail", U.EMail, "City", U.City, "Country1", U.Country1,
				"Country2", U.Country2, "Sex", U.Sex, "DateR", U.DateR, "R01", U.R01, "R02", U.R02, "R03", U.R03);
	}

	// "0" и данные в AcUser, иначе не "0"
	public static void UsersReadAc(String Nick, String Pw) {
		String[] A = Fields(Post("Action", "ReadAc", "Nick", Nick, "Pw", Pw));
		if (!WTGood) return;
		// ResultPOST is replaced by the status field alone, so callers read the outcome code there
		// rather than the whole reply.
		ResultPOST = A[0];
		// AcUser changes only on status "0" with all 15 fields present; the | evaluates both
		// tests.
		if (!A[0].equals("0") | A.length < 15) return;
		AcUser.Nick = A[1];
		AcUser.Pw = A[2];
		AcUser.EMail = A[3];
		AcUser.City = A[4];
		AcUser.Country1 = A[5];
		AcUser.Country2 = A[6];
		AcUser.Sex = A[7];
		AcUser.DateR = A[8];
		AcUser.R01 = A[9];
		AcUser.R02 = A[10];
		AcUser.R03 = A[11];
		AcUser.R04 = Integer.parseInt(A[12]);
		AcUser.R05 = Integer.parseInt(A[13]);
		AcUser.R06 = Integer.parseInt(A[14]);
	}

	public static String UsersReadKolAc() {
		return Post("Action", "KolAc");
	}

	// Счёт DiDs в ResultPOST
	public static void UsersReadDiDs() {
		Post("Action", "ReadDiDs", "Nick", AcUser.Nick, "Pw", AcUser.Pw);
	}

	public static void UsersSaveDiDs(int Delta) {
		Post("Action", "SaveDiDs", "Nick", AcUser.Nick, "Pw", AcUser.Pw, "Delta", Delta);
	}

	// Первая десятка игры по рейтингу в AcTop10[1..10]
	public static void UsersReadTop10(String Game) {
		String[] L = Post("Action", "AcTop10", "Game", Game).split("\n");
		if (!WTGood) return;
		for (int i = 1; i <= 10; i++) {
			String[] F = Fields(i <= L.length ? L[i - 1] : "");
			// Each slot gets a fresh record before parsing, so a place missing from the reply
			// shows empty instead of keeping old data.
			AcTop10[i] = new TDiDTop10();
			if (F.length < 5) continue;
			AcTop10[i].Nick = F[0];
			AcTop10[i].Country = F[1];
			AcTop10[i].Sex = F[2];
			AcTop10[i].City = F[3];
			AcTop10[i].Rating = Double.parseDouble(F[4]);
		}
	}

	public static String UsersReadPlace(double Rating, String Game) {
		return Post("Action", "AcPlace", "Game", Game, "Rating", Rating);
	}

	// Рейтинг - средний результат партии; начатая партия считается проигранной с CrushAc
	public static double AcRatingDown(double Rating, int Kon, byte MaxNet, int CrushAc, byte MaxKons) {
		// The last MaxNet of Kon games are booked as losses of CrushAc each. Example: Rating 5,
		// Kon 10, MaxNet 1 and CrushAc 20 give (5 x 9 - 20 x 1) / 10 = 2.5.
		return (Rating * (Kon - MaxNet) - (double) CrushAc * MaxNet) / Kon;
	}

	// Законченная партия с результатом Res заменяет проигрыш, записанный при начале
	public static double AcRatingUp(double Rating, int Kon, int Res, int CrushAc, byte MaxKons) {
		// Adding (Res + CrushAc) / Kon takes back the loss of CrushAc booked by AcRatingDown and
		// books Res instead. From 2.5 with Kon 10, CrushAc 20 and Res 30, the rating becomes 2.5 +
		// 50 / 10 = 7.5, the same as (5 x 9 + 30) / 10.
		return Rating + (double) (Res + CrushAc) / Kon;
	}
}
