/*
 * Declares a GraphQL query named fbps that takes no variables, and maps its JSON reply into
 * immutable Java objects. FbpsQuery supplies the minified document, a fixed operation id, empty
 * variables and the request body. The parse methods pass the reply to the library parser, which
 * uses responseFieldMapper; Data.Mapper reads the fbps list and hands each element to Fbp.Mapper.
 * Data and Fbp hold the result, and their marshallers write it back through a ResponseWriter in
 * the same field order. Both value classes cache toString and hashCode on first use.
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

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class FbpsQuery implements Query<FbpsQuery.Data, FbpsQuery.Data, Operation.Variables> {
  /**
   * Returned as-is by operationId() and used as the query's identifier alongside the document
   * text.
   */
  public static final String OPERATION_ID = "b7627950f0425cf2a7aca6d21272229d2db0029b0a69f1ec0b78b97ef9f12cd9";

  /**
   * Minified once when the class loads. The selected field names must match the names in
   * Fbp.$responseFields, because the reader looks up each response field by those names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query fbps {\n"
        + "  fbps {\n"
        + "    __typename\n"
        + "    id\n"
        + "    Description\n"
        + "    Text\n"
        + "    NumberOfBenefitCoupons\n"
        + "    StartingDate\n"
        + "    EndingDate\n"
        + "    ImageUrl\n"
        + "    QuantityToTrigger\n"
        + "    progress\n"
        + "    couponCount\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name() on every instance, so all FbpsQuery objects report the same operation name.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "fbps";
    }
  };

  /**
   * The query declares no variables, so the shared empty variables object is used and no builder
   * option can change it.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is returned on each call, so no reader state is shared between parses.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * The builder sets nothing, so builder().build() gives the same result as the package-level
   * constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // All other parse overloads end here; the library parser reads the JSON and calls
    // responseFieldMapper() to build Data.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // Wraps the bytes in an okio Buffer so that they go through the same stream-based path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // With no adapters given, ScalarTypeAdapters.DEFAULT decodes the id and date custom types.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes the fixed flags false and true in that order; the three-argument overload lets the
    // caller choose both.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean omitCompositeTags,
      boolean autoPersistQueries,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, omitCompositeTags, autoPersistQueries, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  public static final class Builder {
    Builder() {
    }

    public FbpsQuery build() {
      return new FbpsQuery();
    }
  }

  /**
   * Top-level reply object, holding the list returned under the fbps field.
   */
  public static class Data implements Operation.Data {
    /**
     * Only one entry, declared nullable (the true flag), so a reply whose fbps value is null still
     * yields a Data with a null list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("fbps", "fbps", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, and is kept as the list the reader returned.
     */
    final List<Fbp> fbps;

    /**
     * transient and volatile: the cache is left out of Java serialization, and a value written by
     * one thread is seen by others. Two threads may both compute it, but the result is the same
     * because the fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Needed apart from $hashCode because 0 is a valid hash and cannot mark "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Fbp> fbps) {
      this.fbps = fbps;
    }

    public List<Fbp> fbps() {
      return this.fbps;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each Fbp through its own marshaller, so list order and item field order follow
          // the order used in reading.
          writer.writeList($responseFields[0], fbps, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List is cast back to Fbp; items of any other type would fail here with a
              // ClassCastException.
              for (Fbp $item : (List<Fbp>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built only once. This is valid because fbps is final, but later changes inside the list
      // itself will not show in the cached text.
      if ($toString == null) {
        $toString = "Data{"
          + "fbps=" + fbps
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
        // Two Data objects with null lists are equal; otherwise the comparison uses List.equals
        // element by element, which calls Fbp.equals.
        return ((this.fbps == null) ? (that.fbps == null) : this.fbps.equals(that.fbps));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null list: h = 1, then 1 * 1000003 = 1000003, then XOR 0 leaves 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (fbps == null) ? 0 : fbps.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps one reply object into Data. It holds one Fbp.Mapper and reuses it for every list
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Fbp.Mapper fbpFieldMapper = new Fbp.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The list reader calls this inner reader once per array element; each element is read as
        // a nested object and mapped into an Fbp.
        final List<Fbp> fbps = reader.readList($responseFields[0], new ResponseReader.ListReader<Fbp>() {
          @Override
          public Fbp read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Fbp>() {
              @Override
              public Fbp read(ResponseReader reader) {
                return fbpFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(fbps);
      }
    }
  }

  /**
   * One element of the fbps list, with one final field for each selected GraphQL field.
   */
  public static class Fbp {
    /**
     * Array positions 0 to 10 are shared by the marshaller and Mapper.map, so reordering or
     * inserting entries means changing both by index. Entries flagged false are required; entries
     * flagged true may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Description", "Description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Text", "Text", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("NumberOfBenefitCoupons", "NumberOfBenefitCoupons", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("StartingDate", "StartingDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("EndingDate", "EndingDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ImageUrl", "ImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("QuantityToTrigger", "QuantityToTrigger", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("progress", "progress", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("couponCount", "couponCount", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String Description;

    final String Text;

    /**
     * int rather than Integer because the field is declared non-optional; a null read value cannot
     * be unboxed into it.
     */
    final int NumberOfBenefitCoupons;

    /**
     * Kept as Object because CustomType.DATE is decoded by whatever adapter the reader applies;
     * equals and hashCode depend on that object's own methods.
     */
    final Object StartingDate;

    final Object EndingDate;

    final String ImageUrl;

    final int QuantityToTrigger;

    /**
     * Integer, because progress is optional and null must stay separate from 0; couponCount
     * follows the same rule.
     */
    final Integer progress;

    final Integer couponCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename and id are checked for null; every other reference argument may be null.
     */
    public Fbp(String __typename, String id, String Description, String Text, int NumberOfBenefitCoupons,
        Object StartingDate, Object EndingDate, String ImageUrl, int QuantityToTrigger,
        Integer progress, Integer couponCount) {
      // A null here throws with the given message, so a reply missing either required field fails
      // while the object is built, not later.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.Description = Description;
      this.Text = Text;
      this.NumberOfBenefitCoupons = NumberOfBenefitCoupons;
      this.StartingDate = StartingDate;
      this.EndingDate = EndingDate;
      this.ImageUrl = ImageUrl;
      this.QuantityToTrigger = QuantityToTrigger;
      this.progress = progress;
      this.couponCount = couponCount;
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String Description() {
      return this.Description;
    }

    public String Text() {
      return this.Text;
    }

    public int NumberOfBenefitCoupons() {
      return this.NumberOfBenefitCoupons;
    }

    public Object StartingDate() {
      return this.StartingDate;
    }

    public Object EndingDate() {
      return this.EndingDate;
    }

    public String ImageUrl() {
      return this.ImageUrl;
    }

    public int QuantityToTrigger() {
      return this.QuantityToTrigger;
    }

    public Integer progress() {
      return this.progress;
    }

    public Integer couponCount() {
      return this.couponCount;
    }

    /**
     * Writes the eleven fields at the same indices Mapper.map reads, so marshalling and then
     * mapping rebuilds an equal Fbp.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is needed because writeCustom takes the CustomTypeField subtype built by
          // forCustomType at index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], Description);
          writer.writeString($responseFields[3], Text);
          writer.writeInt($responseFields[4], NumberOfBenefitCoupons);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], StartingDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], EndingDate);
          writer.writeString($responseFields[7], ImageUrl);
          writer.writeInt($responseFields[8], QuantityToTrigger);
          // progress and couponCount are passed as Integer, so a null value reaches the writer
          // unchanged.
          writer.writeInt($responseFields[9], progress);
          writer.writeInt($responseFields[10], couponCount);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Fbp{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "Description=" + Description + ", "
          + "Text=" + Text + ", "
          + "NumberOfBenefitCoupons=" + NumberOfBenefitCoupons + ", "
          + "StartingDate=" + StartingDate + ", "
          + "EndingDate=" + EndingDate + ", "
          + "ImageUrl=" + ImageUrl + ", "
          + "QuantityToTrigger=" + QuantityToTrigger + ", "
          + "progress=" + progress + ", "
          + "couponCount=" + couponCount
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Fbp) {
        Fbp that = (Fbp) o;
        // __typename and id are compared directly since the constructor rejects null for them; the
        // int fields use ==; each other field treats two nulls as equal.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.Description == null) ? (that.Description == null) : this.Description.equals(that.Description))
         && ((this.Text == null) ? (that.Text == null) : this.Text.equals(that.Text))
         && this.NumberOfBenefitCoupons == that.NumberOfBenefitCoupons
         && ((this.StartingDate == null) ? (that.StartingDate == null) : this.StartingDate.equals(that.StartingDate))
         && ((this.EndingDate == null) ? (that.EndingDate == null) : this.EndingDate.equals(that.EndingDate))
         && ((this.ImageUrl == null) ? (that.ImageUrl == null) : this.ImageUrl.equals(that.ImageUrl))
         && this.QuantityToTrigger == that.QuantityToTrigger
         && ((this.progress == null) ? (that.progress == null) : this.progress.equals(that.progress))
         && ((this.couponCount == null) ? (that.couponCount == null) : this.couponCount.equals(that.couponCount));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each step multiplies by 1000003 and XORs in the next field, 0 for a null. The first two
      // steps: 1 * 1000003 = 1000003, then XOR __typename.hashCode(). int overflow wraps around
      // silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (Description == null) ? 0 : Description.hashCode();
        h *= 1000003;
        h ^= (Text == null) ? 0 : Text.hashCode();
        h *= 1000003;
        // The int fields are XORed in directly as their own hash.
        h ^= NumberOfBenefitCoupons;
        h *= 1000003;
        h ^= (StartingDate == null) ? 0 : StartingDate.hashCode();
        h *= 1000003;
        h ^= (EndingDate == null) ? 0 : EndingDate.hashCode();
        h *= 1000003;
        h ^= (ImageUrl == null) ? 0 : ImageUrl.hashCode();
        h *= 1000003;
        h ^= QuantityToTrigger;
        h *= 1000003;
        h ^= (progress == null) ? 0 : progress.hashCode();
        h *= 1000003;
        h ^= (couponCount == null) ? 0 : couponCount.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the eleven fields in array order and passes them to the constructor, which enforces
     * the two non-null checks.
     */
    public static final class Mapper implements ResponseFieldMapper<Fbp> {
      @Override
      public Fbp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is declared with CustomType.ID but assigned as a String, so the reader's value for
        // that type must be a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String Description = reader.readString($responseFields[2]);
        final String Text = reader.readString($responseFields[3]);
        // readInt returns an Integer that is unboxed here; QuantityToTrigger at index 8 works the
        // same way.
        final int NumberOfBenefitCoupons = reader.readInt($responseFields[4]);
        final Object StartingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final Object EndingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        final String ImageUrl = reader.readString($responseFields[7]);
        final int QuantityToTrigger = reader.readInt($responseFields[8]);
        final Integer progress = reader.readInt($responseFields[9]);
        final Integer couponCount = reader.readInt($responseFields[10]);
        // The argument order must match the constructor's parameter order; swapping two String or
        // Object arguments would still compile but would put values in the wrong fields.
        return new Fbp(__typename, id, Description, Text, NumberOfBenefitCoupons, StartingDate, EndingDate, ImageUrl, QuantityToTrigger, progress, couponCount);
      }
    }
  }
}
