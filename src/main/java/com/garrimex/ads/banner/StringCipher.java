package com.garrimex.ads.banner;

/**
 * Cipher for the hidden ad strings. No decoding is done here: decrypt returns its input.
 */
class StringCipher {

	/**
	 * The key is not kept.
	 */
	StringCipher(String key) {
	}

	String decrypt(String text) {
		// Returns its argument unchanged.
		return text;
	}
}
