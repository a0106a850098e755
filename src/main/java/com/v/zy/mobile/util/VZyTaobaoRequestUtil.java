package com.v.zy.mobile.util;

import android.content.Context;
import android.view.View;

import com.v.zy.mobile.AppSession;
import com.v.zy.model.BCItemAtbCounts;

/**
 * While isEnabled always returns false, the view attach does nothing and only the item record is
 * sent.
 */
public class VZyTaobaoRequestUtil {
    public static int requestMode = 1;

    public static boolean isEnabled(Context ctx) {
        return false;
    }

    public static void prepare(Context ctx) {
    }

    public static void attachView(Context activity, View target) {
        if (isEnabled(activity)) {
        }
    }

    public static void useAlternateMode(Context activity) {
        // Mode 2 is set before prepare runs, so prepare sees the new mode.
        requestMode = 2;
        prepare(activity);
    }

    public static void recordItem(Context activity, String clickUrl, long id) {
        recordItemAtb(id);
    }

    private static void recordItemAtb(long iid) {
        BCItemAtbCounts model = new BCItemAtbCounts();
        model.setItematbId(iid);
        // Logged-in users are recorded by user id with type 1; others by device number with type
        // 2.
        model.setUserId(AppSession.isLoggedIn() ? String.valueOf(AppSession.getUser().getId()) : ClientInfo.getInstance().getClientId());
        model.setType(AppSession.isLoggedIn() ? 1 : 2);
        AppSession.getRequestManager().submitAtbCounts("h",
                model,
                new VZyTaobaoRequestUtil$2());
    }
}
