package com.v.zy.mobile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A barcode is 13 digits ending in the EAN-13 check digit of the other twelve.
 */
public class BarCodeCheckerTest {
	@Test
	public void acceptsABookCodeWithItsCheckDigit() {
		// With weights 1 and 3 alternating over the first twelve digits the sum is 96, and (10 -
		// 96 % 10) % 10 = 4, the last digit.
		assertTrue(BarCodeChecker.isValid("9780201379624"));
	}

	@Test
	public void rejectsAWrongCheckDigit() {
		assertFalse(BarCodeChecker.isValid("9780201379625"));
	}

	@Test
	public void rejectsAnythingButThirteenDigits() {
		assertFalse(BarCodeChecker.isValid("978020137962"));
		assertFalse(BarCodeChecker.isValid("97802013796241"));
		assertFalse(BarCodeChecker.isValid("978020137962X"));
	}
}
