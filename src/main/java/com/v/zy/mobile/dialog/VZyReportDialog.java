/*
 * A bottom-sheet dialog that offers four report reasons and sends the chosen one by one of three
 * paths, picked by reportType. Type 0 sends the stored complaint through VZyComplainsRequestUtil
 * with a type index. Type 2 calls reportRelaxComment with the target id, reason text, extra value
 * and user id. Any other type calls fetchByIdTextInt without the user id. The dialog closes before
 * the request is sent, and the refresh callback runs only from each request's success handler.
 */
package com.v.zy.mobile.dialog;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ActivityStack;
import com.v.zy.mobile.util.VZyComplainsRequestUtil;
import com.v.zy.mobile.util.ViewUtil;
import com.v.zy.model.VZyBookComplaints;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.dialog_report_layout)
public class VZyReportDialog extends AVDialog implements OnViewClickListener {
	@VViewTag(R.id.tv_cancel)
	private TextView cancelText;
	@VViewTag(R.id.report1)
	private TextView report1Text;
	@VViewTag(R.id.report2)
	private TextView report2Text;
	@VViewTag(R.id.report3)
	private TextView report3Text;
	@VViewTag(R.id.report4)
	private TextView report4Text;

	/**
	 * Selects the submission path: the complaint constructor sets 0, the four-argument id
	 * constructor sets 1, and the five-argument one takes it from the caller.
	 */
	private int reportType = 0;
	IRefreshCallback refreshCallback;
	/**
	 * Stays -1 unless an id constructor sets it; the complaint path does not read it.
	 */
	private long targetId = -1;
	private String reportReason = "";
	private AVUMActivity activity;
	private int extraValue;
	private VZyBookComplaints complaints;

	public VZyReportDialog(AVUMActivity activity, VZyBookComplaints complaints,
			IRefreshCallback refreshCallback) {
		this.activity = activity;
		this.complaints = complaints;
		this.refreshCallback = refreshCallback;
		this.reportType = 0;
	}

	public VZyReportDialog(AVUMActivity activity, long id, int extra,
			int reportType, IRefreshCallback refreshCallback) {
		this.activity = activity;
		this.refreshCallback = refreshCallback;
		this.targetId = id;
		this.extraValue = extra;
		this.reportType = reportType;
	}

	public VZyReportDialog(AVUMActivity activity, long id, int extra,
			IRefreshCallback refreshCallback) {
		this.activity = activity;
		this.refreshCallback = refreshCallback;
		this.targetId = id;
		this.reportType = 1;
		this.extraValue = extra;
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Anchors the window to the bottom with full screen width and the popup animation style;
		// setAttributes writes the changed width back to the window.
		Window window = getActivity().getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		Rect r = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(r);
		p.width = ViewUtil.getScreenWidth();
		getActivity().getWindow().setWindowAnimations(
				R.style.PopupWindowAnimation);
		window.setAttributes(p);
	}

	@Override
	public void onClick(View v) {
		if (v == cancelText) {
			close();
		} else {
			// These defaults mean that any view other than cancel submits; one that is none of the
			// four reasons sends reason 1 with type 0.
			int type = 0;
			reportReason = activity.getResources().getString(R.string.report1);
			if (v == report1Text) {
				reportReason = activity.getResources().getString(R.string.report1);
				type = 0;
			} else if (v == report2Text) {
				reportReason = activity.getResources().getString(R.string.report2);
				type = 1;
			} else if (v == report3Text) {
				reportReason = activity.getResources().getString(R.string.report3);
				type = 2;
			} else if (v == report4Text) {
				reportReason = activity.getResources().getString(R.string.report4);
				type = 3;
			}
			// The request is sent after close, so its result is handled by the activity-bound
			// ActivityStack and not by the dialog.
			close();
			if (reportType == 0) {
				// The complaint path sends only the type index 0 to 3, not the reason text.
				VZyComplainsRequestUtil.submitComplaint(activity, complaints,
						type, new ActivityStack(activity) {
							protected void taskSucceed(
									VReqResultContext resultContext) {
								refreshCallback.onRefresh();
							};
						});
			} else {
				if (reportType == 2) {
					// The user id is sent when logged in, otherwise -1.
					AppSession.getRequestManager().reportRelaxComment("h", targetId,
							reportReason, extraValue,
							AppSession.isLoggedIn() ? AppSession.getUser()
									.getId() : -1L,
							new ActivityStack(activity) {
								protected void taskSucceed(
										VReqResultContext resultContext) {
									LogUtils.e(resultContext.getReqStr());
									refreshCallback.onRefresh();
								};
							});
				} else {
					AppSession.getRequestManager().fetchByIdTextInt("h", targetId,
							reportReason, extraValue, new ActivityStack(
									activity) {
								protected void taskSucceed(
										VReqResultContext resultContext) {
									LogUtils.e(resultContext.getReqStr());
									refreshCallback.onRefresh();
								};
							});
				}
			}
		}
	}

	/**
	 * Implemented by the caller to act after a successful report; it is never called on failure.
	 */
	public interface IRefreshCallback {
		void onRefresh();
	}
}
