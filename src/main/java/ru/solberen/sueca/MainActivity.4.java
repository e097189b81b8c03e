package ru.solberen.sueca;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.SoundPool;
import android.view.View;

public class MainActivity extends Activity {
		
	private SoundPool Sounds;
	
	byte W_L = 0;
	
	public class GraphicsView extends View{
		
		Bitmap BMCaption;
		Bitmap BMElite;
		
		/**
		 * Each on-screen area is four fields a, b, c, d, used as left, top, right and bottom of a
		 * Rect.
		 */
		int aCaption = 200;
		int bCaption = 15;
		int cCaption = 600;
		int dCaption = 85;
		
		int aElite = 225;
		int bElite = 205;
		int cElite = 575;
		int dElite = 235;
		
		
		/**
		 * Per-seat tables are indexed 1 to 4, and slot 0 stays 0.
		 */
		int[] Ta = {0, 28, 28, 0, 0};
		int[] Tb = {0, 72, 301, 0, 0};
		int[] Tc = {0, 183, 183, 0, 0};
		int[] Td = {0, 167, 396, 0, 0};
		
		
		int Za = 635;
		int Zb = 10;
		int Zc = 755;
		int Zd = 160;
		
		int[] Ka = {0, 10, 200, 600, 200};
		int[] Kb = {0, 172, 2, 172, 341};
		int[] Kc = {0, 200, 600, 790, 600};
		int[] Kd = {0, 268, 98, 268, 437};
		
		int[] Sa = {0, 25, 320, 615, 320};
		int[] Sb = {0, 270, 100, 270, 320};
		int[] Sc = {0, 185, 480, 775, 480};
		int[] Sd = {0, 290, 120, 290, 340};
		
		int KnopL = 160;
		int KnopH = 29;
		/**
		 * Buttons are 160 wide, centred on x 695. Two button heights above y 370 gives 615 by 312.
		 */
		int Knop_i = 695 - KnopL / 2;
		int Knop_j = 370 - KnopH * 2;
		int xBtn7 = Knop_i;
		int yBtn7 = Knop_j;
		int xBtn8 = Knop_i;
		/**
		 * Button 8 sits one button height (29) below button 7, at y 341.
		 */
		int yBtn8 = Knop_j + 29;
		
		int Xa = 0;
		int Xb = 0;
		int Xc = 0;
		int Xd = 0;
		int Ya = 0;
		int Yb = 0;
		int Yc = 0;
		int Yd = 0;
		
		int[] ihod = {0, 290, 363, 437, 363};
		int[] jhod = {0, 172, 122, 172, 220};
		
		int Ha = 0;
		int Hb = 0;
		int Hc = 0;
		int Hd = 0;
		
		/**
		 * Six areas indexed 1 to 6: two columns, at x 260 and 460, of three rows each.
		 */
		int[] aBtnZ = {0, 260, 260, 260, 460, 460, 460};
		int[] bBtnZ = {0, 157, 200, 243, 157, 200, 243};
		int[] cBtnZ = {0, 340, 340, 340, 540, 540, 540};
		int[] dBtnZ = {0, 197, 240, 283, 197, 240, 283};
		
		int aNewZ = 350;
		int bNewZ = 157;
		int cNewZ = 450;
		int dNewZ = 283;
		
		int aMast1 = 310;
		int bMast1 = 240;
		int cMast1 = 340;
		int dMast1 = 270;

		int aMast2 = 360;
		int bMast2 = 240;
		int cMast2 = 390;
		int dMast2 = 270;

		int aMast3 = 410;
		int bMast3 = 240;
		int cMast3 = 440;
		int dMast3 = 270;

		int aMast4 = 460;
		int bMast4 = 240;
		int cMast4 = 490;
		int dMast4 = 270;
		
		int aPopupMenu1 = 45;
		int bPopupMenu1 = 15;
		int cPopupMenu1 = aPopupMenu1 + 50;
		int dPopupMenu1 = bPopupMenu1 + 44;
		
		/**
		 * The inner square is 24 wide, inset 13 across and 10 down from the outer box, giving
		 * 58,25 to 82,49.
		 */
		int aPopupMenu2 = aPopupMenu1 + 13;
		int bPopupMenu2 = bPopupMenu1 + 10;
		int cPopupMenu2 = aPopupMenu2 + 24;
		int dPopupMenu2 = bPopupMenu2 + 24;
		
		int aPopupClose1 = 120;
		int bPopupClose1 = 15;
		int cPopupClose1 = aPopupClose1 + 50;
		/**
		 * The bottom is taken from the menu box. Both boxes start at y 15, so the two heights
		 * match.
		 */
		int dPopupClose1 = bPopupMenu1 + 44;
		
		int aPopupClose2 = aPopupClose1 + 13;
		int bPopupClose2 = bPopupClose1 + 10;
		int cPopupClose2 = aPopupClose2 + 24;
		int dPopupClose2 = bPopupMenu2 + 24;
				
		int aAdv1Pic = 168;
		int bAdv1Pic = 110;
		int cAdv1Pic = 232;
		int dAdv1Pic = 174;
		
		int aAdv2Pic = 168;
		int bAdv2Pic = 260;
		int cAdv2Pic = 232;
		int dAdv2Pic = 324;
		
		int aAdv3Pic = 568;
		int bAdv3Pic = 110;
		int cAdv3Pic = 632;
		int dAdv3Pic = 174;
		
		int aAdv4Pic = 568;
		int bAdv4Pic = 260;
		int cAdv4Pic = 632;
		int dAdv4Pic = 324;
		
		int aAdv1But = 20;
		int bAdv1But = 190;
		int cAdv1But = 380;
		int dAdv1But = 220;
		
		int aAdv2But = 20;
		int bAdv2But = 340;
		int cAdv2But = 380;
		int dAdv2But = 370;
		
		int aAdv3But = 420;
		int bAdv3But = 190;
		int cAdv3But = 780;
		int dAdv3But = 220;
		
		int aAdv4But = 420;
		int bAdv4But = 340;
		int cAdv4But = 780;
		int dAdv4But = 370;
		
		int aHelp = 10;
		int bHelp = 10;
		/**
		 * These icons are 40 by 40 squares, spaced 50 apart down each screen edge.
		 */
		int cHelp = aHelp + 40;
		int dHelp = bHelp + 40;
		
		int aStat = 10;
		int bStat = 60;
		int cStat = aStat + 40;
		int dStat = bStat + 40;
		
		int aKeyL = 10;
		int bKeyL = 110;
		int cKeyL = aKeyL + 40;
		int dKeyL = bKeyL + 40;
		
		int aMyAdv = 750;
		int bMyAdv = 10;
		int cMyAdv = aMyAdv + 40;
		int dMyAdv = bMyAdv + 40;
		
		int aEarth = 750;
		int bEarth = 60;
		int cEarth = aEarth + 40;
		int dEarth = bEarth + 40;
		
		int aAcc = 750;
		int bAcc = 110;
		int cAcc = aAcc + 40;
		int dAcc = bAcc + 40;
		
		int aWTSv = 30;
		int bWTSv = 30;
		int cWTSv = 770;
		int dWTSv = 410;

		int aBtnLike = 250;
		int bBtnLike = 320;
		int cBtnLike = 550;
		int dBtnLike = 360;
		
		int aBtnAc = 0;
		int bBtnAc = 0;
		int cBtnAc = 0;
		int dBtnAc = 0;
		
		int aBtnPr = 20;
		int bBtnPr = 15;
		int cBtnPr = aBtnPr + 65;
		int dBtnPr = bBtnPr + 35;
		
		int aBtnNe = 0;
		int bBtnNe = 0;
		int cBtnNe = 0;
		int dBtnNe = 0;
		
		int aAcDiDs1 = 0;
		int bAcDiDs1 = 0;
		int cAcDiDs1 = 0;
		int dAcDiDs1 = 0;
		
		int aAcDiDs2 = 0;
		int bAcDiDs2 = 0;
		int cAcDiDs2 = 0;
		int dAcDiDs2 = 0;
		
		int aReadWTAn = 0;
		int bReadWTAn = 0;
		int cReadWTAn = 0;
		int dReadWTAn = 0;
		
		int aReadWTAc = 0;
		int bReadWTAc = 0;
		int cReadWTAc = 0;
		int dReadWTAc = 0;
		
		int aReadWTLo = 0;
		int bReadWTLo = 0;
		int cReadWTLo = 0;
		int dReadWTLo = 0;
			
		float touchX = 0;
		float touchY = 0;
		
		boolean PleaseWait = true;
		
		float KK = 1.0f;
		
		float KKG = 1.f;
		float KKV = 1.f;
		int WCard = 71;
		int HCard = 96;
		
		String[][] Cham = new String[4][3];
		int[] Scores = new int[4];
		String[][] Players =  new String[4][7];
		int[] Sco = new int[4];
		int[] Kon = new int[4];
		int NPlayer = 0;
		int xBtnEr = 0;
		int yBtnEr = 0;
		int xLink = 0;
		int yLink = 0;
		int xBtnAb = 0;		
		int yBtnAb = 0;
		int xBtnOp = 0;		
		int yBtnOp = 0;
		int xBtnP1 = 0;
		int yBtnP1 = 0;
		int xBtnP2 = 0;
		int yBtnP2 = 0;
		int xBtnP3 = 0;
		int yBtnP3 = 0;
		int xBtnEx = 0;
		int yBtnEx = 0;
		
		int NSvechi = 1;
				
		boolean First = true;	
		boolean FirstInMenu = true;
		
		boolean FlagBeginGame = false;
		int NewMesto = 0;
		
		String  Names[] =  new String[5];
		
		byte NOpt = 1;
				
		byte Geld[] = new byte[3];
		byte Des[] = new byte[3];
		
		String[] d = new String[65];
		byte[] e = new byte[65];
		byte[] q = new byte[65];
		String cards_i[][] = new String[5][11];
		byte cards_j[][] = new byte[5][11];
		byte cards_k[][] = new byte[5][11];
		byte[] Kol_Cards = new byte[5];
		String[] Bito = new String[41];
		
		String[] Karta_Hod = new String[5];
		byte[] Dost_Hod = new byte[5];
		
		byte[] Dost_HodQ = new byte[5];
		
		int NMenu = 1;
		int MaxDosts = 10;
		int MaxCards = 10;
		
		boolean[][] NoMast = new boolean[5][5];
		String[][] SaveCardsI = new String[5][11];
		byte[][] SaveCardsJ = new byte[5][11];
		byte[][] SaveCardsK = new byte[5][11];
		
		String TestStr = "";
		String Test = "";
		
		boolean O_SoundW = true;
		byte O_Speed = 10;
		byte O_BG = 16;						
		byte O_CardSet = 1;
		byte O_CardBack = 4;
		byte O_Sueca = 2;
		boolean O_OpenEnd = true;
		
		boolean OWasRun = false;
		
		boolean OWasLike = false;
		
		int CrushAc = 2000;
		int DeleteKey = 0;
		
		Bitmap[] BMMenu = new Bitmap[13];
			
		public GraphicsView(Context context){
		super(context);
		}
		
		public void Zv_Sound(int SoundIn){
        	if(O_SoundW){
        		// Plays at full volume on both channels with priority 1, no loop (0) and normal
        		// rate (1). SoundIn must be an id from this pool's load.
        		Sounds.play(SoundIn, 1, 1, 1, 0, 1);	
        	};
        }
		
		// Looks up a string resource named by the prefix followed by the language index
		public String GetStr(String SRes, byte WL){
	    // The resource name is the prefix with the index appended, so "Name" with WL 1 looks up
	    // "Name1". An absent name yields id 0, which getString rejects. getString and
	    // getPackageName come from the enclosing activity.
	    int res = getResources().getIdentifier(SRes+WL, "string", getPackageName());
	    return getString(res);
        }
		
		// Draws the achievements icon with a coloured lamp in its upper right quarter
		public Bitmap ShowAcc(Bitmap BMIn, byte LAcOpen){
			// The icon is drawn straight onto BMIn in screen coordinates, and the same bitmap is
			// returned. It must reach at least cAcc by dAcc for the icon to show.
			Canvas c = new Canvas(BMIn);
			Paint paint = new Paint(); 
			paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
	        Bitmap BM = BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
        	c.drawBitmap(BM, null, new Rect(aAcc, bAcc, cAcc, dAcc), paint);
        	if(LAcOpen==1){
        		BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampr);    		
        	}
        	if(LAcOpen==2){
        		BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampy);    		
        	}
        	if(LAcOpen==3){
        		BM = BitmapFactory.decodeResource(getResources(), R.drawable.lampg);    		
        	}
        	// The lamp fills the top-right quarter of the icon: with 750,110,790,150 it lands at
        	// 770,110 to 790,130. If LAcOpen is not 1, 2 or 3, BM still holds the star, which is
        	// drawn again there.
        	c.drawBitmap(BM, null, new Rect(aAcc + (cAcc - aAcc)/2, bAcc, cAcc, bAcc + (dAcc - bAcc)/2), paint);;
			return BMIn;
		}
		
		public void LoadCaption(){	
			Bitmap BM1 = null;
			Bitmap BM2 = null;
			
			BitmapFactory.Options ops = new BitmapFactory.Options();
			ops.inScaled = false;
			
			Paint paint = new Paint(); 
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
	        // The buffers match their screen rectangles: the caption is 400 by 70 and the elite
	        // banner is 350 by 30.
	        BMCaption = Bitmap.createBitmap(cCaption - aCaption, dCaption - bCaption, Bitmap.Config.ARGB_8888);
	        BMElite = Bitmap.createBitmap(cElite - aElite, dElite - bElite, Bitmap.Config.ARGB_8888);
	        
	        if(W_L == 0){
	        	BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_eng);	        	
	        }
	        if(W_L == 1){
	        	BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_rus);	        
	        }
	        if(W_L == 2){
	        	BM1 = BitmapFactory.decodeResource(getResources(), R.drawable.caption_deu);
	        }
	        
	        if(W_L == 0){
	        	BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);	        	
	        }
	        if(W_L == 1){
	        	BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_rus);
	        }
	        // Index 2 reuses the elite_eng image. Indices 0 to 2 are the only ones given images.
	        if(W_L == 2){
	        	BM2 = BitmapFactory.decodeResource(getResources(), R.drawable.elite_eng);
	        }
	        
	        Canvas c = new Canvas(BMCaption); 
	        // The source image is stretched to fill the whole buffer, whatever its own size.
	        c.drawBitmap(BM1, null, new Rect(0, 0, cCaption - aCaption, dCaption - bCaption), paint);
	        Canvas c1 = new Canvas(BMElite); 
	        c1.drawBitmap(BM2, null, new Rect(0, 0, cElite - aElite, dElite - bElite), paint);	
		}
		
		
		}
}
