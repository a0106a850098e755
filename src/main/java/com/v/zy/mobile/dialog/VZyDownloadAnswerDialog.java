/*
 * Download progress dialog. The caller reports a count out of the total given at construction, and
 * the dialog moves the bar and writes the share as a whole percent. finishWithSuccess pushes the
 * progress to the total and then enables the commit button through the handler; finishWithError
 * only closes the dialog. The listener's onConfirm is called on a commit tap and also from
 * onDestroy.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.AnswerListener2;

import java.math.BigDecimal;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.download_answer_dialog)
public class VZyDownloadAnswerDialog extends AVDialog implements ClickDelegate {
	@VViewTag(R.id.txt_title)
	TextView titleText;
	@VViewTag(R.id.txt_schedule)
	TextView scheduleText;
	@VViewTag(R.id.pro_bar)
	ProgressBar progressBar;
	@VViewTag(R.id.btn_commit)
	Button commitButton;

	private String title;
	private int total;
	private AnswerListener2 listener;
	private Handler handler;

	public VZyDownloadAnswerDialog(AnswerListener2 listener, String title, int total) {
		this.listener = listener;
		this.title = title;
		this.total = total;
		// The handler is created in the constructor, so it runs on the looper of the thread that
		// builds the dialog. Message what 2 enables the commit button; what 1 expects an Integer
		// percent in obj.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					scheduleText.setVisibility(View.VISIBLE);
					int progress = (Integer) msg.obj;
					progressBar.setProgress(progress);
					scheduleText.setText(progress + "%");
				} else if (msg.what == 2) {
					commitButton.setEnabled(true);
					commitButton.setClickable(true);
				}
			}
		};
	}

	/**
	 * total must not be zero, or the BigDecimal division throws an ArithmeticException.
	 */
	public void updateProgress(int count) {
		LogUtils.e("count--->" + count);
		// The bar receives the raw count, not the percent shown in the label.
		progressBar.setProgress(count);
		// The ratio is rounded half-up to two decimals and then scaled by 100. For example, 7 of 9
		// gives 0.78, shown as 78%, and 1 of 3 gives 0.33, shown as 33%.
		BigDecimal backMoneyValue = new BigDecimal(String.valueOf(count)).divide(new BigDecimal(String.valueOf(total)), 2, BigDecimal.ROUND_HALF_UP);
		BigDecimal value = new BigDecimal(String.valueOf(backMoneyValue.toString())).multiply(new BigDecimal(String.valueOf(String.valueOf(100))));
		LogUtils.e(backMoneyValue.toString());
		LogUtils.e(value.intValue() + "");
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Only the label change is moved onto the UI thread; the bar update above runs on
				// the caller's thread.
				scheduleText.setText(value.intValue() + "%");
			}
		});
	}

	public void onFinished() {
		Message msg = new Message();
		msg.what = 2;
		// The message goes through the handler, so the button is enabled on the handler's thread
		// even when a download thread calls this.
		handler.sendMessage(msg);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	/**
	 * The whole download is done: full progress, commit enabled.
	 */
	public void finishWithSuccess() {
		updateProgress(total);
		onFinished();
	}

	/**
	 * The download stopped on a failure: the dialog closes.
	 */
	public void finishWithError() {
		dismissDialog();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(!AppSession.nativeDialogStyle){
			applyCustomStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		titleText.setText(title);
	}

	@Override
	public void onDialogStarted() {
		super.onDialogStarted();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		listener.onConfirm();
	}

	@Override
	public void onClick(View v) {
		if (v == commitButton) {
			dismissDialog();
			listener.onConfirm();
		}
	}
}
