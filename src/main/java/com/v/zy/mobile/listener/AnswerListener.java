package com.v.zy.mobile.listener;

import java.util.HashMap;

/**
 * Told which user answers were picked in the download dialog (null when none). Implementers
 * override one link of the chain.
 */
public interface AnswerListener {
	/**
	 * Each default passes the map on to the next link, so overriding one link stops the later ones
	 * from being reached. answers may be null.
	 */
	default void onAnswersSelected(HashMap<Integer, Object> answers) {
		downloadAnswersFromMap(answers);
	}

	default void downloadAnswersFromMap(HashMap<Integer, Object> answers) {
		onUserAnswersLoaded(answers);
	}

	default void onUserAnswersLoaded(HashMap<Integer, Object> answers) {
		onUserAnswersChosen(answers);
	}

	default void onUserAnswersChosen(HashMap<Integer, Object> answers) {
	}
}
