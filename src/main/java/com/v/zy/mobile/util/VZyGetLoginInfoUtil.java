package com.v.zy.mobile.util;

import android.content.SharedPreferences;

import com.app.mobile.activity.VZyMainActivity;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.SilentTaskListener;
import com.v.zy.model.VZyBook;
import com.v.zy.model.VZyBookList;
import com.v.zy.model.VZyUser;

import org.vwork.comm.request.VReqResultContext;

import java.util.HashMap;
import java.util.Map;

/**
 * At start, logs the kept user in again with the account saved at the last login, to refresh the
 * user and the followed books ("9026" tells the screens). Without a saved account nothing is sent.
 */
public class VZyGetLoginInfoUtil {
	public static void getLoginInfo(final VZyMainActivity activity) {
		SharedPreferences saved = activity.getSharedPreferences("Account", 0);
		final String account = saved.getString("account", null);
		final String password = saved.getString("password", null);
		// Refreshes only a session that is already logged in and has both saved values; otherwise
		// nothing is sent.
		if (!AppSession.isLoggedIn() || account == null || password == null) {
			return;
		}
		VZyUser login = new VZyUser();
		login.setAccount(account);
		login.setPassword(password);
		AppSession.getRequestManager().fetchUserProfile("h", login, new SilentTaskListener() {
			@Override
			protected void taskSucceed(VReqResultContext context) {
				VZyUser user = context.getModelArg(0, new VZyUser());
				// The saved account and password are put on the user from the reply, so the
				// session user keeps them for the next refresh.
				user.setAccount(account);
				user.setPassword(password);
				AppSession.setUser(user);
				// The followed books are replaced as a whole, keyed by book id; for a duplicate id
				// the later book wins.
				Map<Long, VZyBook> books = new HashMap<Long, VZyBook>();
				for (VZyBook book : context.getModelArg(1, new VZyBookList())) {
					books.put(book.getId(), book);
				}
				AppSession.setConcernedBooks(books);
				activity.sendNotification("9026", null);
			}
		});
	}
}
