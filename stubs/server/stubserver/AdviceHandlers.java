package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the advice threads: advices ("advices": {id, uid, user_name, advice, time,
 * count_number = replies, reply and reply_time = the staff reply, source_type 0 = an advice}),
 * their replies ("advice_replies": {id, parent_id, uid, user_name, advice, time}, oldest first),
 * praises ("advice_praises": {advice_id, user_id, type 1 praise or 2 trample}, one per user) and
 * collections ("advice_collections": {advice_id, user_id}). Lists of advices are newest first;
 * pages carry pageIndex before pageSize.
 */
final class AdviceHandlers {
	private AdviceHandlers() {
	}

	static void register(StubServer s) {
		// submitAdvice: stored with the writer's name and no staff reply yet; blank text is refused.
		s.on(101365, (args, files) -> {
			stored(s, "advices", args.getJSONObject(0).put("count_number", 0).put("reply", "").put("reply_time", "")
					.put("source_type", 0));
			return new JSONArray();
		});
		// pageIndex, pageSize -> a page of all advices.
		s.on(101414, (args, files) -> new JSONArray().put(page(newestFirst(s.table("advices")), args.getInt(0), args.getInt(1))));
		// adviceId, pageIndex, pageSize, userId -> a page of replies, praise and trample counts, the
		// user's praise type (0 none) and whether the user collected the advice.
		s.on(101532, (args, files) -> {
			long id = args.getLong(0), userId = args.getLong(3);
			JSONObject praise = mine(s.table("advice_praises"), id, userId);
			return replies(s, id, args.getInt(1), args.getInt(2)).put(count(s, id, 1)).put(count(s, id, 2))
					.put(praise == null ? 0 : praise.getInt("type")).put(mine(s.table("advice_collections"), id, userId) != null);
		});
		// adviceId, pageIndex, pageSize -> a page of replies.
		s.on(101530, (args, files) -> replies(s, args.getLong(0), args.getInt(1), args.getInt(2)));
		// fetchAdviceDetail (a reply: the advice's id and the text): stored and counted on the advice.
		s.on(RequestCodes.FETCH_ADVICE_DETAIL, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONObject advice = advice(s, sent.getLong("id"));
			JSONObject reply = stored(s, "advice_replies", sent.put("parent_id", sent.getLong("id")));
			advice.put("count_number", advice.optInt("count_number") + 1);
			return new JSONArray().put(reply);
		});
		// praiseAdvice: a user's praise or trample replaces the earlier one. Reply: both counts.
		s.on(101531, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			long id = advice(s, sent.getLong("advice_id")).getLong("id");
			JSONObject praise = mine(s.table("advice_praises"), id, sent.getLong("user_id"));
			if (praise == null) {
				s.table("advice_praises").put(sent);
			} else {
				praise.put("type", sent.getInt("type"));
			}
			return new JSONArray().put(count(s, id, 1)).put(count(s, id, 2));
		});
		// collectAdvice, cancelAdviceCollection.
		s.on(101527, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			if (mine(s.table("advice_collections"), advice(s, sent.getLong("advice_id")).getLong("id"), sent.getLong("user_id")) == null) {
				s.table("advice_collections").put(sent);
			}
			return new JSONArray();
		});
		s.on(101529, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONArray collections = s.table("advice_collections");
			collections.remove(BookHandlers.indexOf(collections, mine(collections, sent.getLong("advice_id"), sent.getLong("user_id"))));
			return new JSONArray();
		});
		// userId, pageIndex, pageSize -> the user's advices.
		s.on(101535, (args, files) -> new JSONArray()
				.put(page(newestFirst(BaseHandlers.where(s.table("advices"), "uid", args.getLong(0))), args.getInt(1), args.getInt(2))));
		// userId, pageIndex, pageSize -> the advices the user collected.
		s.on(101528, (args, files) -> new JSONArray()
				.put(page(adviceOf(s, s.table("advice_collections"), "user_id", args.getLong(0)), args.getInt(1), args.getInt(2))));
		// userId -> the advices the user replied to.
		s.on(101533, (args, files) -> new JSONArray().put(new JSONArray(adviceOf(s, s.table("advice_replies"), "uid", args.getLong(0)))));
	}

	/** Stores the row with the next id, the time and the writer's name; blank text is refused. */
	private static JSONObject stored(StubServer s, String table, JSONObject row) throws JSONException {
		if (row.optString("advice").trim().isEmpty()) {
			throw new StubServer.Fail(100, "请先输入意见!");
		}
		JSONObject user = LoginHandlers.first(s.table("users"), "id", row.optLong("uid"));
		if (user != null) {
			row.put("user_name", user.optString("nickname")).put("head_portrait", user.opt("head_portrait"));
		}
		s.table(table).put(row.put("id", s.table(table).length() + 1).put("time", BookHandlers.now()));
		return row;
	}

	private static JSONObject advice(StubServer s, long id) throws JSONException {
		JSONObject advice = LoginHandlers.first(s.table("advices"), "id", id);
		if (advice == null) {
			throw new StubServer.Fail(404, "意见不存在");
		}
		return advice;
	}

	private static JSONObject mine(JSONArray rows, long adviceId, long userId) throws JSONException {
		return LoginHandlers.first(BaseHandlers.where(rows, "advice_id", adviceId), "user_id", userId);
	}

	private static int count(StubServer s, long adviceId, int type) throws JSONException {
		return BaseHandlers.where(BaseHandlers.where(s.table("advice_praises"), "advice_id", adviceId), "type", type).length();
	}

	private static JSONArray replies(StubServer s, long adviceId, int index, int size) throws JSONException {
		return new JSONArray().put(page(list(BaseHandlers.where(s.table("advice_replies"), "parent_id", adviceId)), index, size));
	}

	/** The advices the rows of the user point to, once each, newest first. */
	private static List<JSONObject> adviceOf(StubServer s, JSONArray rows, String userKey, long userId) throws JSONException {
		JSONArray mine = BaseHandlers.where(rows, userKey, userId);
		JSONArray advices = new JSONArray();
		for (int i = 0; i < mine.length(); i++) {
			JSONObject advice = advice(s, mine.getJSONObject(i).optLong("advice_id", mine.getJSONObject(i).optLong("parent_id")));
			if (BookHandlers.indexOf(advices, advice) < 0) {
				advices.put(advice);
			}
		}
		return newestFirst(advices);
	}

	private static List<JSONObject> newestFirst(JSONArray rows) throws JSONException {
		List<JSONObject> list = list(rows);
		list.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
		return list;
	}

	private static List<JSONObject> list(JSONArray rows) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			list.add(rows.getJSONObject(i));
		}
		return list;
	}

	private static JSONArray page(List<JSONObject> rows, int index, int size) {
		JSONArray page = new JSONArray();
		for (int i = index * size; i < rows.size() && page.length() < size; i++) {
			page.put(rows.get(i));
		}
		return page;
	}
}
