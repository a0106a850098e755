/*
 * Shows one feedback entry in a list header, with its replies in a pull-to-refresh list below. The
 * entry and its list position arrive as params; initViews loads the first reply page with the user
 * id, builds the header and then sets the adapter. Pull-down starts again at page 0 and is
 * rate-limited through canRefresh and a handler, while pull-up moves to the next page. Logged-in
 * users can reply, praise or trample, and collect or uncollect. The counts, praiseState and
 * collected drive updatePraiseViews and updateCollectionView, and changes are broadcast to the
 * opening screen unless position is -1.
 */
package com.app.mobile.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.AdviceAdapter;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.SensitivewordFilter;
import com.v.zy.model.VZyAdvice;
import com.v.zy.model.VZyAdviceCollection;
import com.v.zy.model.VZyAdviceList;
import com.v.zy.model.VZyAdvicePraise;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

/**
 * Listens for both pull directions of the reply list.
 */
@VLayoutTag(value = R.layout.advice_info, initParent = true)
public class VZyAdviceInfoActivity extends VZyTitle2Activity implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	@VViewTag(R.id.list_advice)
	PullToRefreshListView listView;
	@VViewTag(R.id.edit_advice)
	EditText adviceEdit;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;

	/**
	 * These header views live in a separately inflated layout, so bindHeaderViews finds them by id
	 * instead of through view tags.
	 */
	private TextView userNameText;
	private TextView timeText;
	private TextView adviceText;
	private TextView replyText;
	private TextView replyTimeText;
	private ImageView headImage;

	private LinearLayout praiseLayout;
	private LinearLayout praiseNoLayout;
	private LinearLayout collectionLayout;

	TextView countText;
	private TextView collectionText;
	private TextView praiseOkText;
	private TextView praiseNoText;

	/**
	 * Each request asks for pageIndex with pageSize replies; pull-down resets pageIndex to 0 and
	 * pull-up increments it.
	 */
	private int pageSize;
	int pageIndex;

	private boolean refreshing = false;
	boolean canSubmit = true;
	/**
	 * Cleared by each accepted pull-down; while it is false, a pull only stops the spinner and
	 * shows a toast.
	 */
	boolean canRefresh = true;

	Handler handler = new Handler();

	VZyAdviceList advices;
	AdviceAdapter adapter;
	private int position;
	/**
	 * True for a pull-up page and false for a pull-down reload; it is set before the request is
	 * sent.
	 */
	boolean loadingMore = false;
	VZyAdvice advice;
	/**
	 * Shown on the praise and trample buttons; any value of 0 or below shows a prompt label
	 * instead of a number.
	 */
	long praiseCount = 0;
	long trampleCount = 0;

	/**
	 * Decides whether a click on the collection button removes or adds the collection.
	 */
	boolean collected = false;

	// [0:未点赞; 1:点赞; 2:踩]
	int praiseState = 0;

	/**
	 * Both keys have a null default. The position must be supplied, because unboxing a null
	 * Integer into the int field throws NullPointerException; -1 turns off the notifications sent
	 * back.
	 */
	public static final VParamKey<VZyAdvice> ADVICE_PARAM = new VParamKey<VZyAdvice>(
			null);
	public static final VParamKey<Integer> POSITION_PARAM = new VParamKey<Integer>(
			null);
	
	/**
	 * Stays -1 when no one is logged in; it is sent only with the first reply load.
	 */
	private long userId = -1;
	
	@Override
	protected void initParams()
	{
		super.initParams();

		// The advice must be non-null, because initViews and every request read its id.
		advice = getParam(ADVICE_PARAM);
		position = getParam(POSITION_PARAM);
	}

	public VZyAdviceInfoActivity()
	{
		pageSize = 20;
		pageIndex = 0;
		refreshing = false;

		canSubmit = true;

		advices = new VZyAdviceList();
	}

	@Override
	protected void initViews()
	{
		super.initViews();

		adapter = new AdviceAdapter(this);
		adapter.setData(advices.getValues());

		if (AppSession.isLoggedIn())
		{
			userId = AppSession.getUser().getId();
		}
		else
		{
			userId = -1;
		}
		loadReplies();

		setTitleText("意见反馈");

		// BOTH turns on the pull-down and pull-up callbacks.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(this);

		// The header views must be bound before bindAdvice, which writes into those fields and
		// would otherwise hit null views.
		View headerView = View.inflate(this, R.layout.advice_info_fragment_item, null);
		bindHeaderViews(headerView);
		bindAdvice(advice);

		// Before Android 4.4 a header can only be added before the adapter is set.
		listView.getRefreshableView().addHeaderView(headerView);
		listView.setAdapter(adapter);
	}

	private void bindHeaderViews(View headerView)
	{
		userNameText = (TextView) headerView
				.findViewById(R.id.txt_user_name);
		timeText = (TextView) headerView.findViewById(R.id.txt_time);
		adviceText = (TextView) headerView.findViewById(R.id.txt_advice);
		replyText = (TextView) headerView.findViewById(R.id.txt_reply);
		replyTimeText = (TextView) headerView
				.findViewById(R.id.txt_reply_time);
		countText = (TextView) headerView.findViewById(R.id.count_tv);

		headImage = (ImageView) headerView.findViewById(R.id.img_head);
		collectionText = (TextView) headerView
				.findViewById(R.id.collection_tv);
		praiseOkText = (TextView) headerView
				.findViewById(R.id.praise_ok_tv);
		praiseNoText = (TextView) headerView
				.findViewById(R.id.praise_no_tv);

		praiseLayout = (LinearLayout) headerView.findViewById(R.id.praise_ll);
		praiseNoLayout = (LinearLayout) headerView.findViewById(R.id.praise_no_ll);
		collectionLayout = (LinearLayout) headerView.findViewById(R.id.collection_ll);

		// Each clickable header area gets its own listener object built with this activity.
		praiseLayout.setOnClickListener(new PraiseClickListener2(this));
		praiseNoLayout.setOnClickListener(new TrampleClickListener(this));
		collectionLayout.setOnClickListener(new CollectionClickListener(this));
	}

	// First load also sends the user id
	private void loadReplies()
	{
		AppSession.getRequestManager().fetchPagedByTwoIds(pageIndex, pageSize, advice.getId(),userId,
				"h",
				new ReplyListCallback(this, this));
	}

	final void updatePraiseViews()
	{
		// For example, a count of 0 shows the prompt label and 5 shows "5".
		if (praiseCount <= 0)
		{
			praiseOkText.setText("赞一下");
		}
		else
		{
			praiseOkText.setText("" + praiseCount);
		}

		if (trampleCount <= 0)
		{
			praiseNoText.setText("踩一下");
		}
		else
		{
			praiseNoText.setText("" + trampleCount);
		}

		// The state picks which button is highlighted in red, and the other is reset to the plain
		// style; state 0 resets both, and any other value changes only the texts above.
		switch (praiseState)
		{
		case 0:
		{
			Drawable img = getResources().getDrawable(R.drawable.praise_no_ic);
			praiseNoText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
			
			praiseNoLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);
			
			Drawable img2 = getResources().getDrawable(R.drawable.praise_ic);
			praiseOkText.setCompoundDrawablesWithIntrinsicBounds(img2, null, null, null);
			
			praiseLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);
			
			
			praiseOkText.setTextColor(getResources().getColor(R.color.text_color_6));
			praiseNoText.setTextColor(getResources().getColor(R.color.text_color_6));
		}
		break;

		case 1:
		{
			Drawable img = getResources().getDrawable(R.drawable.praise_clicked_ic);
			praiseOkText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
			
			praiseLayout.setBackgroundResource(R.drawable.advice_info_clicked_bt_bg);
			
			praiseOkText.setTextColor(getResources().getColor(R.color.red_color));
			
			Drawable img2 = getResources().getDrawable(R.drawable.praise_no_ic);
			praiseNoText.setCompoundDrawablesWithIntrinsicBounds(img2, null, null, null);
			
			praiseNoLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);
			
			praiseNoText.setTextColor(getResources().getColor(R.color.text_color_6));
		}
		break;

		case 2:
		{
			Drawable img = getResources().getDrawable(R.drawable.praise_clicked_no_ic);
			praiseNoText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
			
			praiseNoLayout.setBackgroundResource(R.drawable.advice_info_clicked_bt_bg);
			
			praiseNoText.setTextColor(getResources().getColor(R.color.red_color));
			
			
			Drawable img2 = getResources().getDrawable(R.drawable.praise_ic);
			praiseOkText.setCompoundDrawablesWithIntrinsicBounds(img2, null, null, null);
			
			praiseLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);
			
			praiseOkText.setTextColor(getResources().getColor(R.color.text_color_6));
		}
		break;
		}
	}

	final void updateCollectionView()
	{
		// Sets the label, icon, background and text color together, so the button matches
		// collected after every change.
		if (collected)
		{
			collectionText.setText("已收藏");
			
			Drawable img = getResources().getDrawable(R.drawable.collection_clicked_ic);
			collectionText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
			
			collectionLayout.setBackgroundResource(R.drawable.advice_info_clicked_bt_bg);
			collectionText.setTextColor(getResources().getColor(R.color.red_color));
		}
		else
		{
			collectionText.setText("收藏");
			
			Drawable img = getResources().getDrawable(R.drawable.collection_ic);
			collectionText.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
			
			
			collectionLayout.setBackgroundResource(R.drawable.advice_info_bt_bg);
			collectionText.setTextColor(getResources().getColor(R.color.text_color_6));
		}
	}

	private void loadReplyPage()
	{
		// Unlike loadReplies, this request sends no user id and goes to ReplyPageCallback.
		AppSession.getRequestManager().fetchPagedByIdRange(pageIndex, pageSize, advice.getId(),
				"h",
				new ReplyPageCallback(this, this));
	}

	public void bindAdvice(VZyAdvice advice)
	{
		if (advice.hasUserName())
		{
			userNameText.setText(advice.getUserName());
		}
		else
		{
			userNameText.setText("未注册用户");
		}
		
		
		timeText.setText(advice.getTime());
		adviceText.setText(advice.getAdvice());
		replyText.setText("作业小互回复：" + advice.getReply());
		replyTimeText.setText(advice.getReplyTime());
		// Shows the count when there is one, otherwise "0".
		countText.setText(advice.hasCountNumber() ? ""
				+ advice.getCountNumber() : 0 + "");

		// The image is loaded only when a portrait path is present; the URL is the session's image
		// base plus that path, and the default head drawable is used both while loading and on
		// error.
		if (advice.hasHeadPortrait())
		{
			MyBitmapUtils.display(
					getContext(),
					headImage,
					AppSession.imageBaseUrl + advice.getHeadPortrait(),
					R.drawable.img_persion_info_head,
					R.drawable.img_persion_info_head);
		}
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);

		if (v == commitButton)
		{
			boolean islogin = AppSession.isLoggedIn();
			if (islogin == true)
			{
				if (canSubmit)
				{
					// Same length rules as a new advice; text that the sensitive-word filter flags
					// is not sent, and no message is shown.
					String text = adviceEdit.getText().toString().trim();
					if (text.equals(""))
					{
						showToast("请先输入意见!");
					}
					else if (text.length() < 4)
					{
						showToast("多写几个字吧!");
					}
					else
					{
						if (!SensitivewordFilter.getInstance().containsSensitiveWord(text, 1))
						{
							VZyAdvice advice = new VZyAdvice();
							advice.setAdvice(text);

							if (AppSession.isLoggedIn())
							{
								advice.setUid(AppSession.getUser().getId());
							}
							// The new object carries this entry's id so the reply is tied to it;
							// this.advice is needed because a local variable has the same name.
							advice.setId(this.advice.getId());

							AppSession.getRequestManager().fetchAdviceDetail("h", advice,
									new ReplySubmitCallback(this, this));
						}
					}
				}
				else
				{
					showToast("休息会吧，稍等一会再发");
				}
			}
			else
			{
				openActivity(VZyOtherLoginActivity.class);
			}
		}
		else if (v == praiseLayout)
		{
			boolean islogin = AppSession.isLoggedIn();
			if (islogin == true)
			{
				// Clicking the state already shown sends nothing; going from 2 to 1 sends type 1.
				if (praiseState != 1)
				{
					sendPraise(1);
				}
			}
			else
			{
				openActivity(VZyOtherLoginActivity.class);
			}
		}
		else if (v == praiseNoLayout)
		{
			boolean islogin = AppSession.isLoggedIn();
			if (islogin == true)
			{
				if (praiseState != 2)
				{
					sendPraise(2);
				}
			}
			else
			{
				openActivity(VZyOtherLoginActivity.class);
			}
		}
		else if (v == collectionLayout)
		{
			if (AppSession.isLoggedIn())
			{
				// The click toggles: a collected entry is removed, otherwise it is added.
				if (collected)
				{
					removeCollection();
				}
				else
				{
					addCollection();
				}
			}
			else
			{
				openActivity(VZyOtherLoginActivity.class);
			}
		}
	}

	private void sendPraise(int type)
	{
		VZyAdvicePraise praise = new VZyAdvicePraise();
		praise.setType(type);
		praise.setUserId(AppSession.getUser().getId());
		praise.setAdviceId(advice.getId());

		// The type goes to the callback as well, so it knows which action this reply answers.
		AppSession.getRequestManager().praiseAdvice("h", praise,
				new PraiseCallback(this, this, type));

	}

	final void addCollection()
	{
		VZyAdviceCollection collection = new VZyAdviceCollection();
		collection.setAdviceId(advice.getId());
		collection.setUserId(AppSession.getUser().getId());

		AppSession.getRequestManager().collectAdvice("h", collection,
				new CollectionCallback(this, this));
	}

	final void notifyCollectionState()
	{
		// The bundle carries the entry, the new collected flag and its position under fixed keys,
		// so the opening list can update that row.
		if (position != -1)
		{
			Bundle b = new Bundle();
			b.putSerializable("advice", advice);
			b.putBoolean("isCollection", collected);
			b.putInt("position", position);
			sendNotification("9058", b);
		}
	}
	
	final void notifyAdviceUpdated()
	{
		if (position != -1)
		{
			// Sends the whole entry under a separate key, also only when a position was given.
			sendNotification("9059", advice);
		}
	}

	final void removeCollection()
	{
		VZyAdviceCollection collection = new VZyAdviceCollection();
		collection.setAdviceId(advice.getId());
		collection.setUserId(AppSession.getUser().getId());

		AppSession.getRequestManager().cancelAdviceCollection("h", collection,
				new CancelCollectionCallback(this, this));
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		if (canRefresh)
		{
			// Pull-down refresh is allowed again after 30 seconds
			canRefresh = false;
			handler.postDelayed(new RefreshUnlockRunnable(this), 30 * 1000);
			loadingMore = false;
			pageIndex = 0;
			loadReplyPage();

		}
		else
		{
			// The stop is posted with zero delay, so the spinner ends after this callback returns
			// instead of inside it.
			handler.postDelayed(new StopRefreshRunnable(this), 0);
			showToast("休息会吧!!");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// The page index is raised before the fetch, so from 0 this requests page 1, the second
		// page.
		loadingMore = true;
		pageIndex++;
		loadReplyPage();

	}
	
	

}
