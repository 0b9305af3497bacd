/*
 * Builds relations that force a chosen set of variables and checks RelationCore's forced-variable
 * queries against that set. For every rank and set size, a CustomCounter yields each descending
 * set of distinct positions, RelationNumberUtil.and turns it into the relation r, and a second 0/1
 * counter picks which of those positions nMap negates. isForced must then report 1 for a kept
 * position, 0 for a negated one and -1 for any other position. firstForcedVariable must visit
 * exactly the forced positions.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class RelationCoreForcedVarsTest {
	int maxRank = 5;

	@Test
	public final void testIsForced () {
		for (int rank  = 1; rank <= maxRank; rank++) {
			for (int vars = 1; vars <= rank; vars++) {
				// Counts over descending sets of vars distinct positions in [0, rank-1], so each
				// set of forced variables is tried once. Both loops read the current digits before
				// stepping (next() never returns null), so the all-start values are tried too.
				CustomCounter c = new CustomCounter(vars,0,rank-1);
				do {
					// In a do-while, continue jumps to the loop condition, so a non-descending
					// start such as 00 is skipped and the counter advances.
					if (!c.isDistinctPermutation()) continue;
					int forcedVars[] = c.getPermutation();
					int r = RelationNumberUtil.and(rank, forcedVars);
					CustomCounter d = new CustomCounter(vars, 0, 1);
					do {
						int negatedVars[] = d.getPermutation();
						// filter keeps the forced positions whose flag is 1. For rank 3 with
						// forcedVars {2,0} and negatedVars {1,0}, only position 2 is negated, so
						// isForced must give 0 at position 2, 1 at position 0 and -1 at position
						// 1.
						int rn = RelationNumberUtil.nMap(r, rank, c.filter(negatedVars));
						
						for (int variablePosition = 0; variablePosition < rank; variablePosition++ ) {
							int forced = RelationCore.isForced(rn, rank, variablePosition);
							switch (forced) {
							case 0:
								{	boolean flag = false;	
									for (int i = 0; i < forcedVars.length; i++) {
										if (forcedVars[i] == variablePosition && negatedVars[i] == 1) flag = true;
									}
									Assert.assertTrue(flag);
								}
								break;
							case 1: 
								{	boolean flag = false;
									for (int i = 0; i < forcedVars.length; i++) {
										if (forcedVars[i] == variablePosition && negatedVars[i] == 0) flag = true;
									}
									Assert.assertTrue(flag);
								}
								break;
							case -1:
								for (int i : forcedVars) {
									Assert.assertTrue ( i != variablePosition);
								}
								break;
							default: Assert.fail("invalid return value");
							}
						}
					} while (d.hasNext() && d.next() != null);
				} while (c.hasNextDistinctPermutation() && c.nextDistinctPermutation() != null);
			}
		}
	}
	
	@Test
	public final void testFirstForcedVariable() {
		for (int rank  = 1; rank <= maxRank; rank++) {
			for (int vars = 1; vars <= rank; vars++) {
				CustomCounter c = new CustomCounter(vars,0,rank-1);
				do {
					if (!c.isDistinctPermutation()) continue;
					int forcedVars[] = c.getPermutation();
					int r = RelationNumberUtil.and(rank, forcedVars);
					CustomCounter d = new CustomCounter(vars, 0, 1);
					do {
						int negatedVars[] = d.getPermutation();
						int rn = RelationNumberUtil.nMap(r, rank, c.filter(negatedVars));
						
						int startPosition = 0;
						int countForcedVars = 0;
						while (startPosition < rank) {
							startPosition = RelationCore.firstForcedVariable(rn, rank, startPosition);
							if (startPosition == -1) {
								Assert.assertTrue(countForcedVars == vars);
								break;
							}
							int forced = RelationCore.isForced(rn, rank, startPosition);
							Assert.assertTrue(forced != -1);
							countForcedVars++;
							// Step past the position just found so the next search starts after
							// it.
							startPosition++;
						}
					} while (d.hasNext() && d.next() != null);
				} while (c.hasNextDistinctPermutation() && c.nextDistinctPermutation() != null);
			}
		}
	}
	
}
