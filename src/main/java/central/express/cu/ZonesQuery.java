/*
 * Describes the parameterless zones GraphQL query, in which each zone comes back as a list of
 * coordinates, each a nullable latitude and longitude pair. It turns the JSON reply into immutable
 * objects. Parsing runs top-down: Data.Mapper reads the zones list, Zone.Mapper reads each zone's
 * coordinate list and Coordinate.Mapper reads the two doubles. The result is a list of lists in
 * the order of the server's arrays. The marshallers walk the same tree when writing it back out,
 * and each class's $responseFields order is shared between its mapper and marshaller.
 */
package central.express.cu;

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

public final class ZonesQuery implements Query<ZonesQuery.Data, ZonesQuery.Data, Operation.Variables> {
  /**
   * Identifier kept paired with QUERY_DOCUMENT. operationId returns it, and it stands in for the
   * document text when persisted queries are on.
   */
  public static final String OPERATION_ID = "219a4f421ea42f715637801384d112fc1e1a9a6791d31c18a397dfb47c54c617";

  /**
   * Latitude and Longitude keep the server's capitalized field names, and the Coordinate field
   * table and accessors use the same spelling.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query zones {\n"
        + "  zones {\n"
        + "    __typename\n"
        + "    coordinates {\n"
        + "      __typename\n"
        + "      Latitude\n"
        + "      Longitude\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "zones";
    }
  };

  /**
   * No variables are declared, so the shared empty instance is returned.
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
  public ZonesQuery.Data wrapData(ZonesQuery.Data data) {
    // Returned unchanged, since query data needs no wrapper.
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ZonesQuery.Data> responseFieldMapper() {
    return new ZonesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ZonesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser builds Data through responseFieldMapper with the
    // given adapters, and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<ZonesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ZonesQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ZonesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Sends the full document without a persisted-query hash; the three-argument overload lets the
    // caller choose both flags.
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
   * One point of a zone. Latitude and longitude are nullable independently, so a point may lack
   * one or both.
   */
  public static class Coordinate {
    /**
     * Order is fixed as type name, latitude, longitude, and the marshaller and Mapper index by
     * position.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("Latitude", "Latitude", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("Longitude", "Longitude", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final Double Latitude;

    @Nullable
    final Double Longitude;

    public Coordinate(@NotNull String __typename, @Nullable Double Latitude,
        @Nullable Double Longitude) {
      // Only the type name is required; a missing one throws here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Latitude = Latitude;
      this.Longitude = Longitude;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Double Latitude() {
      return this.Latitude;
    }

    @Nullable
    public Double Longitude() {
      return this.Longitude;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], Latitude);
          writer.writeDouble($responseFields[2], Longitude);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Coordinate{"
          + "__typename=" + __typename + ", "
          + "Latitude=" + Latitude + ", "
          + "Longitude=" + Longitude
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ZonesQuery.Coordinate) {
        ZonesQuery.Coordinate that = (ZonesQuery.Coordinate) o;
        // Coordinates are compared with Double.equals, so NaN equals NaN and 0.0 differs from
        // -0.0. Two points match only if each coordinate matches or both are null.
        return this.__typename.equals(that.__typename)
         && ((this.Latitude == null) ? (that.Latitude == null) : this.Latitude.equals(that.Latitude))
         && ((this.Longitude == null) ? (that.Longitude == null) : this.Longitude.equals(that.Longitude));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a point with both coordinates null, the fold gives ((1000003 ^ typeHash) * 1000003) *
      // 1000003, with int overflow wrapping. The value is cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (Latitude == null) ? 0 : Latitude.hashCode();
        h *= 1000003;
        h ^= (Longitude == null) ? 0 : Longitude.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ZonesQuery.Coordinate> {
      @Override
      public ZonesQuery.Coordinate map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read in table order; both values are boxed Doubles and may be null.
        final Double Latitude = reader.readDouble($responseFields[1]);
        final Double Longitude = reader.readDouble($responseFields[2]);
        return new ZonesQuery.Coordinate(__typename, Latitude, Longitude);
      }
    }
  }

  /**
   * A zone is only its coordinate list, and the order of points is the order of the server's
   * array.
   */
  public static class Zone {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("coordinates", "coordinates", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<ZonesQuery.Coordinate> coordinates;

    public Zone(@NotNull String __typename, @Nullable List<ZonesQuery.Coordinate> coordinates) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.coordinates = coordinates;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<ZonesQuery.Coordinate> coordinates() {
      return this.coordinates;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Coordinates are written back as a list of objects, each through its own marshaller, in
          // list order.
          writer.writeList($responseFields[1], coordinates, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (ZonesQuery.Coordinate $item : (List<ZonesQuery.Coordinate>) items) {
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
        $toString = "Zone{"
          + "__typename=" + __typename + ", "
          + "coordinates=" + coordinates
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ZonesQuery.Zone) {
        ZonesQuery.Zone that = (ZonesQuery.Zone) o;
        // List.equals compares coordinates pairwise in order, so the same points in another order
        // make two zones unequal.
        return this.__typename.equals(that.__typename)
         && ((this.coordinates == null) ? (that.coordinates == null) : this.coordinates.equals(that.coordinates));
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
        // The list hash depends on element order and on each Coordinate's cached hash.
        h ^= (coordinates == null) ? 0 : coordinates.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ZonesQuery.Zone> {
      /**
       * One Coordinate.Mapper serves every point of every zone read by this Zone.Mapper.
       */
      final ZonesQuery.Coordinate.Mapper coordinateFieldMapper = new ZonesQuery.Coordinate.Mapper();

      @Override
      public ZonesQuery.Zone map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each array element is read as an object and mapped to a Coordinate. The field is
        // declared nullable, so the list itself may be null.
        final List<ZonesQuery.Coordinate> coordinates = reader.readList($responseFields[1], new ResponseReader.ListReader<ZonesQuery.Coordinate>() {
          @Override
          public ZonesQuery.Coordinate read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ZonesQuery.Coordinate>() {
              @Override
              public ZonesQuery.Coordinate read(ResponseReader reader) {
                return coordinateFieldMapper.map(reader);
              }
            });
          }
        });
        return new ZonesQuery.Zone(__typename, coordinates);
      }
    }
  }

  /**
   * Root of the reply, holding the outer list of zones.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forList("zones", "zones", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<ZonesQuery.Zone> zones;

    public Data(@Nullable List<ZonesQuery.Zone> zones) {
      this.zones = zones;
    }

    @Nullable
    public List<ZonesQuery.Zone> zones() {
      return this.zones;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], zones, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Zones are cast back from the raw list and marshalled one by one, and each writes
              // its own nested coordinate list.
              for (ZonesQuery.Zone $item : (List<ZonesQuery.Zone>) items) {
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
          + "zones=" + zones
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ZonesQuery.Data) {
        ZonesQuery.Data that = (ZonesQuery.Data) o;
        // Null-aware list comparison; two null lists count as equal.
        return ((this.zones == null) ? (that.zones == null) : this.zones.equals(that.zones));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null list the hash is 1 * 1000003 ^ 0 = 1000003.
        h ^= (zones == null) ? 0 : zones.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<ZonesQuery.Data> {
      /**
       * Built once per Data.Mapper, so its single Coordinate.Mapper is shared across all zones.
       */
      final ZonesQuery.Zone.Mapper zoneFieldMapper = new ZonesQuery.Zone.Mapper();

      @Override
      public ZonesQuery.Data map(ResponseReader reader) {
        // Outer list of zones. Each element's reader goes to the zone mapper, which then reads the
        // inner coordinate list.
        final List<ZonesQuery.Zone> zones = reader.readList($responseFields[0], new ResponseReader.ListReader<ZonesQuery.Zone>() {
          @Override
          public ZonesQuery.Zone read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<ZonesQuery.Zone>() {
              @Override
              public ZonesQuery.Zone read(ResponseReader reader) {
                return zoneFieldMapper.map(reader);
              }
            });
          }
        });
        return new ZonesQuery.Data(zones);
      }
    }
  }
}
