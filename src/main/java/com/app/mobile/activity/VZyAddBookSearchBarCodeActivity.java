/*
 * Lists the books already added under a barcode; the books and the barcode arrive as parameters,
 * and the barcode becomes the title. Each row shows the cover, name, grade, subject, volume and
 * like count, with names looked up in AppSession's grade, subject and volume tables. Tapping a row
 * opens VZyBookInfoActivity for that book. The add-book area and the "9024" notification both
 * close the screen.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.ListItemView;
import org.vwork.mobile.ui.html.ItemClickListener;
import org.vwork.mobile.ui.html.ItemViewSource;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

@VLayoutTag(value = R.layout.add_book_search_bar_code, initParent = true)
@VNotificationTag({"9024", "9056"})
public class VZyAddBookSearchBarCodeActivity extends VZyTitle2Activity implements ItemViewSource,
		org.vwork.mobile.ui.html.OnViewClickListener, org.vwork.mobile.ui.html.NotificationListener {


	public static final VParamKey<VZyBookList> bookListParam = new VParamKey<VZyBookList>(
			null); // 书籍列表
	public static final VParamKey<String> barcodeParam = new VParamKey<String>(
			null); // 条形码


	@VViewTag(R.id.list_search_result)
	private ListView resultList;
	@VViewTag(R.id.book_size_tv)
	private TextView bookCountText;
	private String barcode="";  //条形码
	private VZyBookList books = new VZyBookList();
	@VViewTag(R.id.lay_add_book)
	RelativeLayout addBookLayout;

	@Override
	protected void readParams() {
		super.readParams();
		// The passed list replaces the empty default. getItemCount and every row read from it.
		books = getParam(bookListParam);

		barcode = getParam(barcodeParam);
	}

	@Override
	protected void setupViews() {
		super.setupViews();

		bookCountText.setText("该条形码书籍已添加，请查看");
		setTitleTextAndVisibility(barcode, true);//设置条形码
		((BaseAdapter) resultList.getAdapter()).notifyDataSetChanged();


	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		// Tapping the add area only closes this screen.
		if (v == addBookLayout) {
			finish();
			return;
		}
	}

	// Prefers the thumbnail over the full cover, each prefixed with AppSession.imageBaseUrl.
	// Returns null when the book has neither, which makes bindItem show the placeholder.
	private String getCoverUrl(int position) {
		VZyBook book = books.get(position);
		if (book.hasCoverPhotoThumbnail())
			return AppSession.imageBaseUrl + book.getCoverPhotoThumbnail();
		else if (book.hasCoverPhoto())
			return AppSession.imageBaseUrl + book.getCoverPhoto();
		else
			return null;
	}

	private String getGradeName(int position) {
		// Fallback label used when the book's grade id matches no grade in AppSession.
		String gradeName = "全部年级";

		VZyGradeList grades = AppSession.getGrades();
		long gradeId = books.get(position).getGradeId();

		// The first grade whose id matches wins.
		for (VZyGrade grade : grades) {
			if (grade.getId() == gradeId)
				return grade.getName();
		}
		return gradeName;
	}

	@Override
	public void onNotification(String noteName, Object notiObj) {
		 // Any other notification name, including "9056", is ignored here.
		 if (noteName.equals("9024")) {
			finish();
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public ListItemView createItemView(View container, int position, int type) {
		// Every container gets the same row type; position and type are not used.
		return new BookItemHolder();
	}

	@Override
	public int getItemCount(View container) {
		return books.getCount();
	}

	@VLayoutTag(R.layout.book_item_full)
	public class BookItemHolder extends ListItemView implements ItemClickListener {
		@VViewTag(R.id.img_head)
		private ImageView coverImage;
		@VViewTag(R.id.txt_book_name)
		private TextView nameText;
		@VViewTag(R.id.txt_grade)
		private TextView gradeText;
		@VViewTag(R.id.txt_subject)
		private TextView subjectText;
		@VViewTag(R.id.txt_press)
		private TextView pressText;
		@VViewTag(R.id.like_num_tv)
		private TextView likeText;

		@Override
		public void bindItem(int position) {
			String coverUrl = getCoverUrl(position);
			// The same placeholder drawable is passed twice to MyBitmapUtils.display, and it is
			// set directly when there is no URL.
			if (coverUrl != null)
				MyBitmapUtils.display(getContext(),coverImage,
						coverUrl, R.drawable.img_answer, R.drawable.img_answer);
			else {
				coverImage.setImageResource(R.drawable.img_answer);
			}

			VZyBook book = books.get(position);
			nameText.setText(book.getName());

			gradeText.setText(getGradeName(position));

			// If no subject matches, the subject text is not set here. If several match, the last
			// one wins.
			for (VZySubject sub : AppSession.getSubjects()) {
				if (sub.getId() == book.getSubjectId()) {
					subjectText.setText(sub.getName());
				}
			}

			// The colour is applied from the subject id whether or not a name was found.
			VZySubjectColorUtil.applyColor(book.getSubjectId(), subjectText);

			String volumeName="";
			// A volume id with no entry in the volumes lookup leaves the name empty.
			VZyVolumes volumes = AppSession.getVolumesMap().get(book.getVolumesId());
			if(volumes!=null)
				volumeName = volumes.getName();


			pressText.setText(volumeName);

			// A book without a like count shows 0.
			likeText.setText(book.hasConcernNum() ? book.getConcernNum() + "" : 0 + "");


		}

		@Override
		public void onItemClick(int position, View view) {
			// The clicked book object itself goes to the detail screen under bookKey, along with a
			// fixed source value.
			VZyBook clickedBook=books.get(position);
			long id=clickedBook.getId();
			VZyBook bookWithId=new VZyBook();
			bookWithId.setId(id);
			VParams params=createParams(VZyBookInfoActivity.bookKey,clickedBook).set(VZyBookInfoActivity.sourceKey,"hehe");
			startActivity(createIntent(VZyBookInfoActivity.class,params));

		}
	}
}
