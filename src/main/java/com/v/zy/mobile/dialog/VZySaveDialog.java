/*
 * A bottom-sheet dialog with one save action. Tapping save hands the content string given at
 * construction to CommentActionListener2.onSave and closes the dialog. Cancel and the outer close
 * layout close it without saving.
 */
package com.v.zy.mobile.dialog;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.v.zy.R;
import com.v.zy.mobile.listener.CommentActionListener2;
import com.v.zy.mobile.util.ViewUtil;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.listener.OnViewClickListener;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.dialog_save_layout)
public class VZySaveDialog extends AVDialog implements OnViewClickListener {
	@VViewTag(R.id.tv_cancel)
	private TextView cancelText;
	
	@VViewTag(R.id.report1)
	private TextView saveText;
	
	@VViewTag(R.id.close_ll)
	private LinearLayout closeLayout;
	
	private CommentActionListener2 saveListener;
	/**
	 * Fixed at construction and passed unchanged to onSave; the dialog never edits it.
	 */
	private String content = "";

	
	
	public VZySaveDialog(CommentActionListener2 listener, String content) {
		this.saveListener = listener;
		this.content = content;
	}

	@Override
	protected void initViews() {
		super.initViews();
		// Anchors the window to the bottom at full screen width with the popup animation style; it
		// runs after super.initViews so the window and views exist.
		Window window = getActivity().getWindow();
		WindowManager.LayoutParams p = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		Rect r = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(r);
		p.width = ViewUtil.getScreenWidth();
		getActivity().getWindow().setWindowAnimations(
				R.style.PopupWindowAnimation);
		window.setAttributes(p);
	}

	@Override
	public void onClick(View v) {
		// Cancel and the outer layout both close without calling the listener.
		if (v == cancelText || v == closeLayout) {
			close();
		} else {
			// The listener is called before close, and any tap that is not save, cancel or the
			// close layout does nothing.
			if (v == saveText) {
				saveListener.onSave(content);
				close();
			}
		}
	}

}
