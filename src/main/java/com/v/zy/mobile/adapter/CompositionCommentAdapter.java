/*
 * Binds article comments to rows, each with a praise count and icon, the author's name and avatar,
 * and a nested list of its replies. The expansion map, keyed by comment id, and the loaded reply
 * count weighed against the reply total decide how many replies a row shows and what its load-more
 * link says and does. The row listeners change the expansion map and call notifyDataSetChanged.
 * refreshComment posts a comment's index to RefreshHandler, whose call to refreshItem updates only
 * that visible row's praise count without rebinding the whole list.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.app.mobile.activity.VZyCompositionInfoActivity;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.VZyArticleSkillComment;

import java.util.HashMap;
import java.util.Map;

public class CompositionCommentAdapter extends BaseListAdapter<VZyArticleSkillComment> {
	/**
	 * Loaded once and shared by every row; the praised icon marks comments whose praise flag is
	 * present and non-zero.
	 */
	private Drawable praisedIcon;
	private Drawable unpraisedIcon;
	VZyCompositionInfoActivity activity;
	/**
	 * Maps comment id to expansion state: true shows every loaded reply and false collapses to
	 * two. No entry means the replies were never expanded, so the expand link asks
	 * replyMoreListener for more replies instead.
	 */
	Map<Long, Boolean> expandedMap = new HashMap<Long, Boolean>();
	RelativeLayout inputLayout;
	EditText inputEdit;
	ImageButton inputButton;
	public CompositionCommentAdapter(Context context, RelativeLayout inputLayout, EditText inputEdit, ImageButton inputButton) {
		super(context);
		praisedIcon = context.getResources().getDrawable(R.drawable.icon_dianzanr);
		unpraisedIcon = context.getResources().getDrawable(R.drawable.icon_doamzanb);
		// The context must be a VZyCompositionInfoActivity; the praise listeners call
		// praiseComment and launchActivity on it.
		activity = (VZyCompositionInfoActivity) context;
		this.inputLayout = inputLayout;
		this.inputEdit = inputEdit;
		this.inputButton = inputButton;
	}
	
	/**
	 * Only records the state; rows redraw only after notifyDataSetChanged, which the expand and
	 * collapse listeners call themselves.
	 */
	public void setExpanded(long commentId, boolean expand){
		expandedMap.put(commentId, expand);
	}
	
	@Override
	public int getCount() {
		return super.getCount();
	}
	
	/**
	 * Always returns false, so the list never shows its empty view, even when there are no
	 * comments.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that creates the adapter, and refreshItem runs on that thread.
	 */
	private Handler refreshHandler = new RefreshHandler(this); 
	public void refreshComment(VZyArticleSkillComment comment) {
		Message msg = Message.obtain();
		// indexOf matches with equals; a comment that is not in the list gives -1, and that value
		// is still posted.
		int position = dataList.indexOf(comment);
		LogUtils.e(position+"--------------------------");
		msg.arg1 = position;
		refreshHandler.sendMessage(msg);
	}

	void refreshItem(int position) {
		// Until a list is given through setListView, no row is refreshed.
		if (listView == null) {
			return;
		}
        final int itemFirst = listView.getFirstVisiblePosition();
        final int itemLast = listView.getLastVisiblePosition();
        // Rows are mapped with an offset of 2, so data position p sits at child index p + 2 -
        // first. With first 4 and last 10, positions 2 to 8 qualify, and position 5 is child 3.
        final int visableLast = itemLast - 2; 
        
        if (position >= itemFirst-2 && position <= visableLast) {
            View view = listView.getChildAt(position + 2 - itemFirst);
            TextView countText = (TextView) view.findViewById(R.id.count_tv);
            
            final VZyArticleSkillComment comment = (VZyArticleSkillComment) getItem(position);
            countText.setText(comment.getPraiseNum() + "");
            if(!comment.hasPraiseFlag() || comment.getPraiseFlag()==0){
        		countText.setCompoundDrawablesWithIntrinsicBounds(null, null, unpraisedIcon, null);       		
        	} else {
        		countText.setCompoundDrawablesWithIntrinsicBounds(null, null, praisedIcon, null);
        	}
            // Unlike getView, this binds PraiseClickListener2, which praises without checking
            // whether the user is logged in.
            countText.setOnClickListener(new PraiseClickListener2(this, comment));
        }
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		 CommentViewHolder holder;
		 if (convertView == null) {			
	            holder = new CommentViewHolder();
	            convertView = LayoutInflater.from(context).inflate(R.layout.composition_comment_layout, null);
	            holder.userNameText = (TextView) convertView.findViewById(R.id.txt_user_name);
	            holder.contentText = (TextView) convertView.findViewById(R.id.txt_advice);
	     
	            holder.praiseCountText = (TextView) convertView.findViewById(R.id.count_tv);
	            holder.headImage = (ImageView) convertView.findViewById(R.id.img_head);
	            holder.repliesListView = (ListView) convertView.findViewById(R.id.listview);
	            holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.title_ll);
	            holder.repliesLayout = (LinearLayout) convertView.findViewById(R.id.listview_rl);
	            holder.loadMoreLayout = (RelativeLayout) convertView.findViewById(R.id.load_more_rl);
	            holder.loadMoreText = (TextView) convertView.findViewById(R.id.load_more_tv);
	            convertView.setTag(holder);
	        } else {
	            holder = (CommentViewHolder) convertView.getTag();
	     }
		 
		 final int pos = position;
		 final VZyArticleSkillComment comment = dataList.get(position);
		 
		 holder.praiseCountText.setText(comment.getPraiseNum() + "");
		 if(!comment.hasPraiseFlag() || comment.getPraiseFlag()==0){
    		 holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, unpraisedIcon, null);       		
    	 } else {
    		 holder.praiseCountText.setCompoundDrawablesWithIntrinsicBounds(null, null, praisedIcon, null);
    	 }
		 holder.praiseCountText.setOnClickListener(new PraiseLoginListener(this, comment));
	     if (comment.hasNickname()) {
	    	 holder.userNameText.setText(comment.getNickname());
	     } else {
	    	 holder.userNameText.setText("未注册用户");
		 }
	     holder.contentText.setText(comment.getContent());
	     
	     String path = "";
	     if (comment.hasHeadPortrait()) {
	    	 path = AppSession.imageBaseUrl + comment.getHeadPortrait();	    	
		 }
	     
	     MyBitmapUtils.display(context, holder.headImage, path, R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);
	     
	     // The load-more link appears only when the comment has replies and its reply total is
	     // above 2; of the cases below, the first one that matches wins.
	     if(comment.getSubCommentReplyList().getCount() > 0){
	    	 holder.repliesLayout.setVisibility(View.VISIBLE);
	    	 if(comment.hasReplyTotal() && comment.getReplyTotal() > 2){
	    		 // Not all replies are loaded yet. With a total of 10 and 2 loaded, the link reads
	    		 // "查看剩余8条评论", and clicking it goes through ExpandRepliesListener with this row's
	    		 // position.
	    		 if(comment.getSubCommentReplyList().getCount() < comment.getReplyTotal()){
		    		 holder.loadMoreLayout.setVisibility(View.VISIBLE);
		    		 holder.loadMoreText.setText("查看剩余"
								+ (comment.getReplyTotal() >= comment
										.getSubCommentReplyList().getCount() ? (comment
										.getReplyTotal() - comment
										.getSubCommentReplyList().getCount())
										: 0) + "条评论");
		    		 Drawable downArrow = context.getResources().getDrawable(R.drawable.down_triangle);  
		   	         downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());  
		   	         holder.loadMoreText.setCompoundDrawables(null, null, downArrow, null);
		   	         holder.loadMoreText.setOnClickListener(new ExpandRepliesListener(this, comment, pos));  
					} else if (expandedMap.containsKey(comment.getId()) ? expandedMap.get(comment.getId()) : false) {
						holder.loadMoreText.setText("收起回复");
		   	         Drawable upArrow = context.getResources().getDrawable(R.drawable.icon_up_arrow);  
		        	 upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());  
		        	 holder.loadMoreText.setCompoundDrawables(null, null, upArrow, null);  
		        	 holder.loadMoreText.setOnClickListener(new CollapseRepliesListener(this, comment));  
					} else {
						// All replies are loaded but not expanded, so the count is the total minus
						// the 2 shown: 10 replies give "查看剩余8条评论".
						holder.loadMoreText.setText("查看剩余"
								+ (comment.getReplyTotal() >= comment
										.getSubCommentReplyList().getCount() ? (comment
										.getReplyTotal() - 2) : 0) + "条评论");
						Drawable downArrow = context.getResources().getDrawable(R.drawable.down_triangle);  
		   	         	downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());  
		   	         	holder.loadMoreText.setCompoundDrawables(null, null, downArrow, null);
		   	         	holder.loadMoreText.setOnClickListener(new CommentLikeListener(this, comment));
					}
		    		 holder.loadMoreLayout.setVisibility(View.VISIBLE);
				 } else {
					 holder.loadMoreLayout.setVisibility(View.GONE);
				 }
	     	}else{
	     		holder.repliesLayout.setVisibility(View.GONE);
	     	}
	     
	     // A fresh reply adapter is made on each bind, and its count caps how many loaded replies
	     // show: all of them when expanded, otherwise at most 2. So 5 loaded replies, collapsed,
	     // show 2, and a single loaded reply shows 1.
	     ReplyAdapter replyAdapter = new ReplyAdapter(context);
	     if(expandedMap.containsKey(comment.getId())){
	    	 if(expandedMap.get(comment.getId())){
		    	 replyAdapter.setCount(comment.getSubCommentReplyList().getCount());
		     } else {
		    	 if(comment.getSubCommentReplyList().getCount() < 2){
			    	 replyAdapter.setCount(comment.getSubCommentReplyList().getCount());
			     }else{
			    	 replyAdapter.setCount(2);
			     }
		     }
	     } else {
	    	 if(comment.getSubCommentReplyList().getCount() < 2){
		    	 replyAdapter.setCount(comment.getSubCommentReplyList().getCount());
		     }else{
		    	 replyAdapter.setCount(2);
		     }
	     }
	     replyAdapter.setData(comment.getSubCommentReplyList().getValues());       
	     holder.repliesListView.setAdapter(replyAdapter);
	     
	     // Both listeners are rebuilt on each bind so that a recycled row acts on its current
	     // comment.
	     holder.repliesListView.setOnItemClickListener(new CommentItemClickListener(this, comment));
		 holder.titleLayout.setOnClickListener(new ReplyClickListener(this, comment));
		 return convertView;
	}
	
	static class CommentViewHolder{
		private TextView userNameText;
		private TextView contentText;
		private TextView praiseCountText;
		private ImageView headImage;
		private ListView repliesListView;
		private LinearLayout titleLayout;
		private LinearLayout repliesLayout;
		private RelativeLayout loadMoreLayout;
		private TextView loadMoreText;
	}
	/**
	 * Null until it is set; ExpandRepliesListener skips the request while it is null.
	 */
	OnReplyMoreListener replyMoreListener = null;
	public void setReplyMoreListener(OnReplyMoreListener replyMoreListener){
		this.replyMoreListener = replyMoreListener;
	}
	/**
	 * Called with the row position and the comment id when a comment's remaining replies must be
	 * fetched.
	 */
	public interface OnReplyMoreListener{
		public void onReplyMore(int position, long commentId);
	}
}
