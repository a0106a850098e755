/*
 * Maps a genre popup choice to VZySearchKeywordCompositionActivity's genreIndex and reloads the
 * list only when that index changes.
 */
package com.app.mobile.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.popup.OptionListPopup;

class PublisherSelectListener implements OptionListPopup.ItemSelectCallback {
    final VZySearchKeywordCompositionActivity activity;

    PublisherSelectListener(VZySearchKeywordCompositionActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSelect(int position, String text) {
        LogUtils.e("++++++++++++++++++++++++++++++++++++++++-------------------" + text);
        // The last option clears the genre filter with -1, and any other position is stored
        // one-based, so position 2 gives genreIndex 3. onPullDownToRefresh then runs with a null
        // view.
        int index = -1;
        if (this.activity.genreOptions.size() - 1 == position) {
            this.activity.genreText.setText("全部体裁");
        } else {
            this.activity.genreText.setText((CharSequence) this.activity.genreOptions.get(position));
            index = position + 1;
        }
        if (index != this.activity.genreIndex) {
            this.activity.genreIndex = index;
            this.activity.onPullDownToRefresh((PullToRefreshBase) null);
        }
    }
}
