package stubserver;

import org.json.JSONArray;

/**
 * Handlers of my homework: the followed books the user deletes there.
 */
final class HomeworkHandlers {
	private HomeworkHandlers() {
	}

	static void register(StubServer s) {
		// submitConcernList: each {uid, book_id} sent stops being followed.
		s.on(101544, (args, files) -> {
			JSONArray concerns = args.getJSONArray(0);
			for (int i = 0; i < concerns.length(); i++) {
				BookHandlers.follow(s, concerns.getJSONObject(i), false);
			}
			return new JSONArray();
		});
	}
}
