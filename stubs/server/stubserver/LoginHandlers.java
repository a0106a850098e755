package stubserver;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the accounts: registration (name check, then the completed profile), login with
 * password, third-party lookup, the device report after login and the invite-code check. Accounts
 * live in the "users" table; followed books in "follows" ({user_id, book_id}), messages in
 * "messages" ({user_id, ...}).
 */
final class LoginHandlers {
	private LoginHandlers() {
	}

	static void register(StubServer s) {
		// register: only checks that the account is free; the profile screen creates it.
		s.on(RequestCodes.UNFOLLOW_USER, (args, files) -> {
			if (find(s, args.getJSONObject(0).getString("account")) != null) {
				throw new StubServer.Fail(100, "该账号已被注册");
			}
			return new JSONArray();
		});
		// updateUserInfo (register): creates or updates the account with the profile sent; 1 is
		// an optional invite code. Reply: the user.
		s.on(101319, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONObject user = find(s, sent.getString("account"));
			if (user == null) {
				long id = s.table("users").length() + 1;
				user = new JSONObject().put("id", id).put("invite_code", String.format("%08d", 10000000 + id)).put("score", 0).put("sql_type", 0);
				s.table("users").put(user);
			}
			for (Iterator<String> keys = sent.keys(); keys.hasNext();) {
				String key = keys.next();
				if (!key.equals("id") && !key.equals("invite_code")) {
					user.put(key, sent.get(key));
				}
			}
			JSONObject inviter = args.length() > 1 ? first(s.table("users"), "invite_code", args.getString(1)) : null;
			if (inviter != null) {
				user.put("inviter_id", inviter.getLong("id"));
			}
			if (files != null && files.has("head_photo")) {
				user.put("head_portrait", "head/" + user.getLong("id") + ".png");
				s.table("images").put(new JSONObject().put("path", user.getString("head_portrait")).put("data", files.getString("head_photo")));
			}
			return new JSONArray().put(view(s, user));
		});
		// fetchUserProfile (login): account and password must match.
		s.on(RequestCodes.FETCH_USER_PROFILE, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONObject user = find(s, sent.getString("account"));
			if (user == null || !user.optString("password").equals(sent.optString("password"))) {
				throw new StubServer.Fail(101, "账号或密码错误");
			}
			return loginReply(s, user);
		});
		// followUser (third-party lookup): 999 when the account is unknown, 1003 when frozen.
		s.on(RequestCodes.FOLLOW_USER, (args, files) -> {
			JSONObject user = find(s, args.getJSONObject(0).getString("account"));
			if (user == null) {
				throw new StubServer.Fail(999, "用户不存在");
			}
			if (user.optBoolean("frozen")) {
				throw new StubServer.Fail(1003, "帐号已被冻结");
			}
			return loginReply(s, user);
		});
		// fetchByIdString (login by id): stores the device the user logged in on.
		s.on(101614, (args, files) -> {
			JSONObject user = first(s.table("users"), "id", args.getLong(0));
			if (user != null) {
				user.put("device_type", args.getString(1));
			}
			return new JSONArray();
		});
		// fetchByKeyword (invite code): the user owning the code, or a user without id.
		s.on(RequestCodes.FETCH_BY_KEYWORD, (args, files) -> {
			JSONObject user = first(s.table("users"), "invite_code", args.getString(0));
			return new JSONArray().put(user == null ? new JSONObject() : new JSONObject().put("id", user.getLong("id")).put("nickname", user.optString("nickname")));
		});
	}

	static JSONObject find(StubServer s, String account) throws JSONException {
		return first(s.table("users"), "account", account);
	}

	static JSONObject first(JSONArray rows, String key, Object value) throws JSONException {
		for (int i = 0; i < rows.length(); i++) {
			if (String.valueOf(value).equals(String.valueOf(rows.getJSONObject(i).opt(key)))) {
				return rows.getJSONObject(i);
			}
		}
		return null;
	}

	/** The user as the app sees it: no password, with its region, school and grade named. */
	static JSONObject view(StubServer s, JSONObject user) throws JSONException {
		JSONObject shown = new JSONObject(user.toString());
		shown.remove("password");
		String[][] refs = {{"province", "provinces"}, {"city", "cities"}, {"school", "schools"}, {"grade", "grades"}};
		for (String[] ref : refs) {
			JSONObject found = first(s.table(ref[1]), "id", user.opt(ref[0] + "_id"));
			if (user.has(ref[0] + "_id") && found != null) {
				shown.put(ref[0], found);
			}
		}
		return shown;
	}

	/**
	 * The ten slots a login reads: user, followed books, reminder and offline flags, messages,
	 * audit results, upload-forbidden flag, share works, shared books, catalog books.
	 */
	static JSONArray loginReply(StubServer s, JSONObject user) throws JSONException {
		long id = user.getLong("id");
		JSONArray followed = new JSONArray();
		JSONArray follows = BaseHandlers.where(s.table("follows"), "user_id", id);
		for (int i = 0; i < follows.length(); i++) {
			JSONObject book = first(s.table("books"), "id", follows.getJSONObject(i).getLong("book_id"));
			if (book != null) {
				followed.put(book);
			}
		}
		return new JSONArray().put(view(s, user)).put(followed).put(false).put(false)
				.put(BaseHandlers.where(s.table("messages"), "user_id", id)).put(new JSONArray()).put(0)
				.put(new JSONArray()).put(new JSONArray()).put(new JSONArray());
	}
}
