/*
 * Records item views by sending a count request, and keeps a request mode and an in-memory sign-in
 * flag. isEnabled always returns false, so attachView does nothing. Login sets the flag and sends
 * "9074". Cart display does nothing, and item detail only records the view.
 */
package com.v.zy.mobile.util;

import android.content.Context;
import android.view.View;

import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.BCItemAtbCounts;

import org.vwork.comm.request.VReqResultContext;
import org.vwork.mobile.ui.AVActivity;

public class VZyTaobaoRequestUtil {
    /**
     * Starts at 1; useAlternateMode sets 2.
     */
    public static int requestMode = 1;
    /**
     * Held only in memory. It starts false and only login sets it.
     */
    private static boolean loggedIn;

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
        requestMode = 2;
        prepare(activity);
    }

    public static void recordItem(Context activity, String clickUrl, long id) {
        // The click URL is not used; only the id is recorded.
        recordItemAtb(id);
    }

    public static boolean isLoggedIn(Context ctx) {
        return loggedIn;
    }

    /** Stand-in for the shop sign-in: signed in at once, told to the shop screens by "9074". */
    public static void login(AVActivity activity, View button) {
        loggedIn = true;
        activity.sendNotification("9074", null);
    }

    /** Stand-in: the outside shop's cart is not shown. */
    public static void showCart(Context activity) {
    }

    /** Stand-in: the outside shop's item page is not shown; the item view is recorded. */
    public static void showItemDetail(Context activity, String openIid, long id) {
        recordItem(activity, openIid, id);
    }

    private static void recordItemAtb(long iid) {
        BCItemAtbCounts model = new BCItemAtbCounts();
        model.setItematbId(iid);
        // A signed-in user is counted by user id as text with type 1. Otherwise the client id is
        // used with type 2.
        model.setUserId(AppSession.isLoggedIn() ? String.valueOf(AppSession.getUser().getId()) : ClientInfo.getInstance().getClientId());
        model.setType(AppSession.isLoggedIn() ? 1 : 2);
        AppSession.getRequestManager().submitAtbCounts("h",
                model,
                new AtbCountsCallback());
    }

    /**
     * Success needs no follow-up, so the handler is empty.
     */
    static final class AtbCountsCallback extends SilentTaskListener {
        @Override
        protected void taskSucceed(VReqResultContext context) {
        }
    }
}
