/*
 * Describes one request for the current favourites list, which takes no variables, and turns its
 * response into immutable Java objects. The query text, a fixed operation id and the operation
 * name are static and shared by every instance. Parsing passes the response to the library parser,
 * which calls the Mapper returned by responseFieldMapper(). Each Mapper reads fields through its
 * type's $responseFields array and hands nested objects to child Mappers: Data to Favourite to
 * Product, then Author, Gallery, ProductDeliveryTime and Category. Each model's marshaller()
 * writes the same fields back in the same index order, and its toString and hashCode are cached
 * per instance after the first call.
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
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert. The
 * empty variables type is used because the query document declares no arguments.
 */
public final class FavouritesQuery implements Query<FavouritesQuery.Data, FavouritesQuery.Data,
        Operation.Variables> {
    /**
     * Opaque identifier returned by operationId() and handed to the request body composer. Nothing
     * in this class derives it from QUERY_DOCUMENT or checks it against the text, so the two are
     * kept in step only by hand.
     */
    public static final String OPERATION_ID = "7354a0df254abd96b44c2f221707004dd9af39f6eb92be2f3e45375722425562";

    /**
     * Minified once at class load, which collapses the indentation and newlines so every request
     * carries the compact form. Four aliases rename server fields: name becomes title,
     * discountPrice becomes salePrice, categoryType becomes type and deliveryTime becomes
     * productDeliveryTime. The response JSON uses the alias, which is why the matching
     * ResponseField entries below give the alias first and the server field second. Every
     * selection set asks for __typename, and each model's constructor rejects a null value for it.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query favourites {\n"
                    + "  favourites {\n"
                    + "    createdAt\n"
                    + "    product {\n"
                    + "      id\n"
                    + "      title:name\n"
                    + "      slug\n"
                    + "      unit\n"
                    + "      price\n"
                    + "      salePrice:discountPrice\n"
                    + "      description\n"
                    + "      discountInPercent\n"
                    + "      type:categoryType\n"
                    + "      isFavourite\n"
                    + "      isNew\n"
                    + "      isPopular\n"
                    + "      image\n"
                    + "      author {\n"
                    + "        id\n"
                    + "        name\n"
                    + "        __typename\n"
                    + "      }\n"
                    + "      gallery {\n"
                    + "        url\n"
                    + "        __typename\n"
                    + "      }\n"
                    + "      productDeliveryTime:deliveryTime {\n"
                    + "        name\n"
                    + "        prefix\n"
                    + "        icon\n"
                    + "        id\n"
                    + "        __typename\n"
                    + "      }\n"
                    + "      categories {\n"
                    + "        id\n"
                    + "        title\n"
                    + "        slug\n"
                    + "        __typename\n"
                    + "      }\n"
                    + "      __typename\n"
                    + "    }\n"
                    + "    __typename\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single anonymous instance, so name() returns the same object on every call. Its string
     * matches the operation name written in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "favourites";
        }
    };

    /**
     * The library's shared empty variables object, because the query sends no arguments. The same
     * object is returned for every instance.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Identity, because the raw and wrapped data types are the same class.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    @Override public Operation.Variables variables() {
        return variables;
    }

    /**
     * Returns a fresh Data.Mapper on each call. That mapper creates its child mappers once, and
     * they are then reused for every list element within that parse.
     */
    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Builder's constructor is package-private, so code outside this package obtains a builder
     * only through this method. The builder has no settings to configure.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The other three parse overloads all end up here. The library parser reads the response
     * envelope and passes its data object to the mapper from responseFieldMapper(). Custom
     * scalars, meaning createdAt and the ID-typed ids, are converted through the adapters given
     * here.
     */
    @Override
    public Response<Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters)
            throws IOException {
        // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource and pass
        // through the same parser as a streamed response.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(final BufferedSource source) throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT, so custom scalar values are converted only by
        // the default adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // The false and true flags turn off the automatic persisted-query mode and include the
        // full QUERY_DOCUMENT in the body. This overload and the next one differ only in where the
        // scalar adapters come from.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Lets the caller set both flags. The first makes the library add the operation id as a
     * persisted-query extension; the second decides whether QUERY_DOCUMENT is written into the
     * body.
     */
    @Override
    public ByteString composeRequestBody(final boolean b, final boolean b1, final ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, b, b1, scalarTypeAdapters);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Root of the response: one optional list of Favourite entries. Apart from the cached toString
     * and hash fields, an instance never changes after construction. The list is stored as given
     * and is not copied by this class.
     */
    public static class Data implements Operation.Data {
        /**
         * The single entry has response key and field name both set to favourites, no arguments,
         * the optional flag set to true so the list may be null, and no conditions. The mapper and
         * the marshaller both refer to it by index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forList("favourites", "favourites", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * Null when the response carries no list. equals and hashCode treat null as its own value
         * rather than as an empty list.
         */
        final List<Favourite> favourites;

        /**
         * Filled on the first toString call. All model fields are final, so the cached text can
         * never go out of date.
         */
        private volatile String $toString;

        /**
         * Holds the computed hash once $hashCodeMemoized is true. A computed hash can legitimately
         * be zero, so a separate flag is used instead of treating zero as "not yet computed".
         */
        private volatile int $hashCode;

        /**
         * Set only after $hashCode has been written. Because both fields are volatile, a thread
         * that reads this flag as true also sees the stored hash.
         */
        private volatile boolean $hashCodeMemoized;

        public Data (List<Favourite> favourites) {
            this.favourites = favourites;
        }

        public List<Favourite> favourites() {
            return this.favourites;
        }

        /**
         * Writes the list back under the same response field. Each element supplies its own
         * marshaller, so the output nests Favourite, Product and their children in the same shape
         * that the mapper reads.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeList($responseFields[0], Data.this.favourites, new ResponseWriter.ListWriter() {
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            // The raw List given by the writer is cast back to the element type. A
                            // null element would throw here, because marshaller() is called on
                            // each item.
                            for (Favourite item : (List<Favourite>) value) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        public String toString() {
            // Built once. Concurrent first calls may each build it, but they produce equal
            // strings, so whichever write lands last does not change the result.
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "favourites=" + this.favourites
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                // Compares the lists by value through List.equals, so element order matters. Two
                // null lists count as equal, and a null list is never equal to an empty one.
                return ((this.favourites == null) ? (that.favourites == null) : this.favourites.equals(that.favourites));
            }
            return false;
        }


        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // The multiply-then-xor scheme shared by every model here, starting from 1 in
                // wrapping int arithmetic. With favourites null: h = 1 * 1000003 = 1000003, and
                // 1000003 ^ 0 stays 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (this.favourites == null) ? 0 : this.favourites.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Keeps one Favourite.Mapper for its whole lifetime, so every list element reuses it
         * instead of allocating a new mapper per item.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final Favourite.Mapper favouriteFieldMapper = new Favourite.Mapper();

            public Data map(ResponseReader reader) {
                // readList calls the ListReader once per element. Each element is read as a nested
                // object, and the shared Favourite mapper receives a reader scoped to that
                // element.
                final List<Favourite> favourites = reader.readList($responseFields[0], new ResponseReader.ListReader<Favourite>() {
                    public Favourite read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Favourite>() {
                            public Favourite read(ResponseReader reader) {
                                return favouriteFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // Wraps the list exactly as read, without copying it.
                return new Data(favourites);
            }
        }
    }

    /**
     * One saved entry: when it was created and which product it refers to. createdAt is kept as
     * Object because it is the DATETIME custom scalar, and its Java type depends on the adapter
     * that converted it.
     */
    public static class Favourite {
        /**
         * The index order here is the contract used by map() and marshal(): 0 is createdAt, 1 is
         * product and 2 is __typename. Only __typename is non-optional.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forObject("product", "product", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final Object createdAt;

        final Product product;

        final String __typename;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Favourite(
                Object createdAt,
                Product product,
                String __typename
        ) {
            this.createdAt = createdAt;
            this.product = product;
            // __typename is the one required field. A null here stops construction with the
            // message "__typename == null", while createdAt and product are accepted as null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public Object createdAt() {
            return this.createdAt;
        }

        public Product product() {
            return this.product;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // writeCustom takes the CustomTypeField subtype, so the entry is cast. Entry 0
                    // was built with forCustomType, so the cast holds.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], createdAt);
                    // A null product is written as a null object rather than calling marshaller()
                    // on it.
                    writer.writeObject($responseFields[1], product != null ? product.marshaller() : null);
                    writer.writeString($responseFields[2], __typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Favourite{"
                        + "createdAt=" + createdAt + ", "
                        + "product=" + product + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Favourite) {
                Favourite that = (Favourite) o;
                // createdAt is compared with its own equals, so equality depends on the class
                // produced by the DATETIME adapter. The other two fields use null-safe or plain
                // String comparison.
                return ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
                        && ((this.product == null) ? (that.product == null) : this.product.equals(that.product))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Three rounds, with null fields contributing 0. With createdAt and product both
                // null, h is 1000003 after the first round. After the second round it is 1000003 *
                // 1000003 = 1000006000009, which wraps to -721379959 in int arithmetic, and it is
                // multiplied once more before the typename hash is xored in.
                int h = 1;
                h *= 1000003;
                h ^= (this.createdAt == null) ? 0 : this.createdAt.hashCode();
                h *= 1000003;
                h ^= (this.product == null) ? 0 : this.product.hashCode();
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the fields in index order. It keeps one Product.Mapper for all entries parsed
         * through this mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Favourite> {
            final Product.Mapper productFieldMapper = new Product.Mapper();

            public Favourite map(ResponseReader reader) {
                // The custom-type read converts through the scalar adapters given to parse. The
                // result stays an Object.
                final Object createdAt = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
                // readObject calls the ObjectReader with a reader scoped to the nested product
                // object. The shared Product.Mapper then reads that object's eighteen fields.
                final Product product = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<Product>() {
                    public Product read(ResponseReader reader) {
                        return productFieldMapper.map(reader);
                    }
                });
                // __typename is read last and checked only in the constructor. A response without
                // it therefore fails after the product has already been mapped.
                final String __typename = reader.readString($responseFields[2]);
                return new Favourite(createdAt, product, __typename);
            }
        }
    }

    /**
     * The full product record as selected by the query. The non-optional scalars price, isNew and
     * isPopular are primitive fields, so they can never hold null. Every other scalar except id
     * and __typename is a boxed or reference type that may be null. Author and ProductDeliveryTime
     * are single nested objects; gallery and categories are lists of nested objects.
     */
    public static class Product {
        /**
         * Eighteen entries, indices 0 to 17, in the same order as the constructor parameters, the
         * marshal writes and the map reads. Inserting a field means shifting every later index in
         * both methods. Aliased entries give the response key first: title for name, salePrice for
         * discountPrice, type for categoryType and productDeliveryTime for deliveryTime.
         */
        static final ResponseField[] $responseFields = {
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
                ResponseField.forList("categories", "categories", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String id;

        final String title;

        final String slug;

        final String unit;

        /**
         * Primitive because the field is non-optional. salePrice and discountInPercent are boxed
         * Doubles, since their entries allow null.
         */
        final double price;

        final Double salePrice;

        final String description;

        final Double discountInPercent;

        final String type;

        /**
         * A boxed Boolean with three states: true, false, or null when the response has no value.
         * isNew and isPopular are primitives with only two states.
         */
        final Boolean isFavourite;

        final boolean isNew;

        final boolean isPopular;

        final String image;

        final Author author;

        final List<Gallery> gallery;

        final ProductDeliveryTime productDeliveryTime;

        final List<Category> categories;

        final String __typename;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Product(
                String id,
                String title,
                String slug,
                String unit,
                double price,
                Double salePrice,
                String description,
                Double discountInPercent,
                String type,
                Boolean isFavourite,
                boolean isNew,
                boolean isPopular,
                String image,
                Author author,
                List<Gallery> gallery,
                ProductDeliveryTime productDeliveryTime,
                List<Category> categories,
                String __typename
        ) {
            // Only id and __typename are checked for null. Every other reference, lists included,
            // is stored as passed without being copied.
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
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        public String slug() {
            return this.slug;
        }

        public String unit() {
            return this.unit;
        }

        public double price() {
            return this.price;
        }

        public Double salePrice() {
            return this.salePrice;
        }

        public String description() {
            return this.description;
        }

        public Double discountInPercent() {
            return this.discountInPercent;
        }

        public String type() {
            return this.type;
        }

        public Boolean isFavourite() {
            return this.isFavourite;
        }

        public boolean isNew() {
            return this.isNew;
        }

        public boolean isPopular() {
            return this.isPopular;
        }

        public String image() {
            return this.image;
        }

        public Author author() {
            return this.author;
        }

        public List<Gallery> gallery() {
            return this.gallery;
        }

        public ProductDeliveryTime productDeliveryTime() {
            return this.productDeliveryTime;
        }

        public List<Category> categories() {
            return this.categories;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    // id was declared as the ID custom scalar, so it is written through
                    // writeCustom and the scalar adapters, even though the Java field is a plain
                    // String.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], Product.this.id);
                    writer.writeString($responseFields[1], Product.this.title);
                    writer.writeString($responseFields[2], Product.this.slug);
                    writer.writeString($responseFields[3], Product.this.unit);
                    // The primitive price is boxed for writeDouble. salePrice and
                    // discountInPercent are passed on as Doubles that may be null.
                    writer.writeDouble($responseFields[4], Product.this.price);
                    writer.writeDouble($responseFields[5], Product.this.salePrice);
                    writer.writeString($responseFields[6], Product.this.description);
                    writer.writeDouble($responseFields[7], Product.this.discountInPercent);
                    writer.writeString($responseFields[8], Product.this.type);
                    writer.writeBoolean($responseFields[9], Product.this.isFavourite);
                    writer.writeBoolean($responseFields[10], Product.this.isNew);
                    writer.writeBoolean($responseFields[11], Product.this.isPopular);
                    writer.writeString($responseFields[12], Product.this.image);
                    // A null author or a null productDeliveryTime is written as a null object. The
                    // lists are handed to writeList as they are, and the ListWriter callbacks
                    // below marshal their elements one by one.
                    writer.writeObject($responseFields[13], Product.this.author != null ? Product.this.author.marshaller() : null);
                    writer.writeList($responseFields[14], Product.this.gallery, new ResponseWriter.ListWriter() {
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            for (Gallery item : (List<Gallery>) value) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeObject($responseFields[15], Product.this.productDeliveryTime != null ? Product.this.productDeliveryTime.marshaller() : null);
                    writer.writeList($responseFields[16], Product.this.categories, new ResponseWriter.ListWriter() {
                        public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
                            // Categories are written in list order, the same order in which map()
                            // reads them back. A null element would fail on the marshaller() call.
                            for (Category item : (List<Category>) value) {
                                listItemWriter.writeObject(item.marshaller());
                            }
                        }
                    });
                    writer.writeString($responseFields[17], Product.this.__typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                // The concatenation calls toString on the nested author and delivery time, so the
                // first call on a Product also builds and caches their strings. The double price
                // is printed in Java's default decimal form.
                this.$toString = "Product{"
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
                        + "categories=" + categories + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Product) {
                Product that = (Product) o;
                return (this.id.equals(that.id))
                        && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
                        && ((this.slug == null) ? (that.slug == null) : this.slug.equals(that.slug))
                        && ((this.unit == null) ? (that.unit == null) : this.unit.equals(that.unit))
                        && (Double.doubleToLongBits(this.price) == Double.doubleToLongBits(that.price))
                        && ((this.salePrice == null) ? (that.salePrice == null) : this.salePrice.equals(that.salePrice))
                        && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
                        && ((this.discountInPercent == null) ? (that.discountInPercent == null) : this.discountInPercent.equals(that.discountInPercent))
                        && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
                        && ((this.isFavourite == null) ? (that.isFavourite == null) : this.isFavourite.equals(that.isFavourite))
                        && (this.isNew == that.isNew)
                        && (this.isPopular == that.isPopular)
                        && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
                        && ((this.author == null) ? (that.author == null) : this.author.equals(that.author))
                        && ((this.gallery == null) ? (that.gallery == null) : this.gallery.equals(that.gallery))
                        && ((this.productDeliveryTime == null) ? (that.productDeliveryTime == null) : this.productDeliveryTime.equals(that.productDeliveryTime))
                        && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }


        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                h *= 1000003;
                h ^= (this.slug == null) ? 0 : this.slug.hashCode();
                h *= 1000003;
                h ^= (this.unit == null) ? 0 : this.unit.hashCode();
                h *= 1000003;
                // Double.hashCode uses the same bit pattern as the price comparison in equals, so
                // the hash stays consistent with it. For example, 0.0 contributes 0 and -0.0
                // contributes -2147483648.
                h ^= Double.valueOf(this.price).hashCode();
                h *= 1000003;
                h ^= (this.salePrice == null) ? 0 : this.salePrice.hashCode();
                h *= 1000003;
                h ^= (this.description == null) ? 0 : this.description.hashCode();
                h *= 1000003;
                h ^= (this.discountInPercent == null) ? 0 : this.discountInPercent.hashCode();
                h *= 1000003;
                h ^= (this.type == null) ? 0 : this.type.hashCode();
                h *= 1000003;
                h ^= (this.isFavourite == null) ? 0 : this.isFavourite.hashCode();
                h *= 1000003;
                // Boolean.hashCode is 1231 for true and 1237 for false, so either value of each
                // flag changes the hash.
                h ^= Boolean.valueOf(this.isNew).hashCode();
                h *= 1000003;
                h ^= Boolean.valueOf(this.isPopular).hashCode();
                h *= 1000003;
                h ^= (this.image == null) ? 0 : this.image.hashCode();
                h *= 1000003;
                // Nested objects contribute their own memoized hashes, and lists contribute their
                // list hash. A Product's hash therefore covers its whole subtree, and the first
                // call computes the children's hashes too.
                h ^= (this.author == null) ? 0 : this.author.hashCode();
                h *= 1000003;
                h ^= (this.gallery == null) ? 0 : this.gallery.hashCode();
                h *= 1000003;
                h ^= (this.productDeliveryTime == null) ? 0 : this.productDeliveryTime.hashCode();
                h *= 1000003;
                h ^= (this.categories == null) ? 0 : this.categories.hashCode();
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Four child mappers, one per nested type. They are created with this mapper and shared
         * across all products it reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Product> {
            final Author.Mapper authorFieldMapper = new Author.Mapper();

            final Gallery.Mapper galleryFieldMapper = new Gallery.Mapper();

            final ProductDeliveryTime.Mapper productDeliveryTimeFieldMapper = new ProductDeliveryTime.Mapper();

            final Category.Mapper categoryFieldMapper = new Category.Mapper();

            public Product map(ResponseReader reader) {
                // The generic readCustomType result is cast to String on assignment. The adapter
                // in use for ID must therefore yield a String, or a ClassCastException is raised
                // here.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
                final String title = reader.readString($responseFields[1]);
                final String slug = reader.readString($responseFields[2]);
                final String unit = reader.readString($responseFields[3]);
                // readDouble returns a boxed Double, and assigning it to the primitive unboxes it,
                // which requires a non-null value. isNew and isPopular below unbox in the same
                // way.
                final double price = reader.readDouble($responseFields[4]);
                final Double salePrice = reader.readDouble($responseFields[5]);
                final String description = reader.readString($responseFields[6]);
                final Double discountInPercent = reader.readDouble($responseFields[7]);
                final String type = reader.readString($responseFields[8]);
                final Boolean isFavourite = reader.readBoolean($responseFields[9]);
                final boolean isNew = reader.readBoolean($responseFields[10]);
                final boolean isPopular = reader.readBoolean($responseFields[11]);
                final String image = reader.readString($responseFields[12]);
                final Author author = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Author>() {
                    public Author read(ResponseReader reader) {
                        return authorFieldMapper.map(reader);
                    }
                });
                // gallery and categories use the list-then-object pattern. readList calls the
                // ListReader per element, and each element is read as an object and mapped by the
                // shared child mapper.
                final List<Gallery> gallery = reader.readList($responseFields[14], new ResponseReader.ListReader<Gallery>() {
                    public Gallery read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Gallery>() {
                            public Gallery read(ResponseReader reader) {
                                return galleryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                // A single nested object read under the alias productDeliveryTime and mapped by
                // the shared ProductDeliveryTime.Mapper.
                final ProductDeliveryTime productDeliveryTime = reader.readObject($responseFields[15], new ResponseReader.ObjectReader<ProductDeliveryTime>() {
                    public ProductDeliveryTime read(ResponseReader reader) {
                        return productDeliveryTimeFieldMapper.map(reader);
                    }
                });
                final List<Category> categories = reader.readList($responseFields[16], new ResponseReader.ListReader<Category>() {
                    public Category read(ResponseReader.ListItemReader listItemReader) {
                        return listItemReader.readObject(new ResponseReader.ObjectReader<Category>() {
                            public Category read(ResponseReader reader) {
                                return categoryFieldMapper.map(reader);
                            }
                        });
                    }
                });
                final String __typename = reader.readString($responseFields[17]);
                // Arguments follow the $responseFields order. The constructor then rejects a null
                // id or __typename.
                return new Product(id, title, slug, unit, price, salePrice, description, discountInPercent, type, isFavourite, isNew, isPopular, image, author, gallery, productDeliveryTime, categories, __typename);
            }
        }
    }

    /**
     * Author of a product, with an optional id and name. Unlike the other ids in this query, this
     * id is declared with forString rather than as the ID custom type, so no scalar adapter
     * converts it.
     */
    public static class Author {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String id;

        final String name;

        final String __typename;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Author(
                String id,
                String name,
                String __typename
        ) {
            this.id = id;
            this.name = name;
            // Only __typename is required; id and name may both be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], id);
                    writer.writeString($responseFields[1], name);
                    writer.writeString($responseFields[2], __typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Author{"
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Author) {
                Author that = (Author) o;
                // Null-safe comparison for both optional strings. Two authors with null id, null
                // name and the same typename are equal.
                return ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }


        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Three rounds of the shared scheme. A null id or name contributes 0, so only the
                // typename distinguishes two authors whose other fields are both null.
                int h = 1;
                h *= 1000003;
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= (this.name == null) ? 0 : this.name.hashCode();
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds no child mappers. It reads the three strings in index order and builds the Author.
         */
        public static final class Mapper implements ResponseFieldMapper<Author> {

            public Author map(ResponseReader reader) {
                final String id = reader.readString($responseFields[0]);
                final String name = reader.readString($responseFields[1]);
                final String __typename = reader.readString($responseFields[2]);
                return new Author(id, name, __typename);
            }
        }
    }

    /**
     * One image entry in a product's gallery: an optional url plus the required __typename.
     */
    public static class Gallery {
        static final ResponseField[] $responseFields = {
                ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String url;

        final String __typename;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Gallery(
                String url,
                String __typename
        ) {
            this.url = url;
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String url() {
            return this.url;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], url);
                    writer.writeString($responseFields[1], __typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Gallery{"
                        + "url=" + url + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Gallery) {
                Gallery that = (Gallery) o;
                // url may be null. Two gallery entries with null urls and the same typename are
                // equal.
                return ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // With url null, h is 1000003 after the first round. The second multiplication
                // gives 1000003 * 1000003, which wraps to -721379959, and that value is then xored
                // with the typename hash.
                int h = 1;
                h *= 1000003;
                h ^= (this.url == null) ? 0 : this.url.hashCode();
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Holds no child mappers. It reads url and then __typename by index.
         */
        public static final class Mapper implements ResponseFieldMapper<Gallery> {

            public Gallery map(ResponseReader reader) {
                final String url = reader.readString($responseFields[0]);
                final String __typename = reader.readString($responseFields[1]);
                return new Gallery(url, __typename);
            }
        }
    }

    /**
     * Delivery option attached to a product and read under the alias productDeliveryTime. The
     * display strings name, prefix and icon are optional, while id, an ID custom scalar, and
     * __typename are required.
     */
    public static class ProductDeliveryTime {
        /**
         * id sits at index 3, after the three display strings, matching its position in the query
         * text. map() and marshal() both use index 3 for it.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("prefix", "prefix", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String name;

        final String prefix;

        final String icon;

        final String id;

        final String __typename;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public ProductDeliveryTime(
                String name,
                String prefix,
                String icon,
                String id,
                String __typename
        ) {
            this.name = name;
            this.prefix = prefix;
            this.icon = icon;
            // A null id stops construction with the message "id == null". That check runs before
            // the __typename check.
            this.id = Utils.checkNotNull(id, "id == null");
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String name() {
            return this.name;
        }

        public String prefix() {
            return this.prefix;
        }

        public String icon() {
            return this.icon;
        }

        public String id() {
            return this.id;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], name);
                    writer.writeString($responseFields[1], prefix);
                    writer.writeString($responseFields[2], icon);
                    // A cast is needed because writeCustom takes CustomTypeField. Entry 3 was
                    // built with forCustomType, so the cast holds.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[3], id);
                    writer.writeString($responseFields[4], __typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "ProductDeliveryTime{"
                        + "name=" + name + ", "
                        + "prefix=" + prefix + ", "
                        + "icon=" + icon + ", "
                        + "id=" + id + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof ProductDeliveryTime) {
                ProductDeliveryTime that = (ProductDeliveryTime) o;
                // id and __typename are compared directly because the constructor rules out null
                // for them. The three display strings need null-safe branches.
                return ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.prefix == null) ? (that.prefix == null) : this.prefix.equals(that.prefix))
                        && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
                        && (this.id.equals(that.id))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }


        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Five rounds. The display strings contribute 0 when null, and id and __typename
                // are always hashed directly.
                int h = 1;
                h *= 1000003;
                h ^= (this.name == null) ? 0 : this.name.hashCode();
                h *= 1000003;
                h ^= (this.prefix == null) ? 0 : this.prefix.hashCode();
                h *= 1000003;
                h ^= (this.icon == null) ? 0 : this.icon.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<ProductDeliveryTime> {

            public ProductDeliveryTime map(ResponseReader reader) {
                final String name = reader.readString($responseFields[0]);
                final String prefix = reader.readString($responseFields[1]);
                final String icon = reader.readString($responseFields[2]);
                // The custom ID value is assigned to String, so the same adapter requirement
                // applies as for Product's id.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[3]);
                final String __typename = reader.readString($responseFields[4]);
                return new ProductDeliveryTime(name, prefix, icon, id, __typename);
            }
        }
    }

    /**
     * A category of a product. Unlike the other nested types, every field is non-optional: id,
     * title, slug and __typename all reject null in the constructor.
     */
    public static class Category {
        /**
         * Each entry passes false as the optional flag, matching the four null checks in the
         * constructor.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
        };

        final String id;

        final String title;

        final String slug;

        final String __typename;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        public Category(
                String id,
                String title,
                String slug,
                String __typename
        ) {
            // The checks run in order, so when several values are null the message names id first,
            // then title, slug and __typename.
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = Utils.checkNotNull(title, "title == null");
            this.slug = Utils.checkNotNull(slug, "slug == null");
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
        }

        public String id() {
            return this.id;
        }

        public String title() {
            return this.title;
        }

        public String slug() {
            return this.slug;
        }

        public String __typename() {
            return this.__typename;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[0], id);
                    writer.writeString($responseFields[1], title);
                    writer.writeString($responseFields[2], slug);
                    writer.writeString($responseFields[3], __typename);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Category{"
                        + "id=" + id + ", "
                        + "title=" + title + ", "
                        + "slug=" + slug + ", "
                        + "__typename=" + __typename
                        + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Category) {
                Category that = (Category) o;
                // No null branches are needed, because the constructor guarantees that all four
                // fields are set.
                return (this.id.equals(that.id))
                        && (this.title.equals(that.title))
                        && (this.slug.equals(that.slug))
                        && (this.__typename.equals(that.__typename));
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Four rounds without null cases. Each field's String hash is xored in after the
                // running value is multiplied by 1000003.
                int h = 1;
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                h *= 1000003;
                h ^= this.slug.hashCode();
                h *= 1000003;
                h ^= this.__typename.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Category> {

            public Category map(ResponseReader reader) {
                // The ID value is cast to String on assignment, as in Product.Mapper.
                final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[0]);
                final String title = reader.readString($responseFields[1]);
                final String slug = reader.readString($responseFields[2]);
                final String __typename = reader.readString($responseFields[3]);
                return new Category(id, title, slug, __typename);
            }
        }
    }

    /**
     * Takes no settings because the query has no variables. Each build() returns a new
     * FavouritesQuery instance, and all instances share the same static query text, id and name.
     */
    public static final class Builder {
        /**
         * Package-private, so code outside this package reaches a builder only through
         * FavouritesQuery.builder().
         */
        Builder() {
        }

        public FavouritesQuery build() {
            return new FavouritesQuery();
        }
    }
}
