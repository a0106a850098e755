package com.v.zy.mobile.listener;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.vwork.mobile.ui.IVTaskHost;
import org.vwork.mobile.ui.listener.HostTaskListener;

/**
 * The app's request callback working for a screen: unless overridden, a failure shows its message
 * on the host.
 */
public abstract class ActivityStack extends HostTaskListener implements RelaxCommentListListener {
	public ActivityStack(IVTaskHost host) {
		super(host);
	}

	/**
	 * Frees the images held in memory; the answer screens call it when they close.
	 */
	public static void release() {
		// Clears only the image loader's memory cache; images cached on disk stay.
		ImageLoader.getInstance().clearMemoryCache();
	}
}
