package com.v.zy.mobile.listener;

/**
 * Another name of the error-correction callback.
 */
public interface OnConcernListener extends ConcernListener {
}
