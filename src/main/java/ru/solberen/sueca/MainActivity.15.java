package ru.solberen.sueca;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
    public class GraphicsView extends View {
        /**
         * Trump suit as one of the suit letters ч, б, к, п, the order used by NoMast's second
         * index.
         */
        String Koz; //Trump suit
        byte[] Kol_Cards;
        int MaxCards;
        /**
         * Indexed [player 1..4][suit 1..4], with suits ordered ч, б, к, п. A false entry means
         * that player is treated as possibly still holding the suit.
         */
        boolean[][] NoMast;
        /**
         * Trace of the branches that chose the last card. It is cleared at the start of every
         * IntHodEvr call, so leading with the top trump leaves "1-1-1".
         */
        String TestStr;
        /**
         * A value of 1 switches the hand to Sueca rank names for the length of a call. A value of
         * 3 lowers the per-suit count C1 from 10 to 8.
         */
        byte O_Sueca;

        // Process a best hod
        public byte IntHodEvr(byte Wh, String[] CaI, byte[] CaJ, byte[] CaK,
                              String[] LBito, String[] LHod, byte[] LHodJ,
                              byte[] LHodK, byte NH, int Vz1, int Vz2)
        {
            // Returns a 1-based index into CaI for player Wh, where NH is the place in the trick
            // (1 leads, 4 plays last). Cards are strings with the rank first and the suit second.
            // LHod[1..NH-1] hold the cards already played, and LHodJ holds their values, compared
            // against MaxDostMast.
            byte Result = 0;

            // Wh-Number Player
            if (Wh == 5) {
                // Seats 5 to 7 fold onto 1 to 3, so Kol_Cards, NoMast and the W2/W4 table only see
                // 1..4. Any other Wh leaves W2 and W4 at 1.
                Wh = 1;
            }
            if (Wh == 6) {
                Wh = 2;
            }
            if (Wh == 7) {
                Wh = 3;
            }
            byte W2 = 1;
            byte W4 = 1;
            TestStr = ""; //Value for TestStr
            // Seats run 1, 2, 3, 4, 1. For example, Wh = 3 gives W2 = 4 and W4 = 2.
            if (Wh == 1) {
                W2 = 2;
                W4 = 4;
            }
            if (Wh == 2) {
                W2 = 3;
                W4 = 1;
            }
            if (Wh == 3) {
                W2 = 4;
                W4 = 2;
            }
            if (Wh == 4) {
                W2 = 1;
                W4 = 3;
            }
            // W2, W4 - the players after and before Wh
            byte C1 = 10;
            // Number of cards in one suit. Once hand trumps plus trumps in LBito reach C1, every
            // trump is accounted for.
            if (O_Sueca == 3) { C1 = 8; }
            // CaI is renamed in place and restored before the single return, so every decision
            // below reads Sueca ranks. Entries 1..10 are touched whatever MaxCards is, so CaI
            // needs at least 11 entries, each two characters or longer.
            if (O_Sueca == 1) { //Sueca ranks: swap 7 with 1 and Д with В
                for (int i = 1; i <= 10; i++) {
                    if (CaI[i].substring(0, 1).equals("7")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "1" + s;
                    } else {
                        // The else-if stops a card being swapped twice; otherwise a Д turned into
                        // В here would be turned straight back into Д.
                        if (CaI[i].substring(0, 1).equals("Д")) {
                            String s = CaI[i].substring(1, 2);
                            CaI[i] = "В" + s;
                        } else {
                            if (CaI[i].substring(0, 1).equals("В")) {
                                String s = CaI[i].substring(1, 2);
                                CaI[i] = "Д" + s;
                            }
                        }
                    }
                }
            }
            // Leading. The first test that clears B1 decides, and later tests still run but are
            // skipped through B1.
            if (NH == 1) {
                Result = 1;
                TestStr = TestStr + "1-";
                boolean B1 = true;
                //B2: W2 or W4 may still hold the trump suit
                boolean B2 = ((Koz.equals("ч")) & (NoMast[W2][1] == false))       |
                        ((Koz.equals("б")) & (NoMast[W2][2] == false))       |
                        ((Koz.equals("к")) & (NoMast[W2][3] == false))       |
                        ((Koz.equals("п")) & (NoMast[W2][4] == false))       |
                        ((Koz.equals("ч")) & (NoMast[W4][1] == false))       |
                        ((Koz.equals("б")) & (NoMast[W4][2] == false))       |
                        ((Koz.equals("к")) & (NoMast[W4][3] == false))       |
                        ((Koz.equals("п")) & (NoMast[W4][4] == false));
                // No opponent can hold a trump once all of them are counted, so drawing trumps is
                // dropped.
                if ((Kol_Mast((byte) MaxCards, CaI, Koz) +
                        Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                // The top trump is led only while an opponent may still hold trumps and this hand
                // holds the highest one remaining.
                if (B1 & (B2) & (IsMaxInMast(CaI, Koz, LBito) == true)) {
                    TestStr = TestStr + "1-1";
                    Result = FindMaxDostMast(CaI, CaJ, Koz); B1 = false;
                }//Find Max Mast KOZ
                B2 = false;
                // Walk in first Azz if not KOZ
                if ((Kol_Mast(MaxCards, CaI, Koz) +
                        Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                // Side suits are tried in the fixed order ч, б, к, п, skipping the trump. The
                // first suit whose highest remaining card is in hand is led, so reordering these
                // blocks changes which suit is led.
                if (!(B2) & B1 & (IsMaxInMast(CaI, "ч", LBito) == true) & !(Koz.equals("ч"))) {
                    TestStr = TestStr + "1-2";
                    Result = FindMaxDostMast(CaI, CaJ, "ч"); B1 = false;
                }
                if ((Kol_Mast(MaxCards, CaI, Koz)
                        + Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                if (!(B2) & B1 & (IsMaxInMast(CaI, "б", LBito) == true) & !(Koz.equals("б"))) {
                    TestStr = TestStr + "1-3";
                    Result = FindMaxDostMast(CaI, CaJ, "б"); B1 = false;
                }
                if ((Kol_Mast(MaxCards, CaI, Koz)
                        + Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                if (!(B2) & B1 & (IsMaxInMast(CaI, "к", LBito) == true) & !(Koz.equals("к"))) {
                    TestStr = TestStr + "1-4";
                    Result = FindMaxDostMast(CaI, CaJ, "к"); B1 = false;
                }
                if ((Kol_Mast(MaxCards, CaI, Koz) +
                        Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                 if (!(B2) & B1 & (IsMaxInMast(CaI, "п", LBito) == true) & !(Koz.equals("п"))) {
                    TestStr = TestStr + "1-5";
                    Result = FindMaxDostMast(CaI, CaJ, "п"); B1 = false;
                }
                 // Move in minimal mast
                if (B1) {
                    TestStr = TestStr + "1-6";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                }
            } //First hod

            // Second to play. LHod[1] is the led card, and its second character is the led suit.
            if (NH == 2) {
                Result = 1;
                TestStr = TestStr + "2-";
                boolean B1 = true;
                // Holding the suit but unable to beat LHodJ[1], the lowest card of that suit is
                // shed.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & //Have Mast of Enemy
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) < LHodJ[1])) //Cannot beat it
                {
                    TestStr = TestStr + "1-1";
                    Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;//Find Min Any Mast
                }
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & //Have Mast of Enemy
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1]) &
                        (Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2)))) {
                    TestStr = TestStr + "1-2";
                    Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                }
                // The 1 is played high only once the Т of that suit shows among the discards.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) &
                        !(Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2))) &
                        (Is_Card(MaxCards, CaI, "1" + LHod[1].substring(1, 2))) &
                        (Is_Card(MaxCards, LBito, "Т" + LHod[1].substring(1, 2)))
                        ) {
                    TestStr = TestStr + "1-3";
                    Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                }
                // The К needs both the Т and the 1 of the suit to be discarded.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) &
                        !(Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2))) &
                        !(Is_Card(MaxCards, CaI, "1" + LHod[1].substring(1, 2))) &
                        (Is_Card(MaxCards, CaI, "К" + LHod[1].substring(1, 2))) &
                        (Is_Card(MaxCards, LBito, "Т" + LHod[1].substring(1, 2))) &
                        (Is_Card(MaxCards, LBito, "1" + LHod[1].substring(1, 2)))
                        ) {
                    TestStr = TestStr + "1-4";
                    Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                }
                // Can beat but holds no card proven top, so the lowest of the suit is played. A
                // value equal to LHodJ[1] matches neither < nor >, so none of this group fires.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & //Have Mast of Enemy
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1]))
                {
                    TestStr = TestStr + "1-5";
                    Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;//Find Min Any Mast
                }
                // FIND_FOR_TAKE_KO returns 0 when it finds no card, which drops through to
                // FindSmall.
                if (
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                                (B1) & (Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "2-1";
                    // Not Mast of Enemy->Find KO
                    Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ,
                            (byte) 0, (byte) 3);
                    if (Result == 0) {
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                    }
                }//Find KOZ
                // Excludes every case handled above, so it needs no B1 guard.
                if (!((Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) |
                        ((Is_Mast(MaxCards, CaI, Koz) == true)))) {
                    TestStr = TestStr + "3-1";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                } //Not any Mast
            }
            if (NH == 3) {
                Result = 1;
                TestStr = TestStr + "3-";
                // k is the LHod position of the card WhoVz reports as winning. At this seat,
                // position 1 is the partner's lead.
                int k = WhoVz(LHod, LHodJ, Koz);
                boolean B1 = true;
                if ((k == 1) & B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    TestStr = TestStr + "1-";
                    // The double negation means the hand holds the Т of the led suit.
                    if (!(LHod[1].substring(0, 1).equals("1")) &
                            B1 & !((Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2))) == false)) {
                        TestStr = TestStr + "1";
                        Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                    }
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1]) &
                            B1 & (Is_Card(MaxCards, CaI, "1" + LHod[1].substring(1, 2))) == true &
                            (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true)) {
                        TestStr = TestStr + "2";
                        Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                    }
                    // A led Т is already top, so the partner is given the К, else the Д, else the
                    // В of that suit.
                    if (LHod[1].substring(0, 1).equals("Т") &
                            B1 & (Is_Card(MaxCards, CaI, "К" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "3";
                        Result = Find_Card(CaI, "К" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("Т") &
                            B1 & (Is_Card(MaxCards, CaI, "Д" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "4";
                        Result = Find_Card(CaI, "Д" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("Т") &
                            B1 & (Is_Card(MaxCards, CaI, "В" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "5";
                        Result = Find_Card(CaI, "В" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    // A led 1 counts as top only when its Т is in LBito. The partner is then given
                    // a К, Д or В in the same order.
                    if (LHod[1].substring(0, 1).equals("1") &
                            B1 & Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true &
                            Is_Card(MaxCards, CaI, "К" + LHod[1].substring(1, 2)) == true) {
                        TestStr = TestStr + "6";
                        Result = Find_Card(CaI, "К" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("1") &
                            B1 & Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true &
                            Is_Card(MaxCards, CaI, "Д" + LHod[1].substring(1, 2)) == true) {
                        TestStr = TestStr + "7";
                        Result = Find_Card(CaI, "Д" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("1") &
                            B1 & Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true &
                            (Is_Card(MaxCards, CaI, "В" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "8";
                        Result = Find_Card(CaI, "В" + LHod[1].substring(1, 2)); B1 = false;
                    }

                    // Runs only after a branch above chose a card, so CaI[Result] is that card.
                    if (!(B1) & LHod[1].substring(1, 2).equals(Koz)) {
                        // Trump lead: if all higher trumps are gone, play the lowest card of the suit instead
                        int NewResult = 0;
                        // KolVz counts higher trumps already gone, each found in LBito or among
                        // the first two trick cards. For example, with the Д of trump chosen, Т
                        // and К of trump in LBito and the 1 of trump as LHod[1], the third check
                        // reaches 3.
                        int KolVz = 0;
                        if (Is_Card(40, LBito, "Т" + Koz) == true) {
                            KolVz = KolVz + 1;
                        }//Check Beat Tuz KOZ
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 1) & (CaI[Result].substring(0, 1).equals("1"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        }//Tuz KOZ BEAT=>FindMinMastColor
                        // Each check restarts KolVz and adds one more rank. CaI[Result] has only
                        // one rank, so at most one of the four tests can set NewResult.
                        KolVz = 0;
                        // Check Beat Tuz_1 KOZ and Tuz_K KOZ
                        if (Is_Card(40, LBito, "Т" + Koz) == true) {
                            KolVz = KolVz + 1;
                        }
                        if (Is_Card(40, LBito, "1" + Koz) == true) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("1" + Koz)) | (LHod[2].equals("1" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 2) & (CaI[Result].substring(0, 1).equals("К"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        } //Tuz_K KOZ BEAT=>FindMinMastColor
                        // Check Beat Tuz_1 KOZ and Tuz_K KOZ and Tuz_Д KOZ
                        KolVz = 0;
                        if (Is_Card(40, LBito, "Т" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "1" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "К" + Koz) == true) KolVz = KolVz + 1;
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("1" + Koz)) | (LHod[2].equals("1" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("К" + Koz)) | (LHod[2].equals("К" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 3) & (CaI[Result].substring(0, 1).equals("Д"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        } //Tuz_Д KOZ BEAT=>FindMinMastColor
                        // Check Beat Tuz_1 KOZ and Tuz_K KOZ and Tuz_Д KOZ and Tuz_В KOZ
                        KolVz = 0;
                        if (Is_Card(40, LBito, "Т" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "1" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "К" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "Д" + Koz) == true) KolVz = KolVz + 1;
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("1" + Koz)) | (LHod[2].equals("1" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("К" + Koz)) | (LHod[2].equals("К" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("Д" + Koz)) | (LHod[2].equals("Д" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 4) & (CaI[Result].substring(0, 1).equals("В"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        } //Tuz_В KOZ BEAT=>FindMinMastColor
                        // NewResult stays 0 when no test matched, which keeps the earlier choice.
                        if (!(NewResult == 0)) {
                            Result = (byte) NewResult;
                            TestStr = TestStr + "ZP";
                        }
                    }
                    // This fallback clears B1 whenever the hand follows suit, so the partner block
                    // below runs only when it cannot follow.
                    if (B1) {
                        TestStr = TestStr + "9";
                        Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        B1 = false;
                    }  //Min Mast Hod after Hod
                }
               // Partner walks
                if ((k == 1) & B1) {
                    if (!(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                            (k == 1) & B1) {
                        TestStr = TestStr + "2-";
                        // The partner's lead is top of its suit here: a Т, a 1 with the Т gone, or
                        // a К with Т and 1 gone.
                        if ((LHod[1].substring(0, 1).equals("Т")) & B1) {
                            TestStr = TestStr + "a-";
                            Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                            B1 = false;
                        }
                        if ((LHod[1].substring(0, 1).equals("1")) & B1 &
                                (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true)) {
                            TestStr = TestStr + "b-";
                            Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                            B1 = false;
                        }
                        if ((LHod[1].substring(0, 1).equals("К")) & B1 &
                                (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true) &
                                (Is_Card(40, LBito, "1" + LHod[1].substring(1, 2)) == true)) {
                            TestStr = TestStr + "c-";
                            Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                            B1 = false;
                        }
                        // The 1 of trump is spent only with two trumps or fewer in hand and the Т
                        // of trump not yet in LBito.
                        if (
                                B1 & (Is_Card(MaxCards, CaI, "1" + Koz) == true) &
                                        (Kol_Mast(MaxCards, CaI, Koz) <= 2) &
                                        !(Is_Card(40, LBito, "Т" + Koz) == true)
                                ) {
                            TestStr = TestStr + "1";
                            Result = Find_Card(CaI, "1" + Koz); B1 = false;
                        }
                        // Otherwise trumps are tried as К, Д, В, then the lowest trump, then
                        // FindSmall.
                        if (Is_Card(MaxCards, CaI, "К" + Koz) == true & B1) {
                            TestStr = TestStr + "2"; Result = Find_Card(CaI, "К" + Koz);
                            B1 = false;
                        }
                        if (Is_Card(MaxCards, CaI, "Д" + Koz) == true & B1) {
                            TestStr = TestStr + "3"; Result = Find_Card(CaI, "Д" + Koz);
                            B1 = false;
                        }
                        if (Is_Card(MaxCards, CaI,  "В" + Koz) == true & B1) {
                            TestStr = TestStr + "4"; Result = Find_Card(CaI,  "В" + Koz);
                            B1 = false;
                        }
                        if ((Is_Mast(MaxCards, CaI, Koz) == true) & B1) {
                            TestStr = TestStr + "5"; Result = FindMinDostMast(CaI, CaJ, Koz);
                            B1 = false;//Find Min KOZ Mast
                        }
                        if ((B1)) {
                            TestStr = TestStr + "0"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                            B1 = false;
                        }
                    }
                }
                // The second card, an opponent's, is winning.
                if ((k == 2) & B1) {
                    // Unable to beat LHodJ[2] in the same suit, the lowest card of it is played. A
                    // hand that can beat it is left to the 4- block below.
                    if ((((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) & B1) &
                            (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                        if (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) <  LHodJ[2]) {
                            TestStr = TestStr + "3-1"; Result = FindMinDostMast(CaI, CaJ,
                                    LHod[1].substring(1, 2)); B1 = false; }
                    }
                    if (
                            (B1 & ((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) &
                                    !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) &
                                    !(Is_Mast(MaxCards, CaI, Koz) == true)
                            )
                    {
                        TestStr = TestStr + "3-2"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        B1 = false;
                    } //No led suit and no KOZ Mast

                    // Suits differ but the led suit must still be followed, with its lowest card.
                    if ((!((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) & B1) &
                            (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "3-3"; Result = FindMinDostMast(CaI, CaJ,
                                LHod[1].substring(1, 2)); B1 = false;
                    }

                    // The own top trump is below LHodJ[2], so no trump is spent and FindSmall is
                    // played.
                    if ((
                            B1 & !((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) &
                                    !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                                    (Is_Mast(MaxCards, CaI, Koz) == true)) &
                            (MaxDostMast(CaI, CaJ, Koz) <  LHodJ[2])
                            )
                    {
                        TestStr = TestStr + "3-4"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        B1 = false;
                    } //I have KOZ Mast
                    if ((B1 & !((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) &
                            !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) & // не мой цвет
                            !(Is_Mast(MaxCards, CaI, Koz) == true)) &
                            (MaxDostMast(CaI, CaJ,Koz) <  LHodJ[2])
                            ) {
                        TestStr = TestStr + "3-5"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        B1 = false;}
                }
                // Reached only when no 3- branch cleared B1, for instance when the hand can beat a
                // same-suit second card.
                if ((k == 2)&B1)  {
                    TestStr = TestStr + "4-";
                    if (((LHod[1]).substring(1, 2).equals(LHod[2].substring(1, 2))) &
                            (B1) & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                        TestStr = TestStr + "1";
                        Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        B1 = false;
                        // A 1 chosen as highest is swapped for the lowest card of the suit while
                        // that suit's Т is not in LBito.
                        if ((!(Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true) &
                                (CaI[Result].substring(0, 1).equals("1"))) == true) {
                            TestStr = TestStr + "*";
                            Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        }
                    }
                    if ((!(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & (B1) &
                            ((LHod[1]).substring(1, 2).equals(LHod[2].substring(1, 2)))) {
                        TestStr = TestStr + "2";
                        Result = FindMinDostMast(CaI, CaJ, Koz);
                        B1 = false;//Min KOZ Mast
                    }
                    // LHodJ[2] is handed to FIND_FOR_TAKE_KO as the value to beat. B1 is left set
                    // because this is the last test.
                    if (
                            (!(LHod[1]).substring(1, 2).equals(LHod[2].substring(1, 2)) & (B1))
                            ) {
                        TestStr = TestStr + "3";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ, //Take
                                LHodJ[2], (byte) 1);
                    }
                }
            }
            // Last to play, with no B1. The tests are split by k, by suit and by < or >, so at
            // most one sets Result. Cases none covers, such as an exact tie of values or a winning
            // third card that is neither led suit nor trump, keep Result at 1 for the checks
            // below.
            if (NH == 4) {
                Result = 1;
                TestStr = TestStr + "4-";
                int k = WhoVz(LHod, LHodJ, Koz);
                if (((k == 2)) &
                        Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) {
                    if (!(LHod[1]).substring(1, 2).equals(Koz)) {
                        TestStr = TestStr + "1-1";
                        Result = FIND_FOR_TAKE_NK(CaI, CaJ, LBito, LHod[1].substring(1, 2), LHod, (byte) 0);
                    }         //local mast
                    if (((k == 2) & ((Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)))) == true) &
                            (LHod[1]).substring(1, 2).equals(Koz)) {
                        TestStr = TestStr + "1-2";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, LHod[1].substring(1, 2), LHod, //Take
                                LHodJ, (byte) 0, (byte) 2);
                    }
                }
                if ((k == 2) & !((Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true))) {
                    TestStr = TestStr + "1-3";
                    Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                }
                // 1 ходит
                if ((k == 1) &
                        Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true
                        & !(LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) {
                        TestStr = TestStr + "2-1";
                        Result = FIND_FOR_TAKE_NK(CaI, CaJ, LBito, LHod[1].substring(1, 2), //Take
                                LHod, LHodJ[1]);
                    }         //local mast
                }
                if ((k == 1) & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)
                        & (LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) {
                        TestStr = TestStr + "2-2";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, LHod[1].substring(1, 2),
                                LHod, LHodJ, LHodJ[1], (byte) 2);
                    }//KOZ mast
                }
                if ((k == 1) & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) < LHodJ[1])) {
                        TestStr = TestStr + "2-3";
                        Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));//Any MIN Mast
                    }
                }
                if ((k == 1) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "2-4";
                    Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ,
                            (byte) 0, (byte) 3);
                    // With no taking trump found, the lowest trump is played when LHodK[1] +
                    // LHodK[2] + LHodK[3] is at least 1; otherwise FindSmall is played.
                    if ((Result == 0) &
                            ((LHodK[1] + LHodK[2] + LHodK[3]) >= 1)) {
                        Result = FindMinDostMast(CaI, CaJ, Koz);
                    }
                    if (Result == 0) {
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                    }
                } //I have KOZ
                if (((k == 1) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) &
                        !(Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "2-5";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        !(LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[3])) {
                        TestStr = TestStr + "3-1"; Result = FIND_FOR_TAKE_NK
                                (CaI, CaJ, LBito, LHod[1].substring(1, 2), LHod, LHodJ[3]);
                    }//local mast
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2))) &
                        (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[3])) {
                        TestStr = TestStr + "3-2";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, LHod[1].substring(1,
                                2), LHod, LHodJ, LHodJ[3], (byte) 2);
                    }//KOZ mast
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2))) &
                        (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    if (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) < LHodJ[3]) {
                        TestStr = TestStr + "3-3";
                        Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));//Any MIN Mast
                    }
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)
                        & (Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "3-4";
                    Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ, //Take
                            (byte) 0, (byte) 3);
                    if (Result == 0) {
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                    }
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & !(Is_Mast(MaxCards, CaI, Koz) == true)
                        & !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    TestStr = TestStr + "3-5";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                } //Not KOZ Mast Other
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    TestStr = TestStr + "3-6";
                    Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));//Any MIN Mast
                }
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (Is_Mast(MaxCards, CaI, Koz) == true))
                {
                    if ((MaxDostMast(CaI, CaJ,Koz) > LHodJ[3])) {
                        TestStr = TestStr + "3-7"; Result = FIND_FOR_TAKE_KO
                                (CaI, CaJ, LBito, Koz, LHod, LHodJ,
                                        LHodJ[3], (byte) 3);//Big KOZ  take
                        if (Result == 0) {
                            Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        }
                    }
                }
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (Is_Mast(MaxCards, CaI, Koz) == true))
                {
                    if ((MaxDostMast(CaI, CaJ,Koz) < LHodJ[3])) {
                        TestStr = TestStr + "3-8";
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);//Find Any Min Mast
                    }
                }
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        !(Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "3-9";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);//Find Any MIN Mast
                }
            } // Принимает четвертый игрок

            // The range check comes first so the follow-suit test below can index CaI[Result].
            // Kol_Cards is read at the folded seat 1..4.
            if ((Result <= 0) | (Result > Kol_Cards[Wh])) {
                Result = 1;
                TestStr = TestStr + "ERROR1";
            }//Result out of range
            // Any choice off the led suit while the hand still holds that suit is replaced by the
            // highest card of the led suit.
            if ((NH >= 2) & !(CaI[Result].substring(1, 2).equals
                    (LHod[1].substring(1, 2))) & (Is_Mast(MaxCards, CaI,
                    LHod[1].substring(1, 2)) == true))
            {
                Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                TestStr = TestStr + "ERROR2";
            }//Must follow the led suit
            // The rename is undone with the inverse mapping after every decision. The else-if
            // again keeps В and Д from being swapped back.
            if (O_Sueca == 1) {
                for (int i = 1; i <= 10; i++) {
                    if (CaI[i].substring(0, 1).equals("1")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "7" + s;
                    } else if (CaI[i].substring(0, 1).equals("В")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "Д" + s;
                    } else if (CaI[i].substring(0, 1).equals("Д")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "В" + s;
                    }
                }
            }
            //Return Back Sueca-Move
            return Result;
        }

        /**
         * Passes straight through to IntHodEvr; CaI comes back with its rank names restored.
         */
        public byte Hod_AllsS(byte Wh, String[] CaI, byte[] CaJ, byte[] CaK,
                               String[] LBito, String[] LHod, byte[] LHodJ,
                                byte[] LHodK, byte NH, int Vz1, int Vz2) {
            byte Result = 0;
            Result = IntHodEvr(Wh, CaI, CaJ, CaK, LBito, LHod, LHodJ, LHodK, NH, Vz1, Vz2);
            return Result;
        }
    }
}
