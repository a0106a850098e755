/*
 * Lists questionnaire questions, each row holding a title and a nested ListView of options served
 * by a fresh OptionAdapter. Selections live in answers, a map from question id to a map of chosen
 * option ids. A question's inner map is created on its first bind and then kept. The same inner
 * map goes to both OptionAdapter and QuestionnaireItemClickListener, so clicks update the state
 * that later binds read.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.util.Utility;
import com.v.zy.model.VZyQuestionNaire;
import com.v.zy.model.VZyQuestionNaireAnswer;
import com.v.zy.model.VZyQuestionNaireList;

import java.util.HashMap;

public class QuestionnaireAdapter extends BaseAdapter{
	
	private Context context;
	private VZyQuestionNaireList questionnaires;
	private HashMap<Long, HashMap<Long, VZyQuestionNaireAnswer>> answers;
	/**
	 * QuestionnaireItemClickListener reads this flag on each click, so a change through
	 * setSingleChoice applies to the next click without rebinding.
	 */
	boolean singleChoice;
	/**
	 * QuestionnaireItemClickListener reads this flag on each click, so a change through
	 * setEditable applies to the next click without rebinding.
	 */
	boolean editable;
	
	public QuestionnaireAdapter(VZyQuestionNaireList questionnaires,
			HashMap<Long, HashMap<Long, VZyQuestionNaireAnswer>> answers,
			Context context, boolean singleChoice, boolean editable) {
		this.questionnaires = questionnaires;
		this.context = context;
		this.singleChoice = singleChoice;
		this.answers = answers;
		this.editable = editable;
	}

	/**
	 * Replaces the data but does not call notifyDataSetChanged, so the caller must refresh the
	 * list afterwards.
	 */
	public void setData(VZyQuestionNaireList questionnaires, HashMap<Long, HashMap<Long, VZyQuestionNaireAnswer>> answers){
		this.questionnaires = questionnaires;
		this.answers = answers;
	}
	
	@Override
	public int getCount() {
		return questionnaires.getCount();
	}

	@Override
	public Object getItem(int position) {
		return questionnaires.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	static class ViewHolder{
		TextView titleView;
		ListView optionList;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.questionnaire_item_layout, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_tv);
			holder.optionList = (ListView) convertView.findViewById(R.id.list_1);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		VZyQuestionNaire questionNaire = questionnaires.get(position);
		final HashMap<Long, VZyQuestionNaireAnswer> selected;
		// Storing the new empty map in answers keeps the selections made on this question when its
		// row is rebound.
		if(answers.containsKey(questionNaire.getId())){
			selected = answers.get(questionNaire.getId());
		}else{
			selected = new HashMap<Long, VZyQuestionNaireAnswer>();
			answers.put(questionNaire.getId(), selected);
		}
		//largest answer count, used to scale the option bars
		long maxNumber = 1;
		// Starting at 1 keeps maxNumber positive. If every option has 0 answers, each bar gets
		// weight 0 against a spacer of 1 instead of both weights being 0.
		for(int i = 0; i < questionNaire.getQuestionNaireAnswerList().getCount(); i++){
			if(questionNaire.getQuestionNaireAnswerList().get(i).getQuestionNum() > maxNumber){
				maxNumber = questionNaire.getQuestionNaireAnswerList().get(i).getQuestionNum();
			}
		}
		
		// Titles are numbered from 1: position 0 with name X gives 1、X.
		holder.titleView.setText((position + 1 ) + "、" + questionNaire.getQuestionName());
		final OptionAdapter optionAdapter = new OptionAdapter(questionNaire.getQuestionNaireAnswerList(), context, selected, editable, maxNumber);
		holder.optionList.setAdapter(optionAdapter);
		// Runs after setAdapter, once the inner list holds this question's options.
		Utility.setListViewHeightBasedOnChildren(holder.optionList);
		holder.optionList.setOnItemClickListener(new QuestionnaireItemClickListener(this, selected, questionNaire, optionAdapter));
		return convertView;
	}

	public void setSingleChoice(boolean single){
		this.singleChoice = single;
	}

	/**
	 * 设置答案是否可修改
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
	}
	
	
}
