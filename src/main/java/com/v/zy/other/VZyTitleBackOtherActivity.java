/*
 * Abstract base activity with back, title and upload buttons. Back calls finish, and upload calls
 * onUploadClick, which by default forwards to the empty onOtherButtonClick. A subclass overrides
 * whichever of the two it needs.
 */
package com.v.zy.other;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(-1)
public abstract class VZyTitleBackOtherActivity extends AVUMActivity implements ViewClickDelegate {
	@VViewTag(R.id.btn_back)
	protected ImageView backButton;
	@VViewTag(R.id.txt_title)
	public TextView titleView;
	@VViewTag(R.id.btn_upload)
	public Button uploadButton;

	protected void onUploadClick() {
		onOtherButtonClick();
	}

	protected void onOtherButtonClick() {
	}

	@Override
	public void onClick(View paramView) {
		if (paramView == this.backButton)
			finish();
		else if (paramView == this.uploadButton)
			onUploadClick();
	}

	public void setTitleText(String paramString) {
		this.titleView.setText(paramString);
	}

	public void setUploadButtonState(boolean paramBoolean, String paramString) {
		// false uses GONE, so the button takes no layout space. The text is set in both cases.
		if (paramBoolean)
			this.uploadButton.setVisibility(View.VISIBLE);
		else
			this.uploadButton.setVisibility(View.GONE);
		this.uploadButton.setText(paramString);
	}
}
