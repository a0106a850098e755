/*
 * Lists the pending test papers held in the session and lets the user tick rows and confirm
 * deleting them. initData copies AppSession.getPendingTestPapers() into paperList. The list
 * framework then calls getItemCount and createItem, and each TestPaperItem binds one row from
 * paperList. Every row shares the activity's selectMode flag and its selectedPositions list, which
 * stores row positions rather than paper ids. The delete button switches selection mode on or off,
 * and the confirm button opens a dialog whose positive answer is handled by
 * DeleteTestPaperListener. The registered notification rebuilds paperList and starts a
 * RefreshThread.
 */
package com.app.mobile.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.VZySubjectColorUtil;
import com.v.zy.model.VZyTestPaper;
import com.v.zy.model.VZyTestPaperList;
import com.v.zy.model.VZySubject;
import com.v.zy.other.VZyTitle2Activity;

import java.util.ArrayList;
import java.util.Map;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = R.layout.uploading_task_list, initParent = true)
@VNotificationTag("9036")
public class VZyUploadingTestPaperTaskActivity extends
		VZyTitle2Activity implements    org.vwork.mobile.ui.listener.ListDelegate,
										org.vwork.mobile.ui.listener.NotificationListener{

	VZyTestPaperList	paperList;
	
	@VViewTag(R.id.list_book)
	ListView	   listView;
	
	@VViewTag(R.id.btn_delete)
	private ImageButton deleteButton;
	@VViewTag(R.id.btn_confirm_delete)
	private Button confirmDeleteButton;
	
	Handler handler = new Handler();
	
	@Override
	protected void initData() {
		paperList = new VZyTestPaperList();
		// Rows follow the iteration order of the session map's entry set. Only the values are
		// kept, so the Long keys are dropped.
		for (Map.Entry<Long, VZyTestPaper> item : AppSession.getPendingTestPapers().entrySet()) {
			paperList.add(item.getValue());
		}
		super.initData();
	}

	@Override
	protected void initViews() {
		super.initViews();
		setTitleText("未完成试卷");
		// selectMode starts as true, so this first call flips it to false and hides the confirm
		// button. The screen therefore opens without checkboxes. The cast inside toggleSelectMode
		// needs the list's adapter to be a BaseAdapter by this point.
		toggleSelectMode();
	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		if(arg0 == deleteButton){
			toggleSelectMode();
		}else if(arg0 == confirmDeleteButton){
			confirmDelete();
		}
	}


	boolean selectMode = true;
	ArrayList<Integer>	selectedPositions = new ArrayList<Integer>();
	
	/**
	 * Entering select mode clears selectedPositions, so positions left over from an earlier round
	 * are never offered for deletion. Leaving select mode keeps them but hides the confirm button.
	 */
	final void toggleSelectMode(){
		if(selectMode){
			selectMode = false;
			confirmDeleteButton.setVisibility(View.GONE);
		}else{
			selectMode = true;
			confirmDeleteButton.setVisibility(View.VISIBLE);
			selectedPositions.clear();
		}
		
		((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
	}
	
	@VLayoutTag(R.layout.test_paper_delete_item)
	private class TestPaperItem extends org.vwork.mobile.ui.ListItem implements org.vwork.mobile.ui.listener.ItemViewClickListener{
		@VViewTag(R.id.test_paper_name)
		private TextView paperName;
		@VViewTag(R.id.txt_subject)
		private TextView subjectText;
		@VViewTag(R.id.txt_uploader)
		private TextView uploaderText;
		@VViewTag(R.id.check_delete)
		private CheckBox selectBox;
		
		@Override
		public void bind(int position) {
			VZyTestPaper t = paperList.get(position);
			paperName.setText(t.getName());
			// Scans every subject and sets the name of each one whose id matches. If no id
			// matches, subjectText keeps whatever text it held before.
			for(VZySubject s : AppSession.getSubjects()){
				if(s.getId() == t.getSubject()){
					subjectText.setText(s.getName());}
			}
			VZySubjectColorUtil.setColor(t.getSubject(),subjectText);
			uploaderText.setText(t.getUploadNickname());
			
			if(selectMode){
				selectBox.setVisibility(View.VISIBLE);
				// The checkbox is driven from selectedPositions on every bind, so a rebound row
				// shows the selection recorded for its position.
				if(selectedPositions.contains(position)){
					selectBox.setChecked(true);
				}else{
					selectBox.setChecked(false);
				}
			}else{
				selectBox.setVisibility(View.GONE);
			}
		}

		@Override
		public void onItemViewClick(int position, View view) {
			if(view==selectBox){
				// Reads the state the click has just set. A checked box adds the position and an
				// unchecked box removes it.
				if(selectBox.isChecked()){
					selectedPositions.add(position);
					selectBox.setChecked(true);
				}else{
					// The Integer cast picks remove(Object) over remove(int index). With
					// selectedPositions [3, 7] and position 3, the value 3 is removed, not the
					// element at index 3.
					selectedPositions.remove((Integer)position);
					selectBox.setChecked(false);
				}
			}
		}
		
	}

	@Override
	public org.vwork.mobile.ui.ListItem createItem(View arg0, int arg1, int arg2) {		
		return new TestPaperItem();
	}

	@Override
	public int getItemCount(View arg0) {
		return paperList.getCount();
	}

	
	@Override
	public void onNotification(String key, Object body) {
		// Rebuilds paperList from the session the same way initData does, then starts a
		// RefreshThread that is given this activity.
		if(key.equals("9036")){
			paperList = new VZyTestPaperList();
			for (Map.Entry<Long, VZyTestPaper> item : AppSession.getPendingTestPapers().entrySet()) {
				paperList.add(item.getValue());
			}
			new RefreshThread(this).start();
		}
	}
	
	private void confirmDelete(){
		int size = selectedPositions.size();
		// With nothing selected no dialog opens. Otherwise the message carries the count, so three
		// ticked rows put 3 into the text.
		if(size == 0){
			return;
		}
		new AlertDialog.Builder(VZyUploadingTestPaperTaskActivity.this)
		.setTitle("确认")
		.setMessage("你确定要删除这"+size+"本未完成的试卷吗？")
		.setPositiveButton("是", new DeleteTestPaperListener(this))
		.setNegativeButton("否",null)
		.show();
	}
}
