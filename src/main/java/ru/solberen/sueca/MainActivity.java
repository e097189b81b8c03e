package ru.solberen.sueca;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import ru.solberen.units.GAMES;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import ru.solberen.units.CARDS;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.widget.Toast;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

// Account screen handlers: binding the views, showing or hiding the login and account
// controls, and creating an account.
/**
 * Holds the drawing view as an inner class, so the view can reach the activity's Mode field and
 * pass MainActivity.this as the context for card loading.
 */
/**
 * Activity holding the game's drawing view; only the leaderboard, stats and error screens are
 * drawn in this class.
 */
/**
 * Главный класс приложения
 */
@SuppressWarnings("ucd")
public class MainActivity extends Activity {
	GraphicsView myview;
    // current screen: -1 license screen, 0 error, 1 game, 5 apply new player, 6 main menu, 7 WT, 8 advice, 9 stat, 12 license key check, 22..26 account
    /**
     * Mode: -1 start screen, 0 error, 1 game, 4 passport, 6 menu, 7 world tour, 8 adverts, 9
     * stats, 11 key, 21-24 account pages.
     */
    //Main Mode Variable
    int Mode=6;
    /**
     * The account page that the Account button opens (21 to 24).
     */
    //Account Mode Variable
    byte ModeAcc=21;
    /**
 * Each value selects one block in DrawMenu. Any other value draws only the background, candles,
 * ornaments and pointer.
 */
    //1-Main,2-About,3-Options,4-Result,5-Send result
    /**
     * ModeMenu: 1 main, 2 about, 3 options, 4 results, 5 send.
     */
    //Menu Mode Variable
    int ModeMenu=1;
    EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
    ImageView ImageView1;
    Button button1,button2,buttonA1,buttonA2,buttonA3,buttonA4;
    TextView TextView1, TextView2, TextView3, TextView4, TextView5, TextView6;
	TextView TextViewA,TextViewB;
    CheckBox CheckBox1;
    RadioGroup Radio;
    RadioButton Radio1,Radio2;
    // The names set by user
    /**
 * These are shown on the result-send screen and passed unchanged to the server write.
 */
    //F
    String NewName="", NewCity="", NewCountry="", NewSex="M";
    byte MyStop=0, Ok12=1;    
    String WTSymbols1="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    String WTSymbols2="АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";
    String WTSymbols3="0123456789_-().,?!@";
    /**
	 * Fallbacks used when the stored user data is empty.
	 */
    String NAME0="Newbie";
    // The names set for newcomers
    String COUNTRY0="Russia";
    String CITY0="Moscow";
    String NOCONNECT0="No Connect";
    
    /**
	 * Reassigned by every load and save, so it holds whichever preferences file was opened last.
	 */
    SharedPreferences sPref; 
    private SoundPool Sounds;
    //Раздача
    //Очки соперникам
    //Все 120 очков
    //Очки своей команде
    //Выигрыш
    //Проигрыш
    //Ход
    //Sound Indices
    private int S_Ding_1,S_FiBads,S_FiBest,S_FiGood,S_HodsDo,S_KoBads,S_KoGood,S_OpenFo,S_TasoKo,S_Wrongs,S_KoBadX,S_KoGutX,S_Says20,S_Says40,S_PlMore,S_ToMenK,S_DemoLi ;
    private final UnityAdsListener unityAdsListener = new UnityAdsListener();
     
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	  super.onCreate(savedInstanceState);
    	  UnityAds.initialize(MainActivity.this,"YOUR_UNITY_GAME_ID",unityAdsListener);    	      	  
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          requestWindowFeature(Window.FEATURE_NO_TITLE);
        myview = new GraphicsView(this);
          setContentView(myview);          
          Sounds=new SoundPool(10,AudioManager.STREAM_MUSIC,0); 
        S_Ding_1= Sounds.load(this,R.raw.ding11,1);
        S_FiBads= Sounds.load(this,R.raw.fibads,1); 
        S_FiBest= Sounds.load(this,R.raw.fibest,1); 
        S_FiGood= Sounds.load(this,R.raw.figood,1);
        S_HodsDo= Sounds.load(this,R.raw.hodsdo,1); 
        S_KoBads= Sounds.load(this,R.raw.kobads,1); 
        S_KoGood= Sounds.load(this,R.raw.kogood,1); 
        S_OpenFo= Sounds.load(this,R.raw.openfo,1); 
        S_TasoKo= Sounds.load(this,R.raw.tasoko,1);
        S_Wrongs= Sounds.load(this,R.raw.wrongs,1);
      S_KoBadX= Sounds.load(this,R.raw.kobadx,1); 
      S_KoGutX= Sounds.load(this,R.raw.kogutx,1);
      S_Says20= Sounds.load(this,R.raw.says20,1);
      S_Says40= Sounds.load(this,R.raw.says40,1);
      S_PlMore= Sounds.load(this,R.raw.plmore,1);
      S_ToMenK= Sounds.load(this,R.raw.tomenk,1);
      S_DemoLi= Sounds.load(this,R.raw.demoli,1);

          button1 = (Button) findViewById(R.id.button1);
          Edit1=(EditText)findViewById(R.id.EditText01);
          Edit2=(EditText)findViewById(R.id.EditText02);
          Edit3=(EditText)findViewById(R.id.EditText03);
          Radio = (RadioGroup)findViewById(R.id.radioGroup1);
          Radio1 = (RadioButton) findViewById(R.id.radio0);
          Radio2 = (RadioButton)findViewById(R.id.radio1);
          ImageView1=(ImageView) findViewById(R.id.imageView1);
          TextView1=(TextView)findViewById(R.id.TextView01);
          TextView2=(TextView)findViewById(R.id.TextView02);
          TextView3=(TextView)findViewById(R.id.TextView03);
          TextView4=(TextView)findViewById(R.id.TextView04);
          }
    
    @Override
    public void onStart() {
          super.onStart();
         
    }

    @Override
    public void onStop() { 
          super.onStop();
         
    }

    @Override
    public void onDestroy() { 
          super.onDestroy();
          Sounds.release();
         
    }

    @Override
    public void onPause() {
    super.onPause();
     MyStop=1;    
    }

    @Override
    public void onResume() {
          super.onResume();
          if (Mode==1){MyStop=2;}
    }   

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	if (keyCode == android.view.KeyEvent.KEYCODE_BACK ) {
    		return true;
    		}
          return super.onKeyDown(keyCode, event);
          }
     
  public boolean GoodSymbol(String S){
	  boolean B=false;
	  int j;
	  for (j=1;j<=WTSymbols1.length();j++){  if (S.equals(WTSymbols1.substring(j-1, j))){B=true;}}
	  for (j=1;j<=WTSymbols2.length();j++){  if (S.equals(WTSymbols2.substring(j-1, j))){B=true;}}
	  for (j=1;j<=WTSymbols3.length();j++){  if (S.equals(WTSymbols3.substring(j-1, j))){B=true;}}
	  return B;
  } 
  
  public byte GoodSymbol2(String S){
	  byte B=0;//0 not allowed, 1 is latin, 2 is cyrillic, 3 is digits and other allowed symbols
	  int j;
	  for (j=1;j<=WTSymbols1.length();j++){  if (S.equals(WTSymbols1.substring(j-1, j))){B=1;}}
	  for (j=1;j<=WTSymbols2.length();j++){  if (S.equals(WTSymbols2.substring(j-1, j))){B=2;}}
	  for (j=1;j<=WTSymbols3.length();j++){  if (S.equals(WTSymbols3.substring(j-1, j))){B=3;}}
	  return B;
  }   
  
  public void OnMyButtonClick(View view) 
  {
	Edit1=(EditText)findViewById(R.id.EditText01);      
	Edit2=(EditText)findViewById(R.id.EditText02);      
	Edit3=(EditText)findViewById(R.id.EditText03);      
	Radio = (RadioGroup)findViewById(R.id.radioGroup1);
	Radio1 = (RadioButton) findViewById(R.id.radio0);
    Radio2 = (RadioButton)findViewById(R.id.radio1);	
    TextView1=(TextView)findViewById(R.id.TextView01);
    TextView2=(TextView)findViewById(R.id.TextView02);
    TextView3=(TextView)findViewById(R.id.TextView03);       
    TextView4=(TextView)findViewById(R.id.TextView04); 
    
	if (Ok12==1) {TextView1.setVisibility(View.VISIBLE);TextView2.setVisibility(View.VISIBLE);TextView3.setVisibility(View.VISIBLE);TextView4.setVisibility(View.VISIBLE);
	Edit1.setVisibility(View.VISIBLE);Edit2.setVisibility(View.VISIBLE);Edit3.setVisibility(View.VISIBLE);Radio.setVisibility(View.VISIBLE);       
	Edit1.setText(NewName);Edit2.setText(NewCountry);Edit3.setText(NewCity);       
	if (NewSex.equals("M")) {Radio1.setChecked(true);}else{Radio2.setChecked(true);}
	}
	if (Ok12==2){
	NewName=Edit1.getText().toString();Edit1.setInputType(InputType.TYPE_CLASS_TEXT);	
	NewCountry=Edit2.getText().toString();NewCity=Edit3.getText().toString();
	if (Radio1.isChecked()){NewSex="M";}else{NewSex="W";}
	InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
		
	TextView1.setVisibility(View.INVISIBLE);TextView2.setVisibility(View.INVISIBLE);TextView3.setVisibility(View.INVISIBLE);TextView4.setVisibility(View.INVISIBLE);
	Edit1.setVisibility(View.INVISIBLE);     
	Edit2.setVisibility(View.INVISIBLE);	     
	Edit3.setVisibility(View.INVISIBLE);	     
	Radio.setVisibility(View.INVISIBLE);
	
	// replace every character that is not allowed with '_', or fall back to the default value
	String T1="";int i;        
	for (i=1;i<=NewName.length();i++){T1+=" ";}
    StringBuffer S1=new StringBuffer(T1);               
    if (NewName.length()<=1){NewName=NAME0;}else
    {for (i=1;i<=NewName.length();i++){if (!GoodSymbol(NewName.substring(i-1, i))){S1.setCharAt(i-1, '_');}else{S1.setCharAt(i-1, NewName.charAt(i-1));}}
	NewName=S1.substring(0, S1.length());}    

	String T2="";for (i=1;i<=NewCountry.length();i++){T2+=" ";}
    StringBuffer S2=new StringBuffer(T2);               
    if (NewCountry.length()<=1){NewCountry=COUNTRY0;}else
    {for (i=1;i<=NewCountry.length();i++){if (!GoodSymbol(NewCountry.substring(i-1, i))){S2.setCharAt(i-1, '_');}else{S2.setCharAt(i-1, NewCountry.charAt(i-1));}}
	NewCountry=S2.substring(0, S2.length());}
	
	String T3="";for (i=1;i<=NewCity.length();i++){T3+=" ";}
    StringBuffer S3=new StringBuffer(T3);               
    if (NewCity.length()<=1){NewCity=CITY0;}else{
    for (i=1;i<=NewCity.length();i++){if (!GoodSymbol(NewCity.substring(i-1, i))){S3.setCharAt(i-1, '_');}else{S3.setCharAt(i-1, NewCity.charAt(i-1));}}
	NewCity=S3.substring(0, S3.length());}
	}
	
	if (Ok12==1) {Ok12=2;}else{Ok12=1;}		  
	if (Ok12==1) {if (ModeMenu==1){Mode=5;}if (ModeMenu==5){Mode=6;}
	 setContentView(myview);}
	MyStop=0;
	}
  
    public void OnMyButtonClickK1(View view) 
  {
	Edit1=(EditText)findViewById(R.id.EditText01);      
	Edit2=(EditText)findViewById(R.id.EditText02);  
	button2=(Button) findViewById(R.id.button2);
	TextView1=(TextView)findViewById(R.id.TextView01);
    TextView2=(TextView)findViewById(R.id.TextView02);
    TextView3=(TextView)findViewById(R.id.TextView03);
	if (Ok12==1) {TextView1.setVisibility(View.VISIBLE);TextView2.setVisibility(View.VISIBLE);TextView3.setVisibility(View.VISIBLE);
	button2.setVisibility(View.VISIBLE);
	Edit1.setVisibility(View.VISIBLE);Edit2.setVisibility(View.VISIBLE);
	Edit1.setText(GAMES.IMEIToCode1(GAMES.imei));Edit2.setText(GAMES.DiDKey); 
	Edit1.setEnabled(false); // default is true
	Edit1.setCursorVisible(false);
	Edit1.setKeyListener(null);
	Edit1.setFocusableInTouchMode(false);
	
	if (GAMES.Cod1ToCode2(GAMES.IMEIToCode1(GAMES.imei)).equals(GAMES.DiDKey)){
	Edit2.setEnabled(false); // default is true
	Edit2.setCursorVisible(false);
	Edit2.setKeyListener(null);
	Edit2.setFocusableInTouchMode(false);
	}
	if (GAMES.LicStat==0){button2.setVisibility(View.INVISIBLE);}
	if ((GAMES.LicStat==0)&(GAMES.LicOnLine)){TextView3.setText("License: Online+Full");}
	if ((GAMES.LicStat==1)&(GAMES.LicOnLine)){TextView3.setText("License: Online+FreeWare");}
	if ((GAMES.LicStat>=2)&(GAMES.LicOnLine)){TextView3.setText("License: Online");}
	if ((GAMES.LicStat==0)&(!GAMES.LicOnLine)){TextView3.setText("License: Full");}
	if ((GAMES.LicStat==1)&(!GAMES.LicOnLine)){TextView3.setText("License: FreeWare");}
	if ((GAMES.LicStat>=2)&(!GAMES.LicOnLine)){TextView3.setText("Demo-version");}
	}
	if (Ok12==2){
	GAMES.DiDKey=Edit2.getText().toString();
	InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);
	TextView1.setVisibility(View.INVISIBLE);TextView2.setVisibility(View.INVISIBLE);TextView3.setVisibility(View.INVISIBLE);
	button2.setVisibility(View.INVISIBLE);
	Edit1.setVisibility(View.INVISIBLE);     
	Edit2.setVisibility(View.INVISIBLE);	     
	}
	
	
	if (Ok12==1) {Ok12=2;}else{Ok12=1;}		  
	if (Ok12==1) {Mode=12;
	 setContentView(myview);}
	MyStop=0;
	}
  
  public void OnMyButtonClickK2(View view) 
  { 
	  ClipboardManager clipboard=(ClipboardManager) getSystemService(CLIPBOARD_SERVICE);	
	  clipboard.setText(GAMES.IMEIToCode1(GAMES.imei));	  
  }

  
  public byte CheckSA(String S,int Kak){
  byte Result=1; //1 not_good, 2 contains cyrillic, 3 good
  if (S.equals("")) {return Result;}
  if ((Kak==1) & (S.length()>GAMES.MaxNick)) {return Result;}  
  if ((Kak==2) & (S.length()>GAMES.MaxCity)) {return Result;}
  if ((Kak==3) & (S.length()>GAMES.MaxPw)) {return Result;}
  if ((Kak==3) & (S.length()<GAMES.MinPw)) {return Result;}
  if ((Kak==4) & (S.length()>GAMES.MaxMail)) {return Result;}
  if ((Kak==5) & (S.length()>GAMES.MaxCountry)) {return Result;}	  
  if ((Kak>=1) & (S.length()==1)) {return Result;}
  
   Result=3;int i;
   
   for (i=1;i<=S.length();i++){ if (GoodSymbol2(S.substring(i-1, i))==2){Result=2;}}
   for (i=1;i<=S.length();i++){ if (GoodSymbol2(S.substring(i-1, i))==0){Result=1;}}
      
   if ((Kak==1) & (Result==2)) {Result=1;}   
   if ((Kak<=4) & ((Result==2)&(Kak>=3))) {Result=1;}
   if ((Kak==4) & (Result==3)){
	  int i1=S.indexOf("@");if (!((i1>=1) & (i1<=S.length()-2))) {Result=1;}
   }  
   
  return Result;}
  
  void SaveAcc(){
	 sPref = getSharedPreferences("Account", MODE_PRIVATE);	 
	 SharedPreferences.Editor ed = sPref.edit();
     ed.putString("Nick", GAMES.AcUser.Nick);
     ed.putString("Pw", GAMES.AcUser.Pw);    
     ed.commit();
  }
  void DeleteAcc(){
	 sPref = getSharedPreferences("Account", MODE_PRIVATE);	 
	 SharedPreferences.Editor ed = sPref.edit();
     ed.putString("Nick", "");
     ed.putString("Pw", "");     
     ed.commit();
  }
  private class UnityAdsListener implements IUnityAdsListener {
   @Override
   public void onUnityAdsReady(String zoneId){
   }

   @Override
   public void onUnityAdsStart(String zoneId){

   }

   @Override
   public void onUnityAdsFinish(String zoneId, UnityAds.FinishState result){
   }

   @Override
   public void onUnityAdsError(UnityAds.UnityAdsError error, String message){
      
   }
}

  /**
   * The first call shows and fills the account panel; the next call hides it and returns to the
   * game view. Views are looked up on every call so the fields match the layout currently set.
   */
  public void OnMyButtonClickA1(View v) {
    Edit1=(EditText) findViewById(R.id.EditTextA1);
    Edit2=(EditText) findViewById(R.id.EditTextA2);
    Edit3=(EditText) findViewById(R.id.EditTextA3);
    Edit4=(EditText) findViewById(R.id.EditTextA4);
    Edit5=(EditText) findViewById(R.id.EditTextA5);
    Edit6=(EditText) findViewById(R.id.EditTextA6);
    button2=(Button) findViewById(R.id.buttonA2);
    buttonA1=(Button) findViewById(R.id.buttoncreate);
    buttonA2=(Button) findViewById(R.id.buttonexit);
    buttonA3=(Button) findViewById(R.id.buttonsave);
    buttonA4=(Button) findViewById(R.id.buttondelete);
	  TextView1=(TextView) findViewById(R.id.TextViewA01);
	  TextView2=(TextView) findViewById(R.id.TextViewA02);
	  TextView3=(TextView) findViewById(R.id.TextViewA03);
	  TextView4=(TextView) findViewById(R.id.TextViewA04);
	  TextView5=(TextView) findViewById(R.id.TextViewA05);
	  TextView6=(TextView) findViewById(R.id.TextViewA06);
	  TextViewA=(TextView) findViewById(R.id.TextViewA1);
	  TextViewB=(TextView) findViewById(R.id.TextViewMes);
	  Radio=(RadioGroup) findViewById(R.id.radioGroupA1);
	  Radio1=(RadioButton) findViewById(R.id.radioA0);
	  Radio2=(RadioButton) findViewById(R.id.radioA1);
    CheckBox1=(CheckBox) findViewById(R.id.checkBox1);

	if (Ok12==1) {
      TextView1.setVisibility(View.VISIBLE);
      TextView2.setVisibility(View.VISIBLE);
      TextView3.setVisibility(View.VISIBLE);
      TextView4.setVisibility(View.VISIBLE);
      TextView5.setVisibility(View.VISIBLE);
      TextView6.setVisibility(View.VISIBLE);
      TextViewA.setVisibility(View.VISIBLE);
        TextViewB.setVisibility(View.VISIBLE);
        button2.setVisibility(View.VISIBLE);
      buttonA1.setVisibility(View.VISIBLE);
      buttonA2.setVisibility(View.VISIBLE);
      buttonA3.setVisibility(View.VISIBLE);
      buttonA4.setVisibility(View.VISIBLE);
      Edit1.setVisibility(View.VISIBLE);
      Edit2.setVisibility(View.VISIBLE);
      Edit3.setVisibility(View.VISIBLE);
      Edit4.setVisibility(View.VISIBLE);
      Edit5.setVisibility(View.VISIBLE);
      Edit6.setVisibility(View.VISIBLE);
      CheckBox1.setVisibility(View.VISIBLE);
      Radio.setVisibility(View.VISIBLE);
	  // While logged out, clear the profile fields but keep Nick and Pw, so the login fields stay
	  // prefilled.
	  if (GAMES.AcOpen==1) {
		GAMES.AcUser.City="";
		GAMES.AcUser.Country2="1-000";
		GAMES.AcUser.Country1="";
		GAMES.AcUser.Sex="M";
		GAMES.AcUser.EMail="";
		GAMES.AcUser.DateR="00.00.0000";
	  }
	  Edit1.setText(GAMES.AcUser.Nick);
      Edit2.setText(GAMES.AcUser.Pw);
      Edit3.setText(GAMES.AcUser.EMail);
      Edit4.setText(GAMES.AcUser.City);
      Edit5.setText(GAMES.AcUser.Country1);
      Edit6.setText(GAMES.AcUser.DateR);
	  if ( GAMES.AcUser.Sex.equals("M") ) { Radio1.setChecked(true); }
      else { Radio2.setChecked(true); }
      // The on-line option can be changed only when logged in, and only with LicStat at most 1 or
      // LicOnLine set.
      CheckBox1.setEnabled(GAMES.AcOpen >= 2 & (GAMES.LicStat <=1 | GAMES.LicOnLine));
      // The box is ticked only when the account is open on-line.
      CheckBox1.setChecked(GAMES.AcOpen==3);
	  String M=GAMES.UsersReadKolAc();
      // If the member count could not be read, show "?" instead.
      if (!GAMES.WTGood) {
          M = "?";
      }
      TextViewA.setText("Members: " + M);
	  buttonA1.setEnabled(GAMES.AcOpen==1);
	  buttonA2.setEnabled(true);
	  // Save is offered only for a logged-in account not yet on disk. Delete is offered only when
	  // one is on disk.
	  buttonA3.setEnabled(!GAMES.AcIsOnDisk & (GAMES.AcOpen >= 2) );
	  buttonA4.setEnabled(GAMES.AcIsOnDisk);
	  if (GAMES.AcOpen==1) {buttonA2.setText("Log In");} else { buttonA2.setText("Log Out");}
	  // Once logged in, the profile is read-only.
	  if ( GAMES.AcOpen >= 2) {

      Edit1.setEnabled(false);
      Edit1.setCursorVisible(false);
      Edit1.setKeyListener(null);
      Edit1.setFocusableInTouchMode(false);

		  Edit2.setEnabled(false);
		  Edit2.setCursorVisible(false);
		  Edit2.setKeyListener(null);
		  Edit2.setFocusableInTouchMode(false);

		  Edit3.setEnabled(false);
		  Edit3.setCursorVisible(false);
		  Edit3.setKeyListener(null);
		  Edit3.setFocusableInTouchMode(false);

		  Edit4.setEnabled(false);
		  Edit4.setCursorVisible(false);
		  Edit4.setKeyListener(null);
		  Edit4.setFocusableInTouchMode(false);

		  Edit5.setEnabled(false);
		  Edit5.setCursorVisible(false);
		  Edit5.setKeyListener(null);
		  Edit5.setFocusableInTouchMode(false);

		  Edit6.setEnabled(false);
		  Edit6.setCursorVisible(false);
		  Edit6.setKeyListener(null);
		  Edit6.setFocusableInTouchMode(false);

		Radio1.setEnabled(false);
		Radio2.setEnabled(false);
	  }
      // the registration date is never editable
      Edit6.setEnabled(false);
      Edit6.setCursorVisible(false);
      Edit6.setKeyListener(null);
      Edit6.setFocusableInTouchMode(false);
	}

    if (Ok12==2) {
        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hide the soft keyboard before the fields vanish, or it can stay on screen over the game
        // view.
        imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

        TextView1.setVisibility(View.INVISIBLE);
        TextView2.setVisibility(View.INVISIBLE);
        TextView3.setVisibility(View.INVISIBLE);
        TextView4.setVisibility(View.INVISIBLE);
        TextView5.setVisibility(View.INVISIBLE);
        TextView6.setVisibility(View.INVISIBLE);
        TextViewA.setVisibility(View.INVISIBLE);
        TextViewB.setVisibility(View.INVISIBLE);
        button2.setVisibility(View.INVISIBLE);
        buttonA1.setVisibility(View.INVISIBLE);
        buttonA2.setVisibility(View.INVISIBLE);
        buttonA3.setVisibility(View.INVISIBLE);
        buttonA4.setVisibility(View.INVISIBLE);
        Edit1.setVisibility(View.INVISIBLE);
        Edit2.setVisibility(View.INVISIBLE);
        Edit3.setVisibility(View.INVISIBLE);
        Edit4.setVisibility(View.INVISIBLE);
        Edit5.setVisibility(View.INVISIBLE);
        Edit6.setVisibility(View.INVISIBLE);
        CheckBox1.setVisibility(View.INVISIBLE);
        Radio.setVisibility(View.INVISIBLE);
    }

    // toggle between showing and hiding the account panel
    if (Ok12==1) {Ok12 = 2;} else {Ok12 = 1;}
    // Ok12 is now 1 only if the panel was just hidden, so this branch switches back to the game
    // view.
    if (Ok12==1) {
        Mode=6;
        // An on-line account reloads its game state before the game view returns.
        if (GAMES.AcOpen == 3)
            {CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);}
        setContentView(myview);
    }
	MyStop=0;
  }
  /**
   * This always hides the panel and resets Ok12 to 1, so the next A1 press shows the panel again.
   */
  public void OnMyButtonClickA2(View v) {
    Edit1=(EditText) findViewById(R.id.EditTextA1);
    Edit2=(EditText) findViewById(R.id.EditTextA2);
    Edit3=(EditText) findViewById(R.id.EditTextA3);
    Edit4=(EditText) findViewById(R.id.EditTextA4);
    Edit5=(EditText) findViewById(R.id.EditTextA5);
    Edit6=(EditText) findViewById(R.id.EditTextA6);
    button2=(Button) findViewById(R.id.buttonA2);
    buttonA1=(Button) findViewById(R.id.buttoncreate);
    buttonA2=(Button) findViewById(R.id.buttonexit);
    buttonA3=(Button) findViewById(R.id.buttonsave);
    buttonA4=(Button) findViewById(R.id.buttondelete);
	  TextView1=(TextView) findViewById(R.id.TextViewA01);
	  TextView2=(TextView) findViewById(R.id.TextViewA02);
	  TextView3=(TextView) findViewById(R.id.TextViewA03);
	  TextView4=(TextView) findViewById(R.id.TextViewA04);
	  TextView5=(TextView) findViewById(R.id.TextViewA05);
	  TextView6=(TextView) findViewById(R.id.TextViewA06);
	  TextViewA=(TextView) findViewById(R.id.TextViewA1);
	  TextViewB=(TextView) findViewById(R.id.TextViewMes);
	  Radio=(RadioGroup) findViewById(R.id.radioGroupA1);
	  Radio1=(RadioButton) findViewById(R.id.radioA0);
	  Radio2=(RadioButton) findViewById(R.id.radioA1);
      CheckBox1=(CheckBox) findViewById(R.id.checkBox1);

      InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(Edit1.getWindowToken(), 0);

      TextView1.setVisibility(View.INVISIBLE);
      TextView2.setVisibility(View.INVISIBLE);
      TextView3.setVisibility(View.INVISIBLE);
      TextView4.setVisibility(View.INVISIBLE);
      TextView5.setVisibility(View.INVISIBLE);
      TextView6.setVisibility(View.INVISIBLE);
      TextViewA.setVisibility(View.INVISIBLE);
      TextViewB.setVisibility(View.INVISIBLE);
      button2.setVisibility(View.INVISIBLE);
      buttonA1.setVisibility(View.INVISIBLE);
      buttonA2.setVisibility(View.INVISIBLE);
      buttonA3.setVisibility(View.INVISIBLE);
      buttonA4.setVisibility(View.INVISIBLE);
      Edit1.setVisibility(View.INVISIBLE);
      Edit2.setVisibility(View.INVISIBLE);
      Edit3.setVisibility(View.INVISIBLE);
      Edit4.setVisibility(View.INVISIBLE);
      Edit5.setVisibility(View.INVISIBLE);
      Edit6.setVisibility(View.INVISIBLE);
      CheckBox1.setVisibility(View.INVISIBLE);
      Radio.setVisibility(View.INVISIBLE);

      Ok12=1;
      Mode=22;
      ModeAcc=22;
      setContentView(myview);
	  MyStop=0;
  }
  public void OnMyButtonClickCreate(View v) {
	 // Edit5 and TextViewB are not looked up here, so this handler relies on references bound by
	 // an earlier handler.
	 Edit1=(EditText) findViewById(R.id.EditTextA1);
	 Edit2=(EditText) findViewById(R.id.EditTextA2);
	 Edit3=(EditText) findViewById(R.id.EditTextA3);
	 Edit4=(EditText) findViewById(R.id.EditTextA4);
	 Radio1=(RadioButton) findViewById(R.id.radioA0);
	 Radio2=(RadioButton) findViewById(R.id.radioA1);
     CheckBox1=(CheckBox) findViewById(R.id.checkBox1);
	 TextViewA=(TextView) findViewById(R.id.TextViewA1);
	 buttonA1=(Button) findViewById(R.id.buttoncreate);
	 buttonA2=(Button) findViewById(R.id.buttonexit);
	 buttonA3=(Button) findViewById(R.id.buttonsave);
	 buttonA4=(Button) findViewById(R.id.buttondelete);

     byte B1=CheckSA(Edit1.getText().toString(),1); //nick
     byte B2=CheckSA(Edit4.getText().toString(),2); //city
     byte B3=CheckSA(Edit2.getText().toString(),3); //password
     byte B4=CheckSA(Edit3.getText().toString(),4); //email
     byte B5=CheckSA(Edit5.getText().toString(),5); //country
     // Nick, password and email must get code 3 from CheckSA. City and country also pass with code
     // 2, which is why the error checks below test B2 and B5 only for 1.
     boolean Bo = (B1==3)&(B2>=2)&(B3==3)&(B4==3)&(B5>=2);

	  TextViewB.setText("");

	  if (Bo) {
		String Date1;
        // Same dd.MM.yyyy shape as the "00.00.0000" placeholder used when no account is open.
        SimpleDateFormat  sdf = new SimpleDateFormat("dd.MM.yyyy");
        Date1 = sdf.format (new Date());
		GAMES.AcUser.DateR=Date1;
		GAMES.AcUser.R01="xxx";
		GAMES.AcUser.R02="xxx";
		GAMES.AcUser.R03="xxx";
		GAMES.AcUser.R04=0;
		GAMES.AcUser.R05=0;
		GAMES.AcUser.R06=0;
		GAMES.AcUser.Nick=Edit1.getText().toString();
		GAMES.AcUser.Pw=Edit2.getText().toString();
		GAMES.AcUser.EMail=Edit3.getText().toString();
		GAMES.AcUser.City=Edit4.getText().toString();
		GAMES.AcUser.Country1=Edit5.getText().toString();
		GAMES.AcUser.Country2=GAMES.CountryToN(GAMES.AcUser.Country1);
        // Default first, then overwritten from the radio choice. Any state other than Radio1
        // checked counts as "W".
        GAMES.AcUser.Sex="M";
		if (Radio1.isChecked()) {GAMES.AcUser.Sex="M";} else {GAMES.AcUser.Sex="W";}

		GAMES.UsersCreateAc(GAMES.AcUser);
        // The message resource name is built from a key plus W_L, for example "L_AcCreateY_0" when
        // W_L is 0. A missing name makes getIdentifier return 0 and getString throw, so every key
        // needs a resource for each W_L value used.
        if ( GAMES.ResultPOST.equals("0") ) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateY_"+(int)W_L,"string",getPackageName())));}
        if ( GAMES.ResultPOST.equals("1") ) {TextViewB.setText(getString(getResources().getIdentifier("L_AcEstNick_"+(int)W_L,"string",getPackageName())));}
        if ( GAMES.ResultPOST.equals("2") ) {TextViewB.setText(getString(getResources().getIdentifier("L_AcCreateN_"+(int)W_L,"string",getPackageName())));}
		// AcOpen is 3 for on-line and 2 for off-line after a successful create, and 1 (logged out)
		// when the server returns "1" or "2". Any other ResultPOST leaves AcOpen and the message
		// unchanged.
		if ( GAMES.ResultPOST.equals("0")& CheckBox1.isChecked() ) {GAMES.AcOpen=3;} // On-Line
		if (!CheckBox1.isChecked() & GAMES.ResultPOST.equals("0") ) {GAMES.AcOpen=2;} // Off-Line
		if ( GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2") ) {GAMES.AcOpen=1;} // LogOut
		// LogOut Mode
		if ( GAMES.ResultPOST.equals("1") | GAMES.ResultPOST.equals("2") ) {GAMES.AcUser.DateR="00.00.0000";}

		if ( GAMES.ResultPOST.equals("0") ) {buttonA2.setText("Log Out");}
	 	// account created: lock the fields
		if ( GAMES.ResultPOST.equals("0") ) {
			Edit1.setEnabled(false);
			Edit1.setCursorVisible(false);
			Edit1.setKeyListener(null);
			Edit1.setFocusableInTouchMode(false);

			Edit2.setEnabled(false);
			Edit2.setCursorVisible(false);
			Edit2.setKeyListener(null);
			Edit2.setFocusableInTouchMode(false);

			Edit3.setEnabled(false);
			Edit3.setCursorVisible(false);
			Edit3.setKeyListener(null);
			Edit3.setFocusableInTouchMode(false);

			Edit4.setEnabled(false);
			Edit4.setCursorVisible(false);
			Edit4.setKeyListener(null);
			Edit4.setFocusableInTouchMode(false);

			Edit5.setEnabled(false);
			Edit5.setCursorVisible(false);
			Edit5.setKeyListener(null);
			Edit5.setFocusableInTouchMode(false);

			Radio1.setEnabled(false);
			Radio2.setEnabled(false);
            // In demo mode the on-line option stays disabled after creation.
            CheckBox1.setEnabled(!GAMES.Demo);

			// After creation, only log out and save stay available. Delete stays off because
			// nothing is on disk yet.
			buttonA1.setEnabled(false);
              buttonA2.setEnabled(true);
              buttonA3.setEnabled(true);
			buttonA4.setEnabled(false);
            }

		if (GAMES.ResultPOST.equals("0")) {
            String M=GAMES.UsersReadKolAc();
            if (!GAMES.WTGood) {
                M = "?";
            }
            TextViewA.setText("Members: " + M);
        }
	  }

	  // Messages are set in order and each one overwrites the last, so only one shows. The nick
	  // error has the highest priority, then password, email, city and country.
	  if (!Bo) {
		if (B5==1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr1_"+(int)W_L,"string",getPackageName())));}
		if (B2==1) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr2_"+(int)W_L,"string",getPackageName())));}
		if (B4<=2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr3_"+(int)W_L,"string",getPackageName())));}
		if (B3<=2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr4_"+(int)W_L,"string",getPackageName())));}
		if (B1<=2) {TextViewB.setText(getString(getResources().getIdentifier("L_AcWr5_"+(int)W_L,"string",getPackageName())));}
	  }
	}

  // Вход в учётную запись либо возврат к вводу данных
  public void OnMyButtonClickExit(View view) {
    Edit1 = (EditText) findViewById(R.id.EditTextA1);
    Edit2 = (EditText) findViewById(R.id.EditTextA2);
    Edit3 = (EditText) findViewById(R.id.EditTextA3);
    Edit4 = (EditText) findViewById(R.id.EditTextA4);
    Edit5 = (EditText) findViewById(R.id.EditTextA5);
    Edit6 = (EditText) findViewById(R.id.EditTextA6);
    Radio1 = (RadioButton) findViewById(R.id.radioA0);
    Radio2 = (RadioButton) findViewById(R.id.radioA1);
    CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);
    TextViewA = (TextView) findViewById(R.id.TextViewA1);
    TextViewB = (TextView) findViewById(R.id.TextViewMes);
    buttonA1 = (Button) findViewById(R.id.buttoncreate);
    buttonA2 = (Button) findViewById(R.id.buttonexit);
    buttonA3 = (Button) findViewById(R.id.buttonsave);
    buttonA4 = (Button) findViewById(R.id.buttondelete);
    TextViewB.setText("");

    // Uses non-short-circuit "&", so both CheckSA calls always run; input passes only when both
    // return 3.
    boolean inputOk = CheckSA(Edit1.getText().toString(), 1) == 3 & CheckSA(Edit2.getText().toString(), 3) == 3;
    if (inputOk) {
      // This button toggles. With AcOpen 1 it tries to log in; with any other value it goes back
      // to editable input and sets AcOpen to 1.
      if (GAMES.AcOpen == 1) {
        // запоминаем текущую запись, чтобы вернуть её при неудачном входе
        GAMES.TDiDUser AcUserTemp = new GAMES.TDiDUser();
        AcUserTemp.City = GAMES.AcUser.City;
        AcUserTemp.Country1 = GAMES.AcUser.Country1;
        AcUserTemp.Country2 = GAMES.AcUser.Country2;
        AcUserTemp.DateR = GAMES.AcUser.DateR;
        AcUserTemp.EMail = GAMES.AcUser.EMail;
        AcUserTemp.Nick = GAMES.AcUser.Nick;
        AcUserTemp.Pw = GAMES.AcUser.Pw;
        AcUserTemp.Sex = GAMES.AcUser.Sex;
        AcUserTemp.R01 = GAMES.AcUser.R01;
        AcUserTemp.R02 = GAMES.AcUser.R02;
        AcUserTemp.R03 = GAMES.AcUser.R03;
        AcUserTemp.R04 = GAMES.AcUser.R04;
        AcUserTemp.R05 = GAMES.AcUser.R05;
        AcUserTemp.R06 = GAMES.AcUser.R06;

        GAMES.AcUser.Nick = Edit1.getText().toString();
        GAMES.AcUser.Pw = Edit2.getText().toString();
        GAMES.UsersReadAc(GAMES.AcUser.Nick, GAMES.AcUser.Pw);
        // A ResultPOST of "0" is the only outcome treated as a successful login; anything else
        // restores the snapshot.
        if (GAMES.ResultPOST.equals("0")) {
          GAMES.AcOpen = 2;
          Edit3.setText(GAMES.AcUser.EMail);
          Edit4.setText(GAMES.AcUser.City);
          Edit5.setText(GAMES.AcUser.Country1);
          Edit6.setText(GAMES.AcUser.DateR);
          // Any Sex other than "M", including an empty string, selects Radio2.
          if (GAMES.AcUser.Sex.equals("M"))
            Radio1.setChecked(true);
          else
            Radio2.setChecked(true);

          // Locking a field takes all four calls: disabled, cursor hidden, key listener removed,
          // and no touch focus. The unlock branch must reverse the same four.
          Edit1.setEnabled(false);
          Edit1.setCursorVisible(false);
          Edit1.setKeyListener(null);
          Edit1.setFocusableInTouchMode(false);
          Edit2.setEnabled(false);
          Edit2.setCursorVisible(false);
          Edit2.setKeyListener(null);
          Edit2.setFocusableInTouchMode(false);
          Edit3.setEnabled(false);
          Edit3.setCursorVisible(false);
          Edit3.setKeyListener(null);
          Edit3.setFocusableInTouchMode(false);
          Edit4.setEnabled(false);
          Edit4.setCursorVisible(false);
          Edit4.setKeyListener(null);
          Edit4.setFocusableInTouchMode(false);
          Edit5.setEnabled(false);
          Edit5.setCursorVisible(false);
          Edit5.setKeyListener(null);
          Edit5.setFocusableInTouchMode(false);
          Radio1.setEnabled(false);
          Radio2.setEnabled(false);

          // The second argument is true only while GAMES.N_G is 80 or less.
          GAMES.LicOnLine = GAMES.IsOnLineLic(GAMES.N_G, GAMES.N_G <= 80);
          // Demo is true only when the online licence check failed and LicStat is at least 2. Both
          // sides are evaluated.
          GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
          // The checkbox that moves AcOpen between 2 and 3 is usable only outside demo mode.
          CheckBox1.setEnabled(!GAMES.Demo);
          buttonA1.setEnabled(false);
          buttonA2.setEnabled(true);
          buttonA3.setEnabled(true);
          buttonA4.setEnabled(false);
          buttonA2.setText("Log Out");
        } else {
          // The resource name is built from W_L, e.g. W_L 0 gives "L_AcEnterErr_0". getIdentifier
          // returns 0 when no such string exists, and setText(0) then throws, so every W_L value
          // in use needs a matching string.
          TextViewB.setText(getResources().getIdentifier("L_AcEnterErr_" + (int) W_L, "string", getPackageName()));
          GAMES.AcUser.City = AcUserTemp.City;
          GAMES.AcUser.Country1 = AcUserTemp.Country1;
          GAMES.AcUser.Country2 = AcUserTemp.Country2;
          GAMES.AcUser.DateR = AcUserTemp.DateR;
          GAMES.AcUser.EMail = AcUserTemp.EMail;
          GAMES.AcUser.Nick = AcUserTemp.Nick;
          GAMES.AcUser.Pw = AcUserTemp.Pw;
          GAMES.AcUser.Sex = AcUserTemp.Sex;
          GAMES.AcUser.R01 = AcUserTemp.R01;
          GAMES.AcUser.R02 = AcUserTemp.R02;
          GAMES.AcUser.R03 = AcUserTemp.R03;
          GAMES.AcUser.R04 = AcUserTemp.R04;
          GAMES.AcUser.R05 = AcUserTemp.R05;
          GAMES.AcUser.R06 = AcUserTemp.R06;
        }
      } else {
        GAMES.AcOpen = 1;
        Edit1.setEnabled(true);
        Edit1.setCursorVisible(true);
        // A throwaway EditText supplies a default key listener, restoring the typing that
        // setKeyListener(null) removed on login.
        Edit1.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
        Edit1.setFocusableInTouchMode(true);
        Edit2.setEnabled(true);
        Edit2.setCursorVisible(true);
        Edit2.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
        Edit2.setFocusableInTouchMode(true);
        Edit3.setEnabled(true);
        Edit3.setCursorVisible(true);
        Edit3.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
        Edit3.setFocusableInTouchMode(true);
        Edit4.setEnabled(true);
        Edit4.setCursorVisible(true);
        Edit4.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
        Edit4.setFocusableInTouchMode(true);
        Edit5.setEnabled(true);
        Edit5.setCursorVisible(true);
        Edit5.setKeyListener(new EditText(getApplicationContext()).getKeyListener());
        Edit5.setFocusableInTouchMode(true);
        Radio1.setEnabled(true);
        Radio2.setEnabled(true);
        // While logged out, the checkbox is unchecked and disabled, so CheckBoxClick cannot move
        // AcOpen to 3.
        CheckBox1.setEnabled(false);
        CheckBox1.setChecked(false);
        buttonA1.setEnabled(true);
        buttonA2.setEnabled(true);
        buttonA3.setEnabled(true);
        buttonA4.setEnabled(false);
        buttonA2.setText("Log In");
        GAMES.LicOnLine = false;
        // LicOnLine was just cleared, so this reduces to LicStat >= 2.
        GAMES.Demo = !GAMES.LicOnLine & GAMES.LicStat >= 2;
        GAMES.AcUser.R04 = 0;
      }
    } else {
      // Same lookup scheme as the login error: "L_AcWr6_" plus W_L must name an existing string.
      TextViewB.setText(getResources().getIdentifier("L_AcWr6_" + (int) W_L, "string", getPackageName()));
    }
  }

  /**
   * Marks the account as on disk and swaps which of Save/Delete is enabled, so only one is
   * available at a time.
   */
  public void OnMyButtonClickSave(View view) {
    buttonA3 = (Button) findViewById(R.id.buttonsave);
    buttonA4 = (Button) findViewById(R.id.buttondelete);
    SaveAcc();
    GAMES.AcIsOnDisk = true;
    buttonA3.setEnabled(false);
    buttonA4.setEnabled(true);
  }

  /**
   * Mirror of Save: clears the on-disk flag and re-enables Save.
   */
  public void OnMyButtonClickDelete(View view) {
    buttonA3 = (Button) findViewById(R.id.buttonsave);
    buttonA4 = (Button) findViewById(R.id.buttondelete);
    DeleteAcc();
    GAMES.AcIsOnDisk = false;
    buttonA3.setEnabled(true);
    buttonA4.setEnabled(false);
  }

	/**
   * Each screen rectangle is an a/b/c/d quadruple: left, top, right and bottom. Right is left plus
   * width and bottom is top plus height, e.g. aBtnCh1 200, bBtnCh1 100 gives 600 and 129.
   */
	/**
 * Loads and keeps every bitmap the view draws. The scaled copies are sized from Wi, Hi, KK and the
 * box coordinates, so LoadBitmaps must set those before any loader runs.
 */
	/**
	 * Screen boxes are kept as four ints per element: a and c on the horizontal axis, b and d on
	 * the vertical, as RecountXY pairs them with x1/x2 and y1/y2. The initial values are a base
	 * layout that RecountXY rewrites in place.
	 */
	/**
     * Holds one dealt deck in the parallel arrays d, e and q, all indexed from 1. Index 0 is never
     * written by the shuffles.
     */
	/**
	 * Per-player geometry is indexed by the player number Wh: Ka/Kc are the left/right limits and
	 * Kb the top of that player's card row, and Sa..Sd the speech rectangle. KK multiplies every
	 * text size and margin.
	 */
	/**
	 * View whose Draw methods paint a full screen onto the given bitmap and return the bitmap to
	 * keep using.
	 */
	//--- Свойства главного окна
	/**
     * Card arrays are used from index 1, so a returned index of 0 means no card was found. A card
     * string holds its rank in the first character and its suit in the second, read with
     * substring(0,1) and substring(1,2).
     */
	// ***************************** GraphicsView ******************************
	// --------------------
    // GraphicsView
    // --------------------
	public class GraphicsView extends View {
    //Фон
    // Custom view
    Bitmap BMBG, BMKeyL, BMCaption, BMElite, BMClock, BMSvitok, BMHandU, BMSayPl_V, BMSayPl_R, BMSayPl_Y,
        BMSayPl_G, BMSayPl_B, BMWellcome, BMDraw, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5,
        BMCandles6, BMCandles0, BMCandlesA, BMStarV, BMStarR, BMStarY, BMStarA, BMStat, BMWTMan, BMWTWoman, BMWTEarth,
        BMPopupClose, BMPopupMenu, BMNext, BMFirma, BMTitle, BMRamka;
    Bitmap BMR29L, BMR29T, BMR29R, BMR00B, BMG29L, BMG29T, BMG29R, BMY29L, BMY29T, BMY29R, BMV29L, BMV29T, BMV29R,
        BMO29L, BMO29T, BMO29R, BMN29L, BMN29T, BMN29R, BMA29L, BMA29T, BMA29R;
    Bitmap BMOptBG, BMOpt, BMOptGame, BMOptSound, BMOptSpeed, BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu,
        BMOptMan, BMOptY, BMOptN,
        BMArrowL, BMArrowR;
    //--------------------------- Все для отрисовки
    Bitmap BMAdv1, BMAdv2;
    Bitmap BMMyAdv;
    Bitmap BMAdv3, BMAdv4;
    Bitmap BMMedal1, BMMedal2, BMMedal3, BMMedalBg, BMMedalBg1, BMMedalBg2, BMMedalBg3;
    Bitmap BMHelp, BMEndBest, BMEndGood, BMEndBads, BMTablo, BMIcon;

    private Paint paint;

    /**
     * Runs at field initialisation through the outer activity, so a GraphicsView must only be
     * built once the activity has its context.
     */
    TelephonyManager telephonyManager = (TelephonyManager) MainActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
    byte N_G = 86, V_G = 1;
    String VGT = "5.0S";
    int L_G = 100;
    //Выключение функции чит
    boolean TestOpenX = false;
    /**
     * MaxCardsHand copies MaxDostE's value at construction, 10. Later changes to MaxDostE do not
     * carry over.
     */
    //Номер взятки и номер карты во взятке
    byte Num_h;
    
    /**
     * The three language arrays share one index order; an entry added to one must be added to all.
     */
    /**
	 * Indexed by W_L, so this array and L_Date must each keep one entry per language, in order 0,
	 * 1, 2.
	 */
    String L_Me[] = { "P. Smith", "П. Смит", "P. Smith" };
    String L_Date[] = { "December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022" };
    // *** Account  ***
    String L_Game[] = { "Sueca", "Суэка", "Einwerfen" }; // Название игры

    String KeyNews = "NewsSueca5.3";

    /**
         * A series ends when Kon reaches MaxKons. Each account game adds MaxNet.
         */
    byte MaxKons = 30;
    byte MaxNet = 1;

    byte XX, YY;
    /**
         * The sign of the game result feeds Stat[3] or Stat[4]. It is also passed to System.exit.
         */
    int Res, M2 = -2000000;
    //значение "пусто" для табличек игроков
    //Нет отметки очков
    int M1 = -1000000;
    boolean CanToMenu;
    //Чей ход
    //Кто начинал взятку
    //----- Game Cards -----
    byte FHod, Hod, HodWas, Number_Hod;
    //Номер пули
    byte Num_Click, Pula, Och_Bito, Win, Och;
    // Козырная масть
    /**
         * Trump suit as one of the suit letters ч, б, к, п, the order used by NoMast's second
         * index.
         */
    //Trump suit
    //Козырная масть
    String CardFly, Mast_Hod, Koz;
    //Карта в полёте
    //Итог показан
    boolean Move, RedItog;
    /**
		 * Read by RecountXY to place the BtnAc and BtnNe boxes and the AcDiDs boxes. Both must be
		 * set before that call.
		 */
    //Размер поля
    /**
         * Width and height of the page; the background is stretched to 0..Wi by 0..Hi.
         */
    // ширина
    // высота
    int Wi, Hi;
    int x_FlyFrom, y_FlyFrom, x_FlyTo, y_FlyTo, x_FlyCard, y_FlyCard;

    /**
		 * The initial cSvechiL and dSvechiL are never read. RecountXY rebuilds them from aSvechiL
		 * and bSvechiL as a 100 by 200 box, or 160 by 320 when KK >= 1.6.
		 */
    /**
 * In each a, b, c, d group the values are left, top, right and bottom of a Rect. Each candelabra
 * box is 100 by 250.
 */
    //Left candle
    int aSvechiL = 50, bSvechiL = 3, cSvechiL = 150, dSvechiL = 3 + 250;

    /**
     * The Send button is anchored to the scroll's bottom: 400 - 125 = 275, ending at 304. Pasp
     * then sits at 314 to 343.
     */

    // координаты выравнивания , a и c не используются
    // координаты выравнивания , a и c не используются
    int bAbVer = 125, bAbDate = 150, bAbMe = 185, bAbLink1 = 215;

    int aOpDeck = 365;

    int aMedalBg = 349, bMedalBg = 210, cMedalBg = aMedalBg + 105, dMedalBg = bMedalBg + 120;
    /**
     * A 24-pixel square placed 37 below the medal background's top, at 247.
     */
    int aKrest = 389, bKrest = bMedalBg + 37, cKrest = aKrest + 24, dKrest = bKrest + 24;

		/**
		 * Each on-screen area is four fields a, b, c, d, used as left, top, right and bottom of a
		 * Rect.
		 */
		// координаты надписи на картинке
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
		
		//Ka, Kc - границы руки по горизонтали, 1-4
		//----- In-Game Positions -----
		int[] Ka = {0, 10, 200, 600, 200};
		//Верх руки, 1-4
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
		
		//Позиция карты на столе
		int[] ihod = {0, 290, 363, 437, 363};
		//Позиция карты на столе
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
		
		//----- Advertising Buttons -----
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
		
		//----- Top Earth-Button -----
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
		
		/**
         * Button rectangles stored as left, top, right, bottom, in the order Rect takes them.
         */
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
		
		/**
		 * Corners of the three 40x40 tab icons on the top list screen, recomputed on every
		 * DrawReadWT call.
		 */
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
		//Ширина и высота карты
		int WCard = 71;
		int HCard = 96;
		
		/**
		 * Only rows 1 to 3 and columns 1 (name) and 2 (score) are used here. Index 0 is not
		 * touched.
		 */
		// Champions
		String[][] Cham = new String[4][3];
		int[] Scores = new int[4];
		/**
		 * Columns 1 to 6 hold name, score, Kon, country, city and sex for rows 1 to 3.
		 */
		//Имена игроков
		String[][] Players =  new String[4][7];
		int[] Sco = new int[4];
		//Сдвиг первого хода для игрока
		int[] Kon = new int[4];
		//Текущий игрок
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
		
		//Имена игроков
		String  Names[] =  new String[5];
		
		byte NOpt = 1;
				
		//Очки команд
		byte Geld[] = new byte[3];
		//Игроки
		//Очки партии команд
		byte Des[] = new byte[3];
		
		/**
	     * d, e and q must be allocated with at least 33 slots for b1_32, or 41 for b1_40, before
	     * shuffling. Otherwise the fill loop throws ArrayIndexOutOfBoundsException.
	     */
		//Колода: названия карт
		String[] d = new String[65];
		//Колода: значения
		byte[] e = new byte[65];
		//Колода: очки
		byte[] q = new byte[65];
		//Руки
		//Карты
		String cards_i[][] = new String[5][11];
		byte cards_j[][] = new byte[5][11];
		byte cards_k[][] = new byte[5][11];
		//Кол-во
		byte[] Kol_Cards = new byte[5];
		String[] Bito = new String[41];
		
		String[] Karta_Hod = new String[5];
		byte[] Dost_Hod = new byte[5];
		
		byte[] Dost_HodQ = new byte[5];
		
		int NMenu = 1;
		// Наибольшее значение старшинства карты
		int MaxDosts = 10;
		// Количество карт на руках
		int MaxCards = 10;
		
		/**
         * Indexed [player 1..4][suit 1..4], with suits ordered ч, б, к, п. A false entry means
         * that player is treated as possibly still holding the suit.
         */
		//Игрок не имеет масти
		boolean[][] NoMast = new boolean[5][5];
		//Карты
		String[][] SaveCardsI = new String[5][11];
		byte[][] SaveCardsJ = new byte[5][11];
		byte[][] SaveCardsK = new byte[5][11];
		
		// Отладочная строка с пройденными ветками выбора карты
		// trace of the decisions taken by the bot
		/**
         * Trace of the branches that chose the last card. It is cleared at the start of every
         * IntHodEvr call, so leading with the top trump leaves "1-1-1".
         */
		String TestStr = "";
		String Test = "";
		
		boolean O_SoundW = true;
		byte O_Speed = 10;
		byte O_BG = 16;						
		byte O_CardSet = 1;
		byte O_CardBack = 4;
		/**
		    * Only the value 2 is checked, and only by b1_40. b1_32 ignores it.
		    */
		//---------Всякие функции
		// Вариант игры: 3 - в масти 8 карт, иначе 10
		/**
         * A value of 1 switches the hand to Sueca rank names for the length of a call. A value of
         * 3 lowers the per-suit count C1 from 10 to 8.
         */
		//Вариант игры: 1-2 колода 40, 3 и больше колода 32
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
			// Accepted speeds are 1 to 15, as the option cycles. Anything else keeps O_Speed unchanged.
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
			if( Opti.matches("1[1-5]") ) O_Speed = Byte.parseByte(Opti);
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
						
			
			if( Cham[1][1].equals("") ) {
				Cham[1][1]="Unknown"; Cham[1][2]="0";
			}
			if( Cham[2][1].equals("") ) {
				Cham[2][1]="Unknown"; Cham[2][2]="0";
			}
			if( Cham[3][1].equals("") ) {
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

		/**
		 * Scales a left edge by KKG, then shifts it by half the gap between the width scaled by
		 * KKG and by KK, so an item sized with KK sits centred in its KKG-scaled slot. Example:
		 * LLeft=100, LWidth=50, KKG=2, KK=1.5 gives 200 + 50*0.5/2 = 212.
		 */
		public int KKLeft( int LLeft, int LWidth) {
			return (int)(LLeft * KKG + LWidth * (KKG - KK) / 2);	
		}

		/**
		 * Vertical twin of KKLeft using KKV. Example: LTop=10, LHeight=40, KKV=1, KK=1.5 gives 10
		 * + 40*(-0.5)/2 = 0, so the shift can move an item upward.
		 */
		public int KKTops( int LTop, int LHeight) {
			return (int)(LTop * KKV + LHeight * (KKV - KK) / 2); 
		}
		
		/**
		 * Scales a size by KK and rounds to the nearest int. Example: x=15, KK=1.5 gives 22.5,
		 * which rounds to 23.
		 */
		public int P( int x ) {
			return Math.round(x*KK);
		}

		/**
		 * Same rule as the left box: only aSvechiR and bSvechiR feed RecountXY. cSvechiR and
		 * dSvechiR are recomputed from them.
		 */
		/**
     * The right-hand set is the left-hand one shifted 600 to the right, e.g. aSvechiR 650 and
     * cSvechiR 750.
     */
		//Right candle
		int aSvechiR = 650;
		int bSvechiR = 3;
		int cSvechiR = 750;
		int dSvechiR = 253;

		//About button
		//----- Buttons Rects (a..d) For X and Y in TouchEvent  -----
		int aBtnAb = 25; // координаты кнопкок
		int bBtnAb = 206;
		int cBtnAb = 175;
		int dBtnAb = 235;
		//Options button
		int aBtnOp = 625; // координаты кнопкок
		int bBtnOp = 206;
		int cBtnOp = 775;
		int dBtnOp = 235;

		int aMenuL = 20; // координаты меняющихся частей
		int bMenuL = 238;
		int cMenuL = 180;
		int dMenuL = 438;
		int aMenuR = 620; // координаты меняющихся частей
		int bMenuR = 238;
		int cMenuR = 780;
		int dMenuR = 438;

		int aBtnCh1 = 200; // координаты меню
		int bBtnCh1 = 100;
		int cBtnCh1 = 600;
		int dBtnCh1 = 129;
		int aBtnCh2 = 200;
		int bBtnCh2 = 130;
		int cBtnCh2 = 600;
		int dBtnCh2 = 159;
		int aBtnCh3 = 200;
		int bBtnCh3 = 160;
		int cBtnCh3 = 600;
		int dBtnCh3 = 189;

		/**
 * The header row spans 250 to 279. Player rows follow every 30 px from 295, so neighbouring rows
 * touch (324/325, 354/355).
 */
		int aBtnPl0 = 200;
		int bBtnPl0 = 250;
		int cBtnPl0 = 600;
		int dBtnPl0 = 279;
		/**
     * The extra 15 leaves a gap after the first player button, which spans 250 to 279; the next
     * one starts at 295.
     */
		int aBtnPl1 = 200;
		int bBtnPl1 = 295;
		int cBtnPl1 = 600;
		int dBtnPl1 = 324;
		int aBtnPl2 = 200;
		int bBtnPl2 = 325;
		int cBtnPl2 = 600;
		int dBtnPl2 = 354;
		int aBtnPl3 = 200;
		int bBtnPl3 = 355;
		int cBtnPl3 = 600;
		int dBtnPl3 = 384;
		int aBtnExit = 325;
		int bBtnExit = 400;
		int cBtnExit = 475;
		int dBtnExit = 429;

		int aSvitok = 250; // координаты свитка
		int bSvitok = 20;
		int cSvitok = 550;
		int dSvitok = 400;

		//About
		int aAbCap = 302; // координаты надписи
		int bAbCap = 80;
		int cAbCap = 502;
		int dAbCap = 115;

		int aAbLink3 = 288; // координаты надписи-ссылки
		int bAbLink3 = 215;
		int cAbLink3 = 513;
		int dAbLink3 = 233;

		int aAbFirma = 300; // координаты лота информации о фирме
		int bAbFirma = 275;
		int cAbFirma = 364;
		int dAbFirma = 339;
		int aAbIcon = 440;
		int bAbIcon = 275;
		int cAbIcon = 504;
		int dAbIcon = 339;

		int aBtnTh = 300; // координаты кнопки
		int bBtnTh = 240;
		int cBtnTh = 500;
		int dBtnTh = 270;

		//Options
		int bOpCap = 85; // координаты выравнивания надписи, a и c не используются
		int bOpKat = 115; // координаты выравнивания надписи-катки, a и c не используются
		/**
     * Option rows are 55 apart (tops 145, 200 and 255), each with a 48-pixel item and a 24-pixel
     * sub-item below its top.
     */
		int aOpItm11 = 335; // координаты кубиков
		int bOpItm11 = 145; // вверх
		int cOpItm11 = 383;
		int dOpItm11 = 193; // вниз
		int aOpItm12 = 335;
		int bOpItm12 = 169;
		int cOpItm12 = 359;
		int dOpItm12 = 193;
		int aOpItm13 = 385;
		int bOpItm13 = 145;
		int aOpItm14 = 385;
		int bOpItm14 = 170;

		int aOpItm21 = 335; // координаты кубиков
		int bOpItm21 = 200; // вверх
		int cOpItm21 = 383;
		int dOpItm21 = 248; // вниз
		int aOpItm22 = 335;
		int bOpItm22 = 224;
		int cOpItm22 = 359;
		int dOpItm22 = 248;
		int aOpItm23 = 385;
		int bOpItm23 = 200;
		int aOpItm24 = 385;
		int bOpItm24 = 225;

		int aOpItm31 = 335; // координаты кубиков
		int bOpItm31 = 255; // вверх
		int cOpItm31 = 383;
		int dOpItm31 = 303; // вниз
		int aOpItm32 = 335;
		int bOpItm32 = 279;
		int cOpItm32 = 359;
		int dOpItm32 = 303;
		int aOpItm33 = 385;
		int bOpItm33 = 255;
		int aOpItm34 = 385;
		int bOpItm34 = 280;

		int bOpNiz = 315; // координаты выравнивания нижней части, a и c не используются
		int aOpArL = 290; // координаты стрелочек
		int bOpArL = 285;
		int cOpArL = 338;
		int dOpArL = 333;
		int aOpArR = 470; // координаты стрелочек
		int bOpArR = 285;
		int cOpArR = 518;
		int dOpArR = 333;

		int aOpCard1 = 305; // коорд. отсчета картинки карт, a - горизонтальная,
		int bOpCards = 145; // b- всех вертикальная , левая у остальных
		int aOpCard2 = 344;
		int aOpCard3 = 383;
		int aOpCard4 = 422;
		int aOpBtn = 342; // координаты кнопки
		int bOpBtn = 255;
		int cOpBtn = 462;
		int dOpBtn = 284;

		/**
		 * Rescales every stored box from its current values. A second call scales the already
		 * scaled numbers again, so it must run once over base-layout values. Boxes with no base
		 * fields here, such as BtnAc and AcDiDs, are rebuilt from Hi, Wi and P instead.
		 */
		void RecountXY() {
			// This keeps the 100-wide box centred on its scaled centre while its size stays 100.
			// Example: aSvechiL 50 with KKG 2 gives 50*2 + 1*100/2 = 150, so the centre moves from
			// 100 to 200. The vertical form does the same with half of 200.
			aSvechiL = (int) (aSvechiL * KKG + (KKG - 1) * 100
					/ 2);
			bSvechiL = (int) (bSvechiL * KKV + (KKV - 1) * 200
					/ 2);
			cSvechiL = aSvechiL + 100;
			dSvechiL = bSvechiL + 200;
			aSvechiR = (int) (aSvechiR * KKG + (KKG - 1) * 100
					/ 2);
			bSvechiR = (int) (bSvechiR * KKV + (KKV - 1) * 200
					/ 2);
			cSvechiR = aSvechiR + 100;
			dSvechiR = bSvechiR + 200;
			// Grows the 100 by 200 box to 160 by 320 around the same centre. The shifts 30 and 60
			// are half of the added 60 and 120. This must come after c and d are set above, since
			// it overwrites them.
			if (KK >= 1.6) {
				aSvechiL = aSvechiL - 30;
				bSvechiL = bSvechiL - 60;
				cSvechiL = aSvechiL + 160;
				dSvechiL = bSvechiL + 320;
			}
			if (KK >= 1.6) {
				aSvechiR = aSvechiR - 30;
				bSvechiR = bSvechiR - 60;
				cSvechiR = aSvechiR + 160;
				dSvechiR = bSvechiR + 320;
			}
			// исходные координаты сохраняются до пересчёта
			int x1 = aBtnAb; // координаты кнопкок
			int y1 = bBtnAb;
			int x2 = cBtnAb;
			int y2 = dBtnAb;
			// aBtnAb is overwritten first, so the width for cBtnAb must come from the saved x1 and
			// x2. Using the fields would give a zero or wrong span. The same save-then-overwrite
			// order holds for every block below.
			aBtnAb = KKLeft(x1, x2 - x1);
			bBtnAb = KKTops(y1, y2 - y1);
			// Example: base 25 and 175 give a width of 150. With KK 1.5, cBtnAb lands 225 right of
			// the new aBtnAb. The (int) cast truncates the sum, so fractional pixels are dropped.
			cBtnAb = (int) (aBtnAb + (x2 - x1) * KK);
			dBtnAb = (int) (bBtnAb + (y2 - y1) * KK);
			x1 = aBtnOp; // координаты кнопкок
			y1 = bBtnOp;
			x2 = cBtnOp;
			y2 = dBtnOp;
			aBtnOp = KKLeft(x1, x2 - x1);
			bBtnOp = KKTops(y1, y2 - y1);
			cBtnOp = (int) (aBtnOp + (x2 - x1) * KK);
			dBtnOp = (int) (bBtnOp + (y2 - y1) * KK);

			x1 = aMenuL; // координаты меняющихся частей
			y1 = bMenuL;
			x2 = cMenuL;
			y2 = dMenuL;
			aMenuL = KKLeft(x1, x2 - x1);
			bMenuL = KKTops(y1, y2 - y1);
			cMenuL = (int) (aMenuL + (x2 - x1) * KK);
			dMenuL = (int) (bMenuL + (y2 - y1) * KK);
			x1 = aMenuR; // координаты меняющихся частей
			y1 = bMenuR;
			x2 = cMenuR;
			y2 = dMenuR;
			aMenuR = KKLeft(x1, x2 - x1);
			bMenuR = KKTops(y1, y2 - y1);
			cMenuR = (int) (aMenuR + (x2 - x1) * KK);
			dMenuR = (int) (bMenuR + (y2 - y1) * KK);

			x1 = aCaption; // координаты надписи на картинке
			y1 = bCaption;
			x2 = cCaption;
			y2 = dCaption;
			aCaption = KKLeft(x1, x2 - x1);
			bCaption = KKTops(y1, y2 - y1);
			cCaption = (int) (aCaption + (x2 - x1) * KK);
			dCaption = (int) (bCaption + (y2 - y1) * KK);

			x1 = aBtnCh1; // координаты меню
			y1 = bBtnCh1;
			x2 = cBtnCh1;
			y2 = dBtnCh1;
			aBtnCh1 = KKLeft(x1, x2 - x1);
			bBtnCh1 = KKTops(y1, y2 - y1);
			cBtnCh1 = (int) (aBtnCh1 + (x2 - x1) * KK);
			dBtnCh1 = (int) (bBtnCh1 + (y2 - y1) * KK);
			x1 = aBtnCh2; // координаты меню
			y1 = bBtnCh2;
			x2 = cBtnCh2;
			y2 = dBtnCh2;
			aBtnCh2 = KKLeft(x1, x2 - x1);
			bBtnCh2 = KKTops(y1, y2 - y1);
			cBtnCh2 = (int) (aBtnCh2 + (x2 - x1) * KK);
			dBtnCh2 = (int) (bBtnCh2 + (y2 - y1) * KK);
			x1 = aBtnCh3; // координаты меню
			y1 = bBtnCh3;
			x2 = cBtnCh3;
			y2 = dBtnCh3;
			aBtnCh3 = KKLeft(x1, x2 - x1);
			bBtnCh3 = KKTops(y1, y2 - y1);
			cBtnCh3 = (int) (aBtnCh3 + (x2 - x1) * KK);
			dBtnCh3 = (int) (bBtnCh3 + (y2 - y1) * KK);

			x1 = aElite; // координаты меню
			y1 = bElite;
			x2 = cElite;
			y2 = dElite;
			aElite = KKLeft(x1, x2 - x1);
			bElite = KKTops(y1, y2 - y1);
			cElite = (int) (aElite + (x2 - x1) * KK);
			dElite = (int) (bElite + (y2 - y1) * KK);

			x1 = aBtnPl0; // координаты меню
			y1 = bBtnPl0;
			x2 = cBtnPl0;
			y2 = dBtnPl0;
			aBtnPl0 = KKLeft(x1, x2 - x1);
			bBtnPl0 = KKTops(y1, y2 - y1);
			cBtnPl0 = (int) (aBtnPl0 + (x2 - x1) * KK);
			dBtnPl0 = (int) (bBtnPl0 + (y2 - y1) * KK);
			x1 = aBtnPl1; // координаты меню
			y1 = bBtnPl1;
			x2 = cBtnPl1;
			y2 = dBtnPl1;
			aBtnPl1 = KKLeft(x1, x2 - x1);
			bBtnPl1 = KKTops(y1, y2 - y1);
			cBtnPl1 = (int) (aBtnPl1 + (x2 - x1) * KK);
			dBtnPl1 = (int) (bBtnPl1 + (y2 - y1) * KK);
			x1 = aBtnPl2; // координаты меню
			y1 = bBtnPl2;
			x2 = cBtnPl2;
			y2 = dBtnPl2;
			aBtnPl2 = KKLeft(x1, x2 - x1);
			bBtnPl2 = KKTops(y1, y2 - y1);
			cBtnPl2 = (int) (aBtnPl2 + (x2 - x1) * KK);
			dBtnPl2 = (int) (bBtnPl2 + (y2 - y1) * KK);
			x1 = aBtnPl3;
			y1 = bBtnPl3;
			x2 = cBtnPl3;
			y2 = dBtnPl3;
			aBtnPl3 = KKLeft(x1, x2 - x1);
			bBtnPl3 = KKTops(y1, y2 - y1);
			cBtnPl3 = (int) (aBtnPl3 + (x2 - x1) * KK);
			dBtnPl3 = (int) (bBtnPl3 + (y2 - y1) * KK);

			x1 = aBtnExit; // координаты меню
			y1 = bBtnExit;
			x2 = cBtnExit;
			y2 = dBtnExit;
			aBtnExit = KKLeft(x1, x2 - x1);
			bBtnExit = KKTops(y1, y2 - y1);
			cBtnExit = (int) (aBtnExit + (x2 - x1) * KK);
			dBtnExit = (int) (bBtnExit + (y2 - y1) * KK);

			x1 = aAdv1Pic;
			y1 = bAdv1Pic;
			x2 = cAdv1Pic;
			y2 = dAdv1Pic;
			aAdv1Pic = KKLeft(x1, x2 - x1);
			bAdv1Pic = KKTops(y1, y2 - y1);
			cAdv1Pic = (int) (aAdv1Pic + (x2 - x1) * KK);
			dAdv1Pic = (int) (bAdv1Pic + (y2 - y1) * KK);
			x1 = aAdv2Pic;
			y1 = bAdv2Pic;
			x2 = cAdv2Pic;
			y2 = dAdv2Pic;
			aAdv2Pic = KKLeft(x1, x2 - x1);
			bAdv2Pic = KKTops(y1, y2 - y1);
			cAdv2Pic = (int) (aAdv2Pic + (x2 - x1) * KK);
			dAdv2Pic = (int) (bAdv2Pic + (y2 - y1) * KK);
			x1 = aAdv3Pic;
			y1 = bAdv3Pic;
			x2 = cAdv3Pic;
			y2 = dAdv3Pic;
			aAdv3Pic = KKLeft(x1, x2 - x1);
			bAdv3Pic = KKTops(y1, y2 - y1);
			cAdv3Pic = (int) (aAdv3Pic + (x2 - x1) * KK);
			dAdv3Pic = (int) (bAdv3Pic + (y2 - y1) * KK);
			x1 = aAdv4Pic;
			y1 = bAdv4Pic;
			x2 = cAdv4Pic;
			y2 = dAdv4Pic;
			aAdv4Pic = KKLeft(x1, x2 - x1);
			bAdv4Pic = KKTops(y1, y2 - y1);
			cAdv4Pic = (int) (aAdv4Pic + (x2 - x1) * KK);
			dAdv4Pic = (int) (bAdv4Pic + (y2 - y1) * KK);

			x1 = aAdv1But;
			y1 = bAdv1But;
			x2 = cAdv1But;
			y2 = dAdv1But;
			aAdv1But = KKLeft(x1, x2 - x1);
			bAdv1But = KKTops(y1, y2 - y1);
			cAdv1But = (int) (aAdv1But + (x2 - x1) * KK);
			dAdv1But = (int) (bAdv1But + (y2 - y1) * KK);
			x1 = aAdv2But;
			y1 = bAdv2But;
			x2 = cAdv2But;
			y2 = dAdv2But;
			aAdv2But = KKLeft(x1, x2 - x1);
			bAdv2But = KKTops(y1, y2 - y1);
			cAdv2But = (int) (aAdv2But + (x2 - x1) * KK);
			dAdv2But = (int) (bAdv2But + (y2 - y1) * KK);
			x1 = aAdv3But;
			y1 = bAdv3But;
			x2 = cAdv3But;
			y2 = dAdv3But;
			aAdv3But = KKLeft(x1, x2 - x1);
			bAdv3But = KKTops(y1, y2 - y1);
			cAdv3But = (int) (aAdv3But + (x2 - x1) * KK);
			dAdv3But = (int) (bAdv3But + (y2 - y1) * KK);
			x1 = aAdv4But;
			y1 = bAdv4But;
			x2 = cAdv4But;
			y2 = dAdv4But;
			aAdv4But = KKLeft(x1, x2 - x1);
			bAdv4But = KKTops(y1, y2 - y1);
			cAdv4But = (int) (aAdv4But + (x2 - x1) * KK);
			dAdv4But = (int) (bAdv4But + (y2 - y1) * KK);

			x1 = aAcc;
			y1 = bAcc;
			x2 = cAcc;
			y2 = dAcc;
			aAcc = KKLeft(x1, x2 - x1);
			bAcc = KKTops(y1, y2 - y1);
			cAcc = (int) (aAcc + (x2 - x1) * KK);
			dAcc = (int) (bAcc + (y2 - y1) * KK);

			x1 = aKeyL;
			y1 = bKeyL;
			x2 = cKeyL;
			y2 = dKeyL;
			aKeyL = KKLeft(x1, x2 - x1);
			bKeyL = KKTops(y1, y2 - y1);
			cKeyL = (int) (aKeyL + (x2 - x1) * KK);
			dKeyL = (int) (bKeyL + (y2 - y1) * KK);
			x1 = aSvitok; // координаты лота
							// картинки свитка
			y1 = bSvitok;
			x2 = cSvitok;
			y2 = dSvitok;
			aSvitok = KKLeft(x1, x2 - x1);
			bSvitok = KKTops(y1, y2 - y1);
			cSvitok = (int) (aSvitok + (x2 - x1) * KK);
			dSvitok = (int) (bSvitok + (y2 - y1) * KK);

			x1 = aAbCap; // координаты
							// выравнивания
			y1 = bAbCap;
			x2 = cAbCap;
			y2 = dAbCap;
			aAbCap = KKLeft(x1, x2 - x1);
			bAbCap = KKTops(y1, y2 - y1);
			cAbCap = (int) (aAbCap + (x2 - x1) * KK);
			dAbCap = (int) (bAbCap + (y2 - y1) * KK);
			// These fields have no bottom coordinate, so a fixed span is passed where other blocks
			// pass y2 - y1. Only the top is stored.
			bAbVer = KKTops(bAbVer, 30); // координаты нужны для выравнивания
			bAbDate = KKTops(bAbDate, 40); // координаты нужны для выравнивания
			bAbMe = KKTops(bAbMe, 40); // координаты нужны для выравнивания
			bAbLink1 = KKTops(bAbLink1, 18); // координаты нужны для выравнивания

			x1 = aAbLink3; // координаты
							// лота надписи -
							// ссылки
			y1 = bAbLink3;
			x2 = cAbLink3;
			y2 = dAbLink3;
			aAbLink3 = KKLeft(x1, x2 - x1);
			bAbLink3 = KKTops(y1, y2 - y1);
			cAbLink3 = (int) (aAbLink3 + (x2 - x1) * KK);
			dAbLink3 = (int) (bAbLink3 + (y2 - y1) * KK);

			x1 = aAbFirma; // координаты
							// справочной
							// картинки
			y1 = bAbFirma;
			x2 = cAbFirma;
			y2 = dAbFirma;
			aAbFirma = KKLeft(x1, x2 - x1);
			bAbFirma = KKTops(y1, y2 - y1);
			cAbFirma = (int) (aAbFirma + (x2 - x1) * KK);
			dAbFirma = (int) (bAbFirma + (y2 - y1) * KK);
			x1 = aAbIcon; // координаты
							// справочной
							// картинки
			y1 = bAbIcon;
			x2 = cAbIcon;
			y2 = dAbIcon;
			aAbIcon = KKLeft(x1, x2 - x1);
			bAbIcon = KKTops(y1, y2 - y1);
			cAbIcon = (int) (aAbIcon + (x2 - x1) * KK);
			dAbIcon = (int) (bAbIcon + (y2 - y1) * KK);

			x1 = aBtnTh; // координаты кнопки
			y1 = bBtnTh;
			x2 = cBtnTh;
			y2 = dBtnTh;
			aBtnTh = KKLeft(x1, x2 - x1);
			bBtnTh = KKTops(y1, y2 - y1);
			cBtnTh = (int) (aBtnTh + (x2 - x1) * KK);
			dBtnTh = (int) (bBtnTh + (y2 - y1) * KK);

			// Only the top is kept. The span 30 takes the place of a missing bottom coordinate.
			bOpCap = KKTops(bOpCap, 30); // координаты выравнивания надписи,
											// a и c не используются
			bOpKat = KKTops(bOpKat, 30); // координаты выравнивания надписи-
											// катки, a и c не используются

			x1 = aOpItm11; // координаты
							// кубиков
			y1 = bOpItm11; // вверх
			x2 = cOpItm11;
			y2 = dOpItm11; // вниз
			aOpItm11 = KKLeft(x1, x2 - x1);
			bOpItm11 = KKTops(y1, y2 - y1);
			cOpItm11 = (int) (aOpItm11 + (x2 - x1) * KK);
			dOpItm11 = (int) (bOpItm11 + (y2 - y1) * KK);

			x1 = aOpItm12;
			y1 = bOpItm12;
			x2 = cOpItm12;
			y2 = dOpItm12;
			aOpItm12 = KKLeft(x1, x2 - x1);
			bOpItm12 = KKTops(y1, y2 - y1);
			cOpItm12 = (int) (aOpItm12 + (x2 - x1) * KK);
			dOpItm12 = (int) (bOpItm12 + (y2 - y1) * KK);
			// Built from cOpItm11 and bOpItm11 after they were rescaled, so these lines must stay
			// below that block. The offsets are 25 * KK truncated to int.
			aOpItm13 = cOpItm11 + (int) (25 * KK);
			bOpItm13 = bOpItm11;
			aOpItm14 = cOpItm11 + (int) (25 * KK);
			bOpItm14 = bOpItm11 + (int) (25 * KK);

			x1 = aOpItm21; // координаты
							// кубиков
			y1 = bOpItm21; // вверх
			x2 = cOpItm21;
			y2 = dOpItm21; // вниз
			aOpItm21 = KKLeft(x1, x2 - x1);
			bOpItm21 = KKTops(y1, y2 - y1);
			cOpItm21 = (int) (aOpItm21 + (x2 - x1) * KK);
			dOpItm21 = (int) (bOpItm21 + (y2 - y1) * KK);

			x1 = aOpItm22;
			y1 = bOpItm22;
			x2 = cOpItm22;
			y2 = dOpItm22;
			aOpItm22 = KKLeft(x1, x2 - x1);
			bOpItm22 = KKTops(y1, y2 - y1);
			cOpItm22 = (int) (aOpItm22 + (x2 - x1) * KK);
			dOpItm22 = (int) (bOpItm22 + (y2 - y1) * KK);
			// Depends on the already rescaled cOpItm21 and bOpItm21, so it must follow their
			// block.
			aOpItm23 = cOpItm21 + (int) (25 * KK);
			bOpItm23 = bOpItm21;
			aOpItm24 = cOpItm21 + (int) (25 * KK);
			bOpItm24 = bOpItm21 + (int) (25 * KK);

			x1 = aOpItm31; // координаты
							// кубиков
			y1 = bOpItm31; // вверх
			x2 = cOpItm31;
			y2 = dOpItm31; // вниз
			aOpItm31 = KKLeft(x1, x2 - x1);
			bOpItm31 = KKTops(y1, y2 - y1);
			cOpItm31 = (int) (aOpItm31 + (x2 - x1) * KK);
			dOpItm31 = (int) (bOpItm31 + (y2 - y1) * KK);

			x1 = aOpItm32;
			y1 = bOpItm32;
			x2 = cOpItm32;
			y2 = dOpItm32;
			aOpItm32 = KKLeft(x1, x2 - x1);
			bOpItm32 = KKTops(y1, y2 - y1);
			cOpItm32 = (int) (aOpItm32 + (x2 - x1) * KK);
			dOpItm32 = (int) (bOpItm32 + (y2 - y1) * KK);
			// Depends on the already rescaled cOpItm31 and bOpItm31, so it must follow their
			// block.
			aOpItm33 = cOpItm31 + (int) (25 * KK);
			bOpItm33 = bOpItm31;
			aOpItm34 = cOpItm31 + (int) (25 * KK);
			bOpItm34 = bOpItm31 + (int) (25 * KK);

			// Only the top is kept, with 30 passed as the span.
			bOpNiz = KKTops(bOpNiz, 30); // координаты выравнивания нижней части
											// :a и c не используются
			x1 = aOpArL; // координаты
							// стрелочек вправо влево
			y1 = bOpArL;
			x2 = cOpArL;
			y2 = dOpArL;
			aOpArL = KKLeft(x1, x2 - x1);
			bOpArL = KKTops(y1, y2 - y1);
			cOpArL = (int) (aOpArL + (x2 - x1) * KK);
			dOpArL = (int) (bOpArL + (y2 - y1) * KK);
			x1 = aOpArR;
			y1 = bOpArR;
			x2 = cOpArR;
			y2 = dOpArR;
			aOpArR = KKLeft(x1, x2 - x1);
			bOpArR = KKTops(y1, y2 - y1);
			cOpArR = (int) (aOpArR + (x2 - x1) * KK);
			dOpArR = (int) (bOpArR + (y2 - y1) * KK);

			// The span argument reduces to WCard, and for bOpCards to HCard. Only left edges are
			// stored for the four cards, and bOpCards is the top shared by all of them.
			aOpCard1 = KKLeft(aOpCard1, aOpCard1 + WCard - aOpCard1); // координаты
																		// отсчета
																		// картинки
																		// карт,
			bOpCards = KKTops(bOpCards, bOpCards + HCard - bOpCards); // b - всех
																		// вертикальная
																		// ,
																		// левая
																		// у
																		// остальных
			aOpCard2 = KKLeft(aOpCard2, aOpCard2 + WCard - aOpCard2);
			aOpCard3 = KKLeft(aOpCard3, aOpCard3 + WCard - aOpCard3);
			aOpCard4 = KKLeft(aOpCard4, aOpCard4 + WCard - aOpCard4);
			// The deck uses the same card width as its span and stores only its left edge.
			aOpDeck = KKLeft(aOpDeck, aOpDeck + WCard - aOpDeck);

			x1 = aOpBtn; // координаты кнопки
			y1 = bOpBtn;
			x2 = cOpBtn;
			y2 = dOpBtn;
			aOpBtn = KKLeft(x1, x2 - x1);
			bOpBtn = KKTops(y1, y2 - y1);
			cOpBtn = (int) (aOpBtn + (x2 - x1) * KK);
			dOpBtn = (int) (bOpBtn + (y2 - y1) * KK);
			x1 = aOpBtnN;
			y1 = bOpBtnN;
			x2 = cOpBtnN;
			y2 = dOpBtnN;
			aOpBtnN = KKLeft(x1, x2 - x1);
			bOpBtnN = KKTops(y1, y2 - y1);
			cOpBtnN = (int) (aOpBtnN + (x2 - x1) * KK);
			dOpBtnN = (int) (bOpBtnN + (y2 - y1) * KK);

			x1 = aMedalBg; // координаты
							// лота с
							// подложкой под
							// медаль
			y1 = bMedalBg;
			x2 = cMedalBg;
			y2 = dMedalBg;
			aMedalBg = KKLeft(x1, x2 - x1);
			bMedalBg = KKTops(y1, y2 - y1);
			cMedalBg = (int) (aMedalBg + (x2 - x1) * KK);
			dMedalBg = (int) (bMedalBg + (y2 - y1) * KK);
			x1 = aKrest; // координаты медали
			y1 = bKrest;
			x2 = cKrest;
			y2 = dKrest;
			aKrest = KKLeft(x1, x2 - x1);
			bKrest = KKTops(y1, y2 - y1);
			cKrest = (int) (aKrest + (x2 - x1) * KK);
			dKrest = (int) (bKrest + (y2 - y1) * KK);
			x1 = aEarth; // координаты земли
			y1 = bEarth;
			x2 = cEarth;
			y2 = dEarth;
			aEarth = KKLeft(x1, x2 - x1);
			bEarth = KKTops(y1, y2 - y1);
			cEarth = (int) (aEarth + (x2 - x1) * KK);
			dEarth = (int) (bEarth + (y2 - y1) * KK);
			x1 = aWTSv;
			y1 = bWTSv;
			x2 = cWTSv;
			y2 = dWTSv;
			aWTSv = KKLeft(x1, x2 - x1);
			bWTSv = KKTops(y1, y2 - y1);
			cWTSv = (int) (aWTSv + (x2 - x1) * KK);
			dWTSv = (int) (bWTSv + (y2 - y1) * KK);

			x1 = aBtnSend; // координаты
							// лота отправить
			y1 = bBtnSend;
			x2 = cBtnSend;
			y2 = dBtnSend;
			aBtnSend = KKLeft(x1, x2 - x1);
			bBtnSend = KKTops(y1, y2 - y1);
			cBtnSend = (int) (aBtnSend + (x2 - x1) * KK);
			dBtnSend = (int) (bBtnSend + (y2 - y1) * KK);

			x1 = aBtnPasp;
			y1 = bBtnPasp;
			x2 = cBtnPasp;
			y2 = dBtnPasp;
			aBtnPasp = KKLeft(x1, x2 - x1);
			bBtnPasp = KKTops(y1, y2 - y1);
			cBtnPasp = (int) (aBtnPasp + (x2 - x1) * KK);
			dBtnPasp = (int) (bBtnPasp + (y2 - y1) * KK);
			x1 = aHelp; // координаты иконки help
			y1 = bHelp;
			x2 = cHelp;
			y2 = dHelp;
			aHelp = KKLeft(x1, x2 - x1);
			bHelp = KKTops(y1, y2 - y1);
			cHelp = (int) (aHelp + (x2 - x1) * KK);
			dHelp = (int) (bHelp + (y2 - y1) * KK);

			x1 = aMyAdv;
			y1 = bMyAdv;
			x2 = cMyAdv;
			y2 = dMyAdv;
			aMyAdv = KKLeft(x1, x2 - x1);
			bMyAdv = KKTops(y1, y2 - y1);
			cMyAdv = (int) (aMyAdv + (x2 - x1) * KK);
			dMyAdv = (int) (bMyAdv + (y2 - y1) * KK);
			x1 = aStat; // координаты лота
						// статистики
			y1 = bStat;
			x2 = cStat;
			y2 = dStat;
			aStat = KKLeft(x1, x2 - x1);
			bStat = KKTops(y1, y2 - y1);
			cStat = (int) (aStat + (x2 - x1) * KK);
			dStat = (int) (bStat + (y2 - y1) * KK);
			x1 = aBtnLike; // координаты
							// иконки like
			y1 = bBtnLike;
			x2 = cBtnLike;
			y2 = dBtnLike;
			aBtnLike = KKLeft(x1, x2 - x1);
			bBtnLike = KKTops(y1, y2 - y1);
			cBtnLike = (int) (aBtnLike + (x2 - x1) * KK);
			dBtnLike = (int) (bBtnLike + (y2 - y1) * KK);

			// Indexes run 1 to 4, and slot 0 is never touched. Each of Ta, Tb, Tc and Td needs at
			// least 5 elements.
			for (int i = 1; i <= 4; i++) {
				x1 = Ta[i];
				y1 = Tb[i];
				x2 = Tc[i];
				y2 = Td[i];
				Ta[i] = KKLeft(x1, x2 - x1);
				Tb[i] = KKTops(y1, y2 - y1);
				Tc[i] = (int) (Ta[i] + (x2 - x1) * KK);
				Td[i] = (int) (Tb[i] + (y2 - y1) * KK);
			}
			x1 = Za;
			y1 = Zb;
			x2 = Zc;
			y2 = Zd;
			Za = KKLeft(x1, x2 - x1);
			Zb = KKTops(y1, y2 - y1);
			Zc = (int) (Za + (x2 - x1) * KK);
			Zd = (int) (Zb + (y2 - y1) * KK);

			for (int i = 1; i <= 4; i++) { // координаты карт, высота - HCard
				x1 = Ka[i];
				y1 = Kb[i];
				x2 = Kc[i];
				// The old Kd is never read. The span is taken as HCard from the current top.
				y2 = Kb[i] + HCard;
				Ka[i] = KKLeft(x1, x2 - x1);
				Kb[i] = KKTops(y1, y2 - y1);
				Kc[i] = (int) (Ka[i] + (x2 - x1) * KK);
				// Kd is always the new Kb plus HCard. HCard is not multiplied by KK here, while Kc
				// is.
				Kd[i] = Kb[i] + HCard;
			}
			for (int i = 1; i <= 4; i++) {
				x1 = Sa[i];
				y1 = Sb[i];
				x2 = Sc[i];
				y2 = Sd[i];
				Sa[i] = KKLeft(x1, x2 - x1);
				Sb[i] = KKTops(y1, y2 - y1);
				Sc[i] = (int) (Sa[i] + (x2 - x1) * KK);
				Sd[i] = (int) (Sb[i] + (y2 - y1) * KK);
			}

			// The span is KnopL before it is rescaled two lines below. These two calls must stay
			// ahead of the KnopL and KnopH updates.
			xBtn7 = KKLeft(xBtn7, (xBtn7 + KnopL - xBtn7));
			yBtn7 = KKTops(yBtn7, (yBtn7 + KnopH - yBtn7));
			// This uses the new xBtn7, so KnopL becomes (int)(xBtn7 + KnopL*KK) - xBtn7. That is
			// KnopL*KK with truncation measured from the new left edge. Example: KnopL 100 with KK
			// 1.5 gives 150.
			KnopL = ((int) (xBtn7 + (xBtn7 + KnopL - xBtn7) * KK) - xBtn7);
			KnopH = (int) (yBtn7 + (yBtn7 + KnopH - yBtn7) * KK) - yBtn7;
			// Button 8 shares button 7's left edge and sits one pixel below it. It needs the
			// rescaled KnopH, so it must follow the line above.
			xBtn8 = xBtn7;
			yBtn8 = yBtn7 + KnopH + 1;

			// Skipping the recount leaves the zero marker as it is. A rescaled zero could stop
			// meaning "no area".
			if (Xa != 0) { // если == 0, то области нет
				x1 = Xa;
				y1 = Xb;
				x2 = Xc;
				y2 = Xd;
				Xa = KKLeft(x1, x2 - x1);
				Xb = KKTops(y1, y2 - y1);
				Xc = (int) (Xa + (x2 - x1) * KK);
				Xd = (int) (Xb + (y2 - y1) * KK);
			}

			if (Ya != 0) { // если == 0, то области нет
				x1 = Ya;
				y1 = Yb;
				x2 = Yc;
				y2 = Yd;
				Ya = KKLeft(x1, x2 - x1);
				Yb = KKTops(y1, y2 - y1);
				Yc = (int) (Ya + (x2 - x1) * KK);
				Yd = (int) (Yb + (y2 - y1) * KK);
			}

			for (int i = 1; i <= 4; i++) { // координаты карт хода
				ihod[i] = KKLeft(ihod[i], (ihod[i] + WCard - ihod[i]));
				jhod[i] = KKTops(jhod[i], (jhod[i] + HCard - jhod[i]));
			}

			// Six variants at indexes 1 to 6, and slot 0 is unused. The Z arrays need at least 7
			// elements.
			for (int i = 1; i <= 6; i++) { // коорд. кнопок зигзага, 6 вариантов
				x1 = aBtnZ[i];
				y1 = bBtnZ[i];
				x2 = cBtnZ[i];
				y2 = dBtnZ[i];
				aBtnZ[i] = KKLeft(x1, x2 - x1);
				bBtnZ[i] = KKTops(y1, y2 - y1);
				cBtnZ[i] = (int) (aBtnZ[i] + (x2 - x1) * KK);
				dBtnZ[i] = (int) (bBtnZ[i] + (y2 - y1) * KK);
			}
			x1 = aNewZ; // координаты НовыйЗигзаг
			y1 = bNewZ;
			x2 = cNewZ;
			y2 = dNewZ;
			aNewZ = KKLeft(x1, x2 - x1);
			bNewZ = KKTops(y1, y2 - y1);
			cNewZ = (int) (aNewZ + (x2 - x1) * KK);
			dNewZ = (int) (bNewZ + (y2 - y1) * KK);

			// Same zero rule as Xa and Ya: Ha == 0 is left untouched.
			if (Ha != 0) {
				x1 = Ha;
				y1 = Hb;
				x2 = Hc;
				y2 = Hd;
				Ha = KKLeft(x1, x2 - x1);
				Hb = KKTops(y1, y2 - y1);
				Hc = (int) (Ha + (x2 - x1) * KK);
				Hd = (int) (Hb + (y2 - y1) * KK);
			}

			x1 = aPopupMenu1;
			y1 = bPopupMenu1;
			x2 = cPopupMenu1;
			y2 = dPopupMenu1;
			aPopupMenu1 = KKLeft(x1, x2 - x1);
			bPopupMenu1 = KKTops(y1, y2 - y1);
			cPopupMenu1 = (int) (aPopupMenu1 + (x2 - x1) * KK);
			dPopupMenu1 = (int) (bPopupMenu1 + (y2 - y1) * KK);

			x1 = aPopupMenu2;
			y1 = bPopupMenu2;
			x2 = cPopupMenu2;
			y2 = dPopupMenu2;
			aPopupMenu2 = KKLeft(x1, x2 - x1);
			bPopupMenu2 = KKTops(y1, y2 - y1);
			cPopupMenu2 = (int) (aPopupMenu2 + (x2 - x1) * KK);
			dPopupMenu2 = (int) (bPopupMenu2 + (y2 - y1) * KK);

			x1 = aPopupClose1;
			y1 = bPopupClose1;
			x2 = cPopupClose1;
			y2 = dPopupClose1;
			aPopupClose1 = KKLeft(x1, x2 - x1);
			bPopupClose1 = KKTops(y1, y2 - y1);
			cPopupClose1 = (int) (aPopupClose1 + (x2 - x1) * KK);
			dPopupClose1 = (int) (bPopupClose1 + (y2 - y1) * KK);

			x1 = aPopupClose2;
			y1 = bPopupClose2;
			x2 = cPopupClose2;
			y2 = dPopupClose2;
			aPopupClose2 = KKLeft(x1, x2 - x1);
			bPopupClose2 = KKTops(y1, y2 - y1);
			cPopupClose2 = (int) (aPopupClose2 + (x2 - x1) * KK);
			dPopupClose2 = (int) (bPopupClose2 + (y2 - y1) * KK);

			x1 = aMast1;
			y1 = bMast1;
			x2 = cMast1;
			y2 = dMast1;
			aMast1 = KKLeft(x1, x2 - x1);
			bMast1 = KKTops(y1, y2 - y1);
			cMast1 = (int) (aMast1 + (x2 - x1) * KK);
			dMast1 = (int) (bMast1 + (y2 - y1) * KK);

			x1 = aMast2;
			y1 = bMast2;
			x2 = cMast2;
			y2 = dMast2;
			aMast2 = KKLeft(x1, x2 - x1);
			bMast2 = KKTops(y1, y2 - y1);
			cMast2 = (int) (aMast2 + (x2 - x1) * KK);
			dMast2 = (int) (bMast2 + (y2 - y1) * KK);

			x1 = aMast3;
			y1 = bMast3;
			x2 = cMast3;
			y2 = dMast3;
			aMast3 = KKLeft(x1, x2 - x1);
			bMast3 = KKTops(y1, y2 - y1);
			cMast3 = (int) (aMast3 + (x2 - x1) * KK);
			dMast3 = (int) (bMast3 + (y2 - y1) * KK);

			x1 = aMast4;
			y1 = bMast4;
			x2 = cMast4;
			y2 = dMast4;
			aMast4 = KKLeft(x1, x2 - x1);
			bMast4 = KKTops(y1, y2 - y1);
			cMast4 = (int) (aMast4 + (x2 - x1) * KK);
			dMast4 = (int) (bMast4 + (y2 - y1) * KK);

			// This box is not scaled from stored values. It is placed from Hi and Wi, with its
			// bottom edge P(10) above Hi, a height of P(40), and a margin of P(10) on each side.
			aBtnAc = P(10);
			bBtnAc = Hi - P(10) - P(40);
			cBtnAc = Wi - P(10);
			dBtnAc = bBtnAc + P(40);

			x1 = aBtnPr;
			y1 = bBtnPr;
			x2 = cBtnPr;
			y2 = dBtnPr;
			aBtnPr = KKLeft(x1, x2 - x1);
			bBtnPr = KKTops(y1, y2 - y1);
			cBtnPr = (int) (aBtnPr + (x2 - x1) * KK);
			dBtnPr = (int) (bBtnPr + (y2 - y1) * KK);

			// Mirrors BtnPr across Wi. Example: Wi 800 and BtnPr from 10 to 60 give BtnNe from 740
			// to 790. It must follow the BtnPr recount.
			aBtnNe = Wi - cBtnPr;
			bBtnNe = bBtnPr;
			cBtnNe = Wi - aBtnPr;
			dBtnNe = dBtnPr;

			// Centred on Wi / 2, with P(150) on each side. Integer division drops the half pixel
			// for odd Wi.
			aAcDiDs1 = Wi / 2 - P(150);
			bAcDiDs1 = P(250);
			cAcDiDs1 = Wi / 2 + P(150);
			dAcDiDs1 = P(290);

			// Same width and centre as the box above. Its top P(300) leaves a gap after the P(290)
			// bottom of AcDiDs1.
			aAcDiDs2 = Wi / 2 - P(150);
			bAcDiDs2 = P(300);
			cAcDiDs2 = Wi / 2 + P(150);
			dAcDiDs2 = P(340);

		}

	    // Shuffles a 32-card deck into d (card names), e (card order) and q (card points), indices 1..32
	    void b1_32()
	    {
	    	
	    	int SkolkoC=32;
	    	int i;
	    	// The size is twice the deck plus one. Slots 1..32 are a zero window, so the check
	    	// against i-32 never goes below index 1. Slots 33..64 take the accepted draws.
	    	int[] rand = new int[65];
	    	int[] rand2 = new int[65];
	    	int ok;
	    	
	    	// Zeros can never match a draw, since draws are at least 1, so the first draw is
	    	// always accepted.
	    	for (i = 1; i <= SkolkoC; i++)
	    		rand[i] = 0;
  	
	    	// draw until each value differs from the previous SkolkoC draws
	    	i = SkolkoC + 1;
	    	while (i <= 64)
	    	{
	    		// Math.random() is below 1, so this yields 1..32. For example, 0.999 gives 32.97,
	    		// which is cast to 32.
	    		rand[i] = (int)(Math.random() * SkolkoC + 1);
	    		// The window i-1..i-32 covers every value accepted so far. So accepted values are
	    		// all distinct, and slots 33..64 end as a permutation of 1..32.
	    		ok = (rand[i] == rand[i - 1]?1:0) |
	    			 (rand[i] == rand[i - 2]?1:0) |
	    			 (rand[i] == rand[i - 3]?1:0) |
	    			 (rand[i] == rand[i - 4]?1:0) |
	    			 (rand[i] == rand[i - 5]?1:0) |
	    			 (rand[i] == rand[i - 6]?1:0) |
	    			 (rand[i] == rand[i - 7]?1:0) |
	    			 (rand[i] == rand[i - 8]?1:0) |
	    			 (rand[i] == rand[i - 9]?1:0) |
	    			 (rand[i] == rand[i - 10]?1:0) |
	    			 (rand[i] == rand[i - 11]?1:0) |
	    			 (rand[i] == rand[i - 12]?1:0) |
	    			 (rand[i] == rand[i - 13]?1:0) |
	    			 (rand[i] == rand[i - 14]?1:0) |
	    			 (rand[i] == rand[i - 15]?1:0) |
	    			 (rand[i] == rand[i - 16]?1:0) |
	    			 (rand[i] == rand[i - 17]?1:0) |
	    			 (rand[i] == rand[i - 18]?1:0) |
	    			 (rand[i] == rand[i - 19]?1:0) |
	    			 (rand[i] == rand[i - 20]?1:0) |
	    			 (rand[i] == rand[i - 21]?1:0) |
	    			 (rand[i] == rand[i - 22]?1:0) |
	    			 (rand[i] == rand[i - 23]?1:0) |
	    			 (rand[i] == rand[i - 24]?1:0) |
	    			 (rand[i] == rand[i - 25]?1:0) |
	    			 (rand[i] == rand[i - 26]?1:0) |
	    			 (rand[i] == rand[i - 27]?1:0) |
	    			 (rand[i] == rand[i - 28]?1:0) |
	    			 (rand[i] == rand[i - 29]?1:0) |
	    			 (rand[i] == rand[i - 30]?1:0) |
	    			 (rand[i] == rand[i - 31]?1:0) |
	    			 (rand[i] == rand[i- 32]?1:0);

	    		// A rejected draw leaves i unchanged, and its value is overwritten on the next
	    		// pass. For the last slot each draw has a 1 in 32 chance, and the whole loop
	    		// averages about 130 draws.
	    		if (ok == 0)
	    		{
				rand2[i] = rand[i];
				i++;
	    		}
	    	}

	    	// Moves the permutation into slots 1..32, so the fill loop reads card numbers at the
	    	// same indices it writes in d, e and q.
	    	for (i = 1; i <= SkolkoC; i++)
	    		rand[i] = rand2[i + SkolkoC];
  	
        // Each rand value matches exactly one branch, so every slot 1..32 gets a name, an order
        // and points. Values come in groups of four that share e and q and differ only in the
        // second character of the name. A higher e never carries fewer points. Per suit the points
        // are 0+0+0+2+3+4+10+11 = 30, so the deck totals 120.
        for (i = 1; i <= SkolkoC; i++)
	    	{
	    		if (rand[i] == 1)
	    		{
	    			d[i]="7ч";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}
        if (rand[i] == 2)
	    		{
	    			d[i]="7б";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 3)
	    		{
	    			d[i]="7к";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 4)
	    		{
	    			d[i]="7п";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 5)
	    		{
	    			d[i]="8ч";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 6)
	    		{
	    			d[i]="8б";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 7)
	    		{
	    			d[i]="8к";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 8)
	    		{
	    			d[i]="8п";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 9)
	    		{
	    			d[i]="9ч";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 10)
	    		{
	    			d[i]="9б";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 11)
	    		{
	    			d[i]="9к";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 12)
	    		{
	    			d[i]="9п";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        // The "1" cards have order 7, just under "Т", and carry 10 points.
        if (rand[i] == 13)
	    		{
	    			d[i]="1ч";
	    			e[i]=7;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 14)
	    		{
	    			d[i]="1б";
	    			e[i]=7;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 15)
	    		{
	    			d[i]="1к";
	    			e[i]=7;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 16)
	    		{
	    			d[i]="1п";
	    			e[i]=7;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 17)
	    		{
	    			d[i]="Вч";
	    			e[i]=4;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 18)
	    		{
	    			d[i]="Вб";
	    			e[i]=4;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 19)
	    		{
	    			d[i]="Вк";
	    			e[i]=4;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 20)
	    		{
	    			d[i]="Вп";
	    			e[i]=4;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 21)
	    		{
	    			d[i]="Дч";
	    			e[i]=5;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 22)
	    		{
	    			d[i]="Дб";
	    			e[i]=5;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 23)
	    		{
	    			d[i]="Дк";
	    			e[i]=5;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 24)
	    		{
	    			d[i]="Дп";
	    			e[i]=5;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 25)
	    		{
	    			d[i]="Кч";
	    			e[i]=6;
	    			q[i]=5-1;
	    		}	        
        if (rand[i] == 26)
	    		{
	    			d[i]="Кб";
	    			e[i]=6;
	    			q[i]=5-1;
	    		}	        
        if (rand[i] == 27)
	    		{
	    			d[i]="Кк";
	    			e[i]=6;
	    			q[i]=5-1;
	    		}	        
        if (rand[i] == 28)
	    		{
	    			d[i]="Кп";
	    			e[i]=6;
	    			q[i]=5-1;
	    		}	        
        if (rand[i] == 29)
	    		{
	    			d[i]="Тч";
	    			e[i]=8;
	    			q[i]=12-1;
	    		}	        
        if (rand[i] == 30)
	    		{
	    			d[i]="Тб";
	    			e[i]=8;
	    			q[i]=12-1;
	    		}	        
        if (rand[i] == 31)
	    		{
	    			d[i]="Тк";
	    			e[i]=8;
	    			q[i]=12-1;
	    		}	        
        if (rand[i] == 32)
	    		{
	    			d[i]="Тп";
	    			e[i]=8;
	    			q[i]=12-1;
	    		}	        
	    	}
	    }	    	


	    // Shuffles a 40-card deck into d (card names), e (card order) and q (card points), indices 1..40
	    void b1_40()
	    {
	    	
	    	int SkolkoC=40;
	    	int i;
	    	// Same layout as in b1_32 with 40 cards. Slots 1..40 are the zero window and 41..80
	    	// the draws. The loop averages about 170 draws.
	    	int[] rand = new int[81];
	    	int[] rand2 = new int[81];
	    	int ok;
	    	
	    	for (i = 1; i <= SkolkoC; i++)
	    		rand[i] = 0;
  	
	    	// draw until each value differs from the previous SkolkoC draws
	    	i = SkolkoC + 1;
	    	while (i <= 80)
	    	{
	    		rand[i] = (int)(Math.random() * SkolkoC + 1);
	    		ok = (rand[i] == rand[i - 1]?1:0) |
	    			 (rand[i] == rand[i - 2]?1:0) |
	    			 (rand[i] == rand[i - 3]?1:0) |
	    			 (rand[i] == rand[i - 4]?1:0) |
	    			 (rand[i] == rand[i - 5]?1:0) |
	    			 (rand[i] == rand[i - 6]?1:0) |
	    			 (rand[i] == rand[i - 7]?1:0) |
	    			 (rand[i] == rand[i - 8]?1:0) |
	    			 (rand[i] == rand[i - 9]?1:0) |
	    			 (rand[i] == rand[i - 10]?1:0) |
	    			 (rand[i] == rand[i - 11]?1:0) |
	    			 (rand[i] == rand[i - 12]?1:0) |
	    			 (rand[i] == rand[i - 13]?1:0) |
	    			 (rand[i] == rand[i - 14]?1:0) |
	    			 (rand[i] == rand[i - 15]?1:0) |
	    			 (rand[i] == rand[i - 16]?1:0) |
	    			 (rand[i] == rand[i - 17]?1:0) |
	    			 (rand[i] == rand[i - 18]?1:0) |
	    			 (rand[i] == rand[i - 19]?1:0) |
	    			 (rand[i] == rand[i - 20]?1:0) |
	    			 (rand[i] == rand[i - 21]?1:0) |
	    			 (rand[i] == rand[i - 22]?1:0) |
	    			 (rand[i] == rand[i - 23]?1:0) |
	    			 (rand[i] == rand[i - 24]?1:0) |
	    			 (rand[i] == rand[i - 25]?1:0) |
	    			 (rand[i] == rand[i - 26]?1:0) |
	    			 (rand[i] == rand[i - 27]?1:0) |
	    			 (rand[i] == rand[i - 28]?1:0) |
	    			 (rand[i] == rand[i - 29]?1:0) |
	    			 (rand[i] == rand[i - 30]?1:0) |
	    			 (rand[i] == rand[i - 31]?1:0) |
	    			 (rand[i] == rand[i - 32]?1:0) |
	    			 (rand[i] == rand[i - 33]?1:0) |
	    			 (rand[i] == rand[i - 34]?1:0) |
	    			 (rand[i] == rand[i - 35]?1:0) |
	    			 (rand[i] == rand[i - 36]?1:0) |
	    			 (rand[i] == rand[i - 37]?1:0) |
	    			 (rand[i] == rand[i - 38]?1:0) |
	    			 (rand[i] == rand[i - 39]?1:0) |
	    			 (rand[i] == rand[i- 40]?1:0);

	    		if (ok == 0)
	    		{
				rand2[i] = rand[i];
				i++;
	    		}
	    	}

	    	for (i = 1; i <= SkolkoC; i++)
	    		rand[i] = rand2[i + SkolkoC];
  	
        // Per suit the points are six zeros, then 2, 3, 4, 10 and 11, again 30. This deck also
        // totals 120, and e never falls as points rise.
        for (i = 1; i <= SkolkoC; i++)
	    	{
	    		if (rand[i] == 1)
	    		{
	    			d[i]="2ч";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}
	    		if (rand[i] == 2)
	    		{
	    			d[i]="2б";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}        
        if (rand[i] == 3)
	    		{
	    			d[i]="2к";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 4)
	    		{
	    			d[i]="2п";
	    			e[i]=1;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 5)
	    		{
	    			d[i]="3ч";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 6)
	    		{
	    			d[i]="3б";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 7)
	    		{
	    			d[i]="3к";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 8)
	    		{
	    			d[i]="3п";
	    			e[i]=2;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 9)
	    		{
	    			d[i]="4ч";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 10)
	    		{
	    			d[i]="4б";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 11)
	    		{
	    			d[i]="4к";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 12)
	    		{
	    			d[i]="4п";
	    			e[i]=3;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 13)
	    		{
	    			d[i]="5ч";
	    			e[i]=4;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 14)
	    		{
	    			d[i]="5б";
	    			e[i]=4;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 15)
	    		{
	    			d[i]="5к";
	    			e[i]=4;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 16)
	    		{
	    			d[i]="5п";
	    			e[i]=4;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 17)
	    		{
	    			d[i]="6ч";
	    			e[i]=5;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 18)
	    		{
	    			d[i]="6б";
	    			e[i]=5;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 19)
	    		{
	    			d[i]="6к";
	    			e[i]=5;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 20)
	    		{
	    			d[i]="6п";
	    			e[i]=5;
	    			q[i]=1-1;
	    		}	        
        if (rand[i] == 21)
	    		{
	    			d[i]="7ч";
	    			e[i]=9;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 22)
	    		{
	    			d[i]="7б";
	    			e[i]=9;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 23)
	    		{
	    			d[i]="7к";
	    			e[i]=9;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 24)
	    		{
	    			d[i]="7п";
	    			e[i]=9;
	    			q[i]=11-1;
	    		}	        
        if (rand[i] == 25)
	    		{
	    			d[i]="Дч";
	    			e[i]=6;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 26)
	    		{
	    			d[i]="Дб";
	    			e[i]=6;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 27)
	    		{
	    			d[i]="Дк";
	    			e[i]=6;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 28)
	    		{
	    			d[i]="Дп";
	    			e[i]=6;
	    			q[i]=3-1;
	    		}	        
        if (rand[i] == 29)
	    		{
	    			d[i]="Вч";
	    			e[i]=7;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 30)
	    		{
	    			d[i]="Вб";
	    			e[i]=7;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 31)
	    		{
	    			d[i]="Вк";
	    			e[i]=7;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 32)
	    		{
	    			d[i]="Вп";
	    			e[i]=7;
	    			q[i]=4-1;
	    		}	        
        if (rand[i] == 33)
	    		{
	    			d[i]="Кч";
	    			e[i]=8;
	    			q[i]=5-1;
	    		}	        
        if (rand[i] == 34)
	    		{
	    			d[i]="Кб";
	    			e[i]=8;
	    			q[i]=5-1;
	    		}	        
        if (rand[i] == 35)
	    		{
	    			d[i]="Кк";
	    			e[i]=8;
	    			q[i]=5-1;
	    		}	        
        if (rand[i] == 36)
	    		{
	    			d[i]="Кп";
	    			e[i]=8;
	    			q[i]=5-1;
	    		}	        
        // Written as 11 rather than 12-1, which is the same value as the "Т" cards in b1_32.
        if (rand[i] == 37)
	    		{
	    			d[i]="Тч";
	    			e[i]=10;
	    			q[i]=11;
	    		}	        
        if (rand[i] == 38)
	    		{
	    			d[i]="Тб";
	    			e[i]=10;
	    			q[i]=11;
	    		}	        
        if (rand[i] == 39)
	    		{
	    			d[i]="Тк";
	    			e[i]=10;
	    			q[i]=11;
	    		}	        
        if (rand[i] == 40)
	    		{
	    			d[i]="Тп";
	    			e[i]=10;
	    			q[i]=11;
	    		}	        
	    	}
	    		
	    	// Only the names change, and each card keeps the e and q of its slot. After this, "1"
	    	// has order 9 and 10 points, "В" has order 6 and 2 points, and "Д" has order 7 and 3
	    	// points. That is the same relative order and points as "1", "В" and "Д" in b1_32.
	    	if (O_Sueca == 2)
	    	{
	    		for (i = 1; i <= SkolkoC; i++)
	    		{
	    			// The else-if chain matters: with separate ifs, a card turned from "Д" into
	    			// "В" would be turned straight back. substring(1, 2) keeps the suit character
	    			// and relies on every name being exactly two characters.
	    			if (d[i].substring(0, 1).equals("7"))
	    				d[i] = "1" + d[i].substring(1, 2);
	    			else if (d[i].substring(0, 1).equals("Д"))
	    				d[i] = "В" + d[i].substring(1, 2);
	    			else if (d[i].substring(0, 1).equals("В"))
	    				d[i] = "Д" + d[i].substring(1, 2);
	    		}
	    	}
	    }
	
		

		byte         MaxDostE           = 10;
		byte         MaxCardsHand       = 10;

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
					Cards1.CaI[mm1]     = d_hlp[mm1];
					Cards1.CaJ[mm1]     = e_hlp[mm1];
					Cards1.CaK[mm1]     = q_hlp[mm1];
				}    

				for (mm1 = 1; mm1 <= MaxCardsHand; mm1++) {
					boolean c = !Cards1.CaI[mm1].equals("##");
					if(c) {
						Cards1.KolC= (byte)mm1;  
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
					Cards1.CaI[mm3]     = d_hlp[mm3];
					Cards1.CaJ[mm3]     = e_hlp[mm3];
					Cards1.CaK[mm3]     = q_hlp[mm3];  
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
					Cards1.CaI[mm3]     = d_hlp[mm3];
					Cards1.CaJ[mm3]     = e_hlp[mm3];
					Cards1.CaK[mm3]     = q_hlp[mm3];  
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
					Cards1.CaI[mm3]     = d_hlp[mm3];
					Cards1.CaJ[mm3]     = e_hlp[mm3];
					Cards1.CaK[mm3]     = q_hlp[mm3];  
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
    		c1.drawText(S1,x+(W1_x-bounds.width())/2,y+(H1_y-xz)/2.0f+xz, paint);           		
    	      }				

    	// Flag 1 is always white, even when disabled. Any Flag other than 0 to 2 draws only the
    	// background.
    	if (Flag==1) {
    		paint.setColor(Color.WHITE);
    		paint.getTextBounds(S2, 0, S2.length(), bounds);
    		c1.drawText(S1,x+P(40           )            ,y+(H1_y-xz)/2.0f+xz, paint);            
    		c1.drawText(S2,x+W1_x-P(40)-bounds.width(),y+(H1_y-xz)/2.0f+xz, paint);            
    	     }


      // Flag 2 keeps the enabled/disabled colour, except on aqua and navy.
      if (Flag==2) {
    	  if (Col.equals("aqua")) {paint.setColor(Color.WHITE); }   			
    	  if (Col.equals("navy")) {paint.setColor(Color.CYAN); }   			
    		paint.getTextBounds(S2, 0, S2.length(), bounds);
    		
    		c1.drawText(S1,x+ 30.0f*KK           ,y+(H1_y-xz)/2.0f+xz, paint);            
    		c1.drawText(S2,x+W1_x-100.0f*KK-bounds.width(),y+(H1_y-xz)/2.0f+xz, paint);            
    		
    		paint.getTextBounds(S3, 0, S3.length(), bounds);
    		c1.drawText(S3,x+W1_x- 30.0f*KK-bounds.width(),y+(H1_y-xz)/2.0f+xz, paint);            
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

	String Version_G="V 5.0S";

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
	   BMIn=MyWrite3D(BMIn, VG, (int) (26 *KK), Color.RED, aSvitok, cSvitok, bAbVer, (byte)(1));
	   BMIn=MyWrite3D(BMIn, L_Date[W_L], (int) (26 *KK), Color.BLUE, aSvitok, cSvitok, bAbDate, (byte)(1));
	   BMIn=MyWrite3D(BMIn, L_Me[W_L], (int) (26 *KK), Color.RED, aSvitok, cSvitok, bAbMe, (byte)(1));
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
   				}
			if (Place>=11) Zv_Sound(S_FiBads);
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
			LLDost_Hod[i]=i<=Sk?LDost_Hod[i]:0;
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
			for (byte i = 1; i <= 4; i++) {// в пределах скока хожено: у не ходивших достоинство 0
				bCart = (LLKarta_Hod[i].substring(1,2).equals(LKoz));
				 // A strict comparison means a Dost of 0 never wins, and on equal Dost the earlier
				 // seat keeps the trick.
				 if (LLDost_Hod[i] > NB_Koz & bCart) {
					NB_Koz = LLDost_Hod[i];// вытаскиваем достоинство
					Koz_Who = i;// значение кто положил
				}
			}
			for (byte i = 1; i <= 4; i++) {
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

        /**
         * Выбор младшей карты для хода
         */
        public byte FindSmall(String[] Ruki,byte[] Dost,String LKoz,String[] LBito,String[] LHod)	{
            // Index 0 fills the unused slot so that M[1..4] and N[1..4] line up with the suit
            // loops.
            String[] M = {"#","ч","б","к","п"};
            byte[] N = new byte[5];
            byte Result = 0;
            int i=0,j=0;
            N[1] = 0;
            N[2] = 0;
            N[3] = 0;
            N[4] = 0;

            // N[i] = 1, если в масти M[i] ровно две карты, одна из них "1", а "Т" этой масти не видно
            for (i = 1; i <= 4; i++) {
                // Single & evaluates every operand, so LHod[1] to LHod[3] must be non-null even
                // when the suit count already fails.
                if ((Kol_Mast((byte)MaxCards,Ruki,M[i])==2)&Is_Card(MaxCards,Ruki,"1"+M[i])&!Is_Card(MaxCards,Ruki,"Т"+M[i])
                        &!Is_Card(40,LBito,"Т"+M[i])&!LHod[1].equals("Т"+M[i])
                        &!LHod[2].equals("Т"+M[i])&!LHod[3].equals("Т"+M[i])) {
                    N[i] = 1;
                }
            }

            // Младшая некозырная карта, кроме "Т", "1" и карт мастей с N[i] = 1
            for (j = 1; j <= MaxDosts; j++) {
                for (i = 1; i <= MaxCards; i++) {
                    if ((Dost[i]==j)&!Ruki[i].substring(1,2).equals(LKoz)&(Result==0)
                            &((Ruki[i].substring(1,2).equals("ч")&N[1]==0)|(Ruki[i].substring(1,2).equals("б")&N[2]==0)
                            |(Ruki[i].substring(1,2).equals("к")&N[3]==0)|(Ruki[i].substring(1,2).equals("п")&N[4]==0))
                            &!Ruki[i].substring(0,1).equals("Т")&!Ruki[i].substring(0,1).equals("1")) {
                        Result = (byte)i;
                    }
                }
            }
            if (Result != 0) return Result;

            // Младшая некозырная карта
            for (j = 1; j <= MaxDosts; j++) {
                // Returns the first non-trump with the lowest Dost value in 1..MaxDosts, with ties
                // going to the lowest hand index. Cards whose Dost is outside that range are never
                // picked.
                for (i = 1; i <= MaxCards; i++) {
                    if ((Dost[i]==j)&!Ruki[i].substring(1,2).equals(LKoz)) {
                        Result = (byte)i;
                        return Result;
                    }
                }
            }

            // Младший козырь
            for (j = 1; j <= MaxDosts; j++) {
                for (i = 1; i <= MaxCards; i++) {
                    if ((Dost[i]==j)&Ruki[i].substring(1,2).equals(LKoz)) {
                        Result = (byte)i;
                        return Result;
                    }
                }
            }

            // Reached only when no card has a Dost value in 1..MaxDosts, so Result is still 0.
            return Result;
        }

        /**
         * Индекс карты Card в массиве Ruki, 0 если её нет
         */
        public byte Find_Card(String[] Ruki,String Card)	{
            byte Result = 0;
            // Every slot is scanned, so if Card occurs twice the later index is returned. The byte
            // result only holds indexes up to 127.
            for (int i = 1; i <= MaxCards; i++) {
                if (Ruki[i].equals(Card)) Result = (byte)i;
            }
            return Result;
        }

        /**
         * Есть ли на руках старшая из ещё не вышедших карт масти Mast
         */
        public boolean IsMaxInMast(String[] Ruki,String Mast,String[] LBito)	{
            boolean Result = false;
            if (Is_Card(MaxCards,Ruki,"Т"+Mast)) Result = true;
            // A card counts as the top one only when every higher rank of the suit is in LBito.
            // Cards lying in the current trick are not counted as gone. LBito is searched with a
            // fixed bound of 40, whatever MaxCards is.
            if (Is_Card(MaxCards,Ruki,"1"+Mast)&Is_Card(40,LBito,"Т"+Mast)) Result = true;
            if (Is_Card(MaxCards,Ruki,"К"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)) Result = true;
            if (Is_Card(MaxCards,Ruki,"Д"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                    &Is_Card(40,LBito,"К"+Mast)) Result = true;
            if (Is_Card(MaxCards,Ruki,"В"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                    &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)) Result = true;
            // Rank order is Т, 1, К, Д, В, then 6 down to 2 when O_Sueca is at most 2 (10 cards
            // per suit), or 9 down to 7 when it is 3 (8 cards per suit). For any other O_Sueca
            // only Т to В are checked.
            if (O_Sueca<=2) {
                if (Is_Card(MaxCards,Ruki,"6"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)) Result = true;
                if (Is_Card(MaxCards,Ruki,"5"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)
                        &Is_Card(40,LBito,"6"+Mast)) Result = true;
                if (Is_Card(MaxCards,Ruki,"4"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)
                        &Is_Card(40,LBito,"6"+Mast)&Is_Card(40,LBito,"5"+Mast)) Result = true;
                if (Is_Card(MaxCards,Ruki,"3"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)
                        &Is_Card(40,LBito,"6"+Mast)&Is_Card(40,LBito,"5"+Mast)&Is_Card(40,LBito,"4"+Mast)) Result = true;
                if (Is_Card(MaxCards,Ruki,"2"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)
                        &Is_Card(40,LBito,"6"+Mast)&Is_Card(40,LBito,"5"+Mast)&Is_Card(40,LBito,"4"+Mast)
                        &Is_Card(40,LBito,"3"+Mast)) Result = true;
            }
            if (O_Sueca==3) {
                if (Is_Card(MaxCards,Ruki,"9"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)) Result = true;
                if (Is_Card(MaxCards,Ruki,"8"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)
                        &Is_Card(40,LBito,"9"+Mast)) Result = true;
                if (Is_Card(MaxCards,Ruki,"7"+Mast)&Is_Card(40,LBito,"Т"+Mast)&Is_Card(40,LBito,"1"+Mast)
                        &Is_Card(40,LBito,"К"+Mast)&Is_Card(40,LBito,"Д"+Mast)&Is_Card(40,LBito,"В"+Mast)
                        &Is_Card(40,LBito,"9"+Mast)&Is_Card(40,LBito,"8"+Mast)) Result = true;
            }
            return Result;
        }
    
    
    /**
     * Выбор карты для подбрасывания
     */
    public byte FIND_FOR_PODB(String[] cardNames,byte[] cardFlags,String[] LBito,String LKoz,String[] LHod)	{
        boolean B=true;
        boolean C;
        int i = 0;
        byte Result = 0;
        String[] M;
        M=new String[] {"#","ч","б","к","п"};
        // TestStr gathers a trace of the branch taken; for example, "PB-3" means the third rule
        // chose the card.
        TestStr = TestStr+"PB-";
        
        // Единственная "1" некозырной масти, "Т" которой ещё не вышла
        for (i = 1; i <= 4; i++) {
            // B is cleared once a card is chosen and is part of every later condition. So the
            // first rule that matches wins, and within a rule the first suit in the order ч, б, к,
            // п wins.
            C = B&Is_Card(MaxCards,cardNames,"1"+M[i])&(!Koz.equals(M[i]))&(Kol_Mast((byte)MaxCards,cardNames,M[i])==1);
            if (!Is_Card(40,LBito,"Т"+M[i])&C)	{
                TestStr = TestStr+"1";
                Result = Find_Card(cardNames,"1" + M[i]);
                B = false;
            }
        }
        // Единственная козырная "1", козырной "Т" ещё не было
        C = B&Is_Card(MaxCards,cardNames,"1"+Koz)&(Kol_Mast((byte)MaxCards,cardNames,Koz)==1);
        if (!Is_Card(40,LBito,"Т" + Koz)&C) {
            TestStr = TestStr+"2";
            Result = Find_Card(cardNames,"1" + Koz);
            B = false;
        }
        
        // "1" и "К" некозырной масти, "Т" в отбое
        for (i = 1; i <= 4; i++) {
            C = Is_Card(MaxCards,cardNames,"1"+M[i])&B&Is_Card(MaxCards,cardNames,"К"+M[i])&(!Koz.equals(M[i]));
            if ((Kol_Mast((byte)MaxCards,cardNames,M[i])==2)&C&Is_Card(40,LBito,"Т" + M[i])) {
                TestStr = TestStr+"3";
                Result = Find_Card(cardNames,"1" + M[i]);
                B = false;
            }
        }
        // "1" и "К" в масти из трёх и более карт
        for (i = 1; i <= 4; i++) {
            C = Is_Card(MaxCards,cardNames,"1"+M[i])&B&Is_Card(MaxCards,cardNames,"К"+M[i]);
            // Unlike the rules around it, this one does not exclude the trump suit.
            if ((Kol_Mast((byte)MaxCards,cardNames,M[i])>=3)&C) {
                TestStr = TestStr+"4";
                Result = Find_Card(cardNames,"1" + M[i]);
                B = false;
            }
        }

        // "К" некозырной масти без "1"
        for (i = 1; i <= 4; i++) {
            C = B&Is_Card(MaxCards,cardNames,"К"+M[i])&(!M[i].equals(Koz));
            // In this rule and the next two, suits that also hold their "1" are skipped.
            if (!Is_Card(MaxCards,cardNames,"1"+M[i])&C) {
                TestStr = TestStr+"5";
                Result = Find_Card(cardNames,"К"+M[i]);
                B = false;
            }
        }
        
        // "Д" некозырной масти без "1"
        for (i = 1; i <= 4; i++) {
            C = B&Is_Card(MaxCards,cardNames,"Д"+M[i])&(!M[i].equals(Koz));
            if (!Is_Card(MaxCards,cardNames,"1"+M[i])&C) {
                TestStr = TestStr+"6";
                Result = Find_Card(cardNames,"Д"+M[i]);
                B = false;
            }
            
        }
        // "В" некозырной масти без "1"
        for (i = 1; i <= 4; i++) {
            C = B&Is_Card(MaxCards,cardNames,"В"+M[i])&(!M[i].equals(Koz));
            if (!Is_Card(MaxCards,cardNames,"1"+M[i])&C) {
                TestStr = TestStr+"7";
                Result = Find_Card(cardNames,"В"+M[i]);
                B = false;
            }
            
        }
        // Иначе младшая карта
        if (B) {
            TestStr = TestStr+"8";
            Result = FindSmall(cardNames,cardFlags,Koz,LBito,LHod);
        }
        
        return Result;
    }

        
        /**
         * Выбор карты для взятки в масти Mast
         */
        public byte FIND_FOR_TAKE_NK(String[] cardNames,byte[] cardFlags,String[] LBito,String Mast,String[] LHod,byte D)	{
            boolean B1 = true;
            int NKZ=0,V;
            byte Result = 0;
            TestStr = TestStr+"NK";

            // Количество карт масти Mast в текущем ходе
            if (LHod[1].substring(1,2).equals(Mast)) NKZ = NKZ+1;
            if (LHod[2].substring(1,2).equals(Mast)) NKZ = NKZ+1;
            if (LHod[3].substring(1,2).equals(Mast)) NKZ = NKZ+1;
            
            if (O_Sueca==3) {
                V = 8;
        	} else V = 10;
            // Количество ещё не увиденных карт масти Mast
            int U = V-(Kol_Mast((byte)MaxCards,cardNames,Mast)+Kol_Mast(40,LBito,Mast)+NKZ);
            // Бьем "Т", кроме случая, когда не увидено 4 и более карт масти и "1" этой масти ещё не видно
            boolean HasT = B1&Is_Card(MaxCards,cardNames,"Т"+Mast);
            boolean Hidden1 = (U>=4)&!Is_Card(40,LBito,"1"+Mast)&!Is_Card(MaxCards,cardNames,"1"+Mast)&
                    !LHod[1].equals("1"+Mast)&!LHod[2].equals("1"+Mast)&!LHod[3].equals("1"+Mast);
            if (!Hidden1&HasT)	{
                TestStr = TestStr+"-1";
                Result = Find_Card(cardNames,"Т"+Mast);
                B1 = false;
            }

            //Бьем "1", если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"1"+Mast)&(cardFlags[Find_Card(cardNames,"1"+Mast)]>D))	{
                TestStr = TestStr+"-2";
                B1 = false;
                Result = Find_Card(cardNames,"1"+Mast);
            }

            //Бьем "К", если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"К"+Mast)&(cardFlags[Find_Card(cardNames,"К"+Mast)]>D))	{
                TestStr = TestStr+"-3";
                B1 = false;
                Result = Find_Card(cardNames,"К"+Mast);
            }

            //Бьем "Д", если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"Д"+Mast)&(cardFlags[Find_Card(cardNames,"Д"+Mast)]>D))	{
                TestStr = TestStr+"-4";
                B1 = false;
                Result = Find_Card(cardNames,"Д"+Mast);
            }

            //Бьем "В", если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"В"+Mast)&(cardFlags[Find_Card(cardNames,"В"+Mast)]>D))	{
                TestStr = TestStr+"-5";
                B1 = false;
                Result = Find_Card(cardNames,"В"+Mast);
            }

            //Бьем ДВОЙКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"2"+Mast)&(cardFlags[Find_Card(cardNames,"2"+Mast)]>D))	{
                TestStr = TestStr+"-6";
                B1 = false;
                Result = Find_Card(cardNames,"2"+Mast);
            }

            //Бьем ТРОЙКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"3"+Mast)&(cardFlags[Find_Card(cardNames,"3"+Mast)]>D))	{
                TestStr = TestStr+"-7";
                B1 = false;
                Result = Find_Card(cardNames,"3"+Mast);
            }

            //Бьем ЧЕТВЕРКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"4"+Mast)&(cardFlags[Find_Card(cardNames,"4"+Mast)]>D))	{
                TestStr = TestStr+"-8";
                B1 = false;
                Result = Find_Card(cardNames,"4"+Mast);
            }

            //Бьем ПЯТЕРКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"5"+Mast)&(cardFlags[Find_Card(cardNames,"5"+Mast)]>D))	{
                TestStr = TestStr+"-9";
                B1 = false;
                Result = Find_Card(cardNames,"5"+Mast);
            }

            //Бьем ШЕСТЕРКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"6"+Mast)&(cardFlags[Find_Card(cardNames,"6"+Mast)]>D))	{
                TestStr = TestStr+"-10";
                B1 = false;
                Result = Find_Card(cardNames,"6"+Mast);
            }

            //Бьем СЕМЕРКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"7"+Mast)&(cardFlags[Find_Card(cardNames,"7"+Mast)]>D))	{
                TestStr = TestStr+"-11";
                B1 = false;
                Result = Find_Card(cardNames,"7"+Mast);
            }

            //Бьем ВОСЬМЕРКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"8"+Mast)&(cardFlags[Find_Card(cardNames,"8"+Mast)]>D))	{
                TestStr = TestStr+"-12";
                B1 = false;
                Result = Find_Card(cardNames,"8"+Mast);
            }
            
            //Бьем ДЕВЯТКОЙ, если её старшинство больше D
            if (B1&Is_Card(MaxCards,cardNames,"9"+Mast)&(cardFlags[Find_Card(cardNames,"9"+Mast)]>D))	{
                TestStr = TestStr+"-12";
                B1 = false;
                Result = Find_Card(cardNames,"9"+Mast);
            }

                
            // Иначе старшая карта, выбранная FindMaxDostMast
            if (B1) {
                TestStr = TestStr+"-13";
                Result = FindMaxDostMast(cardNames,cardFlags,Mast);
            }

            return Result;
        }

			// Picks a card of suit Mast worth more than D, from the higher cards down;
			// Obyz chooses the fallback when none fits. The path taken is appended to TestStr.
			public byte FIND_FOR_TAKE_KO(String[] CaI, byte[] CaJ, String[] LBito, String Mast, String[] LHod, byte[] LHodJ,
					byte D, byte Obyz) {
				// B1 stays true until a branch chooses a card. Branches run from the higher cards
				// down, so the first match wins.
				boolean B1 = true;
				byte Result = 0;
				TestStr+="KO";

				// CaJ[Find_Card(...)] is read before the flag is checked, and & does not
				// short-circuit, so Find_Card must return an in-range index even for a card absent
				// from CaI.
				boolean tryOne = B1 & Is_Card(MaxCards, CaI, "1" + Mast)
						& !(Is_Card(MaxCards, CaI, "\u0422" + Mast) | Is_Card(40, LBito, "\u0422" + Mast));
				if (CaJ[Find_Card(CaI, "1" + Mast)] > D & tryOne) {TestStr+="1";
					Result = Find_Card(CaI, "1" + Mast);
					B1 = false;
				}

				boolean tryKing = B1 & Is_Card(MaxCards, CaI, "\u041A"+Mast);
				if (CaJ[Find_Card(CaI, "\u041A"+Mast)] > D & tryKing) {
					byte ko2 = 0;
					if (Is_Card(MaxCards, CaI, "\u0422"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "1"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0422"+Mast)) ko2++;
					if (Is_Card(40, LBito, "1"+Mast)) ko2++;
					// ko2 counts the two higher cards held in CaI or in LBito. A count of exactly
					// 2 skips this card.
					if (ko2 != 2) {
						TestStr += "2";
						Result = Find_Card(CaI, "\u041A"+Mast);
					B1 = false;
				}}
				boolean tryQueen = B1 & Is_Card(MaxCards, CaI, "\u0414"+Mast);
				if (CaJ[Find_Card(CaI, "\u0414"+Mast)] > D & tryQueen) {
					byte ko2 = 0;
					if (Is_Card(MaxCards, CaI, "\u0422"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "1"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "\u041A"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0422"+Mast)) ko2++;
					if (Is_Card(40, LBito, "1"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u041A"+Mast)) ko2++;
					if (ko2 != 3) {
						TestStr += "3";
						Result = Find_Card(CaI, "\u0414"+Mast);
					B1 = false;
				}}
				boolean tryJack = B1 & Is_Card(MaxCards, CaI, "\u0412"+Mast);
				if (CaJ[Find_Card(CaI, "\u0412"+Mast)] > D & tryJack) {
					byte ko2 = 0;
					if (Is_Card(MaxCards, CaI, "\u0422"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "1"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "\u041A"+Mast)) ko2++;
					if (Is_Card(MaxCards, CaI, "\u0414"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0422"+Mast)) ko2++;
					if (Is_Card(40, LBito, "1"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u041A"+Mast)) ko2++;
					if (Is_Card(40, LBito, "\u0414"+Mast)) ko2++;
					if (ko2 != 4) {
						TestStr += "4";
						Result = Find_Card(CaI, "\u0412"+Mast);
					B1 = false;
				}}
				// With Obyz 3, when the values in LHodJ[1..3] sum to 0 or less, 0 is returned
				// before any lower card is tried.
				if (Obyz == 3 & (B1 & LHodJ[1] + LHodJ[2] + LHodJ[3] <= 0)) {
					TestStr += "5";
					Result = 0;
					B1 = false;
				}
				boolean tryTwo = B1 & Is_Card(MaxCards, CaI, "2"+Mast);
				if (CaJ[Find_Card(CaI, "2"+Mast)] > D & tryTwo) {
					TestStr += "6";
					Result = Find_Card(CaI, "2"+Mast);
					B1 = false;
				}
				boolean tryThree = B1 & Is_Card(MaxCards, CaI, "3"+Mast);
				if (CaJ[Find_Card(CaI, "3"+Mast)] > D & tryThree) {
					TestStr += "7";
					Result = Find_Card(CaI, "3"+Mast);
					B1 = false;
				}

				boolean tryFour = B1 & Is_Card(MaxCards, CaI, "4"+Mast);
				if (CaJ[Find_Card(CaI, "4"+Mast)] > D & tryFour) {
					TestStr += "8";
					Result = Find_Card(CaI, "4"+Mast);
					B1 = false;
				}
				boolean tryFive = B1 & Is_Card(MaxCards, CaI, "5"+Mast);
				if (CaJ[Find_Card(CaI, "5"+Mast)] > D & tryFive) {
					TestStr += "9";
					Result = Find_Card(CaI, "5"+Mast);
					B1 = false;
				}

				boolean trySix = B1 & Is_Card(MaxCards, CaI, "6"+Mast);
				if (CaJ[Find_Card(CaI, "6"+Mast)] > D & trySix) {
					TestStr += "10";
					Result = Find_Card(CaI, "6"+Mast);
					B1 = false;
				}

				boolean trySeven = B1 & Is_Card(MaxCards, CaI, "7"+Mast);
				if (CaJ[Find_Card(CaI, "7"+Mast)] > D & trySeven) {
					TestStr += "11";
					Result = Find_Card(CaI, "7"+Mast);
					B1 = false;
				}

				boolean tryEight = B1 & Is_Card(MaxCards, CaI, "8"+Mast);
				if (CaJ[Find_Card(CaI, "8"+Mast)] > D & tryEight) {
					TestStr += "12";
					Result = Find_Card(CaI, "8"+Mast);
					B1 = false;
				}

				boolean tryNine = B1 & Is_Card(MaxCards, CaI, "9"+Mast);
				if (CaJ[Find_Card(CaI, "9"+Mast)] > D & tryNine) {
					TestStr += "12";
					Result = Find_Card(CaI, "9"+Mast);
					B1 = false;
				}

				if (Obyz == 1 & B1) {
					TestStr += "13";
					Result = FindMaxDostMast(CaI, CaJ, Mast);
					B1 = false;
				}
				if (Obyz == 2 & B1) {
					TestStr += "14";
					Result = FindMinDostMast(CaI, CaJ, Mast);
					B1 = false;
				}
				if (Obyz == 3 & B1) {TestStr+="15";
					Result = 0;
				}
				// 0 is also returned when no branch matched and Obyz is not 1, 2 or 3.
				return (Result);
			}

			// Index (1..3) of the winning move: the highest trump, else the highest card of the suit led first.
			public byte WhoVz(String[] HodsI, byte[] HodsJ, String KozL) {
				
				byte k = 0, n = 0;
				boolean g1 = false;
				// Slot 0 is never read. The second character of each card string is taken as its
				// suit.
				for (int i = 1; i <= 3; i++)
				{
					g1 = HodsI[i].substring(1,2).equals(KozL);
						// Strict > means ties go to the earlier move, and a trump worth 0 or less
						// is never counted.
						if (HodsJ[i] > k & g1) {
							k = HodsJ[i];
							n = (byte) i;
						}
				}
				// k is still 0 here, so the led-suit pass starts from scratch. It returns 0 only
				// if every value is 0 or less.
				if (n == 0) {
					for (int i = 1; i <= 3; i++)
					{
						g1 = HodsI[i].substring(1,2).equals(HodsI[1].substring(1, 2));
							if (HodsJ[i] > k & g1) {
								k = HodsJ[i];
								n = (byte) i;
							}
					}
				}
				return (n);
			}

        // Process a best hod
        public byte IntHodEvr(byte Wh, String[] CaI, byte[] CaJ, byte[] CaK,
                              String[] LBito, String[] LHod, byte[] LHodJ,
                              byte[] LHodK, byte NH, int Vz1, int Vz2)
        {
            // Returns a 1-based index into CaI for player Wh, where NH is the place in the trick
            // (1 leads, 4 plays last). Cards are strings with the rank first and the suit second.
            // LHod[1..NH-1] hold the cards already played, and LHodJ holds their values, compared
            // against MaxDostMast.
            byte Result = 0;

            // Wh-Number Player
            if (Wh == 5) {
                // Seats 5 to 7 fold onto 1 to 3, so Kol_Cards, NoMast and the W2/W4 table only see
                // 1..4. Any other Wh leaves W2 and W4 at 1.
                Wh = 1;
            }
            if (Wh == 6) {
                Wh = 2;
            }
            if (Wh == 7) {
                Wh = 3;
            }
            byte W2 = 1;
            byte W4 = 1;
            TestStr = ""; //Value for TestStr
            // Seats run 1, 2, 3, 4, 1. For example, Wh = 3 gives W2 = 4 and W4 = 2.
            if (Wh == 1) {
                W2 = 2;
                W4 = 4;
            }
            if (Wh == 2) {
                W2 = 3;
                W4 = 1;
            }
            if (Wh == 3) {
                W2 = 4;
                W4 = 2;
            }
            if (Wh == 4) {
                W2 = 1;
                W4 = 3;
            }
            // W2, W4 - the players after and before Wh
            byte C1 = 10;
            // Number of cards in one suit. Once hand trumps plus trumps in LBito reach C1, every
            // trump is accounted for.
            if (O_Sueca == 3) { C1 = 8; }
            // CaI is renamed in place and restored before the single return, so every decision
            // below reads Sueca ranks. Entries 1..10 are touched whatever MaxCards is, so CaI
            // needs at least 11 entries, each two characters or longer.
            if (O_Sueca == 1) { //Sueca ranks: swap 7 with 1 and Д with В
                for (int i = 1; i <= 10; i++) {
                    if (CaI[i].substring(0, 1).equals("7")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "1" + s;
                    } else {
                        // The else-if stops a card being swapped twice; otherwise a Д turned into
                        // В here would be turned straight back into Д.
                        if (CaI[i].substring(0, 1).equals("Д")) {
                            String s = CaI[i].substring(1, 2);
                            CaI[i] = "В" + s;
                        } else {
                            if (CaI[i].substring(0, 1).equals("В")) {
                                String s = CaI[i].substring(1, 2);
                                CaI[i] = "Д" + s;
                            }
                        }
                    }
                }
            }
            // Leading. The first test that clears B1 decides, and later tests still run but are
            // skipped through B1.
            if (NH == 1) {
                Result = 1;
                TestStr = TestStr + "1-";
                boolean B1 = true;
                //B2: W2 or W4 may still hold the trump suit
                boolean B2 = ((Koz.equals("ч")) & (NoMast[W2][1] == false))       |
                        ((Koz.equals("б")) & (NoMast[W2][2] == false))       |
                        ((Koz.equals("к")) & (NoMast[W2][3] == false))       |
                        ((Koz.equals("п")) & (NoMast[W2][4] == false))       |
                        ((Koz.equals("ч")) & (NoMast[W4][1] == false))       |
                        ((Koz.equals("б")) & (NoMast[W4][2] == false))       |
                        ((Koz.equals("к")) & (NoMast[W4][3] == false))       |
                        ((Koz.equals("п")) & (NoMast[W4][4] == false));
                // No opponent can hold a trump once all of them are counted, so drawing trumps is
                // dropped.
                if ((Kol_Mast((byte) MaxCards, CaI, Koz) +
                        Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                // The top trump is led only while an opponent may still hold trumps and this hand
                // holds the highest one remaining.
                if (B1 & (B2) & (IsMaxInMast(CaI, Koz, LBito) == true)) {
                    TestStr = TestStr + "1-1";
                    Result = FindMaxDostMast(CaI, CaJ, Koz); B1 = false;
                }//Find Max Mast KOZ
                B2 = false;
                // Walk in first Azz if not KOZ
                if ((Kol_Mast(MaxCards, CaI, Koz) +
                        Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                // Side suits are tried in the fixed order ч, б, к, п, skipping the trump. The
                // first suit whose highest remaining card is in hand is led, so reordering these
                // blocks changes which suit is led.
                if (!(B2) & B1 & (IsMaxInMast(CaI, "ч", LBito) == true) & !(Koz.equals("ч"))) {
                    TestStr = TestStr + "1-2";
                    Result = FindMaxDostMast(CaI, CaJ, "ч"); B1 = false;
                }
                if ((Kol_Mast(MaxCards, CaI, Koz)
                        + Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                if (!(B2) & B1 & (IsMaxInMast(CaI, "б", LBito) == true) & !(Koz.equals("б"))) {
                    TestStr = TestStr + "1-3";
                    Result = FindMaxDostMast(CaI, CaJ, "б"); B1 = false;
                }
                if ((Kol_Mast(MaxCards, CaI, Koz)
                        + Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                if (!(B2) & B1 & (IsMaxInMast(CaI, "к", LBito) == true) & !(Koz.equals("к"))) {
                    TestStr = TestStr + "1-4";
                    Result = FindMaxDostMast(CaI, CaJ, "к"); B1 = false;
                }
                if ((Kol_Mast(MaxCards, CaI, Koz) +
                        Kol_Mast(40, LBito, Koz)) == C1) {
                    B2 = false;
                } //All Mast KOZ beat
                 if (!(B2) & B1 & (IsMaxInMast(CaI, "п", LBito) == true) & !(Koz.equals("п"))) {
                    TestStr = TestStr + "1-5";
                    Result = FindMaxDostMast(CaI, CaJ, "п"); B1 = false;
                }
                 // Move in minimal mast
                if (B1) {
                    TestStr = TestStr + "1-6";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                }
            } //First hod

            // Second to play. LHod[1] is the led card, and its second character is the led suit.
            if (NH == 2) {
                Result = 1;
                TestStr = TestStr + "2-";
                boolean B1 = true;
                // Holding the suit but unable to beat LHodJ[1], the lowest card of that suit is
                // shed.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & //Have Mast of Enemy
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) < LHodJ[1])) //Cannot beat it
                {
                    TestStr = TestStr + "1-1";
                    Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;//Find Min Any Mast
                }
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & //Have Mast of Enemy
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1]) &
                        (Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2)))) {
                    TestStr = TestStr + "1-2";
                    Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                }
                // The 1 is played high only once the Т of that suit shows among the discards.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) &
                        !(Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2))) &
                        (Is_Card(MaxCards, CaI, "1" + LHod[1].substring(1, 2))) &
                        (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)))
                        ) {
                    TestStr = TestStr + "1-3";
                    Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                }
                // The К needs both the Т and the 1 of the suit to be discarded.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) &
                        !(Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2))) &
                        !(Is_Card(MaxCards, CaI, "1" + LHod[1].substring(1, 2))) &
                        (Is_Card(MaxCards, CaI, "К" + LHod[1].substring(1, 2))) &
                        (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2))) &
                        (Is_Card(40, LBito, "1" + LHod[1].substring(1, 2)))
                        ) {
                    TestStr = TestStr + "1-4";
                    Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                }
                // Can beat but holds no card proven top, so the lowest of the suit is played. A
                // value equal to LHodJ[1] matches neither < nor >, so none of this group fires.
                if ((B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & //Have Mast of Enemy
                        (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1]))
                {
                    TestStr = TestStr + "1-5";
                    Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;//Find Min Any Mast
                }
                // FIND_FOR_TAKE_KO returns 0 when it finds no card, which drops through to
                // FindSmall.
                if (
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                                (B1) & (Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "2-1";
                    // Not Mast of Enemy->Find KO
                    Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ,
                            (byte) 0, (byte) 3);
                    if (Result == 0) {
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                    }
                }//Find KOZ
                // Excludes every case handled above, so it needs no B1 guard.
                if (!((Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) |
                        ((Is_Mast(MaxCards, CaI, Koz) == true)))) {
                    TestStr = TestStr + "3-1";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                } //Not any Mast
            }
            if (NH == 3) {
                Result = 1;
                TestStr = TestStr + "3-";
                // k is the LHod position of the card WhoVz reports as winning. At this seat,
                // position 1 is the partner's lead.
                int k = WhoVz(LHod, LHodJ, Koz);
                boolean B1 = true;
                if ((k == 1) & B1 & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    TestStr = TestStr + "1-";
                    // The double negation means the hand holds the Т of the led suit.
                    if (!(LHod[1].substring(0, 1).equals("1")) &
                            B1 & !((Is_Card(MaxCards, CaI, "Т" + LHod[1].substring(1, 2))) == false)) {
                        TestStr = TestStr + "1";
                        Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                    }
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1]) &
                            B1 & (Is_Card(MaxCards, CaI, "1" + LHod[1].substring(1, 2))) == true &
                            (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true)) {
                        TestStr = TestStr + "2";
                        Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)); B1 = false;
                    }
                    // A led Т is already top, so the partner is given the К, else the Д, else the
                    // В of that suit.
                    if (LHod[1].substring(0, 1).equals("Т") &
                            B1 & (Is_Card(MaxCards, CaI, "К" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "3";
                        Result = Find_Card(CaI, "К" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("Т") &
                            B1 & (Is_Card(MaxCards, CaI, "Д" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "4";
                        Result = Find_Card(CaI, "Д" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("Т") &
                            B1 & (Is_Card(MaxCards, CaI, "В" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "5";
                        Result = Find_Card(CaI, "В" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    // A led 1 counts as top only when its Т is in LBito. The partner is then given
                    // a К, Д or В in the same order.
                    if (LHod[1].substring(0, 1).equals("1") &
                            B1 & Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true &
                            Is_Card(MaxCards, CaI, "К" + LHod[1].substring(1, 2)) == true) {
                        TestStr = TestStr + "6";
                        Result = Find_Card(CaI, "К" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("1") &
                            B1 & Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true &
                            Is_Card(MaxCards, CaI, "Д" + LHod[1].substring(1, 2)) == true) {
                        TestStr = TestStr + "7";
                        Result = Find_Card(CaI, "Д" + LHod[1].substring(1, 2)); B1 = false;
                    }
                    if (LHod[1].substring(0, 1).equals("1") &
                            B1 & Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true &
                            (Is_Card(MaxCards, CaI, "В" + LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "8";
                        Result = Find_Card(CaI, "В" + LHod[1].substring(1, 2)); B1 = false;
                    }

                    // Runs only after a branch above chose a card, so CaI[Result] is that card.
                    if (!(B1) & LHod[1].substring(1, 2).equals(Koz)) {
                        // Trump lead: if all higher trumps are gone, play the lowest card of the suit instead
                        int NewResult = 0;
                        // KolVz counts higher trumps already gone, each found in LBito or among
                        // the first two trick cards. For example, with the Д of trump chosen, Т
                        // and К of trump in LBito and the 1 of trump as LHod[1], the third check
                        // reaches 3.
                        int KolVz = 0;
                        if (Is_Card(40, LBito, "Т" + Koz) == true) {
                            KolVz = KolVz + 1;
                        }//Check Beat Tuz KOZ
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 1) & (CaI[Result].substring(0, 1).equals("1"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        }//Tuz KOZ BEAT=>FindMinMastColor
                        // Each check restarts KolVz and adds one more rank. CaI[Result] has only
                        // one rank, so at most one of the four tests can set NewResult.
                        KolVz = 0;
                        // Check Beat Tuz_1 KOZ and Tuz_K KOZ
                        if (Is_Card(40, LBito, "Т" + Koz) == true) {
                            KolVz = KolVz + 1;
                        }
                        if (Is_Card(40, LBito, "1" + Koz) == true) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("1" + Koz)) | (LHod[2].equals("1" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 2) & (CaI[Result].substring(0, 1).equals("К"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        } //Tuz_K KOZ BEAT=>FindMinMastColor
                        // Check Beat Tuz_1 KOZ and Tuz_K KOZ and Tuz_Д KOZ
                        KolVz = 0;
                        if (Is_Card(40, LBito, "Т" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "1" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "К" + Koz) == true) KolVz = KolVz + 1;
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("1" + Koz)) | (LHod[2].equals("1" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("К" + Koz)) | (LHod[2].equals("К" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 3) & (CaI[Result].substring(0, 1).equals("Д"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        } //Tuz_Д KOZ BEAT=>FindMinMastColor
                        // Check Beat Tuz_1 KOZ and Tuz_K KOZ and Tuz_Д KOZ and Tuz_В KOZ
                        KolVz = 0;
                        if (Is_Card(40, LBito, "Т" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "1" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "К" + Koz) == true) KolVz = KolVz + 1;
                        if (Is_Card(40, LBito, "Д" + Koz) == true) KolVz = KolVz + 1;
                        if ((LHod[1].equals("Т" + Koz)) | (LHod[2].equals("Т" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("1" + Koz)) | (LHod[2].equals("1" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("К" + Koz)) | (LHod[2].equals("К" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((LHod[1].equals("Д" + Koz)) | (LHod[2].equals("Д" + Koz))) {
                            KolVz = KolVz + 1;
                        }
                        if ((KolVz == 4) & (CaI[Result].substring(0, 1).equals("В"))) {
                            NewResult = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        } //Tuz_В KOZ BEAT=>FindMinMastColor
                        // NewResult stays 0 when no test matched, which keeps the earlier choice.
                        if (!(NewResult == 0)) {
                            Result = (byte) NewResult;
                            TestStr = TestStr + "ZP";
                        }
                    }
                    // This fallback clears B1 whenever the hand follows suit, so the partner block
                    // below runs only when it cannot follow.
                    if (B1) {
                        TestStr = TestStr + "9";
                        Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        B1 = false;
                    }  //Min Mast Hod after Hod
                }
               // Partner walks
                if ((k == 1) & B1) {
                    if (!(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                            (k == 1) & B1) {
                        TestStr = TestStr + "2-";
                        // The partner's lead is top of its suit here: a Т, a 1 with the Т gone, or
                        // a К with Т and 1 gone.
                        if ((LHod[1].substring(0, 1).equals("Т")) & B1) {
                            TestStr = TestStr + "a-";
                            Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                            B1 = false;
                        }
                        if ((LHod[1].substring(0, 1).equals("1")) & B1 &
                                (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true)) {
                            TestStr = TestStr + "b-";
                            Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                            B1 = false;
                        }
                        if ((LHod[1].substring(0, 1).equals("К")) & B1 &
                                (Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true) &
                                (Is_Card(40, LBito, "1" + LHod[1].substring(1, 2)) == true)) {
                            TestStr = TestStr + "c-";
                            Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                            B1 = false;
                        }
                        // The 1 of trump is spent only with two trumps or fewer in hand and the Т
                        // of trump not yet in LBito.
                        if (
                                B1 & (Is_Card(MaxCards, CaI, "1" + Koz) == true) &
                                        (Kol_Mast(MaxCards, CaI, Koz) <= 2) &
                                        !(Is_Card(40, LBito, "Т" + Koz) == true)
                                ) {
                            TestStr = TestStr + "1";
                            Result = Find_Card(CaI, "1" + Koz); B1 = false;
                        }
                        // Otherwise trumps are tried as К, Д, В, then the lowest trump, then
                        // FindSmall.
                        if (Is_Card(MaxCards, CaI, "К" + Koz) == true & B1) {
                            TestStr = TestStr + "2"; Result = Find_Card(CaI, "К" + Koz);
                            B1 = false;
                        }
                        if (Is_Card(MaxCards, CaI, "Д" + Koz) == true & B1) {
                            TestStr = TestStr + "3"; Result = Find_Card(CaI, "Д" + Koz);
                            B1 = false;
                        }
                        if (Is_Card(MaxCards, CaI,  "В" + Koz) == true & B1) {
                            TestStr = TestStr + "4"; Result = Find_Card(CaI,  "В" + Koz);
                            B1 = false;
                        }
                        if ((Is_Mast(MaxCards, CaI, Koz) == true) & B1) {
                            TestStr = TestStr + "5"; Result = FindMinDostMast(CaI, CaJ, Koz);
                            B1 = false;//Find Min KOZ Mast
                        }
                        if ((B1)) {
                            TestStr = TestStr + "0"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                            B1 = false;
                        }
                    }
                }
                // The second card, an opponent's, is winning.
                if ((k == 2) & B1) {
                    // Unable to beat LHodJ[2] in the same suit, the lowest card of it is played. A
                    // hand that can beat it is left to the 4- block below.
                    if ((((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) & B1) &
                            (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                        if (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) <  LHodJ[2]) {
                            TestStr = TestStr + "3-1"; Result = FindMinDostMast(CaI, CaJ,
                                    LHod[1].substring(1, 2)); B1 = false; }
                    }
                    if (
                            (B1 & ((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) &
                                    !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) &
                                    !(Is_Mast(MaxCards, CaI, Koz) == true)
                            )
                    {
                        TestStr = TestStr + "3-2"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        B1 = false;
                    } //No led suit and no KOZ Mast

                    // Suits differ but the led suit must still be followed, with its lowest card.
                    if ((!((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) & B1) &
                            (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true))
                    {
                        TestStr = TestStr + "3-3"; Result = FindMinDostMast(CaI, CaJ,
                                LHod[1].substring(1, 2)); B1 = false;
                    }

                    // The own top trump is below LHodJ[2], so no trump is spent and FindSmall is
                    // played.
                    if ((
                            B1 & !((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) &
                                    !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                                    (Is_Mast(MaxCards, CaI, Koz) == true)) &
                            (MaxDostMast(CaI, CaJ, Koz) <  LHodJ[2])
                            )
                    {
                        TestStr = TestStr + "3-4"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        B1 = false;
                    } //I have KOZ Mast
                    if ((B1 & !((LHod[1].substring(1, 2)).equals(LHod[2].substring(1, 2))) &
                            !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) & // не мой цвет
                            !(Is_Mast(MaxCards, CaI, Koz) == true)) &
                            (MaxDostMast(CaI, CaJ,Koz) <  LHodJ[2])
                            ) {
                        TestStr = TestStr + "3-5"; Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        B1 = false;}
                }
                // Reached only when no 3- branch cleared B1, for instance when the hand can beat a
                // same-suit second card.
                if ((k == 2)&B1)  {
                    TestStr = TestStr + "4-";
                    if (((LHod[1]).substring(1, 2).equals(LHod[2].substring(1, 2))) &
                            (B1) & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                        TestStr = TestStr + "1";
                        Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        B1 = false;
                        // A 1 chosen as highest is swapped for the lowest card of the suit while
                        // that suit's Т is not in LBito.
                        if ((!(Is_Card(40, LBito, "Т" + LHod[1].substring(1, 2)) == true) &
                                (CaI[Result].substring(0, 1).equals("1"))) == true) {
                            TestStr = TestStr + "*";
                            Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                        }
                    }
                    if ((!(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) & (B1) &
                            ((LHod[1]).substring(1, 2).equals(LHod[2].substring(1, 2)))) {
                        TestStr = TestStr + "2";
                        Result = FindMinDostMast(CaI, CaJ, Koz);
                        B1 = false;//Min KOZ Mast
                    }
                    // LHodJ[2] is handed to FIND_FOR_TAKE_KO as the value to beat. B1 is left set
                    // because this is the last test.
                    if (
                            (!(LHod[1]).substring(1, 2).equals(LHod[2].substring(1, 2)) & (B1))
                            ) {
                        TestStr = TestStr + "3";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ, //Take
                                LHodJ[2], (byte) 1);
                    }
                }
            }
            // Last to play, with no B1. The tests are split by k, by suit and by < or >, so at
            // most one sets Result. Cases none covers, such as an exact tie of values or a winning
            // third card that is neither led suit nor trump, keep Result at 1 for the checks
            // below.
            if (NH == 4) {
                Result = 1;
                TestStr = TestStr + "4-";
                int k = WhoVz(LHod, LHodJ, Koz);
                if (((k == 2)) &
                        Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) {
                    if (!(LHod[1]).substring(1, 2).equals(Koz)) {
                        TestStr = TestStr + "1-1";
                        Result = FIND_FOR_TAKE_NK(CaI, CaJ, LBito, LHod[1].substring(1, 2), LHod, (byte) 0);
                    }         //local mast
                    if (((k == 2) & ((Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)))) == true) &
                            (LHod[1]).substring(1, 2).equals(Koz)) {
                        TestStr = TestStr + "1-2";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, LHod[1].substring(1, 2), LHod, //Take
                                LHodJ, (byte) 0, (byte) 2);
                    }
                }
                if ((k == 2) & !((Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true))) {
                    TestStr = TestStr + "1-3";
                    Result = FIND_FOR_PODB(CaI, CaJ, LBito, Koz, LHod);
                }
                // 1 ходит
                if ((k == 1) &
                        Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true
                        & !(LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) {
                        TestStr = TestStr + "2-1";
                        Result = FIND_FOR_TAKE_NK(CaI, CaJ, LBito, LHod[1].substring(1, 2), //Take
                                LHod, LHodJ[1]);
                    }         //local mast
                }
                if ((k == 1) & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)
                        & (LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[1])) {
                        TestStr = TestStr + "2-2";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, LHod[1].substring(1, 2),
                                LHod, LHodJ, LHodJ[1], (byte) 2);
                    }//KOZ mast
                }
                if ((k == 1) & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) < LHodJ[1])) {
                        TestStr = TestStr + "2-3";
                        Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));//Any MIN Mast
                    }
                }
                if ((k == 1) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "2-4";
                    Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ,
                            (byte) 0, (byte) 3);
                    // With no taking trump found, the lowest trump is played when LHodK[1] +
                    // LHodK[2] + LHodK[3] is at least 1; otherwise FindSmall is played.
                    if ((Result == 0) &
                            ((LHodK[1] + LHodK[2] + LHodK[3]) >= 1)) {
                        Result = FindMinDostMast(CaI, CaJ, Koz);
                    }
                    if (Result == 0) {
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                    }
                } //I have KOZ
                if (((k == 1) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) &
                        !(Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "2-5";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        !(LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[3])) {
                        TestStr = TestStr + "3-1"; Result = FIND_FOR_TAKE_NK
                                (CaI, CaJ, LBito, LHod[1].substring(1, 2), LHod, LHodJ[3]);
                    }//local mast
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2))) &
                        (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (LHod[1]).substring(1, 2).equals(Koz)) {
                    if ((MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) > LHodJ[3])) {
                        TestStr = TestStr + "3-2";
                        Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, LHod[1].substring(1,
                                2), LHod, LHodJ, LHodJ[3], (byte) 2);
                    }//KOZ mast
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2))) &
                        (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    if (MaxDostMast(CaI, CaJ, LHod[1].substring(1, 2)) < LHodJ[3]) {
                        TestStr = TestStr + "3-3";
                        Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));//Any MIN Mast
                    }
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)
                        & (Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "3-4";
                    Result = FIND_FOR_TAKE_KO(CaI, CaJ, LBito, Koz, LHod, LHodJ, //Take
                            (byte) 0, (byte) 3);
                    if (Result == 0) {
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                    }
                }
                if ((k == 3) & (LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & !(Is_Mast(MaxCards, CaI, Koz) == true)
                        & !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    TestStr = TestStr + "3-5";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                } //Not KOZ Mast Other
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        (Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true)) {
                    TestStr = TestStr + "3-6";
                    Result = FindMinDostMast(CaI, CaJ, LHod[1].substring(1, 2));//Any MIN Mast
                }
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (Is_Mast(MaxCards, CaI, Koz) == true))
                {
                    if ((MaxDostMast(CaI, CaJ,Koz) > LHodJ[3])) {
                        TestStr = TestStr + "3-7"; Result = FIND_FOR_TAKE_KO
                                (CaI, CaJ, LBito, Koz, LHod, LHodJ,
                                        LHodJ[3], (byte) 3);//Big KOZ  take
                        if (Result == 0) {
                            Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);
                        }
                    }
                }
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        (Is_Mast(MaxCards, CaI, Koz) == true))
                {
                    if ((MaxDostMast(CaI, CaJ,Koz) < LHodJ[3])) {
                        TestStr = TestStr + "3-8";
                        Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);//Find Any Min Mast
                    }
                }
                if ((k == 3) & !(LHod[1].substring(1, 2).equals(LHod[3].substring(1, 2)))
                        & (LHod[3]).substring(1, 2).equals(Koz) &
                        !(Is_Mast(MaxCards, CaI, LHod[1].substring(1, 2)) == true) &
                        !(Is_Mast(MaxCards, CaI, Koz) == true)) {
                    TestStr = TestStr + "3-9";
                    Result = FindSmall(CaI, CaJ, Koz, LBito, LHod);//Find Any MIN Mast
                }
            } // Принимает четвертый игрок

            // The range check comes first so the follow-suit test below can index CaI[Result].
            // Kol_Cards is read at the folded seat 1..4.
            if ((Result <= 0) | (Result > Kol_Cards[Wh])) {
                Result = 1;
                TestStr = TestStr + "ERROR1";
            }//Result out of range
            // Any choice off the led suit while the hand still holds that suit is replaced by the
            // highest card of the led suit.
            if ((NH >= 2) & !(CaI[Result].substring(1, 2).equals
                    (LHod[1].substring(1, 2))) & (Is_Mast(MaxCards, CaI,
                    LHod[1].substring(1, 2)) == true))
            {
                Result = FindMaxDostMast(CaI, CaJ, LHod[1].substring(1, 2));
                TestStr = TestStr + "ERROR2";
            }//Must follow the led suit
            // The rename is undone with the inverse mapping after every decision. The else-if
            // again keeps В and Д from being swapped back.
            if (O_Sueca == 1) {
                for (int i = 1; i <= 10; i++) {
                    if (CaI[i].substring(0, 1).equals("1")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "7" + s;
                    } else if (CaI[i].substring(0, 1).equals("В")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "Д" + s;
                    } else if (CaI[i].substring(0, 1).equals("Д")) {
                        String s = CaI[i].substring(1, 2);
                        CaI[i] = "В" + s;
                    }
                }
            }
            //Return Back Sueca-Move
            return Result;
        }

        /**
         * Passes straight through to IntHodEvr; CaI comes back with its rank names restored.
         */
        public byte Hod_AllsS(byte Wh, String[] CaI, byte[] CaJ, byte[] CaK,
                               String[] LBito, String[] LHod, byte[] LHodJ,
                                byte[] LHodK, byte NH, int Vz1, int Vz2) {
            return IntHodEvr(Wh, CaI, CaJ, CaK, LBito, LHod, LHodJ, LHodK, NH, Vz1, Vz2);
        }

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
            BMIn = MyWrite3D(BMIn, GetStr("L_AcClub1_", W_L), P(30), Color.YELLOW, 0, Wi, P(30), (byte) 4);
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
                BMIn = MyWrite3D(BMIn, GetStr("L_AcInfoG_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);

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
                    if (i == 0) BMIn = MyWrite3D(BMIn, GetStr("L_AcGame_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    // W_L indexes L_Game, so it must stay within 0..2.
                    if (i == 0) BMIn = MyWrite3D(BMIn, L_Game[W_L], P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

                    if (i == 1) BMIn = MyWrite3D(BMIn, GetStr("L_AcPlayer_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 2) BMIn = MyWrite3D(BMIn, GetStr("L_AcRating_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 3) BMIn = MyWrite3D(BMIn, GetStr("L_AcPlace_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);

                    if (i == 4)
                        BMIn = MyWrite3D(BMIn, GetStr("L_AcKons_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 5)
                        BMIn = MyWrite3D(BMIn, GetStr("L_AcBest_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 6)
                        BMIn = MyWrite3D(BMIn, GetStr("L_AcZikls_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);

                    if (i == 7)
                        BMIn = MyWrite3D(BMIn, GetStr("L_AcCurrKon_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);
                    if (i == 8)
                        BMIn = MyWrite3D(BMIn, GetStr("L_AcCurrSco_", W_L) + ":", P(24), Color.RED, W[0] + O, W[1], H * i + T + F, (byte) 5);

                    // Values appear only with a non-empty nick, a successful results read and
                    // AcOpen of at least 2; otherwise the right column stays blank.
                    Boolean B1 = !GAMES.AcUser.Nick.equals("");
                    B1 &= InfoGGood1;
                    B1 &= (GAMES.AcOpen >= 2);

                    if (B1) {

                        if (i == 1) BMIn = MyWrite3D(BMIn, GAMES.AcUser.Nick, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 2) BMIn = MyWrite3D(BMIn, GAMES.PlusZero2(CARDS0.AcGame.Rating), P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 3) BMIn = MyWrite3D(BMIn, Place, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

                        if (i == 4)
                            BMIn = MyWrite3D(BMIn, "" + CARDS0.AcGame.Kon, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 5)
                            BMIn = MyWrite3D(BMIn, "" + CARDS0.AcGame.Best, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 6)
                            BMIn = MyWrite3D(BMIn, "" + CARDS0.AcGame.Sessions, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

                        if (i == 7)
                            BMIn = MyWrite3D(BMIn, "" + CARDS0.AcGame.KonL, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                        if (i == 8)
                            BMIn = MyWrite3D(BMIn, "" + CARDS0.AcGame.Score, P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);
                    }

                    // Rows 1..8 show "No Connect" whenever the place lookup did not succeed; the
                    // header row 0 keeps the game name.
                    B1 = i > 0;
                    B1 &= !InfoGGood2;
                    if (B1) BMIn = MyWrite3D(BMIn, "No Connect", P(24), Color.RED, W[1], W[2] - O, H * i + T + F, (byte) 6);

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

                BMIn = MyWrite3D(BMIn, GetStr("L_AcTop10R_", W_L), P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);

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
                    if (i == 0) BMIn = MyWrite(BMIn, "№", P(20), Color.argb(255, 128, 0, 0), W[0], W[1], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = MyWrite(BMIn, GetStr("L_Ac1Nick_", W_L), P(20), Color.argb(255, 128, 0, 0), W[1], W[2], H * i + T + F, (byte) 4);
                    // This header heads the column filled from Country.
                    if (i == 0) BMIn = MyWrite(BMIn, "C", P(20), Color.argb(255, 128, 0, 0), W[2], W[3], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = MyWrite(BMIn, GetStr("L_Ac1Sex_", W_L), P(20), Color.argb(255, 128, 0, 0), W[3], W[4], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = MyWrite(BMIn, GetStr("L_Ac1City_", W_L), P(20), Color.argb(255, 128, 0, 0), W[4], W[5], H * i + T + F, (byte) 4);
                    if (i == 0)
                        BMIn = MyWrite(BMIn, GetStr("L_AcRating_", W_L), P(20), Color.argb(255, 128, 0, 0), W[5], W[6], H * i + T + F, (byte) 4);

                    // & binds tighter than &&, so i >= 1 guards the whole test and row 0 never
                    // touches AcTop10[0]; but the non-short-circuit & still reads AcTop10[i].Nick
                    // when the read failed, so entries 1..10 must be non-null either way.
                    if ((i >= 1) && (!GAMES.AcTop10[i].Nick.equals("")) & InfoGGood1) {
                        BMIn = MyWrite(BMIn, "" + i + ".", P(20), Color.RED, W[0], W[1], H * i + T + F, (byte) 4);
                        BMIn = MyWrite(BMIn, GAMES.AcTop10[i].Nick, P(20), Color.RED, W[1] + O, W[2], H * i + T + F, (byte) 5);
                        BMIn = MyWrite(BMIn, GAMES.AcTop10[i].Country, P(20), Color.RED, W[2] + O, W[3], H * i + T + F, (byte) 5);
                        BMIn = MyWrite(BMIn, GAMES.AcTop10[i].Sex, P(20), Color.RED, W[3], W[4], H * i + T + F, (byte) 4);
                        BMIn = MyWrite(BMIn, GAMES.AcTop10[i].City, P(20), Color.RED, W[4] + O, W[5], H * i + T + F, (byte) 5);
                        BMIn = MyWrite(BMIn, GAMES.PlusZero2(GAMES.AcTop10[i].Rating), P(20), Color.RED, W[5], W[6] - P(10), H * i + T + F, (byte) 6);
                    }

                    Boolean B1 = (i >= 1);
                    B1 &= !InfoGGood1;
                    // On a failed read every data row shows "No Connect" in the nickname column.
                    if (B1) BMIn = MyWrite(BMIn, "No Connect", P(20), Color.RED, W[1], W[2], H * i + T + F, (byte) 6);

                }
            }

            // Licence
            if (N == 24) {
                BMIn = MyWrite3D(BMIn, "DiDs", P(24), Color.YELLOW, 0, Wi, P(55), (byte) 4);

                Bitmap DiDs1 = null;
                Bitmap.createBitmap(P(64), P(64), Bitmap.Config.ARGB_8888);
                DiDs1 = BitmapFactory.decodeResource(getResources(), R.drawable.dids1);
                c.drawBitmap(DiDs1, null, new Rect(P(30), P(85), P(30) + P(64), P(85) + P(64)), paint);

                Bitmap DiDs2 = null;
                Bitmap.createBitmap(P(160), P(160), Bitmap.Config.ARGB_8888);
                DiDs2 = BitmapFactory.decodeResource(getResources(), R.drawable.dids2);
                c.drawBitmap(DiDs2, null, new Rect(Wi / 2 - P(80), P(85), Wi / 2 + P(80), P(85) + P(160)), paint);

                // баланс
                BMIn = MyWrite3D(BMIn, "" + GAMES.AcUser.R04, P(44), Color.YELLOW, 0, Wi, P(170), (byte) 4);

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
                if (GAMES.LicOnLine) BMIn = MyWrite(BMIn, GetStr("L_AcDiDsBuyLic2_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

                // The three captions are exclusive; a negative Price with no online licence shows
                // none of them.
                if ((!GAMES.LicOnLine) & (GAMES.Price > 0))
                    BMIn = MyWrite(BMIn, GetStr("L_AcDiDsLicSt_", W_L) + " " + GAMES.Price + " " + "DiDs", P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

                if ((!GAMES.LicOnLine) & (GAMES.Price == 0))
                    BMIn = MyWrite(BMIn, GetStr("L_AcDiDsLicRd_", W_L), P(24), Color.YELLOW, 0, Wi, P(370), (byte) 4);

            }

            // Ok is drawn last on every page and is always enabled.
            BMIn = DrawButton(BMIn, aBtnAc, bBtnAc, cBtnAc, dBtnAc, "Ok", "", "", "red", 0, true);
            return BMIn;
        } // DrawAccount

        // ***************************** End Account ********************************

        /**
     * These keys embed VGT, e.g. "LicCardGames5.0SYes", so changing VGT changes every key derived
     * from it.
     */
        String LicKeyYYY="LicCardGames5.0SYes";
        String LicKeyNNN="LicCardGames5.0SDemo";
        String ShowAdvKeyL="ShowAdvCards5.0S"; 	//For ConfirmAdv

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
                    Mode = 6;
                    LoadBitmaps();
                    First = false;
                    FirstInMenu = true;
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

        //--------------- TouchEvent ----------------

        @Override
        public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            touchX = event.getX();
            touchY = event.getY();
            // DoIt lets at most one branch act on a touch. Branches run in source order and see
            // any Mode set earlier in the same pass, so each handler clears DoIt before changing
            // Mode; otherwise one tap could also trigger a button on the next screen.
            boolean DoIt = true;

            MyStop = 0;
            int W = getMeasuredWidth();
            int H = getMeasuredHeight();

            //----- Resume Game Button -----

             if (DoIt & (Mode==-1) & (touchX>W/4) &(touchX<W*3/4)
                    &(touchY>H*1/5) & (touchY<H*2/5)) {
                DoIt=false;
                GAMES.Slow =false;
                Mode=6;
                Zv_Sound(S_OpenFo);
             }

            //----- Demo Game Button -----

             if (DoIt & (Mode==-1) & (touchX>W/4) &(touchX<W*3/4)
                    &(touchY>H*3/5) & (touchY<H*4/5)) {
                DoIt=false;
                GAMES.Slow =true;
                Mode=6;
                Zv_Sound(S_OpenFo);
             }

            //----- Full License ProductPage -----

             if (DoIt & (Mode==-1) & (touchX>10) &(touchX<W-10)
                    & (touchY>H*1/20) & (touchY<H*3/20) & (GAMES.LicStat >=2) & !GAMES.LicOnLine) {
                DoIt=false;
                Zv_Sound(S_OpenFo);
                String url = GAMES.LinkPay;
                 Intent intent1 = new Intent(Intent.ACTION_VIEW);
                 intent1.setData(Uri.parse(url));
                 startActivity(intent1);
             }

            //----- Account Button Main Menu -----

            if (DoIt & (Mode==6) & (touchX>aAcc) &(touchX<cAcc)
                    & (touchY>bAcc) & (touchY<dAcc)) {
               DoIt=false;
                Mode=ModeAcc;
               Zv_Sound(S_OpenFo);
               if (Mode==21) {
                   Ok12 = 1;
                   setContentView(R.layout.macc);
               }
            }

            //----- Open WorldTour -----

            if (DoIt & (Mode==6) & (touchX>aEarth) &(touchX<cEarth)
                    & (touchY>bEarth) & (touchY<dEarth) & (ModeMenu==1)) {
               DoIt=false;
               Mode=7;
                GAMES.WTState=1;
               Zv_Sound(S_OpenFo);
            }

            //----- Main Menu Window for WorldTour Account -----

            if (DoIt & (Mode==7) & (touchX>aReadWTLo) &(touchX<cReadWTLo)
                    & (touchY>bReadWTLo) & (touchY<dReadWTLo) & !(GAMES.ShowWindows ==1)) {    // Button 1 Window Info
                DoIt=false;
                GAMES.ShowWindows =1;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==7) & (touchX>aReadWTAn) &(touchX<cReadWTAn)
                    & (touchY>bReadWTAn) & (touchY<dReadWTAn) & !(GAMES.ShowWindows ==2)) {    // Button 2 Window Info
                DoIt=false;
                GAMES.ShowWindows =2;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==7) & (touchX>aReadWTAc) &(touchX<cReadWTAc)
                    & (touchY>bReadWTAc) & (touchY<dReadWTAc) & !(GAMES.ShowWindows ==3)) {    // Button 3 Window Info
                DoIt=false;
                GAMES.ShowWindows =3;
               Zv_Sound(S_OpenFo);
            }

            // Any tap in Mode 7 that no button handled returns to the menu, including a tap on the
            // button of the window already shown.
            if ((Mode==7)&(DoIt)) {                  // Back Main Menu
                DoIt=false;
                Mode=6;
               Zv_Sound(S_OpenFo);
            }

            //----- Stats Menu Open -----

             if (DoIt & (Mode==6) & (touchX>aStat) &(touchX<cStat)
                    & (touchY>bStat) & (touchY<dStat) & (ModeMenu==1)) {
                DoIt=false;
                Mode=9;
                 GAMES.WTState=1;
                Zv_Sound(S_OpenFo);
             }

            //----- Stats Menu Window -----

            if (DoIt & (Mode==9) & (touchX>aBtnLike) &(touchX<cBtnLike)
                    & (touchY>bBtnLike) & (touchY<dBtnLike) & (!OWasLike)) {    // Like Button
                DoIt=false;

               String T1 = "";
               boolean B1 = true;

                // The buffer gets the same length as NewName so every setCharAt index is valid.
                for (int i=1;i<=NewName.length();i++) T1 = T1 + " ";

               StringBuffer S1 = new StringBuffer(T1);

               // Invalid symbols are replaced with '_'
               if ((NewName.length()<=1)) {
                  NewName = NAME0;
               }
               else {
                  for (int i=1;i<=NewName.length();i++) {
               if (((GoodSymbol2(NewName.substring(i-1,i))==0))
                  |(GoodSymbol2(NewName.substring(i-1,i))==2)) S1.setCharAt(i-1,'_');
                    else
                        {S1.setCharAt(i-1,NewName.charAt(i-1)); B1 = false;}}
               }
               NewName = S1.substring(0,S1.length());
                if (B1)
                  NewName = NAME0;

                GAMES.ServerWriteStat2(1,NewName);
                // OWasLike is set only when the server write succeeded, so a failed Like can be
                // retried.
                if (GAMES.WTGood) {
                    OWasLike=true;
                    SaveChampions();
                    Zv_Sound(S_ToMenK);
                    invalidate();
                }
                else
                Zv_Sound(S_Wrongs);
            }

            // Any tap outside Like leaves the stats. A tap on Like after it was sent does nothing.
            if (DoIt & (Mode==9) & ! (
                     (touchX>aBtnLike) &(touchX<cBtnLike)
                            &(touchY>bBtnLike) & (touchY<dBtnLike)
                     )) {
               DoIt=false;
                Mode=6;
               Zv_Sound(S_OpenFo);
            }

            //----- Open Key Window -----

             if (DoIt & (Mode==6) & (touchX>aKeyL) &(touchX<cKeyL)
                    & (touchY>bKeyL) & (touchY<dKeyL) & (ModeMenu==1)) {
                DoIt=false;
                Mode=11;
                Ok12 = 1;
                setContentView(R.layout.mkey);
                Mode=11;
                Zv_Sound(S_OpenFo);
             }

            //----- Caption: 20 taps switch to demo -----

            if (DoIt & (Mode==6) & (touchX>aCaption) &(touchX<cCaption)
                     & (touchY>bCaption) & (touchY<dCaption) & (ModeMenu==1)) {
                DoIt=false;
                // DeleteKey counts consecutive caption taps, and the 20th switches to demo with a
                // cleared key.
                DeleteKey++;
               if (DeleteKey==20) {
                   GAMES.LicStat =3;
                   GAMES.Demo = true;
                  DeleteKey = 0;
                  Zv_Sound(S_DemoLi);
                   GAMES.DiDKey = "";
                  NewName = "Demo-Player";
                  SaveChampions();
               }
            }

            // Other Mode 6 taps reset the count. Taps handled by an earlier branch leave it as is,
            // and DoIt stays set here.
            if (DoIt & (Mode==6) &  ! (
                    (touchX>aCaption) &(touchX<cCaption)
                            &(touchY>bCaption) & (touchY<dCaption)
                     )) {
                DeleteKey=0;
            }

            //----- Exit Button Main Menu -----

             if (DoIt & (Mode==6) & (touchX>aBtnExit) &(touchX<cBtnExit)
                     & (touchY>bBtnExit) & (touchY<dBtnExit) & (ModeMenu==1)) {
                DoIt=false;
                System.exit(Res);
             }

            //----- WEB Services Send Button Main Menu -----

             String W1 = GAMES.WTPlaceX ;
             // Send is offered only while there is no placement ("-1" or NOCONNECT0) and WTState
             // is not 2.
             boolean IfBads1 = W1.equals("-1") | W1.equals(NOCONNECT0);
            if ((GAMES.WTState != 2) & IfBads1 & DoIt & (Mode==6) & (touchX>aBtnSend) &(touchX<cBtnSend)
                    & (touchY>bBtnSend) & (touchY<dBtnSend) & (ModeMenu==5)) {
               DoIt=false;
                GAMES.WTState =1;
            }

            if (DoIt & (Mode==6) & (touchX>aBtnPasp) &(touchX<cBtnPasp)
                    & (touchY>bBtnPasp) & (touchY<dBtnPasp) & (ModeMenu==5) & !(GAMES.WTAccount )) {
                DoIt=false;
                setContentView(R.layout.main);            //<--Passport
                Mode=4;
                Zv_Sound(S_OpenFo);
            }

            //----- Main Menu Buttons -----

            if (DoIt & (Mode==6) & (touchX>aBtnExit) &(touchX<cBtnExit)
                     & (touchY>bBtnExit) & (touchY<dBtnExit) & (ModeMenu >=2)) {  //Back from menu pages
               DoIt=false;
               Zv_Sound(S_OpenFo);
                // The ad check reads ModeMenu before it changes below.
                if (ModeMenu==5) {
                    boolean ladsi = UnityAds.isReady();
                    // An ad is shown only if ads are enabled, ready, LicStat >= 1 and there is no
                    // online license.
                    boolean DoIt2 = (GAMES.ShowAdv) & ladsi & (GAMES.LicStat >=1);
                    if (!GAMES.LicOnLine & DoIt2)
                    {UnityAds.show(MainActivity.this);}
                }
               // Page 4 leads to page 5 with the placement reset so Send is enabled again. In
               // demo, Back goes straight to the main page.
               if ((ModeMenu==4) & !GAMES.Demo) {
                  ModeMenu = 5;
                  GAMES.WTPlaceX = "-1";
                  GAMES.WTState =0;
               }
               else {
                  ModeMenu = 1;
               }
            }

                   if (DoIt & (Mode==6) & (touchX>aAbLink3) &(touchX<cAbLink3)
                     & (touchY>bAbLink3) & (touchY<dAbLink3) & (ModeMenu==2)) {
                      DoIt=false;
                        String url = CARDS.L_Link11;
                               if (GAMES.N_Link ==2) url = CARDS.L_Link21;
               Intent intent1 = new Intent(Intent.ACTION_VIEW);
               intent1.setData(Uri.parse(url));
               startActivity(intent1);
             }

                   if (DoIt & (Mode==6) & (touchX>aBtnTh) &(touchX<cBtnTh)
                     & (touchY>bBtnTh) & (touchY<dBtnTh) & (ModeMenu==2)) {
                      DoIt=false;
                      Zv_Sound(S_OpenFo);
                        String url = GAMES.LinkYandex;
               Intent intent1 = new Intent(Intent.ACTION_VIEW);
               intent1.setData(Uri.parse(url));
               startActivity(intent1);
             }

            if (DoIt & (Mode==6) & (touchX>aBtnAb) &(touchX<cBtnAb)
                     & (touchY>bBtnAb) & (touchY<dBtnAb) & (ModeMenu==1)) {   //Open About Page
               DoIt=false;
               ModeMenu = 2;
                 // Math.random() is in [0,1), so this gives 1 or 2, which is also the link chosen
                 // later on the About page.
                 GAMES.N_Link = (byte) (int) (1 + 2*Math.random());
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==6) & (touchX>aBtnOp) &(touchX<cBtnOp)
                     & (touchY>bBtnOp) & (touchY<dBtnOp) & (ModeMenu==1)) {  //Open Options Page
               DoIt=false;
               ModeMenu = 3;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==6) & (touchX>aOpItm11) &(touchX<cOpItm11)
                     & (touchY>bOpItm11) & (touchY<dOpItm11) & (ModeMenu==3) & (NOpt==1)) {  //Change Language
               DoIt=false;
               W_L ++;
               // W_L cycles 0, 1, 2.
               if (W_L >= 3) W_L = 0;
                LoadCaption();
                SaveChampions();
               Zv_Sound(S_Ding_1);
                // Records the tap point shifted by P(25) and sets NMouse = 1, unless GAMES.Slow.
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

            if (DoIt & (Mode==6) & (touchX>aOpItm21) &(touchX<cOpItm21)
                     & (touchY>bOpItm21) & (touchY<dOpItm21) & (ModeMenu==3) & (NOpt==1)) {  //Speed
               DoIt=false;
               O_Speed++;
               // O_Speed cycles 1 to 15.
               if ( O_Speed >=16 )  O_Speed = 1;
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

                   if (DoIt & (Mode==6) & (touchX>aOpItm31) &(touchX<cOpItm31)
                     & (touchY>bOpItm31) & (touchY<dOpItm31) & (ModeMenu==3) & (NOpt==1)) {  //Sound On/Off
                      DoIt=false;
                             if (O_SoundW)
                                O_SoundW = false;
                             else
                                O_SoundW = true;
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
             }

                   if (DoIt & (Mode==6) & (touchX>aOpBtn) &(touchX<cOpBtn)
                     & (touchY>bOpBtn) & (touchY<dOpBtn) & (ModeMenu==3) & (NOpt==2)) {  //Card Set
                      DoIt=false;
                             O_CardSet++;
                             // O_CardSet cycles 1 to 7. Faces and deck are reloaded, and sets from
                             // 4 up pass true as LoadDeck's last argument.
                             if (O_CardSet>=8) {
                                O_CardSet = 1;
                             }
               CARDS.LoadCards(true,O_CardSet,(byte) 2,N_G,WCard,HCard,MainActivity.this,getPackageName());
                CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName()
                        ,false,O_CardSet>=4);
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
             }

            if (DoIt & (Mode==6) & (touchX>aOpBtn) &(touchX<cOpBtn)
                     & (touchY>bOpBtn) & (touchY<dOpBtn) & (ModeMenu==3) & (NOpt==3)) {  //Card Back
               DoIt=false;
               O_CardBack++;
               // O_CardBack cycles 1 to 21.
               if (O_CardBack >= 22) {
                  O_CardBack = 1;
               }
                CARDS.LoadDeck(O_CardBack,WCard,HCard,MainActivity.this,getPackageName()
                        ,false,O_CardSet>=4);
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
             }

            if (DoIt & (Mode==6) & (touchX>aOpItm11) &(touchX<cOpItm11)
                     & (touchY>bOpItm11) & (touchY<dOpItm11) & (ModeMenu==3) & (NOpt==4)) {  //Sueca Option
               DoIt=false;
               O_Sueca++;
               // O_Sueca cycles 1 to 3.
               if ( O_Sueca >=4 )  O_Sueca = 1;
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

            if (DoIt & (Mode==6) & (touchX>aOpItm21) &(touchX<cOpItm21)
                     & (touchY>bOpItm21) & (touchY<dOpItm21) & (ModeMenu==3) & (NOpt==4)) {  //Open End Cards
               DoIt=false;
               if ( O_OpenEnd)   O_OpenEnd = false;
               else O_OpenEnd =true;
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

            if (DoIt & (Mode==6) & (touchX>aOpItm11) &(touchX<cOpItm11)
                     & (touchY>bOpItm11) & (touchY<dOpItm11) & (ModeMenu==3) & (NOpt==5)) {  //Background Group
               DoIt=false;
               // O_BG runs in three groups of seven (1-7, 8-14, 15-21). Adding 7 keeps the
               // position in the group: 3 goes to 10, 17, then 24-21 = 3.
               O_BG += 7;
               if (O_BG >= 22)  O_BG -= 21;
                LoadBG();
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

            if (DoIt & (Mode==6) & (touchX>aOpItm21) &(touchX<cOpItm21)
                     & (touchY>bOpItm21) & (touchY<dOpItm21) & (ModeMenu==3) & (NOpt==5)) {  //Background within Group
               DoIt=false;
               // This wraps inside the group: 7 goes to 1, 14 to 8, and 21 to 15.
               O_BG++;
               if (O_BG==8) O_BG=1;
               if (O_BG==15) O_BG=8;
               if (O_BG==22) O_BG=15;
               if (O_BG>=23) O_BG=1;
                LoadBG();
               SaveChampions();
               Zv_Sound(S_Ding_1);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

            // Previous works only from 2 to 5 and Next only from 1 to 4, so NOpt stays in 1 to 5.
            if (DoIt & (Mode==6) & (touchX>aOpArL) &(touchX<cOpArL)
                     & (touchY>bOpArL) & (touchY<dOpArL) & (ModeMenu==3) & (NOpt>=2) & (NOpt<=5)) {  //Previous Options Page
               DoIt=false;
               NOpt--;
               Zv_Sound(S_OpenFo);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

            if (DoIt & (Mode==6) & (touchX>aOpArR) &(touchX<cOpArR)
                     & (touchY>bOpArR) & (touchY<dOpArR) & (ModeMenu==3) & (NOpt>=1) & (NOpt<=4)) {  //Next Options Page
               DoIt=false;
               NOpt++;
               Zv_Sound(S_OpenFo);
                if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
            }

            //----- Open ingame -----

            if (DoIt & (Mode==6) & (touchX>aBtnPl1) &(touchX<cBtnPl1)
                     & (touchY>bBtnPl1) & (touchY<dBtnPl1) & (ModeMenu==1)) {
               DoIt=false;
                NPlayer = 1;
               // A slot named with the "novichok" string, or any slot in demo, first goes to the
               // passport screen (Mode 4). Otherwise play starts at once (Mode 1).
               if ((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))) | GAMES.Demo ) {
                  setContentView(R.layout.main);
                  Mode=4;
                  Zv_Sound(S_OpenFo);
               }
               else
                  Mode=1;
                 // Kon is counted when the game starts. SaveChampions runs while the slot
                 // temporarily holds the fresh values, and the real values are put back right
                 // after.
                 if (!GAMES.Demo ) {
                     Kon[NPlayer] = Kon[NPlayer] + 1;
                     Players[NPlayer][3] = "" + Kon[NPlayer];
                     String Save1 = Players[NPlayer][1];
                     String Save2 = Players[NPlayer][2];
                     String Save3 = Players[NPlayer][3];
                     Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                     Players[NPlayer][2] = "0";
                     Players[NPlayer][3] = "0";
                     SaveChampions();
                     Players[NPlayer][1] = Save1;
                     Players[NPlayer][2] = Save2;
                     Players[NPlayer][3] = Save3;
                 }
                XX=0;
                YY=1;
                FreeMenu();
                CARDS.LoadCards(false,O_CardSet,(byte) 2,N_G,WCard,HCard,MainActivity.this,getPackageName());
            }

            if (DoIt & (Mode==6) & (touchX>aBtnPl2) &(touchX<cBtnPl2)
                     & (touchY>bBtnPl2) & (touchY<dBtnPl2) & (ModeMenu==1)) {
               DoIt=false;
                NPlayer = 2;
               if ((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))) | GAMES.Demo) {
                  setContentView(R.layout.main);
                  Mode=4;
                  Zv_Sound(S_OpenFo);
               }
               else
                  Mode=1;
                 if (!GAMES.Demo ) {
                     Kon[NPlayer] = Kon[NPlayer] + 1;
                     Players[NPlayer][3] = "" + Kon[NPlayer];
                     String Save1 = Players[NPlayer][1];
                     String Save2 = Players[NPlayer][2];
                     String Save3 = Players[NPlayer][3];
                     Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                     Players[NPlayer][2] = "0";
                     Players[NPlayer][3] = "0";
                     SaveChampions();
                     Players[NPlayer][1] = Save1;
                     Players[NPlayer][2] = Save2;
                     Players[NPlayer][3] = Save3;
                 }
                XX=0;
                YY=1;
                FreeMenu();
                CARDS.LoadCards(false,O_CardSet,(byte) 2,N_G,WCard,HCard,MainActivity.this,getPackageName());
            }

            // The third button starts a local game only while AcOpen <= 2. At 3 the same rect
            // starts the account game below.
            if (DoIt & (Mode==6) & (touchX>aBtnPl3) &(touchX<cBtnPl3)
                     & (touchY>bBtnPl3) & (touchY<dBtnPl3) & (ModeMenu==1) & (GAMES.AcOpen <=2)) {
               DoIt=false;
                NPlayer = 3;
               if ((Players[NPlayer][1].equals(getString(getResources().getIdentifier("novichok", "string", getPackageName())))) | GAMES.Demo ) {
                  setContentView(R.layout.main);
                  Mode=4;
                  Zv_Sound(S_OpenFo);
               }
               else
                  Mode=1;
                 if (!GAMES.Demo ) {
                     Kon[NPlayer] = Kon[NPlayer] + 1;
                     Players[NPlayer][3] = "" + Kon[NPlayer];
                     String Save1 = Players[NPlayer][1];
                     String Save2 = Players[NPlayer][2];
                     String Save3 = Players[NPlayer][3];
                     Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                     Players[NPlayer][2] = "0";
                     Players[NPlayer][3] = "0";
                     SaveChampions();
                     Players[NPlayer][1] = Save1;
                     Players[NPlayer][2] = Save2;
                     Players[NPlayer][3] = Save3;
                 }
                XX=0;
                YY=1;
                FreeMenu();
                CARDS.LoadCards(false,O_CardSet,(byte) 2,N_G,WCard,HCard,MainActivity.this,getPackageName());
            }

            //----- Account Game Start -----

                   if (DoIt & (Mode==6) & (touchX>aBtnPl3) &(touchX<cBtnPl3)
                     & (touchY>bBtnPl3) & (touchY<dBtnPl3) & (ModeMenu==1) & (GAMES.AcOpen ==3)) {
                      DoIt = false;
                       Zv_Sound(S_OpenFo);
                       CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                       Boolean InfoGGood1 = false;
                       if (CARDS0.WTGood) InfoGGood1 = true;
                       boolean Bo = false;
                      if (InfoGGood1) {
                       // A started game is counted as lost until it is finished
                       int SaveK = CARDS0.AcGame.Kon;
                       double SaveR = CARDS0.AcGame.Rating;
                       CARDS0.AcGame.Kon = CARDS0.AcGame.Kon + MaxNet;
                       CARDS0.AcGame.Rating = GAMES.AcRatingDown(CARDS0.AcGame.Rating, CARDS0.AcGame.Kon, MaxNet, CrushAc, MaxKons);
                       int SaveKonL = CARDS0.AcGame.KonL;
                       int SaveScore = CARDS0.AcGame.Score;
                       CARDS0.AcGame.KonL = 0;
                       CARDS0.AcGame.Score = 0;
                      CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame);
                      Bo = CARDS0.WTGood;
                      if (!Bo) {
                         CARDS0.AcGame.Kon=SaveK;
                         CARDS0.AcGame.Rating=SaveR;
                      }
                          CARDS0.AcGame.KonL = SaveKonL;
                          CARDS0.AcGame.Score = SaveScore;}
                       // An account game counts as running only when the start was saved.
                       GAMES.AcGameOn = Bo;
                      if (Bo) {
                          Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_", W_L),Toast.LENGTH_LONG).show();
                         NPlayer = 3;
                         Mode = 1;
                         XX = 0;
                         YY = 1;
                         FreeMenu();
                         CARDS.LoadCards(false, O_CardSet, (byte) 2, N_G, WCard, HCard, MainActivity.this, getPackageName());
                      }
                      if (!Bo) {
                          Toast.makeText(getApplicationContext(),"No Connect!",Toast.LENGTH_LONG).show();
                      }
                   }

            //----- Help Button -----

            if (DoIt & (Mode==6) & (touchX>aHelp) &(touchX<cHelp)
                     & (touchY>bHelp) & (touchY<dHelp)) {
               DoIt=false;
               // 1 + [0,2) truncates to 1 or 2, so url is always set.
               int ii = (int) (1 + 2 * Math.random());
               String url = "";
               if (ii==1)  url = "http://www.cards.example/progr/cards.html#Label_66Double";
               if (ii==2)  url = "http://www.games.example/progr/cards.php#Label_66Double";
               Intent intent1 = new Intent(Intent.ACTION_VIEW);
               intent1.setData(Uri.parse(url));
               startActivity(intent1);
            }

            if (DoIt & (Mode==6) & (touchX>aMyAdv) &(touchX<cMyAdv)
                    & (touchY>bMyAdv) & (touchY<dMyAdv)) {          //Open Adv Page
                 DoIt=false;
               Mode=8;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==8) & (touchX>aBtnExit) &(touchX<cBtnExit)
                    & (touchY>bBtnExit) & (touchY<dBtnExit)) {           //Back Menu 1
               DoIt=false;
               Mode=6;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==8) & (touchX>aAdv1But) &(touchX<cAdv1But)
                    & (touchY>bAdv1But) & (touchY<dAdv1But)) {        //adLink1
               DoIt=false;

                String url = getString(getResources().getIdentifier("L_Adv1_L","string",getPackageName()));
               Intent intent1 = new Intent(Intent.ACTION_VIEW);
               intent1.setData(Uri.parse(url));
               startActivity(intent1);
            }

            if (DoIt & (Mode==8) & (touchX>aAdv2But) &(touchX<cAdv2But)
                    & (touchY>bAdv2But) & (touchY<dAdv2But)) {  //adLink2
               DoIt=false;

                String url = getString(getResources().getIdentifier("L_Adv2_L","string",getPackageName()));
               Intent intent1 = new Intent(Intent.ACTION_VIEW);
               intent1.setData(Uri.parse(url));
               startActivity(intent1);
            }

            if (DoIt & (Mode==8) & (touchX>aAdv3But) &(touchX<cAdv3But)
                    &(touchY>bAdv3But) & (touchY<dAdv3But)) {                                 //adLink3
               DoIt=false;

                String url = getString(getResources().getIdentifier("L_Adv3_L","string",getPackageName()));
               Intent intent1 = new Intent(Intent.ACTION_VIEW);
               intent1.setData(Uri.parse(url));
               startActivity(intent1);
            }

            if (DoIt & (Mode==8) & (touchX>aAdv4But) &(touchX<cAdv4But)
                    & (touchY>bAdv4But) & (touchY<dAdv4But)) {                                 //adLink4
               DoIt=false;

                String url = getString(getResources().getIdentifier("L_Adv4_L","string",getPackageName()));
               Intent intent1 = new Intent(Intent.ACTION_VIEW);
               intent1.setData(Uri.parse(url));
               startActivity(intent1);
            }

            //----- In-Game -----

            if (DoIt & (Mode==1) & (touchX>xBtn7) &(touchX<xBtn7+KnopL)
                    & (touchY>yBtn7) & (touchY<yBtn7+KnopH) & (XX==0)) {
               DoIt=false;
               XX=FHod;
               YY=1;
                 if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
                 }

           // DrawCardsHelp gives left edges indexed from 1. Each card spans from its edge to the
           // next edge minus 1, and the last card gets its full WCard width. "##" marks an empty
           // slot, and the last match wins.
           if (DoIt & (Mode==1) & (touchX>Ka[4]) &(touchX<Kc[4])
                    & (touchY>Kb[4]) & (touchY<Kd[4])
                    & (XX==4) & (YY==1)) {
              int[] LKoIm ;
              LKoIm = DrawCardsHelp(Ka[4],Kc[4],Kb[4],Kol_Cards[4]);
              Num_Click = 0 ;
              for (int ii=1;ii<=Kol_Cards[4];ii++) {
                 if ((touchX>=LKoIm[ii])&(touchX<=LKoIm[ii+1]-1)&(!cards_i[4][ii].equals("##")))
                    Num_Click = (byte) ii;
              }
              if ((touchX>=LKoIm[Kol_Cards[4]])&(touchX<=LKoIm[Kol_Cards[4]]+WCard-1)
                 &(!cards_i[4][Kol_Cards[4]].equals("##")))
                 Num_Click = Kol_Cards[4];
              if (Num_Click!=0) {
             byte Log = 0;
             //Rules: a card of the led suit must be played if there is one
             if ((Number_Hod!=1)&!(cards_i[4][Num_Click].substring(1,2).equals(Mast_Hod))
                &(Is_Mast(10,cards_i[4],Mast_Hod))) Log=1;
             if (Log!=0) Zv_Sound(S_Wrongs);
             if (Log==0) {
                // YY = 2 passes the chosen card on. A refused card leaves DoIt set and plays the
                // error sound.
                YY=2;
                DoIt=false;
                }
            if ((Log==0)&!GAMES.Slow ) {CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}                }
            }

            if (DoIt & (Mode==1) & (touchX>xBtn7) &(touchX<xBtn7+KnopL)
                    & (touchY>yBtn7) & (touchY<yBtn7+KnopH)
                    & (XX==5) & (YY==0)) {
               DoIt=false;
               YY=10;
                 if (!GAMES.Slow) { CARDS.XMouse = (int)(touchX-P(25)); CARDS.YMouse = (int)(touchY-P(25)); CARDS.NMouse = 1;}
                 }

            if (DoIt & (Mode==1) & (touchX>xBtn7) &(touchX<xBtn7+KnopL)
                    & (touchY>yBtn7) & (touchY<yBtn7+KnopH)
                    & (XX==6) & (YY==2)) {
               DoIt=false;
               XX=0;
               YY=2;
            }

            // Leaving to the menu abandons the game and resets the slot. This is blocked during an
            // account game.
            if (DoIt & (Mode==1) & (touchX>aPopupMenu1) &(touchX<cPopupMenu1)
                    & (touchY>bPopupMenu1) & (touchY<dPopupMenu1) & !GAMES.AcGameOn) {
               DoIt=false;
               Mode=6;
                FirstInMenu = true;
                if (!GAMES.Demo ) {
                 Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                 Players[NPlayer][2] = "0";
                 Players[NPlayer][3] = "0";
                 Sco[NPlayer] =0;
                 Kon[NPlayer] =0;
            }
               boolean ladsi = UnityAds.isReady();
               boolean DoIt2 = (GAMES.ShowAdv) & ladsi & (GAMES.LicStat >=1);
               if (!GAMES.LicOnLine & DoIt2)
                   {UnityAds.show(MainActivity.this);}
               CARDS.FreeCards((byte)2,N_G);
               CARDS.LoadCards(true,O_CardSet,(byte) 2,N_G,WCard,HCard,MainActivity.this,getPackageName());
               LoadMenu();
               Zv_Sound(S_OpenFo);
                CARDS.NMouse=0;
            }

            // DoIt is not cleared here, so no redraw follows.
            if (DoIt & (Mode==1) & (touchX>aPopupMenu1) &(touchX<cPopupMenu1)
                    & (touchY>bPopupMenu1) & (touchY<dPopupMenu1) & (GAMES.AcGameOn)) {
                Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_", W_L),Toast.LENGTH_LONG).show();
            }

            if (DoIt & (Mode==1) & (touchX>aPopupClose1) &(touchX<cPopupClose1)
                    & (touchY>bPopupClose1) & (touchY<dPopupClose1) & !GAMES.AcGameOn) {
               DoIt=false;
               System.exit(Res);
            }

            if (DoIt & (Mode==1) & (touchX>aPopupClose1) &(touchX<cPopupClose1)
                    & (touchY>bPopupClose1) & (touchY<dPopupClose1) & (GAMES.AcGameOn)) {
                Toast.makeText(getApplicationContext(),GetStr("L_AcMes3_", W_L),Toast.LENGTH_LONG).show();
            }

            if (DoIt & (Mode==1) & (touchX>xBtn7) &(touchX<xBtn7+KnopL)
                    & (touchY>yBtn7) & (touchY<yBtn7+KnopH)
                    & (XX==7) & (YY==1)) {
               DoIt=false;
            }

            //----- End of Game -----

            if (DoIt & (Mode==1) & (touchX>xBtn8) &(touchX<xBtn8+KnopL)
                    & (touchY>yBtn8) & (touchY<yBtn8+KnopH)
                    & (XX==7) & (YY==2)) {
               DoIt=false;
               Mode=6;
                FirstInMenu = true;
               Zv_Sound(S_OpenFo);
                CARDS.NMouse=0;
               // Res is overwritten below with totals, so the game's own result is kept here for
               // the sounds.
               int SaveRes = Res;
                GAMES.NullStat();
                GAMES.Stat[1] = 1;
               boolean OfflineDone = (Kon[NPlayer] >= MaxKons) & !GAMES.AcGameOn & !GAMES.Demo ;
                // Marks the game that completes a series. With MaxKons 30 and MaxNet 1, an account
                // game at KonL 29 triggers it, and so does an offline slot whose Kon reached 30.
                if (((CARDS0.AcGame.KonL+MaxNet >= MaxKons ) & GAMES.AcGameOn )|(OfflineDone))
                   GAMES.Stat[2] = 1;
            // A positive Res is counted in Stat[3], and the size of a negative Res in Stat[4].
            if (Res>0) GAMES.Stat[3] = Res;
            if (Res<0) GAMES.Stat[4] = -Res;
             GAMES.ServerWriteStat3(GAMES.Stat);

               boolean ACCOUNT = (GAMES.AcOpen ==3) & GAMES.AcGameOn;
               if (ACCOUNT) {
                  // These are computed from the local values before the server read replaces
                  // AcGame.
                  int NewRes = Res+CARDS0.AcGame.Score;
                  int NewKonL = CARDS0.AcGame.KonL+MaxNet;
                    CARDS0.UsersReadGameCARDS(GAMES.AcUser.Nick, GAMES.AcUser.Pw, GAMES.AcGameID);
                    Boolean InfoGGood1 = false;
                    if (CARDS0.WTGood) InfoGGood1 = true;
                    boolean Bo = false;
                   if (InfoGGood1) {
                    // This snapshot of every field rolls AcGame back if the save fails.
                    CARDS0.TDiDGame SaveAll = new CARDS0.TDiDGame();
                    SaveAll.Best = CARDS0.AcGame.Best;
                    SaveAll.Kon = CARDS0.AcGame.Kon;
                    SaveAll.KonL = CARDS0.AcGame.KonL;
                    SaveAll.R1 = CARDS0.AcGame.R1;
                    SaveAll.R2 = CARDS0.AcGame.R2;
                    SaveAll.Rating = CARDS0.AcGame.Rating;
                    SaveAll.Score = CARDS0.AcGame.Score;
                    SaveAll.Sessions = CARDS0.AcGame.Sessions;
                   CARDS0.AcGame.Rating = GAMES.AcRatingUp(CARDS0.AcGame.Rating,CARDS0.AcGame.Kon,Res,
                           CrushAc,MaxKons);
                   // Best and Sessions change only when this game completes the series. KonL and
                   // Score carry over mid-series and reset to 0 at the end.
                   if ((NewKonL>=MaxKons) & (NewRes >CARDS0.AcGame.Best))
                      CARDS0.AcGame.Best = NewRes;

                   if (NewKonL>=MaxKons)
                      CARDS0.AcGame.Sessions = CARDS0.AcGame.Sessions+1;
                   if (NewKonL<MaxKons) {
                      CARDS0.AcGame.KonL= NewKonL;
                      CARDS0.AcGame.Score = NewRes;
                   }
                   else
                   {
                      CARDS0.AcGame.KonL= 0;
                      CARDS0.AcGame.Score = 0;
                   }
                  CARDS0.UsersSaveGameCARDS(GAMES.AcUser.Nick,GAMES.AcUser.Pw,GAMES.AcGameID,CARDS0.AcGame);
                  Bo = CARDS0.WTGood;
                  if (!Bo) {
                      CARDS0.AcGame.Best = SaveAll.Best;
                      CARDS0.AcGame.Kon = SaveAll.Kon;
                      CARDS0.AcGame.KonL = SaveAll.KonL;
                      CARDS0.AcGame.R1 = SaveAll.R1;
                      CARDS0.AcGame.R2 = SaveAll.R2;
                      CARDS0.AcGame.Rating = SaveAll.Rating;
                      CARDS0.AcGame.Score = SaveAll.Score;
                      CARDS0.AcGame.Sessions = SaveAll.Sessions;
                  }
                       }
                    // Bo is also false when the read failed. Either way the account is set back to
                    // AcOpen = 1.
                    if (!Bo) {
                        Toast.makeText(getApplicationContext(), GetStr("L_AcMes1_", W_L), Toast.LENGTH_LONG).show();
                        GAMES.AcOpen = 1;
                    }
                  GAMES.AcGameOn = false;
                  // At series end the Send page opens with the account identity, and Res becomes
                  // the series total.
                  if (NewKonL>=MaxKons) {
                   NewName = GAMES.AcUser.Nick;
                   NewCountry = GAMES.AcUser.Country1;
                   NewCity = GAMES.AcUser.City;
                   NewSex = GAMES.AcUser.Sex;
                  ModeMenu = 5;
                  GAMES.WTAccount =true;
                   GAMES.WTState =1;
                    Res = NewRes;
                  }
                  else {
                  ModeMenu = 1;
                   if ((SaveRes>=0)) Zv_Sound(S_KoGood);
                   else Zv_Sound(S_KoBads);
                  }
               }

               if (!ACCOUNT) {
                if (!GAMES.Demo ) {
                  // Offline, Res becomes the slot's running total from here on.
                  Sco[NPlayer] = Sco[NPlayer] + Res;
                  Res = Sco[NPlayer];
                  Players[NPlayer][2] = "" + Sco[NPlayer];
                  }

               // Scores[1..3] are kept in descending order, and a tie ranks at the higher place.
               // With 50, 40, 30 and Res 40, the result takes place 2 and the old second moves to
               // third. Below third, NewMesto stays 0.
               if ((Kon[NPlayer] >= MaxKons)&!GAMES.Demo ) {
               NewMesto = 0;
               if (((Res >= Scores[1]) & (NewMesto==0)))
                  NewMesto = 1;
               if (((Res >= Scores[2]) & (Res < Scores[1]) & (NewMesto==0)))
                  NewMesto= 2;
               if (((Res >= Scores[3]) & (Res < Scores[2]) & (NewMesto==0)))
                  NewMesto= 3;

               // Entries below the new place move down one. The old third is dropped.
               if (NewMesto==1) {
                    Cham[3][1]=Cham[2][1];
                    Cham[3][2]=Cham[2][2];
                    Scores[3]=Scores[2];
                    Cham[2][1]=Cham[1][1];
                    Cham[2][2]=Cham[1][2];
                    Scores[2]=Scores[1];
                    Cham[1][1]=Players[NPlayer][1];
                    Cham[1][2]=""+Res;
                  Scores[1]=Res;
               }
               if (NewMesto==2) {
                    Cham[3][1]=Cham[2][1];
                    Cham[3][2]=Cham[2][2];
                    Scores[3]=Scores[2];
                    Cham[2][1]=Players[NPlayer][1];
                    Cham[2][2]=""+Res;
                  Scores[2]=Res;
               }
               if (NewMesto==3) {
                    Cham[3][1]=Players[NPlayer][1];
                    Cham[3][2]=""+Res;
                  Scores[3]=Res;
               }
               //----------------------
                  NewName = Players[NPlayer][1];
                  NewCountry = Players[NPlayer][4];
                  NewCity = Players[NPlayer][5];
                  NewSex = Players[NPlayer][6];
                  Players[NPlayer][1] = getString(getResources().getIdentifier("novichok", "string", getPackageName()));
                  Players[NPlayer][2] = "0";
                  Players[NPlayer][3] = "0";
                  Players[NPlayer][4] = NewCountry;
                  Players[NPlayer][5] = NewCity;
                  Players[NPlayer][6] = NewSex;
                 Sco[NPlayer] =0;
                 Kon[NPlayer] =0;
               SaveChampions();
               // Results page. Back from page 4 goes to the Send page unless in demo.
               ModeMenu = 4;
               GAMES.WTAccount =false;
               if (NewMesto==1)
                   {Zv_Sound(S_FiBest);}
               if (NewMesto>=2)
                   {Zv_Sound(S_FiGood);}
               if (NewMesto==0)
                   {Zv_Sound(S_FiBads);}
               }
               else
               {
               SaveChampions();
               ModeMenu = 1;
               // Offline, a zero result plays no sound. The account path treats zero as a good
               // result.
               if ((SaveRes>0))
                   {Zv_Sound(S_KoGood);}
               if ((SaveRes<0))
                   {Zv_Sound(S_KoBads);}
                  boolean ladsi = UnityAds.isReady();
                  boolean DoIt2 = (GAMES.ShowAdv) & ladsi & (GAMES.LicStat >=1);
                  if (!GAMES.LicOnLine & DoIt2)
                      {UnityAds.show(MainActivity.this);}
                  }
                }

               CARDS.FreeCards((byte)2,N_G);
               CARDS.LoadCards(true,O_CardSet,(byte) 2,N_G,WCard,HCard,MainActivity.this,getPackageName());
               LoadMenu();

            }

            //----- Account Pages: Previous and Next -----

            if (DoIt & (Mode==22) & (touchX>aBtnPr) &(touchX<cBtnPr)
                     & (touchY>bBtnPr) & (touchY<dBtnPr)) {
               DoIt=false;
               Mode=21;
               ModeAcc=21;
               Ok12 = 1;
               Zv_Sound(S_OpenFo);
                setContentView(R.layout.macc);
            }

            if (DoIt & (Mode==23) & (touchX>aBtnPr) &(touchX<cBtnPr)
                     & (touchY>bBtnPr) & (touchY<dBtnPr)) {
               DoIt=false;
               Mode=22;
               ModeAcc=22;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==24) & (touchX>aBtnPr) &(touchX<cBtnPr)
                     & (touchY>bBtnPr) & (touchY<dBtnPr)) {
               DoIt=false;
               Mode=23;
               ModeAcc=23;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==22) & (touchX>aBtnNe) &(touchX<cBtnNe)
                     & (touchY>bBtnNe) & (touchY<dBtnNe)) {      //Button Next
               DoIt=false;
               Mode=23;
               ModeAcc=23;
               Zv_Sound(S_OpenFo);
            }

            if (DoIt & (Mode==23) & (touchX>aBtnNe) &(touchX<cBtnNe)
                     & (touchY>bBtnNe) & (touchY<dBtnNe)) {      //Button Next
               DoIt=false;
               Mode=24;
               ModeAcc=24;
               Zv_Sound(S_OpenFo);
            }

            //----- Copy Did Key -----

            if (DoIt & (Mode==24) & (touchX>aAcDiDs1) & (touchX<cAcDiDs1)
                    &  (touchY>bAcDiDs1) & (touchY<dAcDiDs1) & (GAMES.AcOpen >=2)) {
               DoIt=false;
               Zv_Sound(S_OpenFo);
                Toast.makeText(getApplicationContext(),GetStr("L_AcClip_", W_L),Toast.LENGTH_LONG).show();
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Activity.CLIPBOARD_SERVICE);
                clipboard.setText(GAMES.AcUser.Nick+"#"+GetStr("L_AcDiDsAdd_", W_L));
                 String url = GAMES.LinkYandex;
                 Intent intent1 = new Intent(Intent.ACTION_VIEW);
                 intent1.setData(Uri.parse(url));
                 startActivity(intent1);
            }

            //----- Buying Licenses -----

            if (DoIt & (Mode==24) & (touchX>aAcDiDs2) &(touchX<cAcDiDs2)
                     & (touchY>bAcDiDs2) & (touchY<dAcDiDs2)) {
             // CanBuy needs a nonzero price, enough balance and AcOpen >= 2. DoIt is cleared only
             // inside, so a tap that fails these checks falls through to the Back check below.
             boolean EnoughDiDs =  (GAMES.AcUser.R04>=GAMES.Price) ;
             boolean CanBuy =  (GAMES.Price !=0) & EnoughDiDs & (GAMES.AcOpen >=2);
             if (!GAMES.LicOnLine & CanBuy) {
                DoIt=false;
                Zv_Sound(S_OpenFo);
                    GAMES.UsersReadDiDs();
                    boolean Good1 =  (GAMES.WTGood);
                    int R0 = 0;
                    // ResultPOST is parsed as a decimal integer only when the read succeeded.
                    if (Good1) R0 = Integer.parseInt(GAMES.ResultPOST) ;
                    String L = GAMES.UsersReadLics(N_G<=80);
                    boolean Good2 =  (GAMES.WTGood) ;
                    boolean Good3 = false;
                    // One license flag per game in a string of 80 characters
                    if ((N_G<=80) & Good2 & (L.length()>=80)) Good3 = L.substring(N_G-1,N_G).equals("Y");
                    if ((N_G>=81) & Good2 & (L.length()>=80)) Good3 = L.substring(N_G-1-80,N_G-80).equals("Y");
                    if (Good1) GAMES.AcUser.R04 = R0;
                    // The balance is checked again against the value just read, and a game already
                    // flagged 'Y' is never charged again.
                    if ((GAMES.AcUser.R04>=GAMES.Price) & Good1 & Good2 & !Good3) {
                        GAMES.UsersSaveDiDs(-GAMES.Price);
                        boolean Good4 =  (GAMES.WTGood);
                        // Sets this game's flag to 'Y' and keeps the rest of the string. The first
                        // and last positions are split out because there is nothing on one side to
                        // keep. For N_G = 86: L.substring(0,5) + "Y" + L.substring(6).
                        if (N_G==1) L = "Y"+L.substring(1,L.length());
                        if ((N_G==80) & (L.length()==80)) L = L.substring(0,79)+"Y";
                        if ((N_G==80) & (L.length()> 80)) L = L.substring(0,79)+"Y"+L.substring(80,L.length());
                        if ((N_G>1)& (N_G<80)) L = L.substring(0,N_G-1)+"Y"+L.substring(N_G,L.length());
                        if (N_G==81) L = "Y"+L.substring(1,L.length());
                        if ((N_G==160) & (L.length()==80)) L = L.substring(0,79)+"Y";
                        if ((N_G==160) & (L.length()> 80)) L = L.substring(0,79)+"Y"+L.substring(80,L.length());
                        if ((N_G>81)& (N_G<160)) L = L.substring(0,N_G-1-80)+"Y"+L.substring(N_G-80,L.length());
                        GAMES.UsersSaveLics(L, N_G<=80);
                        boolean Good5 =  (GAMES.WTGood);
                        // The license counts as online only when both the debit and the flag write
                        // succeeded.
                        if (Good4 & Good5) GAMES.LicOnLine = true;
                        boolean Good6 =  false;
                        if (Good4) {
                            GAMES.UsersReadDiDs();
                            if (GAMES.WTGood) {
                                R0 = Integer.parseInt(GAMES.ResultPOST) ;
                                Good6 = GAMES.WTGood;
                            }
                        }
                        if (Good6) GAMES.AcUser.R04 = R0;
                    }
                    if (!Good2 | !Good1) {
                        Toast.makeText(getApplicationContext(), "No Connect!", Toast.LENGTH_LONG).show();
                        }
                    if (GAMES.LicOnLine)
                       GAMES.Demo = false;
             }
            }

            if (DoIt & (Mode>=22) & (Mode<=24) & (touchX>aBtnAc) &(touchX<cBtnAc)
                    & (touchY>bBtnAc) & (touchY<dBtnAc)) { //Back Main Menu
               DoIt=false;
               Mode=6;
               Zv_Sound(S_OpenFo);
            }

            // The button is 190 by 29 pixels from xBtnEr, yBtnEr.
            if (DoIt & (Mode==0) & (touchX>xBtnEr) & (touchX<xBtnEr+190)
                    & (touchY>yBtnEr) & (touchY<yBtnEr+29)) {      //Button Exit on Error
               DoIt=false;
               System.exit(Res);
            }

            // A redraw follows only when a branch ran.
            if (!DoIt) invalidate();
        }
        // Every event is consumed so the view keeps getting the touch stream. Only ACTION_DOWN
        // acts.
        return true;
    }

 //--------Cards-----------


    
	// Boxes computed from the boxes declared above
	int aBtnSend = aSvitok + 50, bBtnSend = dSvitok - 125, cBtnSend = cSvitok - 50, dBtnSend = bBtnSend + 29;
	int aBtnPasp = aBtnSend, bBtnPasp = dBtnSend + 10, cBtnPasp = cBtnSend, dBtnPasp = bBtnPasp + 29;
	int aOpBtnN = aOpBtn + 50, bOpBtnN = bOpBtn + 2, cOpBtnN = aOpBtnN + 24, dOpBtnN = bOpBtnN + 24;

	}

  /**
   * Checking moves AcOpen from 2 to 3, and unchecking moves it from 3 to 2. Other values are left
   * alone.
   */
  public void CheckBoxClick(View v) {
    CheckBox1 = (CheckBox) findViewById(R.id.checkBox1);

    boolean isChecked = CheckBox1.isChecked();
    if (GAMES.AcOpen == 2 & isChecked)
      GAMES.AcOpen = 3;
    // isChecked is replaced by its inverse, so the next test fires only on an unchecked box. The
    // two transitions can never both happen in one click.
    if (CheckBox1.isChecked())
      isChecked = false;
    else
      isChecked = true;
    if (GAMES.AcOpen == 3 & isChecked)
      GAMES.AcOpen = 2;
  }

	// Language
	/**
	 * Suffix appended to string resource names such as "L_WTAll_" and "L_Stat1_" to pick the
	 * language variant; a suffix with no matching resource makes getIdentifier return 0 and
	 * getString throw.
	 */
	/**
 * Language index 0 to 2, appended to resource names and used to index L_Me and L_Date.
 */
	//индекс языка строк
	//Язык
	/**
     * Language index passed to GetStr and used for L_Game.
     */
	/**
     * Cycles 0 to 2.
     */
	//Language Index
	byte W_L = 0;

    // -------------------- End GraphicsView

    

}
