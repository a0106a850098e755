package org.vwork.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.vwork.utils.base.VParamKey;
import org.vwork.utils.base.VParams;

/**
 * What task listeners and helpers may ask of the screen, virtual screen or dialog they work for.
 * The default methods are the other names the app calls these by.
 */
public interface IVTaskHost {
	Context getContext();

	void showMessage(String message);

	void openDialog(AVDialog dialog);

	void startActivity(Intent intent);

	void startActivityForResult(Intent intent, int requestCode);

	void sendNotification(String name, Object data);

	/**
	 * An intent for the target screen whose getParam gives the values of params.
	 */
	Intent createIntent(Class<?> target, VParams params);

	/**
	 * The value the opener passed under the key, or the key's default.
	 */
	<T> T getParam(VParamKey<T> key);

	void close();

	void runOnUiThread(Runnable task);

	@SuppressWarnings("unchecked")
	default <T> VParams createParams(VParamKey<T> key, Object value) {
		return new VParams().set(key, (T) value);
	}

	default Intent createIntentWithParams(Class<?> target, VParams params) {
		return createIntent(target, params);
	}

	default Intent createIntent(Class<?> target) {
		// No params are stored, so every getParam of the target gives the key's default.
		return createIntent(target, null);
	}

	default Intent buildIntent(Class<?> target) {
		return createIntent(target, null);
	}

	default Intent newIntent(Class<?> target) {
		return createIntent(target, null);
	}

	default void openActivity(Class<?> target) {
		startActivity(createIntent(target, null));
	}

	default void launchActivity(Class<?> target) {
		openActivity(target);
	}

	default void showToast(String message) {
		showMessage(message);
	}

	default void toast(String message) {
		showMessage(message);
	}

	default void postNotification(String name, Object data) {
		sendNotification(name, data);
	}

	default void sendEvent(String name, Object data) {
		sendNotification(name, data);
	}

	default void broadcastAction(String name, Object data) {
		sendNotification(name, data);
	}

	default void sendMessage(String name, Object data) {
		sendNotification(name, data);
	}


	default void showDialog(AVDialog dialog) {
		openDialog(dialog);
	}

	default void displayDialog(AVDialog dialog) {
		openDialog(dialog);
	}

	default void showPopup(AVDialog dialog) {
		openDialog(dialog);
	}

	default Context getActivityContext() {
		return getContext();
	}

	default Context getHostContext() {
		return getContext();
	}

	default Context getBitmapContext() {
		return getContext();
	}

	default Activity getCurrentActivity() {
		// Throws ClassCastException when the host's context is not an Activity.
		return (Activity) getContext();
	}

	default Activity getHostActivity() {
		return (Activity) getContext();
	}

	default void recover() {
		close();
	}

	default void closeActivity() {
		close();
	}

	default void reportError() {
		close();
	}

	default void runOnUi(Runnable task) {
		runOnUiThread(task);
	}

	default void runOnMainThread(Runnable task) {
		runOnUiThread(task);
	}

	default void runTask(Runnable task) {
		runOnUiThread(task);
	}

	default void execute(Runnable task) {
		runOnUiThread(task);
	}

	default void runDelayed(Runnable task, long delayMillis) {
		// The Handler is not kept, so nothing can remove the task; it runs on the main thread
		// after the delay even if the host has closed.
		new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
	}

	/**
	 * A page for a pager of this host.
	 */
	default Fragment toFragment(AVVirtualActivity page) {
		// An AVVirtualActivity already is a Fragment, so it is returned as is and nothing is added
		// to a FragmentManager here.
		return page;
	}

	default Fragment attachChild(AVVirtualActivity page) {
		return page;
	}

	default Fragment addFragment(AVVirtualActivity page) {
		return page;
	}

	default Fragment prepareFragment(AVVirtualActivity page) {
		return page;
	}
}
