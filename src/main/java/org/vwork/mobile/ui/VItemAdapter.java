package org.vwork.mobile.ui;

/**
 * Another name of ListItem.
 */
public abstract class VItemAdapter extends ListItem {
}
