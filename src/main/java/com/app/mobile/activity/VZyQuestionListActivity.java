/*
 * Lists every question of the current book as rows of question and answer thumbnails, and routes
 * taps to viewing or uploading. The row count comes from the book's total count, and each row
 * reads AppSession.getQuestions() at key position + 1. A tap records selectedIndex and opens
 * either VZyQuestionActivity or an upload screen. A later 9004 notification stores its question
 * under that remembered index, 9017 and 9018 refresh the list, and 9001 refreshes the score text.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.NotificationListener;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyQuestion;
import com.v.zy.model.VZyUser;
import com.v.zy.other.VZyTitle3Activity;

import org.vwork.mobile.ui.ListItemView;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.listener.VNotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * 问题列表界面<br>
 */
@VLayoutTag(initParent=true,  value=R.layout.question_list)
@VNotificationTag({"9004", "9001", "9017", "9018"})
public class VZyQuestionListActivity extends VZyTitle3Activity implements NotificationListener, ListItemProvider, VNotificationListener
{
	public static final VParamKey<String> KEY_FROM = new VParamKey<String>(null);

	@VViewTag(R.id.list_question)
	private ListView questionListView;
	@VViewTag(value=R.id.txt_coin, clickable=true)
	private TextView coinText;
	@VViewTag(value=R.id.txt_my_coin, clickable=true)
	private TextView myCoinText;

	// True when the launching intent carried KEY_FROM; it decides whether openQuestion also sends
	// a rank request.
	private boolean isFromBook;

	// Position of the last tapped row; a 9004 notification stores its question under this index,
	// so one arriving after a later tap goes to that later row.
	private int selectedIndex;

	@Override
	protected void initData()
	{
		super.initData();

		VZyBook book = new VZyBook();
		book.setId(AppSession.getCurrentBook().getId());
		
		isFromBook = getParam(KEY_FROM) != null;
	}

	@Override
	protected void initViews()
	{
		super.initViews();

		coinText.setText(getScoreText());
		setTitleText(AppSession.getCurrentBook().getName());
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		// Either coin label asks for fresh user stats, which UserScoreCallback receives.
		if((view == coinText) || (view == myCoinText))
		{
			VZyUser user = new VZyUser();
			user.setId(AppSession.getUser().getId());
			AppSession.getRequestManager().fetchUserStats("h", user, new UserScoreCallback(this, this));
		}
	}

	private String getScoreText()
	{
		// The logged-in user's score, or a not-logged-in label.
		return AppSession.isLoggedIn() ? String.valueOf(AppSession.getUser().getScore()) : "没有登录";
	}

	@Override
	public ListItemView createItemView(View recyclerView, int type, int viewType)
	{
		return new QuestionItemView();
	}

	@Override
	public int getItemCount(View recyclerView)
	{
		// Rows cover the book's full question count even when map entries are missing; such rows
		// show the no-question and no-answer images.
		return AppSession.getCurrentBook().getQuestionTotalCount();
	}

	@VLayoutTag(R.layout.question_item)
	public class QuestionItemView extends ListItemView implements ItemClickListener
	{
		@VViewTag(R.id.view_index)
		private TextView indexText;
		@VViewTag(value=R.id.img_question, clickable=true)
		private ImageView questionImage;
		@VViewTag(value=R.id.img_answer, clickable=true)
		private ImageView answerImage;

		@Override
		public void bindView(int position)
		{
			// Rows are zero-based and labels one-based: position 0 shows question 1.
			indexText.setText("第" + String.valueOf(position + 1) + "题");

			String questionUrl = null;
			// A thumbnail loads only when the question exists, has a question and has a question
			// thumbnail; otherwise the placeholder shows without a frame.
			if(hasQuestion2(position))
			{
				final VZyQuestion question = AppSession.getQuestions().get(position+1);
				if(question.hasQuestionThumbnail())
				{
					questionUrl = AppSession.imageBaseUrl + question.getQuestionThumbnail();
				}
			}
			if(questionUrl != null) //有题目
			{
				MyBitmapUtils.loadImage(getHostContext(), questionImage, questionUrl, R.drawable.img_loading, R.drawable.img_no_read);
				
				questionImage.setBackgroundResource(R.drawable.img_question_frame);
			}
			else //无题目
			{
				questionImage.setImageResource(R.drawable.question_no_question);
				questionImage.setBackgroundDrawable(null);
			}

			String answerUrl = null;
			if(hasAnswers2(position))
			{
				final VZyQuestion question = AppSession.getQuestions().get(position+1);
				if(question.hasAnswersThumbnail())
				{
					answerUrl = AppSession.imageBaseUrl + question.getAnswersThumbnail();
				}
			}
			if(answerUrl != null) //有答案缩略图
			{
				MyBitmapUtils.loadImage(getHostContext(), answerImage, answerUrl, R.drawable.img_loading, R.drawable.img_no_read);
				
				answerImage.setBackgroundResource(R.drawable.img_question_frame);
			}
			else //无答案
			{
				answerImage.setImageResource(R.drawable.question_no_answer);
				answerImage.setBackgroundDrawable(null);
			}
		}

		@Override
		public void onItemClick(int position, View view)
		{
			// Every tap records the index first; on an image tap, whether that part exists decides
			// between viewing and uploading.
			AppSession.setQuestionIndex(position);

			if(view == questionImage) //题目图片：有题目则查看，否则上传题目
			{
				selectedIndex = position;
				
				if(hasQuestion2(position))
				{
					openQuestion(position);
				}
				else
				{
					VParams params = createParams(VZyUploadQuestionActivity.questionIndexKey, Integer.valueOf(position));
					startActivity(createIntent(VZyUploadQuestionActivity.class, params));
				}
			}
			else if(view == answerImage) //答案图片：有答案则查看，否则上传答案
			{
				selectedIndex = position;
				
				if(hasAnswers2(position))
				{
					openQuestion(position);
				}
				else
				{
					// The answer upload screen takes the one-based number, while the question
					// upload screen above takes the zero-based position.
					VParams params = createParams(VZyUploadAnswerNewActivity.questionNumberKey, Integer.valueOf(position + 1));
					startActivity(createIntent(VZyUploadAnswerNewActivity.class, params));
				}
			}
			else //查看题目
			{
				openQuestion(position);
			}
		}

		/**
		 * Both branches start the same screen with the zero-based position; only KEY_ACCESS
		 * differs, "yes" or "no" by answer permission.
		 */
		private void openQuestion(int position)
		{
			selectedIndex = position;
			AppSession.setQuestionIndex(position);
			
			if(isFromBook)
			{
				// With isFromBook set, a rank request for the current user is sent with no
				// callback before the screen opens.
				AppSession.getRequestManager().fetchByIdRank("h", AppSession.getUser().getId(), null);
			}

			if(AppSession.hasAnswerPermission)
			{
				VParams params = createParams(VZyQuestionActivity.KEY_ACCESS, "yes").set(VZyQuestionActivity.KEY_INDEX, position);
				startActivity(createIntent(VZyQuestionActivity.class, params));
			}
			else
			{
				VParams params = createParams(VZyQuestionActivity.KEY_ACCESS, "no").set(VZyQuestionActivity.KEY_INDEX, position);
				startActivity(createIntent(VZyQuestionActivity.class, params));
			}
		}
	}

	// The null check at key position + 1 makes rows beyond the loaded questions report false
	// instead of throwing.
	public boolean hasQuestion2(int position)
	{
		return (AppSession.getQuestions().get(position + 1) != null) && AppSession.getQuestions().get(position + 1).hasQuestion();
	}
	
	public boolean hasAnswers2(int position)
	{
		return (AppSession.getQuestions().get(position + 1) != null) && AppSession.getQuestions().get(position + 1).hasAnswers();
	}

	@Override
	public void onShareItemClick(int position)
	{
		return;
	}

	@Override
	public String getShareTitle(int id, int position)
	{
		if(id == 0)
			return "微信朋友圈分享";
		else
			return "QQ空间分享";
	}

	@Override
	public void onNotification(String tag, Object data)
	{
		if(tag.equals("9004")) //到题目了,以题的形式更新某道题
		{
			VZyQuestion question = (VZyQuestion)data;
			
			// Replaces the map entry for the last tapped row, keyed by selectedIndex + 1 to match
			// the one-based map.
			AppSession.getQuestions().put(selectedIndex + 1, question);
		}
		else if(tag.equals("9017") ||
				tag.equals("9018"))
		{
			((BaseAdapter)questionListView.getAdapter()).notifyDataSetChanged();
		}
		else if(tag.equals("9001"))
		{
			coinText.setText(getScoreText());
		}
	}
}
