/*
 * Builds a GraphQL mutation that deletes a stored address by its id, and bundles the query text,
 * the input variable and the mapping of the reply into typed objects for the Apollo client API. A
 * caller constructs the mutation with an address id. The Variables object then supplies that id
 * both as a value map and through a marshaller that writes it into the request body. On the way
 * back, each parse overload ends in the library parser, which uses responseFieldMapper so that
 * Data.Mapper reads the top-level object and hands its nested fields to DeleteStoraAddress.Mapper.
 * The result objects are immutable and lazily cache their string form and hash code.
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

public final class DeleteAddressMutation implements Mutation<DeleteAddressMutation.Data, DeleteAddressMutation.Data, DeleteAddressMutation.Variables> {
  /**
   * Fixed identifier returned by operationId, which lets the library refer to this operation
   * without relying on its text.
   */
  public static final String OPERATION_ID = "0f988fbad6e96ab4d71d6fd9ceb04e6ac5b4f2188f17d111cd7d2481a15d45e3";

  /**
   * Minified once when the class loads. It declares one required String variable and selects
   * __typename and output, the same two fields DeleteStoraAddress describes and reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation deleteAddress($addressId: String!) {\n"
        + "  deleteStoraAddress(input: {addressId: $addressId}) {\n"
        + "    __typename\n"
        + "    output\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteAddress";
    }
  };

  private final DeleteAddressMutation.Variables variables;

  /**
   * The null check happens here because the Variables constructor stores its argument unchecked;
   * an empty string passes and is sent as is.
   */
  public DeleteAddressMutation(@NotNull String addressId) {
    Utils.checkNotNull(addressId, "addressId == null");
    variables = new DeleteAddressMutation.Variables(addressId);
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
   * Data is both the raw and the wrapped type, so wrapping hands back the same object.
   */
  @Override
  public DeleteAddressMutation.Data wrapData(DeleteAddressMutation.Data data) {
    return data;
  }

  @Override
  public DeleteAddressMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh mapper each call; the library parser reached from parse uses it to turn the reply into
   * Data.
   */
  @Override
  public ResponseFieldMapper<DeleteAddressMutation.Data> responseFieldMapper() {
    return new DeleteAddressMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteAddressMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  @Override
  public Response<DeleteAddressMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Both one-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT; the query uses only
   * the built-in String type.
   */
  @Override
  public Response<DeleteAddressMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DeleteAddressMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text goes
   * into the body.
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
   * The only overload that lets the caller choose both flags; the other two fix them at false and
   * true.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the single addressId input and exposes it in two forms, a name-to-value map and a
   * marshaller, both under the same key.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String addressId;

    /**
     * Filled once in the constructor and only handed out as an unmodifiable view; being transient,
     * it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String addressId) {
      this.addressId = addressId;
      this.valueMap.put("addressId", addressId);
    }

    public @NotNull String addressId() {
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
          // The key must match the $addressId variable declared in QUERY_DOCUMENT, or the server
          // cannot bind the value.
          writer.writeString("addressId", addressId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes deleteStoraAddress, whose input argument refers to the addressId variable rather
     * than a literal, and marks the field optional (true); the marshaller and Mapper both use
     * index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteStoraAddress", "deleteStoraAddress", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("addressId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "addressId")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable DeleteAddressMutation.DeleteStoraAddress deleteStoraAddress;

    /**
     * The fields are final, so the cached text never goes stale; a race between threads at worst
     * builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Written after $hashCode, and both are volatile, so a thread that sees true also sees the
     * stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeleteAddressMutation.DeleteStoraAddress deleteStoraAddress) {
      this.deleteStoraAddress = deleteStoraAddress;
    }

    public @Nullable DeleteAddressMutation.DeleteStoraAddress deleteStoraAddress() {
      return this.deleteStoraAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null when the object is absent, otherwise passes the nested marshaller to the
          // writer.
          writer.writeObject($responseFields[0], deleteStoraAddress != null ? deleteStoraAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteStoraAddress=" + deleteStoraAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteAddressMutation.Data) {
        DeleteAddressMutation.Data that = (DeleteAddressMutation.Data) o;
        return ((this.deleteStoraAddress == null) ? (that.deleteStoraAddress == null) : this.deleteStoraAddress.equals(that.deleteStoraAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with a null field: h = 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteStoraAddress == null) ? 0 : deleteStoraAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteAddressMutation.Data> {
      /**
       * Created once per Mapper and reused for every nested object this Mapper reads.
       */
      final DeleteAddressMutation.DeleteStoraAddress.Mapper deleteStoraAddressFieldMapper = new DeleteAddressMutation.DeleteStoraAddress.Mapper();

      @Override
      public DeleteAddressMutation.Data map(ResponseReader reader) {
        // The anonymous reader only forwards to the nested mapper; readObject decides when it is
        // invoked.
        final DeleteAddressMutation.DeleteStoraAddress deleteStoraAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteAddressMutation.DeleteStoraAddress>() {
          @Override
          public DeleteAddressMutation.DeleteStoraAddress read(ResponseReader reader) {
            return deleteStoraAddressFieldMapper.map(reader);
          }
        });
        return new DeleteAddressMutation.Data(deleteStoraAddress);
      }
    }
  }

  /**
   * Payload of the delete reply: a required type name reported by the server and an optional
   * output string.
   */
  public static class DeleteStoraAddress {
    /**
     * Array order fixes the indices that the marshaller and Mapper use: 0 is __typename (optional
     * flag false), 1 is the nullable output.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("output", "output", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String output;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteStoraAddress(@NotNull String __typename, @Nullable String output) {
      // Throws on a null type name, so a reply lacking __typename fails while the Mapper builds
      // this object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.output = output;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String output() {
      return this.output;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes in the same order as $responseFields, so a marshalled object reads back through
          // Mapper field for field.
          writer.writeString($responseFields[1], output);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeleteStoraAddress{"
          + "__typename=" + __typename + ", "
          + "output=" + output
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteAddressMutation.DeleteStoraAddress) {
        DeleteAddressMutation.DeleteStoraAddress that = (DeleteAddressMutation.DeleteStoraAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.output == null) ? (that.output == null) : this.output.equals(that.output));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines fields in order: h = (1000003 ^ __typename.hashCode()) * 1000003, then XOR the
      // output hash or 0 when output is null; int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (output == null) ? 0 : output.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteAddressMutation.DeleteStoraAddress> {
      @Override
      public DeleteAddressMutation.DeleteStoraAddress map(ResponseReader reader) {
        // Output may read back as null, while a null __typename is rejected by the constructor on
        // the next line.
        final String __typename = reader.readString($responseFields[0]);
        final String output = reader.readString($responseFields[1]);
        return new DeleteAddressMutation.DeleteStoraAddress(__typename, output);
      }
    }
  }
}
