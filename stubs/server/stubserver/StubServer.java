/*
 * Stand-in for the app's REST server, for tests and the start command. The real server commands
 * children's devices and cannot be had here; this one lets the app's own code run against
 * 127.0.0.1. It answers only from its data file and from what the app sent it.
 *
 * Start: StubServer.start(dataFile) binds 127.0.0.1 on a free port (baseUrl(), stop()), or by hand:
 *   java -cp <test-classes>:<gson.jar> stubserver.StubServer stubs/server/data.json [port]
 *
 * DATA FILE (JSON; see stubs/server/data.json)
 *   Relative dates, expanded in the file's text before parsing (local time zone):
 *     ${day}, ${day-2}, ${day+365}  -> "yyyy-MM-dd" of today plus/minus N days
 *     ${day-2 10:30}, ${day 8:05:30} -> "yyyy-MM-dd HH:mm:ss"
 *   "access_ttl", "refresh_ttl": token lifetimes in seconds (default 3600 and 30 days). The two
 *       kinds of token are told apart by their lifetime, so the refresh lifetime is raised to at
 *       least access_ttl + 1.
 *   "messages": {"401": text, "402": ..., "404", "412", "422"}: the "message" of error
 *       answers (else "HTTP <status>").
 *   "accounts": [{"id": login id, "password", "user": user number, "profile": {...},
 *       "products": {"mobile": [...], "pc": [...]}}]. The profile is the whole body of
 *       /v4/auth/profile. Each product (the app's Product/MobileProduct/PCProduct fields: id,
 *       label, installed_at, expire_at, modules, ...) is stored at load as the document
 *       /v4/users/{user}/mobile|pc/{id} = {"data": product}.
 *   "documents": {"/v4/path": whole response body, ...}, keyed by path without query.
 *       A body that is a string "data:<type>;base64,<bytes>" is answered as those bytes (an image).
 *       A collection is a document whose "data" is an array of objects; its item n is the one
 *       whose "id" is n.
 *   "aliases": {"/v4/pattern/{user}/x/{id}/...": target, ...}: a request to a matching path acts on
 *       the target path ({name} filled in) instead. The target is a path, or {"path": path} with
 *       one of:
 *         "clear": ["data", "app.raw", ...]: a DELETE empties these members of the target
 *             document (dotted paths; array -> [], object -> {}, number -> 0, string -> "",
 *             boolean -> false) instead of removing it;
 *         "key": field: items of a JSON array sent are matched by this field instead of "id";
 *         "member": name: the alias acts on that member of the target's "data" as on the "data"
 *             of a document of its own: a JSON object sent (not by GET) merges into it, created
 *             when absent; -> {"data": member}, or 404 when there is none.
 *   "removed_when": [{field: value, ...}, ...]: after a JSON array was sent to a collection, its
 *       items whose fields equal all fields of one of these objects are removed.
 *   "places": [{"name", "address", "road_address", "lat", "lng", "category"}] for the map stand-ins.
 *
 * RULES
 *   /v4/auth/login reads JSON {"id", "password"}: wrong -> 401, right -> {"access_token",
 *   "refresh_token", "token_type": "bearer", "expires_in"}. Tokens: HS256 JWT, random key per start,
 *   claims {"sub": "<user>", "user": <user>, "id": "<login id>", "iat", "exp"}.
 *   /v4/auth/refresh takes "Authorization: Bearer <token>": an unexpired refresh token, or an
 *   access token up to the refresh lifetime after it expired -> a new pair, else 412.
 *   /v4/auth/logout -> {}.
 *   GET /v4/webview/... and /v4/users/{u}/.../webview/... without an Authorization header -> an
 *   HTML page naming the page, path and query.
 *   Other /v4 paths (webview pages with the header too) need a valid unexpired access token,
 *   else 412; /v4/users/{u}/mobile|pc/{id}/... whose product's expire_at day is past -> 402. Then:
 *   /v4/auth/profile -> the profile, into which a PATCH first merges the body. "password" (the new
 *   one) and "current_password" are not stored in it: sending either needs "current_password" to
 *   match, else 422, and "password" becomes the login password; "password_confirmation" is dropped.
 *   GET /v4/users/{u}/products -> {"mobile": [...], "pc": [...]} from the product documents.
 *   Any other /v4 path (after aliases), document store:
 *     P/{n} of a collection P (when no document P/{n} is stored): item n, else 404. GET ->
 *       {"data": item}; DELETE removes it -> {}; other methods merge a JSON object sent into it -> {}.
 *     GET: nothing stored -> 404; else the stored document. Of a collection only the items that
 *       match the query: a parameter applies to the items having a plain-valued field of its name
 *       (true/false match 1/0, numbers compare by value); start and end keep the items whose
 *       "created_at" lies between them (both included; a missing or empty bound is open).
 *       Of another document (a report) with start or end, only its dated entries in that range:
 *       objects in arrays with a "created_at" (else "start_at"), days ("yyyy-MM-dd" keys, by their
 *       midday) of a "dates" object; the groups (members of a "data", "group" or "categories"
 *       object) left with no entries (as an array or its "items") are left out, and "count" (of
 *       "raw"), "total" (of the "dates") and "used_time" (of the "items") are summed again.
 *     DELETE: by a "clear" alias, empties those members, or with start or end removes from the
 *       objects holding them the dated entries that GET keeps (and sums again); of a collection
 *       with start or end, removes the items that GET keeps for them, save those without
 *       "created_at"; else removes the document -> {}.
 *     A JSON array of objects sent by another method to a collection P, or to P where P+"s" is
 *       one: each object is deep-merged into the item with the same "id" (or alias "key"); one
 *       that matches none is appended by POST (as below) and dropped otherwise; then
 *       "removed_when" applies -> {"success": true}.
 *     POST of a JSON object to a collection P, or to P where P+"s" is one: appended with the next
 *       numeric "id" and, when absent, "created_at" (now) -> {"data": {"id": n}, "id": n}.
 *     Else, by another method, to the document (created as {"data": {}} when absent): a JSON
 *       object deep-merges into its "data" object -> {"data": data}, or, when a stored document
 *       has no "data", into its top level -> {"data": document}; any other JSON replaces "data"
 *       (as does an object when "data" is no object) -> {"data": data}.
 *   Map stand-ins (no token), answered from "places" (a query matches the places whose name,
 *   address or road address contains it, in any case): Kakao /v2/local/search/keyword.json (query;
 *   nearest to x/y first) and /v2/local/geo/coord2address.json (x, y: the nearest place); Google
 *   /maps/api/geocode/json (latlng: the nearest place) and /maps/api/place/findplacefromtext/json
 *   (input).
 *   Any other path -> 404. Every answer carries a Date header; an exception answers 500 with its
 *   text.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {

	private record Reply(int status, String type, byte[] body) {}

	/** A data file alias: paths matching pattern act on target ({name} filled in); clear, key, member: see the top. */
	private record Alias(Pattern pattern, List<String> names, String target, JsonArray clear, String key, String member) {}

	private static final Pattern DAY = Pattern.compile("\\$\\{day([+-]\\d+)?(?: (\\d{1,2}):(\\d{2})(?::(\\d{2}))?)?\\}");
	private static final Pattern PRODUCT_SUB = Pattern.compile("(/v4/users/\\d+/(?:mobile|pc)/\\d+)/.+");
	private static final List<String> MAP_PATHS = List.of("/v2/local/search/keyword.json", "/v2/local/geo/coord2address.json",
			"/maps/api/geocode/json", "/maps/api/place/findplacefromtext/json");
	private static final Pattern WEBVIEW = Pattern.compile("/v4/(?:users/.+/)?webview(/.*)?");
	private static final DateTimeFormatter HTTP_DATE = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
	private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	private final HttpServer http;
	private final ExecutorService pool;
	private final byte[] key = new byte[32];
	private final long accessTtl;
	private final long refreshTtl;
	private final JsonObject messages;
	private final List<JsonObject> accounts = new ArrayList<>();
	private final Map<String, JsonElement> docs = new LinkedHashMap<>();
	private final List<Alias> aliases = new ArrayList<>();
	private final JsonArray places;
	private final JsonArray removedWhen;
	private final RestApi restApi;

	private StubServer(Path dataFile, int port) throws IOException {
		String text = DAY.matcher(Files.readString(dataFile)).replaceAll(m -> {
			String day = LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1))).toString();
			if (m.group(2) == null) return day;
			return String.format("%s %02d:%s:%s", day, Integer.parseInt(m.group(2)), m.group(3), m.group(4) == null ? "00" : m.group(4));
		});
		JsonObject root = JsonParser.parseString(text).getAsJsonObject();
		accessTtl = root.has("access_ttl") ? root.get("access_ttl").getAsLong() : 3600;
		refreshTtl = Math.max(accessTtl + 1, root.has("refresh_ttl") ? root.get("refresh_ttl").getAsLong() : 30L * 86400);
		messages = root.has("messages") ? root.getAsJsonObject("messages") : new JsonObject();
		places = root.has("places") ? root.getAsJsonArray("places") : new JsonArray();
		removedWhen = root.has("removed_when") ? root.getAsJsonArray("removed_when") : new JsonArray();
		restApi = new RestApi(root);
		if (root.has("documents")) {
			for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("documents").entrySet()) docs.put(e.getKey(), e.getValue());
		}
		if (root.has("accounts")) {
			for (JsonElement a : root.getAsJsonArray("accounts")) {
				JsonObject account = a.getAsJsonObject();
				accounts.add(account);
				if (!account.has("profile")) account.add("profile", new JsonObject());
				JsonObject products = account.has("products") ? account.getAsJsonObject("products") : new JsonObject();
				for (String platform : new String[] {"mobile", "pc"}) {
					if (!products.has(platform)) continue;
					for (JsonElement p : products.getAsJsonArray(platform)) {
						JsonObject doc = new JsonObject();
						doc.add("data", p);
						docs.put("/v4/users/" + account.get("user").getAsInt() + "/" + platform + "/" + p.getAsJsonObject().get("id").getAsLong(), doc);
					}
				}
			}
		}
		if (root.has("aliases")) {
			for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("aliases").entrySet()) {
				List<String> names = new ArrayList<>();
				Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(e.getKey());
				StringBuilder regex = new StringBuilder();
				int last = 0;
				while (m.find()) {
					regex.append(Pattern.quote(e.getKey().substring(last, m.start()))).append("([^/]+)");
					names.add(m.group(1));
					last = m.end();
				}
				regex.append(Pattern.quote(e.getKey().substring(last)));
				JsonElement v = e.getValue();
				JsonObject o = v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
				String target = v.isJsonObject() ? o.get("path").getAsString() : v.getAsString();
				aliases.add(new Alias(Pattern.compile(regex.toString()), names, target, o.has("clear") ? o.getAsJsonArray("clear") : null,
						o.has("key") ? o.get("key").getAsString() : null, o.has("member") ? o.get("member").getAsString() : null));
			}
		}
		new SecureRandom().nextBytes(key);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		});
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setExecutor(pool);
		http.createContext("/", this::exchange);
		ManagerApi.serve(http, root, this); // the older part's server: /manager/..., /ahnlab/..., /mobile/timestamp (ManagerApi.java)
		http.createContext("/manager/Partner_Link.php", this::exchange); // xk.restapi's, not the older server's (RestApi.java)
		http.start();
	}

	public static StubServer start(Path dataFile) {
		try {
			return new StubServer(dataFile, 0);
		} catch (IOException e) {
			throw new IllegalStateException("stub server cannot start: " + e, e);
		}
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		StubServer server = new StubServer(Paths.get(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("stub server at " + server.baseUrl());
	}

	private void exchange(HttpExchange ex) throws IOException {
		Reply reply;
		try {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			synchronized (this) {
				reply = answer(ex.getRequestMethod(), ex.getRequestURI(), ex.getRequestHeaders().getFirst("Authorization"), body);
			}
		} catch (RuntimeException e) {
			reply = error(500, e.toString());
		}
		byte[] bytes = reply.body();
		ex.getResponseHeaders().set("Date", HTTP_DATE.format(Instant.now().atZone(ZoneOffset.UTC)));
		ex.getResponseHeaders().set("Content-Type", reply.type() + "; charset=utf-8");
		ex.sendResponseHeaders(reply.status(), bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	private Reply answer(String method, URI uri, String auth, String body) {
		String path = uri.getPath();
		Map<String, List<String>> query = query(uri.getRawQuery());
		JsonObject rest = restApi.answer(path, query, body, baseUrl());
		if (rest != null) return json(200, rest);
		if (MAP_PATHS.contains(path)) return maps(path, query);
		if (!path.startsWith("/v4/")) return error(404, null);
		switch (path) {
			case "/v4/auth/login": return login(parse(body));
			case "/v4/auth/refresh": return refresh(auth);
			case "/v4/auth/logout": return json(200, new JsonObject());
			default: break;
		}
		boolean webview = method.equals("GET") && WEBVIEW.matcher(path).matches();
		if (webview && auth == null) return page(path, uri.getQuery());
		JsonObject claims = claims(auth == null ? null : auth.replaceFirst("^Bearer ", ""));
		JsonObject account = claims == null ? null : account(claims.get("user").getAsInt());
		long now = Instant.now().getEpochSecond();
		if (account == null || isRefresh(claims) || claims.get("exp").getAsLong() <= now) return error(412, null);
		int user = account.get("user").getAsInt();
		Matcher m = PRODUCT_SUB.matcher(path);
		if (m.matches() && expired(docs.get(m.group(1)))) return error(402, null);
		if (webview) return page(path, uri.getQuery());
		if (path.equals("/v4/auth/profile")) return profile(method, account, parse(body));
		if (method.equals("GET") && path.equals("/v4/users/" + user + "/products")) return products(user);
		return store(method, path, query, parse(body));
	}

	// ---- auth

	private Reply login(JsonElement body) {
		JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
		for (JsonObject a : accounts) {
			if (a.get("id").getAsString().equals(string(in, "id")) && a.get("password").getAsString().equals(string(in, "password"))) {
				return tokens(a);
			}
		}
		return error(401, null);
	}

	private Reply refresh(String auth) {
		JsonObject claims = claims(auth == null ? null : auth.replaceFirst("^Bearer ", ""));
		JsonObject account = claims == null ? null : account(claims.get("user").getAsInt());
		long until = claims == null ? 0 : claims.get("exp").getAsLong() + (isRefresh(claims) ? 0 : refreshTtl);
		if (account == null || until <= Instant.now().getEpochSecond()) return error(412, null);
		return tokens(account);
	}

	private Reply tokens(JsonObject account) {
		JsonObject out = new JsonObject();
		out.addProperty("access_token", jwt(account, accessTtl));
		out.addProperty("refresh_token", jwt(account, refreshTtl));
		out.addProperty("token_type", "bearer");
		out.addProperty("expires_in", accessTtl);
		return json(200, out);
	}

	private String jwt(JsonObject account, long ttl) {
		long now = Instant.now().getEpochSecond();
		JsonObject c = new JsonObject();
		c.addProperty("sub", account.get("user").getAsString());
		c.addProperty("user", account.get("user").getAsInt());
		c.addProperty("id", account.get("id").getAsString());
		c.addProperty("iat", now);
		c.addProperty("exp", now + ttl);
		String signed = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "." + b64(c.toString().getBytes(StandardCharsets.UTF_8));
		return signed + "." + b64(hmac(signed));
	}

	/** The claims of a token signed by this server, else null. */
	private JsonObject claims(String token) {
		String[] parts = token == null ? new String[0] : token.split("\\.");
		if (parts.length != 3 || !MessageDigest.isEqual(b64(hmac(parts[0] + "." + parts[1])).getBytes(StandardCharsets.UTF_8), parts[2].getBytes(StandardCharsets.UTF_8))) return null;
		try {
			return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (RuntimeException e) {
			return null;
		}
	}

	private boolean isRefresh(JsonObject claims) {
		return claims.get("exp").getAsLong() - claims.get("iat").getAsLong() == refreshTtl;
	}

	private byte[] hmac(String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key, "HmacSHA256"));
			return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String b64(byte[] bytes) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	private JsonObject account(int user) {
		for (JsonObject a : accounts) if (a.get("user").getAsInt() == user) return a;
		return null;
	}

	private Reply profile(String method, JsonObject account, JsonElement body) {
		JsonObject profile = account.getAsJsonObject("profile");
		if (method.equals("PATCH") && body != null && body.isJsonObject()) {
			JsonObject in = body.getAsJsonObject().deepCopy();
			if (in.has("current_password") || in.has("password")) {
				if (!account.get("password").getAsString().equals(string(in, "current_password"))) return error(422, null);
				if (in.has("password")) account.addProperty("password", string(in, "password"));
			}
			in.remove("current_password");
			in.remove("password");
			in.remove("password_confirmation");
			merge(profile, in);
		}
		return json(200, profile);
	}

	// ---- document store

	private Reply products(int user) {
		JsonObject out = new JsonObject();
		for (String platform : new String[] {"mobile", "pc"}) {
			JsonArray list = new JsonArray();
			Pattern own = Pattern.compile("/v4/users/" + user + "/" + platform + "/\\d+");
			for (Map.Entry<String, JsonElement> e : docs.entrySet()) {
				if (own.matcher(e.getKey()).matches() && e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("data")) {
					list.add(e.getValue().getAsJsonObject().get("data"));
				}
			}
			out.add(platform, list);
		}
		return json(200, out);
	}

	private static boolean expired(JsonElement product) {
		JsonElement data = product != null && product.isJsonObject() ? product.getAsJsonObject().get("data") : null;
		String expireAt = data != null && data.isJsonObject() ? string(data.getAsJsonObject(), "expire_at") : null;
		return expireAt != null && expireAt.length() >= 10 && LocalDate.parse(expireAt.substring(0, 10)).isBefore(LocalDate.now());
	}

	private Reply store(String method, String path, Map<String, List<String>> query, JsonElement in) {
		Alias alias = null;
		for (Alias a : aliases) {
			Matcher m = a.pattern().matcher(path);
			if (!m.matches()) continue;
			alias = a;
			path = a.target();
			for (int i = 0; i < a.names().size(); i++) path = path.replace("{" + a.names().get(i) + "}", m.group(i + 1));
			break;
		}
		JsonElement doc = docs.get(path);
		if (alias != null && alias.member() != null) return member(method, doc, alias.member(), in);
		JsonArray list = items(path);
		int slash = path.lastIndexOf('/');
		String last = path.substring(slash + 1);
		JsonArray parent = doc == null && last.matches("\\d+") ? items(path.substring(0, slash)) : null;
		if (parent != null) {
			JsonObject item = null;
			for (JsonElement e : parent) if (e.isJsonObject() && last.equals(string(e.getAsJsonObject(), "id"))) item = e.getAsJsonObject();
			if (item == null) return error(404, null);
			if (method.equals("GET")) return json(200, wrap(item));
			if (method.equals("DELETE")) parent.remove(item);
			else if (in != null && in.isJsonObject()) merge(item, in.getAsJsonObject());
			return json(200, new JsonObject());
		}
		switch (method) {
			case "GET": {
				if (doc == null) return error(404, null);
				if (doc.isJsonPrimitive() && doc.getAsString().startsWith("data:")) return dataUri(doc.getAsString());
				if (list == null && (query.containsKey("start") || query.containsKey("end"))) {
					JsonElement out = doc.deepCopy();
					keep(out, query, true);
					return json(200, out);
				}
				if (list == null) return json(200, doc);
				JsonObject out = doc.getAsJsonObject().deepCopy();
				JsonArray kept = new JsonArray();
				for (JsonElement e : list) if (matches(e, query)) kept.add(e);
				out.add("data", kept);
				return json(200, out);
			}
			case "DELETE": {
				if (alias != null && alias.clear() != null && (query.containsKey("start") || query.containsKey("end"))) {
					for (JsonElement member : alias.clear()) {
						JsonElement owner = doc;
						String[] names = member.getAsString().split("\\.");
						for (int i = 0; i < names.length - 1 && owner != null; i++) owner = owner.isJsonObject() ? owner.getAsJsonObject().get(names[i]) : null;
						if (owner != null) keep(owner, query, false);
					}
				} else if (alias != null && alias.clear() != null) {
					if (doc != null) for (JsonElement member : alias.clear()) empty(doc, member.getAsString());
				} else if (list != null && (query.containsKey("start") || query.containsKey("end"))) {
					list.asList().removeIf(e -> {
						String at = e.isJsonObject() ? string(e.getAsJsonObject(), "created_at") : null;
						return at != null && inRange(at, query);
					});
				} else {
					docs.remove(path);
				}
				return json(200, new JsonObject());
			}
			default: {
				JsonArray target = list != null ? list : items(path + "s");
				if (target != null && in != null && in.isJsonArray()) {
					String key = alias != null && alias.key() != null ? alias.key() : "id";
					for (JsonElement e : in.getAsJsonArray()) {
						if (!e.isJsonObject()) continue;
						JsonElement value = e.getAsJsonObject().get(key);
						JsonObject match = null;
						for (JsonElement old : target) if (value != null && old.isJsonObject() && value.equals(old.getAsJsonObject().get(key))) match = old.getAsJsonObject();
						if (match != null) merge(match, e.getAsJsonObject());
						else if (method.equals("POST")) add(target, e.getAsJsonObject());
					}
					target.asList().removeIf(e -> {
						for (JsonElement rule : removedWhen) {
							boolean all = e.isJsonObject() && rule.isJsonObject();
							if (all) for (Map.Entry<String, JsonElement> f : rule.getAsJsonObject().entrySet()) all &= f.getValue().equals(e.getAsJsonObject().get(f.getKey()));
							if (all) return true;
						}
						return false;
					});
					JsonObject out = new JsonObject();
					out.addProperty("success", true);
					return json(200, out);
				}
				if (target != null && method.equals("POST") && in != null && in.isJsonObject()) {
					long id = add(target, in.getAsJsonObject());
					JsonObject out = new JsonObject();
					out.addProperty("id", id);
					JsonObject reply = wrap(out);
					reply.addProperty("id", id);
					return json(200, reply);
				}
				JsonObject stored = doc != null && doc.isJsonObject() ? doc.getAsJsonObject() : new JsonObject();
				JsonElement data = stored.get("data");
				if (in != null && in.isJsonObject() && data == null && stored.size() > 0) {
					merge(stored, in.getAsJsonObject());
					return json(200, wrap(stored));
				}
				if (in != null && in.isJsonObject() && (data == null || data.isJsonObject())) {
					if (data == null) stored.add("data", data = new JsonObject());
					merge(data.getAsJsonObject(), in.getAsJsonObject());
				} else if (in != null) {
					stored.add("data", in);
				} else if (data == null) {
					stored.add("data", new JsonObject());
				}
				docs.put(path, stored);
				return json(200, wrap(stored.get("data")));
			}
		}
	}

	/** A "member" alias: that member of the target document's "data" object, acted on as the "data" of a document of its own. */
	private Reply member(String method, JsonElement doc, String name, JsonElement in) {
		JsonElement data = doc != null && doc.isJsonObject() ? doc.getAsJsonObject().get("data") : null;
		if (data == null || !data.isJsonObject()) return error(404, null);
		JsonObject owner = data.getAsJsonObject();
		if (!method.equals("GET") && in != null && in.isJsonObject()) {
			if (!owner.has(name) || !owner.get(name).isJsonObject()) owner.add(name, new JsonObject());
			merge(owner.getAsJsonObject(name), in.getAsJsonObject());
		}
		return owner.has(name) ? json(200, wrap(owner.get(name))) : error(404, null);
	}

	/** Appends a copy of item to the collection with the next numeric "id" and a "created_at" (when absent); the id. */
	private static long add(JsonArray target, JsonObject item) {
		long id = 0;
		for (JsonElement e : target) if (e.isJsonObject() && e.getAsJsonObject().has("id")) id = Math.max(id, e.getAsJsonObject().get("id").getAsLong());
		JsonObject added = item.deepCopy();
		added.addProperty("id", id + 1);
		if (!added.has("created_at")) added.addProperty("created_at", LocalDateTime.now().format(STAMP));
		target.add(added);
		return id + 1;
	}

	/** The "data" array of the document at path, or null when it is no collection. */
	private JsonArray items(String path) {
		JsonElement doc = docs.get(path);
		JsonElement data = doc != null && doc.isJsonObject() ? doc.getAsJsonObject().get("data") : null;
		return data != null && data.isJsonArray() ? data.getAsJsonArray() : null;
	}

	/** Whether a collection item passes the query's filters (see GET at the top). */
	private static boolean matches(JsonElement item, Map<String, List<String>> query) {
		if (!item.isJsonObject()) return true;
		for (Map.Entry<String, List<String>> q : query.entrySet()) {
			String name = q.getKey();
			if (name.equals("start") || name.equals("end")) {
				String at = string(item.getAsJsonObject(), "created_at");
				if (at != null && !inRange(at, query)) return false;
				continue;
			}
			JsonElement v = item.getAsJsonObject().get(name);
			if (v == null || !v.isJsonPrimitive()) continue;
			JsonPrimitive p = v.getAsJsonPrimitive();
			boolean any = false;
			for (String want : q.getValue()) {
				if (p.isBoolean()) any |= want.equals(p.getAsBoolean() ? "1" : "0") || want.equals(p.getAsString());
				else if (p.isNumber()) any |= want.matches("-?\\d+(\\.\\d+)?") && p.getAsBigDecimal().compareTo(new BigDecimal(want)) == 0;
				else any |= want.equals(p.getAsString());
			}
			if (!any) return false;
		}
		return true;
	}

	/** Whether a "created_at" lies between the query's start and end, both included; a missing or empty bound is open. */
	private static boolean inRange(String at, Map<String, List<String>> query) {
		String start = first(query, "start"), end = first(query, "end");
		return (start == null || start.isEmpty() || at.compareTo(start) >= 0) && (end == null || end.isEmpty() || at.compareTo(end) <= 0);
	}

	/** Keeps (in) or removes (!in) the dated entries of a report that lie in the query's range; counts it again (see GET at the top). */
	private static void keep(JsonElement e, Map<String, List<String>> query, boolean in) {
		if (e.isJsonArray()) {
			e.getAsJsonArray().asList().removeIf(x -> dated(x) != null && inRange(dated(x), query) != in);
			for (JsonElement x : e.getAsJsonArray()) keep(x, query, in);
		}
		if (!e.isJsonObject()) return;
		JsonObject o = e.getAsJsonObject();
		JsonObject dates = o.get("dates") instanceof JsonObject d ? d : null;
		if (dates != null) dates.keySet().removeIf(day -> inRange(day + " 12:00:00", query) != in);
		for (Map.Entry<String, JsonElement> m : o.entrySet()) {
			keep(m.getValue(), query, in);
			if (m.getValue().isJsonObject() && List.of("data", "group", "categories").contains(m.getKey())) {
				m.getValue().getAsJsonObject().entrySet().removeIf(g -> (g.getValue().isJsonObject() ? g.getValue().getAsJsonObject().get("items") : g.getValue())
						instanceof JsonArray entries && entries.isEmpty());
			}
		}
		if (o.has("count") && o.get("raw") instanceof JsonArray raw) o.addProperty("count", raw.size());
		if (o.has("total") && dates != null) o.add("total", sum(dates.asMap().values()));
		if (o.has("used_time") && o.get("items") instanceof JsonArray items) o.add("used_time", sum(items.asList()));
	}

	/** The "created_at", else the "start_at" of a report entry, or null. */
	private static String dated(JsonElement entry) {
		JsonObject o = entry.isJsonObject() ? entry.getAsJsonObject() : new JsonObject();
		return string(o, o.has("created_at") ? "created_at" : "start_at");
	}

	/** The sum of the entries' "used_time" (else "time"), whole numbers as such. */
	private static JsonPrimitive sum(Collection<JsonElement> entries) {
		double sum = 0;
		for (JsonElement x : entries) {
			JsonElement v = x.getAsJsonObject().has("used_time") ? x.getAsJsonObject().get("used_time") : x.getAsJsonObject().get("time");
			if (v != null) sum += v.getAsDouble();
		}
		return new JsonPrimitive(sum == Math.rint(sum) ? (Number) (long) sum : sum);
	}

	/** Deep merge: objects member by member, anything else replaced. */
	private static void merge(JsonObject into, JsonObject from) {
		for (Map.Entry<String, JsonElement> e : from.entrySet()) {
			JsonElement old = into.get(e.getKey());
			if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
			else into.add(e.getKey(), e.getValue().deepCopy());
		}
	}

	/** Empties the member at a dotted path ("data.app.raw") by its type. */
	private static void empty(JsonElement doc, String member) {
		String[] names = member.split("\\.");
		JsonElement at = doc;
		for (int i = 0; i < names.length - 1 && at != null; i++) at = at.isJsonObject() ? at.getAsJsonObject().get(names[i]) : null;
		if (at == null || !at.isJsonObject() || !at.getAsJsonObject().has(names[names.length - 1])) return;
		JsonObject owner = at.getAsJsonObject();
		String name = names[names.length - 1];
		JsonElement v = owner.get(name);
		if (v.isJsonArray()) owner.add(name, new JsonArray());
		else if (v.isJsonObject()) owner.add(name, new JsonObject());
		else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) owner.addProperty(name, 0);
		else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean()) owner.addProperty(name, false);
		else if (v.isJsonPrimitive()) owner.addProperty(name, "");
	}

	// ---- maps

	private Reply maps(String path, Map<String, List<String>> query) {
		boolean kakao = path.startsWith("/v2/local/");
		boolean nearestOnly = path.endsWith("coord2address.json") || path.endsWith("geocode/json");
		String q = first(query, kakao ? "query" : "input");
		String[] ll = kakao ? (query.containsKey("y") && query.containsKey("x") ? new String[] {first(query, "y"), first(query, "x")} : null)
				: query.containsKey("latlng") ? first(query, "latlng").split(",") : null;
		Double lat = ll == null ? null : Double.valueOf(ll[0].trim());
		double lng = ll == null ? 0 : Double.parseDouble(ll[1].trim());
		List<JsonObject> found = new ArrayList<>();
		JsonObject nearest = null;
		for (JsonElement e : places) {
			JsonObject p = e.getAsJsonObject();
			if (nearest == null || (lat != null && meters(p, lat, lng) < meters(nearest, lat, lng))) nearest = p;
			if (q != null && (contains(p, "name", q) || contains(p, "address", q) || contains(p, "road_address", q))) found.add(p);
		}
		if (nearestOnly) {
			found.clear();
			if (nearest != null) found.add(nearest);
		}
		if (kakao) {
			if (lat != null && !nearestOnly) found.sort((a, b) -> Double.compare(meters(a, lat, lng), meters(b, lat, lng)));
			JsonArray documents = new JsonArray();
			for (JsonObject p : found) {
				JsonObject d = new JsonObject();
				String road = string(p, "road_address");
				if (!nearestOnly) {
					d.addProperty("id", String.valueOf(places.asList().indexOf(p) + 1));
					d.addProperty("place_name", string(p, "name"));
					d.addProperty("category_name", p.has("category") ? string(p, "category") : "");
					d.addProperty("address_name", string(p, "address"));
					d.addProperty("road_address_name", road == null ? "" : road);
					d.addProperty("x", p.get("lng").getAsString());
					d.addProperty("y", p.get("lat").getAsString());
					d.addProperty("distance", lat == null ? "" : String.valueOf(Math.round(meters(p, lat, lng))));
				} else {
					JsonObject address = new JsonObject();
					address.addProperty("address_name", string(p, "address"));
					d.add("address", address);
					JsonObject roadAddress = new JsonObject();
					roadAddress.addProperty("address_name", road);
					d.add("road_address", road == null ? JsonNull.INSTANCE : roadAddress);
				}
				documents.add(d);
			}
			JsonObject meta = new JsonObject();
			meta.addProperty("total_count", found.size());
			meta.addProperty("pageable_count", found.size());
			meta.addProperty("is_end", true);
			JsonObject out = new JsonObject();
			out.add("meta", meta);
			out.add("documents", documents);
			return json(200, out);
		}
		JsonArray results = new JsonArray();
		for (JsonObject p : found) {
			JsonObject location = new JsonObject();
			location.add("lat", p.get("lat"));
			location.add("lng", p.get("lng"));
			JsonObject geometry = new JsonObject();
			geometry.add("location", location);
			JsonObject r = new JsonObject();
			r.addProperty("formatted_address", p.has("road_address") ? string(p, "road_address") : string(p, "address"));
			r.addProperty("name", string(p, "name"));
			r.add("geometry", geometry);
			results.add(r);
		}
		JsonObject out = new JsonObject();
		out.add(nearestOnly ? "results" : "candidates", results);
		out.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
		return json(200, out);
	}

	private static double meters(JsonObject p, double lat, double lng) {
		double la1 = Math.toRadians(lat), la2 = Math.toRadians(p.get("lat").getAsDouble());
		double dla = la2 - la1, dlo = Math.toRadians(p.get("lng").getAsDouble() - lng);
		double h = Math.pow(Math.sin(dla / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dlo / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	private static boolean contains(JsonObject p, String field, String q) {
		String v = string(p, field);
		return v != null && v.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT));
	}

	// ---- helpers

	private static Reply page(String path, String query) {
		String name = path.substring(path.indexOf("webview") + "webview".length()).replaceFirst("^/", "");
		String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(name) + "</title></head><body><h1>"
				+ escape(name) + "</h1><p>" + escape(path) + "</p><p>" + escape(query == null ? "" : query) + "</p></body></html>";
		return new Reply(200, "text/html", html.getBytes(StandardCharsets.UTF_8));
	}

	/** "data:<type>;base64,<bytes>" -> those bytes with that type. */
	private static Reply dataUri(String uri) {
		int comma = uri.indexOf(',');
		return new Reply(200, uri.substring(5, uri.indexOf(';')), Base64.getDecoder().decode(uri.substring(comma + 1)));
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private Reply error(int status, String text) {
		JsonObject out = new JsonObject();
		out.addProperty("message", text != null ? text : messages.has(String.valueOf(status)) ? messages.get(String.valueOf(status)).getAsString() : "HTTP " + status);
		return json(status, out);
	}

	private static Reply json(int status, JsonElement body) {
		return new Reply(status, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static JsonObject wrap(JsonElement data) {
		JsonObject out = new JsonObject();
		out.add("data", data);
		return out;
	}

	/** The body as JSON, or null when it is no JSON object or array (empty, multipart, ...). */
	private static JsonElement parse(String body) {
		String b = body.strip();
		try {
			return b.startsWith("{") || b.startsWith("[") ? JsonParser.parseString(b) : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String string(JsonObject o, String name) {
		JsonElement v = o.get(name);
		return v == null || v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
	}

	private static String first(Map<String, List<String>> query, String name) {
		return query.containsKey(name) ? query.get(name).get(0) : null;
	}

	private static Map<String, List<String>> query(String raw) {
		Map<String, List<String>> out = new LinkedHashMap<>();
		if (raw == null || raw.isEmpty()) return out;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			out.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
		}
		return out;
	}
}
