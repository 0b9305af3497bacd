/*
 * Builds relations from row conditions and repeats single-variable negation over a list, all
 * through RelationCore's masks and checks.
 */
package edu.neu.ccs.evergreen.ir;

/**
 * Builds relation numbers and applies core operations to several variables at once.
 * 
 * See RelationCore for how a relation is stored in an int.
 *
 */

public class RelationNumberUtil {

	/** The relation in which every listed variable is 1.
	 * 
	 * @param rank rank of the relation
	 * @param variablePositions the variables that must be 1
	 * @return the relation number
	 */
	public static int and(int rank, int[] variablePositions) {
		// Starting from the full mask means an empty list yields every row; rank 2 with positions
		// {0, 1} gives 15 & 10 & 12 = 8, row 3 only.
		int relationNumber = RelationCore.getMask(rank);
		for (int variablePosition : variablePositions) {
			relationNumber &= RelationCore.getMagicNumber(rank, variablePosition, 1);
		}
		return relationNumber;
	}

	/** Negate each listed variable of a relation.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @param variablePositions the variables to negate
	 * @return the relation number with those variables negated
	 */
	public static int nMap(int relationNumber, int rank, int[] variablePositions) {
		for (int variablePosition : variablePositions) {
			// Each step checks the relation number and position; negating a position twice
			// restores the relation, so duplicates cancel.
			relationNumber = RelationCore.nMap(relationNumber, rank, variablePosition);
		}
		return relationNumber;
	}

	/** The relation of the rows that have exactly x variables true.
	 * 
	 * @param rank rank of the relation
	 * @param x number of true variables
	 * @return the relation number
	 */
	public static int xTrueVars(int rank, int x) {
		int relationNumber = 0;
		for (int row = 0; row < 1 << rank; row++) {
			// Rank 3 with x = 2 keeps rows 3, 5 and 6, giving 104; an x outside 0..rank gives 0.
			if (Integer.bitCount(row) == x) {
				relationNumber |= 1 << row;
			}
		}
		return relationNumber;
	}
}
