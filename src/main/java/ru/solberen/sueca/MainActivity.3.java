package ru.solberen.sueca;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity
{
  CheckBox CheckBox1;
  EditText Edit1, Edit2, Edit3, Edit4, Edit5, Edit6;
  RadioButton Radio1, Radio2;
  TextView TextViewA, TextViewB;
  Button buttonA1, buttonA2, buttonA3, buttonA4;
  byte W_L = 0;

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
  public class GraphicsView extends View
  {
    Bitmap BMBG, BMKeyL, BMCaption, BMElite, BMClock, BMSvitok, BMHandU, BMSayPl_V, BMSayPl_R, BMSayPl_Y,
        BMSayPl_G, BMSayPl_B, BMWellcome, BMDraw, BMCandles1, BMCandles2, BMCandles3, BMCandles4, BMCandles5,
        BMCandles6, BMCandles0, BMCandlesA, BMStarV, BMStarR, BMStarY, BMStarA, BMStat, BMWTMan, BMWTWoman, BMWTEarth,
        BMPopupClose, BMPopupMenu, BMNext, BMFirma, BMTitle, BMRamka;
    Bitmap BMR29L, BMR29T, BMR29R, BMR00B, BMG29L, BMG29T, BMG29R, BMY29L, BMY29T, BMY29R, BMV29L, BMV29T, BMV29R,
        BMO29L, BMO29T, BMO29R, BMN29L, BMN29T, BMN29R, BMA29L, BMA29T, BMA29R;
    Bitmap BMOptBG, BMOpt, BMOptGame, BMOptSound, BMOptSpeed, BMOptFlagEng, BMOptFlagRus, BMOptFlagDeu,
        BMOptMan, BMOptY, BMOptN,
        BMArrowL, BMArrowR;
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
    boolean TestOpenX = false;
    /**
     * MaxCardsHand copies MaxDostE's value at construction, 10. Later changes to MaxDostE do not
     * carry over.
     */
    byte MaxDostE = 10, MaxCardsHand = MaxDostE, Num_h;
    String Version_G = "V " + VGT;
    /**
     * The three language arrays share one index order; an entry added to one must be added to all.
     */
    String L_Me[] = { "P. Smith", "П. Смит", "P. Smith" };
    String L_Date[] = { "December 4, 2022", "4 Декабря, 2022", "4. Dezember 2022" };
    String L_Game[] = { "Sueca", "Суэка", "Einwerfen" }; // Название игры

    String KeyNews = "NewsSueca5.3";
    /**
     * These keys embed VGT, e.g. "LicCardGames5.0SYes", so changing VGT changes every key derived
     * from it.
     */
    String LicKeyYYY = "LicCardGames" + VGT + "Yes";
    String LicKeyNNN = "LicCardGames" + VGT + "Demo";
    String ShowAdvKeyL = "ShowAdvCards" + VGT;

    byte MaxKons = 30;
    byte MaxNet = 1;

    byte XX, YY;
    int Res, M2 = -2000000;
    int M1 = -1000000;
    boolean CanToMenu;
    byte FHod, Hod, HodWas, Number_Hod;
    byte Num_Click, Pula, Och_Bito, Win, Och;
    String CardFly, Mast_Hod, Koz;
    boolean Move, RedItog;
    int Wi, Hi;
    int x_FlyFrom, y_FlyFrom, x_FlyTo, y_FlyTo, x_FlyCard, y_FlyCard;

    int[] Ta;
    int[] Tb;
    int[] Tc;
    int[] Td;
    int Za, Zb, Zc, Zd;

    int[] Ka;
    int[] Kb;
    int[] Kc;
    int[] Kd;

    int[] Sa;
    int[] Sb;
    int[] Sc;
    int[] Sd;

    int KnopL, KnopH, Knop_i, Knop_j;
    int xBtn7, yBtn7, xBtn8, yBtn8;
    int Xa, Xb, Xc, Xd;
    int Ya, Yb, Yc, Yd;
    int[] ihod;
    int[] jhod;
    int Ha, Hb, Hc, Hd;
    int[] aBtnZ;
    int[] bBtnZ;
    int[] cBtnZ;
    int[] dBtnZ;
    int aNewZ, bNewZ, cNewZ, dNewZ;
    int aMast1, bMast1, cMast1, dMast1;
    int aMast2, bMast2, cMast2, dMast2;
    int aMast3, bMast3, cMast3, dMast3;
    int aMast4, bMast4, cMast4, dMast4;
    int aPopupMenu1, bPopupMenu1, cPopupMenu1, dPopupMenu1;
    int aPopupMenu2, bPopupMenu2, cPopupMenu2, dPopupMenu2;
    int aPopupClose1, bPopupClose1, cPopupClose1, dPopupClose1;
    int aPopupClose2, bPopupClose2, cPopupClose2, dPopupClose2;
    int aAdv1Pic, bAdv1Pic, cAdv1Pic, dAdv1Pic;
    int aAdv2Pic, bAdv2Pic, cAdv2Pic, dAdv2Pic;
    int aAdv3Pic, bAdv3Pic, cAdv3Pic, dAdv3Pic;
    int aAdv4Pic, bAdv4Pic, cAdv4Pic, dAdv4Pic;
    int aAdv1But, bAdv1But, cAdv1But, dAdv1But;
    int aAdv2But, bAdv2But, cAdv2But, dAdv2But;
    int aAdv3But, bAdv3But, cAdv3But, dAdv3But;
    int aAdv4But, bAdv4But, cAdv4But, dAdv4But;

    int aHelp, bHelp, cHelp, dHelp;
    int aStat, bStat, cStat, dStat;
    int aKeyL, bKeyL, cKeyL, dKeyL;
    int aMyAdv, bMyAdv, cMyAdv, dMyAdv;
    int aEarth, bEarth, cEarth, dEarth;
    int aAcc;

    int aSvechiL = 50, bSvechiL = 3, cSvechiL = 150, dSvechiL = 3 + 250;
    /**
     * The right-hand set is the left-hand one shifted 600 to the right, e.g. aSvechiR 650 and
     * cSvechiR 750.
     */
    int aSvechiR = aSvechiL + 600, bSvechiR = 3, cSvechiR = cSvechiL + 600, dSvechiR = 3 + 250;
    int aBtnAb = 25, bBtnAb = aBtnAb + 181, cBtnAb = aBtnAb + 150, dBtnAb = bBtnAb + 29;
    int aBtnOp = aBtnAb + 600, bBtnOp = aBtnAb + 181, cBtnOp = cBtnAb + 600, dBtnOp = bBtnOp + 29;
    int aMenuL = 20, bMenuL = 238, cMenuL = aMenuL + 160, dMenuL = bMenuL + 200;
    int aMenuR = aMenuL + 600, bMenuR = 238, cMenuR = cMenuL + 600, dMenuR = bMenuR + 200;

    int aCaption = 200, bCaption = 15, cCaption = aCaption + 400, dCaption = 85;
    int aBtnCh1 = 200, bBtnCh1 = 100, cBtnCh1 = aBtnCh1 + 400, dBtnCh1 = bBtnCh1 + 29;
    int aBtnCh2 = 200, bBtnCh2 = 130, cBtnCh2 = aBtnCh2 + 400, dBtnCh2 = bBtnCh2 + 29;
    int aBtnCh3 = 200, bBtnCh3 = 160, cBtnCh3 = aBtnCh3 + 400, dBtnCh3 = bBtnCh3 + 29;
    int aElite = 225, bElite = 205, cElite = aElite + 350, dElite = bElite + 30;
    int aBtnPl0 = 200, bBtnPl0 = 250, cBtnPl0 = aBtnPl0 + 400, dBtnPl0 = bBtnPl0 + 29;
    /**
     * The extra 15 leaves a gap after the first player button, which spans 250 to 279; the next
     * one starts at 295.
     */
    int aBtnPl1 = 200, bBtnPl1 = 280 + 15, cBtnPl1 = aBtnPl1 + 400, dBtnPl1 = bBtnPl1 + 29;
    int aBtnPl2 = 200, bBtnPl2 = 310 + 15, cBtnPl2 = aBtnPl2 + 400, dBtnPl2 = bBtnPl2 + 29;
    int aBtnPl3 = 200, bBtnPl3 = 340 + 15, cBtnPl3 = aBtnPl3 + 400, dBtnPl3 = bBtnPl3 + 29;
    int aBtnExit = 325, bBtnExit = 400, cBtnExit = aBtnExit + 150, dBtnExit = bBtnExit + 29;

    int aSvitok = 250, bSvitok = 20, cSvitok = aSvitok + 300, dSvitok = bSvitok + 380;
    /**
     * The Send button is anchored to the scroll's bottom: 400 - 125 = 275, ending at 304. Pasp
     * then sits at 314 to 343.
     */
    int aBtnSend = aSvitok + 50, bBtnSend = dSvitok - 125, cBtnSend = cSvitok - 50, dBtnSend = bBtnSend + 29;
    int aBtnPasp = aBtnSend, bBtnPasp = dBtnSend + 10, cBtnPasp = cBtnSend, dBtnPasp = bBtnPasp + 29;

    int aAbCap = 302, bAbCap = 80, cAbCap = aAbCap + 200, dAbCap = bAbCap + 35;
    int bAbVer = 125, bAbDate = 150, bAbMe = 185, bAbLink1 = 215;
    int aAbLink3 = 288, bAbLink3 = 215, cAbLink3 = aAbLink3 + 225, dAbLink3 = bAbLink3 + 18;
    int aAbFirma = 300, bAbFirma = 275, cAbFirma = aAbFirma + 64, dAbFirma = bAbFirma + 64;
    int aAbIcon = 440, bAbIcon = 275, cAbIcon = aAbIcon + 64, dAbIcon = bAbIcon + 64;

    int aBtnTh = 300, bBtnTh = 240, cBtnTh = aBtnTh + 200, dBtnTh = bBtnTh + 30;

    int bOpCap = 85, bOpKat = bOpCap + 30;
    /**
     * Option rows are 55 apart (tops 145, 200 and 255), each with a 48-pixel item and a 24-pixel
     * sub-item below its top.
     */
    int aOpItm11 = 335, bOpItm11 = bOpKat + 30, cOpItm11 = aOpItm11 + 48, dOpItm11 = bOpItm11 + 48;
    int aOpItm12 = aOpItm11, bOpItm12 = bOpItm11 + 24, cOpItm12 = aOpItm12 + 24, dOpItm12 = bOpItm12 + 24;
    int aOpItm13 = 385, bOpItm13 = bOpItm11, aOpItm14 = 385, bOpItm14 = 170;
    int aOpItm21 = aOpItm11, bOpItm21 = bOpItm11 + 55, cOpItm21 = aOpItm11 + 48, dOpItm21 = bOpItm11 + 55 + 48;
    int aOpItm22 = aOpItm11, bOpItm22 = bOpItm21 + 24, cOpItm22 = aOpItm22 + 24, dOpItm22 = bOpItm22 + 24;
    int aOpItm23 = 385, bOpItm23 = bOpItm21, aOpItm24 = 385, bOpItm24 = 225;
    int aOpItm31 = aOpItm11, bOpItm31 = bOpItm11 + 110, cOpItm31 = aOpItm31 + 48, dOpItm31 = bOpItm31 + 48;
    int aOpItm32 = aOpItm31, bOpItm32 = bOpItm31 + 24, cOpItm32 = aOpItm32 + 24, dOpItm32 = bOpItm32 + 24;
    int aOpItm33 = 385, bOpItm33 = bOpItm31, aOpItm34 = 385, bOpItm34 = 280;
    int bOpNiz = 315, aOpArL = 290, bOpArL = bOpNiz - 30, cOpArL = aOpArL + 48, dOpArL = bOpArL + 48;
    int aOpArR = 470, bOpArR = bOpNiz - 30, cOpArR = aOpArR + 48, dOpArR = bOpArR + 48;
    int aOpCard1 = 305, bOpCards = 145, aOpCard2 = aOpCard1 + 39, aOpCard3 = aOpCard2 + 39, aOpCard4 = aOpCard3 + 39;
    int aOpBtn = 342, bOpBtn = bOpNiz - 60, cOpBtn = aOpBtn + 120, dOpBtn = bOpBtn + 29;
    int aOpBtnN = aOpBtn + 50, bOpBtnN = bOpBtn + 2, cOpBtnN = aOpBtnN + 24, dOpBtnN = bOpBtnN + 24;
    int aOpDeck = 365;

    int aMedalBg = 349, bMedalBg = 210, cMedalBg = aMedalBg + 105, dMedalBg = bMedalBg + 120;
    /**
     * A 24-pixel square placed 37 below the medal background's top, at 247.
     */
    int aKrest = 389, bKrest = bMedalBg + 37, cKrest = aKrest + 24, dKrest = bKrest + 24;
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
}
