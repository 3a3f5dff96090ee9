/*
 * Builds a GraphQL mutation that takes an optional productId and asks the server to run
 * removeProductFromFavourite with it, then turns the reply into Java objects. The outer class
 * holds the query text, operation name and Variables, hands request building to
 * OperationRequestBodyComposer, and hands response parsing to SimpleOperationResponseParser, which
 * calls Data.Mapper. Data.Mapper reads the one nullable object field and passes its contents to
 * RemoveProductFromFavourite.Mapper, which reads only __typename. The marshallers walk the same
 * path in reverse, so a Data can be written back out in the shape it was read. The value objects
 * are immutable and cache their toString and hashCode after first use.
 */
package central.express.cu;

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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RemoveProductFromFavouriteMutation implements Mutation<RemoveProductFromFavouriteMutation.Data, RemoveProductFromFavouriteMutation.Data, RemoveProductFromFavouriteMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the composer can send it in place of, or beside,
   * the document when persisted queries are requested through the three-argument
   * composeRequestBody.
   */
  public static final String OPERATION_ID = "f000a9263d7b926ee521eb723b20fff4a406c71f442798215aad5c0908f42dc5";

  /**
   * The minifier strips whitespace once, at class load. The fields selected here must match the
   * $responseFields arrays below, because the mappers read the response by those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation removeProductFromFavourite($productId: String) {\n"
        + "  removeProductFromFavourite(input: {productId: $productId}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, so name() returns the same object on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "removeProductFromFavourite";
    }
  };

  /**
   * Built once in the constructor and never replaced, so each mutation instance always sends the
   * same productId.
   */
  private final RemoveProductFromFavouriteMutation.Variables variables;

  /**
   * The Input wrapper itself must not be null, but it may be undefined. An undefined Input leaves
   * productId out of the request entirely. A defined one is sent with whatever value it holds.
   */
  public RemoveProductFromFavouriteMutation(@NotNull Input<String> productId) {
    Utils.checkNotNull(productId, "productId == null");
    variables = new RemoveProductFromFavouriteMutation.Variables(productId);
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
  public RemoveProductFromFavouriteMutation.Data wrapData(RemoveProductFromFavouriteMutation.Data data) {
    return data;
  }

  @Override
  public RemoveProductFromFavouriteMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RemoveProductFromFavouriteMutation.Data> responseFieldMapper() {
    return new RemoveProductFromFavouriteMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RemoveProductFromFavouriteMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON response and calls responseFieldMapper() to build Data from its
    // data section.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RemoveProductFromFavouriteMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the BufferedSource overload does the actual work.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RemoveProductFromFavouriteMutation.Data> parse(BufferedSource source) throws IOException {
    // The default adapters cover built-in scalars, which is all this operation uses, since every
    // field is a String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RemoveProductFromFavouriteMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses autoPersistQueries false and withQueryDocument true, so the full minified document goes
    // into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The caller picks both flags; for example true and false asks for the persisted form without
    // the document text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the variables in two forms: valueMap for lookups and marshaller for writing the request
   * body. Both test productId.defined, so they always agree on whether the key exists.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps keys in insertion order. It is filled only in the constructor, so the
     * view returned later never changes.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final Input<String> productId;

    Variables(@NotNull Input<String> productId) {
      this.productId = productId;
      // With an undefined Input the map stays empty and the marshaller below writes no field.
      if (productId.defined) {
        this.valueMap.put("productId", productId.value);
      }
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
          if (productId.defined) {
            writer.writeString("productId", (String) productId.value);
          }
        }
      };
    }
  }

  /**
   * The object the mutation returns. Only __typename is selected, so it carries nothing else.
   */
  public static class RemoveProductFromFavourite {
    /**
     * Response name and field name are both __typename, with no arguments, not optional and no
     * conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    public RemoveProductFromFavourite(@NotNull String __typename) {
      // Throws on null, so a response missing __typename fails here rather than later in equals or
      // hashCode.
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
      // Lazy cache in a volatile field. Racing threads may each build the string, but the results
      // are equal.
      if ($toString == null) {
        $toString = "RemoveProductFromFavourite{"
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
      if (o instanceof RemoveProductFromFavouriteMutation.RemoveProductFromFavourite) {
        RemoveProductFromFavouriteMutation.RemoveProductFromFavourite that = (RemoveProductFromFavouriteMutation.RemoveProductFromFavourite) o;
        // __typename is never null after construction, so it can be dereferenced directly.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The result is 1000003 XOR the type name's hash. The flag is written after $hashCode, and
      // both are volatile, so a thread that sees the flag set also sees the stored hash.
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

    /**
     * Reads only position 0, __typename, and relies on the constructor's null check.
     */
    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromFavouriteMutation.RemoveProductFromFavourite> {
      @Override
      public RemoveProductFromFavouriteMutation.RemoveProductFromFavourite map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new RemoveProductFromFavouriteMutation.RemoveProductFromFavourite(__typename);
      }
    }
  }

  /**
   * Root of the response data, with a single field.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares removeProductFromFavourite with argument input.productId. The kind Variable entry
     * tells the library to take the value from the variable productId rather than a literal. The
     * true marks the field as optional, which allows a null result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeProductFromFavourite", "removeProductFromFavourite", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(1)
            .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "productId")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null whenever the server returns null for the field.
     */
    @Nullable
    final RemoveProductFromFavouriteMutation.RemoveProductFromFavourite removeProductFromFavourite;

    public Data(@Nullable RemoveProductFromFavouriteMutation.RemoveProductFromFavourite removeProductFromFavourite) {
      this.removeProductFromFavourite = removeProductFromFavourite;
    }

    @Nullable
    public RemoveProductFromFavouriteMutation.RemoveProductFromFavourite removeProductFromFavourite() {
      return this.removeProductFromFavourite;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null field is passed through as null, so the writer records it as null instead of
          // dropping the key.
          writer.writeObject($responseFields[0], removeProductFromFavourite != null ? removeProductFromFavourite.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeProductFromFavourite=" + removeProductFromFavourite
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RemoveProductFromFavouriteMutation.Data) {
        RemoveProductFromFavouriteMutation.Data that = (RemoveProductFromFavouriteMutation.Data) o;
        // Null-safe: two Data objects whose fields are both null are equal.
        return ((this.removeProductFromFavourite == null) ? (that.removeProductFromFavourite == null) : this.removeProductFromFavourite.equals(that.removeProductFromFavourite));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null field adds 0, so such a Data hashes to 1000003.
        h ^= (removeProductFromFavourite == null) ? 0 : removeProductFromFavourite.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<RemoveProductFromFavouriteMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call.
       */
      final RemoveProductFromFavouriteMutation.RemoveProductFromFavourite.Mapper removeProductFromFavouriteFieldMapper = new RemoveProductFromFavouriteMutation.RemoveProductFromFavourite.Mapper();

      @Override
      public RemoveProductFromFavouriteMutation.Data map(ResponseReader reader) {
        // The ObjectReader runs only for a non-null object in the response; a null field comes
        // back as null without calling it.
        final RemoveProductFromFavouriteMutation.RemoveProductFromFavourite removeProductFromFavourite = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveProductFromFavouriteMutation.RemoveProductFromFavourite>() {
          @Override
          public RemoveProductFromFavouriteMutation.RemoveProductFromFavourite read(ResponseReader reader) {
            return removeProductFromFavouriteFieldMapper.map(reader);
          }
        });
        return new RemoveProductFromFavouriteMutation.Data(removeProductFromFavourite);
      }
    }
  }
}
