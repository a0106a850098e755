package org.vwork.mobile.ui.callback;

/**
 * Another name of the listener package's NotificationListener.
 */
public interface NotificationListener extends org.vwork.mobile.ui.listener.NotificationListener {
}
