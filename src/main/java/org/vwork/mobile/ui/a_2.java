package org.vwork.mobile.ui;

/**
 * Another name of ListItem.
 */
public abstract class a_2 extends ListItem {
}
