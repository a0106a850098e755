/*
 * Lists RelaxComment entries with praise count, author, text and portrait; each row holds a nested
 * ListView of replies fed by a fresh ReplyAdapter2. Per-comment expansion state lives in
 * expandedReplies, which the listener classes change before calling notifyDataSetChanged, so
 * bindReplies redraws the load-more bar and reply rows. Row clicks become calls on actionListener
 * and moreRepliesListener. postPraiseUpdate routes a changed comment through PraiseHandler to
 * updatePraiseView, which refreshes just the visible count view.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.model.RelaxComment;
import com.v.zy.model.RelaxCommentReplyList;
import com.v.zy.other.VZyTitle2Activity;

import java.util.HashMap;
import java.util.Map;

public class RelaxCommentAdapter extends BaseListAdapter<RelaxComment> {

	/**
	 * likedDrawable is used when praiseFlag is present and nonzero, unlikedDrawable otherwise.
	 */
	private Drawable likedDrawable;// 点赞之前和之后两种显示效果
	private Drawable unlikedDrawable;
	
	/**
	 * Used to open the login activity and dialogs; the constructor casts the Context, so any other
	 * context type throws ClassCastException.
	 */
	VZyTitle2Activity activity;
	
	private boolean showSubReplies;  // 是否显示子回复列表
	
	/**
	 * A missing key and false both limit replies to two rows, but only a present key lets
	 * ExpandRepliesClickListener expand locally instead of asking for more.
	 */
	Map<Long, Boolean> expandedReplies = new HashMap<Long, Boolean>();  // 评论是否已经展开所有回复
	
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that created the adapter.
     */
    private Handler praiseHandler = new PraiseHandler(this);

	public RelaxCommentAdapter(Context context, boolean showSubReplies) {
		super(context);

		likedDrawable = context.getResources().getDrawable(
				R.drawable.icon_dianzan02_r_relaxed);
		unlikedDrawable = context.getResources().getDrawable(
				R.drawable.icon_dianzan02_relaxed);
		
		activity = (VZyTitle2Activity) context;

		this.showSubReplies = showSubReplies;

	}

	/**
	 * 设置评论的回复是否全部展开
	 */
	public void setReplyExpanded(long commentId, boolean expanded) {
		expandedReplies.put(commentId, Boolean.valueOf(expanded));
	}
	
	@Override
	public int getCount() {
		return super.getCount();
	}

	/**
	 * Never reporting empty keeps the ListView from switching to its empty view even with no
	 * comments.
	 */
	@Override
	public boolean isEmpty() {
		return false;
	}

	static class ViewHolder {
		private TextView nameView;// 名称
		private TextView adviceView;// 评论
		private TextView countView;// 点赞数量
		private ImageView headView;// 头像
		private ListView listView;// 子评论
		private LinearLayout listViewLayout;// 子评论布局
		private LinearLayout titleLayout;// 主要部分布局--顶部四个数据加图片布局
		private RelativeLayout loadMoreLayout;  // 加载更多布局
		private TextView loadMoreText;  // 加载更多文本
	}
	
	/**
	 * updatePraiseView needs this list to find visible rows; until it is set, praise updates are
	 * dropped.
	 */
	public void setListView(ListView mListView) {
		listView = mListView;
	}
	
	public void postPraiseUpdate(RelaxComment item) {
		Message msg = Message.obtain();
		// An item not in the list gives -1, which is below any first visible position, so no view
		// is touched.
		int position = items.indexOf(item);
		LogUtils.e(position + "--------------------------");
		msg.arg1 = position;
		praiseHandler.sendMessage(msg);
	}
	public void updatePraiseView(int position) {
		
		if (listView == null) {
			return;
		}

        // Only visible rows have child views; position minus first gives the child index, so
        // position 7 with first 5 reads child 2.
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        // 在显示的区域内
        if (position >= first && position <= last) {
             // 获取指定位置view对象
        	TextView view = (TextView) listView.getChildAt(position - first).findViewById(R.id.count_tv);
        	if (view == null) {
        		view = (TextView) listView.getChildAt(position + 2 - first).findViewById(R.id.count_tv);
        	}
        	
        	// With no count view found, the whole list is redrawn instead.
        	if (view == null) {
        		notifyDataSetChanged();
        	} else {

        		RelaxComment comment = (RelaxComment) getItem(position);
	        	String countNumber = "";
	    		if (comment.hasPraiseNum()) {
					countNumber = comment.getPraiseNum() + "";
				} else {
					countNumber = 0 + "";
				}
	    		view.setText(countNumber);
				if (!comment.hasPraiseFlag() || comment.getPraiseFlag() == 0) {
					view.setCompoundDrawablesWithIntrinsicBounds(unlikedDrawable, null,
							null, null);
				} else {
					view.setCompoundDrawablesWithIntrinsicBounds(likedDrawable, null,
							null, null);
				}
				view.setOnClickListener(new PraiseClickListener(this, comment));
        	}
        }
	}
	
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.relaxed_info_itme_layout, null);
			
			holder.nameView = (TextView) convertView.findViewById(R.id.txt_user_name);
			holder.adviceView = (TextView) convertView.findViewById(R.id.txt_advice);
			holder.countView = (TextView) convertView.findViewById(R.id.count_tv);
			holder.headView = (ImageView) convertView.findViewById(R.id.img_head);
			holder.listView = (ListView) convertView.findViewById(R.id.listview);
			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.title_ll);
			holder.listViewLayout = (LinearLayout) convertView.findViewById(R.id.listview_rl);
			holder.loadMoreLayout = (RelativeLayout) convertView.findViewById(R.id.load_more_rl);
			holder.loadMoreText = (TextView) convertView.findViewById(R.id.load_more_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		final RelaxComment comment = items.get(position);

		holder.countView.setText(comment.getPraiseNum() + "");

		if (!comment.hasPraiseFlag() || comment.getPraiseFlag() == 0) {
			holder.countView.setCompoundDrawablesWithIntrinsicBounds(unlikedDrawable, null,
					null, null);
		} else {
			holder.countView.setCompoundDrawablesWithIntrinsicBounds(likedDrawable, null,
					null, null);
		}
		
		holder.countView.setOnClickListener(new PraiseCountClickListener(this, comment));

		if (comment.hasNickname()) {
			holder.nameView.setText(comment.getNickname());
		} else {
			holder.nameView.setText("未注册用户");
		}
		holder.adviceView.setText(comment.getContent());
		
		String imgUrl = "";
		if (comment.hasHeadPortrait()) {
			imgUrl = AppSession.imageBaseUrl + comment.getHeadPortrait();
		}
		MyBitmapUtils.displayImage(context, holder.headView, imgUrl, R.drawable.img_persion_info_head, R.drawable.img_persion_info_head);

		// Only the nested list's visibility depends on this; bindReplies still gives it an
		// adapter.
		if (showSubReplies) {
			holder.listView.setVisibility(View.VISIBLE);
		} else {
			holder.listView.setVisibility(View.GONE);
		}
		// New listeners are made on each bind so a recycled row never acts on the comment it
		// showed before.
		bindReplies(position, holder.listViewLayout, holder.loadMoreLayout, holder.loadMoreText, holder.listView, comment);
		
		holder.listView.setOnItemClickListener(new ReplyItemClickListener(this, comment));
		
		holder.titleLayout.setOnClickListener(new ReplyDialogOpenListener(this, comment));

		return convertView;
	}

	/**
	 * Sets the load-more bar from the loaded count, replyTotal and expansion state, then gives the
	 * nested list a new ReplyAdapter2 capped by replyCount.
	 */
	private void bindReplies(final int position, LinearLayout listViewLayout, RelativeLayout loadMoreLayout, TextView loadMoreText, ListView listView,
							 final RelaxComment comment) {
		if (comment.hasSubRelaxReplyList() && comment.getSubRelaxReplyList().getCount() > 0) {
			listViewLayout.setVisibility(View.VISIBLE);
			// Example: replyTotal 5 with 2 loaded shows "remaining 3" and fetches more on click;
			// with all 5 loaded it shows "remaining 3" (5 - 2) until expanded, then a collapse
			// label. Totals of 2 or less hide the bar.
			if (comment.hasReplyTotal() && comment.getReplyTotal() > 2) {
				if (comment.getSubRelaxReplyList().getCount() < comment.getReplyTotal()) {
					loadMoreLayout.setVisibility(View.VISIBLE);
					loadMoreText.setText("查看剩余" + (comment.getReplyTotal() >= comment.getSubRelaxReplyList().getCount() ? (comment.getReplyTotal() - comment.getSubRelaxReplyList().getCount()) : 0) + "条评论");
					Drawable drawable = context.getResources().getDrawable(R.drawable.down_triangle);
					// setCompoundDrawables draws nothing without explicit bounds, unlike the
					// intrinsic-bounds call used for the praise icon.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					loadMoreText.setCompoundDrawables(null, null, drawable, null);
					loadMoreText.setOnClickListener(new ExpandRepliesClickListener(this, comment, position));
				} else if (expandedReplies.containsKey(comment.getId()) && expandedReplies.get(comment.getId())) {
					loadMoreText.setText("收起回复");
					Drawable drawable = context.getResources().getDrawable(R.drawable.icon_up_arrow);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					loadMoreText.setCompoundDrawables(null, null, drawable, null);
					loadMoreText.setOnClickListener(new CollapseRepliesClickListener(this, comment));
				} else {
					loadMoreText.setText("查看剩余" + (comment.getReplyTotal() >= comment.getSubRelaxReplyList().getCount() ? (comment.getReplyTotal() - 2) : 0) + "条评论");
					Drawable drawable = context.getResources().getDrawable(R.drawable.down_triangle);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					loadMoreText.setCompoundDrawables(null, null, drawable, null);
					loadMoreText.setOnClickListener(new ExpandAllClickListener(this, comment));
				}
				loadMoreLayout.setVisibility(View.VISIBLE);
			} else {
				loadMoreLayout.setVisibility(View.GONE);
			}
		} else {
			listViewLayout.setVisibility(View.GONE);
			listView.setAdapter(null);
		}

		ReplyAdapter2 adapter = new ReplyAdapter2(context);
		// Stores an empty list on the comment itself so the calls below and later listeners work
		// for comments sent without replies.
		if (!comment.hasSubRelaxReplyList()) {
			comment.setSubRelaxReplyList(new RelaxCommentReplyList());
		}
		// 未展开时最多显示2条回复
		if (expandedReplies.containsKey(comment.getId())) {
			if (expandedReplies.get(comment.getId())) {
				// With 5 loaded replies, expanded shows 5 rows and collapsed shows 2; with 1
				// loaded, either shows 1.
				adapter.setReplyCount(comment.getSubRelaxReplyList().getCount());
			} else {
				if (comment.getSubRelaxReplyList().getCount() < 2) {
					adapter.setReplyCount(comment.getSubRelaxReplyList().getCount());
				} else {
					adapter.setReplyCount(2);
				}
			}
		} else {
			if (comment.getSubRelaxReplyList().getCount() < 2) {
				adapter.setReplyCount(comment.getSubRelaxReplyList().getCount());
			} else {
				adapter.setReplyCount(2);
			}
		}
		adapter.setItems(comment.getSubRelaxReplyList().getValues());

		listView.setAdapter(adapter);
	}

	/**
	 * While null, the remaining-replies control does nothing until all replies are loaded.
	 */
	MoreRepliesListener moreRepliesListener = null;
	
	public void setMoreRepliesListener(MoreRepliesListener listener) {
		moreRepliesListener = listener;
	}

	public interface MoreRepliesListener {
		void onMoreReplies(int position, long commentId);
	}

	/**
	 * Receives praise and reply actions from row controls and dialogs, which call it without a
	 * null check.
	 */
	CommentActionListener actionListener = null;
	
	public interface CommentActionListener {
		void onReplyPraise(long replyId, int status);
		
		void onCommentReply(RelaxComment comment, long commentId);
		
		void onSubReply(RelaxComment comment, long commentId, long replyId, long replyUserId);
	}
	
	public void setActionListener(CommentActionListener listener) {
		actionListener = listener;
	}

}
