/*
 * Builds a GraphQL mutation that deletes a saved card by its id, and carries the query text, the
 * single cardId input and the typed reading of the reply for the Apollo client API. Construction
 * checks the id and wraps it in Variables, which later supply it to the request body composer as a
 * map and as a marshaller. Parsing sends the reply bytes through the library parser, which uses
 * Data.Mapper. That mapper in turn delegates the nested object to DeleteCard.Mapper. The reply
 * carries only the type name of the result, so a present non-null deleteCard object is the only
 * sign of success this class exposes.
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

public final class DeleteCardMutation implements Mutation<DeleteCardMutation.Data, DeleteCardMutation.Data, DeleteCardMutation.Variables> {
  /**
   * Fixed identifier returned by operationId, which the library can use to refer to this
   * operation.
   */
  public static final String OPERATION_ID = "50bfedebf814ef3cf2bad883ce5bc79dc2752e98eb598d38521d6746e071f020";

  /**
   * Minified once at class load. It declares one required String variable and selects only
   * __typename, matching the single field DeleteCard reads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation deleteCard($cardId: String!) {\n"
        + "  deleteCard(input: {cardId: $cardId}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); it matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "deleteCard";
    }
  };

  private final DeleteCardMutation.Variables variables;

  /**
   * The check is made here because the Variables constructor stores cardId without one; an empty
   * string is still accepted.
   */
  public DeleteCardMutation(@NotNull String cardId) {
    Utils.checkNotNull(cardId, "cardId == null");
    variables = new DeleteCardMutation.Variables(cardId);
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
   * Data serves as both the raw and the wrapped type, so the same instance is returned.
   */
  @Override
  public DeleteCardMutation.Data wrapData(DeleteCardMutation.Data data) {
    return data;
  }

  @Override
  public DeleteCardMutation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper on every call; the parser reached from parse uses it to build Data.
   */
  @Override
  public ResponseFieldMapper<DeleteCardMutation.Data> responseFieldMapper() {
    return new DeleteCardMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteCardMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload.
   */
  @Override
  public Response<DeleteCardMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The one-argument parse overloads use ScalarTypeAdapters.DEFAULT, since only the built-in
   * String type appears.
   */
  @Override
  public Response<DeleteCardMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DeleteCardMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the request carries the full
   * query text.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The only overload that exposes both flags to the caller.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Keeps the cardId input and exposes it both as a read-only map and as a marshaller that writes
   * the same key.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String cardId;

    /**
     * Populated once by the constructor; callers see it only through an unmodifiable view, and
     * transient leaves it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String cardId) {
      this.cardId = cardId;
      this.valueMap.put("cardId", cardId);
    }

    public @NotNull String cardId() {
      return cardId;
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
          // The name must equal the $cardId variable declared in QUERY_DOCUMENT for the server to
          // bind it.
          writer.writeString("cardId", cardId);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes deleteCard, whose input argument points at the cardId variable instead of a
     * literal value, and flags it optional (true); index 0 is shared by the marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("deleteCard", "deleteCard", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(1)
          .put("cardId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "cardId")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the reply carries no deleteCard object.
     */
    final @Nullable DeleteCardMutation.DeleteCard deleteCard;

    /**
     * With only final fields, the cached string stays valid; concurrent first calls may build it
     * more than once with the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is stored; both fields are volatile, so seeing true guarantees the hash
     * is visible.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeleteCardMutation.DeleteCard deleteCard) {
      this.deleteCard = deleteCard;
    }

    public @Nullable DeleteCardMutation.DeleteCard deleteCard() {
      return this.deleteCard;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Emits null for an absent object, otherwise the nested marshaller.
          writer.writeObject($responseFields[0], deleteCard != null ? deleteCard.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "deleteCard=" + deleteCard
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteCardMutation.Data) {
        DeleteCardMutation.Data that = (DeleteCardMutation.Data) o;
        return ((this.deleteCard == null) ? (that.deleteCard == null) : this.deleteCard.equals(that.deleteCard));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case with a null field: h = 1 * 1000003 = 1000003, and XOR with 0 keeps 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (deleteCard == null) ? 0 : deleteCard.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteCardMutation.Data> {
      /**
       * One nested mapper per Data.Mapper, reused for every read.
       */
      final DeleteCardMutation.DeleteCard.Mapper deleteCardFieldMapper = new DeleteCardMutation.DeleteCard.Mapper();

      @Override
      public DeleteCardMutation.Data map(ResponseReader reader) {
        // The anonymous reader simply forwards to the nested mapper; readObject decides when to
        // call it.
        final DeleteCardMutation.DeleteCard deleteCard = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeleteCardMutation.DeleteCard>() {
          @Override
          public DeleteCardMutation.DeleteCard read(ResponseReader reader) {
            return deleteCardFieldMapper.map(reader);
          }
        });
        return new DeleteCardMutation.Data(deleteCard);
      }
    }
  }

  /**
   * Result object of the delete, holding only the type name reported by the server.
   */
  public static class DeleteCard {
    /**
     * A single required (optional flag false) string at index 0, used by both the marshaller and
     * Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeleteCard(@NotNull String __typename) {
      // Throws on null, so a reply without __typename fails while the Mapper builds this object.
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
        $toString = "DeleteCard{"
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
      if (o instanceof DeleteCardMutation.DeleteCard) {
        DeleteCardMutation.DeleteCard that = (DeleteCardMutation.DeleteCard) o;
        // The type name is the only field, so two results are equal exactly when their type names
        // match.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: h = 1000003 ^ __typename.hashCode(), cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<DeleteCardMutation.DeleteCard> {
      @Override
      public DeleteCardMutation.DeleteCard map(ResponseReader reader) {
        // A null value read here is rejected by the DeleteCard constructor on the next line.
        final String __typename = reader.readString($responseFields[0]);
        return new DeleteCardMutation.DeleteCard(__typename);
      }
    }
  }
}
