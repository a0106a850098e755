/*
 * Shows, in a grid, the answers that other users uploaded for one chapter of a book. The answers
 * come either from a list passed in by the caller or from a request made through the request
 * manager. initViews reads the book, chapter, answer list and view type from the params; book and
 * chapter are used again by the later click handlers. Tapping the add area starts an upload
 * through ForbiddenUploadUtil when the user is logged in, and opens the login screen otherwise.
 * Tapping an answer opens VZyAnswerInfoActivity with the whole list and the tapped position.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.RoundedImageView;
import com.v.zy.mobile.util.ForbiddenUploadUtil;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyCatalog;
import com.v.zy.model.VZyChapter;
import com.v.zy.model.VZyUserAnswer;
import com.v.zy.model.VZyUserAnswerList;
import com.v.zy.other.VZyTitle2Activity;

import java.util.HashMap;
import java.util.Map;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

@VLayoutTag(value = R.layout.user_answer_uploads_layout, initParent = true)
public class VZyUserAnswerUploadSActivity extends VZyTitle2Activity implements   org.vwork.mobile.ui.listener.ListDelegate, 
																				org.vwork.mobile.ui.listener.NotificationListener {
		
		public static final VParamKey<VZyBook> KEY_BOOK = new VParamKey<VZyBook>(null);
		public static final VParamKey<VZyChapter> KEY_CHAPTER = new VParamKey<VZyChapter>(null);
		/**
		 * The caller must set KEY_VIEW_TYPE, because initViews calls intValue on it. A missing
		 * value would throw a NullPointerException there.
		 */
		public static final VParamKey<Integer> KEY_VIEW_TYPE = new VParamKey<Integer>(null);
		public static final VParamKey<VZyUserAnswerList> KEY_ANSWER_LIST = new VParamKey<VZyUserAnswerList>(null);
		
		@VViewTag(R.id.gv)                   GridView   gridView;//答案列表
		@VViewTag(R.id.lay_add_book)		private RelativeLayout addBookLayout;
		@VViewTag(R.id.text_1)				private TextView titleText;
		@VViewTag(R.id.no_answer_iv) ImageView noAnswerImage;//无数据显示的固定图
		
		private VZyBook book;
		private VZyChapter chapter;
		private int viewType;
		
		VZyUserAnswerList answerList = new VZyUserAnswerList();
		
		@Override
		protected void initData() {
			super.initData();
			
		}
		
		@Override
		public void onClick(View arg0) {
			super.onClick(arg0);
			if(arg0==addBookLayout){
				if(AppSession.isLoggedIn()){
					LogUtils.e("onClick"+chapter.getId());
					// Both lookups match on the current chapter id together with this.book's id.
					// findCatalog can return null, and that null is passed on as CATALOG.
					VZyCatalog catalog =findCatalog(chapter.getId());
					VZyBook book =findBook(chapter.getId());
					LogUtils.e("catalog"+book);
					ForbiddenUploadUtil.startUpload(this, 
							1, 
							createParams(VZyAddBookAnswerWorkActivity.BOOK, book).set(VZyAddBookAnswerWorkActivity.CATALOG, catalog)
							.set(VZyAddBookAnswerWorkActivity.TYPE, 1).set(VZyAddBookAnswerWorkActivity.CHAPTER_ID, chapter.getId()).set(VZyAddBookAnswerWorkActivity.CHAPTER_NAME, chapter.getName()));		
				}else{
					openActivity(VZyOtherLoginActivity.class);
				}
			}
		}
		
		/**
		 * Returns the first catalog in the session map whose book id equals this.book's id and
		 * whose chapter id equals the argument. Returns null if none does.
		 */
		private VZyCatalog findCatalog(long chapter){
			VZyCatalog catalog;
				for(Map.Entry<Long, VZyCatalog> item : AppSession.getCatalogs().entrySet()){
					catalog = item.getValue();
					LogUtils.e(catalog.toString()+"*************************************************************************************"+chapter);
					if(catalog.getBookId()==book.getId()&& catalog.getChapterId() == chapter){
						return catalog;
					}
				}
			return null;
			}
	
		private  VZyBook findBook(long  chapterid){
			   VZyBook book;
			   for(Map.Entry<Long, VZyBook> item : AppSession.getConcernedBooks().entrySet()){
					book = item.getValue();
					LogUtils.e(book.toString()+"*************************************************************************************"+chapterid);

					// A concerned book matches only if it has the same id and carries catalog info
					// for this chapter. Without a match, this.book is returned, so the result is
					// never null while book is set.
					if(book.getId()==this.book.getId() && book.hasCatalogInfo() && book.getCatalogInfo().getChapterId() == chapterid){
						return book;
					}
				}
			return this.book;
		}
		
		@Override
		protected void initViews() {
			super.initViews();
			setTitleText("同学上传全部答案");
			titleText.setText("我有这本书的答案!");
			book = getParam(KEY_BOOK);
			chapter = getParam(KEY_CHAPTER);
			LogUtils.e("onLoadedView"+chapter);
			// This local shadows the field. The field is replaced only when the caller passed a
			// list; otherwise it stays empty until loadAnswers' callback fills it.
			VZyUserAnswerList answerList = getParam(KEY_ANSWER_LIST);
			viewType = getParam(KEY_VIEW_TYPE).intValue();
			
			if(answerList == null){
				loadAnswers();
				
			}else{
				this.answerList = answerList;
				((BaseAdapter)gridView.getAdapter()).notifyDataSetChanged();
				// The empty-state image is checked only for a passed-in list. A fetched list is
				// not checked here.
				if( this.answerList.getCount() == 0){
					  noAnswerImage.setVisibility(View.VISIBLE);
					  gridView.setVisibility(View.GONE);
				 }
			} 
		}
		
		private void loadAnswers(){
			// Requests answers for the current book id and chapter id. AnswerCallback receives
			// this activity twice.
			AppSession.getRequestManager().fetchSubscribeMessages("h", book.getId(), 
					chapter.getId(), new AnswerCallback(this, this));
		}
		@Override
		public org.vwork.mobile.ui.ListItem createItem(View arg0, int arg1, int arg2) {
			return new AnswerItem();
		}
		@Override
		public int getItemCount(View arg0) {
			return answerList.getCount();
		}
		@Override
		public void onNotification(String key, Object body) {
			// No key leads to any action.
			if(key.equals("9023"))
			{			
			}
		}
		
/**
 * 显示答案问题的ITEM
 */
		@VLayoutTag(R.layout.user_answer_uploads_item_layout)
		public class AnswerItem extends org.vwork.mobile.ui.ListItem implements org.vwork.mobile.ui.listener.ItemViewClickListener {
	
			@VViewTag(R.id.cover_iv)                    private ImageView coverImage;//獲取CoverPhoto
			@VViewTag(R.id.tag_best_iv)					private ImageView bestImage;//最佳答案标识

			@VViewTag(R.id.img_head)					private RoundedImageView  headImage;//用户图像标题
			@VViewTag(R.id.txt_name)					private TextView nameText;//用户昵称
			@VViewTag(R.id.number_tv)                   private TextView numberText;//点赞数量
						
			@VViewTag(R.id.ll_1)	               		private LinearLayout itemLayout;

			@Override
			public void bind(final int position) {
				VZyUserAnswer answer = answerList.get(position);
				
				String imageUrl = "";
				// The cover URL is imageBaseUrl joined with the answer's photo path. bg_book02
				// serves as both the placeholder and the failure image.
				if(answer.hasAnswerPhoto()){
					imageUrl = AppSession.imageBaseUrl+answer.getAnswerPhoto();
				}
				MyBitmapUtils.display(getContext(), coverImage, imageUrl,R.drawable.bg_book02, R.drawable.bg_book02);
				String userImg = "";
				
				if(answer.hasUserHead()){//如果不是匿名 显示原用户头像否则显示默认头像
					if(answer.hasAnonymityFlag() && answer.getAnonymityFlag()==0){ //是否为匿名
						userImg=AppSession.imageBaseUrl+answer.getUserHead();
					}
				}
				MyBitmapUtils.display(getContext(), headImage, userImg, R.drawable.img_persion_info_head_bg, R.drawable.img_persion_info_head_bg);
				
				String userName;
				if(answer.hasAnonymityFlag()){//是否为匿名
					
					if(answer.getAnonymityFlag()==0){
						userName = answer.getUserNickname();
					}else{
						userName="匿名";
					}
				}else{
					userName = answer.getUserNickname();
				}
				
				nameText.setText(userName);
				numberText.setText(answer.getAnswerNum()+" 赞");
				
				// The best-answer marker goes on position 0 only, so it depends on the order of
				// answerList.
				if(position == 0){
					bestImage.setVisibility(View.VISIBLE);
				}else{
					bestImage.setVisibility(View.GONE);
				}			
			}

			@Override
			public void onItemViewClick(int position, View view) {
				if(view == itemLayout){
					// Everything the detail screen gets is packed into one map under
					// VZyAnswerInfoActivity.params, including the whole answerList and the tapped
					// position, with STATUS set to false.
					Map<String,Object> map = new HashMap<String, Object>();
					map.put("key_answer_list", answerList);
					map.put("key_position", position);
					map.put("useranswer_chapter",chapter);
					map.put("key_titel_name", book.getName());
					map.put("key_book_id", book.getId());
					map.put("key_view_type", viewType);
					map.put("STATUS", false);
					VParams params = VZyUserAnswerUploadSActivity.this.createParams(VZyAnswerInfoActivity.params, map);
					startActivity(VZyUserAnswerUploadSActivity.this.createIntent(VZyAnswerInfoActivity.class ,params));
				}
			}			
		}
}
