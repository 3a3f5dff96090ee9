/*
 * Describes a GraphQL mutation that sends a mobile phone number and an optional social id, and
 * reads back one result object carrying `__typename`, `output` and `message`. A caller builds the
 * operation with `Builder` or the constructor, which wrap the inputs in `Variables`; `Variables`
 * exposes them both as a value map and through a marshaller that writes request fields.
 * `composeRequestBody` hands the operation to `OperationRequestBodyComposer`, and `parse` sends a
 * response through `SimpleOperationResponseParser`. That parser uses `Data.Mapper`, which
 * delegates the nested object to `Smsconfirm.Mapper`. Result objects are immutable and cache their
 * `toString` and hash values after first use.
 */
package central.express.cu;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class SmsconfirmMutation implements Mutation<SmsconfirmMutation.Data, SmsconfirmMutation.Data, SmsconfirmMutation.Variables> {
  public static final String OPERATION_ID = "7c72519cc51054cf9bb8abbef366450c6645502e4269df945f15643f055fa1d2";

  /**
   * The variable names `$mobile` and `$socialId` in this text must match the keys written by
   * `Variables` and the `variableName` entries in `Data.$responseFields`, or the server will not
   * bind them.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation smsconfirm($mobile:String!, $socialId:String) {\n"
        + "  smsconfirm(input: {mobilephone: $mobile, socialId: $socialId}) {\n"
        + "    __typename\n"
        + "    output\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "smsconfirm";
    }
  };

  private final SmsconfirmMutation.Variables variables;

  /**
   * Both arguments must be non-null; an unset social id is expressed as `Input.absent()`, never as
   * a null `Input`.
   */
  public SmsconfirmMutation(@Nonnull String mobile, @Nonnull Input<String> socialId) {
    Utils.checkNotNull(mobile, "mobile == null");
    Utils.checkNotNull(socialId, "socialId == null");
    variables = new SmsconfirmMutation.Variables(mobile, socialId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SmsconfirmMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SmsconfirmMutation.Data> responseFieldMapper() {
    return new SmsconfirmMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * The same `Data` type is used for the parsed response and the value returned to callers, so no
   * wrapping is needed.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Response<SmsconfirmMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SmsconfirmMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    // Wraps the bytes in an okio `Buffer` so that the `BufferedSource` overload does all the
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SmsconfirmMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SmsconfirmMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags `false, true` mean automatic persisted queries are off and the full query document
    // is included in the body.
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

  public static class Data implements Operation.Data {
    public Data(@Nullable SmsconfirmMutation.Smsconfirm smsconfirm) {
      this.smsconfirm = smsconfirm;
    }

    final @Nullable SmsconfirmMutation.Smsconfirm smsconfirm;

    /**
     * Holds one object field whose argument map describes the `input` object; each entry names a
     * variable rather than a literal value. The `true` marks the field as optional, so a null
     * result is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("smsconfirm", "smsconfirm", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("mobilephone", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "mobile").build())
          .put("socialId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "socialId").build()).build())
      .build(), true, Collections.<Condition>emptyList())
    };

    public @Nullable SmsconfirmMutation.Smsconfirm smsconfirm() {
      return this.smsconfirm;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null result object is written as a null field rather than skipped.
          writer.writeObject($responseFields[0], smsconfirm != null ? smsconfirm.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built lazily and then cached. Because every field is final, the cached value
      // never goes stale; concurrent first calls at worst build the same string twice.
      if ($toString == null) {
        $toString = "Data{"
          + "smsconfirm=" + smsconfirm
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.smsconfirm == null) ? (that.smsconfirm == null) : this.smsconfirm.equals(that.smsconfirm));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and memoized. Starting from 1, it multiplies by 1000003 and XORs
      // in the field hash; with a null `smsconfirm`, the result is 1 × 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (smsconfirm == null) ? 0 : smsconfirm.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Smsconfirm.Mapper smsconfirmFieldMapper = new Smsconfirm.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Reuses the mapper held in `smsconfirmFieldMapper` to turn the nested object's reader
        // into a `Smsconfirm`.
        final Smsconfirm smsconfirm = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Smsconfirm>() {
          @Override
          public Smsconfirm read(ResponseReader reader) {
            return smsconfirmFieldMapper.map(reader);
          }
        });
        return new Data(smsconfirm);
      }
    }
  }

  public static class Smsconfirm {
    public Smsconfirm(@Nonnull String __typename, @Nullable String output, @Nullable String message) {
      // `__typename` is the only required field and is rejected with the message `"__typename ==
      // null"` if it is missing; `output` and `message` may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.output = output;
      this.message = message;
    }

    final @Nonnull String __typename;

    final @Nullable String output;

    final @Nullable String message;

    /**
     * The order of this array matters, because both the marshaller and the `Mapper` address the
     * fields by position 0, 1 and 2. Only `__typename` is marked non-optional (`false`).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("output", "output", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<Condition>emptyList())
    };

    public @Nonnull String __typename() {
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
        $toString = "Smsconfirm{"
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
      if (o instanceof Smsconfirm) {
        Smsconfirm that = (Smsconfirm) o;
        // `__typename` is compared directly because the constructor guarantees it is non-null; the
        // two nullable fields count as equal when both are null.
        return this.__typename.equals(that.__typename)
         && ((this.output == null) ? (that.output == null) : this.output.equals(that.output))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in after a multiply by 1000003, so field order affects the result;
        // the nullable fields contribute 0 when null.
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Smsconfirm> {
      @Override
      public Smsconfirm map(ResponseReader reader) {
        // Reads follow the same index order as `$responseFields`, and a missing `__typename` makes
        // the constructor call below fail.
        final String __typename = reader.readString($responseFields[0]);
        final String output = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new Smsconfirm(__typename, output, message);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @Nonnull String mobile;

    private final @Nonnull Input<String> socialId;

    Variables(@Nonnull String mobile, @Nonnull Input<String> socialId) {
      this.mobile = mobile;
      this.socialId = socialId;
      // `valueMap` is already initialized here, because Java runs field initializers before the
      // constructor body. `mobile` is always added, while `socialId` is added only when its
      // `Input` is defined. A defined `Input` holding null therefore sends an explicit null,
      // whereas an absent one leaves the key out entirely.
      this.valueMap.put("mobile", mobile);
      if (socialId.defined) {
        this.valueMap.put("socialId", socialId.value);
      }
    }

    public @Nonnull String mobile() {
      return this.mobile;
    }

    public @Nonnull Input<String> socialId() {
      return this.socialId;
    }

    /**
     * `LinkedHashMap` keeps insertion order, so the map always lists `mobile` before `socialId`.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view; the underlying map is filled once in the constructor and
      // never changed afterwards.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Applies the same rule as the constructor: `mobile` is always written, and `socialId`
          // only when defined. This keeps the request body consistent with `valueMap`.
          writer.writeString("mobile", mobile);
          if (socialId.defined) {
            writer.writeString("socialId", socialId.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    private @Nullable String mobile;

    /**
     * Defaults to absent, so a builder that never sets a social id omits the variable from the
     * request.
     */
    private @Nonnull Input<String> socialId = Input.absent();

    Builder() {
    }

    public Builder mobile(@Nonnull String mobile) {
      this.mobile = mobile;
      return this;
    }

    /**
     * `Input.fromNullable` marks the value as defined even when it is null, so calling this method
     * with null sends an explicit null instead of omitting the field.
     */
    public Builder socialId(@Nullable String socialId) {
      this.socialId = Input.fromNullable(socialId);
      return this;
    }

    public Builder socialIdInput(@Nonnull Input<String> socialId) {
      // Lets a caller pass an already-built `Input`, such as an absent one, to reset a value set
      // earlier; a null `Input` itself is rejected.
      this.socialId = Utils.checkNotNull(socialId, "socialId == null");
      return this;
    }

    public SmsconfirmMutation build() {
      // `mobile` is the only required builder value, and `build` fails if it was never set.
      Utils.checkNotNull(mobile, "mobile == null");
      return new SmsconfirmMutation(mobile, socialId);
    }
  }
}
