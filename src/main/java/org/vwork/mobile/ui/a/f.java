package org.vwork.mobile.ui.a;

import org.vwork.mobile.ui.listener.NotificationListener;

/**
 * A notification listener that receives through a(String, Object).
 */
public interface f extends NotificationListener {
	void a(String name, Object data);

	@Override
	default void onNotification(String name, Object data) {
		a(name, data);
	}
}
