package com.v.zy.mobile.listener;

import com.v.zy.model.VZyCatalog;

/**
 * Told the catalog the server returned after a change. Implementers override one link of the
 * chain.
 */
public interface CatalogListener {
	/**
	 * ImageActivity calls onCatalogUpdated, so an override of onCatalogLoaded is never reached
	 * from there.
	 */
	default void onCatalogLoaded(VZyCatalog catalog) {
		onCatalogUpdated(catalog);
	}

	default void onCatalogUpdated(VZyCatalog catalog) {
		onCatalogReloaded(catalog);
	}

	default void onCatalogReloaded(VZyCatalog catalog) {
	}
}
