package org.vwork.mobile.ui.html;

/**
 * Another name of the listener package's ItemClickListener.
 */
public interface ItemClickListener extends org.vwork.mobile.ui.listener.ItemClickListener {
}
