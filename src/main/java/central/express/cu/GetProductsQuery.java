/*
 * Describes one GraphQL query that fetches a filtered product listing together with a list of
 * delivery times, and converts between its Java form and the wire formats. A caller sets up to
 * thirteen optional variables through Builder, which calls the GetProductsQuery constructor, which
 * wraps them in Variables. Variables exposes them as a map and as a marshaller that writes only
 * the defined ones. composeRequestBody passes the operation to Apollo's request composer. parse
 * sends the response through SimpleOperationResponseParser, which drives Data.Mapper down through
 * Products, Item and the smaller nested types, each keeping a $responseFields table whose index
 * order its mapper and marshaller must follow.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Implements Apollo's Query contract with Data as both the raw and the wrapped result type, so
 * wrapData has nothing to convert. Instances do not change once built: the only instance field is
 * the Variables object fixed by the constructor.
 */
public final class GetProductsQuery implements Query<GetProductsQuery.Data, GetProductsQuery.Data, GetProductsQuery.Variables> {
  /**
   * Constant returned by operationId() for every instance; the request composer reads the
   * operation's id through that method when it builds a body.
   */
  public static final String OPERATION_ID = "a729b86788646024bfd37688d91d2f9950ad64e7b907e1a9a68d65acc6ca472d";

  /**
   * Operation text, minified once at class load. It declares thirteen nullable variables and
   * passes each to the products field; $token and $shipment are passed a second time to
   * actualInventory on every item. Several selections are aliased (title:name,
   * salePrice:discountPrice, type:categoryType, productDeliveryTime:deliveryTime), and the Java
   * fields below follow the alias names, so any edit here must be mirrored in the matching
   * $responseFields entries, mappers and marshallers.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getProducts($type: String, $text: String, $category: String, $offset: Int, $limit: Int, $shipment: String, $token: String, $deliverytime:String, $isNew:Boolean, $isPopular:Boolean, $isDiscount:Boolean, $minPrice:Float, $maxPrice:Float) {\n"
        + "  products(categoryType: $type, text: $text, category: $category, offset: $offset, limit: $limit, shipment: $shipment, token: $token, deliverytime:$deliverytime, isNew:$isNew, isPopular:$isPopular, isDiscount: $isDiscount, minPrice:$minPrice, maxPrice:$maxPrice) {\n"
        + "    items {\n"
        + "      id\n"
        + "      title:name\n"
        + "      slug\n"
        + "      unit\n"
        + "      price\n"
        + "      salePrice:discountPrice\n"
        + "      description\n"
        + "      discountInPercent\n"
        + "      type:categoryType\n"
        + "      isFavourite\n"
        + "      isNew\n"
        + "      isPopular\n"
        + "      image\n"
        + "      actualInventory(token:$token, shipment:$shipment)\n"
        + "      author {\n"
        + "        id\n"
        + "        name\n"
        + "        __typename\n"
        + "      }\n"
        + "      gallery {\n"
        + "        url\n"
        + "        __typename\n"
        + "      }\n"
        + "      productDeliveryTime:deliveryTime {\n"
        + "        name\n"
        + "        prefix\n"
        + "        icon\n"
        + "        id\n"
        + "        __typename\n"
        + "      }\n"
        + "      categories {\n"
        + "        id\n"
        + "        title\n"
        + "        slug\n"
        + "        __typename\n"
        + "      }\n"
        + "      __typename\n"
        + "    }\n"
        + "    hasMore\n"
        + "    __typename\n"
        + "  }\n"
        + "  deliverytimes {\n"
        + "    __typename\n"
        + "    id\n"
        + "    icon\n"
        + "    name\n"
        + "    startedTime\n"
        + "    closedTime\n"
        + "  }\n"
        + "}"
  );

  /**
   * Fixed name matching the operation name declared in QUERY_DOCUMENT; one shared instance is
   * returned by name() for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "getProducts";
    }
  };

  /**
   * Holds every variable wrapper, defined or absent, as set at construction; it is never replaced,
   * so a query's variables cannot change after creation.
   */
  private final GetProductsQuery.Variables variables;

  /**
   * Takes every variable as an Input wrapper rather than a raw value, so a variable left out of
   * the request (absent) stays distinct from one sent as an explicit null. None of the wrappers
   * may be null, though the values inside may be; Builder supplies Input.absent() for any variable
   * it was not given.
   */
  public GetProductsQuery(@NotNull Input<String> type, @NotNull Input<String> text,
      @NotNull Input<String> category, @NotNull Input<Integer> offset,
      @NotNull Input<Integer> limit, @NotNull Input<String> shipment, @NotNull Input<String> token,
      @NotNull Input<String> deliverytime, @NotNull Input<Boolean> isNew,
      @NotNull Input<Boolean> isPopular, @NotNull Input<Boolean> isDiscount,
      @NotNull Input<Double> minPrice, @NotNull Input<Double> maxPrice) {
    // Each check throws with the named message if the wrapper itself is null, before Variables is
    // built, so a partly invalid variable set is never stored.
    Utils.checkNotNull(type, "type == null");
    Utils.checkNotNull(text, "text == null");
    Utils.checkNotNull(category, "category == null");
    Utils.checkNotNull(offset, "offset == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(shipment, "shipment == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(deliverytime, "deliverytime == null");
    Utils.checkNotNull(isNew, "isNew == null");
    Utils.checkNotNull(isPopular, "isPopular == null");
    Utils.checkNotNull(isDiscount, "isDiscount == null");
    Utils.checkNotNull(minPrice, "minPrice == null");
    Utils.checkNotNull(maxPrice, "maxPrice == null");
    // Arguments follow the Variables constructor's parameter order; swapping two of the same type,
    // such as text and category, would still compile but bind values to the wrong variable.
    variables = new GetProductsQuery.Variables(type, text, category, offset, limit, shipment, token, deliverytime, isNew, isPopular, isDiscount, minPrice, maxPrice);
  }

  /**
   * Returns the shared constant, so all instances report one id whatever their variable values.
   */
  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Returns the document minified at class load, shared by all instances.
   */
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetProductsQuery.Variables variables() {
    return variables;
  }

  /**
   * Builds a fresh Data.Mapper on each call; that mapper creates its child mappers in field
   * initializers, so one instance serves a whole response.
   */
  @Override
  public ResponseFieldMapper<GetProductsQuery.Data> responseFieldMapper() {
    return new GetProductsQuery.Data.Mapper();
  }

  /**
   * Identity: the raw and wrapped data types are the same class, so the parsed Data is handed back
   * unchanged.
   */
  @Override
  public GetProductsQuery.Data wrapData(GetProductsQuery.Data data) {
    return data;
  }

  /**
   * Starting point for building a query; every variable starts absent, so builder().build() yields
   * a query whose valueMap is empty and whose marshaller writes nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parsing path that the other three overloads end in; the parser reads the JSON response from
   * the source and builds Data through responseFieldMapper(), using the given adapters for custom
   * scalars such as ID and TIME.
   */
  @Override
  public Response<GetProductsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetProductsQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource, then defers to
    // the source overload with the same adapters.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetProductsQuery.Data> parse(BufferedSource source) throws IOException {
    // Falls back to ScalarTypeAdapters.DEFAULT when the caller registers no adapters of its own.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProductsQuery.Data> parse(ByteString byteString) throws IOException {
    // Same default as the source overload, reached through the byte-string path.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes with sendQueryDocument false and autoPersistQuery true, the same pair used by the
   * no-adapter overload below; only the three-argument overload lets a caller choose these flags.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Identical to the overload above except that it is fixed to ScalarTypeAdapters.DEFAULT.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged, so a caller that needs the full document text in the body
   * sets sendQueryDocument to true here.
   */
  @Override
  public ByteString composeRequestBody(boolean sendQueryDocument, boolean autoPersistQuery,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery, scalarTypeAdapters);
  }

  /**
   * Holder of the thirteen variable wrappers, offered three ways: typed accessors returning the
   * Input wrappers, valueMap() listing defined values by variable name, and marshaller() writing
   * the defined values with typed writer calls. The map and the marshaller apply the same defined
   * checks, so they always agree on which variables are present.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Filled once in the constructor and exposed only through an unmodifiable view. LinkedHashMap
     * keeps insertion order, so keys come out in declaration order from type to maxPrice.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Bound to the products field's categoryType argument; the query document passes $type to
     * categoryType, not to a field named type.
     */
    private final @NotNull Input<String> type;

    private final @NotNull Input<String> text;

    private final @NotNull Input<String> category;

    /**
     * Sent as a GraphQL Int through writeInt; any Integer is accepted, and no range, such as
     * non-negative, is checked here.
     */
    private final @NotNull Input<Integer> offset;

    private final @NotNull Input<Integer> limit;

    /**
     * Shipment and token are also referenced by each item's actualInventory arguments, so one
     * value feeds both the products arguments and the per-item actualInventory field.
     */
    private final @NotNull Input<String> shipment;

    private final @NotNull Input<String> token;

    private final @NotNull Input<String> deliverytime;

    private final @NotNull Input<Boolean> isNew;

    private final @NotNull Input<Boolean> isPopular;

    private final @NotNull Input<Boolean> isDiscount;

    /**
     * Price bounds are sent as GraphQL Float through writeDouble; nothing here checks that
     * minPrice is at most maxPrice.
     */
    private final @NotNull Input<Double> minPrice;

    private final @NotNull Input<Double> maxPrice;

    /**
     * Package-private, so code outside this package gets a Variables only through
     * GetProductsQuery, whose constructor has already rejected null wrappers; the defined checks
     * below therefore never dereference null.
     */
    Variables(@NotNull Input<String> type, @NotNull Input<String> text,
        @NotNull Input<String> category, @NotNull Input<Integer> offset,
        @NotNull Input<Integer> limit, @NotNull Input<String> shipment,
        @NotNull Input<String> token, @NotNull Input<String> deliverytime,
        @NotNull Input<Boolean> isNew, @NotNull Input<Boolean> isPopular,
        @NotNull Input<Boolean> isDiscount, @NotNull Input<Double> minPrice,
        @NotNull Input<Double> maxPrice) {
      this.type = type;
      this.text = text;
      this.category = category;
      this.offset = offset;
      this.limit = limit;
      this.shipment = shipment;
      this.token = token;
      this.deliverytime = deliverytime;
      this.isNew = isNew;
      this.isPopular = isPopular;
      this.isDiscount = isDiscount;
      this.minPrice = minPrice;
      this.maxPrice = maxPrice;
      // Only defined inputs enter the map. An absent input leaves no key, while one defined with a
      // null value adds the key mapped to null: Builder.text(null) yields a text entry holding
      // null, whereas never calling text leaves no text entry at all.
      if (type.defined) {
        this.valueMap.put("type", type.value);
      }
      if (text.defined) {
        this.valueMap.put("text", text.value);
      }
      if (category.defined) {
        this.valueMap.put("category", category.value);
      }
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (shipment.defined) {
        this.valueMap.put("shipment", shipment.value);
      }
      if (token.defined) {
        this.valueMap.put("token", token.value);
      }
      if (deliverytime.defined) {
        this.valueMap.put("deliverytime", deliverytime.value);
      }
      if (isNew.defined) {
        this.valueMap.put("isNew", isNew.value);
      }
      if (isPopular.defined) {
        this.valueMap.put("isPopular", isPopular.value);
      }
      if (isDiscount.defined) {
        this.valueMap.put("isDiscount", isDiscount.value);
      }
      if (minPrice.defined) {
        this.valueMap.put("minPrice", minPrice.value);
      }
      if (maxPrice.defined) {
        this.valueMap.put("maxPrice", maxPrice.value);
      }
    }

    /**
     * Returns the wrapper, not the value; check defined before reading value to tell an omitted
     * variable from an explicit null.
     */
    public @NotNull Input<String> type() {
      return type;
    }

    public @NotNull Input<String> text() {
      return text;
    }

    public @NotNull Input<String> category() {
      return category;
    }

    public @NotNull Input<Integer> offset() {
      return offset;
    }

    public @NotNull Input<Integer> limit() {
      return limit;
    }

    public @NotNull Input<String> shipment() {
      return shipment;
    }

    public @NotNull Input<String> token() {
      return token;
    }

    public @NotNull Input<String> deliverytime() {
      return deliverytime;
    }

    /**
     * This isNew is a request variable, separate from the isNew field read on each Item.
     */
    public @NotNull Input<Boolean> isNew() {
      return isNew;
    }

    public @NotNull Input<Boolean> isPopular() {
      return isPopular;
    }

    public @NotNull Input<Boolean> isDiscount() {
      return isDiscount;
    }

    public @NotNull Input<Double> minPrice() {
      return minPrice;
    }

    public @NotNull Input<Double> maxPrice() {
      return maxPrice;
    }

    /**
     * Hands out a read-only view of the internal map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Builds a new marshaller on each call that reads this object's final fields; it repeats the
     * constructor's defined checks in the same order, so the written fields match valueMap() key
     * for key.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Undefined inputs are skipped entirely, so their keys never appear in the request
          // variables; a defined null still goes through writeString with a null value.
          if (type.defined) {
            writer.writeString("type", (String) type.value);
          }
          if (text.defined) {
            writer.writeString("text", (String) text.value);
          }
          if (category.defined) {
            writer.writeString("category", (String) category.value);
          }
          if (offset.defined) {
            // Integer variables use writeInt so they serialize as numbers, matching the Int
            // declared for $offset and $limit.
            writer.writeInt("offset", (Integer) offset.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", (Integer) limit.value);
          }
          if (shipment.defined) {
            writer.writeString("shipment", (String) shipment.value);
          }
          if (token.defined) {
            writer.writeString("token", (String) token.value);
          }
          if (deliverytime.defined) {
            writer.writeString("deliverytime", (String) deliverytime.value);
          }
          if (isNew.defined) {
            // Boolean filters have four possible outcomes here: true, false, a defined null, or
            // absent and not written at all.
            writer.writeBoolean("isNew", (Boolean) isNew.value);
          }
          if (isPopular.defined) {
            writer.writeBoolean("isPopular", (Boolean) isPopular.value);
          }
          if (isDiscount.defined) {
            writer.writeBoolean("isDiscount", (Boolean) isDiscount.value);
          }
          if (minPrice.defined) {
            // Double values go through writeDouble to match the Float type of $minPrice and
            // $maxPrice in the document.
            writer.writeDouble("minPrice", (Double) minPrice.value);
          }
          if (maxPrice.defined) {
            writer.writeDouble("maxPrice", (Double) maxPrice.value);
          }
        }
      };
    }
  }

  /**
   * Mutable, fluent collector for the query's variables; each setter returns this so calls chain,
   * and build() can be called again after further changes to make another query from the current
   * settings.
   */
  public static final class Builder {
    /**
     * Every variable defaults to Input.absent(), so a setter that is never called leaves its
     * variable out of the request entirely.
     */
    private @NotNull Input<String> type = Input.absent();

    private @NotNull Input<String> text = Input.absent();

    private @NotNull Input<String> category = Input.absent();

    private @NotNull Input<Integer> offset = Input.absent();

    private @NotNull Input<Integer> limit = Input.absent();

    private @NotNull Input<String> shipment = Input.absent();

    private @NotNull Input<String> token = Input.absent();

    private @NotNull Input<String> deliverytime = Input.absent();

    private @NotNull Input<Boolean> isNew = Input.absent();

    private @NotNull Input<Boolean> isPopular = Input.absent();

    private @NotNull Input<Boolean> isDiscount = Input.absent();

    private @NotNull Input<Double> minPrice = Input.absent();

    private @NotNull Input<Double> maxPrice = Input.absent();

    /**
     * Package-private; outside code obtains a builder through GetProductsQuery.builder().
     */
    Builder() {
    }

    /**
     * Wraps with Input.fromNullable, which marks the input defined even for null, so type(null)
     * sends an explicit null; to leave the variable out again, use typeInput(Input.absent()).
     */
    public Builder type(@Nullable String type) {
      this.type = Input.fromNullable(type);
      return this;
    }

    public Builder text(@Nullable String text) {
      this.text = Input.fromNullable(text);
      return this;
    }

    public Builder category(@Nullable String category) {
      this.category = Input.fromNullable(category);
      return this;
    }

    /**
     * Same pattern for Integer: offset(null) sends null for offset rather than omitting it.
     */
    public Builder offset(@Nullable Integer offset) {
      this.offset = Input.fromNullable(offset);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder shipment(@Nullable String shipment) {
      this.shipment = Input.fromNullable(shipment);
      return this;
    }

    public Builder token(@Nullable String token) {
      this.token = Input.fromNullable(token);
      return this;
    }

    public Builder deliverytime(@Nullable String deliverytime) {
      this.deliverytime = Input.fromNullable(deliverytime);
      return this;
    }

    public Builder isNew(@Nullable Boolean isNew) {
      this.isNew = Input.fromNullable(isNew);
      return this;
    }

    public Builder isPopular(@Nullable Boolean isPopular) {
      this.isPopular = Input.fromNullable(isPopular);
      return this;
    }

    public Builder isDiscount(@Nullable Boolean isDiscount) {
      this.isDiscount = Input.fromNullable(isDiscount);
      return this;
    }

    public Builder minPrice(@Nullable Double minPrice) {
      this.minPrice = Input.fromNullable(minPrice);
      return this;
    }

    public Builder maxPrice(@Nullable Double maxPrice) {
      this.maxPrice = Input.fromNullable(maxPrice);
      return this;
    }

    /**
     * Takes a ready-made wrapper, the only way to reset a variable to absent after a plain setter
     * ran; a null wrapper throws here rather than at build time.
     */
    public Builder typeInput(@NotNull Input<String> type) {
      this.type = Utils.checkNotNull(type, "type == null");
      return this;
    }

    public Builder textInput(@NotNull Input<String> text) {
      this.text = Utils.checkNotNull(text, "text == null");
      return this;
    }

    public Builder categoryInput(@NotNull Input<String> category) {
      this.category = Utils.checkNotNull(category, "category == null");
      return this;
    }

    public Builder offsetInput(@NotNull Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder shipmentInput(@NotNull Input<String> shipment) {
      this.shipment = Utils.checkNotNull(shipment, "shipment == null");
      return this;
    }

    public Builder tokenInput(@NotNull Input<String> token) {
      this.token = Utils.checkNotNull(token, "token == null");
      return this;
    }

    public Builder deliverytimeInput(@NotNull Input<String> deliverytime) {
      this.deliverytime = Utils.checkNotNull(deliverytime, "deliverytime == null");
      return this;
    }

    public Builder isNewInput(@NotNull Input<Boolean> isNew) {
      this.isNew = Utils.checkNotNull(isNew, "isNew == null");
      return this;
    }

    public Builder isPopularInput(@NotNull Input<Boolean> isPopular) {
      this.isPopular = Utils.checkNotNull(isPopular, "isPopular == null");
      return this;
    }

    public Builder isDiscountInput(@NotNull Input<Boolean> isDiscount) {
      this.isDiscount = Utils.checkNotNull(isDiscount, "isDiscount == null");
      return this;
    }

    public Builder minPriceInput(@NotNull Input<Double> minPrice) {
      this.minPrice = Utils.checkNotNull(minPrice, "minPrice == null");
      return this;
    }

    public Builder maxPriceInput(@NotNull Input<Double> maxPrice) {
      this.maxPrice = Utils.checkNotNull(maxPrice, "maxPrice == null");
      return this;
    }

    /**
     * Passes the current wrappers to the public constructor, whose null checks cannot fail from
     * here, because every field starts absent, fromNullable never returns null, and the Input
     * setters reject null.
     */
    public GetProductsQuery build() {
      return new GetProductsQuery(type, text, category, offset, limit, shipment, token, deliverytime, isNew, isPopular, isDiscount, minPrice, maxPrice);
    }
  }

  /**
   * Immutable view of one entry in the top-level deliverytimes list. The mapper reads it from a
   * response and the marshaller writes it back. equals and hashCode compare all six fields, and
   * hashCode and toString cache their results after the first call.
   */
  public static class Deliverytime {
    /**
     * Field table in selection order; __typename comes first because the query lists it first
     * under deliverytimes. The fourth argument marks optional fields: only __typename and id are
     * required, matching the two fields the constructor checks. startedTime and closedTime are
     * TIME custom scalars.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startedTime", "startedTime", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("closedTime", "closedTime", null, true, CustomType.TIME, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String icon;

    final @Nullable String name;

    /**
     * Kept as Object because its form depends on the adapter registered for the TIME custom
     * scalar; the mapper stores whatever the reader returns without a cast.
     */
    final @Nullable Object startedTime;

    final @Nullable Object closedTime;

    /**
     * Lazily built toString result; volatile so a string built by one thread is visible to others,
     * and transient so the cache is not part of the serialized form.
     */
    private transient volatile String $toString;

    /**
     * Cached hash, meaningful only once $hashCodeMemoized is true, since its default of 0 could
     * also be a real hash value.
     */
    private transient volatile int $hashCode;

    /**
     * Separate flag rather than a 0 sentinel, so an object whose computed hash happens to be 0 is
     * not rehashed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or id with an exception naming the field; the other four may be
     * null, matching the optional flags in $responseFields.
     */
    public Deliverytime(@NotNull String __typename, @NotNull String id, @Nullable String icon,
        @Nullable String name, @Nullable Object startedTime, @Nullable Object closedTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.icon = icon;
      this.name = name;
      this.startedTime = startedTime;
      this.closedTime = closedTime;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Object startedTime() {
      return this.startedTime;
    }

    public @Nullable Object closedTime() {
      return this.closedTime;
    }

    /**
     * Writes the six fields back in table order, using writeCustom for id and the two TIME fields
     * so the scalar adapters turn them into their wire form.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], icon);
          writer.writeString($responseFields[3], name);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], startedTime);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], closedTime);
        }
      };
    }

    @Override
    public String toString() {
      // Builds the string once and then reuses it; two threads racing here may each build one, but
      // all fields are final, so both produce the same text.
      if ($toString == null) {
        $toString = "Deliverytime{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "icon=" + icon + ", "
          + "name=" + name + ", "
          + "startedTime=" + startedTime + ", "
          + "closedTime=" + closedTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // Identity shortcut skips the six field comparisons when an object is compared with itself.
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) falls through to false.
      if (o instanceof Deliverytime) {
        Deliverytime that = (Deliverytime) o;
        // Required fields are compared directly; each nullable field counts as equal when both
        // sides are null or when equals holds, so a null icon matches only another null icon.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.startedTime == null) ? (that.startedTime == null) : this.startedTime.equals(that.startedTime))
         && ((this.closedTime == null) ? (that.closedTime == null) : this.closedTime.equals(that.closedTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computes once: h starts at 1, and for each field in declaration order it is multiplied by
      // 1000003 and then XORed with that field's hash, using 0 for a null field. Overflow wraps
      // around, as int arithmetic does in Java.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (startedTime == null) ? 0 : startedTime.hashCode();
        h *= 1000003;
        h ^= (closedTime == null) ? 0 : closedTime.hashCode();
        // The hash is stored before the flag is set; because both fields are volatile, a thread
        // that sees the flag true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads one delivery-time object from the reader, field by field, in the order of
     * $responseFields.
     */
    public static final class Mapper implements ResponseFieldMapper<Deliverytime> {
      @Override
      public Deliverytime map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is an ID custom scalar read through its adapter and then cast to String, so the
        // registered ID adapter must yield a String for this cast to succeed.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String icon = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        // TIME values are left uncast, matching the Object fields they are stored in.
        final Object startedTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        final Object closedTime = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        // The constructor rejects a null __typename or id, so a response missing either fails
        // mapping instead of producing a partial object.
        return new Deliverytime(__typename, id, icon, name, startedTime, closedTime);
      }
    }
  }

  /**
   * Immutable view of one category attached to an item; all four fields are required.
   */
  public static class Category {
    /**
     * Every entry is non-optional, and id is the ID custom scalar; __typename is last, matching
     * its place in the categories selection.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String id;

    final @NotNull String title;

    final @NotNull String slug;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(@NotNull String id, @NotNull String title, @NotNull String slug,
        @NotNull String __typename) {
      // All four fields are checked, so a category missing any of them in the response fails
      // mapping instead of holding nulls.
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @NotNull String slug() {
      return this.slug;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], slug);
          writer.writeString($responseFields[3], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "slug=" + slug + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category) {
        Category that = (Category) o;
        // No null handling is needed, because the constructor guarantees all four fields are
        // non-null.
        return this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.slug.equals(that.slug)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing scheme as the other types; no null guard is needed because every field is
        // required.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in table order and passes them straight to the constructor.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        // The cast relies on the ID adapter yielding a String, as in the other mappers.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String slug = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Category(id, title, slug, __typename);
      }
    }
  }

  /**
   * Immutable view of an item's delivery-time object, which the parent Item selects under the
   * alias productDeliveryTime from the deliveryTime field; name, prefix and icon are optional,
   * while id and __typename are required.
   */
  public static class ProductDeliveryTime {
    /**
     * The alias lives in the parent Item's table; within this object every response name equals
     * its field name.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prefix", "prefix", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String name;

    final @Nullable String prefix;

    final @Nullable String icon;

    final @NotNull String id;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProductDeliveryTime(@Nullable String name, @Nullable String prefix, @Nullable String icon,
        @NotNull String id, @NotNull String __typename) {
      // The three optional strings are stored as given; only id and __typename are checked.
      this.name = name;
      this.prefix = prefix;
      this.icon = icon;
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String prefix() {
      return this.prefix;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], name);
          writer.writeString($responseFields[1], prefix);
          writer.writeString($responseFields[2], icon);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
          writer.writeString($responseFields[4], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductDeliveryTime{"
          + "name=" + name + ", "
          + "prefix=" + prefix + ", "
          + "icon=" + icon + ", "
          + "id=" + id + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ProductDeliveryTime) {
        ProductDeliveryTime that = (ProductDeliveryTime) o;
        // The nullable fields are compared null-safely first, then the required id and __typename
        // are compared directly.
        return ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.prefix == null) ? (that.prefix == null) : this.prefix.equals(that.prefix))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && this.id.equals(that.id)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other types, with 0 used for each null optional field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (prefix == null) ? 0 : prefix.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads fields in table order; each read takes the table entry for its field, and passing a
     * wrong index would read a different response field into the wrong variable.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductDeliveryTime> {
      @Override
      public ProductDeliveryTime map(ResponseReader reader) {
        final String name = reader.readString($responseFields[0]);
        final String prefix = reader.readString($responseFields[1]);
        final String icon = reader.readString($responseFields[2]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String __typename = reader.readString($responseFields[4]);
        return new ProductDeliveryTime(name, prefix, icon, id, __typename);
      }
    }
  }

  /**
   * Immutable view of one gallery entry: an optional url plus the required type name.
   */
  public static class Gallery {
    /**
     * Two entries: url is optional and __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String url;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so a gallery entry without a url is allowed.
     */
    public Gallery(@Nullable String url, @NotNull String __typename) {
      this.url = url;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String url() {
      return this.url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], url);
          writer.writeString($responseFields[1], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Gallery{"
          + "url=" + url + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Gallery) {
        Gallery that = (Gallery) o;
        // Two gallery entries with null url and the same type name count as equal.
        return ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: for a null url, h goes from 1 to 1 × 1000003 = 1000003, and XOR with 0
        // leaves 1000003, before the __typename step mixes in the type name's hash.
        int h = 1;
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Gallery> {
      @Override
      public Gallery map(ResponseReader reader) {
        final String url = reader.readString($responseFields[0]);
        final String __typename = reader.readString($responseFields[1]);
        return new Gallery(url, __typename);
      }
    }
  }

  /**
   * Immutable view of an item's author, with optional id and name and a required type name.
   */
  public static class Author {
    /**
     * Unlike the other objects, id here is a plain optional String rather than the ID custom
     * scalar, so it is read without an adapter and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable String id;

    final @Nullable String name;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores id and name as given, null allowed; only __typename is checked.
     */
    public Author(@Nullable String id, @Nullable String name, @NotNull String __typename) {
      this.id = id;
      this.name = name;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], id);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Author{"
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author) {
        Author that = (Author) o;
        // Both nullable fields are compared null-safely, so two authors with null id and name and
        // the same type name are equal.
        return ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Author> {
      @Override
      public Author map(ResponseReader reader) {
        final String id = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String __typename = reader.readString($responseFields[2]);
        return new Author(id, name, __typename);
      }
    }
  }

  /**
   * Immutable view of one product in the products.items list, holding nineteen fields, including
   * nested author, delivery-time, gallery and category objects. Its Mapper reads them through
   * child mappers and its marshaller writes them back through child marshallers. equals, hashCode
   * and toString cover every field and recurse into the nested objects.
   */
  public static class Item {
    /**
     * Each entry pairs the Java-side response name with the server field name; they differ for
     * title (name), salePrice (discountPrice), type (categoryType) and productDeliveryTime
     * (deliveryTime). Required entries are id, price, isNew, isPopular and __typename.
     * actualInventory carries a two-entry argument map whose values are marked kind Variable,
     * naming the query variables token and shipment rather than holding literal values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("salePrice", "discountPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("discountInPercent", "discountInPercent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "categoryType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isFavourite", "isFavourite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isNew", "isNew", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPopular", "isPopular", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("actualInventory", "actualInventory", new UnmodifiableMapBuilder<String, Object>(2)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "token")
         .build())
        .put("shipment", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "shipment")
         .build())
         .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("author", "author", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("gallery", "gallery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("productDeliveryTime", "deliveryTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String id;

    final @Nullable String title;

    final @Nullable String slug;

    final @Nullable String unit;

    /**
     * Primitive because price is required, so a value of this type always holds a number for it.
     */
    final double price;

    final @Nullable Double salePrice;

    final @Nullable String description;

    final @Nullable Double discountInPercent;

    final @Nullable String type;

    final @Nullable Boolean isFavourite;

    /**
     * isNew and isPopular are primitive booleans because they are required, whereas the optional
     * isFavourite is a nullable Boolean.
     */
    final boolean isNew;

    final boolean isPopular;

    final @Nullable String image;

    /**
     * Result of the actualInventory field, which the query requests with the token and shipment
     * variables as arguments; null when the response carries no value.
     */
    final @Nullable Double actualInventory;

    final @Nullable Author author;

    /**
     * Nullable list of nested objects; the constructor stores the list reference as given, without
     * copying it.
     */
    final @Nullable List<Gallery> gallery;

    final @Nullable ProductDeliveryTime productDeliveryTime;

    final @Nullable List<Category> categories;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only id and __typename are null-checked; every other reference is stored as given, and the
     * primitives cannot be null.
     */
    public Item(@NotNull String id, @Nullable String title, @Nullable String slug,
        @Nullable String unit, double price, @Nullable Double salePrice,
        @Nullable String description, @Nullable Double discountInPercent, @Nullable String type,
        @Nullable Boolean isFavourite, boolean isNew, boolean isPopular, @Nullable String image,
        @Nullable Double actualInventory, @Nullable Author author, @Nullable List<Gallery> gallery,
        @Nullable ProductDeliveryTime productDeliveryTime, @Nullable List<Category> categories,
        @NotNull String __typename) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.slug = slug;
      this.unit = unit;
      this.price = price;
      this.salePrice = salePrice;
      this.description = description;
      this.discountInPercent = discountInPercent;
      this.type = type;
      this.isFavourite = isFavourite;
      this.isNew = isNew;
      this.isPopular = isPopular;
      this.image = image;
      this.actualInventory = actualInventory;
      this.author = author;
      this.gallery = gallery;
      this.productDeliveryTime = productDeliveryTime;
      this.categories = categories;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String slug() {
      return this.slug;
    }

    public @Nullable String unit() {
      return this.unit;
    }

    public double price() {
      return this.price;
    }

    public @Nullable Double salePrice() {
      return this.salePrice;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Double discountInPercent() {
      return this.discountInPercent;
    }

    public @Nullable String type() {
      return this.type;
    }

    public @Nullable Boolean isFavourite() {
      return this.isFavourite;
    }

    public boolean isNew() {
      return this.isNew;
    }

    public boolean isPopular() {
      return this.isPopular;
    }

    public @Nullable String image() {
      return this.image;
    }

    public @Nullable Double actualInventory() {
      return this.actualInventory;
    }

    public @Nullable Author author() {
      return this.author;
    }

    public @Nullable List<Gallery> gallery() {
      return this.gallery;
    }

    public @Nullable ProductDeliveryTime productDeliveryTime() {
      return this.productDeliveryTime;
    }

    public @Nullable List<Category> categories() {
      return this.categories;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * Writes all nineteen fields in table order, handing nested objects and list elements to their
     * own marshallers.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], slug);
          writer.writeString($responseFields[3], unit);
          // The primitive price is boxed to pass to writeDouble, which also takes the nullable
          // salePrice on the next line.
          writer.writeDouble($responseFields[4], price);
          writer.writeDouble($responseFields[5], salePrice);
          writer.writeString($responseFields[6], description);
          writer.writeDouble($responseFields[7], discountInPercent);
          writer.writeString($responseFields[8], type);
          writer.writeBoolean($responseFields[9], isFavourite);
          writer.writeBoolean($responseFields[10], isNew);
          writer.writeBoolean($responseFields[11], isPopular);
          writer.writeString($responseFields[12], image);
          writer.writeDouble($responseFields[13], actualInventory);
          // A null author is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[14], author != null ? author.marshaller() : null);
          // The ListWriter runs over the elements; its raw List parameter is cast back to
          // List<Gallery>, the type of the list given to writeList.
          writer.writeList($responseFields[15], gallery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each gallery entry is written as an object through its own marshaller, in list
              // order.
              for (Gallery $item : (List<Gallery>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same null guard for the delivery-time object.
          writer.writeObject($responseFields[16], productDeliveryTime != null ? productDeliveryTime.marshaller() : null);
          writer.writeList($responseFields[17], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Categories are written one by one through their own marshallers, like the gallery
              // entries above.
              for (Category $item : (List<Category>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeString($responseFields[18], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "slug=" + slug + ", "
          + "unit=" + unit + ", "
          + "price=" + price + ", "
          + "salePrice=" + salePrice + ", "
          + "description=" + description + ", "
          + "discountInPercent=" + discountInPercent + ", "
          + "type=" + type + ", "
          + "isFavourite=" + isFavourite + ", "
          + "isNew=" + isNew + ", "
          + "isPopular=" + isPopular + ", "
          + "image=" + image + ", "
          + "actualInventory=" + actualInventory + ", "
          + "author=" + author + ", "
          + "gallery=" + gallery + ", "
          + "productDeliveryTime=" + productDeliveryTime + ", "
          + "categories=" + categories + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Item) {
        Item that = (Item) o;
        // Compares every field. price uses doubleToLongBits, so NaN equals NaN and 0.0 differs
        // from -0.0, in line with the Double-based hash below. Boxed doubles such as salePrice get
        // the same behaviour through Double.equals, and the nested lists compare element by
        // element through List.equals.
        return this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
         && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price)
         && ((this.salePrice == null) ? (that.salePrice == null) : this.salePrice.equals(that.salePrice))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.discountInPercent == null) ? (that.discountInPercent == null) : this.discountInPercent.equals(that.discountInPercent))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.isFavourite == null) ? (that.isFavourite == null) : this.isFavourite.equals(that.isFavourite))
         && this.isNew == that.isNew
         && this.isPopular == that.isPopular
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.actualInventory == null) ? (that.actualInventory == null) : this.actualInventory.equals(that.actualInventory))
         && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
         && ((this.gallery == null) ? (that.gallery == null) : this.gallery.equals(that.gallery))
         && ((this.productDeliveryTime == null) ? (that.productDeliveryTime == null) : this.productDeliveryTime.equals(that.productDeliveryTime))
         && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (slug == null) ? 0 : slug.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        h *= 1000003;
        // Double.hashCode is built from the same bit pattern as doubleToLongBits, so items that
        // are equal under equals get equal hashes.
        h ^= Double.valueOf(price).hashCode();
        h *= 1000003;
        h ^= (salePrice == null) ? 0 : salePrice.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (discountInPercent == null) ? 0 : discountInPercent.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (isFavourite == null) ? 0 : isFavourite.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so these primitive flags still
        // change the hash.
        h ^= Boolean.valueOf(isNew).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isPopular).hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (actualInventory == null) ? 0 : actualInventory.hashCode();
        h *= 1000003;
        // Nested objects contribute their own memoized hashes, so the first hash of an item also
        // computes and caches those of its nested objects and list elements.
        h ^= (author == null) ? 0 : author.hashCode();
        h *= 1000003;
        h ^= (gallery == null) ? 0 : gallery.hashCode();
        h *= 1000003;
        h ^= (productDeliveryTime == null) ? 0 : productDeliveryTime.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one item object. The four child mappers are created once per Item.Mapper and reused for
     * every nested object and list element it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Item> {
      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final Gallery.Mapper galleryFieldMapper = new Gallery.Mapper();

      final ProductDeliveryTime.Mapper productDeliveryTimeFieldMapper = new ProductDeliveryTime.Mapper();

      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public Item map(ResponseReader reader) {
        // id is read through the ID adapter and cast to String, as in the other mappers.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String slug = reader.readString($responseFields[2]);
        final String unit = reader.readString($responseFields[3]);
        // The Double from the reader is unboxed into a primitive, so price must be present in the
        // response for mapping to succeed; isNew and isPopular below are unboxed the same way.
        final double price = reader.readDouble($responseFields[4]);
        final Double salePrice = reader.readDouble($responseFields[5]);
        final String description = reader.readString($responseFields[6]);
        final Double discountInPercent = reader.readDouble($responseFields[7]);
        final String type = reader.readString($responseFields[8]);
        final Boolean isFavourite = reader.readBoolean($responseFields[9]);
        final boolean isNew = reader.readBoolean($responseFields[10]);
        final boolean isPopular = reader.readBoolean($responseFields[11]);
        final String image = reader.readString($responseFields[12]);
        final Double actualInventory = reader.readDouble($responseFields[13]);
        // readObject calls the ObjectReader only for a present object and yields null otherwise;
        // the author itself comes from the shared authorFieldMapper.
        final Author author = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Author>() {
          @Override
          public Author read(ResponseReader reader) {
            return authorFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element, and each element is read as an object
        // through galleryFieldMapper; a missing list maps to null.
        final List<Gallery> gallery = reader.readList($responseFields[15], new ResponseReader.ListReader<Gallery>() {
          @Override
          public Gallery read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Gallery>() {
              @Override
              public Gallery read(ResponseReader reader) {
                return galleryFieldMapper.map(reader);
              }
            });
          }
        });
        final ProductDeliveryTime productDeliveryTime = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<ProductDeliveryTime>() {
          @Override
          public ProductDeliveryTime read(ResponseReader reader) {
            return productDeliveryTimeFieldMapper.map(reader);
          }
        });
        final List<Category> categories = reader.readList($responseFields[17], new ResponseReader.ListReader<Category>() {
          @Override
          public Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
              @Override
              public Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        // __typename is read last, matching its last place in both the table and the selection.
        final String __typename = reader.readString($responseFields[18]);
        // The constructor then null-checks id and __typename; the argument order must match the
        // constructor's nineteen parameters exactly, since several adjacent ones share a type.
        return new Item(id, title, slug, unit, price, salePrice, description, discountInPercent, type, isFavourite, isNew, isPopular, image, actualInventory, author, gallery, productDeliveryTime, categories, __typename);
      }
    }
  }

  /**
   * Immutable view of the products field: the items list, an optional hasMore flag, and the type
   * name. Products.Mapper builds Item objects through one shared Item.Mapper, and the marshaller
   * writes each item through its own marshaller.
   */
  public static class Products {
    /**
     * items and hasMore are optional; __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasMore", "hasMore", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response has no items list; an empty list and a null list stay distinct
     * and compare unequal.
     */
    final @Nullable List<Item> items;

    /**
     * Nullable Boolean, so it can be true, false or not present.
     */
    final @Nullable Boolean hasMore;

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Products(@Nullable List<Item> items, @Nullable Boolean hasMore,
        @NotNull String __typename) {
      this.items = items;
      this.hasMore = hasMore;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @Nullable List<Item> items() {
      return this.items;
    }

    public @Nullable Boolean hasMore() {
      return this.hasMore;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller, so every nested author, gallery
          // entry and category is written as well.
          writer.writeList($responseFields[0], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // hasMore may be null and is passed to writeBoolean as it is.
          writer.writeBoolean($responseFields[1], hasMore);
          writer.writeString($responseFields[2], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Products{"
          + "items=" + items + ", "
          + "hasMore=" + hasMore + ", "
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Products) {
        Products that = (Products) o;
        return ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.hasMore == null) ? (that.hasMore == null) : this.hasMore.equals(that.hasMore))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (hasMore == null) ? 0 : hasMore.hashCode();
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the products object; one Item.Mapper instance serves every element of the items list.
     */
    public static final class Mapper implements ResponseFieldMapper<Products> {
      final Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public Products map(ResponseReader reader) {
        // Each list element is read as an object and mapped through itemFieldMapper; a missing
        // list leaves items null.
        final List<Item> items = reader.readList($responseFields[0], new ResponseReader.ListReader<Item>() {
          @Override
          public Item read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        // hasMore stays a boxed Boolean, so a missing value maps to null instead of failing.
        final Boolean hasMore = reader.readBoolean($responseFields[1]);
        final String __typename = reader.readString($responseFields[2]);
        return new Products(items, hasMore, __typename);
      }
    }
  }

  /**
   * Root of the parsed result, holding the two top-level fields. Unlike the nested types it has no
   * __typename field, and both of its fields may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The products entry carries all thirteen arguments, each marked as a variable reference by
     * name. The categoryType argument refers to the variable type, matching the $type mapping in
     * the document; the other twelve argument names equal their variable names. deliverytimes
     * takes no arguments.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("products", "products", new UnmodifiableMapBuilder<String, Object>(13)
        .put("categoryType", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "type")
         .build())
        .put("text", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "text")
         .build())
        .put("category", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "category")
         .build())
        .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "offset")
         .build())
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "limit")
         .build())
        .put("shipment", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "shipment")
         .build())
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "token")
         .build())
        .put("deliverytime", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "deliverytime")
         .build())
        .put("isNew", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "isNew")
         .build())
        .put("isPopular", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "isPopular")
         .build())
        .put("isDiscount", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "isDiscount")
         .build())
        .put("minPrice", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "minPrice")
         .build())
        .put("maxPrice", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "maxPrice")
         .build())
         .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("deliverytimes", "deliverytimes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable Products products;

    final @Nullable List<Deliverytime> deliverytimes;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * No null checks: either top-level field may be null in a response.
     */
    public Data(@Nullable Products products, @Nullable List<Deliverytime> deliverytimes) {
      this.products = products;
      this.deliverytimes = deliverytimes;
    }

    public @Nullable Products products() {
      return this.products;
    }

    public @Nullable List<Deliverytime> deliverytimes() {
      return this.deliverytimes;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null products is written as null rather than calling its marshaller.
          writer.writeObject($responseFields[0], products != null ? products.marshaller() : null);
          // Each delivery time is written through its own marshaller, in list order.
          writer.writeList($responseFields[1], deliverytimes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Deliverytime $item : (List<Deliverytime>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "products=" + products + ", "
          + "deliverytimes=" + deliverytimes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.products == null) ? (that.products == null) : this.products.equals(that.products))
         && ((this.deliverytimes == null) ? (that.deliverytimes == null) : this.deliverytimes.equals(that.deliverytimes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        h *= 1000003;
        h ^= (deliverytimes == null) ? 0 : deliverytimes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Mapping starts here, with the mapper created by responseFieldMapper(). It reads products
     * first and deliverytimes second, handing each to one of two child mappers created along with
     * this mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetProductsQuery.Data> {
      final Products.Mapper productsFieldMapper = new Products.Mapper();

      final Deliverytime.Mapper deliverytimeFieldMapper = new Deliverytime.Mapper();

      @Override
      public GetProductsQuery.Data map(ResponseReader reader) {
        // Products.Mapper in turn reads every item and each item's nested objects, so this one
        // call covers the whole products subtree.
        final Products products = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Products>() {
          @Override
          public Products read(ResponseReader reader) {
            return productsFieldMapper.map(reader);
          }
        });
        // Each element of the top-level deliverytimes list is mapped through the shared
        // deliverytimeFieldMapper; a missing list yields null.
        final List<Deliverytime> deliverytimes = reader.readList($responseFields[1], new ResponseReader.ListReader<Deliverytime>() {
          @Override
          public Deliverytime read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Deliverytime>() {
              @Override
              public Deliverytime read(ResponseReader reader) {
                return deliverytimeFieldMapper.map(reader);
              }
            });
          }
        });
        // Both values may be null; the Data constructor accepts them without checks.
        return new GetProductsQuery.Data(products, deliverytimes);
      }
    }
  }
}
