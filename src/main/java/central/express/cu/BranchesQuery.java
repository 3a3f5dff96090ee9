/*
 * Defines a GraphQL query with no variables that fetches every branch, including its contact data,
 * coordinates, opening hours, address and a list of branch types, and turns the JSON reply into
 * immutable value objects. A reply enters through parse, which passes it to Apollo's
 * SimpleOperationResponseParser together with the Data.Mapper returned by responseFieldMapper.
 * That mapper reads the branches list and hands each element to Branch.Mapper, which calls the
 * OpenHours, Address and BranchType mappers for the nested objects. The marshaller methods walk
 * the same tree in the other direction, writing each field through the same $responseFields
 * descriptors. Each value class caches its toString and hashCode after the first call.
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

/**
 * Data is both the parsed data type and the wrapped result type, which is why wrapData below can
 * return its argument unchanged.
 */
public final class BranchesQuery implements Query<BranchesQuery.Data, BranchesQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(). The request body composer can send this identifier instead of, or
   * alongside, the document when persisted queries are in use, so it must stay paired with
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "1817974debc0658d8f2f530bbe78406614919884709aaba3f76618d43cef4be6";

  /**
   * The selection set here must stay in step with the $responseFields arrays of Data, Branch,
   * OpenHours, Address and BranchType: the mappers read values by these response names at these
   * nesting levels. Each object selection asks for __typename, which is why every nested class
   * keeps a required __typename at index 0. The text is minified once, when the class is loaded.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query branches {\n"
        + "  branches {\n"
        + "    __typename\n"
        + "    Id\n"
        + "    Phone\n"
        + "    Latitude\n"
        + "    Longitude\n"
        + "    ImageUrl\n"
        + "    Description\n"
        + "    number\n"
        + "    openHours {\n"
        + "      __typename\n"
        + "      open\n"
        + "      close\n"
        + "    }\n"
        + "    Address {\n"
        + "      __typename\n"
        + "      Address1\n"
        + "    }\n"
        + "    branchType {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      icon\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returns the same name that follows "query" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "branches";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query declares no arguments, so the variables are fixed to the shared empty instance and
   * no constructor parameters exist.
   */
  public BranchesQuery() {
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
   * Identity mapping, because the result type and the data type are the same class.
   */
  @Override
  public BranchesQuery.Data wrapData(BranchesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is built on each call. It holds only child mapper instances and no parsed state,
   * so building one per parse costs little.
   */
  @Override
  public ResponseFieldMapper<BranchesQuery.Data> responseFieldMapper() {
    return new BranchesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Reads the JSON reply from the source and maps its data through responseFieldMapper. The
   * supplied adapters decode custom scalars such as BranchType.id.
   */
  @Override
  public Response<BranchesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The bytes are written into a fresh okio Buffer because the parser reads from a BufferedSource.
   */
  @Override
  public Response<BranchesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        scalarTypeAdapters);
  }

  /**
   * Same as the overload above, but uses the default scalar adapters.
   */
  @Override
  public Response<BranchesQuery.Data> parse(BufferedSource source) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<BranchesQuery.Data> parse(ByteString byteString) throws IOException {
    return SimpleOperationResponseParser.parse(new Buffer().write(byteString), this,
        ScalarTypeAdapters.DEFAULT);
  }

  /**
   * autoPersistQueries is off and the document is included, so the full query text is sent with
   * the request.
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
   * Passes both flags through unchanged, letting the caller choose between sending the document,
   * the operation id, or both.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Root of the result. It holds only the top-level branches list, declared optional, so it is
   * null when the reply carries null there.
   */
  public static class Data implements Operation.Data {
    /**
     * Index 0 is shared by the marshaller and the mapper. The fourth argument, true, marks the
     * list as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("branches", "branches", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<BranchesQuery.Branch> branches;

    /**
     * The caches are transient so that Java serialization skips them, and volatile so that a value
     * computed on one thread is visible to the others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 is a legitimate hash value and cannot mean "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<BranchesQuery.Branch> branches) {
      this.branches = branches;
    }

    @Nullable
    public List<BranchesQuery.Branch> branches() {
      return this.branches;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The raw list is cast back to Branch elements, and each element is written through its
          // own marshaller, so nested objects are serialized recursively.
          writer.writeList($responseFields[0], branches, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BranchesQuery.Branch $item : (List<BranchesQuery.Branch>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built only on the first call. Concatenating the list calls each Branch.toString, which is
      // cached in turn. The cache assumes that the list and its elements do not change after that
      // call.
      if ($toString == null) {
        $toString = "Data{"
          + "branches=" + branches
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BranchesQuery.Data) {
        BranchesQuery.Data that = (BranchesQuery.Data) o;
        // Delegates to List.equals, so order counts: the same branches in a different order
        // compare unequal.
        return ((this.branches == null) ? (that.branches == null) : this.branches.equals(that.branches));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the list hash. A null list gives 1000003.
      // An empty list (hash 1) gives 1000003 ^ 1 = 1000002.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (branches == null) ? 0 : branches.hashCode();
        // The hash is stored before the flag is set. Because both fields are volatile, a thread
        // that sees the flag as true also sees the stored hash; swapping the two lines could let
        // another thread return the default 0.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BranchesQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every list element.
       */
      final BranchesQuery.Branch.Mapper branchFieldMapper = new BranchesQuery.Branch.Mapper();

      @Override
      public BranchesQuery.Data map(ResponseReader reader) {
        // readList calls this ListReader once per array element. Each element is read as an
        // object, and the Branch mapper receives a reader scoped to that element.
        final List<BranchesQuery.Branch> branches = reader.readList($responseFields[0], new ResponseReader.ListReader<BranchesQuery.Branch>() {
          @Override
          public BranchesQuery.Branch read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BranchesQuery.Branch>() {
              @Override
              public BranchesQuery.Branch read(ResponseReader reader) {
                return branchFieldMapper.map(reader);
              }
            });
          }
        });
        return new BranchesQuery.Data(branches);
      }
    }
  }

  public static class Branch {
    /**
     * These indices, 0 to 10, are used in this exact order by marshal and by map, so reordering
     * the array shifts every read and write. The fourth argument is false only for __typename, Id,
     * Latitude and Longitude, the required fields. Id is a plain string here, not a custom scalar
     * as in BranchType.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Id", "Id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Phone", "Phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("Latitude", "Latitude", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("Longitude", "Longitude", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ImageUrl", "ImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("openHours", "openHours", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("Address", "Address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("branchType", "branchType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String Id;

    @Nullable
    final String Phone;

    /**
     * A primitive double, because the field is declared required. A missing value can therefore
     * not be stored as null.
     */
    final double Latitude;

    final double Longitude;

    @Nullable
    final String ImageUrl;

    @Nullable
    final String Description;

    /**
     * A boxed Integer, so that an absent number stays null instead of becoming 0.
     */
    @Nullable
    final Integer number;

    @Nullable
    final BranchesQuery.OpenHours openHours;

    @Nullable
    final BranchesQuery.Address Address;

    @Nullable
    final List<BranchesQuery.BranchType> branchType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and Id are checked, through Utils.checkNotNull with the given message. Every
     * other reference, including the branchType list, is stored as passed, without a copy.
     */
    public Branch(@NotNull String __typename, @NotNull String Id, @Nullable String Phone,
        double Latitude, double Longitude, @Nullable String ImageUrl, @Nullable String Description,
        @Nullable Integer number, @Nullable BranchesQuery.OpenHours openHours,
        @Nullable BranchesQuery.Address Address,
        @Nullable List<BranchesQuery.BranchType> branchType) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Id = Utils.checkNotNull(Id, "Id == null");
      this.Phone = Phone;
      this.Latitude = Latitude;
      this.Longitude = Longitude;
      this.ImageUrl = ImageUrl;
      this.Description = Description;
      this.number = number;
      this.openHours = openHours;
      this.Address = Address;
      this.branchType = branchType;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String Id() {
      return this.Id;
    }

    @Nullable
    public String Phone() {
      return this.Phone;
    }

    public double Latitude() {
      return this.Latitude;
    }

    public double Longitude() {
      return this.Longitude;
    }

    @Nullable
    public String ImageUrl() {
      return this.ImageUrl;
    }

    @Nullable
    public String Description() {
      return this.Description;
    }

    @Nullable
    public Integer number() {
      return this.number;
    }

    @Nullable
    public BranchesQuery.OpenHours openHours() {
      return this.openHours;
    }

    @Nullable
    public BranchesQuery.Address Address() {
      return this.Address;
    }

    @Nullable
    public List<BranchesQuery.BranchType> branchType() {
      return this.branchType;
    }

    /**
     * Writes the fields in $responseFields order. Each nested object is passed as its own
     * marshaller, or as null when the field is absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Id);
          writer.writeString($responseFields[2], Phone);
          // The primitive coordinates are autoboxed here, so writeDouble never receives null for
          // them.
          writer.writeDouble($responseFields[3], Latitude);
          writer.writeDouble($responseFields[4], Longitude);
          writer.writeString($responseFields[5], ImageUrl);
          writer.writeString($responseFields[6], Description);
          writer.writeInt($responseFields[7], number);
          writer.writeObject($responseFields[8], openHours != null ? openHours.marshaller() : null);
          writer.writeObject($responseFields[9], Address != null ? Address.marshaller() : null);
          // Uses the same per-item pattern as Data.branches: each BranchType writes itself through
          // its own marshaller.
          writer.writeList($responseFields[10], branchType, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (BranchesQuery.BranchType $item : (List<BranchesQuery.BranchType>) items) {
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
        // Doubles print through Double.toString; for example, a Latitude of 23.1 appears as
        // "Latitude=23.1". Nested objects contribute their own cached strings.
        $toString = "Branch{"
          + "__typename=" + __typename + ", "
          + "Id=" + Id + ", "
          + "Phone=" + Phone + ", "
          + "Latitude=" + Latitude + ", "
          + "Longitude=" + Longitude + ", "
          + "ImageUrl=" + ImageUrl + ", "
          + "Description=" + Description + ", "
          + "number=" + number + ", "
          + "openHours=" + openHours + ", "
          + "Address=" + Address + ", "
          + "branchType=" + branchType
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BranchesQuery.Branch) {
        BranchesQuery.Branch that = (BranchesQuery.Branch) o;
        // The required strings are compared directly because the constructor rules out null. The
        // coordinates are compared with doubleToLongBits, so NaN equals NaN while 0.0 and -0.0
        // differ, which agrees with the Double.hashCode used below.
        return this.__typename.equals(that.__typename)
         && this.Id.equals(that.Id)
         && ((this.Phone == null) ? (that.Phone == null) : this.Phone.equals(that.Phone))
         && Double.doubleToLongBits(this.Latitude) == Double.doubleToLongBits(that.Latitude)
         && Double.doubleToLongBits(this.Longitude) == Double.doubleToLongBits(that.Longitude)
         && ((this.ImageUrl == null) ? (that.ImageUrl == null) : this.ImageUrl.equals(that.ImageUrl))
         && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description))
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.openHours == null) ? (that.openHours == null) : this.openHours.equals(that.openHours))
         && ((this.Address == null) ? (that.Address == null) : this.Address.equals(that.Address))
         && ((this.branchType == null) ? (that.branchType == null) : this.branchType.equals(that.branchType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in all 11 fields in declaration order, each one by a multiply by 1000003 followed by
      // an XOR. A null field contributes 0, but the multiply still runs, so a field's position
      // affects the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Id.hashCode();
        h *= 1000003;
        h ^= (Phone == null) ? 0 : Phone.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(Latitude).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(Longitude).hashCode();
        h *= 1000003;
        h ^= (ImageUrl == null) ? 0 : ImageUrl.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        h *= 1000003;
        h ^= (number == null) ? 0 : number.hashCode();
        h *= 1000003;
        h ^= (openHours == null) ? 0 : openHours.hashCode();
        h *= 1000003;
        h ^= (Address == null) ? 0 : Address.hashCode();
        h *= 1000003;
        h ^= (branchType == null) ? 0 : branchType.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The three child mappers are created once per Branch.Mapper. Because Data.Mapper keeps a
     * single Branch.Mapper, one set of child mappers serves every branch in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<BranchesQuery.Branch> {
      final BranchesQuery.OpenHours.Mapper openHoursFieldMapper = new BranchesQuery.OpenHours.Mapper();

      final BranchesQuery.Address.Mapper addressFieldMapper = new BranchesQuery.Address.Mapper();

      final BranchesQuery.BranchType.Mapper branchTypeFieldMapper = new BranchesQuery.BranchType.Mapper();

      @Override
      public BranchesQuery.Branch map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String Id = reader.readString($responseFields[1]);
        final String Phone = reader.readString($responseFields[2]);
        // readDouble yields a Double that is unboxed on assignment to the primitive local. The
        // declared required status is what lets this line assume a value is present.
        final double Latitude = reader.readDouble($responseFields[3]);
        final double Longitude = reader.readDouble($responseFields[4]);
        final String ImageUrl = reader.readString($responseFields[5]);
        final String Description = reader.readString($responseFields[6]);
        final Integer number = reader.readInt($responseFields[7]);
        // The nested reader is scoped to the openHours object, so the OpenHours mapper resolves
        // its indices against that object's keys.
        final BranchesQuery.OpenHours openHours = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<BranchesQuery.OpenHours>() {
          @Override
          public BranchesQuery.OpenHours read(ResponseReader reader) {
            return openHoursFieldMapper.map(reader);
          }
        });
        final BranchesQuery.Address Address = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<BranchesQuery.Address>() {
          @Override
          public BranchesQuery.Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        // A nested list inside each list element. Every element becomes a BranchType through the
        // shared branchTypeFieldMapper.
        final List<BranchesQuery.BranchType> branchType = reader.readList($responseFields[10], new ResponseReader.ListReader<BranchesQuery.BranchType>() {
          @Override
          public BranchesQuery.BranchType read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<BranchesQuery.BranchType>() {
              @Override
              public BranchesQuery.BranchType read(ResponseReader reader) {
                return branchTypeFieldMapper.map(reader);
              }
            });
          }
        });
        // If the reply lacked __typename or Id, the checks in the constructor reject it here.
        return new BranchesQuery.Branch(__typename, Id, Phone, Latitude, Longitude, ImageUrl, Description, number, openHours, Address, branchType);
      }
    }
  }

  /**
   * The open and close values are kept exactly as the server sends them; nothing in this class
   * parses them into times.
   */
  public static class OpenHours {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("open", "open", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("close", "close", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String open;

    @Nullable
    final String close;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is required. Both times may be null, independently of each other.
     */
    public OpenHours(@NotNull String __typename, @Nullable String open, @Nullable String close) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.open = open;
      this.close = close;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String open() {
      return this.open;
    }

    @Nullable
    public String close() {
      return this.close;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in index order 0, 1, 2, matching the descriptors above.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], open);
          writer.writeString($responseFields[2], close);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "OpenHours{"
          + "__typename=" + __typename + ", "
          + "open=" + open + ", "
          + "close=" + close
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BranchesQuery.OpenHours) {
        BranchesQuery.OpenHours that = (BranchesQuery.OpenHours) o;
        // Both nullable strings use the null-safe pattern: two nulls compare equal, while a null
        // and a value compare unequal.
        return this.__typename.equals(that.__typename)
         && ((this.open == null) ? (that.open == null) : this.open.equals(that.open))
         && ((this.close == null) ? (that.close == null) : this.close.equals(that.close));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same fold as Branch: three rounds of multiply-by-1000003 then XOR, with null times
      // contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (open == null) ? 0 : open.hashCode();
        h *= 1000003;
        h ^= (close == null) ? 0 : close.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested objects, so it holds no child mappers and keeps no state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<BranchesQuery.OpenHours> {
      @Override
      public BranchesQuery.OpenHours map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String open = reader.readString($responseFields[1]);
        final String close = reader.readString($responseFields[2]);
        return new BranchesQuery.OpenHours(__typename, open, close);
      }
    }
  }

  /**
   * Holds a single optional address line besides __typename.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Address1", "Address1", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String Address1;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Address1 may be null; only __typename goes through checkNotNull.
     */
    public Address(@NotNull String __typename, @Nullable String Address1) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Address1 = Address1;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String Address1() {
      return this.Address1;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Address1);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "Address1=" + Address1
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BranchesQuery.Address) {
        BranchesQuery.Address that = (BranchesQuery.Address) o;
        // Equal only when __typename matches and both address lines are null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.Address1 == null) ? (that.Address1 == null) : this.Address1.equals(that.Address1));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two rounds of the fold. With a null Address1, the second round only multiplies the first
      // result by 1000003 and XORs in 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (Address1 == null) ? 0 : Address1.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads by index 0 and 1; the constructor then enforces that __typename is present.
     */
    public static final class Mapper implements ResponseFieldMapper<BranchesQuery.Address> {
      @Override
      public BranchesQuery.Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String Address1 = reader.readString($responseFields[1]);
        return new BranchesQuery.Address(__typename, Address1);
      }
    }
  }

  public static class BranchType {
    /**
     * id is declared with CustomType.ID, so it is read and written through the scalar adapter for
     * that type rather than as a plain string. It is required, like __typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String name;

    @Nullable
    final String icon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BranchType(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable String icon) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both __typename and id must be present; name and icon are optional.
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.icon = icon;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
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
          // The cast holds only while index 1 is built by forCustomType; reordering the array
          // would make this line throw ClassCastException.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], icon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BranchType{"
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
      if (o instanceof BranchesQuery.BranchType) {
        BranchesQuery.BranchType that = (BranchesQuery.BranchType) o;
        // __typename and id are compared without null checks, because the constructor already
        // rejected null for both.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four rounds of multiply-by-1000003 then XOR, in field order; null name or icon contributes
      // 0.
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BranchesQuery.BranchType> {
      @Override
      public BranchesQuery.BranchType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The adapter's result is assigned to a String, so the adapter registered for
        // CustomType.ID must produce a String. The cast here relies on the same index-1 rule as in
        // the marshaller.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        return new BranchesQuery.BranchType(__typename, id, name, icon);
      }
    }
  }
}
