/*
 * Wraps the addFeedback GraphQL mutation: two non-null strings, title and comment, are sent inside
 * one input object, and the server answers with an object of which only __typename is selected.
 * The constructor validates both strings and stores them in Variables, whose map and marshaller
 * supply the request body through composeRequestBody. Replies pass through parse to
 * SimpleOperationResponseParser, which uses Data.Mapper and AddFeedback.Mapper to build immutable
 * objects. Those objects cache toString and hashCode after the first call.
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

public final class AddFeedbackMutation implements Mutation<AddFeedbackMutation.Data, AddFeedbackMutation.Data, AddFeedbackMutation.Variables> {
  /**
   * Handed to the body composer through operationId() for persisted-query requests, so it belongs
   * with this exact QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "b76db5941832b59121accd9d3c6a4fca6b2ce7bd76e13ee311a75f8ba9af9e59";

  /**
   * Both variables are declared String!, so the server rejects a request missing either one; the
   * client checks for null earlier, in the constructor.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation addFeedback($title: String!, $comment: String!) {\n"
        + "  addFeedback(input: {title: $title, comment: $comment}) {\n"
        + "    __typename\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addFeedback";
    }
  };

  private final AddFeedbackMutation.Variables variables;

  /**
   * Both arguments are checked in order, so when both are null the error names title. Empty
   * strings pass and are sent unchanged.
   */
  public AddFeedbackMutation(@NotNull String title, @NotNull String comment) {
    Utils.checkNotNull(title, "title == null");
    Utils.checkNotNull(comment, "comment == null");
    variables = new AddFeedbackMutation.Variables(title, comment);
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
   * No wrapping step: the parsed Data is already the type callers receive.
   */
  @Override
  public AddFeedbackMutation.Data wrapData(AddFeedbackMutation.Data data) {
    return data;
  }

  @Override
  public AddFeedbackMutation.Variables variables() {
    return variables;
  }

  /**
   * Returns a stateless Mapper apart from its cached child mapper.
   */
  @Override
  public ResponseFieldMapper<AddFeedbackMutation.Data> responseFieldMapper() {
    return new AddFeedbackMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every parse overload reaches SimpleOperationResponseParser. ByteString input is first copied
   * into an okio Buffer, and the overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<AddFeedbackMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddFeedbackMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<AddFeedbackMutation.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AddFeedbackMutation.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Defaults to sending the full document without a persisted-query hash; the three-argument
   * overload exposes both choices.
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
     * Keeps title before comment because LinkedHashMap preserves insertion order. The map is
     * transient and is exposed only as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String title;

    @NotNull
    private final String comment;

    /**
     * Performs no null checks itself; it relies on the outer constructor having rejected nulls
     * first.
     */
    Variables(@NotNull String title, @NotNull String comment) {
      this.title = title;
      this.comment = comment;
      this.valueMap.put("title", title);
      this.valueMap.put("comment", comment);
    }

    @NotNull
    public String title() {
      return title;
    }

    @NotNull
    public String comment() {
      return comment;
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
          // Writes title then comment; each key must match a variable declared in QUERY_DOCUMENT.
          writer.writeString("title", title);
          writer.writeString("comment", comment);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map sizes (1, then 2) match one input object holding two entries, each marked
     * as a reference to the operation variable of the same name. The true flag lets addFeedback be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addFeedback", "addFeedback", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("title", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "title")
            .build())
          .put("comment", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "comment")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final AddFeedbackMutation.AddFeedback addFeedback;

    /**
     * Lazy caches. Volatile makes a filled value visible to other threads, and a race merely
     * recomputes an identical result from the final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable AddFeedbackMutation.AddFeedback addFeedback) {
      this.addFeedback = addFeedback;
    }

    @Nullable
    public AddFeedbackMutation.AddFeedback addFeedback() {
      return this.addFeedback;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null addFeedback is still written, as an explicit null.
          writer.writeObject($responseFields[0], addFeedback != null ? addFeedback.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addFeedback=" + addFeedback
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddFeedbackMutation.Data) {
        AddFeedbackMutation.Data that = (AddFeedbackMutation.Data) o;
        // Two Data objects are equal when both addFeedback values are null or the two values are
        // equal.
        return ((this.addFeedback == null) ? (that.addFeedback == null) : this.addFeedback.equals(that.addFeedback));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: a Data without addFeedback hashes to 1 * 1000003 ^ 0 = 1000003. The value is
      // written before the flag so the flag never advertises an unset hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addFeedback == null) ? 0 : addFeedback.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddFeedbackMutation.Data> {
      /**
       * One child mapper per Data.Mapper, reused for each nested object it reads.
       */
      final AddFeedbackMutation.AddFeedback.Mapper addFeedbackFieldMapper = new AddFeedbackMutation.AddFeedback.Mapper();

      @Override
      public AddFeedbackMutation.Data map(ResponseReader reader) {
        // Delegates the nested object to AddFeedback.Mapper; if the reply holds null for
        // addFeedback, Data is built with null.
        final AddFeedbackMutation.AddFeedback addFeedback = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddFeedbackMutation.AddFeedback>() {
          @Override
          public AddFeedbackMutation.AddFeedback read(ResponseReader reader) {
            return addFeedbackFieldMapper.map(reader);
          }
        });
        return new AddFeedbackMutation.Data(addFeedback);
      }
    }
  }

  public static class AddFeedback {
    /**
     * The single non-nullable __typename entry is read and written by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddFeedback(@NotNull String __typename) {
      // Fails with this message when the reply omits __typename, so no AddFeedback exists without
      // one.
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
      if ($toString == null) {
        $toString = "AddFeedback{"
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
      if (o instanceof AddFeedbackMutation.AddFeedback) {
        AddFeedbackMutation.AddFeedback that = (AddFeedbackMutation.AddFeedback) o;
        // Direct equals is valid because __typename is guaranteed non-null from construction
        // onward.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For an object whose __typename is "a" (hash 97), h becomes 1000003 ^ 97 = 999970.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddFeedbackMutation.AddFeedback> {
      @Override
      public AddFeedbackMutation.AddFeedback map(ResponseReader reader) {
        // Index 0 here must stay aligned with the index marshaller uses for the same field.
        final String __typename = reader.readString($responseFields[0]);
        return new AddFeedbackMutation.AddFeedback(__typename);
      }
    }
  }
}
