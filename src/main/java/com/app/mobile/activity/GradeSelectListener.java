/*
 * Maps a grade popup choice to VZySearchKeywordCompositionActivity's gradeIndex and reloads the
 * list only when that index changes.
 */
package com.app.mobile.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.popup.OptionListPopup;

class GradeSelectListener implements OptionListPopup.ItemSelectCallback {
    final VZySearchKeywordCompositionActivity activity;

    GradeSelectListener(VZySearchKeywordCompositionActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSelect(int position, String text) {
        LogUtils.e("++++++++++++++++++++++++++++++++++++++++-------------------" + text);
        // -1 means no grade filter, and any other position is stored one-based. With seven
        // options, position 0 gives 1 and position 6, the last one, gives -1.
        int index = -1;
        // the last option stands for all grades
        if (this.activity.gradeOptions.size() - 1 == position) {
            this.activity.gradeText.setText("全部年级");
        } else {
            this.activity.gradeText.setText((CharSequence) this.activity.gradeOptions.get(position));
            index = position + 1;
        }
        // Picking the current grade again only updates the label and sends no request.
        // onPullDownToRefresh is called with a null view.
        if (index != this.activity.gradeIndex) {
            this.activity.gradeIndex = index;
            this.activity.onPullDownToRefresh((PullToRefreshBase) null);
        }
    }
}
