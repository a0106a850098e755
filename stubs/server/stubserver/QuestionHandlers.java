package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the questions: a chapter's numbered questions ("questions": {id,
 * chapter_id, number, question, question_thumbnail, answers, answers_thumbnail, answer_uploader,
 * answer_upload_time}, photos as "|"-separated paths, the photos themselves in "images" ({path,
 * data})) take the asked photos and the answer photo, and are read back by id; the answer's
 * uploader is read by id.
 */
final class QuestionHandlers {
	private QuestionHandlers() {
	}

	static void register(StubServer s) {
		// uploadPendingQuestion: {answerer_id, chapter_id, number}, photos qf1 (qf2) -> the question.
		s.on(101324, (args, files) -> {
			JSONObject question = photos(s, args.getJSONObject(0), files, "question");
			return new JSONArray().put(question.put("question_thumbnail", question.getString("question").split("\\|")[0]));
		});
		// submitPendingQuestionFinal (the answer): same arguments -> the question with its answer.
		s.on(101344, (args, files) -> {
			JSONObject question = photos(s, args.getJSONObject(0), files, "answers");
			question.put("answers_thumbnail", question.getString("answers").split("\\|")[0])
					.put("answer_uploader", args.getJSONObject(0).getLong("answerer_id")).put("answer_upload_time", BookHandlers.now());
			return new JSONArray().put(question);
		});
		// submitQuestion (question detail), submitQuestionAnswer (its answers): the question by id.
		s.on(RequestCodes.SUBMIT_QUESTION, (args, files) -> new JSONArray().put(question(s, args.getJSONObject(0).getLong("id"))));
		s.on(101328, (args, files) -> new JSONArray().put(question(s, args.getJSONObject(0).getLong("id"))));
		// fetchUserSummary: the user by id.
		s.on(RequestCodes.FETCH_USER_SUMMARY, (args, files) -> new JSONArray()
				.put(LoginHandlers.view(s, ScoreHandlers.user(s, args.getJSONObject(0).getLong("id")))));
	}

	/** Stores the photos sent as the field of the chapter's numbered question; none is refused. */
	private static JSONObject photos(StubServer s, JSONObject sent, JSONObject files, String field) throws JSONException {
		if (files == null || !files.has("qf1")) {
			throw new StubServer.Fail(100, "请先拍照");
		}
		JSONObject question = LoginHandlers.first(BaseHandlers.where(s.table("questions"), "chapter_id", sent.getLong("chapter_id")),
				"number", sent.getInt("number"));
		if (question == null) {
			throw new StubServer.Fail(404, "没有这道题");
		}
		String paths = "";
		for (String part : new String[] {"qf1", "qf2"}) {
			if (files.has(part)) {
				String path = field + "/" + question.getLong("id") + "_" + part + ".jpg";
				s.table("images").put(new JSONObject().put("path", path).put("data", files.getString(part)));
				paths += (paths.isEmpty() ? "" : "|") + path;
			}
		}
		return question.put(field, paths);
	}

	private static JSONObject question(StubServer s, long id) throws JSONException {
		JSONObject question = LoginHandlers.first(s.table("questions"), "id", id);
		if (question == null) {
			throw new StubServer.Fail(404, "没有这道题");
		}
		return question;
	}
}
