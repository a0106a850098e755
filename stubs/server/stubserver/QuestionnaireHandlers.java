package stubserver;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handlers of the questionnaire and the messages: the questionnaire with its answers
 * ("questionnaire_answers": {user_id, question_id, answer_id "11, 12"}), and the book or test
 * paper ("test_papers": {book_id, ...}) a message points to.
 */
final class QuestionnaireHandlers {
	private QuestionnaireHandlers() {
	}

	static void register(StubServer s) {
		// submitQuestionnaire: stores an answer (question id -1 only asks). Reply: the questions
		// with each option's answer count, and whether the user has answered.
		s.on(101574, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONArray answers = s.table("questionnaire_answers");
			if (sent.optLong("question_id", -1) != -1) {
				answers.put(sent);
			}
			JSONArray questions = new JSONArray(s.table("questionnaires").toString());
			for (int i = 0; i < questions.length(); i++) {
				JSONArray options = questions.getJSONObject(i).getJSONArray("question_naire_answer_list");
				JSONArray given = BaseHandlers.where(answers, "question_id", questions.getJSONObject(i).getLong("id"));
				for (int j = 0; j < options.length(); j++) {
					int count = 0;
					for (int k = 0; k < given.length(); k++) {
						count += Arrays.asList(given.getJSONObject(k).getString("answer_id").split(",\\s*")).contains(options.getJSONObject(j).getString("id")) ? 1 : 0;
					}
					options.getJSONObject(j).put("question_num", count);
				}
			}
			boolean answered = BaseHandlers.where(answers, "user_id", sent.optLong("user_id", -1)).length() > 0;
			return new JSONArray().put(questions).put(answered);
		});
		// fetchBookDetail: the book of a message.
		s.on(101426, (args, files) -> new JSONArray().put(LoginHandlers.first(s.table("books"), "id", args.getJSONObject(0).getLong("id"))));
		// fetchLastById: the latest test paper of the message's book.
		s.on(RequestCodes.FETCH_LAST_BY_ID, (args, files) -> {
			JSONArray papers = BaseHandlers.where(s.table("test_papers"), "book_id", args.getLong(0));
			if (papers.length() == 0) {
				throw new StubServer.Fail(404, "试卷不存在");
			}
			return new JSONArray().put(papers.get(papers.length() - 1));
		});
	}
}
