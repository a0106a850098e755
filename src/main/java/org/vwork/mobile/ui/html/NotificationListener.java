package org.vwork.mobile.ui.html;

/**
 * Another name of the listener package's NotificationListener.
 */
public interface NotificationListener extends org.vwork.mobile.ui.listener.NotificationListener {
}
