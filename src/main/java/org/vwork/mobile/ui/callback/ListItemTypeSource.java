package org.vwork.mobile.ui.callback;

import org.vwork.mobile.ui.listener.IVListItemSource;

/**
 * Another name of IVListItemSource.
 */
public interface ListItemTypeSource extends IVListItemSource {
}
