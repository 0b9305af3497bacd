/*
 * Checks that RelationCore's relation-number and variable-position validators accept in-range
 * arguments and throw IllegalArgumentException for arguments just outside the range, for ranks up
 * to maxRank.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class RelationCoreChecksTest {
	int maxRank = 5;
	
	@Test
	public void testCheckRelationNumberInrange() {
		for (int rank = 1; rank <= maxRank ; rank++) {
			// Each in-range test passes only if no exception escapes; relation numbers run from 0
			// up to, but not including, getMask(rank).
			for (int i = 0; i < RelationCore.getMask(rank) ; i++ ) {
				RelationCore.checkRelationNumber(i, rank);
			}
		}
	}

	@Test
	public void testCheckRelationNumberOutOfRange() {
		int testCount = 0;
		int ExceptionCount = 0;
		// Here ranks stop at maxRank - 1. Each try bumps testCount before the call, so the final
		// assertion holds only if every call threw.
		for (int rank = 1; rank < maxRank ; rank++) {
			try {
				testCount++;
				RelationCore.checkRelationNumber(-1, rank);	
			} catch (IllegalArgumentException e) {
				ExceptionCount ++;
			}
			try {
				testCount++;
				RelationCore.checkRelationNumber(RelationCore.getMask(rank)+1, rank);	
			} catch (IllegalArgumentException e) {
				ExceptionCount ++;
			}
			
		}
		Assert.assertTrue(ExceptionCount == testCount);
	}
	
	@Test
	public void testCheckVariablePositionInRange() {
		for (int rank = 1; rank <= maxRank ; rank++) {
			for (int i = 0; i < rank ; i++) {
				RelationCore.checkVariablePosition(i, rank);
			}
		}	
	}

	@Test
	public void testCheckVariablePositionOutOfRange() {
		int testCount = 0;
		int ExceptionCount = 0;
		for (int rank = 1; rank <= maxRank; rank++) {
			try {
				testCount ++;
				RelationCore.checkVariablePosition(-1, rank);
			} catch (IllegalArgumentException e) {
				ExceptionCount++;
			}
			try {
				testCount ++;
				// A position equal to rank is the first invalid one, since valid positions run
				// from 0 to rank - 1.
				RelationCore.checkVariablePosition(rank, rank);
			} catch (IllegalArgumentException e) {
				ExceptionCount++;
			}
		}
		Assert.assertTrue(ExceptionCount == testCount);
	}

}
