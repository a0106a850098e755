package org.vwork.common.callback;

/**
 * Another name of IVCallback.
 */
public interface ItemCallback extends IVCallback {
}
