/*
 * Shows one question of the current book with its answer images, and lets the user step between
 * questions, upload a question or answer, and share to unlock answers. initData reads the starting
 * position, and initViews passes it to showQuestion. showQuestion reads AppSession.getQuestions()
 * at key position + 1, builds the image URLs, and hands them to showQuestionDetail, which switches
 * layouts and starts ImageLoadTask downloads. The field index is shared state: the previous and
 * next buttons move it, and uploads, answer requests and sharing all read it. Each registered
 * notification redraws at the current index, and share choices go out through onShareChoice while
 * results come back to onShareResult.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyFunctionChoiceDialog;
import com.v.zy.mobile.dialog.VZyShareDialog;
import com.v.zy.mobile.listener.NotificationListener;
import com.v.zy.mobile.listener.ShareCallback;
import com.v.zy.model.VZyQuestion;
import com.v.zy.model.VZyUser;
import com.v.zy.other.ShareInfoManager;
import com.v.zy.other.ShareTask;
import com.v.zy.other.VZyTitleBackOtherActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.vwork.mobile.ui.listener.VNotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.share.listener.ShareResultListener;
import org.vwork.utils.base.VParamKey;

/**
 * 题目界面<br>
 */
@VLayoutTag(initParent=true, value=R.layout.question)
@VNotificationTag({"9017", "9018", "9022", "9021"})
public class VZyQuestionActivity extends VZyTitleBackOtherActivity implements NotificationListener, ShareCallback, ShareResultListener, VNotificationListener
{
	// KEY_INDEX carries the zero-based question position, while KEY_ACCESS is set to "yes" or "no"
	// by the list screen but is not read in this class.
	public static final VParamKey<String> KEY_ACCESS = new VParamKey<String>(null);
	public static final VParamKey<Integer> KEY_INDEX = new VParamKey<Integer>(null);
	private int contentWidth;
	// Zero-based position of the displayed question; the question map is keyed by position + 1, so
	// index 0 reads entry 1.
	int index;
	
	
	private String userName;
	long userId;
	
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.img_question1)
	private ImageView questionImage;
	@VViewTag(R.id.img_answer1)
	private ImageView answerImage1;
	@VViewTag(R.id.img_answer2)
	private ImageView answerImage2;
	@VViewTag(R.id.btn_upload_question)
	private LinearLayout uploadQuestionButton;
	@VViewTag(R.id.btn_upload_answer)
	private LinearLayout uploadAnswerButton;
	@VViewTag(R.id.lay_share)
	private LinearLayout shareLayout;
	@VViewTag(R.id.image_no_answer)
	private ImageView noAnswerImage;
	@VViewTag(R.id.btn_share_tencent)
	private LinearLayout shareTencentButton;
	@VViewTag(R.id.btn_last)
    private Button lastButton;
	@VViewTag(R.id.btn_next)
    private Button nextButton;
	@VViewTag(R.id.txt_question)
	private TextView questionText;
	@VViewTag(R.id.txt_answer_time)
	private TextView answerTimeText;
	@VViewTag(R.id.txt_nickname)
	TextView nicknameText;
	@VViewTag(R.id.txt_upload_txt)
	private TextView uploadTipText;
	@VViewTag(R.id.lay_no_question)
	private LinearLayout noQuestionLayout;
	@VViewTag(R.id.lay_question)
	private LinearLayout questionLayout;
	@VViewTag(R.id.lay_no_answer)
	private LinearLayout noAnswerLayout;
	@VViewTag(R.id.lay_answer)
	private LinearLayout answerLayout;
	@VViewTag(R.id.middle_line)
	private View middleLine;
	// Records which margin set noAnswerImage currently has, so showQuestionDetail rewrites its
	// layout params only when switching between the no-answer and share states; starting true
	// means the first no-answer display keeps the layout's own margins.
	private boolean hasAnswerMargin = true;
	
	// Placeholder bitmaps are decoded lazily in showQuestionDetail and kept in static fields, so
	// they are decoded once per process instead of per screen.
	private static Bitmap loadingBitmap;
	private static Bitmap noReadBitmap;
	
	@Override
	protected void initData()
	{
		super.initData();
		
		index = getParam(KEY_INDEX);
		// userName and userId both come from the current book, not the logged-in user; userName
		// prefixes the heading text and userId goes into share messages.
		userName = AppSession.getCurrentBook().getName();
		userId = AppSession.getCurrentBook().getId();
	}
	
	@Override
	protected void initViews()
	{
		super.initViews();
		
		contentWidth = getWindowManager().getDefaultDisplay().getWidth() - 60;

		setUploadButtonState(true, "分享");
		
		//显示题目
		showQuestion(index);
	}
	
	@Override
	public void onClick(View view)
	{
		super.onClick(view);

		// Previous and next only move index and redraw; showQuestionDetail disables each button at
		// its end, which keeps index between 0 and the total count minus 1 when it starts in that
		// range.
		if(view == lastButton) //上一题;
		{
			index--;
			showQuestion(index);
		}
		else if(view == nextButton) //下一题;
		{
			index++;
			showQuestion(index);
		}
		else if(view == questionImage) //题目图片
		{
			//重新获取当前题目
			loadNextQuestion();
		}
		else if(view == answerImage1) //答案1
		{
			loadAnswer(true);
		}
		else if(view == answerImage2) //答案2
		{
			loadAnswer(false);
		}
		else if(view == uploadAnswerButton) //上传答案
		{
			AppSession.setQuestionIndex(index);
			
			// The answer upload screen receives the one-based question number (index + 1), whereas
			// the question upload screen below receives the zero-based index.
			startActivity(createIntent(VZyUploadAnswerNewActivity.class, createParams(VZyUploadAnswerNewActivity.questionNumberKey, Integer.valueOf(index+1))));
		}
		else if(view == shareTencentButton) //腾讯分享
		{
			showDialog(new VZyFunctionChoiceDialog("分享一次即可查看3天所有题目答案", this));
		}
		else if(view == uploadQuestionButton) //上传题目
		{
			startActivity(createIntent(VZyUploadQuestionActivity.class, createParams(VZyUploadQuestionActivity.questionIndexKey, Integer.valueOf(index))));
		}
	}
	
	
	// picIndex is true for the first answer image and false for the second, and it travels with
	// the request inside AnswerDetailCallback; without answer permission no request is sent and
	// the dialog offering ways to gain permission appears instead.
	private void loadAnswer(boolean picIndex)
	{
		if(AppSession.hasAnswerPermission)
		{
			//download
			VZyUser user=new VZyUser();
			user.setId(AppSession.getUser().getId());
			
			VZyQuestion question=new VZyQuestion();
			// Only ids matter here: throwaway user and question objects carry the current user's
			// id and the id of the displayed question at key index + 1.
			question.setId(AppSession.getQuestions().get(index+1).getId());
			
			AppSession.getRequestManager().submitQuestionAnswer("h", question, user, new AnswerDetailCallback(this, this, picIndex));
		}
		else
		{
			showDialog(new VZyFunctionChoiceDialog("今日无权查看答案，你可以通过以下方法获得今日答案查看权:", this));
		}
	}
	
	@Override
	protected void onOtherButtonClick()
	{
		VZyShareDialog dialog=new VZyShareDialog(null, this);
		showDialog(dialog);
	}

	// Requests details for the question currently shown, using the same key index + 1;
	// QuestionDetailCallback handles the reply.
	private void loadNextQuestion()
	{
		VZyQuestion question=new VZyQuestion();
		question.setId(AppSession.getQuestions().get(index+1).getId());
		
		AppSession.getRequestManager().submitQuestion("h", question, new QuestionDetailCallback(this, this));
	}
	
	// a1 encodes three states for showQuestionDetail: null when the question has no answers, the
	// empty string when answers exist but the user lacks permission, and a full URL otherwise; q
	// stays null when there is no question image.
	void showQuestion(int position)
	{
		//取不到题目，留空题（题目按序号从1开始存放）
		VZyQuestion question = AppSession.getQuestions().get(position+1);

		// A missing map entry becomes an empty question, so the screen shows the no-question and
		// no-answer layouts rather than failing.
		if(question == null)
		{
			question = new VZyQuestion();
		}
		
		String q = null;
		String a1 = null;
		String a2 = null;
		String questionInfo = null;
		String answerTimeInfo=null;
		
		if(question.hasQuestion())
		{
			// Stored paths may hold several segments separated by '|'; only the first question
			// segment is shown, prefixed with the image base URL.
			q = AppSession.imageBaseUrl + question.getQuestion().split("\\|")[0];
		}
		
		
		if((question.hasAnswers())&&AppSession.hasAnswerPermission)
		{
			// For example answers "a.jpg|b.jpg" give a1 = base + "a.jpg" and a2 = base + "b.jpg";
			// a single segment leaves a2 null, which hides the second image, and segments after
			// the second are ignored.
			String[] answers = question.getAnswers().split("\\|");
			a1 = AppSession.imageBaseUrl + answers[0];
			if(answers.length > 1)
			{
				a2 = AppSession.imageBaseUrl + answers[1];
			}
			
			//显示答案上传时间--有答案时
			answerTimeInfo=getDatePart(question.getAnswerUploadTime());

			requestUserInfo(question.getAnswerUploader());
			
		}
		//有答案却没权
		else if((question.hasAnswers())&&(!AppSession.hasAnswerPermission))
		{
			// The empty string marks answers that exist but may not be viewed; the upload time and
			// uploader are still requested.
			a1="";
			
			//显示答案上传时间--有答案时
			answerTimeInfo=getDatePart(question.getAnswerUploadTime());
			
			requestUserInfo(question.getAnswerUploader());
		}
		//题目没有答案
		else if(!question.hasAnswers())
		{
			// With no answers, the answer-time line is reused for an invitation to upload one.
			answerTimeInfo="上传答案可署名，造福学弟学妹们!";
		}
		
		questionInfo = "第"+(position+1)+"题";
		
		// The heading uses the field index rather than position; every caller in this class passes
		// index, so the two agree.
		showQuestionDetail(questionInfo, q, a1, a2, userName+" 第"+(index+1)+"题", answerTimeInfo);
	}
	
	
	// Applies the values from showQuestion: it sets navigation state from index, shows or hides
	// the question layout and starts its download, then chooses one of three answer states from
	// a1.
	public void showQuestionDetail(String questionInfo, String q, final String a1, String a2, String nickName, String answerTime)
	{
		questionText.setText(nickName);
		answerTimeText.setText(answerTime);
		
		if(index==0)
			lastButton.setEnabled(false);
		else
			lastButton.setEnabled(true);
		
		// Example: with 10 questions, index 9 gives 10 == 10 and disables next.
		if((AppSession.getCurrentBook().getQuestionTotalCount())==(index+1))
			nextButton.setEnabled(false);
		else
			nextButton.setEnabled(true);

		
		titleText.setText(questionInfo);

		if(loadingBitmap == null) loadingBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.img_loading);
		if(noReadBitmap == null) noReadBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.img_no_read);

		if(q != null)
		{
			noQuestionLayout.setVisibility(View.GONE);
			questionLayout.setVisibility(View.VISIBLE);
			// The second argument is the request type read back in onBitmapLoaded: "1" here for
			// the question image, "2" from loadImage for answers.
			new ImageLoadTask(questionImage).execute(new String[]{q, "1"});
		}
		else
		{
			noQuestionLayout.setVisibility(View.VISIBLE);
			questionLayout.setVisibility(View.GONE);
		}

		if(a1==null)
		{
			noAnswerLayout.setVisibility(View.VISIBLE);
			answerLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.GONE);
			nicknameText.setVisibility(View.INVISIBLE);
			uploadTipText.setVisibility(View.INVISIBLE);
			
			// Restores 15dp top and bottom margins only if the share state last changed them.
			if(!hasAnswerMargin)
			{
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)noAnswerImage.getLayoutParams();
				mlp.setMargins(0, org.vwork.mobile.ui.utils.DensityUtils.dpToPx(this, 15), 0, org.vwork.mobile.ui.utils.DensityUtils.dpToPx(this, 15));
				noAnswerImage.setLayoutParams(mlp);
				
				hasAnswerMargin = true;
			}
		}
		//没有权限，显示分享
		else if(a1.equals(""))
		{
			noAnswerLayout.setVisibility(View.GONE);
			answerLayout.setVisibility(View.GONE);
			shareLayout.setVisibility(View.VISIBLE);
			nicknameText.setVisibility(View.VISIBLE);
			uploadTipText.setVisibility(View.VISIBLE);

			// In the share state the no-answer image gets a 30dp top margin and no bottom margin;
			// the flag stops this from being reapplied on every redraw.
			if(hasAnswerMargin)
			{
				ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)noAnswerImage.getLayoutParams();
				mlp.setMargins(0, org.vwork.mobile.ui.utils.DensityUtils.dpToPx(this, 30), 0, 0);
				noAnswerImage.setLayoutParams(mlp);
				
				hasAnswerMargin = false;
			}
		}
		//有权限看答案
		else
		{
			noAnswerLayout.setVisibility(View.GONE);
			answerLayout.setVisibility(View.VISIBLE);
			shareLayout.setVisibility(View.GONE);
			nicknameText.setVisibility(View.VISIBLE);
			uploadTipText.setVisibility(View.VISIBLE);

			loadImage(a1, answerImage1);
			
			// A single answer hides the second image and the divider between the two.
			if(a2 == null)
			{
				answerImage2.setVisibility(View.GONE);
				middleLine.setVisibility(View.GONE);
			}
			else
			{
				answerImage2.setVisibility(View.VISIBLE);
				middleLine.setVisibility(View.VISIBLE);
				
				loadImage(a2, answerImage2);
			}
		}
	}
	
	
	// Asks for the uploader's summary, which UploaderInfoCallback receives; it is called for both
	// the permitted and the unpermitted answer state.
	private void requestUserInfo(final long uploader)
	{
		final VZyUser user = new VZyUser();
		user.setId(uploader);
		
		AppSession.getRequestManager().fetchUserSummary("h", user, new UploaderInfoCallback(this, this));
	}
	
	
	// Downloads one image off the UI thread and sets it on the given view; an AsyncTask runs only
	// once, so each display starts a new task.
	public class ImageLoadTask extends AsyncTask<String, Integer, Bitmap>
	{
		private ImageView imageView;
		private String requestType;
		
		public ImageLoadTask(ImageView iv)
		{
			imageView = iv;			
		}
		
		@Override
		protected Bitmap doInBackground(String... params)
		{
			return downloadBitmap(params);
		}
		
		@Override
	    protected void onPostExecute(Bitmap result)
		{
			onBitmapLoaded(result);
		}
		
		/**
		 * Opens an HTTP connection to params[0] and decodes the body as a bitmap; on a malformed
		 * URL or I/O error the trace is printed and null is returned, which then clears the image
		 * view.
		 */
		protected Bitmap downloadBitmap(String... params)
		{
			Bitmap bitmap=null;
			URL url;
			InputStream is = null;
			
			try
			{
				// requestType is assigned before any network work, so onBitmapLoaded can read it
				// even when the download fails; AsyncTask makes this background write visible on
				// the UI thread.
				requestType=params[1];
				
				url = new URL(params[0]);
				HttpURLConnection conn = 
					(HttpURLConnection) url.openConnection();
				conn.setDoInput(true);
				conn.connect();
				is = conn.getInputStream();
				
				bitmap = BitmapFactory.decodeStream(is);
				is.close();
			} 
			catch (MalformedURLException e)
			{
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			
			//将处理放在了onPostExecute中。

			return bitmap;
		}
		
		
		protected void onBitmapLoaded(Bitmap result)
		{
			super.onPostExecute(result);
			
			// Both known request types set the bitmap; any other value leaves the view unchanged.
			if(requestType.equals("1"))
			{
				imageView.setImageBitmap(result);
			}
			else if(requestType.equals("2"))
			{
				imageView.setImageBitmap(result);
			}
		}
	}
	
	
	// Returns the text before the first space, e.g. "A B" gives "A"; a string without spaces is
	// returned whole, and null throws NullPointerException.
	public static String getDatePart(String s)
	{
		return s.split(" ")[0];
	}
	
	
	private void loadImage(String url, ImageView imageView)
	{
		new ImageLoadTask(imageView).execute(new String[]{url, "2"});
	}
	
	
	@Override
	public void onShareItemClick(int position)
	{
		return;
	}
	
	
	// id 0 gets the WeChat Moments label and every other id gets the Qzone label.
	@Override
	public String getShareTitle(int id, int position)
	{
		if(id == 0) return "微信朋友圈分享";
		else return "QQ空间分享";
	}
	
	
	// Every tag registered on the class ends in the same redraw of the question at the current
	// index; unregistered tags do nothing.
	@Override
	public void onNotification(String tag, Object data)
	{
		if(!tag.equals("9017") &&
		   !tag.equals("9018"))
		{
			if(tag.equals("9022"))
			{
				//做出改动就根据index重新显示题目
				showQuestion(index);
			}
			else if(tag.equals("9021"))
			{
				showQuestion(index);
			}
		}
		else
		{
			showQuestion(index);
		}
	}

	
	// Choices 0 and 1 share to Qzone and QQ through the QQ helper and need sixthShareInfo, while 2
	// and 3 go through ShareTask to Moments and WeChat friends and need fifthShareInfo. Missing
	// share info shows a network toast, other choice values are ignored, and the question number
	// sent is index + 1.
	@Override
	public void onShareChoice(int choice)
	{
		if(choice == 0||choice==1||choice==2||choice==3)
		{
			ShareInfoManager manager=ShareInfoManager.getInstance();
			
			//尚未登陆服务器网络不通畅情况
			if(choice==0)
			{
				if(manager.sixthShareInfo==null)
				{
					showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				}
				else
				{
					MobclickAgent.onEvent(getContext(),"qzone_share_question");
					AppSession.qqShareHelper.shareToQzone(this, manager.buildQuestionShareMessage(true, userId, index+1), this);
				}
			}
			else if(choice==1)
			{
				if(manager.sixthShareInfo==null)
				{
					showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				}
				else
				{
					MobclickAgent.onEvent(getContext(),"qq_share_question");
					AppSession.qqShareHelper.shareToQQ(this, manager.buildQuestionShareMessage(false, userId, index+1), this);
				}
			}
			else if(choice==2)
			{
				if(manager.fifthShareInfo==null)
				{
					showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				}
				else
				{
					//微信朋友圈分享
					MobclickAgent.onEvent(getContext(),"moments_share_question");
					// The static shareType and shareMode are set before ShareTask is created:
					// Moments uses mode 2 with a final argument of 0, and friends use mode 0 with
					// 1.
					ShareInfoManager.shareType=2;
					ShareInfoManager.shareMode=2;
					new ShareTask(this,userId,index+1,0);
				}
			}
			else if(choice==3)
			{
				if(manager.fifthShareInfo==null)
				{
					showToast("您的网络可能有点不流畅，过几分钟在登录看看吧。或者尝试离线登录观看缓存过的答案。");
				}
				else
				{
					//微信好友分享
					MobclickAgent.onEvent(getContext(),"wechat_share_question");
					ShareInfoManager.shareType=2;
					ShareInfoManager.shareMode=0;
					new ShareTask(this,userId,index+1,1);
				}
			}
		}
	}
	
	
	// Only request codes 4 and 3 are reported through submitShare, with first argument 2 or 3
	// respectively; other codes are ignored.
	@Override
	public void onShareResult(int request, Object result)
	{
		ShareInfoManager manager=ShareInfoManager.getInstance();
		if(request==4)
		{
			manager.submitShare(2 , 2);
		}
		else if(request==3)
		{
			manager.submitShare(3 , 2);
		}
	}
	
	
	@Override
	public void onShareFailed(String reason)
	{
		// A reason containing the browser-open failure text is shown as a QQ-not-installed
		// message; any other reason is shown as given.
		if (reason.contains("打开浏览器失败")){
			showToast("你未安装QQ");
		}else{
			showToast(reason);
		}
	}
	
	
	@Override
	public void onShareCancel()
	{
		
	}
}
