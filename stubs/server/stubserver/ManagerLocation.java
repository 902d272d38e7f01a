/*
 * Stand-in for the older server: the location area /manager/Location/<Action> of a phone (data and
 * rules: see ManagerApi). Locations are the product's "Locations"; a request is stored in its
 * "LocationRequests"; the check schedules are its "LocationSchedules".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class ManagerLocation {

	private ManagerLocation() {}

	static JsonObject answer(ManagerApi api, String action, JsonObject in, ManagerApi.Product p) {
		JsonObject out = ManagerApi.ok("");
		switch (action) {
			case "RequestLocation": {
				JsonObject request = new JsonObject();
				request.addProperty("Message", ManagerApi.str(in, "Message"));
				request.addProperty("Date_Entry", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
				ManagerApi.list(p.state(), "LocationRequests").add(request);
				return ManagerApi.ok(api.text("Sent"));
			}
			case "GetLocationDay": return locations(p, 0);
			case "GetLocationWeek": return locations(p, 6);
			case "GetAlarmSchedule":
				out.add("Items", api.schedules(p, "LocationSchedules", null, null));
				return out;
			case "SaveAlarmSchedule": return api.saveSchedule(p, "LocationSchedules", in);
			case "RemoveAlarmSchedule": return api.removeSchedule(p, "LocationSchedules", in);
			default: return null;
		}
	}

	/** The locations of today and the days before it, newest first, with TimeStamp in epoch seconds (no Address: the app asks Kakao). */
	private static JsonObject locations(ManagerApi.Product p, int daysBefore) {
		JsonArray out = new JsonArray();
		String from = LocalDate.now().minusDays(daysBefore).toString();
		JsonArray stored = ManagerApi.list(p.state(), "Locations");
		for (int i = stored.size() - 1; i >= 0; i--) {
			JsonObject l = stored.get(i).getAsJsonObject().deepCopy();
			if (ManagerApi.day(l).compareTo(from) < 0) continue;
			LocalDateTime at = LocalDateTime.parse(ManagerApi.str(l, "Date_Entry"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			l.addProperty("TimeStamp", at.atZone(ZoneId.systemDefault()).toEpochSecond());
			out.add(l);
		}
		JsonObject reply = ManagerApi.ok("");
		reply.add("Location", out);
		return reply;
	}
}
