package ru.solberen.sueca;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

// Account screen handlers: binding the views, showing or hiding the login and account
// controls, and creating an account.
public class MainActivity extends Activity {

  GraphicsView myview2;
  EditText Edit1;
  EditText Edit2;
  EditText Edit3;
  EditText Edit4;
  EditText Edit5;
  EditText Edit6;
  Button button2;
  Button buttonA1;
  Button buttonA2;
  Button buttonA3;
  Button buttonA4;
  TextView TextViewA;
  TextView TextViewB;
  TextView TextView1;
  TextView TextView2;
  TextView TextView3;
  TextView TextView4;
  TextView TextView5;
  TextView TextView6;
  RadioButton Radio1;
  RadioButton Radio2;
  RadioGroup Radio;
  CheckBox CheckBox1;
  int Mode=6;
  byte ModeAcc=21;
	byte MyStop=0;
  byte Ok12=1;
  byte W_L=0;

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
        setContentView(myview2);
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
      setContentView(myview2);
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

}
