package org.vwork.mobile.ui.a;

import org.vwork.mobile.ui.listener.IVListItemSource;

/**
 * Another name of IVListItemSource.
 */
public interface a_2 extends IVListItemSource {
}
