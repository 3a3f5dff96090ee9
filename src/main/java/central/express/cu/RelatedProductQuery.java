/*
 * Builds and parses a GraphQL query that fetches products related to a list of product IDs, with
 * optional offset and limit paging. The outer class supplies the query text, a fixed operation id
 * and the Variables; the Apollo runtime reads these to compose a request body, then calls parse,
 * which uses responseFieldMapper() to turn the response into Data. Data.Mapper reads the
 * relatedProduct list and hands each item to RelatedProduct.Mapper, which in turn hands the nested
 * author, gallery and delivery-time objects to their own mappers. Each model keeps a static
 * $responseFields table whose index order links what its Mapper reads with what its marshaller
 * writes back. The models hold final fields and cache their toString and hashCode after the first
 * call.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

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

/**
 * Data is used for both the parsed and the wrapped data type, so wrapData below can return its
 * argument unchanged.
 */
public final class RelatedProductQuery implements Query<RelatedProductQuery.Data, RelatedProductQuery.Data, RelatedProductQuery.Variables> {
  /**
   * Returned as-is by operationId(); nothing in this class derives it from QUERY_DOCUMENT or
   * checks it against it.
   */
  public static final String OPERATION_ID = "f040cf698676f05624142f82d3e616740c0502b498f5c1d23b3744d67c730731";

  /**
   * Minified once, when the class loads. The aliases title: name, salePrice: discountPrice, type:
   * categoryType and productDeliveryTime: deliveryTime rename server fields, so the response
   * carries the alias names. That is why the $responseFields tables below give the alias as the
   * response name and the schema name as the field name. $productIds is a required list, while
   * $offset and $limit may be null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query relatedProduct($productIds: [String]!, $offset: Int, $limit: Int) {\n"
        + "  relatedProduct(productIds: $productIds, offset: $offset, limit: $limit) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title: name\n"
        + "    slug\n"
        + "    unit\n"
        + "    price\n"
        + "    salePrice: discountPrice\n"
        + "    description\n"
        + "    discountInPercent\n"
        + "    type: categoryType\n"
        + "    isNew\n"
        + "    isPopular\n"
        + "    image\n"
        + "    author {\n"
        + "      __typename\n"
        + "      name\n"
        + "    }\n"
        + "    gallery {\n"
        + "      __typename\n"
        + "      url\n"
        + "    }\n"
        + "    productDeliveryTime: deliveryTime {\n"
        + "      __typename\n"
        + "      id\n"
        + "      name\n"
        + "      prefix\n"
        + "      icon\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The returned name matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "relatedProduct";
    }
  };

  private final RelatedProductQuery.Variables variables;

  /**
   * All three arguments must be non-null, even the optional paging ones. An optional value is left
   * out with Input.absent() rather than null. For example, passing a one-item list, Input.absent()
   * and Input.fromNullable(10) sends productIds and limit = 10 but no offset.
   */
  public RelatedProductQuery(@NotNull List<String> productIds, @NotNull Input<Integer> offset,
      @NotNull Input<Integer> limit) {
    // These checks run before Variables is built, so the Variables constructor can read
    // offset.defined and limit.defined without a null test.
    Utils.checkNotNull(productIds, "productIds == null");
    Utils.checkNotNull(offset, "offset == null");
    Utils.checkNotNull(limit, "limit == null");
    // The list is stored as passed, so the caller's list object is the one that is marshalled
    // later.
    variables = new RelatedProductQuery.Variables(productIds, offset, limit);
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
  public RelatedProductQuery.Data wrapData(RelatedProductQuery.Data data) {
    return data;
  }

  @Override
  public RelatedProductQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<RelatedProductQuery.Data> responseFieldMapper() {
    return new RelatedProductQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<RelatedProductQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. Passing this query lets the parser get responseFieldMapper()
    // and build the Data tree from the response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<RelatedProductQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the BufferedSource overload does the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<RelatedProductQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses ScalarTypeAdapters.DEFAULT when the caller gives no adapters; the same goes for the
    // ByteString overload below.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<RelatedProductQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // autoPersistQueries is false and withQueryDocument is true, so the body carries the full
    // query text rather than relying on the id alone.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags; the other two fix them at false
    // and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Keeps the three inputs in two forms: as fields that marshaller() writes out, and as valueMap
   * for lookup by variable name. Both forms follow the same rule for including offset and limit.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so entries come out as productIds, offset, limit.
     * transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final List<String> productIds;

    @NotNull
    private final Input<Integer> offset;

    @NotNull
    private final Input<Integer> limit;

    Variables(@NotNull List<String> productIds, @NotNull Input<Integer> offset,
        @NotNull Input<Integer> limit) {
      this.productIds = productIds;
      this.offset = offset;
      this.limit = limit;
      // productIds is always added. The two optional values are added only when their Input is
      // defined.
      this.valueMap.put("productIds", productIds);
      // defined separates an absent value from an explicit null. Input.fromNullable(null) is
      // defined with value null, so "offset" maps to null instead of being missing, and the server
      // receives an explicit null.
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of this instance's own map, so they cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables object in the order productIds, offset, limit. Its defined checks
      // match the constructor's, so the request body and valueMap list the same keys.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The list writer is called back with an item writer, and each id is then written as a
          // string. An empty productIds gives a list with no items.
          writer.writeList("productIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item : productIds) {
                listItemWriter.writeString($item);
              }
            }
          });
          // When offset is absent, no "offset" key is written at all, which is different from
          // writing a null value.
          if (offset.defined) {
            writer.writeInt("offset", (Integer) offset.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", (Integer) limit.value);
          }
        }
      };
    }
  }

  /**
   * Nested author object of a product. __typename is required and name may be null.
   */
  public static class Author {
    /**
     * Arguments are response name, field name, arguments, optional flag and conditions. Index 0 is
     * required (optional false) and index 1 is optional. The marshaller and the Mapper both
     * address fields by these indexes, so reordering the array must be matched in both.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String name;

    public Author(@NotNull String __typename, @Nullable String name) {
      // Utils.checkNotNull rejects a null __typename with the given message. name is stored
      // without a check because it may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and cached. If two threads make the first call together, each may
      // build the string, but both get equal text because the fields are final.
      if ($toString == null) {
        $toString = "Author{"
          + "__typename=" + __typename + ", "
          + "name=" + name
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // instanceof is false for null, so equals(null) returns false without extra code.
      if (o instanceof RelatedProductQuery.Author) {
        RelatedProductQuery.Author that = (RelatedProductQuery.Author) o;
        // name is compared null-safely: two null names count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A separate boolean marks the hash as computed, so a real hash of 0 is not computed again
      // on every call. With name null, the result is (1 * 1000003 ^ __typename.hashCode()) *
      // 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * transient keeps the cached values out of Java serialization. volatile makes a value written
     * by one thread visible to others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads fields in table order and passes them to the constructor. A null __typename from the
     * reader is rejected there.
     */
    public static final class Mapper implements ResponseFieldMapper<RelatedProductQuery.Author> {
      @Override
      public RelatedProductQuery.Author map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        return new RelatedProductQuery.Author(__typename, name);
      }
    }
  }

  /**
   * Nested gallery entry of a product. __typename is required and url may be null. Its table
   * indexes link marshal and map just as in Author.
   */
  public static class Gallery {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String url;

    public Gallery(@NotNull String __typename, @Nullable String url) {
      // Only __typename is null-checked, because url is optional in the table.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call, as in Author.toString.
      if ($toString == null) {
        $toString = "Gallery{"
          + "__typename=" + __typename + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RelatedProductQuery.Gallery) {
        RelatedProductQuery.Gallery that = (RelatedProductQuery.Gallery) o;
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Author: start at 1, then multiply by 1000003 and XOR in each field, using 0
      // for a null url.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * One instance is reused by RelatedProduct.Mapper for every gallery item.
     */
    public static final class Mapper implements ResponseFieldMapper<RelatedProductQuery.Gallery> {
      @Override
      public RelatedProductQuery.Gallery map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        return new RelatedProductQuery.Gallery(__typename, url);
      }
    }
  }

  /**
   * Delivery-time object of a product. __typename and id are required, and name, prefix and icon
   * may be null.
   */
  public static class ProductDeliveryTime {
    /**
     * Index 1 uses forCustomType with CustomType.ID, so id goes through the scalar adapters
     * registered for that type rather than being read as a plain string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prefix", "prefix", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String name;

    @Nullable
    final String prefix;

    @Nullable
    final String icon;

    public ProductDeliveryTime(@NotNull String __typename, @NotNull String id,
        @Nullable String name, @Nullable String prefix, @Nullable String icon) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both required fields are checked; the three optional strings are stored as given.
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.prefix = prefix;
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
    public String prefix() {
      return this.prefix;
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
          // forCustomType builds a CustomTypeField, and writeCustom needs that subtype, so the
          // cast holds for index 1.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], prefix);
          writer.writeString($responseFields[4], icon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProductDeliveryTime{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "name=" + name + ", "
          + "prefix=" + prefix + ", "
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
      if (o instanceof RelatedProductQuery.ProductDeliveryTime) {
        RelatedProductQuery.ProductDeliveryTime that = (RelatedProductQuery.ProductDeliveryTime) o;
        // The required fields use plain equals, and the three optional ones are compared
        // null-safely.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.prefix == null) ? (that.prefix == null) : this.prefix.equals(that.prefix))
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in the five fields in the same order as equals, with 0 for each null optional field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (prefix == null) ? 0 : prefix.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<RelatedProductQuery.ProductDeliveryTime> {
      @Override
      public RelatedProductQuery.ProductDeliveryTime map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The cast to String assumes the adapter in use for CustomType.ID produces a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String prefix = reader.readString($responseFields[3]);
        final String icon = reader.readString($responseFields[4]);
        return new RelatedProductQuery.ProductDeliveryTime(__typename, id, name, prefix, icon);
      }
    }
  }

  /**
   * One element of the relatedProduct list. Its 16 fields sit at indexes 0 to 15 of
   * $responseFields, and the marshaller and Mapper below use those same indexes.
   */
  public static class RelatedProduct {
    /**
     * The aliased entries are index 2 (title from name), 6 (salePrice from discountPrice), 9 (type
     * from categoryType) and 15 (productDeliveryTime from deliveryTime). price, isNew and
     * isPopular are the non-optional scalars besides __typename and id.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("unit", "unit", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("price", "price", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("salePrice", "discountPrice", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("discountInPercent", "discountInPercent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "categoryType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isNew", "isNew", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPopular", "isPopular", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("author", "author", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("gallery", "gallery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("productDeliveryTime", "deliveryTime", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String title;

    @Nullable
    final String slug;

    @Nullable
    final String unit;

    /**
     * Declared non-optional, so it is held as a primitive double. salePrice and discountInPercent
     * are optional and use boxed Double so they can be null.
     */
    final double price;

    @Nullable
    final Double salePrice;

    @Nullable
    final String description;

    @Nullable
    final Double discountInPercent;

    @Nullable
    final String type;

    /**
     * isNew and isPopular are non-optional booleans and are held as primitives.
     */
    final boolean isNew;

    final boolean isPopular;

    @Nullable
    final String image;

    @Nullable
    final RelatedProductQuery.Author author;

    /**
     * Stored as the list passed in; equals and hashCode later use that list's own equals and
     * hashCode.
     */
    @Nullable
    final List<RelatedProductQuery.Gallery> gallery;

    @Nullable
    final RelatedProductQuery.ProductDeliveryTime productDeliveryTime;

    /**
     * Only __typename and id are null-checked. The primitive fields cannot be null, and every
     * other field may be.
     */
    public RelatedProduct(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String slug, @Nullable String unit, double price, @Nullable Double salePrice,
        @Nullable String description, @Nullable Double discountInPercent, @Nullable String type,
        boolean isNew, boolean isPopular, @Nullable String image,
        @Nullable RelatedProductQuery.Author author,
        @Nullable List<RelatedProductQuery.Gallery> gallery,
        @Nullable RelatedProductQuery.ProductDeliveryTime productDeliveryTime) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.slug = slug;
      this.unit = unit;
      this.price = price;
      this.salePrice = salePrice;
      this.description = description;
      this.discountInPercent = discountInPercent;
      this.type = type;
      this.isNew = isNew;
      this.isPopular = isPopular;
      this.image = image;
      this.author = author;
      this.gallery = gallery;
      this.productDeliveryTime = productDeliveryTime;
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
    public String title() {
      return this.title;
    }

    @Nullable
    public String slug() {
      return this.slug;
    }

    @Nullable
    public String unit() {
      return this.unit;
    }

    public double price() {
      return this.price;
    }

    @Nullable
    public Double salePrice() {
      return this.salePrice;
    }

    @Nullable
    public String description() {
      return this.description;
    }

    @Nullable
    public Double discountInPercent() {
      return this.discountInPercent;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    public boolean isNew() {
      return this.isNew;
    }

    public boolean isPopular() {
      return this.isPopular;
    }

    @Nullable
    public String image() {
      return this.image;
    }

    @Nullable
    public RelatedProductQuery.Author author() {
      return this.author;
    }

    @Nullable
    public List<RelatedProductQuery.Gallery> gallery() {
      return this.gallery;
    }

    @Nullable
    public RelatedProductQuery.ProductDeliveryTime productDeliveryTime() {
      return this.productDeliveryTime;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], slug);
          writer.writeString($responseFields[4], unit);
          writer.writeDouble($responseFields[5], price);
          writer.writeDouble($responseFields[6], salePrice);
          writer.writeString($responseFields[7], description);
          writer.writeDouble($responseFields[8], discountInPercent);
          writer.writeString($responseFields[9], type);
          writer.writeBoolean($responseFields[10], isNew);
          writer.writeBoolean($responseFields[11], isPopular);
          writer.writeString($responseFields[12], image);
          // A null author is written as a null object. Otherwise the author's own marshaller
          // writes its two fields.
          writer.writeObject($responseFields[13], author != null ? author.marshaller() : null);
          // Each gallery item is written with its own marshaller, inside the list writer callback.
          writer.writeList($responseFields[14], gallery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RelatedProductQuery.Gallery $item : (List<RelatedProductQuery.Gallery>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[15], productDeliveryTime != null ? productDeliveryTime.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RelatedProduct{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "slug=" + slug + ", "
          + "unit=" + unit + ", "
          + "price=" + price + ", "
          + "salePrice=" + salePrice + ", "
          + "description=" + description + ", "
          + "discountInPercent=" + discountInPercent + ", "
          + "type=" + type + ", "
          + "isNew=" + isNew + ", "
          + "isPopular=" + isPopular + ", "
          + "image=" + image + ", "
          + "author=" + author + ", "
          + "gallery=" + gallery + ", "
          + "productDeliveryTime=" + productDeliveryTime
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RelatedProductQuery.RelatedProduct) {
        RelatedProductQuery.RelatedProduct that = (RelatedProductQuery.RelatedProduct) o;
        // price is compared with doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ.
        // This matches Double.hashCode at 803, keeping equals and hashCode consistent.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
         && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
         && Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price)
         && ((this.salePrice == null) ? (that.salePrice == null) : this.salePrice.equals(that.salePrice))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.discountInPercent == null) ? (that.discountInPercent == null) : this.discountInPercent.equals(that.discountInPercent))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && this.isNew == that.isNew
         && this.isPopular == that.isPopular
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
         && ((this.gallery == null) ? (that.gallery == null) : this.gallery.equals(that.gallery))
         && ((this.productDeliveryTime == null) ? (that.productDeliveryTime == null) : this.productDeliveryTime.equals(that.productDeliveryTime));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds in all 16 fields in the same order that equals compares them, with 0 for each null
      // reference.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (slug == null) ? 0 : slug.hashCode();
        h *= 1000003;
        h ^= (unit == null) ? 0 : unit.hashCode();
        h *= 1000003;
        // Boxing to Double and taking its hash follows the same bit-pattern rule that equals uses
        // for price.
        h ^= Double.valueOf(price).hashCode();
        h *= 1000003;
        h ^= (salePrice == null) ? 0 : salePrice.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (discountInPercent == null) ? 0 : discountInPercent.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a true isNew XORs 1231 into
        // h.
        h ^= Boolean.valueOf(isNew).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isPopular).hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        // Relies on Author.hashCode, which is itself cached, so repeated product hashing does not
        // walk the author again.
        h ^= (author == null) ? 0 : author.hashCode();
        h *= 1000003;
        h ^= (gallery == null) ? 0 : gallery.hashCode();
        h *= 1000003;
        h ^= (productDeliveryTime == null) ? 0 : productDeliveryTime.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Child mappers are created once per RelatedProduct.Mapper and reused for every list item and
     * nested read.
     */
    public static final class Mapper implements ResponseFieldMapper<RelatedProductQuery.RelatedProduct> {
      final RelatedProductQuery.Author.Mapper authorFieldMapper = new RelatedProductQuery.Author.Mapper();

      final RelatedProductQuery.Gallery.Mapper galleryFieldMapper = new RelatedProductQuery.Gallery.Mapper();

      final RelatedProductQuery.ProductDeliveryTime.Mapper productDeliveryTimeFieldMapper = new RelatedProductQuery.ProductDeliveryTime.Mapper();

      @Override
      public RelatedProductQuery.RelatedProduct map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String slug = reader.readString($responseFields[3]);
        final String unit = reader.readString($responseFields[4]);
        // readDouble returns a Double, which is unboxed into the primitive price here, unlike the
        // optional salePrice just below.
        final double price = reader.readDouble($responseFields[5]);
        final Double salePrice = reader.readDouble($responseFields[6]);
        final String description = reader.readString($responseFields[7]);
        final Double discountInPercent = reader.readDouble($responseFields[8]);
        final String type = reader.readString($responseFields[9]);
        final boolean isNew = reader.readBoolean($responseFields[10]);
        final boolean isPopular = reader.readBoolean($responseFields[11]);
        final String image = reader.readString($responseFields[12]);
        // readObject hands the callback a reader positioned on the author object, and the callback
        // delegates to the shared Author mapper.
        final RelatedProductQuery.Author author = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<RelatedProductQuery.Author>() {
          @Override
          public RelatedProductQuery.Author read(ResponseReader reader) {
            return authorFieldMapper.map(reader);
          }
        });
        // readList calls this ListReader once for each element. Each element is read as an object,
        // and its fields are mapped by the shared Gallery mapper.
        final List<RelatedProductQuery.Gallery> gallery = reader.readList($responseFields[14], new ResponseReader.ListReader<RelatedProductQuery.Gallery>() {
          @Override
          public RelatedProductQuery.Gallery read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RelatedProductQuery.Gallery>() {
              @Override
              public RelatedProductQuery.Gallery read(ResponseReader reader) {
                return galleryFieldMapper.map(reader);
              }
            });
          }
        });
        // Read with response name productDeliveryTime, the alias that QUERY_DOCUMENT gives to
        // deliveryTime.
        final RelatedProductQuery.ProductDeliveryTime productDeliveryTime = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<RelatedProductQuery.ProductDeliveryTime>() {
          @Override
          public RelatedProductQuery.ProductDeliveryTime read(ResponseReader reader) {
            return productDeliveryTimeFieldMapper.map(reader);
          }
        });
        // Argument order must match the constructor signature, which differs from nothing but is
        // easy to get wrong: title comes third and productDeliveryTime last.
        return new RelatedProductQuery.RelatedProduct(__typename, id, title, slug, unit, price, salePrice, description, discountInPercent, type, isNew, isPopular, image, author, gallery, productDeliveryTime);
      }
    }
  }

  /**
   * Root of the parsed response. It holds the optional relatedProduct list and is the type that
   * parse returns inside Response.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map points each argument at an operation variable by name instead of holding a
     * literal value. The names productIds, offset and limit must stay equal to the keys that
     * Variables writes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("relatedProduct", "relatedProduct", new UnmodifiableMapBuilder<String, Object>(3)
          .put("productIds", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "productIds")
            .build())
          .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "offset")
            .build())
          .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "limit")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final List<RelatedProductQuery.RelatedProduct> relatedProduct;

    public Data(@Nullable List<RelatedProductQuery.RelatedProduct> relatedProduct) {
      // Stored without a null check because the list field is optional.
      this.relatedProduct = relatedProduct;
    }

    @Nullable
    public List<RelatedProductQuery.RelatedProduct> relatedProduct() {
      return this.relatedProduct;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each product through its own marshaller, which in turn writes its nested
          // objects.
          writer.writeList($responseFields[0], relatedProduct, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (RelatedProductQuery.RelatedProduct $item : (List<RelatedProductQuery.RelatedProduct>) items) {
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
        // Includes the list's own toString, which calls each product's cached toString.
        $toString = "Data{"
          + "relatedProduct=" + relatedProduct
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RelatedProductQuery.Data) {
        RelatedProductQuery.Data that = (RelatedProductQuery.Data) o;
        // Two Data objects are equal when both lists are null or the lists are equal item by item
        // through RelatedProduct.equals.
        return ((this.relatedProduct == null) ? (that.relatedProduct == null) : this.relatedProduct.equals(that.relatedProduct));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null list, the cached hash is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (relatedProduct == null) ? 0 : relatedProduct.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<RelatedProductQuery.Data> {
      /**
       * Built once per Data.Mapper, and so once per responseFieldMapper() call, then shared by
       * every item in the list.
       */
      final RelatedProductQuery.RelatedProduct.Mapper relatedProductFieldMapper = new RelatedProductQuery.RelatedProduct.Mapper();

      @Override
      public RelatedProductQuery.Data map(ResponseReader reader) {
        // Reads the list at index 0. Each element is read as an object and passed to the shared
        // product mapper.
        final List<RelatedProductQuery.RelatedProduct> relatedProduct = reader.readList($responseFields[0], new ResponseReader.ListReader<RelatedProductQuery.RelatedProduct>() {
          @Override
          public RelatedProductQuery.RelatedProduct read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<RelatedProductQuery.RelatedProduct>() {
              @Override
              public RelatedProductQuery.RelatedProduct read(ResponseReader reader) {
                return relatedProductFieldMapper.map(reader);
              }
            });
          }
        });
        // The result is wrapped directly, since wrapData returns Data unchanged.
        return new RelatedProductQuery.Data(relatedProduct);
      }
    }
  }
}
