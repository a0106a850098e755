package com.app.mobile.activity;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import com.v.zy.R;
import com.v.zy.mobile.AVUMActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.dialog.VZyNetworkFailureDialog;
import com.v.zy.mobile.listener.CommentActionListener;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyBookVersionList;
import com.v.zy.model.VZyGradeList;
import com.v.zy.model.VZySubjectList;
import com.v.zy.model.VZyVolumesList;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.utils.VLayoutTag;

/**
 * The launcher: shows the entry page while it loads the base data (grades, subjects, volumes, book versions),
 * then opens the main screen. When the server cannot be reached it shows the network-failure
 * prompt, whose first button goes on to the main screen with what the app holds and whose second
 * opens the network settings.
 */
@VLayoutTag(R.layout.entry)
public class VZyJumpActivity extends AVUMActivity implements CommentActionListener {
	final Handler handler = new Handler();

	@Override
	protected void initialize() {
		super.initialize();
		// The entry page stays for one second before JumpRunnableTwo runs.
		handler.postDelayed(new JumpRunnableTwo(this), 1000);
	}

	final void startJump() {
		AppSession.getRequestManager().fetchConfig("h", new SilentTaskListener() {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				// Results 1 to 4 are the grades, subjects, volumes and book versions; index 0 is
				// not read here.
				AppSession.setBaseData(context.getModelArg(1, new VZyGradeList()), context.getModelArg(2, new VZySubjectList()),
						context.getModelArg(3, new VZyVolumesList()), context.getModelArg(4, new VZyBookVersionList()));
				// Posted to the handler, so the move to the main screen happens on the thread that
				// created this activity.
				handler.post(new JumpRunnableOne(VZyJumpActivity.this));
			}

			@Override
			protected void taskFailed(int code, String info, VReqResultContext context) {
				openDialog(new VZyNetworkFailureDialog(VZyJumpActivity.this, "网络不给力", "网络连接失败", "你可以检查网络设置，或先进入看已缓存的内容", false));
			}
		});
	}

	final void goNext() {
		openActivity(VZyMainActivity.class);
		finish();
	}

	@Override
	public void onChoose() {
		// Goes on through the handler, like the success path, with only the data the app already
		// holds.
		handler.post(new JumpRunnableThree(this));
	}

	@Override
	public void onCommit() {
		// Only opens the settings; the entry page stays and nothing retries from here.
		startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
