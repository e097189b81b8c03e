/*
 * Reads and saves one user's record for a card game on the games server, through GAMES.PostTo at
 * GAMES.PHPPath plus this class's own Index. A read fills the shared AcGame from the tab-separated
 * reply fields. Both calls leave WTGood true only when a reply came and its status field is "0".
 */
package ru.solberen.units;

/**
 * Запись учётной записи по карточной игре: рейтинг, партии, очки серии, лучший результат.
 * Чтение и запись через GAMES.PHPPath + Index; WTGood - удалось ли.
 */
public class CARDS0 {

	public static String Index = "index.php";
	public static boolean WTGood = false;
	public static int Bonus1 = 10;	// DiDs за 1 место
	public static int Bonus2 = 5;	// DiDs за 2..10 места

	/**
	 * Fields are filled from reply fields 1 to 9 in declaration order and sent back under the same
	 * names.
	 */
	public static class TDiDGame {
		public double Rating;
		public int Kon, KonL, Score, Best, Sessions, Place, R1, R2;
	}

	public static TDiDGame AcGame = new TDiDGame();

	public static void UsersReadGameCARDS(String Nick, String Pw, String Game) {
		String[] A = GAMES.Fields(GAMES.PostTo(GAMES.PHPPath + Index, "Action", "ReadGame", "Nick", Nick, "Pw", Pw, "Game", Game));
		// All three tests are evaluated with &. The length test guards the nine fields read below,
		// and on failure AcGame keeps its previous values.
		WTGood = GAMES.WTGood & A[0].equals("0") & A.length >= 10;
		if (!WTGood) return;
		AcGame.Rating = Double.parseDouble(A[1]);
		AcGame.Kon = Integer.parseInt(A[2]);
		AcGame.KonL = Integer.parseInt(A[3]);
		AcGame.Score = Integer.parseInt(A[4]);
		AcGame.Best = Integer.parseInt(A[5]);
		AcGame.Sessions = Integer.parseInt(A[6]);
		AcGame.Place = Integer.parseInt(A[7]);
		AcGame.R1 = Integer.parseInt(A[8]);
		AcGame.R2 = Integer.parseInt(A[9]);
	}

	public static void UsersSaveGameCARDS(String Nick, String Pw, String Game, TDiDGame G) {
		String A = GAMES.PostTo(GAMES.PHPPath + Index, "Action", "SaveGame", "Nick", Nick, "Pw", Pw, "Game", Game,
				"Rating", G.Rating, "Kon", G.Kon, "KonL", G.KonL, "Score", G.Score, "Best", G.Best,
				"Sessions", G.Sessions, "Place", G.Place, "R1", G.R1, "R2", G.R2);
		// Any reply other than exactly "0" counts as a failed save.
		WTGood = GAMES.WTGood & A.equals("0");
	}
}
