package org.vwork.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.vwork.mobile.ui.utils.ViewInjector;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * Base of every screen: reads its VParams, shows the layout of its @VLayoutTag with the fields
 * bound, receives the notifications of its @VNotificationTag while it lives, and shows AVDialogs
 * over itself, Back going to the top one first. Subclasses override one hook name of each phase;
 * the other names are aliases the app uses.
 */
public abstract class AVActivity extends FragmentActivity implements IVTaskHost, UiHost, IVActivity,
		VActivityHost, ActivityHost, ContextHost, DialogHost {
	/**
	 * Open dialogs in opening order; the last one is the top and gets Back.
	 */
	private final ArrayList<AVDialog> mDialogs = new ArrayList<AVDialog>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Before the views exist: the params are read here.
		initParams();
		readParams();
		onInitParams();
		onPrepare();
		b();
		initData();
		onInitData();
		loadBookData();
		loadArticle();
		// -1 means no @VLayoutTag: no view is set or bound here.
		int layout = ViewInjector.getLayoutId(getClass());
		if (layout != -1) {
			setContentView(layout);
			ViewInjector.inject(this, getWindow().getDecorView(), ViewInjector.clickListener(this));
		}
		// After binding.
		initViews();
		initView();
		onInitView();
		setupViews();
		onSetup();
		a();
		onInitialize();
		initialize();
		loadContent();
		loadData();
		// Registered last, so notifications sent during the hooks above are not received.
		VNotificationCenter.register(this);
	}

	/**
	 * A dialog that the fragment manager restores after the screen is recreated is attached here
	 * without openDialog, so it joins the open dialogs here.
	 */
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// contains skips a dialog that openDialog has already listed.
		if (fragment instanceof AVDialog && !mDialogs.contains(fragment)) {
			mDialogs.add((AVDialog) fragment);
		}
	}


	@Override
	protected void onDestroy() {
		// Unregistered first, so no notification reaches a destroyed screen.
		VNotificationCenter.unregister(this);
		// Dropped only when finishing; a recreated screen reads the same params again.
		if (isFinishing()) {
			VParamsStore.drop(getIntent().getExtras());
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		if (!mDialogs.isEmpty()) {
			// Only the top dialog gets Back; the screen's own handling waits until none is open.
			mDialogs.get(mDialogs.size() - 1).onBackPressed();
		} else if (!onBackKeyPressed()) {
			super.onBackPressed();
		}
	}

	/**
	 * Back with no dialog open; true when handled, else the screen finishes.
	 */
	protected boolean onBackKeyPressed() {
		return handleExit();
	}

	protected boolean handleExit() {
		return false;
	}

	protected void initParams() {
	}

	protected void readParams() {
	}

	protected void onInitParams() {
	}

	protected void onPrepare() {
	}

	protected void b() {
	}

	protected void initData() {
	}

	protected void onInitData() {
	}

	protected void loadBookData() {
	}

	protected void loadArticle() {
	}

	protected void initViews() {
	}

	protected void initView() {
	}

	protected void onInitView() {
	}

	protected void setupViews() {
	}

	protected void onSetup() {
	}

	protected void a() {
	}

	protected void onInitialize() {
	}

	protected void initialize() {
	}

	protected void loadContent() {
	}

	protected void loadData() {
	}

	// Overridden by screens only to return super; the base gives them no role.
	protected boolean isInitEnabled() {
		return true;
	}

	protected boolean shouldFinishOnBack() {
		return true;
	}

	protected boolean shouldShowTitle() {
		return true;
	}

	protected boolean shouldRefresh() {
		return true;
	}

	protected boolean isBackEnabled() {
		return true;
	}

	protected boolean isDataReady() {
		return true;
	}

	protected boolean shouldShowBack() {
		return true;
	}

	public void onClick(View v) {
	}

	@Override
	public Context getContext() {
		return this;
	}

	public Activity getActivity() {
		return this;
	}

	@Override
	public void showMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Intent createIntent(Class<?> target, VParams params) {
		return VParamsStore.createIntent(this, target, params);
	}

	@Override
	public <T> T getParam(VParamKey<T> key) {
		// Reads the params keyed by this screen's extras; onDestroy drops them when finishing.
		return VParamsStore.get(getIntent().getExtras()).get(key);
	}

	@Override
	public void sendNotification(String name, Object data) {
		VNotificationCenter.send(name, data);
	}

	/**
	 * Shows the dialog over this screen, above any dialog already open.
	 */
	@Override
	public void openDialog(AVDialog dialog) {
		// Listed before the commit, so Back reaches it even before the fragment attaches.
		mDialogs.add(dialog);
		// Allowing state loss means opening after the state is saved does not throw, but the
		// dialog may then not be restored.
		getSupportFragmentManager().beginTransaction().add(android.R.id.content, dialog).commitAllowingStateLoss();
	}

	void closeDialog(AVDialog dialog) {
		mDialogs.remove(dialog);
		// Unlisted at once, so Back skips it even before the removal commits.
		getSupportFragmentManager().beginTransaction().remove(dialog).commitAllowingStateLoss();
	}

	/**
	 * True while a dialog is open over this screen.
	 */
	public boolean isBusy() {
		// Restored dialogs count too, through onAttachFragment.
		return !mDialogs.isEmpty();
	}

	public boolean isActivityDestroyed() {
		return isDestroyed();
	}

	@Override
	public void close() {
		finish();
	}
}
