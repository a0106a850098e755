/*
 * Runnable that shows the frozen-account message on the activity of its OtherLoginPasswordCallback
 * owner.
 */
package com.app.mobile.activity;

class FrozenAccountNotifier implements Runnable {
	final OtherLoginPasswordCallback owner;
	
	FrozenAccountNotifier(OtherLoginPasswordCallback owner) {
		this.owner = owner;
	}
	
	@Override 
	public void run() {
		owner.activity.showMessage("你的帐号检测异常，已被冻结!");
	}
}
