/*
 * Stand-in for the older server of the app's older Java part (NetworkMan, xkMan.login,
 * ServerTimeManager, CheckoutMan, api.Api and the web screens): the paths "/manager/...",
 * "/ahnlab/..." and "/mobile/timestamp", registered beside StubServer's own (ManagerApi.serve, one
 * line in StubServer: these paths need the "Session" request header). It answers from the same
 * data file: the accounts and their products (the same objects as the /v4 side), some /v4
 * documents named below, and the section "manager"; what the app saves is stored there.
 *
 * DATA FILE, section "manager" (relative dates as in StubServer)
 *   "messages": texts of the replies: "Saved", "Deleted", "Sent", "BlockSchedule" (format, %s =
 *       today's block times), "NoBlockSchedule", "FreeTrialUsed". Errors use the file's top-level
 *       "messages" 401 (wrong password), 402 (expired product), 404 (unknown item), 412 (session).
 *   "accounts": {"<login id>": {"Agree": "Y" | "N"}}: "Y" = the terms are agreed (/ahnlab/login).
 *   "products": {"<product id>": the older server's data of that product}:
 *       "Options": {name: value}: option names as the replies name them (Block_App "ON", ...; PC time
 *           options of a kind carry it as prefix: Computer_UseableTime, Internet_Method, ...);
 *       "BlockSchedules": [{"Schedule": id, "Label", "Status", "DayOfWeek" ("1111100", Monday
 *           first), "Start_Time", "End_Time" (minutes of day), "Date_Entry", "Type" ("" phone,
 *           "Computer"/"Internet" PC)}]; "LocationSchedules": [{"Schedule", "Label", "Status",
 *           "DayOfWeek", "Time", "Date_Entry"}];
 *       "Locations": [{"Provider", "Latitude", "Longitude", "Accuracy", "Date_Entry"}], oldest first;
 *       "Reports": {"<Kind>_<Type>": [entry]}: Kind Monitor, Block or UsedTime, Type as the app
 *           sends it (Time, App, Site, Movie, IAP, Program, UCC, Keyword, Computer, Internet), and
 *           "LiveScreen". An entry is one event: {"Date_Entry", "Label", "Unique" (what groups
 *           them), "Minute" (used time), other fields answered as they are}; a "URL" starting
 *           with "/" is answered with the host https://checkout.example in front.
 *       Stored by the app: "Commands" [{"Command", "Date_Entry"}] (SendMqtt), "LocationRequests"
 *           [{"Message", "Date_Entry"}].
 *   "images": {"<name>": "data:image/png;base64,..."}: app icons by package name, live-screen
 *       images and video samples by file name.
 *   "cart": {"PC": [{"Sale", "Title", "Price", "Period", "RecurringBilling" ("1": billed monthly)}], "Mobile": [...]}.
 *   "recommend": the text the app shares when recommending it. "trial_days": a free trial's length.
 * Used from the rest of the file: products' "serial" ("" when absent), label, birthday, sex,
 *   mobile_number, expire_at, installed_at, incapacitate, recurring_billing, pc_status; the /v4
 *   documents /v4/users/{user}/mobile/{id}/app/list (apps), .../settings/user_sites (site lists),
 *   /v4/users/{user}/pc/{id}/settings/programs, .../reports/audits (policy log),
 *   /v4/users/{user}/messages (news feed), /v4/timezone.
 *
 * RULES
 *   Replies are JSON {"Result": "Success" | "Fail" | "SessionFail", "Message": text, ...data}.
 *   POST /mobile/timestamp -> Time = epoch seconds. POST /ahnlab/login {"ID", "Password"}: wrong ->
 *   Fail; right -> Webview (the agreement page /manager/WebView/Agree/index?ID=), Agree.
 *   POST /manager/Account/Login {"ID", "Password"} -> Session, a token living access_ttl seconds.
 *   GET /manager/AppIcon/<package> and /manager/Image/<name>: the image, else 404.
 *   /manager/WebView/<page> (GET or POST): the pages of ManagerWeb.
 *   Any other /manager/<Area>/<Action> needs the header Session of a live token, else SessionFail.
 *   Its JSON body: "Product" (the product id, one of the session account's, else Fail 404) and
 *   "Serial", then the arguments. A product whose expire_at day is past answers Fail 402, save in
 *   the area Account (its child info of an expired product can be deleted). Areas: Account
 *   (ManagerAccount, and ChangeToken: the body is stored in the account's "manager" entry),
 *   Mobile (ManagerMobile), Location (ManagerLocation), PC (ManagerPC); unknown -> HTTP 404.
 *   Shared by the areas: options (a Save stores each option sent; a Get answers "Options"),
 *   lists of /v4 items marked by their "action" (Items sent with "Selected" set the action;
 *   sites sent with Action "ADD"/"DEL" are added/removed), schedules (Schedule -1 adds one with
 *   the next id, another id replaces that one; Remove by id), reports: entries dated (day of
 *   Date_Entry) within Start..End, grouped by Unique (per day for Type Time), newest first; the
 *   page Page (from 0) of Count groups; Count = entries, Total = groups, with summed Minute as
 *   Time/AVG ("h:mm") and the first entry's fields; details = the entries of one Unique, with
 *   ExecuteTime = Date_Entry less Minute (when the use began); a report delete removes the
 *   entries within Start..End.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

public final class ManagerApi {

	static final String HOST = "https://checkout.example";
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	private static final Map<Object, ManagerApi> SERVERS = new WeakHashMap<>();

	private record Reply(int status, String type, byte[] body) {}

	/** A product of the session's account: its /v4 object, "Mobile"/"PC", its "manager" data. */
	record Product(String id, String type, JsonObject info, JsonObject state, JsonObject account) {}

	final JsonObject root;
	final JsonObject data;
	private final Object lock;
	private final long ttl;
	private final Map<String, Object[]> sessions = new HashMap<>();

	private ManagerApi(JsonObject root, Object lock) {
		this.root = root;
		this.lock = lock;
		data = obj(root, "manager");
		ttl = root.has("access_ttl") ? root.get("access_ttl").getAsLong() : 3600;
	}

	/** Serves the older server's paths on http; lock is the StubServer whose data it shares. */
	static void serve(HttpServer http, JsonObject root, Object lock) {
		ManagerApi api = new ManagerApi(root, lock);
		synchronized (SERVERS) {
			SERVERS.put(lock, api);
		}
		for (String path : new String[] {"/manager/", "/ahnlab/", "/mobile/timestamp"}) http.createContext(path, api::exchange);
	}

	/** The "manager" data of a server, as stored so far (for tests: commands, location requests, tokens). */
	public static JsonObject data(StubServer server) {
		synchronized (SERVERS) {
			return SERVERS.get(server).data;
		}
	}

	private void exchange(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (lock) {
				reply = answer(ex.getRequestURI().getPath(), ex.getRequestURI().getQuery(), ex.getRequestHeaders().getFirst("Session"), body);
			}
		} catch (RuntimeException e) {
			reply = new Reply(500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
		}
		ex.getResponseHeaders().set("Content-Type", reply.type() + "; charset=utf-8");
		ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(reply.body());
		}
	}

	private Reply answer(String path, String query, String token, String body) {
		JsonObject in;
		try {
			JsonElement e = body.isBlank() ? null : JsonParser.parseString(body);
			in = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
		} catch (RuntimeException e) {
			in = new JsonObject();
		}
		if (path.equals("/mobile/timestamp")) {
			JsonObject out = ok("");
			out.addProperty("Time", System.currentTimeMillis() / 1000);
			return json(out);
		}
		if (path.equals("/ahnlab/login")) {
			JsonObject account = account(str(in, "ID"), str(in, "Password"));
			if (account == null) return json(fail("Fail", error("401")));
			JsonObject out = ok("");
			out.addProperty("Webview", HOST + "/manager/WebView/Agree/index?ID=" + str(in, "ID"));
			out.addProperty("Agree", str(obj(obj(data, "accounts"), str(in, "ID")), "Agree"));
			return json(out);
		}
		String[] seg = path.split("/");
		if (seg.length == 4 && (seg[2].equals("AppIcon") || seg[2].equals("Image"))) {
			String uri = str(obj(data, "images"), seg[3]);
			if (uri.isEmpty()) return new Reply(404, "text/plain", new byte[0]);
			return new Reply(200, uri.substring(5, uri.indexOf(';')), Base64.getDecoder().decode(uri.substring(uri.indexOf(',') + 1)));
		}
		if (path.startsWith("/manager/WebView/")) {
			String html = ManagerWeb.page(this, path.substring("/manager/WebView/".length()), query, body);
			return new Reply(200, "text/html", html.getBytes(StandardCharsets.UTF_8));
		}
		if (seg.length != 4 || !seg[1].equals("manager")) return json(404, fail("Fail", error("404")));
		if (path.equals("/manager/Account/Login")) {
			JsonObject account = account(str(in, "ID"), str(in, "Password"));
			if (account == null) return json(fail("Fail", error("401")));
			String session = UUID.randomUUID().toString();
			sessions.put(session, new Object[] {account, System.currentTimeMillis() / 1000 + ttl});
			JsonObject out = ok("");
			out.addProperty("Session", session);
			return json(out);
		}
		Object[] session = token == null ? null : sessions.get(token);
		if (session == null || (long) session[1] <= System.currentTimeMillis() / 1000) return json(fail("SessionFail", error("412")));
		JsonObject account = (JsonObject) session[0];
		if (path.equals("/manager/Account/ChangeToken")) {
			in.entrySet().forEach(e -> obj(obj(data, "accounts"), str(account, "id")).add(e.getKey(), e.getValue()));
			return json(ok(text("Saved")));
		}
		Product p = null;
		if (in.has("Product") || !seg[2].equals("Account")) {
			p = product(account, str(in, "Product"));
			if (p == null) return json(fail("Fail", error("404")));
			String expire = str(p.info(), "expire_at");
			if (!seg[2].equals("Account") && expire.length() >= 10 && LocalDate.parse(expire.substring(0, 10)).isBefore(LocalDate.now())) {
				return json(fail("Fail", error("402")));
			}
		}
		JsonObject out = switch (seg[2]) {
			case "Account" -> ManagerAccount.answer(this, seg[3], in, account, p);
			case "Mobile" -> ManagerMobile.answer(this, seg[3], in, p);
			case "Location" -> ManagerLocation.answer(this, seg[3], in, p);
			case "PC" -> ManagerPC.answer(this, seg[3], in, p);
			default -> null;
		};
		if (out == null) out = shared(seg[3], in, p);
		return out == null ? json(404, fail("Fail", error("404"))) : json(out);
	}

	/** Actions that the phone and the PC areas share: reports and block-time schedules. */
	private JsonObject shared(String action, JsonObject in, Product p) {
		if (p == null) return null;
		switch (action) {
			case "GetMonitorReport": return report(p, "Monitor_" + str(in, "Type"), in, str(in, "Type").equals("Time"));
			case "GetBlockReport": return report(p, "Block_" + str(in, "Type"), in, false);
			case "GetMonitorReportDetail": return detail(p, "Monitor_" + str(in, "Type"), in);
			case "GetBlockReportDetail": return detail(p, "Block_" + str(in, "Type"), in);
			case "DeleteMonitorReport": return deleteEntries(p, "Monitor_" + str(in, "Type"), in);
			case "SaveBlockTimeSchedule": return saveSchedule(p, "BlockSchedules", in);
			case "RemoveBlockTimeSchedule": return removeSchedule(p, "BlockSchedules", in);
			default: return null;
		}
	}

	// ---- accounts and products

	JsonObject account(String id, String password) {
		for (JsonElement a : root.getAsJsonArray("accounts")) {
			if (str(a.getAsJsonObject(), "id").equals(id) && str(a.getAsJsonObject(), "password").equals(password)) return a.getAsJsonObject();
		}
		return null;
	}

	/** The account's product with this id, else null. */
	Product product(JsonObject account, String id) {
		for (Product p : products(account)) if (p.id().equals(id)) return p;
		return null;
	}

	/** The account's products, phones first. */
	List<Product> products(JsonObject account) {
		List<Product> out = new ArrayList<>();
		for (String platform : new String[] {"mobile", "pc"}) {
			for (JsonElement e : list(obj(account, "products"), platform)) {
				String id = str(e.getAsJsonObject(), "id");
				out.add(new Product(id, platform.equals("pc") ? "PC" : "Mobile", e.getAsJsonObject(), obj(obj(data, "products"), id), account));
			}
		}
		return out;
	}

	/** The "data" array of the /v4 document /v4/users/{user}/{mobile|pc}/{id}/{sub} (created when absent). */
	JsonArray v4(Product p, String sub) {
		return v4(p.account(), p.type().toLowerCase() + "/" + p.id() + "/" + sub);
	}

	JsonArray v4(JsonObject account, String sub) {
		JsonObject doc = obj(obj(root, "documents"), "/v4/users/" + str(account, "user") + "/" + sub);
		return list(doc, "data");
	}

	// ---- options and /v4 item lists

	/** Stores each option sent (all members but Product, Serial, Type and Items); the prefix goes before each name. */
	JsonObject saveOptions(Product p, JsonObject in, String prefix) {
		for (Map.Entry<String, JsonElement> e : in.entrySet()) {
			if (!List.of("Product", "Serial", "Type", "Items").contains(e.getKey())) obj(p.state(), "Options").add(prefix + e.getKey(), e.getValue());
		}
		return ok(text("Saved"));
	}

	/** A reply holding the product's options (those named, or all). */
	JsonObject options(Product p, String node, String... names) {
		JsonObject options = obj(p.state(), "Options").deepCopy(), out = ok("");
		if (names.length > 0) options.keySet().removeIf(k -> !List.of(names).contains(k));
		out.add(node, options);
		return out;
	}

	/**
	 * /v4 items answered in the older names: fields = {older name, /v4 name} pairs; booleans as
	 * "True"/"False", "action" as "Adult", "ZenrarexAdult", ...; only items whose action is one of
	 * actions (all when none given).
	 */
	static JsonArray view(JsonArray items, String[][] fields, String... actions) {
		JsonArray out = new JsonArray();
		for (JsonElement e : items) {
			JsonObject item = e.getAsJsonObject(), o = new JsonObject();
			if (actions.length > 0 && !List.of(actions).contains(str(item, "action"))) continue;
			for (String[] f : fields) {
				JsonElement v = item.get(f[1]);
				boolean bool = v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean();
				o.addProperty(f[0], bool ? (v.getAsBoolean() ? "True" : "False") : f[1].equals("action") ? pascal(str(item, f[1])) : str(item, f[1]));
			}
			out.add(o);
		}
		return out;
	}

	/** For each of Items sent, the /v4 item whose field key equals its field name gets the action on (Selected) or off. */
	static void mark(JsonArray items, JsonObject in, String key, String name, String on, String off) {
		for (JsonElement sent : list(in, "Items")) {
			for (JsonElement e : items) {
				if (str(e.getAsJsonObject(), key).equals(str(sent.getAsJsonObject(), name))) {
					e.getAsJsonObject().addProperty("action", sent.getAsJsonObject().get("Selected").getAsBoolean() ? on : off);
				}
			}
		}
	}

	static final String[][] SITE = {{"Define", "id"}, {"URL", "url"}, {"Description", "description"}, {"Action", "action"}};

	/** Sites sent with Action "ADD" join the /v4 user sites with this action; "DEL" removes the one of that Define (or URL). */
	JsonObject saveSites(Product p, JsonObject in, String action) {
		JsonArray sites = v4(p, "settings/user_sites");
		for (JsonElement e : list(in, "Items")) {
			JsonObject s = e.getAsJsonObject();
			if (str(s, "Action").equals("DEL")) {
				sites.asList().removeIf(o -> str(s, "Define").isEmpty() ? str(o.getAsJsonObject(), "url").equals(str(s, "URL"))
						: str(o.getAsJsonObject(), "id").equals(str(s, "Define")));
			} else if (str(s, "Action").equals("ADD")) {
				JsonObject site = new JsonObject();
				site.addProperty("id", nextId(sites, "id"));
				site.addProperty("url", str(s, "URL"));
				site.addProperty("description", str(s, "Description"));
				site.addProperty("action", action);
				site.addProperty("status", "enable");
				sites.add(site);
			}
		}
		return saveOptions(p, in, "");
	}

	// ---- schedules

	/** Schedule -1: added with the next id and now as Date_Entry; else replaces the schedule of that id. */
	JsonObject saveSchedule(Product p, String name, JsonObject in) {
		JsonArray schedules = list(p.state(), name);
		JsonObject s = in.deepCopy();
		s.remove("Product");
		s.remove("Serial");
		if (num(s, "Schedule") < 0) {
			s.addProperty("Schedule", nextId(schedules, "Schedule"));
			s.addProperty("Date_Entry", LocalDateTime.now().format(STAMP));
		} else if (!schedules.asList().removeIf(o -> num(o.getAsJsonObject(), "Schedule") == num(s, "Schedule"))) {
			return fail("Fail", error("404"));
		}
		schedules.add(s);
		return ok(text("Saved"));
	}

	JsonObject removeSchedule(Product p, String name, JsonObject in) {
		boolean removed = list(p.state(), name).asList().removeIf(o -> num(o.getAsJsonObject(), "Schedule") == num(in, "Schedule"));
		return removed ? ok(text("Deleted")) : fail("Fail", error("404"));
	}

	/** The schedules of a list whose field equals value (all when field is null). */
	JsonArray schedules(Product p, String name, String field, String value) {
		JsonArray out = new JsonArray();
		for (JsonElement e : list(p.state(), name)) if (field == null || str(e.getAsJsonObject(), field).equals(value)) out.add(e);
		return out;
	}

	// ---- reports

	/** The entries of a report dated within Start..End of the request (all when in is null), newest first. */
	List<JsonObject> entries(Product p, String report, JsonObject in) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : list(obj(p.state(), "Reports"), report)) if (in == null || inRange(e.getAsJsonObject(), in)) out.add(e.getAsJsonObject().deepCopy());
		out.sort((a, b) -> str(b, "Date_Entry").compareTo(str(a, "Date_Entry")));
		for (JsonObject e : out) if (str(e, "URL").startsWith("/")) e.addProperty("URL", HOST + str(e, "URL"));
		return out;
	}

	/** Summary of a report: groups by Unique (by day), see RULES. */
	JsonObject report(Product p, String report, JsonObject in, boolean byDay) {
		Map<String, JsonObject> groups = new LinkedHashMap<>();
		List<JsonObject> entries = entries(p, report, in);
		int minutes = 0;
		for (JsonObject e : entries) {
			String key = byDay ? day(e) : str(e, "Unique");
			JsonObject g = groups.computeIfAbsent(key, k -> {
				JsonObject first = e.deepCopy();
				first.addProperty("Count", 0);
				first.addProperty("Minute", 0);
				if (byDay) first.addProperty("Date_Entry", k);
				return first;
			});
			g.addProperty("Count", num(g, "Count") + 1);
			g.addProperty("Minute", num(g, "Minute") + num(e, "Minute"));
			minutes += num(e, "Minute");
		}
		for (JsonObject g : groups.values()) {
			g.addProperty("COUNT", num(g, "Count"));
			g.addProperty("Time", hm(num(g, "Minute")));
			g.addProperty("AVG", hm(num(g, "Minute") / num(g, "Count")));
		}
		JsonObject out = ok("");
		out.addProperty("StartDate", str(in, "Start"));
		out.addProperty("EndDate", str(in, "End"));
		out.addProperty("Count", entries.size());
		out.addProperty("Total", groups.size());
		out.addProperty("AvgTime", hm(minutes / days(in)));
		out.add("Items", page(new ArrayList<>(groups.values()), in));
		return out;
	}

	/** The entries of one Unique, with ExecuteTime (Date_Entry less Minute: when the use began). */
	JsonObject detail(Product p, String report, JsonObject in) {
		List<JsonObject> items = entries(p, report, in);
		items.removeIf(e -> !str(e, "Unique").equals(str(in, "Unique")));
		for (JsonObject e : items) e.addProperty("ExecuteTime", LocalDateTime.parse(str(e, "Date_Entry"), STAMP).minusMinutes(num(e, "Minute")).format(STAMP));
		JsonObject out = ok("");
		out.addProperty("Total", items.size());
		out.add("Items", page(items, in));
		return out;
	}

	/** Removes the report's entries within Start..End. */
	JsonObject deleteEntries(Product p, String report, JsonObject in) {
		list(obj(p.state(), "Reports"), report).asList().removeIf(e -> inRange(e.getAsJsonObject(), in));
		return ok(text("Deleted"));
	}

	/** Today's used minutes of a report. */
	int today(Product p, String report) {
		int minutes = 0;
		for (JsonObject e : entries(p, report, null)) if (day(e).equals(LocalDate.now().toString())) minutes += num(e, "Minute");
		return minutes;
	}

	/** Today's number of entries of a report. */
	int todayCount(Product p, String report) {
		return (int) entries(p, report, null).stream().filter(e -> day(e).equals(LocalDate.now().toString())).count();
	}

	static JsonArray page(List<JsonObject> items, JsonObject in) {
		int count = num(in, "Count"), from = count > 0 ? num(in, "Page") * count : 0;
		JsonArray out = new JsonArray();
		for (int i = Math.max(from, 0); i < items.size() && (count <= 0 || i < from + count); i++) out.add(items.get(i));
		return out;
	}

	static boolean inRange(JsonObject entry, JsonObject in) {
		String day = day(entry);
		return day.compareTo(str(in, "Start")) >= 0 && (str(in, "End").isEmpty() || day.compareTo(str(in, "End")) <= 0);
	}

	/** Days from Start to End of a request, both included (at least 1). */
	static int days(JsonObject in) {
		try {
			return (int) Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(str(in, "Start")), LocalDate.parse(str(in, "End"))) + 1);
		} catch (RuntimeException e) {
			return 1;
		}
	}

	static String day(JsonObject entry) {
		String at = str(entry, "Date_Entry");
		return at.length() >= 10 ? at.substring(0, 10) : at;
	}

	static String hm(int minutes) {
		return String.format("%d:%02d", minutes / 60, minutes % 60);
	}

	// ---- replies and JSON helpers

	static JsonObject ok(String message) {
		return fail("Success", message);
	}

	static JsonObject fail(String result, String message) {
		JsonObject out = new JsonObject();
		out.addProperty("Result", result);
		out.addProperty("Message", message);
		return out;
	}

	/** A text of the section's "messages". */
	String text(String name) {
		return str(obj(data, "messages"), name);
	}

	/** An error text of the file's top-level "messages". */
	String error(String status) {
		return str(obj(root, "messages"), status);
	}

	private static Reply json(JsonObject body) {
		return json(200, body);
	}

	private static Reply json(int status, JsonObject body) {
		return new Reply(status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** "zenrarex_adult" -> "ZenrarexAdult", "temp permit" -> "Temp Permit". */
	static String pascal(String s) {
		StringBuilder out = new StringBuilder();
		for (String w : s.split("_")) if (!w.isEmpty()) out.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
		String[] words = out.toString().split(" ", -1);
		for (int i = 0; i < words.length; i++) if (!words[i].isEmpty()) words[i] = Character.toUpperCase(words[i].charAt(0)) + words[i].substring(1);
		return String.join(" ", words);
	}

	static int nextId(JsonArray items, String key) {
		int max = 0;
		for (JsonElement e : items) max = Math.max(max, num(e.getAsJsonObject(), key));
		return max + 1;
	}

	/** The member object (created when absent). */
	static JsonObject obj(JsonObject o, String name) {
		if (!o.has(name) || !o.get(name).isJsonObject()) o.add(name, new JsonObject());
		return o.getAsJsonObject(name);
	}

	/** The member array (created when absent). */
	static JsonArray list(JsonObject o, String name) {
		if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
		return o.getAsJsonArray(name);
	}

	/** A member as text ("" when absent or null). */
	static String str(JsonObject o, String name) {
		JsonElement v = o == null ? null : o.get(name);
		return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
	}

	static int num(JsonObject o, String name) {
		try {
			return (int) Double.parseDouble(str(o, name));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
