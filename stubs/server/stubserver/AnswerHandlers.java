package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the answer pages and book complaints: votes on answers ("answer_votes",
 * one per user, answer and kind), complaints ("complaints"), their replies ("complaint_replies"),
 * praises ("complaint_praises") and reports ("complaint_reports").
 */
final class AnswerHandlers {
	private AnswerHandlers() {
	}

	static void register(StubServer s) {
		// The answer's praise and tread counts and the asking user's vote (0 none).
		s.on(101578, (args, files) -> {
			JSONObject action = args.getJSONObject(0);
			JSONObject mine = vote(s, action);
			return counts(s, action).put(mine == null ? 0 : mine.getInt("type"));
		});
		// A praise (type 1) or tread (2), replacing the user's earlier vote; answers the counts.
		s.on(101577, (args, files) -> {
			JSONObject action = args.getJSONObject(0);
			JSONObject mine = vote(s, action);
			if (mine == null) {
				s.table("answer_votes").put(action);
			} else {
				mine.put("type", action.getInt("type"));
			}
			JSONArray counts = counts(s, action);
			JSONObject userAnswer = (JSONObject) BaseHandlers.where(s.table("user_answers"), "id", action.getLong("answer_id")).opt(0);
			if (action.getInt("flag") == 1 && userAnswer != null) {
				userAnswer.put("answer_num", counts.getInt(0));
			}
			return counts;
		});
		// bookId, pageIndex, pageSize, userId -> a page of the book's complaints, newest first,
		// with their praises, reply count, report state and whether the user praised.
		s.on(101537, (args, files) -> {
			JSONArray all = BaseHandlers.where(s.table("complaints"), "book_id", args.getLong(0));
			JSONArray page = new JSONArray();
			for (int i = all.length() - 1 - args.getInt(1) * args.getInt(2); i >= 0 && page.length() < args.getInt(2); i--) {
				page.put(shown(s, all.getJSONObject(i), args.getLong(3)));
			}
			return new JSONArray().put(page);
		});
		s.on(101538, (args, files) -> {
			JSONObject complaint = args.getJSONObject(0).put("id", s.table("complaints").length() + 1).put("time", BookHandlers.now());
			complaint.remove("praise_list");
			s.table("complaints").put(complaint);
			return new JSONArray().put(shown(s, complaint, complaint.getLong("user_id")));
		});
		s.on(101539, (args, files) -> {
			JSONObject praise = args.getJSONObject(0);
			JSONArray praises = s.table("complaint_praises");
			if (BaseHandlers.where(BaseHandlers.where(praises, "user_id", praise.getLong("user_id")), "book_complaints_id", praise.getLong("book_complaints_id")).length() == 0) {
				praises.put(praise);
			}
			return new JSONArray();
		});
		s.on(101540, (args, files) -> {
			JSONObject reply = args.getJSONObject(0);
			if (reply.optString("message").trim().isEmpty()) {
				throw new StubServer.Fail(100, "请先输入评论内容!");
			}
			s.table("complaint_replies").put(reply.put("time", BookHandlers.now()));
			return new JSONArray().put(reply);
		});
		// complaintId, pageIndex, pageSize -> a page of its replies, newest first.
		s.on(101541, (args, files) -> {
			JSONArray all = BaseHandlers.where(s.table("complaint_replies"), "book_complaints_id", args.getLong(0));
			JSONArray page = new JSONArray();
			for (int i = all.length() - 1 - args.getInt(1) * args.getInt(2); i >= 0 && page.length() < args.getInt(2); i--) {
				page.put(all.get(i));
			}
			return new JSONArray().put(page);
		});
		// complaintId, reason type.
		s.on(RequestCodes.FETCH_BY_ID_AND_INT, (args, files) -> {
			s.table("complaint_reports").put(new JSONObject().put("book_complaints_id", args.getLong(0)).put("type", args.getInt(1)));
			return new JSONArray();
		});
	}

	private static JSONObject vote(StubServer s, JSONObject action) throws JSONException {
		JSONArray votes = BaseHandlers.where(BaseHandlers.where(s.table("answer_votes"), "answer_id", action.getLong("answer_id")), "flag", action.getInt("flag"));
		return (JSONObject) BaseHandlers.where(votes, "user_id", action.getLong("user_id")).opt(0);
	}

	private static JSONArray counts(StubServer s, JSONObject action) throws JSONException {
		JSONArray votes = BaseHandlers.where(BaseHandlers.where(s.table("answer_votes"), "answer_id", action.getLong("answer_id")), "flag", action.getInt("flag"));
		return new JSONArray().put(BaseHandlers.where(votes, "type", 1).length()).put(BaseHandlers.where(votes, "type", 2).length());
	}

	/** The complaint as the user sees it. */
	private static JSONObject shown(StubServer s, JSONObject complaint, long userId) throws JSONException {
		long id = complaint.getLong("id");
		JSONArray praises = BaseHandlers.where(s.table("complaint_praises"), "book_complaints_id", id);
		return new JSONObject(complaint.toString()).put("praise_list", praises)
				.put("is_praise", BaseHandlers.where(praises, "user_id", userId).length() > 0)
				.put("reply_count", BaseHandlers.where(s.table("complaint_replies"), "book_complaints_id", id).length())
				.put("report", BaseHandlers.where(s.table("complaint_reports"), "book_complaints_id", id).length() > 0);
	}
}
