package org.vwork.mobile.ui;

/**
 * Another name of ListItem.
 */
public abstract class ItemHolder extends ListItem {
}
