package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the photo campaign. Its entries live in "campaign_entries" ({id, name,
 * slogan, user_id, photo, photo_thumbnail, activity_id: the entry's number, is_ok: 0 under
 * review, 1 shown, 2 refused}), the photos sent with an entry in "images", and the votes in
 * "campaign_votes" ({user_id, activity_id}): a user votes once, and an entry's num counts its votes.
 */
final class CampaignHandlers {
	private CampaignHandlers() {
	}

	static void register(StubServer s) {
		// userId, pageIndex, pageSize -> a page of the shown entries, the user's state (-1 no entry,
		// else the is_ok of the user's entry), the number the user voted for ("" none), the user's entry.
		s.on(RequestCodes.FETCH_ACTIVITY_PAGE, (args, files) -> {
			JSONObject own = LoginHandlers.first(s.table("campaign_entries"), "user_id", args.getLong(0));
			JSONObject vote = LoginHandlers.first(s.table("campaign_votes"), "user_id", args.getLong(0));
			JSONArray reply = new JSONArray().put(RelaxHandlers.page(shown(s), args.getInt(1), args.getInt(2)))
					.put(own == null ? -1 : own.getInt("is_ok")).put(vote == null ? "" : vote.getString("activity_id"));
			return own == null ? reply : reply.put(counted(s, own));
		});
		s.on(RequestCodes.FETCH_INT_RANGE, (args, files) -> new JSONArray().put(RelaxHandlers.page(shown(s), args.getInt(0), args.getInt(1))));
		// fetchHotWords: the shown entry with this number, or the first whose name holds the text; none: no argument.
		s.on(RequestCodes.FETCH_HOT_WORDS, (args, files) -> {
			for (JSONObject entry : shown(s)) {
				if (entry.getString("activity_id").equals(args.getString(0)) || entry.getString("name").contains(args.getString(0))) {
					return new JSONArray().put(entry);
				}
			}
			return new JSONArray();
		});
		// submitTop: a vote, refused when the user has voted already.
		s.on(101603, (args, files) -> {
			JSONObject vote = args.getJSONObject(0);
			if (LoginHandlers.first(s.table("campaign_votes"), "user_id", vote.getLong("user_id")) != null) {
				throw new StubServer.Fail(1, "您已经投过票了!");
			}
			s.table("campaign_votes").put(vote);
			return new JSONArray();
		});
		// uploadActivityFiles: a new entry under review, its photos the parts at_activity0, 1, ...
		s.on(101601, (args, files) -> {
			JSONArray table = s.table("campaign_entries");
			JSONObject entry = args.getJSONObject(0).put("id", table.length() + 1).put("activity_id", String.valueOf(1001 + table.length())).put("is_ok", 0);
			List<String> photos = new ArrayList<String>();
			for (int i = 0; files != null && files.has("at_activity" + i); i++) {
				photos.add("campaign/" + entry.getLong("id") + "/" + i + ".jpg");
				s.table("images").put(new JSONObject().put("path", photos.get(i)).put("data", files.getString("at_activity" + i)));
			}
			table.put(entry.put("photo", String.join("|", photos)).put("photo_thumbnail", String.join("|", photos)).put("join_time", BookHandlers.now()));
			return new JSONArray();
		});
	}

	/** The shown entries, oldest first, each with its count of votes. */
	private static List<JSONObject> shown(StubServer s) throws JSONException {
		List<JSONObject> shown = new ArrayList<JSONObject>();
		JSONArray entries = BaseHandlers.where(s.table("campaign_entries"), "is_ok", 1);
		for (int i = 0; i < entries.length(); i++) {
			shown.add(counted(s, entries.getJSONObject(i)));
		}
		return shown;
	}

	private static JSONObject counted(StubServer s, JSONObject entry) throws JSONException {
		int num = 0;
		JSONArray votes = s.table("campaign_votes");
		for (int i = 0; i < votes.length(); i++) {
			num += votes.getJSONObject(i).getString("activity_id").equals(entry.getString("activity_id")) ? 1 : 0;
		}
		return new JSONObject(entry.toString()).put("num", num);
	}
}
