/*
 * Handles a tap on a hot word within one row: it records the word in the keyword history of the
 * owning adapter's activity, then opens the shop keyword search screen for it.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.util.LogUtils;
import com.app.mobile.activity.VZySearchKeywordShopActivity;
import com.app.mobile.activity.VZyShopSearchKeywordActivity;
import com.v.zy.model.BCItemAtbSearchHot;
import com.v.zy.model.VZyKeyword;

import java.util.ArrayList;

import org.vwork.utils.base.VParams;

class HotWordClickListener implements AdapterView.OnItemClickListener {
    final HotWordRowAdapter owner;
    /**
     * This is the row's list, the same one handed to that row's HotWordAdapter, so a click
     * position indexes the tapped word directly.
     */
    final ArrayList hotWords;

    HotWordClickListener(HotWordRowAdapter owner, ArrayList hotWords) {
        this.owner = owner;
        this.hotWords = hotWords;
    }

    @Override
    public void onItemClick(AdapterView<?> rootView, View view, int position,
                            long id) {
        LogUtils.e(((BCItemAtbSearchHot) hotWords.get(position)).getHotWord());
        // Builds a history entry from the tapped word. The statement after it casts the owner's
        // activity to VZyShopSearchKeywordActivity, which throws ClassCastException if the
        // activity is of another type.
        VZyKeyword vZyKeyword = new VZyKeyword();
        vZyKeyword.setKeyword(((BCItemAtbSearchHot) hotWords.get(position)).getHotWord());
        ((VZyShopSearchKeywordActivity) owner.activity).addKeywordHistory(vZyKeyword);
        // History is saved before the search screen starts; the word travels under KEYWORD_KEY.
        VParams params = owner.activity
                .createParams(VZySearchKeywordShopActivity.KEYWORD_KEY, ((BCItemAtbSearchHot) hotWords.get(position)).getHotWord());
        owner.activity.startActivity(owner.activity.createIntent(VZySearchKeywordShopActivity.class, params));
    }

}
