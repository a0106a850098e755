package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the uploads. Applied teaching materials live in "apply_books" with
 * a server-side "state" (0 under review, 1 approved, 2 rejected with its fail_state); an approved
 * one is a book of "books" carrying the applicant's apply_user_id. Answer photos live in
 * "catalogs" ({id, book_id, chapter_id, chapter_name, uploader, anonymity_flag, catalog: the
 * "|"-joined photo paths, status: 1 unsubmitted, 2 under review, 3 approved, 4 rejected}); the
 * photo files themselves in "images" ({path, data}).
 */
final class UploadHandlers {
	private UploadHandlers() {
	}

	static void register(StubServer s) {
		// updateBook: the books of the series sent, for the add-book screens to filter.
		s.on(RequestCodes.UPDATE_BOOK, (args, files) -> new JSONArray().put(BaseHandlers.where(s.table("books"), "sort_id", args.getJSONObject(0).optLong("sort_id"))));
		// submitBookApplication: a new application with its cover and CIP photos.
		s.on(101557, (args, files) -> {
			JSONObject book = apply(s, new JSONObject().put("id", s.table("apply_books").length() + 1), args.getJSONObject(0), files);
			s.table("apply_books").put(book);
			return new JSONArray().put(book);
		});
		// resubmitBookApplication: the same application again, back under review.
		s.on(101517, (args, files) -> {
			JSONObject book = LoginHandlers.first(s.table("apply_books"), "id", args.getJSONObject(0).getLong("id"));
			if (book == null) {
				throw new StubServer.Fail(100, "该教材申请不存在");
			}
			book.remove("fail_state");
			return new JSONArray().put(apply(s, book, args.getJSONObject(0), files));
		});
		// fetchSomeById (the user's books): 0 applications under review, 1 the books approved
		// from them, 2 rejected applications, 3 pending books, 4 the books answered for, each with
		// its catalog as catalog_info.
		s.on(RequestCodes.FETCH_SOME_BY_ID, (args, files) -> {
			long userId = args.getLong(0);
			JSONArray applied = BaseHandlers.where(s.table("apply_books"), "apply_user_id", userId);
			JSONArray answered = new JSONArray();
			JSONArray catalogs = BaseHandlers.where(s.table("catalogs"), "uploader", userId);
			for (int i = 0; i < catalogs.length(); i++) {
				JSONObject book = LoginHandlers.first(s.table("books"), "id", catalogs.getJSONObject(i).getLong("book_id"));
				answered.put(new JSONObject(book.toString()).put("catalog_info", catalogs.get(i)));
			}
			return new JSONArray().put(BaseHandlers.where(applied, "state", 0)).put(BaseHandlers.where(s.table("books"), "apply_user_id", userId))
					.put(BaseHandlers.where(applied, "state", 2)).put(new JSONArray()).put(answered);
		});
		// uploadCatalogAnswers: catalog (id -1: a new one), mode, index. Mode 1 puts the photo
		// files in at the index, 2 deletes the photo at the index, 4 sends the catalog for review.
		s.on(101579, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONObject catalog = LoginHandlers.first(s.table("catalogs"), "id", sent.optLong("id", -1));
			if (catalog == null) {
				catalog = new JSONObject(sent.toString()).put("id", s.table("catalogs").length() + 1).put("status", 1).put("catalog", "");
				s.table("catalogs").put(catalog);
			}
			catalog.put("anonymity_flag", sent.optInt("anonymity_flag"));
			List<String> pages = new ArrayList<String>(Arrays.asList(catalog.getString("catalog").split("\\|")));
			pages.remove("");
			int mode = args.getInt(1);
			if (mode == 1) {
				for (int i = 0; files != null && files.has("answer_file" + i); i++) {
					String path = "answer/" + catalog.getLong("id") + "/" + (s.table("images").length() + 1) + ".jpg";
					s.table("images").put(new JSONObject().put("path", path).put("data", files.getString("answer_file" + i)));
					pages.add(Math.min(args.getInt(2) + i, pages.size()), path);
				}
			} else if (mode == 2) {
				pages.remove(args.getInt(2));
			} else if (mode == 4) {
				if (pages.isEmpty()) {
					throw new StubServer.Fail(100, "请先拍几张答案");
				}
				catalog.put("status", 2).remove("fail_state");
			}
			return new JSONArray().put(catalog.put("catalog", String.join("|", pages)));
		});
		// fetchSubscribeMessages: the users' answers to the book, of the chapter unless it is 0.
		s.on(RequestCodes.FETCH_SUBSCRIBE_MESSAGES, (args, files) -> {
			JSONArray answers = BaseHandlers.where(s.table("user_answers"), "book_id", args.getLong(0));
			return new JSONArray().put(args.getLong(1) == 0 ? answers : BaseHandlers.where(answers, "chapter_id", args.getLong(1)));
		});
	}

	/** Writes the fields and photos of an application into its row, under review again. */
	private static JSONObject apply(StubServer s, JSONObject book, JSONObject sent, JSONObject files) throws JSONException {
		for (Iterator<String> keys = sent.keys(); keys.hasNext();) {
			String key = keys.next();
			book.put(key, sent.get(key));
		}
		String[][] photos = {{"cover_photo", "cover_photo"}, {"cip_photo", "cip"}};
		for (String[] photo : photos) {
			if (files != null && files.has(photo[0])) {
				String path = "apply/" + book.getLong("id") + "/" + photo[1] + ".jpg";
				s.table("images").put(new JSONObject().put("path", path).put("data", files.getString(photo[0])));
				book.put(photo[1], path);
			}
		}
		return book.put("state", 0).put("apply_time", BookHandlers.now());
	}
}
