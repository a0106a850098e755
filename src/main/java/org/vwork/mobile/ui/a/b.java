package org.vwork.mobile.ui.a;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;

/**
 * Another name of ViewClickDelegate.
 */
public interface b extends ViewClickDelegate {
}
