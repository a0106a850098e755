package org.vwork.mobile.ui.listener;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;

/**
 * Another name of ViewClickDelegate.
 */
public interface VActivityCallback extends ViewClickDelegate {
}
