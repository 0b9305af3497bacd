package edu.neu.ccs.evergreen.ir;

/**
 * Mathematical counter to count and generate a specific class of number as specified.
 * 
 * Eg. Any basic cyclic counter counts from a start to end values. 
 * This counter can count from start to end (both inclusive), 
 * not only all numbers, but also all permutations of those numbers, and all distinct permutation of those numbers.
 * The counter also has a bitpattern-like filter which is used to filter numbers.
 * 
 *
 */

public class CustomCounter {
	/** Number of digits in the counter digits */
	private int noOfDigits ;
	/** Starting value of the counter digits */
	private int start;
	/** End value of the counter digits*/
	private int end; 
	
	/** Counter digits (Nth digit in [0])*/
	private int[] digits;
	
	/** Construct a counter with no of digits and start - end.
	 * counter(2,0,1) -  00 -> 01 -> 10 -> 11...
	 * counter(2,0,2) -  00 -> 01 -> 02 -> 10 -> 11 -> 12 -> 20 ...
	 * 
	 * @param noOfDigits  Number of digits
	 * @param start - Starting value of each digit
	 * @param end - Ending value of each digit
	 */
	public CustomCounter(int noOfDigits, int start, int end) {
		// Digits hold values from start to end; digits[0] is the least significant and changes
		// fastest.
		this.noOfDigits = noOfDigits;
		this.start = start;
		this.end = end;
		this.digits = new int[noOfDigits];
		restart();
	}
	
	/** generate next sequence of digits. This is the basic nex method 
	 * @return the next number (sequence) */
	public int[] next() {
		// Add one with carry from digits[0]: a digit that passes end falls back to start and the
		// carry moves on. E.g. start 0, end 1, digits {1,1,0} become {0,0,1}, printed 100. From
		// all digits at end it wraps to all start.
		for (int i = 0; i < digits.length; i++) {
			digits[i] = digits[i] + 1;
			if (digits[i] <= end) {
				break;
			}
			digits[i] = start;
		}
		// Returns a copy, so arrays kept by callers do not change when the counter steps again.
		return getPermutation();
	}
	/** Check whether any numbers are remaining to count.
	 * 
	 * @return true if more numbers to generate else false if all are complete
	 */
	public boolean hasNext() {
		// The all-end value is the last one, so a hasNext/next loop yields every value after the
		// all-start one and stops after all digits reach end. With start equal to end this is
		// false at once.
		for (int digit : digits) {
			if (digit != end) {
				return true;
			}
		}
		return false;
	}
	/** Restart the counter
	 * 
	 */
	public void restart() {
		for (int i = 0; i < digits.length; i++) {
			digits[i] = start;
		}
	}
	
	/** String representation of the current number
	 * 
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Highest index is printed first, so digits[0] is the rightmost character.
		for (int i = digits.length - 1 ; i > -1 ; i--) {
			sb.append(digits[i]);
		}
		return sb.toString();
	}
	
	/** Check whether the current digits are a permutation (no repetition)
	 * 
	 * @return true if is a permutation. 
	 */
	public boolean isPermutation() {
		for (int i = 0; i < digits.length; i++) {
			for (int j = i + 1; j < digits.length; j++) {
				if (digits[i] == digits[j]) {
					return false;
				}
			}
		}
		return true;
	}

	/** generate next sequence of digits, that will be a permutation (have no repetition of digits)
	 * This assumes a pre-existing next is not a permutation and will aplly next repeatedly till a permuation is found
	 * or the counter is exhausted.
	 * @return the next permutation
	 */
	public int [] nextPermutation () {
		// Stops at a permutation or at the all-end value, which may itself repeat digits; callers
		// check hasNextPermutation first or test isPermutation on the result.
		do {
			this.next();
		} while (this.hasNext() && ! isPermutation());
		return getPermutation();
	}
	
	/** check whether there are more numbers that are permutation pending.
	 * A non-permutation number check is applied so that the state of the counter is not modifed.
	 * @return true if there are more numbers to check and generate.
	 */
	public boolean hasNextPermutation() {
		if (!this.hasNext()) return false;
		boolean returnVal = false;
		// Save the digits, look ahead, then restore them so the counter position is unchanged.
		int tmp[] = new int[digits.length];
		for (int i = 0; i < digits.length; i++) {
			tmp[i] = digits[i];
		}
		this.nextPermutation();
		returnVal = isPermutation();
		for (int i = 0; i < digits.length; i++) {
			digits[i] = tmp[i];
		}
		return returnVal;
	}
	/** check whether the current digits are in strict descending order of their index
	 * (digits[0] > digits[1] > ...)
	 * @return true if the digits are strictly descending
	 */
	public boolean isDistinctPermutation() {
		// Strictly descending digits pick each set of distinct values once: digits {2,1} print as
		// 12, and {1,2} is rejected.
		for (int i = 0; i < digits.length; i++) {
			for (int j = i + 1; j < digits.length; j++) {
				if (digits[i] <= digits[j]) {
					return false;
				}
			}
		}
		return true;
	}
	
	/** Apply next until a distinct permuation is obained or the counter is exhausted. This assumes that the method next
	 * is not already producing in a distinct permutation and applies it again.
	 * @return the distinct permmuation obtain
	 * 
	 */
	public int[] nextDistinctPermutation() {
		do {
			this.next();
		} while (this.hasNext() && !isDistinctPermutation());
		return getPermutation();
	}
	
	/** Apply check has next until a distinct permutation is obtained. Perform a hasNoext whilst skipping transient
	 * non-distinct permutation. The counter state is untouched.
	 * @return true if there are more distinct permutations pending (not taking into account the current state)
	 */
	public boolean hasNextDistinctPermutation() {
		if (!this.hasNext()) return false;
		boolean returnVal = false;
		// Same save, look ahead and restore as in hasNextPermutation.
		int tmp[] = new int[digits.length];
		for (int i = 0; i < digits.length; i++) {
			tmp[i] = digits[i];
		}
		this.nextDistinctPermutation();
		returnVal = this.isDistinctPermutation();
		for (int i = 0; i < digits.length; i++) {
			digits[i] = tmp[i];
		}
		return returnVal;
	}
	
	/** Select the current digits whose position is marked with 1 in the filter.
	 * 
	 * @param filter bit pattern, one entry per digit
	 * @return the selected digits in order
	 */
	public int [] filter (int [] filter ) {
		// Only entries equal to 1 select a digit; any other value drops it.
		int count = 0;
		for (int i : filter) {
			if (i == 1) {
				count ++;
			}
		}
		
		int tmp[] = new int[count];
		
		count = 0;
		// filter must have at least digits.length entries; entries past that are never read but
		// their 1s still add to the result length.
		for (int i = 0; i < digits.length; i++) {
			if (filter[i] == 1) {
				tmp[count++] = digits[i];
			}
		}
		return tmp;
	}
	/** Clone the counter to another counter instance maintaing the state
	 * 
	 * @return the cloned counter
	 * @throws CloneNotSupportedException
	 */
	@Override
	protected Object  clone() throws CloneNotSupportedException {
		// A fresh instance with its own array, so the clone and this counter step independently.
		CustomCounter p = new CustomCounter(this.noOfDigits, this.start, this.end);
		for (int i = 0; i < digits.length; i++) {
			p.digits[i] = digits[i];
		}
		return p;
	}
	
	/** 
	 * @return Return the current digits (internal representation)
	 */
	public int[] getPermutation() {
		int digitsCopy [] = new int [this.noOfDigits];
		for (int i = 0; i < digits.length; i++) {
			digitsCopy[i] = digits[i];
		}
		return digitsCopy;
	}
	
	public static void main(String[] args) {
		CustomCounter c = new CustomCounter(5, 0, 1);
		while (c.hasNext()) {
			c.next();
			System.out.println(c);
		}
		
		System.out.println("============");
		c = new CustomCounter(2, 1, 5);
		while (c.hasNextPermutation()) {
			c.nextPermutation();
			System.out.println(c);
		}

		System.out.println("============");
		c = new CustomCounter(2, 1, 5);
		while (c.hasNextDistinctPermutation()) {
			c.nextDistinctPermutation();
			System.out.println(c);
		}
		System.out.println("============");
		
		// An all-zero filter yields an empty array; {1,1} yields both digits.
		int f1 [] = new int[2];
		int f2 [] = { 1,1 };
		int x[] = c.filter(f1);
		int y []  = c.filter(f2);
		for (int i = 0; i < x.length; i++) {
			System.out.println("x["+i+"]" + x[i]);
		}
		for (int i = 0; i < y.length; i++) {
			System.out.println("y["+i+"]" + y[i]);
		}

		
	}
			
}
