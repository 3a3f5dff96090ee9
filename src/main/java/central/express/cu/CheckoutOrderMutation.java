/*
 * Builds the checkoutOrder mutation, which sends a required list of OrderItemInput plus an
 * optional token and addressId to checkoutBasket, and reads back the id of the resulting order.
 * The constructor checks its three arguments and stores them in Variables. The Variables
 * marshaller writes the list item by item and writes each optional string only when its Input is
 * defined. On the reply side, Data.Mapper reads checkoutBasket through CheckoutBasket.Mapper,
 * which reads order through Order.Mapper, so the nesting of the three value classes follows the
 * query's selection set. The four parse overloads all end in the BufferedSource overload that
 * takes adapters.
 */
package central.express.cu;

import central.express.cu.type.CustomType;
import central.express.cu.type.OrderItemInput;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class CheckoutOrderMutation implements Mutation<CheckoutOrderMutation.Data, CheckoutOrderMutation.Data, CheckoutOrderMutation.Variables> {
  public static final String OPERATION_ID = "bb41798bd95e9ea4da94375b629f994781d9271f734d312812d08232043eb8c9";

  /**
   * $products, $token and $addressId must match the keys used by Variables and by the argument map
   * in Data.$responseFields. token and addressId carry no "!", which is why the constructor takes
   * them as Input wrappers.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation checkoutOrder($products: [OrderItemInput]!, $token: String, $addressId: String) {\n"
        + "  checkoutBasket(input: {products: $products, token: $token, addressId: $addressId}) {\n"
        + "    __typename\n"
        + "    order {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "checkoutOrder";
    }
  };

  private final CheckoutOrderMutation.Variables variables;

  /**
   * The Input wrappers must themselves be non-null even when no value is meant to be sent: an
   * undefined Input, not null, means "leave this variable out". products may be an empty list, and
   * it is still sent.
   */
  public CheckoutOrderMutation(@NotNull List<OrderItemInput> products, @NotNull Input<String> token,
      @NotNull Input<String> addressId) {
    Utils.checkNotNull(products, "products == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(addressId, "addressId == null");
    variables = new CheckoutOrderMutation.Variables(products, token, addressId);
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
  public CheckoutOrderMutation.Data wrapData(CheckoutOrderMutation.Data data) {
    return data;
  }

  @Override
  public CheckoutOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CheckoutOrderMutation.Data> responseFieldMapper() {
    return new CheckoutOrderMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other three parse overloads all end here. The ByteString overloads wrap the bytes in a new
   * Buffer, and the adapter-less overloads pass ScalarTypeAdapters.DEFAULT, so a change to this
   * method affects every parse path.
   */
  @Override
  public Response<CheckoutOrderMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CheckoutOrderMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CheckoutOrderMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CheckoutOrderMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both short overloads pass false for autoPersistQueries and true for withQueryDocument. Only
   * the three-argument overload lets the caller set either flag.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Keeps the three values as fields for the accessors, plus a separate insertion-ordered map for
   * valueMap. The map is filled once in the constructor and stays unchanged afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull List<OrderItemInput> products;

    private final @NotNull Input<String> token;

    private final @NotNull Input<String> addressId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull List<OrderItemInput> products, @NotNull Input<String> token,
        @NotNull Input<String> addressId) {
      this.products = products;
      this.token = token;
      this.addressId = addressId;
      // products is put into the map unconditionally, because the query declares it required.
      // token and addressId enter only when their Input is defined: for example, a defined token
      // and an undefined addressId give a map with the keys products and token, in that order.
      this.valueMap.put("products", products);
      if (token.defined) {
        this.valueMap.put("token", token.value);
      }
      if (addressId.defined) {
        this.valueMap.put("addressId", addressId.value);
      }
    }

    public @NotNull List<OrderItemInput> products() {
      return products;
    }

    public @NotNull Input<String> token() {
      return token;
    }

    public @NotNull Input<String> addressId() {
      return addressId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Items are written in list order, and a null entry is written as a null object instead
          // of calling its marshaller. The constructor stores the list it was given, so the list
          // is iterated at marshal time, not when the mutation is built.
          writer.writeList("products", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (OrderItemInput $item : products) {
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
          // These checks repeat the constructor's defined checks, which keeps the written body and
          // valueMap in step. A defined Input whose value is null is still written under its key.
          if (token.defined) {
            writer.writeString("token", token.value);
          }
          if (addressId.defined) {
            writer.writeString("addressId", addressId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors input: {products, token, addressId}, with each entry a reference to
     * the variable of the same name. All three entries are listed even when token or addressId is
     * undefined. The true flag marks checkoutBasket as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("checkoutBasket", "checkoutBasket", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("products", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "products")
            .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("addressId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "addressId")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable CheckoutOrderMutation.CheckoutBasket checkoutBasket;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CheckoutOrderMutation.CheckoutBasket checkoutBasket) {
      this.checkoutBasket = checkoutBasket;
    }

    public @Nullable CheckoutOrderMutation.CheckoutBasket checkoutBasket() {
      return this.checkoutBasket;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject($responseFields[0], checkoutBasket != null ? checkoutBasket.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "checkoutBasket=" + checkoutBasket
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckoutOrderMutation.Data) {
        CheckoutOrderMutation.Data that = (CheckoutOrderMutation.Data) o;
        return ((this.checkoutBasket == null) ? (that.checkoutBasket == null) : this.checkoutBasket.equals(that.checkoutBasket));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null checkoutBasket, h is 1 * 1000003 ^ 0 = 1000003 for every such Data. This
        // agrees with equals, which treats two null values as equal.
        h ^= (checkoutBasket == null) ? 0 : checkoutBasket.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckoutOrderMutation.Data> {
      /**
       * One CheckoutBasket mapper is created per Data.Mapper and reused for each object read.
       */
      final CheckoutOrderMutation.CheckoutBasket.Mapper checkoutBasketFieldMapper = new CheckoutOrderMutation.CheckoutBasket.Mapper();

      @Override
      public CheckoutOrderMutation.Data map(ResponseReader reader) {
        final CheckoutOrderMutation.CheckoutBasket checkoutBasket = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CheckoutOrderMutation.CheckoutBasket>() {
          @Override
          public CheckoutOrderMutation.CheckoutBasket read(ResponseReader reader) {
            return checkoutBasketFieldMapper.map(reader);
          }
        });
        return new CheckoutOrderMutation.Data(checkoutBasket);
      }
    }
  }

  public static class CheckoutBasket {
    /**
     * __typename is required and order is an optional object with no arguments. Indexes 0 and 1
     * are shared by the marshaller and the Mapper, so the array order must not change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("order", "order", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable CheckoutOrderMutation.Order order;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CheckoutBasket(@NotNull String __typename, @Nullable CheckoutOrderMutation.Order order) {
      // If a reply lacks __typename, construction fails here with "__typename == null".
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.order = order;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable CheckoutOrderMutation.Order order() {
      return this.order;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null order is written as a null object; otherwise the Order marshaller writes
          // __typename and id.
          writer.writeObject($responseFields[1], order != null ? order.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckoutBasket{"
          + "__typename=" + __typename + ", "
          + "order=" + order
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckoutOrderMutation.CheckoutBasket) {
        CheckoutOrderMutation.CheckoutBasket that = (CheckoutOrderMutation.CheckoutBasket) o;
        return this.__typename.equals(that.__typename)
         && ((this.order == null) ? (that.order == null) : this.order.equals(that.order));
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
        h ^= (order == null) ? 0 : order.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckoutOrderMutation.CheckoutBasket> {
      /**
       * The Order mapper is held here, so reading a CheckoutBasket descends one level further into
       * Order.Mapper.
       */
      final CheckoutOrderMutation.Order.Mapper orderFieldMapper = new CheckoutOrderMutation.Order.Mapper();

      @Override
      public CheckoutOrderMutation.CheckoutBasket map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final CheckoutOrderMutation.Order order = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<CheckoutOrderMutation.Order>() {
          @Override
          public CheckoutOrderMutation.Order read(ResponseReader reader) {
            return orderFieldMapper.map(reader);
          }
        });
        return new CheckoutOrderMutation.CheckoutBasket(__typename, order);
      }
    }
  }

  public static class Order {
    /**
     * id is declared through forCustomType with CustomType.ID, so it is read and written through
     * the custom-type path, using whatever scalar adapters were handed to parse. The casts to
     * CustomTypeField in the marshaller and the Mapper rely on index 1 being built this way.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    /**
     * id is kept as a String. The cast in Order.Mapper assumes the adapter in use returns a String
     * for ID; any other type would raise ClassCastException there.
     */
    final @Nullable String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Order(@NotNull String __typename, @Nullable String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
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
        $toString = "Order{"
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
      if (o instanceof CheckoutOrderMutation.Order) {
        CheckoutOrderMutation.Order that = (CheckoutOrderMutation.Order) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // As in the other classes, h starts at 1 and each field multiplies by 1000003 and then XORs
      // in its hash. A null id adds 0 in the final step, so the hash then depends on __typename
      // alone.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckoutOrderMutation.Order> {
      @Override
      public CheckoutOrderMutation.Order map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read returns Object, which is cast to String before the Order is
        // constructed.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CheckoutOrderMutation.Order(__typename, id);
      }
    }
  }
}
