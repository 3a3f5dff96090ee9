/*
 * Defines a GraphQL query with no arguments that fetches a list of personal coupons, each with a
 * barcode and a nested benefit object, and maps the JSON response into value classes with final
 * fields. The query class gives the Apollo runtime the document, operation id and name, composes
 * request bodies, and parses responses through SimpleOperationResponseParser, which builds the
 * result with the mapper from responseFieldMapper. Data.Mapper reads the list and passes each item
 * to PersonalCoupon.Mapper, which uses FBPNo.Mapper for the nested object. Each value class has a
 * marshaller that writes its fields back using the same ResponseField descriptors, in the same
 * order, that its mapper reads them with. Each class also caches its toString and hashCode on
 * first use.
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
 * Holds no state beyond the fixed empty variables, so every instance describes the same operation
 * and one instance can be reused for any number of requests.
 */
public final class PersonalCouponsQuery implements Query<PersonalCouponsQuery.Data, PersonalCouponsQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId and used by OperationRequestBodyComposer when persisted queries are
   * requested; changing the query text without changing this value leaves the two describing
   * different documents.
   */
  public static final String OPERATION_ID = "c5b9ee7a27a3851cc7794597eb621ad4d6c993b39ccaee54b24842e4345137a7";

  /**
   * minify strips the indentation and line breaks from the text. The mappers read only the fields
   * listed in their $responseFields arrays, so a field added to this text is ignored until it is
   * also added to the matching array and mapper.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query personalCoupons {\n"
      + "  personalCoupons {\n"
      + "    __typename\n"
      + "    Barcode\n"
      + "    FBPNo {\n"
      + "      __typename\n"
      + "      id\n"
      + "      Description\n"
      + "      Text\n"
      + "      NumberOfBenefitCoupons\n"
      + "      StartingDate\n"
      + "      EndingDate\n"
      + "      ImageUrl\n"
      + "      QuantityToTrigger\n"
      + "      progress\n"
      + "      couponCount\n"
      + "    }\n"
      + "  }\n"
      + "}"
  );

  /**
   * Matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "personalCoupons";
    }
  };

  /**
   * Always Operation.EMPTY_VARIABLES, because the query declares no arguments.
   */
  private final Operation.Variables variables;

  public PersonalCouponsQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new Data.Mapper is made per call, and that mapper creates its own nested PersonalCoupon and
   * FBPNo mappers.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Both the raw and the wrapped data types are Data, so the argument is returned as it is.
   */
  @Override
  public PersonalCouponsQuery.Data wrapData(PersonalCouponsQuery.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Every other parse overload ends here; scalarTypeAdapters are what convert the ID and DATE
   * custom fields while Data is built.
   */
  @Override
  public Response<PersonalCouponsQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PersonalCouponsQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    Buffer buffer = (new Buffer()).write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @Override
  public Response<PersonalCouponsQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT; callers that need their own adapters for the ID or DATE
    // custom types must use the two-argument overload.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full document is sent; only
   * the three-argument overload can choose otherwise.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true,
        scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same flags as the adapter-taking overload, with the default adapters.
    return OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
                                       final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  /**
   * Builder takes no settings, so builder().build() gives the same result as the public
   * constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    Builder() {
    }

    public PersonalCouponsQuery build() {
      return new PersonalCouponsQuery();
    }
  }

  /**
   * Root of the response; personalCoupons may be null because its descriptor marks the field
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Shared by Mapper and marshaller, so both read and write the list under the same key.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("personalCoupons", "personalCoupons", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<PersonalCoupon> personalCoupons;

    /**
     * Filled on the first toString call; transient keeps it out of serialized form, and volatile
     * makes a stored value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag instead of testing $hashCode for zero, because zero can be a real hash and
     * would otherwise be recomputed on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Stores the given list reference without copying it.
     */
    public Data(List<PersonalCoupon> personalCoupons) {
      this.personalCoupons = personalCoupons;
    }

    public List<PersonalCoupon> personalCoupons() {
      return this.personalCoupons;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          // The list is written under the same descriptor the Mapper reads, and each coupon is
          // marshalled by its own marshaller.
          writer.writeList($responseFields[0], PersonalCouponsQuery.Data.this.personalCoupons, new ResponseWriter.ListWriter() {
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The raw List here is this.personalCoupons, passed to writeList just before, so the
              // cast to PersonalCoupon holds.
              for (PersonalCouponsQuery.PersonalCoupon $item : (List<PersonalCouponsQuery.PersonalCoupon>)items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    public String toString() {
      // Built once from the list's contents at the first call and returned unchanged afterwards.
      if (this.$toString == null)
        this.$toString = "Data{"
          + "personalCoupons=" + this.personalCoupons
          + "}";
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof PersonalCouponsQuery.Data) {
        PersonalCouponsQuery.Data that = (PersonalCouponsQuery.Data) o;
        // Two Data with null lists are equal; otherwise List.equals compares the coupons element
        // by element through PersonalCoupon.equals.
        return ((this.personalCoupons == null) ? (that.personalCoupons == null) : this.personalCoupons.equals(that.personalCoupons));
      }
      return false;
    }

    public int hashCode() {
      // Worked example: with a null list, h = 1 * 1000003 = 1000003, XOR 0 leaves 1000003, and
      // that value is stored and returned on every later call.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= ((this.personalCoupons == null) ? 0 : this.personalCoupons.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One PersonalCoupon.Mapper serves every list item read through this Mapper.
       */
      final PersonalCouponsQuery.PersonalCoupon.Mapper personalCouponFieldMapper = new PersonalCouponsQuery.PersonalCoupon.Mapper();

      public PersonalCouponsQuery.Data map(ResponseReader reader) {
        // The ListReader runs once per element; each element is read as an object and handed to
        // the shared coupon mapper.
        List<PersonalCouponsQuery.PersonalCoupon> personalCoupons = reader.<PersonalCouponsQuery.PersonalCoupon>readList($responseFields[0], new ResponseReader.ListReader<PersonalCouponsQuery.PersonalCoupon>() {
          @Override
          public PersonalCouponsQuery.PersonalCoupon read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PersonalCouponsQuery.PersonalCoupon>() {
              @Override
              public PersonalCouponsQuery.PersonalCoupon read(ResponseReader reader) {
                return personalCouponFieldMapper.map(reader);
              }
            });
          }
        });
        return new PersonalCouponsQuery.Data(personalCoupons);
      }
    }
  }

  /**
   * One coupon entry: a required __typename, an optional barcode and an optional nested FBPNo.
   */
  public static class PersonalCoupon {
    /**
     * The mapper and marshaller use these entries by index 0, 1 and 2, so inserting a field here
     * shifts the positions both of them rely on.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forString("Barcode", "Barcode", null, true, Collections.<ResponseField.Condition>emptyList()),

      ResponseField.forObject("FBPNo", "FBPNo", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String Barcode;

    final PersonalCouponsQuery.FBPNo FBPNo;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PersonalCoupon(String __typename, String Barcode, PersonalCouponsQuery.FBPNo FBPNo) {
      // __typename is declared non-optional, so Utils.checkNotNull fails on null here; equals and
      // hashCode then use it without a null check.
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      this.Barcode = Barcode;
      this.FBPNo = FBPNo;
    }

    public String __typename() {
      return this.__typename;
    }

    public String Barcode() {
      return this.Barcode;
    }

    public PersonalCouponsQuery.FBPNo FBPNo() {
      return this.FBPNo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PersonalCouponsQuery.PersonalCoupon.this.__typename);
          writer.writeString($responseFields[1], PersonalCouponsQuery.PersonalCoupon.this.Barcode);
          // A null FBPNo is written as a null object instead of being dereferenced.
          writer.writeObject($responseFields[2], (PersonalCouponsQuery.PersonalCoupon.this.FBPNo != null) ? PersonalCouponsQuery.PersonalCoupon.this.FBPNo.marshaller() : null);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "PersonalCoupon{"
          + "__typename=" + this.__typename + ", "
          + "Barcode=" + this.Barcode + ", "
          + "FBPNo=" + this.FBPNo
          + "}";
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof PersonalCouponsQuery.PersonalCoupon) {
        PersonalCouponsQuery.PersonalCoupon that = (PersonalCouponsQuery.PersonalCoupon) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // Barcode and FBPNo use null-aware checks, with FBPNo compared through FBPNo.equals.
        return (this.__typename.equals(that.__typename) && (
        (this.Barcode == null) ? (that.Barcode == null) : this.Barcode.equals(that.Barcode))
          && ((this.FBPNo == null) ? (that.FBPNo == null) : this.FBPNo.equals(that.FBPNo)));
      }
      return false;
    }

    public int hashCode() {
      // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, or 0 for
      // null. Example with t as the __typename hash and both other fields null: h = 1000003 ^ t,
      // then (h * 1000003) ^ 0, then again times 1000003 and XOR 0, all in wrapping int
      // arithmetic.
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= ((this.Barcode == null) ? 0 : this.Barcode.hashCode());
        h *= 1000003;
        h ^= ((this.FBPNo == null) ? 0 : this.FBPNo.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<PersonalCoupon> {
      /**
       * One FBPNo.Mapper is reused for every coupon read through this mapper.
       */
      final PersonalCouponsQuery.FBPNo.Mapper fBPNoFieldMapper = new PersonalCouponsQuery.FBPNo.Mapper();

      public PersonalCouponsQuery.PersonalCoupon map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        String Barcode = reader.readString($responseFields[1]);
        // The ObjectReader builds FBPNo from the nested reader; the constructor accepts a null
        // FBPNo.
        PersonalCouponsQuery.FBPNo FBPNo = reader.<PersonalCouponsQuery.FBPNo>readObject($responseFields[2], new ResponseReader.ObjectReader<PersonalCouponsQuery.FBPNo>() {
          @Override
          public PersonalCouponsQuery.FBPNo read(ResponseReader reader) {
            return fBPNoFieldMapper.map(reader);
          }
        });
        return new PersonalCouponsQuery.PersonalCoupon(__typename, Barcode, FBPNo);
      }
    }
  }

  /**
   * Benefit details for a coupon: required __typename, id and two int counts, plus optional text,
   * dates, image URL, progress and couponCount.
   */
  public static class FBPNo {
    /**
     * The mapper and marshaller use indexes 0 to 10 by position. The entries for id, StartingDate
     * and EndingDate are custom-type fields, which is why they are cast to
     * ResponseField.CustomTypeField wherever they are read or written.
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
     * A primitive int because the descriptor marks the field non-optional, unlike progress and
     * couponCount, which are optional and so held as Integer.
     */
    final int NumberOfBenefitCoupons;

    /**
     * Typed Object because DATE is a custom scalar whose Java form depends on the
     * ScalarTypeAdapters used during parsing.
     */
    final Object StartingDate;

    final Object EndingDate;

    final String ImageUrl;

    final int QuantityToTrigger;

    final Integer progress;

    final Integer couponCount;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public FBPNo(String __typename, String id, String Description, String Text, int NumberOfBenefitCoupons, Object StartingDate, Object EndingDate, String ImageUrl, int QuantityToTrigger, Integer progress, Integer couponCount) {
      this.__typename = Utils.<String>checkNotNull(__typename, "__typename == null");
      // The ID value is null-checked as an Object and then cast to String.
      this.id = (String) Utils.<Object>checkNotNull(id, "id == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PersonalCouponsQuery.FBPNo.this.__typename);
          // Custom-type values go through writeCustom with the CustomTypeField cast, so the ID and
          // DATE adapters convert them back.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], PersonalCouponsQuery.FBPNo.this.id);
          writer.writeString($responseFields[2], PersonalCouponsQuery.FBPNo.this.Description);
          writer.writeString($responseFields[3], PersonalCouponsQuery.FBPNo.this.Text);
          // The int counts are boxed for writeInt; progress and couponCount may be passed as null.
          writer.writeInt($responseFields[4], PersonalCouponsQuery.FBPNo.this.NumberOfBenefitCoupons);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], PersonalCouponsQuery.FBPNo.this.StartingDate);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[6], PersonalCouponsQuery.FBPNo.this.EndingDate);
          writer.writeString($responseFields[7], PersonalCouponsQuery.FBPNo.this.ImageUrl);
          writer.writeInt($responseFields[8], PersonalCouponsQuery.FBPNo.this.QuantityToTrigger);
          writer.writeInt($responseFields[9], PersonalCouponsQuery.FBPNo.this.progress);
          writer.writeInt($responseFields[10], PersonalCouponsQuery.FBPNo.this.couponCount);
        }
      };
    }

    public String toString() {
      if (this.$toString == null)
        this.$toString = "FBPNo{"
          + "__typename=" + this.__typename + ", "
          + "id=" + this.id + ", "
          + "Description=" + this.Description + ", "
          + "Text=" + this.Text + ", "
          + "NumberOfBenefitCoupons=" + this.NumberOfBenefitCoupons + ", "
          + "StartingDate=" + this.StartingDate + ", "
          + "EndingDate=" + this.EndingDate + ", "
          + "ImageUrl=" + this.ImageUrl + ", "
          + "QuantityToTrigger=" + this.QuantityToTrigger + ", "
          + "progress=" + this.progress + ", "
          + "couponCount=" + this.couponCount
          + "}";
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true;
      if (o instanceof PersonalCouponsQuery.FBPNo) {
        PersonalCouponsQuery.FBPNo that = (PersonalCouponsQuery.FBPNo) o;
        // __typename, id and the two int counts are compared directly; all other fields use
        // null-aware checks, and the dates rely on the equals of whatever type the adapter
        // produced.
        return (this.__typename.equals(that.__typename) && this.id
          .equals(that.id) && (
          (this.Description == null) ? (that.Description == null) : this.Description
            .equals(that.Description)) && (
          (this.Text == null) ? (that.Text == null) : this.Text
            .equals(that.Text)) && this.NumberOfBenefitCoupons == that.NumberOfBenefitCoupons && (
          (this.StartingDate == null) ? (that.StartingDate == null) : this.StartingDate
            .equals(that.StartingDate)) && (
          (this.EndingDate == null) ? (that.EndingDate == null) : this.EndingDate
            .equals(that.EndingDate)) && (
          (this.ImageUrl == null) ? (that.ImageUrl == null) : this.ImageUrl
            .equals(that.ImageUrl)) && this.QuantityToTrigger == that.QuantityToTrigger && (
          (this.progress == null) ? (that.progress == null) : this.progress
            .equals(that.progress)) && ((this.couponCount ==
          null) ? (that.couponCount == null) : this.couponCount.equals(that.couponCount)));
      }
      return false;
    }

    public int hashCode() {
      if (!this.$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= ((this.Description == null) ? 0 : this.Description.hashCode());
        h *= 1000003;
        h ^= ((this.Text == null) ? 0 : this.Text.hashCode());
        h *= 1000003;
        // An int is XOR-ed in as its own value, which equals Integer.hashCode; for example,
        // NumberOfBenefitCoupons 5 XORs 5 into h.
        h ^= this.NumberOfBenefitCoupons;
        h *= 1000003;
        h ^= ((this.StartingDate == null) ? 0 : this.StartingDate.hashCode());
        h *= 1000003;
        h ^= ((this.EndingDate == null) ? 0 : this.EndingDate.hashCode());
        h *= 1000003;
        h ^= ((this.ImageUrl == null) ? 0 : this.ImageUrl.hashCode());
        h *= 1000003;
        h ^= this.QuantityToTrigger;
        h *= 1000003;
        h ^= ((this.progress == null) ? 0 : this.progress.hashCode());
        h *= 1000003;
        h ^= ((this.couponCount == null) ? 0 : this.couponCount.hashCode());
        this.$hashCode = h;
        this.$hashCodeMemoized = true;
      }
      return this.$hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FBPNo> {
      public PersonalCouponsQuery.FBPNo map(ResponseReader reader) {
        String __typename = reader.readString($responseFields[0]);
        // readCustomType returns the adapter's output for the ID type, which is taken here as a
        // String.
        String id = reader.<String>readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        String Description = reader.readString($responseFields[2]);
        String Text = reader.readString($responseFields[3]);
        // The Integer from readInt is unboxed into an int; this relies on the field being present,
        // as its non-optional descriptor states, because a null would throw NullPointerException
        // on unboxing.
        int NumberOfBenefitCoupons = reader.readInt($responseFields[4]);
        Object StartingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        Object EndingDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[6]);
        String ImageUrl = reader.readString($responseFields[7]);
        int QuantityToTrigger = reader.readInt($responseFields[8]);
        // Kept boxed, so a missing progress or couponCount stays null instead of turning into 0.
        Integer progress = reader.readInt($responseFields[9]);
        Integer couponCount = reader.readInt($responseFields[10]);
        // Arguments must follow the constructor order; since several of them are String or int,
        // swapping two would still compile.
        return new PersonalCouponsQuery.FBPNo(__typename, id, Description, Text, NumberOfBenefitCoupons, StartingDate, EndingDate, ImageUrl, QuantityToTrigger, progress, couponCount);
      }
    }
  }
}
