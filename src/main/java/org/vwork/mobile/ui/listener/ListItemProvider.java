package org.vwork.mobile.ui.listener;

/**
 * Another name of IVListItemSource.
 */
public interface ListItemProvider extends IVListItemSource {
}
