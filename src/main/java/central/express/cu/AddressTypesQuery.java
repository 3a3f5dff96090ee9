/*
 * Describes a GraphQL query with no variables that fetches a nullable list of address types, each
 * with __typename, id, name and icon. The constructor supplies Operation.EMPTY_VARIABLES, so
 * request bodies carry no variable values. Parsing runs the reply through
 * SimpleOperationResponseParser into Data.Mapper. That mapper reads the list item by item and
 * hands each object to one shared AddressType.Mapper. Data.marshaller walks the same shape in the
 * opposite direction to write it back. Both Data and AddressType cache their toString and hashCode
 * after first use.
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

public final class AddressTypesQuery implements Query<AddressTypesQuery.Data, AddressTypesQuery.Data, Operation.Variables> {
  /**
   * Fixed identifier returned by operationId and handed to the request composer along with the
   * query text.
   */
  public static final String OPERATION_ID = "9535be3d958b4d78361d19ad98b46209220887d2a0471af1b9308c20800c5946";

  /**
   * Minified once at class load; the selection order __typename, id, name, icon matches the order
   * of AddressType's response fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query addressTypes {\n"
        + "  addressTypes {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    icon\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "addressTypes";
    }
  };

  private final Operation.Variables variables;

  /**
   * No arguments are taken, because the query declares no variables; the shared empty instance is
   * used instead.
   */
  public AddressTypesQuery() {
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

  @Override
  public AddressTypesQuery.Data wrapData(AddressTypesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<AddressTypesQuery.Data> responseFieldMapper() {
    return new AddressTypesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<AddressTypesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to the shared parser, which drives Data.Mapper from responseFieldMapper() over the
    // reply.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<AddressTypesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into a new okio Buffer so the source-based parser can read it.
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  @Override
  public Response<AddressTypesQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT for the custom ID scalar when the caller supplies no
    // adapters.
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<AddressTypesQuery.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Composes a body without automatic persistence and with the query text; the three-argument
    // overload exposes both flags.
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
   * Root of the response: a nullable list of address type objects.
   */
  public static class Data implements Operation.Data {
    /**
     * A list field, nullable (true), with no arguments and no conditions; both the mapper and the
     * marshaller use it as [0].
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("addressTypes", "addressTypes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<AddressTypesQuery.AddressType> addressTypes;

    /**
     * Lazily filled caches; the final fields they derive from never change, so any thread that
     * computes them gets the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A flag separate from $hashCode, because 0 is a possible real hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<AddressTypesQuery.AddressType> addressTypes) {
      this.addressTypes = addressTypes;
    }

    @Nullable
    public List<AddressTypesQuery.AddressType> addressTypes() {
      return this.addressTypes;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ListWriter is called with the list, and each element is written as a nested object
          // through its own marshaller.
          writer.writeList($responseFields[0], addressTypes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Unchecked cast from the raw List parameter; every element must be a non-null
              // AddressType, since its marshaller is called directly.
              for (AddressTypesQuery.AddressType $item : (List<AddressTypesQuery.AddressType>) items) {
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
          + "addressTypes=" + addressTypes
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddressTypesQuery.Data) {
        AddressTypesQuery.Data that = (AddressTypesQuery.Data) o;
        // List.equals compares element by element in order, so the same types in a different order
        // are not equal.
        return ((this.addressTypes == null) ? (that.addressTypes == null) : this.addressTypes.equals(that.addressTypes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Folds List.hashCode, which depends on element order, into 1 * 1000003; a null list
        // contributes 0, giving 1000003.
        h ^= (addressTypes == null) ? 0 : addressTypes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddressTypesQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every list element, so parsing n items builds
       * one AddressType.Mapper.
       */
      final AddressTypesQuery.AddressType.Mapper addressTypeFieldMapper = new AddressTypesQuery.AddressType.Mapper();

      @Override
      public AddressTypesQuery.Data map(ResponseReader reader) {
        // The outer ListReader handles one element at a time, and the inner ObjectReader maps that
        // element's fields.
        final List<AddressTypesQuery.AddressType> addressTypes = reader.readList($responseFields[0], new ResponseReader.ListReader<AddressTypesQuery.AddressType>() {
          @Override
          public AddressTypesQuery.AddressType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<AddressTypesQuery.AddressType>() {
              @Override
              public AddressTypesQuery.AddressType read(ResponseReader reader) {
                return addressTypeFieldMapper.map(reader);
              }
            });
          }
        });
        return new AddressTypesQuery.Data(addressTypes);
      }
    }
  }

  public static class AddressType {
    /**
     * Index order here is what the mapper and marshaller rely on: [0] type name (required), [1] id
     * as the custom ID scalar, and [2] name and [3] icon as nullable strings.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String name;

    @Nullable
    final String icon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddressType(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable String icon) {
      // Only __typename is checked, and every other field may be null, matching the flags in
      // $responseFields.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.icon = icon;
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
    public String name() {
      return this.name;
    }

    @Nullable
    public String icon() {
      return this.icon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes a CustomTypeField, and forCustomType
          // built entry [1] as one.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], icon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddressType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "icon=" + icon
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddressTypesQuery.AddressType) {
        AddressTypesQuery.AddressType that = (AddressTypesQuery.AddressType) o;
        // __typename is compared directly because it is non-null; the three nullable fields each
        // use a null-safe test.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is folded in by multiplying the running value by 1000003 and then XOR-ing that
      // field's hash, with null counting as 0, so swapping values between fields changes the
      // result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddressTypesQuery.AddressType> {
      @Override
      public AddressTypesQuery.AddressType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The ID scalar is read through the adapters supplied to parse, and the result is taken as
        // a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        // Arguments follow the constructor's order, not the field names, so reordering
        // $responseFields alone would not break this line.
        return new AddressTypesQuery.AddressType(__typename, id, name, icon);
      }
    }
  }
}
