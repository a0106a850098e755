/*
 * Binds book search results into list rows, keeping each row's child views in a BookHolder stored
 * as the view tag so a reused row skips the lookups. The cover URL, grade name, subject name and
 * volume name all come from lookup data held in AppSession, and the subject text is then colored
 * by subject id. The first row can also show a recommendation tips banner, which the showTips flag
 * set at construction turns on or off.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyVolumes;

/**
 * 书籍检索列表适配器
 * 
 */
public class BookListAdapter extends BaseListAdapter<VZyBook> {
	/**
	 * Child views of one row, filled once when the row is inflated and read back from the tag when
	 * the row is recycled.
	 */
	static class BookHolder {
		ImageView headImage;
		TextView bookNameView;
		TextView gradeView;
		ImageView fullImage;
		TextView subjectView;
		TextView pressView;
		TextView likeNumView;
		TextView bookSizeView;
		LinearLayout tipsLayout;
	}

	/**
	 * Whether row 0 shows the tips banner; the one-argument constructor leaves it true.
	 */
	private boolean showTips = true;

	public BookListAdapter(Context context) {
		super(context);
	}

	public BookListAdapter(Context context, boolean showTips) {
		super(context);
		this.showTips = showTips;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BookHolder holder;
		if (convertView == null) {
			holder = new BookHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_keyword_list_item, null);
			holder.bookSizeView = (TextView) convertView.findViewById(R.id.book_size_tv);
			holder.tipsLayout = (LinearLayout) convertView.findViewById(R.id.tips);
			holder.headImage = (ImageView) convertView.findViewById(R.id.img_head);
			holder.bookNameView = (TextView) convertView.findViewById(R.id.txt_book_name);
			holder.gradeView = (TextView) convertView.findViewById(R.id.txt_grade);
			holder.fullImage = (ImageView) convertView.findViewById(R.id.img_full);
			holder.subjectView = (TextView) convertView.findViewById(R.id.txt_subject);
			holder.pressView = (TextView) convertView.findViewById(R.id.txt_press);
			holder.likeNumView = (TextView) convertView.findViewById(R.id.like_num_tv);
			convertView.setTag(holder);
		} else {
			holder = (BookHolder) convertView.getTag();
		}
		// With an empty item list nothing is bound, and the new or recycled view is returned
		// unchanged.
		if (items.size() > 0) {
			// Only position 0 can show the banner. Every other row hides it explicitly, because a
			// recycled row may come from position 0 with the banner still visible.
			if (position == 0 && showTips) {
				holder.bookSizeView.setText(context.getResources().getString(R.string.recommend_books_tips));
				holder.tipsLayout.setVisibility(View.VISIBLE);
			} else {
				holder.tipsLayout.setVisibility(View.GONE);
			}
			VZyBook book = items.get(position);
			if (book != null) {
				// A null URL means the book has neither a thumbnail nor a cover photo, so the
				// placeholder drawable is set directly and no load starts.
				String coverUrl = getCoverUrl(position);
				if (coverUrl != null) {
					MyBitmapUtils.displayImage(context, holder.headImage, coverUrl, R.drawable.img_answer, R.drawable.img_answer);
				} else {
					holder.headImage.setImageResource(R.drawable.img_answer);
				}
				holder.bookNameView.setText(book.getName());
				holder.gradeView.setText(getGradeName(position));
				// The loop has no break, so if several subjects share the id, the last one wins.
				for (VZySubject item : AppSession.getSubjects()) {
					if (item.getId() == book.getSubjectId()) {
						holder.subjectView.setText(item.getName());
					}
				}
				VZySubjectColorUtil.setSubjectColor(book.getSubjectId(), holder.subjectView);
				if (book.hasVolumesId()) {
					// Looks the volume name up by id only when the map is non-empty; otherwise, or
					// when no entry matches, it shows an empty string. The press view is hidden when
					// there is no volumes id, and made visible again here.
					holder.pressView.setVisibility(View.VISIBLE);
					VZyVolumes volumes = AppSession.getVolumesMap() != null && AppSession.getVolumesMap().size() > 0
							? AppSession.getVolumesMap().get(book.getVolumesId()) : null;
					holder.pressView.setText(volumes != null ? volumes.getName() : "");
				} else {
					holder.pressView.setVisibility(View.GONE);
				}
				if (book.getBookType() == 2) {
					holder.fullImage.setVisibility(View.GONE);
				} else {
					holder.fullImage.setVisibility(View.GONE);
				}
				// A book without a concern count shows "0".
				holder.likeNumView.setText(book.hasConcernNum() ? (book.getConcernNum() + "") : (0 + "") + "");
			}
		}

		return convertView;
	}

	/**
	 * Prefers the thumbnail over the full cover photo and appends either one to
	 * AppSession.imageBaseUrl. For example, a base "B" with thumbnail "t.jpg" gives "Bt.jpg".
	 * Returns null when the book has neither, which getView treats as having no cover.
	 */
	private String getCoverUrl(int position) {
		VZyBook book = items.get(position);
		String coverUrl = AppSession.imageBaseUrl;
		if (book.hasCoverPhotoThumbnail()) {
			coverUrl += book.getCoverPhotoThumbnail();
		} else if (book.hasCoverPhoto()) {
			coverUrl = AppSession.imageBaseUrl + book.getCoverPhoto();
		} else {
			return null;
		}

		return coverUrl;
	}

	/**
	 * Returns the name of the first grade in AppSession.getGrades() whose id equals the book's
	 * grade id, or "全部年级" when none matches.
	 */
	private String getGradeName(int position) {
		String grade = "全部年级";
		VZyGradeList gradeList = AppSession.getGrades();
		long gradeId = items.get(position).getGradeId();
		for (VZyGrade item : gradeList) {
			if (item.getId() == gradeId) {
				grade = item.getName();
				break;
			}
		}
		return grade;
	}
}
