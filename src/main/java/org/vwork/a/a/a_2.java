package org.vwork.a.a;

import org.vwork.common.callback.IVCallback;

/**
 * Another name of IVCallback.
 */
public interface a_2 extends IVCallback {
}
