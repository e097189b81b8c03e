package ru.solberen.sueca;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
	
	/**
	 * Reassigned by every load and save, so it holds whichever preferences file was opened last.
	 */
	SharedPreferences sPref;
	
	/**
	 * Fallbacks used when the stored user data is empty.
	 */
	String NAME0 = "Newbie";
	String COUNTRY0 = "Russia";			// The names set for newcomers
	String CITY0 = "Moscow";
	
	String NewName = "";			// The names set by user
	String NewCountry = "";
	String NewCity = "";
	String NewSex = "M";
	
	// Language
	byte W_L = 0;
	
	public class GraphicsView extends View {
		
		// Load champions, players, options and the user's data
		void LoadChampions() {
			// All keys read here must match those written by SaveChampions in the same "Champions"
			// file.
			sPref = getSharedPreferences("Champions", Context.MODE_PRIVATE);
			Cham[1][1]=sPref.getString("Cham01_Name","");
			Cham[1][2]=sPref.getString("Cham01_Score","");
			Cham[2][1]=sPref.getString("Cham02_Name","");
			Cham[2][2]=sPref.getString("Cham02_Score","");
			Cham[3][1]=sPref.getString("Cham03_Name","");
			Cham[3][2]=sPref.getString("Cham03_Score","");
			Players[1][1]=sPref.getString("Play1_Name","");
			Players[1][2]=sPref.getString("Play1_Score","");
			Players[1][3]=sPref.getString("Play1_Kon","");
			Players[1][4]=sPref.getString("Play1_Country","");
			Players[1][5]=sPref.getString("Play1_City","");
			Players[1][6]=sPref.getString("Play1_Sex","");
			Players[2][1]=sPref.getString("Play2_Name","");
			Players[2][2]=sPref.getString("Play2_Score","");
			Players[2][3]=sPref.getString("Play2_Kon","");
			Players[2][4]=sPref.getString("Play2_Country","");
			Players[2][5]=sPref.getString("Play2_City","");
			Players[2][6]=sPref.getString("Play2_Sex","");
			Players[3][1]=sPref.getString("Play3_Name","");
			Players[3][2]=sPref.getString("Play3_Score","");
			Players[3][3]=sPref.getString("Play3_Kon","");
			Players[3][4]=sPref.getString("Play3_Country","");
			Players[3][5]=sPref.getString("Play3_City","");
			Players[3][6]=sPref.getString("Play3_Sex","");
			String Opti = sPref.getString("PHPPath","");
			// An empty stored path keeps the current GAMES.PHPPath.
			if( !Opti.equals("") ) GAMES.PHPPath = Opti;
			// An unknown or missing value leaves W_L as it was. Accepted values are 0 to 2.
			Opti = sPref.getString("Lan","");
			if( Opti.equals("1") ) W_L = 1;
			if( Opti.equals("0") ) W_L = 0;
			if( Opti.equals("2") ) W_L = 2;
			// Accepted speeds are 1 to 10. Anything else keeps O_Speed unchanged.
			Opti = sPref.getString("Speed","");
			if( Opti.equals("1") ) O_Speed = 1;	
			if( Opti.equals("2") ) O_Speed = 2;
			if( Opti.equals("3") ) O_Speed = 3;
			if( Opti.equals("4") ) O_Speed = 4;
			if( Opti.equals("5") ) O_Speed = 5;
			if( Opti.equals("6") ) O_Speed = 6;
			if( Opti.equals("7") ) O_Speed = 7;  
			if( Opti.equals("8") ) O_Speed = 8;
			if( Opti.equals("9") ) O_Speed = 9;
			if( Opti.equals("10") ) O_Speed = 10;
			Opti = sPref.getString("Sound","");
			if( Opti.equals("1") ) O_SoundW = true; 
			if( Opti.equals("0") ) O_SoundW = false;
			// Card sets run from 1 to 7, card backs from 1 to 21, and backgrounds from 1 to 21.
			// Out-of-range text is ignored.
			Opti = sPref.getString("Cards","");
			if( Opti.equals("1") ) O_CardSet = 1;	
			if( Opti.equals("2") ) O_CardSet = 2;
			if( Opti.equals("3") ) O_CardSet = 3;
			if( Opti.equals("4") ) O_CardSet = 4;
			if( Opti.equals("5") ) O_CardSet = 5;
			if( Opti.equals("6") ) O_CardSet = 6;
			if( Opti.equals("7") ) O_CardSet = 7; 
			Opti = sPref.getString("Decks","");
			if( Opti.equals("1") ) O_CardBack = 1;	
			if( Opti.equals("2") ) O_CardBack = 2;
			if( Opti.equals("3") ) O_CardBack = 3;
			if( Opti.equals("4") ) O_CardBack = 4;
			if( Opti.equals("5") ) O_CardBack = 5;
			if( Opti.equals("6") ) O_CardBack = 6;
			if( Opti.equals("7") ) O_CardBack = 7;  
			if( Opti.equals("8") ) O_CardBack = 8;
			if( Opti.equals("9") ) O_CardBack = 9;
			if( Opti.equals("10") ) O_CardBack = 10;
			if( Opti.equals("11") ) O_CardBack = 11; 
			if( Opti.equals("12") ) O_CardBack = 12;
			if( Opti.equals("13") ) O_CardBack = 13;
			if( Opti.equals("14") ) O_CardBack = 14;
			if( Opti.equals("15") ) O_CardBack = 15;
			if( Opti.equals("16") ) O_CardBack = 16;
			if( Opti.equals("17") ) O_CardBack = 17;	
			if( Opti.equals("18") ) O_CardBack = 18;
			if( Opti.equals("19") ) O_CardBack = 19;
			if( Opti.equals("20") ) O_CardBack = 20;
			if( Opti.equals("21") ) O_CardBack = 21;
			Opti = sPref.getString("BG","");	// Background
			if( Opti.equals("1") ) O_BG = 1;	
			if( Opti.equals("2") ) O_BG = 2;
			if( Opti.equals("3") ) O_BG = 3;
			if( Opti.equals("4") ) O_BG = 4;
			if( Opti.equals("5") ) O_BG = 5;
			if( Opti.equals("6") ) O_BG = 6;
			if( Opti.equals("7") ) O_BG = 7;  
			if( Opti.equals("8") ) O_BG = 8;
			if( Opti.equals("9") ) O_BG = 9;
			if( Opti.equals("10") ) O_BG = 10;
			if( Opti.equals("11") ) O_BG = 11;
			if( Opti.equals("12") ) O_BG = 12;
			if( Opti.equals("13") ) O_BG = 13;
			if( Opti.equals("14") ) O_BG = 14;
			if( Opti.equals("15") ) O_BG = 15;
			if( Opti.equals("16") ) O_BG = 16;
			if( Opti.equals("17") ) O_BG = 17;	
			if( Opti.equals("18") ) O_BG = 18;
			if( Opti.equals("19") ) O_BG = 19;
			if( Opti.equals("20") ) O_BG = 20;
			if( Opti.equals("21") ) O_BG = 21;
			
			Opti = sPref.getString("Opt1","");	
			if( Opti.equals("1") ) O_Sueca = 1; 
			if( Opti.equals("2") ) O_Sueca = 2;
			if( Opti.equals("3") ) O_Sueca = 3;
			Opti = sPref.getString("Opt2","");
			if( Opti.equals("1") ) O_OpenEnd = true; 
			if( Opti.equals("0") ) O_OpenEnd = false;		
			
			// A missing key counts as false here, while the option flags above keep their current
			// value.
			Opti = sPref.getString("OWasRun","");
			if( Opti.equals("1") ) OWasRun = true; 
			if( Opti.equals("0") ) OWasRun = false;	
			if( Opti.equals("") ) OWasRun = false;
			Opti = sPref.getString("OWasLike","");
			if( Opti.equals("1") ) OWasLike = true; 
			if( Opti.equals("0") ) OWasLike = false;	
			if( Opti.equals("") ) OWasLike = false;
			
			GAMES.DiDKey = sPref.getString("DiDKey","");
			
			NewName = sPref.getString("WTName","");
			NewCountry = sPref.getString("WTCountry","");
			NewCity = sPref.getString("WTCity","");
			NewSex = sPref.getString("WTSex","");
						
			
			if( Cham[1][1]=="" ) {
				Cham[1][1]="Unknown"; Cham[1][2]="0";
			}
			if( Cham[2][1]=="" ) {
				Cham[2][1]="Unknown"; Cham[2][2]="0";
			}
			if( Cham[3][1]=="" ) {
				Cham[3][1]="Unknown"; Cham[3][2]="0";
			}
			if( Players[1][1].equals("") ) {
				// The name is looked up at runtime. If no "novichok" string resource exists,
				// getIdentifier returns 0 and getString throws.
				Players[1][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
				Players[1][2]="0";
				Players[1][3]="0";
			}
			if( Players[2][1].equals("") ) {
				Players[2][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
				Players[2][2]="0";
				Players[2][3]="0";
			}
			if( Players[3][1].equals("") ) {
				Players[3][1]=getString(getResources().getIdentifier("novichok", "string", getPackageName()));
				Players[3][2]="0";
				Players[3][3]="0";
			}
			if( NewName.equals("") ) NewName = NAME0;
			if( NewCountry.equals("") ) NewCountry = COUNTRY0;
			if( NewCity.equals("") ) NewCity = CITY0;
			if( NewSex.equals("") ) NewSex = "M";
			// Any sex code other than M or W falls back to M.
			if( !NewSex.equals("M") & !NewSex.equals("W") ) NewSex = "M";

			// Every score and Kon string must hold an integer here, or parseInt throws. The
			// fallbacks above set "0" only when the name is empty.
			Scores[1]=Integer.parseInt(Cham[1][2]);		// Champions
			Scores[2]=Integer.parseInt(Cham[2][2]);
			Scores[3]=Integer.parseInt(Cham[3][2]);
			
			Sco[1]=Integer.parseInt(Players[1][2]);	// Players
			Kon[1]=Integer.parseInt(Players[1][3]);
			Sco[2]=Integer.parseInt(Players[2][2]);
			Kon[2]=Integer.parseInt(Players[2][3]);
			Sco[3]=Integer.parseInt(Players[3][2]);
			Kon[3]=Integer.parseInt(Players[3][3]);
		}
		
		/**
		 * Booleans are stored as "1"/"0" and numbers as decimal text, so LoadChampions reads back
		 * exactly these forms.
		 */
		void SaveChampions() {
			sPref = getSharedPreferences("Champions", Context.MODE_PRIVATE);
			SharedPreferences.Editor ed = sPref.edit();
			ed.putString("Cham01_Name", Cham[1][1]);
			ed.putString("Cham01_Score", Cham[1][2]);
			ed.putString("Cham02_Name", Cham[2][1]);
			ed.putString("Cham02_Score", Cham[2][2]);
			ed.putString("Cham03_Name", Cham[3][1]);
			ed.putString("Cham03_Score", Cham[3][2]);
			ed.putString("Play1_Name", Players[1][1]);
			ed.putString("Play1_Score", Players[1][2]);
			ed.putString("Play1_Kon", Players[1][3]);
			ed.putString("Play1_Country", Players[1][4]);
			ed.putString("Play1_City", Players[1][5]);
			ed.putString("Play1_Sex", Players[1][6]);
			ed.putString("Play2_Name", Players[2][1]);
			ed.putString("Play2_Score", Players[2][2]);
			ed.putString("Play2_Kon", Players[2][3]);
			ed.putString("Play2_Country", Players[2][4]);
			ed.putString("Play2_City", Players[2][5]);
			ed.putString("Play2_Sex", Players[2][6]);
			ed.putString("Play3_Name", Players[3][1]);
			ed.putString("Play3_Score", Players[3][2]);
			ed.putString("Play3_Kon", Players[3][3]);
			ed.putString("Play3_Country", Players[3][4]);
			ed.putString("Play3_City", Players[3][5]);
			ed.putString("Play3_Sex", Players[3][6]);
			
			ed.putString("WTName", NewName);
			ed.putString("WTCity", NewCity);
			ed.putString("WTCountry", NewCountry);
			ed.putString("WTSex", NewSex);
			ed.putString("PHPPath", GAMES.PHPPath);
			String Opti = String.valueOf(W_L);
			ed.putString("Lan", Opti);
			Opti = String.valueOf(O_Speed);
			ed.putString("Speed", Opti);	
			// Opti is reused, and each flag overwrites it before its put.
			if( O_SoundW==true ) Opti = "1"; 
			if( O_SoundW==false ) Opti = "0";
			ed.putString("Sound", Opti);	
			Opti = String.valueOf(O_CardSet);
			ed.putString("Cards", Opti);
			Opti = String.valueOf(O_CardBack);
			ed.putString("Decks", Opti);
			Opti = String.valueOf(O_BG);
			ed.putString("BG", Opti);	// Background
			Opti = String.valueOf(O_Sueca);
			ed.putString("Opt1", Opti);
			if( O_OpenEnd==true ) Opti = "1"; 
			if( O_OpenEnd==false ) Opti = "0";		
			ed.putString("Opt2", Opti);	
			
			if( OWasRun==true ) Opti = "1"; 
			if( OWasRun==false ) Opti = "0";
			ed.putString("OWasRun", Opti);	
			if( OWasLike==true ) Opti = "1"; 
			if( OWasLike==false ) Opti = "0";
			ed.putString("OWasLike", Opti);
					
			Opti = GAMES.DiDKey;
			ed.putString("DiDKey", Opti);	
			
			// commit writes synchronously and blocks the calling thread until the file is saved.
			ed.commit();
		}
		
		/**
		 * Returns true only when a non-empty nick is stored. The password is copied only in that
		 * case.
		 */
		public boolean LoadAcc() {
			sPref = getSharedPreferences("Account", Context.MODE_PRIVATE);
			String LNick = sPref.getString("Nick","");
			String LPw = sPref.getString("Pw","");
			boolean result = false;
			if( !LNick.equals("") ) {
				GAMES.AcUser.Nick = LNick;
				GAMES.AcUser.Pw = LPw;
				result = true;
			}			
			return result;
		}		
		
		Bitmap BMCandlesA;
		Bitmap BMCandles0;
		Bitmap BMCandles1;
		Bitmap BMCandles2;
		Bitmap BMCandles3;
		Bitmap BMCandles4;
		Bitmap BMCandles5;
		Bitmap BMCandles6;
		Bitmap BMSvitok;
		Bitmap BMMedal1;
		Bitmap BMMedal2;
		Bitmap BMMedal3;
		Bitmap BMAdv1;
		Bitmap BMAdv2;
		Bitmap BMAdv3;
		Bitmap BMAdv4;
		Bitmap BMFirma;
		Bitmap BMIcon;
		Bitmap BMMedalBg;
		Bitmap BMMedalBg1;
		Bitmap BMMedalBg2;
		Bitmap BMMedalBg3;
		Bitmap BMMyAdv;
		Bitmap BMStat;
		Bitmap BMKeyL;
		Bitmap BMTitle;
		/**
		 * Only rows 1 to 3 and columns 1 (name) and 2 (score) are used here. Index 0 is not
		 * touched.
		 */
		String[][] Cham;			// Champions
		int[] Scores;
		
		/**
		 * Columns 1 to 6 hold name, score, Kon, country, city and sex for rows 1 to 3.
		 */
		String[][] Players;
		int[] Sco;
		int[] Kon;
		
		boolean O_SoundW; 
		byte O_Speed;
		byte O_BG;
		byte O_CardSet;
		byte O_CardBack;
		byte O_Sueca;
		boolean O_OpenEnd;
		boolean OWasRun;
		boolean OWasLike;
		
		/**
		 * Every bitmap field must be non-null when this runs, and none may be drawn after it.
		 */
		public void FreeMenu() {
			BMCandlesA.recycle();
			BMCandles0.recycle();
			BMCandles1.recycle();
			BMCandles2.recycle();
			BMCandles3.recycle();
			BMCandles4.recycle();
			BMCandles5.recycle();
			BMCandles6.recycle();
			BMSvitok.recycle();
			BMMedal1.recycle();
			BMMedal2.recycle();
			BMMedal3.recycle();
			BMAdv1.recycle();
			BMAdv2.recycle();
			BMAdv3.recycle();
			BMAdv4.recycle();
			BMFirma.recycle();
			BMIcon.recycle();
			BMMedalBg.recycle();
			BMMedalBg1.recycle();
			BMMedalBg2.recycle();
			BMMedalBg3.recycle();
			BMMyAdv.recycle();
			BMStat.recycle();
			BMKeyL.recycle();
			BMTitle.recycle();
			BMMenu[1].recycle();
			// With GAMES.Slow set, only BMMenu[1] is recycled, so entries 2 to 12 must be filled
			// under the same condition.
			if( !GAMES.Slow ) {
			BMMenu[2].recycle();
			BMMenu[3].recycle();
			BMMenu[4].recycle();
			BMMenu[5].recycle();
			BMMenu[6].recycle();
			BMMenu[7].recycle();
			BMMenu[8].recycle();
			BMMenu[9].recycle();
			BMMenu[10].recycle();
			BMMenu[11].recycle();
			BMMenu[12].recycle();
			}
		}
		
		float KKV;
		float KKG;
		float KK;
		Bitmap[] BMMenu;
		
		/**
		 * Scales a left edge by KKG, then shifts it by half the gap between the width scaled by
		 * KKG and by KK, so an item sized with KK sits centred in its KKG-scaled slot. Example:
		 * LLeft=100, LWidth=50, KKG=2, KK=1.5 gives 200 + 50*0.5/2 = 212.
		 */
		public int KKLeft( int LLeft, int LWidth) {
			return (int)((float)(LLeft * KKG + LWidth * (KKG - KK) / 2));	
		}

		/**
		 * Vertical twin of KKLeft using KKV. Example: LTop=10, LHeight=40, KKV=1, KK=1.5 gives 10
		 * + 40*(-0.5)/2 = 0, so the shift can move an item upward.
		 */
		public int KKTops( int LTop, int LHeight) {
			return (int)((float)(LTop * KKV + LHeight * (KKV - KK) / 2)); 
		}
		
		/**
		 * Scales a size by KK and rounds to the nearest int. Example: x=15, KK=1.5 gives 22.5,
		 * which rounds to 23.
		 */
		public int P( int x ) {
			int kk1;
			kk1 = Math.round(x*KK);
			return kk1;
		}
		
	}
}
