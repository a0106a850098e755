// Stands in for the GDT ad SDK's banner core (BVI): shows nothing.
package com.qq.e.comm.pi;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.banner.BannerView;

/** Banner core: an empty view that delivers no ad. */
public class BVI {
	private final View view;

	BVI(Context context) {
		view = new View(context);
	}

	public void setAdListener(BannerView.ADListenerAdapter listener) {
	}

	public View getView() {
		return view;
	}
}
