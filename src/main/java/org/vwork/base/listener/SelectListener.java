package org.vwork.base.listener;

import org.vwork.common.callback.IVCallback;

/**
 * Another name of IVCallback.
 */
public interface SelectListener extends IVCallback {
}
