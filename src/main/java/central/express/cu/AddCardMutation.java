/*
 * Wraps the addCard GraphQL mutation: the caller passes a non-null redirect URL, which is sent as
 * input.redirectUrl, and the reply's addCard object returns __typename plus a redirectUrl that may
 * be null. Requests go through composeRequestBody, which reads the query document, the operation
 * id and Variables.marshaller(). Replies go through parse into SimpleOperationResponseParser,
 * which walks Data.Mapper and then AddCard.Mapper to build immutable result objects. Those result
 * objects cache their toString and hashCode on first use.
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

public final class AddCardMutation implements Mutation<AddCardMutation.Data, AddCardMutation.Data, AddCardMutation.Variables> {
  /**
   * Exposed through operationId() for the body composer's persisted-query mode, so it stays paired
   * with the exact QUERY_DOCUMENT text.
   */
  public static final String OPERATION_ID = "ccd644781671d55d355f0168603a732454aa6922e4eb89e81c7804e4ff073cea";

  /**
   * The document selects redirectUrl back from the result, so a reply can carry a URL distinct
   * from the one sent, or none at all.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addCard($redirectUrl: String!) {\n"
        + "  addCard(input: {redirectUrl: $redirectUrl}) {\n"
        + "    __typename\n"
        + "    redirectUrl\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addCard";
    }
  };

  private final AddCardMutation.Variables variables;

  /**
   * Rejects null up front because Variables stores its argument without checking it. An empty
   * string passes this check and is sent as is.
   */
  public AddCardMutation(@NotNull String redirectUrl) {
    Utils.checkNotNull(redirectUrl, "redirectUrl == null");
    variables = new AddCardMutation.Variables(redirectUrl);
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
   * Raw and wrapped data share one type, so no conversion happens.
   */
  @Override
  public AddCardMutation.Data wrapData(AddCardMutation.Data data) {
    return data;
  }

  @Override
  public AddCardMutation.Variables variables() {
    return variables;
  }

  /**
   * A fresh Mapper each time; the only state it holds is its reusable child mapper.
   */
  @Override
  public ResponseFieldMapper<AddCardMutation.Data> responseFieldMapper() {
    return new AddCardMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All four parse overloads end in SimpleOperationResponseParser. The ByteString forms wrap the
   * bytes in an okio Buffer first, and the forms without an adapter argument fall back to
   * ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<AddCardMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddCardMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<AddCardMutation.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AddCardMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  /**
   * By default the request carries the full document and no persisted-query hash; use the
   * three-argument overload to change either flag.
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

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map backing valueMap(). It is excluded from Java serialization and handed
     * out only as an unmodifiable view, so callers cannot alter the variables after construction.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String redirectUrl;

    /**
     * Stores the value twice, once for the accessor and once in the map; both copies are final, so
     * they cannot drift apart.
     */
    Variables(@NotNull String redirectUrl) {
      this.redirectUrl = redirectUrl;
      this.valueMap.put("redirectUrl", redirectUrl);
    }

    @NotNull
    public String redirectUrl() {
      return redirectUrl;
    }

    @NotNull
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The name written here must equal $redirectUrl in QUERY_DOCUMENT for the server to bind
          // it.
          writer.writeString("redirectUrl", redirectUrl);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The nested argument map marks input.redirectUrl as a reference to the operation variable of
     * that name, not a literal string, and the true flag lets the whole addCard field be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addCard", "addCard", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("redirectUrl", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "redirectUrl")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddCardMutation.AddCard addCard;

    /**
     * Lazily filled caches. Volatile publishes them across threads, and a race only recomputes the
     * same value because every input field is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddCardMutation.AddCard addCard) {
      this.addCard = addCard;
    }

    @Nullable
    public AddCardMutation.AddCard addCard() {
      return this.addCard;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null addCard as an explicit null rather than omitting the field.
          writer.writeObject($responseFields[0], addCard != null ? addCard.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addCard=" + addCard
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddCardMutation.Data) {
        AddCardMutation.Data that = (AddCardMutation.Data) o;
        // Null-safe, so Data objects whose addCard is null on both sides compare equal.
        return ((this.addCard == null) ? (that.addCard == null) : this.addCard.equals(that.addCard));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with addCard null the result is 1 * 1000003 ^ 0 = 1000003. The hash is stored
      // before the flag is set, so a reader that sees the flag also sees the hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addCard == null) ? 0 : addCard.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddCardMutation.Data> {
      /**
       * Held as a field so one child mapper serves every read through this Mapper.
       */
      final AddCardMutation.AddCard.Mapper addCardFieldMapper = new AddCardMutation.AddCard.Mapper();

      @Override
      public AddCardMutation.Data map(ResponseReader reader) {
        // The ObjectReader callback hands the nested reader to AddCard.Mapper. A null addCard in
        // the reply produces a Data whose addCard is null.
        final AddCardMutation.AddCard addCard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddCardMutation.AddCard>() {
          @Override
          public AddCardMutation.AddCard read(ResponseReader reader) {
            return addCardFieldMapper.map(reader);
          }
        });
        return new AddCardMutation.Data(addCard);
      }
    }
  }

  public static class AddCard {
    /**
     * __typename is non-nullable (false) and redirectUrl nullable (true); marshaller and Mapper
     * use indices 0 and 1 in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redirectUrl", "redirectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String redirectUrl;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddCard(@NotNull String __typename, @Nullable String redirectUrl) {
      // Only __typename is enforced; a missing redirectUrl is kept as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.redirectUrl = redirectUrl;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String redirectUrl() {
      return this.redirectUrl;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], redirectUrl);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddCard{"
          + "__typename=" + __typename + ", "
          + "redirectUrl=" + redirectUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddCardMutation.AddCard) {
        AddCardMutation.AddCard that = (AddCardMutation.AddCard) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // redirectUrl needs the null-safe form.
        return this.__typename.equals(that.__typename)
         && ((this.redirectUrl == null) ? (that.redirectUrl == null) : this.redirectUrl.equals(that.redirectUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field folds in as multiply-then-xor. With redirectUrl null the last step xors with 0,
      // so the result is (1000003 ^ __typename.hashCode()) * 1000003, with int overflow wrapping
      // silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddCardMutation.AddCard> {
      @Override
      public AddCardMutation.AddCard map(ResponseReader reader) {
        // Reads follow the index order of $responseFields, the same order marshaller writes them.
        final String __typename = reader.readString($responseFields[0]);
        final String redirectUrl = reader.readString($responseFields[1]);
        return new AddCardMutation.AddCard(__typename, redirectUrl);
      }
    }
  }
}
