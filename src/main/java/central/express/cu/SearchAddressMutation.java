/*
 * Builds a GraphQL address-search mutation: it sends a search text plus a latitude/longitude pair
 * and reads back a nullable list of addresses, each with a custom-typed id, a name and a nested
 * location. The outer class holds the variables and gives the Apollo runtime the query text,
 * operation id, operation name and a root mapper. Parsing runs from Data.Mapper to
 * SearchAddress.Mapper, which reads each list element through one shared Address.Mapper, which
 * reads the nested location through Location.Mapper. Each response type also has a marshaller that
 * writes its fields back using the same $responseFields indices as its mapper. The response
 * objects are immutable and cache their toString and hashCode on first use.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchAddressMutation implements Mutation<SearchAddressMutation.Data, SearchAddressMutation.Data, SearchAddressMutation.Variables> {
  /**
   * Opaque identifier handed out by operationId(); it is kept as a fixed string and is not
   * computed here.
   */
  public static final String OPERATION_ID = "aa54c9f65c245f73ef66eed5defd5f3186516a3f8e939c4210bc36abbb1e0d29";

  /**
   * Minified once when the class loads. The selection set here decides which fields exist in the
   * response, so adding or removing a field means editing this text, the matching $responseFields
   * array, the mapper and the marshaller together.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation searchAddress($text: String!, $lat: Float!, $lng: Float!) {\n"
        + "  searchAddress(input: {text: $text, lat: $lat, lng: $lng}) {\n"
        + "    __typename\n"
        + "    addresses {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      location {\n"
        + "        __typename\n"
        + "        lat\n"
        + "        lng\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Shared stateless instance returned by name(); the string matches the operation name declared
   * in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchAddress";
    }
  };

  private final SearchAddressMutation.Variables variables;

  /**
   * The null check sits here because the Variables constructor does not repeat it. lat and lng are
   * primitives and cannot be null, but values such as NaN are passed on unchecked.
   */
  public SearchAddressMutation(@NotNull String text, double lat, double lng) {
    Utils.checkNotNull(text, "text == null");
    variables = new SearchAddressMutation.Variables(text, lat, lng);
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
  public SearchAddressMutation.Data wrapData(SearchAddressMutation.Data data) {
    return data;
  }

  @Override
  public SearchAddressMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SearchAddressMutation.Data> responseFieldMapper() {
    // Each call returns a fresh root mapper, and that mapper builds its own chain of child mappers
    // in its fields.
    return new SearchAddressMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SearchAddressMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads end up here: a ByteString is first written into a new okio
    // Buffer, and a missing adapter set is replaced by ScalarTypeAdapters.DEFAULT. The adapters
    // given here are what Address.Mapper uses to read the custom-typed id.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SearchAddressMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SearchAddressMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SearchAddressMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Uses false for autoPersistQueries and true for withQueryDocument, the same pair the
    // no-argument overload below passes with the default adapters.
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
   * Stores each variable twice, as a typed field read by marshaller() and as an entry in valueMap,
   * so a new variable has to be added in both places and in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps the insertion order text, lat, lng, so valueMap() lists the entries in
     * that order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String text;

    private final double lat;

    private final double lng;

    Variables(@NotNull String text, double lat, double lng) {
      this.text = text;
      this.lat = lat;
      this.lng = lng;
      // The primitive lat and lng are boxed to Double when put into the map.
      this.valueMap.put("text", text);
      this.valueMap.put("lat", lat);
      this.valueMap.put("lng", lng);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only wrapper, so they cannot change the variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The written names must match the $text, $lat and $lng variables declared in
          // QUERY_DOCUMENT, or the server will not bind them.
          writer.writeString("text", text);
          writer.writeDouble("lat", lat);
          writer.writeDouble("lng", lng);
        }
      };
    }
  }

  /**
   * Nested location of one address; lat and lng are both nullable, so a location can exist without
   * coordinates.
   */
  public static class Location {
    /**
     * Index 0 is the non-optional __typename and indices 1 and 2 are the optional coordinates; the
     * marshaller and Mapper both address fields by these indices, so the order must not change.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lat", "lat", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("lng", "lng", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Double lat;

    @Nullable
    final Double lng;

    public Location(@NotNull String __typename, @Nullable Double lat, @Nullable Double lng) {
      // __typename is the one required field and a null value is rejected here; the coordinates
      // are stored as given, null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.lat = lat;
      this.lng = lng;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double lat() {
      return this.lat;
    }

    @Nullable
    public Double lng() {
      return this.lng;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], lat);
          writer.writeDouble($responseFields[2], lng);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and kept in a volatile field; if two threads race, both build the same
      // string and either result is fine.
      if ($toString == null) {
        $toString = "Location{"
          + "__typename=" + __typename + ", "
          + "lat=" + lat + ", "
          + "lng=" + lng
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchAddressMutation.Location) {
        SearchAddressMutation.Location that = (SearchAddressMutation.Location) o;
        // Null-safe per field: two locations with the same typename, a null lat on both sides and
        // equal lng compare equal.
        return this.__typename.equals(that.__typename)
         && ((this.lat == null) ? (that.lat == null) : this.lat.equals(that.lat))
         && ((this.lng == null) ? (that.lng == null) : this.lng.equals(that.lng));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // null adding 0; int overflow simply wraps. $hashCode is written before the flag, so a
      // thread that sees the flag set also sees the stored value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (lat == null) ? 0 : lat.hashCode();
        h *= 1000003;
        h ^= (lng == null) ? 0 : lng.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SearchAddressMutation.Location> {
      @Override
      public SearchAddressMutation.Location map(ResponseReader reader) {
        // Reads in the same index order as the marshaller writes.
        final String __typename = reader.readString($responseFields[0]);
        final Double lat = reader.readDouble($responseFields[1]);
        final Double lng = reader.readDouble($responseFields[2]);
        return new SearchAddressMutation.Location(__typename, lat, lng);
      }
    }
  }

  /**
   * One address entry in the search result; only __typename is required, while id, name and
   * location may each be null.
   */
  public static class Address {
    /**
     * Index 1 is built with forCustomType, so id goes through the scalar adapters for
     * CustomType.ID instead of being read as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("location", "location", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String name;

    @Nullable
    final SearchAddressMutation.Location location;

    public Address(@NotNull String __typename, @Nullable String id, @Nullable String name,
        @Nullable SearchAddressMutation.Location location) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.name = name;
      this.location = location;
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
    public SearchAddressMutation.Location location() {
      return this.location;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast to CustomTypeField is valid only because index 1 was created with
          // forCustomType; reordering the array would break it at run time.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          // A null location is passed to the writer as a null object rather than being skipped.
          writer.writeObject($responseFields[3], location != null ? location.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Address{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "location=" + location
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchAddressMutation.Address) {
        SearchAddressMutation.Address that = (SearchAddressMutation.Address) o;
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.location == null) ? (that.location == null) : this.location.equals(that.location));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (location == null) ? 0 : location.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SearchAddressMutation.Address> {
      /**
       * Created once per Address.Mapper and reused for every address that mapper reads, including
       * every element of the list.
       */
      final SearchAddressMutation.Location.Mapper locationFieldMapper = new SearchAddressMutation.Location.Mapper();

      @Override
      public SearchAddressMutation.Address map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast assumes the adapter for CustomType.ID returns a String; an adapter that returns
        // another type would fail here with a ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final SearchAddressMutation.Location location = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<SearchAddressMutation.Location>() {
          @Override
          public SearchAddressMutation.Location read(ResponseReader reader) {
            return locationFieldMapper.map(reader);
          }
        });
        // Any null __typename read from the response is rejected by the constructor.
        return new SearchAddressMutation.Address(__typename, id, name, location);
      }
    }
  }

  /**
   * Result of the searchAddress field, holding its type name and a nullable list of addresses.
   */
  public static class SearchAddress {
    /**
     * Index 1 is a list field; it is written through a ListWriter and read through a ListReader
     * instead of as a single object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("addresses", "addresses", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<SearchAddressMutation.Address> addresses;

    public SearchAddress(@NotNull String __typename,
        @Nullable List<SearchAddressMutation.Address> addresses) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.addresses = addresses;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<SearchAddressMutation.Address> addresses() {
      return this.addresses;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each list element is written as a nested object through that Address's own marshaller,
          // so the item layout is defined in one place.
          writer.writeList($responseFields[1], addresses, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (SearchAddressMutation.Address $item : (List<SearchAddressMutation.Address>) items) {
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
        $toString = "SearchAddress{"
          + "__typename=" + __typename + ", "
          + "addresses=" + addresses
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchAddressMutation.SearchAddress) {
        SearchAddressMutation.SearchAddress that = (SearchAddressMutation.SearchAddress) o;
        return this.__typename.equals(that.__typename)
         && ((this.addresses == null) ? (that.addresses == null) : this.addresses.equals(that.addresses));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The list's own hashCode is used, so the result depends on the order of the addresses and
        // on each Address hash.
        h ^= (addresses == null) ? 0 : addresses.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SearchAddressMutation.SearchAddress> {
      final SearchAddressMutation.Address.Mapper addressFieldMapper = new SearchAddressMutation.Address.Mapper();

      @Override
      public SearchAddressMutation.SearchAddress map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader for each element, and each element is read as an object
        // through the shared addressFieldMapper.
        final List<SearchAddressMutation.Address> addresses = reader.readList($responseFields[1], new ResponseReader.ListReader<SearchAddressMutation.Address>() {
          @Override
          public SearchAddressMutation.Address read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<SearchAddressMutation.Address>() {
              @Override
              public SearchAddressMutation.Address read(ResponseReader reader) {
                return addressFieldMapper.map(reader);
              }
            });
          }
        });
        return new SearchAddressMutation.SearchAddress(__typename, addresses);
      }
    }
  }

  /**
   * Root of the response, holding the single nullable searchAddress field.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that the field's input object is built from the operation variables
     * text, lat and lng, each marked as kind Variable; every variableName must match a key in
     * Variables.valueMap.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("searchAddress", "searchAddress", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(3)
            .put("text", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "text")
              .build())
            .put("lat", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "lat")
              .build())
            .put("lng", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "lng")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final SearchAddressMutation.SearchAddress searchAddress;

    public Data(@Nullable SearchAddressMutation.SearchAddress searchAddress) {
      this.searchAddress = searchAddress;
    }

    @Nullable
    public SearchAddressMutation.SearchAddress searchAddress() {
      return this.searchAddress;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null searchAddress is written as a null object, which mirrors the nullable field in
          // the schema array.
          writer.writeObject($responseFields[0], searchAddress != null ? searchAddress.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "searchAddress=" + searchAddress
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchAddressMutation.Data) {
        SearchAddressMutation.Data that = (SearchAddressMutation.Data) o;
        return ((this.searchAddress == null) ? (that.searchAddress == null) : this.searchAddress.equals(that.searchAddress));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null searchAddress the result is 1 * 1000003 ^ 0 = 1000003; otherwise the
      // SearchAddress hash, and through it every Address and Location hash, is mixed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (searchAddress == null) ? 0 : searchAddress.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SearchAddressMutation.Data> {
      /**
       * The root mapper owns the one SearchAddress mapper, which in turn owns the Address and
       * Location mappers, so a single Data.Mapper instance covers the whole tree.
       */
      final SearchAddressMutation.SearchAddress.Mapper searchAddressFieldMapper = new SearchAddressMutation.SearchAddress.Mapper();

      @Override
      public SearchAddressMutation.Data map(ResponseReader reader) {
        // The nested mapper is called through the ObjectReader callback, which receives a reader
        // scoped to the searchAddress object.
        final SearchAddressMutation.SearchAddress searchAddress = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SearchAddressMutation.SearchAddress>() {
          @Override
          public SearchAddressMutation.SearchAddress read(ResponseReader reader) {
            return searchAddressFieldMapper.map(reader);
          }
        });
        return new SearchAddressMutation.Data(searchAddress);
      }
    }
  }
}
