package ru.solberen.sueca;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {

	public class GraphicsView extends View {
			int MaxCards;
			// trace of the decisions taken by the bot
			String TestStr;

			// Picks a card of suit Mast worth more than D, from the higher cards down;
			// Obyz chooses the fallback when none fits. The path taken is appended to TestStr.
			public byte FIND_FOR_TAKE_KO(String[] CaI, byte[] CaJ, String[] LBito, String Mast, String[] LHod, byte[] LHodJ,
					byte D, byte Obyz) {
				// B1 stays true until a branch chooses a card. Branches run from the higher cards
				// down, so the first match wins.
				boolean B1 = true;
				byte Result = 0;
				TestStr+="KO";

				// CaJ[Find_Card(...)] is read before the flag is checked, and & does not
				// short-circuit, so Find_Card must return an in-range index even for a card absent
				// from CaI.
				boolean tryOne = B1 & Is_Card(MaxCards, CaI, "1" + Mast)
						& !(Is_Card(MaxCards, CaI, "\u0422" + Mast) | Is_Card(40, LBito, "\u0422" + Mast));
				if (CaJ[Find_Card(CaI, "1" + Mast)] > D & tryOne) {TestStr+="1";
					Result = Find_Card(CaI, "1" + Mast);
					B1 = false;
				}

				boolean tryKing = B1 & Is_Card(MaxCards, CaI, "\u041A"+Mast);
				if (CaJ[Find_Card(CaI, "\u041A"+Mast)] > D & tryKing) {
					byte ko2 = 0;
					if (Is_Card(MaxCards, CaI, "\u0422"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "1"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0422"+Mast)) ko2++;
					if (Is_Card(40, LBito, "1"+Mast)) ko2++;
					// ko2 counts the two higher cards held in CaI or in LBito. A count of exactly
					// 2 skips this card.
					if (ko2 != 2) {
						TestStr += "2";
						Result = Find_Card(CaI, "\u041A"+Mast);
					B1 = false;
				}}
				boolean tryQueen = B1 & Is_Card(MaxCards, CaI, "\u0414"+Mast);
				if (CaJ[Find_Card(CaI, "\u0414"+Mast)] > D & tryQueen) {
					byte ko2 = 0;
					if (Is_Card(MaxCards, CaI, "\u0422"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "1"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "\u041A"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0422"+Mast)) ko2++;
					if (Is_Card(40, LBito, "1"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u041A"+Mast)) ko2++;
					if (ko2 != 3) {
						TestStr += "3";
						Result = Find_Card(CaI, "\u0414"+Mast);
					B1 = false;
				}}
				boolean tryJack = B1 & Is_Card(MaxCards, CaI, "\u0412"+Mast);
				if (CaJ[Find_Card(CaI, "\u0412"+Mast)] > D & tryJack) {
					byte ko2 = 0;
					if (Is_Card(MaxCards, CaI, "\u0422"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "1"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "\u041A"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "\u0414"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0422"+Mast)) ko2++;
					if (Is_Card(40, LBito, "1"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u041A"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0414"+Mast)) ko2++;
					if (ko2 != 4) {
						TestStr += "4";
						Result = Find_Card(CaI, "\u0412"+Mast);
					B1 = false;
				}}
				// With Obyz 3, when the values in LHodJ[1..3] sum to 0 or less, 0 is returned
				// before any lower card is tried.
				if (Obyz == 3 & (B1 & LHodJ[1] + LHodJ[2] + LHodJ[3] <= 0)) {
					TestStr += "5";
					Result = 0;
					B1 = false;
				}
				boolean tryTwo = B1 & Is_Card(MaxCards, CaI, "2"+Mast);
				if (CaJ[Find_Card(CaI, "2"+Mast)] > D & tryTwo) {
					TestStr += "6";
					Result = Find_Card(CaI, "2"+Mast);
					B1 = false;
				}
				boolean tryThree = B1 & Is_Card(MaxCards, CaI, "3"+Mast);
				if (CaJ[Find_Card(CaI, "3"+Mast)] > D & tryThree) {
					TestStr += "7";
					Result = Find_Card(CaI, "3"+Mast);
					B1 = false;
				}

				boolean tryFour = B1 & Is_Card(MaxCards, CaI, "4"+Mast);
				if (CaJ[Find_Card(CaI, "4"+Mast)] > D & tryFour) {
					TestStr += "8";
					Result = Find_Card(CaI, "4"+Mast);
					B1 = false;
				}
				boolean tryFive = B1 & Is_Card(MaxCards, CaI, "5"+Mast);
				if (CaJ[Find_Card(CaI, "5"+Mast)] > D & tryFive) {
					TestStr += "9";
					Result = Find_Card(CaI, "5"+Mast);
					B1 = false;
				}

				boolean trySix = B1 & Is_Card(MaxCards, CaI, "6"+Mast);
				if (CaJ[Find_Card(CaI, "6"+Mast)] > D & trySix) {
					TestStr += "10";
					Result = Find_Card(CaI, "6"+Mast);
					B1 = false;
				}

				boolean trySeven = B1 & Is_Card(MaxCards, CaI, "7"+Mast);
				if (CaJ[Find_Card(CaI, "7"+Mast)] > D & trySeven) {
					TestStr += "11";
					Result = Find_Card(CaI, "7"+Mast);
					B1 = false;
				}

				boolean tryEight = B1 & Is_Card(MaxCards, CaI, "8"+Mast);
				if (CaJ[Find_Card(CaI, "8"+Mast)] > D & tryEight) {
					TestStr += "12";
					Result = Find_Card(CaI, "8"+Mast);
					B1 = false;
				}

				boolean tryNine = B1 & Is_Card(MaxCards, CaI, "9"+Mast);
				if (CaJ[Find_Card(CaI, "9"+Mast)] > D & tryNine) {
					TestStr += "12";
					Result = Find_Card(CaI, "9"+Mast);
					B1 = false;
				}

				if (Obyz == 1 & B1) {
					TestStr += "13";
					Result = FindMaxDostMast(CaI, CaJ, Mast);
					B1 = false;
				}
				if (Obyz == 2 & B1) {
					TestStr += "14";
					Result = FindMinDostMast(CaI, CaJ, Mast);
					B1 = false;
				}
				if (Obyz == 3 & B1) {TestStr+="15";
					Result = 0;
				}
				// 0 is also returned when no branch matched and Obyz is not 1, 2 or 3.
				return (Result);
			}

			// Index (1..3) of the winning move: the highest trump, else the highest card of the suit led first.
			public byte WhoVz(String[] HodsI, byte[] HodsJ, String KozL) {
				
				byte k = 0, n = 0;
				boolean g1 = false;
				// Slot 0 is never read. The second character of each card string is taken as its
				// suit.
				for (int i = 1; i <= 3; i++)
				{
					g1 = HodsI[i].substring(1,2).equals(KozL);
						// Strict > means ties go to the earlier move, and a trump worth 0 or less
						// is never counted.
						if (HodsJ[i] > k & g1) {
							k = HodsJ[i];
							n = (byte) i;
						}
				}
				// k is still 0 here, so the led-suit pass starts from scratch. It returns 0 only
				// if every value is 0 or less.
				if (n == 0) {
					for (int i = 1; i <= 3; i++)
					{
						g1 = HodsI[i].substring(1,2).equals(HodsI[1].substring(1, 2));
							if (HodsJ[i] > k & g1) {
								k = HodsJ[i];
								n = (byte) i;
							}
					}
				}
				return (n);
			}}}
