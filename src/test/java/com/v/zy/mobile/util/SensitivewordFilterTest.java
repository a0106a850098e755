package com.v.zy.mobile.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;

/**
 * The word list shipped with the app catches texts holding a listed word and lets others pass.
 */
public class SensitivewordFilterTest {
	@Test
	public void catchesListedWordsOnly() throws IOException {
		// The word list is read from the source tree; the path is relative to the directory the
		// tests run in.
		SensitivewordFilter filter = new SensitivewordFilter(new FileInputStream("src/main/res/raw/sensitive_words.txt"));
		assertTrue(filter.containsSensitiveWord("这本书有垃圾广告", 1));
		assertTrue(filter.containsSensitiveWord("脏话", 2));
		assertFalse(filter.containsSensitiveWord("这本练习册的答案很清楚", 1));
	}
}
