package ru.solberen.sueca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.View;

import ru.solberen.units.CARDS;

public class MainActivity extends Activity {

	/**
	 * Per-player geometry is indexed by the player number Wh: Ka/Kc are the left/right limits and
	 * Kb the top of that player's card row, and Sa..Sd the speech rectangle. KK multiplies every
	 * text size and margin.
	 */
	public class GraphicsView extends View {
		private Paint        paint;

		byte         MaxDostE           = 10;
		byte         MaxCardsHand       = 10;
		int[]        Ka;
		int[]        Kb;
		int[]        Kc;

		int[]        Sa;
		int[]        Sb;
		int[]        Sc;
		int[]        Sd;

		int aPopupMenu1;
		int bPopupMenu1;
		int cPopupMenu1;
		int dPopupMenu1;
		int aPopupMenu2;
		int bPopupMenu2;
		int cPopupMenu2;
		int dPopupMenu2;
		int aPopupClose1;
		int bPopupClose1;
		int cPopupClose1;
		int dPopupClose1;
		int aPopupClose2;
		int bPopupClose2;
		int cPopupClose2;
		int dPopupClose2;

		float        KK;

		int WCard;
	    Bitmap BMWTMan;
		Bitmap BMWTWoman;
		Bitmap BMSayPl_B;
		Bitmap BMSayPl_G;
		Bitmap BMSayPl_R;
		Bitmap BMSayPl_Y;
		Bitmap BMSayPl_V;
		Bitmap BMR29L;
		Bitmap BMR29R;
		Bitmap BMR29T;
		Bitmap BMR00B;
		Bitmap BMPopupMenu;
		Bitmap BMPopupClose;
		Bitmap	BMN29L;
		Bitmap	BMN29R;
		Bitmap	BMN29T;
		Bitmap	BMV29L;
		Bitmap	BMV29R;
		Bitmap	BMV29T;
		Bitmap	BMA29L;
		Bitmap	BMA29R;
		Bitmap	BMA29T;
		Bitmap	BMO29L;
		Bitmap	BMO29R;
		Bitmap	BMO29T;
		Bitmap	BMG29L;
		Bitmap	BMG29R;
		Bitmap	BMG29T;
		Bitmap	BMY29L;
		Bitmap	BMY29R;
		Bitmap	BMY29T;

		
		/**
		 * The arrays are 1-based: slots 1..10 hold cards and slot 0 stays unused. Empty slots hold
		 * "##". KolC is the card count.
		 */
		class TCards1 {

			public String[] CaI;
			public byte[]   CaJ;
			public byte[]   CaK;
			public byte     KolC;
		}

		/**
		 * Reorders a hand by mode Kak (1 to 4). Within each group, cards go by DostPl rank
		 * 1..MaxDostE. Cards ranked outside that range are left out. Any other Kak returns CaI
		 * full of nulls and KolC 0. Every card string needs at least two characters, since the
		 * second one is read as the suit.
		 */
		public TCards1 Porydok(String[] CardsPl, byte[] DostPl, byte[] DostPlq, byte Chi, byte Kak, String LKoz) {	

			int mm1 = 0;
			int mm2 = 0;
			int mm3 = 0;
			String ttt1;
			byte n_n;
			TCards1 Cards1 = new TCards1();
			Cards1.CaI     = new String [11];
			Cards1.CaJ     = new byte   [11];
			Cards1.CaK     = new byte   [11];
			Cards1.KolC    = 0;
			String [] d_hlp = new String [65];
			byte   [] e_hlp      = new byte   [65];
			byte   [] q_hlp      = new byte   [65];

			// Mode 1 puts non-trumps first, then trumps. It only reads the caller's arrays.
			if(Kak==1) {
				mm3=1;

				// некозыри
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) { 
						boolean a1 = CardsPl[mm1].substring(1,2).equals(LKoz)?false:true;
						boolean b1 = DostPl[mm1]==mm2?true:false;
						boolean c1 =  a1 & b1 ; 
						if (c1) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3 = mm3 + 1;
						}

					}
				}

				// козыри
				for (mm2 = 1; mm2 <= MaxDostE; mm2++) {
					for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) { 
						boolean a1 = CardsPl[mm1].substring(1,2).equals(LKoz);
						boolean b1 = DostPl[mm1]==mm2?true:false;
						boolean c1 =  a1 & b1 ; 
						if (c1) {
							d_hlp[mm3] = CardsPl[mm1];
							e_hlp[mm3] = DostPl[mm1];
							q_hlp[mm3] = DostPlq[mm1];
							mm3 = mm3 + 1;
						}

					}
				}

				// Padding from the first free slot, with CaK 0. Modes 2 to 4 pad CaK with 99
				// instead.
				for (mm1 = mm3; mm1 <= MaxCardsHand; mm1++) {
					d_hlp[mm1] = "##";
					e_hlp[mm1] =  99;
					q_hlp[mm1] =  0;
				}

				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					Cards1.CaI[mm1]     = (String)d_hlp[mm1];
					Cards1.CaJ[mm1]     = (byte  )e_hlp[mm1];
					Cards1.CaK[mm1]     = (byte  )q_hlp[mm1];
				}    

				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					boolean c = Cards1.CaI[mm1].equals("##");
					if(c) {
						Cards1.KolC= (byte)(mm1 - 1);  
					} 
				}

			}


			// The suit order is picked so the trump suit LKoz comes last. "#", "п" and any
			// unlisted value all give the same order.
			if (Kak==2) {
				ttt1="чкбп";
				if (LKoz.equals("#"))
					ttt1="чкбп";

				if (LKoz.equals("п"))
					ttt1="чкбп";

				if (LKoz.equals("к"))
					ttt1="чпбк";

				if (LKoz.equals("б"))
					ttt1="кчпб";

				if (LKoz.equals("ч"))
					ttt1="кбпч";			
				n_n = 1;				

				for (mm3 = 1;  mm3<=4; mm3++) {
					for (mm2 = 1;  mm2<=MaxDostE; mm2++) {
						for (mm1 = 1;  mm1<=MaxCardsHand; mm1++) {
							boolean a1 = CardsPl[mm1].substring(1,2).equals(ttt1.substring(mm3-1,mm3));
							boolean b1 = DostPl[mm1]==mm2?true:false;
							boolean c1 =  a1 & b1 ; 
							if (c1) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];

								// Modes 2 to 4 consume the input. Every copied card is overwritten
								// in the caller's arrays with "##"/99/99, so it can't be matched
								// twice. The caller's hand is emptied by this call.
								CardsPl[mm1] = "##";
								DostPl [mm1] =  99;
								DostPlq[mm1] =  99;
								n_n=(byte)(n_n + 1) ;

							}
						}
					}
				}

				Cards1.KolC=(byte)(n_n - 1);

				for (mm3 = 1;  mm3 <= (n_n - 1); mm3++) {
					Cards1.CaI[mm3]     = (String)d_hlp[mm3];
					Cards1.CaJ[mm3]     = (byte  )e_hlp[mm3];
					Cards1.CaK[mm3]     = (byte  )q_hlp[mm3];  
				}

				for (mm3 = n_n; mm3<=MaxCardsHand; mm3++) {
					Cards1.CaI[mm3]     = "##";
					Cards1.CaJ[mm3]     =  99;
					Cards1.CaK[mm3]     =  99;
				}
			}	

			// Mode 3 uses a fixed suit order, whatever the trump is.
			if (Kak==3) {
				ttt1="кчпб";		
				n_n = 1;
				for (mm3 = 1; mm3<=4; mm3++) {
					for (mm2 = 1;  mm2 <= MaxDostE; mm2++) {
						for (mm1 = 1;  mm1<=MaxCardsHand; mm1++) {
							boolean a1 = CardsPl[mm1].substring(1,2).equals(ttt1.substring(mm3-1,mm3));
							boolean b1 = DostPl[mm1]==mm2?true:false;
							boolean c1 =  a1 & b1 ;  
							if (c1) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];

								CardsPl[mm1] = "##";
								DostPl[mm1] =  99;
								DostPlq[mm1] =  99;
								n_n=(byte) (n_n + 1) ;
							}
						}
					}
				}

				// "6к" was already taken by the suit loop if its rank was 1..MaxDostE. So this
				// only appends a "6к" ranked outside that range, as the last card.
				for (mm1 = 1; mm1<=MaxCardsHand; mm1++) {
					boolean c = CardsPl[mm1].equals("6к");
					if (c) {
						d_hlp[n_n] = CardsPl[mm1];
						e_hlp[n_n] = DostPl[mm1];
						q_hlp[n_n] = DostPlq[mm1];

						CardsPl[mm1] = "##";
						DostPl[mm1] =  99;
						DostPlq[mm1] =  99;
						n_n =(byte)(n_n + 1) ;
					}
				}

				Cards1.KolC=(byte)(n_n - 1);

				for (mm3 = 1;  mm3 <=(n_n - 1);mm3++) {
					Cards1.CaI[mm3]     = (String)d_hlp[mm3];
					Cards1.CaJ[mm3]     = (byte  )e_hlp[mm3];
					Cards1.CaK[mm3]     = (byte  )q_hlp[mm3];  
				}

				for (mm3 = n_n; mm3<=MaxCardsHand; mm3++) {
					Cards1.CaI[mm3]     = "##";
					Cards1.CaJ[mm3]     =  99;
					Cards1.CaK[mm3]     =  99;
				}
			}	    

			if (Kak==4) {
				ttt1="кбпч";
				n_n = 1;
				for (mm3 = 1;  mm3<=4;  mm3++) {
					for (mm2 = 1;  mm2<=MaxDostE; mm2++) {
						for (mm1 = 1; mm1<=MaxCardsHand; mm1++) {
							boolean a1 = CardsPl[mm1].substring(1,2).equals(ttt1.substring(mm3-1,mm3));   
							boolean b1 = DostPl[mm1]==mm2?true:false;
							boolean c1 =  a1 & b1 ; 
							if (c1) {
								d_hlp[n_n] = CardsPl[mm1];
								e_hlp[n_n] = DostPl[mm1];
								q_hlp[n_n] = DostPlq[mm1];

								CardsPl[mm1] = "##";
								DostPl[mm1] =  99;
								DostPlq[mm1] =  99;
								n_n =(byte) (n_n + 1) ;
							}
						}
					}
				}

				Cards1.KolC=(byte)(n_n - 1);

				for (mm3 = 1;  mm3<=(n_n - 1); mm3++) {
					Cards1.CaI[mm3]     = (String)d_hlp[mm3];
					Cards1.CaJ[mm3]     = (byte  )e_hlp[mm3];
					Cards1.CaK[mm3]     = (byte  )q_hlp[mm3];  
				}

				for (mm3 = n_n; mm3<=MaxCardsHand; mm3++) {
					Cards1.CaI[mm3]     = "##";
					Cards1.CaJ[mm3]     =  99;
					Cards1.CaK[mm3]     =  99;
				}
				return Cards1;
			}
			return Cards1;
		}

		/**
		 * Returns 1-based left x positions for Kolich cards between Left1 and Left2. Kolich 0
		 * gives all zeros.
		 */
		public int [] DrawCardsHelp(int Left1, int Left2, int Up1, byte Kolich) {
		    double  Shag1;
		    int  Shag2;
		    int  Khvost;

			int [] LKoIm=new int[37];
			int i;	
			for (i=1; i<=36; i++)	LKoIm[i]=0;
			if (Kolich!=0) {

		       int  Cen =  Left1 + (Left2-Left1)/2;
		       int  Len =  Left2 - Left1;  
		       // Step per card is the card width plus a 3 px gap.
		       int  X   =  WCard+3;

		    // When everything fits, the row is centred on Cen. Example: Left1 0, Left2 600, WCard
		    // 57, 5 cards gives X 60 and positions 150, 210, 270, 330, 390.
		    if (((Left2-Left1)/Kolich)>= X) {
		    	for (i = 1; i<=Kolich; i++) {
		            LKoIm[i] = Cen - (X/2)*Kolich + (i-1)*X ;
		    	}
		       } else {
		           // Otherwise the cards overlap so the last one ends at Left2. Example: Len 300,
		           // 10 cards, X 60 gives Khvost 30 and step 30 - 30/9 = 27. The last card then
		           // sits at 243 and ends at 300. Both divisions are integer ones, so Shag1 is
		           // already whole.
		           Khvost = X - Len/Kolich;
		           Shag1 = Len/Kolich - Khvost/(Kolich-1);                
		           Shag2=(int)Math.round(Shag1);
		    	for (i=1; i<=Kolich;i++) {
		            LKoIm[i] = (i-1)*Shag2 + Left1;
		    	}
		        }
		     }
	     return LKoIm;
			 }
		
		
		// helped int DrawCardsHelp
		public Bitmap DrawCards(Bitmap BMIn,	String[] CardsI, boolean Open, boolean Test,int Wh, byte KolC) {

			int [] LKoIm;
			int i;
			// Open or Test passes the card strings to Card_W; otherwise Card_B gets positions
			// only.
			LKoIm = DrawCardsHelp(Ka[Wh], Kc[Wh], Kb[Wh], KolC);

			if ((Test)|(Open)) {
				for (i=1;i<=KolC;i++)
					BMIn=CARDS.Card_W(BMIn,CardsI[i],LKoIm[i],Kb[Wh]);
			} else {
				for (i=1;i<=KolC;i++)
					BMIn=CARDS.Card_B(BMIn,LKoIm[i],Kb[Wh]);
			}	   
			return BMIn;
		}

		public Bitmap MyWrite(Bitmap BMIn,String S,int Size,int MyColor,int x1,int x2,int y,byte Kak) {
			Canvas c1 = new Canvas(BMIn);
			// This replaces the view's shared paint field on every call.
			paint = new Paint();
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

			paint.setTextSize(Size); // размер шрифта
			paint.setColor(MyColor);


			// вычисляем ширину и высоту текста
			Rect bounds = new Rect(0,0,0,0);
			paint.getTextBounds(S, 0, S.length(), bounds);

			// Kak 1 to 3 treat y as the top of the text; 4 to 6 treat it as the baseline. Other
			// values draw nothing.
			if (Kak==1) c1.drawText(S,  (x2-x1-bounds.width())/2+x1, bounds.height()+y, paint);              // в центре по горизонтали, по вертикали со сдвигом на высоту текста
			if (Kak==2) c1.drawText(S,x1,              bounds.height()+y, paint);              // слева по горизонтали, по вертикали со сдвигом на высоту текста
			if (Kak==3) c1.drawText(S,x2-bounds.width(),      bounds.height()+y, paint);              // справа по горизонтали, по вертикали со сдвигом на высоту текста

			if (Kak==4) c1.drawText(S,  (x2-x1-bounds.width())/2+x1,  y, paint);              // в центре по горизонтали, y - базовая линия
			if (Kak==5) c1.drawText(S,x1,  y, paint);              // слева по горизонтали, y - базовая линия
			if (Kak==6) c1.drawText(S,x2-bounds.width(),    y, paint);              // справа по горизонтали, y - базовая линия
			return BMIn;
		}


		// помощ - вызываем MyWrite
		public Bitmap MyWrite3D(Bitmap BMIn,String S,int Size,int MyColor,int x1,int x2,int y,byte Kak) {

			int Col;
			// Colours not listed get the dark red shadow.
			Col = Color.argb(255,128,  0,  0);             
			if (MyColor == Color.RED)     Col = Color.argb(255,128,  0,  0); 
			if (MyColor == Color.GREEN)   Col = Color.argb(255,  0,128,  0); 
			if (MyColor == Color.YELLOW)  Col = Color.argb(255,128,128,  0); 
			if (MyColor == Color.CYAN)    Col = Color.argb(255,  0,128,128); 
			if (MyColor == Color.BLUE)    Col = Color.argb(255,  0, 64,128); 

			// The shadow goes first, offset 2 px down-right, so the main text is drawn over it.
			BMIn=MyWrite(BMIn,S,Size,Col,        x1+2,x2+2,y+2,Kak); // 3d - мимикрим
			BMIn=MyWrite(BMIn,S,Size,MyColor,  x1,  x2,  y,  Kak);    
			return BMIn;
		}
		
		public Bitmap  DrawButton(                    Bitmap  BMIn,int x,int y,int W1,int H1,String S1,String S2,String S3,String  Col, int Flag,boolean Enabled) {
		int W1_x;
		int H1_y;

		// W1 and H1 are the right and bottom edges, not sizes.
		W1_x = W1 - x;
		H1_y = H1 - y;
		
		Canvas c1 = new Canvas(BMIn);

		Bitmap BMLL = BMR29L;// рисуем с краю и отмасштабируем
		Bitmap BMRR = BMR29R;// рисуем с краю и отмасштабируем
		Bitmap BMTT = BMR29T;// рисуем с краю и отмасштабируем

		// An unknown Col keeps the red bitmaps.
		if (Col.equals("red"))   {BMLL = BMR29L;BMRR = BMR29R; BMTT = BMR29T; };// рисуем с краю и отмасштабируем
		if (Col.equals("navy"))  {BMLL = BMN29L;BMRR = BMN29R; BMTT = BMN29T; };// рисуем с краю и отмасштабируем
		if (Col.equals("violet")){BMLL = BMV29L;BMRR = BMV29R; BMTT = BMV29T; };// рисуем с краю и отмасштабируем
		if (Col.equals("aqua"))  {BMLL = BMA29L;BMRR = BMA29R; BMTT = BMA29T; };// рисуем с краю и отмасштабируем
		if (Col.equals("orang")) {BMLL = BMO29L;BMRR = BMO29R; BMTT = BMO29T; };// рисуем с краю и отмасштабируем
		if (Col.equals("green")) {BMLL = BMG29L;BMRR = BMG29R; BMTT = BMG29T; }; // рисуем с краю и отмасштабируем
		if (Col.equals("yellow")){BMLL = BMY29L;BMRR = BMY29R; BMTT = BMY29T; }; // рисуем с краю и отмасштабируем

		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);

	    // The caps are a third of the height, made even. Example: height 60 gives caps 20 px, with
	    // the middle stretched across W1_x - 40.
	    int j1=(int)((double)(H1_y)/3.0);// - ширина края
	    if (j1%2==1) j1=j1+1; // - если не четная, то сделаем четной, а то одна пиксельная линия пропадает

		c1.drawBitmap(BMLL, null, new Rect(x       ,y,x+j1     ,y+H1_y), paint); // рисуем с краю и отмасштабируем
		c1.drawBitmap(BMRR, null, new Rect(x+W1_x- j1 ,y,x+W1_x,y+H1_y), paint);
		c1.drawBitmap(BMTT, null, new Rect(x+j1,y,x+W1_x-j1,y+H1_y), paint);

		paint.setAntiAlias(true);
		paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		float xz=15.0f;

		xz=xz*KK;
		paint.setTextSize(xz);
		// xz stands in for text height, at 0.6 of the text size, to centre the baseline. Example:
		// KK 2, height 60 gives size 30, xz 18 and baseline y + 39.
		xz=6.0f*xz/10.0f;

		if (Enabled) {paint.setColor(Color.YELLOW); } else {paint.setColor(Color.LTGRAY); };
		// вычисляем ширину и высоту текста
		Rect bounds = new Rect(0,0,0,0);

    	if (Flag==0) {
    		paint.getTextBounds(S1, 0, S1.length(), bounds);
    		c1.drawText(S1,x+(W1_x-bounds.width())/2,(float)(y+(H1_y-xz)/2.0f+xz), paint);           		
    	      }				

    	// Flag 1 is always white, even when disabled. Any Flag other than 0 to 2 draws only the
    	// background.
    	if (Flag==1) {
    		paint.setColor(Color.WHITE);
    		paint.getTextBounds(S2, 0, S2.length(), bounds);
    		c1.drawText(S1,x+P(40           )            ,(float)(y+(H1_y-xz)/2.0f+xz), paint);            
    		c1.drawText(S2,x+W1_x-P(40)-bounds.width(),(float)(y+(H1_y-xz)/2.0f+xz), paint);            
    	     }


      // Flag 2 keeps the enabled/disabled colour, except on aqua and navy.
      if (Flag==2) {
    	  if (Col.equals("aqua")) {paint.setColor(Color.WHITE); }   			
    	  if (Col.equals("navy")) {paint.setColor(Color.CYAN); }   			
    		paint.getTextBounds(S2, 0, S2.length(), bounds);
    		
    		c1.drawText(S1,x+ 30.0f*KK           ,(float)(y+(H1_y-xz)/2.0f+xz), paint);            
    		c1.drawText(S2,x+W1_x-100.0f*KK-bounds.width(),(float)(y+(H1_y-xz)/2.0f+xz), paint);            
    		
    		paint.getTextBounds(S3, 0, S3.length(), bounds);
    		c1.drawText(S3,x+W1_x- 30.0f*KK-bounds.width(),(float)(y+(H1_y-xz)/2.0f+xz), paint);            
       	 }
    return BMIn;
		}
		
		
		// игрок пишет реплику внутри прямоугольника своего цвета
		public Bitmap SayPlayers(Bitmap BMIn,String WSay,String WColor,int  Wh) {

			int WCol;            	 

			// An empty line draws nothing at all. An unknown WColor draws the text without a
			// background.
			if (!WSay.equals("")) {
				Canvas c1 = new Canvas(BMIn);

				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setDither(true);
				paint.setFilterBitmap(true);
				if  (WColor.equals("b")) {c1.drawBitmap(BMSayPl_B, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint); } 
				if  (WColor.equals("g")) {c1.drawBitmap(BMSayPl_G, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint); }                        
				if  (WColor.equals("r")) {c1.drawBitmap(BMSayPl_R, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint); }                        
				if  (WColor.equals("y")) {   c1.drawBitmap(BMSayPl_Y, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint); }    
				// "o" uses the _V bitmap.
				if  (WColor.equals("o")) {   c1.drawBitmap(BMSayPl_V, null, new Rect(Sa[Wh],Sb[Wh],Sc[Wh],Sd[Wh]), paint); } 


				WCol=Color.WHITE;      

				paint.setAntiAlias(true);
				paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				paint.setTextSize(12.0f*KK);

				paint.setColor(WCol);

				// вычисляем ширину и высоту текста
				Rect bounds = new Rect(0,0,0,0);
				paint.getTextBounds(WSay, 0, WSay.length(), bounds);

				// The text shrinks from 12 to 10 to 8 times KK while wider than 150*KK. At 8 it is
				// drawn whatever its width.
				if (bounds.width()>(150.0f*KK)) {paint.setTextSize(10.0f*KK);paint.getTextBounds(WSay, 0, WSay.length(), bounds);}
				if (bounds.width()>(150.0f*KK)) {paint.setTextSize( 8.0f*KK);paint.getTextBounds(WSay, 0, WSay.length(), bounds);}

				c1.drawText(WSay,
						// <x>           <y>
						Sa[Wh] + (Sc[Wh]-Sa[Wh]-bounds.width())/2,
						Sb[Wh] + (Sd[Wh]-Sb[Wh]-bounds.height())/2+bounds.height()-1,
						paint);
			}
			return BMIn;
		}

		// Popup- меню
		public Bitmap Popup(Bitmap BMIn ) {
			Canvas c1 = new Canvas(BMIn);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// The backgrounds are drawn before the icons so the icons stay on top.
			c1.drawBitmap(BMR00B, null, new Rect(aPopupMenu1 ,bPopupMenu1, cPopupMenu1, dPopupMenu1), paint);
			c1.drawBitmap(BMR00B, null, new Rect(aPopupClose1,bPopupClose1,cPopupClose1,dPopupClose1), paint);
			c1.drawBitmap(BMPopupMenu, null, new Rect(aPopupMenu2 ,bPopupMenu2, cPopupMenu2, dPopupMenu2), paint);
			c1.drawBitmap(BMPopupClose,null, new Rect(aPopupClose2,bPopupClose2,cPopupClose2,dPopupClose2), paint);                

			return BMIn;
		}

		public Bitmap DrawMW(Bitmap BMIn,String S,int x1,int y1,int x2,int y2) {
			Canvas c1 = new Canvas(BMIn);

			Paint paint = new Paint();
			paint.setAntiAlias(true);
			paint.setDither(true);
			paint.setFilterBitmap(true);
			// Only "M" or "W" draws anything.
			if (S.equals("M")) {
				c1.drawBitmap(BMWTMan, null, new Rect(x1, y1, x2, y2), paint); 
			}

			if (S.equals("W")) {
				c1.drawBitmap(BMWTWoman, null, new Rect(x1, y1, x2, y2), paint); 
			}         
			return BMIn;
		}              
          }
          }
