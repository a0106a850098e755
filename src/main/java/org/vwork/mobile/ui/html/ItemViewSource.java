package org.vwork.mobile.ui.html;

import org.vwork.mobile.ui.listener.IVListItemSource;

/**
 * Another name of IVListItemSource.
 */
public interface ItemViewSource extends IVListItemSource {
}
