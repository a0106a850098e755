/*
 * Shows a book catalog's answer photos in a grid, lets the user add, view and delete them, switch
 * anonymity on or off, and upload the set. b() reads the launch parameters and builds a
 * placeholder catalog when none is passed in. a() then fills pages from the catalog's
 * '|'-separated photo paths, followed by the add tile in types 1 to 3. The grid adapter methods,
 * the AnswerItemHolder tap handler, the ImageActivity listener callbacks and the request callbacks
 * all share pages, catalog and position. Catalog changes reported back through onCatalogUpdated or
 * onCatalogReloaded rebuild pages and post a grid refresh.
 */
package com.app.mobile.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.batchSelection.ImageActivity;
import com.v.zy.mobile.dialog.VZyUploadAnswerOperateDialog;
import com.v.zy.mobile.listener.CatalogListener;
import com.v.zy.mobile.listener.ImageEventListener;
import com.v.zy.mobile.util.DownloadImageUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.NotifyUserConcernUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;
import com.v.zy.other.TempImageFiles;
import com.v.zy.other.VZyTitleBackOtherActivity;

import java.util.ArrayList;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * 上传答案
 */
@VLayoutTag(value = R.layout.add_book_answer_work, initParent = true)
public class VZyAddBookAnswerWorkActivity extends VZyTitleBackOtherActivity implements CatalogListener, ImageEventListener, org.vwork.mobile.ui.listener.IVListItemSource {
	public static final VParamKey<VZyBook> BOOK = new VParamKey<VZyBook>(null);
	public static final VParamKey<VZyCatalog> CATALOG = new VParamKey<VZyCatalog>(null);
	/**
	 * Launch type, default 1; in this code types 4 and 5 mean read-only viewing, with no add tile
	 * handling, delete button or add-book layout.
	 */
	public static final VParamKey<Integer> TYPE = new VParamKey<Integer>(1);
	public static final VParamKey<Long> CHAPTER_ID = new VParamKey<Long>(null);
	public static final VParamKey<String> CHAPTER_NAME = new VParamKey<String>(null);
	@VViewTag(R.id.anonymous_ll)
	private LinearLayout mAnonymousLL;
	@VViewTag(R.id.anonymous_iv)
	private ImageView mAnonymousIV;
	@VViewTag(R.id.chapter_name_tv)
	private TextView mChapterName;
	@VViewTag(R.id.grid_upload)
	GridView gridUpload;

	@VViewTag(R.id.submit_tv)
	private TextView mBottom;

	@VViewTag(R.id.lay_add_book)
	private RelativeLayout mRLAddBook;

	/**
	 * Grid model: one entry per uploaded photo path, plus addFile as the last entry whenever an
	 * add tile is shown.
	 */
	private ArrayList<TempImageFiles> pages;
	/**
	 * Shared add-tile entry with an empty zoom path; it is re-appended on each rebuild and
	 * released in finish() along with the other pages.
	 */
	private TempImageFiles addFile;
	VZyBook book;
	VZyCatalog catalog;
	private Handler handler = new Handler();
	Integer type = 1;
	private boolean viewActivity = false;
	/**
	 * Index of the tile the user last acted on; onShowImage, onInsertImage and onDeleteImage all
	 * read it.
	 */
	private int position;
	private DownloadImageUtil itemImageUtil;
	private String chapterName = "全部";
	private long mChapterId;
	private int anonymityFlag = 0;//默认是显示用户名

	@Override
	protected void b() {
		pages = new ArrayList<TempImageFiles>();
		addFile = new TempImageFiles(this);
		addFile.setZoomPath("");
		book = getParam(BOOK);
		catalog = getParam(CATALOG);
		// Reads the chapter id and name before the placeholder catalog below copies them.
		mChapterId = getParam(CHAPTER_ID);
		LogUtils.e("mChapterId+" + mChapterId);
		chapterName = getParam(CHAPTER_NAME);
		type = getParam(TYPE);
		// With no catalog passed in, a local one is built with id -1, the current user as uploader
		// and the chosen chapter, so later requests always have a catalog to send.
		if (catalog == null) {
			catalog = new VZyCatalog();
			catalog.setBookId(book.getId());
			catalog.setId(-1L);
			catalog.setUploader(AppSession.getUser().getId());
			catalog.setChapterId(mChapterId);
			catalog.setChapterName(chapterName);
			catalog.setAnonymityFlag(anonymityFlag);//添加匿名标志位
		}
		// The anonymity toggle starts from the catalog's own flag when it has one, otherwise 0.
		anonymityFlag = catalog.hasAnonymityFlag() ? catalog.getAnonymityFlag() : 0; 
		LogUtils.e(catalog.toString() + "------------------------");

		super.b();
	}

	@Override
	protected void a() {
		super.a();
		// a() depends on pages, type and catalog set in b().
		switch (type) {
		case 1:
		case 2:
		case 3:
			// The add tile goes in first, so the photos inserted below land ahead of it.
			pages.add(addFile);
			break;
		default:
			break;
		}
		// split takes a regex, so the pipe is escaped; for "a.jpg|b.jpg" the two photos are
		// inserted at 0 and 1, leaving the add tile at index 2.
		if (catalog.hasCatalog() && !catalog.getCatalog().equals("")) {
			String[] files = catalog.getCatalog().split("\\|");
			int j = 0;
			for (int i = 0, len = files.length; i < len; i++) {
				TempImageFiles f = new TempImageFiles(this);
				f.setZoomPath(files[i]);
				pages.add(j, f);
				j++;
			}
		}
		// Both branches leave the upload button disabled; only the title and the add-book layout
		// differ.
		if (type == 4 || type == 5 || viewActivity) {
			setTitleText("答案");
			mRLAddBook.setVisibility(View.GONE);
			setUploadButtonState(false, "上传");
		} else {
			setTitleText("上传答案");
			mRLAddBook.setVisibility(View.VISIBLE);
			setUploadButtonState(false, "上传");
		}
		itemImageUtil = new DownloadImageUtil(this, "user_answer");
		// Prefers the catalog's chapter name over the launch parameter.
		mChapterName.setText(catalog.hasChapterName() ? catalog.getChapterName() : chapterName);
		mAnonymousIV.setImageResource(anonymityFlag == 0 ? R.drawable.icon_qrscb : R.drawable.icon_qrscr);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (view == mAnonymousLL) {
			//用户匿名标志位变更
			if (anonymityFlag == 0) {
				mAnonymousIV.setImageResource(R.drawable.icon_qrscr);
				anonymityFlag = 1;
			} else {
				anonymityFlag = 0;
				mAnonymousIV.setImageResource(R.drawable.icon_qrscb);
			}
			// Written back into catalog so the next upload request carries the new flag.
			catalog.setAnonymityFlag(anonymityFlag);
		} else if (view == mBottom) {
			onUploadClick();
		}
	}

	@VLayoutTag(R.layout.upload_apply_book_item)
	public class AnswerItemHolder extends org.vwork.mobile.ui.ListItem implements org.vwork.mobile.ui.listener.ItemClickListener {

		@VViewTag(R.id.img)
		private ImageView image;
		@VViewTag(R.id.btn_delete)
		private Button mDeleteBtn;

		private Bitmap loadingBitmap, noReadBitmap;

		@Override
		public void onItemClick(int index, View v) {

			// Taps do nothing in read-only mode.
			if (type == 4 || type == 5 || viewActivity) {

			} else if (v == mDeleteBtn) {
				// Remembers which photo the delete dialog is about, for the callbacks that follow.
				position = index;
				VZyUploadAnswerOperateDialog dialog = new VZyUploadAnswerOperateDialog(VZyAddBookAnswerWorkActivity.this);
				VZyAddBookAnswerWorkActivity.this.openDialog(dialog);
			} else if (index == pages.size() - 1) {
				position = index;
				// 进入照片显示界面
				int imageType = position == pages.size() - 1 ? 1 : 3;
				VParams p = VZyAddBookAnswerWorkActivity.this.createParams(ImageActivity.LISTENER, VZyAddBookAnswerWorkActivity.this).set(ImageActivity.CATALOG, catalog).set(ImageActivity.POSITION, position).set(ImageActivity.TYPE, imageType);
				VZyAddBookAnswerWorkActivity.this.startActivity(VZyAddBookAnswerWorkActivity.this.createIntent(ImageActivity.class, p));

			}
		}

		/**
		 * Binds one tile: the last index shows the add drawable without a delete button, and other
		 * indexes load base URL + zoom path with a delete button; read-only mode loads every tile
		 * as a photo.
		 */
		@Override
		public void a(int index) {
			TempImageFiles temfale = pages.get(index);
			// Placeholder bitmaps are decoded once per holder and kept for its later binds.
			if (loadingBitmap == null) {
				loadingBitmap = BitmapFactory.decodeResource(VZyAddBookAnswerWorkActivity.this.getContext().getResources(), R.drawable.img_loading);
			}
			if (noReadBitmap == null) {
				noReadBitmap = BitmapFactory.decodeResource(VZyAddBookAnswerWorkActivity.this.getContext().getResources(), R.drawable.img_no_read);
			}
			if (type == 4 || type == 5 || viewActivity) {
				mDeleteBtn.setVisibility(View.GONE);
				MyBitmapUtils.display(VZyAddBookAnswerWorkActivity.this.getContext(), image, AppSession.imageBaseUrl + temfale.getZoomPath(), R.drawable.img_answer, R.drawable.img_answer);

			} else {
				if (index == pages.size() - 1) {
					mDeleteBtn.setVisibility(View.GONE);
					image.setImageResource(R.drawable.btn_answer_add);

				} else {
					mDeleteBtn.setVisibility(View.VISIBLE);
					MyBitmapUtils.display(VZyAddBookAnswerWorkActivity.this.getContext(), image, AppSession.imageBaseUrl + temfale.getZoomPath(), R.drawable.img_answer, R.drawable.img_answer);
				}
			}

		}
	}

	@Override
	public org.vwork.mobile.ui.ListItem a(View parent, int count, int viewType) {
		return new AnswerItemHolder();
	}

	@Override
	public int a(View parent) {
		// The count includes the add tile, so the grid's last cell is always the add tile whenever
		// a() or applyCatalog appended it.
		return pages.size();
	}

	/**
	 * 进入照片显示界面的监听
	 */
	@Override
	public void onShowImage() {
		startActivity(createIntent(ImageActivity.class, createParams(ImageActivity.LISTENER, this).set(ImageActivity.CATALOG, catalog).set(ImageActivity.POSITION, position).set(ImageActivity.TYPE, 3)));

	}

	/**
	 * 打开下一位置的照片界面
	 */
	@Override
	public void onInsertImage() {
		// Advances to the next slot; with 3 photos plus the add tile (size 4), moving from 2 to 3
		// hits the add tile and sends type 1, otherwise type 3.
		position++;
		LogUtils.e("aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa-------*" + position + "--------------------" + pages.size());
		int imageType = position == pages.size() - 1 ? 1 : 3;
		startActivity(createIntent(ImageActivity.class, createParams(ImageActivity.LISTENER, this).set(ImageActivity.CATALOG, catalog).set(ImageActivity.POSITION, position).set(ImageActivity.TYPE, imageType)));
	}

	@Override
	public void onDeleteImage() {
		LogUtils.e("aaaaaaaaa111--------------------------------------------------------------");

		// Sends the delete request for the photo at position; the response is handled by
		// AddBookCatalogTaskListener.
		AppSession.getRequestManager().uploadCatalogAnswers("waitRequester", 2, catalog, null, position, new AddBookCatalogTaskListener(this, this));
	}

	@Override
	protected void onUploadClick() {
		super.onUploadClick();
		// A size of 1 means only the add tile is present, so there is nothing to upload.
		if (pages.size() == 1) {
			showMessage("请先拍几张答案");
		} else {
			LogUtils.e("onBtnOtherClick:" + catalog);
			// Uploads the whole catalog with index -1 rather than a single photo position.
			AppSession.getRequestManager().uploadCatalogAnswers("h", 4, catalog, null, -1, new AddBookAnswerCatalogTask(this, this));
		}
	}

	@Override
	public void onCatalogUpdated(VZyCatalog c) {
		applyCatalog(c);

	}

	private void applyCatalog(VZyCatalog c) {
		catalog = c;
		LogUtils.e(catalog.toString() + "--------------");
		// Status 1 keeps the catalog and its book in the session maps under the catalog id; any
		// other status drops both.
		if (catalog.getStatus() == 1) {
			AppSession.getCatalogs().put(catalog.getId(), catalog);
			AppSession.getCatalogBooks().put(catalog.getId(), book);
		} else {
			AppSession.getCatalogs().remove(catalog.getId());
			AppSession.getCatalogBooks().remove(catalog.getId());
		}
		// Types 2 and 3 send extra notifications and a concern notice for the book after each
		// catalog change.
		if (type == 2) {
			NotifyUserConcernUtils.notifyConcern(book, this);
			sendNotification("9055", null);
			sendNotification("9054", null);
		} else if (type == 3) {
			sendNotification("9055", null);
			sendNotification("9052", null);
			NotifyUserConcernUtils.notifyConcern(book, this);
		}
		// Defaults to no photos, so an empty or missing catalog string leaves only the add tile.
		String[] files = new String[] {};
		if (catalog.hasCatalog() && !TextUtils.isEmpty(catalog.getCatalog())) {
			files = this.catalog.getCatalog().split("\\|");
		}
		pages.clear();
		for (String file : files) {
			TempImageFiles f = new TempImageFiles(this);
			f.setZoomPath(file);
			pages.add(f);
		}
		// Unlike a(), the rebuild appends the add tile for every type.
		pages.add(addFile);
		// Posted through the handler so the grid refresh runs on this activity's thread after
		// pages is rebuilt.
		handler.post(new RefreshCatalogRunnable(this));
	}

	@Override
	public void onCatalogReloaded(VZyCatalog c) {
		applyCatalog(c);
	}

	@Override
	public void finish() {
		// Releases every page, including the shared add tile, before the activity closes.
		for (TempImageFiles f : pages) {
			f.release();
		}
		System.gc();
		super.finish();
	}

}
