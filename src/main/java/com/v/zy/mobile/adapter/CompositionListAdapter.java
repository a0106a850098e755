/*
 * Binds composition search results, showing title, grade, type, word count and an HTML summary
 * rendered through Html.fromHtml. Grade and type are stored as 1-based codes and turned into names
 * by indexing the lists given to the constructor.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.model.VZyArticle;

import java.util.List;

/**
 * 作文检索列表适配器
 * 
 */
public class CompositionListAdapter extends BaseListAdapter<VZyArticle> {
	static class CompositionHolder {
		TextView titleView;
		TextView gradeView;
		TextView typeView;
		TextView wordNumView;
		TextView infoView;
	}

	/**
	 * Name lists indexed by code minus one. The last entry is also the fallback for any code out
	 * of range.
	 */
	private List<String> typeNames;
	private List<String> gradeNames;
	private List<String> extraNames;

	public CompositionListAdapter(Context context, List<String> grades, List<String> types, List<String> extraNames) {
		super(context);
		this.typeNames = types;
		this.gradeNames = grades;
		this.extraNames = extraNames;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CompositionHolder holder;
		if (convertView == null) {
			holder = new CompositionHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_keyword_composition_list_item, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_name);
			holder.gradeView = (TextView) convertView.findViewById(R.id.grade);
			holder.typeView = (TextView) convertView.findViewById(R.id.type_name);
			holder.wordNumView = (TextView) convertView.findViewById(R.id.number_word);
			holder.infoView = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		} else {
			holder = (CompositionHolder) convertView.getTag();
		}
		VZyArticle composition = items.get(position);
		holder.titleView.setText(composition.getTitle());
		// A code from 1 to size maps to index code-1, and any other code uses the last name. For
		// example, with six grade names, grade 3 shows index 2, and grade 0 or 7 shows index 5.
		// Each list must be non-empty, since the fallback index is size-1.
		holder.gradeView.setText(gradeNames.get(
				composition.getGrade() > 0 && composition.getGrade() <= gradeNames.size() ? composition.getGrade() - 1
						: gradeNames.size() - 1));
		holder.typeView.setText(typeNames.get(
				composition.getType() > 0 && composition.getType() <= typeNames.size() ? composition.getType() - 1
						: typeNames.size() - 1));
		// Prefixing an empty string turns the count into text. Without it, setText would take the
		// bare int as a string resource id.
		holder.wordNumView.setText("" + composition.getWordNum());
		holder.infoView.setText(Html.fromHtml(composition.getInfo()));
		return convertView;
	}

}
