// In-memory store of the backend stand-in, seeded from data.json: named collections of JSON objects
// (maps); each user keeps its own cart, favourites, addresses, cards, orders, coupons, notifications and
// transactions as lists under the user. Also the tokens and confirmation codes handed out.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    final String baseUrl;
    final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Object> data;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Map<String, Object>> anonymous = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    /** Image paths in data.json ("/img/...") are served by the stand-in at baseUrl. */
    @SuppressWarnings("unchecked")
    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            data = GSON.fromJson(json.replace("\"/img/", "\"" + baseUrl + "/img/"), Map.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A top-level collection of data.json, e.g. "products", "users", "feedbacks". */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A list held by an object, e.g. a user's "cart", "orders" or "addresses"; created empty if absent. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(Map<String, Object> owner, String name) {
        Object list = owner.get(name);
        if (list == null) owner.put(name, list = new ArrayList<>());
        return (List<Map<String, Object>>) list;
    }

    /** The object of a collection or list whose "id" (or "Id") is id, or null. */
    public static Map<String, Object> find(List<Map<String, Object>> list, Object id) {
        for (Map<String, Object> item : list) {
            if (id != null && (id.equals(item.get("id")) || id.equals(item.get("Id")))) return item;
        }
        return null;
    }

    public Map<String, Object> find(String collection, Object id) {
        return find(list(collection), id);
    }

    Object get(String key) {
        return data.get(key);
    }

    public Map<String, Object> user(String id) {
        return find("users", id);
    }

    public Map<String, Object> userByPhone(String phone) {
        for (Map<String, Object> user : list("users")) {
            if (Objects.equals(phone, user.get("MobilePhone"))) return user;
        }
        return null;
    }

    /** A new token signing the user in ("Authorization: JWT <token>"). */
    public String issueToken(String userId) {
        String token = newToken();
        tokens.put(token, userId);
        return token;
    }

    public Map<String, Object> userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    void revoke(String token) {
        tokens.remove(token);
    }

    /** A new token for the "x-anonymous" header, with its (empty) confirmation-code session. */
    String anonymousToken() {
        String token = newToken();
        anonymous.put(token, new HashMap<>());
        return token;
    }

    /** The confirmation-code session (phone, code, checked) of an anonymous token, or null if never handed out. */
    public Map<String, Object> session(String anonymousToken) {
        return anonymousToken == null ? null : anonymous.get(anonymousToken);
    }

    String code() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    String newId(String prefix) {
        return prefix + ++sequence;
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
