/*
 * Shows the user's followed books in a swipe list under a header with nickname, grade, avatar and
 * unread message badge, with buttons for search, adding books, uploading and batch delete. onSetup
 * copies the session's concerned books into books and sorts them newest concern first. The adapter
 * reads that list through getCount and BookHolder, and selectedBooks keeps the list positions
 * ticked for deletion. Delete mode is switched through the swipe list's touch listener, and
 * refreshDeleteState copies its state into the buttons and clears the selection. Subscribed
 * notifications drive reloads: "9026" rebuilds and re-sorts books from the session, and the others
 * start a thread or post runnables to the main-thread handler.
 */
package com.app.mobile.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.LifecycleListener;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyUser;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.VZyTitle1Activity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Timer;

import org.vwork.mobile.ui.ListItem;
import org.vwork.mobile.ui.listener.CountProvider;
import org.vwork.mobile.ui.listener.ItemClickListener;
import org.vwork.mobile.ui.listener.ItemCreator;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.PageListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.mobile.ui.widget.VViewPager;
import org.vwork.utils.base.VParams;

@VLayoutTag(initParent = true, value = R.layout.my_homework)
@VNotificationTag({"9003","9039","9026","9005","9006"})
public class VZyMyHomeworkActivity extends VZyTitle1Activity implements LifecycleListener, ItemCreator,
		CountProvider, NotificationListener, PageListener {

	@VViewTag(R.id.image_setting)
	private ImageView settingImage;
	@VViewTag(R.id.image_message)
	private ImageView messageImage;
	@VViewTag(R.id.txt_msg_num)
	private TextView messageNumText;
	@VViewTag(R.id.txt_msg_num_rl)
	private RelativeLayout messageNumLayout;
	@VViewTag(R.id.list)
	SwipeListView bookList;
	@VViewTag(R.id.btn_search)
	private LinearLayout searchLayout;
	@VViewTag(R.id.txt_first)
	private TextView firstText;
	@VViewTag(R.id.txt_second)
	private TextView secondText;

	ArrayList<VZyBook> books;
	private Comparator bookComparator;

	@VViewTag(R.id.img_head)
	private ImageView headImage;
	@VViewTag(R.id.txt_nickname)
	private TextView nicknameText;
	@VViewTag(R.id.txt_grade)
	private TextView gradeText;

	@VViewTag(R.id.btn_add_book)
	private LinearLayout addBookBtn;
	@VViewTag(R.id.btn_add_catalog)
	private LinearLayout addCatalogBtn;
	@VViewTag(R.id.btn_delete)
	Button deleteBtn;
	@VViewTag(R.id.btn_confirm_delete)
	Button confirmDeleteBtn;

    @VViewTag(R.id.name_rl)
	private LinearLayout nameLayout;
	private Timer timer;
	
	
	Handler handler = new Handler();
	
	private int screenWidth;

	// Holds positions in books, not book ids, as boxed Integers.
	ArrayList<Integer> selectedBooks = new ArrayList<Integer>();
	boolean deleteMode = true;

	@Override
	protected void onSetup() {
		super.onSetup();
		books = new ArrayList<VZyBook>();
		books.addAll(AppSession.getConcernedBooks().values());
		bookComparator = new BookConcernComparator();
		// Sorting right after the copy gives the list its newest-first order before the first
		// bind; onMessage repeats the same two steps when books are reloaded.
		Collections.sort(books, bookComparator);
	}

	@Override
	protected void initView() {
		super.initView();
		showMessageCount(getUnreadCount());
		firstText.setText("目前没有关注教材");
		secondText.setText("你可以通过“搜索教材答案”");
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// screenWidth has to be set before refreshUserInfo runs below, because it serves as the
		// row's maximum width there.
		screenWidth = dm.widthPixels;

		refreshDeleteState();
		refreshEmptyState();
		refreshUserInfo();

		bookList.setSwipeListViewListener(new HomeworkSwipeListener(this));
	}

	private void showDeleteConfirm(){
		// With nothing selected no dialog opens. Otherwise the count goes into the message, e.g. 3
		// gives "你确定要删除这3本书吗？". The "是" button is handled by HomeworkDeleteClickListener, and the
		// null listener on "否" only closes the dialog.
		final int count = selectedBooks.size();
		if (count == 0) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("确认").setMessage("你确定要删除这" + count + "本书吗？")
				.setPositiveButton("是", new HomeworkDeleteClickListener(this))
				.setNegativeButton("否", null).show();

	}

	final void refreshDeleteState() {
		((BaseAdapter) bookList.getAdapter()).notifyDataSetChanged();
		// The button text, the confirm button's visibility and deleteMode all follow this boolean:
		// true gives "取消" and a visible confirm button, and false gives "删除" and hides it.
		boolean listOpen = bookList.getTouchListener().g();
		deleteBtn.setText(listOpen ? "取消" : "删除");
		if (listOpen) {
			deleteMode = true;
			confirmDeleteBtn.setVisibility(View.VISIBLE);
		} else {
			deleteMode = false;
			confirmDeleteBtn.setVisibility(View.GONE);
		}
		selectedBooks.clear();
	}

	public void requestBooks() {
		long userId = AppSession.getUser().getId();
		AppSession.getRequestManager().fetchSomeById("h", userId, new UploadDataCallback(this, this));
	}

	final void refreshUserInfo() {
		VZyUser user = AppSession.getUser();
        int maxPL = screenWidth;
		nicknameText.setText(user.getNickname());
		gradeText.setText(AppSession.getUser().getGrade().getName() + "");
		// measure(0, 0) passes UNSPECIFIED specs, so each measured width is the view's natural
		// width, not a width limited by the screen.
		nameLayout.measure(0, 0);
		int pl=nameLayout.getPaddingLeft();
		nicknameText.measure(0, 0);
		int nicknameWidth = nicknameText.getMeasuredWidth();
		gradeText.measure(0, 0);
		int gradeWidth = gradeText.getMeasuredWidth();
		int gradeLeftPadding=  ((LinearLayout.LayoutParams) gradeText.getLayoutParams()).leftMargin;
		LogUtils.e("mNameRl:="+maxPL+"---------maxPL---"+pl+"-----------mTxtNickname.getWidth():="+nicknameWidth+"------------mTxtVigour.getWidth()："+"="+gradeWidth+"--------"+gradeLeftPadding);
		// When nickname plus grade would not fit the free width, the nickname gets weight 1,
		// otherwise 0. Example: screen 1080, padding 30, margin 20 leaves 1030; widths 700 and 400
		// give 1100 ≥ 1030, so the weight is 1.
		if(nicknameWidth+gradeWidth>=maxPL-pl-gradeLeftPadding){
            nicknameText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            nicknameText.postInvalidate();
        } else {
            nicknameText.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0));
            nicknameText.postInvalidate();
        }
		if (user.hasHeadPortrait()) {
			LogUtils.e(AppSession.imageBaseUrl+user.getHeadPortrait()+"-------------------------------");
			// The avatar URL is imageBaseUrl plus the stored path, and the default head drawable
			// serves as both placeholder and error image.
			MyBitmapUtils.display(getBitmapContext(), headImage, AppSession.imageBaseUrl
					+ user.getHeadPortrait(), R.drawable.img_persion_info_head,
					R.drawable.img_persion_info_head);
		} else {
			headImage.setImageResource(R.drawable.img_persion_info_head);
		}
	}

	final void refreshEmptyState() {
		// With no books, the list and delete controls are hidden, the text goes back to "删除", the
		// selection is cleared and "9069" is sent with "0".
		if (books.size() == 0) {
			bookList.setVisibility(View.GONE);
			deleteBtn.setVisibility(View.GONE);
			deleteBtn.setText("删除");
			selectedBooks.clear();
			confirmDeleteBtn.setVisibility(View.GONE);
			sendNotification("9069", "0");
		} else {
			bookList.setVisibility(View.VISIBLE);
			deleteBtn.setVisibility(View.VISIBLE);
			// HomeworkOffsetUpdater is queued through the button's post, so it runs later on the
			// main thread and not inside this call.
			deleteBtn.post(new HomeworkOffsetUpdater(this));
		}
	}

	@Override
	public void stopTimer() {
		timer.cancel();

	}

	@Override
	public void pauseUpdates() {
	}

	@Override
	public void onClick(View arg0) {
		if (arg0 == settingImage) {
			// Settings, messages, adding books and uploading each need a login; without one the
			// login screen opens.
			if (AppSession.isLoggedIn()) {
				sendNotification("9049", null);
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} else if (arg0 == messageImage) {
			if (AppSession.isLoggedIn()) {
				openActivity(VZyMessageActivity.class);
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} else if (arg0 == searchLayout) {
			startActivity(createIntent(VZySearchListActivity.class, createParams(
					VZySearchListActivity.IS_ADD_BOOK_MODE_KEY, true)));
		} else if (arg0 == addBookBtn) {
			if (AppSession.isLoggedIn()) {
				requestBooks();
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} else if (arg0 == addCatalogBtn) {
			if (AppSession.isLoggedIn()) {
				// Even when logged in, the upload screen opens only while uploadForbidden is
				// false; otherwise the tip is shown with argument 2.
				if (ForbiddenUploadUtil.uploadForbidden) {
					ForbiddenUploadUtil.showForbiddenTip((AVUMActivity) getActivity(), 2, null);
				} else {
					openActivity(VZyUploadTaskActivity.class);
				}
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} else if (arg0 == deleteBtn) {
			// The button's own text serves as the mode flag: "删除" passes true to the touch
			// listener and flips the text to "取消", while "取消" passes false and flips it back.
			boolean openOrClose = (deleteBtn.getText().equals("删除") ? true : false);
			bookList.getTouchListener().a(openOrClose);
			deleteBtn.setText(deleteBtn.getText().equals("删除") ? "取消" : "删除");
		} else if (arg0 == confirmDeleteBtn) {
			showDeleteConfirm();
		} else if (arg0 == headImage) {
			openActivity(VZyPersonalInfoActivity.class);
		}
	}

	@Override
	protected void openSetting() {
	}

	@Override
	protected void openMessage() {
	}

	
	private void loadAfterSync(){
		HomeworkRefreshThread thread = new HomeworkRefreshThread(this);
		thread.start();
	}
	
	final int getUnreadCount() {
		// The count is 0 unless the user is logged in and a message center exists.
		if (AppSession.isLoggedIn()) {
			if (AppSession.hasMessageCenter()) {
				return AppSession.getMessageCenter().getUnreadCount();
			}
		}
		return 0;
	}

	void showMessageCount(int count) {
		// INVISIBLE hides the badge but keeps its space, so the header layout does not shift when
		// the count changes.
		if (count == 0) {
			messageNumLayout.setVisibility(View.INVISIBLE);
			messageNumText.setVisibility(View.INVISIBLE);
		} else {
			messageNumLayout.setVisibility(View.VISIBLE);
			messageNumText.setVisibility(View.VISIBLE);
			messageNumText.setText(String.valueOf(count));
		}
	}

	@Override
	public void onPageScrolled(VViewPager paramVViewPager, int paramInt1,
			int paramInt2) {
	}

	@Override
	public ListItem createItemHolder(View paramView, int viewType,
			int index) {
		return new BookHolder();
	}

	@Override
	public int getCount(View paramView) {
		return books.size();
	}

	@Override
	public void onMessage(String paramString, Object paramObject) {
		// "9039" is subscribed in the class tag but has no branch here, so it and any other code
		// does nothing.
		if (paramString.equals("9026")) {
			books.clear();
			books.addAll(AppSession.getConcernedBooks().values());
			Collections.sort(books, bookComparator);
			((BaseAdapter) bookList.getAdapter()).notifyDataSetChanged();
			refreshEmptyState();
		} else if (paramString.equals("9003")) {
			loadAfterSync();
		} else if (paramString.equals("9005")) {
			// "9005" and "9006" post their runnables to the handler, so that work runs on the main
			// thread.
			handler.post(new HomeworkRefreshRunnable(this));
				
		} else if (paramString.equals("9006")) {
			handler.post(new HomeworkReloadRunnable(this));
		}
	}
	
	@VLayoutTag(R.layout.layout_attend_item)
	public class BookHolder extends ListItem implements ItemClickListener {

		@VViewTag(R.id.txt_name)
		private TextView nameText;
		@VViewTag(R.id.img_head)
		private ImageView coverImage;
		@VViewTag(R.id.txt_grade)
		private TextView gradeText;
		@VViewTag(R.id.txt_subject)
		private TextView subjectText;
		@VViewTag(R.id.txt_press)
		private TextView pressText;
		@VViewTag(R.id.check_delete)
		private CheckBox checkBox;

		@Override
		public void bindItem(int index) {
			nameText.setText(books.get(index).getName());

			// Grade and subject names are found by scanning the session lists for a matching id;
			// the text is set only when an id matches.
			for (VZyGrade grade : AppSession.getGrades()) {
				if (grade.getId() == books.get(index).getGradeId()) {
					gradeText.setText(grade.getName());
				}
			}
			for (VZySubject subject : AppSession.getSubjects()) {
				if (subject.getId() == books.get(index).getSubjectId()) {
					subjectText.setText(subject.getName());
				}
			}
			VZySubjectColorUtil.applySubjectColor(
					books.get(index).getSubjectId(), subjectText);
			// Empty when the session has no volumes loaded or none for the book; otherwise the
			// book's volumes id is looked up as a Long key.
			VZyVolumes volumes = (AppSession.getVolumesMap() != null && AppSession.getVolumesMap()
					.size() > 0) ? AppSession.getVolumesMap()
					.get(Long.valueOf(books.get(index).getVolumesId())) : null;
			pressText.setText(volumes != null ? volumes.getName() : "");
			// The cover URL prefers the thumbnail over the full photo, and with neither the
			// default answer image is shown.
			String url = getCoverUrl(index);
			if(url !=null){
				MyBitmapUtils.display(getBitmapContext(), coverImage, url,
						R.drawable.img_answer, R.drawable.img_answer);	
			}else{
			    coverImage.setImageResource(R.drawable.img_answer);
			}
			// 删除判断逻辑 start
			if (selectedBooks.contains(index)) {
				checkBox.setChecked(true);
			} else {
				checkBox.setChecked(false);
			}
			// 删除判断逻辑 end

		}

		@Override
		public void onItemClick(int index, View view) {
			if (view == checkBox) {
				// 删除 start
				if (checkBox.isChecked()) {
					selectedBooks.add(index);
					checkBox.setChecked(true);
				} else {
					// The Integer cast makes remove work by value; a plain int would pick
					// remove(int) and delete by position.
					selectedBooks.remove((Integer) index);
					checkBox.setChecked(false);
				}
				// 删除 end
			} else {
				// Any click other than on the checkbox opens the book info screen with the full
				// book under bookKey.
				VZyBook book = books.get(index);
				VZyBook result = new VZyBook();
				result.setId(book.getId());
				VParams params = VZyMyHomeworkActivity.this.createParams(VZyBookInfoActivity.bookKey, book);
				VZyMyHomeworkActivity.this.startActivity(VZyMyHomeworkActivity.this.createIntent(
						VZyBookInfoActivity.class, params));
			}
		}
	}

	// Orders books by concern time with the newest first. Books without a concern time come after
	// those with one and compare equal to each other.
	public class BookConcernComparator implements Comparator {

		@Override
		public int compare(Object arg0, Object arg1) {
			VZyBook first = (VZyBook) arg0;
			VZyBook second = (VZyBook) arg1;
			if (!(first.hasConcernTime()) || !(second.hasConcernTime())) {
				if (first.hasConcernTime()) {
					return -1;
				}
				return second.hasConcernTime() ? 1 : 0;
			}
			// Swapping the operands gives descending order: for A followed later than B,
			// compare(A, B) returns B.compareTo(A), which is negative, so A sorts first.
			return second.getConcernTime().compareTo(first.getConcernTime());
		}

	}
	
	// Returns imageBaseUrl plus the thumbnail path, or else plus the full cover path, or null when
	// the book has neither.
	private String getCoverUrl(int index){
		VZyBook book=books.get(index);
		String photo=null;
		if(book.hasCoverPhotoThumbnail()){
			photo=AppSession.imageBaseUrl+book.getCoverPhotoThumbnail();
		}else if(book.hasCoverPhoto()){
			photo=AppSession.imageBaseUrl+book.getCoverPhoto();
		}
		return photo;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Clears the support Fragment's private child fragment manager field through
			// reflection, so a later attach creates a new manager and does not reuse the old one;
			// if the field is missing or cannot be accessed, reportError is called instead.
			Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException | IllegalAccessException e) {
			reportError();
		}
	}
}
