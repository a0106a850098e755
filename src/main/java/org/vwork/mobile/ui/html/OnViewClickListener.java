package org.vwork.mobile.ui.html;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;

/**
 * Another name of ViewClickDelegate.
 */
public interface OnViewClickListener extends ViewClickDelegate {
}
