package org.vwork.mobile.ui.delegate;

import org.vwork.mobile.ui.listener.ItemClickListener;

/**
 * Another name of ItemClickListener.
 */
public interface ItemClickDelegate extends ItemClickListener {
}
