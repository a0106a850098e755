/*
 * Searches books by keyword or barcode from a number-only edit box and lists the results through
 * this screen acting as adapter data source. A first result list and a parameter map (book,
 * keyword, last index, type) arrive from the previous screen. Keyword searches fetch pages of up
 * to 200 books: a page shorter than 200 sets reachedEnd, and scrolling to the last row while idle
 * loads the next page until then. Barcode searches are checked by BarCodeChecker and do not page.
 * Tapping a row opens the book info screen with that book, and notification "9024" closes the
 * screen.
 */
package com.app.mobile.activity;

import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.BarCodeChecker;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.VZyTitleSearchActivity;

import java.util.HashMap;

import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

//查询码页面
@VLayoutTag(value = R.layout.code_search_keyword, initParent = true)
@VNotificationTag(value = { "9024" })
public class VZyCodeKeyWordSearchActivity extends VZyTitleSearchActivity implements
                                        AbsListView.OnScrollListener, org.vwork.mobile.ui.listener.AdapterDataSource,
                                        NotificationListener {

  // May be null. Then initViews shows the no-book panel instead of the result list.
  public static final VParamKey<VZyBookList> bookListKey = new VParamKey<VZyBookList>(null);
  // Must be present; only the keys BOOK, KEYWORD, LAST_INDEX and TYPE are read from it.
  public static final VParamKey<HashMap<String, Object>> paramsKey = new VParamKey<HashMap<String, Object>>(null);
  // 设置按钮
  @VViewTag(R.id.image_setting)
  private ImageView settingImage;
  // 查询码编辑框
  @VViewTag(R.id.edit_key_word)
  private EditText keywordEdit;
  // 年级选择
  @VViewTag(R.id.btn_grade)
  private LinearLayout gradeButton;
  // 添加我的书架
  @VViewTag(R.id.btn_add_book_2)
  private Button addBookButton;
  // 搜索列表
  @VViewTag(R.id.list_search_result)
  private ListView resultList;
  // 搜寻结果的页面
  @VViewTag(R.id.lay_search_result)
  private RelativeLayout resultLayout;
  // 添加我的书架的页面
  @VViewTag(R.id.lay_add_book)
  private RelativeLayout addBookLayout;
  @VViewTag(R.id.layout_no_book)
  private RelativeLayout noBookLayout;
  // 书籍数量
  @VViewTag(R.id.book_size_tv)
  private TextView bookCountView;
  // 书籍数量的布局
  @VViewTag(R.id.book_size_ll)
  private LinearLayout bookCountLayout;
  // 书目列表
  VZyBookList bookList;
  // 最后的列表项目index
  private int lastVisibleItem;
  // 要搜索的book
  VZyBook searchBook;
  // The next page to request. It becomes 1 once a passed-in list is shown and is reset to 0 by a
  // new keyword search.
  private int page = 0;
  // 是否从网络端找不到更多的项目
  boolean reachedEnd = false;
  // 这次搜索，最后一个result的index
  int lastIndex = 0;
  // 要搜索的book的名字
  private String keyword = null;
  // 年级筛选是否打开
  private boolean gradeFilterOpen = false;

  // 搜索类型，0为关键词，1为条形码
  private int searchType = 0;

  @Override
    protected void initParams() {
        super.initParams();

        // 获取前一个页面顺过来的要显示的书目
        bookList = getParam(bookListKey);
        // When results arrive with the screen, the keyboard starts hidden and the window pans
        // instead of resizing.
        if (bookList != null)
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 前一个页面顺过来的，要显示和搜索的参数 HashMap<String,Object>
        HashMap<String, Object> params = getParam(paramsKey);
        // 搜索的书的信息
        if (params.containsKey("BOOK"))
            searchBook = (VZyBook) params.get("BOOK");
        // 搜索的关键词
        if (params.containsKey("KEYWORD"))
            keyword = (String) params.get("KEYWORD");
        // 搜索的最后一个结果的index
        if (params.containsKey("LAST_INDEX"))
            lastIndex = (Integer) params.get("LAST_INDEX");
        // 搜索类型
        if (params.containsKey("TYPE")) {
            // TYPE 1 selects barcode search; any other value, or no TYPE key, keeps keyword
            // search.
            searchType = (Integer) params.get("TYPE");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Both search modes take digits only from this box.
        keywordEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        resultList.setOnScrollListener(this);

        if (keyword != null) {
            // The previous keyword is restored with the cursor placed after its last character.
            keywordEdit.setText(keyword);
            keywordEdit.setSelection(keyword.length());
        }

        if (bookList != null) {
            // The passed-in list counts as the first page, so the next scroll fetch asks for page
            // 1.
            page++;
            // 如果收到的书籍列表数量小于200（每页查询结果的最大数），说明已经到了网络端搜寻的底部了。
            // 也就是说，现在的布展的书籍列表里，已经有了网络列表的全部内容了。
            if (bookList.getCount() < 200)
                reachedEnd = true; // 标志下我们已经找完了
            refreshList();
            if (bookList.getCount() != 0) { // 如果搜寻结果不为0
                ((BaseAdapter) resultList.getAdapter())
                        .notifyDataSetChanged();
            }
            updateEmptyState();
        } else {
            noBookLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
        // Runs in both branches, so the count header also depends on bookList.
        updateBookCount();
    }

    // Shows a header such as "共找到37本书" for 37 results and hides it for zero.
    final void updateBookCount() {
        if (bookList.getCount() > 0) {
            bookCountLayout.setVisibility(View.VISIBLE);
            bookCountView.setText("共找到" + bookList.getCount() + "本书");
        } else
            bookCountLayout.setVisibility(View.GONE);
    }

    // Exactly one of the no-book panel and the result panel is visible after this runs.
    private void updateEmptyState() {
        if (bookList.getCount() > 0) {
            noBookLayout.setVisibility(View.GONE);
            resultLayout.setVisibility(View.VISIBLE);
        } else {
            noBookLayout.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.GONE);
        }
    }

    final void refreshList() {
        ((BaseAdapter) resultList.getAdapter()).notifyDataSetChanged();
        // Each refresh re-checks whether the list is empty, so the panels follow the current list.
        updateEmptyState();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == settingImage) {// 左上方的按钮button
            finish();
        } else if (view == addBookLayout || view == addBookButton) {// 添加书目
            // Adding to the shelf needs a logged-in user; otherwise the login screen opens.
            if (AppSession.isLoggedIn())
                startActivity(createIntent(VZyScanSeriesActivity.class));
            else {
                openActivity(VZyOtherLoginActivity.class);
            }
        } else if (view == gradeButton) { // 点击打开/关闭年级筛选
            // Only the flag changes here; no view is shown or hidden by it in this screen.
            setGradeFilterOpen(!gradeFilterOpen); // 打开或关闭年级的开关
        }
    }

    @Override
    protected void onSearch(String text) {

        // Any search first closes the grade filter.
        if (gradeFilterOpen) {// 如果年级选择开关已打开
            setGradeFilterOpen(false); // 合上年级选择开关
        }
        if (searchType == 1) {
            searchByBarCode();
        } else {
            searchByKeyword();
        }
    }

    // 关键词搜索
    private void searchByKeyword() {
        // Blank or space-only input shows a toast and sends nothing.
        if (!keywordEdit.getText().toString().trim().equals("")) {
            // 设置搜索条件
            VZyBook bookForSearch = new VZyBook();
            bookForSearch.setName(keywordEdit.getText().toString().trim());

            // 设置最后要展示的对应的keyword
            keyword = keywordEdit.getText().toString().trim();
            keywordEdit.setSelection(keyword.length());
            // 设置页码为0
            page = 0;
            // 设置上一次的index为0
            lastIndex = 0;
            // 搜索的页数
            bookForSearch.setPage(page);
            // 设置最大显示数量，网络查询服务端的控制，我们最多显示200项
            bookForSearch.setNumPerPage(200);
            // 重新设置reachEnd为false
            reachedEnd = false;
            // 通过网络搜索查找的结果
            AppSession
                .getRequestManager()
                .bindBookDevice(
                    "h",
                    bookForSearch,
                    AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1,
                    ClientInfo.getInstance().getClientId(),
                    new KeyWordSearchBookCallback(this, this,
                        bookForSearch));

        } else {
            showToast("请输入关键词");
        }
    }

    // 条形码搜索
    private void searchByBarCode() {
        // Blank barcode input is ignored without a toast, unlike keyword search.
        if (!keywordEdit.getText().toString().trim().equals("")) {
            String barCode = keywordEdit.getText().toString().trim();
            // An invalid code shows an error toast and sends no request.
            if (!BarCodeChecker.isValid(barCode)) {
                showToast("您输入的条形码有误，请重新输入");
            } else {
                VZyBook book = new VZyBook();
                book.setBarCode(barCode);
                // The argument order differs from bindBookDevice: book and user id come before "h"
                // and the client id.
                AppSession.getRequestManager().bindBookDeviceWithId(
                    book,
                    AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1,
                    "h", ClientInfo.getInstance().getClientId(), new KeyWordSearchResultCallback(this, this));
            }
        }
    }

    @Override
    public org.vwork.mobile.ui.AdapterItem createItem(
            View convertView, int position, int type) {
        return new BookItemHolder();
    }

    @Override
    public int getItemCount(View convertView) {
        // Both the adapter and the bottom check in onScrollStateChanged use this count.
        return bookList.getCount();
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {
        // 如果listView滚动到底端了
        if (lastVisibleItem == bookList.getCount()
                && arg1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Only keyword searches page; barcode results stop here.
            if (searchType == 0) {
                if (!reachedEnd) {// 网络端还有更多内容
                    loadNextPage();
                } else {
                    showToast("已到底了");
                    return;
                }
            }
        }
    }

    private void loadNextPage() {
        // The current page is sent and then incremented: after a passed-in list, page 1 is
        // requested and the counter moves to 2.
        searchBook.setPage(page++); // 设置下一页
        AppSession
            .getRequestManager()
            .bindBookDevice(
                "h",
                searchBook,
                AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1,
                ClientInfo.getInstance().getClientId(),
                new KeyWordSearchMoreCallback(this, this));
    }

    @Override
    public void onScroll(
            AbsListView arg0, int arg1, int arg2, int arg3) {
        // 在发生滚动的时候，标志最后一个可显的位置
        lastVisibleItem = arg1 + arg2;
    }

    @VLayoutTag(value = R.layout.book_item_full)
    public class BookItemHolder extends org.vwork.mobile.ui.AdapterItem implements
                                          org.vwork.mobile.ui.listener.ItemClickListener {

        @VViewTag(R.id.img_head)
        private ImageView coverView;
        @VViewTag(R.id.txt_book_name)
        private TextView nameView;
        @VViewTag(R.id.txt_grade)
        private TextView gradeView;
        @VViewTag(R.id.img_full)
        private ImageView fullImageView;
        @VViewTag(R.id.txt_subject)
        private TextView subjectView;
        @VViewTag(R.id.txt_press)
        private TextView pressView;
        @VViewTag(R.id.like_num_tv)
        private TextView likeCountView;

        @Override
        public void bindData(int position) {
            // 设置封面
            String coverUrl = getCoverUrl(position);
            if (coverUrl != null) {
                MyBitmapUtils.display(
                    getContext(), coverView, coverUrl, R.drawable.img_answer,
                        R.drawable.img_answer);
            } else {
                coverView.setImageResource(R.drawable.img_answer);
            }
            // 设置标题
            VZyBook book = bookList.get(position);
            nameView.setText(book.getName());
            // 设置年级
            gradeView.setText(getGradeName(position));
            // 设置科目
            for (VZySubject subject : AppSession.getSubjects()) {
                if (subject.getId() == book.getSubjectId()) {
                    subjectView.setText(subject.getName());
                }
            }
            VZySubjectColorUtil.setSubjectColor(book.getSubjectId(),
                subjectView);
            // 设置出版社
            if (book.getPress() != null) {
                // The press name comes from the volumes map by volume id, not from getPress; a
                // missing id there shows an empty name. A recycled row shows the view again.
                VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
                pressView.setText(volumes != null ? volumes.getName() : "");
                pressView.setVisibility(View.VISIBLE);

            } else {
                pressView.setVisibility(View.GONE);
            }
            // 完整标志均隐藏
            if (book.getBookType() == 2) {
                fullImageView.setVisibility(View.GONE);
            } else {
                fullImageView.setVisibility(View.GONE);
            }
            // 关注数
            likeCountView.setText(book.hasConcernNum() ? book.getConcernNum()
                    + "" : 0 + "");
        }

        @Override
        public void onItemClick(int position, View convertView) {
                VZyBook book = bookList.get(position);
                book.getId();

                VZyBook uploadBookdata = new VZyBook();
                uploadBookdata.setId(book.getId());

                // 去书籍的详情界面
                VParams params = VZyCodeKeyWordSearchActivity.this
                        .createParams(VZyBookInfoActivity.bookKey, book).set(
                                VZyBookInfoActivity.sourceKey, "hehe");

            VZyCodeKeyWordSearchActivity.this.startActivity(VZyCodeKeyWordSearchActivity.this.createIntentWithParams(VZyBookInfoActivity.class,
                        params));
        }

    }

    @Override
    public void onNotification(String name, Object data) {
        // 关闭界面
        if (name.equals("9024")) {
            // Notification "9024" closes this screen.
            finish();
        }
    }

    /**
     * 设置年级筛选的开关
     */
    private void setGradeFilterOpen(boolean open) {
        // Stores the requested state; the flag is read by onClick and onSearch.
        if (open) {
            // 设置标志，年级筛选打开
            gradeFilterOpen = true;
        } else {
            // 设置标志，年级筛选关闭
            gradeFilterOpen = false;
        }
    }

    private String getCoverUrl(int index) {
        String coverUrl = null;
        VZyBook book = bookList.get(index);
        if (book.hasCoverPhotoThumbnail()) {
            // Both cover paths are appended to the shared image base URL.
            coverUrl = AppSession.imageBaseUrl
                    + book.getCoverPhotoThumbnail();
        } else if (book.hasCoverPhoto()) {
            coverUrl = AppSession.imageBaseUrl
                    + book.getCoverPhoto();
        }
        return coverUrl;
    }

    private String getGradeName(int index) {
        // Used when no grade in the session list matches the book's grade id.
        String gradeName = "全部年级";

        VZyGradeList gradeList = AppSession.getGrades();
        long gradeId = bookList.get(index).getGradeId();

        // The first grade with a matching id supplies the name.
        for (VZyGrade g : gradeList) {
            if (g.getId() == gradeId) {
                gradeName = g.getName();
                break;
            }
        }

        return gradeName;
    }

}
