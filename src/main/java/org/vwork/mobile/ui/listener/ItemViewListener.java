package org.vwork.mobile.ui.listener;

/**
 * Another name of ItemClickListener.
 */
public interface ItemViewListener extends ItemClickListener {
}
