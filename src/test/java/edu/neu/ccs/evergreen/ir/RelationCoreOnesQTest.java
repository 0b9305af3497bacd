/*
 * Checks RelationCore.ones as a count of set bits, and checks that q is nonzero, and equal to
 * ones, only at the count of true variables that xTrueVars was built with.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class RelationCoreOnesQTest {
	int maxRank = 5;

	@Test
	public final void testOnes() {
		for (int rank = 1; rank < maxRank ; rank ++ ) {
			for (int i = 0 ; i <= 1<<rank; i ++) {
				int r = 0;
				for (int j = 0 ; j < i; j++) {
					// r gets its lowest i bits set, so rank 2 with i = 3 gives r = 7, and ones
					// must return 3.
					r |= (1 << j);
				}
				Assert.assertTrue(i == RelationCore.ones(r, rank));
			}
		}
	}
	
	@Test
	public final void testQ() {
		for (int rank = 1; rank < maxRank ; rank ++ ) {
			for (int i = 0; i <= rank; i++ ) {
				int relationNumber = RelationNumberUtil.xTrueVars(rank, i);
				for (int j = 0 ; j <= rank; j ++ ) {
					int qs = RelationCore.q(relationNumber, rank, j);
					if (i == j) {
						Assert.assertTrue(qs != 0);
						Assert.assertTrue(qs == RelationCore.ones(relationNumber, rank));
					} else {
						Assert.assertTrue(qs == 0);
					}
				}
			}
		}
	}
}
