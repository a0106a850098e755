/*
 * Barcode lookup screen with two modes set by sourceType. Mode 1 shows the books found for a
 * scanned code, or on a first Xiaomi visit a panel for adding a code. Mode 2 shows a grid for
 * typing a barcode. A grid code that passes BarCodeChecker, or a code from notification "9056",
 * goes to searchByBarCode, which sends a bind request with the code, the user id (or -1) and the
 * client id to SearchBarCodeListener. bookList, passed at launch, backs the result list through
 * the ListItemProvider callbacks, and refreshViews picks the count, result or empty panel from its
 * size. Tapping a row opens VZyBookInfoActivity for that book, and "9024" closes the screen.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jungly.gridpasswordview.GridPasswordView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.BarCodeChecker;
import com.v.zy.mobile.listener.BarcodeInputListener;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZySubjectList;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.ListItem;
import org.vwork.mobile.ui.listener.ListItemClickListener;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

@VLayoutTag(value = R.layout.search_bar_code, initParent = true)
@VNotificationTag(value = { "9024",
		"9056" })
public class VZySearchBarCodeActivity extends VZyTitle2Activity implements
		BarcodeInputListener, ListItemProvider,
		NotificationListener {

	@VViewTag(value = R.id.edit_QR_Code)
	private EditText codeEdit;
	
	@VViewTag(value = R.id.edit_QR_Code_1)
	private GridPasswordView gridCodeInput;

	@VViewTag(R.id.btn_scan)
	private Button scanButton;

	@VViewTag(R.id.list_search_result)
	ListView resultList;

	@VViewTag(value = R.id.btn_search)
	private ImageButton searchButton;

	@VViewTag(R.id.btn_refresh)
	private Button refreshButton;

	@VViewTag(R.id.btn_add_book_2)
	private Button addBookButton;

	@VViewTag(R.id.lay_add_book)
	private RelativeLayout addBookLayout;

	@VViewTag(R.id.no_rl)
	private RelativeLayout emptyLayout;

	@VViewTag(R.id.book_size_tv)
	private TextView bookCountText;

	@VViewTag(R.id.book_size_ll)
	private LinearLayout bookCountLayout;

	@VViewTag(R.id.lay_search_result)
	private LinearLayout resultLayout;
	
	@VViewTag(R.id.code_add_ll)
	private LinearLayout codeAddLayout;
	
	@VViewTag(R.id.xiaomi_code_add_ll)
	private RelativeLayout xiaomiCodeAddLayout;

	VZyBookList bookList = new VZyBookList();

	// initParams replaces the initial empty list with this param, so a launch without it leaves
	// bookList null.
	public static final VParamKey<VZyBookList> bookListKey = new VParamKey<VZyBookList>(
			null);

	// The default of 2 means a launch without this param opens the typed-entry mode, overriding
	// the field's initial 1.
	public static final VParamKey<Integer> sourceTypeKey = new VParamKey<Integer>(
			2);

	@VViewTag(value = R.id.btn_scan_xiaomi)
	private Button xiaomiScanButton;

	int sourceType = 1;
	
	private Handler handler = new Handler();

	@Override
	protected void initParams() {
		super.initParams();
		bookList = getParam(bookListKey);
		// The non-null default of the key is what keeps this unboxing from throwing.
		sourceType = getParam(sourceTypeKey);
	}

	@Override
	protected void initViews() {
		super.initViews();
		if (sourceType == 1) {
			/** 显示添加图书界面，隐藏刷新按钮 */
			if (AppSession.isXiaomi && firstVisit) {
				xiaomiCodeAddLayout.setVisibility(View.VISIBLE);
				firstVisit = false;
				refreshButton.setVisibility(View.GONE);
				setTitleTextAndVisibility("互动作业", true);
			} else {
				setTitleTextAndVisibility("", false);
				refreshViews();
			}

		} else if (sourceType == 2) {
			setTitleTextAndVisibility("输入条形码", true);
			refreshButton.setVisibility(View.GONE);
			bookCountLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			// Mode 2 hides every result panel and leaves only the code entry area visible.
			codeAddLayout.setVisibility(View.VISIBLE);
		}
		
		// The grid shows the typed digits instead of masking them.
		gridCodeInput.setPasswordVisibility(true);
	}

	final void refreshViews() {

		// Clears the "互动作业" title that the first Xiaomi visit branch in initViews may have set.
		if (sourceType == 1 && AppSession.isXiaomi) {
			setTitleTextAndVisibility("", false);
		}
		refreshButton.setVisibility(View.VISIBLE);
		xiaomiCodeAddLayout.setVisibility(View.GONE);
		if (bookList.getCount() > 0) {
			bookCountLayout.setVisibility(View.VISIBLE);
			resultLayout.setVisibility(View.VISIBLE);
			// For example, 3 books give "共找到3本书".
			bookCountText.setText("共找到" + bookList.getCount() + "本书");
			emptyLayout.setVisibility(View.GONE);
		} else {
			bookCountLayout.setVisibility(View.GONE);
			resultLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}
	}

	private void submitGridCode() {
		String strCode = gridCodeInput.getPassWord().toString();
		boolean codeOk = BarCodeChecker.isValid(strCode);

		// An invalid code only shows a toast; no request is sent.
		if (!codeOk) {
			showToast("您输入的条形码有误，请重新输入");
		} else {

			searchByBarCode(strCode);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == refreshButton || v == xiaomiScanButton) {
			Intent intent = new Intent();
			// Upload value 2 marks this launch as coming from the barcode search screen.
			intent.putExtra("upload", 2);
			intent.setClass(this, CaptureActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (v == searchButton || v == scanButton) {
			submitGridCode();
		} else if (v == addBookLayout || v == addBookButton) {
			if (AppSession.isLoggedIn()) {
				// Adding a book goes through the series scan entry, and only for a logged-in user.
				startActivity(newIntent(VZyScanSeriesActivity.class));
			} else {
				launchActivity(VZyOtherLoginActivity.class);
			}
		}
	}

	/**
	 * 搜索条形码
	 */
	private void searchByBarCode(final String strCode) {
		VZyBook book = new VZyBook();
		book.setBarCode(strCode);

		// The typed or scanned code is sent inside an otherwise empty VZyBook; the listener also
		// receives the raw code.
		AppSession
				.getRequestManager()
				.bindBookDeviceWithId(
						book,
						AppSession.isLoggedIn() ? AppSession.getUser().getId() : -1, // userId
						"h",
						ClientInfo.getInstance().getClientId(),
						new SearchBarCodeListener(this, this, strCode));
	}

	@Override
	public ListItem createListItem(View root, int dataIndex, int type) {
		return new BookItemHolder();
	}

	private String getCoverUrl(int i) {
		VZyBook book = bookList.get(i);
		String url = null;
		// The thumbnail is preferred over the full cover, and null is returned when neither
		// exists, which makes update show the placeholder.
		if (book.hasCoverPhotoThumbnail()) {
			url = AppSession.imageBaseUrl
					+ book.getCoverPhotoThumbnail();
		} else if (book.hasCoverPhoto()) {
			url = AppSession.imageBaseUrl
					+ book.getCoverPhoto();
		}
		return url;
	}

	private String getGradeName(int pos) {
		// Used when no grade in the session matches the book's gradeId.
		String name = "全部年级";
		VZyGradeList gradeList = AppSession.getGrades();
		long gradeId = bookList.get(pos).getGradeId();
		for (VZyGrade myGrade : gradeList) {
			if (myGrade.getId() == gradeId) {
				name = myGrade.getName();
				break;
			}
		}
		return name;
	}

	@Override
	public int getListItemCount(View root) {
		return bookList.getCount();
	}


	/******************************** Inner classes *************************************************/
	@VLayoutTag(R.layout.book_item_full)
	public class BookItemHolder extends ListItem implements
			ListItemClickListener {

		@VViewTag(R.id.img_head)
		private ImageView coverImage;

		@VViewTag(value = R.id.txt_book_name)
		private TextView nameText;

		@VViewTag(value = R.id.txt_subject)
		private TextView subjectText;

		@VViewTag(value = R.id.txt_grade)
		private TextView gradeText;

		@VViewTag(value = R.id.txt_press)
		private TextView pressText;
		
		@VViewTag(value = R.id.like_num_tv)
		private TextView likeNumText;

		@Override
		public void update(int pos) {
			String url = getCoverUrl(pos);
			if (url != null) {
				MyBitmapUtils.display(getContext(), coverImage, url,
						R.drawable.img_answer, R.drawable.img_answer);
			} else {
				coverImage.setImageResource(R.drawable.img_answer);
			}

			VZyBook book = bookList.get(pos);
			nameText.setText(book.getName());
			gradeText.setText(getGradeName(pos));

			VZySubjectList subjectList = AppSession.getSubjects();
			// The loop does not break, so the last matching subject wins; if none matches, the
			// text is left unchanged.
			for (VZySubject subject : subjectList) {
				if (subject.getId() == book.getSubjectId()) {
					subjectText.setText(subject.getName());
				}
			}
			
			VZySubjectColorUtil.setSubjectColor(book.getSubjectId(), subjectText);

			// Empty if the volumes map has no entry for the book's volume id.
			VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
			// The volumes map is looked up by volume id, and an empty string covers a missing
			// entry.
			pressText.setText(volumes != null ? volumes.getName() : "");

			
			// A book without a concern count shows "0".
			likeNumText.setText(book.hasConcernNum()?(book.getConcernNum() + ""):(0 + ""));

		}

		@Override
		public void onListItemClick(int pos, View root) {
			VZyBook book = bookList.get(pos);
			long bookId = book.getId();

			VZyBook tmpBook = new VZyBook();
			tmpBook.setId(book.getId());
			// The full book from the list is passed under bookKey, with a fixed source string
			// under sourceKey.
			VParams params = VZySearchBarCodeActivity.this.createParams(VZyBookInfoActivity.bookKey,
					book).set(VZyBookInfoActivity.sourceKey, "hehe");
			VZySearchBarCodeActivity.this.startActivity(VZySearchBarCodeActivity.this.createIntent(VZyBookInfoActivity.class, params));
		}
	}

	@Override
	public void onNotification(String notification, Object obj) {
		if (notification.equals("9024")) {
			finish();
		} else if (notification.equals("9056")) {
			// The payload must be a String, or this cast throws ClassCastException.
			String strCode = (String) obj;
			searchByBarCode(strCode);
		}
	}

	private String lastCode = "";
	private boolean firstVisit = true;

	@Override
	public void onInputChanged(final String text, int inputType) {
		// Only inputType 2 is handled; at exactly 13 characters the plain edit is hidden and the
		// add panel shown, and any other length, such as 12, reverses that.
		if (inputType == 2) {
			lastCode = text;
			if(text.length()==13){
				codeEdit.setVisibility(View.GONE);
				codeAddLayout.setVisibility(View.VISIBLE);
			}else{
				codeEdit.setVisibility(View.VISIBLE);
				codeAddLayout.setVisibility(View.GONE);
			}
			
		}
	}
}
