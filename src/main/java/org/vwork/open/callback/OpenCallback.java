package org.vwork.open.callback;

import org.vwork.common.callback.IVCallback;

/**
 * Another name of IVCallback.
 */
public interface OpenCallback extends IVCallback {
}
