/*
 * Builds a GraphQL mutation that sends one required addressId string as the input of
 * selectDefaultStoraAddress and reads back only the result's __typename. The outer class holds the
 * variable and gives the Apollo runtime the query text, operation id, operation name and a root
 * mapper. Data.Mapper reads the one field through SelectDefaultStoraAddress.Mapper, and each
 * type's marshaller writes the same fields back by the same $responseFields index. The response
 * objects are immutable and cache toString and hashCode on first use.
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

public final class SelectAddressMutation implements Mutation<SelectAddressMutation.Data, SelectAddressMutation.Data, SelectAddressMutation.Variables> {
  /**
   * Opaque identifier handed out by operationId(); it is kept as a fixed string and is not
   * computed here.
   */
  public static final String OPERATION_ID = "e9a4b5457d990612f9edf8c95c0b57fabc04f8f2465878f580c7efab51c891c0";

  /**
   * Only __typename is selected, so a parsed response tells whether the field came back non-null
   * and what type name it carried, nothing more.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation selectAddress($addressId: String!) {\n"
        + "  selectDefaultStoraAddress(input: {addressId: $addressId}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * The operation is named selectAddress even though the root field it calls is
   * selectDefaultStoraAddress; name() reports the operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "selectAddress";
    }
  };

  private final SelectAddressMutation.Variables variables;

  /**
   * The null check sits here because the Variables constructor does not repeat it; an empty string
   * passes through unchecked.
   */
  public SelectAddressMutation(@NotNull String addressId) {
    Utils.checkNotNull(addressId, "addressId == null");
    variables = new SelectAddressMutation.Variables(addressId);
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
  public SelectAddressMutation.Data wrapData(SelectAddressMutation.Data data) {
    return data;
  }

  @Override
  public SelectAddressMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SelectAddressMutation.Data> responseFieldMapper() {
    return new SelectAddressMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SelectAddressMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SelectAddressMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // A ByteString is first written into a new okio Buffer and then parsed like any other source;
    // the overloads without adapters use ScalarTypeAdapters.DEFAULT.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SelectAddressMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SelectAddressMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses false for autoPersistQueries and true for withQueryDocument, the same pair the
    // no-argument overload passes with the default adapters.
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
   * The value is kept both as a field for marshaller() and in valueMap, so the two must change
   * together.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String addressId;

    Variables(@NotNull String addressId) {
      this.addressId = addressId;
      this.valueMap.put("addressId", addressId);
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
          // The written name must match the $addressId variable in QUERY_DOCUMENT.
          writer.writeString("addressId", addressId);
        }
      };
    }
  }

  public static class SelectDefaultStoraAddress {
    /**
     * The single field at index 0 is the non-optional __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    public SelectDefaultStoraAddress(@NotNull String __typename) {
      // A null __typename, from a caller or from a response, is rejected here.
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
      // Built once and cached in a volatile field; a race only builds the same string twice.
      if ($toString == null) {
        $toString = "SelectDefaultStoraAddress{"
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
      if (o instanceof SelectAddressMutation.SelectDefaultStoraAddress) {
        SelectAddressMutation.SelectDefaultStoraAddress that = (SelectAddressMutation.SelectDefaultStoraAddress) o;
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One field gives h = 1000003 ^ __typename.hashCode(); the value is stored before the flag
      // is set.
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

    public static final class Mapper implements ResponseFieldMapper<SelectAddressMutation.SelectDefaultStoraAddress> {
      @Override
      public SelectAddressMutation.SelectDefaultStoraAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new SelectAddressMutation.SelectDefaultStoraAddress(__typename);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records that the input object's addressId comes from the operation variable
     * of the same name, marked as kind Variable; the name must match the key in
     * Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("selectDefaultStoraAddress", "selectDefaultStoraAddress", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(1)
            .put("addressId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "addressId")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final SelectAddressMutation.SelectDefaultStoraAddress selectDefaultStoraAddress;

    public Data(@Nullable SelectAddressMutation.SelectDefaultStoraAddress selectDefaultStoraAddress) {
      this.selectDefaultStoraAddress = selectDefaultStoraAddress;
    }

    @Nullable
    public SelectAddressMutation.SelectDefaultStoraAddress selectDefaultStoraAddress() {
      return this.selectDefaultStoraAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result is written as a null object rather than being skipped.
          writer.writeObject($responseFields[0], selectDefaultStoraAddress != null ? selectDefaultStoraAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "selectDefaultStoraAddress=" + selectDefaultStoraAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SelectAddressMutation.Data) {
        SelectAddressMutation.Data that = (SelectAddressMutation.Data) o;
        return ((this.selectDefaultStoraAddress == null) ? (that.selectDefaultStoraAddress == null) : this.selectDefaultStoraAddress.equals(that.selectDefaultStoraAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null field the result is 1 * 1000003 ^ 0 = 1000003.
        h ^= (selectDefaultStoraAddress == null) ? 0 : selectDefaultStoraAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SelectAddressMutation.Data> {
      /**
       * Built once per root mapper and reused for each response it maps.
       */
      final SelectAddressMutation.SelectDefaultStoraAddress.Mapper selectDefaultStoraAddressFieldMapper = new SelectAddressMutation.SelectDefaultStoraAddress.Mapper();

      @Override
      public SelectAddressMutation.Data map(ResponseReader reader) {
        // The nested mapper is called through the ObjectReader callback, which receives a reader
        // scoped to the selectDefaultStoraAddress object.
        final SelectAddressMutation.SelectDefaultStoraAddress selectDefaultStoraAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SelectAddressMutation.SelectDefaultStoraAddress>() {
          @Override
          public SelectAddressMutation.SelectDefaultStoraAddress read(ResponseReader reader) {
            return selectDefaultStoraAddressFieldMapper.map(reader);
          }
        });
        return new SelectAddressMutation.Data(selectDefaultStoraAddress);
      }
    }
  }
}
