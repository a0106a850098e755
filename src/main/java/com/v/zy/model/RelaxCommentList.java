/*
 * Typed list of RelaxComment items; createItemModel supplies each new empty item.
 */
package com.v.zy.model;

import org.vwork.model.AVListModel;

public class RelaxCommentList extends AVListModel<RelaxComment> {

    @Override
    protected RelaxComment createItemModel() {
        return new RelaxComment();
    }
}
