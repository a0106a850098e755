/*
 * Abstract base activity with a back button and a title view. A back click calls finish, and
 * subclasses change the title through the two setters.
 */
package com.v.zy.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = -1)
public abstract class VZyTitle2Activity extends AVUMActivity implements ViewClickDelegate {
	@VViewTag(value = R.id.btn_back)
	protected ImageView backButton;
	@VViewTag(value = R.id.txt_title)
	private TextView titleView;

	@Override
	public void onClick(View paramView) {
		if (backButton == paramView)
			finish();
	}

	public void setTitleText(String paramString) {
		this.titleView.setText(paramString);
	}

	public void setTitleTextAndVisibility(String paramString, boolean paramBoolean) {
		// false uses GONE, so the title takes no layout space. The text is set in both cases.
		if (paramBoolean)
			this.titleView.setVisibility(View.VISIBLE);
		else
			this.titleView.setVisibility(View.GONE);
		this.titleView.setText(paramString);
	}
}
