/*
 * Defines a GraphQL mutation that sends a contact id and an image string to the saveimage field,
 * with zlib always set to false, and turns the reply into typed objects. Callers create it through
 * the constructor or the Builder, and both reject null arguments. Variables holds the two strings
 * and writes them into the request body, which composeRequestBody builds through Apollo's
 * OperationRequestBodyComposer. On the way back, parse runs SimpleOperationResponseParser, which
 * uses responseFieldMapper: Data.Mapper reads the one saveimage object and hands it to
 * Saveimage.Mapper, which reads four strings. Data and Saveimage are immutable, so each caches its
 * toString and hashCode after the first call.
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

public final class SaveimageMutation implements Mutation<SaveimageMutation.Data, SaveimageMutation.Data, SaveimageMutation.Variables> {
  /**
   * Fixed identifier returned by operationId. The request composer receives it alongside the
   * document.
   */
  public static final String OPERATION_ID = "c40174077821a68fc34da6d2e432baa267915608ec741e2934de771022aa6d25";

  /**
   * Minified once when the class loads. The zlib argument is a literal in the text rather than a
   * variable, so callers cannot change it. The four selected fields must stay in step with
   * Saveimage.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation saveimage($contactId:String!, $imageStream:String!) {\n"
        + "  saveimage(input: {contactId: $contactId, imageStream: $imageStream, zlib: false}) {\n"
        + "    __typename\n"
        + "    message\n"
        + "    output\n"
        + "    clientMutationId\n"
        + "  }\n"
        + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "saveimage";
    }
  };

  private final SaveimageMutation.Variables variables;

  /**
   * Both values are required because the document declares them as String!. A null fails here
   * through Utils.checkNotNull rather than later at the server.
   */
  public SaveimageMutation(String contactId, String imageStream) {
    Utils.checkNotNull(contactId, "contactId == null");
    Utils.checkNotNull(imageStream, "imageStream == null");
    variables = new SaveimageMutation.Variables(contactId, imageStream);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SaveimageMutation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is created for each call, so no mapper state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<SaveimageMutation.Data> responseFieldMapper() {
    return new SaveimageMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SaveimageMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload. The single-argument
   * overloads below fall back to ScalarTypeAdapters.DEFAULT, so every path ends in
   * SimpleOperationResponseParser.
   */
  @Override
  public Response<SaveimageMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SaveimageMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SaveimageMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for auto-persisted queries and true for including the document, so the full
    // query text is always sent. Only the three-argument overload lets a caller choose otherwise.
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

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Data is used both as the operation data type and as the wrapped type, so it is returned
   * unchanged.
   */
  @Override
  public SaveimageMutation.Data wrapData(SaveimageMutation.Data data) {
    return data;
  }

  /**
   * Both fields start null. build() checks them before calling the constructor, so a forgotten
   * setter fails at build time.
   */
  public static final class Builder {
    private String contactId;

    private String imageStream;

    Builder() {
    }

    public Builder contactId(String contactId) {
      this.contactId = contactId;
      return this;
    }

    public Builder imageStream(String imageStream) {
      this.imageStream = imageStream;
      return this;
    }

    public SaveimageMutation build() {
      Utils.checkNotNull(contactId, "contactId == null");
      Utils.checkNotNull(imageStream, "imageStream == null");
      return new SaveimageMutation(contactId, imageStream);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String contactId;

    private final String imageStream;

    /**
     * A LinkedHashMap keeps the order contactId then imageStream. It is transient, so it is
     * skipped by Java serialization while the two plain fields are kept.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String contactId, String imageStream) {
      this.contactId = contactId;
      this.imageStream = imageStream;
      this.valueMap.put("contactId", contactId);
      this.valueMap.put("imageStream", imageStream);
    }

    public String contactId() {
      return contactId;
    }

    public String imageStream() {
      return imageStream;
    }

    /**
     * Wraps the map in an unmodifiable view, so callers can read the variables but cannot alter
     * what is sent.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // The names written here must match the $contactId and $imageStream names declared in
      // QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("contactId", contactId);
          writer.writeString("imageStream", imageStream);
        }
      };
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments for the single response field mirror the document. The two Variable entries
     * name the variables to substitute, and zlib is the literal "false". The true argument marks
     * saveimage as optional, so a null object is accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("saveimage", "saveimage", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
          .put("contactId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "contactId")
          .build())
          .put("imageStream", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "imageStream")
          .build())
          .put("zlib", "false")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SaveimageMutation.Saveimage saveimage;

    /**
     * Caches are volatile so other threads see them once set. Two threads may compute the same
     * value at once, which is harmless because the result depends only on final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 would be indistinguishable from "not
     * yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SaveimageMutation.Saveimage saveimage) {
      this.saveimage = saveimage;
    }

    public SaveimageMutation.Saveimage saveimage() {
      return this.saveimage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null saveimage is written as null instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], saveimage != null ? saveimage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "saveimage=" + saveimage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveimageMutation.Data) {
        SaveimageMutation.Data that = (SaveimageMutation.Data) o;
        // Equality depends only on saveimage. Two Data objects that both hold null are equal.
        return ((this.saveimage == null) ? (that.saveimage == null) : this.saveimage.equals(that.saveimage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with saveimage null, h goes 1 → 1000003 → 1000003 ^ 0 = 1000003, and that value
      // is stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (saveimage == null) ? 0 : saveimage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SaveimageMutation.Data> {
      /**
       * One Saveimage.Mapper per Data.Mapper, reused by the nested reader below.
       */
      final SaveimageMutation.Saveimage.Mapper saveimageFieldMapper = new SaveimageMutation.Saveimage.Mapper();

      @Override
      public SaveimageMutation.Data map(ResponseReader reader) {
        // The ObjectReader is how the nested JSON object becomes a Saveimage. The reading itself
        // is delegated to saveimageFieldMapper.
        final SaveimageMutation.Saveimage saveimage = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SaveimageMutation.Saveimage>() {
          @Override
          public SaveimageMutation.Saveimage read(ResponseReader reader) {
            return saveimageFieldMapper.map(reader);
          }
        });
        return new SaveimageMutation.Data(saveimage);
      }
    }
  }

  public static class Saveimage {
    /**
     * Index order matters: the marshaller writes and the mapper reads these entries by position 0
     * to 3. Only __typename is marked non-optional (false); the other three may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("output", "output", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("clientMutationId", "clientMutationId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    final String output;

    final String clientMutationId;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Saveimage(String __typename, String message, String output,
        String clientMutationId) {
      // Only __typename is required. A response missing it makes the mapper's constructor call
      // throw instead of yielding a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
      this.output = output;
      this.clientMutationId = clientMutationId;
    }

    public String __typename() {
      return this.__typename;
    }

    public String message() {
      return this.message;
    }

    public String output() {
      return this.output;
    }

    public String clientMutationId() {
      return this.clientMutationId;
    }

    /**
     * Writes the four fields back in the same order as $responseFields, which lets a Saveimage be
     * serialized in the shape it was read.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
          writer.writeString($responseFields[2], output);
          writer.writeString($responseFields[3], clientMutationId);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Saveimage{"
          + "__typename=" + __typename + ", "
          + "message=" + message + ", "
          + "output=" + output + ", "
          + "clientMutationId=" + clientMutationId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SaveimageMutation.Saveimage) {
        SaveimageMutation.Saveimage that = (SaveimageMutation.Saveimage) o;
        // __typename can be compared with equals directly because the constructor guarantees it is
        // non-null. The other three fields use null-safe checks.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.output == null) ? (that.output == null) : this.output.equals(that.output))
         && ((this.clientMutationId == null) ? (that.clientMutationId == null) : this.clientMutationId.equals(that.clientMutationId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is mixed in with multiply-then-XOR, and null counts as 0. Example: with all
        // three optional fields null, the result is ((((1·1000003) ^ t)·1000003)·1000003)·1000003,
        // where t is __typename.hashCode(), with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (output == null) ? 0 : output.hashCode();
        h *= 1000003;
        h ^= (clientMutationId == null) ? 0 : clientMutationId.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SaveimageMutation.Saveimage> {
      @Override
      public SaveimageMutation.Saveimage map(ResponseReader reader) {
        // Reads in the same order as the selection set. A null from readString for an optional
        // field is passed through unchanged.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        final String output = reader.readString($responseFields[2]);
        final String clientMutationId = reader.readString($responseFields[3]);
        return new SaveimageMutation.Saveimage(__typename, message, output, clientMutationId);
      }
    }
  }
}
