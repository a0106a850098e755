package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.NetworkListener;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * Progress of the new version's download. Cancel (only when the update is not forced) sets
 * cancelled, which stops the download loop.
 */
@VLayoutTag(R.layout.download_answer_dialog)
public class VZyUpdateDialog extends AVDialog implements ClickDelegate {
	@VViewTag(R.id.txt_title)
	private TextView titleText;
	@VViewTag(R.id.txt_schedule)
	private TextView scheduleText;
	@VViewTag(R.id.pro_bar)
	private ProgressBar progressBar;
	@VViewTag(R.id.btn_commit)
	private Button cancelButton;

	/**
	 * volatile because it is written on the UI thread and read by the download thread.
	 */
	public volatile boolean cancelled;
	private boolean notForced;
	/**
	 * volatile because it is set from the download thread and read on the UI thread.
	 */
	private volatile int progressMax;

	public VZyUpdateDialog(NetworkListener callback, boolean notForced) {
		this.notForced = notForced;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!AppSession.nativeDialogStyle) {
			applyCustomStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		titleText.setText("正在下载新版本");
		cancelButton.setText("取消");
		// A forced update hides cancel, so the download cannot be stopped from here.
		cancelButton.setVisibility(notForced ? View.VISIBLE : View.GONE);
	}

	/**
	 * The download's length in bytes; set from the download thread.
	 */
	public void setProgressMax(int max) {
		progressMax = max;
	}

	/**
	 * Bytes loaded so far, shown as a percentage; on the UI thread.
	 */
	public void setProgress(int loaded) {
		// The long math keeps loaded * 100 from overflowing above about 21 MB; 30,000,000 of
		// 60,000,000 bytes gives 50. Before a max is known it shows 0%.
		int percent = progressMax > 0 ? (int) (loaded * 100L / progressMax) : 0;
		progressBar.setProgress(percent);
		scheduleText.setText(percent + "%");
	}

	public void dismiss() {
		close();
	}

	@Override
	public void onClick(View v) {
		if (v == cancelButton) {
			cancelled = true;
			close();
		}
	}
}
