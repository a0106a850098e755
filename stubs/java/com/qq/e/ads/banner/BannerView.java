// Stands in for the GDT ad SDK's BannerView: an empty view, no ad is delivered.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.BVI;
import com.qq.e.comm.pi.POFactory;

/** Banner ad view; its core is built by {@link BannerView$1$1} on the main thread. */
public class BannerView extends FrameLayout {
	BVI bannerCore;
	boolean initialized;
	Integer downConfirmPolicy;
	Integer refresh;
	Boolean rollAnimation;
	Boolean showClose;
	int pendingLoadCount;

	public BannerView(Activity activity, String adSize, String appId, String posId) {
		super(activity);
		new Handler(Looper.getMainLooper()).post(new BannerView$1$1(new BannerView$1(this, activity, adSize, appId, posId), new POFactory()));
	}

	public void setDownConfirmPilicy(Integer policy) {
		downConfirmPolicy = policy;
	}

	public void setRefresh(Integer seconds) {
		refresh = seconds;
	}

	public void setRollAnimation(Boolean roll) {
		rollAnimation = roll;
	}

	public void setShowClose(Boolean show) {
		showClose = show;
	}

	/** Counted until the core is built; then there is no ad to load. */
	public void loadAD() {
		if (!initialized) {
			pendingLoadCount++;
		}
	}

	/** Ad events for the view; none come. */
	public class ADListenerAdapter {
	}
}
