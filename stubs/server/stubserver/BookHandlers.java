package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the book pages: a book's chapters and answers, follows ("follows",
 * {user_id, book_id}, counted in the book's concern_num), subscriptions ("subscribes", {uid,
 * book_id, time}), visits (the book's visit_num), a chapter's questions and error reports
 * ("error_corrections").
 */
final class BookHandlers {
	private BookHandlers() {
	}

	static void register(StubServer s) {
		// bookId, userId -> 0 chapters, 1 standard answers, 2 chapters with user answers (after
		// an "all" row of id 0), 3 user answers, 4 the user's subscription or null, 5 answer mode,
		// 6 server time.
		s.on(RequestCodes.FETCH_BY_TWO_IDS, (args, files) -> {
			long bookId = args.getLong(0);
			JSONArray chapters = BaseHandlers.where(s.table("chapters"), "book_id", bookId);
			JSONArray userAnswers = BaseHandlers.where(s.table("user_answers"), "book_id", bookId);
			JSONArray userChapters = new JSONArray();
			if (userAnswers.length() > 0) {
				userChapters.put(new JSONObject().put("id", 0).put("name", "全部"));
			}
			for (int i = 0; i < chapters.length(); i++) {
				if (BaseHandlers.where(userAnswers, "chapter_id", chapters.getJSONObject(i).getLong("id")).length() > 0) {
					userChapters.put(chapters.get(i));
				}
			}
			JSONObject subscribe = find(s.table("subscribes"), "uid", args.getLong(1), bookId);
			return new JSONArray().put(chapters).put(BaseHandlers.where(s.table("standard_answers"), "book_id", bookId))
					.put(userChapters).put(userAnswers).put(subscribe == null ? JSONObject.NULL : subscribe).put(0).put(now());
		});
		s.on(101398, (args, files) -> follow(s, args.getJSONObject(0), true));
		s.on(101399, (args, files) -> follow(s, args.getJSONObject(0), false));
		// subscribe (state 1) or unsubscribe (0).
		s.on(101572, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONObject row = find(s.table("subscribes"), "uid", sent.getLong("uid"), sent.getLong("book_id"));
			if (args.getInt(1) == 0 && row != null) {
				s.table("subscribes").remove(indexOf(s.table("subscribes"), row));
			} else if (args.getInt(1) != 0 && row == null) {
				s.table("subscribes").put(sent.put("time", now()));
			}
			return new JSONArray();
		});
		// One standard answer by id, with its "|"-separated image paths.
		s.on(101405, (args, files) -> new JSONArray().put(BaseHandlers.where(s.table("standard_answers"), "id", args.getJSONObject(0).getLong("id")).opt(0)));
		// The questions of a chapter, one per reply argument.
		s.on(101323, (args, files) -> BaseHandlers.where(s.table("questions"), "chapter_id", args.getJSONObject(0).getLong("id")));
		s.on(RequestCodes.SUBMIT_ERROR_CORRECTION, (args, files) -> {
			if (args.getJSONObject(0).optString("info").trim().isEmpty()) {
				throw new StubServer.Fail(100, "请填写纠错内容");
			}
			s.table("error_corrections").put(args.getJSONObject(0));
			return new JSONArray();
		});
		// A visit of the book.
		s.on(RequestCodes.FETCH_BY_ID, (args, files) -> {
			JSONObject book = (JSONObject) BaseHandlers.where(s.table("books"), "id", args.getLong(0)).opt(0);
			if (book != null) {
				book.put("visit_num", book.optInt("visit_num") + 1);
			}
			return new JSONArray();
		});
		// A user's visit from a message or a search: counted on the user.
		s.on(RequestCodes.FETCH_BY_ID_RANK, (args, files) -> {
			JSONObject user = (JSONObject) BaseHandlers.where(s.table("users"), "id", args.getLong(0)).opt(0);
			if (user != null) {
				user.put("visit_num", user.optInt("visit_num") + 1);
			}
			return new JSONArray();
		});
	}

	/** Adds or removes the follow of {uid, book_id} and counts it on the book. */
	static JSONArray follow(StubServer s, JSONObject concern, boolean add) throws JSONException {
		long bookId = concern.getLong("book_id");
		JSONObject row = find(s.table("follows"), "user_id", concern.getLong("uid"), bookId);
		JSONObject book = (JSONObject) BaseHandlers.where(s.table("books"), "id", bookId).opt(0);
		if (add && row == null) {
			s.table("follows").put(new JSONObject().put("user_id", concern.getLong("uid")).put("book_id", bookId));
			book.put("concern_num", book.optInt("concern_num") + 1);
		} else if (!add && row != null) {
			s.table("follows").remove(indexOf(s.table("follows"), row));
			book.put("concern_num", Math.max(0, book.optInt("concern_num") - 1));
		}
		return new JSONArray();
	}

	static JSONObject find(JSONArray rows, String userKey, long userId, long bookId) throws JSONException {
		JSONArray mine = BaseHandlers.where(BaseHandlers.where(rows, userKey, userId), "book_id", bookId);
		return mine.length() == 0 ? null : mine.getJSONObject(0);
	}

	static int indexOf(JSONArray rows, Object row) {
		for (int i = 0; i < rows.length(); i++) {
			if (rows.opt(i) == row) {
				return i;
			}
		}
		return -1;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
