package org.vwork.mobile.ui.listener;

/**
 * Another name of IVListItemSource.
 */
public interface MultiTypeAdapterListener extends IVListItemSource {
}
