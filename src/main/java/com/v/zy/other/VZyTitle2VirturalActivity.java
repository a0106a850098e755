/*
 * Abstract base virtual activity that closes itself in onCreate when AppSession is not
 * initialized, yet still runs the parent onCreate.
 */
package com.v.zy.other;

import android.os.Bundle;

import com.v.zy.mobile.AppSession;

import org.vwork.mobile.ui.AVVirtualActivity;
import org.vwork.mobile.ui.delegate.ViewClickDelegate;
import org.vwork.mobile.ui.utils.VLayoutTag;

@VLayoutTag(value = -1)
public abstract class VZyTitle2VirturalActivity extends AVVirtualActivity implements ViewClickDelegate {
	@Override
	public void onCreate(Bundle paramBundle) {
		if (!AppSession.initialized)
			close();
		super.onCreate(paramBundle);
	}
}
