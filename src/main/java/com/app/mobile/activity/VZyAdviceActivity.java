/*
 * Shows a paged list of feedback entries and lets a logged-in user post new feedback. initViews
 * registers the activity as the list's scroll listener and requests the first page through
 * loadAdvices; the reply goes to an AdviceListCallback built with this activity. The scroll
 * callbacks track where the visible rows end, and when scrolling stops on the last loaded row
 * another page is requested, unless noMore is set. The commit button checks login, canSubmit and
 * the text before sending an advice request.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyAdvice;
import com.v.zy.model.VZyAdviceList;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.VListItem;
import org.vwork.mobile.ui.listener.VListAdapterListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * The activity is its own scroll listener and list adapter listener: the row count and row holders
 * both come from the advices list.
 */
@VLayoutTag(value = R.layout.advice, initParent = true)
public class VZyAdviceActivity extends VZyTitle2Activity implements OnScrollListener, VListAdapterListener
{
	@VViewTag(R.id.list_advice)
	ListView adviceList;
	@VViewTag(R.id.edit_advice)
	EditText adviceEdit;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	@VViewTag(R.id.notice_tv)
	TextView noticeText;

	/**
	 * One past the last visible row, written by onScroll; for example, first row 10 with 8 rows
	 * visible gives 18.
	 */
	private int lastVisibleEnd;

	/**
	 * Paging values sent with every fetch; pageIndex starts at 0 and is not changed anywhere in
	 * this class.
	 */
	int pageSize, pageIndex;
	/**
	 * When true, reaching the bottom shows a toast instead of fetching again.
	 */
	boolean noMore;

	/**
	 * While false, pressing commit only shows a wait toast and nothing is sent.
	 */
	boolean canSubmit = true;

	Handler handler = new Handler();

	VZyAdviceList advices;

	public VZyAdviceActivity()
	{
		pageSize = 20;
		pageIndex = 0;
		noMore = false;

		canSubmit = true;

		// Starts empty, so the list shows no rows until a page arrives.
		advices = new VZyAdviceList();
	}

	@Override
	protected void initViews()
	{
		super.initViews();

		adviceList.setOnScrollListener(this);
		// The scroll listener is registered before the first fetch, so scrolling is tracked from
		// the start.
		loadAdvices();

		setTitleText("意见反馈");
	}

	void loadAdvices()
	{
		AppSession.getRequestManager().fetchPageByRange(pageIndex, pageSize, "h",
				new AdviceListCallback(this, this));
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);

		// Checks run in this order: login, then canSubmit, then the trimmed text must be non-empty
		// and at least 4 characters; "  ab c " trims to "ab c" (length 4) and is sent.
		if (v == commitButton)
		{
			boolean islogin = AppSession.isLoggedIn();
			if (islogin == true)
			{
				if (canSubmit)
				{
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
						VZyAdvice advice = new VZyAdvice();
						advice.setAdvice(text);
						
						// The outer branch already requires login, so the uid is always set here.
						if (AppSession.isLoggedIn())
						{
							advice.setUid(AppSession.getUser().getId());
						}

						advice.setVersionCode(AppSession.config.getVersionCode());
						advice.setVersionType(AppSession.config.getVersionType());
						
						AppSession.getRequestManager().submitAdvice("h", advice,
								new AdviceSubmitCallback(this, this));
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
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public int getItemCount(View arg0)
	{
		return advices.getCount();
	}

	@Override
	public VListItem createItem(View arg0, int arg1, int arg2)
	{
		// A new holder is returned on every call and filled later through update(position).
		return new AdviceItemHolder();
	}

	@VLayoutTag(R.layout.advice_item)
	public class AdviceItemHolder extends VListItem
	{
		@VViewTag(R.id.txt_name)
		private TextView userNameText;
		@VViewTag(R.id.txt_time)
		private TextView timeText;
		@VViewTag(R.id.txt_advice)
		private TextView adviceText;
		@VViewTag(R.id.txt_reply)
		private TextView replyText;
		@VViewTag(R.id.txt_reply_time)
		private TextView replyTimeText;


		@Override
		public void update(int position)
		{
			// An entry without a user name shows a placeholder label, and the reply text is shown
			// with a fixed prefix.
			VZyAdvice advice = advices.get(position);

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
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// The check runs only when scrolling goes idle, so one fetch is made per stop rather than
		// one per scroll frame; with 20 rows loaded and rows 12–19 visible, 12 + 8 = 20 matches
		// the count.
		if (lastVisibleEnd == advices.getCount()
				&& scrollState == OnScrollListener.SCROLL_STATE_IDLE)
		{
			if (!noMore)
			{
				loadAdvices();
			}
			else
			{
				showToast("已到底了");
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount)
	{
		lastVisibleEnd = firstVisibleItem + visibleItemCount;
	}
}
