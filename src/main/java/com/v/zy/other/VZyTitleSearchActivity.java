/*
 * Abstract base for search screens with back and search buttons and a keyword box. A click on the
 * search button, and key events handled by SearchKeyListener, start a search; the back button
 * calls finish.
 */
package com.v.zy.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;

import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(value = -1)
public abstract class VZyTitleSearchActivity extends AVUMActivity implements ViewClickDelegate {
	@VViewTag(value = R.id.btn_back)
	private ImageView backButton;
	@VViewTag(value = R.id.edit_key_word)
	EditText keywordInput;
	@VViewTag(value = R.id.btn_search)
	protected Button searchButton;

	// The search hook: subclasses override one of its three names.
	protected void performSearch(String paramString) {
		// Calls pass down the chain performSearch, onSearch, then a. Overriding an earlier link
		// without calling super skips the later ones.
		onSearch(paramString);
	}

	protected void onSearch(String paramString) {
		a(paramString);
	}

	protected void a(String paramString) {
	}

	@Override
	protected void initViews() {
		super.initViews();
		// SearchKeyListener receives this activity, so it can call back into it.
		this.keywordInput.setOnKeyListener(new SearchKeyListener(this));
	}

	@Override
	public void onClick(View paramView) {
		if (paramView == this.searchButton)
			performSearch(this.keywordInput.getText().toString().trim());
		else if (paramView == this.backButton)
			finish();
	}
}
