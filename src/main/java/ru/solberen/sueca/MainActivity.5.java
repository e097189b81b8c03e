package ru.solberen.sueca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.GAMES;

/**
 * Holds the drawing view as an inner class, so the view can reach the activity's Mode field and
 * pass MainActivity.this as the context for card loading.
 */
public class MainActivity extends Activity {

int Mode=6;

/**
 * Loads and keeps every bitmap the view draws. The scaled copies are sized from Wi, Hi, KK and the
 * box coordinates, so LoadBitmaps must set those before any loader runs.
 */
public class GraphicsView extends View {
byte N_G=86;

int aMenuL=20, bMenuL=238, cMenuL=180, dMenuL=438, 
	aMenuR=620, bMenuR=238, cMenuR=780, dMenuR=438, 
	aSvitok=250, bSvitok=20, cSvitok=550, dSvitok=400,
	Ta[], Tb[], Tc[], Td[],
	aStat, bStat, cStat, dStat,
	aKeyL, bKeyL, cKeyL, dKeyL,
	aMyAdv, bMyAdv, cMyAdv, dMyAdv;
float KK, KKG, KKV;
int WCard, HCard, 
	Wi, Hi;
byte O_BG, O_CardBack, O_CardSet;

Bitmap BMMenu[],

	   BMBG, BMStat, BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3,
	   BMTablo, BMSvitok, BMDraw, BMRamka, BMStarR, BMStarV, BMStarA, BMStarY, BMClock, 
	 BMCandles0, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5, BMCandles6, BMCandlesA,
	 BMR00B, BMV29L, BMV29R, BMV29T, BMR29L, BMR29R, BMR29T, BMA29L, BMA29R, BMA29T, 
	 BMG29L, BMG29R, BMG29T, BMN29L, BMN29R, BMN29T, BMMyAdv,
	 BMIcon, BMPopupClose, BMPopupMenu, BMHandU, BMNext, BMKeyL, BMHelp, BMSayPl_B, BMSayPl_R, BMSayPl_G, BMSayPl_V, BMSayPl_Y,
	 BMOptBG, BMOptGame, BMOptSpeed, BMOptSound, BMOptFlagEng, BMOptFlagDeu, BMOptFlagRus, BMOptY, BMOptN, BMArrowL, BMArrowR,
	 BMWTEarth, BMWTMan, BMWTWoman, BMFirma, BMTitle, BMAdv1, BMAdv2, BMAdv3, BMAdv4,
	 BMMedal1, BMMedal2, BMMedal3;

	/**
	 * Builds BMBG at exactly Wi x Hi from the art chosen by O_BG. The art is stretched to the
	 * view's aspect ratio, not cropped.
	 */
	public void LoadBG() {		

        final BitmapFactory.Options operation= new BitmapFactory.Options();
        operation.inScaled=false;

		Paint Paint2 = new Paint();
        Paint2.setAntiAlias(true);
        Paint2.setDither(true);
        Paint2.setFilterBitmap(true);

        Bitmap BMArray;
    	// O_BG 1..21 picks one of three families (fona, fonb, fonc) with seven colour suffixes
    	// each. Any other value, including 0, falls through to fona_g, the same image as case 2.
    	switch (O_BG) {
    	case 1: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_r); break;
         
    	case 2: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_g); break;
    	case 3: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_o); break;
    	case 4: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_y); break;
    	case 5: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_a); break;
    	case 6: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_n); break;
    	case 7: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_v); break;
        case 8: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonb_r); break;          
    	case 9: BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonb_g); break;
    	case 10:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonb_o); break;
    	case 11:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonb_y); break;
    	case 12:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonb_a); break;
    	case 13:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonb_n); break;
    	case 14:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonb_v); break;
        case 15:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonc_r); break;          
    	case 16:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonc_g); break;
    	case 17:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonc_o); break;
    	case 18:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonc_y); break;
    	case 19:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonc_a); break;
    	case 20:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonc_n); break;
    	case 21:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fonc_v); break;
    	default:BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.fona_g); break;
        }
    	// Wi and Hi must both be above zero here, because Bitmap.createBitmap throws
    	// IllegalArgumentException for a zero width or height. So this runs only after the view
    	// has been measured.
    	BMBG=Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(BMBG);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, Wi, Hi), Paint2);
   }

    /**
     * Decodes the menu, medal and candle art. Boxed images are redrawn into bitmaps that already
     * have their box size, so later draws need no scaling.
     */
    public void LoadMenu() {
    	
        final BitmapFactory.Options operation= new BitmapFactory.Options();
        operation.inScaled=false;
        
        Bitmap BMArray;
		Paint Paint2 = new Paint();
        Paint2.setAntiAlias(true);
        Paint2.setDither(true);
        Paint2.setFilterBitmap(true);

    	BMCandlesA=BitmapFactory.decodeResource(getResources(), R.drawable.candlesa);
    	BMCandles0=BitmapFactory.decodeResource(getResources(), R.drawable.candles0);
    	BMCandles1=BitmapFactory.decodeResource(getResources(), R.drawable.candles1);
    	BMCandles2=BitmapFactory.decodeResource(getResources(), R.drawable.candles2);
    	BMCandles3=BitmapFactory.decodeResource(getResources(), R.drawable.candles3);
    	BMCandles4=BitmapFactory.decodeResource(getResources(), R.drawable.candles4);
    	BMCandles5=BitmapFactory.decodeResource(getResources(), R.drawable.candles5);
    	BMCandles6=BitmapFactory.decodeResource(getResources(), R.drawable.candles6);
    	// With the field initialisers, the scroll box is 550-250 = 300 wide and 400-20 = 380 high.
    	BMSvitok=Bitmap.createBitmap(cSvitok-aSvitok, dSvitok-bSvitok, Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(BMSvitok);
        BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.svitok);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cSvitok-aSvitok, dSvitok-bSvitok), Paint2);

    	BMMedal1=BitmapFactory.decodeResource(getResources(), R.drawable.medal1);
    	BMMedal2=BitmapFactory.decodeResource(getResources(), R.drawable.medal2);
    	BMMedal3=BitmapFactory.decodeResource(getResources(), R.drawable.medal3);

        BMAdv1=BitmapFactory.decodeResource(getResources(), R.drawable.adv1);
        BMAdv2=BitmapFactory.decodeResource(getResources(), R.drawable.adv2);
        BMAdv3=BitmapFactory.decodeResource(getResources(), R.drawable.adv3);
        BMAdv4=BitmapFactory.decodeResource(getResources(), R.drawable.adv4);
        
        BMFirma=BitmapFactory.decodeResource(getResources(), R.drawable.ic_firma);
        BMIcon=BitmapFactory.decodeResource(getResources(), R.drawable.ic_icon);
        BMMedalBg=BitmapFactory.decodeResource(getResources(), R.drawable.medalbg);
        BMMedalBg1=BitmapFactory.decodeResource(getResources(), R.drawable.medalp1);
        BMMedalBg2=BitmapFactory.decodeResource(getResources(), R.drawable.medalp2);
        BMMedalBg3=BitmapFactory.decodeResource(getResources(), R.drawable.medalp3);
        BMTitle=Bitmap.createBitmap(P(300), P(80), Bitmap.Config.ARGB_8888);
    	canvas = new Canvas(BMTitle);
        BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.title);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, P(300), P(80)), Paint2);

    	BMKeyL=Bitmap.createBitmap(cKeyL-aKeyL, dKeyL-bKeyL, Bitmap.Config.ARGB_8888);
    	canvas = new Canvas(BMKeyL);
        BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.keylic);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cKeyL-aKeyL, dKeyL-bKeyL), Paint2);

    	BMMyAdv=Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
    	canvas = new Canvas(BMMyAdv);
        BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.adv0);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMyAdv-aMyAdv, dMyAdv-bMyAdv), Paint2);
      	
    	// BMStat takes its size from the MyAdv box, but the image is drawn into the Stat box rect,
    	// so the two boxes must match for the image to fill it.
    	BMStat=Bitmap.createBitmap(cMyAdv-aMyAdv, dMyAdv-bMyAdv, Bitmap.Config.ARGB_8888);
    	canvas = new Canvas(BMStat);
        BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.stats);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cStat-aStat, dStat-bStat), Paint2);

        // Slot 1 uses the left menu box, which is 160x200 with the initial values. Slots 2..12 use
        // the right box. Slot 0 is never filled here, and BMMenu must already be allocated with at
        // least 13 entries.
        BMMenu[1]=Bitmap.createBitmap(cMenuL-aMenuL, dMenuL-bMenuL, Bitmap.Config.ARGB_8888);
    	canvas = new Canvas(BMMenu[1]);
        BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s01);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuL-aMenuL, dMenuL-bMenuL), Paint2);
      	
    	// Slots 2..12 are only decoded when GAMES.Slow is false. Code that reads those slots must
    	// handle them being unset on slow devices.
    	if (!GAMES.Slow) {
            BMMenu[2]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[2]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s02);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);
          	
            BMMenu[3]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[3]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s03);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[4]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[4]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s04);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[5]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[5]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s05);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[6]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[6]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s06);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[7]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[7]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s07);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[8]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[8]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s08);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[9]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[9]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s09);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[10]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[10]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s10);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[11]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[11]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s11);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);

          	BMMenu[12]=Bitmap.createBitmap(cMenuR-aMenuR, dMenuR-bMenuR, Bitmap.Config.ARGB_8888);
        	canvas = new Canvas(BMMenu[12]);
            BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.menu_s12);
          	canvas.drawBitmap(BMArray, null, new Rect(0, 0, cMenuR-aMenuR, dMenuR-bMenuR), Paint2);
          	
    	}
	}

    /**
     * Entry point for all image loading. The order matters: size first, then scale factors, card
     * size, coordinates, background, cards, menu, then the rest.
     */
    public void LoadBitmaps() {
    	// Measured size is 0 before the first layout pass, and createBitmap below would throw on
    	// it. Call this only once the view has been measured.
    	Wi=getMeasuredWidth();
    	Hi=getMeasuredHeight();
    	BMDraw=Bitmap.createBitmap(Wi, Hi, Bitmap.Config.ARGB_8888);
        // scale against the 800x440 design size, keeping the smaller factor
        KKG=(float)Wi/800;
        // Example: on 1280x720, KKG = 1.6 and KKV ≈ 1.636, so KK = 1.6. Using the smaller factor
        // keeps the 800x440 layout inside both screen edges.
        KKV=(float)Hi/440;
        if (KKG>KKV) KK=KKV;
        else KK=KKG;

    	// Card art is 146x198 and is shown at half size in design units, which is 73x99 at KK = 1.
    	// The (int) cast truncates. At KK = 1.6 the card is (int)116.8 = 116 wide and (int)158.4 =
    	// 158 high.
    	WCard=(int)(KK*146/2);
    	HCard=(int)(KK*198/2);
        // WCard and HCard are set before this call and before the CARDS loaders, which receive
        // them as the card size.
        RecountXY();
        Paint Paint2 = new Paint();
        final BitmapFactory.Options operation= new BitmapFactory.Options();
        operation.inScaled=false;
        LoadCaption();
        // LoadBG reads Wi and Hi, so it must stay after they are assigned above.
        LoadBG();

        // The last argument is true only for card sets 4 and up.
        CARDS.LoadDeck(O_CardBack, WCard, HCard, MainActivity.this, getPackageName(),false,O_CardSet>=4);
        
        CARDS.LoadCards(true, O_CardSet, (byte)2, N_G, WCard, HCard, MainActivity.this, getPackageName());
        
        LoadMenu();

        Paint2.setAntiAlias(true);
        Paint2.setDither(true);
        Paint2.setFilterBitmap(true);

    	// Uses index 1 of Ta..Td, so those arrays must hold at least two entries before this runs.
    	// The panel is scaled once to that box.
    	BMTablo=Bitmap.createBitmap(Tc[1]-Ta[1], Td[1]-Tb[1], Bitmap.Config.ARGB_8888);
    	Canvas canvas = new Canvas(BMTablo);
        Bitmap BMArray=BitmapFactory.decodeResource(getResources(), R.drawable.tablo);
      	canvas.drawBitmap(BMArray, null, new Rect(0, 0, Tc[1]-Ta[1], Td[1]-Tb[1]), Paint2);

    	BMRamka=BitmapFactory.decodeResource(getResources(), R.drawable.ramkabbbg);
    	
    	BMHandU=BitmapFactory.decodeResource(getResources(), R.drawable.hand_up);
    	BMPopupClose=BitmapFactory.decodeResource(getResources(), R.drawable.popup_close);
    	BMPopupMenu=BitmapFactory.decodeResource(getResources(), R.drawable.popup_menu);

    	BMStarR=BitmapFactory.decodeResource(getResources(), R.drawable.star_r);
    	BMStarV=BitmapFactory.decodeResource(getResources(), R.drawable.star_v);
    	BMStarA=BitmapFactory.decodeResource(getResources(), R.drawable.star_a);
    	BMStarY=BitmapFactory.decodeResource(getResources(), R.drawable.star_y);
    	BMClock=BitmapFactory.decodeResource(getResources(), R.drawable.clock);

    	BMOptFlagRus=BitmapFactory.decodeResource(getResources(), R.drawable.opt_rus);
    	BMOptFlagEng=BitmapFactory.decodeResource(getResources(), R.drawable.opt_eng);
    	BMOptFlagDeu=BitmapFactory.decodeResource(getResources(), R.drawable.opt_deu);
    	BMOptSpeed=BitmapFactory.decodeResource(getResources(), R.drawable.opt_speed);
    	BMOptSound=BitmapFactory.decodeResource(getResources(), R.drawable.opt_sound);
    	BMOptBG=BitmapFactory.decodeResource(getResources(), R.drawable.opt_bg);
    	BMOptGame=BitmapFactory.decodeResource(getResources(), R.drawable.opt_game);
    	BMOptY=BitmapFactory.decodeResource(getResources(), R.drawable.opt_y);
    	BMOptN=BitmapFactory.decodeResource(getResources(), R.drawable.opt_nr);
    	BMNext=BitmapFactory.decodeResource(getResources(), R.drawable.opt_next);
    	BMArrowL=BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowl);
    	BMArrowR=BitmapFactory.decodeResource(getResources(), R.drawable.opt_arrowr);
        
    	BMR00B=BitmapFactory.decodeResource(getResources(), R.drawable.button_00b);
    	BMR29L=BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59l);
    	BMR29R=BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59r);
    	BMR29T=BitmapFactory.decodeResource(getResources(), R.drawable.buttonr59t);
    	BMN29L=BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59l);
    	BMN29R=BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59r);
    	BMN29T=BitmapFactory.decodeResource(getResources(), R.drawable.buttonn59t);
    	BMV29L=BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59l);
    	BMV29R=BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59r);
    	BMV29T=BitmapFactory.decodeResource(getResources(), R.drawable.buttonv59t);
    	BMA29L=BitmapFactory.decodeResource(getResources(), R.drawable.buttona59l);
    	BMA29R=BitmapFactory.decodeResource(getResources(), R.drawable.buttona59r);
    	BMA29T=BitmapFactory.decodeResource(getResources(), R.drawable.buttona59t);
    	BMG29L=BitmapFactory.decodeResource(getResources(), R.drawable.buttong59l);
    	BMG29R=BitmapFactory.decodeResource(getResources(), R.drawable.buttong59r);
    	BMG29T=BitmapFactory.decodeResource(getResources(), R.drawable.buttong59t);

    	BMSayPl_B=BitmapFactory.decodeResource(getResources(), R.drawable.spblue);
    	BMSayPl_G=BitmapFactory.decodeResource(getResources(), R.drawable.spgreen);
    	BMSayPl_R=BitmapFactory.decodeResource(getResources(), R.drawable.spred);
    	BMSayPl_Y=BitmapFactory.decodeResource(getResources(), R.drawable.spyellow);
    	BMSayPl_V=BitmapFactory.decodeResource(getResources(), R.drawable.spfiolet);

    	BMWTMan=BitmapFactory.decodeResource(getResources(), R.drawable.faceman48);
    	BMWTWoman=BitmapFactory.decodeResource(getResources(), R.drawable.facewoman48);
    	BMWTEarth=BitmapFactory.decodeResource(getResources(), R.drawable.earth128);
    	BMHelp=BitmapFactory.decodeResource(getResources(), R.drawable.help);
    	
    	// The pointer images are loaded only on non-slow devices, the same condition that guards
    	// menu slots 2..12.
    	if (!GAMES.Slow) CARDS.LoadMouse(P(50), MainActivity.this, getPackageName());

    	// screens smaller than the design size fall back to mode 0
    	if (((Wi<800)|(Hi<440))) Mode=0;
    }
}
}
