/*
 * Lets the user pick a subject and a grade from two grids and search books matching them. Each
 * grid shows its list from AppSession without the first entry, and GradeItem maps a tapped cell
 * back to an index in the full list. Tapping a cell selects it, unchecks the earlier choice in
 * that grid, and tapping it again clears the choice. The book button needs at least one choice and
 * sends a first-page query of 20 books; a "9030" notification closes the activity.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.ClientInfo;
import com.v.zy.model.VZyBook;
import com.v.zy.other.VZyTitle2Activity;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = R.layout.search_grade, initParent = true)
@VNotificationTag({"9030"})
public class VZySearchGradeActivity extends VZyTitle2Activity implements org.vwork.mobile.ui.listener.IVListItemSource, org.vwork.mobile.ui.delegate.ViewClickDelegate, org.vwork.mobile.ui.listener.NotificationListener{

	@VViewTag(R.id.gv_subjects)
	private GridView subjectGrid;
	@VViewTag(R.id.gv_grids)
	private GridView gradeGrid;
	@VViewTag(R.id.btn_book)
	private LinearLayout bookButton;
	
	// Holds the checked button of each grid so it can be unchecked when another cell is picked or
	// the same one is tapped again.
	private RadioButton selectedSubjectView;
	private RadioButton selectedGradeView;
	
	@Override
	protected void a() {
		super.a();
		setTitleText("年级/科目搜索");
	}
	
	
	// -1 means nothing picked; otherwise the index into the full AppSession list, already shifted
	// by one from the grid position.
	int subjectIndex = -1;
	int gradeIndex = -1;
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v==bookButton){
			// Either choice alone is enough; only the fields that were picked are set on the query
			// book.
			if(gradeIndex==-1&&subjectIndex==-1){
				showMessage("请先选择一个关键词!");
			}else{
				VZyBook book = new VZyBook();
				if(subjectIndex!=-1){
					book.setSubjectId(AppSession.getSubjects().get(subjectIndex).getId());
				}
				if(gradeIndex!=-1){
					book.setGradeId(AppSession.getGrades().get(gradeIndex).getId());
				}
				
				book.setNumPerPage(20);				
				book.setPage(0);
				
				// The user id is -1 when nobody is logged in; the callback gets the query book as
				// well as this activity.
				AppSession.getRequestManager().bindBookDevice("h", book, AppSession.isLoggedIn()?AppSession.getUser().getId():-1l, ClientInfo.getInstance().getClientId(), new GradeSearchCallback(this, this, book));
				
			}
		}
	}
	@Override
	public  org.vwork.mobile.ui.ListItem a(View gridView,
			int position, int itemId) {
		if(gridView==subjectGrid){
			return new GradeItem(0);
		}else if(gridView==gradeGrid){
			return new GradeItem(1);
		}
		return null;
	}
	@Override
	public int a(View gridView) {
		if(gridView==subjectGrid){
			// One less than the list size because the first entry is not shown; an empty list
			// would give -1.
			return AppSession.getSubjects().getCount()-1;
		}else if(gridView==gradeGrid){
			return AppSession.getGrades().getCount()-1;
		}
		return 0;
	}
	
	// The grids leave out the first entry of each list
	private String getItemName(int type, int index){
		if(type==0){			
			return AppSession.getSubjects().get(index+1).getName();
		}else if(type==1){
			return AppSession.getGrades().get(index+1).getName();
		}
		return null;
	}
	
	@VLayoutTag(value = R.layout.gv_item)
	public class GradeItem extends org.vwork.mobile.ui.ListItem implements org.vwork.mobile.ui.listener.ItemClickListener{
		
		@VViewTag(R.id.txt_gv_item)
		private RadioButton radioButton;
		
		private int type;
		public GradeItem(int type){
			this.type = type;
		}
		
		@Override
		public void a(int index) {
			radioButton.setText(getItemName(type, index));
		}

		@Override
		public void onItemClick(int index, View view) {
			if(view==radioButton){
				if(type==0){
					// Tapping the already selected cell clears the choice. For example, grid
					// position 0 stores subjectIndex 1, so a second tap on it finds 1 == 0+1 and
					// resets to -1.
					if(subjectIndex==index+1){
						subjectIndex = -1;
						selectedSubjectView.setChecked(false);
						selectedSubjectView = null;
					}else{
						subjectIndex = index+1;
						if(selectedSubjectView!=null){
							selectedSubjectView.setChecked(false);
						}
						selectedSubjectView = radioButton;
						selectedSubjectView.setChecked(true);						
					}
				}else{
					if(gradeIndex==index+1){
						gradeIndex = -1;
						selectedGradeView.setChecked(false);
						selectedGradeView = null;
					}else{
						gradeIndex = index+1;
						if(selectedGradeView!=null){
							selectedGradeView.setChecked(false);
						}
						selectedGradeView = radioButton;
						selectedGradeView.setChecked(true);
					}
				}
			}
		}
		
	}

	@Override
	public void onNotification(String name, Object data) {
		// Any "9030" notification closes this screen.
		if (name.equals("9030")) {
			finish();
		}
		
	}
}
