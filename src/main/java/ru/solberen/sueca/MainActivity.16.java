package ru.solberen.sueca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity 
{
	byte W_L=0;	//Язык
	
	private int S_TasoKo;	//Раздача
	private int S_KoBadX;	//Очки соперникам
	private int S_PlMore;	//Все 120 очков
	private int S_KoGutX;	//Очки своей команде
	private int S_KoGood;	//Выигрыш
	private int S_KoBads;	//Проигрыш
	private int S_HodsDo;	//Ход
	
	public class GraphicsView extends View 
	{
		boolean TestOpenX=false;		//Выключение функции чит
		
	    class TCards1
	 	{
	 	    public String[] CaI;
	 	    public byte[] CaJ;
	 	    public byte[] CaK;
	 	    public byte KolC;
	    } 
	    
	    int M1=-1_000_000;	//Нет отметки очков
		int Wi, Hi;			//Размер поля
		int[] Ka;  //Ka, Kc - границы руки по горизонтали, 1-4
		int[] Kb;  //Верх руки, 1-4
		int[] Kc;
		int KnopL, KnopH;
		int xBtn7,yBtn7,xBtn8,yBtn8;
		int[]  ihod;       //Позиция карты на столе
		int[]  jhod;       //Позиция карты на столе
		byte O_Speed;
		byte O_Sueca;			//Вариант игры: 1-2 колода 40, 3 и больше колода 32
		byte XX,YY;
		byte Hod;       //Чей ход
		byte FHod;
		int WCard,HCard;   //Ширина и высота карты  
		byte HodWas;		//Кто начинал взятку
	    boolean O_OpenEnd=false;
	    String         Mast_Hod;

	    String[][] Players;//Имена игроков
	    int[] Kon;				//Сдвиг первого хода для игрока
	    boolean CanToMenu;
	    int NPlayer;		//Текущий игрок
	    
		boolean Move;		//Карта в полёте
		boolean RedItog;	//Итог показан
		
		Bitmap BMBG;	//Фон
		int x_FlyFrom,y_FlyFrom;
		int x_FlyTo,y_FlyTo;
		int x_FlyCard,y_FlyCard;
		String CardFly;
		String[] Bito;
		String[] Karta_Hod;
		byte[]   Dost_Hod;
		byte[]   Dost_HodQ;
		byte Pula;	//Номер пули
        //Игроки
		byte[] Des;          //Очки партии команд
		byte[] Geld;          //Очки команд
		String[] Names; //Имена игроков
        //Руки 
		String[][] cards_i;    //Карты
		byte[][] cards_j;
		byte[][] cards_k;
        byte[] Kol_Cards;     //Кол-во
        byte[] e;  //Колода: значения
		String[] d; //Колода: названия карт
		byte[] q;     //Колода: очки
		byte Num_h, Number_Hod;			//Номер взятки и номер карты во взятке
		byte Num_Click;
        boolean[][] NoMast;   //Игрок не имеет масти
	    String[][] SaveCardsI;    //Карты
        byte[][] SaveCardsJ;
        byte[][] SaveCardsK;
	    String Koz;	    //Козырная масть
	    int Res;
	    
		/**
		 * Renders one frame into BMIn and advances the game state held in XX (phase) and YY
		 * (sub-step). Each branch returns after drawing. Animation continues only through
		 * invalidate(), so a branch that changes XX/YY without invalidating waits for the next
		 * touch.
		 */
		public Bitmap DrawGame(Bitmap BMIn)
		{
			Canvas c = new Canvas(BMIn);
			Paint myPaint;
			myPaint = new Paint();
			myPaint.setAntiAlias(true);
			myPaint.setDither(true);
			myPaint.setFilterBitmap(true);

		    byte i,j;		
	 	    TCards1 Cards1=new TCards1();
	 	    	 	    		    	
			
			c.drawBitmap(BMBG,0,0,null);
			
	 	    Cards1.CaI=new String[11];
	 	    Cards1.CaJ=new byte[11];
	 	    Cards1.CaK=new byte[11];
	 	    Cards1.KolC=0;
	 	    int SS71,SS8;
	 	    
	 	   // getIdentifier returns 0 when a string for language W_L is missing, and getString(0)
	 	   // then throws, so every language needs both keys.
	 	   SS71=getResources().getIdentifier("L_Begin_Pula_"+W_L,"string",getPackageName());		    
	       String S_Begin_Pula= getString(SS71);        
			SS8=getResources().getIdentifier("L_Exit_To_Menu_"+W_L,"string",getPackageName());
	       String S_Exit_To_Menu= getString(SS8);        
	       

			if(XX==0)
			{
		/////////////////////////////////////Раздача////////////////////////////
			if(YY==1)
			{
			  Des[1] =0;
			  Des[2] =0;
			  Pula=1;
			}
			if(YY==2) Pula++;
			 	 
			Names[1]="PC";     //Имена игроков
			Names[2]="PC";     //Имена игроков
			Names[3]="PC";     //Имена игроков
			if(!GAMES.AcGameOn)
			Names[4]=Players[NPlayer][1];   //Имена игроков
			if(GAMES.AcGameOn)
			Names[4]=GAMES.AcUser.Nick;   //Имена игроков
			
			// Variants 1-2 use the 40-card deck and 3+ the 32-card deck. VV below must agree, or
			// the deal reads past the dealt cards.
			if(O_Sueca<=2) b1_40();
			if(O_Sueca>=3) b1_32();
		//Заполняем известные руки
			for(i=1;i<=10;i++) { cards_i[1][i]="##"; cards_j[1][i]=99; cards_k[1][i]=99; }	//Чистим руки
			for(i=1;i<=10;i++) { cards_i[2][i]="##"; cards_j[2][i]=99; cards_k[2][i]=99; }	//Чистим руки
			for(i=1;i<=10;i++) { cards_i[3][i]="##"; cards_j[3][i]=99; cards_k[3][i]=99; }	//Чистим руки
			for(i=1;i<=10;i++) { cards_i[4][i]="##"; cards_j[4][i]=99; cards_k[4][i]=99; }	//Чистим руки
			// Indices 1..40 are used; index 0 is never read. The same 1-based rule holds for
			// hands, players, teams and trick slots.
			for(i=1;i<=40;i++) { Bito[i]="##";}	//Бито
			
			byte VV=0;
			if(O_Sueca<=2)	VV=10; else	VV=8;

			
	     // The deck is dealt in contiguous blocks. With VV=10, player 2 gets deck cards 11..20 and
	     // player 4 gets 31..40.
	     for (i=1; i<=VV;i++)  {cards_i[1][i]=d[i];
							    cards_j[1][i]=e[i];
	                            cards_k[1][i]=q[i];
	                           }
	     for (i=1; i<=VV; i++) {cards_i[2][i]=d[VV*1+i];
							    cards_j[2][i]=e[VV*1+i];
	                            cards_k[2][i]=q[VV*1+i];
	                           }
	     for (i=1; i<=VV; i++) {cards_i[3][i]=d[VV*2+i];
							    cards_j[3][i]=e[VV*2+i];
	                            cards_k[3][i]=q[VV*2+i];
	                           }    	
	     for (i=1; i<=VV; i++) {cards_i[4][i]=d[VV*3+i];
							    cards_j[4][i]=e[VV*3+i];
	                            cards_k[4][i]=q[VV*3+i];
	                           }

	    for (i=1; i<=4; i++) {Kol_Cards[i]=VV;}

   		Num_h=1;
   		Move=false;
   		Number_Hod=1;
   		
   		Geld[1]=0;
   		Geld[2]=0;
        Mast_Hod="#"; //Масть хода
   		

   		for (i=1; i<=4; i++)  {Karta_Hod[i]="##";
	                           Dost_Hod[i]=99;
	                           Dost_HodQ[i]=99;
	                        }
                                
   		for (i=1; i<=4; i++) for (j=1; j<=4; j++) NoMast[i][j]=false; //Пока нет мастей ни у кого
		
			// Yields a seat from 1 to 4 that shifts by one each bullet, e.g. Kon=2, Pula=1 gives
			// (3 % 4)+1 = 4.
			if(!GAMES.AcGameOn)	FHod=(byte)( (Kon[NPlayer]+Pula) % 4+1);	//Первый ход
			if(GAMES.AcGameOn)	FHod=(byte)( (CARDS0.AcGame.KonL+Pula) % 4+1);	//Первый ход
		   	
	   	Hod=FHod;
	   	RedItog=false;
	   	CanToMenu=false;
		
	    // Trump is the suit letter of the first player's first dealt card. It must be read before
	    // Porydok sorts the hands, because the sort depends on Koz.
	    Koz=cards_i[Hod][1].substring(1,2); 	 
	    // The trump-defining card is kept here so it can be shown beside its owner's hand below.
	    String CA=cards_i[Hod][1]; 	 
	    
		BMIn=Popup(BMIn);			
		
		for (i=1; i<=4; i++) BMIn=SayPlayers(BMIn,Names[i],"y",i);
		BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,S_Begin_Pula,"","","red",0,true);
		BMIn=DrawButton(BMIn,xBtn8,yBtn8,xBtn8+KnopL,yBtn8+KnopH, S_Exit_To_Menu,"","","red",0,false);
		BMIn=TablizaN1(BMIn);
	    BMIn=TabPlayers(BMIn,(byte)1,Hod==1|Hod==3,0,Des[1],M1);
		BMIn=TabPlayers(BMIn,(byte)2,Hod==2|Hod==4,0,Des[2],M1);
	    
		if(O_Sueca<=2)	VV=10; else	VV=8;
    	for ( j=1;j<=4;j++)
    	{
            // Porydok compacts and orders the hand; its arrays are 1-based with room for 10 cards.
            Cards1 = Porydok(cards_i[j], cards_j[j], cards_k[j], (byte)0,(byte)2,Koz);
            for (i=1; i<=VV; i++) 
            {  
              cards_i[j][i]=Cards1.CaI[i];     //Храним карту
              cards_j[j][i]=Cards1.CaJ[i];     //Храним достоинство
              cards_k[j][i]=Cards1.CaK[i];    //Старшинство
              Kol_Cards[j]=Cards1.KolC;     //Обновляем руку
            }
    		BMIn=DrawCards(BMIn,cards_i[j],j==4,TestOpenX,j,Kol_Cards[j]);	//Печать карт
    	}
    	// Snapshot of the sorted deal, restored at the end of the deal when O_OpenEnd shows every
    	// hand.
    	for (i=1; i<=4; i++) for (j=1; j<=VV; j++) {SaveCardsI[i][j]=cards_i[i][j];SaveCardsJ[i][j]=cards_j[i][j];SaveCardsK[i][j]=cards_k[i][j];}


    	int[] LKoIm = DrawCardsHelp(Ka[Hod],Kc[Hod],Kb[Hod],Kol_Cards[Hod]);	    //Помощь по картам
    	

    	if(O_Sueca<=2)	VV=10; else	VV=8;
    
    	// LKoIm[VV] is the x of the last card slot. The human seat (4) is skipped since that hand
    	// is drawn face up.
    	if(Hod!=4)
		BMIn=CARDS.Card_W(BMIn,CA,LKoIm[VV],Kb[Hod]);
    	Zv_Sound(S_TasoKo);		//Звук начала игры
		try { Thread.sleep(500); } catch (InterruptedException e) {}
		return(BMIn);
				
    }//Раздача
   		
   					

///////////////////////////////////////////////////////Ожидание хода пользователя////////////////////////////////////////////   		
   		if(XX==4&YY==1)
   		{
   			
    	BMIn=Popup(BMIn);		           					
	    for ( j=1;j<=4;j++)
   		{
   			BMIn=DrawCards(BMIn,cards_i[j],j==4,TestOpenX,j,Kol_Cards[j]);
   		}
	    if(O_Sueca>=2)
	    {
	    	for(i=1;i<=4;i++)
			{
		     	if(!Karta_Hod[i].equals("##"))
				{
					// Slot i of the trick maps to a seat counted from the leader. In clockwise
					// variants, Hod=3 and i=4 give 6, which wraps to seat 2.
					j=(byte) (Hod+i-1);
					if(j==5) j=1;
					if(j==6) j=2;
					if(j==7) j=3;
					BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты				
				}
			}
	    }
   		if(O_Sueca==1)
   		{
    	for(i=1;i<=4;i++)
		{
	     	if(!Karta_Hod[i].equals("##"))
			{
				// Counter-clockwise mapping for variant 1, e.g. Hod=1 and i=3 give -1, which wraps
				// to seat 3.
				j=(byte) (Hod-i+1);
				if(j==0) j=4;
				if(j==-1) j=3;
				if(j==-2) j=2;
				BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты				
			}
		}
   		}
		
   				for(i=1;i<=4;i++)
			    {
				BMIn=SayPlayers(BMIn,Names[i],"y",i);
				}
				
				BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,"Ok","","","red",0,false);
				BMIn=DrawButton(BMIn,xBtn8,yBtn8,xBtn8+KnopL,yBtn8+KnopH,S_Exit_To_Menu,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
			    BMIn=TabPlayers(BMIn,(byte)1,Hod==1|Hod==3,Geld[1],Des[1],M1);
				BMIn=TabPlayers(BMIn,(byte)2,Hod==2|Hod==4,Geld[2],Des[2],M1);
				if(!GAMES.Slow&CARDS.NMouse!=0)
				{
					c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
					
					// Cursor animation frames run 1..30. Reaching 31 resets to 0, which stops the
					// redraw loop.
					CARDS.NMouse++; if(CARDS.NMouse>=31) CARDS.NMouse=0;
					if(CARDS.NMouse!=0) invalidate();
				}
				return(BMIn);

		}// Ожидание хода пользователя --------------------------------------------------------------------
   		
   		if(XX==5&YY==0)
   		{
   			
    	BMIn=Popup(BMIn);		           					
	    for ( j=1;j<=4;j++)
   		{
   			BMIn=DrawCards(BMIn,cards_i[j],j==4,TestOpenX,j,Kol_Cards[j]);
   		}
	    if(O_Sueca>=2)
	    {
	    	for(i=1;i<=4;i++)
			{
		     	if(!Karta_Hod[i].equals("##"))
				{
					// After a trick Hod already holds the winner, so cards are placed relative to
					// HodWas, who led it.
					j=(byte) (HodWas+i-1);
					if(j==5) j=1;
					if(j==6) j=2;
					if(j==7) j=3;
					BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты				
				}
			}
	    }
   		if(O_Sueca==1)
   		{
    	for(i=1;i<=4;i++)
		{
	     	if(!Karta_Hod[i].equals("##"))
			{
				j=(byte) (HodWas-i+1);
				if(j==0) j=4;
				if(j==-1) j=3;
				if(j==-2) j=2;
				BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты				
			}
		}
   		}
		
   				for(i=1;i<=4;i++)
			    {
				BMIn=SayPlayers(BMIn,Names[i],"y",i);
				}
				
				BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,"Ok","","","red",0,true);
				BMIn=DrawButton(BMIn,xBtn8,yBtn8,xBtn8+KnopL,yBtn8+KnopH,S_Exit_To_Menu,"","","red",0,false);
				BMIn=TablizaN1(BMIn);
			    BMIn=TabPlayers(BMIn,(byte)1,Hod==1|Hod==3,Geld[1],Des[1],M1);
				BMIn=TabPlayers(BMIn,(byte)2,Hod==2|Hod==4,Geld[2],Des[2],M1);
				if(!GAMES.Slow&CARDS.NMouse!=0)
				{
					c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
					
					CARDS.NMouse++; if(CARDS.NMouse>=31) CARDS.NMouse=0;
					if(CARDS.NMouse!=0) invalidate();
				}
				return(BMIn);

		}// Взятка собрана


		/////////////////////////////////Ход игрока//////////////////////////////////////////////////////////////
		if(((XX==1|XX==2|XX==3)&!Move)|(XX==4&(YY==2&!Move)))		//Перенос карты
		{
			byte m21;

				if(XX==2) m21=Geld[2]; else m21=Geld[1];
				
		
				
			i=1;
			int G1,G2;
			G1=Geld[1]; G2=Geld[2];
			// G1 is always the moving team's score: seat 2 belongs to team 2, seats 1 and 3 to
			// team 1.
			if(XX==2) {G1=Geld[2];G2=Geld[1];}
			if(XX<=3) i=Hod_AllsS(XX,cards_i[XX],cards_j[XX],cards_k[XX],Bito,Karta_Hod,Dost_Hod,Dost_HodQ,Number_Hod,G1,G2);	//Ход компьютера
			if(XX==4) i=Num_Click;	//У юзера выбор
			Karta_Hod[Number_Hod]=cards_i[XX][i];
			Dost_Hod[Number_Hod]=cards_j[XX][i];
			Dost_HodQ[Number_Hod]=cards_k[XX][i];
			// The first card of a trick sets the suit to follow.
			if(Number_Hod==1) Mast_Hod= Karta_Hod[Number_Hod].substring(1,2);
		    
	    	// Slot positions are computed before the card leaves the hand, so LKoIm[i] is where
	    	// the chosen card is drawn.
	    	int[] LKoIm = DrawCardsHelp(Ka[XX],Kc[XX],Kb[XX],Kol_Cards[XX]);	    //Помощь по картам

		    CardFly=Karta_Hod[Number_Hod];
		    x_FlyCard=LKoIm[i];
		    y_FlyCard=Kb[XX];
		    x_FlyFrom=x_FlyCard;
		    y_FlyFrom=y_FlyCard;
		    x_FlyTo=ihod[XX];
		    y_FlyTo=jhod[XX];
			// The played slot is marked empty and the re-sort closes the gap and lowers Kol_Cards.
			cards_i[XX][i]="##"; cards_j[XX][i]=99; cards_k[XX][i]=99;   	//Чистим по лётной
            Cards1 = Porydok(cards_i[XX], cards_j[XX], cards_k[XX], (byte)0,(byte)2,Koz);
            for (i=1; i<=10; i++) 
            {  
              cards_i[XX][i]=Cards1.CaI[i];     //Храним карту
              cards_j[XX][i]=Cards1.CaJ[i];     //Храним достоинство
              cards_k[XX][i]=Cards1.CaK[i];    //Старшинство
              Kol_Cards[XX]=Cards1.KolC;     //Обновляем руку

            }
            for (byte j2=1;j2<=4;j2++)
            {
    			BMIn=DrawCards(BMIn,cards_i[j2],j2==4,TestOpenX,j2,Kol_Cards[j2]);	//Печать карт
            }
			// Move makes the next frames run the flight branch instead of choosing another card.
			Move=true;
			for(i=1;i<=4;i++)
		    {
			BMIn=SayPlayers(BMIn,Names[i],"y",i);
			}
			
			BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,"Ok","","","red",0,false);
			BMIn=DrawButton(BMIn,xBtn8,yBtn8,xBtn8+KnopL,yBtn8+KnopH,S_Exit_To_Menu,"","","red",0,false);
			BMIn=TablizaN1(BMIn);
		    BMIn=TabPlayers(BMIn,(byte)1,Hod==1|Hod==3,Geld[1],Des[1],M1);
			BMIn=TabPlayers(BMIn,(byte)2,Hod==2|Hod==4,Geld[2],Des[2],M1);
		}
		

		// Sends one trick card per flight to the winner. YY records which slot went, so YY==4
		// means the table is clear.
		if(XX==5&(YY==10&!Move))		//Карты уходят взявшему
		{
			for(i=1;i<=4;i++)
			{
		     	if(!Karta_Hod[i].equals("##"))
				{
					YY=i;
				    CardFly=Karta_Hod[i];
				    j=1;
			    	if(O_Sueca==1)
			    	{
					 j=(byte) (HodWas-i+1);
					  if(j==0) j=4;
					  if(j==-1) j=3;
					  if(j==-2) j=2;
			    	}
			    	if(O_Sueca>=2)
			    	{
					 j=(byte) (HodWas+i-1);
					  if(j==5) j=1;
					  if(j==6) j=2;
					  if(j==7) j=3;
			    	}

			    	x_FlyCard=ihod[j];
				    y_FlyCard=jhod[j];
				    x_FlyFrom=x_FlyCard;
				    y_FlyFrom=y_FlyCard;
			    	// Targets lie just off screen on the winner's side, so the card leaves the
			    	// table.
			    	if(Hod==1){x_FlyTo=-WCard; y_FlyTo=Kb[1]; }
			    	if(Hod==2){x_FlyTo=ihod[2]; y_FlyTo=-HCard; }
			    	if(Hod==3){x_FlyTo=Wi+1; y_FlyTo=Kb[3];}
			    	if(Hod==4){x_FlyTo=ihod[4]; y_FlyTo=Hi+1; }
				    
				    Karta_Hod[i]="##";
	                Dost_Hod[i]=99;
	                Dost_HodQ[i]=99;
	                break;
				}
			}
			Move=true;
		}
		if(XX>=1&XX<=5&Move)		//Полёт карты
		{
	    	BMIn=Popup(BMIn);		           					
		    for ( j=1;j<=4;j++)
	   		{
	   			BMIn=DrawCards(BMIn,cards_i[j],j==4,TestOpenX,j,Kol_Cards[j]);
	   		}
			
    		for(i=1;i<=4;i++) BMIn=SayPlayers(BMIn,Names[i],"y",i);
    		
    		if(XX>=1&XX<=4)
    		if(O_Sueca>=2) for(i=1;i<=4;i++) { if((!Karta_Hod[i].equals("##"))&(i!=Number_Hod))
    		  {
    		        j=(byte) (Hod+i-1);
    				if(j==5) j=1;
    				if(j==6) j=2;
    				if(j==7) j=3;
					BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
    		  }
    		}
    		if(XX>=1&XX<=4)
    		if(O_Sueca==1) for(i=1;i<=4;i++) { if((!Karta_Hod[i].equals("##"))&(i!=Number_Hod))
    		{
    		   j=(byte) (Hod-i+1);
				if(j==0) j=4;
				if(j==-1) j=3;
				if(j==-2) j=2;
				BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
    		}
    		}
    		
		    if(XX==5)
		    {
		    if(O_Sueca>=2) for(i=1;i<=4;i++) { if(!Karta_Hod[i].equals("##"))
    		  {
    		        j=(byte) (HodWas+i-1);
    				if(j==5) j=1;
    				if(j==6) j=2;
    				if(j==7) j=3;
					BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
    		  }
    		}
    		if(O_Sueca==1) for(i=1;i<=4;i++) { if(!Karta_Hod[i].equals("##"))
    		{
    		   j=(byte) (HodWas-i+1);
				if(j==0) j=4;
				if(j==-1) j=3;
				if(j==-2) j=2;
				BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
    		}
    		}
		    }
		    
			BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,"Ok","","","red",0,false);
			BMIn=DrawButton(BMIn,xBtn8,yBtn8,xBtn8+KnopL,yBtn8+KnopH,S_Exit_To_Menu,"","","red",0,false);
			BMIn=TablizaN1(BMIn);
		    BMIn=TabPlayers(BMIn,(byte)1,Hod==1|Hod==3,Geld[1],Des[1],M1);
			BMIn=TabPlayers(BMIn,(byte)2,Hod==2|Hod==4,Geld[2],Des[2],M1);
			
	   		// Each frame moves the card up to (O_Speed-1)*10+1 pixels, e.g. O_Speed=3 gives 21.
	   		// The break stops it exactly on the target.
	   		for(i=1;i<=(O_Speed-1)*10+1;i++)		//Полёт
			{
				// Steps one pixel along the longer axis and interpolates the other with integer
				// division. This keeps the path straight and the endpoint exact.
				if(Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)&x_FlyTo>=x_FlyFrom) {x_FlyCard++; y_FlyCard=(y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom)); }
				if(Math.abs(x_FlyTo-x_FlyFrom)>=Math.abs(y_FlyTo-y_FlyFrom)&x_FlyTo <x_FlyFrom) {x_FlyCard--; y_FlyCard=(y_FlyFrom+(y_FlyTo-y_FlyFrom)*(x_FlyCard-x_FlyFrom)/(x_FlyTo-x_FlyFrom)); }
				if(Math.abs(x_FlyTo-x_FlyFrom)<Math.abs(y_FlyTo-y_FlyFrom)&y_FlyTo >=y_FlyFrom) {y_FlyCard++; x_FlyCard=(x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom)); }
				if(Math.abs(x_FlyTo-x_FlyFrom)<Math.abs(y_FlyTo-y_FlyFrom)&y_FlyTo <y_FlyFrom) {y_FlyCard--; x_FlyCard=(x_FlyFrom+(x_FlyTo-x_FlyFrom)*(y_FlyCard-y_FlyFrom)/(y_FlyTo-y_FlyFrom)); }
				
				if(x_FlyCard==x_FlyTo&y_FlyCard==y_FlyTo) break;
			}
		    
			BMIn=CARDS.Card_W(BMIn,CardFly,x_FlyCard,y_FlyCard);
			if(!GAMES.Slow&CARDS.NMouse!=0)
			{
				c.drawBitmap(CARDS.BMMouse[CARDS.NMouse],CARDS.XMouse,CARDS.YMouse,null);
				
				CARDS.NMouse++; if(CARDS.NMouse>=31) CARDS.NMouse=0;
			}
			
			if(!(x_FlyCard==x_FlyTo&y_FlyCard==y_FlyTo))
			{
			try { Thread.sleep(3); } catch (InterruptedException e) {}
			invalidate();
			return(BMIn);
			}
			
			if(x_FlyCard==x_FlyTo&y_FlyCard==y_FlyTo)
			{
				Move=false;
				if(XX>=1&XX<=4)			//Карта легла на стол
				{
					Zv_Sound(S_HodsDo);		//Звук хода
					// Not following the lead suit records that this seat lacks it. Suit columns
					// 1-4 follow the letters ч, б, к, п.
					if(Number_Hod!=1)
						if(!Karta_Hod[1].substring(1,2).equals(Karta_Hod[Number_Hod].substring(1,2)) )
						{
							if(Karta_Hod[1].substring(1,2).equals("ч")) NoMast[XX][1]=true;
							if(Karta_Hod[1].substring(1,2).equals("б")) NoMast[XX][2]=true;
							if(Karta_Hod[1].substring(1,2).equals("к")) NoMast[XX][3]=true;
							if(Karta_Hod[1].substring(1,2).equals("п")) NoMast[XX][4]=true;
						}
				
    		// Turn order matches the seat mapping: clockwise variants count up, variant 1 counts
    		// down.
    		if(O_Sueca>=2) {XX++; if(XX==5) XX=1; }
    		else   {XX--; if(XX==0) XX=4; }
					Number_Hod++;

						
					// Four cards played: Who_Take picks the winner. The trick's points go to the
					// winner's team (seats 1 and 3 or seats 2 and 4).
					if(Number_Hod==5)
					{
						XX=5; YY=0;	//Пора взять руку
						HodWas=Hod;
						Hod=Who_Take(Karta_Hod,Dost_Hod,Koz,Hod,(byte)4);

		                if(Hod==1|Hod==3) Geld[1]+=(Dost_HodQ[1]+ Dost_HodQ[2]+ Dost_HodQ[3]+ Dost_HodQ[4]);
		                if(Hod==2|Hod==4) Geld[2]+=(Dost_HodQ[1]+ Dost_HodQ[2]+ Dost_HodQ[3]+ Dost_HodQ[4]);
		                
					BMIn=TabPlayers(BMIn,(byte)1,Hod==1|Hod==3,Geld[1],Des[1],M1);
					BMIn=TabPlayers(BMIn,(byte)2,Hod==2|Hod==4,Geld[2],Des[2],M1);
						for (i=1; i<=4; i++)  //Запишем в Бито
						{
							// Trick k fills Bito slots 4k-3..4k, so 10 tricks fill all 40.
							Bito[(Num_h-1)*4+i]=Karta_Hod[i];
						    if(O_Sueca==1)
						    {
						       // Variant 1 rewrites ranks in the discard record. The else keeps a
						       // card just changed from Д to В from being changed back.
						       if(Bito[(Num_h-1)*4+i].substring(0,1).equals("7")) Bito[(Num_h-1)*4+i]="1"+Bito[(Num_h-1)*4+i].substring(1,2);
						       if(Bito[(Num_h-1)*4+i].substring(0,1).equals("Д")) Bito[(Num_h-1)*4+i]="В"+Bito[(Num_h-1)*4+i].substring(1,2);
						       else if(Bito[(Num_h-1)*4+i].substring(0,1).equals("В")) Bito[(Num_h-1)*4+i]="Д"+Bito[(Num_h-1)*4+i].substring(1,2);
						    }
						}
						Num_h++;
						
    	BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,"Ok","","","red",0,true);

					if(!GAMES.Slow&CARDS.NMouse!=0)
						invalidate();
					
				return(BMIn);
					}
				}
				
				if(XX==5)
				{
					// After slot 4 leaves, the trick winner leads the next trick.
					if(YY!=4) YY=10;	// Следующая карта к взявшему
					else	{ XX=Hod; Number_Hod=1;//Ход переходит к игроку
						YY=1;}
					
					boolean firstHandEmpty=Kol_Cards[1]==0;
					boolean firstThreeEmpty=(Kol_Cards[2]==0)&firstHandEmpty&Kol_Cards[3]==0;
					// The deal is over only when all four hands and the table are empty.
					boolean B1=(Kol_Cards[4]==0)&firstThreeEmpty&((Karta_Hod[1].equals("##")&Karta_Hod[2].equals("##")&Karta_Hod[3].equals("##")&Karta_Hod[4].equals("##")));
					
					if(!B1&!(Number_Hod==1&XX==4))
					invalidate();
				
					if(B1) { XX=6; YY=1;
					invalidate(); }

				}
				try { Thread.sleep(3); } catch (InterruptedException e) {}
				invalidate();
				return(BMIn);
			}
		}

	   	if(XX==6&YY==1)
   		{

   	    	BMIn=Popup(BMIn);

   	    for ( j=1;j<=4;j++)
   		{
   			BMIn=DrawCards(BMIn,cards_i[j],true,TestOpenX,j,Kol_Cards[j]);
   		}
   	    
			for(i=1;i<=4;i++)
		    {
			BMIn=SayPlayers(BMIn,Names[i],"y",i);
			}

   	    if(!O_OpenEnd)
		    {
		        if(O_Sueca>=2) for(i=1;i<=4;i++)
		    	{ if(!Karta_Hod[i].equals("##"))
		    		  {
		    		        j=(byte) (HodWas+i-1);
		    				if(j==5) j=1;
		    				if(j==6) j=2;
		    				if(j==7) j=3;
							BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
		    		  }
		    	}
		    	if(O_Sueca==1) for(i=1;i<=4;i++)
		    	{ if(!Karta_Hod[i].equals("##"))
		    	{
		    		   j=(byte) (HodWas-i+1);
						if(j==0) j=4;
						if(j==-1) j=3;
						if(j==-2) j=2;
						BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
		    		}
		    	}
		    }
	   	    
			BMIn=DrawButton(BMIn,xBtn8,yBtn8,xBtn8+KnopL,yBtn8+KnopH,S_Exit_To_Menu,"","","red",0,false);


	   	    BMIn=TablizaN1(BMIn);
	   	    int[] W =new int[3];
	   	    
	   	    // Card points become party points: 0-60 give 0, 61-90 give 1, 91-119 give 2, and all
	   	    // 120 give 4. For example, 95 adds 2.
	   	    for(i=1;i<=2;i++)
	   	    {
	  	    W[i]=0;  if( (Geld[i]>=61)&(Geld[i]<=90) )  W[i]=1;
	  	    if( (Geld[i]>=91)&(Geld[i]<=119) ) W[i]=2;
	  	    if( (Geld[i]>=120)&(Geld[i]<=120) ) W[i]=4;
	  	    Des[i]+=W[i];									//Добавляем очки партии
	   	    }
	  
	   	    if(W[1]==1|W[1]==2) Zv_Sound(S_KoBadX);		//Звук плохой сдачи
	   	    if(W[2]==1|W[2]==2) Zv_Sound(S_KoGutX);		//Звук хорошей сдачи
		   	if(W[1]==4|W[2]==4) Zv_Sound(S_PlMore);		//Звук всех очков
	   	    
		    BMIn=TabPlayers(BMIn,(byte)1,false,Geld[1],Des[1],W[1]);
			BMIn=TabPlayers(BMIn,(byte)2,false,Geld[2],Des[2],W[2]);

			if(O_OpenEnd)
	    	{
				byte VV;
				if(O_Sueca<=2)	VV=10; else	VV=8;
				
	        	for (i=1; i<=4; i++)  {	Kol_Cards[i]=VV;
	     		for (j=1; j<=VV; j++) {cards_i[i][j]=SaveCardsI[i][j];cards_j[i][j]=SaveCardsJ[i][j];cards_k[i][j]=SaveCardsK[i][j];}
	       		} 
	        	
	        	for ( j=1;j<=4;j++)
	       		{
	       			BMIn=DrawCards(BMIn,cards_i[j],true,TestOpenX,j,Kol_Cards[j]);
	       		}
	       		
	     	}
			String SS;
	   	    // XX/YY change before return, so these party points are added only once per deal. The
	   	    // first team to 4 party points ends the game.
	   	    if(Des[1]<4&Des[2]<4)
	   	    	{
	   	    	   XX=6; YY=2; //По новой
	   	 	   	SS8=getResources().getIdentifier("L_NextBullet_"+W_L,"string",getPackageName());		    
	   	 	 	  SS= getString(SS8);        
	   	    	BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,SS,"","","red",0,true);
	   	    	}
			if(Des[1]>=4|Des[2]>=4)
		   	    {	XX=7;YY=1;	//Подсчёт итога
		   	 	   	SS8=getResources().getIdentifier("L_SumItogKona_"+W_L,"string",getPackageName());		    
		   	 	 	  SS= getString(SS8);
		   	    	BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,SS,"","","red",0,true);
		   	    }
				return(BMIn);
	    } // Конец
   		
 	   if(XX==7&YY==1)
  		{
  			// Game result from team 2's side, ten per party point, e.g. Des 4:1 gives 30 shown as
  			// +30 and -30.
  			Res=(Des[2]-Des[1])*10;
			
	    	BMIn=Popup(BMIn);		           					

		    for ( j=1;j<=4;j++)
	   		{
	   			BMIn=DrawCards(BMIn,cards_i[j],true,TestOpenX,j,Kol_Cards[j]);
	   		}

		    for(i=1;i<=4;i++)
		    {
			BMIn=SayPlayers(BMIn,Names[i],"y",i);
			}
		    
	 	    
		    
		    if(!O_OpenEnd)
		    {
		        if(O_Sueca>=2) for(i=1;i<=4;i++)
		    	{ if(!Karta_Hod[i].equals("##"))
		    		  {
		    		        j=(byte) (HodWas+i-1);
		    				if(j==5) j=1;
		    				if(j==6) j=2;
		    				if(j==7) j=3;
							BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
		    		  }
		    	}
		 	    
		    	if(O_Sueca==1) for(i=1;i<=4;i++)
		    	{ if(!Karta_Hod[i].equals("##"))
		    	{
		    		   j=(byte) (HodWas-i+1);
						if(j==0) j=4;
						if(j==-1) j=3;
						if(j==-2) j=2;
						BMIn=CARDS.Card_W(BMIn,Karta_Hod[i],ihod[j],jhod[j]); //Печать карты
		    		}
		    	}
		    }

			BMIn=DrawButton(BMIn,xBtn7,yBtn7,xBtn7+KnopL,yBtn7+KnopH,"Ok","","","red",0,false);
			BMIn=DrawButton(BMIn,xBtn8,yBtn8,xBtn8+KnopL,yBtn8+KnopH,S_Exit_To_Menu,"","","red",0,true);
	
			BMIn=TablizaN1(BMIn);

			RedItog=true;
			BMIn=TabPlayers(BMIn,(byte)1,false,-Res,Des[1],M1);
			BMIn=TabPlayers(BMIn,(byte)2,false,Res,Des[2],M1);
			if(Res>0) Zv_Sound(S_KoGood);		//Звук своего счёта для игрока
			if(Res<0) Zv_Sound(S_KoBads);		//Звук плохого счёта для игрока
		    XX=7;YY=2;	//Итог показан, выход в меню
		    return(BMIn);
	    }

   	
	
			return(BMIn);
		}

	}

}
