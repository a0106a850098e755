/*
 * Posted task that moves the jump activity on by calling its goNext.
 */
package com.app.mobile.activity;

class JumpRunnableOne implements Runnable {
    final VZyJumpActivity activity;

    JumpRunnableOne(VZyJumpActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.goNext();
    }
}
