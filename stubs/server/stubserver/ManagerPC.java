/*
 * Stand-in for the older server: the PC area /manager/PC/<Action> (data and rules: see ManagerApi;
 * reports and block-time schedules are ManagerApi's shared actions). Programs and sites are the
 * /v4 programs and user sites of the PC (block list: action "block"; white list and the programs
 * to add from: "allow"); the time zones are the /v4 ones. Time options of a kind ("Computer",
 * "Internet", sent as Type) are stored with the kind as prefix; their UsedTime is today's on the
 * dashboard, the daily average of the last 7 days on the time screens. SendMqtt stores the
 * command in "Commands"; "ExitParentMode" sets the PC's pc_status to "use" (the dashboard's
 * PC_Status "Use").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ManagerPC {

	static final String[][] PROGRAM = {{"List", "type"}, {"Name", "name"}, {"Path", "path"}, {"Key", "key"}, {"Action", "action"}};
	private static final Pattern UTC = Pattern.compile("\\(UTC([+-]\\d\\d:\\d\\d)?\\)");

	private ManagerPC() {}

	static JsonObject answer(ManagerApi api, String action, JsonObject in, ManagerApi.Product p) {
		String type = ManagerApi.str(in, "Type");
		JsonObject out = ManagerApi.ok("");
		switch (action) {
			case "GetDashboard": return dashboard(api, p);
			case "SendMqtt": {
				JsonObject command = new JsonObject();
				command.addProperty("Command", ManagerApi.str(in, "Command"));
				command.addProperty("Date_Entry", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
				ManagerApi.list(p.state(), "Commands").add(command);
				if (ManagerApi.str(in, "Command").equals("ExitParentMode")) p.info().addProperty("pc_status", "use");
				return ManagerApi.ok(api.text("Sent"));
			}
			case "GetBlockConfig": case "GetBlockKeyword": case "GetBlockVideoUCC": return api.options(p, "Options");
			case "GetLimitTimeOption": return api.options(p, "Update");
			case "SaveBlockConfig": case "SaveBlockKeyword": case "SaveLimitTimeOption": case "SaveTimeZone": case "SaveLiveScreenOption": return api.saveOptions(p, in, "");
			case "SaveBlockVideoUCC":
				ManagerApi.obj(p.state(), "Options").addProperty("Block_Movie", ManagerApi.num(in, "Block_Movie_Type") == 1 ? "OFF" : "ON");
				return api.saveOptions(p, in, "");
			case "GetBlockProgram":
				out = api.options(p, "Options");
				out.add("Items", ManagerApi.view(api.v4(p, "settings/programs"), PROGRAM, "block"));
				return out;
			case "GetAllProgram":
				out.add("Program", ManagerApi.view(api.v4(p, "settings/programs"), PROGRAM, "allow"));
				return out;
			case "SaveBlockProgram":
				ManagerApi.mark(api.v4(p, "settings/programs"), in, "key", "Key", "block", "allow");
				return api.saveOptions(p, in, "");
			case "GetBlockSite":
				out = api.options(p, "Options");
				out.add("Items", ManagerApi.view(api.v4(p, "settings/user_sites"), ManagerApi.SITE));
				return out;
			case "SaveBlockSite": return api.saveSites(p, in, ManagerApi.str(in, "Block_Site_Type").equals("White") ? "allow" : "block");
			case "GetLimitTime": {
				JsonObject week = new JsonObject(), options = kind(api, p, type);
				week.addProperty("Start", LocalDate.now().minusDays(6).toString());
				week.addProperty("End", LocalDate.now().toString());
				int minutes = 0;
				for (JsonObject e : api.entries(p, "UsedTime_" + type, week)) minutes += ManagerApi.num(e, "Minute");
				options.addProperty("UsedTime", minutes / 7);
				out.add("Options", options);
				return out;
			}
			case "SaveLimitTime": case "SaveTempAllowTime": return api.saveOptions(p, in, type + "_");
			case "GetBlockTimeSchedule":
				out.add(type, api.schedules(p, "BlockSchedules", "Type", type));
				return out;
			case "GetTimeZone": {
				JsonArray zones = new JsonArray();
				for (JsonElement e : ManagerApi.list(ManagerApi.obj(ManagerApi.obj(api.root, "documents"), "/v4/timezone"), "data")) {
					JsonObject z = new JsonObject();
					Matcher m = UTC.matcher(ManagerApi.str(e.getAsJsonObject(), "display_name"));
					z.addProperty("Windows", ManagerApi.str(e.getAsJsonObject(), "windows"));
					z.addProperty("Mysql", m.find() && m.group(1) != null ? m.group(1) : "+00:00");
					z.addProperty("Korean", ManagerApi.str(e.getAsJsonObject(), "display_name"));
					zones.add(z);
				}
				out = api.options(p, "Option", "Timezone");
				out.add("Timezone", zones);
				return out;
			}
			case "GetUsedTimeReport": {
				JsonArray items = new JsonArray();
				int total = 0, days = ManagerApi.days(in);
				for (int i = 0; i < days; i++) {
					String day = LocalDate.parse(ManagerApi.str(in, "Start")).plusDays(i).toString();
					int minutes = 0;
					for (JsonObject e : api.entries(p, "UsedTime_" + type, in)) if (ManagerApi.day(e).equals(day)) minutes += ManagerApi.num(e, "Minute");
					JsonObject item = new JsonObject();
					item.addProperty("Date", day);
					item.addProperty("Time", minutes);
					items.add(item);
					total += minutes;
				}
				out.addProperty("Average", total / days);
				out.add("Items", items);
				return out;
			}
			case "DeleteUsedTimeReport": return api.deleteEntries(p, "UsedTime_" + type, in);
			case "GetLiveScreenReport": {
				List<JsonObject> shots = api.entries(p, "LiveScreen", in);
				out.addProperty("StartDate", ManagerApi.str(in, "Start"));
				out.addProperty("EndDate", ManagerApi.str(in, "End"));
				out.addProperty("Interval", ManagerApi.num(ManagerApi.obj(p.state(), "Options"), "Monitor_LiveScreen_Term"));
				out.addProperty("Total", shots.size());
				out.add("Items", ManagerApi.page(shots, in));
				return out;
			}
			case "DeleteLiveScreenReport": return api.deleteEntries(p, "LiveScreen", in);
			case "DeleteLiveScreen":
				ManagerApi.list(ManagerApi.obj(p.state(), "Reports"), "LiveScreen").asList()
						.removeIf(e -> ManagerApi.str(e.getAsJsonObject(), "Path").equals(ManagerApi.str(in, "Image")));
				return ManagerApi.ok(api.text("Deleted"));
			case "GetLiveScreenImage": {
				String uri = ManagerApi.str(ManagerApi.obj(api.data, "images"), ManagerApi.str(in, "Image"));
				if (uri.isEmpty()) return ManagerApi.fail("Fail", api.error("404"));
				out.addProperty("Image", uri.substring(uri.indexOf(',') + 1));
				return out;
			}
			default: return null;
		}
	}

	/** Options with today's block counts, PC_Name, PC_Status and the time state of both kinds as JSON text. */
	private static JsonObject dashboard(ManagerApi api, ManagerApi.Product p) {
		JsonObject out = api.options(p, "Options"), options = out.getAsJsonObject("Options");
		for (String type : new String[] {"Program", "Site", "Movie", "UCC", "Keyword"}) options.addProperty("Block_" + type + "_Count", api.todayCount(p, "Block_" + type));
		options.addProperty("PC_Status", ManagerApi.pascal(ManagerApi.str(p.info(), "pc_status")));
		options.addProperty("Computer", kind(api, p, "Computer").toString());
		options.addProperty("Internet", kind(api, p, "Internet").toString());
		out.addProperty("PC_Name", ManagerApi.str(p.info(), "label"));
		return out;
	}

	/** The time options of a kind without its prefix, with today's UsedTime and Limit_<kind>. */
	private static JsonObject kind(ManagerApi api, ManagerApi.Product p, String kind) {
		JsonObject out = new JsonObject(), options = ManagerApi.obj(p.state(), "Options");
		for (Map.Entry<String, JsonElement> e : options.entrySet()) if (e.getKey().startsWith(kind + "_")) out.add(e.getKey().substring(kind.length() + 1), e.getValue());
		out.addProperty("UsedTime", api.today(p, "UsedTime_" + kind));
		out.addProperty("Limit_" + kind, ManagerApi.str(options, "Limit_" + kind));
		return out;
	}
}
