/*
 * Wraps one GraphQL query for the Apollo client runtime: it asks for listUsers, optionally
 * filtered by a socialId argument, and reads back each user's __typename and MobilePhone. The
 * constructor packs socialId into Variables, which exposes it both as a name-to-value map and as a
 * marshaller that writes the request variables. The composeRequestBody overloads hand the whole
 * operation to OperationRequestBodyComposer. Responses come back through the parse overloads into
 * SimpleOperationResponseParser, which builds Data with Data.Mapper and each list element with
 * ListUser.Mapper. Every result class reads and writes its fields by position in its
 * $responseFields array, so that array's order and the indexes in its mapper and marshaller must
 * agree.
 */
package central.express.cu;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListUsersQuery implements Query<ListUsersQuery.Data, ListUsersQuery.Data, ListUsersQuery.Variables> {
  public static final String OPERATION_ID = "f322519fda1e27a5bfb96c1019a9dc48d412d1fbb903c0198da933f8e2addfd2";

  /**
   * Minified once when the class loads. The fields it selects under listUsers, __typename and
   * MobilePhone, are the ones ListUser's $responseFields read and write, so the two must name the
   * same fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query listUsers($socialId: String) {\n"
        + "  listUsers(socialId: $socialId) {\n"
        + "    __typename\n"
        + "    MobilePhone\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "listUsers";
    }
  };

  private final ListUsersQuery.Variables variables;

  /**
   * socialId must be a non-null Input wrapper even when no filter is wanted. An absent Input
   * leaves the argument out of the request, while a defined Input holding null sends it explicitly
   * as null (see Variables).
   */
  public ListUsersQuery(@NotNull Input<String> socialId) {
    Utils.checkNotNull(socialId, "socialId == null");
    variables = new ListUsersQuery.Variables(socialId);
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
  public ListUsersQuery.Data wrapData(ListUsersQuery.Data data) {
    return data;
  }

  @Override
  public ListUsersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ListUsersQuery.Data> responseFieldMapper() {
    return new ListUsersQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ListUsersQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ListUsersQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer, so both ByteString overloads end in the BufferedSource
    // overload above; the overloads without adapters use ScalarTypeAdapters.DEFAULT.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ListUsersQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ListUsersQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: autoPersistQueries false and withQueryDocument true, the same as calling the
    // three-argument overload below with those flags.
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
   * Carries the single optional socialId argument in two forms: valueMap for lookups by name and
   * marshaller() for writing the JSON variables. Both test Input.defined, so an absent Input gives
   * an empty map and writes nothing, while a defined one is written even when its value is null.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<String> socialId;

    /**
     * Insertion-ordered and transient, so Java serialization skips it; it is filled only in the
     * constructor and handed out only through valueMap() as an unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<String> socialId) {
      this.socialId = socialId;
      if (socialId.defined) {
        this.valueMap.put("socialId", socialId.value);
      }
    }

    public @NotNull Input<String> socialId() {
      return socialId;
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
          if (socialId.defined) {
            writer.writeString("socialId", socialId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes listUsers as an optional list whose socialId argument is bound to the operation
     * variable named socialId, as in the document; index 0 is what both the marshaller and Mapper
     * use.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("listUsers", "listUsers", new UnmodifiableMapBuilder<String, Object>(1)
        .put("socialId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "socialId")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<ListUsersQuery.ListUser> listUsers;

    /**
     * $toString, $hashCode and $hashCodeMemoized hold lazily computed results. Volatile makes a
     * stored value visible to other threads, and two threads racing on the first call simply
     * compute it twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<ListUsersQuery.ListUser> listUsers) {
      this.listUsers = listUsers;
    }

    public @Nullable List<ListUsersQuery.ListUser> listUsers() {
      return this.listUsers;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], listUsers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // items is the listUsers passed to writeList just above, so the cast holds; each
              // element then writes its own fields through its own marshaller.
              for (ListUsersQuery.ListUser $item : (List<ListUsersQuery.ListUser>) items) {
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
          + "listUsers=" + listUsers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListUsersQuery.Data) {
        ListUsersQuery.Data that = (ListUsersQuery.Data) o;
        return ((this.listUsers == null) ? (that.listUsers == null) : this.listUsers.equals(that.listUsers));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with listUsers null, h = 1 * 1000003 = 1000003, and XOR with 0 leaves
        // 1000003; otherwise the list's hashCode, built from its elements' hashes, is XORed in.
        int h = 1;
        h *= 1000003;
        h ^= (listUsers == null) ? 0 : listUsers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ListUsersQuery.Data> {
      /**
       * One ListUser mapper per Data.Mapper, reused for every element; its map() keeps nothing
       * between calls.
       */
      final ListUsersQuery.ListUser.Mapper listUserFieldMapper = new ListUsersQuery.ListUser.Mapper();

      @Override
      public ListUsersQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and readObject opens that element as a
        // nested reader for listUserFieldMapper.
        final List<ListUsersQuery.ListUser> listUsers = reader.readList($responseFields[0], new ResponseReader.ListReader<ListUsersQuery.ListUser>() {
          @Override
          public ListUsersQuery.ListUser read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ListUsersQuery.ListUser>() {
              @Override
              public ListUsersQuery.ListUser read(ResponseReader reader) {
                return listUserFieldMapper.map(reader);
              }
            });
          }
        });
        return new ListUsersQuery.Data(listUsers);
      }
    }
  }

  /**
   * One element of listUsers: __typename is required and MobilePhone may be null, matching the
   * optional flags false and true in $responseFields.
   */
  public static class ListUser {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("MobilePhone", "MobilePhone", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String MobilePhone;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ListUser(@NotNull String __typename, @Nullable String MobilePhone) {
      // A response element without __typename fails here through checkNotNull instead of yielding
      // a half-filled ListUser.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.MobilePhone = MobilePhone;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String MobilePhone() {
      return this.MobilePhone;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], MobilePhone);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ListUser{"
          + "__typename=" + __typename + ", "
          + "MobilePhone=" + MobilePhone
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ListUsersQuery.ListUser) {
        ListUsersQuery.ListUser that = (ListUsersQuery.ListUser) o;
        // __typename cannot be null once the constructor has run, so it is compared directly;
        // MobilePhone goes through the null-aware branch.
        return this.__typename.equals(that.__typename)
         && ((this.MobilePhone == null) ? (that.MobilePhone == null) : this.MobilePhone.equals(that.MobilePhone));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null MobilePhone,
        // so field order matters and int overflow just wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (MobilePhone == null) ? 0 : MobilePhone.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ListUsersQuery.ListUser> {
      @Override
      public ListUsersQuery.ListUser map(ResponseReader reader) {
        // Reads by index in $responseFields order; indexes 0 and 1 must match those used by
        // marshaller().
        final String __typename = reader.readString($responseFields[0]);
        final String MobilePhone = reader.readString($responseFields[1]);
        return new ListUsersQuery.ListUser(__typename, MobilePhone);
      }
    }
  }
}
