/*
 * Calls GAMES and CARDS0 directly against a GameServer that is started on a free loopback port
 * before each test and stopped after it, so no server data carries over between tests. start()
 * points PHPPath at it and sets Index for both classes and N_G. It does not reset the other GAMES
 * statics, so each test sets what it later reads.
 */
package ru.solberen.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import server.GameServer;

public class GAMESTest {

	GameServer server;

	@Before
	public void start() throws Exception {
		server = new GameServer(0);
		GAMES.PHPPath = "http://127.0.0.1:" + server.port() + "/";
		GAMES.Index = "indexcrd12.php";
		CARDS0.Index = GAMES.Index;
		GAMES.N_G = 86;
	}

	@After
	public void stop() {
		server.stop();
	}

	static GAMES.TDiDUser User(String nick, String pw) {
		GAMES.TDiDUser u = new GAMES.TDiDUser();
		u.Nick = nick;
		u.Pw = pw;
		u.City = "Porto";
		u.Country1 = "Portugal";
		// CountryToN turns Portugal into 1-002, the value read back in the first test.
		u.Country2 = GAMES.CountryToN(u.Country1);
		u.Sex = "W";
		return u;
	}

	@Test
	public void accountsAreCreatedReadAndGuarded() {
		// The server answers 0 for created, 1 for a taken nick and 2 for an empty nick or
		// password; only the first account is stored, so the count is 1.
		GAMES.UsersCreateAc(User("Ana", "secret"));
		assertEquals("0", GAMES.ResultPOST);
		GAMES.UsersCreateAc(User("Ana", "other"));
		assertEquals("1", GAMES.ResultPOST);
		GAMES.UsersCreateAc(User("", "x"));
		assertEquals("2", GAMES.ResultPOST);
		assertEquals("1", GAMES.UsersReadKolAc());

		GAMES.AcUser = new GAMES.TDiDUser();
		GAMES.UsersReadAc("Ana", "secret");
		assertEquals("0", GAMES.ResultPOST);
		assertEquals("Porto", GAMES.AcUser.City);
		assertEquals("1-002", GAMES.AcUser.Country2);
		assertEquals(0, GAMES.AcUser.R04);

		// A refused login leaves AcUser untouched, which the City changed just before shows.
		GAMES.AcUser.City = "Lisboa";
		GAMES.UsersReadAc("Ana", "wrong");
		assertFalse(GAMES.ResultPOST.equals("0"));
		assertEquals("Lisboa", GAMES.AcUser.City);
	}

	@Test
	public void resultsArePlacedAndListed() {
		// Each answer is the place after sorting by score: A with 50 is first alone, B with 90
		// goes above it, and C with 10 is third. D goes to the separate list, which is read as
		// list 3.
		assertEquals("1", GAMES.ServerWriteRes("A", "Russia", "Moscow", "M", 50, "#", "#"));
		assertEquals("1", GAMES.ServerWriteRes("B", "Brazil", "Rio", "W", 90, "#", "#"));
		assertEquals("3", GAMES.ServerWriteRes("C", "Spain", "Vigo", "M", 10, "#", "#"));
		assertEquals("1", GAMES.ServerWriteResAc("D", "Spain", "Vigo", "M", 5, "#", "#"));
		assertEquals("3", GAMES.ServerReadKols(2));
		GAMES.ServerReadTop10(2);
		assertTrue(GAMES.WTGood);
		assertEquals("B", GAMES.WTNick[1]);
		assertEquals("W", GAMES.WTR07[1]);
		assertEquals("50", GAMES.WTScore[2]);
		// Slots past the three results read #.
		assertEquals("#", GAMES.WTNick[4]);
		GAMES.ServerReadTop10(3);
		assertEquals("D", GAMES.WTNick[1]);
	}

	@Test
	public void statsAddUp() {
		// Calling Stat1 twice gives runs 1+1 = 2 and first runs 1+0 = 1. Sending Stat twice
		// doubles Stat[3] from 7 to 14 and Stat[1] from 1 to 2, while Stat[4], set only before the
		// second send, reads 9.
		GAMES.ServerWriteStat1(1, 1);
		GAMES.ServerWriteStat1(1, 0);
		GAMES.ServerWriteStat2(1, "Ana");
		GAMES.NullStat();
		GAMES.Stat[1] = 1;
		GAMES.Stat[3] = 7;
		GAMES.ServerWriteStat3(GAMES.Stat);
		GAMES.Stat[4] = 9;
		GAMES.ServerWriteStat3(GAMES.Stat);
		GAMES.ServerReadStat();
		assertTrue(GAMES.WTGood);
		assertEquals(2, GAMES.Stat1);
		assertEquals(1, GAMES.Stat2);
		assertEquals(1, GAMES.Stat3);
		assertEquals("Ana", GAMES.Stat4);
		assertEquals(2, GAMES.Stat[1]);
		assertEquals(14, GAMES.Stat[3]);
		assertEquals(9, GAMES.Stat[4]);
	}

	@Test
	public void gameRecordsAreKeptAndRanked() {
		GAMES.UsersCreateAc(User("Ana", "secret"));
		GAMES.UsersCreateAc(User("Rui", "secret"));
		CARDS0.TDiDGame g = new CARDS0.TDiDGame();
		g.Rating = 12.5;
		g.Kon = 3;
		g.Best = 40;
		CARDS0.UsersSaveGameCARDS("Ana", "secret", "crdsue", g);
		assertTrue(CARDS0.WTGood);
		g.Rating = 20;
		CARDS0.UsersSaveGameCARDS("Rui", "secret", "crdsue", g);
		// Rui's wrong password is refused and clears WTGood.
		CARDS0.UsersSaveGameCARDS("Rui", "wrong", "crdsue", new CARDS0.TDiDGame());
		assertFalse(CARDS0.WTGood);

		CARDS0.UsersReadGameCARDS("Ana", "secret", "crdsue");
		assertTrue(CARDS0.WTGood);
		assertEquals(12.5, CARDS0.AcGame.Rating, 0);
		assertEquals(3, CARDS0.AcGame.Kon);
		assertEquals(40, CARDS0.AcGame.Best);
		// Place 2 for 12.5, because only Rui's 20 is higher; slot 3, past the two records, has an
		// empty nick.
		assertEquals("2", GAMES.UsersReadPlace(12.5, "crdsue"));
		GAMES.UsersReadTop10("crdsue");
		assertEquals("Rui", GAMES.AcTop10[1].Nick);
		assertEquals("Ana", GAMES.AcTop10[2].Nick);
		assertEquals("", GAMES.AcTop10[3].Nick);
	}

	@Test
	public void ratingCountsAStartedGameAsLostUntilItEnds() {
		double down = GAMES.AcRatingDown(100, 2, (byte) 1, 2000, (byte) 30);
		assertEquals(-950, down, 1e-9);
		assertEquals(120, GAMES.AcRatingUp(down, 2, 140, 2000, (byte) 30), 1e-9);
	}

	@Test
	public void licenceAndBillingRefuse() {
		GAMES.UsersCreateAc(User("Ana", "secret"));
		GAMES.AcUser = User("Ana", "secret");
		// A balance of 0 cannot go to -1, GameServer's licence list is all N, and licence writes
		// are always refused.
		GAMES.UsersSaveDiDs(-1);
		assertFalse(GAMES.WTGood);
		GAMES.UsersReadDiDs();
		assertEquals("0", GAMES.ResultPOST);
		assertFalse(GAMES.IsOnLineLic((byte) 86, false));
		GAMES.UsersSaveLics("Y".repeat(80), false);
		assertFalse(GAMES.WTGood);

		// With the version set, the demo answer equals LicKeyN, which ReadDemo turns into LicStat
		// 3; with no answer at all it gives 2, as the last test shows.
		GAMES.VGT = "5.0S";
		GAMES.LicKeyY = "LicCardGames5.0SYes";
		GAMES.LicKeyN = "LicCardGames5.0SDemo";
		GAMES.ReadDemo();
		assertEquals(3, GAMES.LicStat);
	}

	@Test
	public void noAnswerLeavesDataAsItWas() {
		server.stop();
		GAMES.AcUser.City = "Porto";
		GAMES.UsersReadAc("Ana", "secret");
		assertFalse(GAMES.WTGood);
		assertEquals("Porto", GAMES.AcUser.City);
		GAMES.WTNick[1] = "old";
		GAMES.ServerReadTop10(2);
		assertFalse(GAMES.WTGood);
		assertEquals("old", GAMES.WTNick[1]);
		GAMES.ReadDemo();
		assertEquals(2, GAMES.LicStat);
	}
}
