/*
 * Describes a GraphQL query called get_home, which takes no arguments, and the immutable value
 * classes that hold its result. On the response side, parse hands the payload to
 * SimpleOperationResponseParser. That parser uses responseFieldMapper() to reach Data.Mapper,
 * which walks down through HomePage.Mapper into one mapper per nested type. Each mapper reads
 * fields by the positions in its class's $responseFields array and passes the values to a
 * constructor that rejects null in required fields. Each marshaller() writes the same fields back
 * through a ResponseWriter in the same order. On the request side, composeRequestBody passes this
 * query to OperationRequestBodyComposer, which reads the document, id, name and empty variables
 * from it.
 */
package central.express.cu;

import central.express.cu.type.CustomType;
import central.express.cu.type.HomePageViewType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert. Its
 * only instance field is the fixed empty variables, so one instance can be composed and parsed any
 * number of times.
 */
public final class Get_homeQuery implements Query<Get_homeQuery.Data, Get_homeQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(), which is how the request composer reaches it. The value
   * is opaque here: nothing in this class derives it, parses it or compares it with
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "97e84565316dfaa4befa76bfb73bec77b647244136798a1a3a2eac107780b8b6";

  /**
   * Minified once, when the class loads. Every field selected here must match an entry in the
   * $responseFields array of the class that holds it, because mappers read values by response
   * name. The aliases title:name, salePrice:discountPrice, type:categoryType and
   * productDeliveryTime:deliveryTime become the response names used by Product3. discounts is
   * selected twice with different sub-fields; GraphQL merges such selections, and Discount's array
   * lists the fields of both.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query get_home {\n"
        + "  homePages {\n"
        + "    __typename\n"
        + "    keyword\n"
        + "    viewTitle\n"
        + "    viewType\n"
        + "    bannerBig {\n"
        + "      __typename\n"
        + "      bigImage\n"
        + "    }\n"
        + "    bannerMedium {\n"
        + "      __typename\n"
        + "      mediumImage\n"
        + "    }\n"
        + "    bannerSmall {\n"
        + "      __typename\n"
        + "      smallImage\n"
        + "    }\n"
        + "    discounts {\n"
        + "      __typename\n"
        + "      name\n"
        + "      offerNo\n"
        + "      totalDiscountAmount\n"
        + "      dealPrice\n"
        + "      discountType\n"
        + "      image\n"
        + "    }\n"
        + "    searchProducts {\n"
        + "      __typename\n"
        + "      id\n"
        + "      keyword\n"
        + "      icon\n"
        + "      title\n"
        + "    }\n"
        + "    weather {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      icon\n"
        + "      backgroundImage\n"
        + "      color\n"
        + "      keyword\n"
        + "      temprature\n"
        + "      textTemprature\n"
        + "      textButton\n"
        + "    }\n"
        + "    missions {\n"
        + "      __typename\n"
        + "      image\n"
        + "      description\n"
        + "      startingDate\n"
        + "      endingDate\n"
        + "      quantityLimit\n"
        + "      product {\n"
        + "        __typename\n"
        + "        image\n"
        + "        name\n"
        + "        price\n"
        + "      }\n"
        + "    }\n"
        + "    bundleProducts {\n"
        + "      __typename\n"
        + "      name\n"
        + "      image\n"
        + "      products {\n"
        + "        __typename\n"
        + "        image\n"
        + "        name\n"
        + "        price\n"
        + "      }\n"
        + "    }\n"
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
        + "      couponCount\n"
        + "      products {\n"
        + "        __typename\n"
        + "        id\n"
        + "        image\n"
        + "        name\n"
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
        + "      image\n"
        + "      shortInfo\n"
        + "      content\n"
        + "      createdAt\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous OperationName shared by every query instance. name() gives the same label
   * that follows the query keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must stay in step with the operation name written inside QUERY_DOCUMENT if either is
      // renamed, so that the name reported to the library matches the document it sends.
      return "get_home";
    }
  };

  /**
   * The query declares no arguments, so the library's shared empty Variables object is used.
   * variables() hands out this same object on every call.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a new Data.Mapper on every call. Its field initializers build the whole tree of
    // nested mappers (HomePage, then thirteen child mappers and their own children), so each call
    // allocates that tree again.
    return new Data.Mapper();
  }

  /**
   * The only public way to get an instance from outside the package, because the Builder
   * constructor is package-private.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // The parser reads the response from source, maps the data through this query's
    // responseFieldMapper() and decodes custom scalars with the given adapters. Any IOException
    // from reading source is passed on to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a fresh okio Buffer so that the BufferedSource overload does all
    // the real parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Supplies ScalarTypeAdapters.DEFAULT in place of caller adapters. Custom scalars (ID, DATE,
    // DATETIME) are then decoded by whatever that default set provides, and the mappers receive
    // the result as Object or String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    // Same defaulting as the BufferedSource overload, reached through the ByteString-to-Buffer
    // path.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments follow the three-argument overload: sendQueryDocument is false and
    // autoPersistQuery is true, with the caller's adapters.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
    public ByteString composeRequestBody() {
    // Same flags as the one-argument overload, with ScalarTypeAdapters.DEFAULT as the adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean sendQueryDocument, boolean autoPersistQuery,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags; the other two fix them to false
    // and true.
    return OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    // Returns the same object, because the Query type parameters make the raw data and the wrapped
    // data both Data.
    return data;
  }

  /**
   * One item of HomePage.others. __typename, shortInfo and content are required and image and
   * createdAt are optional, matching the boolean flags in the array below. createdAt is a DATETIME
   * custom scalar, so its Java type depends on the scalar adapters used when parsing.
   */
  public static class Other {
    /**
     * In each entry the arguments are response name, schema field name, field arguments (none),
     * whether the field may be null, and conditions (none). marshal and Mapper.map address entries
     * by index, so reordering, inserting or removing one means changing the indices in both.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("shortInfo", "shortInfo", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("content", "content", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String image;

    final String shortInfo;

    final String content;

    /**
     * Kept as Object because the DATETIME adapter decides what it holds. equals and hashCode rely
     * on that object's own equals and hashCode.
     */
    final Object createdAt;

    /**
     * Lazily built toString result; null means not built yet. It is volatile so that a string
     * stored by one thread is seen by others.
     */
    private volatile String $toString;

    /**
     * Cached hash. A separate flag marks it valid, because zero is a legal hash value and cannot
     * serve as the "not computed" marker.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename, shortInfo and content to be non-null; passing null for any of them
     * throws at once. The two optional arguments are stored as given.
     */
    public Other(@NotNull String __typename, @Nullable String image, @NotNull String shortInfo,
        @NotNull String content, @Nullable Object createdAt) {
      // Utils.checkNotNull rejects null with the message shown, so a response that lacks a
      // required field fails while the object is being built.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.image = image;
      this.shortInfo = Utils.checkNotNull(shortInfo, "shortInfo == null");
      this.content = Utils.checkNotNull(content, "content == null");
      this.createdAt = createdAt;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @NotNull
    public String shortInfo() {
      return this.shortInfo;
    }

    @NotNull
    public String content() {
      return this.content;
    }

    @Nullable
    public Object createdAt() {
      return this.createdAt;
    }

    /**
     * Each call returns a new marshaller that captures this object's fields. Nothing is written
     * until the library calls marshal with a writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in descriptor order, using the same indices as Mapper.map, so writing and
          // reading agree field by field.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], image);
          writer.writeString($responseFields[2], shortInfo);
          writer.writeString($responseFields[3], content);
          // The cast is valid only because entry 4 is built with forCustomType. If that entry is
          // ever changed to another factory, this line throws ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads can both find the cache empty and both build the string; each stores its own
      // result, and later calls return whichever was stored last.
      if ($toString == null) {
        $toString = "Other{"
          + "__typename=" + __typename + ", "
          + "image=" + image + ", "
          + "shortInfo=" + shortInfo + ", "
          + "content=" + content + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Other) {
        Other that = (Other) o;
        // Required fields are compared with equals directly, since the constructor guarantees them
        // non-null. Optional fields count as equal when both are null. Instances of the other
        // nested classes are never equal to an Other, even with matching fields.
        return this.__typename.equals(that.__typename)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && this.shortInfo.equals(that.shortInfo)
         && this.content.equals(that.content)
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: start at 1, multiply by 1000003, XOR the first field's hash, and repeat for
      // each field, with a null field adding 0. The int arithmetic wraps on overflow, which is
      // expected.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= shortInfo.hashCode();
        h *= 1000003;
        h ^= content.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        // Stored after $hashCode. Because both fields are volatile, any thread that reads the flag
        // as true also sees the finished hash value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds no state, so a single instance can map any number of list items in a row.
     */
    public static final class Mapper implements ResponseFieldMapper<Other> {
      @Override
      public Other map(ResponseReader reader) {
        // Fields are read in descriptor order and fed into the constructor. A required field that
        // comes back null makes the constructor throw, which aborts mapping of the whole response.
        final String __typename = reader.readString($responseFields[0]);
        final String image = reader.readString($responseFields[1]);
        final String shortInfo = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        // readCustomType decodes the value with the adapter registered for CustomType.DATETIME, so
        // what createdAt holds depends on the adapters passed to parse.
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        return new Other(__typename, image, shortInfo, content, createdAt);
      }
    }
  }

  /**
   * The store object inside an Event. Its members keep the capitalized schema names Id and
   * Description; Id is required and Description is optional.
   */
  public static class Store {
    /**
     * Id is a plain string field here, not the ID custom scalar used by most other id fields, so
     * it is written and read with writeString and readString.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Id", "Id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String Id;

    final String Description;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename or Id and accepts a null Description.
     */
    public Store(@NotNull String __typename, @NotNull String Id, @Nullable String Description) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Id = Utils.checkNotNull(Id, "Id == null");
      this.Description = Description;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String Id() {
      return this.Id;
    }

    @Nullable
    public String Description() {
      return this.Description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Uses the same index order as Store.Mapper.map; both must change together.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Id);
          writer.writeString($responseFields[2], Description);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Built once and reused. Event's toString embeds this string when an event has a store.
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
      if (o instanceof Store) {
        Store that = (Store) o;
        // Description is the only optional field, so it is the only one compared with a null
        // check.
        return this.__typename.equals(that.__typename)
         && this.Id.equals(that.Id)
         && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: with __typename "a" (hash 97), h goes 1 → 1000003 → 1000003 ^ 97 = 999970,
      // and the next multiply by 1000003 wraps to -754380058 before Id is mixed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Id.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. Event.Mapper keeps one instance of it and uses it for every event that has a
     * store.
     */
    public static final class Mapper implements ResponseFieldMapper<Store> {
      @Override
      public Store map(ResponseReader reader) {
        // Reads __typename, Id and Description by their response names, in descriptor order.
        final String __typename = reader.readString($responseFields[0]);
        final String Id = reader.readString($responseFields[1]);
        final String Description = reader.readString($responseFields[2]);
        return new Store(__typename, Id, Description);
      }
    }
  }

  /**
   * One item of HomePage.events. Its one nested object, store, is optional, and endingDate is a
   * DATETIME custom scalar stored as Object.
   */
  public static class Event {
    /**
     * Entry 1 uses the ID custom scalar and entries 6 and 7 are an object and a custom scalar, so
     * marshal and map use writeCustom/readCustomType and writeObject/readObject at exactly those
     * indices.
     */
    final static ResponseField[] $responseFields = {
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

    /**
     * Held as String although the schema type is the ID custom scalar; the mapper relies on the
     * adapter producing a String.
     */
    final String id;

    final String name;

    final String content;

    final String shortInfo;

    final String image;

    final Store store;

    final Object endingDate;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Requires __typename, id, content and shortInfo. name, image, store and endingDate may be
     * null.
     */
    public Event(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @NotNull String content, @NotNull String shortInfo, @Nullable String image, @Nullable Store store,
        @Nullable Object endingDate) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.content = Utils.checkNotNull(content, "content == null");
      this.shortInfo = Utils.checkNotNull(shortInfo, "shortInfo == null");
      this.image = image;
      this.store = store;
      this.endingDate = endingDate;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @NotNull
    public String content() {
      return this.content;
    }

    @NotNull
    public String shortInfo() {
      return this.shortInfo;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public Store store() {
      return this.store;
    }

    @Nullable
    public Object endingDate() {
      return this.endingDate;
    }

    /**
     * Delegates the nested store to Store's own marshaller, so each class writes only its own
     * level of fields.
     */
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
          // When store is null, a null marshaller is passed, so the writer records the field as
          // null rather than omitting it.
          writer.writeObject($responseFields[6], store != null ? store.marshaller() : null);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], endingDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Includes store through Store.toString, which is itself cached, so building this string
        // also fills the store's cache.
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
      if (o instanceof Event) {
        Event that = (Event) o;
        // Compares store by Store.equals, which looks at all three of its fields; two events with
        // equal stores from different responses therefore count as equal.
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
      // Mixes in store.hashCode(), so computing an Event's hash also computes and caches the hash
      // of its store.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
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
     * Holds one reusable Store.Mapper and passes the nested reader to it whenever a store object
     * is present.
     */
    public static final class Mapper implements ResponseFieldMapper<Event> {
      /**
       * Built once per Event.Mapper. Because HomePage.Mapper keeps one Event.Mapper, this single
       * instance serves every event in a response.
       */
      final Store.Mapper storeFieldMapper = new Store.Mapper();

      @Override
      public Event map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The generic readCustomType result is cast to String on assignment. An adapter that
        // decodes ID to some other type would make this line throw ClassCastException.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String content = reader.readString($responseFields[3]);
        final String shortInfo = reader.readString($responseFields[4]);
        final String image = reader.readString($responseFields[5]);
        // readObject gives the callback a reader positioned inside the store object. The Event
        // accepts a null store because entry 6 is marked optional.
        final Store store = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Store>() {
          @Override
          public Store read(ResponseReader reader) {
            return storeFieldMapper.map(reader);
          }
        });
        final Object endingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        // Argument order must match the constructor's parameter order; several neighbouring
        // parameters are Strings, so a swap would compile without error.
        return new Event(__typename, id, name, content, shortInfo, image, store, endingDate);
      }
    }
  }

  /**
   * One item of HomePage.offers. Three prices are required doubles held as primitives, three dates
   * are DATE custom scalars held as Object, and the rest are optional strings.
   */
  public static class Offer {
    /**
     * Uses DATE for StartingDate, EndingDate and CreatedAt, while Event, Mission, Other and
     * Discount use DATETIME, so a different adapter decodes these values.
     */
    final static ResponseField[] $responseFields = {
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
     * A primitive, because entry 5 is marked non-optional; the same holds for DiscountPrice and
     * DiscountPercent.
     */
    final double BasePrice;

    final double DiscountPrice;

    final double DiscountPercent;

    final Object StartingDate;

    final Object EndingDate;

    final String Status;

    final Object CreatedAt;

    final String imageUrl;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null. The three doubles cannot be null in the
     * signature, and every other argument is stored as given.
     */
    public Offer(@NotNull String __typename, @NotNull String id, @Nullable String Code,
        @Nullable String Description, @Nullable String Details, double BasePrice, double DiscountPrice,
        double DiscountPercent, @Nullable Object StartingDate, @Nullable Object EndingDate,
        @Nullable String Status, @Nullable Object CreatedAt, @Nullable String imageUrl) {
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

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String Code() {
      return this.Code;
    }

    @Nullable
    public String Description() {
      return this.Description;
    }

    @Nullable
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

    @Nullable
    public Object StartingDate() {
      return this.StartingDate;
    }

    @Nullable
    public Object EndingDate() {
      return this.EndingDate;
    }

    @Nullable
    public String Status() {
      return this.Status;
    }

    @Nullable
    public Object CreatedAt() {
      return this.CreatedAt;
    }

    @Nullable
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
          // writeDouble is passed a primitive double, which is boxed automatically for the writer.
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
        // Doubles print with Java's default formatting, so a price of 5 shows as "5.0" in this
        // string.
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Offer) {
        Offer that = (Offer) o;
        // Doubles are compared with doubleToLongBits, not ==. So 0.0 and -0.0 count as different
        // and NaN equals NaN, which agrees with the Double.hashCode values used in hashCode.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.Code == null) ? (that.Code == null) : this.Code.equals(that.Code))
         && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description))
         && ((this.Details == null) ? (that.Details == null) : this.Details.equals(that.Details))
         && (Double.doubleToLongBits(this.BasePrice) == Double.doubleToLongBits(that.BasePrice))
         && (Double.doubleToLongBits(this.DiscountPrice) == Double.doubleToLongBits(that.DiscountPrice))
         && (Double.doubleToLongBits(this.DiscountPercent) == Double.doubleToLongBits(that.DiscountPercent))
         && ((this.StartingDate == null) ? (that.StartingDate == null) : this.StartingDate.equals(that.StartingDate))
         && ((this.EndingDate == null) ? (that.EndingDate == null) : this.EndingDate.equals(that.EndingDate))
         && ((this.Status == null) ? (that.Status == null) : this.Status.equals(that.Status))
         && ((this.CreatedAt == null) ? (that.CreatedAt == null) : this.CreatedAt.equals(that.CreatedAt))
         && ((this.imageUrl == null) ? (that.imageUrl == null) : this.imageUrl.equals(that.imageUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (Code == null) ? 0 : Code.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        h *= 1000003;
        h ^= (Details == null) ? 0 : Details.hashCode();
        h *= 1000003;
        // Double.hashCode XORs the high and low 32 bits of the value's bit pattern. 0.0 gives 0,
        // and 1.0 (bits 0x3FF0000000000000) gives 0x3FF00000 = 1072693248.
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
     * Stateless mapper, with no nested objects to delegate to.
     */
    public static final class Mapper implements ResponseFieldMapper<Offer> {
      @Override
      public Offer map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Code = reader.readString($responseFields[2]);
        final String Description = reader.readString($responseFields[3]);
        final String Details = reader.readString($responseFields[4]);
        // readDouble's result is unboxed into a primitive. If a null reached this line for
        // BasePrice, DiscountPrice or DiscountPercent, unboxing would throw NullPointerException.
        final double BasePrice = reader.readDouble($responseFields[5]);
        final double DiscountPrice = reader.readDouble($responseFields[6]);
        final double DiscountPercent = reader.readDouble($responseFields[7]);
        final Object StartingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        final Object EndingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[9]);
        final String Status = reader.readString($responseFields[10]);
        final Object CreatedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[11]);
        final String imageUrl = reader.readString($responseFields[12]);
        // Thirteen positional arguments, several with the same type (String, double, Object). The
        // compiler would not catch two of them being swapped, so this order must follow the
        // constructor exactly.
        return new Offer(__typename, id, Code, Description, Details, BasePrice, DiscountPrice, DiscountPercent, StartingDate, EndingDate, Status, CreatedAt, imageUrl);
      }
    }
  }

  /**
   * One item of Product3.categories. Every field is required, and __typename comes last, just as
   * it is written last inside categories in QUERY_DOCUMENT.
   */
  public static class Category {
    /**
     * id comes first and __typename last here. The indices in marshal and map follow this order,
     * not the __typename-first order of most other classes.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String id;

    final String title;

    final String slug;

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * All four arguments are checked for null, so a category with any missing field cannot be
     * built.
     */
    public Category(@NotNull String id, @NotNull String title, @NotNull String slug,
        @NotNull String __typename) {
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String title() {
      return this.title;
    }

    @NotNull
    public String slug() {
      return this.slug;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes id at index 0 and __typename at index 3, mirroring this class's descriptor
          // order.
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
        // No optional fields, so plain equals on all four strings is enough.
        return this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.slug.equals(that.slug)
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked trace order: id, then title, slug and __typename. Changing the order of these steps
      // changes every hash value even when the fields stay the same.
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

    public static final class Mapper implements ResponseFieldMapper<Category> {
      @Override
      public Category map(ResponseReader reader) {
        // id is read at index 0 for this class, so copying mapper code between classes needs the
        // indices checked again.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String slug = reader.readString($responseFields[2]);
        final String __typename = reader.readString($responseFields[3]);
        return new Category(id, title, slug, __typename);
      }
    }
  }

  /**
   * The delivery-time object of a Product3. Its response name comes from the
   * productDeliveryTime:deliveryTime alias in the document. id and __typename are required, the
   * other three are optional.
   */
  public static class ProductDeliveryTime {
    /**
     * id is at index 3 and __typename at index 4, following the order written in the document's
     * selection for this object.
     */
    final static ResponseField[] $responseFields = {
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

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The three optional strings come first in the signature, then the two required ones; only the
     * last two are checked for null.
     */
    public ProductDeliveryTime(@Nullable String name, @Nullable String prefix, @Nullable String icon,
        @NotNull String id, @NotNull String __typename) {
      this.name = name;
      this.prefix = prefix;
      this.icon = icon;
      this.id = Utils.checkNotNull(id, "id == null");
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String prefix() {
      return this.prefix;
    }

    @Nullable
    public String icon() {
      return this.icon;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], name);
          writer.writeString($responseFields[1], prefix);
          writer.writeString($responseFields[2], icon);
          // id is the only custom scalar here, so only index 3 needs the CustomTypeField cast.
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
        // Null-tolerant comparison for name, prefix and icon; direct comparison for id and
        // __typename.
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
      // Memoized like the other classes. A ProductDeliveryTime with all optional fields null still
      // gets a non-zero hash from id and __typename.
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
     * Stateless. Product3.Mapper keeps one instance and calls it for each product that has a
     * delivery time.
     */
    public static final class Mapper implements ResponseFieldMapper<ProductDeliveryTime> {
      @Override
      public ProductDeliveryTime map(ResponseReader reader) {
        final String name = reader.readString($responseFields[0]);
        final String prefix = reader.readString($responseFields[1]);
        final String icon = reader.readString($responseFields[2]);
        // The ID value is cast to String on assignment, with the same adapter dependency as the
        // other id fields.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String __typename = reader.readString($responseFields[4]);
        return new ProductDeliveryTime(name, prefix, icon, id, __typename);
      }
    }
  }

  /**
   * One entry of Product3.gallery, holding an optional url and a required __typename.
   */
  public static class Gallery {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String url;

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; url may be null.
     */
    public Gallery(@Nullable String url, @NotNull String __typename) {
      this.url = url;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public String url() {
      return this.url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // url is written first and __typename second, matching this class's descriptor order.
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
        // A gallery entry with a null url equals another one only if that one's url is null too
        // and the __typename values match.
        return ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: for a null url, h is 1 * 1000003 ^ 0 = 1000003 before __typename is mixed
      // in.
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
     * Used once per gallery list element through Product3.Mapper's single galleryFieldMapper.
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
   * The author object of a Product3. id is a plain optional string here, not the ID custom scalar,
   * so it is handled with writeString and readString.
   */
  public static class Author {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String id;

    final String name;

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Both id and name may be null; only __typename is checked.
     */
    public Author(@Nullable String id, @Nullable String name, @NotNull String __typename) {
      this.id = id;
      this.name = name;
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // id goes through writeString at index 0, unlike the classes whose id is a custom
          // scalar.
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
        // Two authors with both ids and both names null count as equal when their __typename
        // values match.
        return ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Null id and name each add 0 at their step, so the hash of such an author depends only on
      // __typename.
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
     * Stateless. Product3.Mapper reuses one instance for every product that has an author.
     */
    public static final class Mapper implements ResponseFieldMapper<Author> {
      @Override
      public Author map(ResponseReader reader) {
        // readString rather than readCustomType, matching the forString descriptor at index 0.
        final String id = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String __typename = reader.readString($responseFields[2]);
        return new Author(id, name, __typename);
      }
    }
  }

  /**
   * One item of HomePage.products, and the widest value class. It holds scalars, an author object,
   * a delivery-time object, and gallery and category lists, each with its own mapper and
   * marshaller.
   */
  public static class Product3 {
    /**
     * Four entries use a response name that differs from the schema name: title/name,
     * salePrice/discountPrice, type/categoryType and productDeliveryTime/deliveryTime. The reader
     * looks values up by the first (response) name, so these must match the aliases in
     * QUERY_DOCUMENT.
     */
    final static ResponseField[] $responseFields = {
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

    final String title;

    final String slug;

    final String unit;

    /**
     * A primitive because price is marked non-optional. salePrice and discountInPercent are
     * optional and therefore use the boxed Double, which can be null.
     */
    final double price;

    final Double salePrice;

    final String description;

    final Double discountInPercent;

    final String type;

    /**
     * A boxed Boolean because isFavourite may be null; isNew and isPopular are required and use
     * primitive boolean.
     */
    final Boolean isFavourite;

    final boolean isNew;

    final boolean isPopular;

    final String image;

    final Author author;

    /**
     * The list is stored as received, with no copy made here, so its contents are whatever list
     * the reader or the caller supplied.
     */
    final List<Gallery> gallery;

    final ProductDeliveryTime productDeliveryTime;

    final List<Category> categories;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null. price, isNew and isPopular are primitives and
     * cannot be null, and every other argument may be null.
     */
    public Product3(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String slug, @Nullable String unit, double price, @Nullable Double salePrice,
        @Nullable String description, @Nullable Double discountInPercent, @Nullable String type,
        @Nullable Boolean isFavourite, boolean isNew, boolean isPopular, @Nullable String image,
        @Nullable Author author, @Nullable List<Gallery> gallery,
        @Nullable ProductDeliveryTime productDeliveryTime, @Nullable List<Category> categories) {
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

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public String slug() {
      return this.slug;
    }

    @Nullable
    public String unit() {
      return this.unit;
    }

    public double price() {
      return this.price;
    }

    @Nullable
    public Double salePrice() {
      return this.salePrice;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Double discountInPercent() {
      return this.discountInPercent;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public Boolean isFavourite() {
      return this.isFavourite;
    }

    public boolean isNew() {
      return this.isNew;
    }

    public boolean isPopular() {
      return this.isPopular;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public Author author() {
      return this.author;
    }

    @Nullable
    public List<Gallery> gallery() {
      return this.gallery;
    }

    @Nullable
    public ProductDeliveryTime productDeliveryTime() {
      return this.productDeliveryTime;
    }

    @Nullable
    public List<Category> categories() {
      return this.categories;
    }

    /**
     * Writes the fields in descriptor order. Nested objects and list elements are written through
     * their own marshallers, so each class writes only its own level.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], slug);
          writer.writeString($responseFields[4], unit);
          writer.writeDouble($responseFields[5], price);
          // salePrice is a Double that may be null and is passed to writeDouble as is; the writer
          // receives null when the field is absent.
          writer.writeDouble($responseFields[6], salePrice);
          writer.writeString($responseFields[7], description);
          writer.writeDouble($responseFields[8], discountInPercent);
          writer.writeString($responseFields[9], type);
          writer.writeBoolean($responseFields[10], isFavourite);
          writer.writeBoolean($responseFields[11], isNew);
          writer.writeBoolean($responseFields[12], isPopular);
          writer.writeString($responseFields[13], image);
          writer.writeObject($responseFields[14], author != null ? author.marshaller() : null);
          // The ListWriter loops over the raw list and writes each Gallery through its own
          // marshaller. A null element inside a non-null list would throw NullPointerException at
          // $item.marshaller().
          writer.writeList($responseFields[15], gallery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Gallery $item : (List<Gallery>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // A null delivery time is written as an explicit null object, in the same way as author
          // at index 14.
          writer.writeObject($responseFields[16], productDeliveryTime != null ? productDeliveryTime.marshaller() : null);
          writer.writeList($responseFields[17], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Category $item : (List<Category>) items) {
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
        // Includes the cached strings of author, each gallery entry, productDeliveryTime and each
        // category, so the first call also fills those caches.
        $toString = "Product3{"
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

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product3) {
        Product3 that = (Product3) o;
        // Lists are compared with List.equals, element by element and in order, so the same
        // categories in a different order make two products unequal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
         && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price))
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

    @Override
    public int hashCode() {
      // The list hashes combine the cached element hashes, so the first call here also computes
      // the hash of every gallery entry and category.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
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
     * Holds one reusable mapper for each nested type. Each is stateless, so sharing it across
     * every product of a response is enough.
     */
    public static final class Mapper implements ResponseFieldMapper<Product3> {
      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final Gallery.Mapper galleryFieldMapper = new Gallery.Mapper();

      final ProductDeliveryTime.Mapper productDeliveryTimeFieldMapper = new ProductDeliveryTime.Mapper();

      final Category.Mapper categoryFieldMapper = new Category.Mapper();

      @Override
      public Product3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String slug = reader.readString($responseFields[3]);
        final String unit = reader.readString($responseFields[4]);
        // Unboxed to a primitive because price is non-optional; a null here would throw
        // NullPointerException. salePrice and discountInPercent, on the next lines, stay boxed.
        final double price = reader.readDouble($responseFields[5]);
        final Double salePrice = reader.readDouble($responseFields[6]);
        final String description = reader.readString($responseFields[7]);
        final Double discountInPercent = reader.readDouble($responseFields[8]);
        final String type = reader.readString($responseFields[9]);
        final Boolean isFavourite = reader.readBoolean($responseFields[10]);
        // isNew and isPopular unbox readBoolean's result, which requires the response to carry a
        // value for both fields.
        final boolean isNew = reader.readBoolean($responseFields[11]);
        final boolean isPopular = reader.readBoolean($responseFields[12]);
        final String image = reader.readString($responseFields[13]);
        final Author author = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<Author>() {
          @Override
          public Author read(ResponseReader reader) {
            return authorFieldMapper.map(reader);
          }
        });
        // The ListReader is called once per element. Each call opens that element as an object and
        // hands it to the shared Gallery mapper.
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
        // Eighteen positional arguments. The order must follow the constructor, where many
        // neighbours share the type String or Double.
        return new Product3(__typename, id, title, slug, unit, price, salePrice, description, discountInPercent, type, isFavourite, isNew, isPopular, image, author, gallery, productDeliveryTime, categories);
      }
    }
  }

  /**
   * One item of Fbp.products. It carries a required id along with optional image and name, but no
   * price, unlike Product and Product1.
   */
  public static class Product2 {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String image;

    final String name;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked for null; image and name are stored as given.
     */
    public Product2(@NotNull String __typename, @NotNull String id, @Nullable String image,
        @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.image = image;
      this.name = name;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is a custom scalar at index 1 and needs the CustomTypeField cast; the other three
          // are plain strings.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], image);
          writer.writeString($responseFields[3], name);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product2{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "image=" + image + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product2) {
        Product2 that = (Product2) o;
        // instanceof Product2 excludes Product and Product1, so items from different lists never
        // compare equal even when their shared fields match.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash mixes four fields in descriptor order, with a null image or name adding 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. Fbp.Mapper keeps one instance and uses it for every entry of every Fbp's product
     * list.
     */
    public static final class Mapper implements ResponseFieldMapper<Product2> {
      @Override
      public Product2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID adapter's result is cast to String here, as in the other mappers.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        return new Product2(__typename, id, image, name);
      }
    }
  }

  /**
   * One item of HomePage.fbp, under the name as it stands. It holds two required int counts, two
   * optional Integer counts, two DATE custom scalars, a few optional strings and a list of
   * Product2.
   */
  public static class Fbp {
    /**
     * NumberOfBenefitCoupons and QuantityToTrigger are marked non-optional and become primitive
     * int fields; progress and couponCount are optional and become Integer.
     */
    final static ResponseField[] $responseFields = {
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
      ResponseField.forInt("couponCount", "couponCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String Description;

    final String Text;

    final int NumberOfBenefitCoupons;

    final Object StartingDate;

    final Object EndingDate;

    final String ImageUrl;

    final int QuantityToTrigger;

    final Integer progress;

    final Integer couponCount;

    final List<Product2> products;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null. The two int parameters cannot be null, and
     * every other argument may be.
     */
    public Fbp(@NotNull String __typename, @NotNull String id, @Nullable String Description,
        @Nullable String Text, int NumberOfBenefitCoupons, @Nullable Object StartingDate,
        @Nullable Object EndingDate, @Nullable String ImageUrl, int QuantityToTrigger,
        @Nullable Integer progress, @Nullable Integer couponCount, @Nullable List<Product2> products) {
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
      this.couponCount = couponCount;
      this.products = products;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String Description() {
      return this.Description;
    }

    @Nullable
    public String Text() {
      return this.Text;
    }

    public int NumberOfBenefitCoupons() {
      return this.NumberOfBenefitCoupons;
    }

    @Nullable
    public Object StartingDate() {
      return this.StartingDate;
    }

    @Nullable
    public Object EndingDate() {
      return this.EndingDate;
    }

    @Nullable
    public String ImageUrl() {
      return this.ImageUrl;
    }

    public int QuantityToTrigger() {
      return this.QuantityToTrigger;
    }

    @Nullable
    public Integer progress() {
      return this.progress;
    }

    @Nullable
    public Integer couponCount() {
      return this.couponCount;
    }

    @Nullable
    public List<Product2> products() {
      return this.products;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], Description);
          writer.writeString($responseFields[3], Text);
          // writeInt receives the primitive, boxed automatically. progress and couponCount, on the
          // lines after, may pass null.
          writer.writeInt($responseFields[4], NumberOfBenefitCoupons);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], StartingDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], EndingDate);
          writer.writeString($responseFields[7], ImageUrl);
          writer.writeInt($responseFields[8], QuantityToTrigger);
          writer.writeInt($responseFields[9], progress);
          writer.writeInt($responseFields[10], couponCount);
          // Writes each Product2 of the list through its own marshaller, in list order.
          writer.writeList($responseFields[11], products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Product2 $item : (List<Product2>) items) {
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
          + "couponCount=" + couponCount + ", "
          + "products=" + products
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fbp) {
        Fbp that = (Fbp) o;
        // Primitive ints are compared with ==; the boxed Integer fields use the null-tolerant
        // form.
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
         && ((this.couponCount == null) ? (that.couponCount == null) : this.couponCount.equals(that.couponCount))
         && ((this.products == null) ? (that.products == null) : this.products.equals(that.products));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        h *= 1000003;
        h ^= (Text == null) ? 0 : Text.hashCode();
        h *= 1000003;
        // A primitive int is XORed in directly, which gives the same value as Integer.hashCode.
        // For example, 3 coupons XOR the running hash with 3.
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
        h ^= (couponCount == null) ? 0 : couponCount.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Product2.Mapper and reuses it for the product list of every Fbp it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Fbp> {
      final Product2.Mapper product2FieldMapper = new Product2.Mapper();

      @Override
      public Fbp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Description = reader.readString($responseFields[2]);
        final String Text = reader.readString($responseFields[3]);
        // Unboxed into int, so a null in NumberOfBenefitCoupons (and likewise in
        // QuantityToTrigger) would throw NullPointerException here.
        final int NumberOfBenefitCoupons = reader.readInt($responseFields[4]);
        final Object StartingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Object EndingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String ImageUrl = reader.readString($responseFields[7]);
        final int QuantityToTrigger = reader.readInt($responseFields[8]);
        // Kept as Integer, so a null progress or couponCount passes through unchanged.
        final Integer progress = reader.readInt($responseFields[9]);
        final Integer couponCount = reader.readInt($responseFields[10]);
        final List<Product2> products = reader.readList($responseFields[11], new ResponseReader.ListReader<Product2>() {
          @Override
          public Product2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Product2>() {
              @Override
              public Product2 read(ResponseReader reader) {
                return product2FieldMapper.map(reader);
              }
            });
          }
        });
        // Twelve positional arguments that must stay in the constructor's order, which is also the
        // descriptor order.
        return new Fbp(__typename, id, Description, Text, NumberOfBenefitCoupons, StartingDate, EndingDate, ImageUrl, QuantityToTrigger, progress, couponCount, products);
      }
    }
  }

  /**
   * One item of BundleProduct.products. Its fields are the same as Product's, but it is a separate
   * class, so the two are never equal to each other.
   */
  public static class Product1 {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String image;

    final String name;

    final double price;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; price is a primitive and cannot be null.
     */
    public Product1(@NotNull String __typename, @Nullable String image, @Nullable String name,
        double price) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.image = image;
      this.name = name;
      this.price = price;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public double price() {
      return this.price;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], image);
          writer.writeString($responseFields[2], name);
          // price is written with writeDouble from the primitive field.
          writer.writeDouble($responseFields[3], price);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product1{"
          + "__typename=" + __typename + ", "
          + "image=" + image + ", "
          + "name=" + name + ", "
          + "price=" + price
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product1) {
        Product1 that = (Product1) o;
        // price is compared bit for bit with doubleToLongBits, so 0.0 and -0.0 make two items
        // unequal.
        return this.__typename.equals(that.__typename)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        // Worked number: a price of 1.0 adds 1072693248 at this step, because Double.hashCode XORs
        // the two halves of its bit pattern.
        h ^= Double.valueOf(price).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. BundleProduct.Mapper reuses one instance for every bundle's product list.
     */
    public static final class Mapper implements ResponseFieldMapper<Product1> {
      @Override
      public Product1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String image = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // Unboxing to a primitive makes a null price throw NullPointerException at this line.
        final double price = reader.readDouble($responseFields[3]);
        return new Product1(__typename, image, name, price);
      }
    }
  }

  /**
   * One item of HomePage.bundleProducts, holding an optional name, an optional image and an
   * optional list of Product1.
   */
  public static class BundleProduct {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String image;

    final List<Product1> products;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. The product list is stored as given and may be null.
     */
    public BundleProduct(@NotNull String __typename, @Nullable String name, @Nullable String image,
        @Nullable List<Product1> products) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.image = image;
      this.products = products;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public List<Product1> products() {
      return this.products;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], image);
          // Each Product1 is written through its own marshaller inside this list writer, in the
          // list's order.
          writer.writeList($responseFields[3], products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Product1 $item : (List<Product1>) items) {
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
        $toString = "BundleProduct{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "image=" + image + ", "
          + "products=" + products
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BundleProduct) {
        BundleProduct that = (BundleProduct) o;
        // The product lists are compared element by element and in order, using Product1.equals.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.products == null) ? (that.products == null) : this.products.equals(that.products));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        // The list hash combines each Product1's cached hash, so the first call fills those caches
        // too.
        h ^= (products == null) ? 0 : products.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds the single Product1.Mapper shared by every bundle this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<BundleProduct> {
      final Product1.Mapper product1FieldMapper = new Product1.Mapper();

      @Override
      public BundleProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        // For each element, the list reader opens an object and passes its reader to
        // product1FieldMapper.
        final List<Product1> products = reader.readList($responseFields[3], new ResponseReader.ListReader<Product1>() {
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
        return new BundleProduct(__typename, name, image, products);
      }
    }
  }

  /**
   * The product object of a Mission. Its fields are the same as Product1's but it is a separate
   * class, so equals between the two is always false.
   */
  public static class Product {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String image;

    final String name;

    final double price;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; image and name may be null, and price is a primitive.
     */
    public Product(@NotNull String __typename, @Nullable String image, @Nullable String name,
        double price) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.image = image;
      this.name = name;
      this.price = price;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public double price() {
      return this.price;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], image);
          writer.writeString($responseFields[2], name);
          // Writes the primitive price; the descriptor marks it non-optional, so there is no null
          // case here.
          writer.writeDouble($responseFields[3], price);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product{"
          + "__typename=" + __typename + ", "
          + "image=" + image + ", "
          + "name=" + name + ", "
          + "price=" + price
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Product) {
        Product that = (Product) o;
        // price is compared with doubleToLongBits, matching Double.hashCode in hashCode, so equal
        // objects always give equal hashes.
        return this.__typename.equals(that.__typename)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Follows the same multiply-then-XOR sequence as Product1, so a Product and a Product1 with
      // the same fields get the same hash while still not being equal.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(price).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. Mission.Mapper keeps one instance for every mission's product.
     */
    public static final class Mapper implements ResponseFieldMapper<Product> {
      @Override
      public Product map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String image = reader.readString($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        // price is unboxed into a primitive, so a null value would throw NullPointerException
        // here.
        final double price = reader.readDouble($responseFields[3]);
        return new Product(__typename, image, name, price);
      }
    }
  }

  /**
   * One item of HomePage.missions. It holds two DATETIME custom scalars, a required int limit and
   * an optional nested Product.
   */
  public static class Mission {
    /**
     * startingDate and endingDate use CustomType.DATETIME, while Offer and Fbp use DATE for fields
     * with similar names, so different adapters may decode them.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startingDate", "startingDate", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endingDate", "endingDate", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantityLimit", "quantityLimit", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("product", "product", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String image;

    final String description;

    final Object startingDate;

    final Object endingDate;

    /**
     * A primitive because quantityLimit is marked non-optional.
     */
    final int quantityLimit;

    final Product product;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. quantityLimit is a primitive, and product and both
     * dates may be null.
     */
    public Mission(@NotNull String __typename, @Nullable String image, @Nullable String description,
        @Nullable Object startingDate, @Nullable Object endingDate, int quantityLimit,
        @Nullable Product product) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.image = image;
      this.description = description;
      this.startingDate = startingDate;
      this.endingDate = endingDate;
      this.quantityLimit = quantityLimit;
      this.product = product;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Object startingDate() {
      return this.startingDate;
    }

    @Nullable
    public Object endingDate() {
      return this.endingDate;
    }

    public int quantityLimit() {
      return this.quantityLimit;
    }

    @Nullable
    public Product product() {
      return this.product;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], image);
          writer.writeString($responseFields[2], description);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], startingDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[4], endingDate);
          writer.writeInt($responseFields[5], quantityLimit);
          // A null product is written as an explicit null through writeObject with a null
          // marshaller.
          writer.writeObject($responseFields[6], product != null ? product.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Embeds the product's cached string, so printing a mission also builds and caches its
        // product's toString.
        $toString = "Mission{"
          + "__typename=" + __typename + ", "
          + "image=" + image + ", "
          + "description=" + description + ", "
          + "startingDate=" + startingDate + ", "
          + "endingDate=" + endingDate + ", "
          + "quantityLimit=" + quantityLimit + ", "
          + "product=" + product
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Mission) {
        Mission that = (Mission) o;
        // quantityLimit is compared with ==, and product with Product.equals when it is present.
        return this.__typename.equals(that.__typename)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.startingDate == null) ? (that.startingDate == null) : this.startingDate.equals(that.startingDate))
         && ((this.endingDate == null) ? (that.endingDate == null) : this.endingDate.equals(that.endingDate))
         && this.quantityLimit == that.quantityLimit
         && ((this.product == null) ? (that.product == null) : this.product.equals(that.product));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (startingDate == null) ? 0 : startingDate.hashCode();
        h *= 1000003;
        h ^= (endingDate == null) ? 0 : endingDate.hashCode();
        h *= 1000003;
        // The int limit is XORed in directly. For example, a limit of 5 flips the low bits of the
        // running hash by 5 at this step.
        h ^= quantityLimit;
        h *= 1000003;
        h ^= (product == null) ? 0 : product.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Product.Mapper and passes it the nested reader whenever a mission's product is
     * present.
     */
    public static final class Mapper implements ResponseFieldMapper<Mission> {
      final Product.Mapper productFieldMapper = new Product.Mapper();

      @Override
      public Mission map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String image = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final Object startingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final Object endingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[4]);
        // Unboxed into int, so a null quantityLimit would throw NullPointerException at this line.
        final int quantityLimit = reader.readInt($responseFields[5]);
        // The callback runs with a reader positioned inside the product object. A null product is
        // accepted, because entry 6 is marked optional.
        final Product product = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Product>() {
          @Override
          public Product read(ResponseReader reader) {
            return productFieldMapper.map(reader);
          }
        });
        return new Mission(__typename, image, description, startingDate, endingDate, quantityLimit, product);
      }
    }
  }

  /**
   * The single optional weather object of a HomePage. Only __typename and the ID-typed id are
   * required; the other eight are optional strings, including temprature and textTemprature, named
   * as in the schema.
   */
  public static class Weather {
    /**
     * Entry 1 is the only custom scalar, so it is the only index that needs readCustomType and
     * writeCustom.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("backgroundImage", "backgroundImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("color", "color", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("keyword", "keyword", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("temprature", "temprature", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("textTemprature", "textTemprature", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("textButton", "textButton", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final String icon;

    final String backgroundImage;

    final String color;

    final String keyword;

    final String temprature;

    final String textTemprature;

    final String textButton;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Ten parameters: the first two are checked for null, and the eight optional strings are
     * stored as given.
     */
    public Weather(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String icon, @Nullable String backgroundImage, @Nullable String color,
        @Nullable String keyword, @Nullable String temprature, @Nullable String textTemprature,
        @Nullable String textButton) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.icon = icon;
      this.backgroundImage = backgroundImage;
      this.color = color;
      this.keyword = keyword;
      this.temprature = temprature;
      this.textTemprature = textTemprature;
      this.textButton = textButton;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    @Nullable
    public String icon() {
      return this.icon;
    }

    @Nullable
    public String backgroundImage() {
      return this.backgroundImage;
    }

    @Nullable
    public String color() {
      return this.color;
    }

    @Nullable
    public String keyword() {
      return this.keyword;
    }

    @Nullable
    public String temprature() {
      return this.temprature;
    }

    @Nullable
    public String textTemprature() {
      return this.textTemprature;
    }

    @Nullable
    public String textButton() {
      return this.textButton;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes all ten fields in descriptor order; only index 1 goes through writeCustom.
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], icon);
          writer.writeString($responseFields[4], backgroundImage);
          writer.writeString($responseFields[5], color);
          writer.writeString($responseFields[6], keyword);
          writer.writeString($responseFields[7], temprature);
          writer.writeString($responseFields[8], textTemprature);
          writer.writeString($responseFields[9], textButton);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Weather{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "icon=" + icon + ", "
          + "backgroundImage=" + backgroundImage + ", "
          + "color=" + color + ", "
          + "keyword=" + keyword + ", "
          + "temprature=" + temprature + ", "
          + "textTemprature=" + textTemprature + ", "
          + "textButton=" + textButton
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Weather) {
        Weather that = (Weather) o;
        // After the two required fields, eight null-tolerant string comparisons follow in
        // descriptor order.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.backgroundImage == null) ? (that.backgroundImage == null) : this.backgroundImage.equals(that.backgroundImage))
         && ((this.color == null) ? (that.color == null) : this.color.equals(that.color))
         && ((this.keyword == null) ? (that.keyword == null) : this.keyword.equals(that.keyword))
         && ((this.temprature == null) ? (that.temprature == null) : this.temprature.equals(that.temprature))
         && ((this.textTemprature == null) ? (that.textTemprature == null) : this.textTemprature.equals(that.textTemprature))
         && ((this.textButton == null) ? (that.textButton == null) : this.textButton.equals(that.textButton));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each null optional string adds 0 at its step, so a weather object with only the required
      // fields set still gets a distinct, non-trivial hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (backgroundImage == null) ? 0 : backgroundImage.hashCode();
        h *= 1000003;
        h ^= (color == null) ? 0 : color.hashCode();
        h *= 1000003;
        h ^= (keyword == null) ? 0 : keyword.hashCode();
        h *= 1000003;
        h ^= (temprature == null) ? 0 : temprature.hashCode();
        h *= 1000003;
        h ^= (textTemprature == null) ? 0 : textTemprature.hashCode();
        h *= 1000003;
        h ^= (textButton == null) ? 0 : textButton.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. HomePage.Mapper keeps one instance and uses it whenever a page carries a weather
     * object.
     */
    public static final class Mapper implements ResponseFieldMapper<Weather> {
      @Override
      public Weather map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID adapter's result is cast to String on assignment, as with the other id fields.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        final String backgroundImage = reader.readString($responseFields[4]);
        final String color = reader.readString($responseFields[5]);
        final String keyword = reader.readString($responseFields[6]);
        final String temprature = reader.readString($responseFields[7]);
        final String textTemprature = reader.readString($responseFields[8]);
        final String textButton = reader.readString($responseFields[9]);
        return new Weather(__typename, id, title, icon, backgroundImage, color, keyword, temprature, textTemprature, textButton);
      }
    }
  }

  /**
   * One item of HomePage.searchProducts, holding a required id plus optional keyword, icon and
   * title.
   */
  public static class SearchProduct {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("keyword", "keyword", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String keyword;

    final String icon;

    final String title;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * __typename and id are checked for null; keyword, icon and title may be null.
     */
    public SearchProduct(@NotNull String __typename, @NotNull String id, @Nullable String keyword,
        @Nullable String icon, @Nullable String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.keyword = keyword;
      this.icon = icon;
      this.title = title;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String keyword() {
      return this.keyword;
    }

    @Nullable
    public String icon() {
      return this.icon;
    }

    @Nullable
    public String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is the ID custom scalar, so it is written through writeCustom with the
          // CustomTypeField cast.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], keyword);
          writer.writeString($responseFields[3], icon);
          writer.writeString($responseFields[4], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchProduct{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "keyword=" + keyword + ", "
          + "icon=" + icon + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchProduct) {
        SearchProduct that = (SearchProduct) o;
        // Two search products are equal only if all five fields match, with null treated as equal
        // only to null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.keyword == null) ? (that.keyword == null) : this.keyword.equals(that.keyword))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash mixes five fields in descriptor order, with a null optional adding 0 at its step.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (keyword == null) ? 0 : keyword.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. HomePage.Mapper shares one instance across every item of the searchProducts list.
     */
    public static final class Mapper implements ResponseFieldMapper<SearchProduct> {
      @Override
      public SearchProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String keyword = reader.readString($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        final String title = reader.readString($responseFields[4]);
        return new SearchProduct(__typename, id, keyword, icon, title);
      }
    }
  }

  /**
   * One item of HomePage.discounts. Its descriptor array lists the fields of both discounts
   * selections in QUERY_DOCUMENT, so one object carries the amount, price and type fields as well
   * as the startedAt/endedAt dates.
   */
  public static class Discount {
    /**
     * totalDiscountAmount, dealPrice and discountType are marked non-optional and become
     * primitives. The two DATETIME fields and the strings may be null.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("offerNo", "offerNo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("totalDiscountAmount", "totalDiscountAmount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("dealPrice", "dealPrice", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("discountType", "discountType", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("startedAt", "startedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("endedAt", "endedAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final String offerNo;

    final double totalDiscountAmount;

    final double dealPrice;

    final int discountType;

    final String image;

    final Object startedAt;

    final Object endedAt;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. The three primitives cannot be null, and every other
     * argument is stored as given.
     */
    public Discount(@NotNull String __typename, @Nullable String name, @Nullable String offerNo,
        double totalDiscountAmount, double dealPrice, int discountType, @Nullable String image,
        @Nullable Object startedAt, @Nullable Object endedAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.offerNo = offerNo;
      this.totalDiscountAmount = totalDiscountAmount;
      this.dealPrice = dealPrice;
      this.discountType = discountType;
      this.image = image;
      this.startedAt = startedAt;
      this.endedAt = endedAt;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public String offerNo() {
      return this.offerNo;
    }

    public double totalDiscountAmount() {
      return this.totalDiscountAmount;
    }

    public double dealPrice() {
      return this.dealPrice;
    }

    public int discountType() {
      return this.discountType;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public Object startedAt() {
      return this.startedAt;
    }

    @Nullable
    public Object endedAt() {
      return this.endedAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeString($responseFields[2], offerNo);
          // The two doubles and the int are written from primitives, so they are never null.
          writer.writeDouble($responseFields[3], totalDiscountAmount);
          writer.writeDouble($responseFields[4], dealPrice);
          writer.writeInt($responseFields[5], discountType);
          writer.writeString($responseFields[6], image);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], startedAt);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], endedAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Discount{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "offerNo=" + offerNo + ", "
          + "totalDiscountAmount=" + totalDiscountAmount + ", "
          + "dealPrice=" + dealPrice + ", "
          + "discountType=" + discountType + ", "
          + "image=" + image + ", "
          + "startedAt=" + startedAt + ", "
          + "endedAt=" + endedAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Discount) {
        Discount that = (Discount) o;
        // Doubles are compared with doubleToLongBits and discountType with ==; the optional fields
        // use the null-tolerant form.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.offerNo == null) ? (that.offerNo == null) : this.offerNo.equals(that.offerNo))
         && (Double.doubleToLongBits(this.totalDiscountAmount) == Double.doubleToLongBits(that.totalDiscountAmount))
         && (Double.doubleToLongBits(this.dealPrice) == Double.doubleToLongBits(that.dealPrice))
         && this.discountType == that.discountType
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.startedAt == null) ? (that.startedAt == null) : this.startedAt.equals(that.startedAt))
         && ((this.endedAt == null) ? (that.endedAt == null) : this.endedAt.equals(that.endedAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (offerNo == null) ? 0 : offerNo.hashCode();
        h *= 1000003;
        // Worked number: a totalDiscountAmount of 0.0 adds 0, while -0.0 adds a non-zero value
        // (its sign bit, in the high half, lands in the result). This matches equals, which also
        // treats the two as different.
        h ^= Double.valueOf(totalDiscountAmount).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(dealPrice).hashCode();
        h *= 1000003;
        h ^= discountType;
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (startedAt == null) ? 0 : startedAt.hashCode();
        h *= 1000003;
        h ^= (endedAt == null) ? 0 : endedAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. HomePage.Mapper reuses one instance for every discount.
     */
    public static final class Mapper implements ResponseFieldMapper<Discount> {
      @Override
      public Discount map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final String offerNo = reader.readString($responseFields[2]);
        // totalDiscountAmount, dealPrice and discountType are all unboxed, so a null in any of
        // them would throw NullPointerException during mapping.
        final double totalDiscountAmount = reader.readDouble($responseFields[3]);
        final double dealPrice = reader.readDouble($responseFields[4]);
        final int discountType = reader.readInt($responseFields[5]);
        final String image = reader.readString($responseFields[6]);
        final Object startedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        final Object endedAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
        return new Discount(__typename, name, offerNo, totalDiscountAmount, dealPrice, discountType, image, startedAt, endedAt);
      }
    }
  }

  /**
   * One item of HomePage.bannerSmall, holding a required __typename and an optional smallImage.
   */
  public static class BannerSmall {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("smallImage", "smallImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String smallImage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; smallImage may be null.
     */
    public BannerSmall(@NotNull String __typename, @Nullable String smallImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.smallImage = smallImage;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String smallImage() {
      return this.smallImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Two fields written at indices 0 and 1, matching BannerSmall.Mapper.map.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], smallImage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BannerSmall{"
          + "__typename=" + __typename + ", "
          + "smallImage=" + smallImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BannerSmall) {
        BannerSmall that = (BannerSmall) o;
        // Equality depends on __typename and smallImage only, with null images equal to each
        // other.
        return this.__typename.equals(that.__typename)
         && ((this.smallImage == null) ? (that.smallImage == null) : this.smallImage.equals(that.smallImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: with __typename "a" and a null smallImage, h ends at -754380058. That is
      // 1000003 XOR 97 = 999970, then times 1000003 wrapped to int, then XOR 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (smallImage == null) ? 0 : smallImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. One instance serves every item of a page's bannerSmall list.
     */
    public static final class Mapper implements ResponseFieldMapper<BannerSmall> {
      @Override
      public BannerSmall map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String smallImage = reader.readString($responseFields[1]);
        return new BannerSmall(__typename, smallImage);
      }
    }
  }

  /**
   * One item of HomePage.bannerMedium. It has the same shape as BannerSmall and BannerBig, but is
   * a separate class, so the banner sizes never compare equal to each other.
   */
  public static class BannerMedium {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("mediumImage", "mediumImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String mediumImage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; mediumImage may be null.
     */
    public BannerMedium(@NotNull String __typename, @Nullable String mediumImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mediumImage = mediumImage;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String mediumImage() {
      return this.mediumImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // mediumImage is written at index 1, the same position the mapper reads it from.
          writer.writeString($responseFields[1], mediumImage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BannerMedium{"
          + "__typename=" + __typename + ", "
          + "mediumImage=" + mediumImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BannerMedium) {
        BannerMedium that = (BannerMedium) o;
        // instanceof BannerMedium alone decides the type, so a BannerSmall with the same strings
        // is not equal to this banner.
        return this.__typename.equals(that.__typename)
         && ((this.mediumImage == null) ? (that.mediumImage == null) : this.mediumImage.equals(that.mediumImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Gives the same hash as a BannerSmall or BannerBig with identical strings; equals still
      // tells them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (mediumImage == null) ? 0 : mediumImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. HomePage.Mapper keeps one instance for the bannerMedium list.
     */
    public static final class Mapper implements ResponseFieldMapper<BannerMedium> {
      @Override
      public BannerMedium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String mediumImage = reader.readString($responseFields[1]);
        return new BannerMedium(__typename, mediumImage);
      }
    }
  }

  /**
   * One item of HomePage.bannerBig, holding a required __typename and an optional bigImage.
   */
  public static class BannerBig {
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("bigImage", "bigImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String bigImage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; bigImage may be null.
     */
    public BannerBig(@NotNull String __typename, @Nullable String bigImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.bigImage = bigImage;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String bigImage() {
      return this.bigImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // bigImage is written at index 1, mirroring BannerBig.Mapper.map.
          writer.writeString($responseFields[1], bigImage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BannerBig{"
          + "__typename=" + __typename + ", "
          + "bigImage=" + bigImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BannerBig) {
        BannerBig that = (BannerBig) o;
        // Null bigImage values count as equal when the __typename values match.
        return this.__typename.equals(that.__typename)
         && ((this.bigImage == null) ? (that.bigImage == null) : this.bigImage.equals(that.bigImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null bigImage adds 0 at the last step, so the hash is then decided by __typename alone.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (bigImage == null) ? 0 : bigImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless. One instance serves every item of a page's bannerBig list.
     */
    public static final class Mapper implements ResponseFieldMapper<BannerBig> {
      @Override
      public BannerBig map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String bigImage = reader.readString($responseFields[1]);
        return new BannerBig(__typename, bigImage);
      }
    }
  }

  /**
   * One item of Data.homePages, combining every home page section. Most sections are optional
   * lists, weather is a single optional object, and viewType is read as a string and converted to
   * HomePageViewType.
   */
  public static class HomePage {
    /**
     * Only __typename is required. Entry 9 (weather) is an object, entry 3 is a string that the
     * mapper converts to an enum, and every other entry from index 4 on is a list.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("keyword", "keyword", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("viewTitle", "viewTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("viewType", "viewType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bannerBig", "bannerBig", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bannerMedium", "bannerMedium", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bannerSmall", "bannerSmall", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("discounts", "discounts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("searchProducts", "searchProducts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("weather", "weather", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("missions", "missions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("bundleProducts", "bundleProducts", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("fbp", "fbp", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("offers", "offers", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("events", "events", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("others", "others", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String keyword;

    final String viewTitle;

    /**
     * Stored as the HomePageViewType enum, although the descriptor at index 3 is a plain string;
     * the mapper and marshal convert between the two.
     */
    final HomePageViewType viewType;

    final List<BannerBig> bannerBig;

    final List<BannerMedium> bannerMedium;

    final List<BannerSmall> bannerSmall;

    final List<Discount> discounts;

    final List<SearchProduct> searchProducts;

    final Weather weather;

    final List<Mission> missions;

    final List<BundleProduct> bundleProducts;

    final List<Fbp> fbp;

    /**
     * Holds Product3 items, the type with the aliased product fields, not the smaller Product,
     * Product1 or Product2 classes used elsewhere.
     */
    final List<Product3> products;

    final List<Offer> offers;

    final List<Event> events;

    final List<Other> others;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. All seventeen section arguments, lists included, are
     * stored as given and may be null.
     */
    public HomePage(@NotNull String __typename, @Nullable String keyword,
        @Nullable String viewTitle, @Nullable HomePageViewType viewType, @Nullable List<BannerBig> bannerBig,
        @Nullable List<BannerMedium> bannerMedium, @Nullable List<BannerSmall> bannerSmall,
        @Nullable List<Discount> discounts, @Nullable List<SearchProduct> searchProducts,
        @Nullable Weather weather, @Nullable List<Mission> missions, @Nullable List<BundleProduct> bundleProducts,
        @Nullable List<Fbp> fbp, @Nullable List<Product3> products, @Nullable List<Offer> offers,
        @Nullable List<Event> events, @Nullable List<Other> others) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.keyword = keyword;
      this.viewTitle = viewTitle;
      this.viewType = viewType;
      this.bannerBig = bannerBig;
      this.bannerMedium = bannerMedium;
      this.bannerSmall = bannerSmall;
      this.discounts = discounts;
      this.searchProducts = searchProducts;
      this.weather = weather;
      this.missions = missions;
      this.bundleProducts = bundleProducts;
      this.fbp = fbp;
      this.products = products;
      this.offers = offers;
      this.events = events;
      this.others = others;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String keyword() {
      return this.keyword;
    }

    @Nullable
    public String viewTitle() {
      return this.viewTitle;
    }

    @Nullable
    public HomePageViewType viewType() {
      return this.viewType;
    }

    @Nullable
    public List<BannerBig> bannerBig() {
      return this.bannerBig;
    }

    @Nullable
    public List<BannerMedium> bannerMedium() {
      return this.bannerMedium;
    }

    @Nullable
    public List<BannerSmall> bannerSmall() {
      return this.bannerSmall;
    }

    @Nullable
    public List<Discount> discounts() {
      return this.discounts;
    }

    @Nullable
    public List<SearchProduct> searchProducts() {
      return this.searchProducts;
    }

    @Nullable
    public Weather weather() {
      return this.weather;
    }

    @Nullable
    public List<Mission> missions() {
      return this.missions;
    }

    @Nullable
    public List<BundleProduct> bundleProducts() {
      return this.bundleProducts;
    }

    @Nullable
    public List<Fbp> fbp() {
      return this.fbp;
    }

    @Nullable
    public List<Product3> products() {
      return this.products;
    }

    @Nullable
    public List<Offer> offers() {
      return this.offers;
    }

    @Nullable
    public List<Event> events() {
      return this.events;
    }

    @Nullable
    public List<Other> others() {
      return this.others;
    }

    /**
     * Writes the page's own fields and then each section, delegating every list element and the
     * weather object to that type's marshaller.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], keyword);
          writer.writeString($responseFields[2], viewTitle);
          // The enum is written back as its rawValue() string, because the descriptor at index 3
          // is a string field; a null viewType is written as null.
          writer.writeString($responseFields[3], viewType != null ? viewType.rawValue() : null);
          // Each list writer loops over its raw list and writes elements through their own
          // marshallers. A null element in a non-null list would throw NullPointerException at
          // $item.marshaller().
          writer.writeList($responseFields[4], bannerBig, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BannerBig $item : (List<BannerBig>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[5], bannerMedium, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BannerMedium $item : (List<BannerMedium>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[6], bannerSmall, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BannerSmall $item : (List<BannerSmall>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[7], discounts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Discount $item : (List<Discount>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[8], searchProducts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SearchProduct $item : (List<SearchProduct>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // weather is the only single object among the sections, so it uses writeObject with a
          // null marshaller when absent.
          writer.writeObject($responseFields[9], weather != null ? weather.marshaller() : null);
          writer.writeList($responseFields[10], missions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Mission $item : (List<Mission>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[11], bundleProducts, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BundleProduct $item : (List<BundleProduct>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[12], fbp, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Fbp $item : (List<Fbp>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[13], products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Product3 $item : (List<Product3>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[14], offers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Offer $item : (List<Offer>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[15], events, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Event $item : (List<Event>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeList($responseFields[16], others, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Other $item : (List<Other>) items) {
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
        // Builds one string containing every section's cached toString. For a page with large
        // lists this string is large, and it stays cached for the object's whole life.
        $toString = "HomePage{"
          + "__typename=" + __typename + ", "
          + "keyword=" + keyword + ", "
          + "viewTitle=" + viewTitle + ", "
          + "viewType=" + viewType + ", "
          + "bannerBig=" + bannerBig + ", "
          + "bannerMedium=" + bannerMedium + ", "
          + "bannerSmall=" + bannerSmall + ", "
          + "discounts=" + discounts + ", "
          + "searchProducts=" + searchProducts + ", "
          + "weather=" + weather + ", "
          + "missions=" + missions + ", "
          + "bundleProducts=" + bundleProducts + ", "
          + "fbp=" + fbp + ", "
          + "products=" + products + ", "
          + "offers=" + offers + ", "
          + "events=" + events + ", "
          + "others=" + others
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof HomePage) {
        HomePage that = (HomePage) o;
        // Seventeen comparisons joined by &&; each list is compared element by element and in
        // order, so the same items in a different order make two pages unequal.
        return this.__typename.equals(that.__typename)
         && ((this.keyword == null) ? (that.keyword == null) : this.keyword.equals(that.keyword))
         && ((this.viewTitle == null) ? (that.viewTitle == null) : this.viewTitle.equals(that.viewTitle))
         && ((this.viewType == null) ? (that.viewType == null) : this.viewType.equals(that.viewType))
         && ((this.bannerBig == null) ? (that.bannerBig == null) : this.bannerBig.equals(that.bannerBig))
         && ((this.bannerMedium == null) ? (that.bannerMedium == null) : this.bannerMedium.equals(that.bannerMedium))
         && ((this.bannerSmall == null) ? (that.bannerSmall == null) : this.bannerSmall.equals(that.bannerSmall))
         && ((this.discounts == null) ? (that.discounts == null) : this.discounts.equals(that.discounts))
         && ((this.searchProducts == null) ? (that.searchProducts == null) : this.searchProducts.equals(that.searchProducts))
         && ((this.weather == null) ? (that.weather == null) : this.weather.equals(that.weather))
         && ((this.missions == null) ? (that.missions == null) : this.missions.equals(that.missions))
         && ((this.bundleProducts == null) ? (that.bundleProducts == null) : this.bundleProducts.equals(that.bundleProducts))
         && ((this.fbp == null) ? (that.fbp == null) : this.fbp.equals(that.fbp))
         && ((this.products == null) ? (that.products == null) : this.products.equals(that.products))
         && ((this.offers == null) ? (that.offers == null) : this.offers.equals(that.offers))
         && ((this.events == null) ? (that.events == null) : this.events.equals(that.events))
         && ((this.others == null) ? (that.others == null) : this.others.equals(that.others));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The first call computes and caches the hash of every nested object, down to gallery
      // entries and categories, because each list hash calls its elements' hashCode.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (keyword == null) ? 0 : keyword.hashCode();
        h *= 1000003;
        h ^= (viewTitle == null) ? 0 : viewTitle.hashCode();
        h *= 1000003;
        h ^= (viewType == null) ? 0 : viewType.hashCode();
        h *= 1000003;
        h ^= (bannerBig == null) ? 0 : bannerBig.hashCode();
        h *= 1000003;
        h ^= (bannerMedium == null) ? 0 : bannerMedium.hashCode();
        h *= 1000003;
        h ^= (bannerSmall == null) ? 0 : bannerSmall.hashCode();
        h *= 1000003;
        h ^= (discounts == null) ? 0 : discounts.hashCode();
        h *= 1000003;
        h ^= (searchProducts == null) ? 0 : searchProducts.hashCode();
        h *= 1000003;
        h ^= (weather == null) ? 0 : weather.hashCode();
        h *= 1000003;
        h ^= (missions == null) ? 0 : missions.hashCode();
        h *= 1000003;
        h ^= (bundleProducts == null) ? 0 : bundleProducts.hashCode();
        h *= 1000003;
        h ^= (fbp == null) ? 0 : fbp.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        h *= 1000003;
        h ^= (offers == null) ? 0 : offers.hashCode();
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
     * Holds one mapper per child type, built when this mapper is built. Data.Mapper owns a single
     * HomePage.Mapper, so these instances serve every page of a response.
     */
    public static final class Mapper implements ResponseFieldMapper<HomePage> {
      final BannerBig.Mapper bannerBigFieldMapper = new BannerBig.Mapper();

      final BannerMedium.Mapper bannerMediumFieldMapper = new BannerMedium.Mapper();

      final BannerSmall.Mapper bannerSmallFieldMapper = new BannerSmall.Mapper();

      final Discount.Mapper discountFieldMapper = new Discount.Mapper();

      final SearchProduct.Mapper searchProductFieldMapper = new SearchProduct.Mapper();

      final Weather.Mapper weatherFieldMapper = new Weather.Mapper();

      final Mission.Mapper missionFieldMapper = new Mission.Mapper();

      final BundleProduct.Mapper bundleProductFieldMapper = new BundleProduct.Mapper();

      final Fbp.Mapper fbpFieldMapper = new Fbp.Mapper();

      final Product3.Mapper product3FieldMapper = new Product3.Mapper();

      final Offer.Mapper offerFieldMapper = new Offer.Mapper();

      final Event.Mapper eventFieldMapper = new Event.Mapper();

      final Other.Mapper otherFieldMapper = new Other.Mapper();

      @Override
      public HomePage map(ResponseReader reader) {
        // Reads in descriptor order, the order the constructor call at the end of this method
        // expects.
        final String __typename = reader.readString($responseFields[0]);
        final String keyword = reader.readString($responseFields[1]);
        final String viewTitle = reader.readString($responseFields[2]);
        final String viewTypeStr = reader.readString($responseFields[3]);
        // safeValueOf is called only when a string is present; a missing viewType stays null
        // without reaching the enum lookup.
        final HomePageViewType viewType = viewTypeStr != null ? HomePageViewType.safeValueOf(viewTypeStr) : null;
        // Each readList call is given a ListReader that opens every element as an object and
        // passes it to the matching shared child mapper. The same pattern repeats for each list
        // section below.
        final List<BannerBig> bannerBig = reader.readList($responseFields[4], new ResponseReader.ListReader<BannerBig>() {
          @Override
          public BannerBig read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BannerBig>() {
              @Override
              public BannerBig read(ResponseReader reader) {
                return bannerBigFieldMapper.map(reader);
              }
            });
          }
        });
        final List<BannerMedium> bannerMedium = reader.readList($responseFields[5], new ResponseReader.ListReader<BannerMedium>() {
          @Override
          public BannerMedium read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BannerMedium>() {
              @Override
              public BannerMedium read(ResponseReader reader) {
                return bannerMediumFieldMapper.map(reader);
              }
            });
          }
        });
        final List<BannerSmall> bannerSmall = reader.readList($responseFields[6], new ResponseReader.ListReader<BannerSmall>() {
          @Override
          public BannerSmall read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BannerSmall>() {
              @Override
              public BannerSmall read(ResponseReader reader) {
                return bannerSmallFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Discount> discounts = reader.readList($responseFields[7], new ResponseReader.ListReader<Discount>() {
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
        final List<SearchProduct> searchProducts = reader.readList($responseFields[8], new ResponseReader.ListReader<SearchProduct>() {
          @Override
          public SearchProduct read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SearchProduct>() {
              @Override
              public SearchProduct read(ResponseReader reader) {
                return searchProductFieldMapper.map(reader);
              }
            });
          }
        });
        // The one section read with readObject, not readList, matching entry 9's forObject
        // descriptor.
        final Weather weather = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Weather>() {
          @Override
          public Weather read(ResponseReader reader) {
            return weatherFieldMapper.map(reader);
          }
        });
        final List<Mission> missions = reader.readList($responseFields[10], new ResponseReader.ListReader<Mission>() {
          @Override
          public Mission read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Mission>() {
              @Override
              public Mission read(ResponseReader reader) {
                return missionFieldMapper.map(reader);
              }
            });
          }
        });
        final List<BundleProduct> bundleProducts = reader.readList($responseFields[11], new ResponseReader.ListReader<BundleProduct>() {
          @Override
          public BundleProduct read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BundleProduct>() {
              @Override
              public BundleProduct read(ResponseReader reader) {
                return bundleProductFieldMapper.map(reader);
              }
            });
          }
        });
        final List<Fbp> fbp = reader.readList($responseFields[12], new ResponseReader.ListReader<Fbp>() {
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
        // Elements go through product3FieldMapper, which handles the aliased response names such
        // as title and salePrice.
        final List<Product3> products = reader.readList($responseFields[13], new ResponseReader.ListReader<Product3>() {
          @Override
          public Product3 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Product3>() {
              @Override
              public Product3 read(ResponseReader reader) {
                return product3FieldMapper.map(reader);
              }
            });
          }
        });
        final List<Offer> offers = reader.readList($responseFields[14], new ResponseReader.ListReader<Offer>() {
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
        final List<Event> events = reader.readList($responseFields[15], new ResponseReader.ListReader<Event>() {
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
        final List<Other> others = reader.readList($responseFields[16], new ResponseReader.ListReader<Other>() {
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
        // Seventeen positional arguments in constructor order. Many are Lists of different element
        // types, so a swap between two list sections would fail to compile, but a swap between the
        // String fields would not.
        return new HomePage(__typename, keyword, viewTitle, viewType, bannerBig, bannerMedium, bannerSmall, discounts, searchProducts, weather, missions, bundleProducts, fbp, products, offers, events, others);
      }
    }
  }

  /**
   * The root of the result, holding the optional homePages list. Implementing Operation.Data lets
   * the library get a marshaller that writes the whole tree back out through a ResponseWriter.
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field. The query asks for nothing else at the top level, so this is the only
     * entry.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forList("homePages", "homePages", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<HomePage> homePages;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Accepts a null list; no null check is made, because the descriptor marks homePages optional.
     */
    public Data(@Nullable List<HomePage> homePages) {
      this.homePages = homePages;
    }

    @Nullable
    public List<HomePage> homePages() {
      return this.homePages;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each HomePage through its own marshaller, which in turn writes every nested
          // section.
          writer.writeList($responseFields[0], homePages, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (HomePage $item : (List<HomePage>) items) {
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
          + "homePages=" + homePages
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
        // Equality covers the whole tree through List.equals and HomePage.equals, so two results
        // are equal only if every nested field matches.
        return ((this.homePages == null) ? (that.homePages == null) : this.homePages.equals(that.homePages));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked number: with a null list, h is 1 * 1000003 ^ 0 = 1000003. With a list, the list's
      // hash, built from every page's cached hash, is XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (homePages == null) ? 0 : homePages.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The mapper that responseFieldMapper() returns. It owns the single HomePage.Mapper, and
     * through it the whole mapper tree.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final HomePage.Mapper homePageFieldMapper = new HomePage.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each element of homePages is opened as an object and passed to homePageFieldMapper. A
        // missing list yields a Data whose homePages is null.
        final List<HomePage> homePages = reader.readList($responseFields[0], new ResponseReader.ListReader<HomePage>() {
          @Override
          public HomePage read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<HomePage>() {
              @Override
              public HomePage read(ResponseReader reader) {
                return homePageFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(homePages);
      }
    }
  }

  /**
   * Creates query instances. There are no variables to set, so it only offers build().
   */
  public static final class Builder {
    /**
     * Package-private, so outside callers must go through Get_homeQuery.builder().
     */
    Builder() {
    }

    public Get_homeQuery build() {
      // Returns a new query on each call; instances differ only in identity, since all their state
      // is static or the shared empty variables.
      return new Get_homeQuery();
    }
  }
}
