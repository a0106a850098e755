/*
 * Posted task that begins the jump activity's jump by calling its startJump.
 */
package com.app.mobile.activity;

class JumpRunnableTwo implements Runnable {
    final VZyJumpActivity activity;

    JumpRunnableTwo(VZyJumpActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.startJump();
    }
}
