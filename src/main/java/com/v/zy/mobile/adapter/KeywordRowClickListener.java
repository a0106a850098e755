/*
 * Turns a tap on a keyword in one row into one of two actions, chosen by the owner's
 * isDirectSearch flag: a direct book search through the owning adapter, or a series search screen.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.util.LogUtils;
import com.app.mobile.activity.VZySearchBookSeriesActivity;
import com.v.zy.model.VZyKeyword;

import java.util.ArrayList;
import java.util.HashMap;

import org.vwork.utils.base.VParams;

class KeywordRowClickListener implements AdapterView.OnItemClickListener {
	final KeywordRowAdapter owner;
	final ArrayList keywords;

	KeywordRowClickListener(KeywordRowAdapter owner, ArrayList keywords) {
		this.owner = owner;
		this.keywords = keywords;
	}

	@Override
	public void onItemClick(AdapterView<?> rootView, View view, int position,
			long id) {
		LogUtils.e(((VZyKeyword) keywords.get(position)).getKeyword());
		if (owner.isDirectSearch) {
			owner.searchBook(((VZyKeyword) keywords.get(position)).getKeyword());
		} else {
			// The series screen receives a map holding a fixed protocol number and the keyword as
			// "condition", passed under its paramsKey.
			HashMap params = new HashMap();
			params.put("protocol", 101549);
			params.put("condition",
					((VZyKeyword) keywords.get(position)).getKeyword());
			VParams vp = owner.activity
					.createParams(VZySearchBookSeriesActivity.paramsKey,
							params);
			owner.activity.startActivity(owner.activity
					.createIntent(VZySearchBookSeriesActivity.class,
							vp));
		}
	}
}
