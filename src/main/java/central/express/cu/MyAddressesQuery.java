/*
 * Wraps a GraphQL query without arguments for the Apollo client runtime. It fetches a list of
 * myStoraAddresses, each with name and note strings, door and entrance details, a phone number, a
 * stage, an isDefault number and a nested addressType. Because there are no variables, variables()
 * returns the shared empty-variables object and the class needs no constructor. Requests are built
 * by composeRequestBody. Responses go through the parse overloads into
 * SimpleOperationResponseParser, which uses Data.Mapper, then MyStoraAddress.Mapper for each list
 * element and AddressType.Mapper for each nested object. Every result class reads and writes by
 * position in its $responseFields array, so that array's order, the mapper indexes and the
 * marshaller indexes must agree.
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

public final class MyAddressesQuery implements Query<MyAddressesQuery.Data, MyAddressesQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "ab2bb294b388f73d8e3a869737ad9234db61ae2472ce1ac680887693186eb4d3";

  /**
   * Minified once at class load. It selects thirteen fields for each address and three for
   * addressType, in the same order as the MyStoraAddress and AddressType $responseFields arrays,
   * which must keep naming the same fields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query myAddresses {\n"
        + "  myStoraAddresses {\n"
        + "    __typename\n"
        + "    id\n"
        + "    name\n"
        + "    userAddressName\n"
        + "    userAddressNote\n"
        + "    desc\n"
        + "    door\n"
        + "    entrance\n"
        + "    entranceCode\n"
        + "    phoneNumber\n"
        + "    stage\n"
        + "    isDefault\n"
        + "    addressType {\n"
        + "      __typename\n"
        + "      id\n"
        + "      icon\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "myAddresses";
    }
  };

  /**
   * The query declares no variables, so every instance shares Operation.EMPTY_VARIABLES and there
   * is no input to check or marshal.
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
  public MyAddressesQuery.Data wrapData(MyAddressesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<MyAddressesQuery.Data> responseFieldMapper() {
    return new MyAddressesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<MyAddressesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<MyAddressesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a new okio Buffer so the ByteString overloads reuse the BufferedSource
    // path; the overloads without adapters use ScalarTypeAdapters.DEFAULT, so custom scalars such
    // as CustomType.ID go through the default adapters.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<MyAddressesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<MyAddressesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Default body: autoPersistQueries false and withQueryDocument true, matching the
    // three-argument overload called with those flags.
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
   * Root of the response. myStoraAddresses is declared optional, so it may be null; otherwise it
   * holds one MyStoraAddress per list element, in response order.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map is null because this field takes no arguments; index 0 is shared by the
     * marshaller and Mapper below.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("myStoraAddresses", "myStoraAddresses", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<MyAddressesQuery.MyStoraAddress> myStoraAddresses;

    /**
     * $toString, $hashCode and $hashCodeMemoized cache lazily computed results; volatile publishes
     * a stored value to other threads, and a race on the first call only causes a repeat
     * computation.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<MyAddressesQuery.MyStoraAddress> myStoraAddresses) {
      this.myStoraAddresses = myStoraAddresses;
    }

    public @Nullable List<MyAddressesQuery.MyStoraAddress> myStoraAddresses() {
      return this.myStoraAddresses;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], myStoraAddresses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // items is the myStoraAddresses list passed to writeList just above, so the
              // unchecked cast holds; each address writes its own thirteen fields through its own
              // marshaller.
              for (MyAddressesQuery.MyStoraAddress $item : (List<MyAddressesQuery.MyStoraAddress>) items) {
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
          + "myStoraAddresses=" + myStoraAddresses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyAddressesQuery.Data) {
        MyAddressesQuery.Data that = (MyAddressesQuery.Data) o;
        return ((this.myStoraAddresses == null) ? (that.myStoraAddresses == null) : this.myStoraAddresses.equals(that.myStoraAddresses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example: with myStoraAddresses null, h = 1 * 1000003 = 1000003 and XOR with 0
        // leaves 1000003; otherwise the list's hashCode, built from each address's hashCode, is
        // XORed in.
        int h = 1;
        h *= 1000003;
        h ^= (myStoraAddresses == null) ? 0 : myStoraAddresses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MyAddressesQuery.Data> {
      /**
       * One address mapper per Data.Mapper, reused for every list element; it holds only its own
       * nested AddressType mapper and no per-call state.
       */
      final MyAddressesQuery.MyStoraAddress.Mapper myStoraAddressFieldMapper = new MyAddressesQuery.MyStoraAddress.Mapper();

      @Override
      public MyAddressesQuery.Data map(ResponseReader reader) {
        // readList calls the ListReader once per element, and readObject gives each element a
        // nested reader that myStoraAddressFieldMapper reads field by field.
        final List<MyAddressesQuery.MyStoraAddress> myStoraAddresses = reader.readList($responseFields[0], new ResponseReader.ListReader<MyAddressesQuery.MyStoraAddress>() {
          @Override
          public MyAddressesQuery.MyStoraAddress read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<MyAddressesQuery.MyStoraAddress>() {
              @Override
              public MyAddressesQuery.MyStoraAddress read(ResponseReader reader) {
                return myStoraAddressFieldMapper.map(reader);
              }
            });
          }
        });
        return new MyAddressesQuery.Data(myStoraAddresses);
      }
    }
  }

  /**
   * One address record: __typename and id are required and checked in the constructor, while the
   * other eleven fields may be null.
   */
  public static class MyStoraAddress {
    /**
     * Index layout shared by marshaller() and Mapper: 0 __typename, 1 id as the custom ID scalar,
     * 2 to 10 the nine nullable strings, 11 isDefault as an Int and 12 addressType as a nested
     * object. Inserting an entry anywhere but at the end shifts every later index in both places.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userAddressName", "userAddressName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("userAddressNote", "userAddressNote", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("desc", "desc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("door", "door", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("entrance", "entrance", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("entranceCode", "entranceCode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("stage", "stage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("isDefault", "isDefault", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("addressType", "addressType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String name;

    final @Nullable String userAddressName;

    final @Nullable String userAddressNote;

    final @Nullable String desc;

    final @Nullable String door;

    final @Nullable String entrance;

    final @Nullable String entranceCode;

    final @Nullable String phoneNumber;

    final @Nullable String stage;

    /**
     * Read with readInt, so it holds a number rather than a boolean, and it stays null when the
     * response gives no value for it.
     */
    final @Nullable Integer isDefault;

    final @Nullable MyAddressesQuery.AddressType addressType;

    /**
     * Lazily cached toString and hash results; volatile makes a stored value visible to other
     * threads, and because every field is final and AddressType's fields are final, recomputing in
     * a race gives the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public MyStoraAddress(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable String userAddressName, @Nullable String userAddressNote, @Nullable String desc,
        @Nullable String door, @Nullable String entrance, @Nullable String entranceCode,
        @Nullable String phoneNumber, @Nullable String stage, @Nullable Integer isDefault,
        @Nullable MyAddressesQuery.AddressType addressType) {
      // Only these two fields are checked: a response address without __typename or id fails here,
      // while any of the other eleven may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.userAddressName = userAddressName;
      this.userAddressNote = userAddressNote;
      this.desc = desc;
      this.door = door;
      this.entrance = entrance;
      this.entranceCode = entranceCode;
      this.phoneNumber = phoneNumber;
      this.stage = stage;
      this.isDefault = isDefault;
      this.addressType = addressType;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String userAddressName() {
      return this.userAddressName;
    }

    public @Nullable String userAddressNote() {
      return this.userAddressNote;
    }

    public @Nullable String desc() {
      return this.desc;
    }

    public @Nullable String door() {
      return this.door;
    }

    public @Nullable String entrance() {
      return this.entrance;
    }

    public @Nullable String entranceCode() {
      return this.entranceCode;
    }

    public @Nullable String phoneNumber() {
      return this.phoneNumber;
    }

    public @Nullable String stage() {
      return this.stage;
    }

    public @Nullable Integer isDefault() {
      return this.isDefault;
    }

    public @Nullable MyAddressesQuery.AddressType addressType() {
      return this.addressType;
    }

    /**
     * Writes the fields back in the same index order the Mapper reads them, so the marshalled
     * output has the shape of the selection set.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id is a custom scalar, so it goes through writeCustom with the field cast to
          // CustomTypeField; the cast holds because index 1 was built with forCustomType.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], userAddressName);
          writer.writeString($responseFields[4], userAddressNote);
          writer.writeString($responseFields[5], desc);
          writer.writeString($responseFields[6], door);
          writer.writeString($responseFields[7], entrance);
          writer.writeString($responseFields[8], entranceCode);
          writer.writeString($responseFields[9], phoneNumber);
          writer.writeString($responseFields[10], stage);
          writer.writeInt($responseFields[11], isDefault);
          // addressType is optional; when null, a null marshaller is written for the field instead
          // of calling marshaller() on a missing object.
          writer.writeObject($responseFields[12], addressType != null ? addressType.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built once on the first call; later calls return the same string even if called from
      // several threads, since the inputs are final.
      if ($toString == null) {
        $toString = "MyStoraAddress{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "userAddressName=" + userAddressName + ", "
          + "userAddressNote=" + userAddressNote + ", "
          + "desc=" + desc + ", "
          + "door=" + door + ", "
          + "entrance=" + entrance + ", "
          + "entranceCode=" + entranceCode + ", "
          + "phoneNumber=" + phoneNumber + ", "
          + "stage=" + stage + ", "
          + "isDefault=" + isDefault + ", "
          + "addressType=" + addressType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MyAddressesQuery.MyStoraAddress) {
        MyAddressesQuery.MyStoraAddress that = (MyAddressesQuery.MyStoraAddress) o;
        // Required fields compare directly; each nullable field matches only when both sides are
        // null or equals() holds, and addressType recurses into AddressType.equals, which compares
        // its three fields the same way.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.userAddressName == null) ? (that.userAddressName == null) : this.userAddressName.equals(that.userAddressName))
         && ((this.userAddressNote == null) ? (that.userAddressNote == null) : this.userAddressNote.equals(that.userAddressNote))
         && ((this.desc == null) ? (that.desc == null) : this.desc.equals(that.desc))
         && ((this.door == null) ? (that.door == null) : this.door.equals(that.door))
         && ((this.entrance == null) ? (that.entrance == null) : this.entrance.equals(that.entrance))
         && ((this.entranceCode == null) ? (that.entranceCode == null) : this.entranceCode.equals(that.entranceCode))
         && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
         && ((this.stage == null) ? (that.stage == null) : this.stage.equals(that.stage))
         && ((this.isDefault == null) ? (that.isDefault == null) : this.isDefault.equals(that.isDefault))
         && ((this.addressType == null) ? (that.addressType == null) : this.addressType.equals(that.addressType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Fields are folded in declaration order as h = (h * 1000003) ^ fieldHash, with 0 for a
        // null field. So two addresses with the same values placed in different fields generally
        // hash differently, and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (userAddressName == null) ? 0 : userAddressName.hashCode();
        h *= 1000003;
        h ^= (userAddressNote == null) ? 0 : userAddressNote.hashCode();
        h *= 1000003;
        h ^= (desc == null) ? 0 : desc.hashCode();
        h *= 1000003;
        h ^= (door == null) ? 0 : door.hashCode();
        h *= 1000003;
        h ^= (entrance == null) ? 0 : entrance.hashCode();
        h *= 1000003;
        h ^= (entranceCode == null) ? 0 : entranceCode.hashCode();
        h *= 1000003;
        h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h *= 1000003;
        h ^= (stage == null) ? 0 : stage.hashCode();
        h *= 1000003;
        h ^= (isDefault == null) ? 0 : isDefault.hashCode();
        h *= 1000003;
        h ^= (addressType == null) ? 0 : addressType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MyAddressesQuery.MyStoraAddress> {
      /**
       * Single AddressType mapper reused for the nested object of every address this mapper reads.
       */
      final MyAddressesQuery.AddressType.Mapper addressTypeFieldMapper = new MyAddressesQuery.AddressType.Mapper();

      @Override
      public MyAddressesQuery.MyStoraAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns whatever the adapter for CustomType.ID produces; the cast to
        // String holds only when that adapter yields a String, and otherwise throws
        // ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String userAddressName = reader.readString($responseFields[3]);
        final String userAddressNote = reader.readString($responseFields[4]);
        final String desc = reader.readString($responseFields[5]);
        final String door = reader.readString($responseFields[6]);
        final String entrance = reader.readString($responseFields[7]);
        final String entranceCode = reader.readString($responseFields[8]);
        final String phoneNumber = reader.readString($responseFields[9]);
        final String stage = reader.readString($responseFields[10]);
        final Integer isDefault = reader.readInt($responseFields[11]);
        // readObject passes a nested reader over the addressType object to addressTypeFieldMapper.
        final MyAddressesQuery.AddressType addressType = reader.readObject($responseFields[12], new ResponseReader.ObjectReader<MyAddressesQuery.AddressType>() {
          @Override
          public MyAddressesQuery.AddressType read(ResponseReader reader) {
            return addressTypeFieldMapper.map(reader);
          }
        });
        // Argument order follows indexes 0 to 12 of $responseFields; the constructor then rejects
        // a null __typename or id.
        return new MyAddressesQuery.MyStoraAddress(__typename, id, name, userAddressName, userAddressNote, desc, door, entrance, entranceCode, phoneNumber, stage, isDefault, addressType);
      }
    }
  }

  /**
   * Nested type of an address with only __typename required. Unlike MyStoraAddress.id, its id is
   * declared optional (true in forCustomType), so it may be null here.
   */
  public static class AddressType {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String id;

    final @Nullable String icon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AddressType(@NotNull String __typename, @Nullable String id, @Nullable String icon) {
      // A nested addressType object without __typename fails here, which in turn stops the
      // enclosing MyStoraAddress.Mapper.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.icon = icon;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String id() {
      return this.id;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    /**
     * Writes the three fields back in index order; a null id or icon is passed through to the
     * writer as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField holds because index 1 was built with forCustomType; id may
          // be null here since the field is optional.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], icon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddressType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof MyAddressesQuery.AddressType) {
        MyAddressesQuery.AddressType that = (MyAddressesQuery.AddressType) o;
        // __typename is compared directly because the constructor guarantees it is non-null; id
        // and icon go through the null-aware branches.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Worked example with id and icon both null and t = __typename.hashCode(): h becomes
        // 1000003 ^ t, then (h * 1000003) ^ 0, then that product times 1000003 again, each
        // multiplication wrapping in int.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<MyAddressesQuery.AddressType> {
      @Override
      public MyAddressesQuery.AddressType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same custom-scalar read as MyStoraAddress.id: the cast needs the CustomType.ID adapter
        // to yield a String, and a null value is allowed here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String icon = reader.readString($responseFields[2]);
        return new MyAddressesQuery.AddressType(__typename, id, icon);
      }
    }
  }
}
