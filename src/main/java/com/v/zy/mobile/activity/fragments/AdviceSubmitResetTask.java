/*
 * Re-enables advice submission on the owning WeekRankFragment by setting its canSubmit flag back
 * to true whenever it runs.
 */
package com.v.zy.mobile.activity.fragments;

class AdviceSubmitResetTask implements Runnable {

    final AdviceSubmitTaskListener task;

    AdviceSubmitResetTask(AdviceSubmitTaskListener task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.canSubmit = true;
    }

}
