/*
 * Describes one GraphQL mutation that sends a list of order items as the `$products` variable and
 * reads back the updated order with its totals, line items, the linked eats entry and that entry's
 * delivery time. The constructor wraps the list in a Variables object. composeRequestBody turns
 * the document and those variables into a request body. The parse overloads hand the raw response
 * to Data.Mapper, which calls one nested mapper per level: RemoveProductFromCart, Order, ItemList,
 * Eats, DeliveryTime. Each response class holds final fields, can write itself back out through
 * marshaller(), and caches its toString and hashCode results after the first call.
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

/**
 * Data serves as both the raw and the wrapped result type because wrapData returns its argument
 * unchanged; Variables carries the single products list.
 */
public final class RemoveProductFromCartMutation implements Mutation<RemoveProductFromCartMutation.Data, RemoveProductFromCartMutation.Data, RemoveProductFromCartMutation.Variables> {
  /**
   * Constant returned by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "8999b2d45d75c361f87362cdebb6650087dc28ba287d2a24b2882759f80ce758";

  /**
   * Minified once, when the class is loaded. The mappers below read only the fields listed in
   * their own $responseFields arrays, so a field added to this text is ignored unless the matching
   * class, its constructor and its Mapper are extended too.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation removeProductFromCart($products: [OrderItemInput]!) {\n"
        + "  removeProductFromCart(input: {products: $products}) {\n"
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

  /**
   * The name returned here is the same string as the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "removeProductFromCart";
    }
  };

  /**
   * Set once in the constructor and handed out as-is by variables(), so every request composed
   * from this instance uses the same list.
   */
  private final RemoveProductFromCartMutation.Variables variables;

  /**
   * A null list fails fast here with "products == null". The list is stored by reference, not
   * copied, so later changes the caller makes to it show up in valueMap() and in the marshalled
   * variables. An empty list is accepted and is sent as an empty JSON array.
   */
  public RemoveProductFromCartMutation(@NotNull List<OrderItemInput> products) {
    Utils.checkNotNull(products, "products == null");
    variables = new RemoveProductFromCartMutation.Variables(products);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity mapping, because the operation exposes the parsed Data directly instead of a separate
   * wrapper type.
   */
  @Override
  public RemoveProductFromCartMutation.Data wrapData(RemoveProductFromCartMutation.Data data) {
    return data;
  }

  @Override
  public RemoveProductFromCartMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper chain on each call. The nested mappers hold no per-response state, so
   * they could also be reused.
   */
  @Override
  public ResponseFieldMapper<RemoveProductFromCartMutation.Data> responseFieldMapper() {
    return new RemoveProductFromCartMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload funnels into this one. The library parser drives
   * responseFieldMapper() over the source and uses the given adapters for custom scalars such as
   * CustomType.ID.
   */
  @Override
  public Response<RemoveProductFromCartMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
   */
  @Override
  public Response<RemoveProductFromCartMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters, so any custom scalar mapping registered elsewhere is not
   * applied on this path.
   */
  @Override
  public Response<RemoveProductFromCartMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same default-adapter path as the BufferedSource overload, reached through the
   * ByteString-to-Buffer conversion.
   */
  @Override
  public Response<RemoveProductFromCartMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes false for automatic persisted queries and true for including the document, so the full
   * QUERY_DOCUMENT text goes into every body built here.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  /**
   * Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that lets the caller pick whether to use persisted queries and whether to
   * send the document text.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the request variables in two forms: a name-to-value map that the library reads, and a
   * marshaller that writes them to JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so it is excluded from Java serialization. It holds exactly one entry, whose key
     * "products" must match the variableName used in Data's argument map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final List<OrderItemInput> products;

    /**
     * Package-private, so only the enclosing mutation's constructor builds this, and that
     * constructor has already rejected a null list.
     */
    Variables(@NotNull List<OrderItemInput> products) {
      this.products = products;
      this.valueMap.put("products", products);
    }

    /**
     * The map wrapper is read-only, but the list stored inside it is the caller's own list and can
     * still change.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Walks the products list each time marshal runs, not when the marshaller is created. A list
     * changed in between is therefore written in its current state.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The "products" key written here must match the `$products` variable declared in
          // QUERY_DOCUMENT.
          writer.writeList("products", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (OrderItemInput $item : products) {
                // A null element is written as a JSON null in its slot rather than being skipped,
                // so list positions are kept. Each non-null item writes its own fields through
                // OrderItemInput's marshaller.
                listItemWriter.writeObject($item != null ? $item.marshaller() : null);
              }
            }
          });
        }
      };
    }
  }

  /**
   * Innermost object of the response tree, reached as Eats.deliveryTime. It carries only the type
   * name and an id.
   */
  public static class DeliveryTime {
    /**
     * The fourth argument of each entry marks the field as optional. Both entries here are false,
     * so a response missing either value makes the constructor throw while mapping. The id is read
     * through CustomType.ID, so the scalar adapters decide how it is decoded.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * checkNotNull throws a NullPointerException carrying the given message when either required
     * value is null. No instance is created in that case.
     */
    public DeliveryTime(@NotNull String __typename, @NotNull String id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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

    /**
     * Writes the fields in the same order as $responseFields, looking each descriptor up by its
     * array index. Reordering the array without updating these indexes would pair values with the
     * wrong fields.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
        }
      };
    }

    /**
     * Builds the string on first use and then returns the cached copy. Two threads racing here may
     * both build it, but they produce equal strings, so the outcome is the same.
     */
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

    /**
     * Compares only __typename and id. Both are non-null by construction, so no null checks are
     * needed.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RemoveProductFromCartMutation.DeliveryTime) {
        RemoveProductFromCartMutation.DeliveryTime that = (RemoveProductFromCartMutation.DeliveryTime) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    /**
     * Folds the fields in declaration order: h starts at 1, is multiplied by 1000003, then XORed
     * with the next field's hash, with int overflow wrapping. For field hashes 1 and 2: 1*1000003
     * = 1000003; XOR 1 gives 1000002; times 1000003 gives 1000005000006, which wraps to
     * -722379962; XOR 2 gives -722379964.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        // The value is stored before the flag is set. Both are volatile, so a thread that sees the
        // flag as true also sees the finished hash rather than the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches are transient and volatile, so they are left out of serialization and are visible
     * across threads once written.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Builds a DeliveryTime from the current response object. A missing required field reaches the
     * constructor as null and makes it throw.
     */
    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromCartMutation.DeliveryTime> {
      @Override
      public RemoveProductFromCartMutation.DeliveryTime map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object. The cast assumes the ID adapter in use produces a String;
        // any other type fails here with a ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new RemoveProductFromCartMutation.DeliveryTime(__typename, id);
      }
    }
  }

  /**
   * Describes the product referenced by a cart line. It has a required type name and id, plus an
   * optional image, name and nested delivery time.
   */
  public static class Eats {
    /**
     * Only __typename and id are required (optional flag false); image, name and deliveryTime may
     * come back null.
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
    final RemoveProductFromCartMutation.DeliveryTime deliveryTime;

    /**
     * Only the two required values are null-checked. The optional ones, including a null
     * deliveryTime, are stored as given.
     */
    public Eats(@NotNull String __typename, @NotNull String id, @Nullable String image,
        @Nullable String name, @Nullable RemoveProductFromCartMutation.DeliveryTime deliveryTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
    public RemoveProductFromCartMutation.DeliveryTime deliveryTime() {
      return this.deliveryTime;
    }

    /**
     * A null deliveryTime is written as a null object, so the field stays present in the output
     * with a null value instead of being left out.
     */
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

    /**
     * The optional fields use a null-safe comparison: two nulls count as equal, and a null never
     * equals a non-null value. deliveryTime is compared through DeliveryTime.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RemoveProductFromCartMutation.Eats) {
        RemoveProductFromCartMutation.Eats that = (RemoveProductFromCartMutation.Eats) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.deliveryTime == null) ? (that.deliveryTime == null) : this.deliveryTime.equals(that.deliveryTime));
      }
      return false;
    }

    /**
     * Same fold as DeliveryTime's hash over five fields. A null field contributes 0 to the XOR, so
     * null and an empty string give different hashes only because "".hashCode() is also 0. They
     * end up with the same hash here, although equals tells them apart.
     */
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one DeliveryTime mapper and reuses it for each Eats this instance maps.
     */
    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromCartMutation.Eats> {
      final RemoveProductFromCartMutation.DeliveryTime.Mapper deliveryTimeFieldMapper = new RemoveProductFromCartMutation.DeliveryTime.Mapper();

      @Override
      public RemoveProductFromCartMutation.Eats map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        // The object reader delegates to the nested mapper on the sub-object's reader. The result
        // stays null when the response has no delivery time, which the optional descriptor allows.
        final RemoveProductFromCartMutation.DeliveryTime deliveryTime = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<RemoveProductFromCartMutation.DeliveryTime>() {
          @Override
          public RemoveProductFromCartMutation.DeliveryTime read(ResponseReader reader) {
            return deliveryTimeFieldMapper.map(reader);
          }
        });
        return new RemoveProductFromCartMutation.Eats(__typename, id, image, name, deliveryTime);
      }
    }
  }

  /**
   * One cart line. Only __typename is required; the id, the money amounts, the quantity and the
   * linked Eats may all be absent.
   */
  public static class ItemList {
    /**
     * Unlike Eats and DeliveryTime, the id here is optional (flag true), so a line without an id
     * still maps. Money values are read as doubles and quantity as an int.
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

    @Nullable
    final String id;

    @Nullable
    final Double adjustmentsTotal;

    @Nullable
    final String description;

    @Nullable
    final Integer quantity;

    @Nullable
    final Double total;

    @Nullable
    final Double unitPrice;

    @Nullable
    final RemoveProductFromCartMutation.Eats eats;

    /**
     * Boxed Double and Integer types are used so that an absent amount or quantity stays null
     * rather than turning into 0.
     */
    public ItemList(@NotNull String __typename, @Nullable String id,
        @Nullable Double adjustmentsTotal, @Nullable String description, @Nullable Integer quantity,
        @Nullable Double total, @Nullable Double unitPrice,
        @Nullable RemoveProductFromCartMutation.Eats eats) {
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
    public RemoveProductFromCartMutation.Eats eats() {
      return this.eats;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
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
      // Double.equals compares bit patterns, so a NaN amount equals another NaN, while 0.0 and
      // -0.0 are not equal. Maintainers comparing totals should keep that in mind.
      if (o instanceof RemoveProductFromCartMutation.ItemList) {
        RemoveProductFromCartMutation.ItemList that = (RemoveProductFromCartMutation.ItemList) o;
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

    /**
     * Same memoized multiply-and-XOR fold as the other classes, over all eight fields, with null
     * fields contributing 0.
     */
    @Override
    public int hashCode() {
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one Eats mapper, which in turn holds its own DeliveryTime mapper, and reuses both for
     * every line in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromCartMutation.ItemList> {
      final RemoveProductFromCartMutation.Eats.Mapper eatsFieldMapper = new RemoveProductFromCartMutation.Eats.Mapper();

      @Override
      public RemoveProductFromCartMutation.ItemList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Each numeric field is read independently. A missing value yields null here, and the
        // constructor keeps it as null.
        final Double adjustmentsTotal = reader.readDouble($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Integer quantity = reader.readInt($responseFields[4]);
        final Double total = reader.readDouble($responseFields[5]);
        final Double unitPrice = reader.readDouble($responseFields[6]);
        final RemoveProductFromCartMutation.Eats eats = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<RemoveProductFromCartMutation.Eats>() {
          @Override
          public RemoveProductFromCartMutation.Eats read(ResponseReader reader) {
            return eatsFieldMapper.map(reader);
          }
        });
        return new RemoveProductFromCartMutation.ItemList(__typename, id, adjustmentsTotal, description, quantity, total, unitPrice, eats);
      }
    }
  }

  /**
   * The cart's order: overall amount, shipment fee, adjustment total and the list of lines. Only
   * __typename is required.
   */
  public static class Order {
    /**
     * itemList is declared with forList, so the reader and writer treat it as a JSON array of
     * objects rather than a single object.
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

    @Nullable
    final Double amount;

    @Nullable
    final Double shipmentFee;

    @Nullable
    final Double adjustmentsTotal;

    /**
     * Holds the list exactly as produced by the reader or passed to the constructor; no copy is
     * made here.
     */
    @Nullable
    final List<RemoveProductFromCartMutation.ItemList> itemList;

    public Order(@NotNull String __typename, @Nullable Double amount, @Nullable Double shipmentFee,
        @Nullable Double adjustmentsTotal,
        @Nullable List<RemoveProductFromCartMutation.ItemList> itemList) {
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
    public List<RemoveProductFromCartMutation.ItemList> itemList() {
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
          // For a null itemList the library receives the null list together with this writer. The
          // loop only runs for a list that is present, writing one object per element in order.
          writer.writeList($responseFields[4], itemList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RemoveProductFromCartMutation.ItemList $item : (List<RemoveProductFromCartMutation.ItemList>) items) {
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
      if (o instanceof RemoveProductFromCartMutation.Order) {
        RemoveProductFromCartMutation.Order that = (RemoveProductFromCartMutation.Order) o;
        // itemList is compared with List.equals, which walks both lists in order and compares each
        // pair with ItemList.equals. Same lines in a different order are therefore not equal.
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
        // List.hashCode combines each element's ItemList.hashCode, so the first call walks every
        // line and every nested object. Later calls return the cached value.
        h ^= (itemList == null) ? 0 : itemList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Owns the ItemList mapper chain and reuses it for every element of every list this instance
     * maps.
     */
    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromCartMutation.Order> {
      final RemoveProductFromCartMutation.ItemList.Mapper itemListFieldMapper = new RemoveProductFromCartMutation.ItemList.Mapper();

      @Override
      public RemoveProductFromCartMutation.Order map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double amount = reader.readDouble($responseFields[1]);
        final Double shipmentFee = reader.readDouble($responseFields[2]);
        final Double adjustmentsTotal = reader.readDouble($responseFields[3]);
        // The outer ListReader is called once per array element, and readObject then opens that
        // element as an object for the ItemList mapper.
        final List<RemoveProductFromCartMutation.ItemList> itemList = reader.readList($responseFields[4], new ResponseReader.ListReader<RemoveProductFromCartMutation.ItemList>() {
          @Override
          public RemoveProductFromCartMutation.ItemList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RemoveProductFromCartMutation.ItemList>() {
              @Override
              public RemoveProductFromCartMutation.ItemList read(ResponseReader reader) {
                return itemListFieldMapper.map(reader);
              }
            });
          }
        });
        return new RemoveProductFromCartMutation.Order(__typename, amount, shipmentFee, adjustmentsTotal, itemList);
      }
    }
  }

  /**
   * The mutation's payload object. It wraps the updated order, which may be null if the response
   * carries none.
   */
  public static class RemoveProductFromCart {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("order", "order", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final RemoveProductFromCartMutation.Order order;

    /**
     * Only the type name is checked; a null order is kept as null.
     */
    public RemoveProductFromCart(@NotNull String __typename,
        @Nullable RemoveProductFromCartMutation.Order order) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.order = order;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public RemoveProductFromCartMutation.Order order() {
      return this.order;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Delegates to Order's marshaller, which in turn writes the item list and everything
          // nested below it.
          writer.writeObject($responseFields[1], order != null ? order.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RemoveProductFromCart{"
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
      if (o instanceof RemoveProductFromCartMutation.RemoveProductFromCart) {
        RemoveProductFromCartMutation.RemoveProductFromCart that = (RemoveProductFromCartMutation.RemoveProductFromCart) o;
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Second level of the mapper chain, below Data.Mapper and above Order.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromCartMutation.RemoveProductFromCart> {
      final RemoveProductFromCartMutation.Order.Mapper orderFieldMapper = new RemoveProductFromCartMutation.Order.Mapper();

      @Override
      public RemoveProductFromCartMutation.RemoveProductFromCart map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The Order mapper runs only on the nested "order" object's reader. The result is null
        // when the payload has no order.
        final RemoveProductFromCartMutation.Order order = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<RemoveProductFromCartMutation.Order>() {
          @Override
          public RemoveProductFromCartMutation.Order read(ResponseReader reader) {
            return orderFieldMapper.map(reader);
          }
        });
        return new RemoveProductFromCartMutation.RemoveProductFromCart(__typename, order);
      }
    }
  }

  /**
   * Root of the parsed result. Its single field is the mutation payload, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map mirrors `input: {products: $products}` from the document. The "Variable"
     * kind with variableName "products" tells the library to take that value from the "products"
     * entry of Variables.valueMap, so renaming one side without the other breaks the lookup.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeProductFromCart", "removeProductFromCart", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(1)
            .put("products", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "products")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no payload for the mutation field, for example alongside errors
     * carried in the Response.
     */
    @Nullable
    final RemoveProductFromCartMutation.RemoveProductFromCart removeProductFromCart;

    /**
     * Unlike the nested classes, nothing here is required, so a null payload is accepted without a
     * check.
     */
    public Data(@Nullable RemoveProductFromCartMutation.RemoveProductFromCart removeProductFromCart) {
      this.removeProductFromCart = removeProductFromCart;
    }

    @Nullable
    public RemoveProductFromCartMutation.RemoveProductFromCart removeProductFromCart() {
      return this.removeProductFromCart;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Starts the write-back of the whole tree. Each level calls the next level's marshaller
          // in the same nesting order the mappers read it.
          writer.writeObject($responseFields[0], removeProductFromCart != null ? removeProductFromCart.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeProductFromCart=" + removeProductFromCart
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality cascades down the tree: two Data objects are equal only if every nested order,
      // line, eats entry and delivery time is equal field by field.
      if (o instanceof RemoveProductFromCartMutation.Data) {
        RemoveProductFromCartMutation.Data that = (RemoveProductFromCartMutation.Data) o;
        return ((this.removeProductFromCart == null) ? (that.removeProductFromCart == null) : this.removeProductFromCart.equals(that.removeProductFromCart));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The first call hashes the full nested tree through each child's memoized hashCode. Later
      // calls reuse the stored value, which assumes the lists inside are not modified after
      // parsing.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeProductFromCart == null) ? 0 : removeProductFromCart.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Entry point that parse reaches through responseFieldMapper(). Creating it builds the whole
     * chain of nested mappers down to DeliveryTime.
     */
    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromCartMutation.Data> {
      final RemoveProductFromCartMutation.RemoveProductFromCart.Mapper removeProductFromCartFieldMapper = new RemoveProductFromCartMutation.RemoveProductFromCart.Mapper();

      @Override
      public RemoveProductFromCartMutation.Data map(ResponseReader reader) {
        // Reads the single root field and hands its sub-reader to the payload mapper; that mapper
        // in turn maps the order, its lines, their eats entries and delivery times.
        final RemoveProductFromCartMutation.RemoveProductFromCart removeProductFromCart = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveProductFromCartMutation.RemoveProductFromCart>() {
          @Override
          public RemoveProductFromCartMutation.RemoveProductFromCart read(ResponseReader reader) {
            return removeProductFromCartFieldMapper.map(reader);
          }
        });
        // Wraps the possibly-null payload. Validation of required fields has already happened in
        // the nested constructors, which throw before this point if a required value is missing.
        return new RemoveProductFromCartMutation.Data(removeProductFromCart);
      }
    }
  }
}
