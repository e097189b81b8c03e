package ru.solberen.sueca;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity {
	/**
	 * Screen boxes are kept as four ints per element: a and c on the horizontal axis, b and d on
	 * the vertical, as RecountXY pairs them with x1/x2 and y1/y2. The initial values are a base
	 * layout that RecountXY rewrites in place.
	 */
	public class GraphicsView extends View {
		/**
		 * The initial cSvechiL and dSvechiL are never read. RecountXY rebuilds them from aSvechiL
		 * and bSvechiL as a 100 by 200 box, or 160 by 320 when KK >= 1.6.
		 */
		int aSvechiL = 50;
		int bSvechiL = 3;
		int cSvechiL = 150;
		int dSvechiL = 253;

		/**
		 * Same rule as the left box: only aSvechiR and bSvechiR feed RecountXY. cSvechiR and
		 * dSvechiR are recomputed from them.
		 */
		int aSvechiR = 650;
		int bSvechiR = 3;
		int cSvechiR = 750;
		int dSvechiR = 253;

		int aBtnAb = 25; // координаты кнопкок
		int bBtnAb = 206;
		int cBtnAb = 175;
		int dBtnAb = 235;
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

		int aCaption = 200; // координаты надписи на картинке
		int bCaption = 15;
		int cCaption = 600;
		int dCaption = 85;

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
		int aElite = 225;
		int bElite = 205;
		int cElite = 575;
		int dElite = 235;
		int aBtnPl0 = 200;
		int bBtnPl0 = 250;
		int cBtnPl0 = 600;
		int dBtnPl0 = 279;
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

		int aAbCap = 302; // координаты надписи
		int bAbCap = 80;
		int cAbCap = 502;
		int dAbCap = 115;
		int bAbVer = 125; // координаты выравнивания , a и c не используются
		int bAbDate = 150;
		int bAbMe = 185;
		int bAbLink1 = 215; // координаты выравнивания , a и c не используются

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

		int bOpCap = 85; // координаты выравнивания надписи, a и c не используются
		int bOpKat = 115; // координаты выравнивания надписи-катки, a и c не используются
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
		 * Read by RecountXY to place the BtnAc and BtnNe boxes and the AcDiDs boxes. Both must be
		 * set before that call.
		 */
		int Hi;
		int Wi;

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

	}
}
