/*
 * Defines a GraphQL mutation that sends one required mobile string and reads back an object
 * holding a type name, an output string and a message string. The outer class holds the minified
 * query text, the operation name and a Variables instance built in the constructor;
 * OperationRequestBodyComposer reads these through the Mutation interface to build the request
 * body. On the way back, every parse overload ends in SimpleOperationResponseParser, which drives
 * Data.Mapper, which hands the nested object to Forgetpasswordconfirmcode.Mapper. Data and
 * Forgetpasswordconfirmcode have only final fields and can be written back out through their
 * marshallers.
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

public final class ForgetpasswordconfirmcodeMutation implements Mutation<ForgetpasswordconfirmcodeMutation.Data, ForgetpasswordconfirmcodeMutation.Data, ForgetpasswordconfirmcodeMutation.Variables> {
  /**
   * Fixed value returned by operationId(); it is static, so every instance of this mutation
   * reports the same identifier to OperationRequestBodyComposer.
   */
  public static final String OPERATION_ID = "924095b5e81ec3184bfc9b2168174b37c60687d14316bac31a0b8b3677d75b5b";

  /**
   * Minified once when the class loads, so every request body reuses the same compact text. The
   * argument mobilephone inside the input object is bound to the $mobile variable, which Variables
   * supplies under the key mobile; renaming either side breaks that binding.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation forgetpasswordconfirmcode($mobile: String!) {\n"
        + "  forgetpasswordconfirmcode(input: {mobilephone: $mobile}) {\n"
        + "    __typename\n"
        + "    output\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance whose name() matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "forgetpasswordconfirmcode";
    }
  };

  /**
   * Set once in the constructor and never replaced, so variables() returns the same object for the
   * life of the mutation.
   */
  private final ForgetpasswordconfirmcodeMutation.Variables variables;

  public ForgetpasswordconfirmcodeMutation(@NotNull String mobile) {
    // Rejects a null mobile here because the Variables constructor stores it without any check;
    // the message text becomes the NullPointerException message.
    Utils.checkNotNull(mobile, "mobile == null");
    variables = new ForgetpasswordconfirmcodeMutation.Variables(mobile);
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
  public ForgetpasswordconfirmcodeMutation.Data wrapData(ForgetpasswordconfirmcodeMutation.Data data) {
    return data;
  }

  @Override
  public ForgetpasswordconfirmcodeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ForgetpasswordconfirmcodeMutation.Data> responseFieldMapper() {
    // A new mapper is returned on each call; it owns a nested mapper for the child object.
    return new ForgetpasswordconfirmcodeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ForgetpasswordconfirmcodeMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every other parse overload ends here; the parser reads the response and uses
    // responseFieldMapper() to turn the data section into Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ForgetpasswordconfirmcodeMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so the source-based overload can consume them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ForgetpasswordconfirmcodeMutation.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller supplies no scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ForgetpasswordconfirmcodeMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The fixed flags mean autoPersistQueries false and withQueryDocument true, as named in the
    // three-argument overload, so the full query text is always sent.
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
   * Keeps the request variables in two forms: the typed mobile field read by the marshaller and an
   * insertion-ordered map exposed by valueMap().
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String mobile;

    /**
     * transient keeps the map out of Java serialization; it holds exactly one entry, added in the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String mobile) {
      this.mobile = mobile;
      // The key must equal the $mobile variable name in QUERY_DOCUMENT, or the server sees no
      // value for it.
      this.valueMap.put("mobile", mobile);
    }

    public @NotNull String mobile() {
      return mobile;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so they cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same key as valueMap, so both ways of reading the variables agree.
          writer.writeString("mobile", mobile);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field; its argument map records input.mobilephone as a
     * variable reference named mobile rather than a literal, and the true flag marks the field
     * optional, matching the nullable Java field.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("forgetpasswordconfirmcode", "forgetpasswordconfirmcode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("mobilephone", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "mobile")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode forgetpasswordconfirmcode;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache derived values; volatile lets other threads
     * see a stored result, and since the fields never change, two threads that race only compute
     * the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode forgetpasswordconfirmcode) {
      this.forgetpasswordconfirmcode = forgetpasswordconfirmcode;
    }

    public @Nullable ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode forgetpasswordconfirmcode() {
      return this.forgetpasswordconfirmcode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], forgetpasswordconfirmcode != null ? forgetpasswordconfirmcode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; this works because the only field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "forgetpasswordconfirmcode=" + forgetpasswordconfirmcode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ForgetpasswordconfirmcodeMutation.Data) {
        ForgetpasswordconfirmcodeMutation.Data that = (ForgetpasswordconfirmcodeMutation.Data) o;
        // Null-aware comparison: two Data objects whose children are both null are equal.
        return ((this.forgetpasswordconfirmcode == null) ? (that.forgetpasswordconfirmcode == null) : this.forgetpasswordconfirmcode.equals(that.forgetpasswordconfirmcode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate flag is needed because 0 is a valid hash; testing $hashCode == 0 would
      // recompute every time for that value.
      if (!$hashCodeMemoized) {
        int h = 1;
        // Start at 1, multiply by 1000003, then xor the child's hash, using 0 for null; with a
        // null child the result is 1000003.
        h *= 1000003;
        h ^= (forgetpasswordconfirmcode == null) ? 0 : forgetpasswordconfirmcode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ForgetpasswordconfirmcodeMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for each read.
       */
      final ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode.Mapper forgetpasswordconfirmcodeFieldMapper = new ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode.Mapper();

      @Override
      public ForgetpasswordconfirmcodeMutation.Data map(ResponseReader reader) {
        // The reader calls this ObjectReader with a nested reader positioned on the object, and
        // the child mapper builds it from there.
        final ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode forgetpasswordconfirmcode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode>() {
          @Override
          public ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode read(ResponseReader reader) {
            return forgetpasswordconfirmcodeFieldMapper.map(reader);
          }
        });
        return new ForgetpasswordconfirmcodeMutation.Data(forgetpasswordconfirmcode);
      }
    }
  }

  /**
   * Payload of the mutation result: a required __typename plus nullable output and message
   * strings.
   */
  public static class Forgetpasswordconfirmcode {
    /**
     * Order matters: the marshaller and Mapper both address these by index 0, 1 and 2, so
     * inserting a field here means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("output", "output", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String output;

    final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Forgetpasswordconfirmcode(@NotNull String __typename, @Nullable String output,
        @Nullable String message) {
      // Only __typename is required; a null here throws NullPointerException, so a response
      // without it fails while mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.output = output;
      this.message = message;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String output() {
      return this.output;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], output);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Forgetpasswordconfirmcode{"
          + "__typename=" + __typename + ", "
          + "output=" + output + ", "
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
      if (o instanceof ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode) {
        ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode that = (ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode) o;
        // __typename is dereferenced without a null guard because the constructor already rejected
        // null.
        return this.__typename.equals(that.__typename)
         && ((this.output == null) ? (that.output == null) : this.output.equals(that.output))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data, run three times: multiply by 1000003, then xor each field's hash,
      // using 0 for a null output or message.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (output == null) ? 0 : output.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode> {
      @Override
      public ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode map(ResponseReader reader) {
        // Reads in the same index order as $responseFields; a null __typename is passed on and
        // fails the constructor's check.
        final String __typename = reader.readString($responseFields[0]);
        final String output = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new ForgetpasswordconfirmcodeMutation.Forgetpasswordconfirmcode(__typename, output, message);
      }
    }
  }
}
