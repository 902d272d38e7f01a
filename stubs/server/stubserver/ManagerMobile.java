/*
 * Stand-in for the older server: the phone area /manager/Mobile/<Action> (data and rules: see
 * ManagerApi; reports and block-time schedules are ManagerApi's shared actions). Apps and sites are
 * the /v4 app list and user sites of the phone: the block list holds the apps of action "adult",
 * the unlimited list those of action "none", the block-site list the sites of action "block".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ManagerMobile {

	static final String[][] APP = {{"PackageName", "package_name"}, {"LabelName", "label_name"}, {"System", "system"}, {"Action", "action"}};

	private ManagerMobile() {}

	static JsonObject answer(ManagerApi api, String action, JsonObject in, ManagerApi.Product p) {
		JsonObject out = ManagerApi.ok("");
		switch (action) {
			case "GetDashboard": return dashboard(api, p);
			case "DeleteMonitorReport":
				// used time and app use are one record of the phone: clearing either clears both
				if (!List.of("Time", "App").contains(ManagerApi.str(in, "Type"))) return null;
				api.deleteEntries(p, "Monitor_App", in);
				return api.deleteEntries(p, "Monitor_Time", in);
			case "SetBlockWalking": case "SetBlockARGame": case "SetBlockPayment": case "SaveBlockVideo":
			case "SaveLimitTimeOption": case "SaveLimitTime": case "SaveTempAllowTime":
				return api.saveOptions(p, in, "");
			case "GetBlockVideo": return api.options(p, "Options");
			case "GetLimitTimeOption": return api.options(p, "Update");
			case "GetLimitTime": // UsedTime: the average used minutes of the last 7 days
				out = api.options(p, "Options");
				JsonObject week = new JsonObject();
				week.addProperty("Start", LocalDate.now().minusDays(6).toString());
				week.addProperty("End", LocalDate.now().toString());
				out.getAsJsonObject("Options").addProperty("UsedTime", api.entries(p, "Monitor_Time", week).stream().mapToInt(e -> ManagerApi.num(e, "Minute")).sum() / 7);
				return out;
			case "GetAllApp":
				out.add("App", ManagerApi.view(api.v4(p, "app/list"), APP));
				return out;
			case "GetUnlimitApp":
				out.add("App", ManagerApi.view(api.v4(p, "app/list"), APP, "none"));
				return out;
			case "GetBlockApp":
				out = api.options(p, "Options");
				out.add("Items", ManagerApi.view(api.v4(p, "app/list"), APP, "adult"));
				return out;
			case "SaveBlockApp":
				ManagerApi.mark(api.v4(p, "app/list"), in, "package_name", "PackageName", "adult", "time");
				return api.saveOptions(p, in, "");
			case "SaveUnlimitApp":
				ManagerApi.mark(api.v4(p, "app/list"), in, "package_name", "PackageName", "none", "time");
				return ManagerApi.ok(api.text("Saved"));
			case "GetBlockSite":
				out = api.options(p, "Options");
				out.add("Items", ManagerApi.view(api.v4(p, "settings/user_sites"), ManagerApi.SITE, "block"));
				return out;
			case "SaveBlockSite": return api.saveSites(p, in, "block");
			case "GetBlockTimeSchedule":
				out.add("Items", api.schedules(p, "BlockSchedules", null, null));
				return out;
			default: return null;
		}
	}

	/** Options with today's block counts and used time, today's block times, the top five apps of today. */
	private static JsonObject dashboard(ManagerApi api, ManagerApi.Product p) {
		JsonObject out = api.options(p, "Options"), options = out.getAsJsonObject("Options");
		for (String type : new String[] {"App", "Site", "Movie", "IAP"}) options.addProperty("Block_" + type + "_Count", api.todayCount(p, "Block_" + type));
		options.addProperty("UsedTime", api.today(p, "Monitor_Time"));
		out.addProperty("ChildName", ManagerApi.str(p.info(), "label"));
		List<String> times = new ArrayList<>();
		int weekday = LocalDate.now().getDayOfWeek().getValue() - 1;
		for (JsonElement e : api.schedules(p, "BlockSchedules", "Status", "Enabled")) {
			JsonObject s = e.getAsJsonObject();
			if (ManagerApi.str(s, "DayOfWeek").length() > weekday && ManagerApi.str(s, "DayOfWeek").charAt(weekday) == '1') {
				times.add(clock(ManagerApi.num(s, "Start_Time")) + "~" + clock(ManagerApi.num(s, "End_Time")));
			}
		}
		out.addProperty("Msg_Block_Schedule", times.isEmpty() ? api.text("NoBlockSchedule") : String.format(api.text("BlockSchedule"), String.join(", ", times)));
		JsonObject today = new JsonObject();
		today.addProperty("Start", LocalDate.now().toString());
		today.addProperty("End", LocalDate.now().toString());
		List<JsonElement> apps = api.report(p, "Monitor_App", today, false).getAsJsonArray("Items").asList();
		apps.sort((a, b) -> ManagerApi.num(b.getAsJsonObject(), "Minute") - ManagerApi.num(a.getAsJsonObject(), "Minute"));
		int total = Math.max(1, apps.stream().mapToInt(a -> ManagerApi.num(a.getAsJsonObject(), "Minute")).sum());
		JsonArray top = new JsonArray();
		for (int i = 0; i < Math.min(5, apps.size()); i++) {
			JsonObject app = apps.get(i).getAsJsonObject();
			app.addProperty("No", i + 1);
			app.addProperty("PackageName", ManagerApi.str(app, "Unique"));
			app.addProperty("Rate", ManagerApi.num(app, "Minute") * 100 / total);
			top.add(app);
		}
		out.add("AppTop", top);
		return out;
	}

	private static String clock(int minutes) {
		return String.format("%02d:%02d", minutes / 60, minutes % 60);
	}
}
