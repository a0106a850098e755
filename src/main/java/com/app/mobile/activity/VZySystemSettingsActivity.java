package com.app.mobile.activity;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.nostra13.universalimageloader.utils.StorageUtils;
import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.other.VZyTitle2Activity;

import java.io.File;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * System settings: the notice and network switches, and clearing the cache, whose size it shows.
 */
@VLayoutTag(R.layout.system_settings)
public class VZySystemSettingsActivity extends VZyTitle2Activity {
	@VViewTag(R.id.switch_notice)
	private CheckBox noticeSwitch;
	@VViewTag(R.id.switch_network)
	private CheckBox networkSwitch;
	@VViewTag(R.id.rlay_clear_memory)
	private View clearMemoryLayout;
	@VViewTag(R.id.txt_memory_size)
	private TextView memorySizeText;

	@Override
	protected void initViews() {
		super.initViews();
		noticeSwitch.setChecked(AppSession.reminderEnabled);
		networkSwitch.setChecked(AppSession.offlineEnabled);
		showCacheSize();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Each click writes the switch state straight into the session.
		if (v == noticeSwitch) {
			AppSession.reminderEnabled = noticeSwitch.isChecked();
		} else if (v == networkSwitch) {
			AppSession.offlineEnabled = networkSwitch.isChecked();
		} else if (v == clearMemoryLayout) {
			// Empties the image loader's cache directory but keeps the directory itself, then
			// measures it again so the size shown is current.
			clear(StorageUtils.getCacheDirectory(this));
			showCacheSize();
			showMessage("缓存已清除");
		}
	}

	private void showCacheSize() {
		memorySizeText.setText(Formatter.formatFileSize(this, sizeOf(StorageUtils.getCacheDirectory(this))));
	}

	/**
	 * Adds up file lengths recursively. A directory counts 0 itself, and a null listFiles (a plain
	 * file or an unreadable directory) ends the walk there.
	 */
	private static long sizeOf(File file) {
		long size = file.isFile() ? file.length() : 0;
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			size += sizeOf(children[i]);
		}
		return size;
	}

	private static void clear(File dir) {
		// Depth first: children are emptied before they are deleted, since a directory must be
		// empty to delete. Failed deletes are ignored.
		File[] children = dir.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			clear(children[i]);
			children[i].delete();
		}
	}
}
