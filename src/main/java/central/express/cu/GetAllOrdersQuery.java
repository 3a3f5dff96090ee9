/*
 * Defines a GraphQL query that fetches a list of orders, optionally capped by an integer limit,
 * each with amounts, counts, a date, an address, a state and a list of products that each point to
 * an eats object. The outer class carries the minified query text, the name and a Variables
 * instance; Variables sends limit only when the caller's Input is defined, so an undefined Input
 * omits the variable entirely. Parsing flows from Data.Mapper through GetOrder.Mapper, which
 * delegates to the Address, State and Product mappers, and Product.Mapper in turn to Eats.Mapper.
 * Each response type has only final fields, addresses them by position in a static $responseFields
 * array, and caches toString and hashCode.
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

public final class GetAllOrdersQuery implements Query<GetAllOrdersQuery.Data, GetAllOrdersQuery.Data, GetAllOrdersQuery.Variables> {
  /**
   * Fixed value returned by operationId(); static, so every instance of this query reports the
   * same identifier.
   */
  public static final String OPERATION_ID = "1b07b314cd86b55bad31becc433dc621b96d247bec14a75a1c8d25449ed094f1";

  /**
   * The selection set decides which fields the nested classes read: getOrders maps to GetOrder,
   * address to Address, state to State, products to Product and eats to Eats. A field added here
   * needs a matching entry in that class's $responseFields, constructor, marshaller and Mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getAllOrders($limit: Int) {\n"
        + "  getOrders(limit: $limit) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    number\n"
        + "    amount\n"
        + "    discount\n"
        + "    itemCount\n"
        + "    shipmentFee\n"
        + "    date\n"
        + "    address {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    state {\n"
        + "      __typename\n"
        + "      orderBy\n"
        + "    }\n"
        + "    products {\n"
        + "      __typename\n"
        + "      unitPrice\n"
        + "      quantity\n"
        + "      eats {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        image\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance whose name() matches the operation name in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getAllOrders";
    }
  };

  private final GetAllOrdersQuery.Variables variables;

  /**
   * The Input wrapper itself must not be null; whether limit is actually sent is decided later by
   * its defined flag.
   */
  public GetAllOrdersQuery(@NotNull Input<Integer> limit) {
    Utils.checkNotNull(limit, "limit == null");
    variables = new GetAllOrdersQuery.Variables(limit);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetAllOrdersQuery.Data wrapData(GetAllOrdersQuery.Data data) {
    return data;
  }

  @Override
  public GetAllOrdersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetAllOrdersQuery.Data> responseFieldMapper() {
    // A new mapper per call; it builds the whole tree of child mappers when constructed.
    return new GetAllOrdersQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetAllOrdersQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the parser reads the response and uses
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetAllOrdersQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so the source-based overload can consume them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetAllOrdersQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies none, which also decides how the ID
    // and DATE custom scalars are read.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetAllOrdersQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The fixed flags mean autoPersistQueries false and withQueryDocument true, so the full query
    // text is always sent.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller pick both flags; the two shorter ones fix them to
    // false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Keeps the limit Input as given, plus a map that holds an entry only when that Input is
   * defined.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<Integer> limit;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Integer> limit) {
      this.limit = limit;
      // Only a defined Input becomes a map entry: an Input with defined false leaves valueMap
      // empty, so the variable is left out of the request, while a defined Input with value 20
      // yields the map {limit=20}.
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    public @NotNull Input<Integer> limit() {
      return limit;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Repeats the constructor's check so the marshalled variables match valueMap; an
          // undefined limit writes nothing.
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * getOrders takes limit as a variable reference, not a literal; the true flag marks the list
     * as optional, which is why getOrders may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("getOrders", "getOrders", new UnmodifiableMapBuilder<String, Object>(1)
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response holds no list; otherwise one GetOrder per array element, in response
     * order.
     */
    final @Nullable List<GetAllOrdersQuery.GetOrder> getOrders;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<GetAllOrdersQuery.GetOrder> getOrders) {
      this.getOrders = getOrders;
    }

    public @Nullable List<GetAllOrdersQuery.GetOrder> getOrders() {
      return this.getOrders;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeList receives the list and this callback, which marshals each order by its own
          // marshaller in list order.
          writer.writeList($responseFields[0], getOrders, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast back to GetOrder elements because the ListWriter callback is
              // untyped.
              for (GetAllOrdersQuery.GetOrder $item : (List<GetAllOrdersQuery.GetOrder>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built once; it embeds the list's toString, which in turn calls each order's own cached
      // toString.
      if ($toString == null) {
        $toString = "Data{"
          + "getOrders=" + getOrders
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllOrdersQuery.Data) {
        GetAllOrdersQuery.Data that = (GetAllOrdersQuery.Data) o;
        // List.equals compares element by element with GetOrder.equals, so two Data are equal only
        // when their orders match in the same sequence.
        return ((this.getOrders == null) ? (that.getOrders == null) : this.getOrders.equals(that.getOrders));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash; the list hash is derived from every
      // element's hashCode, and each of those is cached too.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (getOrders == null) ? 0 : getOrders.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllOrdersQuery.Data> {
      /**
       * One GetOrder.Mapper is shared by every element of the list.
       */
      final GetAllOrdersQuery.GetOrder.Mapper getOrderFieldMapper = new GetAllOrdersQuery.GetOrder.Mapper();

      @Override
      public GetAllOrdersQuery.Data map(ResponseReader reader) {
        // readList walks the array and calls this ListReader once per element; each element is
        // read as an object through the shared mapper.
        final List<GetAllOrdersQuery.GetOrder> getOrders = reader.readList($responseFields[0], new ResponseReader.ListReader<GetAllOrdersQuery.GetOrder>() {
          @Override
          public GetAllOrdersQuery.GetOrder read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetAllOrdersQuery.GetOrder>() {
              @Override
              public GetAllOrdersQuery.GetOrder read(ResponseReader reader) {
                return getOrderFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetAllOrdersQuery.Data(getOrders);
      }
    }
  }

  /**
   * One order: a required __typename and ten nullable fields, three of them nested objects or
   * lists with their own classes.
   */
  public static class GetOrder {
    /**
     * Index order is load-bearing: the marshaller and Mapper address these by position 0 to 10. id
     * and date are custom scalars tied to CustomType entries, so their Java form depends on the
     * scalar adapters given to parse; only __typename is marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("discount", "discount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("itemCount", "itemCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("shipmentFee", "shipmentFee", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("address", "address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("state", "state", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("products", "products", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * Nullable here, unlike Address.id and Eats.id, because this ResponseField is marked optional.
     */
    final @Nullable String id;

    final @Nullable String number;

    final @Nullable Double amount;

    final @Nullable Double discount;

    final @Nullable Integer itemCount;

    final @Nullable Double shipmentFee;

    /**
     * Kept as Object because the DATE custom scalar's Java type depends on the adapter used when
     * parsing.
     */
    final @Nullable Object date;

    final @Nullable GetAllOrdersQuery.Address address;

    final @Nullable GetAllOrdersQuery.State state;

    final @Nullable List<GetAllOrdersQuery.Product> products;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetOrder(@NotNull String __typename, @Nullable String id, @Nullable String number,
        @Nullable Double amount, @Nullable Double discount, @Nullable Integer itemCount,
        @Nullable Double shipmentFee, @Nullable Object date,
        @Nullable GetAllOrdersQuery.Address address, @Nullable GetAllOrdersQuery.State state,
        @Nullable List<GetAllOrdersQuery.Product> products) {
      // Only __typename is checked; every other field may be null and is stored as given,
      // including the products list.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.number = number;
      this.amount = amount;
      this.discount = discount;
      this.itemCount = itemCount;
      this.shipmentFee = shipmentFee;
      this.date = date;
      this.address = address;
      this.state = state;
      this.products = products;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String number() {
      return this.number;
    }

    public @Nullable Double amount() {
      return this.amount;
    }

    public @Nullable Double discount() {
      return this.discount;
    }

    public @Nullable Integer itemCount() {
      return this.itemCount;
    }

    public @Nullable Double shipmentFee() {
      return this.shipmentFee;
    }

    public @Nullable Object date() {
      return this.date;
    }

    public @Nullable GetAllOrdersQuery.Address address() {
      return this.address;
    }

    public @Nullable GetAllOrdersQuery.State state() {
      return this.state;
    }

    public @Nullable List<GetAllOrdersQuery.Product> products() {
      return this.products;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField holds because index 1 was built with forCustomType; the
          // same applies to index 7 for date.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], number);
          writer.writeDouble($responseFields[3], amount);
          writer.writeDouble($responseFields[4], discount);
          writer.writeInt($responseFields[5], itemCount);
          writer.writeDouble($responseFields[6], shipmentFee);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[7], date);
          // Null nested objects are written as null instead of calling marshaller() on them.
          writer.writeObject($responseFields[8], address != null ? address.marshaller() : null);
          writer.writeObject($responseFields[9], state != null ? state.marshaller() : null);
          // Each product is marshalled through its own marshaller, in list order.
          writer.writeList($responseFields[10], products, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetAllOrdersQuery.Product $item : (List<GetAllOrdersQuery.Product>) items) {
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
        // Built once and reused; nested address, state and product values contribute their own
        // cached toString output.
        $toString = "GetOrder{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "number=" + number + ", "
          + "amount=" + amount + ", "
          + "discount=" + discount + ", "
          + "itemCount=" + itemCount + ", "
          + "shipmentFee=" + shipmentFee + ", "
          + "date=" + date + ", "
          + "address=" + address + ", "
          + "state=" + state + ", "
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
      if (o instanceof GetAllOrdersQuery.GetOrder) {
        GetAllOrdersQuery.GetOrder that = (GetAllOrdersQuery.GetOrder) o;
        // Double.equals compares bit patterns, so amount 0.0 and -0.0 are not equal here while NaN
        // equals NaN, unlike the == operator.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
         && ((this.discount == null) ? (that.discount == null) : this.discount.equals(that.discount))
         && ((this.itemCount == null) ? (that.itemCount == null) : this.itemCount.equals(that.itemCount))
         && ((this.shipmentFee == null) ? (that.shipmentFee == null) : this.shipmentFee.equals(that.shipmentFee))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.address == null) ? (that.address == null) : this.address.equals(that.address))
         && ((this.state == null) ? (that.state == null) : this.state.equals(that.state))
         && ((this.products == null) ? (that.products == null) : this.products.equals(that.products));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eleven rounds of multiply by 1000003 then xor the next field's hash, in declaration order;
      // a null field contributes 0 for its round, and int overflow wraps as Java defines.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (discount == null) ? 0 : discount.hashCode();
        h *= 1000003;
        h ^= (itemCount == null) ? 0 : itemCount.hashCode();
        h *= 1000003;
        h ^= (shipmentFee == null) ? 0 : shipmentFee.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (products == null) ? 0 : products.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllOrdersQuery.GetOrder> {
      /**
       * The three child mappers are created once per GetOrder.Mapper and reused for every order in
       * the list.
       */
      final GetAllOrdersQuery.Address.Mapper addressFieldMapper = new GetAllOrdersQuery.Address.Mapper();

      final GetAllOrdersQuery.State.Mapper stateFieldMapper = new GetAllOrdersQuery.State.Mapper();

      final GetAllOrdersQuery.Product.Mapper productFieldMapper = new GetAllOrdersQuery.Product.Mapper();

      @Override
      public GetAllOrdersQuery.GetOrder map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the adapter for the ID scalar returns a String; an adapter returning
        // another type fails here with ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String number = reader.readString($responseFields[2]);
        final Double amount = reader.readDouble($responseFields[3]);
        final Double discount = reader.readDouble($responseFields[4]);
        final Integer itemCount = reader.readInt($responseFields[5]);
        final Double shipmentFee = reader.readDouble($responseFields[6]);
        // No cast: the date value is kept as whatever the DATE adapter returned.
        final Object date = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[7]);
        // The reader calls this ObjectReader with a nested reader positioned on the address
        // object.
        final GetAllOrdersQuery.Address address = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<GetAllOrdersQuery.Address>() {
          @Override
          public GetAllOrdersQuery.Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        final GetAllOrdersQuery.State state = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<GetAllOrdersQuery.State>() {
          @Override
          public GetAllOrdersQuery.State read(ResponseReader reader) {
            return stateFieldMapper.map(reader);
          }
        });
        // Each product element is read as an object through the shared product mapper.
        final List<GetAllOrdersQuery.Product> products = reader.readList($responseFields[10], new ResponseReader.ListReader<GetAllOrdersQuery.Product>() {
          @Override
          public GetAllOrdersQuery.Product read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetAllOrdersQuery.Product>() {
              @Override
              public GetAllOrdersQuery.Product read(ResponseReader reader) {
                return productFieldMapper.map(reader);
              }
            });
          }
        });
        // Argument order must follow the constructor's parameters; amount, discount and
        // shipmentFee are all Double, so swapping any two would still compile but store the wrong
        // values.
        return new GetAllOrdersQuery.GetOrder(__typename, id, number, amount, discount, itemCount, shipmentFee, date, address, state, products);
      }
    }
  }

  /**
   * Address of an order, reduced to its type name and required id.
   */
  public static class Address {
    /**
     * Both fields are marked non-optional, and the constructor enforces that with null checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is required here, so a null id from the response throws NullPointerException during
      // mapping.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllOrdersQuery.Address) {
        GetAllOrdersQuery.Address that = (GetAllOrdersQuery.Address) o;
        // Both fields are non-null by construction, so equals needs no null guards.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of multiply by 1000003 then xor, one for __typename and one for id, with no
      // null cases.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllOrdersQuery.Address> {
      @Override
      public GetAllOrdersQuery.Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the ID adapter returns a String, as in GetOrder.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new GetAllOrdersQuery.Address(__typename, id);
      }
    }
  }

  /**
   * Order state, holding a type name and a nullable integer orderBy.
   */
  public static class State {
    /**
     * orderBy is optional, so an absent or null value parses to a null Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("orderBy", "orderBy", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer orderBy;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public State(@NotNull String __typename, @Nullable Integer orderBy) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.orderBy = orderBy;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer orderBy() {
      return this.orderBy;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], orderBy);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "State{"
          + "__typename=" + __typename + ", "
          + "orderBy=" + orderBy
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllOrdersQuery.State) {
        GetAllOrdersQuery.State that = (GetAllOrdersQuery.State) o;
        // Integer.equals compares by value, so two States with equal orderBy numbers are equal
        // even when they hold different Integer objects.
        return this.__typename.equals(that.__typename)
         && ((this.orderBy == null) ? (that.orderBy == null) : this.orderBy.equals(that.orderBy));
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
        h ^= (orderBy == null) ? 0 : orderBy.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllOrdersQuery.State> {
      @Override
      public GetAllOrdersQuery.State map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer, keeping a null orderBy as null.
        final Integer orderBy = reader.readInt($responseFields[1]);
        return new GetAllOrdersQuery.State(__typename, orderBy);
      }
    }
  }

  /**
   * One line of an order: unit price, quantity and the linked eats object.
   */
  public static class Product {
    /**
     * Positions 0 to 3 are what the marshaller and Mapper index into; eats is read as a nested
     * object through Eats.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("unitPrice", "unitPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("eats", "eats", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Double unitPrice;

    final @Nullable Integer quantity;

    final @Nullable GetAllOrdersQuery.Eats eats;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Product(@NotNull String __typename, @Nullable Double unitPrice,
        @Nullable Integer quantity, @Nullable GetAllOrdersQuery.Eats eats) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.unitPrice = unitPrice;
      this.quantity = quantity;
      this.eats = eats;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Double unitPrice() {
      return this.unitPrice;
    }

    public @Nullable Integer quantity() {
      return this.quantity;
    }

    public @Nullable GetAllOrdersQuery.Eats eats() {
      return this.eats;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], unitPrice);
          writer.writeInt($responseFields[2], quantity);
          // A null eats is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[3], eats != null ? eats.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Product{"
          + "__typename=" + __typename + ", "
          + "unitPrice=" + unitPrice + ", "
          + "quantity=" + quantity + ", "
          + "eats=" + eats
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetAllOrdersQuery.Product) {
        GetAllOrdersQuery.Product that = (GetAllOrdersQuery.Product) o;
        // Null-aware comparison of each nullable field; __typename needs no guard because the
        // constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.unitPrice == null) ? (that.unitPrice == null) : this.unitPrice.equals(that.unitPrice))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.eats == null) ? (that.eats == null) : this.eats.equals(that.eats));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply by 1000003 then xor; eats contributes its own cached hash, or 0
      // when null.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (unitPrice == null) ? 0 : unitPrice.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (eats == null) ? 0 : eats.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllOrdersQuery.Product> {
      /**
       * Created once per Product.Mapper and reused for every product read through it.
       */
      final GetAllOrdersQuery.Eats.Mapper eatsFieldMapper = new GetAllOrdersQuery.Eats.Mapper();

      @Override
      public GetAllOrdersQuery.Product map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double unitPrice = reader.readDouble($responseFields[1]);
        final Integer quantity = reader.readInt($responseFields[2]);
        // The reader calls this ObjectReader with a nested reader positioned on the eats object.
        final GetAllOrdersQuery.Eats eats = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<GetAllOrdersQuery.Eats>() {
          @Override
          public GetAllOrdersQuery.Eats read(ResponseReader reader) {
            return eatsFieldMapper.map(reader);
          }
        });
        return new GetAllOrdersQuery.Product(__typename, unitPrice, quantity, eats);
      }
    }
  }

  /**
   * Item referenced by a product: required type name and id, optional name and image strings.
   */
  public static class Eats {
    /**
     * Here id is marked non-optional, unlike GetOrder.id, so its Java field is non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String name;

    final @Nullable String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Eats(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable String image) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null id throws NullPointerException, so a response with no eats id fails while mapping.
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.image = image;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Eats{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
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
      if (o instanceof GetAllOrdersQuery.Eats) {
        GetAllOrdersQuery.Eats that = (GetAllOrdersQuery.Eats) o;
        // __typename and id are compared directly since both are non-null; name and image use
        // null-aware checks.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply by 1000003 then xor, using 0 for a null name or image.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetAllOrdersQuery.Eats> {
      @Override
      public GetAllOrdersQuery.Eats map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the ID adapter returns a String, as in GetOrder and Address.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        // Arguments follow the constructor order; name and image are both String, so swapping them
        // would compile but store each in the other's field.
        return new GetAllOrdersQuery.Eats(__typename, id, name, image);
      }
    }
  }
}
