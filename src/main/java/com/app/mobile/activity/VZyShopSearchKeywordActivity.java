/*
 * Search start page for shop keywords, showing hot keywords requested from the server and up to
 * eight recent searches kept in the session store. A keyword typed in the title bar, or passed to
 * access$4100, goes to submitKeyword. submitKeyword validates it, moves it to the front of the
 * history, saves the history and opens VZySearchKeywordShopActivity with the keyword and the
 * history. A "9075" notification replaces the history list with the one it carries. a() measures
 * the available row width and the spacing of one keyword item and passes both to
 * HotWordRowAdapter.
 */
package com.app.mobile.activity;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.HotWordRowAdapter;
import com.v.zy.mobile.adapter.KeywordHistoryAdapter;
import com.v.zy.mobile.util.Utility;
import com.v.zy.model.BCItemAtbSearchHotList;
import com.v.zy.model.VZyKeyword;
import com.v.zy.model.VZyKeywordList;
import com.v.zy.other.VZyTitleSearchActivity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

@VLayoutTag(value = R.layout.search_shop_keyword_list, initParent = true)
@VNotificationTag("9075")
public class VZyShopSearchKeywordActivity extends VZyTitleSearchActivity implements org.vwork.mobile.ui.listener.NotificationListener
{
	@VViewTag(R.id.edit_key_word)
	private EditText keywordEdit;

	public static final VParamKey<Boolean> showHistoryParam = new VParamKey<>(null);
	@VViewTag(R.id.grid_keyword)
	ListView keywordGrid;

	//搜索历史
	@VViewTag(R.id.history_lv)
	private ListView historyList;
	@VViewTag(R.id.clear_history_bt)
	private Button clearHistoryButton;
	@VViewTag(R.id.ts)
	private ImageView closeTipButton;
	private KeywordHistoryAdapter historyAdapter;
	HotWordRowAdapter keywordAdapter;

	/**
	 * Search history, newest first, kept at eight entries or fewer by addKeywordHistory.
	 */
	VZyKeywordList keywordList;
	Boolean isSearching = false;
	BCItemAtbSearchHotList hotList = new BCItemAtbSearchHotList();

	/**
	 * listWidth is the screen width less the list's side margins; keywordItemWidth is one keyword
	 * item's horizontal padding plus its right margin.
	 */
	int listWidth;
	int keywordItemWidth;

	// 供历史记录点击监听提交关键词
	static void access$4100(VZyShopSearchKeywordActivity activity, String s)
	{
		// Package-private and static, so other classes in this package can submit a keyword
		// through it.
		activity.submitKeyword(s);
	}

	@Override
	protected void b()
	{
		super.b();

		// Must be non-null, since toString is called on it below and a() reads its values.
		keywordList = AppSession.getSessionStore().getKeywordHistory();

		LogUtils.e(keywordList.toString() + "--------------------------------------");
	}

	@Override
	protected void a()
	{
		super.a();
		// Runs first so the cursor sits after any text already in the field.
		moveCursorToEnd();
		updateClearButton();

		// 3 获取屏幕的宽度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		listWidth = dm.widthPixels;

		// 4 减去列表的左右外边距
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) keywordGrid.getLayoutParams();
		// For a screen 1080 pixels wide with margins of 20 on each side, listWidth becomes 1040.
		listWidth = listWidth - (params.leftMargin + params.rightMargin);
		LogUtils.e(" dm.widthPixels:=-------" + dm.widthPixels + "------margin:===" + (params.leftMargin + params.rightMargin) + "----SCREEN_WIDTH:=" + listWidth);

		// 5 计算关键词条目的内边距和外边距
		keywordItemWidth = measureKeywordWidth();

        //6、设置热门搜索
		keywordAdapter = new HotWordRowAdapter(hotList, this, listWidth, keywordItemWidth);
		keywordGrid.setAdapter(keywordAdapter);

		// 7 浏览历史
		historyAdapter = new KeywordHistoryAdapter(this);
		historyList.setAdapter(historyAdapter);
		historyAdapter.setItems(keywordList.getValues());
		historyAdapter.notifyDataSetChanged();
		// Called after every history change in this class, so the list's height follows its
		// entries.
		Utility.setListViewHeightBasedOnChildren(historyList);

		historyList.setOnItemClickListener(new KeywordHistoryClickListener(this));

		// 8 加载热门搜索数据
		loadHotKeywords();
	}

	private void loadHotKeywords()
	{
		AppSession.getRequestManager().fetchSearchKeywords("h", new KeywordListCallback2(this, this));
	}

	private int measureKeywordWidth()
	{
		// Inflated only to read spacing and never attached; the text view's layout params must be
		// MarginLayoutParams, or the cast throws. The result leaves out the left margin: padding
		// of 10 and 10 with a right margin of 8 gives 28.
		View itemLayout = LayoutInflater.from(this).inflate(R.layout.gv_item, null);
		TextView textView = (TextView) itemLayout.findViewById(R.id.txt_gv_item);

	    // 获取内边距
		int left = textView.getPaddingLeft();
		int right = textView.getPaddingRight();
		// 获取外边距
		ViewGroup.LayoutParams params = textView.getLayoutParams();
		ViewGroup.MarginLayoutParams params2 = (ViewGroup.MarginLayoutParams) params;
		LogUtils.e(" MarginLayoutParams----------" + params2.rightMargin + "---------------------" + params2.leftMargin);
		LogUtils.e(left+"----------" + right);
		LogUtils.e("left+right+params2.rightMargin---------:=" + (left + right +params2.rightMargin));

		return left + right + params2.rightMargin;
	}

	private void updateClearButton()
	{
		// Shows the clear button only while at least one history entry exists.
		if (keywordList.getCount() < 1)
		{
			clearHistoryButton.setVisibility(View.GONE);
		}else
		{
			clearHistoryButton.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		if (view == closeTipButton)
		{
			closeTipButton.setVisibility(View.GONE);
		}
		else if (view == clearHistoryButton)
		{
			// Clears the in-memory list, the adapter's items and the stored history, then hides
			// the button.
			keywordList.getValues().clear();
			historyAdapter.getItems().clear();
			historyAdapter.notifyDataSetChanged();
			AppSession.getSessionStore().clearKeywordHistory();
			clearHistoryButton.setVisibility(View.GONE);
			LogUtils.e(keywordList.getCount() + "-------------------------");
		}
	}

	@Override
	protected void a(String keyword)
	{
		submitKeyword(keyword);
	}

	final void moveCursorToEnd()
	{
		String inputQuery = keywordEdit.getText().toString().trim();
		// Uses the trimmed length, so trailing spaces leave the cursor before them; for example,
		// "ab  " puts it at 2.
		keywordEdit.setSelection(inputQuery.length());
	}

	//添加浏览历史
	public void addKeywordHistory(VZyKeyword k)
	{
		// Matches on the keyword string, and a match is removed so the new entry goes to the
		// front; adding b to [a, b, c] gives [b, a, c].
		int pos = -1;
		//去重
		for (int i =0; i < keywordList.getCount();i++)
		{
			VZyKeyword keyword = keywordList.get(i);
			if(keyword.getKeyword().equals(k.getKeyword()))
			{
				pos = i;
				break;
			}
		}
		if(pos != -1)
		{
			keywordList.remove(pos);
		}

		//历史记录最多保留8条
		while(keywordList.getCount() >= 8)
		{
			// Drops the last entry until at most seven remain, so with eight stored the oldest
			// goes and the new one brings the count back to eight.
			keywordList.remove(7);
		}

		// 1.更新历史记录
		keywordList.getValues().add(0, k);

		// 2.保存到本地
		AppSession.getSessionStore().saveKeywordHistory(keywordList);

		// The history is saved before the adapter is notified and the list resized.
		historyAdapter.notifyDataSetChanged();

		Utility.setListViewHeightBasedOnChildren(historyList);

		updateClearButton();
	}

	//提交搜索关键词
	private void submitKeyword(String keywords)
	{
		// Accepts only ASCII letters, digits and CJK ideographs U+4E00 to U+9FA5; empty input and
		// anything else only show a message.
		if(TextUtils.isEmpty(keywords))
		{
			showMessage("请先输入关键词!");
		}
		else if(!keywords.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+"))//不能包含特殊符号
		{
			showMessage("只能输入汉字字母或数字!");
		}
		else
		{
			VZyKeyword keyword = new VZyKeyword();
			keyword.setKeyword(keywords);
			addKeywordHistory(keyword);
			// The history is updated before launching, so the next screen receives a list that
			// already has this keyword at the front.
			VParams params = createParams(VZySearchKeywordShopActivity.KEYWORD_KEY, keywords).set(VZySearchKeywordShopActivity.KEYWORD_HISTORY_KEY, keywordList);
			startActivity(createIntent(VZySearchKeywordShopActivity.class, params));
		}
	}
	@Override
	public void onNotification(String act, Object param)
	{
		if(act.equals("9075"))
		{
			// The parameter must be a VZyKeywordList, or the cast throws; the adapter is then
			// given the new list.
			keywordList = (VZyKeywordList) param;
			historyAdapter.setKeywordList(keywordList);
			Utility.setListViewHeightBasedOnChildren(historyList);
			updateClearButton();
			LogUtils.e("-------------------aaaaaaaaaaaaaaaaaaaaaaaaaaa----------" + keywordList.toString());
		}
	}
}
