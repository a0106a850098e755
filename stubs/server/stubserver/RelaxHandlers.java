package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the relax pages: the article list, an article's comments and replies, and
 * the praises, comments, replies, reports and counts the pages send. Praises and comments raise
 * the counts stored on the article or comment; praise flags are those of the asking user.
 */
final class RelaxHandlers {
	private RelaxHandlers() {
	}

	static void register(StubServer s) {
		// fetchByInt: pageIndex -> a page of ten articles, newest first.
		s.on(101623, (args, files) -> {
			List<JSONObject> articles = newestFirst(s.table("relax_articles"));
			return new JSONArray().put(page(articles, args.getInt(0), 10));
		});
		s.on(RequestCodes.RESHARE_BY_ID, (args, files) -> new JSONArray());
		// submitRelaxCounts, submitAdvertCounts: stored.
		s.on(101616, (args, files) -> stored(s.table("relax_counts"), args.getJSONObject(0)));
		s.on(101617, (args, files) -> stored(s.table("advert_counts"), args.getJSONObject(0)));
		// articleId, userId, pageIndex, pageSize -> the article's counts, hot comments, a page, total.
		s.on(RequestCodes.FETCH_RELAX_COMMENTS, (args, files) -> {
			long articleId = args.getLong(0), userId = args.getLong(1);
			JSONObject article = new JSONObject(row(s, "relax_articles", articleId).toString());
			article.put("praise_type", praised(s, 0, articleId, userId) ? 1 : 0);
			List<JSONObject> comments = comments(s, articleId, userId);
			List<JSONObject> hot = new ArrayList<JSONObject>();
			for (JSONObject comment : comments) {
				if (comment.getLong("praise_num") > 0) {
					hot.add(comment);
				}
			}
			hot.sort((a, b) -> Long.compare(b.optLong("praise_num"), a.optLong("praise_num")));
			return new JSONArray().put(article).put(page(hot, 0, 5)).put(page(comments, args.getInt(2), args.getInt(3)))
					.put(comments.size());
		});
		// articleId, userId, pageSize, pageIndex -> a page of comments.
		s.on(RequestCodes.FETCH_BY_IDS_RANGE, (args, files) -> new JSONArray()
				.put(page(comments(s, args.getLong(0), args.getLong(1)), args.getInt(3), args.getInt(2))));
		s.on(RequestCodes.FETCH_RELAX_COMMENT_REPLIES, (args, files) -> new JSONArray().put(replies(s, args.getLong(0))));
		// submitRelaxComment: the comment, stored with its id; the article counts it.
		s.on(101609, (args, files) -> {
			JSONObject comment = args.getJSONObject(0).put("praise_num", 0).put("reply_total", 0);
			count(row(s, "relax_articles", comment.getLong("base_id")), "comment_num");
			return stored(s.table("relax_comments"), comment).put(comment);
		});
		// submitRelaxReply: reply, articleId -> the reply, stored; comment and article count it.
		s.on(101610, (args, files) -> {
			JSONObject reply = args.getJSONObject(0);
			JSONObject comment = row(s, "relax_comments", reply.getLong("comment_id"));
			JSONObject to = reply.optLong("reply_parent_id") > 0 ? row(s, "relax_replies", reply.getLong("reply_parent_id")) : comment;
			reply.put("base_id", args.getLong(1)).put("reply_user_name", to.optString("nickname"));
			count(comment, "reply_total");
			count(row(s, "relax_articles", args.getLong(1)), "comment_num");
			return stored(s.table("relax_replies"), reply).put(reply);
		});
		// reportRelaxComment: stored.
		s.on(101611, (args, files) -> stored(s.table("relax_reports"), args.getJSONObject(0)));
		// praiseRelax: flag 0 praises an article, 1 a comment; a user's second praise is not counted.
		s.on(101612, (args, files) -> {
			JSONObject praise = args.getJSONObject(0);
			int flag = praise.getInt("flag");
			if (!praised(s, flag, praise.getLong("relax_id"), praise.getLong("user_id"))) {
				count(row(s, flag == 0 ? "relax_articles" : "relax_comments", praise.getLong("relax_id")), "praise_num");
				stored(s.table("relax_praises"), praise);
			}
			return new JSONArray();
		});
	}

	/** Puts the row in the table with the next id; answers nothing. */
	private static JSONArray stored(JSONArray table, JSONObject row) throws JSONException {
		table.put(row.put("id", table.length() + 1).put("time", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
		return new JSONArray();
	}

	private static JSONObject row(StubServer s, String table, long id) throws JSONException {
		JSONArray found = BaseHandlers.where(s.table(table), "id", id);
		if (found.length() == 0) {
			throw new StubServer.Fail(404, "没有找到");
		}
		return found.getJSONObject(0);
	}

	private static void count(JSONObject row, String key) throws JSONException {
		row.put(key, row.optLong(key) + 1);
	}

	private static boolean praised(StubServer s, int flag, long id, long userId) throws JSONException {
		JSONArray praises = BaseHandlers.where(s.table("relax_praises"), "relax_id", id);
		for (int i = 0; i < praises.length(); i++) {
			if (praises.getJSONObject(i).getInt("flag") == flag && praises.getJSONObject(i).getLong("user_id") == userId) {
				return true;
			}
		}
		return false;
	}

	/** The article's comments, newest first, each with the user's praise flag and its first two replies. */
	private static List<JSONObject> comments(StubServer s, long articleId, long userId) throws JSONException {
		List<JSONObject> comments = new ArrayList<JSONObject>();
		for (JSONObject stored : newestFirst(BaseHandlers.where(s.table("relax_comments"), "base_id", articleId))) {
			JSONObject comment = new JSONObject(stored.toString());
			comment.put("praise_flag", praised(s, 1, comment.getLong("id"), userId) ? 1 : 0);
			comment.put("subRelaxReplyList", page(toList(replies(s, comment.getLong("id"))), 0, 2));
			comments.add(comment);
		}
		return comments;
	}

	static JSONArray replies(StubServer s, long commentId) throws JSONException {
		return new JSONArray(newestFirst(BaseHandlers.where(s.table("relax_replies"), "comment_id", commentId)));
	}

	static List<JSONObject> newestFirst(JSONArray rows) throws JSONException {
		List<JSONObject> list = toList(rows);
		list.sort((a, b) -> Long.compare(b.optLong("id"), a.optLong("id")));
		return list;
	}

	private static List<JSONObject> toList(JSONArray rows) throws JSONException {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (int i = 0; i < rows.length(); i++) {
			list.add(rows.getJSONObject(i));
		}
		return list;
	}

	static JSONArray page(List<JSONObject> rows, int index, int size) {
		JSONArray page = new JSONArray();
		for (int i = index * size; i < rows.size() && page.length() < size; i++) {
			page.put(rows.get(i));
		}
		return page;
	}
}
