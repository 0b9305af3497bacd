/*
 * Checks RelationCore.getMagicNumber, the relation fixed by one variable's position and value, for
 * ranks 1 to maxRank. The loop requires the value-0 and value-1 numbers of each position to add up
 * to getMask(rank), and prints each pair. The fixed values after the loop pin the exact numbers,
 * so any change to the encoding fails the test.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class RelationCoreMagicNumbersTest {
	int maxRank = 5;
	
	@Test 
	public void testGetMagicNumber() {
		for (int rank = 1; rank <= maxRank ; rank++) {
			int allOnes = RelationCore.getMask(rank);
			for (int variablePosition = 0; variablePosition < rank; variablePosition++) {
				int m0 = RelationCore.getMagicNumber(rank, variablePosition, 0);
				int m1 = RelationCore.getMagicNumber(rank, variablePosition, 1);
				// For rank 2, position 0, 5 (0101) plus 10 (1010) is 15 (1111), so the two numbers
				// split the bits of the mask between them.
				int sum = m0 + m1;
				System.out.println("rank:" + rank + " vPos:" + variablePosition + " m0:" + m0 + " m1:" + m1 + " sum:" + sum + " AllOnes" + allOnes );
				Assert.assertTrue (allOnes ==  sum );
			}
			System.out.println("================");
		}
		// fixed expected values, to detect accidental changes to the code
		
		Assert.assertTrue(RelationCore.getMagicNumber(1, 0, 0) ==  1);
		Assert.assertTrue(RelationCore.getMagicNumber(1, 0, 1) ==  2);

		// In each listed pair, the value-0 number sets bit j exactly where bit variablePosition of
		// j is 0. For example, rank 2, position 1 gives 3 (0011, rows 0 and 1), and its value-1
		// partner is 12 (1100).
		Assert.assertTrue(RelationCore.getMagicNumber(2, 0, 0) ==  5);
		Assert.assertTrue(RelationCore.getMagicNumber(2, 0, 1) ==  10);
		Assert.assertTrue(RelationCore.getMagicNumber(2, 1, 0) ==  3);
		Assert.assertTrue(RelationCore.getMagicNumber(2, 1, 1) ==  12);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 0, 0) ==  85);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 0, 1) ==  170);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 1, 0) ==  51);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 1, 1) ==  204);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 2, 0) ==  15);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 2, 1) ==  240);
		
		Assert.assertTrue(RelationCore.getMagicNumber(3, 0, 0) ==  85);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 0, 1) ==  170);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 1, 0) ==  51);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 1, 1) ==  204);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 2, 0) ==  15);
		Assert.assertTrue(RelationCore.getMagicNumber(3, 2, 1) ==  240);
		
		Assert.assertTrue(RelationCore.getMagicNumber(4, 0, 0) ==  21845);
		Assert.assertTrue(RelationCore.getMagicNumber(4, 0, 1) ==  43690);
		Assert.assertTrue(RelationCore.getMagicNumber(4, 1, 0) ==  13107);
		Assert.assertTrue(RelationCore.getMagicNumber(4, 1, 1) ==  52428);
		Assert.assertTrue(RelationCore.getMagicNumber(4, 2, 0) ==  3855);
		Assert.assertTrue(RelationCore.getMagicNumber(4, 2, 1) ==  61680);
		Assert.assertTrue(RelationCore.getMagicNumber(4, 3, 0) ==  255);
		Assert.assertTrue(RelationCore.getMagicNumber(4, 3, 1) ==  65280);
		
		// Rank 5 uses all 32 bits of an int, so each value-1 number is negative in two's
		// complement; 1431655765 and -1431655766 add up to -1, with every bit set.
		Assert.assertTrue(RelationCore.getMagicNumber(5, 0, 0) ==  1431655765);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 0, 1) ==  -1431655766);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 1, 0) ==  858993459);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 1, 1) ==  -858993460);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 2, 0) ==  252645135);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 2, 1) ==  -252645136);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 3, 0) ==  16711935);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 3, 1) ==  -16711936);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 4, 0) ==  65535);
		Assert.assertTrue(RelationCore.getMagicNumber(5, 4, 1) ==  -65536);
	}
}
