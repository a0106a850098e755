package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the score (energy): the daily sign-in, the share rewards, the user's score with its
 * records and the week's ranking. Each change of a user's "score" is written to "score_records"
 * ({uid, reason, score_change, time}); a reason is rewarded once a day.
 */
final class ScoreHandlers {
	private ScoreHandlers() {
	}

	private static final String[] SHARE_REASONS = {"", "分享给QQ好友", "分享到QQ空间", "分享给微信好友", "分享到朋友圈"};

	static void register(StubServer s) {
		// signIn: one point, once a day.
		s.on(RequestCodes.SIGN_IN, (args, files) -> {
			if (!reward(s, user(s, args.getLong(0)), "每日签到", 1)) {
				throw new StubServer.Fail(1005, "今天已经签到过了");
			}
			return new JSONArray();
		});
		// shareWork: the energy sent, once a day per channel; the share is stored either way.
		s.on(101536, (args, files) -> {
			JSONObject work = args.getJSONObject(0);
			s.table("share_works").put(work);
			reward(s, user(s, work.getLong("uid")), SHARE_REASONS[work.getInt("channel")], args.getInt(1));
			return new JSONArray();
		});
		// fetchUserStats: the user with the score, then the score records, newest first.
		s.on(RequestCodes.FETCH_USER_STATS, (args, files) -> {
			JSONObject user = user(s, args.getJSONObject(0).getLong("id"));
			JSONArray mine = BaseHandlers.where(s.table("score_records"), "uid", user.getLong("id"));
			JSONArray records = new JSONArray();
			for (int i = mine.length() - 1; i >= 0; i--) {
				records.put(mine.get(i));
			}
			return new JSONArray().put(LoginHandlers.view(s, user)).put(records);
		});
		// fetchAllNoArgs (week ranking): users by the score they gained since Monday, as posts.
		s.on(101534, (args, files) -> {
			String monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toString();
			JSONArray users = s.table("users");
			List<JSONObject> ranked = new ArrayList<JSONObject>();
			for (int i = 0; i < users.length(); i++) {
				JSONObject user = users.getJSONObject(i);
				JSONArray records = BaseHandlers.where(s.table("score_records"), "uid", user.getLong("id"));
				int week = 0;
				for (int j = 0; j < records.length(); j++) {
					if (records.getJSONObject(j).getString("time").compareTo(monday) >= 0) {
						week += records.getJSONObject(j).getInt("score_change");
					}
				}
				if (week > 0) {
					ranked.add(new JSONObject().put("id", user.getLong("id")).put("uid", user.getLong("id"))
							.put("user_name", user.optString("nickname", user.optString("account")))
							.put("head_portrait", user.optString("head_portrait", null)).put("count_number", week));
				}
			}
			ranked.sort((a, b) -> b.optInt("count_number") - a.optInt("count_number"));
			JSONArray page = new JSONArray();
			for (JSONObject row : ranked) {
				page.put(row.put("time", "第" + (page.length() + 1) + "名").put("advice", "本周获得" + row.getInt("count_number") + "点活力"));
			}
			return new JSONArray().put(page);
		});
	}

	static JSONObject user(StubServer s, long id) throws JSONException {
		JSONObject user = LoginHandlers.first(s.table("users"), "id", id);
		if (user == null) {
			throw new StubServer.Fail(999, "用户不存在");
		}
		return user;
	}

	/** Adds the points with a record unless the reason was rewarded today; false when it was. */
	static boolean reward(StubServer s, JSONObject user, String reason, int points) throws JSONException {
		String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		JSONArray records = BaseHandlers.where(s.table("score_records"), "uid", user.getLong("id"));
		for (int i = 0; i < records.length(); i++) {
			JSONObject record = records.getJSONObject(i);
			if (record.getString("reason").equals(reason) && record.getString("time").startsWith(now.substring(0, 10))) {
				return false;
			}
		}
		user.put("score", user.optInt("score") + points);
		s.table("score_records").put(new JSONObject().put("uid", user.getLong("id")).put("reason", reason).put("score_change", points).put("time", now));
		return true;
	}
}
