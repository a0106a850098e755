package org.vwork.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.vwork.mobile.ui.utils.ViewInjector;
import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * A screen shown as a page inside an AVActivity: a support Fragment with the layout of its
 * @VLayoutTag, bound fields, the notifications of its @VNotificationTag and the host API of the
 * screen that shows it. Subclasses override one hook name of each phase.
 */
public abstract class AVVirtualActivity extends Fragment implements IVTaskHost, UiHost, IVActivity,
		VActivityHost, ActivityHost, ContextHost, DialogHost {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Before the views exist.
		a();
		// Runs before any view exists, so bound fields are still null here.
		onSetup();
		// Registered before onCreateView, so a notification may arrive before the views are bound.
		VNotificationCenter.register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated against container without attaching; the fragment manager adds it.
		View root = inflater.inflate(ViewInjector.getLayoutId(getClass()), container, false);
		ViewInjector.inject(this, root, ViewInjector.clickListener(this));
		// After binding.
		b();
		initView();
		onPrepare();
		return root;
	}

	@Override
	public void onDestroy() {
		VNotificationCenter.unregister(this);
		super.onDestroy();
	}

	protected void a() {
	}

	protected void onSetup() {
	}

	protected void b() {
	}

	protected void initView() {
	}

	protected void onPrepare() {
	}

	public void onClick(View v) {
	}

	/**
	 * The manager the pages of this page's pagers are added to.
	 */
	public FragmentManager getSupportFragmentManager() {
		return getActivity().getSupportFragmentManager();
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

	/**
	 * Reads the params whose id the arguments carry, else those of the host screen.
	 */
	@Override
	public <T> T getParam(VParamKey<T> key) {
		Bundle args = getArguments();
		// Any non-null arguments bundle is used, even when the host's extras hold the params.
		return VParamsStore.get(args != null ? args : getActivity().getIntent().getExtras()).get(key);
	}

	/**
	 * Closes the screen that shows this page.
	 */
	@Override
	public void close() {
		// Finishes the whole host screen, so every page in it goes as well.
		getActivity().finish();
	}

	public void finish() {
		close();
	}

	@Override
	public void runOnUiThread(Runnable task) {
		getActivity().runOnUiThread(task);
	}
}
