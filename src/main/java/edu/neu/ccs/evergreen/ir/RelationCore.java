/*
 * Answers questions about relations stored as truth-table bits by intersecting or shifting them
 * with per-variable row masks from getMagicNumber. nMap swaps each row with its partner across one
 * variable, and isIrrelevant and numberOfRelevantVariables compare a relation with that swap.
 * isForced and firstForcedVariable test which half of the rows the relation occupies, and ones and
 * q count rows. Out-of-range input throws IllegalArgumentException, checked either directly or
 * inside getMagicNumber.
 */
package edu.neu.ccs.evergreen.ir;

/**
 * Core operations on relation numbers.
 * 
 * A relation of rank n (1..5) over the variables at positions 0..n-1 is stored as its 2^n-row
 * truth table in one int: bit k is set when the row k, in which variable i has the value of bit i
 * of k, is in the relation.
 *
 */

public class RelationCore {

	/** The relation that holds every row of the rank.
	 * 
	 * @param rank rank of the relation
	 * @return 2^rank low bits set; at rank 5 all 32 bits, i.e. -1
	 */
	public static int getMask(int rank) {
		// Computed in a long, since 1 << 32 in an int would be 1.
		return (int) ((1L << (1 << rank)) - 1);
	}

	/** Check that a relation number has no row beyond its rank.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @throws IllegalArgumentException if a bit outside the rank's mask is set
	 */
	public static void checkRelationNumber(int relationNumber, int rank) {
		// At rank 2 the mask is 15, so 16 (row 4) throws; at rank 5 the mask is -1 and every int
		// passes.
		if ((relationNumber & ~getMask(rank)) != 0) {
			throw new IllegalArgumentException("relation number " + relationNumber + " out of range for rank " + rank);
		}
	}

	/** Check that a variable position lies within the rank.
	 * 
	 * @param variablePosition the variable position
	 * @param rank rank of the relation
	 * @throws IllegalArgumentException unless 0 <= variablePosition < rank
	 */
	public static void checkVariablePosition(int variablePosition, int rank) {
		if (variablePosition < 0 || variablePosition >= rank) {
			throw new IllegalArgumentException("variable position " + variablePosition + " out of range for rank " + rank);
		}
	}

	/** The relation of the rows whose variable at a position has the given value.
	 * E.g. rank 3, position 1: 51 for value 0, 204 for value 1.
	 * 
	 * @param rank rank of the relation
	 * @param variablePosition the variable position
	 * @param value 0 or 1
	 * @return the magic number
	 */
	public static int getMagicNumber(int rank, int variablePosition, int value) {
		checkVariablePosition(variablePosition, rank);
		int magicNumber = 0;
		for (int row = 0; row < 1 << rank; row++) {
			// Rows whose bit variablePosition equals value are kept: rank 3, position 1, value 1
			// keeps rows 2, 3, 6 and 7, giving 4+8+64+128 = 204. A value other than 0 or 1 keeps
			// no row.
			if (((row >> variablePosition) & 1) == value) {
				magicNumber |= 1 << row;
			}
		}
		return magicNumber;
	}

	/** Negate one variable of a relation: each row is swapped with the row that differs only
	 * in that variable.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @param variablePosition the variable to negate
	 * @return the relation number with that variable negated
	 */
	public static int nMap(int relationNumber, int rank, int variablePosition) {
		checkRelationNumber(relationNumber, rank);
		int shift = 1 << variablePosition;
		// This call also checks the position, which nMap does not do itself. Paired rows differ by
		// shift, so variable-0 bits move up onto their variable-1 partners and the reverse, and
		// the result stays within the mask. For example, rank 2, position 0, relation 1 gives (1 &
		// 5) << 1 = 2, which is row 1.
		int m0 = getMagicNumber(rank, variablePosition, 0);
		int m1 = getMagicNumber(rank, variablePosition, 1);
		// Unsigned shift, so that bit 31 at rank 5 does not spread.
		return ((relationNumber & m0) << shift) | ((relationNumber & m1) >>> shift);
	}

	/** Whether a variable is forced, i.e. has the same value in every row of the relation.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @param variablePosition the variable position
	 * @return 1 when the relation has rows and all have the variable 1, 0 when all have it 0,
	 * else -1
	 */
	public static int isForced(int relationNumber, int rank, int variablePosition) {
		checkRelationNumber(relationNumber, rank);
		int rowsWith0 = relationNumber & getMagicNumber(rank, variablePosition, 0);
		int rowsWith1 = relationNumber & getMagicNumber(rank, variablePosition, 1);
		// An empty relation leaves both halves empty and so reaches -1. Rank 2, relation 12 (rows
		// 2, 3), position 1 gives rowsWith0 = 0 and rowsWith1 = 12, so the result is 1.
		if (rowsWith0 == 0 && rowsWith1 != 0) {
			return 1;
		}
		if (rowsWith1 == 0 && rowsWith0 != 0) {
			return 0;
		}
		return -1;
	}

	/** The first forced variable at or after a position.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @param startPosition the first position to look at
	 * @return the position of the first forced variable, or -1 if there is none
	 */
	public static int firstForcedVariable(int relationNumber, int rank, int startPosition) {
		// Only the start is checked here; isForced checks the relation number on each step. An
		// empty relation has no forced variable, so it returns -1.
		checkVariablePosition(startPosition, rank);
		for (int variablePosition = startPosition; variablePosition < rank; variablePosition++) {
			if (isForced(relationNumber, rank, variablePosition) != -1) {
				return variablePosition;
			}
		}
		return -1;
	}

	/** Whether membership in the relation never depends on a variable.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @param variablePosition the variable position
	 * @return true if negating the variable leaves the relation unchanged
	 */
	public static boolean isIrrelevant(int relationNumber, int rank, int variablePosition) {
		// At rank 2, relation 5 (rows 0, 2) maps to itself at position 1, so variable 1 is
		// irrelevant; the empty and full relations make every variable irrelevant.
		return nMap(relationNumber, rank, variablePosition) == relationNumber;
	}

	/** Count the variables that the relation depends on.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @return the number of relevant variables
	 */
	public static int numberOfRelevantVariables(int relationNumber, int rank) {
		int count = 0;
		for (int variablePosition = 0; variablePosition < rank; variablePosition++) {
			// For relation 5 at rank 2, only position 0 changes it (5 becomes 10), so the count is
			// 1.
			if (!isIrrelevant(relationNumber, rank, variablePosition)) {
				count++;
			}
		}
		return count;
	}

	/** Count the rows of the relation.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @return the number of rows in the relation
	 */
	public static int ones(int relationNumber, int rank) {
		checkRelationNumber(relationNumber, rank);
		return Integer.bitCount(relationNumber);
	}

	/** Count the rows of the relation that have exactly trueVars variables true.
	 * 
	 * @param relationNumber the relation number
	 * @param rank rank of the relation
	 * @param trueVars number of true variables
	 * @return the number of such rows
	 */
	public static int q(int relationNumber, int rank, int trueVars) {
		checkRelationNumber(relationNumber, rank);
		// At rank 2, trueVars 1 selects rows 1 and 2 (mask 6); relation 7 then gives bitCount(7 &
		// 6) = 2.
		return Integer.bitCount(relationNumber & RelationNumberUtil.xTrueVars(rank, trueVars));
	}
}
