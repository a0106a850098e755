package org.vwork.mobile.ui.listener;

/**
 * Another name of IVListItemSource.
 */
public interface ListViewDataSource extends IVListItemSource {
}
