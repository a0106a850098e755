package com.v.zy.mobile.dialog;

import com.v.zy.mobile.listener.AnswerListener2;

import org.vwork.mobile.ui.IVTaskHost;

/**
 * Explains the newcomer's study job, opened from the job page.
 */
public class VZyJobDialogForStudy extends VZyConfirmDialog {
	public VZyJobDialogForStudy(IVTaskHost host) {
		// Nothing is overridden, so confirming runs only the empty default chain.
		super(new AnswerListener2() {
		}, "新手任务", "关注一本教辅、查看一次答案、分享一次给同学，完成后可获得活力奖励。", true);
	}
}
