/*
 * Builds a GraphQL mutation that sends a mobile number, a new password and a code to the server's
 * resetpassword field, then turns the reply into Java objects. The constructor validates the three
 * strings and packs them into Variables. Request bodies come from OperationRequestBodyComposer,
 * and responses come from SimpleOperationResponseParser through Data.Mapper and
 * Resetpassword.Mapper. The reply holds only a type name, so a non-null resetpassword object is
 * the only result a caller can inspect. Every value type here is immutable and caches toString and
 * hashCode after first use.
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

public final class ResetpasswordMutation implements Mutation<ResetpasswordMutation.Data, ResetpasswordMutation.Data, ResetpasswordMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the composer can use it when persisted queries are
   * requested through the three-argument composeRequestBody.
   */
  public static final String OPERATION_ID = "157b6ff7bebd9b0c5b60248b5b9acfdf62e7d142afa5ac748f3801b47f9feee8";

  /**
   * The variable names here differ from the server's input keys: mobile goes to mobilephone and
   * code goes to confirmcode. The argument map in Data.$responseFields repeats that mapping and
   * must change with it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation resetpassword($mobile: String!, $password: String!, $code: String!) {\n"
        + "  resetpassword(input: {mobilephone: $mobile, password: $password, confirmcode: $code}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned unchanged by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "resetpassword";
    }
  };

  private final ResetpasswordMutation.Variables variables;

  /**
   * All three variables are declared non-null in the document, so the checks reject null here,
   * before a request is built. Empty strings pass.
   */
  public ResetpasswordMutation(@NotNull String mobile, @NotNull String password,
      @NotNull String code) {
    Utils.checkNotNull(mobile, "mobile == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(code, "code == null");
    variables = new ResetpasswordMutation.Variables(mobile, password, code);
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
  public ResetpasswordMutation.Data wrapData(ResetpasswordMutation.Data data) {
    return data;
  }

  @Override
  public ResetpasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ResetpasswordMutation.Data> responseFieldMapper() {
    return new ResetpasswordMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ResetpasswordMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser reads the JSON response and calls responseFieldMapper() on its data section.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ResetpasswordMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer and reuses the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ResetpasswordMutation.Data> parse(BufferedSource source) throws IOException {
    // The default adapters suffice, since every field and variable is a String.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ResetpasswordMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Both short overloads send the full minified document without asking for persisted-query
    // handling.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags pass straight through to the composer, which decides what goes in the body.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the three required strings in two forms: an ordered map for lookups and a marshaller for
   * the request body. All three are always present in both.
   */
  public static final class Variables extends Operation.Variables {
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String mobile;

    @NotNull
    private final String password;

    @NotNull
    private final String code;

    Variables(@NotNull String mobile, @NotNull String password, @NotNull String code) {
      this.mobile = mobile;
      this.password = password;
      this.code = code;
      // Insertion order puts mobile, password, code in the map, in the same order the marshaller
      // writes them.
      this.valueMap.put("mobile", mobile);
      this.valueMap.put("password", password);
      this.valueMap.put("code", code);
    }

    @Override
    public Map<String, Object> valueMap() {
      // The map is never changed after construction, so this read-only view stays stable.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written under the variable names, not the server's input keys; the document maps them.
          writer.writeString("mobile", mobile);
          writer.writeString("password", password);
          writer.writeString("code", code);
        }
      };
    }
  }

  /**
   * The object the mutation returns. Only __typename is selected, so this is all it can hold.
   */
  public static class Resetpassword {
    /**
     * Response name and field name are both __typename, with no arguments, not optional and no
     * conditions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    public Resetpassword(@NotNull String __typename) {
      // Throws on null, so a reply without __typename fails here.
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
      // Volatile lazy cache. Concurrent first calls may each build it, but the strings are equal.
      if ($toString == null) {
        $toString = "Resetpassword{"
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
      if (o instanceof ResetpasswordMutation.Resetpassword) {
        ResetpasswordMutation.Resetpassword that = (ResetpasswordMutation.Resetpassword) o;
        // The null check in the constructor makes this dereference sound.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is 1000003 XOR the type name's hash. The flag is set after the value, so a reader
      // that sees the flag sees the value.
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
     * Reads position 0 only and builds the object, which rejects a null type name.
     */
    public static final class Mapper implements ResponseFieldMapper<ResetpasswordMutation.Resetpassword> {
      @Override
      public ResetpasswordMutation.Resetpassword map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new ResetpasswordMutation.Resetpassword(__typename);
      }
    }
  }

  /**
   * Root of the response data, holding one nullable object.
   */
  public static class Data implements Operation.Data {
    /**
     * Declares resetpassword with an input object of three entries, each marked kind Variable with
     * the variable that supplies it. The true makes the field optional, so a null reply is
     * accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("resetpassword", "resetpassword", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(3)
            .put("mobilephone", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "mobile")
              .build())
            .put("password", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "password")
              .build())
            .put("confirmcode", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "code")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null whenever the server returns null for resetpassword.
     */
    @Nullable
    final ResetpasswordMutation.Resetpassword resetpassword;

    public Data(@Nullable ResetpasswordMutation.Resetpassword resetpassword) {
      this.resetpassword = resetpassword;
    }

    @Nullable
    public ResetpasswordMutation.Resetpassword resetpassword() {
      return this.resetpassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null object is written as a null field rather than left out.
          writer.writeObject($responseFields[0], resetpassword != null ? resetpassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "resetpassword=" + resetpassword
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ResetpasswordMutation.Data) {
        ResetpasswordMutation.Data that = (ResetpasswordMutation.Data) o;
        // Null-safe: two Data objects whose fields are both null are equal.
        return ((this.resetpassword == null) ? (that.resetpassword == null) : this.resetpassword.equals(that.resetpassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // A null field adds 0, giving a hash of 1000003.
        h ^= (resetpassword == null) ? 0 : resetpassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ResetpasswordMutation.Data> {
      /**
       * One child mapper per Data.Mapper, reused on every call.
       */
      final ResetpasswordMutation.Resetpassword.Mapper resetpasswordFieldMapper = new ResetpasswordMutation.Resetpassword.Mapper();

      @Override
      public ResetpasswordMutation.Data map(ResponseReader reader) {
        // The ObjectReader runs only when the response holds an object here; otherwise
        // resetpassword stays null.
        final ResetpasswordMutation.Resetpassword resetpassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ResetpasswordMutation.Resetpassword>() {
          @Override
          public ResetpasswordMutation.Resetpassword read(ResponseReader reader) {
            return resetpasswordFieldMapper.map(reader);
          }
        });
        return new ResetpasswordMutation.Data(resetpassword);
      }
    }
  }
}
