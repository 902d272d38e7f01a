/*
 * Stand-in for the older server's web pages /manager/WebView/<page> (GET or POST, see ManagerApi):
 * plain pages with the forms and buttons whose script alerts the app's web screens act on. A
 * button raises alert('<JSON>') on a tap; a form posts to its page, whose answer raises the
 * alert. The query (and a form's fields) carry the account's "ID".
 *   Agree/index: the terms to agree to; its form records "Agree": "Y" (ManagerApi's "accounts")
 *       and closes the window.
 *   Register/Validation_Coupon: coupon form; no coupon is known here, so none is registered.
 *   Register/Complete_Free_Request: the account's trial product (its days left), ConfirmToFreeTrial.
 *   Inquiry/index: the /v4/support/cases, MoveDoInquiry (Write), MoveGetInquiry (View);
 *       Inquiry/Write: form that adds a case -> MoveInquiryReload; Inquiry/View: MoveInquiry.
 *   FAQ/index: the /v4/faq; Notice/index, Terms/index, Banner: text pages.
 *   CouponBox/index: no coupons, MovePurchase. Purchase/Choose_Period: the togglePlatform script;
 *       Purchase/Choose_Product: the chosen items, and no payment can be made here;
 *       Purchase/Complete_Purchase: payment not completed, MoveStart.
 *   Other pages: a page naming the page, its query and body.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

final class ManagerWeb {

	private ManagerWeb() {}

	static String page(ManagerApi api, String page, String query, String body) {
		Map<String, String> in = params(query);
		Map<String, String> form = params(body);
		boolean post = !body.isBlank();
		String id = in.getOrDefault("ID", "");
		String self = "/manager/WebView/" + page + "?ID=" + id;
		StringBuilder out = new StringBuilder();
		switch (page) {
			case "Agree/index":
				if (post) {
					ManagerApi.obj(ManagerApi.obj(api.data, "accounts"), id).addProperty("Agree", "Y");
					return html("약관 동의", "<script>window.close()</script>");
				}
				return html("약관 동의", "<p>서비스 이용약관과 개인정보 처리방침에 동의해 주세요.</p>" + form("agree", self, "<input type=\"hidden\" name=\"Agree\" value=\"Y\">", "동의합니다"));
			case "Register/Validation_Coupon":
				if (post) return html("쿠폰 등록", "<p>등록할 수 없는 쿠폰입니다.</p>");
				return html("쿠폰 등록", form("coupon", self, input("Coupon"), "등록"));
			case "Register/Complete_Free_Request":
				for (JsonElement a : ManagerApi.list(api.root, "accounts")) {
					if (!ManagerApi.str(a.getAsJsonObject(), "id").equals(id)) continue;
					for (ManagerApi.Product q : api.products(a.getAsJsonObject())) {
						LocalDate expire = LocalDate.parse(ManagerApi.str(q.info(), "expire_at").substring(0, 10));
						out.append("<p>무료 체험 이용권이 등록되었습니다. 남은 기간: ").append(ChronoUnit.DAYS.between(LocalDate.now(), expire)).append("일</p>");
					}
				}
				return html("무료 체험", out + button("confirm", "설치 안내 보기", "ConfirmToFreeTrial"));
			case "Inquiry/index":
				for (JsonElement e : cases(api)) {
					JsonObject c = e.getAsJsonObject();
					out.append(button("case" + ManagerApi.str(c, "id"), ManagerApi.str(c, "title"), "MoveGetInquiry\",\"URL\":\"View\",\"Inquiry\":\"" + ManagerApi.str(c, "id")));
				}
				return html("1:1 문의", button("write", "문의하기", "MoveDoInquiry\",\"URL\":\"Write") + out);
			case "Inquiry/Write":
				if (post) {
					JsonObject c = new JsonObject();
					c.addProperty("id", ManagerApi.nextId(cases(api), "id"));
					c.addProperty("status", "wait");
					c.addProperty("title", form.getOrDefault("Title", ""));
					c.addProperty("content", form.getOrDefault("Content", ""));
					c.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
					cases(api).add(c);
					return html("1:1 문의", alert("{\"Type\":\"MoveInquiryReload\"}"));
				}
				return html("1:1 문의", form("inquiry", self, input("Title") + input("Content"), "보내기"));
			case "Inquiry/View":
				for (JsonElement e : cases(api)) {
					JsonObject c = e.getAsJsonObject();
					if (!ManagerApi.str(c, "id").equals(in.get("Inquiry"))) continue;
					out.append("<h2>").append(escape(ManagerApi.str(c, "title"))).append("</h2><p>").append(escape(ManagerApi.str(c, "content"))).append("</p>");
					for (JsonElement a : ManagerApi.list(c, "counsels")) out.append("<p>").append(escape(ManagerApi.str(a.getAsJsonObject(), "content"))).append("</p>");
				}
				return html("1:1 문의", out + button("list", "목록", "MoveInquiry"));
			case "FAQ/index":
				for (JsonElement e : doc(api, "/v4/faq")) {
					out.append("<h2>").append(escape(ManagerApi.str(e.getAsJsonObject(), "title"))).append("</h2>").append(ManagerApi.str(e.getAsJsonObject(), "content"));
				}
				return html("자주 묻는 질문", out.toString());
			case "Notice/index":
				return html("공지사항", "<p>새 공지사항이 없습니다.</p>");
			case "Terms/index":
				return html("이용약관", "<p>제1조(목적) 이 약관은 자녀 기기 관리 서비스의 이용 조건을 정합니다.</p>");
			case "Banner":
				return html("이벤트", "<p>친구에게 추천하고 이용권 혜택을 받으세요.</p>");
			case "CouponBox/index":
				return html("쿠폰함", "<p>보유한 쿠폰이 없습니다.</p>" + button("buy", "이용권 구매", "MovePurchase"));
			case "Purchase/Choose_Period":
				return html("이용권 구매", "<p id=\"platform\">pc</p><p>구매할 이용권을 골라 주세요.</p>"
						+ "<script>function togglePlatform(p){document.getElementById('platform').textContent=p;}</script>");
			case "Purchase/Choose_Product": {
				JsonObject cart = JsonParser.parseString(in.getOrDefault("JSON", "{}")).getAsJsonObject();
				for (JsonElement e : ManagerApi.list(cart, "Cart")) {
					for (Map.Entry<String, JsonElement> kind : ManagerApi.obj(api.data, "cart").entrySet()) {
						for (JsonElement item : kind.getValue().getAsJsonArray()) {
							if (ManagerApi.str(item.getAsJsonObject(), "Sale").equals(ManagerApi.str(e.getAsJsonObject(), "Sale"))) {
								out.append("<p>").append(escape(ManagerApi.str(item.getAsJsonObject(), "Title"))).append(" x ")
										.append(ManagerApi.str(e.getAsJsonObject(), "Count")).append("</p>");
							}
						}
					}
				}
				return html("이용권 구매", out + "<p>이 환경에서는 결제할 수 없습니다.</p>");
			}
			case "Purchase/Complete_Purchase":
				return html("이용권 구매", "<p>결제가 완료되지 않았습니다.</p>" + button("start", "처음으로", "MoveStart"));
			default:
				return html(page, "<p>" + escape(query == null ? "" : query) + "</p><p>" + escape(body) + "</p>");
		}
	}

	private static JsonArray cases(ManagerApi api) {
		return doc(api, "/v4/support/cases");
	}

	private static JsonArray doc(ManagerApi api, String name) {
		return ManagerApi.list(ManagerApi.obj(ManagerApi.obj(api.root, "documents"), name), "data");
	}

	private static Map<String, String> params(String text) {
		Map<String, String> out = new HashMap<>();
		if (text == null) return out;
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return out;
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>" + escape(title)
				+ "</h1>" + body + "</body></html>";
	}

	/** A button raising {"Type": type} (type may carry more members after a closing quote). */
	private static String button(String id, String text, String type) {
		return "<button id=\"" + id + "\" onclick=\"alert('" + escape("{\"Type\":\"" + type + "\"}") + "')\">" + escape(text) + "</button>";
	}

	private static String form(String id, String action, String inputs, String submit) {
		return "<form id=\"" + id + "\" method=\"post\" action=\"" + escape(action) + "\">" + inputs + "<button type=\"submit\">" + escape(submit) + "</button></form>";
	}

	private static String input(String name) {
		return "<input name=\"" + name + "\">";
	}

	private static String alert(String json) {
		return "<script>alert('" + json + "')</script>";
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
