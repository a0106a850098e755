/*
 * Shows the books in the session's help-book map as a list, one row per book with its cover, name,
 * subject, grade and volume name, and opens a book's detail screen when a row is tapped. initData
 * copies the map's values into books. loadData sets the title and the count banner, then refreshes
 * the adapter. The activity is also the adapter listener: getItemCount and createItem size and
 * build the rows, and each BookItem reads its book back from books by position. finish clears the
 * image loader that initData created.
 */
package com.app.mobile.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.LoadImageUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyVolumes;
import com.v.zy.other.VZyTitle2Activity;

import java.util.Iterator;
import java.util.Map;

import org.vwork.mobile.ui.VItemAdapter;
import org.vwork.mobile.ui.listener.OnVItemAdapterListener;
import org.vwork.mobile.ui.listener.OnVViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = R.layout.uploaded_task_list, initParent = true)
public class VZyUploadHelpBookTaskActivity extends VZyTitle2Activity  implements OnVItemAdapterListener{
	
	
	@VViewTag(R.id.list_book)
	private ListView bookList;
	@VViewTag(R.id.book_size_ll)
	private LinearLayout bookSizeLayout;
	@VViewTag(R.id.book_size_tv)
	private TextView bookSizeText;
	VZyBookList books;
	private LoadImageUtil imageLoader;

	@Override
	protected void initData() {
		// The list is rebuilt from the map, so its order follows the map's iteration order; a null
		// map leaves it empty.
		books = new VZyBookList();
		if(AppSession.getHelpBookMap() != null){
			for (Map.Entry<Long, VZyBook> vo : AppSession.getHelpBookMap().entrySet()) {
				books.add(vo.getValue());
			}
		}
		super.initData();
		imageLoader = new LoadImageUtil();
	}

	@Override
	protected void loadData() {
		super.loadData();
		setTitleText("求到答案的教材");
		// The banner shows only when the map has at least one entry, e.g. three entries give
		// "共找到3本书"; otherwise the layout is set to GONE.
		if(AppSession.getHelpBookMap().size() > 0){
			bookSizeLayout.setVisibility(View.VISIBLE);
			bookSizeText.setText("共找到"+AppSession.getHelpBookMap().size()+"本书");
		}else{
			bookSizeLayout.setVisibility(View.GONE);
		}
		((BaseAdapter)bookList.getAdapter()).notifyDataSetChanged();
	}
	
	private Handler handler = new Handler();

	
	public VZyUploadHelpBookTaskActivity(){
		
	}
	
	@Override
	public int getItemCount(View convertView) {
		return books.getCount();
	}

	/**
	 * Finds the grade name for the book at position i by a linear scan of the session grade list;
	 * the first grade with an equal id wins, and "全部年级" is returned when none matches.
	 */
	private String gradeNameOf(int i){
		VZyGradeList grades = AppSession.getGrades();
		VZyGrade grade;
		long gradeId = books.get(i).getGradeId();
		for (Iterator<VZyGrade> iterator = grades.iterator(); iterator
				.hasNext();) {
			grade = iterator.next();
			if(grade.getId() == gradeId)
				return grade.getName();
		}
		return "全部年级";
	}
	
	@Override
	public VItemAdapter createItem(View convertView, int i, int j) {
		return new BookItem();
	}
	
	/**
	 * Row view for one book; bindData fills it from books at the given position each time it is
	 * called.
	 */
	@VLayoutTag(R.layout.uploaded_task_list_item)
	public class BookItem extends VItemAdapter implements OnVViewClickListener{

		@VViewTag(R.id.img_head)
		private ImageView headImage;
		@VViewTag(R.id.txt_book_name)
		private TextView bookNameText;
		private Bitmap loadingBitmap;
		private Bitmap failedBitmap;
		@VViewTag(R.id.txt_subject)
		private TextView subjectText;
		@VViewTag(R.id.txt_grade)
		private TextView gradeText;
		@VViewTag(R.id.txt_press)
		private TextView pressText;

		@Override
		public void bindData(int i) {
			VZyBook b = books.get(i);
			bookNameText.setText(b.getName());
			// The placeholder bitmaps are decoded only on the first bind of a row object and kept
			// for its later binds.
			if (loadingBitmap == null) {
				loadingBitmap = BitmapFactory.decodeResource(getContext().getResources(),
						R.drawable.img_answer);
			}
			if (failedBitmap == null) {
				failedBitmap = BitmapFactory.decodeResource(getContext().getResources(),
						R.drawable.img_answer);
			}
			String image_url ;
			// The thumbnail path is preferred and the full cover path is the fallback; either one
			// is appended to the session's image base URL.
			if(b.hasCoverPhotoThumbnail()){
				image_url = AppSession.imageBaseUrl+ b.getCoverPhotoThumbnail();
			}else{
				image_url = AppSession.imageBaseUrl+ b.getCoverPhoto();
			}
			MyBitmapUtils.display(getContext(),headImage, image_url, R.drawable.img_answer,
					R.drawable.img_answer);
			// Every subject is checked without stopping, so if ids repeat the last match sets the
			// text; with no match the text keeps its previous value.
			for(VZySubject subject:AppSession.getSubjects()){
				if(subject.getId() == b.getSubjectId())
					subjectText.setText(subject.getName());
			}
			// The colour is applied from the subject id whether or not a subject name was found.
			VZySubjectColorUtil.setColor(b.getSubjectId(), subjectText);
			
			gradeText.setText(gradeNameOf(i));
			// Empty if the volumes map has no entry for the book's volumes id.
			VZyVolumes volumes = AppSession.getVolumesMap().get(b.getVolumesId());
			pressText.setText(volumes != null ? volumes.getName() : "");

		}
		@Override
		public void onViewClick(int i,View v) {
			VZyBook book =books.get(i);
			long bookId = book.getId();
			VZyBook book2=new VZyBook();
			book2.setId(bookId);
			// Opens the detail screen with the tapped book passed under
			// VZyBookInfoActivity.bookKey.
			Intent intent=VZyUploadHelpBookTaskActivity.this.createIntent(VZyBookInfoActivity.class,
					VZyUploadHelpBookTaskActivity.this.createParams(VZyBookInfoActivity.bookKey, book));
			VZyUploadHelpBookTaskActivity.this.startActivity(intent);
		}
	}

	@Override
	public void finish() {
		// Clears the loader created in initData before the activity closes.
		imageLoader.clear();
		super.finish();
	}
}
