/*
 * Wraps one GraphQL mutation for the Apollo client runtime: it calls logout with an input object
 * holding a required contactId and reads back only the result's __typename. The constructor
 * rejects a null contactId and stores it in Variables, which always exposes it in valueMap and
 * always writes it when composeRequestBody builds the request. Responses go through the parse
 * overloads into SimpleOperationResponseParser, which builds Data with Data.Mapper and the nested
 * result with Logout.Mapper. Data holds a nullable Logout, and each result class reads and writes
 * its fields by position in its $responseFields array.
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

public final class LogoutMutation implements Mutation<LogoutMutation.Data, LogoutMutation.Data, LogoutMutation.Variables> {
  public static final String OPERATION_ID = "345f7074994f6c4f2392778881508515aa9d0648c29ce3323ed6bcc374d7024e";

  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation logout($contactId: String!) {\n"
        + "  logout(input: {contactId: $contactId}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "logout";
    }
  };

  private final LogoutMutation.Variables variables;

  public LogoutMutation(@NotNull String contactId) {
    // contactId is declared String! in the document, so null is rejected here, before Variables is
    // built; the Variables constructor does not check it again.
    Utils.checkNotNull(contactId, "contactId == null");
    variables = new LogoutMutation.Variables(contactId);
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
  public LogoutMutation.Data wrapData(LogoutMutation.Data data) {
    return data;
  }

  @Override
  public LogoutMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LogoutMutation.Data> responseFieldMapper() {
    return new LogoutMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<LogoutMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LogoutMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer and parses through the BufferedSource overload; the
    // overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<LogoutMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LogoutMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: sends the query document and leaves autoPersistQueries off; the three-argument
    // overload below lets callers set both flags.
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
   * Unlike an optional Input variable, contactId has no defined or absent state: the constructor
   * always puts it into valueMap and the marshaller always writes it as a string.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String contactId;

    /**
     * Insertion-ordered and transient; it is written only in the constructor and exposed through
     * valueMap() as an unmodifiable view, so callers cannot add or remove variables.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String contactId) {
      this.contactId = contactId;
      this.valueMap.put("contactId", contactId);
    }

    public @NotNull String contactId() {
      return contactId;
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
          writer.writeString("contactId", contactId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map is nested because the document passes an input object: logout's input
     * argument is an object whose contactId entry is bound to the variable contactId. The field is
     * marked optional, so the logout result may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("logout", "logout", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("contactId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "contactId")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable LogoutMutation.Logout logout;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache lazily computed results. Volatile makes a
     * stored value visible across threads, and a race on the first call only computes it again
     * from the same final field.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable LogoutMutation.Logout logout) {
      this.logout = logout;
    }

    public @Nullable LogoutMutation.Logout logout() {
      return this.logout;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When logout is null, the field is written with a null marshaller instead of calling
          // marshaller() on a missing object.
          writer.writeObject($responseFields[0], logout != null ? logout.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "logout=" + logout
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LogoutMutation.Data) {
        LogoutMutation.Data that = (LogoutMutation.Data) o;
        // Two Data are equal when both logout values are null or their Logout objects are equal,
        // and that in turn compares only __typename.
        return ((this.logout == null) ? (that.logout == null) : this.logout.equals(that.logout));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with logout null the result is 1 * 1000003 ^ 0 = 1000003. Otherwise
        // Logout's hash is 1000003 ^ t, where t is its __typename.hashCode(), so XORing it into
        // 1000003 cancels the two 1000003 terms and leaves exactly t.
        int h = 1;
        h *= 1000003;
        h ^= (logout == null) ? 0 : logout.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LogoutMutation.Data> {
      /**
       * A single nested mapper, reused for the logout object; it keeps no state between calls.
       */
      final LogoutMutation.Logout.Mapper logoutFieldMapper = new LogoutMutation.Logout.Mapper();

      @Override
      public LogoutMutation.Data map(ResponseReader reader) {
        // readObject invokes the ObjectReader with a nested reader on the logout object, and
        // logoutFieldMapper reads its one field from there.
        final LogoutMutation.Logout logout = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LogoutMutation.Logout>() {
          @Override
          public LogoutMutation.Logout read(ResponseReader reader) {
            return logoutFieldMapper.map(reader);
          }
        });
        return new LogoutMutation.Data(logout);
      }
    }
  }

  /**
   * Result of the logout field; the document selects nothing but __typename, so that is its only
   * field, and it is required.
   */
  public static class Logout {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Logout(@NotNull String __typename) {
      // A response object missing __typename fails here through checkNotNull rather than yielding
      // a Logout with a null name.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    public @NotNull String __typename() {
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
        $toString = "Logout{"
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
      if (o instanceof LogoutMutation.Logout) {
        LogoutMutation.Logout that = (LogoutMutation.Logout) o;
        // Logout has no other field, so two instances are equal exactly when their __typename
        // strings are equal.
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

    public static final class Mapper implements ResponseFieldMapper<LogoutMutation.Logout> {
      @Override
      public LogoutMutation.Logout map(ResponseReader reader) {
        // Index 0 is the only entry in $responseFields; the value read is passed straight to the
        // constructor, which rejects null.
        final String __typename = reader.readString($responseFields[0]);
        return new LogoutMutation.Logout(__typename);
      }
    }
  }
}
