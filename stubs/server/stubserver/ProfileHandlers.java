package stubserver;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handlers of the personal info: the user's profile and head photo, the districts of a city,
 * and the school table ({id, name, dist, type, parent_id}; type 3 primary, 1 junior, 2 senior)
 * that the school search reads and the add-school form writes.
 */
final class ProfileHandlers {
	private ProfileHandlers() {
	}

	static void register(StubServer s) {
		// updateUserProfile: nickname, sex, real name or region/school/grade ids. Reply: the user.
		s.on(RequestCodes.UPDATE_USER_PROFILE, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONObject user = user(s, sent.getLong("id"));
			for (Iterator<String> keys = sent.keys(); keys.hasNext();) {
				String key = keys.next();
				user.put(key, sent.get(key));
			}
			return new JSONArray().put(LoginHandlers.view(s, user));
		});
		// updateUserAvatar: stores the head photo part. Reply: the user with its new path.
		s.on(101566, (args, files) -> {
			JSONObject user = user(s, args.getJSONObject(0).getLong("id"));
			user.put("head_portrait", "head/" + user.getLong("id") + "_" + s.table("images").length() + ".jpg");
			s.table("images").put(new JSONObject().put("path", user.getString("head_portrait")).put("data", files.getString("head_photo")));
			return new JSONArray().put(LoginHandlers.view(s, user));
		});
		// fetchCityDetail: the districts of the city sent.
		s.on(101316, (args, files) -> new JSONArray().put(BaseHandlers.where(s.table("districts"), "city_id", args.getJSONObject(0).getLong("id"))));
		// submitNewSchool (search): schools of the district and type whose name holds the name
		// sent, with their pupil count; 1 pageIndex, 2 pageSize.
		s.on(101568, (args, files) -> {
			JSONObject query = args.getJSONObject(0);
			JSONArray schools = s.table("schools");
			JSONArray page = new JSONArray();
			int size = args.getInt(2);
			int skip = args.getInt(1) * size;
			for (int i = 0; i < schools.length() && page.length() < size; i++) {
				JSONObject school = schools.getJSONObject(i);
				if (school.getString("dist").equals(query.optString("dist")) && school.getInt("type") == query.optInt("type")
						&& school.getString("name").contains(query.optString("school_name")) && skip-- <= 0) {
					page.put(new JSONObject().put("id", school.getLong("id")).put("school_name", school.getString("name"))
							.put("stu_num", BaseHandlers.where(s.table("users"), "school_id", school.getLong("id")).length()));
				}
			}
			return new JSONArray().put(page);
		});
		// joinSchool: adds the school under its district (or city); the form sends the stage
		// position as type, 0 standing for primary (3).
		s.on(101439, (args, files) -> {
			JSONObject sent = args.getJSONObject(0);
			JSONObject parent = LoginHandlers.first(s.table("districts"), "id", sent.getLong("parent_id"));
			if (parent == null) {
				parent = LoginHandlers.first(s.table("cities"), "id", sent.getLong("parent_id"));
			}
			int type = sent.getInt("type");
			s.table("schools").put(new JSONObject().put("id", s.table("schools").length() + 1).put("name", sent.getString("name"))
					.put("dist", parent.getString("name")).put("type", type == 0 ? 3 : type).put("parent_id", sent.getLong("parent_id")));
			return new JSONArray();
		});
		// fetchGradeBooks: the grades of the school's type (grade types 1 primary, 2 junior, 3 senior).
		s.on(101454, (args, files) -> new JSONArray().put(BaseHandlers.where(s.table("grades"), "type", args.getJSONObject(0).getInt("type") % 3 + 1)));
	}

	static JSONObject user(StubServer s, long id) throws JSONException {
		JSONObject user = LoginHandlers.first(s.table("users"), "id", id);
		if (user == null) {
			throw new StubServer.Fail(101, "用户不存在");
		}
		return user;
	}
}
