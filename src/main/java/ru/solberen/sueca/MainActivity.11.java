package ru.solberen.sueca;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.Toast;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

@SuppressWarnings("ucd")
public class MainActivity extends Activity {

/**
 * These are shown on the result-send screen and passed unchanged to the server write.
 */
String NewName="";
String NewCity="";
String NewCountry="";
String NewSex="M";
/**
 * Each value selects one block in DrawMenu. Any other value draws only the background, candles,
 * ornaments and pointer.
 */
int ModeMenu=1; //1-Main,2-About,3-Options,4-Result,5-Send result
String NOCONNECT0="No Connect";


/**
 * Language index 0 to 2, appended to resource names and used to index L_Me and L_Date.
 */
byte W_L=0;
private int S_FiGood;
private int S_FiBads;

@SuppressLint("DrawAllocation")
public class GraphicsView extends View {

	Bitmap BMBG, BMTitle,BMCaption, BMKeyL, BMIcon, BMFirma, BMSvitok, BMElite, BMPopupClose, BMArrowL, BMArrowR, BMStat; 
	Bitmap BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5, BMCandles6, BMCandlesA;
	Bitmap BMOptSound, BMOptN, BMOptY, BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu, BMOptBG, BMOptSpeed, BMOptGame, BMNext;
	Bitmap BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3, BMWTEarth, BMWTMan, BMWTWoman, BMClock;
	Bitmap BMHelp, BMMyAdv;
	
	int Res;
	int Wi;
	float KK;
	
	String Version_G="V 5.0S";
	/**
	 * Indexed by W_L, so this array and L_Date must each keep one entry per language, in order 0,
	 * 1, 2.
	 */
	String[] L_Me={"J. Doe","Дж. Доу","J. Doe" };
	String[] L_Date={"December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022"};



/**
 * In each a, b, c, d group the values are left, top, right and bottom of a Rect. Each candelabra
 * box is 100 by 250.
 */
int aSvechiL=50, bSvechiL=3, cSvechiL=150, dSvechiL=253; //Left candle
int aSvechiR=650, bSvechiR=3, cSvechiR=750, dSvechiR=253; //Right candle

int aBtnAb=25, bBtnAb=206, cBtnAb=175, dBtnAb=235; //About button 
int aBtnOp=625, bBtnOp=206, cBtnOp=775, dBtnOp=235; //Options button

int aMenuL=20, bMenuL=238,aMenuR=620, bMenuR=238;

int aCaption=200, bCaption=15;
int bBtnCh1=100;
int aElite=225, bElite=205;

/**
 * The header row spans 250 to 279. Player rows follow every 30 px from 295, so neighbouring rows
 * touch (324/325, 354/355).
 */
int aBtnPl0=200, bBtnPl0=250, cBtnPl0=600, dBtnPl0=279;
int aBtnPl1=200, bBtnPl1=295, cBtnPl1=600, dBtnPl1=324;
int aBtnPl2=200, bBtnPl2=325, cBtnPl2=600, dBtnPl2=354;
int aBtnPl3=200, bBtnPl3=355, cBtnPl3=600, dBtnPl3=384;
int aBtnExit=325, bBtnExit=400, cBtnExit=475, dBtnExit=429;

int aSvitok=250, bSvitok=20, cSvitok=550;

int aAbCap=302, bAbCap=80, cAbCap=502, dAbCap=115; //About
int bAbVer=125, bAbDate=150, bAbMe=185, bAbLink1=215;
int aAbFirma=300, bAbFirma=275, cAbFirma=364, dAbFirma=339;
int aAbIcon=440, bAbIcon=275, cAbIcon=504, dAbIcon=339;

int aBtnTh=300, bBtnTh=240, cBtnTh=500, dBtnTh=270;


int bOpCap=85;	//Options
int bOpKat=115;

int aOpItm11=335, bOpItm11=145, cOpItm11=383, dOpItm11=193;
int aOpItm12=335, bOpItm12=169, cOpItm12=359, dOpItm12=193;
int aOpItm13=385, bOpItm13=145, 
			aOpItm14=385, bOpItm14=170;

int aOpItm21=335, bOpItm21=200, cOpItm21=383, dOpItm21=248;
int aOpItm22=335;

/**
 * Paints one menu frame for the current ModeMenu onto BMIn and returns the bitmap handed back by
 * the last helper call. Each call also advances the candle, ornament and pointer counters, so
 * calling it twice per frame doubles the animation speed.
 */
@SuppressLint("DrawAllocation")
public Bitmap DrawMenu(Bitmap BMIn) {
   final Canvas c = new Canvas(BMIn);
   final Paint paint = new Paint();
   paint.setAntiAlias(true);
   paint.setDither(true);
   paint.setFilterBitmap(true);
   int x,y;
   c.drawBitmap(BMBG, 0,0, null);
   if (ModeMenu==1) c.drawBitmap(BMCaption, aCaption,bCaption, null);
   // KK picks the candelabra artwork. This 1.6 threshold must match the ones on the flame blocks,
   // or the flames are placed for the wrong holder.
   if (KK < 1.6f) c.drawBitmap(BMCandles0, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
   if (KK >= 1.6f) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiL, bSvechiL, cSvechiL, dSvechiL), null);
   x=aSvechiL; y=bSvechiL;
   
   // Narrow layout with three flames at x+16, x+41 and x+66, spaced 25 px apart. The middle flame
   // sits 14 px higher (y+1 against y+15). The flame at position i shows frame NSvechi+i, wrapping
   // after 6; for example, NSvechi=5 gives 5, 6, 1.
   if (KK < 1.6f) {
   	   if (NSvechi==1) c.drawBitmap(BMCandles1, x+16, y+15, null);
 	   if (NSvechi==1) c.drawBitmap(BMCandles2, x+41, y+1, null);
 	   if (NSvechi==1) c.drawBitmap(BMCandles3, x+66, y+15, null);
 	   if (NSvechi==2) c.drawBitmap(BMCandles2, x+16, y+15, null);
 	   if (NSvechi==2) c.drawBitmap(BMCandles3, x+41, y+1, null);
 	   if (NSvechi==2) c.drawBitmap(BMCandles4, x+66, y+15, null);
 	   if (NSvechi==3) c.drawBitmap(BMCandles3, x+16, y+15, null);
 	   if (NSvechi==3) c.drawBitmap(BMCandles4, x+41, y+1, null);
 	   if (NSvechi==3) c.drawBitmap(BMCandles5, x+66, y+15, null);
 	   if (NSvechi==4) c.drawBitmap(BMCandles4, x+16, y+15, null);
 	   if (NSvechi==4) c.drawBitmap(BMCandles5, x+41, y+1, null);
 	   if (NSvechi==4) c.drawBitmap(BMCandles6, x+66, y+15, null);
 	   if (NSvechi==5) c.drawBitmap(BMCandles5, x+16, y+15, null);
 	   if (NSvechi==5) c.drawBitmap(BMCandles6, x+41, y+1, null);
 	   if (NSvechi==5) c.drawBitmap(BMCandles1, x+66, y+15, null);
 	   if (NSvechi==6) c.drawBitmap(BMCandles6, x+16, y+15, null);
 	   if (NSvechi==6) c.drawBitmap(BMCandles1, x+41, y+1, null);
 	   if (NSvechi==6) c.drawBitmap(BMCandles2, x+66, y+15, null);
   }
   
   // Wide layout, used when KK is at least 1.6. The holder is BMCandlesA and the origin shifts by
   // (6, 18). Five flames alternate between y+15 and y+1; NSvechi=3 gives frames 3, 4, 5, 6, 1.
   if (KK >= 1.6f) {
   		   x=x+6; y=y+18;
   		   if (NSvechi==1) c.drawBitmap(BMCandles1, x+16, y+15, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles2, x+41, y+1, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles3, x+66, y+15, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles4, x+91, y+1, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles5, x+116, y+15, null);
	 	   
	 	   if (NSvechi==2) c.drawBitmap(BMCandles2, x+16, y+15, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles3, x+41, y+1, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles4, x+66, y+15, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles5, x+91, y+1, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles6, x+116, y+15, null);
	 	   
	 	   if (NSvechi==3) c.drawBitmap(BMCandles3, x+16, y+15, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles4, x+41, y+1, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles5, x+66, y+15, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles6, x+91, y+1, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles1, x+116, y+15, null);
	 	   
	 	   if (NSvechi==4) c.drawBitmap(BMCandles4, x+16, y+15, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles5, x+41, y+1, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles6, x+66, y+15, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles1, x+91, y+1, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles2, x+116, y+15, null);
	 	   
	 	   if (NSvechi==5) c.drawBitmap(BMCandles5, x+16, y+15, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles6, x+41, y+1, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles1, x+66, y+15, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles2, x+91, y+1, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles3, x+116, y+15, null);
	 	   
	 	   if (NSvechi==6) c.drawBitmap(BMCandles6, x+16, y+15, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles1, x+41, y+1, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles2, x+66, y+15, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles3, x+91, y+1, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles4, x+116, y+15, null);
  }
   
   if (KK < 1.6f) c.drawBitmap(BMCandles0, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
   if (KK >= 1.6f) c.drawBitmap(BMCandlesA, null, new Rect(aSvechiR, bSvechiR, cSvechiR, dSvechiR), null);
   x=aSvechiR; y=bSvechiR;
   
   // The right candelabra runs two frames ahead of the left. NSvechi=1 gives 3, 4, 5 here against
   // 1, 2, 3 on the left, so the two sides never flicker in step.
   if (KK < 1.6f) {
	   if (NSvechi==1) c.drawBitmap(BMCandles3, x+16, y+15, null);
	   if (NSvechi==1) c.drawBitmap(BMCandles4, x+41, y+1, null);
	   if (NSvechi==1) c.drawBitmap(BMCandles5, x+66, y+15, null);
	   if (NSvechi==2) c.drawBitmap(BMCandles4, x+16, y+15, null);
	   if (NSvechi==2) c.drawBitmap(BMCandles5, x+41, y+1, null);
	   if (NSvechi==2) c.drawBitmap(BMCandles6, x+66, y+15, null);
	   if (NSvechi==3) c.drawBitmap(BMCandles5, x+16, y+15, null);
	   if (NSvechi==3) c.drawBitmap(BMCandles6, x+41, y+1, null);
	   if (NSvechi==3) c.drawBitmap(BMCandles1, x+66, y+15, null);
	   if (NSvechi==4) c.drawBitmap(BMCandles6, x+16, y+15, null);
	   if (NSvechi==4) c.drawBitmap(BMCandles1, x+41, y+1, null);
	   if (NSvechi==4) c.drawBitmap(BMCandles2, x+66, y+15, null);
	   if (NSvechi==5) c.drawBitmap(BMCandles1, x+16, y+15, null);
	   if (NSvechi==5) c.drawBitmap(BMCandles2, x+41, y+1, null);
	   if (NSvechi==5) c.drawBitmap(BMCandles3, x+66, y+15, null);
	   if (NSvechi==6) c.drawBitmap(BMCandles2, x+16, y+15, null);
	   if (NSvechi==6) c.drawBitmap(BMCandles3, x+41, y+1, null);
	   if (NSvechi==6) c.drawBitmap(BMCandles4, x+66, y+15, null);
   }
   
   if (KK >= 1.6f) {
		   x=x+6; y=y+18;
		   if (NSvechi==1) c.drawBitmap(BMCandles3, x+16, y+15, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles4, x+41, y+1, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles5, x+66, y+15, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles6, x+91, y+1, null);
	 	   if (NSvechi==1) c.drawBitmap(BMCandles1, x+116, y+15, null);
	 	   
	 	   if (NSvechi==2) c.drawBitmap(BMCandles4, x+16, y+15, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles5, x+41, y+1, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles6, x+66, y+15, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles1, x+91, y+1, null);
	 	   if (NSvechi==2) c.drawBitmap(BMCandles2, x+116, y+15, null);
	 	   
	 	   if (NSvechi==3) c.drawBitmap(BMCandles5, x+16, y+15, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles6, x+41, y+1, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles1, x+66, y+15, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles2, x+91, y+1, null);
	 	   if (NSvechi==3) c.drawBitmap(BMCandles3, x+116, y+15, null);
	 	   
	 	   if (NSvechi==4) c.drawBitmap(BMCandles6, x+16, y+15, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles1, x+41, y+1, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles2, x+66, y+15, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles3, x+91, y+1, null);
	 	   if (NSvechi==4) c.drawBitmap(BMCandles4, x+116, y+15, null);
	 	   
	 	   if (NSvechi==5) c.drawBitmap(BMCandles1, x+16, y+15, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles2, x+41, y+1, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles3, x+66, y+15, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles4, x+91, y+1, null);
	 	   if (NSvechi==5) c.drawBitmap(BMCandles5, x+116, y+15, null);
	 	   
	 	   if (NSvechi==6) c.drawBitmap(BMCandles2, x+16, y+15, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles3, x+41, y+1, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles4, x+66, y+15, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles5, x+91, y+1, null);
	 	   if (NSvechi==6) c.drawBitmap(BMCandles6, x+116, y+15, null);
  }
   

    // NSvechi steps once per call through 1 to 6. It advances only after both candelabra are
    // drawn, so both sides use the same value within one picture.
    NSvechi++; if (NSvechi>=7) NSvechi=1;
   
   c.drawBitmap(BMHelp, null, new Rect(aHelp, bHelp, cHelp, dHelp), paint);
   c.drawBitmap(BMMyAdv, aMyAdv,bMyAdv, null);
   
   if (ModeMenu==1)	{
	   // Strings are looked up by name plus W_L, so every key needs variants ending in _0, _1 and
	   // _2. getIdentifier returns 0 for a missing name, and getString(0) throws
	   // Resources.NotFoundException.
	   BMIn = DrawButton( BMIn, aBtnAb, bBtnAb, cBtnAb, dBtnAb, getString(getResources().getIdentifier("L_About_"+W_L, "string",  getPackageName()) ) , "", "","red", 0, true);
	   BMIn = DrawButton( BMIn, aBtnOp, bBtnOp, cBtnOp, dBtnOp, getString(getResources().getIdentifier("L_Options_"+W_L, "string",  getPackageName()) ) , "", "","red", 0, true);
	   
		c.drawBitmap(BMTitle, Wi/2-P(150), bBtnCh1, null);
		c.drawBitmap(BMElite, aElite,bElite, null);
		String SM1 = getString(getResources().getIdentifier("L_PlayerM_"+W_L, "string",  getPackageName()) );
		String SM2 = getString(getResources().getIdentifier("L_KonM_"+W_L, "string",  getPackageName())  ); 
		String SM3 = getString(getResources().getIdentifier("L_ScoreM_"+W_L, "string",  getPackageName())  ); 
		String SM4 = getString(getResources().getIdentifier("L_Exit_"+W_L, "string",  getPackageName())  ); 
	
		BMIn = DrawButton( BMIn, aBtnPl0, bBtnPl0, cBtnPl0, dBtnPl0, SM1,SM2,SM3, "aqua",2,true);
		// Player columns are drawn in the order 1, 3, 2, so column 3 goes under the second header
		// (SM2) and column 2 under the third (SM3).
		BMIn = DrawButton( BMIn, aBtnPl1, bBtnPl1, cBtnPl1, dBtnPl1, Players[1][1],Players[1][3], Players[1][2],"navy",2,true);
		BMIn = DrawButton( BMIn, aBtnPl2, bBtnPl2, cBtnPl2, dBtnPl2, Players[2][1],Players[2][3], Players[2][2],"navy",2,true);
		// When AcOpen is 3, the last row shows GAMES.AcUser.Nick with the game's KonL and Score in
		// red instead of Players[3].
		if (GAMES.AcOpen!=3) BMIn = DrawButton( BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, Players[3][1],Players[3][3], Players[3][2],"navy",2,true);
		if (GAMES.AcOpen==3) BMIn = DrawButton( BMIn, aBtnPl3, bBtnPl3, cBtnPl3, dBtnPl3, GAMES.AcUser.Nick, CARDS0.AcGame.KonL+"", CARDS0.AcGame.Score+"" ,"red",2,true);
	
	
		BMIn = DrawButton( BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, SM4,"", "","red",0,true);
		
		c.drawBitmap(BMWTEarth, null, new Rect(aEarth, bEarth, cEarth, dEarth), paint);
		c.drawBitmap(BMKeyL, aKeyL, bKeyL, null);
		BMIn = ShowAcc(BMIn, GAMES.AcOpen);
		c.drawBitmap(BMStat, aStat, bStat, null);
		
   }
   
   if (ModeMenu==2)	{
	   String LinkA=CARDS.L_Link12;
	   if (GAMES.N_Link==2) LinkA=CARDS.L_Link22;
	   String VG=Version_G;
	   // The " Demo" suffix is added to a local copy, so Version_G itself is never changed.
	   if (GAMES.Demo) VG=VG+" Demo";
	   c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
	   c.drawBitmap(BMCaption, null, new Rect( aAbCap, bAbCap, cAbCap, dAbCap), paint);
	   BMIn=GAMES.MyWrite3D(BMIn, VG, (int) (26 *KK), Color.RED, aSvitok, cSvitok, bAbVer, (byte)(1));
	   BMIn=GAMES.MyWrite3D(BMIn, L_Date[W_L], (int) (26 *KK), Color.BLUE, aSvitok, cSvitok, bAbDate, (byte)(1));
	   BMIn=GAMES.MyWrite3D(BMIn, L_Me[W_L], (int) (26 *KK), Color.RED, aSvitok, cSvitok, bAbMe, (byte)(1));
	   BMIn=GAMES.MyWriteUL(BMIn, LinkA, (int) (12* KK), Color.BLUE, aSvitok, cSvitok, bAbLink1, (byte)(1));
	   BMIn = DrawButton( BMIn, aBtnTh, bBtnTh, cBtnTh, dBtnTh, GetStr("L_Thank_", W_L),"", "","red",0,true);
	   c.drawBitmap(BMFirma, null, new Rect( aAbFirma, bAbFirma, cAbFirma, dAbFirma), paint);
	   c.drawBitmap(BMIcon, null, new Rect( aAbIcon, bAbIcon, cAbIcon, dAbIcon), paint);
	   // getMemoryClass gives the per-app heap limit in megabytes, drawn below the icons.
	   ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
	   int memoryClass = activityManager.getMemoryClass();
	   BMIn = MyWrite(BMIn, memoryClass+" Mb",P(12),Color.RED, aSvitok, cSvitok, dAbIcon+P(10),(byte)(1));
	   BMIn = DrawButton( BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok","", "","red",0,true);
   }
   
   if (ModeMenu==3) {
 		c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
 		// NOpt is the options page, from 1 to 5. Page 1 draws only a right arrow, page 5 only a
 		// left arrow, and pages 2 to 4 draw both, matching the "/5" counter.
 		BMIn = MyWrite(BMIn, NOpt+"/5",(int) (16 *KK),Color.RED, aSvitok, cSvitok, bOpNiz,(byte)(1));
 		BMIn = DrawButton( BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "","","red",0,true);
 		BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Options_"+W_L, "string",  getPackageName()) ),(int) (24 *KK),Color.RED, aSvitok, cSvitok, bOpCap,(byte)(1));
 		if (NOpt==1) {
 			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_General_"+W_L, "string",  getPackageName()) ),(int) (20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat,(byte)(1));
 			// W_L values 0, 1 and 2 map to the English, Russian and German flags; any other value
 			// draws no flag.
 			if (W_L==0) c.drawBitmap(BMOptFlagEng,null, new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
 			if (W_L==1) c.drawBitmap(BMOptFlagRus,null, new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
 			if (W_L==2) c.drawBitmap(BMOptFlagDeu,null, new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
 			c.drawBitmap(BMNext, null, new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Lang_"+W_L, "string",  getPackageName()) ),(int) (18*KK),Color.RED, aOpItm13, 0, bOpItm13,(byte)(2));
 			if (W_L==0) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Eng_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
 			if (W_L==1) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rus_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
 			if (W_L==2) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Deu_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
 			
 			c.drawBitmap(BMOptSpeed,null, new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
 			c.drawBitmap(BMNext, null, new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Speed0_"+W_L, "string",  getPackageName()) ),(int) (18*KK),Color.RED, aOpItm23, 0, bOpItm23,(byte)(2));
			BMIn = MyWrite(BMIn, O_Speed+"",(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			
			c.drawBitmap(BMOptSound,null, new Rect( aOpItm31, bOpItm31, cOpItm31, dOpItm31), paint);
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Sound_"+W_L, "string",  getPackageName())),(int) (18*KK),Color.RED, aOpItm33, 0, bOpItm33,(byte)(2));
			if (O_SoundW) {
				BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Enabled_"+W_L, "string",  getPackageName())),(int) (16*KK),Color.BLUE, aOpItm34, 0, bOpItm34,(byte)(2));
				c.drawBitmap(BMOptY,null, new Rect( aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
				} 
			if (!O_SoundW) {
				BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Disabled_"+W_L, "string",  getPackageName())),(int) (16*KK),Color.BLUE, aOpItm34, 0, bOpItm34,(byte)(2));
				c.drawBitmap(BMOptN,null, new Rect( aOpItm32, bOpItm32, cOpItm32, dOpItm32), paint);
				}
 			
			c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
 		}
 		if (NOpt==2) {
 			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Cards_"+W_L, "string",  getPackageName()) ),(int) (20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat,(byte)(1));
 			BMIn = CARDS.Card_W(BMIn, "Вч", aOpCard1, bOpCards);
 			BMIn = CARDS.Card_W(BMIn, "Дб", aOpCard2, bOpCards);
 			BMIn = CARDS.Card_W(BMIn, "Кк", aOpCard3, bOpCards);
 			BMIn = CARDS.Card_W(BMIn, "Тп", aOpCard4, bOpCards);
 			BMIn = DrawButton( BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "","red",0,true);
 			c.drawBitmap(BMNext, null, new Rect( aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
 			c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
 			c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
 		}
 		if (NOpt==3) {
 			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Decks_"+W_L, "string",  getPackageName()) ),(int) (20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat,(byte)(1));
 			BMIn = CARDS.Card_B(BMIn, aOpDeck, bOpCards);
 			BMIn = DrawButton( BMIn, aOpBtn, bOpBtn, cOpBtn, dOpBtn, "", "", "","red",0,true);
 			c.drawBitmap(BMNext, null, new Rect( aOpBtnN, bOpBtnN, cOpBtnN, dOpBtnN), paint);
 			c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
 			c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
 		} 
 		if (NOpt==4) {
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_GameX_"+W_L, "string",  getPackageName()) ),(int) (20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat,(byte)(1));
 			c.drawBitmap(BMOptGame,null, new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
 			c.drawBitmap(BMNext, null, new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
 			c.drawBitmap(BMOptGame,null, new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
 			c.drawBitmap(BMNext, null, new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rules_"+W_L, "string",  getPackageName()) ),(int) (18*KK),Color.RED, aOpItm13, 0, bOpItm13,(byte)(2));
			if (O_Sueca==1) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rules1_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
			if (O_Sueca==2) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rules2_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
 			if (O_Sueca==3) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Rules3_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Opens_"+W_L, "string",  getPackageName()) ),(int) (18*KK),Color.RED, aOpItm23, 0, bOpItm23,(byte)(2));
			if (O_OpenEnd) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Yes_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			if (!O_OpenEnd) BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_No_"+W_L, "string",  getPackageName()) ),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
			c.drawBitmap(BMArrowR, null, new Rect(aOpArR, bOpArR, cOpArR, dOpArR), paint);
 		}
 		if (NOpt==5) {
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_BG2_"+W_L, "string",  getPackageName()) ),(int) (20*KK),Color.BLUE, aSvitok, cSvitok, bOpKat,(byte)(1));
 			c.drawBitmap(BMOptBG,null, new Rect( aOpItm11, bOpItm11, cOpItm11, dOpItm11), paint);
 			c.drawBitmap(BMNext, null, new Rect( aOpItm12, bOpItm12, cOpItm12, dOpItm12), paint);
 			c.drawBitmap(BMOptBG,null, new Rect( aOpItm21, bOpItm21, cOpItm21, dOpItm21), paint);
			c.drawBitmap(BMNext, null, new Rect( aOpItm22, bOpItm22, cOpItm22, dOpItm22), paint);
			BMIn = MyWrite(BMIn, GetStr("L_BG2_",W_L),(int) (18*KK),Color.RED, aOpItm13, 0, bOpItm13,(byte)(2));
  			// O_BG covers 1 to 21 as three groups of seven. (O_BG-1)/7 picks the label A, B or C,
  			// and (O_BG-1)%7 picks the colour. For example, O_BG=10 is group B with colour index
  			// 2, which is the Orang line (3, 10, 17). A value outside 1 to 21 prints neither
  			// label.
  			if ((O_BG>=1)&(O_BG<=7)) BMIn = MyWrite(BMIn, GetStr("L_BGA_",W_L),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
			if ((O_BG>=8)&(O_BG<=14)) BMIn = MyWrite(BMIn, GetStr("L_BGB_",W_L),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
 			if ((O_BG>=15)&(O_BG<=21)) BMIn = MyWrite(BMIn, GetStr("L_BGC_",W_L),(int) (16*KK),Color.BLUE, aOpItm14, 0, bOpItm14,(byte)(2));
 			
 			BMIn = MyWrite(BMIn, GetStr("L_BGColor_", W_L),(int) (18*KK),Color.RED, aOpItm23, 0, bOpItm23,(byte)(2));
 			// The | and & operators here do not short-circuit, so every comparison is evaluated.
 			// That costs nothing here because they are plain int tests.
 			boolean OU= (O_BG == 1) | (O_BG == 8) | (O_BG == 15); 
			if (OU) BMIn = MyWrite(BMIn, GetStr("L_BGRed_",W_L),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			OU= (O_BG == 2) | (O_BG == 9) | (O_BG == 16); 
			if (OU) BMIn = MyWrite(BMIn, GetStr("L_BGGreen_",W_L),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			OU= (O_BG == 3) | (O_BG == 10) | (O_BG == 17); 
			if (OU) BMIn = MyWrite(BMIn, GetStr("L_BGOrang_",W_L),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			OU= (O_BG == 4) | (O_BG == 11) | (O_BG == 18); 
			if (OU) BMIn = MyWrite(BMIn, GetStr("L_BGYellow_",W_L),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			OU= (O_BG == 5) | (O_BG == 12) | (O_BG == 19); 
			if (OU) BMIn = MyWrite(BMIn, GetStr("L_BGBlue1_",W_L),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			OU= (O_BG == 6) | (O_BG == 13) | (O_BG == 20); 
			if (OU) BMIn = MyWrite(BMIn, GetStr("L_BGBlue2_",W_L),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
			OU= (O_BG == 7) | (O_BG == 14) | (O_BG == 21); 
			if (OU) BMIn = MyWrite(BMIn, GetStr("L_BGFiolet_",W_L),(int) (16*KK),Color.BLUE, aOpItm24, 0, bOpItm24,(byte)(2));
				
 			c.drawBitmap(BMArrowL, null, new Rect(aOpArL, bOpArL, cOpArL, dOpArL), paint);
 		}
 		
 		
 	}
   
   if (ModeMenu==4)	{
   		c.drawBitmap(BMSvitok, aSvitok, bSvitok, null);
   		c.drawBitmap(BMMedalBg, null, new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
   		// The base medal background is always drawn, and places 1 to 3 add their own layer on top.
   		// NewMesto 1 shows the "best" text, 2 or more the "good" text, and 0 the "sorry" text plus
   		// a close cross. A negative value shows only the base medal and the button.
   		if (NewMesto==1) c.drawBitmap(BMMedalBg1, null, new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
   		if (NewMesto==2) c.drawBitmap(BMMedalBg2, null, new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
   		if (NewMesto==3) c.drawBitmap(BMMedalBg3, null, new Rect( aMedalBg, bMedalBg, cMedalBg, dMedalBg), paint);
   		if (NewMesto==1) {
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_"+W_L, "string",  getPackageName())) ,(int) (20 *KK), Color.RED, aSvitok, cSvitok, bSvitok+(int) (80 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBest_"+W_L, "string",  getPackageName())) ,(int) (16 *KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int) (105 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+W_L, "string",  getPackageName())) ,(int) (20 *KK), Color.RED, aSvitok, cSvitok, bSvitok+(int) (140 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, Res+"",(int) (16 *KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int) (167 *KK),(byte)(1)); 
   			}
   		if (NewMesto>=2) {
			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Congr_"+W_L, "string",  getPackageName())) ,(int) (20 *KK), Color.RED, aSvitok, cSvitok, bSvitok+(int) (80 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouGood_"+W_L, "string",  getPackageName())) ,(int) (16 *KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int) (105 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+W_L, "string",  getPackageName())) ,(int) (20 *KK), Color.RED, aSvitok, cSvitok, bSvitok+(int) (140 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, Res+"",(int) (16 *KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int) (167 *KK),(byte)(1)); 
   			}
   		if (NewMesto==0) {
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Sorry_"+W_L, "string",  getPackageName())),(int) (20 *KK), Color.RED, aSvitok, cSvitok, bSvitok+(int) (80 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_YouBad_"+W_L, "string",  getPackageName())),(int) (16 *KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int) (105 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, getString(getResources().getIdentifier("L_Resul_"+W_L, "string",  getPackageName()) ),(int) (20 *KK), Color.RED, aSvitok, cSvitok, bSvitok+(int) (140 *KK),(byte)(1)); 
   			BMIn = MyWrite(BMIn, Res+"",(int) (16 *KK), Color.BLUE, aSvitok, cSvitok, bSvitok+(int) (167 *KK),(byte)(1)); 
   			c.drawBitmap(BMPopupClose, null, new Rect(aKrest, bKrest, cKrest, dKrest), paint);
   			}
   		BMIn=DrawButton(BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, "Ok", "", "", "red", 0, true);
   		}
   
   if (ModeMenu==5)	{
   		c.drawBitmap(BMSvitok, aSvitok, bSvitok, null); 
   		if (GAMES.WTAccount) {
   		// The badge is decoded on every draw in this mode and recycled right after use, so it is
   		// not kept between frames.
   		Bitmap BM=BitmapFactory.decodeResource(this.getResources(), R.drawable.starac128);
   		c.drawBitmap(BM, null, new Rect(cSvitok-P(40)-P(50), bSvitok+P(40), 
   					     			    cSvitok-P(40), bSvitok+P(40)+P(50)), paint);
 		BM.recycle();
   		}
  		
   		BMIn = MyWrite(BMIn, NewName ,P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(50),(byte)(1)); 
   		BMIn = MyWrite(BMIn, NewCountry ,P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(80),(byte)(1));
   		BMIn = MyWrite(BMIn, NewCity ,P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(110),(byte)(1));
   		// NewSex must be exactly "M" or "W"; any other value draws no icon.
   		if (NewSex.equals("M")) c.drawBitmap(BMWTMan, null, new Rect(Wi/2-P(15), 
   					    bSvitok+P(132), Wi/2+P(15), 
   					    bSvitok+P(132)+P(30)), paint);
   		if (NewSex.equals("W")) c.drawBitmap(BMWTWoman, null, new Rect(Wi/2-P(15), 
					    									bSvitok+P(132), Wi/2+P(15), 
					    									bSvitok+P(132)+P(30)), paint);
   					    		
   		BMIn = MyWrite(BMIn,"$: "+Res,P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(170),(byte)(1)); 
   		// The request branch is tested before the clock branch on purpose. State 1 only draws the
   		// clock and moves to 2, so one frame shows the clock, and the blocking server call runs on
   		// the next frame. With the two blocks swapped, the post would run in the same frame that
   		// first sees state 1, and the clock would never appear before the wait.
   		if (GAMES.WTState==2) {
   			if (!GAMES.WTAccount)	GAMES.WTPlaceX=GAMES.ServerWriteRes(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
   			if (GAMES.WTAccount)	GAMES.WTPlaceX=GAMES.ServerWriteResAc(NewName, NewCountry, NewCity, NewSex, Res, "#", "#");
   			// A failed post overwrites the place with NOCONNECT0, so the screen shows the
   			// connection message and the Send flag below becomes true again.
   			if (!GAMES.WTGood) GAMES.WTPlaceX=NOCONNECT0;
   			GAMES.WTState=0;
   			}
   		
   		if (GAMES.WTState==1) {
   			c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15), 
						bSvitok+P(200), Wi/2+P(15), bSvitok+P(200)+P(30)), paint);
   			GAMES.WTState=2;
   			}
   		
   		String S;
   		// "-1" marks that no place has been received yet. While state 2 is pending, the place text
   		// is not drawn.
   		if ((!GAMES.WTPlaceX.equals("-1")) & (GAMES.WTState!=2)) {
   			S=getString(getResources().getIdentifier("L_Place_"+W_L, "string",  getPackageName()) );
   			BMIn = MyWrite(BMIn, S,P(20), Color.RED, aSvitok, cSvitok, bSvitok+P(200),(byte)(1));
   			BMIn = MyWrite(BMIn, GAMES.WTPlaceX,P(20), Color.BLUE, aSvitok, cSvitok, bSvitok+P(230),(byte)(1));
   			int Place=0;
   			// Place stays 0 when the post failed, which keeps the bonus condition false. When
   			// WTGood is true, WTPlaceX must hold a plain integer, or parseInt throws
   			// NumberFormatException in the middle of drawing.
   			if (GAMES.WTGood) Place=Integer.parseInt(GAMES.WTPlaceX);
   			boolean DD=!GAMES.Demo; // and not Demo
   			// The bonus needs a place from 1 to 10, an account and a non-demo build. Unranked (0)
   			// or out-of-range places get nothing.
   			if ((Place<=10)&(GAMES.WTAccount)&DD&(Place>=1)) {
   				int GameOverDiDs=0;
				// Place 1 receives CARDS0.Bonus1 and places 2 to 10 receive CARDS0.Bonus2.
				if (Place==1) GameOverDiDs=CARDS0.Bonus1;
				if ((Place<=10) & (Place>=2)) GameOverDiDs=CARDS0.Bonus2;
				GAMES.UsersSaveDiDs(GameOverDiDs);
				// Good keeps WTGood as it stood after the result post. The later check reads
				// WTGood again after UsersReadDiDs, and ResultPOST is parsed only if that flag is
				// still set.
				boolean Good=GAMES.WTGood;
				final Toast toast = Toast.makeText(getApplicationContext(), GetStr("L_AcDiDsWin_",W_L)+" "+GameOverDiDs+" DiDs!!!",Toast.LENGTH_LONG);
				if (Good) {
					toast.show(); 
					GAMES.UsersReadDiDs();
					if (GAMES.WTGood) GAMES.AcUser.R04=Integer.parseInt(GAMES.ResultPOST);
					}
				if ((Place<=10)&(Place>=1)) Zv_Sound(S_FiGood);
				if (Place>=11) Zv_Sound(S_FiBads);
   				}
   			// Clearing WTGood makes later redraws compute Place as 0. The bonus, toast and sound
   			// then run once per posted result, although this block is entered on every frame while
   			// a place is shown.
   			GAMES.WTGood=false;
   			}
		
		S=getString(getResources().getIdentifier("L_Send_"+W_L, "string",  getPackageName()) );
   		// This flag is true only when no place is known or the last post failed, and no request is
   		// pending in state 2.
   		BMIn = DrawButton( BMIn, aBtnSend, bBtnSend, cBtnSend, dBtnSend, S,"", "","red",0,((GAMES.WTPlaceX.equals("-1")|GAMES.WTPlaceX.equals(NOCONNECT0))&GAMES.WTState!=2));
   		S=getString(getResources().getIdentifier("L_Passport_"+W_L, "string",  getPackageName()) );	
		BMIn = DrawButton( BMIn, aBtnPasp, bBtnPasp, cBtnPasp, dBtnPasp, S,"", "","red",0, !GAMES.WTAccount);	
		S=getString(getResources().getIdentifier("L_WTClose_"+W_L, "string",  getPackageName()) );
		BMIn = DrawButton( BMIn, aBtnExit, bBtnExit, cBtnExit, dBtnExit, S,"", "","red",0,true);	
   		
   		}
   
   // In slow mode both ornaments stay on frame 1 and NMenu does not advance.
   if (GAMES.Slow) c.drawBitmap(BMMenu[1], aMenuL, bMenuL, null);
   if (GAMES.Slow) c.drawBitmap(BMMenu[1], aMenuR, bMenuR, null);
   
   // NMenu counts from 1 to 199 and wraps to 1, so 200 is never kept. The left ornament plays
   // frames 2 to 12 during counts 11 to 34 and the right one during 111 to 134, so they animate in
   // turn, 100 counts apart. Frame 10 is held for four counts (27 to 30) and every other frame for
   // two; outside these ranges frame 1 is shown. BMMenu needs indexes 1 to 12.
   if (!GAMES.Slow) {
	   	if ((NMenu>=1)&(NMenu<=10)) 		c.drawBitmap(BMMenu[1], aMenuL, bMenuL, null);
		if ((NMenu>=11)&(NMenu<=12)) 		c.drawBitmap(BMMenu[2], aMenuL, bMenuL, null);
		if ((NMenu>=13)&(NMenu<=14)) 		c.drawBitmap(BMMenu[3], aMenuL, bMenuL, null);
		if ((NMenu>=15)&(NMenu<=16)) 		c.drawBitmap(BMMenu[4], aMenuL, bMenuL, null);
		if ((NMenu>=17)&(NMenu<=18)) 		c.drawBitmap(BMMenu[5], aMenuL, bMenuL, null);
		if ((NMenu>=19)&(NMenu<=20)) 		c.drawBitmap(BMMenu[6], aMenuL, bMenuL, null);
		if ((NMenu>=21)&(NMenu<=22)) 		c.drawBitmap(BMMenu[7], aMenuL, bMenuL, null);
		if ((NMenu>=23)&(NMenu<=24)) 		c.drawBitmap(BMMenu[8], aMenuL, bMenuL, null);
		if ((NMenu>=25)&(NMenu<=26)) 		c.drawBitmap(BMMenu[9], aMenuL, bMenuL, null);
		if ((NMenu>=27)&(NMenu<=30)) 		c.drawBitmap(BMMenu[10], aMenuL, bMenuL, null);
		if ((NMenu>=31)&(NMenu<=32)) 		c.drawBitmap(BMMenu[11], aMenuL, bMenuL, null);
		if ((NMenu>=33)&(NMenu<=34)) 		c.drawBitmap(BMMenu[12], aMenuL, bMenuL, null);
		if ((NMenu>=35)&(NMenu<=200)) 		c.drawBitmap(BMMenu[1], aMenuL, bMenuL, null);
	   	if ((NMenu>=1)&(NMenu<=110)) 		c.drawBitmap(BMMenu[1], aMenuR, bMenuR, null);
		if ((NMenu>=111)&(NMenu<=112)) 		c.drawBitmap(BMMenu[2], aMenuR, bMenuR, null);
		if ((NMenu>=113)&(NMenu<=114)) 		c.drawBitmap(BMMenu[3], aMenuR, bMenuR, null);
		if ((NMenu>=115)&(NMenu<=116)) 		c.drawBitmap(BMMenu[4], aMenuR, bMenuR, null);
		if ((NMenu>=117)&(NMenu<=118)) 		c.drawBitmap(BMMenu[5], aMenuR, bMenuR, null);
		if ((NMenu>=119)&(NMenu<=120)) 		c.drawBitmap(BMMenu[6], aMenuR, bMenuR, null);
		if ((NMenu>=121)&(NMenu<=122)) 		c.drawBitmap(BMMenu[7], aMenuR, bMenuR, null);
		if ((NMenu>=123)&(NMenu<=124)) 		c.drawBitmap(BMMenu[8], aMenuR, bMenuR, null);
		if ((NMenu>=125)&(NMenu<=126)) 		c.drawBitmap(BMMenu[9], aMenuR, bMenuR, null);
		if ((NMenu>=127)&(NMenu<=130)) 		c.drawBitmap(BMMenu[10], aMenuR, bMenuR, null);
		if ((NMenu>=131)&(NMenu<=132)) 		c.drawBitmap(BMMenu[11], aMenuR, bMenuR, null);
		if ((NMenu>=133)&(NMenu<=134)) 		c.drawBitmap(BMMenu[12], aMenuR, bMenuR, null);
		if ((NMenu>=135)&(NMenu<=200)) 		c.drawBitmap(BMMenu[1], aMenuR, bMenuR, null);
		
		NMenu++; if (NMenu>=200) NMenu=1;
   		}
   
   // NMouse 0 hides the pointer animation. Any other value plays on, one frame per call, up to 30
   // and then returns to 0, so BMMouse needs at least 31 entries. In slow mode the counter is
   // frozen.
   if (!GAMES.Slow)
   if (CARDS.NMouse!=0) {
   		c.drawBitmap(CARDS.BMMouse[CARDS.NMouse], CARDS.XMouse, CARDS.YMouse, null);
   		CARDS.NMouse++; if(CARDS.NMouse>=31) CARDS.NMouse=0;
   		}
   return (BMIn);
   }

}

}
