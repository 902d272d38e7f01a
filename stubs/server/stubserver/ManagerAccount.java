/*
 * Stand-in for the older server: the account area /manager/Account/<Action> (data and rules: see
 * ManagerApi), for the session's account: its product list, child info, free trial, cart, the
 * recommend text, the news feed (the /v4 messages of the account) with its messages and request
 * answers, and the policy log (the /v4 audits of its products).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ManagerAccount {

	private ManagerAccount() {}

	static JsonObject answer(ManagerApi api, String action, JsonObject in, JsonObject account, ManagerApi.Product p) {
		JsonObject out = ManagerApi.ok("");
		switch (action) {
			case "GetProductInfo": {
				JsonArray items = new JsonArray();
				for (ManagerApi.Product q : api.products(account)) {
					JsonObject i = new JsonObject(), info = q.info();
					String expire = ManagerApi.str(info, "expire_at");
					i.addProperty("Type", q.type());
					i.addProperty("Product", q.id());
					i.addProperty("Serial", ManagerApi.str(info, "serial"));
					i.addProperty("Label", ManagerApi.str(info, "label"));
					i.addProperty("PhoneNum", ManagerApi.str(info, "mobile_number"));
					i.addProperty("Birthday", ManagerApi.str(info, "birthday").length() >= 4 ? ManagerApi.str(info, "birthday").substring(0, 4) : "");
					i.addProperty("Sex", ManagerApi.pascal(ManagerApi.str(info, "sex")));
					i.addProperty("Date_Expire", expire.length() >= 10 ? expire.substring(0, 10) : expire);
					i.addProperty("ExpireDay", expire.length() >= 10 ? ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(expire.substring(0, 10))) : 0);
					i.addProperty("Incapacitate", ManagerApi.str(info, "incapacitate").equals("true") ? "True" : "False");
					i.addProperty("UsedTime", ManagerApi.hm(api.today(q, q.type().equals("PC") ? "UsedTime_Computer" : "Monitor_Time")));
					i.addProperty("Status", ManagerApi.str(info, "installed_at").isEmpty() ? "Uninstall" : "Install");
					i.addProperty("RecurringBilling", ManagerApi.str(info, "recurring_billing").equals("true") ? "True" : "False");
					String limit = q.type().equals("PC") ? "Limit_Computer" : "Limit_Phone";
					i.addProperty(limit, ManagerApi.str(ManagerApi.obj(q.state(), "Options"), limit));
					items.add(i);
				}
				out.add("Items", items);
				return out;
			}
			case "SendFreeTrial": {
				if (!api.products(account).isEmpty()) return ManagerApi.fail("Fail", api.text("FreeTrialUsed"));
				int id = 0;
				for (JsonElement a : ManagerApi.list(api.root, "accounts")) {
					for (ManagerApi.Product q : api.products(a.getAsJsonObject())) id = Math.max(id, Integer.parseInt(q.id()));
				}
				JsonObject trial = new JsonObject();
				trial.addProperty("id", id + 1);
				trial.addProperty("label", "");
				trial.addProperty("expire_at", LocalDate.now().plusDays(ManagerApi.num(api.data, "trial_days")).toString());
				trial.addProperty("recurring_billing", false);
				trial.addProperty("incapacitate", false);
				trial.add("installed_at", null);
				ManagerApi.list(ManagerApi.obj(account, "products"), "mobile").add(trial);
				return ManagerApi.ok(api.text("Saved"));
			}
			case "GetCart":
				for (Map.Entry<String, JsonElement> e : ManagerApi.obj(api.data, "cart").entrySet()) out.add(e.getKey(), e.getValue());
				return out;
			case "GetRecommendText":
				out.addProperty("Text", ManagerApi.str(api.data, "recommend"));
				return out;
			case "SaveChildInfo": {
				String birthday = ManagerApi.str(p.info(), "birthday");
				p.info().addProperty("label", ManagerApi.str(in, "Label"));
				p.info().addProperty("sex", ManagerApi.str(in, "Sex").toLowerCase());
				p.info().addProperty("birthday", ManagerApi.str(in, "Birthday") + (birthday.length() >= 10 ? birthday.substring(4) : "-01-01"));
				return ManagerApi.ok(api.text("Saved"));
			}
			case "DeleteChildInfo":
				ManagerApi.list(ManagerApi.obj(account, "products"), p.type().toLowerCase()).remove(p.info());
				return ManagerApi.ok(api.text("Deleted"));
			case "GetNewsFeed": {
				JsonArray contents = new JsonArray();
				for (JsonElement e : api.v4(account, "messages")) {
					JsonObject m = e.getAsJsonObject(), c = new JsonObject();
					if (!inRange(ManagerApi.str(m, "created_at"), in)) continue;
					for (String k : m.keySet()) {
						String value = ManagerApi.str(m, k);
						if (List.of("type", "result", "from", "sex").contains(k)) value = ManagerApi.pascal(value).replace("Temp Permit", "TempPermit").replace("App Update", "AppUpdate");
						c.addProperty(k.equals("created_at") ? "Date_Entry" : k.equals("pk") ? "PK" : ManagerApi.pascal(k), value);
					}
					ManagerApi.Product q = api.product(account, ManagerApi.str(m, "product"));
					if (q != null) {
						c.addProperty("Serial", ManagerApi.str(q.info(), "serial"));
						c.addProperty("Platform", q.type());
					}
					contents.add(c);
				}
				out.add("Contents", contents);
				return out;
			}
			case "SendNewsFeedMessage": {
				JsonArray messages = api.v4(account, "messages");
				JsonObject m = new JsonObject();
				m.addProperty("id", ManagerApi.nextId(messages, "id"));
				m.addProperty("type", "message");
				m.addProperty("from", "manager");
				m.addProperty("content", ManagerApi.str(in, "Message"));
				m.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
				messages.add(m);
				return ManagerApi.ok(api.text("Sent"));
			}
			case "SendRequestResponse": case "SendRequestPCResponse":
				for (JsonElement e : api.v4(account, "messages")) {
					JsonObject m = e.getAsJsonObject();
					if (ManagerApi.str(m, "pk").equals(ManagerApi.str(in, "PK")) && ManagerApi.str(m, "product").equals(p.id())) {
						m.addProperty("result", ManagerApi.str(in, "Result").toLowerCase());
						return ManagerApi.ok(api.text("Sent"));
					}
				}
				return ManagerApi.fail("Fail", api.error("404"));
			case "GetPolicy": {
				List<JsonObject> items = new ArrayList<>();
				for (ManagerApi.Product q : api.products(account)) {
					for (JsonElement e : api.v4(q, "reports/audits")) {
						if (!inRange(ManagerApi.str(e.getAsJsonObject(), "created_at"), in)) continue;
						JsonObject i = new JsonObject();
						i.addProperty("Product", q.id());
						i.addProperty("Platform", q.type());
						i.addProperty("Label", ManagerApi.str(q.info(), "label"));
						i.addProperty("Content", ManagerApi.str(e.getAsJsonObject(), "content"));
						i.addProperty("Date_Entry", ManagerApi.str(e.getAsJsonObject(), "created_at"));
						items.add(i);
					}
				}
				items.sort((a, b) -> ManagerApi.str(b, "Date_Entry").compareTo(ManagerApi.str(a, "Date_Entry")));
				out.add("Items", ManagerApi.page(items, new JsonObject()));
				return out;
			}
			default: return null;
		}
	}

	private static boolean inRange(String createdAt, JsonObject in) {
		JsonObject entry = new JsonObject();
		entry.addProperty("Date_Entry", createdAt);
		return ManagerApi.inRange(entry, in);
	}
}
