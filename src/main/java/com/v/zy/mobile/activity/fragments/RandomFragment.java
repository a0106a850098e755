/*
 * Shows a paged advice list whose behaviour is chosen by the integer "protocol" argument. initView
 * picks the refresh mode, whether the bottom edit box is visible and which adapter to use, then
 * loadData sends one of four request manager calls. Pulling down resets pageIndex to 0 and pulling
 * up increments it, and the task listeners receive this fragment. Notifications 9058 and 9059
 * patch adviceList in place, and a submission needs a login and at least four characters after
 * trimming.
 */
package com.v.zy.mobile.activity.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.app.mobile.activity.VZyAdviceInfoActivity;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.adapter.AdviceAdapter2;
import com.v.zy.mobile.adapter.MyAdviceAdapter;
import com.v.zy.model.VZyAdvice;
import com.v.zy.model.VZyAdviceList;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.listener.NotificationListener;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VNotificationTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.advice_random_fragment_layout)
@VNotificationTag(value = { "9058", "9059" })
public class RandomFragment extends AVVirtualActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2,
		OnViewClickListener, NotificationListener {

	@VViewTag(R.id.list_advice)
	PullToRefreshListView listView;
	@VViewTag(R.id.edit_advice)
	EditText adviceEdit;

	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	@VViewTag(R.id.bottom_edit_container)
	private RelativeLayout bottomContainer;

	AdviceAdapter2 adviceAdapter;
	MyAdviceAdapter myAdviceAdapter;
	private int protocol;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// finish() is called before super.onCreate and does not return early, so creation
		// continues either way.
		if (!AppSession.initialized) {
			finish();
		}
		super.onCreate(savedInstanceState);
	}

	// The protocol is kept in the arguments and read back in initView.
	public static RandomFragment newInstance(int protocol) {
		RandomFragment f = new RandomFragment();

		Bundle args = new Bundle();
		args.putInt("protocol", protocol);
		f.setArguments(args);

		return f;
	}

	boolean canSubmit = true;
	@Override
	protected void initView() {
		super.initView();
		protocol = getArguments().getInt("protocol");
		// 101533 leaves the list's refresh mode unchanged and hides the edit box. Only 101414
		// shows the edit box, and every other value gets both refresh directions with the box
		// hidden.
		if(protocol==101533){
			bottomContainer.setVisibility(View.GONE);
		}else if(protocol==101414){
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			bottomContainer.setVisibility(View.VISIBLE);
		}else{
			listView.setMode(PullToRefreshBase.Mode.BOTH);
			bottomContainer.setVisibility(View.GONE);
		}
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		// Only 101535 uses myAdviceList with MyAdviceAdapter, and item clicks are turned off for
		// it. Every other protocol shares adviceList, which onItemClick and onNotification read.
		if(protocol==101535){
			myAdviceAdapter = new MyAdviceAdapter(getActivity());
			myAdviceAdapter.setData(myAdviceList.getValues());
			myAdviceAdapter.setTabType(protocol);
			listView.setAdapter(myAdviceAdapter);
			listView.setOnItemClickListener(null);
		}else{
			adviceAdapter = new AdviceAdapter2(getActivity());
			adviceAdapter.setData(adviceList.getValues());
			adviceAdapter.setAdviceType(protocol);
			listView.setAdapter(adviceAdapter);
			listView.setOnItemClickListener(this);
		}
		// The first load uses pageIndex 0.
		loadData(protocol);
	}

	Handler handler = new Handler();
	// Both lists exist from construction, so initView can pass their values to the adapters before
	// any response arrives.
	VZyAdviceList adviceList = new VZyAdviceList();
	VZyAdviceList myAdviceList = new VZyAdviceList();

	// the protocol decides which advice list is requested
	private void loadData(int protocol) {
			// A protocol value outside these four sends no request. 101535, 101528 and 101533
			// silently skip when nobody is logged in, while 101414 needs no user id.
			switch (protocol) {
			case 101535:
				if (AppSession.isLoggedIn()) {
					AppSession.getRequestManager().fetchPageOfId(
							"h",
							AppSession.getUser().getId(),
							pageIndex,
							pageSize,
							new RandomMyAdviceTaskListener(this, this));
				}
				break;
			case 101414:
				AppSession.getRequestManager().fetchPageByRange(pageIndex, pageSize, "h",
						new RandomAdviceTaskListener(this, this));
				break;
			case 101528:
				if (AppSession.isLoggedIn()) {
					AppSession.getRequestManager().fetchRangeByLong("h", pageIndex, pageSize,
							AppSession.getUser().getId(),
							new RandomAdviceRefreshTaskListener(this, this));
				}
				break;
			case 101533:
				if (AppSession.isLoggedIn()) {
					AppSession.getRequestManager().fetchRefreshData(
							"h", AppSession.getUser().getId(),
							new RandomAdviceResetTaskListener(this, this));

				}
				break;
			}
	}

	@Override
	public void onClick(View v) {
		if (v == commitButton) {
			if (AppSession.isLoggedIn()) {
				// When canSubmit is false, the tap only shows a "wait a moment" toast.
				if (canSubmit) {
					submitAdvice();
				} else {
					showToast("休息会吧，稍等一会再发");
				}
			} else {
				openActivity(VZyOtherLoginActivity.class);
			}
		} 
	}

	private void submitAdvice() {
		String text = adviceEdit.getText().toString().trim();
		// Trimming comes first: "  abc " becomes "abc", whose length of 3 triggers the "write a
		// few more words" toast, while "abcd" is submitted.
		if (text.equals("")) {
			showToast("请先输入意见!");
		} else if (text.length() < 4) {
			showToast("多写几个字吧!");
		} else {
			VZyAdvice advice = new VZyAdvice();
			advice.setAdvice(text);
			// Besides the text, the advice carries the user id and the app version code and type
			// from AppSession.config.
			if (AppSession.isLoggedIn()) {
				advice.setUid(AppSession.getUser().getId());
				advice.setVersionCode(AppSession.config.getVersionCode());
				advice.setVersionType(AppSession.config
						.getVersionType());
				AppSession.getRequestManager().submitAdvice(
						"h",
						advice,
						new RandomAdviceSubmitTaskListener(this, this));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions are offset by one for the list's header row, so position 1 maps to adviceList
		// index 0. That same index is passed on as POSITION_PARAM.
		VZyAdvice itemAt = adviceList.get(position - 1);
		if (itemAt != null) {
			startActivity(createIntent(VZyAdviceInfoActivity.class,
					createParams(VZyAdviceInfoActivity.ADVICE_PARAM, itemAt)
							.set(VZyAdviceInfoActivity.POSITION_PARAM,
									position - 1)));

		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pulling down clears loadingMore and restarts from page 0.
		pageIndex = 0;
		loadingMore = false;
		loadData(protocol);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		loadingMore = true;
		// The page number goes up before the request: after the initial page 0, the first pull-up
		// asks for page 1 with pageSize 20.
		pageIndex++;
		loadData(protocol);

	}

	private int pageSize = 20;
	int pageIndex = 0;
	boolean loadingMore = false;

	@Override
	public void onNotification(String notificationId, Object data) {
		// Notifications with null data are ignored.
		if (data != null) {
			// 9058 applies only to protocol 101528. isCollection true inserts the advice at the
			// given position, and false removes it from adviceList.
			if (notificationId.equals("9058") && protocol == 101528) {
				Bundle bundle = (Bundle) data;
				VZyAdvice advice = (VZyAdvice) bundle.getSerializable("advice");
				boolean isCollection = bundle.getBoolean("isCollection");
				int position = bundle.getInt("position");
				LogUtils.e(bundle.toString());
				if (isCollection) {
					adviceList.getValues()
							.add(position, advice);
				} else {
					adviceList.remove(advice);
				}
				adviceAdapter.notifyDataSetChanged();
			} else if (notificationId.equals("9059")) {
				VZyAdvice advice = (VZyAdvice) data;
				if (advice != null
						&& adviceList.getValues().contains(
								advice)) {
					adviceList
							.get(adviceList.getValues()
									.indexOf(advice))
							.setCountNumber(advice.getCountNumber());
					adviceAdapter.notifyDataSetChanged();
				}
			}
		}
	}

}
