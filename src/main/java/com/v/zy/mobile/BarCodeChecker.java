package com.v.zy.mobile;

/**
 * Checks a book's barcode before anything is sent: an EAN-13 code (13 digits) whose last digit is
 * the check digit of the first twelve.
 */
public final class BarCodeChecker {
	private BarCodeChecker() {
	}

	/**
	 * code must not be null. Java's \d matches only ASCII digits here.
	 */
	public static boolean isValid(String code) {
		if (!code.matches("\\d{13}")) {
			return false;
		}
		// Weights 1 and 3 alternate from the left.
		int sum = 0;
		for (int i = 0; i < 12; i++) {
			// Example: 400638133393 gives 4+0+0+18+3+24+1+9+3+9+9+9 = 89.
			sum += (code.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
		}
		// The outer % 10 turns a sum ending in 0 into check digit 0 rather than 10. For a sum of
		// 89 the check digit is 1, so 4006381333931 is valid.
		return (10 - sum % 10) % 10 == code.charAt(12) - '0';
	}
}
