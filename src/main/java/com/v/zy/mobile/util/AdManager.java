package com.v.zy.mobile.util;

import com.qq.e.ads.nativ.NativeADDataRef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Native ads for the relax list and article pages, and the list's paging. This build has no ad
 * source: ads are off and every load delivers no ad, so the screens go on without them.
 */
public class AdManager {
	/** Which page of the relax list the ads are for. */
	public static class AdParm {
		private int page;

		public void setPage(int page) {
			this.page = page;
		}
	}

	/** Told that the ads of a page are in getAdsByPage. */
	public interface ILoadAdSuccessCallback {
		void onSuccess();
	}

	/** Given the ads loaded. */
	public interface ILoadAdSuccessCallback2 {
		void onAdLoaded(List<NativeADDataRef> ads);
	}

	private static AdManager instance;
	private final List<NativeADDataRef> adList = new ArrayList<NativeADDataRef>();
	private final Map<Integer, List<NativeADDataRef>> adsByPage = new HashMap<Integer, List<NativeADDataRef>>();

	/**
	 * Synchronized so that concurrent first calls share one instance.
	 */
	public static synchronized AdManager getInstance() {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public boolean isAdEnabled() {
		return false;
	}

	/** Articles per page of the relax list. */
	public int getPageSize() {
		return 10;
	}

	/** Articles between two ads. */
	public int getAdInterval() {
		return 4;
	}

	public int getFirstAdPosition() {
		return 3;
	}

	public Map<Integer, List<NativeADDataRef>> getAdsByPage() {
		return adsByPage;
	}

	public List<NativeADDataRef> getAdList() {
		return adList;
	}

	public void loadAd(AdParm parm, ILoadAdSuccessCallback callback) {
		// Records an empty list for the page and then calls back synchronously, so getAdsByPage
		// has an entry for every page asked for.
		adsByPage.put(parm.page, new ArrayList<NativeADDataRef>());
		callback.onSuccess();
	}

	public void loadAd(int count, ILoadAdSuccessCallback2 callback) {
		// Always delivers an empty list, whatever count asks for.
		callback.onAdLoaded(new ArrayList<NativeADDataRef>());
	}
}
