/*
 * Handles a click on one option of a question by updating the shared selection map for that
 * question. It then passes the map back to the OptionAdapter and redraws. Selections change only
 * while the adapter's editable flag is false; when the flag is true, clicks are ignored.
 */
package com.v.zy.mobile.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.model.VZyQuestionNaire;
import com.v.zy.model.VZyQuestionNaireAnswer;

import java.util.HashMap;

class QuestionnaireItemClickListener implements android.widget.AdapterView.OnItemClickListener{
    final QuestionnaireAdapter adapter;
    final HashMap answers;
    final VZyQuestionNaire questionnaire;
    final OptionAdapter optionAdapter;

    QuestionnaireItemClickListener(QuestionnaireAdapter adapter, HashMap answers, VZyQuestionNaire questionnaire, OptionAdapter optionAdapter) {
        this.adapter = adapter;
        this.answers = answers;
        this.questionnaire = questionnaire;
        this.optionAdapter = optionAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        LogUtils.e("setOnItemClickListener-----------------------------------------------**********************************" + answers.containsKey(position));
        LogUtils.e(answers.size() + "--------------------");
        if(!adapter.editable){
            // An already chosen option is removed only in multi-choice mode; in single-choice
            // mode, clicking it again leaves it selected.
            if (answers.containsKey(questionnaire.getQuestionNaireAnswerList().get(position).getId())) {

                if (!adapter.singleChoice) {
                    answers.remove(questionnaire.getQuestionNaireAnswerList().get(position).getId());
                }
            } else {
                if (adapter.singleChoice) {
                    // Single choice clears earlier picks before adding, so at most one option id
                    // stays in the map. The stored value is an empty answer object because only
                    // the key is read.
                    answers.clear();
                }
                answers.put(questionnaire.getQuestionNaireAnswerList().get(position).getId(), new VZyQuestionNaireAnswer());
            }
            optionAdapter.setSelected(answers);
            optionAdapter.notifyDataSetChanged();
        }
    }
}
