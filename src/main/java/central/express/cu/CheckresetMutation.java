/*
 * Builds and runs a GraphQL mutation that sends a confirmation code to the checkresetcode field
 * and reads back a message and a checked flag. The code is held in Variables, which supply it to
 * OperationRequestBodyComposer when the request body is written. Replies go through
 * SimpleOperationResponseParser, which uses Data.Mapper, and Data.Mapper hands the nested object
 * to Checkresetcode.Mapper. Data and Checkresetcode are immutable value holders, and their
 * marshallers write fields in the same order as their $responseFields arrays. Instances come from
 * the constructor or from Builder, and both reject a null code before any request can be formed.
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

public final class CheckresetMutation implements Mutation<CheckresetMutation.Data, CheckresetMutation.Data, CheckresetMutation.Variables> {
  /**
   * operationId() returns this fixed identifier, and the request composer can send it alongside or
   * in place of the full document, depending on the flags given to composeRequestBody.
   */
  public static final String OPERATION_ID = "a5a2115ecf63b582470a0139040f34fa13b62e74db9f02b5ce9eedf3f1e37b39";

  /**
   * The document is minified once, when the class loads. $code is declared String!, which matches
   * the null checks in the constructor and in Builder. The field name and the input.confirmcode
   * argument must stay in step with the argument map in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation checkreset($code:String!) {\n"
        + "  checkresetcode(input: {confirmcode: $code}) {\n"
        + "    __typename\n"
        + "    message\n"
        + "    checked\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance that name() returns for every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "checkreset";
    }
  };

  private final CheckresetMutation.Variables variables;

  public CheckresetMutation(@NotNull String code) {
    // Checking here means Variables, and therefore valueMap, never holds a null code.
    Utils.checkNotNull(code, "code == null");
    variables = new CheckresetMutation.Variables(code);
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
  public CheckresetMutation.Data wrapData(CheckresetMutation.Data data) {
    return data;
  }

  @Override
  public CheckresetMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CheckresetMutation.Data> responseFieldMapper() {
    // Each call creates a new mapper. The mapper's only field is its nested Checkresetcode mapper.
    return new CheckresetMutation.Data.Mapper();
  }

  @NotNull
  public static CheckresetMutation.Builder builder() {
    return new CheckresetMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CheckresetMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CheckresetMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is written into an okio Buffer, so the bytes go through the same
    // BufferedSource parsing path as the overloads that take a source.
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<CheckresetMutation.Data> parse(BufferedSource source) throws IOException {
    // Default adapters are enough here because the operation uses only the built-in String and
    // Boolean types.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CheckresetMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false, true turn off automatic persisted queries and include the full query
    // document. This overload and the no-argument one below therefore always send the whole
    // document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Here the caller chooses both flags, for example true, false to send only the operation
    // identifier.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, and the map holds exactly one entry, "code". Marking
     * it transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String code;

    Variables(@NotNull String code) {
      this.code = code;
      this.valueMap.put("code", code);
    }

    @NotNull
    public String code() {
      return code;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or replace variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // This writes the same name and value that valueMap holds, and it binds the document's
          // $code variable.
          writer.writeString("code", code);
        }
      };
    }
  }

  public static class Checkresetcode {
    /**
     * The marshaller and the Mapper use indexes 0, 1 and 2, so this order must not change.
     * __typename is declared non-nullable (false), while message and checked are declared nullable
     * (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("checked", "checked", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String message;

    @Nullable
    final Boolean checked;

    public Checkresetcode(@NotNull String __typename, @Nullable String message,
        @Nullable Boolean checked) {
      // A response without __typename fails here, so the other accessors can rely on it being
      // non-null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
      this.checked = checked;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String message() {
      return this.message;
    }

    @Nullable
    public Boolean checked() {
      return this.checked;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          writer.writeBoolean($responseFields[2], checked);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built on first use and then cached. The fields are final, so the cache never
      // goes stale, and a race between threads only rebuilds an identical string.
      if ($toString == null) {
        $toString = "Checkresetcode{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "checked=" + checked
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckresetMutation.Checkresetcode) {
        CheckresetMutation.Checkresetcode that = (CheckresetMutation.Checkresetcode) o;
        // __typename is compared directly because it is never null. The two nullable fields count
        // as equal when both are null.
        return (this.__typename.equals(that.__typename))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.checked == null) ? (that.checked == null) : this.checked.equals(that.checked));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field mixes in as h = (h * 1000003) ^ fieldHash, with int overflow wrapping around
        // and 0 used for a null field.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (checked == null) ? 0 : checked.hashCode();
        // $hashCode is written before the volatile flag is set. A thread that sees the flag as
        // true therefore also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CheckresetMutation.Checkresetcode> {
      @Override
      public CheckresetMutation.Checkresetcode map(ResponseReader reader) {
        // The fields are read in the same order as $responseFields. A missing __typename makes the
        // constructor call below throw.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        final Boolean checked = reader.readBoolean($responseFields[2]);
        return new CheckresetMutation.Checkresetcode(__typename, message, checked);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map records that input.confirmcode is bound to the variable named code, which
     * mirrors the query document. The object itself is declared nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("checkresetcode", "checkresetcode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("confirmcode", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "code")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CheckresetMutation.Checkresetcode checkresetcode;

    public Data(@Nullable CheckresetMutation.Checkresetcode checkresetcode) {
      this.checkresetcode = checkresetcode;
    }

    @Nullable
    public CheckresetMutation.Checkresetcode checkresetcode() {
      return this.checkresetcode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When there is no result object, a null is written instead of calling a nested
          // marshaller.
          writer.writeObject($responseFields[0], checkresetcode != null ? checkresetcode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "checkresetcode=" + checkresetcode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckresetMutation.Data) {
        CheckresetMutation.Data that = (CheckresetMutation.Data) o;
        return ((this.checkresetcode == null) ? (that.checkresetcode == null) : this.checkresetcode.equals(that.checkresetcode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with checkresetcode null, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (checkresetcode == null) ? 0 : checkresetcode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CheckresetMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every read.
       */
      final CheckresetMutation.Checkresetcode.Mapper checkresetcodeFieldMapper = new CheckresetMutation.Checkresetcode.Mapper();

      @Override
      public CheckresetMutation.Data map(ResponseReader reader) {
        // If checkresetcode is null in the response, the value read is null and Data stores null.
        final CheckresetMutation.Checkresetcode checkresetcode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CheckresetMutation.Checkresetcode>() {
          @Override
          public CheckresetMutation.Checkresetcode read(ResponseReader reader) {
            return checkresetcodeFieldMapper.map(reader);
          }
        });
        return new CheckresetMutation.Data(checkresetcode);
      }
    }
  }

  public static final class Builder {
    /**
     * The code stays null until code(String) is called, and build() rejects it if it is still
     * null.
     */
    private String code;

    Builder() {
    }

    @NotNull
    public CheckresetMutation.Builder code(@NotNull String code) {
      this.code = code;
      return this;
    }

    @NotNull
    public CheckresetMutation build() {
      // A missing code is caught here, at build time, before the constructor's own check repeats
      // the same test.
      Utils.checkNotNull(code, "code == null");
      return new CheckresetMutation(code);
    }
  }
}
