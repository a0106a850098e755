/*
 * Shows a questionnaire in a list and submits the answer to its first question. The questions list
 * and the selectedAnswers map are passed by reference to the QuestionnaireAdapter, and onClick
 * reads the map when the user submits. onSetup wires the adapter and then sends a placeholder
 * submission through postAnswer: answer "-1", question -1, and the user id, or -1 when logged out.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.QuestionnaireAdapter;
import com.v.zy.model.VZyQuestionNaireAnswer;
import com.v.zy.model.VZyQuestionNaireList;
import com.v.zy.model.VZyQuestionNaireUser;
import com.v.zy.other.VZyTitle2Activity;

import java.util.Arrays;
import java.util.HashMap;

import org.vwork.mobile.ui.callback.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * 问卷调查
 **/
@VLayoutTag(value = R.layout.questionnaire_layout, initParent = true)
@VNotificationTag({"9023"})
public class VZyQuestionnaireActivity extends VZyTitle2Activity
    implements NotificationListener
{

    // Both flags are read once, when onSetup builds the adapter; they are primitives passed by
    // value, so changing them later does not reach it.
    boolean showAnswers = false;
    boolean allowSelect = true;
    QuestionnaireAdapter questionAdapter;
    private int pageSize = 3;
    @VViewTag(R.id.list)
    private ListView questionList;
    @VViewTag(R.id.tj_bt)
    Button submitButton;

    VZyQuestionNaireList questions = new VZyQuestionNaireList(); // 问题列表
    HashMap<Long, HashMap<Long, VZyQuestionNaireAnswer>> selectedAnswers = new HashMap<Long, HashMap<Long, VZyQuestionNaireAnswer>>(); // questionId -> (answer.id -> answer)映射

    @Override
    protected void onPrepare()
    {
        super.onPrepare();
    }

    @Override
    public void onClick(View v)
    {
        super.onClick(v);

        if (v == submitButton)
        {
            // Submitting needs a signed-in user because the user id goes into the submission;
            // otherwise the login screen opens and nothing is sent.
            if (!AppSession.isLoggedIn()) {
                openActivity(VZyOtherLoginActivity.class);
            } else {
                String ansIds = "";
                boolean isValidAnswer = true;
                if (0 < questions.getCount()) // 该部分会取某一题
                {
                    // Only the first question counts: it needs an entry in selectedAnswers with at
                    // least one chosen answer. With no questions this check is skipped and
                    // isValidAnswer stays true.
                    isValidAnswer = selectedAnswers.containsKey(questions.get(0).getId())
                            && selectedAnswers.get(questions.get(0).getId()).size() > 0;
                    if (isValidAnswer) {
                        // 可能会提交多个答案的ID(组合成字符串)
                        ansIds = Arrays.deepToString(selectedAnswers.get(questions.get(0).getId()).keySet().toArray())
                                .toString();
                        // Stripping the brackets leaves the ids separated by a comma and a space:
                        // keys 12 and 15 give "[12, 15]" and then "12, 15". Their order follows
                        // the HashMap's key iteration.
                        ansIds = ansIds.replace("[", "").replace("]", "");
                        LogUtils.e(ansIds);
                    }
                }

                if (!isValidAnswer)
                {
                    showToast("请选择一个选项吧!");
                    return;
                }

                // An empty list gets past the check above; returning here keeps questions.get(0)
                // from running when there are no questions.
                if (questions.getCount() == 0)
                {
                    return;
                }
                VZyQuestionNaireUser nu = new VZyQuestionNaireUser();
                nu.setUserId(AppSession.getUser().getId());
                nu.setAnswerId(ansIds);
                nu.setQuestionId(questions.get(0).getId());
                postAnswer(nu, 1);
            }
        }

    }

    @Override
    protected void onSetup()
    {
        super.onSetup();
        setTitleText("问卷调查");
        VZyQuestionNaireUser nu = new VZyQuestionNaireUser();
        nu.setUserId(AppSession.isLoggedIn()?AppSession.getUser().getId():-1L);
        nu.setAnswerId("-1");
        nu.setQuestionId(-1L);


        questionAdapter = new QuestionnaireAdapter(questions, selectedAnswers, this, allowSelect, showAnswers);
        questionList.setAdapter(questionAdapter);
        postAnswer(nu, 0);
    }

    // The setup placeholder and a real answer both go through this same request, each with a new
    // QuestionnaireCallback bound to this activity.
    private void postAnswer(VZyQuestionNaireUser quser, int flag)
    {
        AppSession.getRequestManager().submitQuestionnaire("h", quser, new QuestionnaireCallback(this, this));
    }

    @Override
    public void onNotification(String notificationName, Object sender)
    {
        if(notificationName.equals("9023"))
        {


        }
    }


}
