package org.vwork.mobile.ui.delegate;

import org.vwork.mobile.ui.listener.IVListItemSource;

/**
 * Another name of IVListItemSource.
 */
public interface AdapterDelegate extends IVListItemSource {
}
