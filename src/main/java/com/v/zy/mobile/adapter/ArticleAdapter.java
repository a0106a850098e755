package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v.zy.model.VZyArticleSkill;

/**
 * Titles of the writing-skill articles of a category.
 */
public class ArticleAdapter extends BaseListAdapter<VZyArticleSkill> {
	public ArticleAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. A new row is the platform's single-TextView layout,
		// which is why the cast holds.
		TextView titleView = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
		VZyArticleSkill article = items.get(position);
		// A missing title shows as empty, so a recycled row keeps none of its old text.
		titleView.setText(article.hasTitle() ? article.getTitle() : "");
		return titleView;
	}
}
