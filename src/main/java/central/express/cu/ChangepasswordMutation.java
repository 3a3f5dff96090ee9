/*
 * Builds the request for a GraphQL mutation that changes a contact's password, and parses its
 * response, using the Apollo runtime. The constructor checks three strings and keeps them in a
 * Variables object, which offers them both as an ordered map and as a marshaller that writes
 * string input fields. composeRequestBody passes this operation to OperationRequestBodyComposer to
 * produce request bytes. parse passes the response to SimpleOperationResponseParser, which uses
 * Data.Mapper and then Changepassword.Mapper to build an immutable result tree whose toString and
 * hashCode values are cached.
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

public final class ChangepasswordMutation implements Mutation<ChangepasswordMutation.Data, ChangepasswordMutation.Data, ChangepasswordMutation.Variables> {
  public static final String OPERATION_ID = "84ffffb32adf9d8a16a2e2b173cab87f18ae54a5a4ee66d70f3d7528638d632e";

  /**
   * Minified once, when the class loads. The variable names in this text must match the keys
   * written by Variables and the "variableName" entries in Data.$responseFields, or the server
   * would see variables that are never bound.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation changepassword($contactId: String!, $password: String!, $oldPassword: String!) {\n"
        + "  changepassword(input: {contactId: $contactId, password: $password, oldPassword: $oldPassword}) {\n"
        + "    __typename\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the same name the document declares after the mutation keyword.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "changepassword";
    }
  };

  private final ChangepasswordMutation.Variables variables;

  public ChangepasswordMutation(@NotNull String contactId, @NotNull String password,
      @NotNull String oldPassword) {
    // Fails at construction with a message naming the argument, instead of later while the request
    // body is being written.
    Utils.checkNotNull(contactId, "contactId == null");
    Utils.checkNotNull(password, "password == null");
    Utils.checkNotNull(oldPassword, "oldPassword == null");
    variables = new ChangepasswordMutation.Variables(contactId, password, oldPassword);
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
   * The mutation uses Data both as its raw type and as its wrapped type, so no conversion is
   * needed.
   */
  @Override
  public ChangepasswordMutation.Data wrapData(ChangepasswordMutation.Data data) {
    return data;
  }

  @Override
  public ChangepasswordMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ChangepasswordMutation.Data> responseFieldMapper() {
    return new ChangepasswordMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ChangepasswordMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Scalar adapters are applied only to custom scalars, and every field in this operation is a
    // String.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ChangepasswordMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the ByteString overloads reuse the parser that reads
    // from a BufferedSource.
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<ChangepasswordMutation.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ChangepasswordMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // With autoPersistQueries false and withQueryDocument true, the full document text is sent
    // with the variables.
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
     * LinkedHashMap keeps insertion order, so valueMap() always lists contactId, password and
     * oldPassword in that order. The field is transient, so Java serialization does not write it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String contactId;

    @NotNull
    private final String password;

    @NotNull
    private final String oldPassword;

    /**
     * Package-private and performs no null checks; it relies on the outer constructor having
     * checked all three arguments.
     */
    Variables(@NotNull String contactId, @NotNull String password, @NotNull String oldPassword) {
      this.contactId = contactId;
      this.password = password;
      this.oldPassword = oldPassword;
      this.valueMap.put("contactId", contactId);
      this.valueMap.put("password", password);
      this.valueMap.put("oldPassword", oldPassword);
    }

    @NotNull
    public String contactId() {
      return contactId;
    }

    @NotNull
    public String password() {
      return password;
    }

    @NotNull
    public String oldPassword() {
      return oldPassword;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the internal map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same three fields, in the same order, as valueMap, so the request body and the
      // map agree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("contactId", contactId);
          writer.writeString("password", password);
          writer.writeString("oldPassword", oldPassword);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("changepassword", "changepassword", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("contactId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "contactId")
            .build())
          .put("password", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "password")
            .build())
          .put("oldPassword", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "oldPassword")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final ChangepasswordMutation.Changepassword changepassword;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ChangepasswordMutation.Changepassword changepassword) {
      this.changepassword = changepassword;
    }

    @Nullable
    public ChangepasswordMutation.Changepassword changepassword() {
      return this.changepassword;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null changepassword is written as a null object instead of calling a marshaller on
          // it.
          writer.writeObject($responseFields[0], changepassword != null ? changepassword.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed lazily from final fields. If two threads race here, both build the same string,
      // so the duplicate work does no harm.
      if ($toString == null) {
        $toString = "Data{"
          + "changepassword=" + changepassword
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChangepasswordMutation.Data) {
        ChangepasswordMutation.Data that = (ChangepasswordMutation.Data) o;
        // Two Data objects are equal exactly when their changepassword values are both null or are
        // equal to each other.
        return ((this.changepassword == null) ? (that.changepassword == null) : this.changepassword.equals(that.changepassword));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The volatile flag is written after $hashCode, so a thread that reads the flag as true also
      // sees the stored hash. With a null field the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (changepassword == null) ? 0 : changepassword.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ChangepasswordMutation.Data> {
      /**
       * Holds no state between calls, so one instance serves every map call.
       */
      final ChangepasswordMutation.Changepassword.Mapper changepasswordFieldMapper = new ChangepasswordMutation.Changepassword.Mapper();

      @Override
      public ChangepasswordMutation.Data map(ResponseReader reader) {
        // The nested ObjectReader hands the sub-reader for the changepassword object to
        // Changepassword.Mapper.
        final ChangepasswordMutation.Changepassword changepassword = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ChangepasswordMutation.Changepassword>() {
          @Override
          public ChangepasswordMutation.Changepassword read(ResponseReader reader) {
            return changepasswordFieldMapper.map(reader);
          }
        });
        return new ChangepasswordMutation.Data(changepassword);
      }
    }
  }

  public static class Changepassword {
    /**
     * __typename is marked not optional (false) and message optional (true); the Mapper reads them
     * at indices 0 and 1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Changepassword(@NotNull String __typename, @Nullable String message) {
      // A response that has no __typename makes construction throw here, which aborts the mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Changepassword{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ChangepasswordMutation.Changepassword) {
        ChangepasswordMutation.Changepassword that = (ChangepasswordMutation.Changepassword) o;
        // __typename needs no null check because the constructor guarantees it is non-null.
        // message is compared in a null-safe way.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes the fields in order: h = (1000003 ^ typenameHash) * 1000003 ^ messageHash, where a
        // null message contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ChangepasswordMutation.Changepassword> {
      @Override
      public ChangepasswordMutation.Changepassword map(ResponseReader reader) {
        // Reads the fields in the same order they are declared in $responseFields, then builds the
        // object. The constructor enforces that __typename is present.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new ChangepasswordMutation.Changepassword(__typename, message);
      }
    }
  }
}
