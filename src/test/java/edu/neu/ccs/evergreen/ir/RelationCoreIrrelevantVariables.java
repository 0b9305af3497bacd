/*
 * Checks irrelevance queries on relations that depend on at most one variable. For the magic
 * number of a position and value, every other position must be irrelevant and exactly one variable
 * relevant. For the constant relations 0 and getMask(rank), no position may be relevant.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class RelationCoreIrrelevantVariables {
	int maxRank = 5;
	
	@Test
	public final void testIsIrrelevant() {
		for (int rank  = 1; rank <= maxRank; rank++) {
			for (int variablePosition = 0; variablePosition < rank; variablePosition++) {
				for (int value = 0; value <=1; value++) {
					int relationNumber = RelationCore.getMagicNumber(rank, variablePosition, value);
					for (int otherVariablePosition = 0; otherVariablePosition < rank; otherVariablePosition++) {
						if (otherVariablePosition != variablePosition) {
							// The magic number's own position is left out, since the relation
							// depends on it.
							Assert.assertTrue(RelationCore.isIrrelevant(relationNumber, rank, otherVariablePosition));
						}
					}
				}
			}	
		}
		
		// test the constant relations (all zeros and all ones).
		for (int rank  = 1; rank <= maxRank; rank++) {
			for (int variablePosition = 0; variablePosition < rank; variablePosition++) {
				int r1 = 0;
				// getMask(rank) is the all-ones relation of that rank, so like 0 it cannot depend
				// on any variable.
				int r2 = RelationCore.getMask(rank);
				Assert.assertTrue(RelationCore.isIrrelevant(r1, rank, variablePosition));
				Assert.assertTrue(RelationCore.isIrrelevant(r2, rank, variablePosition));
			}
		}
	}
	

	@Test
	public final void testNumberOfRelevantVariables() {
		for (int rank  = 1; rank <= maxRank; rank++) {
			for (int variablePosition = 0; variablePosition < rank; variablePosition++) {
				for (int value = 0; value <=1; value++) {
					int relationNumber = RelationCore.getMagicNumber(rank, variablePosition, value);
					// Exactly one relevant variable is expected: the one the magic number was
					// built on.
					Assert.assertTrue(RelationCore.numberOfRelevantVariables(relationNumber, rank) == 1);
				}
			}	
		}
		
		// test the constant relations (all zeros and all ones).
		for (int rank  = 1; rank <= maxRank; rank++) {
			int r1 = 0;
			int r2 = RelationCore.getMask(rank);
			Assert.assertTrue(RelationCore.numberOfRelevantVariables(r1, rank) == 0);
			Assert.assertTrue(RelationCore.numberOfRelevantVariables(r2, rank) == 0);
		}
	}}
