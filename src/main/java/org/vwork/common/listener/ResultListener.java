package org.vwork.common.listener;

import org.vwork.common.callback.IVCallback;

/**
 * Another name of IVCallback.
 */
public interface ResultListener extends IVCallback {
}
