package ru.solberen.sueca;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import ru.solberen.units.CARDS;
import ru.solberen.units.CARDS0;
import ru.solberen.units.GAMES;

public class MainActivity extends Activity {
    private int S_Ding_1;      //Sound Indices
    private int S_Wrongs;
    private int S_DemoLi;
    private int S_FiBest;
    private int S_FiGood;
    private int S_FiBads;
    private int S_KoGood;
    private int S_KoBads;
    private int S_ToMenK;
    private int S_OpenFo;

    /**
     * Mode: -1 start screen, 0 error, 1 game, 4 passport, 6 menu, 7 world tour, 8 adverts, 9
     * stats, 11 key, 21-24 account pages.
     */
    int Mode = 6;              //Main Mode Variable
    /**
     * The account page that the Account button opens (21 to 24).
     */
    byte ModeAcc = 21;          //Account Mode Variable
    /**
     * ModeMenu: 1 main, 2 about, 3 options, 4 results, 5 send.
     */
    int ModeMenu = 1;          //Menu Mode Variable
    String NewName = "";
    String NewCity = "";
    String NewCountry = "";
    String NewSex = "M";

    byte MyStop = 0;

    byte Ok12 = 1;

    String NAME0 = "Newbie";

    String NOCONNECT0 = "No Connect";

    /**
     * Cycles 0 to 2.
     */
    byte W_L = 0;               //Language Index

    // --------------------
    // GraphicsView
    // --------------------

    public class GraphicsView extends View {
        /**
         * The sign of the game result feeds Stat[3] or Stat[4]. It is also passed to System.exit.
         */
        int Res;

        byte XX;
        byte YY;

        //----- Game Cards -----

        byte Number_Hod;
        String Mast_Hod;
        byte FHod;

        byte N_G = 86;

        byte Num_Click;

        /**
         * A series ends when Kon reaches MaxKons. Each account game adds MaxNet.
         */
        byte MaxKons = 30;
        byte MaxNet = 1;

        //----- Buttons Rects (a..d) For X and Y in TouchEvent  -----

        int aBtnAb = 25;
        int bBtnAb = 206;
        int cBtnAb = 175;
        int dBtnAb = 235;

        int aBtnOp = 625;
        int bBtnOp = 206;
        int cBtnOp = 775;
        int dBtnOp = 235;

        int aCaption = 200;
        int bCaption = 15;
        int cCaption = 600;
        int dCaption = 85;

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

        int aAbLink3 = 288;
        int bAbLink3 = 215;
        int cAbLink3 = 513;
        int dAbLink3 = 233;

        int aBtnTh = 300;
        int bBtnTh = 240;
        int cBtnTh = 500;
        int dBtnTh = 270;

        int aOpItm11 = 335;
        int bOpItm11 = 145;
        int cOpItm11 = 383;
        int dOpItm11 = 193;

        int aOpItm21 = 335;
        int bOpItm21 = 200;
        int cOpItm21 = 383;
        int dOpItm21 = 248;

        int aOpItm31 = 335;
        int bOpItm31 = 255;
        int cOpItm31 = 383;
        int dOpItm31 = 303;

        int aOpArL = 290;
        int bOpArL = 285;
        int cOpArL = 338;
        int dOpArL = 333;

        int aOpArR = 470;
        int bOpArR = 285;
        int cOpArR = 518;
        int dOpArR = 333;

        int aOpBtn = 342;
        int bOpBtn = 255;
        int cOpBtn = 462;
        int dOpBtn = 284;

        /**
         * Derived from the Svitok rect: inset 50 at the sides and 29 high, with Passport 10 below.
         * With dSvitok 400, Send spans 275-304 and Passport 314-343.
         */
        int aBtnSend = aSvitok + 50;      //Buttons Send and Passport
        int bBtnSend = dSvitok - 125;
        int cBtnSend = cSvitok - 50;
        int dBtnSend = bBtnSend + 29;

        int aBtnPasp = aBtnSend;
        int bBtnPasp = dBtnSend + 10;
        int cBtnPasp = cBtnSend;
        int dBtnPasp = bBtnPasp + 29;

        //----- In-Game Positions -----

        int[] Ka;
        int[] Kb;
        int[] Kc;
        int[] Kd;

        int KnopL;
        int KnopH;
        int xBtn7;
        int yBtn7;
        int xBtn8;
        int yBtn8;
        int aPopupMenu1;
        int bPopupMenu1;
        int cPopupMenu1;
        int dPopupMenu1;
        int aPopupClose1;
        int bPopupClose1;
        int cPopupClose1;
        int dPopupClose1;

        //----- Advertising Buttons -----

        int aAdv1But;
        int bAdv1But;
        int cAdv1But;
        int dAdv1But;
        int aAdv2But;
        int bAdv2But;
        int cAdv2But;
        int dAdv2But;
        int aAdv3But;
        int bAdv3But;
        int cAdv3But;
        int dAdv3But;
        int aAdv4But;
        int bAdv4But;
        int cAdv4But;
        int dAdv4But;

        int aHelp;
        int bHelp;
        int cHelp;
        int dHelp;

        int aStat;
        int bStat;
        int cStat;
        int dStat;

        int aKeyL;
        int bKeyL;
        int cKeyL;
        int dKeyL;

        int aMyAdv;
        int bMyAdv;
        int cMyAdv;
        int dMyAdv;

        //----- Top Earth-Button -----

        int aEarth;
        int bEarth;
        int cEarth;
        int dEarth;

        int aAcc;
        int bAcc;
        int cAcc;
        int dAcc;

        int aBtnLike;
        int bBtnLike;
        int cBtnLike;
        int dBtnLike;

        int aBtnAc;
        int bBtnAc;
        int cBtnAc;
        int dBtnAc;

        int aBtnPr;
        int bBtnPr;
        int cBtnPr;
        int dBtnPr;

        int aBtnNe;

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
                 Num_Click = (byte) Kol_Cards[4];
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
class TCards1
{public String[] CaI;
 public byte[] CaJ;
 public byte[] CaK;
 public byte KolC;
}

    }
    // -------------------- End GraphicsView

    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String s) {}

        @Override
        public void onUnityAdsStart(String s) {}

        @Override
        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {}

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {}
    }
}
