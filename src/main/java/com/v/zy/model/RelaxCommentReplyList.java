/*
 * Typed list of RelaxCommentReply items, held by RelaxComment as its nested reply list.
 */
package com.v.zy.model;

import org.vwork.model.AVListModel;

public class RelaxCommentReplyList extends AVListModel<RelaxCommentReply> {

    @Override
    protected RelaxCommentReply createItemModel() {
        return new RelaxCommentReply();
    }

}
