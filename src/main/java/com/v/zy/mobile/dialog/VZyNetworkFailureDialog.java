/*
 * A dialog for a failed network request, with a title, two text lines and choose and commit
 * buttons that forward to CommentActionListener.onChoose and onCommit. The choose button can be
 * hidden. onClick never calls close, so the dialog stays up after either button. A back press
 * dismisses through the base class and then reports onChoose, so back counts as choosing.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.CommentActionListener;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.network_failure_confirm)
public class VZyNetworkFailureDialog extends AVDialog implements OnViewClickListener {
	@VViewTag(R.id.txt_local)
	private TextView localLabel;
	@VViewTag(R.id.btn_choice)
	private Button chooseButton;
	@VViewTag(R.id.btn_commit)
	private Button commitButton;
	@VViewTag(R.id.txt_title)
	private TextView titleLabel;

	@VViewTag(R.id.txt_local0)
	private TextView local0Label;
	private boolean hideChoice = false;
	private boolean confirmed = false;
	private String titleText;
	private String localText;
	private String local0Text;

	private CommentActionListener callback;
	/**
	 * Single instance handed out by getInstance; nothing in this class resets it to null.
	 */
	private static VZyNetworkFailureDialog sInstance = null;

	public static VZyNetworkFailureDialog getInstance(
			CommentActionListener callback, String title, String local0,
			String local, boolean hideChoice) {
		// Only the first call constructs the dialog; later calls return that same instance with
		// its first callback and texts, whatever arguments they pass.
		if (sInstance == null) {
			sInstance = new VZyNetworkFailureDialog(callback, title, local0,
					local, hideChoice);
		}
		return sInstance;
	}

	public VZyNetworkFailureDialog(CommentActionListener callback,
			String title, String local0, String local, boolean hideChoice) {
		this.callback = callback;
		this.titleText = title;
		this.localText = local;
		this.local0Text = local0;
		this.hideChoice = hideChoice;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!AppSession.initialized) {
			applyDialogStyle();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initViews() {
		super.initViews();
		titleLabel.setText(titleText);
		localLabel.setText(localText);
		local0Label.setText(local0Text);
		// GONE also removes the button from the layout, so the remaining views take its space.
		if (hideChoice) {
			chooseButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == chooseButton) {
			callback.onChoose();
		} else if (v == commitButton) {
			callback.onCommit();
		}
	}

	@Override
	public void onBackPressed() {
		// The base back handling runs first, then the listener is told as if choose had been
		// tapped.
		super.onBackPressed();
		callback.onChoose();
	}
}
