/*
 * Offers a male or female choice as two image buttons. The choice goes to
 * IVZyModifyUserSexControl.onSexSelected as 1 for male or 0 for female, and then the dialog
 * closes. Tapping the surrounding full layout closes it without reporting anything.
 */
package com.v.zy.mobile.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.modify_sex)
public class VZyModifySexDialog extends AVDialog implements OnViewClickListener {

	@VViewTag(R.id.btn_male)
	private ImageButton maleButton;
	@VViewTag(R.id.btn_female)
	private ImageButton femaleButton;

	@VViewTag(value = R.id.btn_full, clickable = true)
	private LinearLayout fullLayout;

	private IVZyModifyUserSexControl sexControl;

	public VZyModifySexDialog(IVZyModifyUserSexControl sexControl) {
		this.sexControl = sexControl;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (!AppSession.initialized) {
			applyDialogStyle();
		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * Implemented by the caller to receive the choice; it is called before the dialog closes.
	 */
	public interface IVZyModifyUserSexControl {

		public void onSexSelected(int sex);
	}

	@Override
	public void onClick(View v) {
		// Only these three views are handled; a tap on any other view is ignored.
		if (v == maleButton) {
			sexControl.onSexSelected(1);
			close();
		} else if (v == femaleButton) {
			sexControl.onSexSelected(0);
			close();
		} else if (v == fullLayout) {
			close();
		}
	}
}
