/*
 * Shows the user's current score and a list of score change records passed in at launch.
 * initParams reads the record list from recordListKey, and initViews puts the score text in the
 * header. The ListItemProvider callbacks give the row count from the records and create a
 * RecordItemHolder for each row. Its update picks a plus or minus icon and formats the reason
 * together with the signed change.
 */
package com.app.mobile.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.model.VZyScoreRecord;
import com.v.zy.model.VZyScoreRecordList;

import org.vwork.mobile.ui.ListItem;
import org.vwork.mobile.ui.listener.ListItemProvider;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;
import org.vwork.utils.base.VParamKey;

@VLayoutTag(value = R.layout.score_record_list)
public class VZyScoreRecordListActivity extends AVUMActivity implements ListItemProvider,
		OnViewClickListener {

	@VViewTag(value = R.id.btn_back, clickable = true)
	private ImageView backButton;

	@VViewTag(value = R.id.txt_score)
	private TextView scoreText;

	@VViewTag(value = R.id.list_score_record)
	private ListView recordList;

	private VZyScoreRecordList records;
	/**
	 * The default is null, so a launch without this param leaves records null and getListItemCount
	 * throws on it.
	 */
	public static final VParamKey<VZyScoreRecordList> recordListKey = new VParamKey<VZyScoreRecordList>(
			null);

	@Override
	protected void initParams() {
		super.initParams();

		records = getParam(recordListKey);
	}

	@Override
	protected void initViews() {
		super.initViews();

		scoreText.setText(getScoreText());
	}

	private String getScoreText() {
		// The numeric score is turned into a string by appending ""; with no login the text reads
		// "没有登录" (not logged in).
		return AppSession.isLoggedIn() ? AppSession.getUser().getScore()
				+ "" : "没有登录";
	}

	public void onClick(View v) {
		if (v == backButton) {
			finish();
		}
	}

	@Override
	public ListItem createListItem(View root, int dataIndex, int type) {
		return new RecordItemHolder();
	}

	@Override
	public int getListItemCount(View root) {
		return records.getCount();
	}

	protected boolean hasScoreGain(int i) {
		// Only a strictly positive change counts as a gain, so a change of 0 gets the minus icon.
		return records.get(i).getScoreChange() > 0;
	}

	private String getRecordText(int i) {
		VZyScoreRecord record = records.get(i);
		// With reason "A", a change of 5 gives "A+5分", a change of -3 gives "A-3分" through
		// Math.abs, and a change of 0 gives "A-0分".
		return record.getScoreChange() > 0 ? record.getReason() + "+"
				+ record.getScoreChange() + "分" : record.getReason() + "-"
				+ Math.abs(record.getScoreChange()) + "分";
	}

	/************************** Inner classes ***********************************************/
	@VLayoutTag(R.layout.record_item)
	public class RecordItemHolder extends ListItem {

		@VViewTag(R.id.txt_time)
		private TextView timeText;

		@VViewTag(R.id.txt_intro)
		private TextView introText;

		@VViewTag(R.id.img_icon)
		private ImageView iconView;

		@Override
		public void update(int i) {
			if (hasScoreGain(i)) {
				iconView.setImageResource(R.drawable.icon_plus);
			} else {
				iconView.setImageResource(R.drawable.icon_minus);
			}
			timeText.setText(records.get(i).getTime());
			introText.setText(getRecordText(i));
		}
	}

}
