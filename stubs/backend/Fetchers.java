// GraphQL wiring of the backend stand-in: schema.graphqls with a data fetcher for each root field, computed
// from the request and the Store. Other fields read the store's maps by name, except those wired per type
// below (references by id, totals, per-user values).
package backend;

import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.GraphQLException;
import graphql.GraphqlErrorBuilder;
import graphql.execution.DataFetcherExceptionHandlerResult;
import graphql.execution.ExecutionStepInfo;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLTypeUtil;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeRuntimeWiring;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

final class Fetchers {
    /** Order states: checked out (not yet placed, not listed), then as the app reads them: 2 ordered, 3 preparing,
     *  6 on the way, 8 delivered, 9 cancelled. */
    private static final int CHECKED_OUT = 1, PLACED = 2, CANCELLED = 9;

    private final Store store;

    private Fetchers(Store store) {
        this.store = store;
    }

    static GraphQL graphQL(Store store) {
        Fetchers f = new Fetchers(store);
        RuntimeWiring.Builder wiring = RuntimeWiring.newRuntimeWiring()
                .type(f.query()).type(f.mutation()).type(f.product()).type(f.order()).type(f.orderItem()).type(f.contact());
        for (String name : List.of("Date", "DateTime", "Time", "SocialCamelJSON")) {
            wiring.scalar(GraphQLScalarType.newScalar().name(name).coercing(new Coercing<Object, Object>() {
                @Override
                public Object serialize(Object value, GraphQLContext context, Locale locale) {
                    return value.toString();
                }
            }).build());
        }
        // references by id to top-level collections: field -> collection
        wiring.type(f.refs("HomePage", "bannerBig", "banners", "bannerMedium", "banners", "bannerSmall", "banners", "fbp", "fbps",
                "discounts", "discounts", "missions", "missions", "bundleProducts", "bundleProducts", "products", "products",
                "offers", "offers", "events", "events", "others", "others"));
        wiring.type(f.refs("Promotion", "fbp", "fbps", "products", "products", "offers", "offers", "discounts", "discounts",
                "events", "events", "others", "others"));
        wiring.type(f.refs("Fbp", "products", "products").dataFetcher("progress", e -> f.progress(f.userOrNull(e), e.getSource()))
                .dataFetcher("couponCount", e -> {
                    Map<String, Object> user = f.userOrNull(e);
                    return user == null ? 0 : Store.list(user, "coupons").stream().filter(c -> c.get("FBPNo").equals(map(e.getSource()).get("id"))).count();
                }));
        wiring.type(f.refs("Favourite", "product", "products"));
        wiring.type(f.refs("Mission", "product", "products"));
        wiring.type(f.refs("BundleProduct", "products", "products"));
        wiring.type(f.refs("Event", "store", "branches"));
        wiring.type(f.refs("Transaction", "branch", "branches"));
        wiring.type(f.refs("PersonalCoupon", "FBPNo", "fbps"));
        wiring.type(f.refs("Branch", "branchType", "branchTypes"));
        wiring.type(f.refs("StoraAddress", "addressType", "addressTypes").dataFetcher("name", e -> {
            Map<String, Object> address = e.getSource();
            return blank(address.get("userAddressName")) ? address.get("desc") : address.get("userAddressName");
        }));
        wiring.type(TypeRuntimeWiring.newTypeWiring("Category").dataFetcher("children",
                e -> f.store.list("categories").stream().filter(c -> map(e.getSource()).get("id").equals(c.get("parent"))).toList()));
        return GraphQL.newGraphQL(new SchemaGenerator().makeExecutableSchema(new SchemaParser().parse(new InputStreamReader(
                        Fetchers.class.getResourceAsStream("schema.graphqls"), StandardCharsets.UTF_8)), wiring.build()))
                .defaultDataFetcherExceptionHandler(p -> {
                    Throwable e = p.getException();
                    if (!(e instanceof GraphQLException)) e.printStackTrace();
                    return CompletableFuture.completedFuture(DataFetcherExceptionHandlerResult.newResult(
                            GraphqlErrorBuilder.newError(p.getDataFetchingEnvironment()).message(String.valueOf(e.getMessage())).build()).build());
                })
                .build();
    }

    /** Wiring of fields holding an id, or a list of ids, of another collection: pairs of field name and collection. */
    private TypeRuntimeWiring.Builder refs(String type, String... fieldsAndCollections) {
        TypeRuntimeWiring.Builder wiring = TypeRuntimeWiring.newTypeWiring(type);
        for (int i = 0; i < fieldsAndCollections.length; i += 2) {
            String field = fieldsAndCollections[i], collection = fieldsAndCollections[i + 1];
            wiring.dataFetcher(field, e -> {
                Object ref = map(e.getSource()).get(field);
                if (ref == null && GraphQLTypeUtil.isList(e.getFieldType())) return List.of();
                if (!(ref instanceof List<?> ids)) return ref == null ? null : store.find(collection, ref);
                return ids.stream().map(id -> store.find(collection, id)).filter(Objects::nonNull).toList();
            });
        }
        return wiring;
    }

    private TypeRuntimeWiring.Builder query() {
        return TypeRuntimeWiring.newTypeWiring("Query")
                .dataFetcher("branchTypes", e -> store.list("branchTypes"))
                .dataFetcher("branches", e -> store.list("branches"))
                .dataFetcher("zones", e -> store.list("zones"))
                .dataFetcher("faqs", e -> store.list("faqs"))
                .dataFetcher("fbps", e -> store.list("fbps"))
                .dataFetcher("deliverytimes", e -> store.list("deliveryTimes"))
                .dataFetcher("homePages", e -> store.list("homePages"))
                .dataFetcher("addressTypes", e -> store.list("addressTypes"))
                .dataFetcher("bag", e -> store.find("products", store.get("bag")))
                .dataFetcher("me", this::user)
                .dataFetcher("favourites", e -> reversed(Store.list(user(e), "favourites")))
                .dataFetcher("myCards", e -> Store.list(user(e), "cards"))
                .dataFetcher("personalCoupons", e -> Store.list(user(e), "coupons"))
                .dataFetcher("myStoraAddresses", e -> Store.list(user(e), "addresses"))
                .dataFetcher("transactions", e -> Store.list(user(e), "transactions").stream()
                        .sorted(Comparator.comparing(t -> t.get("date").toString(), Comparator.reverseOrder())).toList())
                .dataFetcher("cart", e -> of("lines", Store.list(user(e), "cart")))
                .dataFetcher("selectedStoraAddress", e -> Store.list(user(e), "addresses").stream()
                        .filter(a -> num(a.get("isDefault")) == 1).findFirst().orElse(null))
                .dataFetcher("notifications", e -> page(Store.list(user(e), "notifications").stream()
                        .filter(n -> e.getArgument("notificationType") == null || num(n.get("notificationType")) == num(e.getArgument("notificationType")))
                        .sorted(Comparator.comparing(n -> n.get("Created").toString(), Comparator.reverseOrder())), e))
                .dataFetcher("getOrders", e -> page(reversed(Store.list(user(e), "orders")).stream()
                        .filter(o -> num(o.get("state")) != CHECKED_OUT), e))
                .dataFetcher("listPromotions", e -> blank(e.getArgument("promoId"))
                        ? store.list("promotions").stream().filter(p -> Boolean.TRUE.equals(p.get("isActive"))).toList()
                        : Stream.ofNullable(store.find("promotions", e.getArgument("promoId"))).toList())
                .dataFetcher("banners", e -> store.list("banners").stream()
                        .filter(b -> blank(e.getArgument("bannerType")) || b.get("type").equals(e.getArgument("bannerType"))).toList())
                .dataFetcher("categories", e -> store.list("categories").stream()
                        .filter(c -> c.get("parent") == null && c.get("categoryType").equals(e.getArgument("categoryType"))).toList())
                .dataFetcher("getProduct", e -> product(e.getArgument("id")))
                .dataFetcher("listUsers", e -> blank(e.getArgument("socialId")) ? List.of() : store.list("users").stream()
                        .filter(u -> e.getArgument("socialId").equals(u.get("facebookId"))).toList())
                .dataFetcher("products", this::products)
                .dataFetcher("relatedProduct", e -> {
                    List<String> given = e.getArgument("productIds");
                    Set<Object> categories = new HashSet<>();
                    given.forEach(id -> categories.addAll(categoriesOf(store.find("products", id))));
                    return page(saleable().filter(p -> !given.contains(p.get("id")))
                            .sorted(Comparator.comparingLong(p -> -categoriesOf(p).stream().filter(categories::contains).count())), e);
                });
    }

    /** products(...): every filter left empty (or false) is not applied; "category" matches a product type,
     *  a category's id or slug (or its parent's), or a delivery-time id, as the app sends each. */
    private Map<String, Object> products(DataFetchingEnvironment e) {
        String type = e.getArgument("categoryType"), text = e.getArgument("text"), category = e.getArgument("category");
        String deliveryTime = e.getArgument("deliverytime");
        Double min = e.getArgument("minPrice"), max = e.getArgument("maxPrice");
        Predicate<Map<String, Object>> match = p -> (blank(type) || type.equals(p.get("categoryType")))
                && (blank(text) || Stream.of(p.get("name"), p.get("description"), map(p.get("author")).get("name"))
                        .anyMatch(s -> s != null && s.toString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))))
                && (blank(category) || category.equals(p.get("categoryType")) || category.equals(p.get("deliveryTime"))
                        || categoriesOf(p).stream().map(id -> store.find("categories", id))
                                .flatMap(c -> Stream.of(c, store.find("categories", c.get("parent")))).filter(Objects::nonNull)
                                .anyMatch(c -> category.equals(c.get("slug")) || category.equals(c.get("id"))))
                && (blank(deliveryTime) || deliveryTime.equals(p.get("deliveryTime")))
                && (!Boolean.TRUE.equals(e.getArgument("isNew")) || Boolean.TRUE.equals(p.get("isNew")))
                && (!Boolean.TRUE.equals(e.getArgument("isPopular")) || Boolean.TRUE.equals(p.get("isPopular")))
                && (!Boolean.TRUE.equals(e.getArgument("isDiscount")) || p.get("discountPrice") != null)
                && (min == null || price(p) >= min) && (max == null || price(p) <= max);
        List<Map<String, Object>> found = saleable().filter(match).toList();
        List<Map<String, Object>> items = page(found.stream(), e);
        Integer offset = e.getArgument("offset");
        return Map.of("items", items, "hasMore", (offset == null ? 0 : offset) + items.size() < found.size());
    }

    private TypeRuntimeWiring.Builder mutation() {
        return TypeRuntimeWiring.newTypeWiring("Mutation")
                .dataFetcher("getToken", e -> Map.of("token", store.anonymousToken()))
                .dataFetcher("smsconfirm", e -> sendCode(e, false))
                .dataFetcher("forgetpasswordconfirmcode", e -> sendCode(e, true))
                .dataFetcher("checkConfirmCode", this::checkCode)
                .dataFetcher("checkresetcode", this::checkCode)
                .dataFetcher("resetpassword", e -> {
                    Map<String, Object> in = e.getArgument("input");
                    Map<String, Object> user = confirmedUser(e, in);
                    if (blank(in.get("password"))) throw new GraphQLException("Enter a new password");
                    user.put("password", in.get("password"));
                    session(e).clear();
                    return Map.of();
                })
                .dataFetcher("socialRegisterLogin", e -> {
                    Map<String, Object> in = e.getArgument("input");
                    confirmedPhone(e, in);
                    if (store.userByPhone((String) in.get("mobilephone")) != null) throw new GraphQLException("This phone number is already registered");
                    Map<String, Object> user = newUser(in.get("mobilephone"), in.get("firstname"), in.get("lastname"));
                    user.put("facebookId", in.get("socialId"));
                    return login(e, user);
                })
                .dataFetcher("socialDuplicateLogin", e -> {
                    Map<String, Object> in = e.getArgument("input");
                    Map<String, Object> user = confirmedUser(e, in);
                    if (!in.get("socialId").equals(user.get("facebookId"))) throw new GraphQLException("This phone number is not linked to this Facebook account");
                    store.list("users").stream().filter(u -> u != user && in.get("socialId").equals(u.get("facebookId"))).forEach(u -> u.put("facebookId", null));
                    return login(e, user);
                })
                .dataFetcher("creatmembercontact", e -> {
                    Map<String, Object> in = e.getArgument("input");
                    session(e);
                    if (store.userByPhone((String) in.get("cellphone")) != null) return Map.of("output", "", "message", "This phone number is already registered");
                    String problem = profileProblem(in.get("birthday"), in.get("gender"), null);
                    if (problem != null) return Map.of("output", "", "message", problem);
                    Map<String, Object> user = newUser(in.get("cellphone"), in.get("firstname"), in.get("lastname"));
                    user.putAll(of("Gender", in.get("gender"), "BirthDay", in.get("birthday"), "password", in.get("password")));
                    return Map.of("output", user.get("id"), "message", "OK");
                })
                .dataFetcher("logout", e -> {
                    self(e);
                    store.revoke(e.getGraphQlContext().get("jwt"));
                    return Map.of();
                })
                .dataFetcher("changepassword", e -> {
                    Map<String, Object> in = e.getArgument("input"), user = self(e);
                    if (!in.get("oldPassword").equals(user.get("password"))) return Map.of("message", "The current password is wrong");
                    if (in.get("password").toString().length() < 6) return Map.of("message", "The new password must have at least 6 characters");
                    user.put("password", in.get("password"));
                    return Map.of("message", "OK");
                })
                .dataFetcher("contactupdate", e -> {
                    Map<String, Object> in = e.getArgument("input"), user = self(e), other = store.userByPhone((String) in.get("mobilephone"));
                    if (other != null && other != user) return Map.of("message", "This phone number is already registered");
                    String problem = profileProblem(in.get("birthday"), in.get("gender"), in.get("email"));
                    if (problem != null) return Map.of("message", problem);
                    user.putAll(of("MobilePhone", in.get("mobilephone"), "Email", in.get("email"), "FirstName", in.get("firstname"),
                            "LastName", in.get("lastname"), "BirthDay", in.get("birthday"), "Gender", in.get("gender")));
                    return Map.of("message", "OK");
                })
                .dataFetcher("saveimage", e -> {
                    Map<String, Object> in = e.getArgument("input"), user = self(e);
                    byte[] image;
                    try {
                        image = Base64.getMimeDecoder().decode(in.get("imageStream").toString());
                    } catch (IllegalArgumentException ex) {
                        throw new GraphQLException("The image is not valid Base64");
                    }
                    String name = store.newId("user-" + user.get("id") + "-");
                    store.images.put(name, image);
                    user.put("ImageUrl", store.baseUrl + "/img/" + name);
                    return Map.of("message", "OK", "output", user.get("ImageUrl"));
                })
                .dataFetcher("addProductToCart", e -> changeCart(e, 1))
                .dataFetcher("removeProductFromCart", e -> changeCart(e, -1))
                .dataFetcher("addProductToFavourite", e -> {
                    List<Map<String, Object>> favourites = Store.list(user(e), "favourites");
                    Object id = product(map(e.getArgument("input")).get("productId")).get("id");
                    if (favourites.stream().noneMatch(f -> f.get("product").equals(id))) favourites.add(of("product", id, "createdAt", now()));
                    return Map.of();
                })
                .dataFetcher("removeProductFromFavourite", e -> {
                    Object id = product(map(e.getArgument("input")).get("productId")).get("id");
                    Store.list(user(e), "favourites").removeIf(f -> f.get("product").equals(id));
                    return Map.of();
                })
                .dataFetcher("checkoutBasket", e -> {
                    Map<String, Object> in = e.getArgument("input"), user = user(e);
                    List<Map<String, Object>> lines = new ArrayList<>();
                    for (Map<String, Object> item : items(in)) {
                        Map<String, Object> product = product(item.get("item"));
                        lines.add(of("id", store.newId("l"), "product", product.get("id"), "quantity", quantity(item),
                                "unitPrice", num(product.get("price")), "adjustmentsTotal", adjustment(product)));
                    }
                    if (lines.isEmpty()) throw new GraphQLException("Your cart is empty");
                    Object addressId = in.get("addressId");
                    if (!blank(addressId) && Store.find(Store.list(user, "addresses"), addressId) == null) throw new GraphQLException("Address not found");
                    if (blank(addressId)) addressId = Store.list(user, "addresses").stream().filter(a -> num(a.get("isDefault")) == 1)
                            .map(a -> a.get("id")).findFirst().orElse(null);
                    String id = store.newId("o");
                    Map<String, Object> order = of("id", id, "number", id.substring(1), "date", LocalDate.now().toString(),
                            "state", CHECKED_OUT, "address", addressId, "lines", lines);
                    order.put("shipmentFee", shipmentFee(order));
                    Store.list(user, "orders").add(order);
                    return Map.of("order", order);
                })
                .dataFetcher("createStoraOrder", e -> {
                    Map<String, Object> in = e.getArgument("input"), order = place(e, in);
                    order.putAll(of("hasBag", in.get("hasBag"), "paymentType", in.get("paymentType"), "note", in.get("note")));
                    return Map.of("message", "Order #" + order.get("number") + " has been placed");
                })
                .dataFetcher("payOrderPickup", e -> {
                    Map<String, Object> in = e.getArgument("input"), order = place(e, in);
                    order.putAll(of("hasBag", in.get("hasBag"), "receiverName", in.get("receiverName"), "scheduleAt", in.get("scheduleAt"),
                            "scheduleType", in.get("scheduleType"), "isPickup", in.get("isPickup")));
                    if (Boolean.TRUE.equals(in.get("isPickup"))) order.put("shipmentFee", 0);
                    String pay = Objects.toString(in.get("redirectUrl"), "") + "?orderId=" + order.get("id");
                    return Map.of(
                            "cardPaymentMethods", Store.list(user(e), "cards").stream().map(c -> {
                                Map<String, Object> method = new LinkedHashMap<>(c);
                                method.put("provider", c.get("bank"));
                                method.put("redirectUrl", payPage(order, pay + "&cardId=" + c.get("cardId")));
                                return method;
                            }).toList(),
                            "webPaymentMethods", store.list("webPayments").stream().map(w -> {
                                Map<String, Object> method = new LinkedHashMap<>(w);
                                method.put("redirectUrl", payPage(order, pay + "&method=" + w.get("id")));
                                return method;
                            }).toList());
                })
                .dataFetcher("addStoraAddress", e -> {
                    Object id = map(e.getArgument("input")).get("addressId");
                    List<Map<String, Object>> addresses = Store.list(user(e), "addresses");
                    if (Store.find(addresses, id) != null) return Map.of();
                    Map<String, Object> place = store.find("places", id);
                    if (place == null) throw new GraphQLException("Address not found");
                    addresses.add(of("id", id, "desc", place.get("name"), "lat", place.get("lat"), "lng", place.get("lng"),
                            "isDefault", addresses.isEmpty() ? 1 : 0));
                    return Map.of();
                })
                .dataFetcher("updateStoraAddress", e -> {
                    Map<String, Object> in = e.getArgument("input"), changes = map(in.get("address"));
                    Map<String, Object> address = address(e, in);
                    for (String key : List.of("entrance", "stage", "door", "entranceCode", "phoneNumber")) {
                        if (changes.containsKey(key)) address.put(key, changes.get(key));
                    }
                    if (changes.containsKey("name")) address.put("userAddressName", changes.get("name"));
                    if (changes.containsKey("notes")) address.put("userAddressNote", changes.get("notes"));
                    if (changes.containsKey("addressType")) {
                        Object type = changes.get("addressType");
                        if (!blank(type) && store.find("addressTypes", type) == null) throw new GraphQLException("Unknown address type");
                        address.put("addressType", blank(type) ? null : type);
                    }
                    return Map.of();
                })
                .dataFetcher("deleteStoraAddress", e -> {
                    Map<String, Object> address = address(e, e.getArgument("input"));
                    List<Map<String, Object>> addresses = Store.list(user(e), "addresses");
                    addresses.remove(address);
                    if (num(address.get("isDefault")) == 1 && !addresses.isEmpty()) addresses.get(0).put("isDefault", 1);
                    return Map.of("output", "OK", "message", "OK");
                })
                .dataFetcher("selectDefaultStoraAddress", e -> {
                    Map<String, Object> address = address(e, e.getArgument("input"));
                    Store.list(user(e), "addresses").forEach(a -> a.put("isDefault", a == address ? 1 : 0));
                    return Map.of();
                })
                .dataFetcher("addCard", e -> {
                    String id = store.newId("link");
                    store.list("cardLinks").add(of("id", id, "user", user(e).get("id"), "redirectUrl", map(e.getArgument("input")).get("redirectUrl")));
                    return Map.of("redirectUrl", store.baseUrl + "/bank/addcard?link=" + id);
                })
                .dataFetcher("deleteCard", e -> {
                    Object id = map(e.getArgument("input")).get("cardId");
                    if (!Store.list(user(e), "cards").removeIf(c -> c.get("cardId").equals(id))) throw new GraphQLException("Card not found");
                    return Map.of();
                })
                .dataFetcher("addFeedback", e -> {
                    Map<String, Object> in = e.getArgument("input");
                    if (blank(in.get("comment"))) throw new GraphQLException("Write your feedback first");
                    store.list("feedbacks").add(of("user", user(e).get("id"), "title", in.get("title"), "comment", in.get("comment"), "createdAt", now()));
                    return Map.of();
                })
                .dataFetcher("sendReview", e -> {
                    Map<String, Object> in = new LinkedHashMap<>(map(e.getArgument("input")));
                    int rate = (Integer) in.get("rate");
                    if (rate < 0 || rate > 10) throw new GraphQLException("The rating must be between 0 and 10");
                    in.putAll(of("user", user(e).get("id"), "createdAt", now()));
                    store.list("reviews").add(in);
                    return Map.of("message", "Thank you for your review");
                })
                .dataFetcher("searchBranchAddress", e -> {
                    List<Map<String, Object>> found = nearest(store.list("branches"), e, "Latitude", "Longitude",
                            b -> Stream.of(b.get("Description"), map(b.get("Address")).get("Address1"), map(b.get("Address")).get("Address2")));
                    // A search from a position answers with the nearest branch alone.
                    if (map(e.getArgument("input")).get("lat") != null && found.size() > 1) found = found.subList(0, 1);
                    return Map.of("output", String.valueOf(found.size()), "branches", found);
                })
                .dataFetcher("searchAddress", e -> Map.of("addresses", nearest(store.list("places"), e, "lat", "lng", p -> Stream.of(p.get("name")))
                        .stream().map(p -> of("id", p.get("id"), "name", p.get("name"), "location", of("lat", p.get("lat"), "lng", p.get("lng")))).toList()));
    }

    private TypeRuntimeWiring.Builder product() {
        return refs("Product", "deliveryTime", "deliveryTimes", "categories", "categories")
                .dataFetcher("discountInPercent", e -> {
                    Map<String, Object> p = e.getSource();
                    return p.get("discountPrice") == null ? 0 : Math.round(100 * (1 - num(p.get("discountPrice")) / num(p.get("price"))));
                })
                .dataFetcher("isFavourite", e -> {
                    Map<String, Object> user = userOrNull(e);
                    return user != null && Store.list(user, "favourites").stream().anyMatch(f -> f.get("product").equals(map(e.getSource()).get("id")));
                })
                .dataFetcher("actualInventory", e -> {
                    Map<String, Object> user = userOrNull(e), line = null;
                    if (user != null) line = Store.list(user, "cart").stream().filter(l -> l.get("product").equals(map(e.getSource()).get("id"))).findFirst().orElse(null);
                    return Math.max(0, num(map(e.getSource()).get("inventory")) - (line == null ? 0 : num(line.get("quantity"))));
                });
    }

    /** Orders and the cart (an order of the user's cart lines): totals computed from the lines. */
    private TypeRuntimeWiring.Builder order() {
        return TypeRuntimeWiring.newTypeWiring("Order")
                .dataFetcher("itemList", e -> map(e.getSource()).get("lines"))
                .dataFetcher("products", e -> map(e.getSource()).get("lines"))
                .dataFetcher("amount", e -> lines(e).mapToDouble(l -> unitPrice(l) * num(l.get("quantity"))).sum())
                .dataFetcher("adjustmentsTotal", e -> adjustments(e.getSource()))
                .dataFetcher("discount", e -> adjustments(e.getSource()))
                .dataFetcher("itemCount", e -> (int) lines(e).mapToDouble(l -> num(l.get("quantity"))).sum())
                .dataFetcher("shipmentFee", e -> map(e.getSource()).containsKey("shipmentFee") ? map(e.getSource()).get("shipmentFee") : shipmentFee(e.getSource()))
                .dataFetcher("state", e -> of("orderBy", map(e.getSource()).get("state")))
                .dataFetcher("address", e -> Store.find(Store.list(user(e), "addresses"), map(e.getSource()).get("address")));
    }

    private TypeRuntimeWiring.Builder orderItem() {
        return TypeRuntimeWiring.newTypeWiring("OrderItem")
                .dataFetcher("description", e -> store.find("products", map(e.getSource()).get("product")).get("description"))
                .dataFetcher("unitPrice", e -> unitPrice(e.getSource()))
                .dataFetcher("adjustmentsTotal", e -> lineAdjustment(e.getSource()))
                .dataFetcher("total", e -> lineTotal(e.getSource()))
                .dataFetcher("eats", e -> store.find("products", map(e.getSource()).get("product")));
    }

    private TypeRuntimeWiring.Builder contact() {
        DataFetcher<Object> count = e -> Store.list(e.getSource(), switch (e.getField().getName()) {
            case "myAwardCount" -> "coupons";
            case "myAddressCount" -> "addresses";
            case "myFavouriteCount" -> "favourites";
            case "myNotificationCount" -> "notifications";
            default -> "cards";
        }).size();
        return TypeRuntimeWiring.newTypeWiring("Contact")
                .dataFetcher("Name", e -> map(e.getSource()).get("FirstName") + " " + map(e.getSource()).get("LastName"))
                .dataFetcher("myAwardCount", count).dataFetcher("myAddressCount", count).dataFetcher("myFavouriteCount", count)
                .dataFetcher("myNotificationCount", count).dataFetcher("myCardCount", count)
                .dataFetcher("myOrderCount", e -> Store.list(e.getSource(), "orders").stream().filter(o -> num(o.get("state")) != CHECKED_OUT).count())
                .dataFetcher("myMissionCount", e -> store.list("fbps").stream().filter(f -> progress(e.getSource(), f) > 0).count())
                .dataFetcher("myCartItemCount", e -> (int) Store.list(e.getSource(), "cart").stream().mapToDouble(l -> num(l.get("quantity"))).sum())
                .dataFetcher("point", e -> (int) num(map(e.getSource()).get("PointBalance")))
                .dataFetcher("Account", e -> Map.of("PointBalance", num(map(e.getSource()).get("PointBalance"))));
    }

    // ---- requests

    /** The user of the Authorization header or, failing that, of the nearest enclosing "token" argument. */
    private Map<String, Object> userOrNull(DataFetchingEnvironment e) {
        Map<String, Object> user = store.userByToken(e.getGraphQlContext().get("jwt"));
        for (ExecutionStepInfo step = e.getExecutionStepInfo(); user == null && step != null; step = step.getParent()) {
            user = store.userByToken(step.getArgument("token"));
        }
        return user;
    }

    private Map<String, Object> user(DataFetchingEnvironment e) {
        Map<String, Object> user = userOrNull(e);
        if (user == null) throw new GraphQLException("You are not signed in");
        return user;
    }

    /** The signed-in user, who must be the one the input's contactId names. */
    private Map<String, Object> self(DataFetchingEnvironment e) {
        Map<String, Object> user = user(e);
        if (!user.get("id").equals(map(e.getArgument("input")).get("contactId"))) throw new GraphQLException("You can only change your own account");
        return user;
    }

    private Map<String, Object> session(DataFetchingEnvironment e) {
        Map<String, Object> session = store.session(e.getGraphQlContext().get("anonymous"));
        if (session == null) throw new GraphQLException("Unknown anonymous token");
        return session;
    }

    /** smsconfirm / forgetpasswordconfirmcode: a new 6-digit code for the phone, returned as output. */
    private Map<String, Object> sendCode(DataFetchingEnvironment e, boolean registered) {
        Map<String, Object> session = session(e);
        String phone = map(e.getArgument("input")).get("mobilephone").toString();
        if (!phone.matches("\\d{8}")) return Map.of("output", "", "message", "Enter an 8-digit phone number");
        if (registered && store.userByPhone(phone) == null) return Map.of("output", "", "message", "No account has this phone number");
        session.clear();
        session.putAll(of("phone", phone, "code", store.code(), "checked", false));
        return Map.of("output", session.get("code"), "message", "OK");
    }

    private Map<String, Object> checkCode(DataFetchingEnvironment e) {
        Map<String, Object> session = session(e);
        boolean checked = session.get("code") != null && session.get("code").equals(map(e.getArgument("input")).get("confirmcode"));
        if (checked) session.put("checked", true);
        return of("checked", checked, "message", checked ? "OK" : "The code is wrong");
    }

    /** The input's mobilephone, whose code this anonymous token has had checked (resetpassword: whose code the input's confirmcode repeats). */
    private String confirmedPhone(DataFetchingEnvironment e, Map<String, Object> in) {
        Map<String, Object> session = session(e);
        boolean confirmed = in.containsKey("confirmcode") ? Objects.equals(session.get("code"), in.get("confirmcode")) : Boolean.TRUE.equals(session.get("checked"));
        if (!confirmed || !Objects.equals(session.get("phone"), in.get("mobilephone"))) throw new GraphQLException("The code is wrong");
        return (String) in.get("mobilephone");
    }

    private Map<String, Object> confirmedUser(DataFetchingEnvironment e, Map<String, Object> in) {
        Map<String, Object> user = store.userByPhone(confirmedPhone(e, in));
        if (user == null) throw new GraphQLException("No account has this phone number");
        return user;
    }

    private Map<String, Object> newUser(Object phone, Object firstName, Object lastName) {
        String id = store.newId("u");
        Map<String, Object> user = of("id", id, "No", "M" + id.substring(1), "FirstName", firstName, "LastName", lastName,
                "MobilePhone", phone, "Email", "", "Gender", "", "BirthDay", "", "PointBalance", 0);
        store.list("users").add(user);
        return user;
    }

    private Map<String, Object> login(DataFetchingEnvironment e, Map<String, Object> user) {
        session(e).clear();
        return Map.of("token", store.issueToken((String) user.get("id")), "user", user);
    }

    /** Why birthday (yyyy-MM-dd), gender or email (when given) cannot be stored, or null. */
    private static String profileProblem(Object birthday, Object gender, Object email) {
        try {
            if (!blank(birthday)) LocalDate.parse(birthday.toString());
        } catch (DateTimeParseException ex) {
            return "The birthday must be a date (yyyy-MM-dd)";
        }
        if (!blank(gender) && !List.of("Male", "Female").contains(gender)) return "Unknown gender";
        if (!blank(email) && !email.toString().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "The email address is not valid";
        return null;
    }

    private Map<String, Object> product(Object id) {
        Map<String, Object> product = store.find("products", id);
        if (product == null) throw new GraphQLException("Product not found");
        return product;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> in) {
        return ((List<Map<String, Object>>) in.get("products")).stream().filter(Objects::nonNull).toList();
    }

    private static long quantity(Map<String, Object> item) {
        long quantity = item.get("quantity") == null ? 1 : Math.round(num(item.get("quantity")));
        if (quantity <= 0) throw new GraphQLException("The quantity must be positive");
        return quantity;
    }

    /** add/removeProductFromCart: each item's quantity (default 1) added to or taken from the user's cart. */
    private Map<String, Object> changeCart(DataFetchingEnvironment e, int sign) {
        List<Map<String, Object>> cart = Store.list(user(e), "cart");
        for (Map<String, Object> item : items(e.getArgument("input"))) {
            Object id = product(item.get("item")).get("id");
            Map<String, Object> line = cart.stream().filter(l -> l.get("product").equals(id)).findFirst().orElse(null);
            long quantity = (line == null ? 0 : (long) num(line.get("quantity"))) + sign * quantity(item);
            if (line == null && sign > 0) cart.add(of("id", store.newId("l"), "product", id, "quantity", quantity));
            else if (line != null && quantity > 0) line.put("quantity", quantity);
            else if (line != null) cart.remove(line);
        }
        return Map.of("order", of("lines", cart));
    }

    /** createStoraOrder / payOrderPickup: the user's checked-out order becomes placed and the cart is emptied. */
    private Map<String, Object> place(DataFetchingEnvironment e, Map<String, Object> in) {
        Map<String, Object> user = user(e), order = Store.find(Store.list(user, "orders"), in.get("orderId"));
        if (order == null) throw new GraphQLException("Order not found");
        if (num(order.get("state")) != CHECKED_OUT) throw new GraphQLException("This order has already been placed");
        if ("3".equals(in.get("payerType")) && blank(in.get("register"))) throw new GraphQLException("Enter the company's register number");
        order.putAll(of("state", PLACED, "payerType", in.get("payerType"), "register", in.get("register")));
        Store.list(user, "cart").clear();
        return order;
    }

    /** The billing stand-in's payment page for the order (see Backend), which returns to the app's returnUrl. */
    private String payPage(Map<String, Object> order, String returnUrl) {
        String id = store.newId("pay");
        store.list("payLinks").add(of("id", id, "order", order.get("number"), "redirectUrl", returnUrl));
        return store.baseUrl + "/bank/pay?link=" + id;
    }

    private Map<String, Object> address(DataFetchingEnvironment e, Map<String, Object> in) {
        Map<String, Object> address = Store.find(Store.list(user(e), "addresses"), in.get("addressId"));
        if (address == null) throw new GraphQLException("Address not found");
        return address;
    }

    /** Matches of the input's text (all when empty), nearest first to the input's lat/lng when given. */
    private static List<Map<String, Object>> nearest(List<Map<String, Object>> places, DataFetchingEnvironment e, String lat, String lng,
                                                     Function<Map<String, Object>, Stream<Object>> texts) {
        Map<String, Object> in = e.getArgument("input");
        String text = blank(in.get("text")) ? "" : in.get("text").toString().toLowerCase(Locale.ROOT);
        Stream<Map<String, Object>> found = places.stream()
                .filter(p -> texts.apply(p).anyMatch(t -> t != null && t.toString().toLowerCase(Locale.ROOT).contains(text)));
        if (in.get("lat") != null && in.get("lng") != null) {
            found = found.sorted(Comparator.comparingDouble(p -> Math.hypot(num(p.get(lat)) - num(in.get("lat")), num(p.get(lng)) - num(in.get("lng")))));
        }
        return found.toList();
    }

    // ---- values

    /** Units of the fbp's products the user has ordered, counted towards the next benefit. */
    private int progress(Map<String, Object> user, Map<String, Object> fbp) {
        if (user == null) return 0;
        double bought = Store.list(user, "orders").stream().filter(o -> num(o.get("state")) != CHECKED_OUT && num(o.get("state")) != CANCELLED)
                .flatMap(o -> Store.list(o, "lines").stream()).filter(l -> ((List<?>) fbp.get("products")).contains(l.get("product")))
                .mapToDouble(l -> num(l.get("quantity"))).sum();
        return (int) bought % (int) num(fbp.get("QuantityToTrigger"));
    }

    private Stream<Map<String, Object>> saleable() {
        return store.list("products").stream().filter(p -> !p.get("id").equals(store.get("bag")));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> categoriesOf(Map<String, Object> product) {
        return product == null ? List.of() : (List<Object>) product.getOrDefault("categories", List.of());
    }

    private static double price(Map<String, Object> product) {
        return num(product.get(product.get("discountPrice") == null ? "price" : "discountPrice"));
    }

    private static double adjustment(Map<String, Object> product) {
        return product.get("discountPrice") == null ? 0 : num(product.get("price")) - num(product.get("discountPrice"));
    }

    private Stream<Map<String, Object>> lines(DataFetchingEnvironment e) {
        return Store.list(e.getSource(), "lines").stream();
    }

    /** A placed line keeps the price it was ordered at; a cart line follows the product. */
    private double unitPrice(Map<String, Object> line) {
        return num(line.containsKey("unitPrice") ? line.get("unitPrice") : store.find("products", line.get("product")).get("price"));
    }

    private double lineAdjustment(Map<String, Object> line) {
        return line.containsKey("adjustmentsTotal") ? num(line.get("adjustmentsTotal")) : adjustment(store.find("products", line.get("product")));
    }

    private double lineTotal(Map<String, Object> line) {
        return (unitPrice(line) - lineAdjustment(line)) * num(line.get("quantity"));
    }

    private double adjustments(Map<String, Object> order) {
        return Store.list(order, "lines").stream().mapToDouble(l -> lineAdjustment(l) * num(l.get("quantity"))).sum();
    }

    /** The fee of data.json's "shipment", waived from its "freeFrom" total on. */
    private double shipmentFee(Map<String, Object> order) {
        Map<String, Object> shipment = map(store.get("shipment"));
        double total = Store.list(order, "lines").stream().mapToDouble(this::lineTotal).sum();
        return total == 0 || total >= num(shipment.get("freeFrom")) ? 0 : num(shipment.get("fee"));
    }

    private static List<Map<String, Object>> page(Stream<Map<String, Object>> items, DataFetchingEnvironment e) {
        Integer offset = e.getArgument("offset"), limit = e.getArgument("limit");
        return items.skip(offset == null ? 0 : offset).limit(limit == null ? Long.MAX_VALUE : limit).toList();
    }

    private static List<Map<String, Object>> reversed(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o == null ? Map.of() : (Map<String, Object>) o;
    }

    /** A mutable map of key/value pairs (values may be null). */
    private static Map<String, Object> of(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static double num(Object o) {
        return o == null ? 0 : ((Number) o).doubleValue();
    }

    private static boolean blank(Object o) {
        return o == null || o.toString().isBlank();
    }
}
