package com.v.zy.mobile.util;

import com.v.zy.R;
import com.v.zy.mobile.VZyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Finds the words of the word list that ships with the app (res/raw/sensitive_words.txt, one word
 * a line) in user texts.
 */
public class SensitivewordFilter {
	private static SensitivewordFilter instance;
	private final Set<String> words = new HashSet<String>();
	private int longest;

	SensitivewordFilter(InputStream list) {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(list, "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				String word = line.trim();
				if (word.length() > 0) {
					words.add(word);
					// longest bounds the substrings tried at each start; an empty list leaves it
					// 0, so no text matches.
					longest = Math.max(longest, word.length());
				}
			}
		} catch (IOException e) {
			// A list that cannot be read makes the first getInstance fail.
			throw new IllegalStateException(e);
		}
	}

	public static synchronized SensitivewordFilter getInstance() {
		if (instance == null) {
			// Loaded once, on first use; synchronized so two threads cannot both read the list.
			instance = new SensitivewordFilter(VZyApplication.getInstance().getResources().openRawResource(R.raw.sensitive_words));
		}
		return instance;
	}

	/**
	 * Whether the text holds a listed word. Match type 1 stops at the shortest word found, 2 at the
	 * longest; both find the same texts.
	 */
	public boolean containsSensitiveWord(String text, int matchType) {
		// text must not be null; empty text gives false. Both match types take the same path.
		for (int start = 0; start < text.length(); start++) {
			// This tries every substring up to the longest word. A 10-character text with longest
			// 4 needs at most 40 lookups.
			for (int end = start + 1; end <= Math.min(text.length(), start + longest); end++) {
				if (words.contains(text.substring(start, end))) {
					return true;
				}
			}
		}
		return false;
	}
}
