// Stand-in for the app's backend, which cannot be had: an HTTP server on 127.0.0.1 that answers the app's
// GraphQL requests (POST /graphql) from an in-memory Store seeded from data.json, and serves the images
// the store's URLs name (GET /img/NAME: an uploaded picture, or a plain tile made from NAME). It also stands in
// for the bank's card-linking page that addCard hands out (GET /bank/addcard?link=ID): a form for the card
// number whose submission links the card and redirects to the app's redirectUrl with status, statusText, cardId;
// and for the payment page of each method payOrderPickup hands out (GET /bank/pay?link=ID), a billing stand-in that
// always answers unpaid: its Pay button takes no payment and redirects to the app's return link with status=FAILED.
// The IPO screens' REST endpoints are in Ipo.java.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import graphql.ExecutionInput;
import graphql.GraphQL;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.Function;
import javax.imageio.ImageIO;

public class Backend {
    private final HttpServer server;
    private Store store;
    private GraphQL graphQL;
    private volatile boolean answering;
    private volatile long lastAnswered = System.nanoTime();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // requests are answered one at a time on the server's thread, as by default, and timed for quietFor
        server.setExecutor(request -> {
            answering = true;
            try {
                request.run();
            } finally {
                lastAnswered = System.nanoTime();
                answering = false;
            }
        });
        reset();
        server.createContext("/graphql", exchange -> {
            Map<?, ?> body = Store.GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), Map.class);
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String anonymous = exchange.getRequestHeaders().getFirst("x-anonymous");
            @SuppressWarnings("unchecked")
            Map<String, Object> variables = body.get("variables") == null ? Map.of() : (Map<String, Object>) body.get("variables");
            ExecutionInput input = ExecutionInput.newExecutionInput((String) body.get("query"))
                    .operationName((String) body.get("operationName"))
                    .variables(variables)
                    .graphQLContext(Map.of(
                            "jwt", authorization != null && authorization.startsWith("JWT ") ? authorization.substring(4).trim() : "",
                            "anonymous", anonymous == null ? "" : anonymous))
                    .build();
            Map<String, Object> result;
            synchronized (store) {
                result = graphQL.execute(input).toSpecification();
            }
            send(exchange, 200, "application/json", Store.GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/img/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/img/".length());
            byte[] image;
            synchronized (store) {
                image = store.images.get(name);
            }
            if (image == null) {
                BufferedImage tile = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int[] pixels = new int[64 * 64];
                Arrays.fill(pixels, name.hashCode() | 0x808080);
                tile.setRGB(0, 0, 64, 64, pixels, 0, 64);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(tile, "png", png);
                image = png.toByteArray();
            }
            send(exchange, 200, "image/png", image);
        });
        bankPage("/bank/addcard", "cardLinks", "cardNumber", link -> "Card number <input name=\"cardNumber\"> <button>Link card</button>", (link, number) -> {
            if (!number.matches("\\d{16}")) return "?status=FAILED&statusText=Invalid+card+number&cardId=";
            Map<String, Object> user = store.user((String) link.get("user"));
            String id = store.newId("card");
            Store.list(user, "cards").add(new HashMap<>(Map.of("cardId", id, "cardNumber", number.substring(0, 6) + "******" + number.substring(12),
                    "bank", number.startsWith("4") ? "Visa" : "Mastercard",
                    "cardHolder", (user.get("FirstName") + " " + user.get("LastName")).toUpperCase(Locale.ROOT))));
            return "?status=SUCCESS&statusText=Card+linked&cardId=" + id;
        });
        // a billing stand-in: it never takes payment, so the order stays unpaid
        bankPage("/bank/pay", "payLinks", "pay", link -> "Order #" + link.get("order") + " <button name=\"pay\">Pay</button>",
                (link, pay) -> "&status=FAILED&statusText=Payment+declined");
        server.createContext("/nv/api/rest/", exchange -> Ipo.rest(exchange, store));
        server.createContext("/ipo/pay/", exchange -> Ipo.pay(exchange, store));
        server.createContext("/static/uploads/", exchange -> Ipo.pdf(exchange, store));
        server.start();
    }

    /** A plain bank page at path for a link of the store's collection (?link=ID): without field, a form asking for it;
     *  with it, the link is used up and the browser redirected to the link's redirectUrl followed by what answer returns. */
    private void bankPage(String path, String collection, String field, Function<Map<String, Object>, String> form,
                          BiFunction<Map<String, Object>, String, String> answer) {
        server.createContext(path, exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : Objects.toString(exchange.getRequestURI().getRawQuery(), "").split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) query.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String redirect;
            synchronized (store) {
                Map<String, Object> link = store.find(collection, query.get("link"));
                if (link == null) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                if (query.get(field) == null) {
                    send(exchange, 200, "text/html; charset=utf-8", ("<html><body><form action=\"" + path + "\"><input type=\"hidden\" name=\"link\" value=\""
                            + link.get("id") + "\">" + form.apply(link) + "</form></body></html>").getBytes(StandardCharsets.UTF_8));
                    return;
                }
                store.list(collection).remove(link);
                redirect = link.get("redirectUrl") + answer.apply(link, query.get(field));
            }
            exchange.getResponseHeaders().set("Location", redirect);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts a server on 127.0.0.1:port; port 0 picks a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT; the GraphQL endpoint is url() + "/graphql". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Whether no request is being answered and none has been for the last millis milliseconds. */
    public boolean quietFor(long millis) {
        return !answering && System.nanoTime() - lastAnswered > millis * 1_000_000;
    }

    /** Starts over from the seed data. */
    public synchronized void reset() {
        store = new Store(url());
        graphQL = Fetchers.graphQL(store);
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.getInteger("cu.port", 8080)).url() + "/graphql");
    }
}
