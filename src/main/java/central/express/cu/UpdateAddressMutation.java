/*
 * Wraps the updateAddress GraphQL mutation, which sends an address id and a StoraAddressInput and
 * selects only the type name of the updateStoraAddress result. The constructor checks both
 * arguments for null and stores them in Variables. Variables exposes them as a name-to-value map
 * and writes them into the request body through its marshaller. On reply, Data.Mapper reads the
 * single result object through UpdateStoraAddress.Mapper, and Data holds null when the result is
 * null. The argument table in Data refers to the variables by name, so those names must agree with
 * the document and Variables.
 */
package central.express.cu;

import central.express.cu.type.StoraAddressInput;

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

public final class UpdateAddressMutation implements Mutation<UpdateAddressMutation.Data, UpdateAddressMutation.Data, UpdateAddressMutation.Variables> {
  public static final String OPERATION_ID = "1798af2a7be37d68a8208109b329fc965c0247152db1939fd3e5c78a82adaf74";

  /**
   * Both variables are declared non-null and packed into one inline input object. Only __typename
   * is selected, so the reply carries no address fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateAddress($addressId: String!, $address: StoraAddressInput!) {\n"
        + "  updateStoraAddress(input: {addressId: $addressId, address: $address}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "updateAddress";
    }
  };

  /**
   * Set once in the constructor and returned by variables(); it is the only per-instance state.
   */
  private final UpdateAddressMutation.Variables variables;

  /**
   * A null for either argument throws at construction, before any request body is built.
   */
  public UpdateAddressMutation(@NotNull String addressId, @NotNull StoraAddressInput address) {
    Utils.checkNotNull(addressId, "addressId == null");
    Utils.checkNotNull(address, "address == null");
    variables = new UpdateAddressMutation.Variables(addressId, address);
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
  public UpdateAddressMutation.Data wrapData(UpdateAddressMutation.Data data) {
    return data;
  }

  @Override
  public UpdateAddressMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateAddressMutation.Data> responseFieldMapper() {
    return new UpdateAddressMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateAddressMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateAddressMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<UpdateAddressMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<UpdateAddressMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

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
   * Holds the two arguments twice: as fields that the marshaller writes, and in valueMap for
   * lookup by name.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists addressId before address. Being
     * transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String addressId;

    @NotNull
    private final StoraAddressInput address;

    /**
     * Package-private; the mutation constructor, which has already rejected nulls, creates it.
     */
    Variables(@NotNull String addressId, @NotNull StoraAddressInput address) {
      this.addressId = addressId;
      this.address = address;
      this.valueMap.put("addressId", addressId);
      this.valueMap.put("address", address);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, and a put through it throws UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The input object is written through its own marshaller, so StoraAddressInput decides
          // its field layout.
          writer.writeString("addressId", addressId);
          writer.writeObject("address", address.marshaller());
        }
      };
    }
  }

  /**
   * Result object of the mutation; with only __typename selected, a non-null instance is the whole
   * answer.
   */
  public static class UpdateStoraAddress {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    public UpdateStoraAddress(@NotNull String __typename) {
      // A reply lacking the type name throws here.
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
        $toString = "UpdateStoraAddress{"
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
      if (o instanceof UpdateAddressMutation.UpdateStoraAddress) {
        UpdateAddressMutation.UpdateStoraAddress that = (UpdateAddressMutation.UpdateStoraAddress) o;
        // Equality rests on the type name alone, since it is the only field.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Single-field fold: (1 * 1000003) ^ typeHash, computed once and then cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdateAddressMutation.UpdateStoraAddress> {
      @Override
      public UpdateAddressMutation.UpdateStoraAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new UpdateAddressMutation.UpdateStoraAddress(__typename);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Argument table mirroring the inline input in the document. input holds addressId and
     * address, each tagged with kind Variable and the variable's name, so the actual values can be
     * looked up from Variables.valueMap by those names.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("updateStoraAddress", "updateStoraAddress", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("addressId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "addressId")
              .build())
            .put("address", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "address")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final UpdateAddressMutation.UpdateStoraAddress updateStoraAddress;

    public Data(@Nullable UpdateAddressMutation.UpdateStoraAddress updateStoraAddress) {
      this.updateStoraAddress = updateStoraAddress;
    }

    @Nullable
    public UpdateAddressMutation.UpdateStoraAddress updateStoraAddress() {
      return this.updateStoraAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as null; otherwise the nested marshaller writes just the type
          // name.
          writer.writeObject($responseFields[0], updateStoraAddress != null ? updateStoraAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "updateStoraAddress=" + updateStoraAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateAddressMutation.Data) {
        UpdateAddressMutation.Data that = (UpdateAddressMutation.Data) o;
        return ((this.updateStoraAddress == null) ? (that.updateStoraAddress == null) : this.updateStoraAddress.equals(that.updateStoraAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null result the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (updateStoraAddress == null) ? 0 : updateStoraAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<UpdateAddressMutation.Data> {
      /**
       * Created once per Data.Mapper, and responseFieldMapper makes a new Data.Mapper on every
       * call.
       */
      final UpdateAddressMutation.UpdateStoraAddress.Mapper updateStoraAddressFieldMapper = new UpdateAddressMutation.UpdateStoraAddress.Mapper();

      @Override
      public UpdateAddressMutation.Data map(ResponseReader reader) {
        // The object reader passes the nested reader for updateStoraAddress to its mapper, which
        // reads only the type name.
        final UpdateAddressMutation.UpdateStoraAddress updateStoraAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateAddressMutation.UpdateStoraAddress>() {
          @Override
          public UpdateAddressMutation.UpdateStoraAddress read(ResponseReader reader) {
            return updateStoraAddressFieldMapper.map(reader);
          }
        });
        return new UpdateAddressMutation.Data(updateStoraAddress);
      }
    }
  }
}
