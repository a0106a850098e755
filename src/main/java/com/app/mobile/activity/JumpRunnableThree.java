/*
 * Posted task that moves the jump activity on by calling its goNext.
 */
package com.app.mobile.activity;

class JumpRunnableThree implements Runnable {
    final VZyJumpActivity activity;

    JumpRunnableThree(VZyJumpActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.goNext();
    }
}
