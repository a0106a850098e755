package org.vwork.mobile.ui;

import java.util.ArrayList;
import java.util.HashMap;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VNotificationTag;

/**
 * The live screens, virtual screens and dialogs by the notification names of their
 * @VNotificationTag; a notification is delivered at once on the sender's thread.
 */
final class VNotificationCenter {
	private static final HashMap<String, ArrayList<NotificationListener>> sListeners = new HashMap<String, ArrayList<NotificationListener>>();

	private VNotificationCenter() {
	}

	/**
	 * Owners without the tag or not NotificationListener are ignored; registering twice delivers
	 * twice.
	 */
	static synchronized void register(Object owner) {
		VNotificationTag tag = owner.getClass().getAnnotation(VNotificationTag.class);
		if (tag == null || !(owner instanceof NotificationListener)) {
			return;
		}
		for (String name : tag.value()) {
			ArrayList<NotificationListener> listeners = sListeners.get(name);
			if (listeners == null) {
				listeners = new ArrayList<NotificationListener>();
				sListeners.put(name, listeners);
			}
			listeners.add((NotificationListener) owner);
		}
	}

	static synchronized void unregister(Object owner) {
		for (ArrayList<NotificationListener> listeners : sListeners.values()) {
			// Removes one occurrence per name, so a double registration needs two calls; emptied
			// lists stay in the map.
			listeners.remove(owner);
		}
	}

	static void send(String name, Object data) {
		ArrayList<NotificationListener> listeners;
		synchronized (VNotificationCenter.class) {
			if (!sListeners.containsKey(name)) {
				return;
			}
			// Copied under the lock, so listeners may register or unregister during delivery; one
			// unregistered meanwhile still gets this notification.
			listeners = new ArrayList<NotificationListener>(sListeners.get(name));
		}
		for (NotificationListener listener : listeners) {
			listener.onNotification(name, data);
		}
	}
}
