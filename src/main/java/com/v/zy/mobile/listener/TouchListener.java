package com.v.zy.mobile.listener;

/**
 * Touch callback that MyVScaleImageView keeps for its owner.
 */
public interface TouchListener {
}
