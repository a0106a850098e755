package com.v.zy.mobile.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.v.zy.model.VZyKeywordList;
import com.v.zy.model.VZyStatisticsDay;
import com.v.zy.model.VZyStatisticsDayList;
import com.v.zy.model.VZyUser;

import java.util.HashMap;
import java.util.Map;

import org.vwork.model.IVModel;
import org.vwork.model.serialize.json.VJSONSerializeFactory;

/**
 * What the app keeps on the device between runs, in SharedPreferences as the models' JSON: the
 * signed-in user, the keyword search history and the day records not yet reported; also the
 * reading progress (id to progress key to page) of this run.
 */
public class SessionStore {
	private static final String USER = "user", KEYWORDS = "keywords", DAYS = "days";
	private final SharedPreferences prefs;
	/**
	 * Held in memory only: unlike the rest, it is lost when the process ends.
	 */
	private final Map<Long, HashMap<Integer, Integer>> progressMaps = new HashMap<Long, HashMap<Integer, Integer>>();

	public SessionStore(Context context) {
		prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
	}

	/**
	 * empty is the text used when the key is missing; null is passed only where the caller checked
	 * contains first.
	 */
	private <T extends IVModel> T read(String key, String empty, T target) {
		return VJSONSerializeFactory.getInstance().deserialize(prefs.getString(key, empty), target);
	}

	private void write(String key, IVModel model) {
		// commit writes synchronously, so the value is stored when this returns.
		prefs.edit().putString(key, VJSONSerializeFactory.getInstance().serialize(model)).commit();
	}

	/** The user saved last, or null when nobody is signed in. */
	public VZyUser loadUser() {
		return prefs.contains(USER) ? read(USER, null, new VZyUser()) : null;
	}

	public void save(VZyUser user) {
		if (user == null) {
			prefs.edit().remove(USER).commit();
		} else {
			write(USER, user);
		}
	}

	/** Forgets the signed-in account: its user and reading progress. */
	public void clear() {
		// The keyword history and the day records are kept.
		save(null);
		progressMaps.clear();
	}

	public Map<Long, HashMap<Integer, Integer>> getProgressMaps() {
		return progressMaps;
	}

	public void saveProgress(long id, int key, int page) {
		if (!progressMaps.containsKey(id)) {
			progressMaps.put(id, new HashMap<Integer, Integer>());
		}
		// The inner map is made on first use per id; a later page for the same key replaces the
		// earlier one.
		progressMaps.get(id).put(key, page);
	}

	public VZyKeywordList getKeywordHistory() {
		return read(KEYWORDS, "[]", new VZyKeywordList());
	}

	public void saveKeywordHistory(VZyKeywordList list) {
		write(KEYWORDS, list);
	}

	public void clearKeywordHistory() {
		prefs.edit().remove(KEYWORDS).commit();
	}

	public VZyStatisticsDayList queryDays() {
		return read(DAYS, "[]", new VZyStatisticsDayList());
	}

	/**
	 * Rewrites the whole stored list each time, so the cost grows with the number of unreported
	 * days.
	 */
	public void insertDay(VZyStatisticsDay day) {
		VZyStatisticsDayList days = queryDays();
		days.add(day);
		write(DAYS, days);
	}

	public void deleteDays() {
		prefs.edit().remove(DAYS).commit();
	}
}
