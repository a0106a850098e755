package com.garrimex.ads.banner;

/**
 * Char-code helper for the hidden ad strings. No decoding is done here: decode returns its input.
 */
class CharCodeUtil {

	/**
	 * Returns its argument unchanged.
	 */
	static String decode(String codes) {
		return codes;
	}
}
