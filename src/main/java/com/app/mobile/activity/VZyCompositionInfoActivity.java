/*
 * Shows one text, either an article (type 0) or an article skill (type 1), in a header above a
 * comment list that loads more on pull, with a danmaku overlay over it. Clicks on the header like
 * or dislike the text, open a comment box and toggle the overlay; that choice is saved in shared
 * preferences. The edit field's tag_1 holds the box's mode (0 new comment, 1 reply to a comment, 2
 * reply to a reply) and tag_2/tag_3 hold its targets. Every server call goes through AppSession's
 * request manager with a callback object built from this activity, and those callbacks share
 * praiseState, the counts, commentList and pageIndex with the view code. initParams must run
 * before initViews, since type, the text and danmuEnabled drive view setup.
 */
package com.app.mobile.activity;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.CompositionCommentAdapter;
import com.v.zy.mobile.dialog.VZyReportDialog;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.util.DanmuControl;
import com.v.zy.mobile.util.SensitivewordFilter;
import com.v.zy.mobile.util.ViewUtil;
import com.v.zy.mobile.view.MyRelativeLayout;
import com.v.zy.model.VZyArticle;
import com.v.zy.model.VZyArticleAction;
import com.v.zy.model.VZyArticleSkill;
import com.v.zy.model.VZyArticleSkillAction;
import com.v.zy.model.VZyArticleSkillComment;
import com.v.zy.model.VZyArticleSkillCommentList;
import com.v.zy.model.VZyArticleSkillCommentReply;
import com.v.zy.other.VZyTitle2Activity;

import java.util.Arrays;
import java.util.List;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * 文章详情
 */
@VLayoutTag(value = R.layout.layout_keyword_composition_info, initParent = true)
public class VZyCompositionInfoActivity extends VZyTitle2Activity implements
android.view.View.OnClickListener, com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView>, CompositionCommentAdapter.OnReplyMoreListener, master.flame.danmaku.a.l.a_2 {

	/**
	 * Launch parameters; TYPE_KEY is unboxed into an int in initParams, so the caller must supply
	 * it.
	 */
	public static final VParamKey<VZyArticle> ARTICLE_KEY = new VParamKey<VZyArticle>(null);
	public static final VParamKey<VZyArticleSkill> ARTICLE_SKILL_KEY = new VParamKey<VZyArticleSkill>(null);
	public static final VParamKey<Integer> TYPE_KEY = new VParamKey<Integer>(null);
	
	/**
	 * Only one of these two is read, chosen by type.
	 */
	private VZyArticle article;
	private VZyArticleSkill articleSkill;
	
	@VViewTag(R.id.listview)
	PullToRefreshListView listView;
	
	/**
	 * Header widgets are looked up in bindHeadView from the inflated header view rather than
	 * through VViewTag.
	 */
	private TextView contentText;
	private LinearLayout praiseLayout;
	private LinearLayout praiseNoLayout;
	
	private TextView titleText;
	private TextView gradeText;
	private TextView typeText;
	private TextView wordNumText;

	private TextView praiseOkText;
	private TextView praiseNoText;
	
	private LinearLayout chapterLayout;
	
	@VViewTag(R.id.bottom_container)
	RelativeLayout bottomContainer;
	
	@VViewTag(R.id.edit_ibt)
	ImageButton editButton;
	
	@VViewTag(R.id.edit_advice)
	EditText adviceEdit;
	
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	
	@VViewTag(R.id.btn_dm)
	private Button danmuButton;
	
	private LinearLayout title2Layout;
	private TextView chapterText;
	
	@VViewTag(R.id.fl)
	FrameLayout frameLayout;
	
	@VViewTag(R.id.my_rl_1)
	MyRelativeLayout myRelativeLayout;
	
	@VViewTag(R.id.sv_danmaku)
	master.flame.danmaku.a.l danmakuView;
	
	int praiseState = 0;	//0:未评价，1:赞，2:踩
	/**
	 * Shown counts; setPraiseState adjusts them locally when the state changes.
	 */
	long praiseCount = 0;
	long trampleCount = 0;

	/**
	 * Overwritten from preferences in initParams, so true is only the default for a first run.
	 */
	private boolean danmuEnabled = true;
	DanmuControl danmuControl;
	
	private SharedPreferences preferences;
	
	private int type = 0; 	//0article，1articleSkill
	
	CompositionCommentAdapter commentAdapter;
	
	/**
	 * Each request asks for 200 items from page pageIndex; onRefresh raises pageIndex by one per
	 * pull.
	 */
	private int pageSize = 200;
	int pageIndex = 0;
	boolean refreshing = false;
	
	/**
	 * Source for the adapter, for praise() and onReplyMore lookups, and for the delayed danmaku
	 * refresh.
	 */
	VZyArticleSkillCommentList commentList = new VZyArticleSkillCommentList();
	
	int commentIndex = 0;

	@Override
	protected void initParams() {
		super.initParams();
		
		article = getParam(ARTICLE_KEY);
		articleSkill = getParam(ARTICLE_SKILL_KEY);
		// Throws on unboxing if no type was passed.
		type = getParam(TYPE_KEY);
		
		// Same file and key that the danmu toggle in onClick writes.
		preferences = getSharedPreferences("danmu", MODE_PRIVATE);
		danmuEnabled = preferences.getBoolean("isDanMu", true);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		
		// Liking needs a login; the praiseState guard means a second tap on the already chosen
		// button sends nothing.
		if (view == praiseLayout) {
			
			if (!AppSession.isLoggedIn()) {
				openActivity(VZyOtherLoginActivity.class);
				return;
			}
		
			if (praiseState != 1) {
				if (type == 0) {
					doPraise(1);
				} else {
					VZyArticleSkillAction action = new VZyArticleSkillAction();
					action.setArticleSkillId(articleSkill.getId());
					action.setUserId(AppSession.getUser().getId());
					action.setType(1);
					// Flag 0 is used when the target is the article skill itself; praiseComment
					// and the danmaku path use 1, and praise() uses 2 for ids that are not matched
					// as comments.
					action.setFlag(0);
					
					submitAction(action);
				}
			}
			
		} else if (view == praiseNoLayout) {
			
			if (!AppSession.isLoggedIn()) {
				openActivity(VZyOtherLoginActivity.class);
				return;
			}
			
			if (praiseState != 2) {
				if (type == 0) {
					doPraise(2);
				} else {
					VZyArticleSkillAction action = new VZyArticleSkillAction();
					action.setArticleSkillId(articleSkill.getId());
					action.setUserId(AppSession.getUser().getId());
					action.setType(2);
					action.setFlag(0);
					
					submitAction(action);
				}
			}
			
		} else if (view == editButton) {
			
			if (!AppSession.isLoggedIn()) {
				openActivity(VZyOtherLoginActivity.class);
			} else {
				// Opens the box in mode 0 (new comment); modes 1 and 2 are not set in this method,
				// but the commit branch handles them.
				editButton.setVisibility(View.GONE);
				bottomContainer.setVisibility(View.VISIBLE);
				adviceEdit.setTag(R.id.tag_1, 0);
				adviceEdit.requestFocus();
				ViewUtil.toggleKeyboard(adviceEdit);
				
				adviceEdit.setHint("说点什么吧!");
			}
		} else if (view == commitButton) {
			// Checks run in order: empty, fewer than 4 characters after trimming, then login; for
			// example "abc" shows the second toast and nothing is sent.
			String content = adviceEdit.getText().toString().trim();

			if (TextUtils.isEmpty(content)) {
				showToast("说点什么吧!");
			} else if (content.length() < 4) {
				showToast("多写几个字吧!");
			} else if (!AppSession.isLoggedIn()) {
				openActivity(VZyOtherLoginActivity.class);
			} else {
				
				// Unboxed, so tag_1 must hold a value, as the edit button branch sets it.
				int editMode = (Integer)adviceEdit.getTag(R.id.tag_1);
				
				LogUtils.e("*********************************---------------:="+editMode);
				
				if (editMode == 0) {
					// If the filter finds a word, nothing is submitted and no message is shown
					// here.
					boolean isContainsSensitiveWord = SensitivewordFilter.getInstance().containsSensitiveWord(content, 1);
					if (!isContainsSensitiveWord) submitComment(content);
				} else if (editMode == 1) {
					boolean isContainsSensitiveWord = SensitivewordFilter.getInstance().containsSensitiveWord(content, 1);
					if (!isContainsSensitiveWord) {
						// Mode 1: tag_2 holds the comment being answered, and the reply goes to it
						// with parent id and reply user id 0.
						VZyArticleSkillComment comment = (VZyArticleSkillComment)adviceEdit.getTag(R.id.tag_2);
						
						VZyArticleSkillCommentReply submitReply = new VZyArticleSkillCommentReply();
						submitReply.setUserId(AppSession.getUser().getId());
						submitReply.setContent(content);
						submitReply.setCommentId(comment.getId());
						submitReply.setReplyParentId(0L);
						submitReply.setReplyUserId(0L);
						
						LogUtils.e("*********************************---------------:=" + submitReply);
						
						submitReply(submitReply, comment);
					}
				} else if (editMode == 2) {
					boolean isContainsSensitiveWord = SensitivewordFilter.getInstance().containsSensitiveWord(content, 1);
					if (!isContainsSensitiveWord) {
						
						// Mode 2: tag_2 holds the reply being answered and tag_3 its comment; the
						// new reply takes the comment id from that reply and points its parent and
						// reply user at it.
						VZyArticleSkillCommentReply r = (VZyArticleSkillCommentReply)adviceEdit.getTag(R.id.tag_2);
						VZyArticleSkillComment c = (VZyArticleSkillComment)adviceEdit.getTag(R.id.tag_3);
						
						VZyArticleSkillCommentReply submitReply = new VZyArticleSkillCommentReply();
						submitReply.setUserId(AppSession.getUser().getId());
						submitReply.setContent(content);
						submitReply.setCommentId(r.getCommentId());
						submitReply.setReplyParentId(r.getId());
						submitReply.setReplyUserId(r.getUserId());
						
						submitReply(submitReply, c);
					}
				}
			}
		} else if (view == danmuButton) {
			// Turning on rebinds and starts the control, then replays the current comment list
			// after the delay in refreshCommentsDelayed; turning off stops the control and calls
			// d() on the view.
			if (!this.danmuEnabled) {
				this.danmuEnabled = true;
				this.danmuControl.bindView(this.danmakuView, danmuEnabled);
				this.danmuControl.start();
				refreshCommentsDelayed(commentList);
			} else {
				this.danmuEnabled = false;
				this.danmuControl.stop();
				this.danmakuView.d();
			}
			
			updateDanmuButton();
			// Saved at once so initParams restores the choice next time.
			preferences.edit().putBoolean("isDanMu", danmuEnabled).commit();
			
		} else if (view == bottomContainer) {
			
			// Tapping outside the box closes it, and the keyboard too when it is up.
			bottomContainer.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
			if (ViewUtil.isKeyboardActive(this))
				ViewUtil.hideKeyboard(adviceEdit); // 隐藏输入框
			
		}
	}
	
	private void updateDanmuButton() {
		// The button has two looks, red with the open icon or grey with the closed icon, following
		// danmuEnabled.
		if (this.danmuEnabled) {
			danmuButton
					.setBackgroundResource(R.drawable.icon_tucao_open);
			danmuButton.setTextColor(getResources().getColor(
					R.color.text_red_color));
		} else {
			danmuButton.setBackgroundResource(R.drawable.icon_tc_close);
			danmuButton.setTextColor(getResources().getColor(R.color.color_3));
		}
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		setTitleText("文章详情");
		
		updateDanmuButton();
		
		listView.setFocusable(false);
		
		bottomContainer.setVisibility(View.GONE);
		// The header is inflated and added before bindHeadView, and bindHeadView runs before any
		// header field is set below; reversing that order would leave those fields null.
		View view = View.inflate(this, R.layout.layout_keyword_composition_info_head_view, null);
		listView.getRefreshableView().addHeaderView(view);
		
		// The adapter gets the box, edit field and edit button so it can open the reply box from
		// list rows.
		commentAdapter = new CompositionCommentAdapter(this, bottomContainer, adviceEdit, editButton);
		commentAdapter.setReplyMoreListener(this);
		commentAdapter.setData(commentList.getValues());
		commentAdapter.setListView(listView.getRefreshableView());
		
		// Only a pull at the bottom triggers onRefresh, which loads the next page.
		listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		listView.setAdapter(commentAdapter);
		
		bindHeadView(view);
		
		List<String> grades = Arrays.asList(getResources().getStringArray(R.array.grade));
		List<String> genres = Arrays.asList(getResources().getStringArray(R.array.genre));
		
		danmuControl = new DanmuControl(this);
		danmuControl.bindView(this.danmakuView, danmuEnabled);
		danmakuView.setOnDanmakuClickListener(this);

		titleText.setText(type == 0 ? article.getTitle():articleSkill.getTitle());
		if (type == 0) {
			// Grade g in 1..size maps to index g-1; 0, negative or too large falls back to the
			// last entry. For example, with 6 grades, 3 gives index 2 and 9 gives index 5. The
			// genre line below works the same way.
			gradeText.setText(grades.get(article.getGrade() <= 0 || article.getGrade() > grades.size() ? grades.size() - 1: article.getGrade() - 1));
			typeText.setText(genres.get(article.getType() <= 0 || article.getType() > genres.size() ? genres.size() - 1: article.getType() - 1));
			wordNumText.setText("" + article.getWordNum());
			contentText.setText(Html.fromHtml(article.getContent()));
			
			loadArticleAction();
		} else {
			// Article skills have no grade, genre or word count row, so it is hidden and the
			// comments are loaded instead of article actions.
			title2Layout.setVisibility(View.GONE);
			contentText.setText(Html.fromHtml(articleSkill.getContent()));
			
			loadSkillComments();
		}
		
		myRelativeLayout
		.setmMyRelativeLayoutOnInterceptTouchListener(new MyRelativeLayout.MyRelativeLayoutOnInterceptTouchListener() {

			@Override
			public boolean onViewTouched() {
				// Any touch on the layout closes an open comment box and brings back the edit
				// button.
				if (bottomContainer.getVisibility() != View.GONE) {
					bottomContainer.setVisibility(View.GONE);
					editButton.setVisibility(View.VISIBLE);
				}
				return true;
			}
		});
		
	}
	
	/**
	 * 绑定头部视图
	 * @param view
	 */
	private void bindHeadView(View view) {
		contentText = (TextView)view.findViewById(R.id.text);
		praiseLayout = (LinearLayout)view.findViewById(R.id.praise_ll);
		praiseNoLayout = (LinearLayout)view.findViewById(R.id.praise_no_ll);
		
		praiseLayout.setOnClickListener(this);
		praiseNoLayout.setOnClickListener(this);
		
		titleText = (TextView)view.findViewById(R.id.title_name);
		gradeText = (TextView)view.findViewById(R.id.grade);
		typeText = (TextView)view.findViewById(R.id.type_name);
		wordNumText = (TextView)view.findViewById(R.id.number_word);

		praiseOkText = (TextView)view.findViewById(R.id.praise_ok_tv);
		praiseNoText = (TextView)view.findViewById(R.id.praise_no_tv);
		
		title2Layout = (LinearLayout)view.findViewById(R.id.title_2_ll);
		chapterText = (TextView)view.findViewById(R.id.txt_chapter);
		chapterLayout = (LinearLayout)view.findViewById(R.id.chapter_ll);
	}

	/**
	 * 提交评论
	 * @param content
	 */
	private void submitComment(String content) {
		VZyArticleSkillComment comment = new VZyArticleSkillComment();
		comment.setUserId(AppSession.getUser().getId());
		// The flag is the reverse of type: 1 for an article and 0 for an article skill, and the id
		// comes from whichever one is shown.
		comment.setFlag(type == 0 ? 1 : 0);
		comment.setArtId(type == 0 ? article.getId() : articleSkill.getId());
		comment.setContent(content);
		
		AppSession.getRequestManager().submitSkillComment("h", comment, new CommentSubmitCallback(this, this));  // 提交评论
	}
	
	/**
	 * 提交回复
	 * @param submitReply 提交的回复
	 * @param comment 包含传回的评论
	 */
	private void submitReply(VZyArticleSkillCommentReply submitReply, VZyArticleSkillComment comment) {
		// The parent comment is handed to the callback along with the request.
		AppSession.getRequestManager().submitSkillCommentReply("h", submitReply, new ReplySubmitCallback3(this, this, comment));
	}
	
	/**
	 * 提交评价
	 * @param action
	 */
	private void submitAction(VZyArticleSkillAction action) {
		// The submitted action is handed to the callback so the reply can be matched to it.
		AppSession.getRequestManager().submitSkillAction("h", action, new ActionSubmitCallback(this, this, action));
	}
	
	/**
	 * 赞一下
	 * @param comment
	 */
	public void praiseComment(VZyArticleSkillComment comment) {
		VZyArticleSkillAction action = new VZyArticleSkillAction();
		action.setArticleSkillId(comment.getId());
		action.setUserId(AppSession.getUser().getId());
		// Type is 0 when the comment already carries a nonzero praise flag, otherwise 1, so
		// repeated calls alternate the request type.
		action.setType(comment.hasPraiseFlag() && comment.getPraiseFlag() != 0 ? 0 : 1);
		action.setFlag(1);
		
		//评论评价
		AppSession.getRequestManager().submitSkillAction("h", action, new PraiseCommentCallback(this, this, action, comment));
	}

	/**
	 * 赞评论(kind 0)或回复(kind 1)
	 */
	public void praise(long id, int kind) {
		// Kind 0 with an id found in commentList goes through praiseComment. Kind 1, or kind 0
		// with no match, falls through and sends flag 2, type 1 and a null comment to the
		// callback.
		for (VZyArticleSkillComment comment : commentList.getValues()) {
			if (kind == 0 && comment.getId() == id) {
				praiseComment(comment);
				return;
			}
		}
		VZyArticleSkillAction action = new VZyArticleSkillAction();
		action.setArticleSkillId(id);
		action.setUserId(AppSession.getUser().getId());
		action.setType(1);
		action.setFlag(2);
		AppSession.getRequestManager().submitSkillAction("h", action, new PraiseCommentCallback(this, this, action, null));
	}
	
	/**
	 * 加载评论
	 */
	private void loadSkillComments() {
		// -1 stands for a logged-out user. The first page uses SkillCommentsCallback, while
		// loadMoreSkillComments sends the same request with the stack callback.
		long userId = AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1;
        AppSession.getRequestManager().fetchSkillComments("h", articleSkill.getId(), userId, pageIndex, pageSize, new SkillCommentsCallback(this, this));
	}
	
	private void loadMoreSkillComments() {
		long userId = AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1;
		AppSession.getRequestManager().fetchSkillComments("h", articleSkill.getId(), userId, pageIndex, pageSize, createStackListener());
	}
	
	private ActivityStack createStackListener() {
		return new ActivityStackCallback(this, this);
	}
	
	/**
	 * Pages after the first use fetchArticleActionPaged; the first page in loadArticleAction uses
	 * submitArticleActionPaged.
	 */
	private void loadMoreArticleAction() {
		VZyArticleAction act = new VZyArticleAction();
		act.setArticleId(article.getId());
		act.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1);
		
		AppSession.getRequestManager().fetchArticleActionPaged("h", act, pageIndex, pageSize, createStackListener());
	}
	
	private void loadArticleAction() {
		VZyArticleAction act = new VZyArticleAction();
		act.setArticleId(article.getId());
		act.setUserId(AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1);
		AppSession.getRequestManager().submitArticleActionPaged("h", act, pageIndex, pageSize, new ArticleActionCallback(this, this));
	}
	
	/**
	 * 显示评论数
	 * @param count
	 */
	void showCommentCount(int count) {
		// A count of 0 or less hides the row; otherwise the count is formatted into
		// R.string.comment.
		if (count > 0) {
			chapterLayout.setVisibility(View.VISIBLE);
			chapterText.setText(String.format(getResources().getString(R.string.comment), count));
		} else {
			chapterLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 赞或踩文章
	 * @param type,1:赞，2：踩
	 */
	private void doPraise(int type) {
		// Parameter type (1 like, 2 dislike) hides the type field and is handed to the callback.
		VZyArticleAction action = new VZyArticleAction();
		action.setArticleId(article.getId());
		action.setUserId(AppSession.getUser().getId());
		action.setType(type);
		
		AppSession.getRequestManager().submitArticleAction("h", action, new ArticleActionTypeCallback(this, this, type));
	}

	/**
	 * 设置赞或踩状态
	 * @param state
	 */
	void setPraiseState(int state) {
		// Adds one for the new state, then subtracts one for the old. For example, state 1 with 5
		// likes and 2 dislikes becomes 4 and 3 after setPraiseState(2); passing the current state
		// leaves both counts unchanged.
		switch (state) {
		case 1:
			praiseCount++;
			break;
		case 2:
			trampleCount++;
			break;
		}
		
		switch (praiseState) {
		case 1:
			praiseCount--;
			break;
		case 2:
			trampleCount--;
			break;
		}
		
		praiseState = state;
		
		updatePraiseView();
	}
	
	void refreshCommentsDelayed(final VZyArticleSkillCommentList result) {
		// Waits 2000 ms before handing the list to the runnable.
		runDelayed(new RefreshCommentsRunnable(this, result), 2000L);
	}

	/**
	 * 更新赞或踩视图
	 */
	final void updatePraiseView() {
		// A zero count shows the label text instead of the number.
		praiseOkText.setText(praiseCount > 0 ? ""+praiseCount : "赞一下");
		praiseNoText.setText(trampleCount > 0 ? ""+trampleCount : "踩一下");
		Drawable defDrawable;
		switch (praiseState) {
		case 0:
			defDrawable = getResources().getDrawable(
					R.drawable.praise_no_ic);
			praiseNoText.setCompoundDrawablesWithIntrinsicBounds(defDrawable, null, null,
					null);
			praiseNoLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);

			defDrawable = getResources().getDrawable(
					R.drawable.praise_ic);
			praiseOkText.setCompoundDrawablesWithIntrinsicBounds(defDrawable, null, null,
					null);
			praiseLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);
			
			praiseOkText.setTextColor(getResources().getColor(R.color.text_color_6));
			praiseNoText.setTextColor(getResources().getColor(R.color.text_color_6));
			break;
		case 1:
			defDrawable = getResources().getDrawable(
					R.drawable.praise_clicked_ic);
			praiseOkText.setCompoundDrawablesWithIntrinsicBounds(defDrawable, null, null,
					null);
			praiseLayout.setBackgroundResource(R.drawable.advice_info_clicked_bt_bg);
			
			praiseOkText.setTextColor(getResources().getColor(R.color.red_color));
			defDrawable = getResources().getDrawable(R.drawable.praise_no_ic);
			praiseNoText.setCompoundDrawablesWithIntrinsicBounds(defDrawable, null, null,
					null);
			praiseNoLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);

			praiseNoText.setTextColor(getResources().getColor(R.color.text_color_6));
			
			break;
		case 2:
			defDrawable = getResources().getDrawable(
					R.drawable.praise_clicked_no_ic);
			praiseNoText.setCompoundDrawablesWithIntrinsicBounds(defDrawable, null, null,
					null);
			praiseNoLayout.setBackgroundResource(R.drawable.advice_info_clicked_bt_bg);
			
			praiseNoText.setTextColor(getResources().getColor(R.color.red_color));
			defDrawable = getResources().getDrawable(R.drawable.praise_ic);
			praiseOkText.setCompoundDrawablesWithIntrinsicBounds(defDrawable, null, null,
					null);
			praiseLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);

			praiseOkText.setTextColor(getResources().getColor(R.color.text_color_6));
			break;
		}
	}
	
    /**
     * 举报内容(弹出对话框的处理)
     * @param objectId 文章或评论或回复的id
     * @param type
     */
    public void showReportDialog(long objectId, int type) {
		// The dialog is given a callback built from this activity.
		final VZyReportDialog dialog = new VZyReportDialog(this, objectId, type, new ReportRefreshCallback(this));
        openDialog(dialog);
    }

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// pageIndex rises before the request, so the first pull asks for page 1 after the initial
		// page 0. It also rises for a type other than 0 or 1, though nothing is loaded then.
		refreshing = true;
		pageIndex++;
		
		if (type == 0) {
			loadMoreArticleAction();
		} else if (type == 1) {
			loadMoreSkillComments();
		}
	}

	@Override
	public void a(master.flame.danmaku.danmaku.model.c danmaku) {
		if (!AppSession.isLoggedIn()){
			openActivity(VZyOtherLoginActivity.class);
			return;
		}
		// The object returned by c() is cast to a comment; only one with no praise flag or a zero
		// flag is liked, so an already liked item sends nothing.
		VZyArticleSkillComment comment = (VZyArticleSkillComment)danmaku.c();
		if (!comment.hasPraiseFlag() || comment.getPraiseFlag() == 0) {
			VZyArticleSkillAction action = new VZyArticleSkillAction();
			action.setArticleSkillId(comment.getId());
			action.setUserId(AppSession.getUser().getId());
			action.setType(1);
			action.setFlag(1);
			
			//弹题评论评价
			praiseDanmaku(comment, action, danmaku);
		}
	}
	
	@Override
	public void a(master.flame.danmaku.danmaku.model.l danmaku) {
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The danmaku control follows the activity lifecycle: pause, resume and destroy are
		// forwarded.
		danmuControl.pause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		danmuControl.resume();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		danmuControl.destroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open comment box and consumes the key; only otherwise does the
		// default back handling run.
		if (keyCode == KeyEvent.KEYCODE_BACK && bottomContainer.getVisibility() == View.VISIBLE) {
			bottomContainer.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onReplyMore(int position, long commentId) {
		// position indexes commentList and its id is requested, while commentId and position go to
		// the callback unchanged.
		VZyArticleSkillComment comment = commentList.get(position);
		AppSession.getRequestManager().fetchRelaxCommentReplies("h", comment.getId(),
				new ReplyMoreCallback(this, this, commentId, position));
	}
	
	/**
	 * 赞一下(弹题)
	 * @param comment
	 */
	public void praiseDanmaku(VZyArticleSkillComment comment, VZyArticleSkillAction action, master.flame.danmaku.danmaku.model.c danmaku) {
		// The danmaku item is handed to the callback along with the action and comment.
		AppSession.getRequestManager().submitSkillAction("h", action, new PraiseActionCallback(this, action, comment, danmaku));
	}
}
