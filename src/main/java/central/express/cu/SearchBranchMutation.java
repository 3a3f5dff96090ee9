/*
 * Defines a GraphQL mutation that sends a search text and optional coordinates to
 * searchBranchAddress, and turns the reply into immutable Java objects. A caller sets the three
 * inputs through Builder or the constructor, which pack them into Variables. The Apollo runtime
 * then asks this object for the query document, the variables and a request body. On reply it
 * feeds the JSON through Data.Mapper, which goes down through SearchBranchAddress.Mapper and
 * Branch.Mapper into OpenHours, Address and BranchType. Each response class keeps a static
 * $responseFields table that its Mapper and its marshaller both index by position, so the array
 * order and those indexes must change together.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type in the Mutation signature, which is why
 * wrapData hands its argument straight back.
 */
@SuppressWarnings("unused")
public final class SearchBranchMutation implements Mutation<SearchBranchMutation.Data, SearchBranchMutation.Data, SearchBranchMutation.Variables> {
  /**
   * Returned unchanged by operationId(). The request composer receives this whole operation, so it
   * can use this identifier when persisted queries are requested.
   */
  public static final String OPERATION_ID = "e2d15b66e5c2653e468cd670f84c6614e8764fe6ff9cb5d21ea9d7c6c48a9d98";

  /**
   * Minified once, when the class loads, so every request carries the compact form. The selection
   * set must match the $responseFields tables of the nested classes field for field, or the
   * mappers will look for keys the server was never asked for.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation searchBranch($text:String, $lat:Float, $lng:Float) {\n"
        + "  searchBranchAddress(input: {text: $text, lat: $lat, lng: $lng}) {\n"
        + "    __typename\n"
        + "    output\n"
        + "    branches {\n"
        + "      __typename\n"
        + "      Longitude\n"
        + "      Latitude\n"
        + "      Phone\n"
        + "      ImageUrl\n"
        + "      Description\n"
        + "      Id\n"
        + "      number\n"
        + "      openHours {\n"
        + "        __typename\n"
        + "        open\n"
        + "        close\n"
        + "      }\n"
        + "      Address {\n"
        + "        __typename\n"
        + "        Address1\n"
        + "        Address2\n"
        + "      }\n"
        + "      branchType {\n"
        + "        __typename\n"
        + "        id\n"
        + "        name\n"
        + "        icon\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, whose name() matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchBranch";
    }
  };

  /**
   * Built once in the constructor and never replaced, so the same Variables object backs every
   * request body this instance composes.
   */
  private final Variables variables;

  public SearchBranchMutation(Input<String> text, Input<Double> lat,
      Input<Double> lng) {
    // Each argument must be an Input wrapper, never null. Input.absent() is how a caller leaves a
    // variable out, and a null wrapper fails here at once with the given message.
    Utils.checkNotNull(text, "text == null");
    Utils.checkNotNull(lat, "lat == null");
    Utils.checkNotNull(lng, "lng == null");
    variables = new Variables(text, lat, lng);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call. It creates its own child mappers, so separate parses
   * share no mapper objects.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Starts with all three inputs absent, so build() on an untouched builder gives a mutation whose
   * variables map is empty.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply using this operation's mapper and the given scalar adapters, which
    // decide how the custom id scalar in BranchType is decoded.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
    // parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // Uses the library's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    // Same default adapters, routed through the ByteString overload and from there to the
    // source-based parse.
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // minified document.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same two flags as the overload above, with the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick the persisted-query mode and whether the document text is included.
    // Both flags go to the composer unchanged.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(final Data data) {
    // The wrapped type is Data itself, so no conversion is needed.
    return data;
  }

  /**
   * Holds plain, unsynchronized fields. Each setter returns this so calls can be chained. build()
   * may be called more than once, and each call makes a new mutation from the current fields.
   */
  public static final class Builder {
    /**
     * Absent means the variable is left out of the request entirely, which is different from
     * sending an explicit null.
     */
    private Input<String> text = Input.absent();

    private Input<Double> lat = Input.absent();

    private Input<Double> lng = Input.absent();

    Builder() {
    }

    public Builder text(String text) {
      // fromNullable marks the input as defined even when the value is null. So text(null) sends
      // text as an explicit null, while never calling text leaves the variable out.
      this.text = Input.fromNullable(text);
      return this;
    }

    public Builder lat(Double lat) {
      // Same rule as text(): lat(null) still defines the variable, holding a null value.
      this.lat = Input.fromNullable(lat);
      return this;
    }

    public Builder lng(Double lng) {
      // Same rule as text() and lat().
      this.lng = Input.fromNullable(lng);
      return this;
    }

    public Builder textInput(Input<String> text) {
      // Takes a prepared wrapper, which lets a caller reset a field back to Input.absent(). A null
      // wrapper is rejected, not treated as absent.
      this.text = Utils.checkNotNull(text, "text == null");
      return this;
    }

    public Builder latInput(Input<Double> lat) {
      // Like textInput: passing Input.absent() here removes lat from the request again.
      this.lat = Utils.checkNotNull(lat, "lat == null");
      return this;
    }

    public Builder lngInput(Input<Double> lng) {
      this.lng = Utils.checkNotNull(lng, "lng == null");
      return this;
    }

    public SearchBranchMutation build() {
      // Hands the current wrappers to the constructor, which checks them again and fixes them into
      // a new Variables.
      return new SearchBranchMutation(text, lat, lng);
    }
  }

  /**
   * Keeps the inputs in two forms: the Input wrappers, used by the accessors and the marshaller,
   * and valueMap, which lists only the defined inputs.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<String> text;

    private final Input<Double> lat;

    private final Input<Double> lng;

    /**
     * Filled once in the constructor. LinkedHashMap keeps the insertion order text, lat, lng. The
     * field is transient, so it is left out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<String> text, Input<Double> lat, Input<Double> lng) {
      this.text = text;
      this.lat = lat;
      this.lng = lng;
      // Only defined inputs get a key. A defined input holding null still adds its key with a null
      // value: text(null) with no lat or lng gives {text=null}.
      if (text.defined) {
        this.valueMap.put("text", text.value);
      }
      if (lat.defined) {
        this.valueMap.put("lat", lat.value);
      }
      if (lng.defined) {
        this.valueMap.put("lng", lng.value);
      }
    }

    public Input<String> text() {
      return text;
    }

    public Input<Double> lat() {
      return lat;
    }

    public Input<Double> lng() {
      return lng;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add or remove variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined-only subset as valueMap, in the same order, into the variables
      // object of the request.
      return new InputFieldMarshaller() {
        @Override
        @SuppressWarnings("unchecked")
        public void marshal(InputFieldWriter writer) throws IOException {
          // The casts only restate the declared types. A defined null value reaches the writer as
          // null, so the key is still written.
          if (text.defined) {
            writer.writeString("text", (String) text.value);
          }
          if (lat.defined) {
            writer.writeDouble("lat", (Double) lat.value);
          }
          if (lng.defined) {
            writer.writeDouble("lng", (Double) lng.value);
          }
        }
      };
    }
  }

  /**
   * Root of the reply. It holds the single selected field, which is null when the server returns
   * null, because that field is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map refers to each input as a variable by name, not as a literal value,
     * matching the $text, $lat and $lng placeholders in the document. The true flag marks the
     * field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchBranchAddress", "searchBranchAddress", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(3)
        .put("text", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "text")
          .build())
        .put("lat", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lat")
          .build())
        .put("lng", new UnmodifiableMapBuilder<java.lang.String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "lng")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SearchBranchMutation.SearchBranchAddress searchBranchAddress;

    /**
     * The three $ fields cache derived values. They are volatile, so a value computed on one
     * thread is visible to others, and transient, so they are not serialized.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SearchBranchMutation.SearchBranchAddress searchBranchAddress) {
      this.searchBranchAddress = searchBranchAddress;
    }

    public SearchBranchMutation.SearchBranchAddress searchBranchAddress() {
      return this.searchBranchAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as a null object, not skipped.
          writer.writeObject($responseFields[0], searchBranchAddress != null ? searchBranchAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused after that. Two threads racing here each build an equal
      // string, so the race only duplicates work.
      if ($toString == null) {
        $toString = "Data{"
          + "searchBranchAddress=" + searchBranchAddress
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
        // Null-aware comparison: two Data objects whose searchBranchAddress is null compare equal.
        return ((this.searchBranchAddress == null) ? (that.searchBranchAddress == null) : this.searchBranchAddress.equals(that.searchBranchAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once, then the cached value is returned. With a null child, h = 1 * 1000003 =
      // 1000003, and XOR with 0 leaves 1000003. $hashCode is stored before the volatile flag, so a
      // thread that sees the flag set also sees the value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (searchBranchAddress == null) ? 0 : searchBranchAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created along with this mapper and reused for every read it performs.
       */
      final SearchBranchMutation.SearchBranchAddress.Mapper searchBranchAddressFieldMapper = new SearchBranchMutation.SearchBranchAddress.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject calls the nested reader only when the field holds an object. For a JSON null
        // it yields null without entering the child mapper.
        final SearchBranchMutation.SearchBranchAddress searchBranchAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchBranchMutation.SearchBranchAddress>() {
          @Override
          public SearchBranchMutation.SearchBranchAddress read(ResponseReader reader) {
            return searchBranchAddressFieldMapper.map(reader);
          }
        });
        return new Data(searchBranchAddress);
      }
    }
  }

  /**
   * The search result: output is an optional string, branches is an optional list, and only
   * __typename is required.
   */
  public static class SearchBranchAddress {
    /**
     * Positions 0 to 2 are read by the Mapper and written by the marshaller. The optional flags,
     * false for __typename and true for the other two, tell the runtime which fields may come back
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("output", "output", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("branches", "branches", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String output;

    final List<Branch> branches;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchBranchAddress(String __typename, String output,
        List<Branch> branches) {
      // __typename is the one required value. If it is missing, construction throws instead of
      // producing a half-filled object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.output = output;
      this.branches = branches;
    }

    public String __typename() {
      return this.__typename;
    }

    public String output() {
      return this.output;
    }

    public List<Branch> branches() {
      return this.branches;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], output);
          // Each element is written through its own marshaller. The loop casts the raw list, and a
          // null element would throw when $item.marshaller() is called.
          writer.writeList($responseFields[2], branches, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (Branch $item : (List<Branch>) list) {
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
        $toString = "SearchBranchAddress{"
          + "__typename=" + __typename + ", "
          + "output=" + output + ", "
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
      if (o instanceof SearchBranchAddress) {
        SearchBranchAddress that = (SearchBranchAddress) o;
        // __typename is compared directly because the constructor guarantees it is non-null. The
        // nullable fields use the null-aware form, and List.equals compares branches element by
        // element, in order.
        return this.__typename.equals(that.__typename)
         && ((this.output == null) ? (that.output == null) : this.output.equals(that.output))
         && ((this.branches == null) ? (that.branches == null) : this.branches.equals(that.branches));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as Data, one step per field in declaration order. With
      // output and branches both null, h = ((1000003 ^ t) * 1000003) * 1000003, where t is
      // __typename.hashCode(). Int overflow simply wraps.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (output == null) ? 0 : output.hashCode();
        h *= 1000003;
        h ^= (branches == null) ? 0 : branches.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SearchBranchAddress> {
      /**
       * One Branch mapper shared by every element of the branches list.
       */
      final SearchBranchMutation.Branch.Mapper branchFieldMapper = new SearchBranchMutation.Branch.Mapper();

      @Override
      public SearchBranchAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String output = reader.readString($responseFields[1]);
        // readList calls the item reader once per element, and each element is read as an object
        // through branchFieldMapper.
        final List<Branch> branches = reader.readList($responseFields[2], new ResponseReader.ListReader<Branch>() {
          @Override
          public Branch read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Branch>() {
              @Override
              public Branch read(ResponseReader reader) {
                return branchFieldMapper.map(reader);
              }
            });
          }
        });
        // The constructor checks __typename, so a reply without it fails here.
        return new SearchBranchAddress(__typename, output, branches);
      }
    }
  }

  /**
   * One search hit. __typename, Longitude, Latitude and Id are declared non-optional; every other
   * field may be null.
   */
  public static class Branch {
    /**
     * Eleven entries whose positions 0 to 10 are used by both the Mapper and the marshaller.
     * branchType is declared as a list of objects and is read one element at a time.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("Longitude", "Longitude", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("Latitude", "Latitude", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Phone", "Phone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ImageUrl", "ImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Id", "Id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("number", "number", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("openHours", "openHours", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("Address", "Address", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("branchType", "branchType", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored as a primitive, so it can never be null. The Mapper unboxes it when reading.
     */
    final double Longitude;

    final double Latitude;

    final String Phone;

    final String ImageUrl;

    final String Description;

    final String Id;

    /**
     * Boxed, so a missing number stays null instead of becoming 0.
     */
    final Integer number;

    final OpenHours openHours;

    /**
     * The field has the same name as the nested Address type. In expressions such as
     * Address.marshaller(), Java resolves the name to this field; in declarations it names the
     * type.
     */
    final Address Address;

    final List<BranchType> branchType;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Branch(String __typename, double Longitude, double Latitude,
        String Phone, String ImageUrl, String Description,
        String Id, Integer number, OpenHours openHours,
        Address Address, List<BranchType> branchType) {
      // __typename and Id are the two reference fields the constructor requires. The two doubles
      // need no check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Longitude = Longitude;
      this.Latitude = Latitude;
      this.Phone = Phone;
      this.ImageUrl = ImageUrl;
      this.Description = Description;
      this.Id = Utils.checkNotNull(Id, "Id == null");
      this.number = number;
      this.openHours = openHours;
      this.Address = Address;
      this.branchType = branchType;
    }

    public String __typename() {
      return this.__typename;
    }

    public double Longitude() {
      return this.Longitude;
    }

    public double Latitude() {
      return this.Latitude;
    }

    public String Phone() {
      return this.Phone;
    }

    public String ImageUrl() {
      return this.ImageUrl;
    }

    public String Description() {
      return this.Description;
    }

    public String Id() {
      return this.Id;
    }

    public Integer number() {
      return this.number;
    }

    public OpenHours openHours() {
      return this.openHours;
    }

    public Address Address() {
      return this.Address;
    }

    public List<BranchType> branchType() {
      return this.branchType;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive doubles are boxed when passed to the writer.
          writer.writeDouble($responseFields[1], Longitude);
          writer.writeDouble($responseFields[2], Latitude);
          writer.writeString($responseFields[3], Phone);
          writer.writeString($responseFields[4], ImageUrl);
          writer.writeString($responseFields[5], Description);
          writer.writeString($responseFields[6], Id);
          // A null number is passed through, so the key is written with a null value.
          writer.writeInt($responseFields[7], number);
          // Null nested objects are written as null, mirroring what the Mapper reads back.
          writer.writeObject($responseFields[8], openHours != null ? openHours.marshaller() : null);
          writer.writeObject($responseFields[9], Address != null ? Address.marshaller() : null);
          // Same per-element pattern as branches: a null list entry would throw on
          // $item.marshaller().
          writer.writeList($responseFields[10], branchType, new ResponseWriter.ListWriter() {
            @Override
            public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
              for (BranchType $item : (List<BranchType>) list) {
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
        $toString = "Branch{"
          + "__typename=" + __typename + ", "
          + "Longitude=" + Longitude + ", "
          + "Latitude=" + Latitude + ", "
          + "Phone=" + Phone + ", "
          + "ImageUrl=" + ImageUrl + ", "
          + "Description=" + Description + ", "
          + "Id=" + Id + ", "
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
      if (o instanceof Branch) {
        Branch that = (Branch) o;
        // doubleToLongBits compares exact bit patterns, so NaN equals NaN while 0.0 and -0.0
        // differ. This matches Double.hashCode below, keeping equals and hashCode consistent.
        return this.__typename.equals(that.__typename)
         && Double.doubleToLongBits(this.Longitude) == Double.doubleToLongBits(that.Longitude)
         && Double.doubleToLongBits(this.Latitude) == Double.doubleToLongBits(that.Latitude)
         && ((this.Phone == null) ? (that.Phone == null) : this.Phone.equals(that.Phone))
         && ((this.ImageUrl == null) ? (that.ImageUrl == null) : this.ImageUrl.equals(that.ImageUrl))
         && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description))
         && this.Id.equals(that.Id)
         && ((this.number == null) ? (that.number == null) : this.number.equals(that.number))
         && ((this.openHours == null) ? (that.openHours == null) : this.openHours.equals(that.openHours))
         && ((this.Address == null) ? (that.Address == null) : this.Address.equals(that.Address))
         && ((this.branchType == null) ? (that.branchType == null) : this.branchType.equals(that.branchType));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eleven multiply-then-XOR steps in field order, cached with the flag written last, as in
      // the other classes.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Double.hashCode folds the 64-bit pattern as (int)(bits ^ (bits >>> 32)), so values that
        // equals treats as equal hash the same.
        h ^= Double.valueOf(Longitude).hashCode();
        h *= 1000003;
        h ^= Double.valueOf(Latitude).hashCode();
        h *= 1000003;
        h ^= (Phone == null) ? 0 : Phone.hashCode();
        h *= 1000003;
        h ^= (ImageUrl == null) ? 0 : ImageUrl.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        h *= 1000003;
        h ^= Id.hashCode();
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

    public static final class Mapper implements ResponseFieldMapper<Branch> {
      /**
       * Three child mappers, one per nested type, reused for every branch this mapper reads.
       */
      final SearchBranchMutation.OpenHours.Mapper openHoursFieldMapper = new SearchBranchMutation.OpenHours.Mapper();

      final SearchBranchMutation.Address.Mapper addressFieldMapper = new SearchBranchMutation.Address.Mapper();

      final SearchBranchMutation.BranchType.Mapper branchTypeFieldMapper = new SearchBranchMutation.BranchType.Mapper();

      @Override
      public Branch map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readDouble gives a boxed value that is unboxed into a primitive here. A null Longitude
        // or Latitude in the reply therefore throws NullPointerException before the constructor
        // runs.
        final double Longitude = reader.readDouble($responseFields[1]);
        final double Latitude = reader.readDouble($responseFields[2]);
        final String Phone = reader.readString($responseFields[3]);
        final String ImageUrl = reader.readString($responseFields[4]);
        final String Description = reader.readString($responseFields[5]);
        final String Id = reader.readString($responseFields[6]);
        // Kept boxed, so a missing number stays null.
        final Integer number = reader.readInt($responseFields[7]);
        final OpenHours openHours = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<OpenHours>() {
          @Override
          public OpenHours read(ResponseReader reader) {
            return openHoursFieldMapper.map(reader);
          }
        });
        final Address Address = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Address>() {
          @Override
          public Address read(ResponseReader reader) {
            return addressFieldMapper.map(reader);
          }
        });
        // Each branchType element is read as an object through the shared branchTypeFieldMapper.
        final List<BranchType> branchType = reader.readList($responseFields[10], new ResponseReader.ListReader<BranchType>() {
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
        // Argument order must match the constructor: Longitude before Latitude, and both doubles
        // straight after __typename.
        return new Branch(__typename, Longitude, Latitude, Phone, ImageUrl, Description, Id, number, openHours, Address, branchType);
      }
    }
  }

  /**
   * open and close are kept as plain optional strings; nothing here parses them.
   */
  public static class OpenHours {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("open", "open", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("close", "close", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String open;

    final String close;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public OpenHours(String __typename, String open, String close) {
      // Only __typename is checked; open and close may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.open = open;
      this.close = close;
    }

    public String __typename() {
      return this.__typename;
    }

    public String open() {
      return this.open;
    }

    public String close() {
      return this.close;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same order as the $responseFields positions the Mapper reads.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], open);
          writer.writeString($responseFields[2], close);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Cached on first use, like the other toString methods in this file.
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
      if (o instanceof OpenHours) {
        OpenHours that = (OpenHours) o;
        // Null-aware on open and close; __typename is known to be non-null.
        return this.__typename.equals(that.__typename)
         && ((this.open == null) ? (that.open == null) : this.open.equals(that.open))
         && ((this.close == null) ? (that.close == null) : this.close.equals(that.close));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three steps: h = ((1000003 ^ t) * 1000003 ^ o) * 1000003 ^ c, with null open or close
      // counting as 0.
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

    public static final class Mapper implements ResponseFieldMapper<OpenHours> {
      @Override
      public OpenHours map(ResponseReader reader) {
        // Reads the fields by position, so the order of $responseFields decides which JSON key
        // each local receives.
        final String __typename = reader.readString($responseFields[0]);
        final String open = reader.readString($responseFields[1]);
        final String close = reader.readString($responseFields[2]);
        return new OpenHours(__typename, open, close);
      }
    }
  }

  /**
   * Two optional address lines under the required __typename.
   */
  public static class Address {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Address1", "Address1", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Address2", "Address2", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String Address1;

    final String Address2;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Address(String __typename, String Address1, String Address2) {
      // Only __typename is required; either address line may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Address1 = Address1;
      this.Address2 = Address2;
    }

    public String __typename() {
      return this.__typename;
    }

    public String Address1() {
      return this.Address1;
    }

    public String Address2() {
      return this.Address2;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the three fields in table order, matching the Mapper below.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Address1);
          writer.writeString($responseFields[2], Address2);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "Address1=" + Address1 + ", "
          + "Address2=" + Address2
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Address) {
        Address that = (Address) o;
        // Address1 and Address2 are compared null-aware, so two objects with both lines null
        // compare equal if their __typename matches.
        return this.__typename.equals(that.__typename)
         && ((this.Address1 == null) ? (that.Address1 == null) : this.Address1.equals(that.Address1))
         && ((this.Address2 == null) ? (that.Address2 == null) : this.Address2.equals(that.Address2));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same cached three-step hash as OpenHours, one step per field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (Address1 == null) ? 0 : Address1.hashCode();
        h *= 1000003;
        h ^= (Address2 == null) ? 0 : Address2.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Address> {
      @Override
      public Address map(ResponseReader reader) {
        // Position-based reads; reordering $responseFields would silently swap Address1 and
        // Address2.
        final String __typename = reader.readString($responseFields[0]);
        final String Address1 = reader.readString($responseFields[1]);
        final String Address2 = reader.readString($responseFields[2]);
        return new Address(__typename, Address1, Address2);
      }
    }
  }

  /**
   * Its id is read through the custom scalar CustomType.ID instead of a plain string read, so
   * decoding depends on the scalar adapters passed to parse.
   */
  public static class BranchType {
    /**
     * forCustomType ties position 1 to CustomType.ID. The Mapper and the marshaller cast that
     * entry to CustomTypeField, which works because it was built with forCustomType.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String name;

    final String icon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public BranchType(String __typename, String id, String name,
        String icon) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // id is required as well as __typename; the display fields name and icon may be null.
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.icon = icon;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String name() {
      return this.name;
    }

    public String icon() {
      return this.icon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // writeCustom serializes id through the adapter registered for CustomType.ID, not as a
          // plain string.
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
      if (o instanceof BranchType) {
        BranchType that = (BranchType) o;
        // __typename and id are compared directly, since the constructor checked both; name and
        // icon are compared null-aware.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four multiply-then-XOR steps; only name and icon can add 0 for null.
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

    public static final class Mapper implements ResponseFieldMapper<BranchType> {
      @Override
      public BranchType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast is needed because the array holds the base ResponseField type. The decoded
        // scalar is taken as a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String icon = reader.readString($responseFields[3]);
        // The constructor rejects a null id, so a reply without one fails here rather than
        // producing a partial BranchType.
        return new BranchType(__typename, id, name, icon);
      }
    }
  }
}
