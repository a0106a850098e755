package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handlers of the shares reported after sharing, each stored in "shares" and rewarded
 * with a point once a day, and the version check, which offers the newest row of "versions" of
 * the app's type ({version, version_name, url, force_update, type}) or nothing.
 */
final class ShareHandlers {
	private ShareHandlers() {
	}

	static void register(StubServer s) {
		// shareWithUser: share {user_id, app_type, share_type, click_tag}, user.
		s.on(101350, (args, files) -> {
			JSONObject share = args.getJSONObject(0);
			ScoreHandlers.reward(s, ScoreHandlers.user(s, share.getLong("user_id")), "分享奖励", 1);
			s.table("shares").put(share);
			return new JSONArray();
		});
		// checkVersion: version {type}.
		s.on(2035, (args, files) -> {
			JSONArray versions = BaseHandlers.where(s.table("versions"), "type", args.getJSONObject(0).optLong("type"));
			JSONObject newest = null;
			for (int i = 0; i < versions.length(); i++) {
				if (newest == null || versions.getJSONObject(i).getInt("version") > newest.getInt("version")) {
					newest = versions.getJSONObject(i);
				}
			}
			return newest == null ? new JSONArray() : new JSONArray().put(newest);
		});
	}
}
