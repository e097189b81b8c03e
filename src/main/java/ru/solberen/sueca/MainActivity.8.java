package ru.solberen.sueca;

import android.app.Activity;
import android.view.View;

public class MainActivity extends Activity
{	
    /**
     * Holds one dealt deck in the parallel arrays d, e and q, all indexed from 1. Index 0 is never
     * written by the shuffles.
     */
    public class GraphicsView extends View 
	{ 
	    /**
	     * d, e and q must be allocated with at least 33 slots for b1_32, or 41 for b1_40, before
	     * shuffling. Otherwise the fill loop throws ArrayIndexOutOfBoundsException.
	     */
	    String[] d;
	    byte[] e;
	    byte[] q;
		   
		   /**
		    * Only the value 2 is checked, and only by b1_40. b1_32 ignores it.
		    */
		   byte O_Sueca;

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
	}

}
