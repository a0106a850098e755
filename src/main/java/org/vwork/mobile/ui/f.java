package org.vwork.mobile.ui;

/**
 * Another name of IVTaskHost.
 */
public interface f extends IVTaskHost {
}
