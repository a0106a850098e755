package org.vwork.mobile.ui.listener;

/**
 * Another name of NotificationListener.
 */
public interface VNotificationListener extends NotificationListener {
}
