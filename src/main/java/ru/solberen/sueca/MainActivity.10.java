package ru.solberen.sueca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import ru.solberen.units.GAMES;

/**
 * Activity holding the game's drawing view; only the leaderboard, stats and error screens are
 * drawn in this class.
 */
public class MainActivity extends Activity {

	String NOCONNECT0 = "No Connect";

	/**
	 * Suffix appended to string resource names such as "L_WTAll_" and "L_Stat1_" to pick the
	 * language variant; a suffix with no matching resource makes getIdentifier return 0 and
	 * getString throw.
	 */
	byte W_L=0;

	/**
	 * View whose Draw methods paint a full screen onto the given bitmap and return the bitmap to
	 * keep using.
	 */
	public class GraphicsView extends View {
		
		int aBtnLike;
		int bBtnLike;
		int cBtnLike;
		int dBtnLike;
		
		/**
		 * Corners of the three 40x40 tab icons on the top list screen, recomputed on every
		 * DrawReadWT call.
		 */
		int aReadWTAn,bReadWTAn,cReadWTAn,dReadWTAn;
		
		int aReadWTAc,bReadWTAc,cReadWTAc,dReadWTAc;
		
		int aReadWTLo,bReadWTLo,cReadWTLo,dReadWTLo;

		String[][] Cham;		
		
		int xBtnEr;
		int yBtnEr;
		
		boolean OWasLike=false;
		Bitmap BMBG,BMWTEarth,BMSvitok,BMClock,BMStat;
		int aWTSv,bWTSv,cWTSv,dWTSv,Hi,Wi;
		
		/**
		 * Draws the top list screen for GAMES.ShowWindows: 1 local top 3, 2 and 3 the two server
		 * lists. State 1 shows the clock placeholder, State 2 fetches and draws the rows.
		 */
		public Bitmap DrawReadWT(Bitmap BMIn,byte State)
		{//Spisok luchih
			Canvas c = new Canvas(BMIn);
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);			
	
	        c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);	
	        
            Matrix matrix = new Matrix();
            matrix.postRotate(90);

            // A rotated copy is made on every call and recycled right after it is drawn onto BMIn.
            Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);            
	        c.drawBitmap(Sv, null, new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
	        Sv.recycle();
	        
	        // Any value other than 1, 2 or 3 falls back to window 2, so the tab highlight and
	        // branches below always have a match.
	        if (GAMES.ShowWindows!=1&GAMES.ShowWindows!=2&GAMES.ShowWindows!=3) GAMES.ShowWindows=2;// Это дефольное окно
			
	        // The Lo tab's right edge sits at aWTSv+P(175), so it spans aWTSv+P(135) to
	        // aWTSv+P(175); An and Ac are placed the same way, measured back from cWTSv.
	        aReadWTLo=aWTSv+P(175)-P(40);
	        bReadWTLo=bWTSv+P(50);
	        cReadWTLo=aWTSv+P(175);
	        dReadWTLo=bWTSv+P(50)+P(40);
	        
	        aReadWTAn=cWTSv-P(175)-P(40);
	        bReadWTAn=bWTSv+P(50);
	        cReadWTAn=cWTSv-P(175);
	        dReadWTAn=bWTSv+P(50)+P(40);
	        
	        aReadWTAc=cWTSv-P(125)-P(40);
	        bReadWTAc=bWTSv+P(50);
	        cReadWTAc=cWTSv-P(125);
	        dReadWTAc=bWTSv+P(50)+P(40);
	        
			Bitmap BM=BitmapFactory.decodeResource(getResources(), R.drawable.medal3);
			c.drawBitmap(BM, null, new Rect(aReadWTLo,bReadWTLo, cReadWTLo,dReadWTLo), paint);
			BM.recycle();

			BM=BitmapFactory.decodeResource(getResources(), R.drawable.and128);
			c.drawBitmap(BM, null, new Rect(aReadWTAn,bReadWTAn, cReadWTAn,dReadWTAn), paint);
			BM.recycle();

			BM=BitmapFactory.decodeResource(getResources(), R.drawable.starac128);
			c.drawBitmap(BM, null, new Rect(aReadWTAc,bReadWTAc, cReadWTAc,dReadWTAc), paint);
			BM.recycle();
	        
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(Color.RED);			
			paint.setStrokeWidth(P(2));				
			// The red frame around the selected tab is padded by P(3) on each side.
			if (GAMES.ShowWindows==1) c.drawRoundRect(new RectF(aReadWTLo-P(3),bReadWTLo-P(3),cReadWTLo+P(3),dReadWTLo+P(3)), P(5), P(5), paint);
			if (GAMES.ShowWindows==2) c.drawRoundRect(new RectF(aReadWTAn-P(3),bReadWTAn-P(3),cReadWTAn+P(3),dReadWTAn+P(3)), P(5), P(5), paint);
			if (GAMES.ShowWindows==3) c.drawRoundRect(new RectF(aReadWTAc-P(3),bReadWTAc-P(3),cReadWTAc+P(3),dReadWTAc+P(3)), P(5), P(5), paint);
	        
	        if (GAMES.ShowWindows!=1)
	        {
		        if (State==1)
		        { //ПРелоадер
					c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)), paint);		        	
					c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20),bWTSv+P(20),aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);		        			        						
					BMIn=MyWrite3D(BMIn,"WORLD TOP TEN",P(30),Color.BLUE, 0, Wi, P(110),(byte)4);
		        }
		        
		        if (State==2)
		        {//Все хорошо
		        	String K=GAMES.ServerReadKols(GAMES.ShowWindows);
		        	if (GAMES.WTGood) BMIn=MyWrite(BMIn,getString(getResources().getIdentifier("L_WTAll_"+W_L,"string", getPackageName()))+" "+K, P(20), Color.MAGENTA, 0, Wi, bWTSv+P(320),(byte)1);       		
		        	if (!GAMES.WTGood) BMIn=MyWrite(BMIn,NOCONNECT0, P(20), Color.MAGENTA, 0, Wi, bWTSv+P(320),(byte)1);
					c.drawBitmap(BMWTEarth, null, new Rect(aWTSv+P(20),bWTSv+P(20),aWTSv+P(20)+P(60),bWTSv+P(20)+P(60)), paint);		        			        						
					BMIn=MyWrite3D(BMIn,"WORLD TOP TEN",P(30),Color.BLUE, 0, Wi, bWTSv+P(80),(byte)4);

					// WTGood is read again after this call, so the header above and the rows below
					// can disagree on connection state.
					GAMES.ServerReadTop10(GAMES.ShowWindows);
					if (GAMES.WTGood)
						{
						// Rows are 1-based, 1 to 10; a nick of "#" marks an empty slot and is
						// skipped.
						for (int i=1;i<=10;i++)
						{
							if (!GAMES.WTNick[i].equals("#"))
							{		
								// Baseline of row i is bWTSv+P(22*i+90): row 1 at P(112), row 10
								// at P(310).
								BMIn=MyWrite(BMIn,GAMES.WTPlace[i]+".", P(16), Color.RED, aWTSv+P(90), Wi,bWTSv+P(22*i+90),(byte) 5);
			
								// The icon box starts P(15) above the row baseline and is P(18)
								// tall.
								BMIn=DrawMW(BMIn, GAMES.WTR07[i],aWTSv+P(120), bWTSv+P(22*i+90-15), aWTSv+P(138), bWTSv+P(22*i+90-15+18));
											
								BMIn=MyWrite(BMIn,GAMES.WTNick[i]+" ", P(16), Color.RED, aWTSv+P(140),Wi,bWTSv+P(22*i+90),(byte)  5);
								BMIn=MyWrite(BMIn,GAMES.WTCountry[i]+" ", P(16), Color.RED, aWTSv+P(280),Wi,bWTSv+P(22*i+90),(byte)  5);
								BMIn=MyWrite(BMIn,GAMES.WTCity[i]+" ", P(16), Color.RED,aWTSv+P(440),Wi,bWTSv+P(22*i+90),(byte)  5);
								BMIn=MyWrite(BMIn,GAMES.WTScore[i]+" ", P(16), Color.RED,0,cWTSv-P(95),bWTSv+P(22*i+90),(byte)  6);
							}
						}
				       }
					else
				       BMIn=MyWrite(BMIn,NOCONNECT0, P(20), Color.RED, 0, Wi,bWTSv+P(170),(byte)1);
		        }
	        }
	        if (GAMES.ShowWindows==1) // Местный топ 3
	        {
	        	BMIn=MyWrite3D(BMIn,"LOCAL TOP 3",P(30),Color.BLUE, 0, Wi, P(110),(byte)4);
	        	
	        	// Cham rows 1 to 3 are read; column 1 is passed a left x, column 2 a right x, with
	        	// modes 5 and 6.
	        	BMIn=MyWrite(BMIn,Cham[1][1], P(32), Color.RED,aWTSv+P(120),0,bWTSv+P(160),(byte) 5);
	        	BMIn=MyWrite(BMIn,Cham[2][1], P(32), Color.RED,aWTSv+P(120),0,bWTSv+P(230),(byte) 5);
	        	BMIn=MyWrite(BMIn,Cham[3][1], P(32), Color.RED,aWTSv+P(120),0,bWTSv+P(300),(byte) 5);
	        	BMIn=MyWrite(BMIn,Cham[1][2], P(32), Color.RED,0,cWTSv-P(120),bWTSv+P(160),(byte) 6);	
	        	BMIn=MyWrite(BMIn,Cham[2][2], P(32), Color.RED,0,cWTSv-P(120),bWTSv+P(230),(byte) 6);	
	        	BMIn=MyWrite(BMIn,Cham[3][2], P(32), Color.RED,0,cWTSv-P(120),bWTSv+P(300),(byte) 6);		        	        	
	        }
	        
			return BMIn;
		}

		/**
		 * Draws the stats screen; State 1 shows only the clock, State 2 fetches and draws eight
		 * labelled values.
		 */
		public Bitmap DrawStat(Bitmap BMIn,byte State) //Статистика (штатная)
		{
		    Canvas c = new Canvas(BMIn);
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);						
	        c.drawBitmap(BMBG, null, new Rect(0,0,Wi,Hi), paint);
	        
            Matrix matrix = new Matrix();
            matrix.postRotate(90);

            Bitmap Sv = Bitmap.createBitmap(BMSvitok, 0, 0, BMSvitok.getWidth(), BMSvitok.getHeight(), matrix, true);            
	        c.drawBitmap(Sv, null, new Rect(aWTSv,bWTSv,cWTSv,dWTSv), paint);
	        Sv.recycle();	        

	        c.drawBitmap(BMStat, null, new Rect(aWTSv+P(30),bWTSv+P(30),aWTSv+P(30)+P(40),bWTSv+P(30)+P(40)), paint);
	        BMIn=MyWrite3D(BMIn,"WORLD STATS",P(30),Color.RED, 0, Wi, P(110),(byte)4);

			if (State==1) c.drawBitmap(BMClock, null, new Rect(Wi/2-P(15),P(200),Wi/2+P(15),P(200)+P(30)), paint);		        						
			if (State==2)
			{
				GAMES.ServerReadStat();		        	
				if (GAMES.WTGood)
				{
				// Each stat line is P(22) below the previous one, starting at bWTSv+P(112).
				BMIn=MyWrite(BMIn, GetStr("L_Stat1_",W_L),P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(112),(byte) 5);		
				BMIn=MyWrite(BMIn, GetStr("L_Stat2_",W_L),P(16), Color.RED, aWTSv+P(100), Wi, bWTSv+P(112+22),(byte) 5);		
				BMIn=MyWrite(BMIn, GetStr("L_Stat3_",W_L),P(16), Color.argb(255,0,128,0), aWTSv+P(100), Wi, bWTSv+P(112+22+22),(byte) 5);		
				BMIn=MyWrite(BMIn, GetStr("L_Stat4_",W_L),P(16), Color.argb(255,0,128,0), aWTSv+P(100), Wi, bWTSv+P(112+22+22+22),(byte) 5);		

				BMIn=MyWrite(BMIn, GetStr("L_Stat5_",W_L),P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(112+22+22+22+22),(byte) 5);		
				BMIn=MyWrite(BMIn, GetStr("L_Stat6_",W_L),P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(112+22+22+22+22+22),(byte) 5);		
				BMIn=MyWrite(BMIn, GetStr("L_Stat7_",W_L),P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(112+22+22+22+22+22+22),(byte) 5);		
				BMIn=MyWrite(BMIn, GetStr("L_Stat8_",W_L),P(16), Color.BLUE, aWTSv+P(100), Wi, bWTSv+P(112+22+22+22+22+22+22+22),(byte) 5);		

				BMIn=MyWrite(BMIn,GAMES.Stat1+"", P(16), Color.RED, 0, cWTSv-P(115),bWTSv+P(112),(byte)  6);
				BMIn=MyWrite(BMIn,GAMES.Stat2+"", P(16), Color.RED, 0, cWTSv-P(115),bWTSv+P(112+22),(byte)  6);
				BMIn=MyWrite(BMIn,GAMES.Stat3+"", P(16), Color.argb(255,0,128,0), 0, cWTSv-P(115),bWTSv+P(112+22+22),(byte)  6);
				BMIn=MyWrite(BMIn,GAMES.Stat4, P(16), Color.argb(255,0,128,0), 0, cWTSv-P(115),bWTSv+P(112+22+22+22),(byte)  6);
				BMIn=MyWrite(BMIn,GAMES.Stat[1]+"", P(16), Color.BLUE, 0, cWTSv-P(115),bWTSv+P(112+22+22+22+22),(byte)  6);
				BMIn=MyWrite(BMIn,GAMES.Stat[2]+"", P(16), Color.BLUE, 0, cWTSv-P(115),bWTSv+P(112+22+22+22+22+22),(byte)  6);
				BMIn=MyWrite(BMIn,GAMES.Stat[3]+"", P(16), Color.BLUE, 0, cWTSv-P(115),bWTSv+P(112+22+22+22+22+22+22),(byte)  6);
				BMIn=MyWrite(BMIn,GAMES.Stat[4]+"", P(16), Color.BLUE, 0, cWTSv-P(115),bWTSv+P(112+22+22+22+22+22+22+22),(byte)  6);			
						
				int bstOk=0;
				String bstcol="red";
						
				String bL1=GetStr("L_Like_",W_L);	
				
				// The last argument is !OWasLike, so it changes once OWasLike is set.
				BMIn=DrawButton(BMIn,aBtnLike,bBtnLike,cBtnLike,dBtnLike,bL1,"","",bstcol,bstOk,!OWasLike); 
				}
				else
					BMIn=MyWrite(BMIn,NOCONNECT0, P(20), Color.RED, 0, Wi,bWTSv+P(170),(byte)1);      												
			}
			return BMIn;
		}
		
		/**
		 * Uses raw pixel values instead of P(), unlike the other screens.
		 */
		public Bitmap DrawError(Bitmap BMIn)
		{
			// Centres the 190-wide Ok button: with Wi=480, xBtnEr=145. The position is kept in
			// fields before the button is drawn.
			xBtnEr=(Wi-190)/2;
			yBtnEr=120;
			
			Canvas c = new Canvas(BMIn);
	        Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        paint.setDither(true);
	        paint.setFilterBitmap(true);
			c.drawBitmap(BMBG, 0, 0, null);  
			
			BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("error1","string", getPackageName())), 14, Color.YELLOW, 0, Wi, 30,(byte) 1);
			BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("error2","string", getPackageName())), 14, Color.YELLOW, 0, Wi, 55,(byte) 1);
			BMIn=MyWrite(BMIn, getString(getResources().getIdentifier("error3","string", getPackageName())), 14, Color.YELLOW, 0, Wi, 80,(byte) 1);			
			
			BMIn=DrawButton(BMIn,this.xBtnEr,this.yBtnEr,this.xBtnEr+190,this.yBtnEr+29,"Ok","","","red",0,true); 
			return BMIn;
		}

	}

}
