// Stands in for the GDT ad SDK's NativeADDataRef; this build delivers no ads, so nothing implements it.
package com.qq.e.ads.nativ;

import android.view.View;

/** One native ad. */
public interface NativeADDataRef {
	String getTitle();

	String getIconUrl();

	void onExposured(View view);

	void onClicked(View view);
}
