package org.vwork.core.callback;

import org.vwork.common.callback.IVCallback;

/**
 * Another name of IVCallback.
 */
public interface ResultCallback extends IVCallback {
}
