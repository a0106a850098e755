package org.vwork.mobile.ui.callback;

import org.vwork.mobile.ui.listener.ItemClickListener;

/**
 * Another name of ItemClickListener.
 */
public interface OnItemClickHandler extends ItemClickListener {
}
