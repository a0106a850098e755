package com.v.zy.mobile.listener;

import org.vwork.comm.request.AVReqTaskListener;

/**
 * Request callback that needs no screen: failures are dropped without a message.
 */
public abstract class SilentTaskListener extends AVReqTaskListener {
}
