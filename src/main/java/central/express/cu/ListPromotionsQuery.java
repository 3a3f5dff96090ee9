/*
 * Defines one GraphQL read operation that asks for the listPromotions field, with an optional
 * promoId argument, and the banners field, with an optional bannerType argument. It also turns the
 * JSON reply into immutable Java value objects. A caller builds the query through Builder, which
 * wraps the two string arguments in Input values and hands them to Variables; Variables exposes
 * them as a value map and writes them out when the request body is composed. Replies go through
 * SimpleOperationResponseParser into Data.Mapper, and each mapper reads fields by position in its
 * class's static $responseFields table, handing nested objects and lists to the mappers of child
 * classes. Every value class can write itself back through marshaller() using the same table, and
 * caches its toString and hashCode results after the first call.
 */
package central.express.cu;

import central.express.cu.type.CustomType;
import central.express.cu.type.PromoTypes;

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

/**
 * Carries one immutable set of variables and the static document text. Data serves as both the raw
 * and the wrapped result type, which is why wrapData just hands back its argument.
 */
public final class ListPromotionsQuery implements Query<ListPromotionsQuery.Data, ListPromotionsQuery.Data, ListPromotionsQuery.Variables> {
  /**
   * Fixed operation identifier handed out by operationId(). The request body composer uses it when
   * automatic query persisting is requested through the three-argument composeRequestBody. It must
   * be kept in step with QUERY_DOCUMENT, so editing the selection text without changing this value
   * would pair new text with a stale identifier.
   */
  public static final String OPERATION_ID = "e3dd6f019f8a81a5826fc749a3dc7863f230a502bcfe3004809b194ba19d3eed";

  /**
   * Minified once when the class loads, so every request carries the compacted text. Aliases such
   * as title:name, salePrice:discountPrice, type:categoryType and productDeliveryTime:deliveryTime
   * rename keys in the reply, and the Product1 field table must list the alias as its response
   * name to find them. Every selected object asks for __typename, which each nested value class
   * rejects as null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query listPromotions($promoId: String, $bannerType: String) {\n"
        + "  listPromotions(promoId: $promoId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    isActive\n"
        + "    createdAt\n"
        + "    name\n"
        + "    icon\n"
        + "    description\n"
        + "    types\n"
        + "    fbp {\n"
        + "      __typename\n"
        + "      id\n"
        + "      Description\n"
        + "      Text\n"
        + "      NumberOfBenefitCoupons\n"
        + "      StartingDate\n"
        + "      EndingDate\n"
        + "      ImageUrl\n"
        + "      QuantityToTrigger\n"
        + "      progress\n"
        + "      hasPartner\n"
        + "      couponCount\n"
        + "      products {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        description\n"
        + "        isDelivery\n"
        + "        price\n"
        + "        discountPrice\n"
        + "        image\n"
        + "      }\n"
        + "    }\n"
        + "    products {\n"
        + "      __typename\n"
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
        + "    }\n"
        + "    offers {\n"
        + "      __typename\n"
        + "      id\n"
        + "      Code\n"
        + "      Description\n"
        + "      Details\n"
        + "      BasePrice\n"
        + "      DiscountPrice\n"
        + "      DiscountPercent\n"
        + "      StartingDate\n"
        + "      EndingDate\n"
        + "      Status\n"
        + "      CreatedAt\n"
        + "      imageUrl\n"
        + "    }\n"
        + "    discounts {\n"
        + "      __typename\n"
        + "      name\n"
        + "      startedAt\n"
        + "      endedAt\n"
        + "      image\n"
        + "    }\n"
        + "    events {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      content\n"
        + "      shortInfo\n"
        + "      image\n"
        + "      store {\n"
        + "        __typename\n"
        + "        Id\n"
        + "        Description\n"
        + "      }\n"
        + "      endingDate\n"
        + "    }\n"
        + "    others {\n"
        + "      __typename\n"
        + "      shortInfo\n"
        + "      content\n"
        + "      createdAt\n"
        + "      image\n"
        + "    }\n"
        + "  }\n"
        + "  banners(bannerType:$bannerType) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    smallImage\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared anonymous instance returned by name() for every query object. The returned name
   * matches the operation name written inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listPromotions";
    }
  };

  /**
   * Set once in the constructor and never replaced, so a query object always sends the same
   * argument values however many times its body is composed.
   */
  private final ListPromotionsQuery.Variables variables;

  /**
   * Both wrappers must be non-null. An absent Input leaves that variable out of the request, while
   * a defined Input is sent even when it holds null. Passing a bare null instead of a wrapper
   * makes Utils.checkNotNull throw a NullPointerException with the given message before Variables
   * is built.
   */
  public ListPromotionsQuery(Input<String> promoId, Input<String> bannerType) {
    Utils.checkNotNull(promoId, "promoId == null");
    Utils.checkNotNull(bannerType, "bannerType == null");
    variables = new ListPromotionsQuery.Variables(promoId, bannerType);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public ListPromotionsQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new Data.Mapper on each call. That mapper creates its child mappers once and reuses
   * them for every element of both lists during a single parse.
   */
  @Override
  public ResponseFieldMapper<ListPromotionsQuery.Data> responseFieldMapper() {
    return new ListPromotionsQuery.Data.Mapper();
  }

  /**
   * Starting point for callers; both arguments begin absent, so build() with no setter calls
   * yields a query with an empty variable map.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends up here. The library parser reads the JSON reply from the
   * source, runs this query's responseFieldMapper on the data object and wraps the result with any
   * reported errors in a Response.
   */
  @Override
  public Response<ListPromotionsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an Okio Buffer so the BufferedSource overload can do the actual work.
   */
  @Override
  public Response<ListPromotionsQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the library's default scalar adapters. Callers that register adapters for the ID, DATE or
   * DATETIME custom scalars should use the overload that takes ScalarTypeAdapters instead.
   */
  @Override
  public Response<ListPromotionsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same as the BufferedSource form with default adapters; the ByteString is wrapped in a Buffer
   * on the way through.
   */
  @Override
  public Response<ListPromotionsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The two flags ask the composer not to auto-persist the query and to include the full document
   * text, so the server receives the whole selection on every request.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the overload above, but with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller choose both flags, for example true and false to send only the operation
   * identifier and variables without the document text.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean
      withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Identity because Data already is the result type the query declares; there is no separate
   * wrapper object.
   */
  @Override
  public ListPromotionsQuery.Data wrapData(ListPromotionsQuery.Data data) {
    return data;
  }

  /**
   * Mutable and meant for one caller at a time. Each setter returns this for chaining, and build()
   * can be called more than once, each call producing a new query from the current Input values.
   */
  public static final class Builder {
    /**
     * Absent by default so that an unset argument is omitted from the variable map and the written
     * JSON instead of being sent as null.
     */
    private Input<String> promoId = Input.absent();

    private Input<String> bannerType = Input.absent();

    Builder() {
    }

    /**
     * Wraps a plain string. Passing null does not restore the absent state; it records an explicit
     * null that is sent to the server.
     */
    public Builder promoId(String promoId) {
      // Input.fromNullable marks the input as defined even for null, which is why promoId(null)
      // still puts a promoId key, with a null value, into Variables.valueMap.
      this.promoId = Input.fromNullable(promoId);
      return this;
    }

    /**
     * Same pattern as promoId: a null argument becomes a defined input with a null value, so
     * bannerType is sent as an explicit null.
     */
    public Builder bannerType(String bannerType) {
      this.bannerType = Input.fromNullable(bannerType);
      return this;
    }

    /**
     * Accepts a ready-made Input, which is the only way to set an argument back to absent after a
     * plain setter call. A null wrapper is rejected at once rather than at build time.
     */
    public Builder promoIdInput(Input<String> promoId) {
      this.promoId = Utils.checkNotNull(promoId, "promoId == null");
      return this;
    }

    /**
     * Counterpart of promoIdInput for bannerType; pass Input.absent() here to drop the argument
     * again.
     */
    public Builder bannerTypeInput(Input<String> bannerType) {
      this.bannerType = Utils.checkNotNull(bannerType, "bannerType == null");
      return this;
    }

    /**
     * Goes through the public constructor, so the non-null checks run a second time and the
     * Variables map is built from the current wrappers.
     */
    public ListPromotionsQuery build() {
      return new ListPromotionsQuery(promoId, bannerType);
    }
  }

  /**
   * Holds the two Input wrappers for the accessors and a precomputed map of just the defined ones.
   * Both views are fixed at construction.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> promoId;

    private final Input<String> bannerType;

    /**
     * Filled only by the constructor. The LinkedHashMap keeps promoId ahead of bannerType, so
     * valueMap() iterates in the same order the marshaller writes.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * The inputs must be non-null because .defined is read at once; the outer constructor checks
     * them first. Example: promoId defined as "7" and bannerType absent gives the map {promoId=7}
     * with no bannerType key.
     */
    Variables(Input<String> promoId, Input<String> bannerType) {
      this.promoId = promoId;
      this.bannerType = bannerType;
      // Only defined inputs enter the map, and a defined null is stored as a key with a null
      // value, which LinkedHashMap allows.
      if (promoId.defined) {
        valueMap.put("promoId", promoId.value);
      }
      if (bannerType.defined) {
        valueMap.put("bannerType", bannerType.value);
      }
    }

    public Input<String> promoId() {
      return promoId;
    }

    public Input<String> bannerType() {
      return bannerType;
    }

    /**
     * Returns a read-only view over the internal map, so callers cannot add or remove variables;
     * any attempt to change it throws UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same defined-only set of variables as valueMap(), in the same order. A defined
     * null value is passed to writeString as null instead of being skipped.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The defined check here mirrors the constructor; dropping it would write an absent
          // input as a null value and change what the server receives.
          if (promoId.defined) {
            writer.writeString("promoId", promoId.value);
          }
          if (bannerType.defined) {
            writer.writeString("bannerType", bannerType.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply, holding the two top-level lists. It has no __typename or id, so equality
   * and hashing depend on the two lists alone.
   */
  public static class Data implements Operation.Data {
    /**
     * Both entries are optional lists. Their argument maps use kind Variable and a variableName,
     * which tells the library to take each argument from the operation's variables rather than
     * from a literal. Index 0 is listPromotions and index 1 is banners, matching the reads in
     * Mapper and the writes in marshaller().
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("listPromotions", "listPromotions", new UnmodifiableMapBuilder<String, Object>(1)
        .put("promoId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "promoId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("banners", "banners", new UnmodifiableMapBuilder<String, Object>(1)
        .put("bannerType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "bannerType")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the server returns null for the field. The list is stored as given, so
     * changes made through the caller's reference show through this object.
     */
    final List<ListPromotion> listPromotions;

    /**
     * Same rules as listPromotions; filled from the banners field of the reply.
     */
    final List<Banner> banners;

    /**
     * Built on the first toString call and reused afterwards. This is consistent only because
     * every field is final; volatile makes a finished string visible to other threads.
     */
    private transient volatile String $toString;

    /**
     * Holds the computed hash; it is meaningful only once $hashCodeMemoized is true, since 0 could
     * also be a real hash value.
     */
    private transient volatile int $hashCode;

    /**
     * Separate flag rather than a zero test on $hashCode, so a real hash of 0 is still cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Neither list is checked, so nulls pass straight through to the accessors.
     */
    public Data(List<ListPromotion> listPromotions, List<Banner> banners) {
      this.listPromotions = listPromotions;
      this.banners = banners;
    }

    public List<ListPromotion> listPromotions() {
      return this.listPromotions;
    }

    public List<Banner> banners() {
      return this.banners;
    }

    /**
     * Writes the two lists in table order. Each element delegates to its own marshaller, so every
     * element must be non-null because item.marshaller() is called on it.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The raw List is cast back to ListPromotion; the cast is unchecked but holds because
          // the field is typed List<ListPromotion>.
          writer.writeList($responseFields[0], listPromotions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ListPromotion item : (List<ListPromotion>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Same pattern for banners, writing each Banner through its own marshaller.
          writer.writeList($responseFields[1], banners, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Banner item : (List<Banner>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Example output with a null promotions list and no banners: Data{listPromotions=null,
     * banners=[]}. Two threads may both build it, but both build equal strings.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "listPromotions=" + listPromotions + ", "
          + "banners=" + banners
          + "}";
      }
      return $toString;
    }

    /**
     * Compares list contents with List.equals, which is element by element and order-sensitive, so
     * the same promotions in another order are not equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof also accepts subclasses of Data, because the class is not final.
      if (o instanceof ListPromotionsQuery.Data) {
        ListPromotionsQuery.Data that = (ListPromotionsQuery.Data) o;
        // Each side is null-aware: two null lists count as equal, while a null list and an empty
        // list do not.
        return ((this.listPromotions == null) ? (that.listPromotions == null) : this.listPromotions.equals(that.listPromotions))
          && ((this.banners == null) ? (that.banners == null) : this.banners.equals(that.banners));
      }
      return false;
    }

    /**
     * Uses the same multiply-then-XOR pattern as the other value classes, so equal objects hash
     * equally as long as their lists do.
     */
    @Override
    public int hashCode() {
      // Worked example with both lists null: h becomes 1000003, XOR with 0 leaves it, then 1000003
      // times 1000003 overflows int to -721379959, and the final XOR with 0 returns -721379959.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (listPromotions == null) ? 0 : listPromotions.hashCode();
        h *= 1000003;
        h ^= (banners == null) ? 0 : banners.hashCode();
        // The hash is stored before the flag is set; with both fields volatile, a thread that sees
        // the flag as true also sees the stored hash. Reversing the two lines could let another
        // thread return 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless apart from the two child mappers, which are created once and reused for every
     * element of their lists.
     */
    public static final class Mapper implements ResponseFieldMapper<ListPromotionsQuery.Data> {
      /**
       * Shared by every promotion element in one map call; each element gets its own reader scope
       * from listItemReader.
       */
      final ListPromotion.Mapper listPromotionFieldMapper = new ListPromotion.Mapper();

      final Banner.Mapper bannerFieldMapper = new Banner.Mapper();

      /**
       * Reads listPromotions first and banners second by table position, then builds Data. Either
       * list can come back null because both fields are declared optional.
       */
      @Override
      public ListPromotionsQuery.Data map(ResponseReader reader) {
        // The ListReader runs once per element of the JSON array; each element is read as an
        // object and handed to the ListPromotion mapper.
        final List<ListPromotion> listPromotions = reader.readList($responseFields[0], new ResponseReader.ListReader<ListPromotion>() {
          @Override
          public ListPromotion read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ListPromotion>() {
              @Override
              public ListPromotion read(ResponseReader reader) {
                return listPromotionFieldMapper.map(reader);
              }
            });
          }
        });
        // Same nesting for banners: each array element is read as an object by the Banner mapper.
        final List<Banner> banners = reader.readList($responseFields[1], new ResponseReader.ListReader<Banner>() {
          @Override
          public Banner read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Banner>() {
              @Override
              public Banner read(ResponseReader reader) {
                return bannerFieldMapper.map(reader);
              }
            });
          }
        });
        // The lists go into Data exactly as the reader returned them.
        return new ListPromotionsQuery.Data(listPromotions, banners);
      }
    }
  }

  /**
   * One element of the listPromotions array. Only __typename and id are checked for null; isActive
   * is a primitive, and every other field may be null.
   */
  public static class ListPromotion {
    /**
     * Positions in this table are shared by marshaller() and Mapper, so adding or moving an entry
     * means updating both index sets to match. Index 1 reads id through the ID custom scalar, and
     * index 3 reads createdAt through DATETIME.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActive", "isActive", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("types", "types", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fbp", "fbp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("offers", "offers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("discounts", "discounts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("events", "events", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("others", "others", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Primitive because the field is declared non-null; a promotion can never report an unknown
     * active state.
     */
    final boolean isActive;

    /**
     * Typed Object because the DATETIME value comes from whatever scalar adapter is registered, so
     * its runtime type depends on that adapter.
     */
    final Object createdAt;

    final String name;

    final String icon;

    final String description;

    /**
     * Converted from the raw string in Mapper and turned back into a string by rawValue() in
     * marshaller().
     */
    final PromoTypes types;

    /**
     * Each list below maps to one nested class and may itself be null when the server sends null.
     */
    final List<Fbp> fbp;

    /**
     * Holds Product1 items, which carry the aliased product fields, not the Product class used
     * inside Fbp.
     */
    final List<Product1> products;

    final List<Offer> offers;

    final List<Discount> discounts;

    final List<Event> events;

    final List<Other> others;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The checks on __typename and id throw NullPointerException if the reply lacks either, which
     * stops the whole parse of this element.
     */
    public ListPromotion(String __typename, String id, boolean isActive,
        Object createdAt, String name, String icon,
        String description, PromoTypes types, List<Fbp> fbp,
        List<Product1> products, List<Offer> offers,
        List<Discount> discounts, List<Event> events,
        List<Other> others) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.isActive = isActive;
      this.createdAt = createdAt;
      this.name = name;
      this.icon = icon;
      this.description = description;
      this.types = types;
      this.fbp = fbp;
      this.products = products;
      this.offers = offers;
      this.discounts = discounts;
      this.events = events;
      this.others = others;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public boolean isActive() {
      return this.isActive;
    }

    public Object createdAt() {
      return this.createdAt;
    }

    public String name() {
      return this.name;
    }

    public String icon() {
      return this.icon;
    }

    public String description() {
      return this.description;
    }

    public PromoTypes types() {
      return this.types;
    }

    public List<Fbp> fbp() {
      return this.fbp;
    }

    public List<Product1> products() {
      return this.products;
    }

    public List<Offer> offers() {
      return this.offers;
    }

    public List<Discount> discounts() {
      return this.discounts;
    }

    public List<Event> events() {
      return this.events;
    }

    public List<Other> others() {
      return this.others;
    }

    /**
     * Writes the fields in table order, reusing the table entries so the written keys match the
     * response names the mapper reads.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField; it holds because index
          // 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeBoolean($responseFields[2], isActive);
          // The DATETIME value is written back through the custom scalar path, so the same adapter
          // that read it converts it again.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], createdAt);
          writer.writeString($responseFields[4], name);
          writer.writeString($responseFields[5], icon);
          writer.writeString($responseFields[6], description);
          // A null enum is written as a null string; otherwise rawValue() gives the string form
          // the mapper read.
          writer.writeString($responseFields[7], types != null ? types.rawValue() : null);
          // Each nested list is written through the element's own marshaller, so elements of fbp
          // and the lists below must be non-null.
          writer.writeList($responseFields[8], fbp, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Fbp item : (List<Fbp>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[9], products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Product1 item : (List<Product1>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[10], offers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Offer item : (List<Offer>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[11], discounts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Discount item : (List<Discount>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[12], events, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Event item : (List<Event>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[13], others, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Other item : (List<Other>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Nested lists are printed through their own cached toString methods, so the first call on a
     * large promotion builds every child string as well.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListPromotion{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "isActive=" + isActive + ", "
          + "createdAt=" + createdAt + ", "
          + "name=" + name + ", "
          + "icon=" + icon + ", "
          + "description=" + description + ", "
          + "types=" + types + ", "
          + "fbp=" + fbp + ", "
          + "products=" + products + ", "
          + "offers=" + offers + ", "
          + "discounts=" + discounts + ", "
          + "events=" + events + ", "
          + "others=" + others
          + "}";
      }
      return $toString;
    }

    /**
     * The required fields __typename and id are compared directly; the constructor guarantees they
     * are non-null, so no null branch is needed for them.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListPromotion) {
        ListPromotion that = (ListPromotion) o;
        // Fields are compared in table order and the chain stops at the first difference, so the
        // cheaper scalar fields are checked before the lists.
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && this.isActive == that.isActive
          && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
          && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
          && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
          && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
          && ((this.types == null) ? (that.types == null) : this.types.equals(that.types))
          && ((this.fbp == null) ? (that.fbp == null) : this.fbp.equals(that.fbp))
          && ((this.products == null) ? (that.products == null) : this.products.equals(that.products))
          && ((this.offers == null) ? (that.offers == null) : this.offers.equals(that.offers))
          && ((this.discounts == null) ? (that.discounts == null) : this.discounts.equals(that.discounts))
          && ((this.events == null) ? (that.events == null) : this.events.equals(that.events))
          && ((this.others == null) ? (that.others == null) : this.others.equals(that.others));
      }
      return false;
    }

    /**
     * Folds fourteen fields into one int with multiply by 1000003 and XOR; the int overflow on
     * each multiply is expected and simply wraps.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so isActive always changes the
        // hash even though it cannot be null.
        h ^= Boolean.valueOf(this.isActive).hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (types == null) ? 0 : types.hashCode();
        h *= 1000003;
        h ^= (fbp == null) ? 0 : fbp.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        h *= 1000003;
        h ^= (offers == null) ? 0 : offers.hashCode();
        h *= 1000003;
        h ^= (discounts == null) ? 0 : discounts.hashCode();
        h *= 1000003;
        h ^= (events == null) ? 0 : events.hashCode();
        h *= 1000003;
        h ^= (others == null) ? 0 : others.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one child mapper per nested list, created once per ListPromotion.Mapper and reused for
     * every element.
     */
    public static final class Mapper implements ResponseFieldMapper<ListPromotion> {
      final Fbp.Mapper fbpFieldMapper = new Fbp.Mapper();

      final Product1.Mapper product1FieldMapper = new Product1.Mapper();

      final Offer.Mapper offerFieldMapper = new Offer.Mapper();

      final Discount.Mapper discountFieldMapper = new Discount.Mapper();

      final Event.Mapper eventFieldMapper = new Event.Mapper();

      final Other.Mapper otherFieldMapper = new Other.Mapper();

      /**
       * Reads the fourteen fields in table order. The required-field checks happen in the
       * constructor at the end, not during the reads.
       */
      @Override
      public ListPromotion map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType is generic, so the assignment adds a cast to String; the adapter for the
        // ID scalar must produce a String or this line throws ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // The value is unboxed into a primitive boolean, so a null from the reader here would
        // throw NullPointerException.
        final boolean isActive = reader.readBoolean($responseFields[2]);
        // Left as Object because the DATETIME adapter decides the type; a null date stays null.
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String name = reader.readString($responseFields[4]);
        final String icon = reader.readString($responseFields[5]);
        final String description = reader.readString($responseFields[6]);
        // The raw string is read first so that a missing value can be told apart from one that
        // converts.
        final String typesValue = reader.readString($responseFields[7]);
        // Null stays null without calling the converter; any non-null string is passed to
        // PromoTypes.safeValueOf.
        final PromoTypes types = typesValue != null ? PromoTypes.safeValueOf(typesValue) : null;
        // Each list below uses the same two-level pattern: a ListReader per array element and an
        // ObjectReader that hands the element's fields to the child mapper.
        final List<Fbp> fbp = reader.readList($responseFields[8], new ResponseReader.ListReader<Fbp>() {
          @Override
          public Fbp read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Fbp>() {
              @Override
              public Fbp read(ResponseReader reader) {
                return fbpFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Product1> products = reader.readList($responseFields[9], new ResponseReader.ListReader<Product1>() {
          @Override
          public Product1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Product1>() {
              @Override
              public Product1 read(ResponseReader reader) {
                return product1FieldMapper.map(reader);
              }
            });
          }
        });
        final List<Offer> offers = reader.readList($responseFields[10], new ResponseReader.ListReader<Offer>() {
          @Override
          public Offer read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Offer>() {
              @Override
              public Offer read(ResponseReader reader) {
                return offerFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Discount> discounts = reader.readList($responseFields[11], new ResponseReader.ListReader<Discount>() {
          @Override
          public Discount read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Discount>() {
              @Override
              public Discount read(ResponseReader reader) {
                return discountFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Event> events = reader.readList($responseFields[12], new ResponseReader.ListReader<Event>() {
          @Override
          public Event read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Event>() {
              @Override
              public Event read(ResponseReader reader) {
                return eventFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Other> others = reader.readList($responseFields[13], new ResponseReader.ListReader<Other>() {
          @Override
          public Other read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Other>() {
              @Override
              public Other read(ResponseReader reader) {
                return otherFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must match the constructor's parameter list; several neighbours share a
        // type, such as name, icon and description, so a swap would still compile.
        return new ListPromotion(__typename, id, isActive, createdAt, name, icon, description, types, fbp, products, offers, discounts, events, others);
      }
    }
  }

  /**
   * One element of a promotion's fbp list. It carries three non-null primitives,
   * NumberOfBenefitCoupons, QuantityToTrigger and hasPartner, next to nullable boxed counts, and
   * its own list of Product items.
   */
  public static class Fbp {
    /**
     * Capitalised names such as Description and ImageUrl are the server's field names, used as
     * both response and field names. StartingDate and EndingDate are read through the DATE scalar,
     * not DATETIME.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Text", "Text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("NumberOfBenefitCoupons", "NumberOfBenefitCoupons", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("StartingDate", "StartingDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("EndingDate", "EndingDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ImageUrl", "ImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("QuantityToTrigger", "QuantityToTrigger", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("progress", "progress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasPartner", "hasPartner", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("couponCount", "couponCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String Description;

    final String Text;

    /**
     * Primitive int for a non-null field; unlike progress and couponCount, it cannot represent a
     * missing value.
     */
    final int NumberOfBenefitCoupons;

    final Object StartingDate;

    final Object EndingDate;

    final String ImageUrl;

    final int QuantityToTrigger;

    /**
     * Boxed because the field is optional, so null means the server sent no value, which is
     * distinct from 0.
     */
    final Integer progress;

    final boolean hasPartner;

    final Integer couponCount;

    final List<Product> products;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked; the three primitives cannot be null, and everything else
     * is stored as given.
     */
    public Fbp(String __typename, String id, String Description,
        String Text, int NumberOfBenefitCoupons, Object StartingDate,
        Object EndingDate, String ImageUrl, int QuantityToTrigger,
        Integer progress, boolean hasPartner, Integer couponCount,
        List<Product> products) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.Description = Description;
      this.Text = Text;
      this.NumberOfBenefitCoupons = NumberOfBenefitCoupons;
      this.StartingDate = StartingDate;
      this.EndingDate = EndingDate;
      this.ImageUrl = ImageUrl;
      this.QuantityToTrigger = QuantityToTrigger;
      this.progress = progress;
      this.hasPartner = hasPartner;
      this.couponCount = couponCount;
      this.products = products;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String Description() {
      return this.Description;
    }

    public String Text() {
      return this.Text;
    }

    public int NumberOfBenefitCoupons() {
      return this.NumberOfBenefitCoupons;
    }

    public Object StartingDate() {
      return this.StartingDate;
    }

    public Object EndingDate() {
      return this.EndingDate;
    }

    public String ImageUrl() {
      return this.ImageUrl;
    }

    public int QuantityToTrigger() {
      return this.QuantityToTrigger;
    }

    public Integer progress() {
      return this.progress;
    }

    public boolean hasPartner() {
      return this.hasPartner;
    }

    public Integer couponCount() {
      return this.couponCount;
    }

    public List<Product> products() {
      return this.products;
    }

    /**
     * The int fields are boxed by writeInt and the Integer fields are passed as they are, so a
     * null progress or couponCount is written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], Description);
          writer.writeString($responseFields[3], Text);
          writer.writeInt($responseFields[4], NumberOfBenefitCoupons);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], StartingDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], EndingDate);
          writer.writeString($responseFields[7], ImageUrl);
          writer.writeInt($responseFields[8], QuantityToTrigger);
          // progress is already an Integer, so a null value goes through to the writer unchanged.
          writer.writeInt($responseFields[9], progress);
          writer.writeBoolean($responseFields[10], hasPartner);
          writer.writeInt($responseFields[11], couponCount);
          writer.writeList($responseFields[12], products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Product item : (List<Product>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fbp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "Description=" + Description + ", "
          + "Text=" + Text + ", "
          + "NumberOfBenefitCoupons=" + NumberOfBenefitCoupons + ", "
          + "StartingDate=" + StartingDate + ", "
          + "EndingDate=" + EndingDate + ", "
          + "ImageUrl=" + ImageUrl + ", "
          + "QuantityToTrigger=" + QuantityToTrigger + ", "
          + "progress=" + progress + ", "
          + "hasPartner=" + hasPartner + ", "
          + "couponCount=" + couponCount + ", "
          + "products=" + products
          + "}";
      }
      return $toString;
    }

    /**
     * Primitive fields use ==, boxed Integers use equals with a null branch, and required strings
     * are compared directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fbp) {
        Fbp that = (Fbp) o;
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description))
          && ((this.Text == null) ? (that.Text == null) : this.Text.equals(that.Text))
          && this.NumberOfBenefitCoupons == that.NumberOfBenefitCoupons
          && ((this.StartingDate == null) ? (that.StartingDate == null) : this.StartingDate.equals(that.StartingDate))
          && ((this.EndingDate == null) ? (that.EndingDate == null) : this.EndingDate.equals(that.EndingDate))
          && ((this.ImageUrl == null) ? (that.ImageUrl == null) : this.ImageUrl.equals(that.ImageUrl))
          && this.QuantityToTrigger == that.QuantityToTrigger
          && ((this.progress == null) ? (that.progress == null) : this.progress.equals(that.progress))
          && this.hasPartner == that.hasPartner
          && ((this.couponCount == null) ? (that.couponCount == null) : this.couponCount.equals(that.couponCount))
          && ((this.products == null) ? (that.products == null) : this.products.equals(that.products));
      }
      return false;
    }

    /**
     * Same fold as the other classes over thirteen fields; the list of products is hashed last
     * through List.hashCode.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        h *= 1000003;
        h ^= (Text == null) ? 0 : Text.hashCode();
        h *= 1000003;
        // An int is XORed as it stands, because an int's hash is itself; NumberOfBenefitCoupons of
        // 3 flips the two lowest bits of the running value.
        h ^= NumberOfBenefitCoupons;
        h *= 1000003;
        h ^= (StartingDate == null) ? 0 : StartingDate.hashCode();
        h *= 1000003;
        h ^= (EndingDate == null) ? 0 : EndingDate.hashCode();
        h *= 1000003;
        h ^= (ImageUrl == null) ? 0 : ImageUrl.hashCode();
        h *= 1000003;
        h ^= QuantityToTrigger;
        h *= 1000003;
        h ^= (progress == null) ? 0 : progress.hashCode();
        h *= 1000003;
        // hasPartner adds 1231 when true or 1237 when false, as Boolean.hashCode defines.
        h ^= Boolean.valueOf(hasPartner).hashCode();
        h *= 1000003;
        h ^= (couponCount == null) ? 0 : couponCount.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Product mapper, reused for every element of the products list in each Fbp.
     */
    public static final class Mapper implements ResponseFieldMapper<Fbp> {
      final Product.Mapper productFieldMapper = new Product.Mapper();

      @Override
      public Fbp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Description = reader.readString($responseFields[2]);
        final String Text = reader.readString($responseFields[3]);
        // readInt returns an Integer, which is unboxed here; a null value for this required field
        // would throw NullPointerException.
        final int NumberOfBenefitCoupons = reader.readInt($responseFields[4]);
        final Object StartingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Object EndingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String ImageUrl = reader.readString($responseFields[7]);
        final int QuantityToTrigger = reader.readInt($responseFields[8]);
        // Kept boxed, so a null progress survives, unlike the unboxed reads at table indexes 4 and
        // 8.
        final Integer progress = reader.readInt($responseFields[9]);
        final boolean hasPartner = reader.readBoolean($responseFields[10]);
        final Integer couponCount = reader.readInt($responseFields[11]);
        final List<Product> products = reader.readList($responseFields[12], new ResponseReader.ListReader<Product>() {
          @Override
          public Product read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Product>() {
              @Override
              public Product read(ResponseReader reader) {
                return productFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order mirrors the constructor; StartingDate and EndingDate are both Object,
        // so swapping them would compile without error.
        return new Fbp(__typename, id, Description, Text, NumberOfBenefitCoupons, StartingDate, EndingDate, ImageUrl, QuantityToTrigger, progress, hasPartner, couponCount, products);
      }
    }
  }

  /**
   * Product as it appears inside Fbp, selected without aliases and with fewer fields than
   * Product1. It is used only in Fbp.products.
   */
  public static class Product {
    /**
     * Field names match the server names one to one; price is non-null while discountPrice is
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isDelivery", "isDelivery", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("discountPrice", "discountPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String description;

    final boolean isDelivery;

    /**
     * Primitive double for the required price, so there is no null case to handle.
     */
    final double price;

    /**
     * Boxed so that a missing discount price stays null rather than becoming 0.0.
     */
    final Double discountPrice;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked; the remaining six values are stored as given.
     */
    public Product(String __typename, String id, String name,
        String description, boolean isDelivery, double price,
        Double discountPrice, String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.description = description;
      this.isDelivery = isDelivery;
      this.price = price;
      this.discountPrice = discountPrice;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String description() {
      return this.description;
    }

    public boolean isDelivery() {
      return this.isDelivery;
    }

    public double price() {
      return this.price;
    }

    public Double discountPrice() {
      return this.discountPrice;
    }

    public String image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], description);
          writer.writeBoolean($responseFields[4], isDelivery);
          // price is boxed by writeDouble; discountPrice on the next line may pass null through.
          writer.writeDouble($responseFields[5], price);
          writer.writeDouble($responseFields[6], discountPrice);
          writer.writeString($responseFields[7], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "description=" + description + ", "
          + "isDelivery=" + isDelivery + ", "
          + "price=" + price + ", "
          + "discountPrice=" + discountPrice + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    /**
     * Uses the usual order: required strings compared directly, then nullable fields with null
     * branches.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product) {
        Product that = (Product) o;
        // price is compared through Double.doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
        // differ; this agrees with Double.hashCode in hashCode().
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
          && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
          && this.isDelivery == that.isDelivery
          && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price)
          && ((this.discountPrice == null) ? (that.discountPrice == null) : this.discountPrice.equals(that.discountPrice))
          && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    /**
     * Eight fields go through the multiply-and-XOR fold; the boxed discountPrice contributes 0
     * when null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isDelivery).hashCode();
        h *= 1000003;
        // Double.hashCode XORs the high and low halves of the bit pattern; for 1.0 the bits are
        // 0x3FF0000000000000, giving 0x3FF00000, which is 1072693248.
        h ^= Double.valueOf(price).hashCode();
        h *= 1000003;
        h ^= (discountPrice == null) ? 0 : discountPrice.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; it reads the eight fields by table position and builds the Product in one step.
     */
    public static final class Mapper implements ResponseFieldMapper<Product> {
      @Override
      public Product map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final boolean isDelivery = reader.readBoolean($responseFields[4]);
        // readDouble returns a Double that is unboxed here; a null price would throw
        // NullPointerException.
        final double price = reader.readDouble($responseFields[5]);
        // Kept boxed, so a null discountPrice stays null.
        final Double discountPrice = reader.readDouble($responseFields[6]);
        final String image = reader.readString($responseFields[7]);
        return new Product(__typename, id, name, description, isDelivery, price, discountPrice, image);
      }
    }
  }

  /**
   * Product as it appears in a promotion's products list. It uses aliased keys and carries a
   * nested author, gallery, delivery time and categories.
   */
  public static class Product1 {
    /**
     * For aliased entries the first argument is the key in the reply and the second is the server
     * field: title reads the key title, which the server filled from name. The same holds for
     * salePrice, type and productDeliveryTime.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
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
      ResponseField.forObject("author", "author", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("gallery", "gallery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("productDeliveryTime", "deliveryTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    /**
     * Holds the server's name field under the alias title; it is accessed as title() and printed
     * as title.
     */
    final String title;

    final String slug;

    final String unit;

    final double price;

    /**
     * Holds discountPrice under the alias salePrice; null when there is no sale price.
     */
    final Double salePrice;

    final String description;

    final Double discountInPercent;

    /**
     * Holds categoryType under the alias type; it is a plain string with no enum conversion,
     * unlike ListPromotion.types.
     */
    final String type;

    /**
     * Boxed and optional, so a null value means unknown, while isNew and isPopular are required
     * primitives.
     */
    final Boolean isFavourite;

    final boolean isNew;

    final boolean isPopular;

    final String image;

    /**
     * A single nested object, not a list, and it may be null; the marshaller and equals both
     * branch on that.
     */
    final Author author;

    final List<Gallery> gallery;

    /**
     * Holds the aliased deliveryTime object, read through ProductDeliveryTime.Mapper.
     */
    final ProductDeliveryTime productDeliveryTime;

    final List<Category> categories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Eighteen parameters, of which only __typename and id are checked. Several neighbours share
     * the type String, so argument order must follow this list exactly.
     */
    public Product1(String __typename, String id, String title,
        String slug, String unit, double price, Double salePrice,
        String description, Double discountInPercent, String type,
        Boolean isFavourite, boolean isNew, boolean isPopular, String image,
        Author author, List<Gallery> gallery,
        ProductDeliveryTime productDeliveryTime, List<Category> categories) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
      this.author = author;
      this.gallery = gallery;
      this.productDeliveryTime = productDeliveryTime;
      this.categories = categories;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String slug() {
      return this.slug;
    }

    public String unit() {
      return this.unit;
    }

    public double price() {
      return this.price;
    }

    public Double salePrice() {
      return this.salePrice;
    }

    public String description() {
      return this.description;
    }

    public Double discountInPercent() {
      return this.discountInPercent;
    }

    public String type() {
      return this.type;
    }

    public Boolean isFavourite() {
      return this.isFavourite;
    }

    public boolean isNew() {
      return this.isNew;
    }

    public boolean isPopular() {
      return this.isPopular;
    }

    public String image() {
      return this.image;
    }

    public Author author() {
      return this.author;
    }

    public List<Gallery> gallery() {
      return this.gallery;
    }

    public ProductDeliveryTime productDeliveryTime() {
      return this.productDeliveryTime;
    }

    public List<Category> categories() {
      return this.categories;
    }

    /**
     * Writes the fields in table order, single objects through writeObject and lists through
     * writeList, with each element's own marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The title value is written under the response name title from the table, so a written
          // copy uses the alias and not the server name.
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], slug);
          writer.writeString($responseFields[4], unit);
          writer.writeDouble($responseFields[5], price);
          writer.writeDouble($responseFields[6], salePrice);
          writer.writeString($responseFields[7], description);
          writer.writeDouble($responseFields[8], discountInPercent);
          writer.writeString($responseFields[9], type);
          writer.writeBoolean($responseFields[10], isFavourite);
          writer.writeBoolean($responseFields[11], isNew);
          writer.writeBoolean($responseFields[12], isPopular);
          writer.writeString($responseFields[13], image);
          // A null author is written as a null object; otherwise the author's marshaller writes
          // its three fields.
          writer.writeObject($responseFields[14], author != null ? author.marshaller() : null);
          writer.writeList($responseFields[15], gallery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Gallery item : (List<Gallery>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // Same null branch as author, for the delivery time object.
          writer.writeObject($responseFields[16], productDeliveryTime != null ? productDeliveryTime.marshaller() : null);
          // Elements of categories must be non-null, because each one's marshaller() is called
          // directly.
          writer.writeList($responseFields[17], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Category item : (List<Category>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product1{"
          + "__typename=" + __typename + ", "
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
          + "author=" + author + ", "
          + "gallery=" + gallery + ", "
          + "productDeliveryTime=" + productDeliveryTime + ", "
          + "categories=" + categories
          + "}";
      }
      return $toString;
    }

    /**
     * Compares all eighteen fields; nested objects and lists delegate to their own equals methods.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product1) {
        Product1 that = (Product1) o;
        // price uses doubleToLongBits like Product, while the boxed salePrice and
        // discountInPercent use Double.equals, which follows the same bit-level rule.
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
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
          && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
          && ((this.gallery == null) ? (that.gallery == null) : this.gallery.equals(that.gallery))
          && ((this.productDeliveryTime == null) ? (that.productDeliveryTime == null) : this.productDeliveryTime.equals(that.productDeliveryTime))
          && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    /**
     * Folds eighteen fields; the nested objects contribute through their own cached hashCode
     * methods.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (slug == null) ? 0 : slug.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        h *= 1000003;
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
        h ^= Boolean.valueOf(isNew).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isPopular).hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (author == null) ? 0 : author.hashCode();
        h *= 1000003;
        h ^= (gallery == null) ? 0 : gallery.hashCode();
        h *= 1000003;
        h ^= (productDeliveryTime == null) ? 0 : productDeliveryTime.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Four child mappers, created once per Product1.Mapper and reused across every product in a
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<Product1> {
      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final Gallery.Mapper galleryFieldMapper = new Gallery.Mapper();

      final ProductDeliveryTime.Mapper productDeliveryTimeFieldMapper = new ProductDeliveryTime.Mapper();

      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      /**
       * Reads the eighteen fields in table order, switching between scalar reads, single-object
       * reads and list reads by entry type.
       */
      @Override
      public Product1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Reads the key title, the alias, even though the server field is name.
        final String title = reader.readString($responseFields[2]);
        final String slug = reader.readString($responseFields[3]);
        final String unit = reader.readString($responseFields[4]);
        // The primitive price is unboxed, so a null here throws NullPointerException, while
        // salePrice on the next line stays boxed.
        final double price = reader.readDouble($responseFields[5]);
        final Double salePrice = reader.readDouble($responseFields[6]);
        final String description = reader.readString($responseFields[7]);
        final Double discountInPercent = reader.readDouble($responseFields[8]);
        final String type = reader.readString($responseFields[9]);
        // May be null because isFavourite is optional; isNew and isPopular below are unboxed and
        // must be present.
        final Boolean isFavourite = reader.readBoolean($responseFields[10]);
        final boolean isNew = reader.readBoolean($responseFields[11]);
        final boolean isPopular = reader.readBoolean($responseFields[12]);
        final String image = reader.readString($responseFields[13]);
        // readObject hands the callback a reader scoped to the author object; a null author in the
        // reply yields null.
        final Author author = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Author>() {
          @Override
          public Author read(ResponseReader reader) {
            return authorFieldMapper.map(reader);
          }
        });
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
        // The delivery time is read under its alias key productDeliveryTime.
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
        // The argument order follows the constructor, including the aliased names title, salePrice
        // and type.
        return new Product1(__typename, id, title, slug, unit, price, salePrice, description, discountInPercent, type, isFavourite, isNew, isPopular, image, author, gallery, productDeliveryTime, categories);
      }
    }
  }

  /**
   * Nested delivery-time object of a Product1. Unlike most classes here, __typename comes last,
   * matching its position in the selection text, and the constructor and table follow that order.
   */
  public static class ProductDeliveryTime {
    /**
     * id uses the ID custom scalar and is required along with __typename; name, prefix and icon
     * are optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prefix", "prefix", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String name;

    final String prefix;

    final String icon;

    final String id;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * The parameter order is name, prefix, icon, id, __typename, so callers must not assume
     * __typename comes first as in the sibling classes.
     */
    public ProductDeliveryTime(String name, String prefix, String icon,
        String id, String __typename) {
      this.name = name;
      this.prefix = prefix;
      this.icon = icon;
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String name() {
      return this.name;
    }

    public String prefix() {
      return this.prefix;
    }

    public String icon() {
      return this.icon;
    }

    public String id() {
      return this.id;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes in table order, with id going through the custom scalar path at index 3.
     */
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
        // The optional strings are compared with null branches first, then the required id and
        // __typename directly.
        return ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
          && ((this.prefix == null) ? (that.prefix == null) : this.prefix.equals(that.prefix))
          && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
          && this.id.equals(that.id)
          && this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Folds the five fields in table order, so the hash ordering also ends with __typename.
     */
    @Override
    public int hashCode() {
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
     * Reads id with readCustomType, so the ID adapter must yield a String, and builds the object
     * in table order.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductDeliveryTime> {
      @Override
      public ProductDeliveryTime map(ResponseReader reader) {
        final String name = reader.readString($responseFields[0]);
        final String prefix = reader.readString($responseFields[1]);
        final String icon = reader.readString($responseFields[2]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String __typename = reader.readString($responseFields[4]);
        return new ProductDeliveryTime(name, prefix, icon, id, __typename);
      }
    }
  }

  /**
   * Category of a Product1. All four fields are required, so the class has no null branches in
   * equals or hashCode.
   */
  public static class Category {
    /**
     * title and slug are declared non-null here, unlike the optional title and slug on Product1
     * itself.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String id;

    final String title;

    final String slug;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Any of the four values missing makes the constructor throw NullPointerException, which
     * aborts the read of the enclosing product.
     */
    public Category(String id, String title, String slug,
        String __typename) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String slug() {
      return this.slug;
    }

    public String __typename() {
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
      // Direct equals calls are enough because the constructor already rejected nulls.
      if (o instanceof Category) {
        Category that = (Category) o;
        return this.id.equals(that.id)
          && this.title.equals(that.title)
          && this.slug.equals(that.slug)
          && this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Four non-null fields folded with no null branches; the order is id, title, slug, __typename.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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
     * Reads the four fields by table position; a null title or slug is caught only when the
     * constructor runs.
     */
    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String slug = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Category(id, title, slug, __typename);
      }
    }
  }

  /**
   * One entry of a product's gallery list, holding an optional url and a required __typename.
   */
  public static class Gallery {
    /**
     * url is optional, so gallery entries without an image are kept with a null url rather than
     * dropped.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String url;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null url is stored as given.
     */
    public Gallery(String url, String __typename) {
      this.url = url;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String url() {
      return this.url;
    }

    public String __typename() {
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

    /**
     * A null url equals only another null url; __typename is compared directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Gallery) {
        Gallery that = (Gallery) o;
        return ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
          && this.__typename.equals(that.__typename);
      }
      return false;
    }

    /**
     * Two fields: url contributes 0 when null, then __typename is folded in.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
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

    /**
     * Stateless; reads url and __typename by table position.
     */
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
   * Nested author of a Product1. Here id is a plain optional string, not the ID custom scalar used
   * elsewhere, and may be null.
   */
  public static class Author {
    /**
     * Both id and name use forString and are optional; only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String id;

    final String name;

    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked, so an author with neither id nor name is still accepted.
     */
    public Author(String id, String name, String __typename) {
      this.id = id;
      this.name = name;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String __typename() {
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
      // Both optional strings get null branches; two authors with null id and name and the same
      // __typename are equal.
      if (o instanceof Author) {
        Author that = (Author) o;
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

    /**
     * Reads three strings by table position; no custom scalar adapter is involved.
     */
    public static final class Mapper implements ResponseFieldMapper<Author> {
      @Override
      public Author map(ResponseReader reader) {
        // Uses readString rather than readCustomType because the table entry for id is a plain
        // string field.
        final String id = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String __typename = reader.readString($responseFields[2]);
        return new Author(id, name, __typename);
      }
    }
  }

  /**
   * One element of the top-level banners list, read independently of the promotions.
   */
  public static class Banner {
    /**
     * id goes through the ID custom scalar and is required along with __typename; smallImage is
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("smallImage", "smallImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String smallImage;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked; a null smallImage is allowed.
     */
    public Banner(String __typename, String id, String smallImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.smallImage = smallImage;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String smallImage() {
      return this.smallImage;
    }

    /**
     * Writes the three fields in table order, with id through the custom scalar path.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], smallImage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Banner{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "smallImage=" + smallImage
          + "}";
      }
      return $toString;
    }

    /**
     * smallImage is the only field with a null branch.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Banner) {
        Banner that = (Banner) o;
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && ((this.smallImage == null) ? (that.smallImage == null) : this.smallImage.equals(that.smallImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (smallImage == null) ? 0 : smallImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; the ID adapter must yield a String for the assignment of id.
     */
    public static final class Mapper implements ResponseFieldMapper<Banner> {
      @Override
      public Banner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String smallImage = reader.readString($responseFields[2]);
        return new Banner(__typename, id, smallImage);
      }
    }
  }

  /**
   * One element of a promotion's offers list. Its three prices are required doubles, and its three
   * dates go through the DATE custom scalar.
   */
  public static class Offer {
    /**
     * CreatedAt is read as DATE here, whereas createdAt on ListPromotion and Other uses DATETIME.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Code", "Code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Details", "Details", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("BasePrice", "BasePrice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("DiscountPrice", "DiscountPrice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("DiscountPercent", "DiscountPercent", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("StartingDate", "StartingDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("EndingDate", "EndingDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Status", "Status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("CreatedAt", "CreatedAt", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imageUrl", "imageUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String Code;

    final String Description;

    final String Details;

    /**
     * Primitive double, like DiscountPrice and DiscountPercent below, because all three fields are
     * declared non-null.
     */
    final double BasePrice;

    final double DiscountPrice;

    final double DiscountPercent;

    /**
     * Typed Object because the DATE adapter decides the runtime type; StartingDate and EndingDate
     * may both be null.
     */
    final Object StartingDate;

    final Object EndingDate;

    final String Status;

    final Object CreatedAt;

    final String imageUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked; the doubles cannot be null, and the remaining values are
     * stored as given.
     */
    public Offer(String __typename, String id, String Code,
        String Description, String Details, double BasePrice,
        double DiscountPrice, double DiscountPercent, Object StartingDate,
        Object EndingDate, String Status, Object CreatedAt,
        String imageUrl) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.Code = Code;
      this.Description = Description;
      this.Details = Details;
      this.BasePrice = BasePrice;
      this.DiscountPrice = DiscountPrice;
      this.DiscountPercent = DiscountPercent;
      this.StartingDate = StartingDate;
      this.EndingDate = EndingDate;
      this.Status = Status;
      this.CreatedAt = CreatedAt;
      this.imageUrl = imageUrl;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String Code() {
      return this.Code;
    }

    public String Description() {
      return this.Description;
    }

    public String Details() {
      return this.Details;
    }

    public double BasePrice() {
      return this.BasePrice;
    }

    public double DiscountPrice() {
      return this.DiscountPrice;
    }

    public double DiscountPercent() {
      return this.DiscountPercent;
    }

    public Object StartingDate() {
      return this.StartingDate;
    }

    public Object EndingDate() {
      return this.EndingDate;
    }

    public String Status() {
      return this.Status;
    }

    public Object CreatedAt() {
      return this.CreatedAt;
    }

    public String imageUrl() {
      return this.imageUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], Code);
          writer.writeString($responseFields[3], Description);
          writer.writeString($responseFields[4], Details);
          // The three doubles are boxed by writeDouble in the order BasePrice, DiscountPrice,
          // DiscountPercent.
          writer.writeDouble($responseFields[5], BasePrice);
          writer.writeDouble($responseFields[6], DiscountPrice);
          writer.writeDouble($responseFields[7], DiscountPercent);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], StartingDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[9], EndingDate);
          writer.writeString($responseFields[10], Status);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[11], CreatedAt);
          writer.writeString($responseFields[12], imageUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Offer{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "Code=" + Code + ", "
          + "Description=" + Description + ", "
          + "Details=" + Details + ", "
          + "BasePrice=" + BasePrice + ", "
          + "DiscountPrice=" + DiscountPrice + ", "
          + "DiscountPercent=" + DiscountPercent + ", "
          + "StartingDate=" + StartingDate + ", "
          + "EndingDate=" + EndingDate + ", "
          + "Status=" + Status + ", "
          + "CreatedAt=" + CreatedAt + ", "
          + "imageUrl=" + imageUrl
          + "}";
      }
      return $toString;
    }

    /**
     * The three doubles are compared by bit pattern, the rest by the usual null-aware equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Offer) {
        Offer that = (Offer) o;
        // Comparison stops at the first mismatch, checking the required identity fields before the
        // prices and dates.
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && ((this.Code == null) ? (that.Code == null) : this.Code.equals(that.Code))
          && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description))
          && ((this.Details == null) ? (that.Details == null) : this.Details.equals(that.Details))
          && Double.doubleToLongBits(this.BasePrice) == Double.doubleToLongBits(that.BasePrice)
          && Double.doubleToLongBits(this.DiscountPrice) == Double.doubleToLongBits(that.DiscountPrice)
          && Double.doubleToLongBits(this.DiscountPercent) == Double.doubleToLongBits(that.DiscountPercent)
          && ((this.StartingDate == null) ? (that.StartingDate == null) : this.StartingDate.equals(that.StartingDate))
          && ((this.EndingDate == null) ? (that.EndingDate == null) : this.EndingDate.equals(that.EndingDate))
          && ((this.Status == null) ? (that.Status == null) : this.Status.equals(that.Status))
          && ((this.CreatedAt == null) ? (that.CreatedAt == null) : this.CreatedAt.equals(that.CreatedAt))
          && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl));
      }
      return false;
    }

    /**
     * Thirteen fields are folded; each double contributes through Double.hashCode, so 0.0
     * contributes 0 while -0.0 does not.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (Code == null) ? 0 : Code.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        h *= 1000003;
        h ^= (Details == null) ? 0 : Details.hashCode();
        h *= 1000003;
        // For a BasePrice of 2.0 the bits are 0x4000000000000000, and XORing the halves gives
        // 0x40000000, which is 1073741824.
        h ^= Double.valueOf(BasePrice).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(DiscountPrice).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(DiscountPercent).hashCode();
        h *= 1000003;
        h ^= (StartingDate == null) ? 0 : StartingDate.hashCode();
        h *= 1000003;
        h ^= (EndingDate == null) ? 0 : EndingDate.hashCode();
        h *= 1000003;
        h ^= (Status == null) ? 0 : Status.hashCode();
        h *= 1000003;
        h ^= (CreatedAt == null) ? 0 : CreatedAt.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads the thirteen fields by table position and passes them to the constructor in
     * the same order.
     */
    public static final class Mapper implements ResponseFieldMapper<Offer> {
      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Code = reader.readString($responseFields[2]);
        final String Description = reader.readString($responseFields[3]);
        final String Details = reader.readString($responseFields[4]);
        // The three double reads unbox, so a null for any of these required prices throws
        // NullPointerException.
        final double BasePrice = reader.readDouble($responseFields[5]);
        final double DiscountPrice = reader.readDouble($responseFields[6]);
        final double DiscountPercent = reader.readDouble($responseFields[7]);
        final Object StartingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final Object EndingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final String Status = reader.readString($responseFields[10]);
        final Object CreatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String imageUrl = reader.readString($responseFields[12]);
        return new Offer(__typename, id, Code, Description, Details, BasePrice, DiscountPrice, DiscountPercent, StartingDate, EndingDate, Status, CreatedAt, imageUrl);
      }
    }
  }

  /**
   * One element of a promotion's discounts list. It has no id, so two discounts with equal fields
   * are indistinguishable.
   */
  public static class Discount {
    /**
     * Only __typename is required; startedAt and endedAt are DATETIME custom scalars.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startedAt", "startedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endedAt", "endedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final Object startedAt;

    final Object endedAt;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; every other value may be null.
     */
    public Discount(String __typename, String name, Object startedAt,
        Object endedAt, String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.startedAt = startedAt;
      this.endedAt = endedAt;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Object startedAt() {
      return this.startedAt;
    }

    public Object endedAt() {
      return this.endedAt;
    }

    public String image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[2], startedAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], endedAt);
          writer.writeString($responseFields[4], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Discount{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "startedAt=" + startedAt + ", "
          + "endedAt=" + endedAt + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // With no id, equality is decided by all five fields together.
      if (o instanceof Discount) {
        Discount that = (Discount) o;
        return this.__typename.equals(that.__typename)
          && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
          && ((this.startedAt == null) ? (that.startedAt == null) : this.startedAt.equals(that.startedAt))
          && ((this.endedAt == null) ? (that.endedAt == null) : this.endedAt.equals(that.endedAt))
          && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    /**
     * Folds five fields; the two dates contribute 0 when null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (startedAt == null) ? 0 : startedAt.hashCode();
        h *= 1000003;
        h ^= (endedAt == null) ? 0 : endedAt.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; the two DATETIME values come back as Object from the registered adapter.
     */
    public static final class Mapper implements ResponseFieldMapper<Discount> {
      @Override
      public Discount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Object startedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[2]);
        final Object endedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String image = reader.readString($responseFields[4]);
        return new Discount(__typename, name, startedAt, endedAt, image);
      }
    }
  }

  /**
   * One element of a promotion's events list. content and shortInfo are required alongside
   * __typename and id, and a nested store object may be attached.
   */
  public static class Event {
    /**
     * content and shortInfo are declared non-null; endingDate uses DATETIME, unlike the DATE dates
     * of Offer and Fbp.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortInfo", "shortInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("store", "store", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endingDate", "endingDate", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String content;

    final String shortInfo;

    final String image;

    /**
     * Nullable nested object; marshaller, equals and hashCode all branch on null for it.
     */
    final Store store;

    final Object endingDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four values are checked for null: __typename, id, content and shortInfo. A reply missing any
     * of them fails here.
     */
    public Event(String __typename, String id, String name,
        String content, String shortInfo, String image,
        Store store, Object endingDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      // Events without content are rejected at construction, even though name and image may be
      // missing.
      this.content = Utils.checkNotNull(content, "content == null");
      this.shortInfo = Utils.checkNotNull(shortInfo, "shortInfo == null");
      this.image = image;
      this.store = store;
      this.endingDate = endingDate;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String content() {
      return this.content;
    }

    public String shortInfo() {
      return this.shortInfo;
    }

    public String image() {
      return this.image;
    }

    public Store store() {
      return this.store;
    }

    public Object endingDate() {
      return this.endingDate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], content);
          writer.writeString($responseFields[4], shortInfo);
          writer.writeString($responseFields[5], image);
          // A null store is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[6], store != null ? store.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], endingDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Event{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "content=" + content + ", "
          + "shortInfo=" + shortInfo + ", "
          + "image=" + image + ", "
          + "store=" + store + ", "
          + "endingDate=" + endingDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // content and shortInfo are compared directly because the constructor guarantees they are
      // non-null.
      if (o instanceof Event) {
        Event that = (Event) o;
        return this.__typename.equals(that.__typename)
          && this.id.equals(that.id)
          && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
          && this.content.equals(that.content)
          && this.shortInfo.equals(that.shortInfo)
          && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
          && ((this.store == null) ? (that.store == null) : this.store.equals(that.store))
          && ((this.endingDate == null) ? (that.endingDate == null) : this.endingDate.equals(that.endingDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= shortInfo.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (store == null) ? 0 : store.hashCode();
        h *= 1000003;
        h ^= (endingDate == null) ? 0 : endingDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Store mapper, reused for every event's store.
     */
    public static final class Mapper implements ResponseFieldMapper<Event> {
      final Store.Mapper storeFieldMapper = new Store.Mapper();

      @Override
      public Event map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        final String shortInfo = reader.readString($responseFields[4]);
        final String image = reader.readString($responseFields[5]);
        // readObject scopes a sub-reader to the store object; a null store in the reply yields
        // null.
        final Store store = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Store>() {
          @Override
          public Store read(ResponseReader reader) {
            return storeFieldMapper.map(reader);
          }
        });
        final Object endingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        return new Event(__typename, id, name, content, shortInfo, image, store, endingDate);
      }
    }
  }

  /**
   * Nested store of an Event. Its identifier Id is a required plain string, not the ID custom
   * scalar.
   */
  public static class Store {
    /**
     * Id uses forString with a capital I, matching the server's field; Description is optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Id", "Id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String Id;

    final String Description;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename and Id are checked; Description may be null.
     */
    public Store(String __typename, String Id, String Description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Id = Utils.checkNotNull(Id, "Id == null");
      this.Description = Description;
    }

    public String __typename() {
      return this.__typename;
    }

    public String Id() {
      return this.Id;
    }

    public String Description() {
      return this.Description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Id);
          writer.writeString($responseFields[2], Description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Store{"
          + "__typename=" + __typename + ", "
          + "Id=" + Id + ", "
          + "Description=" + Description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Id and __typename are compared directly; only Description has a null branch.
      if (o instanceof Store) {
        Store that = (Store) o;
        return this.__typename.equals(that.__typename)
          && this.Id.equals(that.Id)
          && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.Id.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads Id with readString, so no scalar adapter is involved for this identifier.
     */
    public static final class Mapper implements ResponseFieldMapper<Store> {
      @Override
      public Store map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String Id = reader.readString($responseFields[1]);
        final String Description = reader.readString($responseFields[2]);
        return new Store(__typename, Id, Description);
      }
    }
  }

  /**
   * One element of a promotion's others list. shortInfo and content are required, while createdAt,
   * a DATETIME, and image are optional.
   */
  public static class Other {
    /**
     * There is no id field, so identity rests on all five values together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortInfo", "shortInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String shortInfo;

    final String content;

    final Object createdAt;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Three values are checked: __typename, shortInfo and content; createdAt and image may be
     * null.
     */
    public Other(String __typename, String shortInfo, String content,
        Object createdAt, String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.shortInfo = Utils.checkNotNull(shortInfo, "shortInfo == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.createdAt = createdAt;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String shortInfo() {
      return this.shortInfo;
    }

    public String content() {
      return this.content;
    }

    public Object createdAt() {
      return this.createdAt;
    }

    public String image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], shortInfo);
          writer.writeString($responseFields[2], content);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], createdAt);
          writer.writeString($responseFields[4], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Other{"
          + "__typename=" + __typename + ", "
          + "shortInfo=" + shortInfo + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The required strings are compared directly and the two optional values with null branches.
      if (o instanceof Other) {
        Other that = (Other) o;
        return this.__typename.equals(that.__typename)
          && this.shortInfo.equals(that.shortInfo)
          && this.content.equals(that.content)
          && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
          && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    /**
     * Folds five fields in table order; shortInfo and content need no null guard because the
     * constructor rejects null.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= shortInfo.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads the five fields by table position and builds the Other, whose constructor
     * enforces the required strings.
     */
    public static final class Mapper implements ResponseFieldMapper<Other> {
      @Override
      public Other map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String shortInfo = reader.readString($responseFields[1]);
        final String content = reader.readString($responseFields[2]);
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String image = reader.readString($responseFields[4]);
        return new Other(__typename, shortInfo, content, createdAt, image);
      }
    }
  }
}
