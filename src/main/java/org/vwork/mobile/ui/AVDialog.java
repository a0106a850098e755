package org.vwork.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.vwork.mobile.ui.utils.ViewInjector;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * A dialog shown over its AVActivity by openDialog: a support Fragment laid over the screen's
 * content with the layout of its @VLayoutTag centred, its fields bound and the notifications of
 * its @VNotificationTag received while it is open. Back closes the top dialog first.
 */
public abstract class AVDialog extends Fragment implements IVTaskHost, UiHost, IVActivity, VActivityHost,
		ActivityHost, ContextHost, DialogHost {
	/**
	 * Read once in onCreateView, so it must be set before the views are built.
	 */
	private boolean mDimmed;
	private boolean mOutsideCancelable;
	private View mContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered from onCreate to onDestroy, so a notification may arrive while no views
		// exist.
		VNotificationCenter.register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout root = new FrameLayout(getActivity());
		if (mDimmed) {
			// ARGB: black at alpha 0x80, about half.
			root.setBackgroundColor(0x80000000);
		}
		// Taps outside the content land here, so the screen below gets none.
		root.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Otherwise the tap is still swallowed.
				if (mOutsideCancelable) {
					close();
				}
			}
		});
		// Unlike AVActivity, there is no -1 check: a dialog must have a @VLayoutTag layout.
		mContent = inflater.inflate(ViewInjector.getLayoutId(getClass()), root, false);
		// Clickable, so taps inside the content do not reach root and close the dialog.
		mContent.setClickable(true);
		// Inflated against root, so these are FrameLayout params; gravity -1 means the layout set
		// none.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContent.getLayoutParams();
		if (params.gravity == -1) {
			params.gravity = Gravity.CENTER;
		}
		root.addView(mContent);
		ViewInjector.inject(this, mContent, ViewInjector.clickListener(this));
		// After binding.
		onViewsBound();
		initViews();
		return root;
	}

	@Override
	public void onStart() {
		super.onStart();
		onDialogStarted();
	}

	@Override
	public void onDestroy() {
		VNotificationCenter.unregister(this);
		super.onDestroy();
	}

	protected void onViewsBound() {
	}

	protected void initViews() {
	}

	public void onDialogStarted() {
	}

	/**
	 * Back while this is the top dialog.
	 */
	public void onBackPressed() {
		close();
	}

	public void onClick(View v) {
	}

	/**
	 * Dims the screen behind the dialog; called before onCreate.
	 */
	protected void applyCustomStyle() {
		mDimmed = true;
	}

	protected void applyDialogStyle() {
		applyCustomStyle();
	}

	protected void setOutsideCancelable(boolean cancelable) {
		mOutsideCancelable = cancelable;
	}

	/**
	 * Lets the content fill the screen instead of sitting in its centre.
	 */
	protected void setFullScreen(boolean fullScreen) {
		// Call after onCreateView, since mContent is set there; false leaves the layout as it is.
		if (fullScreen) {
			mContent.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public Context getContext() {
		return getActivity();
	}

	@Override
	public void showMessage(String message) {
		((AVActivity) getActivity()).showMessage(message);
	}

	@Override
	public void openDialog(AVDialog dialog) {
		((AVActivity) getActivity()).openDialog(dialog);
	}

	@Override
	public void sendNotification(String name, Object data) {
		VNotificationCenter.send(name, data);
	}

	@Override
	public Intent createIntent(Class<?> target, VParams params) {
		return VParamsStore.createIntent(getActivity(), target, params);
	}

	@Override
	public <T> T getParam(VParamKey<T> key) {
		return ((AVActivity) getActivity()).getParam(key);
	}

	/**
	 * Removes the dialog from its screen.
	 */
	@Override
	public void close() {
		((AVActivity) getActivity()).closeDialog(this);
	}

	public void dismissDialog() {
		close();
	}

	public void finish() {
		close();
	}

	@Override
	public void runOnUiThread(Runnable task) {
		getActivity().runOnUiThread(task);
	}
}
