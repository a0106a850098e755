package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of what the app sends as it starts: the share texts and summer activities the main
 * screen loads, the user details it checks, and the usage statistics it reports.
 */
final class StartHandlers {
	private StartHandlers() {
	}

	static void register(StubServer s) {
		s.on(RequestCodes.FETCH_USER_ADVICES, (args, files) -> new JSONArray().put(s.table("share_infos")));
		s.on(RequestCodes.FETCH_ALL_QUESTIONNAIRES, (args, files) -> new JSONArray().put(s.table("activities")));
		// fetchUserDetail: true when the user has no school yet, so the app asks to complete it.
		s.on(RequestCodes.FETCH_USER_DETAIL, (args, files) -> {
			JSONArray found = BaseHandlers.where(s.table("users"), "id", args.getJSONObject(0).getLong("id"));
			return new JSONArray().put(found.length() == 0 || found.getJSONObject(0).optLong("school_id") <= 0);
		});
		// submitStatisticsUV: the new user's device, stored and given an id.
		s.on(101545, (args, files) -> {
			JSONObject uv = args.getJSONObject(0).put("id", s.table("statistics_uv").length() + 1);
			s.table("statistics_uv").put(uv);
			return new JSONArray().put(uv);
		});
		// submitDayStatistics and submitDeviceCounts: stored, nothing answered.
		s.on(101546, (args, files) -> {
			JSONArray days = args.getJSONArray(0);
			for (int i = 0; i < days.length(); i++) {
				s.table("statistics_days").put(days.get(i));
			}
			return new JSONArray();
		});
		s.on(101618, (args, files) -> {
			s.table("device_counts").put(args.getJSONObject(0));
			return new JSONArray();
		});
	}
}
