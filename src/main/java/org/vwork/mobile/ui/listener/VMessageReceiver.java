package org.vwork.mobile.ui.listener;

/**
 * A notification listener that receives through onReceiveMessage.
 */
public interface VMessageReceiver extends NotificationListener {
	void onReceiveMessage(String name, Object data);

	@Override
	default void onNotification(String name, Object data) {
		onReceiveMessage(name, data);
	}
}
