/*
 * Describes one GraphQL query that fetches a single product by its string id, and converts the
 * server's JSON reply into immutable Java objects and back. The outer class supplies the query
 * text, its name and identifier, the id variable, request-body composition and the parse entry
 * points. Parsing ends in Data.Mapper, which walks the reply down through the nested mappers of
 * GetProduct, Author, Gallery, ProductDeliveryTime and Category. Each nested type keeps a static
 * $responseFields array, and its Mapper and marshaller both use that array's index order, so
 * reading and writing stay aligned field by field. The value classes build their toString and
 * hashCode lazily and cache them, and they compare field by field.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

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
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert. An
 * instance holds only its Variables, which the constructor builds once.
 */
public final class GetProductQuery implements Query<GetProductQuery.Data, GetProductQuery.Data, GetProductQuery.Variables> {
  /**
   * Returned unchanged by operationId(). The composer receives this whole query object, so it can
   * read this value alongside the query text.
   */
  public static final String OPERATION_ID = "3923ec9e28c73805ed8c942cd8dc6f3809276581eb8c92898b0becfd0346332d";

  /**
   * The minifier squeezes the layout whitespace out of this text once, when the class loads.
   * Several fields are aliased: title for name, salePrice for discountPrice, type for
   * categoryType, and productDeliveryTime for deliveryTime. The reply is keyed by these aliases.
   * Each alias here must equal the first argument of the matching ResponseField below, or that
   * field will be looked up under the wrong key.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getProduct($id: String!) {\n"
        + "  getProduct(id: $id) {\n"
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
        + "    isFavourite\n"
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
        + "    categories {\n"
        + "      __typename\n"
        + "      title\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, so name() returns the same object on every call. Its value matches
   * the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getProduct";
    }
  };

  /**
   * Assigned once in the constructor and never replaced. variables() hands out this same object on
   * every call.
   */
  private final GetProductQuery.Variables variables;

  /**
   * Utils.checkNotNull throws on a null id before any Variables object exists. An empty string
   * passes the check and becomes the variable value unchanged.
   */
  public GetProductQuery(@NotNull String id) {
    Utils.checkNotNull(id, "id == null");
    variables = new GetProductQuery.Variables(id);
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
  public GetProductQuery.Data wrapData(GetProductQuery.Data data) {
    // Identity, because the raw and wrapped data types are the same class.
    return data;
  }

  @Override
  public GetProductQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetProductQuery.Data> responseFieldMapper() {
    // Returns a new Data.Mapper on each call, and so a new set of nested mappers as well. Mappers
    // are not shared between parses that call this separately.
    return new GetProductQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetProductQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload funnels into this one. The ByteString forms first wrap their bytes in
    // an okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT. IOExceptions
    // from reading the source propagate to the caller.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetProductQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // A Buffer is itself a BufferedSource, so writing the bytes into a fresh one lets this
    // overload reuse the source-based parse above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetProductQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetProductQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries as false and withQueryDocument as true, matching the parameter
    // order of the three-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    // Same two flags as the overload above, with the default scalar adapters filled in.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // The only overload that lets the caller choose both flags. The other two fix them to false
    // and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the single id variable in two forms: a field for typed access and an insertion-ordered
   * map for valueMap(). The marshaller writes the same id through an InputFieldWriter when a
   * request body is composed.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String id;

    /**
     * Transient, so Java serialization skips it. Only the constructor fills it, and outside code
     * sees it only through the unmodifiable view.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so code outside the package can get Variables only through the
     * GetProductQuery constructor. That constructor has already rejected a null id.
     */
    Variables(@NotNull String id) {
      this.id = id;
      this.valueMap.put("id", id);
    }

    public @NotNull String id() {
      return id;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a view instead of the map itself. A caller's put or remove throws
      // UnsupportedOperationException instead of changing the stored variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key "id" matches the $id variable declared in QUERY_DOCUMENT and the variableName
          // in Data's argument map.
          writer.writeString("id", id);
        }
      };
    }
  }

  /**
   * Top-level result holding the single getProduct field. That field is null when the reply's
   * getProduct value is null, which its optional flag permits. Equality and hashing defer to
   * GetProduct.
   */
  public static class Data implements Operation.Data {
    /**
     * One optional object field. Its argument map binds the field's id argument to the query
     * variable named id, shaped as {id: {kind: Variable, variableName: id}}, instead of fixing a
     * literal value here.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getProduct", "getProduct", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable GetProductQuery.GetProduct getProduct;

    /**
     * Lazily built toString result. It is volatile so a string written by one thread is seen whole
     * by others. Two threads may both build it, which only repeats the same work on the same final
     * fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Guards $hashCode. hashCode() sets this flag only after it has stored $hashCode, and both
     * fields are volatile, so a thread that reads true also sees the stored hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetProductQuery.GetProduct getProduct) {
      this.getProduct = getProduct;
    }

    public @Nullable GetProductQuery.GetProduct getProduct() {
      return this.getProduct;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null for the object when there is no product. Otherwise it defers to
          // GetProduct's marshaller, which writes the nested fields in its own $responseFields
          // order.
          writer.writeObject($responseFields[0], getProduct != null ? getProduct.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // Concatenating getProduct calls its toString, so the first call builds the nested strings
        // too. Caching is sound because every field it reads is final.
        $toString = "Data{"
          + "getProduct=" + getProduct
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetProductQuery.Data) {
        GetProductQuery.Data that = (GetProductQuery.Data) o;
        // Null-safe comparison: two Data objects with null products are equal, and otherwise
        // GetProduct.equals decides.
        return ((this.getProduct == null) ? (that.getProduct == null) : this.getProduct.equals(that.getProduct));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing scheme as every type here: start at 1, then for each field multiply by
        // 1000003 and XOR in the field's hash. With a null product, h = 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getProduct == null) ? 0 : getProduct.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetProductQuery.Data> {
      /**
       * Created with this Mapper and reused for every map call it serves.
       */
      final GetProductQuery.GetProduct.Mapper getProductFieldMapper = new GetProductQuery.GetProduct.Mapper();

      @Override
      public GetProductQuery.Data map(ResponseReader reader) {
        // The anonymous ObjectReader only forwards to the shared GetProduct mapper. readObject
        // supplies it a reader for the nested getProduct object.
        final GetProductQuery.GetProduct getProduct = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetProductQuery.GetProduct>() {
          @Override
          public GetProductQuery.GetProduct read(ResponseReader reader) {
            return getProductFieldMapper.map(reader);
          }
        });
        return new GetProductQuery.Data(getProduct);
      }
    }
  }

  /**
   * Immutable product record built from the getProduct object. Only __typename and id are checked
   * for null. price, isNew and isPopular are primitives, and the nested objects and lists are
   * stored by the references the constructor receives.
   */
  public static class GetProduct {
    /**
     * The index order here is the contract the marshaller and Mapper share: 0 __typename, 1 id, 5
     * price, 14 author, 15 gallery, 16 productDeliveryTime, 17 categories. The first argument is
     * the key in the reply (the alias), the second is the schema field, and the boolean marks the
     * field optional. Inserting or reordering an entry means shifting every index used in both
     * methods.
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
      ResponseField.forBoolean("isFavourite", "isFavourite", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isNew", "isNew", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isPopular", "isPopular", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("author", "author", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("gallery", "gallery", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("productDeliveryTime", "deliveryTime", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String title;

    final @Nullable String slug;

    final @Nullable String unit;

    /**
     * A primitive, matching the non-optional declaration at index 5, so this field has no null
     * state.
     */
    final double price;

    /**
     * Boxed so a missing discount price can be null, unlike price.
     */
    final @Nullable Double salePrice;

    final @Nullable String description;

    final @Nullable Double discountInPercent;

    final @Nullable String type;

    /**
     * Boxed and nullable because index 10 is optional. isNew and isPopular below are declared
     * required and stored as primitives.
     */
    final @Nullable Boolean isFavourite;

    final boolean isNew;

    final boolean isPopular;

    final @Nullable String image;

    final @Nullable GetProductQuery.Author author;

    final @Nullable List<GetProductQuery.Gallery> gallery;

    final @Nullable GetProductQuery.ProductDeliveryTime productDeliveryTime;

    final @Nullable List<GetProductQuery.Category> categories;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public GetProduct(@NotNull String __typename, @NotNull String id, @Nullable String title,
        @Nullable String slug, @Nullable String unit, double price, @Nullable Double salePrice,
        @Nullable String description, @Nullable Double discountInPercent, @Nullable String type,
        @Nullable Boolean isFavourite, boolean isNew, boolean isPopular, @Nullable String image,
        @Nullable GetProductQuery.Author author, @Nullable List<GetProductQuery.Gallery> gallery,
        @Nullable GetProductQuery.ProductDeliveryTime productDeliveryTime,
        @Nullable List<GetProductQuery.Category> categories) {
      // Only these two are checked. A null in either throws here, so a reply missing them produces
      // no partial product. The other references may be null.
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
      this.isFavourite = isFavourite;
      this.isNew = isNew;
      this.isPopular = isPopular;
      this.image = image;
      this.author = author;
      this.gallery = gallery;
      this.productDeliveryTime = productDeliveryTime;
      this.categories = categories;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String slug() {
      return this.slug;
    }

    public @Nullable String unit() {
      return this.unit;
    }

    public double price() {
      return this.price;
    }

    public @Nullable Double salePrice() {
      return this.salePrice;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable Double discountInPercent() {
      return this.discountInPercent;
    }

    public @Nullable String type() {
      return this.type;
    }

    public @Nullable Boolean isFavourite() {
      return this.isFavourite;
    }

    public boolean isNew() {
      return this.isNew;
    }

    public boolean isPopular() {
      return this.isPopular;
    }

    public @Nullable String image() {
      return this.image;
    }

    public @Nullable GetProductQuery.Author author() {
      return this.author;
    }

    public @Nullable List<GetProductQuery.Gallery> gallery() {
      return this.gallery;
    }

    public @Nullable GetProductQuery.ProductDeliveryTime productDeliveryTime() {
      return this.productDeliveryTime;
    }

    public @Nullable List<GetProductQuery.Category> categories() {
      return this.categories;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id goes through the custom-type path, so the ScalarTypeAdapters in use decide how the
          // CustomType.ID value is written.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], slug);
          writer.writeString($responseFields[4], unit);
          // salePrice and discountInPercent below may be null and are passed on as null, while
          // price is always a number.
          writer.writeDouble($responseFields[5], price);
          writer.writeDouble($responseFields[6], salePrice);
          writer.writeString($responseFields[7], description);
          writer.writeDouble($responseFields[8], discountInPercent);
          writer.writeString($responseFields[9], type);
          writer.writeBoolean($responseFields[10], isFavourite);
          writer.writeBoolean($responseFields[11], isNew);
          writer.writeBoolean($responseFields[12], isPopular);
          writer.writeString($responseFields[13], image);
          // A null author is written as null rather than as an empty object. The same holds for
          // productDeliveryTime below.
          writer.writeObject($responseFields[14], author != null ? author.marshaller() : null);
          // The ListWriter loop writes each Gallery item through that item's own marshaller. The
          // unchecked cast relies on writeList handing back the gallery list given as its second
          // argument.
          writer.writeList($responseFields[15], gallery, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetProductQuery.Gallery $item : (List<GetProductQuery.Gallery>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          writer.writeObject($responseFields[16], productDeliveryTime != null ? productDeliveryTime.marshaller() : null);
          // Same per-item pattern as gallery, with each Category marshalling itself.
          writer.writeList($responseFields[17], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetProductQuery.Category $item : (List<GetProductQuery.Category>) items) {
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
        // Built once from all eighteen fields. Nested objects and lists contribute their own
        // toString output, and null fields print as "null".
        $toString = "GetProduct{"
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
          + "isFavourite=" + isFavourite + ", "
          + "isNew=" + isNew + ", "
          + "isPopular=" + isPopular + ", "
          + "image=" + image + ", "
          + "author=" + author + ", "
          + "gallery=" + gallery + ", "
          + "productDeliveryTime=" + productDeliveryTime + ", "
          + "categories=" + categories
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetProductQuery.GetProduct) {
        GetProductQuery.GetProduct that = (GetProductQuery.GetProduct) o;
        // price is compared by the bit pattern of its double, which matches the Double hash used
        // below. Two NaN prices are equal, while 0.0 and -0.0 are not. The boxed Double fields
        // behave the same way through Double.equals. The lists compare element by element using
        // the nested types' equals.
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
         && ((this.isFavourite == null) ? (that.isFavourite == null) : this.isFavourite.equals(that.isFavourite))
         && this.isNew == that.isNew
         && this.isPopular == that.isPopular
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
         && ((this.gallery == null) ? (that.gallery == null) : this.gallery.equals(that.gallery))
         && ((this.productDeliveryTime == null) ? (that.productDeliveryTime == null) : this.productDeliveryTime.equals(that.productDeliveryTime))
         && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Eighteen rounds, one per field in declaration order. The int multiplications wrap on
        // overflow, which is harmless for a hash. Primitive fields are boxed only to reuse their
        // standard hash, so equal objects by the equals above get equal hashes.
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
        h ^= (isFavourite == null) ? 0 : isFavourite.hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isNew).hashCode();
        h *= 1000003;
        h ^= Boolean.valueOf(isPopular).hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (author == null) ? 0 : author.hashCode();
        h *= 1000003;
        h ^= (gallery == null) ? 0 : gallery.hashCode();
        h *= 1000003;
        h ^= (productDeliveryTime == null) ? 0 : productDeliveryTime.hashCode();
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetProductQuery.GetProduct> {
      /**
       * One nested mapper per child type, created with this Mapper and reused for every object and
       * list item it reads.
       */
      final GetProductQuery.Author.Mapper authorFieldMapper = new GetProductQuery.Author.Mapper();

      final GetProductQuery.Gallery.Mapper galleryFieldMapper = new GetProductQuery.Gallery.Mapper();

      final GetProductQuery.ProductDeliveryTime.Mapper productDeliveryTimeFieldMapper = new GetProductQuery.ProductDeliveryTime.Mapper();

      final GetProductQuery.Category.Mapper categoryFieldMapper = new GetProductQuery.Category.Mapper();

      @Override
      public GetProductQuery.GetProduct map(ResponseReader reader) {
        // Fields are read in $responseFields order, each by its response name (the alias where one
        // exists). The values are collected in locals before the constructor runs.
        final String __typename = reader.readString($responseFields[0]);
        // The custom-type read goes through the scalar adapters. The cast assumes the adapter for
        // CustomType.ID yields a String, and any other type throws ClassCastException here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String slug = reader.readString($responseFields[3]);
        final String unit = reader.readString($responseFields[4]);
        // readDouble returns a Double, and assigning it to a primitive unboxes it, so a null price
        // throws NullPointerException here. isNew and isPopular below are unboxed the same way.
        final double price = reader.readDouble($responseFields[5]);
        final Double salePrice = reader.readDouble($responseFields[6]);
        final String description = reader.readString($responseFields[7]);
        final Double discountInPercent = reader.readDouble($responseFields[8]);
        final String type = reader.readString($responseFields[9]);
        final Boolean isFavourite = reader.readBoolean($responseFields[10]);
        final boolean isNew = reader.readBoolean($responseFields[11]);
        final boolean isPopular = reader.readBoolean($responseFields[12]);
        final String image = reader.readString($responseFields[13]);
        // Forwards to the shared Author mapper for the nested author object.
        final GetProductQuery.Author author = reader.readObject($responseFields[14], new ResponseReader.ObjectReader<GetProductQuery.Author>() {
          @Override
          public GetProductQuery.Author read(ResponseReader reader) {
            return authorFieldMapper.map(reader);
          }
        });
        // The ListReader is called once per element of the gallery list. Each element is an object
        // read by the shared Gallery mapper.
        final List<GetProductQuery.Gallery> gallery = reader.readList($responseFields[15], new ResponseReader.ListReader<GetProductQuery.Gallery>() {
          @Override
          public GetProductQuery.Gallery read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetProductQuery.Gallery>() {
              @Override
              public GetProductQuery.Gallery read(ResponseReader reader) {
                return galleryFieldMapper.map(reader);
              }
            });
          }
        });
        // Reads the value the reply carries under the alias productDeliveryTime, not under
        // deliveryTime.
        final GetProductQuery.ProductDeliveryTime productDeliveryTime = reader.readObject($responseFields[16], new ResponseReader.ObjectReader<GetProductQuery.ProductDeliveryTime>() {
          @Override
          public GetProductQuery.ProductDeliveryTime read(ResponseReader reader) {
            return productDeliveryTimeFieldMapper.map(reader);
          }
        });
        // Same per-element pattern for categories. A category whose title is null makes the
        // Category constructor throw, and the exception leaves this map call.
        final List<GetProductQuery.Category> categories = reader.readList($responseFields[17], new ResponseReader.ListReader<GetProductQuery.Category>() {
          @Override
          public GetProductQuery.Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetProductQuery.Category>() {
              @Override
              public GetProductQuery.Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        // The argument order follows the constructor's parameter list, which happens to match the
        // index order above.
        return new GetProductQuery.GetProduct(__typename, id, title, slug, unit, price, salePrice, description, discountInPercent, type, isFavourite, isNew, isPopular, image, author, gallery, productDeliveryTime, categories);
      }
    }
  }

  /**
   * Nested author object with a required __typename and an optional name. It follows GetProduct's
   * pattern for caching, equality and mapping, with two fields.
   */
  public static class Author {
    /**
     * Index 0 is __typename and index 1 is name. The marshaller and Mapper use exactly these
     * indexes.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Author(@NotNull String __typename, @Nullable String name) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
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
      if (o instanceof GetProductQuery.Author) {
        GetProductQuery.Author that = (GetProductQuery.Author) o;
        // A null name equals only another null name. __typename is never null, so it is compared
        // directly.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null name the result is (1000003 ^ __typename.hashCode()) * 1000003, because XOR
      // with 0 leaves the value unchanged.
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

    public static final class Mapper implements ResponseFieldMapper<GetProductQuery.Author> {
      @Override
      public GetProductQuery.Author map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        // A null __typename from the reply makes the constructor throw. A null name is kept.
        return new GetProductQuery.Author(__typename, name);
      }
    }
  }

  /**
   * One gallery entry with an optional url. GetProduct holds a list of these, and each is read as
   * one list item.
   */
  public static class Gallery {
    /**
     * Index 0 is __typename and index 1 is url, shared by the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Gallery(@NotNull String __typename, @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String url() {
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
      if (o instanceof GetProductQuery.Gallery) {
        GetProductQuery.Gallery that = (GetProductQuery.Gallery) o;
        // Equal when the type names match and both urls are null or equal.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With url null the second XOR adds 0, so only __typename affects the hash.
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

    public static final class Mapper implements ResponseFieldMapper<GetProductQuery.Gallery> {
      @Override
      public GetProductQuery.Gallery map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        // Only __typename is checked by the constructor, so entries without a url are accepted.
        return new GetProductQuery.Gallery(__typename, url);
      }
    }
  }

  /**
   * Delivery-time object read under its alias productDeliveryTime. Its id is required and goes
   * through the CustomType.ID adapter, like the product id.
   */
  public static class ProductDeliveryTime {
    /**
     * Five entries: 0 __typename, 1 id as a custom type, 2 name, 3 prefix, 4 icon. Both methods
     * below depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("prefix", "prefix", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @Nullable String name;

    final @Nullable String prefix;

    final @Nullable String icon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ProductDeliveryTime(@NotNull String __typename, @NotNull String id, @Nullable String name,
        @Nullable String prefix, @Nullable String icon) {
      // Both required fields are checked. name, prefix and icon may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.name = name;
      this.prefix = prefix;
      this.icon = icon;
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

    public @Nullable String prefix() {
      return this.prefix;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Uses the custom-type path so the adapter for CustomType.ID controls how the id is
          // written.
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
      if (o instanceof GetProductQuery.ProductDeliveryTime) {
        GetProductQuery.ProductDeliveryTime that = (GetProductQuery.ProductDeliveryTime) o;
        // The two checked fields are compared directly. The three optional ones use null-safe
        // comparison.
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
      // Five rounds of multiply-then-XOR. Null optional fields contribute 0 but still shift the
      // earlier bits through the multiplication.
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

    public static final class Mapper implements ResponseFieldMapper<GetProductQuery.ProductDeliveryTime> {
      @Override
      public GetProductQuery.ProductDeliveryTime map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same String cast as the product id, so it depends on the CustomType.ID adapter returning
        // a String.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String prefix = reader.readString($responseFields[3]);
        final String icon = reader.readString($responseFields[4]);
        return new GetProductQuery.ProductDeliveryTime(__typename, id, name, prefix, icon);
      }
    }
  }

  /**
   * Category entry in which both fields are required. Unlike the other nested types, title is
   * declared non-optional and checked in the constructor.
   */
  public static class Category {
    /**
     * title is not aliased: the response name and the schema field are the same. The false flag
     * makes it required.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(@NotNull String __typename, @NotNull String title) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // A null title throws here, and the exception leaves Category.Mapper.map.
      this.title = Utils.checkNotNull(title, "title == null");
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String title() {
      return this.title;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "title=" + title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetProductQuery.Category) {
        GetProductQuery.Category that = (GetProductQuery.Category) o;
        // No null checks are needed because the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.title.equals(that.title);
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
        // Both fields are non-null, so no zero substitution is needed.
        h ^= title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetProductQuery.Category> {
      @Override
      public GetProductQuery.Category map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        // Both strings are read in index order and passed to the checking constructor.
        return new GetProductQuery.Category(__typename, title);
      }
    }
  }
}
