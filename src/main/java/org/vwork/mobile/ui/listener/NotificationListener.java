package org.vwork.mobile.ui.listener;

/**
 * Receives the notifications named in its owner's @VNotificationTag, through onNotification,
 * onNotify or onMessage.
 */
public interface NotificationListener {
	/**
	 * Override one link; runs on the sender's thread, and onMessage ignores notifications by
	 * default.
	 */
	default void onNotification(String name, Object data) {
		onNotify(name, data);
	}

	default void onNotify(String name, Object data) {
		onMessage(name, data);
	}

	default void onMessage(String name, Object data) {
	}
}
