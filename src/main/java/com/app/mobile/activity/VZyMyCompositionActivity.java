/*
 * Shows a composition screen with a grid of hot search words, a keyword search box and two buttons
 * that lead to writing lists. initData creates the empty hotWords list and initView then starts
 * the hot word request. The grid's count and item binding both read that same list, so the grid
 * stays empty until words are put into it. A search click checks the trimmed keyword before
 * opening the keyword search screen, while a tapped hot word opens that screen with its word
 * directly.
 */
package com.app.mobile.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.LifecycleListener;
import com.v.zy.model.VZyHotWord;
import com.v.zy.other.VZyTitle2Activity;

import java.util.ArrayList;

import org.vwork.mobile.ui.ListItem;
import org.vwork.mobile.ui.listener.CountProvider;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ItemCreator;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParams;

@VLayoutTag(initParent = true, value = R.layout.my_composition)
public class VZyMyCompositionActivity extends VZyTitle2Activity implements
		LifecycleListener, ItemCreator,
		CountProvider, NotificationListener {
	@VViewTag(R.id.image_setting)
	private ImageView settingImage;
	@VViewTag(R.id.gv_subjects)
	GridView subjectGrid;
	@VViewTag(R.id.search_rl)
	private RelativeLayout searchLayout;
	@VViewTag(R.id.edit_key_word)
	private EditText keyWordEdit;
	ArrayList<VZyHotWord> hotWords;
	@VViewTag(R.id.write_skil_btn)
	private RelativeLayout writeSkillBtn;
	@VViewTag(R.id.write_matter_btn)
	private RelativeLayout writeMatterBtn;

	private Handler handler = new Handler();
	private ArrayList<Integer> pendingIds = new ArrayList<Integer>();

	private boolean loaded = true;

	@Override
	protected void initData() {
		super.initData();
		hotWords = new ArrayList<VZyHotWord>();
	}

	@Override
	protected void initView() {
		super.initView();
		loadHotWords();
	}

	public void loadHotWords() {
		// Asks the request manager for the hot word list with the "h" argument and passes this
		// activity twice to CompositionHotWordCallback, which handles the reply.
		AppSession.getRequestManager().fetchHotWordList("h",
				new CompositionHotWordCallback(this, this));
	}

	@Override
	public void stopTimer() {
		
	}

	@Override
	public void pauseUpdates() {
		
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == settingImage) {
			finish();
		} else if (arg0 == searchLayout) {
			// Trimming first means input of only spaces counts as empty and gets the prompt toast
			// rather than the character check.
			String keyword = keyWordEdit.getText().toString().trim();
			// The whole keyword must be ASCII letters, digits or CJK ideographs in U+4E00 to
			// U+9FA5, so "作文2" opens the search while "a b" or "a-b" gets the letters-or-digits
			// toast.
			if (TextUtils.isEmpty(keyword)) {
				showToast("请输入关键词 !");
			} else if (keyword.matches("[a-zA-Z0-9\\u4E00-\\u9FA5]+")) {
				startActivity(createIntent(VZySearchKeywordCompositionActivity.class,
						createParams(VZySearchKeywordCompositionActivity.KEYWORD_KEY, keyword)));
			} else {
				showToast("只能输入汉字字母或数字!");
			}
		} else if (arg0 == writeSkillBtn) {
			 // The writing skill button builds an info that carries only the title string and
			 // passes it with the fixed type value 101581 under KEY_TYPE.
			 VZyWrittingMatterActivity.WrittingMatterInfo info = new VZyWrittingMatterActivity.WrittingMatterInfo();
			 info.setTitle(getResources().getString(R.string.write_tech));
			 startActivity(createIntent(VZyWrittingListActivity.class, createParams(
			 VZyWrittingListActivity.KEY_MATTER, info).set(
			 VZyWrittingListActivity.KEY_TYPE,
			 Integer.valueOf(101581))));
		} else if (arg0 == writeMatterBtn) {
			openActivity(VZyWrittingMatterActivity.class);
		}
	}

	@VLayoutTag(R.layout.gv_item_1)
	public class HotWordHolder extends ListItem implements ItemClickListener {
		@VViewTag(R.id.txt_gv_item)
		private RadioButton wordButton;

		@Override
		public void bindItem(int index) {
			// The index is a grid position below getCount, that is below hotWords.size().
			wordButton.setText(hotWords.get(index).getWord());
		}

		@Override
		public void onItemClick(int index, View view) {
			// Only a click on the radio button itself starts a search; clicks on other views in
			// the item do nothing.
			if (view == wordButton) {
				VParams params = VZyMyCompositionActivity.this.createParams(
						VZySearchKeywordCompositionActivity.KEYWORD_KEY, hotWords.get(index).getWord());
				VZyMyCompositionActivity.this.startActivity(VZyMyCompositionActivity.this.createIntent(
						VZySearchKeywordCompositionActivity.class, params));
			}
		}

	}

	@Override
	public void onMessage(String paramString, Object paramObject) {
	}

	@Override
	public int getCount(View arg0) {
		return hotWords.size();
	}

	@Override
	public ListItem createItemHolder(View paramView, int viewType,
			int index) {

		return new HotWordHolder();
	}
}
