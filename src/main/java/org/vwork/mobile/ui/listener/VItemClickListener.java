package org.vwork.mobile.ui.listener;

/**
 * Another name of ItemClickListener.
 */
public interface VItemClickListener extends ItemClickListener {
}
