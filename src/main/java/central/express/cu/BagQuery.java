/*
 * Describes a GraphQL query with no variables that fetches the bag object: its __typename, its id
 * as the custom ID scalar, and its price as a double. The constructor supplies
 * Operation.EMPTY_VARIABLES. parse runs the reply through SimpleOperationResponseParser into
 * Data.Mapper, which reads the bag object with a shared Bag.Mapper. The marshallers write the same
 * shape back out. Data and Bag cache their toString and hashCode after first computing them.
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

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BagQuery implements Query<BagQuery.Data, BagQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId and passed, with the query text, to the request
   * composer.
   */
  public static final String OPERATION_ID = "4249dcac5f8ab21312b1772a46f11b9b633a83a03ae359851b0240b18bb8a632";

  /**
   * Minified once at class load; the selected fields appear in the same order as Bag's
   * $responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query bag {\n"
        + "  bag {\n"
        + "    __typename\n"
        + "    id\n"
        + "    price\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "bag";
    }
  };

  private final Operation.Variables variables;

  /**
   * No variables exist for this query, so the shared empty instance is used.
   */
  public BagQuery() {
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

  @Override
  public BagQuery.Data wrapData(BagQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BagQuery.Data> responseFieldMapper() {
    return new BagQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<BagQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<BagQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into a new okio Buffer so one source-based parser handles both
    // forms.
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<BagQuery.Data> parse(BufferedSource source) throws IOException {
    // Without caller adapters, ScalarTypeAdapters.DEFAULT handles the ID scalar.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BagQuery.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Composes a body with query text and without automatic persistence; the three-argument
    // overload exposes both flags.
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
   * Root of the response: one nullable bag object.
   */
  public static class Data implements Operation.Data {
    /**
     * A nullable object field (true) with no arguments or conditions, indexed as [0] by the mapper
     * and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("bag", "bag", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final BagQuery.Bag bag;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate memo flag because a computed hash of 0 is indistinguishable from an unset
     * $hashCode.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable BagQuery.Bag bag) {
      this.bag = bag;
    }

    @Nullable
    public BagQuery.Bag bag() {
      return this.bag;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for an absent bag; otherwise Bag's marshaller writes its three fields.
          writer.writeObject($responseFields[0], bag != null ? bag.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "bag=" + bag
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BagQuery.Data) {
        BagQuery.Data that = (BagQuery.Data) o;
        return ((this.bag == null) ? (that.bag == null) : this.bag.equals(that.bag));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null bag gives 1 * 1000003 ^ 0 = 1000003.
        h ^= (bag == null) ? 0 : bag.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BagQuery.Data> {
      /**
       * Built once per Data.Mapper and reused for the nested bag on each map call.
       */
      final BagQuery.Bag.Mapper bagFieldMapper = new BagQuery.Bag.Mapper();

      @Override
      public BagQuery.Data map(ResponseReader reader) {
        final BagQuery.Bag bag = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<BagQuery.Bag>() {
          @Override
          public BagQuery.Bag read(ResponseReader reader) {
            return bagFieldMapper.map(reader);
          }
        });
        return new BagQuery.Data(bag);
      }
    }
  }

  /**
   * The bag's contents: all three fields are required, with a non-null type name and id and a
   * primitive price.
   */
  public static class Bag {
    /**
     * Every nullable flag is false, which matches the constructor's checks and the primitive price
     * field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    /**
     * Primitive, so a bag always has a price value and never holds null.
     */
    final double price;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Bag(@NotNull String __typename, @NotNull String id, double price) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both string fields are checked, so a reply missing the type name or id fails here.
      this.id = Utils.checkNotNull(id, "id == null");
      this.price = price;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String id() {
      return this.id;
    }

    public double price() {
      return this.price;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          // The price is written as a plain double next to the two string fields.
          writer.writeDouble($responseFields[2], price);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Bag{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof BagQuery.Bag) {
        BagQuery.Bag that = (BagQuery.Bag) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price);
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
        // Double.hashCode is the XOR of the high and low 32 bits of the value's bit pattern; for
        // 0.0 that is 0, so the last step XORs in nothing.
        h ^= Double.valueOf(price).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BagQuery.Bag> {
      @Override
      public BagQuery.Bag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        // Read in the same order as the fields are declared; a missing value cannot be stored in
        // the primitive field.
        final double price = reader.readDouble($responseFields[2]);
        return new BagQuery.Bag(__typename, id, price);
      }
    }
  }
}
