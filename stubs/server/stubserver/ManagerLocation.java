/*
 * Stand-in for the older server: the location area /manager/Location/<Action> of a phone (data and
 * rules: see ManagerApi). Locations are the product's "Locations"; a request is stored in its
 * "LocationRequests"; the check schedules are its "LocationSchedules".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
			case "GetLocationDay": return locations(api, p, 0);
			case "GetLocationWeek": return locations(api, p, 6);
			case "GetAlarmSchedule":
				out.add("Items", api.schedules(p, "LocationSchedules", null, null));
				return out;
			case "SaveAlarmSchedule": return api.saveSchedule(p, "LocationSchedules", in);
			case "RemoveAlarmSchedule": return api.removeSchedule(p, "LocationSchedules", in);
			default: return null;
		}
	}

	/** The locations of today and the days before it, oldest first, with TimeStamp in epoch seconds and the nearest place's address. */
	private static JsonObject locations(ManagerApi api, ManagerApi.Product p, int daysBefore) {
		JsonArray out = new JsonArray();
		String from = LocalDate.now().minusDays(daysBefore).toString();
		for (JsonElement e : ManagerApi.list(p.state(), "Locations")) {
			JsonObject l = e.getAsJsonObject().deepCopy();
			if (ManagerApi.day(l).compareTo(from) < 0) continue;
			LocalDateTime at = LocalDateTime.parse(ManagerApi.str(l, "Date_Entry"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
			l.addProperty("TimeStamp", at.atZone(ZoneId.systemDefault()).toEpochSecond());
			JsonObject nearest = null;
			double best = Double.MAX_VALUE;
			for (JsonElement place : ManagerApi.list(api.root, "places")) {
				double d = Math.hypot(place.getAsJsonObject().get("lat").getAsDouble() - l.get("Latitude").getAsDouble(),
						place.getAsJsonObject().get("lng").getAsDouble() - l.get("Longitude").getAsDouble());
				if (d < best) {
					best = d;
					nearest = place.getAsJsonObject();
				}
			}
			l.addProperty("Address", ManagerApi.str(nearest, "address"));
			out.add(l);
		}
		JsonObject reply = ManagerApi.ok("");
		reply.add("Location", out);
		return reply;
	}
}
