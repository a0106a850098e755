package org.vwork.async.callback;

import org.vwork.common.callback.IVCallback;

/**
 * Another name of IVCallback.
 */
public interface ResultListener extends IVCallback {
}
