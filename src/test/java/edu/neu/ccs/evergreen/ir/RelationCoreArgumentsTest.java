/*
 * Confirms that out-of-range positions and relation numbers make RelationCore throw.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class RelationCoreArgumentsTest {

	@Test
	public void testWrongArgumentsThrow() {
		// A position or a relation number beyond the rank must not give a silent answer.
		Assert.assertThrows(IllegalArgumentException.class, () -> RelationCore.nMap(5, 2, 2));
		// Start position 1 equals rank 1.
		Assert.assertThrows(IllegalArgumentException.class, () -> RelationCore.firstForcedVariable(1, 1, 1));
		// Rank 1 allows mask 3, so relation 4 is rejected.
		Assert.assertThrows(IllegalArgumentException.class, () -> RelationCore.q(4, 1, 0));
	}
}
