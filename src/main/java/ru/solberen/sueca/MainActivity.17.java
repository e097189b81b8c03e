package ru.solberen.sueca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    /**
     * Language index passed to GetStr and used for L_Game.
     */
    byte W_L = 0;

// ***************************** GraphicsView ******************************

    public class GraphicsView extends View {

        /**
         * Width and height of the page; the background is stretched to 0..Wi by 0..Hi.
         */
        int Wi;                        // ширина
        int Hi;                        // высота

        // *** Account  ***

        String[] L_Game = {"Sueca", "Суэка", "Einwerfen"};

        /**
         * Button rectangles stored as left, top, right, bottom, in the order Rect takes them.
         */
        int aBtnAc, bBtnAc, cBtnAc, dBtnAc;
        int aBtnPr, bBtnPr, cBtnPr, dBtnPr;
        int aBtnNe, bBtnNe, cBtnNe, dBtnNe;

        int aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1;
        int aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2;

        int[] Kon;


        /**
         * Draws account page N onto BMIn: 22 is game info, 23 is the top-10 table, 24 is the
         * licence page; any other N gets just the background, title, next arrow and Ok.
         */
        public Bitmap DrawAccount(Bitmap BMIn, int N) {
            Canvas c = new Canvas(BMIn);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            int W[] = new int[10];
            int H, T, F, O;

            int B1W = P(90);
            int B1H = P(55);
            int B2W = P(38);
            int B2H = P(55);

            int i, j;

            // фон
            Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
            Bitmap BG0 = BitmapFactory.decodeResource(getResources(), R.drawable.bg);
            c.drawBitmap(BG0, null, new Rect(0, 0, Wi, Hi), paint);
            // заголовок
            BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L), P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);
            // стрелки
            if (N >= 22) {
                Bitmap.createBitmap(cBtnPr - aBtnPr, dBtnPr - bBtnPr, Bitmap.Config.ARGB_8888);
                Bitmap ArL = BitmapFactory.decodeResource(getResources(), R.drawable.accl);
                c.drawBitmap(ArL, null, new Rect(aBtnPr, bBtnPr, cBtnPr, dBtnPr), paint);
            }
            // Page 24 gets only the previous arrow, and pages 22 and 23 get both.
            if (N <= 23) {
                Bitmap.createBitmap(cBtnNe - aBtnNe, dBtnNe - bBtnNe, Bitmap.Config.ARGB_8888);
                Bitmap ArL = BitmapFactory.decodeResource(getResources(), R.drawable.accr);
                c.drawBitmap(ArL, null, new Rect(aBtnNe, bBtnNe, cBtnNe, dBtnNe), paint);
            }

            // Info
            if (N == 22) {

                W[0] = P(10);
                W[1] = Wi / 2;
                W[2] = Wi - P(10);
                T = P(70);
                H = P(33);
                F = P(23);
                O = P(30);

                // Sets CARDS0.WTGood to report whether the read worked.
                CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);                // чтение результатов
                Boolean InfoGGood1 = false, InfoGGood2 = false;
                if (CARDS0.WTGood) InfoGGood1 = true;
                String Place = "-";

                if (InfoGGood1) {
                    Place = GAMES.UsersReadPlace(CARDS0.AcGame.Rating, GAMES.AcGameID);      // чтение места
                    if (GAMES.WTGood) {
                        // parseInt throws unless Place is a plain decimal integer whenever
                        // GAMES.WTGood is set.
                        CARDS0.AcGame.Place = Integer.parseInt(Place);
                        InfoGGood2 = true;
                    }
                }
                BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcInfoG_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);

                // Nine rows, each H tall starting at T, so the table ends at T + 9 * H; odd rows
                // get the reddish gradient and even rows the yellow one.
                for (i = 0; i <= 8; i++) {
                    // rect
                    if (i % 2 == 1) GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, W[0], T + H * i, W[2], T + (i + 1) * H);
                    if (i % 2 == 0) GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, W[0], T + H * i, W[2], T + (i + 1) * H);
                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    // Two cells per row between W[0], W[1] and W[2]; the +1 makes neighbouring
                    // borders share a pixel line.
                    for (j = 0; j <= 1; j++) c.drawRect(W[j], H * i + T, W[j + 1] + 1, (i + 1) * H + T + 1, paint);
                    paint.setStyle(Paint.Style.FILL);

                    // слова
                    if (i == 0) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcGame_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    // W_L indexes L_Game, so it must stay within 0..2.
                    if (i == 0) BMIn = GAMES.MyWrite3D(BMIn, L_Game[W_L], P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

                    if (i == 1) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlayer_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 2) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcRating_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 3) BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcPlace_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);

                    if (i == 4)
                        BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcKons_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 5)
                        BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcBest_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 6)
                        BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcZikls_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);

                    if (i == 7)
                        BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrKon_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 8)
                        BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcCurrSco_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);

                    // Values appear only with a non-empty nick, a successful results read and
                    // AcOpen of at least 2; otherwise the right column stays blank.
                    Boolean B1 = !GAMES.AcUser.Nick.equals("");
                    B1 &= InfoGGood1;
                    B1 &= (GAMES.AcOpen >= 2);

                    if (B1) {

                        if (i == 1) BMIn = GAMES.MyWrite3D(BMIn, GAMES.AcUser.Nick, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 2) BMIn = GAMES.MyWrite3D(BMIn, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 3) BMIn = GAMES.MyWrite3D(BMIn, Place, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

                        if (i == 4)
                            BMIn = GAMES.MyWrite3D(BMIn, "" + CARDS0.AcGame.Kon, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 5)
                            BMIn = GAMES.MyWrite3D(BMIn, "" + CARDS0.AcGame.Best, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 6)
                            BMIn = GAMES.MyWrite3D(BMIn, "" + CARDS0.AcGame.Sessions, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

                        if (i == 7)
                            BMIn = GAMES.MyWrite3D(BMIn, "" + CARDS0.AcGame.KonL, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 8)
                            BMIn = GAMES.MyWrite3D(BMIn, "" + CARDS0.AcGame.Score, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                    }

                    // Rows 1..8 show "No Connect" whenever the place lookup did not succeed; the
                    // header row 0 keeps the game name.
                    B1 = i > 0;
                    B1 &= !InfoGGood2;
                    if (B1) BMIn = GAMES.MyWrite3D(BMIn, "No Connect", P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

                }
            }

            // Top10
            if (N == 23) {

                // Column borders in P units; the last one tracks the right edge.
                W[0] = P(10);
                W[1] = P(50);
                W[2] = P(220);
                W[3] = P(400);
                W[4] = P(440);
                W[5] = P(620);
                W[6] = Wi - P(10);

                T = P(70);
                H = P(28);
                F = P(20);
                O = P(8);

                GAMES.UsersReadTop10(GAMES.AcGameID);
                Boolean InfoGGood1 = false;
                if (GAMES.WTGood) InfoGGood1 = true;

                BMIn = GAMES.MyWrite3D(BMIn, GetStr("L_AcTop10R_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);

                // Row 0 is the header and rows 1..10 are ranks, so AcTop10 needs at least 11 slots
                // and its index equals the printed rank.
                for (i = 0; i <= 10; i++) {
                    // rect
                    if (i == 0) GAMES.Gradient(BMIn, 255, 100, 100, 255, 255, 255, W[0], T + H * i, W[6], T + (i + 1) * H);
                    // Header row has its own gradient; data rows alternate green (odd) and yellow
                    // (even).
                    if ((i > 0) & (i % 2 == 1))
                        GAMES.Gradient(BMIn, 100, 255, 100, 255, 255, 255, W[0], T + H * i, W[6], T + (i + 1) * H);
                    if ((i > 0) & (i % 2 == 0))
                        GAMES.Gradient(BMIn, 255, 255, 100, 255, 255, 255, W[0], T + H * i, W[6], T + (i + 1) * H);

                    paint.setColor(Color.argb(255, 128, 0, 0));
                    paint.setStyle(Paint.Style.STROKE);
                    // Six columns bounded by W[0]..W[6], so W needs at least seven entries.
                    for (j = 0; j <= 5; j++) c.drawRect(W[j], H * i + T, W[j + 1] + 1, (i + 1) * H + T + 1, paint);
                    paint.setStyle(Paint.Style.FILL);

                    // слова
                    if (i == 0) BMIn = GAMES.MyWrite(BMIn, "№", P(20), Color.argb(255, 128, 0, 0), W[0], W[1], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Nick_", W_L), P(20), Color.argb(255, 128, 0, 0), W[1], W[2], H * i + T + F, (byte) 4);
                    // This header heads the column filled from Country.
                    if (i == 0) BMIn = GAMES.MyWrite(BMIn, "C", P(20), Color.argb(255, 128, 0, 0), W[2], W[3], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1Sex_", W_L), P(20), Color.argb(255, 128, 0, 0), W[3], W[4], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_Ac1City_", W_L), P(20), Color.argb(255, 128, 0, 0), W[4], W[5], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcRating_", W_L), P(20), Color.argb(255, 128, 0, 0), W[5], W[6], H * i + T + F, (byte) 4);

                    // & binds tighter than &&, so i >= 1 guards the whole test and row 0 never
                    // touches AcTop10[0]; but the non-short-circuit & still reads AcTop10[i].Nick
                    // when the read failed, so entries 1..10 must be non-null either way.
                    if ((i >= 1) && (!GAMES.AcTop10[i].Nick.equals("")) & InfoGGood1) {
                        BMIn = GAMES.MyWrite(BMIn, "" + i + ".", P(20), Color.RED, W[0], W[1], H * i + T + F, (byte) 4);
                        BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Nick, P(20), Color.RED, W[1] + O, W[2], H * i + T + F, (byte) 5);
                        BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Country, P(20), Color.RED, W[2] + O, W[3], H * i + T + F, (byte) 5);
                        BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].Sex, P(20), Color.RED, W[3], W[4], H * i + T + F, (byte) 4);
                        BMIn = GAMES.MyWrite(BMIn, GAMES.AcTop10[i].City, P(20), Color.RED, W[4] + O, W[5], H * i + T + F, (byte) 5);
                        BMIn = GAMES.MyWrite(BMIn, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20), Color.RED, W[5], W[6] - P(10), H * i + T + F, (byte) 6);
                    }

                    Boolean B1 = (i >= 1);
                    B1 &= !InfoGGood1;
                    // On a failed read every data row shows "No Connect" in the nickname column.
                    if (B1) BMIn = GAMES.MyWrite(BMIn, "No Connect", P(20), Color.RED, W[1], W[2], H * i + T + F, (byte) 6);

                }
            }

            // Licence
            if (N == 24) {
                BMIn = GAMES.MyWrite3D(BMIn, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);

                Bitmap DiDs1 = null;
                Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
                DiDs1 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                c.drawBitmap(DiDs1, null, new Rect(P(30), P(85), P(30) + P(64), P(85) + P(64)), paint);

                Bitmap DiDs2 = null;
                Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
                DiDs2 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                c.drawBitmap(DiDs2, null, new Rect(Wi / 2 - P(80), P(85), Wi / 2 + P(80), P(85) + P(160)), paint);

                // баланс
                BMIn = GAMES.MyWrite3D(BMIn, "" + GAMES.AcUser.R04, P(44), Color.YELLOW, 0, Wi, P(170), (byte) 4);

                Boolean B1, B2;
                // Buying needs enough balance, a non-zero price, AcOpen of at least 2 and no
                // licence already online.
                B1 = (GAMES.AcUser.R04 >= GAMES.Price);
                B1 &= (GAMES.Price != 0);
                B1 &= (GAMES.AcOpen >= 2);
                B1 = Boolean.valueOf(!GAMES.LicOnLine & B1);

                // Top-up only needs AcOpen of at least 2.
                B2 = (GAMES.AcOpen >= 2);

                BMIn = DrawButton(BMIn, aAcDiDs1, bAcDiDs1, cAcDiDs1, dAcDiDs1, GetStr("L_AcPopol_", W_L), "", "", "red", 0, B2);
                BMIn = DrawButton(BMIn, aAcDiDs2, bAcDiDs2, cAcDiDs2, dAcDiDs2, GetStr("L_AcBuyLic_", W_L), "", "", "red", 0, B1);

                // Надписи
                if (GAMES.LicOnLine) BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsBuyLic2_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

                // The three captions are exclusive; a negative Price with no online licence shows
                // none of them.
                if ((!GAMES.LicOnLine) & (GAMES.Price > 0))
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicSt_", W_L) + " " + GAMES.Price + " " + "DiDs", P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

                if ((!GAMES.LicOnLine) & (GAMES.Price == 0))
                    BMIn = GAMES.MyWrite(BMIn, GetStr("L_AcDiDsLicRd_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

            }

            // Ok is drawn last on every page and is always enabled.
            BMIn = DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
            return BMIn;
        } // DrawAccount

        // ***************************** End Account ********************************

    }
}
