/*
 * Bottom-anchored comment entry dialog that reports to an optional IAction. After the views are
 * bound it tells the owner it is shown, pins its window to the bottom at full screen width, and
 * opens the keyboard on the text field. Tapping the background hides the keyboard, closes the
 * dialog and tells the owner 200 ms later. Tapping send checks login, length and sensitive words
 * before passing the trimmed text to the owner.
 */
package com.v.zy.mobile.dialog;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.app.mobile.activity.VZyOtherLoginActivity;
import com.v.zy.mobile.util.SensitivewordFilter;
import com.v.zy.mobile.util.ViewUtil;

import org.vwork.mobile.ui.AVDialog;
import org.vwork.mobile.ui.DialogHost;
import org.vwork.mobile.ui.delegate.ClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

@VLayoutTag(R.layout.dialog_comment_layout)
public class VZyCommentDialog extends AVDialog implements ClickDelegate {
	@VViewTag(R.id.comment_bg)
	private RelativeLayout commentBg;
	@VViewTag(R.id.edit_advice)
	private EditText adviceEdit;
	@VViewTag(R.id.send_btn)
	private Button sendButton;
	Handler handler = new Handler();

	/**
	 * What the dialog's owner does on show, send and dismiss; implementers override one name of each.
	 */
	public interface IAction {
		/**
		 * The dialog only ever calls onShown, onSubmit and onDelayedDismiss. Each default forwards
		 * to its short-named twin, so overriding a long name means the short one is no longer
		 * called.
		 */
		public default void onShown() {
			onShow();
		}

		public default void onShow() {
		}

		public default void onSubmit(String comment) {
			onSend(comment);
		}

		public default void onSend(String comment) {
		}

		public default void onDelayedDismiss() {
			onDismiss();
		}

		public default void onDismiss() {
		}
	}

	IAction action;

	private DialogHost data;

	public VZyCommentDialog() {

	}

	public VZyCommentDialog(DialogHost data, IAction action) {
		this.action = action;
		this.data = data;
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		if (action != null)
			action.onShown();
		// The animation set here on the activity's window is replaced with AnimationActivity
		// whenever a click closes the dialog.
		Window window = getActivity().getWindow();
		WindowManager.LayoutParams layout = window.getAttributes();
		// Adjust-resize makes the window shrink when the keyboard opens, so the bottom-gravity
		// layout sits above the keyboard.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		window.setGravity(Gravity.BOTTOM);
		Rect r = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(r);
		layout.width = ViewUtil.getScreenWidth();
		getActivity().getWindow().setWindowAnimations(R.style.PopupWindowAnimation);
		window.setAttributes(layout);
		setOutsideCancelable(true);
		adviceEdit.requestFocus();

		ViewUtil.toggleKeyboard(adviceEdit);
	}

	@Override
	public void onClick(View v) {
		if (v == commentBg) {
			if (ViewUtil.isKeyboardActive(getActivity())) {
				ViewUtil.hideKeyboard(getActivity());
			}
			// The owner is told 200 ms after the dismiss below, not before it. The posted runnable
			// still runs after the dialog has closed.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (action != null)
						action.onDelayedDismiss();
				}
			}, 200);

			dismissDialog();
			getActivity().getWindow().setWindowAnimations(R.style.AnimationActivity);
		} else if (v == sendButton) {
				if (AppSession.isLoggedIn()) {
					// The trimmed text must be 1 to 100 characters long. For example, "  hi "
					// trims to "hi" (2 characters) and passes, while blank input or 101 characters
					// shows the error toast.
					if (TextUtils.isEmpty(adviceEdit.getText().toString().trim()) || adviceEdit.getText().toString().trim().length() > 100) {
						showToast(getResources().getString(R.string.error_input_100));
					} else {
						// Text that contains a sensitive word is dropped without a message, and so
						// is any text when no action is set.
						if (!SensitivewordFilter.getInstance().containsSensitiveWord(adviceEdit.getText().toString().trim(),1) && action != null)
							action.onSubmit(adviceEdit.getText().toString().trim());
					}
				} else {
					openActivity(VZyOtherLoginActivity.class);
				}
			// The dialog closes after every send tap, whatever the checks above decided, including
			// when the user is sent to log in.
			dismissDialog();
			getActivity().getWindow().setWindowAnimations(R.style.AnimationActivity);
		}

	}

}
