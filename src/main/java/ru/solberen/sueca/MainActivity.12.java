package ru.solberen.sueca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	byte W_L = 0; //индекс языка строк
	
	
	//--- Свойства главного окна
	public class GraphicsView extends View {	
		
	//--------------------------- Все для отрисовки
			
	Bitmap BMAdv1,BMAdv2,BMAdv3,BMAdv4,BMBG,BMTablo,BMHandU,BMRamka;
	
	String Koz;
	byte Pula;
	byte MaxKons=30;
	boolean RedItog;
	int Wi;
	int M1=-1000000; //значение "пусто" для табличек игроков
	int aBtnExit=325,bBtnExit=400,cBtnExit=475,dBtnExit=429;
	int[] Ta,Tb,Tc;
	int Za,Zb,Zc,Zd;
	int aAdv1Pic,bAdv1Pic,cAdv1Pic,dAdv1Pic;
	int aAdv2Pic,bAdv2Pic,cAdv2Pic,dAdv2Pic;
	int aAdv3Pic,bAdv3Pic,cAdv3Pic,dAdv3Pic;
	int aAdv4Pic,bAdv4Pic,cAdv4Pic,dAdv4Pic;
	int aAdv1But,bAdv1But,cAdv1But,dAdv1But;
	int aAdv2But,bAdv2But,cAdv2But,dAdv2But;
	int aAdv3But,bAdv3But,cAdv3But,dAdv3But;
	int aAdv4But,bAdv4But,cAdv4But,dAdv4But;
	float KK;
	int[] Kon;
	int NPlayer;
	int MaxDosts;
	int MaxCards;
	
	
	/**
	 * String ids are built as name plus W_L, so each language index needs its own resource. A
	 * missing name gives id 0, which getString rejects.
	 */
	public Bitmap DrawAdvR(Bitmap BMIn){
		//функция отрисовки экрана приключения
		Canvas c = new Canvas(BMIn); //холст
        Paint p = new Paint();
        p.setAntiAlias(true);p.setDither(true);p.setFilterBitmap(true);
        c.drawBitmap(BMBG, 
        		0,0, null); //фон
		Bitmap BMOut = MyWrite3D(
				BMIn,
				getString(getResources().getIdentifier("L_AdvR_"+W_L, 
						"string", getPackageName())), 
						(int)(30*KK), Color.YELLOW,0,Wi,P(20),(byte)1); //заголовок		

		//Приключение 1
		c.drawBitmap(BMAdv1,null,new Rect(aAdv1Pic,
            		bAdv1Pic, cAdv1Pic, dAdv1Pic), p);
		BMOut = DrawButton(
				BMOut,aAdv1But,bAdv1But, cAdv1But, dAdv1But, 
				getString(getResources().getIdentifier("L_Adv1_"+W_L, 
						"string", getPackageName())), "","","red",0,true); //кнопка		

		//Приключение 2
		c.drawBitmap(BMAdv2,null,new Rect(aAdv2Pic,
            		bAdv2Pic, cAdv2Pic, dAdv2Pic), p);
		BMOut = DrawButton(
				BMOut,aAdv2But,bAdv2But, cAdv2But, dAdv2But, 
				getString(getResources().getIdentifier("L_Adv2_"+W_L, 
						"string", getPackageName())), "","","red",0,true); //кнопка		

		//Приключение 3
		c.drawBitmap(BMAdv3,null,new Rect(aAdv3Pic,
            		bAdv3Pic, cAdv3Pic, dAdv3Pic), p);
		BMOut = DrawButton(
				BMOut,aAdv3But,bAdv3But, cAdv3But, dAdv3But, 
				getString(getResources().getIdentifier("L_Adv3_"+W_L, 
						"string", getPackageName())), "","","red",0,true); //кнопка		

		//Приключение 4
		c.drawBitmap(BMAdv4,null,new Rect(aAdv4Pic,
            		bAdv4Pic, cAdv4Pic, dAdv4Pic), p);
		BMOut = DrawButton(
				BMOut,aAdv4But,bAdv4But, cAdv4But, dAdv4But, 
				getString(getResources().getIdentifier("L_Adv4_"+W_L, 
						"string", getPackageName())), "","","red",0,true); //кнопка
		
		//Кнопка выхода
		BMOut = DrawButton(
				BMOut,aBtnExit,bBtnExit, cBtnExit, dBtnExit, 
				"Ok", "","","red",0,true); //кнопка
		
		return BMOut;
	}	
	
	public Bitmap TablizaN1(Bitmap BMIn){//подпрограмма возвращающая битмап с табличкой
		Canvas c = new Canvas(BMIn); //холст
        Paint p = new Paint();
        p.setAntiAlias(true);p.setDither(true);p.setFilterBitmap(true);
        c.drawBitmap(BMRamka, 
        		null,
        new Rect(Za,Zb,Zc,Zd), p); //рамка	
				String S = ""+Kon[NPlayer];
				// The adventure counter KonL starts at 0, hence the +1 for display.
				if(GAMES.AcGameOn)S=""+(CARDS0.AcGame.KonL+1);
        Bitmap BMOut = MyWrite(
        		BMIn,
				getString(getResources().getIdentifier("L_KonM_"+W_L, 
						"string", getPackageName()))+": " +S+"/" +MaxKons,
        		(int)(16*KK),Color.RED,Za,Zc,
				(int)(Zb+25*KK),(byte)1); //заголовок
        BMOut = MyWrite(
				BMOut,
        		getString(getResources().getIdentifier("L_Pula_"+W_L, 
						"string", getPackageName()))+" "+Pula,
						(int)(16*KK),Color.BLUE,
						Za,Zc,(int)(Zb+55*KK),(byte)1); //пуля
         // "#" means no trump, so no suit icon is drawn. Any other unknown value also draws
         // nothing.
         if(!Koz.equals("#")){
				 if(Koz.equals("ч")) c.drawBitmap(CARDS.BMCards_Ch00, null,
						 new Rect(Za+(Zc-Za)/2-P(12),Zb + P(85),Za+(Zc-Za)/2+P(12),Zb + P(85)+P(24)), p);
				 if(Koz.equals("б")) c.drawBitmap(CARDS.BMCards_Bu00, null,
						 new Rect(Za+(Zc-Za)/2-P(12),Zb + P(85),Za+(Zc-Za)/2+P(12),Zb + P(85)+P(24)), p);
				 if(Koz.equals("к")) c.drawBitmap(CARDS.BMCards_Kr00, null,
						 new Rect(Za+(Zc-Za)/2-P(12),Zb + P(85),Za+(Zc-Za)/2+P(12),Zb + P(85)+P(24)), p);
				 if(Koz.equals("п")) c.drawBitmap(CARDS.BMCards_Pi00, null,
						 new Rect(Za+(Zc-Za)/2-P(12),Zb + P(85),Za+(Zc-Za)/2+P(12),Zb + P(85)+P(24)), p);   
				  }
		return BMOut;
	}
	
	 /**
	  * wh selects the seat (1..4) in Ta/Tb/Tc. Seats 1 and 3 get an upright 20x30 hand icon, and
	  * seats 2 and 4 get a sideways 30x20 one.
	  */
	 public Bitmap TabPlayers(Bitmap BMIn,byte wh,boolean Ruka, int Verh1,int Niz1,int Niz2){
		 //отрисовка таблички с игроком        1 - n
		 int TC;
		 Canvas c = new Canvas(BMIn); //холст
	        Paint p = new Paint();
	        p.setAntiAlias(true);p.setDither(true);p.setFilterBitmap(true);
	        c.drawBitmap(BMTablo,Ta[wh],Tb[wh],null); 
		        if((wh==1)&Ruka)c.drawBitmap(BMHandU,null, 
		        		new Rect(Ta[wh]+(int)(22*KK),Tb[wh]+(int)(50*KK),
				Ta[wh]+(int)(22*KK)+(int)(20*KK),Tb[wh]+(int)(50*KK)
				+(int)(30*KK)),p);   
		        if((wh==2)&Ruka)c.drawBitmap(BMHandU,null, 
		        		new Rect(Ta[wh]+(int)(17*KK),Tb[wh]+(int)(55*KK),
					Ta[wh]+(int)(17*KK)+(int)(30*KK),Tb[wh]+(int)(55*KK)
						+(int)(20*KK)),p);   	
		        if((wh==3)&Ruka)c.drawBitmap(BMHandU,null, 
		        		new Rect(Ta[wh]+(int)(22*KK),Tb[wh]+(int)(50*KK),
			Ta[wh]+(int)(22*KK)+(int)(20*KK),Tb[wh]+(int)(50*KK)
			+(int)(30*KK)),p);   
		        if((wh==4)&Ruka)c.drawBitmap(BMHandU,null, 
		        		new Rect(Ta[wh]+(int)(17*KK),Tb[wh]+(int)(55*KK),
				Ta[wh]+(int)(17*KK)+(int)(30*KK),Tb[wh]+(int)(55*KK)
					+(int)(20*KK)),p);   		
		// M1 marks an empty slot. Only the RedItog branch shows the "+" sign for positive values.
		if(Verh1!=M1){//если не пустая строчка
			String T=""+Verh1;
			if(Verh1>0)T="+"+Verh1;
			TC=Color.argb(255,255,0,255);
			if(RedItog)BMIn = MyWrite(
					BMIn,T,
					(int)(20*KK),Color.argb(255,255,0, 0), 
					Ta[wh], Tc[wh], Tb[wh]+(int)(22*KK),	(byte)1);
			if(!RedItog)BMIn = MyWrite(
					BMIn,""+Verh1,(int)(20*KK),TC, 
					Ta[wh], Tc[wh], Tb[wh]+(int)(22*KK),	(byte)1);
		 }
		
		if(Niz1!=M1)BMIn = MyWrite(
				BMIn,""+Niz1,(int)(18*KK),Color.argb(255,0,0, 255), 
				Ta[wh], Tc[wh], Tb[wh]+(int)(58*KK),	(byte)1);
			
		// Niz2 is hidden both when empty and when it is 0.
		if((Niz2!=0)&(Niz2!=M1))BMIn = MyWrite(
				BMIn,""+Niz2,(int)(18*KK),Color.argb(255,0,0, 128),
				Ta[wh]+(int)(105*KK), Ta[wh]+(int)(140*KK), Tb[wh]+(int)(58*KK),	(byte)1);
		
				 
		return BMIn;
	 }		
	 //---------Всякие функции
	 
	 	byte O_Sueca;
		/**
		 * Seats in LKarta_Hod/LDost_Hod are numbered 1..4 in play order from the lead, index 0
		 * unused; the suit is the second character of each card string. The winner is returned as
		 * a player number, or 0 when LKoz is "#".
		 */
		public byte Who_Take(String[] LKarta_Hod,byte[] LDost_Hod,// карты и достоинства на столе
				String LKoz, byte LHod,
				byte Sk){//кто будет брать
			 String[] LLKarta_Hod=new String[5];
			 byte[] LLDost_Hod=new byte[5];
			 String VarNB;
			 byte VarNNB;
						 
			byte Who_Take = 0;
			byte NB_Mast=0,NB_Koz=0;
			byte Koz_Who=0,Mast_Who=0;
			byte j;
			String Mast_Hod = LKarta_Hod[1].substring(1,2);// масть за которой следуют
			boolean bCart;
			
		for(byte i=1; i<=4;i++){//заполняем массив для сравнения
			LLKarta_Hod[i]=LKarta_Hod[i];
			LLDost_Hod[i]=LDost_Hod[i];
		}
		// Only the local copies are swapped, so callers' arrays stay intact; seat 1 is never
		// moved, so Mast_Hod is still the lead suit.
		if(O_Sueca==1){//меняем местами 2-го и 4-го
			VarNB=LLKarta_Hod[2];
			VarNNB=LLDost_Hod[2];
			LLKarta_Hod[2]=LLKarta_Hod[4];
			LLDost_Hod[2]=LLDost_Hod[4];
			LLKarta_Hod[4]=VarNB;
			LLDost_Hod[4]=VarNNB;
		}
		
		if (!LKoz.equals("#")) {
			for (byte i = 1; i <= Sk; i++) {// в пределах скока хожено
				bCart = (LLKarta_Hod[i].substring(1,2).equals(LKoz));
				 // A strict comparison means a Dost of 0 never wins, and on equal Dost the earlier
				 // seat keeps the trick.
				 if (LLDost_Hod[i] > NB_Koz & bCart) {
					NB_Koz = LLDost_Hod[i];// вытаскиваем достоинство
					Koz_Who = i;// значение кто положил
				}
			}
			for (byte i = 1; i <= Sk; i++) {
				bCart = (LLKarta_Hod[i].substring(1,2).equals(Mast_Hod));
				if (LLDost_Hod[i] > NB_Mast & bCart) {
					NB_Mast = LLDost_Hod[i];
					Mast_Who = i;
					}
				}
			//если небыло козырей - берет старшая в масти хода
			if(Koz_Who!=0)j=Koz_Who;
			else j=Mast_Who;
		
			// This maps seat j back to a player: (j + LHod - 2) mod 4, plus 1. For example, LHod=3
			// and j=4 gives 6, which wraps to player 2.
			if(LHod==1)Who_Take=j;
			if(LHod==2){
				Who_Take=(byte)(j+1);
				if(Who_Take==5)Who_Take=1;}
			if(LHod==3){
				Who_Take=(byte)(j+2);
				if(Who_Take==5)Who_Take=1;
				if(Who_Take==6)Who_Take=2;}
			if(LHod==4){
				Who_Take=(byte)(j+3);
				if(Who_Take==5)Who_Take=1;
				if(Who_Take==6)Who_Take=2;
				if(Who_Take==7)Who_Take=3;}
		}
		
		return Who_Take;
	}
	 
		/**
		 * This returns the Dost value, not a hand index. Dost values of 0 are never matched, so 0
		 * means no card of suit Mastt is held.
		 */
		public byte MaxDostMast(String[] Ruki,byte[] Dost,String Mastt){//Определяет макс достоинство ненулевое на руках в масти Mastt
			byte Result=0;
			loop1:
				for(int j=MaxDosts;j>=1;j--){
					for(int i=1;i<=MaxCards;i++){
						if(((Dost[i]==j)&(Ruki[i].substring(1,2).equals(Mastt)))){
							Result=(byte)j;
							break loop1;}
				}
			}
			return Result;
		}
		
		public byte MinDostMast(String[] Ruki,byte[] Dost,String Mastt){//
		 	// These locals hide the fields, so this scan is always limited to 10 values and 10
		 	// cards, whatever MaxDosts and MaxCards hold.
		 	int MaxDosts=10,MaxCards=10;	
			byte Result=0;//Определяет мин достоинство из слабых ненулевое на руках в масти Mastt
			loop1:
				for(int j=1;j<=MaxDosts;j++){
					for(int i=1;i<=MaxCards;i++){
						if(Dost[i]==j&Ruki[i].substring(1,2).equals(Mastt)){
							Result=(byte)j;
							break loop1;}
				}
			}
			return Result;
		}
		
	public boolean Is_Card (int K,String[] CardsI,String Card){
		boolean Result = false;
		for (int i=1; i<=K; i++){
			if (CardsI[i].equals(Card))
				Result = true;}
		return Result;}
	
	public boolean Is_Mast (int K,String[] CardsI,String mastt){
		boolean Result = false;
		for (int i=1; i<=K; i++){
			// A suit of "#" never matches, so the result is false for it.
			if (!mastt.equals("#") & CardsI[i].substring(1,2).equals(mastt))
				{Result = true;
				break;}}
		return Result;}
	
	public byte Max_Dost_Hods(String[] StolI,byte[] StolJ){
		byte j=0;
		// The lead suit is taken from table seat 1, and exactly four seats are scanned.
		String MastHod=StolI[1].substring(1,2);
		for (byte i=1; i<=4; i++){
			if (StolJ[i]>j & StolI[i].substring(1,2).equals(MastHod))
			j=StolJ[i];}
		return j;
				}
	
	public byte Max_Dost_Hods2(String[] StolI,byte[] StolJ,String LKoz){
		byte j=0;
		for (byte i=1; i<=4; i++){
			if (StolJ[i]>j & StolI[i].substring(1,2).equals(LKoz))
			j=StolJ[i];}
		return j;
				}
	//Самое высокое достоинство в масти
	public byte Max_Dost_Hand(String[] HandI,byte[] HandJ,String Mast){
		byte j=0;
		for (int i=1; i<=MaxCards; i++){
			if (HandJ[i]>j & HandI[i].substring(1,2).equals(Mast))
			j=HandJ[i];}
		return j;
				}
	
	public byte Min_Dost_Hand(String[] HandI,byte[] HandJ,String Mast){
		 //Самое низкое достоинство в масти
		byte j=(byte)(MaxDosts+1);
		for (int i=1; i<=MaxCards; i++){
			if (HandJ[i]<j & HandI[i].substring(1,2).equals(Mast))
			j=HandJ[i];}
		if(j==MaxDosts+1)
			j=0;
		return j;
				}
	
	/**
	 * This returns the hand index of the card, or 0 if the suit has no card with a nonzero Dost.
	 */
	public byte FindMaxDostMast(String[] Ruki,byte[] Dost,String Mastt){
		//Находим карту из списка на руках с максимальным номиналом в масти
		byte Result = 0;
		loop1:
		for(int j=MaxDosts; j>=1; j--){
			for(int i=1; i<=MaxCards; i++){
				if(Dost[i]==j & Ruki[i].substring(1,2).equals(Mastt)){
					Result = (byte)i;
					break loop1;}}
			}
		return Result;
	}
	
	public byte FindMinDostMast(String[] Ruki,byte[] Dost,String Mastt){
		//Находим карту из списка на руках с минимальным номиналом в масти
		byte Result = 0;
		loop1:
		for(int j=1; j<=MaxDosts; j++){
			for(int i=1; i<=MaxCards; i++){
				if(Dost[i]==j & Ruki[i].substring(1,2).equals(Mastt)){
					Result = (byte)i;
					break loop1;}}
			}
		return Result;
	}
	
	public byte FindMinDostMastX(String[] Ruki,
			byte[] Dost,String Mastt,byte D){
		//Находим следующую карту в упорядоченном по номиналу списке
		//за D в масти Mastt
		byte Result = 1;
		loop1:
		for(int j=D; j<=MaxDosts; j++){
			for(int i=1; i<=MaxCards; i++){
				if(Dost[i]==j & Ruki[i].substring(1,2).equals(Mastt)& Dost[i]>D){
					Result = (byte)i;
					break loop1;}}
			}
		return Result;
	}
	
	public byte FindMaxDostMastX(String[] Ruki,byte[] Dost,String Mastt,byte D){
		//Находим предыдущую карту в упорядоченном по номиналу списке
		//за D в масти Mastt
		byte Result = 1;
		loop1:
		for(int j=D; j>=1; j--){
			for(int i=1; i<=MaxCards; i++){
				if(Dost[i]==j & Ruki[i].substring(1,2).equals(Mastt) & Dost[i]<D ){
					Result = (byte)i;
					break loop1;}
			}
		}
		return Result;
	}
	
	public byte FindBig(String[] Ruki,byte[] Dost,String LKoz){	
		// ищет самую старшую карту не в козырях, иначе самую старшую вообще
		byte Result = 0;
		loop1:
			for(int j=MaxDosts;j>=1;j--){
				for(int i=1;i<=MaxCards;i++){
					if((Dost[i]==j)&
							(!(Ruki[i].substring(1,2).equals(LKoz)))){
						Result=(byte)i;
						break loop1;}
				}
			}
		// Only when every nonzero card is trump does this fall back to the highest card overall.
		// It stays 0 if all Dost values are 0.
		if(Result==0)loop2:
			for(int j=MaxDosts;j>=1;j--){
				for(int i=1;i<=MaxCards;i++){
					if(Dost[i]==j){
						Result=(byte)i;
						break loop2;}
				}
			}
		return Result;		
	}
	
	public byte FindBig2(String[] Ruki,byte[] Dost,String LKoz){	
		// ищет самую старшую карту в указанной масти, иначе самую старшую вообще
		byte Result = 0;
		loop1:
			for(int j=MaxDosts;j>=1;j--){
				for(int i=1;i<=MaxCards;i++){
					if((Dost[i]==j)&(Ruki[i].substring(1,2).equals(LKoz))){
						Result=(byte)i;
						break loop1;}
				}
			}
		if(Result==0)loop2:
			for(int j=MaxDosts;j>=1;j--){
				for(int i=1;i<=MaxCards;i++){
					if(Dost[i]==j){
						Result=(byte)i;
						break loop2;}
				}
			}
		return Result;		
	}
	
	public byte Kol_Mast(int K,String[] RukiBito,String Mast){
		// to find how much of Mast on the hands
		byte Result=0;
		for (int i=1; i<=K; i++){
			if (RukiBito[i].substring(1,2).equals(Mast))
				Result=(byte)(Result+1);}
		return Result;}
	
	}

}
