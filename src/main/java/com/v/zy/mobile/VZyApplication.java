package com.v.zy.mobile;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.SensitivewordFilter;

/**
 * The app's process: sets up once the client info, the session (request manager, config,
 * stores), the image loader, the word filter and push, before any screen opens.
 */
public class VZyApplication extends Application {
	private static VZyApplication instance;

	public static VZyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so getInstance() already works during the setup steps below.
		instance = this;
		ClientInfo.init(this);
		// The session has to exist before any screen opens, since screens read it at once.
		AppSession.start(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		// The result is unused; the call only builds the filter now rather than at first use.
		SensitivewordFilter.getInstance();
		JPushInterface.init(this);
	}
}
