/*
 * Second step of choosing a textbook to add: two grids list subjects and grades, and picking an
 * entry in either grid greys out entries of the other. Grid position p stands for index p + 1 in
 * AppSession's subject or grade list, so index 0 is never shown and the counts are one smaller.
 * Selecting a subject runs computeGradeAvailability over the book list from the previous screen,
 * and every grade position that already has a book in that subject goes into disabledGrades.
 * Selecting a grade does the same for subjects. When both are chosen and the user is logged in,
 * the book button packs a new VZyApplyBook into the map that VZyAddBookCoverActivity reads.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.model.VZySuitBookSub;
import com.v.zy.model.VZySuitBookSubList;
import com.v.zy.other.VZyTitle2Activity;

import java.util.HashMap;

import org.vwork.mobile.ui.ListItemView;
import org.vwork.mobile.ui.html.ItemClickListener;
import org.vwork.mobile.ui.html.ItemViewSource;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value=R.layout.add_book_screen_new2, initParent=true)
@VNotificationTag("9045")
public class VZyAddBookScreenNew2Activity extends VZyTitle2Activity implements ItemViewSource,
		org.vwork.mobile.ui.html.OnViewClickListener, org.vwork.mobile.ui.html.NotificationListener{

	@VViewTag(R.id.gv_subjects)
	private GridView subjectGrid;
	@VViewTag(R.id.gv_grids)
	private GridView gradeGrid;
	@VViewTag(R.id.btn_book)
	private LinearLayout bookButton;

	/**
	 * Books already narrowed by the previous screen to one year and publisher. The availability
	 * checks scan this list on every selection.
	 */
	public static final VParamKey<VZySuitBookSubList> suitListParam = new VParamKey<VZySuitBookSubList>(
			null); // 筛选后的书籍列表
	public static final VParamKey<Integer> sortParam = new VParamKey<Integer>(
			null);
	public static final VParamKey<String> versionParam = new VParamKey<String>(
			null); // 书籍版本，如2016等

	/**
	 * Publisher id as a string. It is parsed with Long.parseLong when the book is built, so it
	 * must hold a valid long.
	 */
	public static final VParamKey<String> bookVersionParam = new VParamKey<String>(
			null); // 书籍出版社

	private VZySuitBookSubList suitBooks;
	private int sortId;
	/**
	 * -1 means nothing is picked yet. Otherwise it is a grid position, one less than the
	 * AppSession list index.
	 */
	private int selectedSubjectIndex = -1;
	private int selectedGradeIndex = -1;
	private String version = ""; // 书籍版本，如2016等
	private String bookVersionId = ""; // 书籍出版社id
	private VZySuitBookSubList suitBookList = new VZySuitBookSubList();
	/**
	 * A position present as a key is drawn grey and ignores clicks. Only the keys matter, since
	 * the Boolean values are never read.
	 */
	private HashMap<Integer, Boolean> disabledSubjects = new HashMap<Integer, Boolean>();
	private HashMap<Integer, Boolean> disabledGrades = new HashMap<Integer, Boolean>();

	@Override
	protected void readParams() {
		super.readParams();
		suitBooks = getParam(suitListParam);
		// Unboxing into an int requires sortParam to be set.
		sortId = getParam(sortParam);
		version = getParam(versionParam);
		bookVersionId = getParam(bookVersionParam);
	}

	@Override
	protected void setupViews() {
		super.setupViews();
		setTitleText("教材信息");

	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == bookButton) {
			// The grade is checked before the subject, so with neither chosen only the grade
			// prompt shows.
			if (selectedGradeIndex == -1)
				showToast("请选择教材年级");
			else if (selectedSubjectIndex == -1)
				showToast("请选择教材科目");
			else {
				// Without a login, the user is sent to the login screen and the current selections
				// stay as they are.
				if(!AppSession.isLoggedIn())
				{
					launchActivity(VZyOtherLoginActivity.class);
					return;
				}
				VZyApplyBook book = new VZyApplyBook();
				book.setSortId(sortId);
				book.setVersion(version);
				book.setBookVersionId(Long.parseLong(bookVersionId));
				// The +1 turns grid positions back into AppSession list indexes. For example, grid
				// grade 0 becomes getGrades().get(1).
				book.setGradeId(AppSession.getGrades().get(selectedGradeIndex+1).getId());
				book.setSubjectId(AppSession.getSubjects().get(selectedSubjectIndex + 1).getId());

				HashMap<String,Object> bookParam = new HashMap<String, Object>();
				// These keys match what VZyAddBookCoverActivity.readParams looks up. STATUS true
				// makes that screen apply sortId to the book and open the next screen as new.
				bookParam.put("SORT",sortId);
				bookParam.put("STATUS",true);
				bookParam.put("BOOK",book);
				startActivity(createIntent(VZyAddBookCoverActivity.class, createParams(VZyAddBookCoverActivity.bookParams,bookParam)));
			}
		}
	}

	@SuppressWarnings("rawtypes")
	@Override
	public ListItemView createItemView(View container, int position, int type) {
		// Each grid gets its own item kind, 0 for subjects and 1 for grades, and bindItem and
		// onItemClick branch on this kind.
		if (container == subjectGrid)
			return new GradeSubjectItem(0);
		else if (container == gradeGrid)
			return new GradeSubjectItem(1);
		else
			return null;
	}

	@Override
	public int getItemCount(View container) {
		// Minus one because list index 0 is not shown; a list with only one entry gives an empty
		// grid.
		if (container == subjectGrid)
			return AppSession.getSubjects().getCount() - 1;
		else if (container == gradeGrid)
			return AppSession.getGrades().getCount() - 1;
		else
			return 0;
	}

	@VLayoutTag(R.layout.gv_item_1)
	public class GradeSubjectItem extends ListItemView implements ItemClickListener {

		@VViewTag(R.id.txt_gv_item)
		private RadioButton gridLabel;

		private int gridKind = -1; // 0:科目，1:年级

		public GradeSubjectItem(int kind) {
			gridKind = kind;
		}

		@Override
		public void bindItem(int position) {
			gridLabel.setText(getItemName(gridKind, position));
			if (gridKind == 0) {
				// A disabled position is drawn grey even if it is the current selection. Among
				// enabled positions, the selection is red and the rest are plain.
				if (disabledSubjects.containsKey(position)) {
					gridLabel.setBackgroundResource(R.drawable.k_grey_bg);
					gridLabel.setTextColor(getResources().getColor(
							R.color.text_no_select));
					gridLabel.setClickable(false);
				} else {
					if (selectedSubjectIndex == position) {
						gridLabel.setBackgroundResource(R.drawable.k_red_bg);
						gridLabel.setTextColor(getResources().getColor(
								R.color.text_red_color));
					} else {
						gridLabel.setBackgroundResource(R.drawable.k_back_bg);
						gridLabel.setTextColor(getResources().getColor(
								R.color.text_color_6));
					}

					gridLabel.setClickable(true);
				}
			} else {
				if (disabledGrades.containsKey(position)) {
					gridLabel.setBackgroundResource(R.drawable.k_grey_bg);
					gridLabel.setTextColor(getResources().getColor(
							R.color.text_no_select));
					gridLabel.setClickable(false);
				} else {
					if (selectedGradeIndex == position) {
						gridLabel.setBackgroundResource(R.drawable.k_red_bg);
						gridLabel.setTextColor(getResources().getColor(
								R.color.text_red_color));
					} else {
						gridLabel.setBackgroundResource(R.drawable.k_back_bg);
						gridLabel.setTextColor(getResources().getColor(
								R.color.text_color_6));
					}

					gridLabel.setClickable(true);
				}
			}
		}

		

		@Override
		public void onItemClick(int position, View view) {
			// A click on a disabled position changes nothing. An enabled position becomes the
			// selection, its own grid is redrawn, and the other grid's disabled set is recomputed.
			if (view == gridLabel) {
				if (gridKind == 0) {
					if (!disabledSubjects.containsKey(position)) {
						selectedSubjectIndex = position;
						((BaseAdapter) subjectGrid.getAdapter())
								.notifyDataSetChanged();
						computeGradeAvailability(suitBooks);
					}
				} else if (!disabledGrades.containsKey(position)) {
					selectedGradeIndex = position;
					((BaseAdapter) gradeGrid.getAdapter())
							.notifyDataSetChanged();
					computeSubjectAvailability(suitBooks);
				}
			}
		}
	}

	// 根据选择的年级，计算已有教材的科目
	private HashMap<Integer, Boolean> computeSubjectAvailability(
			VZySuitBookSubList books) {
		// Only books whose grade id equals the selected grade, at list index selectedGradeIndex +
		// 1, take part. selectedGradeIndex is set before this method runs.
		HashMap<Integer, Boolean> gradeAvailability = new HashMap<Integer, Boolean>();
		VZySuitBookSubList bs = new VZySuitBookSubList();
		for (VZySuitBookSub book : books) {
			if (book.getGradeId() ==AppSession
					.getGrades().get(selectedGradeIndex+1).getId())
				bs.add(book);
		}

		// 判断所选年级内，哪些科目可选，哪些不可选
		for (int i = 1; i < AppSession.getSubjects().getCount(); i++) {
			// The loop index i runs over list indexes from 1 and stores grid position i - 1. For
			// example, a matching book whose subject is at list index 3 adds key 2. The break
			// keeps one entry per subject however many books match.
			for (VZySuitBookSub book : bs) {
				if (book.getSubjectId() == AppSession
						.getSubjects().get(i).getId()) {
					gradeAvailability.put(i - 1, true);
					break;
				}
			}
		}
		// The new map replaces disabledSubjects wholesale, so a subject disabled for an earlier
		// grade becomes clickable again if the new grade has no book for it.
		disabledSubjects = gradeAvailability;
		((BaseAdapter) subjectGrid.getAdapter()).notifyDataSetChanged();
		return gradeAvailability;
	}
	
	// 根据选择的科目，计算已有教材的年级
	private HashMap<Integer, Boolean> computeGradeAvailability(
			VZySuitBookSubList books) {
		// Mirrors computeSubjectAvailability with the roles swapped: books are kept by the
		// selected subject, and grade positions are marked.
		HashMap<Integer, Boolean> subjectAvailability = new HashMap<Integer, Boolean>();
		VZySuitBookSubList bs = new VZySuitBookSubList();
		for (VZySuitBookSub book : books) {
			if (book.getSubjectId() == AppSession
					.getSubjects().get(selectedSubjectIndex + 1).getId())
				bs.add(book);
		}

		// 判断所选科目内，哪些年级可选，哪些不可选
		for (int i = 1; i < AppSession.getGrades().getCount(); i++) {
			for (VZySuitBookSub book : bs) {
				if (book.getGradeId() == AppSession
						.getGrades().get(i).getId()) {
					subjectAvailability.put(i - 1, true);
					break;
				}
			}
		}
		// The set is replaced before the grade grid is redrawn, so bindItem sees the new state.
		disabledGrades = subjectAvailability;
		((BaseAdapter) gradeGrid.getAdapter()).notifyDataSetChanged();
		return subjectAvailability;
	}

	/**
	 * Type 0 reads subjects and type 1 reads grades, each at position + 1. Any other type yields
	 * null.
	 */
	private String getItemName(int itemType, int position) {
		if (itemType == 0)//科目
			return AppSession.getSubjects().get(position + 1).getName();
		else if (itemType == 1)//年级
			return AppSession.getGrades().get(position + 1).getName();
		else
			return null;
	}

	@Override
	public void onNotification(String noteName, Object notiObj) {
		// Only "9045" is registered for this screen, and it closes the screen.
		if (noteName.equals("9045")) {
			finish();
		}
	}

}
