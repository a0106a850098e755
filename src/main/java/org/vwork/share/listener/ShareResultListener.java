package org.vwork.share.listener;

import org.vwork.common.callback.IVCallback;

/**
 * Another name of IVCallback.
 */
public interface ShareResultListener extends IVCallback {
}
