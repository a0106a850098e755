/*
 * Lists a book's chapters and, when a chapter has a standard answer, opens VZyAnswerInfoActivity
 * for it; otherwise it shows a toast. The chapter list, the answer map keyed by chapter id, and
 * the book arrive as launch params in initData. The list rows are ChapterItem instances that read
 * the shared chapters field. A row click passes its position and view type to openChapter.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyChapterList;
import com.v.zy.model.VZyStandardAnswer;

import java.util.HashMap;

import org.vwork.mobile.ui.JoAdapterItem;
import org.vwork.mobile.ui.callback.NotificationListener;
import org.vwork.mobile.ui.callback.OnItemClickHandler;
import org.vwork.mobile.ui.callback.VOnListViewCreateItem;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(R.layout.standard_info_layout)
@VNotificationTag({ "9021", "9046" })
public class VZyStandardInfoActivity extends AVUMActivity implements VOnListViewCreateItem, NotificationListener, ViewClickDelegate {

    @VLayoutTag(R.layout.big_chapter_list_item_check)
    public class ChapterItem extends JoAdapterItem implements OnItemClickHandler {

	@VViewTag(R.id.txt_chapter_name)
	private TextView chapterNameTextView;

	@Override
	public void onBind(int position) {
	    chapterNameTextView.setText(chapters.get(position).getName());
	}

	@Override
	public void onItemClick(int position, View viewroot) {
	    // The adapter's view type for this row is passed through to the answer screen as
	    // key_view_type.
	    int viewType = getJoAdapter().getItemViewType(position);
	    openChapter(position, viewType);
	}
    }

    @VViewTag(R.id.title_txt_name)
    private TextView titleText;

    @VViewTag(R.id.btn_back)
    private ImageView backButton;

    @VViewTag(R.id.list_chapter)
    private ListView chapterListView;

    private VZyChapterList chapters;

    // Standard answers keyed by chapter id; it may be null, and then no chapter counts as
    // answered.
    private HashMap<Long, VZyStandardAnswer> standardAnswers;

    private VZyBook book;

    /**
     * 数据_章节列表
     */
    public static final VParamKey<VZyChapterList> chapterListParam = new VParamKey<VZyChapterList>(null);

    /**
     * 标准答案
     */
    public static final VParamKey<HashMap<Long, VZyStandardAnswer>> standardAnswerParam = new VParamKey<HashMap<Long, VZyStandardAnswer>>(null);

    /**
     * 数据--书
     */
    public static final VParamKey<VZyBook> bookParam = new VParamKey<VZyBook>(null);

    @Override
    protected void initData() {
	super.initData();

	chapters = getParam(chapterListParam);
	standardAnswers = getParam(standardAnswerParam);
	book = getParam(bookParam);
    }

    @Override
    protected boolean shouldRefresh() {
	return super.shouldRefresh();
    }

    @Override
    protected void initViews() {
	super.initViews();
	// Requires bookParam to be supplied, since the title is read from the book without a null
	// check.
	titleText.setText(book.getName());
	((BaseAdapter) chapterListView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
	if (v == backButton) {
	    finish();
	}
    }

    @Override
    public JoAdapterItem createItem(View v, int position, int viewType) {
	// Every row uses the same item class, whatever viewType is.
	return new ChapterItem();
    }

    @Override
    public int getItemCount(View v) {
	// Row count comes straight from the chapter list, so chapterListParam must be supplied.
	return chapters.getCount();
    }

    private void openChapter(int chapterIndex, int type) {
	VZyChapter chapter = chapters.get(chapterIndex);

	// Chapters without a standard answer only show a "no answer uploaded yet" toast.
	if (hasStandardAnswer(chapterIndex)) {

	    // Passes the whole chapter list and answer map together with this chapter's position,
	    // name, book id, view type and standard answer.
	    HashMap<String, Object> _params = new HashMap<String, Object>();
	    _params.put("key_chapter_list", chapters);
	    _params.put("key_standard_answer", standardAnswers);
	    _params.put("key_position", chapterIndex);
	    _params.put("key_titel_name", chapter.getName());
	    _params.put("key_book_id", book.getId());
	    _params.put("key_view_type", type);
	    _params.put("standardanswer", standardAnswers.get(chapter.getId()));
	    _params.put("STATUS", true);
	    startActivity(createIntent(VZyAnswerInfoActivity.class, createParams(VZyAnswerInfoActivity.params, _params)));
	} else {
	    showToast("还没有人传答案");
	}

    }

    private boolean hasStandardAnswer(int chapterIndex) {
	boolean result = false;
	if (standardAnswers != null) {
	    // Matches by chapter id, not by list position.
	    result = standardAnswers.containsKey(chapters.get(chapterIndex).getId());
	}
	return result;
    }

}
