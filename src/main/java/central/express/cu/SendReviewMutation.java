/*
 * Defines a GraphQL mutation that submits a review made of a comment, an integer rate, a rate type
 * and up to three optional identifiers, and maps the server's reply to typed objects. Callers
 * build it through Builder or the constructor, which checks the required arguments and freezes
 * them into a Variables instance. When a request is sent, composeRequestBody hands this object to
 * Apollo's OperationRequestBodyComposer, which reads the document, the identifier and the
 * variables. On the way back, parse goes through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and its nested SendReview. The marshallers of Data and
 * SendReview write the same fields out again, using the same $responseFields descriptors that the
 * mappers read with.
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

public final class SendReviewMutation implements Mutation<SendReviewMutation.Data, SendReviewMutation.Data, SendReviewMutation.Variables> {
  /**
   * Fixed identifier returned by operationId; the body composer reads it from this operation
   * together with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "6b82a70da30e0facef5419e61021c6bee945beea34f215ad091c9c4f59377227";

  /**
   * The variable names declared here must match the keys that Variables puts into valueMap and
   * writes in its marshaller. The document marks comment, rate and rateType as non-null with "!",
   * which is why those three are checked or required on the Java side.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation sendReview($comment:String!, $rate:Int!, $storeId:String, $eatsId:String, $reviewId:String, $rateType:String!) {\n"
        + "  sendReview(input: {comment: $comment, rate: $rate, storeId: $storeId, eatsId: $eatsId, reviewId: $reviewId, rateType: $rateType}) {\n"
        + "    __typename\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "sendReview";
    }
  };

  private final SendReviewMutation.Variables variables;

  /**
   * The three optional identifiers arrive wrapped in Input, so only the wrapper has to be
   * non-null, not the value inside it. Because rate is a primitive int it cannot be null; it is 0
   * when it comes from a Builder whose rate was never set.
   */
  public SendReviewMutation(
      @NotNull String comment,
      int rate,
      @NotNull Input<String> storeId,
      @NotNull Input<String> eatsId,
      @NotNull Input<String> reviewId,
      @NotNull String rateType) {
    // These checks run before Variables is created, so a missing required value fails at
    // construction and not later, when the request body is composed.
    Utils.checkNotNull(comment, "comment == null");
    Utils.checkNotNull(storeId, "storeId == null");
    Utils.checkNotNull(eatsId, "eatsId == null");
    Utils.checkNotNull(reviewId, "reviewId == null");
    Utils.checkNotNull(rateType, "rateType == null");
    variables = new SendReviewMutation.Variables(comment, rate, storeId, eatsId, reviewId, rateType);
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
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public SendReviewMutation.Variables variables() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Response<SendReviewMutation.Data> parse(
      final @NotNull BufferedSource source, final @NotNull ScalarTypeAdapters scalarTypeAdapters
  ) throws IOException {
    // The other three parse overloads all end up here. The parser reads the payload through
    // responseFieldMapper and passes the result through wrapData.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SendReviewMutation.Data> parse(final @NotNull ByteString byteString,
      final @NotNull ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, so byte input and stream input share a single parsing
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SendReviewMutation.Data> parse(
      final @NotNull BufferedSource source
  ) throws IOException {
    // Only built-in String and Int scalars appear in this operation, so the default adapters are
    // enough.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SendReviewMutation.Data> parse(
      final @NotNull ByteString byteString
  ) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ResponseFieldMapper<SendReviewMutation.Data> responseFieldMapper() {
    return new SendReviewMutation.Data.Mapper();
  }

  @Override
  public SendReviewMutation.Data wrapData(SendReviewMutation.Data data) {
    // Data is already the type returned to callers, since both the data and wrapped type
    // parameters are Data, so no wrapping is needed.
    return data;
  }

  @Override
  public ByteString composeRequestBody(final @NotNull ScalarTypeAdapters scalarTypeAdapters) {
    // false means automatic persisted queries are off, and true means the full query document is
    // sent; this matches the parameter order of the three-argument overload below.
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
    /**
     * A single top-level field descriptor. The argument map records that each input key is bound
     * to the variable of the same name. The true flag marks the field as optional, so a null
     * sendReview in the response is allowed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("sendReview", "sendReview", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(6)
          .put("comment", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "comment")
          .build())
          .put("rate", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "rate")
          .build())
          .put("storeId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "storeId")
          .build())
          .put("eatsId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "eatsId")
          .build())
          .put("reviewId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "reviewId")
          .build())
          .put("rateType", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "rateType")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the response carries sendReview as null.
     */
    final @Nullable SendReview sendReview;

    /**
     * The toString and hash caches are built lazily. This holds because every value field is
     * final, so a cached result never goes stale. If two threads race, both compute the same
     * value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable SendReview sendReview) {
      this.sendReview = sendReview;
    }

    public @Nullable SendReview sendReview() {
      return this.sendReview;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes a null marshaller when sendReview is absent, so the field is written as null.
          writer.writeObject($responseFields[0], sendReview != null ? sendReview.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "sendReview=" + sendReview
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
        return ((this.sendReview == null) ? (that.sendReview == null) : this.sendReview.equals(that.sendReview));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked value: h starts at 1 and is multiplied to 1000003. It is then XORed with the nested
      // hash, so a null sendReview leaves exactly 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (sendReview == null) ? 0 : sendReview.hashCode();
        // The hash is stored before the flag is set. A thread that sees the volatile flag as true
        // therefore also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Holds no per-response state, so one nested mapper serves every map call on this instance.
       */
      final SendReview.Mapper sendReviewFieldMapper = new SendReview.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The nested object reader hands the sendReview sub-object to SendReview.Mapper, and Data
        // wraps the result.
        final SendReview sendReview = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SendReview>() {
          @Override
          public SendReview read(ResponseReader reader) {
            return sendReviewFieldMapper.map(reader);
          }
        });
        return new Data(sendReview);
      }
    }
  }

  public static class SendReview {
    /**
     * The order of these descriptors is the order in which Mapper reads the fields and the
     * marshaller writes them. __typename is required (optional is false), while message may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SendReview(@NotNull String __typename, @Nullable String message) {
      // A response that lacks __typename fails here rather than producing an object with a null
      // required field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in descriptor order, so the output has the same shape that Mapper
          // reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SendReview{"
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
      if (o instanceof SendReview) {
        SendReview that = (SendReview) o;
        return (this.__typename.equals(that.__typename))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Two rounds of multiply-then-XOR, one per field. With a null message, the last XOR adds
        // 0, so the result is (1000003 XOR typename hash) times 1000003.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SendReview> {
      @Override
      public SendReview map(ResponseReader reader) {
        // Indexes 0 and 1 refer to the __typename and message descriptors declared above.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new SendReview(__typename, message);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String comment;

    private final int rate;

    private final @NotNull Input<String> storeId;

    private final @NotNull Input<String> eatsId;

    private final @NotNull Input<String> reviewId;

    private final @NotNull String rateType;

    /**
     * An insertion-ordered map, so variables come out in declaration order. It is transient and is
     * filled only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String comment, int rate, @NotNull Input<String> storeId, @NotNull Input<String> eatsId, @NotNull Input<String> reviewId, @NotNull String rateType) {
      this.comment = comment;
      this.rate = rate;
      this.storeId = storeId;
      this.eatsId = eatsId;
      this.reviewId = reviewId;
      this.rateType = rateType;
      this.valueMap.put("comment", comment);
      this.valueMap.put("rate", rate);
      // An Input that is not defined is skipped entirely, so its key is absent from the map rather
      // than mapped to null. The same rule is applied in marshaller below.
      if (storeId.defined) {
        this.valueMap.put("storeId", storeId.value);
      }
      if (eatsId.defined) {
        this.valueMap.put("eatsId", eatsId.value);
      }
      if (reviewId.defined) {
        this.valueMap.put("reviewId", reviewId.value);
      }
      this.valueMap.put("rateType", rateType);
    }

    public @NotNull String comment() {
      return comment;
    }

    public int rate() {
      return rate;
    }

    public @NotNull Input<String> storeId() {
      return storeId;
    }

    public @NotNull Input<String> eatsId() {
      return eatsId;
    }

    public @NotNull Input<String> reviewId() {
      return reviewId;
    }

    public @NotNull String rateType() {
      return rateType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Required fields are always written, while the optional identifiers are written only
          // when their Input is defined. This keeps the request body consistent with valueMap.
          writer.writeString("comment", comment);
          writer.writeInt("rate", rate);
          if (storeId.defined) {
            writer.writeString("storeId", storeId.value);
          }
          if (eatsId.defined) {
            writer.writeString("eatsId", eatsId.value);
          }
          if (reviewId.defined) {
            writer.writeString("reviewId", reviewId.value);
          }
          writer.writeString("rateType", rateType);
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts out null. build rejects the builder if comment or rateType is never set, whereas rate
     * silently stays 0.
     */
    private @NotNull String comment;

    private int rate;

    /**
     * The three identifiers default to absent, so an identifier that is never set is left out of
     * the request entirely.
     */
    private @NotNull Input<String> storeId = Input.absent();

    private @NotNull Input<String> eatsId = Input.absent();

    private @NotNull Input<String> reviewId = Input.absent();

    private @NotNull String rateType;

    Builder() {
    }

    public Builder comment(@NotNull String comment) {
      this.comment = comment;
      return this;
    }

    public Builder rate(int rate) {
      this.rate = rate;
      return this;
    }

    public Builder storeId(@Nullable String storeId) {
      // Wraps a plain value through Input.fromNullable. The Input-taking setters below accept a
      // ready-made Input, such as Input.absent(), for callers who want to control the wrapper
      // directly.
      this.storeId = Input.fromNullable(storeId);
      return this;
    }

    public Builder eatsId(@Nullable String eatsId) {
      this.eatsId = Input.fromNullable(eatsId);
      return this;
    }

    public Builder reviewId(@Nullable String reviewId) {
      this.reviewId = Input.fromNullable(reviewId);
      return this;
    }

    public Builder rateType(@NotNull String rateType) {
      this.rateType = rateType;
      return this;
    }

    public Builder storeIdInput(@NotNull Input<String> storeId) {
      // Only the Input wrapper must be non-null here; passing Input.absent() is how a caller sends
      // nothing for this identifier.
      this.storeId = Utils.checkNotNull(storeId, "storeId == null");
      return this;
    }

    public Builder eatsIdInput(@NotNull Input<String> eatsId) {
      this.eatsId = Utils.checkNotNull(eatsId, "eatsId == null");
      return this;
    }

    public Builder reviewIdInput(@NotNull Input<String> reviewId) {
      this.reviewId = Utils.checkNotNull(reviewId, "reviewId == null");
      return this;
    }

    public SendReviewMutation build() {
      // build fails fast with the same messages the constructor uses when a required string was
      // never set.
      Utils.checkNotNull(comment, "comment == null");
      Utils.checkNotNull(rateType, "rateType == null");
      return new SendReviewMutation(comment, rate, storeId, eatsId, reviewId, rateType);
    }
  }
}
