package ru.solberen.sueca;

import android.app.Activity;
import android.view.View;

/**
 * Главный класс приложения
 */
public class MainActivity extends Activity {
    /**
     * Card arrays are used from index 1, so a returned index of 0 means no card was found. A card
     * string holds its rank in the first character and its suit in the second, read with
     * substring(0,1) and substring(1,2).
     */
    public class GraphicsView extends View {
        
        // Козырная масть
        String Koz;
        // Наибольшее значение старшинства карты
        int MaxDosts;
        // Количество карт на руках
        int MaxCards;
        // Отладочная строка с пройденными ветками выбора карты
        String TestStr;
        // Вариант игры: 3 - в масти 8 карт, иначе 10
        byte O_Sueca;
        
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
                        &!Is_Card(MaxCards,LBito,"Т"+M[i])&!LHod[1].equals("Т"+M[i])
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
        
    }

}
