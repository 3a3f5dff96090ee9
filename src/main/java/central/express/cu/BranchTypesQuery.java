/*
 * A GraphQL query for the Apollo client that takes no variables and fetches the list of branch
 * types with their id, name, icon, isActive flag and creation date. parse passes the response to
 * Apollo's parser, which uses responseFieldMapper. That gives a Data.Mapper, which maps each list
 * item through a shared BranchType.Mapper. Data and BranchType are immutable value objects with
 * cached toString and hashCode. Their marshallers write back the same fields, in the same order as
 * their $responseFields arrays. The query text and those field arrays must stay in step.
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

@SuppressWarnings("unused")
public final class BranchTypesQuery implements Query
<BranchTypesQuery.Data, BranchTypesQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId. Apollo uses it to name this operation's document,
   * for example in persisted-query requests.
   */
  public static final String OPERATION_ID = "8457b0116afa6e707853ccb69c4176693665f89d3644387075612ad03b44a493";

  /**
   * Minified once, when the class loads. Fields added here also need entries in
   * BranchType.$responseFields, its mapper and its marshaller.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query branchTypes {\n"
        + "  branchTypes {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    icon\n"
        + "    isActive\n"
        + "    createdAt\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared constant. Its name matches the operation name in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "branchTypes";
    }
  };

  private final Operation.Variables variables;

  public BranchTypesQuery() {

    // The query takes no arguments, so the empty variables constant is used.
    this.variables = Operation.EMPTY_VARIABLES;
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
   * The raw data type and the wrapped type are both Data, so the data is returned unchanged.
   */
  @Override
  public BranchTypesQuery.Data wrapData(BranchTypesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<BranchTypesQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<BranchTypesQuery.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload.
   */
  @Override
  public Response<BranchTypesQuery.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters)
      throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses the default scalar adapters, which also decode the ID and DATE custom types.
   */
  @Override
  public Response<BranchTypesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BranchTypesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false, true sends the full query document and does not use automatic persisted
    // queries.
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
   * The constructor is package-private, so code outside the package goes through builder(). There
   * is nothing to set, so build returns a plain new query.
   */
  public static final class Builder {
    Builder() {
    }

    public BranchTypesQuery build() {
      return new BranchTypesQuery();
    }
  }

  /**
   * Data from the response after executing this GraphQL operation
   */
  public static class Data implements Operation.Data {
    /**
     * A single nullable list field. Index 0 is shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("branchTypes", "branchTypes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<BranchType> branchTypes;

    public Data(@Nullable List<BranchType> branchTypes) {
      this.branchTypes = branchTypes;
    }

    @Nullable
    public List<BranchType> branchTypes() {
      return this.branchTypes;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // Each item is written as an object through that BranchType's own marshaller.
          writer.writeList($responseFields[0], branchTypes, new ResponseWriter.ListWriter() {
            public void write( List items,  ResponseWriter.ListItemWriter listItemWriter) {
              for (BranchType $item : (List<BranchType>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * The cached string is volatile so another thread sees a built value. A race only rebuilds an
     * equal string.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "branchTypes=" + branchTypes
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
        // The comparison treats two null lists as equal. Otherwise it relies on List.equals, which
        // compares BranchType items one by one.
        return ((this.branchTypes == null) ? (that.branchTypes == null) : this.branchTypes.equals(that.branchTypes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is computed once and then cached. With one field it is 1000003 XOR the list's
      // hash, or 1000003 for a null list.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (branchTypes == null) ? 0 : branchTypes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * A single BranchType mapper is reused for every list item.
       */
      final BranchType.Mapper branchTypeFieldMapper = new BranchType.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // Each list entry is read as a nested object and mapped into a BranchType. The list is
        // declared nullable, so a null field gives a null list.
        final List<BranchType> branchTypes = reader.readList($responseFields[0], new ResponseReader.ListReader<BranchType>() {
          @Override
          public BranchType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BranchType>() {
              @Override
              public BranchType read(ResponseReader reader) {
                return branchTypeFieldMapper.map(reader);
              }
            });
          }
        });

        return new Data(branchTypes);
      }
    }
  }

  /**
   * The type of a branch
   */
  public static class BranchType {
    /**
     * The order matters because the marshaller and the Mapper address fields by index. The false
     * flag marks __typename, id and isActive as required, and true marks the rest as optional. id
     * and createdAt are the custom types ID and DATE.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("isActive", "isActive", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String name;

    /**
     * The icon for this branch type
     */
    @Nullable
    final String icon;

    /**
     * Read and written as an int through readInt and writeInt, not as a boolean.
     */
    final int isActive;

    /**
     * Typed as Object because DATE is a custom scalar. Its runtime class is whatever the DATE
     * adapter produces.
     */
    @Nullable
    final Object createdAt;

    /**
     * Utils.checkNotNull rejects a null __typename or id with the given message. The other fields
     * accept null.
     */
    public BranchType(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable String icon, int isActive, @Nullable Object createdAt) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.icon = icon;
      this.isActive = isActive;
      this.createdAt = createdAt;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    /**
     * The id of the branch type
     */
    @NotNull
    public String id() {
      return this.id;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    /**
     * The icon for this branch type
     */
    @Nullable
    public String icon() {
      return this.icon;
    }

    public int isActive() {
      return this.isActive;
    }

    @Nullable
    public Object createdAt() {
      return this.createdAt;
    }

    /**
     * Writes the six fields at the same indexes the Mapper reads them from. id and createdAt go
     * through the custom-type writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], icon);
          writer.writeInt($responseFields[4], isActive);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], createdAt);
        }
      };
    }

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BranchType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "icon=" + icon + ", "
          + "isActive=" + isActive + ", "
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
      if (o instanceof BranchType) {
        BranchType that = (BranchType) o;
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && this.isActive == that.isActive
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies the running hash by 1000003 and then XORs in the next field's hash.
      // isActive is XORed directly, and a null optional field contributes 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= isActive;
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @SuppressWarnings("unused")
    public static final class Mapper implements ResponseFieldMapper<BranchType> {
      @Override
      public BranchType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID custom type is read into a String, which the constructor then requires to be
        // non-null.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        final int isActive = reader.readInt($responseFields[4]);
        final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        return new BranchType(__typename, id, name, icon, isActive, createdAt);
      }
    }
  }
}
