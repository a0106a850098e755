package org.vwork.mobile.ui.delegate;

/**
 * Another name of ViewClickDelegate.
 */
public interface ClickDelegate extends ViewClickDelegate {
}
