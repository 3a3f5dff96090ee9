/*
 * Describes one GraphQL mutation that sends an optional product id and reads back only the
 * __typename of the addProductToFavourite result. A caller wraps the id in an Input, and Variables
 * keeps it. Only when that Input is defined does it go into the value map and get written by the
 * input marshaller, so an undefined Input leaves productId out of the request. composeRequestBody
 * passes this object to Apollo's request composer. parse feeds the reply through
 * SimpleOperationResponseParser, which uses Data.Mapper and then AddProductToFavourite.Mapper to
 * rebuild the result. Both result classes cache their string form and hash after first use.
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

public final class AddProductToFavouriteMutation implements Mutation<AddProductToFavouriteMutation.Data, AddProductToFavouriteMutation.Data, AddProductToFavouriteMutation.Variables> {
  /**
   * Fixed identifier returned by operationId, which the request composer receives together with
   * the query text when the body is built.
   */
  public static final String OPERATION_ID = "bad567ca228b0be200f809bdfa9bdf89da2f00f7fcc33664a5e67d7ae5f30679";

  /**
   * Minified once at class load; $productId is placed in the productId field of the input object,
   * and only __typename is selected back.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addProductToFavourite($productId: String) {\n"
        + "  addProductToFavourite(input: {productId: $productId}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous single-method object whose name matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addProductToFavourite";
    }
  };

  /**
   * Built once in the constructor and returned by variables(), so every body composed from one
   * instance carries the same productId.
   */
  private final AddProductToFavouriteMutation.Variables variables;

  /**
   * The Input itself must be non-null, but it may be undefined (field omitted) or defined with a
   * null value; a defined Input passes the checks in Variables, so its key is written even when
   * the value is null.
   */
  public AddProductToFavouriteMutation(@NotNull Input<String> productId) {
    // Rejects a null Input before Variables is built, so a half-built mutation is never created.
    Utils.checkNotNull(productId, "productId == null");
    variables = new AddProductToFavouriteMutation.Variables(productId);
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
   * Data is both the raw and the wrapped type parameter, so no conversion is needed.
   */
  @Override
  public AddProductToFavouriteMutation.Data wrapData(AddProductToFavouriteMutation.Data data) {
    return data;
  }

  @Override
  public AddProductToFavouriteMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddProductToFavouriteMutation.Data> responseFieldMapper() {
    // A new mapper on each call; it creates its own nested mapper, so separate parses share no
    // mapper state.
    return new AddProductToFavouriteMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AddProductToFavouriteMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddProductToFavouriteMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into a fresh okio Buffer so that the same source-based parser
    // handles both input forms.
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<AddProductToFavouriteMutation.Data> parse(BufferedSource source) throws IOException {
    // Overloads without adapters use ScalarTypeAdapters.DEFAULT rather than caller-supplied
    // adapters.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AddProductToFavouriteMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no automatic query persistence and the query text included; the
    // three-argument overload lets the caller choose both.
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
   * Holds the single optional input and exposes it both as a map and as a writer, and both follow
   * the same defined check.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient keeps the map out of Java serialization; it only ever receives the one key put in
     * the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final Input<String> productId;

    Variables(@NotNull Input<String> productId) {
      this.productId = productId;
      // An undefined Input leaves the map empty, so valueMap() and the marshaller below agree that
      // nothing is sent.
      if (productId.defined) {
        this.valueMap.put("productId", productId.value);
      }
    }

    @NotNull
    public Input<String> productId() {
      return productId;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Read-only view; callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Repeats the defined test so the written request fields match valueMap(); for example,
          // an undefined Input produces an empty variables object.
          if (productId.defined) {
            writer.writeString("productId", productId.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response: one nullable nested object under addProductToFavourite.
   */
  public static class Data implements Operation.Data {
    /**
     * The field has the name and alias addProductToFavourite, an argument map that binds
     * input.productId to the variable productId, nullable set to true, and no conditions; reader
     * and writer both index it as [0].
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addProductToFavourite", "addProductToFavourite", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("productId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productId")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the mutation field, which the true nullable flag above
     * permits.
     */
    @Nullable
    final AddProductToFavouriteMutation.AddProductToFavourite addProductToFavourite;

    /**
     * Transient caches filled on first use; volatile makes a value written by one thread visible
     * to others, and a race at worst recomputes the same value from final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because any int, including 0, can be a real hash, so $hashCode alone cannot
     * mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddProductToFavouriteMutation.AddProductToFavourite addProductToFavourite) {
      this.addProductToFavourite = addProductToFavourite;
    }

    @Nullable
    public AddProductToFavouriteMutation.AddProductToFavourite addProductToFavourite() {
      return this.addProductToFavourite;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing nested object is written as null; otherwise the nested marshaller writes its
          // __typename.
          writer.writeObject($responseFields[0], addProductToFavourite != null ? addProductToFavourite.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addProductToFavourite=" + addProductToFavourite
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddProductToFavouriteMutation.Data) {
        AddProductToFavouriteMutation.Data that = (AddProductToFavouriteMutation.Data) o;
        // Null-safe comparison: two Data objects with null results are equal.
        return ((this.addProductToFavourite == null) ? (that.addProductToFavourite == null) : this.addProductToFavourite.equals(that.addProductToFavourite));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null nested object the result is 1 * 1000003 ^ 0 = 1000003; otherwise the nested
      // hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addProductToFavourite == null) ? 0 : addProductToFavourite.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddProductToFavouriteMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for the nested object on each map call.
       */
      final AddProductToFavouriteMutation.AddProductToFavourite.Mapper addProductToFavouriteFieldMapper = new AddProductToFavouriteMutation.AddProductToFavourite.Mapper();

      @Override
      public AddProductToFavouriteMutation.Data map(ResponseReader reader) {
        final AddProductToFavouriteMutation.AddProductToFavourite addProductToFavourite = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddProductToFavouriteMutation.AddProductToFavourite>() {
          @Override
          public AddProductToFavouriteMutation.AddProductToFavourite read(ResponseReader reader) {
            return addProductToFavouriteFieldMapper.map(reader);
          }
        });
        // The nested value goes straight into Data, whose constructor accepts null.
        return new AddProductToFavouriteMutation.Data(addProductToFavourite);
      }
    }
  }

  /**
   * Nested result that carries only the concrete GraphQL type name of what the mutation returned.
   */
  public static class AddProductToFavourite {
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

    public AddProductToFavourite(@NotNull String __typename) {
      // A response without __typename fails here instead of producing an object with a null name.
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
        $toString = "AddProductToFavourite{"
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
      if (o instanceof AddProductToFavouriteMutation.AddProductToFavourite) {
        AddProductToFavouriteMutation.AddProductToFavourite that = (AddProductToFavouriteMutation.AddProductToFavourite) o;
        // The constructor guarantees __typename is non-null, so it is compared directly without a
        // null guard.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Single-field fold: (1 * 1000003) ^ __typename.hashCode().
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddProductToFavouriteMutation.AddProductToFavourite> {
      @Override
      public AddProductToFavouriteMutation.AddProductToFavourite map(ResponseReader reader) {
        // Reads the type name and hands it to the constructor, which throws if it is null.
        final String __typename = reader.readString($responseFields[0]);
        return new AddProductToFavouriteMutation.AddProductToFavourite(__typename);
      }
    }
  }
}
