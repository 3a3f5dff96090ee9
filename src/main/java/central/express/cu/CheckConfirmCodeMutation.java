/*
 * Builds a GraphQL mutation that sends one required string variable, code, as the confirmcode
 * input of checkConfirmCode, and reads back an object with __typename and an optional checked
 * flag. The outer class holds the query text, its id and name, and a Variables instance built in
 * the constructor. composeRequestBody serializes the query together with Variables.marshaller.
 * parse turns the reply into Data through Data.Mapper, which hands the nested object to
 * CheckConfirmCode.Mapper. Data and CheckConfirmCode are immutable holders whose marshallers write
 * their fields back in the order their $responseFields arrays declare.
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

public final class CheckConfirmCodeMutation implements Mutation<CheckConfirmCodeMutation.Data, CheckConfirmCodeMutation.Data, CheckConfirmCodeMutation.Variables> {
  public static final String OPERATION_ID = "b8cc17209810415b3c365bf6fcda03729ace573adc78beed91cdfd68e1c622fa";

  /**
   * The text is minified once, when the class loads. The variable $code must match the key written
   * by Variables.valueMap and Variables.marshaller, and the input nesting must match the argument
   * map in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation checkConfirmCode($code: String!) {\n"
        + "  checkConfirmCode(input: {confirmcode: $code}) {\n"
        + "    __typename\n"
        + "    checked\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "checkConfirmCode";
    }
  };

  private final CheckConfirmCodeMutation.Variables variables;

  /**
   * A null code is rejected before Variables is built, so Variables can assume a non-null value.
   * An empty string passes this check and is sent as is.
   */
  public CheckConfirmCodeMutation(@NotNull String code) {
    Utils.checkNotNull(code, "code == null");
    variables = new CheckConfirmCodeMutation.Variables(code);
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
  public CheckConfirmCodeMutation.Data wrapData(CheckConfirmCodeMutation.Data data) {
    return data;
  }

  @Override
  public CheckConfirmCodeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CheckConfirmCodeMutation.Data> responseFieldMapper() {
    return new CheckConfirmCodeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Each of the four parse overloads calls SimpleOperationResponseParser directly with this
   * operation, which supplies responseFieldMapper for building Data. The overloads without
   * adapters use ScalarTypeAdapters.DEFAULT, and the ByteString overloads first copy the bytes
   * into a fresh Buffer.
   */
  @Override
  public Response<CheckConfirmCodeMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CheckConfirmCodeMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<CheckConfirmCodeMutation.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CheckConfirmCodeMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both short overloads pass false for autoPersistQueries and true for withQueryDocument, so the
   * query text is requested in the body. Only the three-argument overload lets the caller change
   * either flag.
   */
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
   * Holds the single variable twice: as a field for the accessor, and in an insertion-ordered map
   * for valueMap. The map is filled once in the constructor and never changed afterwards.
   */
  public static final class Variables extends Operation.Variables {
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
      // Returns a read-only view of the same map rather than a copy, so callers can read the
      // variables but cannot add or remove any.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the value under the key "code", the name the query declares. Renaming the key here
      // but not in the query would leave $code without a matching value.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("code", code);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the top-level checkConfirmCode field. Its argument map mirrors input:
     * {confirmcode: $code}, where the kind/variableName pair marks a reference to the operation
     * variable rather than a literal. The true flag marks the field optional, which is why
     * Data.checkConfirmCode may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("checkConfirmCode", "checkConfirmCode", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("confirmcode", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "code")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final CheckConfirmCodeMutation.CheckConfirmCode checkConfirmCode;

    /**
     * These transient volatile fields cache toString and hashCode. Because checkConfirmCode is
     * final, two threads that race here can only compute the same value twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable CheckConfirmCodeMutation.CheckConfirmCode checkConfirmCode) {
      this.checkConfirmCode = checkConfirmCode;
    }

    @Nullable
    public CheckConfirmCodeMutation.CheckConfirmCode checkConfirmCode() {
      return this.checkConfirmCode;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing result is written as a null object; otherwise the nested marshaller writes
          // the object's own fields.
          writer.writeObject($responseFields[0], checkConfirmCode != null ? checkConfirmCode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "checkConfirmCode=" + checkConfirmCode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CheckConfirmCodeMutation.Data) {
        CheckConfirmCodeMutation.Data that = (CheckConfirmCodeMutation.Data) o;
        return ((this.checkConfirmCode == null) ? (that.checkConfirmCode == null) : this.checkConfirmCode.equals(that.checkConfirmCode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is stored before the volatile flag is set, so any thread that sees the flag as
      // true also sees the stored value. With a null checkConfirmCode, h = 1 * 1000003 ^ 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (checkConfirmCode == null) ? 0 : checkConfirmCode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckConfirmCodeMutation.Data> {
      /**
       * One nested mapper is created per Data.Mapper and reused for every object it reads.
       */
      final CheckConfirmCodeMutation.CheckConfirmCode.Mapper checkConfirmCodeFieldMapper = new CheckConfirmCodeMutation.CheckConfirmCode.Mapper();

      @Override
      public CheckConfirmCodeMutation.Data map(ResponseReader reader) {
        final CheckConfirmCodeMutation.CheckConfirmCode checkConfirmCode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CheckConfirmCodeMutation.CheckConfirmCode>() {
          @Override
          public CheckConfirmCodeMutation.CheckConfirmCode read(ResponseReader reader) {
            return checkConfirmCodeFieldMapper.map(reader);
          }
        });
        return new CheckConfirmCodeMutation.Data(checkConfirmCode);
      }
    }
  }

  public static class CheckConfirmCode {
    /**
     * __typename is declared non-optional and checked optional, matching the constructor, which
     * rejects a null __typename but accepts a null checked. Both the marshaller and the Mapper use
     * indexes 0 and 1, so reordering this array changes which field each of them reads and writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("checked", "checked", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Boolean checked;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CheckConfirmCode(@NotNull String __typename, @Nullable Boolean checked) {
      // If a reply lacks __typename, construction fails here with the message "__typename == null"
      // instead of yielding a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.checked = checked;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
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
          writer.writeBoolean($responseFields[1], checked);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CheckConfirmCode{"
          + "__typename=" + __typename + ", "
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
      if (o instanceof CheckConfirmCodeMutation.CheckConfirmCode) {
        CheckConfirmCodeMutation.CheckConfirmCode that = (CheckConfirmCodeMutation.CheckConfirmCode) o;
        // checked needs a null-aware comparison because the Boolean may be null. __typename needs
        // none, since the constructor forbids null.
        return this.__typename.equals(that.__typename)
         && ((this.checked == null) ? (that.checked == null) : this.checked.equals(that.checked));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and XOR-ing in its hash. For example,
      // with __typename "A" (hash 65) and checked null, 1000003 ^ 65 = 999938, and h = (999938 *
      // 1000003, wrapped to int) ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (checked == null) ? 0 : checked.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CheckConfirmCodeMutation.CheckConfirmCode> {
      @Override
      public CheckConfirmCodeMutation.CheckConfirmCode map(ResponseReader reader) {
        // Both fields are read in $responseFields order before construction, and a null checked is
        // passed through unchanged.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean checked = reader.readBoolean($responseFields[1]);
        return new CheckConfirmCodeMutation.CheckConfirmCode(__typename, checked);
      }
    }
  }
}
