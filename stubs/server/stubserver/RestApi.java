/*
 * Stand-in for the server of the child-device API com.zenrarex.xk.restapi and for the GCM sender
 * of xk.commonlib.retrofit, part of StubServer (which asks it first and answers 200 with the JSON
 * it returns; null: not one of its paths). It answers from the data file and from what was sent.
 *
 * DATA: the data file's accounts and products (the very objects StubServer serves, so changes show
 * on both sides) and its top-level "restapi" object:
 *   "last_version": the newest app version; "trial": the text of a refused trial;
 *   "carriers": [{"Carrier", "Name"}]; "iap": [{"Market", "PackageName", "Class"}];
 *   "adult": {"App" | "Site" | "Movie": [hash, ...]}: the hashes the filter reports;
 *   "products": {"<product id>": {"Option": {...}, "BlockSchedule": [...], "BlockSite": [...],
 *       "LocationSchedule": [...], "App": [...], "Newsfeed": [...], "History": [{"Type", "Label",
 *       "Unique", "Time": seconds, "Date_Entry"}]}}: each product's rules and reports, under the
 *       keys the Response classes read.
 *
 * RULES (POST; a JSON body; the answer is {"Result": "Success" | "Fail", "Message" (on Fail), ...})
 *   /mobile/login {ID, Password}: wrong -> Fail, messages."401"; else "Product": the account's
 *       phones [{No, Serial, ChildName, Sex, PhoneNum, Date_Expire, ExpireDay, Status}].
 *   /mobile/login-partner {ID}: the same for a known ID (else Fail, messages."404").
 *   /partner/login {ID, Password}: wrong -> Fail, messages."401"; else "ID".
 *   /mobile/trial {ID}: Fail, "trial" (messages."404" for an unknown ID).
 *   /mobile/carrier, /mobile/iap-info: "Carrier", "IAP" from the data.
 *   /mobile/upload-appicon?Hash=, /mobile/upload-videothumbnail?Hash=: multipart with a TransferFile
 *       part, else Fail (messages."404"). An icon is kept as the icon of that app Hash.
 *   /forMobile.php {Type: App | Site | Movie, Hash: [...]}: "Hash": those of adult.<Type>,
 *       "Adult": "Y" when there are any, else "N".
 *   /manager/Partner_Link.php {Type}: "URL": the stand-in's purchase page
 *       /manager/WebView/Purchase/Choose_Product?Type=<Type>.
 *   /gcm/send {to | registration_ids}: {multicast_id, success, failure: 0, canonical_ids: 0,
 *       results: [{message_id}, ...]}, one result per addressee.
 *   Calls with "Product": an unknown product -> Fail, messages."404"; one whose expire_at day is
 *   past -> Fail, messages."402", "Expire", "ExpireDay" (days left, a number), "ChildName". Else
 *   the answer carries "Expire" (expire_at, 23:59:59), "ExpireDay" (days left, as text), "ChildName"
 *   (label), and:
 *     /mobile/install: the product takes ChildName, Sex, Birthday, PhoneNum, AppVersion (label, sex,
 *         birthday, mobile_number, version), installed_at now and the serial M0nnn -> "Serial".
 *     /mobile/delete: installed_at null, serial "". /mobile/ModifyProduct: Label, Birthday, Sex.
 *     /mobile/password: "Confirm" "True" when Password is the owner's, else "False".
 *     /mobile/version {Version}: "LastVersion", "Updatable" (True when older), "Delete" (True when
 *         not installed), "Debug" OFF. /mobile/license: the product checks only.
 *     /mobile/getOption, /mobile/CheckOption -> "Update": Option; /mobile/UpdateApproval merges
 *         "Update" into Option first.
 *     /mobile/applist {Type}: "App": the App entries whose System is Type (all for All or none).
 *     /mobile/BlockSchedule, /mobile/BlockSite, /mobile/LocationSchedule: "Items".
 *     /mobile/log/applist {Item: [...]}: the items become the App list (Action kept, False when
 *         new) -> "PackageName": the packages whose Hash has no icon yet.
 *     /mobile/write-message {Content}: a Newsfeed entry of Type Message; /mobile/permitRequest
 *         {Type, Value: [...]}: of Type "TempPermit <Type>", Result Request, the values as Content.
 *     /mobile/newsfeed {StartDate, EndDate}: "Contents": the Newsfeed entries of those days.
 *     /mobile/log/visitsite {Hash, Title, URL, Timestamp}: a History entry of Type Site (Label
 *         Title, Unique URL, at Timestamp when it is a date, else now).
 *     /mobile/usehistory {Type, StartDate, EndDate, PageIndex (from 0), PageSize}: the History
 *         entries of that Type and those days, one item per Unique {Label, Unique, COUNT, Time
 *         (summed), AVG}; "Items" of the page, "Count", "Total", "StartDate", "EndDate".
 *   /mobile/timestamp is ManagerApi's.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

final class RestApi {

	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final JsonObject messages;
	private final JsonObject data;
	private final List<JsonObject> accounts = new ArrayList<>();
	private final Map<String, JsonObject> products = new HashMap<>();
	private final Map<String, JsonObject> owners = new HashMap<>();
	private final Set<String> icons = new HashSet<>();
	private long messageId;

	RestApi(JsonObject root) {
		messages = root.has("messages") ? root.getAsJsonObject("messages") : new JsonObject();
		data = root.has("restapi") ? root.getAsJsonObject("restapi") : new JsonObject();
		for (JsonElement a : root.has("accounts") ? root.getAsJsonArray("accounts") : new JsonArray()) {
			JsonObject account = a.getAsJsonObject();
			accounts.add(account);
			for (String platform : new String[] {"mobile", "pc"}) {
				for (JsonElement p : arr(products(account), platform)) {
					products.put(p.getAsJsonObject().get("id").getAsString(), p.getAsJsonObject());
					owners.put(p.getAsJsonObject().get("id").getAsString(), account);
				}
			}
		}
	}

	/** The answer to a request, or null when its path is none of this API's. */
	JsonObject answer(String path, Map<String, List<String>> query, String body, String baseUrl) {
		JsonObject in;
		try {
			in = JsonParser.parseString(body).getAsJsonObject();
		} catch (RuntimeException e) {
			in = new JsonObject();
		}
		switch (path) {
			case "/mobile/login":
			case "/mobile/login-partner":
			case "/partner/login":
			case "/mobile/trial": {
				JsonObject account = null;
				for (JsonObject a : accounts) if (a.get("id").getAsString().equals(string(in, "ID"))) account = a;
				boolean byId = path.equals("/mobile/login-partner") || path.equals("/mobile/trial");
				if (account == null || !byId && !account.get("password").getAsString().equals(string(in, "Password"))) return fail(message(byId ? "404" : "401"));
				if (path.equals("/mobile/trial")) return fail(string(data, "trial"));
				JsonObject out = success();
				if (path.equals("/partner/login")) out.addProperty("ID", account.get("id").getAsString());
				else out.add("Product", phones(account));
				return out;
			}
			case "/mobile/carrier":
			case "/mobile/iap-info": {
				JsonObject out = success();
				if (path.endsWith("carrier")) out.add("Carrier", arr(data, "carriers"));
				else out.add("IAP", arr(data, "iap"));
				return out;
			}
			case "/mobile/upload-appicon":
			case "/mobile/upload-videothumbnail": {
				List<String> hash = query.get("Hash");
				if (hash == null || !body.contains("name=\"TransferFile\"")) return fail(message("404"));
				if (path.endsWith("appicon")) icons.add(hash.get(0));
				return success();
			}
			case "/forMobile.php": {
				JsonArray adult = arr(obj(data, "adult"), string(in, "Type")), found = new JsonArray();
				for (JsonElement h : arr(in, "Hash")) if (adult.contains(h)) found.add(h);
				JsonObject out = success();
				out.addProperty("Adult", found.isEmpty() ? "N" : "Y");
				out.add("Hash", found);
				return out;
			}
			case "/manager/Partner_Link.php": {
				if (string(in, "Type") == null) return fail(message("404"));
				JsonObject out = success();
				out.addProperty("URL", baseUrl + "/manager/WebView/Purchase/Choose_Product?Type=" + URLEncoder.encode(string(in, "Type"), StandardCharsets.UTF_8));
				return out;
			}
			case "/gcm/send": {
				int count = in.has("registration_ids") ? arr(in, "registration_ids").size() : in.has("to") ? 1 : 0;
				JsonArray results = new JsonArray();
				for (int i = 0; i < count; i++) {
					JsonObject r = new JsonObject();
					r.addProperty("message_id", "0:" + ++messageId);
					results.add(r);
				}
				JsonObject out = new JsonObject();
				out.addProperty("multicast_id", messageId);
				out.addProperty("success", count);
				out.addProperty("failure", 0);
				out.addProperty("canonical_ids", 0);
				out.add("results", results);
				return out;
			}
			case "/mobile/install": case "/mobile/delete": case "/mobile/ModifyProduct": case "/mobile/password":
			case "/mobile/version": case "/mobile/license": case "/mobile/getOption": case "/mobile/CheckOption":
			case "/mobile/UpdateApproval": case "/mobile/applist": case "/mobile/BlockSchedule": case "/mobile/BlockSite":
			case "/mobile/LocationSchedule": case "/mobile/log/applist": case "/mobile/write-message":
			case "/mobile/permitRequest": case "/mobile/newsfeed": case "/mobile/log/visitsite": case "/mobile/usehistory":
				return product(path, in);
			default:
				return null;
		}
	}

	/** A call on the product that the body's "Product" names (see RULES). */
	private JsonObject product(String path, JsonObject in) {
		String id = string(in, "Product");
		JsonObject p = id == null ? null : products.get(id);
		if (p == null) return fail(message("404"));
		long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(string(p, "expire_at").substring(0, 10)));
		if (days < 0) {
			JsonObject out = fail(message("402"));
			out.addProperty("Expire", string(p, "expire_at").substring(0, 10) + " 23:59:59");
			out.addProperty("ExpireDay", days);
			out.addProperty("ChildName", string(p, "label"));
			return out;
		}
		JsonObject own = obj(obj(data, "products"), id);
		JsonObject out = success();
		String now = LocalDateTime.now().format(STAMP);
		switch (path) {
			case "/mobile/install":
				copy(in, "ChildName", p, "label");
				copy(in, "Sex", p, "sex");
				copy(in, "Birthday", p, "birthday");
				copy(in, "PhoneNum", p, "mobile_number");
				copy(in, "AppVersion", p, "version");
				p.addProperty("installed_at", now);
				p.addProperty("serial", String.format("M%04d", p.get("id").getAsInt()));
				out.addProperty("Serial", string(p, "serial"));
				break;
			case "/mobile/delete":
				p.add("installed_at", JsonNull.INSTANCE);
				p.addProperty("serial", "");
				break;
			case "/mobile/ModifyProduct":
				copy(in, "Label", p, "label");
				copy(in, "Birthday", p, "birthday");
				copy(in, "Sex", p, "sex");
				break;
			case "/mobile/password":
				out.addProperty("Confirm", owners.get(id).get("password").getAsString().equals(string(in, "Password")) ? "True" : "False");
				break;
			case "/mobile/version": {
				String last = string(data, "last_version");
				out.addProperty("LastVersion", last);
				out.addProperty("Updatable", older(string(in, "Version"), last) ? "True" : "False");
				out.addProperty("Delete", string(p, "installed_at") == null ? "True" : "False");
				out.addProperty("Debug", "OFF");
				break;
			}
			case "/mobile/UpdateApproval":
				for (Map.Entry<String, JsonElement> e : obj(in, "Update").entrySet()) obj(own, "Option").add(e.getKey(), e.getValue());
				// fall through: answered with the options
			case "/mobile/getOption":
			case "/mobile/CheckOption":
				out.add("Update", obj(own, "Option"));
				break;
			case "/mobile/applist": {
				String type = string(in, "Type");
				JsonArray apps = new JsonArray();
				for (JsonElement e : arr(own, "App")) if (type == null || type.equals("All") || type.equals(string(e.getAsJsonObject(), "System"))) apps.add(e);
				out.add("App", apps);
				break;
			}
			case "/mobile/BlockSchedule":
			case "/mobile/BlockSite":
			case "/mobile/LocationSchedule":
				out.add("Items", arr(own, path.substring("/mobile/".length())));
				break;
			case "/mobile/log/applist": {
				JsonArray apps = new JsonArray(), missing = new JsonArray();
				for (JsonElement e : arr(in, "Item")) {
					JsonObject app = e.getAsJsonObject().deepCopy();
					app.addProperty("Action", "False");
					for (JsonElement old : arr(own, "App")) if (Objects.equals(string(old.getAsJsonObject(), "PackageName"), string(app, "PackageName"))) app.add("Action", old.getAsJsonObject().get("Action"));
					apps.add(app);
					if (!icons.contains(string(app, "Hash"))) missing.add(string(app, "PackageName"));
				}
				own.add("App", apps);
				out.add("PackageName", missing);
				break;
			}
			case "/mobile/write-message":
			case "/mobile/permitRequest": {
				JsonObject entry = new JsonObject();
				if (path.endsWith("write-message")) {
					entry.addProperty("Type", "Message");
					entry.addProperty("Content", string(in, "Content"));
				} else {
					List<String> values = new ArrayList<>();
					for (JsonElement v : arr(in, "Value")) values.add(v.getAsString());
					entry.addProperty("Type", "TempPermit " + string(in, "Type"));
					entry.addProperty("Result", "Request");
					entry.addProperty("Content", String.join(",", values));
				}
				entry.addProperty("Label", string(p, "label"));
				entry.addProperty("Date_Entry", now);
				append(own, "Newsfeed", entry);
				break;
			}
			case "/mobile/newsfeed": {
				JsonArray contents = new JsonArray();
				for (JsonElement e : arr(own, "Newsfeed")) if (inDays(string(e.getAsJsonObject(), "Date_Entry"), in)) contents.add(e);
				out.add("Contents", contents);
				break;
			}
			case "/mobile/log/visitsite": {
				String at = string(in, "Timestamp");
				JsonObject entry = new JsonObject();
				entry.addProperty("Type", "Site");
				entry.addProperty("Label", string(in, "Title"));
				entry.addProperty("Unique", string(in, "URL"));
				entry.addProperty("Time", 0);
				entry.addProperty("Date_Entry", at != null && at.matches("\\d{4}-\\d\\d-\\d\\d.*") ? at : now);
				append(own, "History", entry);
				break;
			}
			case "/mobile/usehistory": {
				Map<String, JsonObject> byUnique = new LinkedHashMap<>();
				for (JsonElement e : arr(own, "History")) {
					JsonObject h = e.getAsJsonObject();
					if (!Objects.equals(string(h, "Type"), string(in, "Type")) || !inDays(string(h, "Date_Entry"), in)) continue;
					JsonObject item = byUnique.computeIfAbsent(string(h, "Unique"), u -> new JsonObject());
					item.addProperty("Label", string(h, "Label"));
					item.addProperty("Unique", string(h, "Unique"));
					item.addProperty("COUNT", (item.has("COUNT") ? item.get("COUNT").getAsLong() : 0) + 1);
					item.addProperty("Time", (item.has("Time") ? item.get("Time").getAsLong() : 0) + h.get("Time").getAsLong());
				}
				List<JsonObject> all = new ArrayList<>(byUnique.values());
				int size = in.has("PageSize") ? in.get("PageSize").getAsInt() : all.size();
				int from = in.has("PageIndex") ? in.get("PageIndex").getAsInt() * size : 0;
				JsonArray items = new JsonArray();
				for (JsonObject item : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) {
					long count = item.get("COUNT").getAsLong(), time = item.get("Time").getAsLong();
					item.addProperty("COUNT", String.valueOf(count));
					item.addProperty("Time", String.valueOf(time));
					item.addProperty("AVG", String.valueOf(time / count));
					items.add(item);
				}
				out.addProperty("Count", String.valueOf(items.size()));
				out.addProperty("Total", String.valueOf(all.size()));
				out.addProperty("StartDate", string(in, "StartDate"));
				out.addProperty("EndDate", string(in, "EndDate"));
				out.add("Items", items);
				break;
			}
			default:
				break;
		}
		out.addProperty("Expire", string(p, "expire_at").substring(0, 10) + " 23:59:59");
		out.addProperty("ExpireDay", String.valueOf(days));
		out.addProperty("ChildName", string(p, "label"));
		return out;
	}

	/** The account's phones as the login answers list them. */
	private JsonArray phones(JsonObject account) {
		JsonArray list = new JsonArray();
		for (JsonElement e : arr(products(account), "mobile")) {
			JsonObject p = e.getAsJsonObject(), item = new JsonObject();
			String expire = string(p, "expire_at").substring(0, 10);
			item.addProperty("No", p.get("id").getAsString());
			item.addProperty("Serial", string(p, "serial") == null ? "" : string(p, "serial"));
			item.addProperty("ChildName", string(p, "label"));
			item.addProperty("Sex", string(p, "sex"));
			item.addProperty("PhoneNum", string(p, "mobile_number"));
			item.addProperty("Date_Expire", expire + " 23:59:59");
			item.addProperty("ExpireDay", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expire))));
			item.addProperty("Status", string(p, "installed_at") == null ? "NotInstalled" : "Installed");
			list.add(item);
		}
		return list;
	}

	/** Whether version a is older than b (numeric parts compared in turn). */
	private static boolean older(String a, String b) {
		String[] x = a == null ? new String[0] : a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int u = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, v = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
			if (u != v) return u < v;
		}
		return false;
	}

	/** Whether the day of at lies between the body's StartDate and EndDate (both included; a missing one is open). */
	private static boolean inDays(String at, JsonObject in) {
		String day = day(at), start = day(string(in, "StartDate")), end = day(string(in, "EndDate"));
		return day != null && (start == null || day.compareTo(start) >= 0) && (end == null || day.compareTo(end) <= 0);
	}

	private static String day(String at) {
		return at == null ? null : at.substring(0, Math.min(10, at.length()));
	}

	private static void copy(JsonObject from, String name, JsonObject to, String member) {
		if (from.has(name)) to.add(member, from.get(name));
	}

	private String message(String status) {
		return messages.has(status) ? messages.get(status).getAsString() : "HTTP " + status;
	}

	private static JsonObject success() {
		JsonObject out = new JsonObject();
		out.addProperty("Result", "Success");
		return out;
	}

	private static JsonObject fail(String message) {
		JsonObject out = new JsonObject();
		out.addProperty("Result", "Fail");
		out.addProperty("Message", message);
		return out;
	}

	/** Member name of o as an object, added when absent. */
	private static JsonObject obj(JsonObject o, String name) {
		if (!o.has(name) || !o.get(name).isJsonObject()) o.add(name, new JsonObject());
		return o.getAsJsonObject(name);
	}

	/** Member name of o as an array (an empty one, not added, when absent). */
	private static JsonArray arr(JsonObject o, String name) {
		return o.has(name) && o.get(name).isJsonArray() ? o.getAsJsonArray(name) : new JsonArray();
	}

	private static void append(JsonObject o, String name, JsonObject entry) {
		JsonArray list = arr(o, name);
		list.add(entry);
		o.add(name, list);
	}

	private static JsonObject products(JsonObject account) {
		return account.has("products") ? account.getAsJsonObject("products") : new JsonObject();
	}

	private static String string(JsonObject o, String name) {
		JsonElement v = o.get(name);
		return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
	}
}
