package com.v.zy.mobile.listener;

import org.vwork.comm.request.IVReqTaskListener;

/**
 * The request callback of the relax comment list; every ActivityStack is one.
 */
public interface RelaxCommentListListener extends IVReqTaskListener {
}
