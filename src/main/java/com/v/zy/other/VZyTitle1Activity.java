/*
 * Abstract base for virtual activities whose title bar has message and setting icons; clicks on
 * them go to openMessage and openSetting. It closes itself when the app session is not
 * initialized. It exits the process if building the view throws NullPointerException. After
 * detaching, it clears Fragment's private child fragment manager through reflection.
 */
package com.v.zy.other;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;

import java.lang.reflect.Field;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = -1)
public abstract class VZyTitle1Activity extends AVVirtualActivity implements ViewClickDelegate {
	@VViewTag(value = R.id.image_message)
	private ImageView messageButton;
	@VViewTag(value = R.id.image_setting)
	private ImageView settingButton;

	protected abstract void openMessage();

	protected abstract void openSetting();

	@Override
	public void onClick(View paramView) {
		if (this.settingButton == paramView)
			openSetting();
		else if (this.messageButton == paramView)
			openMessage();
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		// close() is called, but super.onCreate still runs afterwards.
		if (!AppSession.initialized)
			close();
		super.onCreate(paramBundle);
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		try {
			return super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
		} catch (NullPointerException localNullPointerException) {
			// System.exit(0) ends the whole process, so the null return below is not reached in
			// practice.
			System.exit(0);
		}
		return null;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Reset the support library's private child fragment manager
		try {
			// The lookup is on Fragment.class because the field is declared there, not on this
			// subclass. If the field is missing or cannot be written, the screen is closed
			// instead.
			Field localField = Fragment.class.getDeclaredField("mChildFragmentManager");
			localField.setAccessible(true);
			localField.set(this, null);
			return;
		} catch (IllegalAccessException localIllegalAccessException) {
			close();
			return;
		} catch (NoSuchFieldException localNoSuchFieldException) {
			close();
		}
	}
}
