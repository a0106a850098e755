package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the composition pages: the composition search and hot words, the lists of
 * writing skills (category 101581) and writing materials (categories 1..6), and the comments,
 * replies, praises and tramples of a composition or a writing skill. Counts and praise states are
 * computed from the stored actions; a user has one praise or trample per item.
 */
final class CompositionHandlers {
	/** Comment ids start above this, so that 101608 tells them from relax comment ids. */
	static final long COMMENT_IDS = 1000000;
	private static final int[] WORDS = {0, 300, 500, 800, Integer.MAX_VALUE};

	private CompositionHandlers() {
	}

	static void register(StubServer s) {
		// submitArticle (search): composition{title part, grade, type, word_num range 1..4; -1 any}, pageSize, pageIndex.
		s.on(101558, (args, files) -> {
			JSONObject q = args.getJSONObject(0);
			int words = q.optInt("word_num", -1);
			List<JSONObject> found = new ArrayList<JSONObject>();
			for (JSONObject c : RelaxHandlers.newestFirst(s.table("compositions"))) {
				int n = c.getInt("word_num");
				if (c.getString("title").contains(q.optString("title")) && any(q, c, "grade") && any(q, c, "type")
						&& (words < 1 || n >= WORDS[words - 1] && n < WORDS[words])) {
					found.add(c);
				}
			}
			return new JSONArray().put(RelaxHandlers.page(found, args.getInt(2), args.getInt(1)));
		});
		s.on(RequestCodes.FETCH_HOT_WORD_LIST, (args, files) -> new JSONArray().put(s.table("composition_hot_words")));
		// submitArticleAction: a composition's praise (1) or trample (2) by a user.
		s.on(101559, (args, files) -> act(s.table("article_actions"), args.getJSONObject(0), "article_id"));
		// action{article_id, user_id}, pageIndex, pageSize -> comments, praise state, praises, tramples, total.
		s.on(RequestCodes.SUBMIT_ARTICLE_ACTION_PAGED, (args, files) -> {
			JSONObject a = args.getJSONObject(0);
			return detail(s, s.table("article_actions"), "article_id", 1, a.getLong("article_id"), a.getLong("user_id"), args.getInt(1), args.getInt(2));
		});
		s.on(RequestCodes.FETCH_ARTICLE_ACTION_PAGED, (args, files) -> {
			JSONObject a = args.getJSONObject(0);
			return new JSONArray().put(RelaxHandlers.page(comments(s, 1, a.getLong("article_id"), a.getLong("user_id")), args.getInt(1), args.getInt(2)));
		});
		// articleSkillId, userId, pageIndex, pageSize -> as above for a writing skill.
		s.on(RequestCodes.FETCH_SKILL_COMMENTS, (args, files) -> detail(s, s.table("skill_actions"), "article_skill_id", 0,
				args.getLong(0), args.getLong(1), args.getInt(2), args.getInt(3)));
		// submitSkillAction: flag 0 a skill's praise (1) or trample (2), flag 1 a comment's praise (1) or its undoing (0), flag 2 a reply's praise.
		s.on(101584, (args, files) -> act(s.table("skill_actions"), args.getJSONObject(0), "article_skill_id"));
		// submitSkillComment: comment{user_id, flag 1 composition | 0 skill, art_id, content} -> the comment, stored.
		s.on(101585, (args, files) -> {
			JSONObject c = args.getJSONObject(0);
			JSONArray table = s.table("skill_comments");
			table.put(named(s, c.put("id", COMMENT_IDS + table.length() + 1)));
			return new JSONArray().put(shown(s, c, c.getLong("user_id")));
		});
		// submitSkillCommentReply: reply{user_id, content, comment_id, reply_parent_id, reply_user_id} -> the reply, stored.
		s.on(101583, (args, files) -> {
			JSONObject r = args.getJSONObject(0);
			JSONObject to = LoginHandlers.first(s.table("users"), "id", r.optLong("reply_user_id"));
			JSONArray table = s.table("skill_replies");
			table.put(named(s, r.put("id", table.length() + 1).put("reply_user_name", to == null ? "" : to.optString("nickname"))));
			return new JSONArray().put(r);
		});
		// fetchRelaxCommentReplies: a comment's replies, newest first, from this page or the relax pages.
		s.on(RequestCodes.FETCH_RELAX_COMMENT_REPLIES, (args, files) -> new JSONArray().put(args.getLong(0) > COMMENT_IDS
				? new JSONArray(replies(s, args.getLong(0))) : RelaxHandlers.replies(s, args.getLong(0))));
		// submitFourParams: pageIndex, pageSize, mode (1: another batch) -> writing skills.
		s.on(101581, (args, files) -> skills(s, 101581, "", args.getInt(0), args.getInt(1), args.getInt(2)));
		// submitFiveParams: category, pageIndex, pageSize, mode, department ("" any) -> writing materials.
		s.on(101587, (args, files) -> skills(s, args.getInt(0), args.getString(4), args.getInt(1), args.getInt(2), args.getInt(3)));
	}

	/** Whether the composition has the query's value of the key, or the query asks for any (-1). */
	private static boolean any(JSONObject query, JSONObject row, String key) throws JSONException {
		return query.optInt(key, -1) == -1 || query.getInt(key) == row.optInt(key);
	}

	/** Stores the action in place of the user's earlier one on the same item; type 0 only takes it back. */
	private static JSONArray act(JSONArray table, JSONObject action, String key) throws JSONException {
		for (int i = table.length() - 1; i >= 0; i--) {
			JSONObject row = table.getJSONObject(i);
			if (row.getLong(key) == action.getLong(key) && row.getLong("user_id") == action.getLong("user_id")
					&& row.optInt("flag") == action.optInt("flag")) {
				table.remove(i);
			}
		}
		if (action.getInt("type") != 0) {
			table.put(action);
		}
		return new JSONArray();
	}

	/** The actions of the given type on the item: of flag 1 (comment praises) or without a flag. */
	private static int count(JSONArray actions, String key, long id, int flag, int type, long userId) throws JSONException {
		int n = 0;
		for (int i = 0; i < actions.length(); i++) {
			JSONObject a = actions.getJSONObject(i);
			n += a.getLong(key) == id && a.optInt("flag") == flag && a.getInt("type") == type && (userId == -1 || a.getLong("user_id") == userId) ? 1 : 0;
		}
		return n;
	}

	private static JSONArray detail(StubServer s, JSONArray actions, String key, int flag, long id, long userId, int pageIndex, int pageSize)
			throws JSONException {
		List<JSONObject> comments = comments(s, flag, id, userId);
		int state = count(actions, key, id, 0, 1, userId) > 0 ? 1 : count(actions, key, id, 0, 2, userId) > 0 ? 2 : 0;
		return new JSONArray().put(RelaxHandlers.page(comments, pageIndex, pageSize)).put(userId == -1 ? 0 : state)
				.put(count(actions, key, id, 0, 1, -1)).put(count(actions, key, id, 0, 2, -1)).put(comments.size());
	}

	/** The comments on the composition (flag 1) or writing skill (flag 0), newest first, as the user sees them. */
	private static List<JSONObject> comments(StubServer s, int flag, long id, long userId) throws JSONException {
		List<JSONObject> comments = new ArrayList<JSONObject>();
		for (JSONObject c : RelaxHandlers.newestFirst(BaseHandlers.where(s.table("skill_comments"), "art_id", id))) {
			if (c.getInt("flag") == flag) {
				comments.add(shown(s, c, userId));
			}
		}
		return comments;
	}

	/** A copy of the comment with its praises, the user's praise flag and its replies, two shown. */
	private static JSONObject shown(StubServer s, JSONObject comment, long userId) throws JSONException {
		long id = comment.getLong("id");
		List<JSONObject> replies = replies(s, id);
		return new JSONObject(comment.toString()).put("praise_num", count(s.table("skill_actions"), "article_skill_id", id, 1, 1, -1))
				.put("praise_flag", userId == -1 ? 0 : count(s.table("skill_actions"), "article_skill_id", id, 1, 1, userId))
				.put("reply_total", replies.size()).put("subCommentReplyList", RelaxHandlers.page(replies, 0, 2));
	}

	private static List<JSONObject> replies(StubServer s, long commentId) throws JSONException {
		return RelaxHandlers.newestFirst(BaseHandlers.where(s.table("skill_replies"), "comment_id", commentId));
	}

	/** Puts the nickname and head portrait of the writer (user_id) on the row. */
	private static JSONObject named(StubServer s, JSONObject row) throws JSONException {
		JSONObject user = LoginHandlers.first(s.table("users"), "id", row.getLong("user_id"));
		return user == null ? row : row.put("nickname", user.optString("nickname")).put("head_portrait", user.optString("head_portrait"));
	}

	/** A page of the writing skills or materials of the category (and department); mode 1 shuffles them. */
	private static JSONArray skills(StubServer s, int category, String department, int pageIndex, int pageSize, int mode)
			throws JSONException {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject a : RelaxHandlers.newestFirst(BaseHandlers.where(s.table("article_skills"), "category_id", category))) {
			if (department.isEmpty() || department.equals(a.optString("department_id"))) {
				found.add(a);
			}
		}
		if (mode == 1) {
			Collections.shuffle(found);
		}
		return new JSONArray().put(RelaxHandlers.page(found, pageIndex, pageSize));
	}
}
