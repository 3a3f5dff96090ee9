/*
 * Describes the parameterless GraphQL query that fetches transactions, each with an id, amount,
 * date, invoice id and its branch's description, and turns the JSON reply into immutable objects.
 * The Apollo client asks the operation for its document, variables and request body, then calls
 * responseFieldMapper. Data.Mapper reads the list and passes each element to Transaction.Mapper,
 * which hands the nested branch to Branch.Mapper. Each nested class keeps a $responseFields table
 * whose order is shared by its mapper and marshaller. The marshallers write the same shape back
 * out.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransactionsQuery implements Query<TransactionsQuery.Data, TransactionsQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier kept paired with QUERY_DOCUMENT. operationId returns it, and it stands in for
   * the document text when a request is composed with persisted queries on.
   */
  public static final String OPERATION_ID = "aad81df06e8f7b755f7d87557912386783b4a9200732ced9b7485212077ef163";

  /**
   * Minifying strips indentation and line breaks before the text is sent. __typename is selected
   * at every level because each generated class requires that field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query transactions {\n"
        + "  transactions {\n"
        + "    __typename\n"
        + "    id\n"
        + "    amount\n"
        + "    date\n"
        + "    invoiceId\n"
        + "    branch {\n"
        + "      __typename\n"
        + "      Description\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it matches the operation name written inside the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "transactions";
    }
  };

  /**
   * The query declares no variables, so the shared empty instance is returned.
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
  public TransactionsQuery.Data wrapData(TransactionsQuery.Data data) {
    // Query data needs no wrapping, so the parsed Data is returned unchanged.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TransactionsQuery.Data> responseFieldMapper() {
    // A new mapper on each call; Data.Mapper holds only its child mappers and no parse state.
    return new TransactionsQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<TransactionsQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the JSON envelope and builds Data through
    // responseFieldMapper, using scalarTypeAdapters to convert the ID and DATE custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<TransactionsQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<TransactionsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<TransactionsQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false, true means the body is built without persisted-query hashing and with the full
    // document text. The three-argument overload lets the caller choose both.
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
   * Branch object nested in a transaction; only its description is selected, and it may be null.
   */
  public static class Branch {
    /**
     * Index 0 is the non-null type name and index 1 the nullable description. The marshaller and
     * Mapper address entries by index, so adding or reordering a field means updating both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String Description;

    public Branch(@NotNull String __typename, @Nullable String Description) {
      // A missing type name throws here with the given message; Description is allowed to stay
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Description = Description;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String Description() {
      return this.Description;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Description);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily and cached. The fields are final, so the cached text never goes stale, and
      // two threads racing on the first call just build equal strings.
      if ($toString == null) {
        $toString = "Branch{"
          + "__typename=" + __typename + ", "
          + "Description=" + Description
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TransactionsQuery.Branch) {
        TransactionsQuery.Branch that = (TransactionsQuery.Branch) o;
        // The type name is compared with equals and Description with a null-aware check, so two
        // branches that both lack a description are equal.
        return this.__typename.equals(that.__typename)
         && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields by multiplying by 1000003 and then XOR-ing, with int overflow wrapping,
      // and stores the result. With a null Description the last step XORs 0, giving (1000003 ^
      // typeHash) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written; both are volatile, so a thread that reads true also
     * sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<TransactionsQuery.Branch> {
      @Override
      public TransactionsQuery.Branch map(ResponseReader reader) {
        // Reads fields in $responseFields order and leaves the null check on the type name to the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String Description = reader.readString($responseFields[1]);
        return new TransactionsQuery.Branch(__typename, Description);
      }
    }
  }

  /**
   * One transaction row. Every field except the type name is nullable, so a partial reply still
   * maps.
   */
  public static class Transaction {
    /**
     * id and date are custom scalars converted through the CustomType adapters, amount is a double
     * and branch is a nested object. Indexes 0 to 5 are shared with the marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("amount", "amount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("date", "date", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("invoiceId", "invoiceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("branch", "branch", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final Double amount;

    /**
     * Typed as Object because the Java type of the date value depends on the adapter used for
     * CustomType.DATE.
     */
    @Nullable
    final Object date;

    @Nullable
    final String invoiceId;

    @Nullable
    final TransactionsQuery.Branch branch;

    public Transaction(@NotNull String __typename, @Nullable String id, @Nullable Double amount,
        @Nullable Object date, @Nullable String invoiceId,
        @Nullable TransactionsQuery.Branch branch) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.amount = amount;
      this.date = date;
      this.invoiceId = invoiceId;
      this.branch = branch;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public Double amount() {
      return this.amount;
    }

    @Nullable
    public Object date() {
      return this.date;
    }

    @Nullable
    public String invoiceId() {
      return this.invoiceId;
    }

    @Nullable
    public TransactionsQuery.Branch branch() {
      return this.branch;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Custom fields go through writeCustom so the scalar adapters convert the value back for
          // output.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeDouble($responseFields[2], amount);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], date);
          writer.writeString($responseFields[4], invoiceId);
          // A null branch is written as null instead of asking it for a marshaller.
          writer.writeObject($responseFields[5], branch != null ? branch.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Transaction{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "amount=" + amount + ", "
          + "date=" + date + ", "
          + "invoiceId=" + invoiceId + ", "
          + "branch=" + branch
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TransactionsQuery.Transaction) {
        TransactionsQuery.Transaction that = (TransactionsQuery.Transaction) o;
        // All six fields take part. Amounts use Double.equals, so 0.0 and -0.0 differ while NaN
        // equals NaN.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.amount == null) ? (that.amount == null) : this.amount.equals(that.amount))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.invoiceId == null) ? (that.invoiceId == null) : this.invoiceId.equals(that.invoiceId))
         && ((this.branch == null) ? (that.branch == null) : this.branch.equals(that.branch));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as Branch over six fields. The branch contributes its own memoized hash, so
      // that hash is computed only once per Branch object.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (invoiceId == null) ? 0 : invoiceId.hashCode();
        h *= 1000003;
        h ^= (branch == null) ? 0 : branch.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<TransactionsQuery.Transaction> {
      /**
       * Created once per Transaction.Mapper and reused for the branch of every element.
       */
      final TransactionsQuery.Branch.Mapper branchFieldMapper = new TransactionsQuery.Branch.Mapper();

      @Override
      public TransactionsQuery.Transaction map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is cast to String, so an adapter for CustomType.ID must produce a String
        // or a ClassCastException is thrown here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final Double amount = reader.readDouble($responseFields[2]);
        final Object date = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
        final String invoiceId = reader.readString($responseFields[4]);
        // The anonymous reader lets the response reader descend into the branch object and hand
        // its nested reader to the branch mapper.
        final TransactionsQuery.Branch branch = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<TransactionsQuery.Branch>() {
          @Override
          public TransactionsQuery.Branch read(ResponseReader reader) {
            return branchFieldMapper.map(reader);
          }
        });
        return new TransactionsQuery.Transaction(__typename, id, amount, date, invoiceId, branch);
      }
    }
  }

  /**
   * Root of the reply, holding the transactions list; the field is declared nullable, so the list
   * may be null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("transactions", "transactions", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<TransactionsQuery.Transaction> transactions;

    public Data(@Nullable List<TransactionsQuery.Transaction> transactions) {
      this.transactions = transactions;
    }

    @Nullable
    public List<TransactionsQuery.Transaction> transactions() {
      return this.transactions;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // writeList passes the list to the ListWriter, which marshals each transaction as an
          // object item in list order.
          writer.writeList($responseFields[0], transactions, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Items arrive as a raw List and are cast back to Transaction before each one is
              // marshalled.
              for (TransactionsQuery.Transaction $item : (List<TransactionsQuery.Transaction>) items) {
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
          + "transactions=" + transactions
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TransactionsQuery.Data) {
        TransactionsQuery.Data that = (TransactionsQuery.Data) o;
        // Delegates to List.equals, so equality needs the same transactions in the same order; two
        // null lists also count as equal.
        return ((this.transactions == null) ? (that.transactions == null) : this.transactions.equals(that.transactions));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list the result is 1 * 1000003 ^ 0 = 1000003; otherwise the list hash is mixed
      // in, and it depends on element order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (transactions == null) ? 0 : transactions.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<TransactionsQuery.Data> {
      /**
       * One Transaction.Mapper, and through it one Branch.Mapper, serves every element of the
       * list.
       */
      final TransactionsQuery.Transaction.Mapper transactionFieldMapper = new TransactionsQuery.Transaction.Mapper();

      @Override
      public TransactionsQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per array element. Each item is read as an object and
        // handed to the transaction mapper, so the result keeps the server's order.
        final List<TransactionsQuery.Transaction> transactions = reader.readList($responseFields[0], new ResponseReader.ListReader<TransactionsQuery.Transaction>() {
          @Override
          public TransactionsQuery.Transaction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<TransactionsQuery.Transaction>() {
              @Override
              public TransactionsQuery.Transaction read(ResponseReader reader) {
                return transactionFieldMapper.map(reader);
              }
            });
          }
        });
        return new TransactionsQuery.Data(transactions);
      }
    }
  }
}
