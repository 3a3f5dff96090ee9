/*
 * Defines a GraphQL query with no variables that fetches the cart: its amount, shipment fee and
 * adjustments total, each line item with its quantity and prices, and for each item the eats entry
 * with its delivery time. A reply enters through parse, which passes it to
 * SimpleOperationResponseParser with the Data.Mapper from responseFieldMapper. Mapping then
 * descends through Data, Cart, ItemList, Eats and DeliveryTime, each mapper calling the next
 * through a child mapper it holds. Each class's marshaller writes the same tree back out through
 * the same $responseFields descriptors. Every value class caches its toString and hashCode after
 * the first call.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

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
 * Data serves as both the parsed data type and the wrapped result type.
 */
public final class CartQuery implements Query<CartQuery.Data, CartQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(), and paired with QUERY_DOCUMENT when the request body uses persisted
   * queries; one must not change without the other.
   */
  public static final String OPERATION_ID = "79d55d4e99c47153128068349408ccd7ceb93fa38e82ede6e2ce05e63fc6080c";

  /**
   * The selection nests four levels deep: cart, itemList, eats, deliveryTime. Each level's
   * response names must match the $responseFields array of the class that maps it. deliveryTime
   * asks for only __typename and id, so DeliveryTime carries no other data.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query cart {\n"
        + "  cart {\n"
        + "    __typename\n"
        + "    amount\n"
        + "    shipmentFee\n"
        + "    adjustmentsTotal\n"
        + "    itemList {\n"
        + "      __typename\n"
        + "      adjustmentsTotal\n"
        + "      description\n"
        + "      quantity\n"
        + "      total\n"
        + "      unitPrice\n"
        + "      eats {\n"
        + "        __typename\n"
        + "        id\n"
        + "        image\n"
        + "        name\n"
        + "        deliveryTime {\n"
        + "          __typename\n"
        + "          id\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Matches the name after "query" in the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "cart";
    }
  };

  private final Operation.Variables variables;

  /**
   * No arguments appear in the query, so the shared empty variables are used.
   */
  public CartQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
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
   * Returns the data as is, since no wrapper type exists.
   */
  @Override
  public CartQuery.Data wrapData(CartQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper per call. It builds its Cart, ItemList, Eats and DeliveryTime mappers in a
   * chain through field initializers.
   */
  @Override
  public ResponseFieldMapper<CartQuery.Data> responseFieldMapper() {
    return new CartQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses the JSON reply and maps its data through responseFieldMapper. The given adapters decode
   * the ID-typed fields of Eats and DeliveryTime.
   */
  @Override
  public Response<CartQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the parser can read them as a BufferedSource.
   */
  @Override
  public Response<CartQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters.
   */
  @Override
  public Response<CartQuery.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CartQuery.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Sends the full query document, without persisted-query hashing.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the caller pick both flags; they are forwarded unchanged.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Root of the result. Unlike BranchesQuery, the top-level field is a single optional object, so
   * the mapper uses readObject, not readList.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is shared by the marshaller and the mapper. The true argument marks cart as
     * optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("cart", "cart", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CartQuery.Cart cart;

    /**
     * Computed lazily and cached. The field is transient, so serialization skips it, and volatile,
     * so other threads see the cached value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Distinguishes "not computed" from a computed hash of 0.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CartQuery.Cart cart) {
      this.cart = cart;
    }

    @Nullable
    public CartQuery.Cart cart() {
      return this.cart;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null cart is written with a null marshaller, not skipped.
          writer.writeObject($responseFields[0], cart != null ? cart.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once. The nested Cart text comes from Cart's own cached toString.
      if ($toString == null) {
        $toString = "Data{"
          + "cart=" + cart
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CartQuery.Data) {
        CartQuery.Data that = (CartQuery.Data) o;
        // Two Data objects are equal when both carts are null or the carts are equal.
        return ((this.cart == null) ? (that.cart == null) : this.cart.equals(that.cart));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // h = 1 × 1000003, then XOR with the cart hash. With a null cart the result is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (cart == null) ? 0 : cart.hashCode();
        // The hash is stored before the flag is set, so a thread that reads the volatile flag as
        // true also reads the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CartQuery.Data> {
      /**
       * One Cart mapper per Data mapper; it in turn owns the ItemList mapper.
       */
      final CartQuery.Cart.Mapper cartFieldMapper = new CartQuery.Cart.Mapper();

      @Override
      public CartQuery.Data map(ResponseReader reader) {
        // The Cart mapper receives a reader scoped to the cart object, so index lookups in Cart
        // resolve against that object's keys.
        final CartQuery.Cart cart = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CartQuery.Cart>() {
          @Override
          public CartQuery.Cart read(ResponseReader reader) {
            return cartFieldMapper.map(reader);
          }
        });
        return new CartQuery.Data(cart);
      }
    }
  }

  public static class Cart {
    /**
     * The order here, indices 0 to 4, is what marshal and map index into. Only __typename is
     * required; the three money fields and the item list are optional.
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
     * Kept as a boxed Double, so an absent amount is null rather than 0.0. The same holds for
     * shipmentFee and adjustmentsTotal.
     */
    @Nullable
    final Double amount;

    @Nullable
    final Double shipmentFee;

    @Nullable
    final Double adjustmentsTotal;

    @Nullable
    final List<CartQuery.ItemList> itemList;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked. itemList is stored by reference, without a copy, so cached
     * toString and hashCode assume that it is not changed afterwards.
     */
    public Cart(@NotNull String __typename, @Nullable Double amount, @Nullable Double shipmentFee,
        @Nullable Double adjustmentsTotal, @Nullable List<CartQuery.ItemList> itemList) {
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
    public List<CartQuery.ItemList> itemList() {
      return this.itemList;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Boxed values go straight to writeDouble, so a null amount is passed through as null.
          writer.writeDouble($responseFields[1], amount);
          writer.writeDouble($responseFields[2], shipmentFee);
          writer.writeDouble($responseFields[3], adjustmentsTotal);
          // Each ItemList element is written through its own marshaller, which also writes its
          // nested eats.
          writer.writeList($responseFields[4], itemList, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (CartQuery.ItemList $item : (List<CartQuery.ItemList>) items) {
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
        // Built once. itemList is rendered through List.toString, which calls each
        // ItemList.toString.
        $toString = "Cart{"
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
      if (o instanceof CartQuery.Cart) {
        CartQuery.Cart that = (CartQuery.Cart) o;
        // The boxed doubles use Double.equals, which compares bit patterns, so NaN equals NaN and
        // 0.0 differs from -0.0.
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
      // Five rounds of multiply-by-1000003 then XOR, in field order; each null optional field
      // contributes 0.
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

    public static final class Mapper implements ResponseFieldMapper<CartQuery.Cart> {
      /**
       * Shared by every element of itemList during one map call.
       */
      final CartQuery.ItemList.Mapper itemListFieldMapper = new CartQuery.ItemList.Mapper();

      @Override
      public CartQuery.Cart map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double amount = reader.readDouble($responseFields[1]);
        final Double shipmentFee = reader.readDouble($responseFields[2]);
        final Double adjustmentsTotal = reader.readDouble($responseFields[3]);
        // readList invokes the ListReader once per array element, and each element is mapped as an
        // object by itemListFieldMapper.
        final List<CartQuery.ItemList> itemList = reader.readList($responseFields[4], new ResponseReader.ListReader<CartQuery.ItemList>() {
          @Override
          public CartQuery.ItemList read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<CartQuery.ItemList>() {
              @Override
              public CartQuery.ItemList read(ResponseReader reader) {
                return itemListFieldMapper.map(reader);
              }
            });
          }
        });
        // A missing __typename makes the constructor's check reject the cart here.
        return new CartQuery.Cart(__typename, amount, shipmentFee, adjustmentsTotal, itemList);
      }
    }
  }

  /**
   * One line of the cart. adjustmentsTotal, quantity, total and unitPrice are kept as sent;
   * nothing here checks that total equals quantity times unitPrice.
   */
  public static class ItemList {
    /**
     * Indices 0 to 6 are used by both marshal and map. Only __typename is required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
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
    final CartQuery.Eats eats;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename goes through checkNotNull; eats and every number may be null.
     */
    public ItemList(@NotNull String __typename, @Nullable Double adjustmentsTotal,
        @Nullable String description, @Nullable Integer quantity, @Nullable Double total,
        @Nullable Double unitPrice, @Nullable CartQuery.Eats eats) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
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
    public CartQuery.Eats eats() {
      return this.eats;
    }

    /**
     * Writes in index order. quantity goes through writeInt, and eats is written as a nested
     * marshaller or as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], adjustmentsTotal);
          writer.writeString($responseFields[2], description);
          writer.writeInt($responseFields[3], quantity);
          writer.writeDouble($responseFields[4], total);
          writer.writeDouble($responseFields[5], unitPrice);
          writer.writeObject($responseFields[6], eats != null ? eats.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ItemList{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof CartQuery.ItemList) {
        CartQuery.ItemList that = (CartQuery.ItemList) o;
        // All optional fields use the null-safe pattern. The boxed Integer and Double fields
        // compare by value through their equals methods.
        return this.__typename.equals(that.__typename)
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
      // Seven rounds of the same fold. Two items differing only in a null versus a present
      // quantity usually hash apart, because the null contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<CartQuery.ItemList> {
      /**
       * One Eats mapper per ItemList mapper; it owns the DeliveryTime mapper.
       */
      final CartQuery.Eats.Mapper eatsFieldMapper = new CartQuery.Eats.Mapper();

      @Override
      public CartQuery.ItemList map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Double adjustmentsTotal = reader.readDouble($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final Integer quantity = reader.readInt($responseFields[3]);
        final Double total = reader.readDouble($responseFields[4]);
        final Double unitPrice = reader.readDouble($responseFields[5]);
        // The Eats mapper receives a reader scoped to the eats object of this item.
        final CartQuery.Eats eats = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<CartQuery.Eats>() {
          @Override
          public CartQuery.Eats read(ResponseReader reader) {
            return eatsFieldMapper.map(reader);
          }
        });
        // The arguments follow the constructor's parameter order, which here matches the index
        // order.
        return new CartQuery.ItemList(__typename, adjustmentsTotal, description, quantity, total, unitPrice, eats);
      }
    }
  }

  /**
   * The item's eats entry. id is required and is decoded through the ID scalar adapter.
   */
  public static class Eats {
    /**
     * Index 1 must stay a forCustomType descriptor, because the marshaller and the mapper cast it
     * to CustomTypeField.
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
    final CartQuery.DeliveryTime deliveryTime;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both __typename and id must be present; image, name and deliveryTime are optional.
     */
    public Eats(@NotNull String __typename, @NotNull String id, @Nullable String image,
        @Nullable String name, @Nullable CartQuery.DeliveryTime deliveryTime) {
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
    public CartQuery.DeliveryTime deliveryTime() {
      return this.deliveryTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast succeeds only while index 1 is built by forCustomType.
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
      if (o instanceof CartQuery.Eats) {
        CartQuery.Eats that = (CartQuery.Eats) o;
        // __typename and id are compared directly, since the constructor rejected null for both.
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
      // Five rounds of multiply-by-1000003 then XOR. deliveryTime adds its own cached hash, or 0
      // when null.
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

    public static final class Mapper implements ResponseFieldMapper<CartQuery.Eats> {
      /**
       * Created once per Eats mapper and reused for each item's delivery time.
       */
      final CartQuery.DeliveryTime.Mapper deliveryTimeFieldMapper = new CartQuery.DeliveryTime.Mapper();

      @Override
      public CartQuery.Eats map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value the ID adapter returns is assigned to a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        final String name = reader.readString($responseFields[3]);
        final CartQuery.DeliveryTime deliveryTime = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<CartQuery.DeliveryTime>() {
          @Override
          public CartQuery.DeliveryTime read(ResponseReader reader) {
            return deliveryTimeFieldMapper.map(reader);
          }
        });
        return new CartQuery.Eats(__typename, id, image, name, deliveryTime);
      }
    }
  }

  /**
   * Innermost object of the query, carrying only __typename and an ID-typed id, both required.
   */
  public static class DeliveryTime {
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

    /**
     * Both fields are checked, so a DeliveryTime is never created without either value.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Uses the same index-1 custom-field cast as Eats.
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
      if (o instanceof CartQuery.DeliveryTime) {
        CartQuery.DeliveryTime that = (CartQuery.DeliveryTime) o;
        // Both fields are non-null by construction, so no null checks are needed.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the fold: h becomes 1000003 ^ __typename hash, is multiplied by 1000003
      // again, and then takes the id hash by XOR.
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

    /**
     * A leaf mapper: no children and no state.
     */
    public static final class Mapper implements ResponseFieldMapper<CartQuery.DeliveryTime> {
      @Override
      public CartQuery.DeliveryTime map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast and the String assignment both rely on index 1 being the CustomType.ID
        // descriptor.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        return new CartQuery.DeliveryTime(__typename, id);
      }
    }
  }
}
