// REST part of the backend stand-in for the app's IPO screens (share subscription), over the store's "ipos",
// "brokers" and "ipoAccounts": the IPO's countdown and progress, the member's securities account, its orders,
// the ID-card reading, the account-opening fee page (GET /ipo/pay/ID, a billing stand-in: its link, ID/DECLINED,
// never pays) and the two PDFs.
// Requests are signed in with "Authorization: Bearer <token>".
package backend;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Serves the IPO JSON endpoints, the fee page and two generated PDFs from the shared Store,
 * holding the store's lock while it reads or changes it and using only the first entry of "ipos".
 * On every rest path, a request whose bearer token maps to no user gets 401. A member's account is
 * found by scanning "ipoAccounts" for its user id, and account/create refuses a second one. An
 * order is refused unless the account status is "success", the local time falls between the IPO's
 * start and end strings, no order is open, the price covers the cost plus 1%, and enough shares
 * remain.
 */
final class Ipo {
    private Ipo() {
    }

    /** /nv/api/rest/...: the JSON endpoints. */
    static void rest(HttpExchange exchange, Store store) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/nv/api/rest/".length());
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Object answer;
        int status = 200;
        synchronized (store) {
            Map<String, Object> user = authorization != null && authorization.startsWith("Bearer ")
                    ? store.userByToken(authorization.substring(7).trim()) : null;
            Map<String, Object> ipo = store.list("ipos").get(0);
            Map<String, Object> account = user == null ? null : account(store, user.get("id"));
            if (user == null) {
                status = 401;
                answer = Map.of("detail", "Not signed in");
            } else if (path.equals("countdown/")) {
                answer = Map.of("now", now(), "estimated", ipo.get("estimated"));
            } else if (path.equals("progress/")) {
                answer = Map.of("final", ipo.get("final"), "current", subscribed(store), "unit_price", ipo.get("unit_price"), "end_date", ipo.get("end_date"));
            } else if (path.equals("account/")) {
                status = account == null ? 404 : 200;
                answer = account == null ? Map.of("detail", "No securities account") : account(store, account);
            } else if (path.equals("ipo/list/")) {
                List<Map<String, Object>> orders = new ArrayList<>();
                for (Map<String, Object> order : account == null ? List.<Map<String, Object>>of() : Store.list(account, "orders")) {
                    Map<String, Object> row = new LinkedHashMap<>(order);
                    row.putAll(Map.of("total", order.get("price"), "rate", ipo.get("unit_price"), "label", "pending",
                            "complete_shares", 0, "incomplete_shares", order.get("quantity"), "is_completed", false));
                    orders.add(row);
                }
                answer = orders;
            } else if (path.equals("ipo/create/")) {
                Map<?, ?> body = Store.GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
                String refusal = order(store, ipo, account, ((Number) body.get("price")).doubleValue(), ((Number) body.get("quantity")).longValue());
                status = refusal == null ? 200 : 400;
                answer = refusal == null ? Map.of("status_code", 200, "detail", "Order placed") : Map.of("status_code", 400, "detail", refusal);
            } else if (path.equals("ipo/delete/")) {
                String id = query(exchange, "order_id");
                Map<String, Object> order = account == null || !id.matches("\\d+") ? null : Store.find(Store.list(account, "orders"), Long.valueOf(id));
                if (order != null) Store.list(account, "orders").remove(order);
                status = order == null ? 404 : 200;
                answer = Map.of("status_code", status, "detail", order == null ? "No such order" : "Order cancelled");
            } else if (path.equals("account/bank/update/") && account != null) {
                account.put("userBank", Store.GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class));
                answer = Map.of("status_data", "success");
            } else if (path.equals("userinfo/")) {
                byte[] image = multipart(exchange).get("image_front");
                if (image == null || ImageIO.read(new ByteArrayInputStream(image)) == null || user.get("registerNumber") == null) {
                    answer = Map.of("message", "The ID card could not be read");
                } else {
                    answer = Map.of("last_name", user.get("LastName"), "first_name", user.get("FirstName"), "register_number", user.get("registerNumber"),
                            "email", user.get("Email"), "phone_number", user.get("MobilePhone"));
                }
            } else if (path.equals("user/addresses")) {
                List<Map<String, Object>> addresses = new ArrayList<>();
                for (Map<String, Object> address : Store.list(user, "addresses")) {
                    addresses.add(Map.of("address_id", addressNumber(address.get("id")), "desc", address.get("desc"), "is_default", address.get("isDefault")));
                }
                answer = addresses;
            } else if (path.equals("registered/brokers")) {
                List<Map<String, Object>> brokers = new ArrayList<>();
                for (Map<String, Object> broker : store.list("brokers")) {
                    if (Store.list(broker, "clients").contains(query(exchange, "register_number"))) brokers.add(Map.of("id", broker.get("id")));
                }
                answer = Map.of("registered", !brokers.isEmpty(), "brokers", brokers);
            } else if (path.equals("account/create/")) {
                Map<String, byte[]> form = multipart(exchange);
                Map<String, Object> broker = store.find("brokers", text(form, "broker"));
                boolean complete = form.get("image_front") != null && form.get("image_back") != null;
                for (String field : List.of("last_name", "first_name", "register_number", "phone_number", "email")) complete &= !text(form, field).isEmpty();
                if (account != null || broker == null || !complete) {
                    status = 400;
                    answer = Map.of("detail", account != null ? "The account exists already" : "Incomplete registration");
                } else {
                    account = new LinkedHashMap<>(Map.of("id", (long) store.list("ipoAccounts").size() + 1, "user", user.get("id"), "broker", broker.get("id"),
                            "registerNumber", text(form, "register_number"), "email", text(form, "email"), "addressId", text(form, "address_id"), "isPaid", false, "status", "pending", "balance", 0L, "orders", new ArrayList<>()));
                    account.put("userBank", null);
                    store.list("ipoAccounts").add(account);
                    answer = account(store, account);
                }
            } else {
                status = 404;
                answer = Map.of("detail", "Not found");
            }
        }
        Backend.send(exchange, status, "application/json", Store.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** /ipo/pay/ID: the account-opening fee page, a billing stand-in that never takes the fee: its link, ID/DECLINED, answers with a refusal. */
    static void pay(HttpExchange exchange, Store store) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/ipo/pay/".length()).split("/");
        String page;
        synchronized (store) {
            Map<String, Object> account = store.find("ipoAccounts", Long.valueOf(path[0]));
            page = account == null ? "No such account" : (boolean) account.get("isPaid") ? "The fee is paid."
                    : path.length > 1 ? "The payment was declined: the fee is not paid."
                    : "Account-opening fee: 5,000 MNT. <a href=\"/ipo/pay/" + path[0] + "/DECLINED\">Pay</a>";
        }
        Backend.send(exchange, 200, "text/html; charset=utf-8", ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** /static/uploads/NAME.pdf: a one-page PDF naming the document and the IPO's figures. */
    static void pdf(HttpExchange exchange, Store store) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/static/uploads/".length());
        if (!name.equals("investment_overview.pdf") && !name.equals("esg_report.pdf")) {
            Backend.send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> ipo;
        synchronized (store) {
            ipo = store.list("ipos").get(0);
        }
        String text = "BT /F1 18 Tf 72 760 Td (CU IPO: " + name.replace(".pdf", "").replace('_', ' ') + ") Tj 0 -30 Td (" + ipo.get("final")
                + " shares at " + ipo.get("unit_price") + " MNT, " + ipo.get("estimated") + " to " + ipo.get("end_date") + ") Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<</Size ").append(objects.length + 1).append("/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        Backend.send(exchange, 200, "application/pdf", pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** Local time as the app parses it: yyyy-MM-dd'T'HH:mm:ss. */
    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
    }

    private static Map<String, Object> account(Store store, Object userId) {
        for (Map<String, Object> account : store.list("ipoAccounts")) {
            if (account.get("user").equals(userId)) return account;
        }
        return null;
    }

    private static Map<String, Object> account(Store store, Map<String, Object> account) {
        Map<String, Object> broker = store.find("brokers", account.get("broker"));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", account.get("id"));
        answer.put("is_paid", account.get("isPaid"));
        answer.put("payment_url", store.baseUrl + "/ipo/pay/" + account.get("id"));
        answer.put("bank_info_completed", account.get("userBank") != null);
        answer.put("bank_account_name", broker.get("name"));
        answer.put("bank_name", broker.get("bankName"));
        answer.put("bank_number", broker.get("bankNumber"));
        answer.put("balance", account.get("balance"));
        answer.put("bank_description", account.get("registerNumber"));
        answer.put("status", account.get("status"));
        return answer;
    }

    private static long subscribed(Store store) {
        long shares = 0;
        for (Map<String, Object> account : store.list("ipoAccounts")) {
            for (Map<String, Object> order : Store.list(account, "orders")) shares += ((Number) order.get("quantity")).longValue();
        }
        return shares;
    }

    /** Places the order and returns null, or returns why it is refused. */
    private static String order(Store store, Map<String, Object> ipo, Map<String, Object> account, double price, long quantity) {
        long cost = quantity * ((Number) ipo.get("unit_price")).longValue();
        String now = now();
        if (account == null || !"success".equals(account.get("status"))) return "Your securities account is not active";
        if (now.compareTo((String) ipo.get("estimated")) < 0 || now.compareTo((String) ipo.get("end_date")) > 0) {
            return "The IPO is not open";
        }
        if (!Store.list(account, "orders").isEmpty()) return "Cancel your previous order first";
        if (quantity < 1 || price + 1 < cost + cost / 100) return "The price does not cover the shares and the 1% fee";
        if (subscribed(store) + quantity > ((Number) ipo.get("final")).longValue()) return "Not enough shares left";
        long id = 0;
        for (Map<String, Object> other : store.list("ipoAccounts")) {
            for (Map<String, Object> order : Store.list(other, "orders")) id = Math.max(id, ((Number) order.get("id")).longValue());
        }
        Store.list(account, "orders").add(new HashMap<>(Map.of("id", id + 1, "price", price, "quantity", quantity, "created_at", now)));
        return null;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv[0].equals(name)) return URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8);
        }
        return "";
    }

    /** The shop's address ids are numbers: the digits of the store's address id. */
    private static int addressNumber(Object id) {
        return Integer.parseInt(String.valueOf(id).replaceAll("\\D", ""));
    }

    private static String text(Map<String, byte[]> form, String name) {
        byte[] value = form.get(name);
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return parts;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so the text can be cut and turned back into the same bytes
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            parts.put(name, part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
