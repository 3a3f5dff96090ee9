/*
 * Defines one GraphQL query that fetches the list of FAQ entries and turns the JSON response into
 * immutable Java objects. The outer query class supplies the document text, operation id, name and
 * empty variables, and hands request building and response parsing to the Apollo runtime helpers.
 * During parsing the runtime calls responseFieldMapper, whose Data.Mapper reads the faqs list and
 * passes each element to Faq.Mapper. The marshaller methods walk the same fields in the same order
 * to write the objects back out. Each value class caches its toString and hashCode after first
 * use, which is valid because its fields never change.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class FaqsQuery implements Query<FaqsQuery.Data, FaqsQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId() and kept next to QUERY_DOCUMENT, so the two must describe the same
   * query.
   */
  public static final String OPERATION_ID = "7c9e8b05f0363d31fa1d203f990d2871ec82bb1ab776efff492d3512bbbd4559";

  /**
   * Minified once at class load. The selected fields __typename, question, answer and createdAt
   * must stay in step with Faq.$responseFields, because the mapper reads exactly those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "query faqs {\n"
      + "  faqs {\n"
      + "    __typename\n"
      + "    question\n"
      + "    answer\n"
      + "    createdAt\n"
      + "  }\n"
      + "}"
  );

  /**
   * Must match the operation name in the document, which is "faqs".
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "faqs";
    }
  };

  /**
   * The query declares no arguments, so it uses the shared empty variables object and Builder has
   * nothing to set.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped result type, so the parsed data is passed through
   * unchanged.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public ByteString composeRequestBody() {
    // Passes false for automatic persisted queries and true for including the query document, so
    // the default request carries the full text. The three-argument overload lets callers choose
    // otherwise.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString overloads reuse the streaming parser
    // path.
    Buffer buffer = new Buffer().write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; pass an adapter set
    // to control how custom scalars such as createdAt are decoded.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Has no setters because the query takes no variables, so build returns a fresh query that is
   * equivalent to every other one.
   */
  public static final class Builder {
    Builder() {
    }

    public FaqsQuery build() {
      return new FaqsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The true flag marks the list as nullable, so a null faqs value yields Data with a null list
     * instead of failing.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("faqs", "faqs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null when the response holds null, so callers should check it before iterating.
     */
    final List<Faq> faqs;

    /**
     * The caches are transient so they are left out of serialization, and volatile so a value
     * written by one thread is seen by others. Two threads may both compute the value, but they
     * get the same result because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used instead of testing $hashCode against zero, because zero is a
     * legitimate hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Faq> faqs) {
      this.faqs = faqs;
    }

    public List<Faq> faqs() {
      return this.faqs;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as a nested object through its own marshaller, mirroring how
          // Data.Mapper reads each element with Faq.Mapper.
          writer.writeList($responseFields[0], faqs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The writer passes a raw List, so this cast restores the element type; it assumes
              // the list holds only Faq instances.
              for (Faq $item : (List<Faq>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "faqs=" + faqs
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
        // Two null lists count as equal; otherwise List.equals compares the Faq elements in order.
        return ((this.faqs == null) ? (that.faqs == null) : this.faqs.equals(that.faqs));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Example: with faqs null, h is 1 * 1000003 = 1000003, XORed with 0, so the hash is
        // 1000003.
        h ^= (faqs == null) ? 0 : faqs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One Faq mapper is created for each Data.Mapper and reused for every list element.
       */
      final Faq.Mapper faqFieldMapper = new Faq.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The runtime calls the outer reader once per list element, and the inner object reader
        // opens that element so Faq.Mapper can read its fields.
        final List<Faq> faqs = reader.readList($responseFields[0], new ResponseReader.ListReader<Faq>() {
          @Override
          public Faq read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Faq>() {
              @Override
              public Faq read(ResponseReader reader) {
                return faqFieldMapper.map(reader);
              }
            });
          }
        });
        // A null list from readList is passed through unchanged.
        return new Data(faqs);
      }
    }
  }

  public static class Faq {
    /**
     * The index order here is shared by marshaller and Mapper. Only __typename is declared
     * non-null, and createdAt goes through the DATETIME custom type.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("question", "question", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String question;

    final String answer;

    /**
     * Held as Object because its runtime type depends on the adapter registered for the DATETIME
     * scalar.
     */
    final Object createdAt;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Faq(String __typename, String question, String answer,
        Object createdAt) {
      // __typename is the one required field, so construction fails at once if it is null; the
      // other three fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.question = question;
      this.answer = answer;
      this.createdAt = createdAt;
    }

    public String __typename() {
      return this.__typename;
    }

    public String question() {
      return this.question;
    }

    public String answer() {
      return this.answer;
    }

    public Object createdAt() {
      return this.createdAt;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], question);
          writer.writeString($responseFields[2], answer);
          // The cast is valid because index 3 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], createdAt);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Faq{"
          + "__typename=" + __typename + ", "
          + "question=" + question + ", "
          + "answer=" + answer + ", "
          + "createdAt=" + createdAt
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Faq) {
        Faq that = (Faq) o;
        // __typename is compared without a null check, relying on the guarantee made in the
        // constructor.
        return this.__typename.equals(that.__typename)
         && ((this.question == null) ? (that.question == null) : this.question.equals(that.question))
         && ((this.answer == null) ? (that.answer == null) : this.answer.equals(that.answer))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying by 1000003 and then XORing, so field order
        // changes the result. Int overflow simply wraps, and null fields add 0.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (question == null) ? 0 : question.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Faq> {
      @Override
      public Faq map(ResponseReader reader) {
        // Fields are read in the order declared in $responseFields. If __typename comes back null,
        // the constructor call below rejects the entry.
        final String __typename = reader.readString($responseFields[0]);
        final String question = reader.readString($responseFields[1]);
        final String answer = reader.readString($responseFields[2]);
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        return new Faq(__typename, question, answer, createdAt);
      }
    }
  }
}
