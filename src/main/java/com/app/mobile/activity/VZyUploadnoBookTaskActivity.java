/*
 * Shows the session's pending apply books in a SwipeListView, sorted by apply time with the newest
 * first, along with a per-row update action and checkboxes for deleting. Delete mode is held by
 * the swipe list's touch listener. onClick pushes a flag into it and flips the button label, and
 * refreshSelectMode reads the mode back to set selectMode and the confirm button and to clear
 * selections. Notification "9050" reloads and re-sorts books, starts a RefreshBookThread and
 * updates the count line; other keys are ignored. finish releases the LoadImageUtil created in
 * initData.
 */
package com.app.mobile.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.swipelistview.SwipeListView;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.LoadImageUtil;
import com.v.zy.model.VZyApplyBook;
import com.v.zy.other.VZyTitle2Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = R.layout.uploading_book_task_list, initParent = true)
@VNotificationTag({"9023","9050"})
public class VZyUploadnoBookTaskActivity extends VZyTitle2Activity implements 
		org.vwork.mobile.ui.listener.ListDelegate, 
		org.vwork.mobile.ui.listener.NotificationListener {
	
	@VViewTag(R.id.list_book)
	SwipeListView listView;
	
	@VViewTag(R.id.btn_delete)
	Button deleteButton;
	@VViewTag(R.id.btn_confirm_delete)
	Button confirmDeleteButton;
	
	@VViewTag(R.id.book_size_tv)
	private TextView bookSizeText;
	@VViewTag(R.id.book_size_ll)
	private LinearLayout bookSizeLayout;
	
	private LoadImageUtil utils;
	
	Handler handler = new Handler();
	
	@Override
	protected void initData() {
		super.initData();	
		// Copies the session map's values into a fresh list and sorts it with BookDateComparator.
		// Row positions therefore index this sorted copy, not the map.
		books = new ArrayList<VZyApplyBook>(AppSession.getPendingApplyBooks().values());
		Collections.sort(books, new BookDateComparator());
		utils = new LoadImageUtil();
	}

	@Override
	public void onClick(View arg0) {
		super.onClick(arg0);
		if(arg0 == deleteButton){
			// The flag is true when the label currently reads the delete text. The label then
			// swaps, so a press on the delete text passes true and leaves the cancel text showing,
			// and the next press does the opposite.
			listView.getTouchListener().a(deleteButton.getText().equals("删除"));
			deleteButton.setText(deleteButton.getText().equals("删除")?"取消":"删除");
		}else if(arg0 == confirmDeleteButton){
			confirmDelete();
		}
	}
	
	private void confirmDelete(){
		int size = selectedPositions.size();
		if(size == 0){
			return;
		}
		new AlertDialog.Builder(VZyUploadnoBookTaskActivity.this)
		.setTitle("确认")
		.setMessage("你确定要删除这"+size+"本书吗？")
		.setPositiveButton("是", new DeleteBookListener(this))
		.setNegativeButton("否", null)
		.show();
	}


	boolean selectMode = true;
	ArrayList<Integer>	selectedPositions = new ArrayList<Integer>();
	
	// Takes delete mode from g() on the touch listener rather than from selectMode. It then sets
	// the label, the confirm button and selectMode to match. Selections are cleared in both
	// branches, so switching modes never carries ticks over.
	final void refreshSelectMode(){
		boolean deletegMode = listView.getTouchListener().g();
		deleteButton.setText(deletegMode?"取消":"删除");
		if(deletegMode){
			selectMode = true;
			confirmDeleteButton.setVisibility(View.VISIBLE);
		}else{
			selectMode = false;
			confirmDeleteButton.setVisibility(View.GONE);
		}
		selectedPositions.clear();
		
		((BaseAdapter)listView.getAdapter()).notifyDataSetChanged();
	}
	
	@Override
	protected void initViews() {
		super.initViews();	
		setTitleText("审核未通过的教材");
		refreshSelectMode();
		updateBookCount();
		deleteButton.setVisibility(View.VISIBLE);
		// post queues InitSyncRunnable on the UI thread's message queue, so it runs only after
		// initViews has returned.
		deleteButton.post(new InitSyncRunnable(this));
		listView.setSwipeListViewListener(new SwipeListener2(this));
	}
	
	public void updateBookCount(){
		// The count comes from the session map, not from books. With four pending books the text
		// carries 4; with none, the whole line is hidden.
		if(AppSession.getPendingApplyBooks().size() > 0){
			bookSizeLayout.setVisibility(View.VISIBLE);
			bookSizeText.setText("共找到"+AppSession.getPendingApplyBooks().size()+"本书");
		}else{
			bookSizeLayout.setVisibility(View.GONE);
		}
	}
	
	// Starts as an empty list so getItemCount returns 0 before initData replaces it.
	ArrayList<VZyApplyBook> books = new ArrayList<VZyApplyBook>();
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
	
	@VLayoutTag(R.layout.uploading_book_task_list_delete_item)
	public class BookDeleteItem extends org.vwork.mobile.ui.ListItem implements org.vwork.mobile.ui.listener.ItemViewClickListener  {
		@VViewTag(R.id.code_tv)					private TextView codeText;
		@VViewTag(R.id.coverphoto_iv)			private ImageView coverImage;
		@VViewTag(R.id.cip_iv)					private ImageView cipImage;
		@VViewTag(R.id.code_iv)					private ImageView barCodeImage;
		@VViewTag(R.id.time)					private TextView timeText;
		@VViewTag(R.id.bottom_ll)				private LinearLayout bottomLayout;
		@VViewTag(R.id.update_ll)				private LinearLayout updateLayout;
		@VViewTag(R.id.no_ll)					private LinearLayout noLayout;
		@VViewTag(R.id.no_tv)				    private TextView noText;
		
		@VViewTag(R.id.check_delete)
		private CheckBox selectBox;
		
		@Override
		public void bind(final int position) {
			final VZyApplyBook book = books.get(position);
			// Only visibility is decided here. An image view shows only when its field is present
			// and non-empty, and it is hidden in both other cases so a row never keeps an earlier
			// row's state.
			if(book.hasCoverPhoto()){
				if(!TextUtils.isEmpty(book.getCoverPhoto())){
					coverImage.setVisibility(View.VISIBLE);
					
				}else{
					
					coverImage.setVisibility(View.GONE);
					
				}
			}else{
				coverImage.setVisibility(View.GONE);
			}
			if(book.hasCip()){
				if(!TextUtils.isEmpty(book.getCip())){
					cipImage.setVisibility(View.VISIBLE);
				}else
				{
					cipImage.setVisibility(View.GONE);
				}
			}else{
				cipImage.setVisibility(View.GONE);
			}
			codeText.setText("");
			if(book.hasBarCode()){
				if(!TextUtils.isEmpty(book.getBarCode())){
					barCodeImage.setVisibility(View.VISIBLE);
					// codeText is cleared first and only filled when a bar code exists.

					codeText.setText(book.getBarCode());
				}else{
					barCodeImage.setVisibility(View.GONE);
				}
			}else{
				barCodeImage.setVisibility(View.GONE);
			}
			
			timeText.setText(book.getApplyTime());
			bottomLayout.setVisibility(View.VISIBLE);
			updateLayout.setVisibility(View.VISIBLE);
			noLayout.setVisibility(View.VISIBLE);

			//添加上传书籍信息更新
			updateLayout.setOnClickListener(new UpdateClickListener(this,book));
			noText.setText(book.getFailState());
			if(selectedPositions.contains(position)){
				selectBox.setChecked(true);
			}else{
				selectBox.setChecked(false);
			}
		}
		
		@Override
		public void onItemViewClick(int position, View view) {
			if(view==selectBox){
				if(selectBox.isChecked()){
					selectedPositions.add(position);
					selectBox.setChecked(true);
				}else{
					// The Integer cast makes this remove the value equal to position, not the
					// element at that index.
					selectedPositions.remove((Integer)position);
					selectBox.setChecked(false);
				}
			}
		}
	
		
	}
	 
	@Override
	public org.vwork.mobile.ui.ListItem createItem(View arg0, int arg1, int arg2) {	
			return new BookDeleteItem();
	}

	@Override
	public int getItemCount(View arg0) {
		return books.size();
	}

	
	 
	
	@Override
	public void onNotification(String key, Object body) {
		if(key.equals("9050")){
			books = new ArrayList<VZyApplyBook>(AppSession.getPendingApplyBooks().values());
			Collections.sort(books, new BookDateComparator());
			new RefreshBookThread(this).start();
			updateBookCount();
		}
	}
	
	// Orders books by descending apply time. If lhs was applied earlier than rhs,
	// rhsDate.compareTo(lhsDate) is positive and lhs sorts after rhs. If either time fails to
	// parse, the exception is swallowed and 0 is returned, so the pair counts as equal.
	public class BookDateComparator implements Comparator<VZyApplyBook> {		
		@Override
		public int compare(VZyApplyBook lhs, VZyApplyBook rhs) {
			int value = 0;
			try {
				Date lhsDate;
				Date rhsDate;
				lhsDate = dateFormat. parse(lhs.getApplyTime());
				rhsDate = dateFormat. parse(rhs.getApplyTime());
				value =  rhsDate.compareTo(lhsDate);
			} catch (Exception e) {
				
			}
			
			return value;
		
		}	
	}

	@Override
	public void finish() {
		// utils is created only in initData, so finish relies on initData having run before it.
		utils.clear();
		super.finish();
	}
}
