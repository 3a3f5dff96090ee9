/*
 * Wraps the addAddress GraphQL mutation for the Apollo client, taking one non-null addressId and
 * sending it to the server as input.addressId. On the request side, the constructor stores the id
 * in Variables, and composeRequestBody hands this operation to OperationRequestBodyComposer, which
 * reads queryDocument(), operationId() and Variables.marshaller(). On the response side, each
 * parse overload calls SimpleOperationResponseParser, which uses responseFieldMapper() to build
 * Data and its nested AddStoraAddress. The selection set asks only for __typename, so a successful
 * reply carries no address fields back. Every object is immutable after construction, and the
 * response types cache their toString and hashCode on first use.
 */
package central.express.cu;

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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddAddressMutation implements Mutation<AddAddressMutation.Data, AddAddressMutation.Data, AddAddressMutation.Variables> {
  /**
   * Returned by operationId(); the body composer uses it to name this operation when automatic
   * persisted queries are on, so it stays paired with the QUERY_DOCUMENT text below.
   */
  public static final String OPERATION_ID = "69c7c725ece7334e557462be648c1213700e29e9405e05a24a753e904f083f95";

  /**
   * Minified once at class load. The input object is built inline from $addressId, so the server
   * receives the id nested inside input rather than as a bare argument.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addAddress($addressId: String!) {\n"
        + "  addStoraAddress(input: {addressId: $addressId}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance returned by name(); its value matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addAddress";
    }
  };

  private final AddAddressMutation.Variables variables;

  /**
   * The null check lives here because the Variables constructor performs none, so new
   * AddAddressMutation(null) fails before any Variables object exists.
   */
  public AddAddressMutation(@NotNull String addressId) {
    Utils.checkNotNull(addressId, "addressId == null");
    variables = new AddAddressMutation.Variables(addressId);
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
  public AddAddressMutation.Data wrapData(AddAddressMutation.Data data) {
    return data;
  }

  @Override
  public AddAddressMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddAddressMutation.Data> responseFieldMapper() {
    return new AddAddressMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The ByteString overloads first copy the bytes into an okio Buffer so they can be read as a
   * BufferedSource, and the overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<AddAddressMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddAddressMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<AddAddressMutation.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AddAddressMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The flags false and true mean no automatic persisted query and the full query document
   * included; the three-argument overload lets the caller set both flags.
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

  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps variables in declaration order. Being transient keeps the map out of
     * Java serialization, and valueMap() exposes it only through an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String addressId;

    /**
     * Package-private and unchecked, so the only way in is the outer constructor, which has
     * already rejected null.
     */
    Variables(@NotNull String addressId) {
      this.addressId = addressId;
      this.valueMap.put("addressId", addressId);
    }

    @NotNull
    public String addressId() {
      return addressId;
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
          // The key must match the $addressId variable in QUERY_DOCUMENT, or the server receives
          // an undeclared variable.
          writer.writeString("addressId", addressId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records that input.addressId refers to the operation variable named
     * addressId rather than to a literal, and the true flag marks the field nullable. Both
     * marshaller and Mapper address this entry by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addStoraAddress", "addStoraAddress", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("addressId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "addressId")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddAddressMutation.AddStoraAddress addStoraAddress;

    /**
     * Lazy caches, made volatile so a value one thread fills in is visible to the others. Because
     * the fields they derive from are final, two threads racing to fill a cache compute the same
     * value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddAddressMutation.AddStoraAddress addStoraAddress) {
      this.addStoraAddress = addStoraAddress;
    }

    @Nullable
    public AddAddressMutation.AddStoraAddress addStoraAddress() {
      return this.addStoraAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null addStoraAddress is written as an explicit null object instead of being skipped.
          writer.writeObject($responseFields[0], addStoraAddress != null ? addStoraAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addStoraAddress=" + addStoraAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddAddressMutation.Data) {
        AddAddressMutation.Data that = (AddAddressMutation.Data) o;
        // The comparison is null-safe, so two Data objects that both lack addStoraAddress compare
        // equal.
        return ((this.addStoraAddress == null) ? (that.addStoraAddress == null) : this.addStoraAddress.equals(that.addStoraAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with addStoraAddress null, h = 1 * 1000003 = 1000003, and 1000003 ^ 0 leaves
      // 1000003. $hashCode is written before the flag, so any thread that sees the flag set also
      // sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addStoraAddress == null) ? 0 : addStoraAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddAddressMutation.Data> {
      /**
       * Created once per Mapper and reused for every nested read.
       */
      final AddAddressMutation.AddStoraAddress.Mapper addStoraAddressFieldMapper = new AddAddressMutation.AddStoraAddress.Mapper();

      @Override
      public AddAddressMutation.Data map(ResponseReader reader) {
        // The ObjectReader hands the nested reader to the child mapper. A null field in the reply
        // yields null here, which the Data constructor accepts.
        final AddAddressMutation.AddStoraAddress addStoraAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddAddressMutation.AddStoraAddress>() {
          @Override
          public AddAddressMutation.AddStoraAddress read(ResponseReader reader) {
            return addStoraAddressFieldMapper.map(reader);
          }
        });
        return new AddAddressMutation.Data(addStoraAddress);
      }
    }
  }

  public static class AddStoraAddress {
    /**
     * __typename is declared non-nullable (false), which matches the constructor check below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddStoraAddress(@NotNull String __typename) {
      // Utils.checkNotNull throws with this message, so a reply without __typename fails during
      // mapping instead of producing a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddStoraAddress{"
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
      if (o instanceof AddAddressMutation.AddStoraAddress) {
        AddAddressMutation.AddStoraAddress that = (AddAddressMutation.AddStoraAddress) o;
        // __typename cannot be null after construction, so no null guard is needed.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddAddressMutation.AddStoraAddress> {
      @Override
      public AddAddressMutation.AddStoraAddress map(ResponseReader reader) {
        // Fields are read by their index in $responseFields, the same indices marshaller uses, so
        // the array and both methods must change together.
        final String __typename = reader.readString($responseFields[0]);
        return new AddAddressMutation.AddStoraAddress(__typename);
      }
    }
  }
}
