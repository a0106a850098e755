/*
 * Runs on the job set activity's handler after a share request succeeds: it marks the shared
 * channel's label as shared, adds the listener's points only if that channel's session flag is not
 * yet set, then shows the score and sends event 9001.
 */
package com.app.mobile.activity;

import com.v.zy.mobile.AppSession;

class ShareRewardRunnable implements Runnable {
    final ShareTaskListener task;

    ShareRewardRunnable(ShareTaskListener task) {
        this.task = task;
    }

    public void run() {
        // The score builds up in a local and is written back once, so a channel outside 1 to 4
        // leaves it unchanged while still refreshing the text.
        int tempScore = AppSession.getUser().getScore();

        // Each channel awards its points only once
        switch (this.task.work.getChannel()) {
            case 1:
                this.task.activity.energyQqText.setText("已分享");

                // Example: with score 10 and points 5, the first QQ share writes 15 and sets the
                // flag; a repeat share finds the flag set and the score stays at 15.
                if (!AppSession.qqShareRewarded) {
                    tempScore += this.task.points;
                    AppSession.qqShareRewarded = true;
                }
                break;
            case 2:
                this.task.activity.energyQqZoneText.setText("已分享");

                if (!AppSession.qzoneShareRewarded) {
                    tempScore += this.task.points;
                    AppSession.qzoneShareRewarded = true;
                }
                break;
            case 3:
                this.task.activity.energyWechatText.setText("已分享");

                if (!AppSession.wechatShareRewarded) {
                    tempScore += this.task.points;
                    AppSession.wechatShareRewarded = true;
                }
                break;
            case 4:
                this.task.activity.energyWechatZoneText.setText("已分享");

                if (!AppSession.momentsShareRewarded) {
                    tempScore += this.task.points;
                    AppSession.momentsShareRewarded = true;
                }
                break;
        }

        AppSession.getUser().setScore(tempScore);
        this.task.activity.coinNumText.setText(String.valueOf(AppSession.getUser().getScore()));
        this.task.activity.sendEvent("9001", null);
    }
}
