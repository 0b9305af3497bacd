/*
 * Checks RelationCore.nMap, which rewrites a relation by negating one variable. The first loop
 * requires that negating the variable a magic number depends on turns it into its complement, the
 * mask minus the number. The second loop requires nMap applied twice at the same position to
 * return the original number, for every relation number below the mask.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class RelationCoreNmapTest {
	
	int maxRank = 5;
	
	@Test
	public final void testNMap() {
		for (int rank = 1; rank < maxRank ; rank++) {
			for (int variablePosition = 0; variablePosition < rank; variablePosition++ ) {
				for (int value = 0 ; value <= 1; value++ ) {
					int relationNumber = RelationCore.getMagicNumber(rank, variablePosition, value);
					int nMappedRelationNumber = RelationCore.nMap(relationNumber, rank, variablePosition);
					int mask = RelationCore.getMask(rank);
					// For rank 2, position 0, value 0, the number 5 must map to 15 - 5 = 10, which
					// is the value-1 magic number.
					Assert.assertTrue(mask - nMappedRelationNumber == relationNumber);
				}
			}
		}
		for (int rank = 1; rank < maxRank ; rank++) {
			if (RelationCore.getMask(rank) > 0) {
				for (int relationNumber = 0 ; relationNumber < RelationCore.getMask(rank) ; relationNumber ++) {
					for (int variablePosition = 0; variablePosition < rank; variablePosition++ ) {
						int nMappedRelationNumber = RelationCore.nMap(relationNumber, rank, variablePosition);
						int originalRelationNumber = RelationCore.nMap(nMappedRelationNumber , rank, variablePosition);
						Assert.assertTrue(relationNumber == originalRelationNumber);
					}
				}
			} else {
				// the mask does not fit in a positive int, so relation numbers also take negative values.
				for (int relationNumber = -1 ; relationNumber <  Integer.MAX_VALUE -1 ; relationNumber ++) {
					for (int variablePosition = 0; variablePosition < rank; variablePosition++ ) {
						int nMappedRelationNumber = RelationCore.nMap(relationNumber, rank, variablePosition);
						int originalRelationNumber = RelationCore.nMap(nMappedRelationNumber , rank, variablePosition);
						Assert.assertTrue(relationNumber == originalRelationNumber);
					}
				}
				for (int variablePosition = 0; variablePosition < rank; variablePosition++ ) {
					// Integer.MAX_VALUE is tried apart from the loop, because a loop running up to
					// it would wrap on the increment and never end.
					int relationNumber = Integer.MAX_VALUE;
					int nMappedRelationNumber = RelationCore.nMap(relationNumber, rank, variablePosition);
					int originalRelationNumber = RelationCore.nMap(nMappedRelationNumber , rank, variablePosition);
					Assert.assertTrue(relationNumber == originalRelationNumber);
				}
			}
		}
	}
}
