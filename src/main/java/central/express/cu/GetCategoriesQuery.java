/*
 * Fetches the categories of one given type through a GraphQL query, each with id, title, slug,
 * optional icon and one level of child categories. The caller passes the type string, which
 * Variables holds and writes into the request variables, and composeRequestBody sends it together
 * with QUERY_DOCUMENT. On the way back, parse hands the response to the Apollo parser, which
 * builds Data through Data.Mapper, then Category.Mapper for each list element and Child.Mapper for
 * each nested child. Each value class keeps one $responseFields array, and both its mapper and its
 * marshaller index that array by position, so the array order ties reading and writing together.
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

public final class GetCategoriesQuery implements Query<GetCategoriesQuery.Data, GetCategoriesQuery.Data, GetCategoriesQuery.Variables> {
  /**
   * Constant identifier that operationId() returns for every instance, whatever the variables
   * hold.
   */
  public static final String OPERATION_ID = "1e8e05f684943442905308572dd257d57ceb556a04d456b9cc4d1ba75b7cc39d";

  /**
   * Minified once when the class loads. The selections here must match the $responseFields arrays
   * of Data, Category and Child, because the mappers read the response by those field names. $type
   * is the only variable and is bound to the categoryType argument.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getCategories($type: String!) {\n"
        + "  categories(categoryType: $type) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    slug\n"
        + "    icon\n"
        + "    children {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      slug\n"
        + "      icon\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared name object that name() returns for every instance of this query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getCategories";
    }
  };

  private final GetCategoriesQuery.Variables variables;

  /**
   * Utils.checkNotNull rejects a null type here, so Variables and its value map never hold null.
   * The instance keeps this one Variables for its whole lifetime.
   */
  public GetCategoriesQuery(@NotNull String type) {
    Utils.checkNotNull(type, "type == null");
    variables = new GetCategoriesQuery.Variables(type);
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
  public GetCategoriesQuery.Data wrapData(GetCategoriesQuery.Data data) {
    return data;
  }

  @Override
  public GetCategoriesQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetCategoriesQuery.Data> responseFieldMapper() {
    // Each call returns a fresh Data.Mapper, which holds its own Category.Mapper, which in turn
    // holds a Child.Mapper.
    return new GetCategoriesQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetCategoriesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // All four parse overloads end here. The library reads the JSON response, builds Data with
    // responseFieldMapper(), and returns it wrapped in a Response.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetCategoriesQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so that ByteString input takes the BufferedSource path
    // above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetCategoriesQuery.Data> parse(BufferedSource source) throws IOException {
    // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, which then converts
    // the ID custom type of the id fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetCategoriesQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, as the three-argument overload
    // names them, so the full query text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller choose both flags. The two overloads above are this same call with false and
    // true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the single required query variable. The value map and the marshaller both expose it
   * under the key "type", which matches $type in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String type;

    /**
     * Filled once in the constructor and handed out only as a read-only view by valueMap().
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so instances come from the query constructor, which has already rejected a
     * null type.
     */
    Variables(@NotNull String type) {
      this.type = type;
      this.valueMap.put("type", type);
    }

    public @NotNull String type() {
      return type;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the variable as a string under "type" when the request body is composed.
          writer.writeString("type", type);
        }
      };
    }
  }

  /**
   * Root of the response data, holding the top-level categories list.
   */
  public static class Data implements Operation.Data {
    /**
     * A nullable list field (the true flag). Its categoryType argument names the variable "type"
     * instead of giving a literal, so the value comes from Variables when the request is sent.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("categories", "categories", new UnmodifiableMapBuilder<String, Object>(1)
        .put("categoryType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "type")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable List<GetCategoriesQuery.Category> categories;

    /**
     * Lazy caches for toString and hashCode. They are volatile so that a value stored by one
     * thread is seen by the others. Two threads may both compute a value, but they store the same
     * result. $hashCodeMemoized marks $hashCode as valid, because 0 can be a real hash.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable List<GetCategoriesQuery.Category> categories) {
      this.categories = categories;
    }

    public @Nullable List<GetCategoriesQuery.Category> categories() {
      return this.categories;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each category in list order through that category's own marshaller.
          writer.writeList($responseFields[0], categories, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetCategoriesQuery.Category $item : (List<GetCategoriesQuery.Category>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards, so it shows the list as it was at that
      // moment.
      if ($toString == null) {
        $toString = "Data{"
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
      if (o instanceof GetCategoriesQuery.Data) {
        GetCategoriesQuery.Data that = (GetCategoriesQuery.Data) o;
        // Null-safe: two Data objects with null categories are equal. Otherwise List.equals
        // compares the elements in order using Category.equals.
        return ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over the fields, with int overflow simply wrapping. For a null list the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (categories == null) ? 0 : categories.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCategoriesQuery.Data> {
      /**
       * One category mapper, kept by this Data mapper and reused for every element of the list.
       */
      final GetCategoriesQuery.Category.Mapper categoryFieldMapper = new GetCategoriesQuery.Category.Mapper();

      @Override
      public GetCategoriesQuery.Data map(ResponseReader reader) {
        // Each list element is read as a JSON object and handed to the category mapper. The result
        // is stored as given, so a null list stays null in Data.
        final List<GetCategoriesQuery.Category> categories = reader.readList($responseFields[0], new ResponseReader.ListReader<GetCategoriesQuery.Category>() {
          @Override
          public GetCategoriesQuery.Category read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetCategoriesQuery.Category>() {
              @Override
              public GetCategoriesQuery.Category read(ResponseReader reader) {
                return categoryFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetCategoriesQuery.Data(categories);
      }
    }
  }

  /**
   * One top-level category from the response, and the parent of the Child objects in children.
   */
  public static class Category {
    /**
     * The mapper and marshaller use positions 0 to 5 directly, so any insert or reorder here must
     * be matched there. A false flag marks a field read as non-null; only icon and children may be
     * null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("children", "children", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String title;

    final @NotNull String slug;

    final @Nullable String icon;

    final @Nullable List<GetCategoriesQuery.Child> children;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Category(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @NotNull String slug, @Nullable String icon,
        @Nullable List<GetCategoriesQuery.Child> children) {
      // Utils.checkNotNull throws when any of these four fields is null, so a response that lacks
      // one of them fails while it is being mapped.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.icon = icon;
      this.children = children;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @NotNull String slug() {
      return this.slug;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    public @Nullable List<GetCategoriesQuery.Child> children() {
      return this.children;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // id has the ID custom type, so it is written through the scalar type adapters instead
          // of as a plain string.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], slug);
          writer.writeString($responseFields[4], icon);
          // children is written as a list of objects, each through Child's own marshaller, in list
          // order.
          writer.writeList($responseFields[5], children, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (GetCategoriesQuery.Child $item : (List<GetCategoriesQuery.Child>) items) {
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
        $toString = "Category{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "slug=" + slug + ", "
          + "icon=" + icon + ", "
          + "children=" + children
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetCategoriesQuery.Category) {
        GetCategoriesQuery.Category that = (GetCategoriesQuery.Category) o;
        // The four non-null fields are compared directly because the constructor rejects null for
        // them. icon and children use a null-safe comparison.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.slug.equals(that.slug)
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon))
         && ((this.children == null) ? (that.children == null) : this.children.equals(that.children));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same scheme as Data, applied to six fields in declaration order. The order matters:
        // swapping the title and slug values generally changes the hash.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (children == null) ? 0 : children.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCategoriesQuery.Category> {
      /**
       * One child mapper, kept by this category mapper and reused for every child of every
       * category it maps.
       */
      final GetCategoriesQuery.Child.Mapper childFieldMapper = new GetCategoriesQuery.Child.Mapper();

      @Override
      public GetCategoriesQuery.Category map(ResponseReader reader) {
        // Fields are read in the same order and positions as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        // The custom type adapter returns Object, which is cast to String here. The adapter for
        // CustomType.ID therefore has to yield a String, or a ClassCastException follows.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String slug = reader.readString($responseFields[3]);
        final String icon = reader.readString($responseFields[4]);
        // A nested list of child objects, each built by the child mapper. The result is stored as
        // given and may be null.
        final List<GetCategoriesQuery.Child> children = reader.readList($responseFields[5], new ResponseReader.ListReader<GetCategoriesQuery.Child>() {
          @Override
          public GetCategoriesQuery.Child read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetCategoriesQuery.Child>() {
              @Override
              public GetCategoriesQuery.Child read(ResponseReader reader) {
                return childFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetCategoriesQuery.Category(__typename, id, title, slug, icon, children);
      }
    }
  }

  /**
   * A child category nested one level under a Category. It has the same fields but no children, so
   * the query goes only two levels deep.
   */
  public static class Child {
    /**
     * Indexed by position in the mapper and marshaller, the same way as Category's array.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("slug", "slug", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String id;

    final @NotNull String title;

    final @NotNull String slug;

    final @Nullable String icon;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Child(@NotNull String __typename, @NotNull String id, @NotNull String title,
        @NotNull String slug, @Nullable String icon) {
      // The same non-null checks as Category, with the same failure if a required child field is
      // missing from the response.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.slug = Utils.checkNotNull(slug, "slug == null");
      this.icon = icon;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String id() {
      return this.id;
    }

    public @NotNull String title() {
      return this.title;
    }

    public @NotNull String slug() {
      return this.slug;
    }

    public @Nullable String icon() {
      return this.icon;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Like Category, id goes through the custom type field rather than writeString.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], slug);
          writer.writeString($responseFields[4], icon);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Child{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "slug=" + slug + ", "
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
      if (o instanceof GetCategoriesQuery.Child) {
        GetCategoriesQuery.Child that = (GetCategoriesQuery.Child) o;
        // The four non-null fields are compared directly, and icon with a null-safe check.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.slug.equals(that.slug)
         && ((this.icon == null) ? (that.icon == null) : this.icon.equals(that.icon));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same multiply-xor scheme over the five fields, in declaration order.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= slug.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetCategoriesQuery.Child> {
      @Override
      public GetCategoriesQuery.Child map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Same cast as in the Category mapper, so the same String requirement applies to the ID
        // adapter here.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String slug = reader.readString($responseFields[3]);
        final String icon = reader.readString($responseFields[4]);
        return new GetCategoriesQuery.Child(__typename, id, title, slug, icon);
      }
    }
  }
}
