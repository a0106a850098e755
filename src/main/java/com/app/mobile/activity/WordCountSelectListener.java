/*
 * Maps a word-count popup choice to VZySearchKeywordCompositionActivity's wordNumIndex and reloads
 * the list only when that index changes.
 */
package com.app.mobile.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.mobile.popup.OptionListPopup;

class WordCountSelectListener implements OptionListPopup.ItemSelectCallback {
    final VZySearchKeywordCompositionActivity activity;

    WordCountSelectListener(VZySearchKeywordCompositionActivity owner) {
        this.activity = owner;
    }

    @Override
    public void onSelect(int position, String text) {
        LogUtils.e("++++++++++++++++++++++++++++++++++++++++-------------------" + text);
        // The last option clears the word-count filter with -1, and any other position is stored
        // one-based, so position 1 gives 2. onPullDownToRefresh is then called with a null view.
        int index = -1;
        if (this.activity.wordNumOptions.size() - 1 == position) {
            this.activity.wordNumText.setText("全部字数");
        } else {
            this.activity.wordNumText.setText((CharSequence) this.activity.wordNumOptions.get(position));
            index = position + 1;
        }
        if (index != this.activity.wordNumIndex) {
            this.activity.wordNumIndex = index;
            this.activity.onPullDownToRefresh((PullToRefreshBase) null);
        }
    }
}
