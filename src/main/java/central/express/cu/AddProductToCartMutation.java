/*
 * Wraps the addProductToCart GraphQL mutation: the caller supplies a non-null list of
 * OrderItemInput, sent as input.products, and the reply returns the resulting order. The response
 * types nest in the same shape as the selection set: AddProductToCart holds an Order, the Order
 * holds a list of ItemList, and each ItemList holds an Eats that in turn holds a DeliveryTime.
 * Parsing runs top-down through each class's Mapper, where each Mapper keeps the child Mapper it
 * delegates to, and marshaller() walks the same tree in the same order. Every response object is
 * immutable, rejects null non-nullable fields at construction, and caches toString and hashCode on
 * first use.
 */
package central.express.cu;

import central.express.cu.type.CustomType;
import central.express.cu.type.OrderItemInput;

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

public final class AddProductToCartMutation implements Mutation<AddProductToCartMutation.Data, AddProductToCartMutation.Data, AddProductToCartMutation.Variables> {
  /**
   * Passed to the body composer through operationId() when persisted queries are used, so it is
   * tied to this exact QUERY_DOCUMENT text.
   */
  public static final String OPERATION_ID = "88d9d219fd8d04b0c07dc31629f98d41b7b3aac98fba0915c10e953ead939fb4";

  /**
   * The nesting of this selection set mirrors the class nesting below: each object level has a
   * class whose $responseFields lists the same fields in the same order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addProductToCart($products: [OrderItemInput]!) {\n"
        + "  addProductToCart(input: {products: $products}) {\n"
        + "    __typename\n"
        + "    order {\n"
        + "      __typename\n"
        + "      amount\n"
        + "      shipmentFee\n"
        + "      adjustmentsTotal\n"
        + "      itemList {\n"
        + "        __typename\n"
        + "        id\n"
        + "        adjustmentsTotal\n"
        + "        description\n"
        + "        quantity\n"
        + "        total\n"
        + "        unitPrice\n"
        + "        eats {\n"
        + "          __typename\n"
        + "          id\n"
        + "          image\n"
        + "          name\n"
        + "          deliveryTime {\n"
        + "            __typename\n"
        + "            id\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addProductToCart";
    }
  };

  private final AddProductToCartMutation.Variables variables;

  /**
   * Only the list reference is checked. An empty list passes, and null elements inside it are
   * allowed and sent as null items.
   */
  public AddProductToCartMutation(@NotNull List<OrderItemInput> products) {
    Utils.checkNotNull(products, "products == null");
    variables = new AddProductToCartMutation.Variables(products);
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
  public AddProductToCartMutation.Data wrapData(AddProductToCartMutation.Data data) {
    return data;
  }

  @Override
  public AddProductToCartMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddProductToCartMutation.Data> responseFieldMapper() {
    return new AddProductToCartMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The ByteString overloads copy the input into an okio Buffer before parsing, and the overloads
   * without adapters use ScalarTypeAdapters.DEFAULT; all of them build through Data.Mapper.
   */
  @Override
  public Response<AddProductToCartMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddProductToCartMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<AddProductToCartMutation.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AddProductToCartMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The defaults send the full document with no persisted-query hash.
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

  public static final class Variables extends Operation.Variables {
    /**
     * Maps the key products to the caller's list object itself, so the unmodifiable view blocks
     * changes to the map but not to that list.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final List<OrderItemInput> products;

    Variables(@NotNull List<OrderItemInput> products) {
      this.products = products;
      this.valueMap.put("products", products);
    }

    @NotNull
    public List<OrderItemInput> products() {
      return products;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable as a list, calling each element's own marshaller in list order. An
          // empty list produces a list with no items.
          writer.writeList("products", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (OrderItemInput $item : products) {
                // A null element is written as a null item, which the [OrderItemInput]! type
                // permits because only the outer list is non-null.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * input.products is marked as a reference to the products operation variable. The true flag
     * lets addProductToCart come back null, for example when the server reports an error.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addProductToCart", "addProductToCart", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("products", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "products")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddProductToCartMutation.AddProductToCart addProductToCart;

    /**
     * Lazy caches, volatile so values filled by one thread are seen by others. Recomputation in a
     * race is harmless because all fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddProductToCartMutation.AddProductToCart addProductToCart) {
      this.addProductToCart = addProductToCart;
    }

    @Nullable
    public AddProductToCartMutation.AddProductToCart addProductToCart() {
      return this.addProductToCart;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as an explicit null object.
          writer.writeObject($responseFields[0], addProductToCart != null ? addProductToCart.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addProductToCart=" + addProductToCart
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddProductToCartMutation.Data) {
        AddProductToCartMutation.Data that = (AddProductToCartMutation.Data) o;
        // Null-safe comparison; equality then recurses through Order, ItemList, Eats and
        // DeliveryTime.
        return ((this.addProductToCart == null) ? (that.addProductToCart == null) : this.addProductToCart.equals(that.addProductToCart));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with addProductToCart null the hash is 1 * 1000003 ^ 0 = 1000003. Otherwise it
      // folds in the nested hash, which is itself memoized.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addProductToCart == null) ? 0 : addProductToCart.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddProductToCartMutation.Data> {
      /**
       * Built once and reused for every read this Mapper performs.
       */
      final AddProductToCartMutation.AddProductToCart.Mapper addProductToCartFieldMapper = new AddProductToCartMutation.AddProductToCart.Mapper();

      @Override
      public AddProductToCartMutation.Data map(ResponseReader reader) {
        final AddProductToCartMutation.AddProductToCart addProductToCart = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddProductToCartMutation.AddProductToCart>() {
          @Override
          public AddProductToCartMutation.AddProductToCart read(ResponseReader reader) {
            return addProductToCartFieldMapper.map(reader);
          }
        });
        return new AddProductToCartMutation.Data(addProductToCart);
      }
    }
  }

  public static class AddProductToCart {
    /**
     * __typename is required and order optional; the indices 0 and 1 are shared by marshaller and
     * Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("order", "order", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final AddProductToCartMutation.Order order;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddProductToCart(@NotNull String __typename,
        @Nullable AddProductToCartMutation.Order order) {
      // Fails with this message if the reply lacks __typename; order may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.order = order;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public AddProductToCartMutation.Order order() {
      return this.order;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Delegates the nested Order to its own marshaller, or writes null when there is no
          // order.
          writer.writeObject($responseFields[1], order != null ? order.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddProductToCart{"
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
      if (o instanceof AddProductToCartMutation.AddProductToCart) {
        AddProductToCartMutation.AddProductToCart that = (AddProductToCartMutation.AddProductToCart) o;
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

    public static final class Mapper implements ResponseFieldMapper<AddProductToCartMutation.AddProductToCart> {
      /**
       * Kept as a field so each AddProductToCart read reuses one Order mapper.
       */
      final AddProductToCartMutation.Order.Mapper orderFieldMapper = new AddProductToCartMutation.Order.Mapper();

      @Override
      public AddProductToCartMutation.AddProductToCart map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // A null order in the reply skips the child mapper and leaves order null.
        final AddProductToCartMutation.Order order = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<AddProductToCartMutation.Order>() {
          @Override
          public AddProductToCartMutation.Order read(ResponseReader reader) {
            return orderFieldMapper.map(reader);
          }
        });
        return new AddProductToCartMutation.AddProductToCart(__typename, order);
      }
    }
  }

  public static class Order {
    /**
     * The monetary fields use the GraphQL Float type, read as Double, and itemList is a nullable
     * list. Every entry after __typename is optional (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("shipmentFee", "shipmentFee", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("adjustmentsTotal", "adjustmentsTotal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("itemList", "itemList", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * Boxed Double so that an absent amount stays null instead of turning into 0.0.
     */
    @Nullable
    final Double amount;

    @Nullable
    final Double shipmentFee;

    @Nullable
    final Double adjustmentsTotal;

    @Nullable
    final List<AddProductToCartMutation.ItemList> itemList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Order(@NotNull String __typename, @Nullable Double amount, @Nullable Double shipmentFee,
        @Nullable Double adjustmentsTotal,
        @Nullable List<AddProductToCartMutation.ItemList> itemList) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.amount = amount;
      this.shipmentFee = shipmentFee;
      this.adjustmentsTotal = adjustmentsTotal;
      this.itemList = itemList;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double amount() {
      return this.amount;
    }

    @Nullable
    public Double shipmentFee() {
      return this.shipmentFee;
    }

    @Nullable
    public Double adjustmentsTotal() {
      return this.adjustmentsTotal;
    }

    @Nullable
    public List<AddProductToCartMutation.ItemList> itemList() {
      return this.itemList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], amount);
          writer.writeDouble($responseFields[2], shipmentFee);
          writer.writeDouble($responseFields[3], adjustmentsTotal);
          // A null itemList is handed to writeList as is. Otherwise each element's own marshaller
          // writes it, in list order.
          writer.writeList($responseFields[4], itemList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (AddProductToCartMutation.ItemList $item : (List<AddProductToCartMutation.ItemList>) items) {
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
        $toString = "Order{"
          + "__typename=" + __typename + ", "
          + "amount=" + amount + ", "
          + "shipmentFee=" + shipmentFee + ", "
          + "adjustmentsTotal=" + adjustmentsTotal + ", "
          + "itemList=" + itemList
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddProductToCartMutation.Order) {
        AddProductToCartMutation.Order that = (AddProductToCartMutation.Order) o;
        // Double.equals compares bit patterns, so an amount of 0.0 differs from -0.0 and NaN
        // equals NaN. The list comparison uses List.equals, which is element-wise and
        // order-sensitive.
        return this.__typename.equals(that.__typename)
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
         && ((this.shipmentFee == null) ? (that.shipmentFee == null) : this.shipmentFee.equals(that.shipmentFee))
         && ((this.adjustmentsTotal == null) ? (that.adjustmentsTotal == null) : this.adjustmentsTotal.equals(that.adjustmentsTotal))
         && ((this.itemList == null) ? (that.itemList == null) : this.itemList.equals(that.itemList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Five fields fold in with multiply-then-xor, and a null field contributes 0. Int overflow
      // wraps silently, so the result may be negative.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (shipmentFee == null) ? 0 : shipmentFee.hashCode();
        h *= 1000003;
        h ^= (adjustmentsTotal == null) ? 0 : adjustmentsTotal.hashCode();
        h *= 1000003;
        h ^= (itemList == null) ? 0 : itemList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddProductToCartMutation.Order> {
      /**
       * One ItemList mapper, reused for every element of every list read through this Mapper.
       */
      final AddProductToCartMutation.ItemList.Mapper itemListFieldMapper = new AddProductToCartMutation.ItemList.Mapper();

      @Override
      public AddProductToCartMutation.Order map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double amount = reader.readDouble($responseFields[1]);
        final Double shipmentFee = reader.readDouble($responseFields[2]);
        final Double adjustmentsTotal = reader.readDouble($responseFields[3]);
        // readList calls this ListReader once per element. Each element is read as an object and
        // mapped by itemListFieldMapper, so the result keeps the reply's element order.
        final List<AddProductToCartMutation.ItemList> itemList = reader.readList($responseFields[4], new ResponseReader.ListReader<AddProductToCartMutation.ItemList>() {
          @Override
          public AddProductToCartMutation.ItemList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AddProductToCartMutation.ItemList>() {
              @Override
              public AddProductToCartMutation.ItemList read(ResponseReader reader) {
                return itemListFieldMapper.map(reader);
              }
            });
          }
        });
        return new AddProductToCartMutation.Order(__typename, amount, shipmentFee, adjustmentsTotal, itemList);
      }
    }
  }

  public static class ItemList {
    /**
     * id is the custom scalar CustomType.ID and nullable at this level, unlike in Eats and
     * DeliveryTime. quantity is an Int, and the price fields are Floats.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("adjustmentsTotal", "adjustmentsTotal", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("quantity", "quantity", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("total", "total", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("unitPrice", "unitPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("eats", "eats", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    /**
     * The ID scalar arrives as a String. It may be null here because its entry is marked optional.
     */
    @Nullable
    final String id;

    @Nullable
    final Double adjustmentsTotal;

    @Nullable
    final String description;

    /**
     * Boxed Integer so that a missing quantity is null rather than 0.
     */
    @Nullable
    final Integer quantity;

    @Nullable
    final Double total;

    @Nullable
    final Double unitPrice;

    @Nullable
    final AddProductToCartMutation.Eats eats;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ItemList(@NotNull String __typename, @Nullable String id,
        @Nullable Double adjustmentsTotal, @Nullable String description, @Nullable Integer quantity,
        @Nullable Double total, @Nullable Double unitPrice,
        @Nullable AddProductToCartMutation.Eats eats) {
      // Only __typename is enforced; each other field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.adjustmentsTotal = adjustmentsTotal;
      this.description = description;
      this.quantity = quantity;
      this.total = total;
      this.unitPrice = unitPrice;
      this.eats = eats;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public Double adjustmentsTotal() {
      return this.adjustmentsTotal;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Integer quantity() {
      return this.quantity;
    }

    @Nullable
    public Double total() {
      return this.total;
    }

    @Nullable
    public Double unitPrice() {
      return this.unitPrice;
    }

    @Nullable
    public AddProductToCartMutation.Eats eats() {
      return this.eats;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid because entry 1 was created with forCustomType, which yields a
          // CustomTypeField the writer needs to find the ID adapter.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeDouble($responseFields[2], adjustmentsTotal);
          writer.writeString($responseFields[3], description);
          writer.writeInt($responseFields[4], quantity);
          writer.writeDouble($responseFields[5], total);
          writer.writeDouble($responseFields[6], unitPrice);
          writer.writeObject($responseFields[7], eats != null ? eats.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ItemList{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "adjustmentsTotal=" + adjustmentsTotal + ", "
          + "description=" + description + ", "
          + "quantity=" + quantity + ", "
          + "total=" + total + ", "
          + "unitPrice=" + unitPrice + ", "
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
      if (o instanceof AddProductToCartMutation.ItemList) {
        AddProductToCartMutation.ItemList that = (AddProductToCartMutation.ItemList) o;
        // Null-safe on every field except __typename. The Double fields compare by bit pattern
        // through Double.equals.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.adjustmentsTotal == null) ? (that.adjustmentsTotal == null) : this.adjustmentsTotal.equals(that.adjustmentsTotal))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.quantity == null) ? (that.quantity == null) : this.quantity.equals(that.quantity))
         && ((this.total == null) ? (that.total == null) : this.total.equals(that.total))
         && ((this.unitPrice == null) ? (that.unitPrice == null) : this.unitPrice.equals(that.unitPrice))
         && ((this.eats == null) ? (that.eats == null) : this.eats.equals(that.eats));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight fields, each multiplied in by 1000003 and then xored. The order of the steps
      // matters: swapping two fields gives a different hash for the same values.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (adjustmentsTotal == null) ? 0 : adjustmentsTotal.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (quantity == null) ? 0 : quantity.hashCode();
        h *= 1000003;
        h ^= (total == null) ? 0 : total.hashCode();
        h *= 1000003;
        h ^= (unitPrice == null) ? 0 : unitPrice.hashCode();
        h *= 1000003;
        h ^= (eats == null) ? 0 : eats.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddProductToCartMutation.ItemList> {
      /**
       * Reused for every Eats object read by this ItemList mapper.
       */
      final AddProductToCartMutation.Eats.Mapper eatsFieldMapper = new AddProductToCartMutation.Eats.Mapper();

      @Override
      public AddProductToCartMutation.ItemList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a custom type so the ID adapter in the active ScalarTypeAdapters converts the
        // raw value to String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Double adjustmentsTotal = reader.readDouble($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Integer quantity = reader.readInt($responseFields[4]);
        final Double total = reader.readDouble($responseFields[5]);
        final Double unitPrice = reader.readDouble($responseFields[6]);
        // A null eats in the reply leaves eats null without calling the child mapper.
        final AddProductToCartMutation.Eats eats = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<AddProductToCartMutation.Eats>() {
          @Override
          public AddProductToCartMutation.Eats read(ResponseReader reader) {
            return eatsFieldMapper.map(reader);
          }
        });
        return new AddProductToCartMutation.ItemList(__typename, id, adjustmentsTotal, description, quantity, total, unitPrice, eats);
      }
    }
  }

  public static class Eats {
    /**
     * id is non-nullable here (false), so the Eats constructor enforces it. deliveryTime is an
     * optional nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("deliveryTime", "deliveryTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String image;

    @Nullable
    final String name;

    @Nullable
    final AddProductToCartMutation.DeliveryTime deliveryTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Eats(@NotNull String __typename, @NotNull String id, @Nullable String image,
        @Nullable String name, @Nullable AddProductToCartMutation.DeliveryTime deliveryTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Throws with this message when the reply has no id, so every Eats object carries one.
      this.id = Utils.checkNotNull(id, "id == null");
      this.image = image;
      this.name = name;
      this.deliveryTime = deliveryTime;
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

    @Nullable
    public AddProductToCartMutation.DeliveryTime deliveryTime() {
      return this.deliveryTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], image);
          writer.writeString($responseFields[3], name);
          writer.writeObject($responseFields[4], deliveryTime != null ? deliveryTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Eats{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "image=" + image + ", "
          + "name=" + name + ", "
          + "deliveryTime=" + deliveryTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddProductToCartMutation.Eats) {
        AddProductToCartMutation.Eats that = (AddProductToCartMutation.Eats) o;
        // id is compared directly because the constructor guarantees it is non-null.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.deliveryTime == null) ? (that.deliveryTime == null) : this.deliveryTime.equals(that.deliveryTime));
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
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (deliveryTime == null) ? 0 : deliveryTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddProductToCartMutation.Eats> {
      /**
       * One DeliveryTime mapper, reused for every Eats this mapper reads.
       */
      final AddProductToCartMutation.DeliveryTime.Mapper deliveryTimeFieldMapper = new AddProductToCartMutation.DeliveryTime.Mapper();

      @Override
      public AddProductToCartMutation.Eats map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final AddProductToCartMutation.DeliveryTime deliveryTime = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<AddProductToCartMutation.DeliveryTime>() {
          @Override
          public AddProductToCartMutation.DeliveryTime read(ResponseReader reader) {
            return deliveryTimeFieldMapper.map(reader);
          }
        });
        return new AddProductToCartMutation.Eats(__typename, id, image, name, deliveryTime);
      }
    }
  }

  public static class DeliveryTime {
    /**
     * Both fields are non-nullable, so a reply must provide __typename and id for every present
     * deliveryTime.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeliveryTime(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both fields are enforced non-null; a reply missing either one fails mapping with these
      // messages.
      this.id = Utils.checkNotNull(id, "id == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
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
        $toString = "DeliveryTime{"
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
      if (o instanceof AddProductToCartMutation.DeliveryTime) {
        AddProductToCartMutation.DeliveryTime that = (AddProductToCartMutation.DeliveryTime) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The multiply wraps on int overflow. Example: DeliveryTime("a", "b") gives 1000003 ^ 97 =
      // 999970, then 999970 * 1000003 wraps to -754380058, and xoring with 98 gives -754380156.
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

    public static final class Mapper implements ResponseFieldMapper<AddProductToCartMutation.DeliveryTime> {
      @Override
      public AddProductToCartMutation.DeliveryTime map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same ID adapter path as in ItemList and Eats. The result must be non-null, or the
        // constructor call on the next line fails.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new AddProductToCartMutation.DeliveryTime(__typename, id);
      }
    }
  }
}
