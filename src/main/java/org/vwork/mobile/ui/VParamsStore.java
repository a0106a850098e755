package org.vwork.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

import org.vwork.utils.base.VParams;

/**
 * Holds the VParams handed to screens, since they may carry listeners and models that an Intent
 * cannot; the Intent or the fragment arguments carry only their id.
 */
final class VParamsStore {
	static final String EXTRA_ID = "org.vwork.params";
	private static final HashMap<Integer, VParams> sParams = new HashMap<Integer, VParams>();
	private static int sLastId;

	private VParamsStore() {
	}

	static synchronized Intent createIntent(Context context, Class<?> target, VParams params) {
		Intent intent = new Intent(context, target);
		if (params != null) {
			// Ids start at 1, so getInt's 0 for an intent without the extra finds no params.
			sParams.put(++sLastId, params);
			intent.putExtra(EXTRA_ID, sLastId);
		}
		return intent;
	}

	/**
	 * The params whose id the extras carry, or empty params, so that every key gives its default.
	 */
	static synchronized VParams get(Bundle extras) {
		VParams params = extras == null ? null : sParams.get(extras.getInt(EXTRA_ID));
		return params != null ? params : new VParams();
	}

	/**
	 * Params stay held, with all they reference, until dropped.
	 */
	static synchronized void drop(Bundle extras) {
		if (extras != null) {
			sParams.remove(extras.getInt(EXTRA_ID));
		}
	}
}
