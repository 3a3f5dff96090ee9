/*
 * Defines a variable-free GraphQL query that fetches the caller's saved cards and turns the JSON
 * response into immutable Java objects. The query object supplies its minified document,
 * identifier and empty variables to Apollo's request-body composer. Every parse overload funnels
 * into SimpleOperationResponseParser, which drives Data.Mapper. Data.Mapper reads the myCards list
 * and hands each element to MyCard.Mapper, while the marshallers write the same objects back
 * through a ResponseWriter in the same field order. Both response classes compute their toString
 * and hashCode once and cache them.
 */
package central.express.cu;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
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

public final class MyCardsQuery implements Query<MyCardsQuery.Data, MyCardsQuery.Data, Operation.Variables> {
  /**
   * Constant identifier returned by operationId(). It is not computed here from QUERY_DOCUMENT, so
   * the two are kept together only by being declared side by side.
   */
  public static final String OPERATION_ID =
      "2a8081d933000a895976b8ddd56dc9561ba64af295d63618185a9243ed41df43";

  /**
   * Minified once at class load, so every request carries the same compact text. The selected
   * fields must match the six entries of MyCard.$responseFields, because the mapper reads them by
   * those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query myCards {\n"
        + "  myCards {\n"
        + "    __typename\n"
        + "    deleteUrl\n"
        + "    cardId\n"
        + "    cardNumber\n"
        + "    bank\n"
        + "    cardHolder\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Matches the operation name written in QUERY_DOCUMENT.
      return "myCards";
    }
  };

  /**
   * The query takes no arguments, so it always reports Apollo's shared empty variables object.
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
    // Returns a fresh mapper on each call. It holds only a MyCard mapper and keeps no per-response
    // state.
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped type, so wrapping returns its argument
    // unchanged.
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the response envelope and uses
    // responseFieldMapper() to build Data from the data field.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into a new okio Buffer so the source-based overload can consume them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // The default adapters are enough because every field this query selects is a built-in String
    // scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Here false turns off automatic persisted queries and true includes the full document text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags, whereas the two overloads above always pass false and
    // true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds no settings because the query has no variables. Its constructor is package-private, so
   * outside code obtains one through builder().
   */
  public static final class Builder {

    Builder() {
    }

    public MyCardsQuery build() {
      return new MyCardsQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry: a list that may be null (the true flag), using "myCards" as both response key and
     * field name. The marshaller and the mapper both refer to it by index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("myCards", "myCards", null, true, Collections.<Condition>emptyList())
    };

    final List<MyCard> myCards;

    /**
     * Transient keeps the caches out of serialized form, and volatile makes a written value
     * visible to other threads. If two threads race, each computes the same value from the final
     * fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<MyCard> myCards) {
      this.myCards = myCards;
    }

    public List<MyCard> myCards() {
      return this.myCards;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each card through its own marshaller, so the nested fields follow the order of
          // MyCard.$responseFields.
          writer.writeList($responseFields[0], myCards, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw list handed back here is the myCards list passed to writeList above, which
              // is why the cast holds.
              for (MyCard item : (List<MyCard>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Computed on the first call only. The list is printed through its own toString, which
      // prints each card's toString in turn.
      if ($toString == null) {
        $toString = "Data{"
          + "myCards=" + myCards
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
        // Null-safe: two Data objects with null lists are equal. Otherwise List.equals compares
        // the cards in order using MyCard.equals.
        return ((this.myCards == null) ? (that.myCards == null) : this.myCards.equals(that.myCards));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003, then XORs in the list hash. For a null list, h = 1 *
        // 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (myCards == null) ? 0 : myCards.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode, so any thread that reads true also sees the stored
        // hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data mapper and used for every list element, since MyCard.Mapper keeps no
       * state between calls.
       */
      final MyCard.Mapper myCardFieldMapper = new MyCard.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The field is declared nullable, so Data may end up holding a null list, and toString,
        // equals and hashCode all allow for that.
        final List<MyCard> myCards = reader.readList($responseFields[0], new ResponseReader.ListReader<MyCard>() {
          @Override
          public MyCard read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MyCard>() {
              @Override
              public MyCard read(ResponseReader reader) {
                return myCardFieldMapper.map(reader);
              }
            });
          }
        });

        // Wraps the list as read, without copying it.
        return new Data(myCards);
      }
    }
  }

  /**
   * A saved card.
   */
  public static class MyCard {
    /**
     * Order matters: the marshaller and the Mapper address these entries by position 0 to 5. Only
     * __typename is declared non-nullable (the false flag), and every other field may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()),
      ResponseField.forString("deleteUrl", "deleteUrl", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("cardId", "cardId", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("cardNumber", "cardNumber", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("bank", "bank", null, true, Collections.<Condition>emptyList()),
      ResponseField.forString("cardHolder", "cardHolder", null, true, Collections.<Condition>emptyList())
    };

    /**
     * Never null, because the constructor rejects null.
     */
    final String __typename;

    /**
     * A url to delete the saved card.
     */
    final String deleteUrl;

    /**
     * The saved card identifier.
     */
    final String cardId;

    /**
     * The Card Number.
     */
    final String cardNumber;

    /**
     * The Card Bank.
     */
    final String bank;

    /**
     * The Card Holder.
     */
    final String cardHolder;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MyCard(String __typename, String deleteUrl, String cardId,
        String cardNumber, String bank, String cardHolder) {
      // Throws a NullPointerException carrying this message when __typename is missing. The
      // remaining five fields are stored as given, including null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.deleteUrl = deleteUrl;
      this.cardId = cardId;
      this.cardNumber = cardNumber;
      this.bank = bank;
      this.cardHolder = cardHolder;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * A url to delete the saved card.
     */
    public String deleteUrl() {
      return this.deleteUrl;
    }

    /**
     * The saved card identifier.
     */
    public String cardId() {
      return this.cardId;
    }

    /**
     * The Card Number.
     */
    public String cardNumber() {
      return this.cardNumber;
    }

    /**
     * The Card Bank.
     */
    public String bank() {
      return this.bank;
    }

    /**
     * The Card Holder.
     */
    public String cardHolder() {
      return this.cardHolder;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the fields in $responseFields order. Optional fields that are null are passed
          // to the writer as null.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], deleteUrl);
          writer.writeString($responseFields[2], cardId);
          writer.writeString($responseFields[3], cardNumber);
          writer.writeString($responseFields[4], bank);
          writer.writeString($responseFields[5], cardHolder);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Lists every field; null values are printed as "null".
        $toString = "MyCard{"
          + "__typename=" + __typename + ", "
          + "deleteUrl=" + deleteUrl + ", "
          + "cardId=" + cardId + ", "
          + "cardNumber=" + cardNumber + ", "
          + "bank=" + bank + ", "
          + "cardHolder=" + cardHolder
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyCard) {
        MyCard that = (MyCard) o;
        // __typename is compared directly because the constructor guarantees it is not null. Each
        // of the other five comparisons treats two nulls as equal.
        return this.__typename.equals(that.__typename)
         && ((this.deleteUrl == null) ? (that.deleteUrl == null) : this.deleteUrl.equals(that.deleteUrl))
         && ((this.cardId == null) ? (that.cardId == null) : this.cardId.equals(that.cardId))
         && ((this.cardNumber == null) ? (that.cardNumber == null) : this.cardNumber.equals(that.cardNumber))
         && ((this.bank == null) ? (that.bank == null) : this.bank.equals(that.bank))
         && ((this.cardHolder == null) ? (that.cardHolder == null) : this.cardHolder.equals(that.cardHolder));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each step multiplies by 1000003 and then XORs in one field's hash, so the order of
        // fields affects the result.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // A null field and an empty string both add 0 here, so those two cards hash the same, yet
        // equals still tells them apart.
        h ^= (deleteUrl == null) ? 0 : deleteUrl.hashCode();
        h *= 1000003;
        h ^= (cardId == null) ? 0 : cardId.hashCode();
        h *= 1000003;
        h ^= (cardNumber == null) ? 0 : cardNumber.hashCode();
        h *= 1000003;
        h ^= (bank == null) ? 0 : bank.hashCode();
        h *= 1000003;
        h ^= (cardHolder == null) ? 0 : cardHolder.hashCode();
        $hashCode = h;
        // Set only after the hash is stored, as in Data.hashCode.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MyCard> {
      @Override
      public MyCard map(ResponseReader reader) {
        // Reads each field through its positional entry. A null __typename is rejected by the
        // constructor, while the other fields may come back null.
        final String __typename = reader.readString($responseFields[0]);
        final String deleteUrl = reader.readString($responseFields[1]);
        final String cardId = reader.readString($responseFields[2]);
        final String cardNumber = reader.readString($responseFields[3]);
        final String bank = reader.readString($responseFields[4]);
        final String cardHolder = reader.readString($responseFields[5]);
        // Arguments are passed in the same order as the constructor's parameters, which also
        // matches $responseFields.
        return new MyCard(__typename, deleteUrl, cardId, cardNumber, bank, cardHolder);
      }
    }
  }
}
