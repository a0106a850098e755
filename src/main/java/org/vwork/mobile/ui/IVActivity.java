package org.vwork.mobile.ui;

/**
 * Another name of IVTaskHost.
 */
public interface IVActivity extends IVTaskHost {
}
