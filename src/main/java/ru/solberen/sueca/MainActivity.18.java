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

    private int S_DemoLi;
    private int S_FiGood;

    int Mode = 6; // current screen: -1 license screen, 0 error, 1 game, 5 apply new player, 6 main menu, 7 WT, 8 advice, 9 stat, 12 license key check, 22..26 account

    String NewName="";
    String NewCity="";
    String NewCountry="";
    String NewSex="M"; //F
    byte MyStop=0;

    public class GraphicsView extends View {		// Custom view

        Bitmap BMClock;
        Bitmap BMDraw;
        boolean Move;
        private Paint paint;

        byte N_G=86;
        byte V_G=1;
        String VGT="5.0S";
        int L_G=100;

        String KeyNews="NewsSueca5.3";

        String LicKeyYYY="LicCardGames5.0SYes";
        String LicKeyNNN="LicCardGames5.0SDemo";
        String ShowAdvKeyL="ShowAdvCards5.0S"; 	//For ConfirmAdv

        boolean PleaseWait;
        String[][] Players;
        int NPlayer;
        boolean First;
        boolean FirstInMenu;
        byte[] q;
        boolean OWasRun;

        @Override
        protected void onDraw(Canvas canvas) {
          // This frame switches to the licence screen, clears the flag and asks for another frame,
          // so the licence screen draws next.
          if (PleaseWait) {
            Mode = -1;
            int W = getMeasuredWidth();
            int H = getMeasuredHeight();
            String S = "Please Wait...";
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setFilterBitmap(true);
            paint.setColor(Color.argb(255, 200, 255, 200));
            canvas.drawRect(0, 0, W, H, paint);
            paint.setColor(Color.RED);
            paint.setTextSize(30);
            Rect bounds = new Rect();
            paint.getTextBounds(S, 0, S.length(), bounds);
            BMClock = BitmapFactory.decodeResource(getResources(), R.drawable.clock);
            canvas.drawBitmap(BMClock, W / 2 - 24, H / 2 - 50, null);
            canvas.drawText(S, W / 2 - bounds.width() / 2, H / 2 - bounds.height() / 2 + 50, paint);
            PleaseWait = false;
            invalidate();
          } else {
            if (Mode == -1) {
                // License screen: version choice, license state and first-run initialisation
                int W = getMeasuredWidth();
                int H = getMeasuredHeight();
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setDither(true);
                paint.setFilterBitmap(true);
                paint.setColor(Color.argb(255, 200, 255, 200));
                canvas.drawRect(0, 0, W, H, paint);
                paint.setColor(Color.argb(255, 255, 100, 100));
                canvas.drawRect(W / 4, H * 1 / 5, W * 3 / 4, H * 2 / 5, paint);
                canvas.drawRect(W / 4, H * 3 / 5, W * 3 / 4, H * 4 / 5, paint);
                String S1 = "Full Version";
                String S2 = "Slow Version";
                paint.setColor(Color.WHITE);
                // Text size follows the width: W=900 gives 30 and W=1800 gives 60.
                paint.setTextSize(W * 30 / 900);
                Rect bounds = new Rect();
                paint.getTextBounds(S1, 0, S1.length(), bounds);
                canvas.drawText(S1, W / 2 - bounds.width() / 2, H * 3 / 10 + bounds.height() / 2, paint);
                canvas.drawText(S2, W / 2 - bounds.width() / 2, H * 7 / 10 + bounds.height() / 2, paint);

                GAMES.imei = GAMES.getDeviceName();

                GAMES.LicKeyY = LicKeyYYY;
                GAMES.LicKeyN = LicKeyNNN;
                if (First) {
                       GAMES.N_G=N_G;
                       GAMES.V_G=V_G;
                       GAMES.L_G=L_G;
                       GAMES.VGT=VGT;
	                   GAMES.X_G=806;
                }

                if (First) {
                    LoadChampions();
                    GAMES.ReadLinkWT();
                    GAMES.ReadLinkStat();
                }
                // The first pass over this screen reports 1 and later passes report 0, because
                // OWasRun is set right after. The name "Tester-One" never reports.
                if (First && !NewName.equals("Tester-One")) {
                    if (OWasRun)
                        GAMES.ServerWriteStat1(1, 0);
                    else
                        GAMES.ServerWriteStat1(1, 1);
                }
                OWasRun = true;

                SaveChampions();

                if (First) {
                    GAMES.AcOpen = 1;
                    GAMES.AcIsOnDisk = false;
                    GAMES.AcGameID = "crdsue";
	                GAMES.Index="indexcrd12.php";CARDS0.Index=GAMES.Index;

                    GAMES.AcGameOn = false;

                    GAMES.ShowAdvKey = ShowAdvKeyL; //For ConfirmAdv
                    GAMES.ReadShowAdv();

                    if (LoadAcc()) {
                        GAMES.AcIsOnDisk = true;

                        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
                        if (GAMES.ResultPOST.equals("0")) GAMES.AcOpen = 2;
	                    if (GAMES.ResultPOST.equals("0")) {
		                    String L=GAMES.UsersReadLics(N_G<=80);
		                    // The online licence string must hold at least 80 flags and WTGood
		                    // must be set, or LicOnLine keeps its old value. Games 1..80 read the
		                    // flag at N_G-1, and games 81 and up at N_G-81. With N_G=86 that is
		                    // substring(5,6), the sixth character; only "Y" counts.
		                    boolean Good= GAMES.WTGood &L.length()>=80; if (N_G<=80 &Good) GAMES.LicOnLine= L.substring(N_G-1,N_G).equals("Y");
		                    Good= GAMES.WTGood &L.length()>=80;if (N_G>=81&Good) GAMES.LicOnLine= L.substring(N_G-1-80, N_G-80).equals("Y");
	                    }
                    }

                        // Only indices 1..10 are filled; index 0 is not used.
                        for (int i = 1; i <= 10; i++)
                            GAMES.AcTop10[i] = new GAMES.TDiDTop10();
                        GAMES.KeyNews = KeyNews;
                        GAMES.ReadPay();
                }

                // Demo is reset to true on every draw. Only LicStat 0 or 1, or a set LicOnLine,
                // clears it below.
                GAMES.Demo = true; //License
                // The key is full only when the code derived from the device name equals the
                // stored DiDKey.
                if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey))
                    GAMES.LicStat = 0;

                if (GAMES.LicStat != 0) {
                    GAMES.ReadDemo();
                }
                if (GAMES.LicStat == 0) {
                    GAMES.Demo = false;
                }
                if (GAMES.LicStat == 1) {
                    GAMES.Demo = false;

                }
                if (GAMES.LicOnLine) {
                    GAMES.Demo = false;

                }
                    // With LicStat 2 or more and LicOnLine set, the label reads "License: Online"
                    // and the demo banner below is skipped.
                    if (GAMES.LicStat <= 1 |GAMES.LicOnLine ) { //OK
                        String S3="";
                        if (GAMES.AcOpen==2) {GAMES.AcOpen=3;CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID);}
                        if (GAMES.LicStat==0 &GAMES.LicOnLine) S3="License: Online+Full";
                        if (GAMES.LicStat==1 &GAMES.LicOnLine) S3="License: Online+FreeWare";
                        if (GAMES.LicStat>=2 &GAMES.LicOnLine) S3="License: Online";
                        if (GAMES.LicStat==0 &!GAMES.LicOnLine) S3 = "License: Full";
                        if (GAMES.LicStat==1 &!GAMES.LicOnLine) S3 = "License: FreeWare";
                        paint.setColor(Color.RED);
                        paint.setTextSize(W * 25 / 900);
                        paint.getTextBounds(S3, 0, S3.length(), bounds);
                        canvas.drawText(S3, W / 2 - bounds.width() / 2, H * 9 / 100 + bounds.height() / 2, paint);
                    }
                if (GAMES.LicStat >= 2&!GAMES.LicOnLine) {
                    Zv_Sound(S_DemoLi);
                    String S4 = "";
                    // A LicStat other than 2 or 3 leaves S4 empty, so an empty red banner is
                    // drawn.
                    if (GAMES.LicStat == 2)
                        S4 = "I can not license the game! No Internet? Click me!";
                    if (GAMES.LicStat == 3)
                        S4 = "The game is no longer freeware! Click me!";
                    paint.setColor(Color.argb(255,255,100,100));
                    canvas.drawRect(10, H*1/20, W-10, H*3/20, paint);
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(W * 25 / 900);
                    paint.getTextBounds(S4, 0, S4.length(), bounds);
                    canvas.drawText(S4, W / 2 - bounds.width() / 2, H * 9 / 100 + bounds.height() / 2, paint);
                }

            } else {
                // First stays true until the first frame outside the licence screen. Until then
                // every licence-screen redraw repeats the First blocks above.
                if (First)
                {
                    LoadBitmaps();
                    First = false;
                    FirstInMenu = true;
                    Mode = 6;
                }
                // The key is checked again after entry. The sound plays only when the licence
                // changes to full. A wrong key is cleared. Mode 6 is set before the menu check, so
                // the menu draws in this same frame.
                if (Mode == 12) {
                    if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)){
						if (GAMES.LicStat!=0) Zv_Sound(S_FiGood);
                        GAMES.LicStat = 0;
						GAMES.Demo = false;
					}
                    else{
                        GAMES.DiDKey = "";
                        if (GAMES.LicStat >= 2&!GAMES.LicOnLine) Zv_Sound(S_DemoLi);
                    }
                    SaveChampions();
                    Mode = 6;
                }
	            if (Mode>=22&Mode<=26) {
		            BMDraw=DrawAccount(BMDraw,Mode);
		            canvas.drawBitmap(BMDraw, 0, 0, null);
	            }
	            // The menu redraws without stopping, with a 10 ms sleep on the UI thread per
	            // frame.
	            if (Mode==6) {
		            BMDraw=DrawMenu(BMDraw);
		            canvas.drawBitmap(BMDraw, 0, 0,null);
		            try {Thread.sleep(10);} catch (InterruptedException E) {}
		            invalidate();
		            if (FirstInMenu) {
						FirstInMenu = false;
		            }
	            }
	            if (Mode==7){
                    BMDraw=DrawReadWT(BMDraw,GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0,null);
					// State 1 moves to 2 and one more frame is asked for, so state 2 is drawn
					// next.
					if (GAMES.WTState==1) {GAMES.WTState=2;invalidate();}
                }
	            if (Mode==8){
                    BMDraw=DrawAdvR(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0,null);
                }
	            if (Mode==9){
                    BMDraw=DrawStat(BMDraw,GAMES.WTState);
                    canvas.drawBitmap(BMDraw, 0, 0,null);
	        		if (GAMES.WTState==1) {GAMES.WTState=2;invalidate();}
                }
                // Mode is set to 1 first so the game block below draws in this same frame. NPlayer
                // must index a row of Players, since columns 4..6 are written for any value.
                if (Mode==5) { // apply the new player's data and return to the game
		            Mode=1;

                    // An empty name is replaced by the "novichok" string resource.
                    if (NewName.equals("")) NewName=getString(getResources().getIdentifier("novichok","string",getPackageName()));
                    if (NPlayer == 1) Players[1][1] = NewName;
                    if (NPlayer == 2) Players[2][1] = NewName;
                    if (NPlayer == 3) Players[3][1] = NewName;
                    Players[NPlayer][4] = NewCountry;
                    Players[NPlayer][5] = NewCity;
                    Players[NPlayer][6] = NewSex;
                }
                if ((Mode == 1)&(MyStop==0))
                {
                    BMDraw=DrawGame(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0,null);
                }

                // While MyStop is 1 or 2 the last game bitmap is shown again unchanged, so BMDraw
                // must already hold a game frame.
                if ((Mode == 1)&(MyStop==1))
                {
					canvas.drawBitmap(BMDraw, 0, 0,null);
                }
	            if ((Mode == 1)&(MyStop==2))
                {
					canvas.drawBitmap(BMDraw, 0, 0,null);
                }
				// Once Move is set, the pause ends and a new game frame is asked for.
				if (((Mode == 1)&(MyStop>=1)) && (Move)) {
					MyStop=0;invalidate();
				}
                if (Mode == 0)
                {
                    BMDraw=DrawError(BMDraw);
                    canvas.drawBitmap(BMDraw, 0, 0,null);
                }

            }
         }
        }
    }
}
