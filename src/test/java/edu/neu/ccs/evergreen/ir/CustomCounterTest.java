/*
 * Checks the sequences a CustomCounter yields through next and toString, through its two
 * permutation iterators, and through filter.
 */
package edu.neu.ccs.evergreen.ir;

import org.junit.Assert;
import org.junit.Test;

public class CustomCounterTest {

	@Test
	public void testCounting() {
		CustomCounter c = new CustomCounter(2, 0, 1);
		String[] expected = { "01", "10", "11" };
		for (String value : expected) {
			Assert.assertTrue(c.hasNext());
			c.next();
			Assert.assertEquals(value, c.toString());
		}
		Assert.assertFalse(c.hasNext());
	}

	@Test
	public void testPermutations() {
		CustomCounter c = new CustomCounter(2, 1, 5);
		int count = 0;
		while (c.hasNextPermutation()) {
			int[] p = c.nextPermutation();
			Assert.assertTrue(p[0] != p[1]);
			count++;
		}
		// The test expects 5 · 4 = 20 ordered pairs of different entries, then half of them, 10,
		// keeping only the descending order of each pair.
		Assert.assertEquals(20, count);

		c = new CustomCounter(2, 1, 5);
		count = 0;
		while (c.hasNextDistinctPermutation()) {
			int[] p = c.nextDistinctPermutation();
			Assert.assertTrue(p[0] > p[1]);
			count++;
		}
		Assert.assertEquals(10, count);
	}

	@Test
	public void testFilter() {
		CustomCounter c = new CustomCounter(2, 1, 5);
		c.next();
		// After one step, filtering with all zeros is expected to yield an empty array and all
		// ones to yield 2, 1.
		Assert.assertArrayEquals(new int[0], c.filter(new int[] { 0, 0 }));
		Assert.assertArrayEquals(new int[] { 2, 1 }, c.filter(new int[] { 1, 1 }));
	}
}
