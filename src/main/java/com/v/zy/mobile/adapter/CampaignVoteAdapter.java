/*
 * Shows campaign entries as image tiles, each with a vote area, a popularity count and the entry's
 * id. A tile's image is the first '|'-separated name in the entry's thumbnail string, prefixed
 * with the session's image base URL. votedActivityId decides each tile's vote styling and is
 * shared with two listeners: VoteClickListener, which refuses a second vote or sends a user who is
 * not logged in to the login screen, and VoteSuccessListener, which records the vote after the
 * request from sendVote succeeds.
 */
package com.v.zy.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.util.MyBitmapUtils;
import com.v.zy.mobile.view.ScaleImageView;
import com.v.zy.model.ACtAtActivity;
import com.v.zy.model.ACtAtActivityList;
import com.v.zy.model.ACtAtTop;

public class CampaignVoteAdapter extends BaseAdapter {
	 /**
	  * The same object as context, cast in the constructor; the vote listeners use it for toasts,
	  * for opening the login screen and for sending the vote notification.
	  */
	 AVUMActivity activity;
	 private LayoutInflater inflater;
	 private Context context;
	 private ACtAtActivityList activityList;
	 /**
	  * Id of the entry this user voted for, held as text; null or empty means no vote yet. It is
	  * package-visible so the vote listeners can read and set it.
	  */
	 String votedActivityId;
	 
	public void setVotedActivityId(String votedActivityId) {
		this.votedActivityId = votedActivityId;
	}

	/**
	 * The context must be an AVUMActivity, or the cast below throws ClassCastException.
	 */
	public CampaignVoteAdapter(Context context, ACtAtActivityList activityList, String votedActivityId) {
		super();
		this.activityList = activityList;
		this.context = context;
		activity = (AVUMActivity) context;
		
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int srcWidth = windowManager.getDefaultDisplay().getWidth();

		inflater = LayoutInflater.from(context);
		this.votedActivityId = votedActivityId;
	}

	@Override
	public int getCount() {
		return activityList.getCount();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Log.i("","position = "+position);
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.campaign_item_image, null);
			
            holder = new ViewHolder();
            holder.image = (ScaleImageView) view.findViewById(R.id.imageView);
            holder.voteLayout = (RelativeLayout) view.findViewById(R.id.vote_rl);
            holder.voteButton = (TextView) view.findViewById(R.id.tp_bt_tv);
            holder.popularityText = (TextView) view.findViewById(R.id.rq_number_tv);
            holder.voteNumberText = (TextView) view.findViewById(R.id.tp_number_tv);
            
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
		
		ACtAtActivity info = activityList.get(position);
		
        // A new listener on each bind ties the click to this row's current entry, so a recycled
        // row never votes for the entry it showed before.
        holder.voteLayout.setOnClickListener(new VoteClickListener(this, info));
        // The bar is escaped because split takes a regex, where a bare | means alternation.
        // "a.jpg|b.jpg" gives ["a.jpg", "b.jpg"] and only the first is shown; with no bar, the
        // whole string is element 0.
        String[] photoThumbnail = info.getPhotoThumbnail().split("\\|");
        LogUtils.e(info.getPhotoThumbnail()+"--------------------------");
        for (int i = 0; i < photoThumbnail.length; i++) {
        	LogUtils.e(photoThumbnail[i]+"--------------------------");
        }
        String url = AppSession.imageBaseUrl+photoThumbnail[0];
        LogUtils.e(photoThumbnail[0]+"-*****************************");
        LogUtils.e(url+"----------------------******************---");
        MyBitmapUtils.display(context, holder.image, url, R.drawable.img_answer, R.drawable.img_answer);
        
        // The entry id is turned into text before the comparison, so a votedActivityId of "12"
        // marks the entry with id 12 as voted. Every other entry, or every entry when there is no
        // vote yet, gets the unvoted style.
        if (TextUtils.isEmpty(votedActivityId) || !votedActivityId.equals(info.getActivityId() + "")) {
        	 holder.voteButton.setText("投票");
        	 holder.voteButton.setBackgroundResource(R.drawable.corner_red_4);
        	 holder.voteButton.setTextColor(context.getResources().getColor(R.color.text_red_color));
        	 holder.popularityText.setTextColor(context.getResources().getColor(R.color.text_0));
        } else {
            holder.voteButton.setText("已投票");
            holder.voteButton.setBackgroundResource(R.drawable.error_dialog_bt_bg_red);
            holder.voteButton.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.popularityText.setTextColor(context.getResources().getColor(R.color.text_ff4f));
        }
        holder.voteNumberText.setText(info.hasActivityId() ? (info.getActivityId()+"") : "");
        // An entry without a count shows "人气值0票".
        holder.popularityText.setText("人气值"+(info.hasNum() ? info.getNum(): 0)+"票");
		return view;
	}

	/**
	 * VoteSuccessListener receives the result together with this adapter, the host activity, the
	 * entry and the vote record, so that it can update them.
	 */
	final void sendVote(final ACtAtTop top, final ACtAtActivity activity) {
		AppSession.getRequestManager().submitTop("h", top, new VoteSuccessListener(this, this.activity, activity, top));
	}
	
	static class ViewHolder {
        ScaleImageView image;
        RelativeLayout voteLayout;
        TextView voteButton;
        TextView popularityText;
        TextView voteNumberText;
    }
}
