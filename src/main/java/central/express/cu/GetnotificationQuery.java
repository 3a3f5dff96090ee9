/*
 * Defines a GraphQL query that requests notifications with optional offset, limit and integer type
 * arguments, together with the classes that carry its variables and its typed result. A caller
 * builds the query through Builder or the constructor. The three Input values go into Variables,
 * which exposes them as a map and also writes them into the request body. That body is composed
 * with the full query text. Responses are parsed by handing this query to
 * SimpleOperationResponseParser, which drives Data.Mapper, and that mapper uses
 * Notification.Mapper for each list item.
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

public final class GetnotificationQuery implements Query<GetnotificationQuery.Data, GetnotificationQuery.Data, GetnotificationQuery.Variables> {
  /**
   * Fixed string returned by operationId(); nothing in this class computes it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "902d644f4e245ea8ca99d68b1a5754c5f86c5df74a5948ba6a48bbabc44dfd53";

  /**
   * Minified once at class load; all three variables are nullable Ints, and the selected field
   * names must stay in step with Notification.$responseFields, which reads them by the same names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query getnotification($offset:Int, $limit:Int, $notificationType:Int) {\n"
        + "  notifications(offset: $offset, limit: $limit, notificationType: $notificationType) {\n"
        + "    __typename\n"
        + "    Id\n"
        + "    Type\n"
        + "    Code\n"
        + "    ContactId\n"
        + "    Created\n"
        + "    Details\n"
        + "    Status\n"
        + "    Notified\n"
        + "    QRtext\n"
        + "    ExpiryDate\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by name(); "getnotification" matches the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "getnotification";
    }
  };

  private final GetnotificationQuery.Variables variables;

  /**
   * Each argument must be a non-null Input object even when its value is absent or null; a null
   * Input fails with the message given to checkNotNull.
   */
  public GetnotificationQuery(@NotNull Input<Integer> offset, @NotNull Input<Integer> limit,
      @NotNull Input<Integer> notificationType) {
    Utils.checkNotNull(offset, "offset == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(notificationType, "notificationType == null");
    variables = new GetnotificationQuery.Variables(offset, limit, notificationType);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public GetnotificationQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetnotificationQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; the parser uses it to turn the response's data object into Data.
    return new GetnotificationQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<GetnotificationQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here: the parser reads the JSON from the source and maps it
    // through responseFieldMapper(), using the supplied adapters for the custom scalar fields.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<GetnotificationQuery.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an Okio Buffer so the BufferedSource overload can read them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<GetnotificationQuery.Data> parse(BufferedSource source) throws IOException {
    // The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<GetnotificationQuery.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, as the three-argument
    // overload names them, so the body carries the full query text.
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

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public GetnotificationQuery.Data wrapData(GetnotificationQuery.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion is needed.
    return data;
  }

  /**
   * Each field starts absent, so a variable that is never set is left out of the request rather
   * than sent as null.
   */
  public static final class Builder {
    private @NotNull Input<Integer> offset = Input.absent();

    private @NotNull Input<Integer> limit = Input.absent();

    private @NotNull Input<Integer> notificationType = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even for null, so passing null here sends an
     * explicit null for the variable.
     */
    public Builder offset(@Nullable Integer offset) {
      this.offset = Input.fromNullable(offset);
      return this;
    }

    public Builder limit(@Nullable Integer limit) {
      this.limit = Input.fromNullable(limit);
      return this;
    }

    public Builder notificationType(@Nullable Integer notificationType) {
      this.notificationType = Input.fromNullable(notificationType);
      return this;
    }

    /**
     * Takes a ready Input, such as Input.absent() to undo an earlier value, but rejects a null
     * Input object.
     */
    public Builder offsetInput(@NotNull Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    public Builder limitInput(@NotNull Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder notificationTypeInput(@NotNull Input<Integer> notificationType) {
      this.notificationType = Utils.checkNotNull(notificationType, "notificationType == null");
      return this;
    }

    /**
     * Passes the builder's current three Inputs, so the same builder can produce further queries.
     */
    public GetnotificationQuery build() {
      return new GetnotificationQuery(offset, limit, notificationType);
    }
  }

  /**
   * Holds the three Inputs and exposes only the defined ones, both as a map and through the
   * marshaller.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull Input<Integer> offset;

    private final @NotNull Input<Integer> limit;

    private final @NotNull Input<Integer> notificationType;

    /**
     * Filled once by the constructor; insertion order keeps the keys as offset, limit,
     * notificationType.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Integer> offset, @NotNull Input<Integer> limit,
        @NotNull Input<Integer> notificationType) {
      this.offset = offset;
      this.limit = limit;
      this.notificationType = notificationType;
      // Only defined inputs enter the map. For example, builder().limit(10).build() yields
      // {limit=10}, while builder().offset(null) yields {offset=null} because fromNullable marks
      // null as defined.
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (notificationType.defined) {
        this.valueMap.put("notificationType", notificationType.value);
      }
    }

    public @NotNull Input<Integer> offset() {
      return offset;
    }

    public @NotNull Input<Integer> limit() {
      return limit;
    }

    public @NotNull Input<Integer> notificationType() {
      return notificationType;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot alter what the constructor stored.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same defined subset as valueMap, each as an Int; a defined null value is passed
      // to writeInt as it is.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          if (offset.defined) {
            writer.writeInt("offset", offset.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
          if (notificationType.defined) {
            writer.writeInt("notificationType", notificationType.value);
          }
        }
      };
    }
  }

  /**
   * Root of the result; the notifications list may be null, since its descriptor marks the field
   * optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Single descriptor for the notifications field: a nullable list whose three arguments are
     * bound by variable name rather than literal values, with no conditions. Both the marshaller
     * and Mapper address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("notifications", "notifications", new UnmodifiableMapBuilder<String, Object>(3)
      .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "offset")
        .build())
      .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "limit")
        .build())
      .put("notificationType", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "notificationType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * These caches are filled lazily, and volatile makes a filled value visible to other threads.
     * A race only computes the same value twice, because the fields they read are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag instead of testing $hashCode for zero, so a genuine hash of 0 is still
     * cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    @Nullable
    final List<Notification> notifications;

    public Data(@Nullable List<Notification> notifications) {
      this.notifications = notifications;
    }

    /**
     * get the notifications list
     */
    public @Nullable List<Notification> notifications() {
      return this.notifications;
    }

    @SuppressWarnings("Duplicates")
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written as an object through its own marshaller, so the output mirrors
          // the response shape.
          writer.writeList($responseFields[0], notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List value, ResponseWriter.ListItemWriter listItemWriter) {
              // ListWriter hands over a raw List, so it is cast back to the notifications element
              // type.
              for (Notification $item : (List<Notification>) value) {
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
        // Building the string calls List.toString, which in turn uses each Notification's cached
        // toString.
        $toString = "Data{"
          + "notifications=" + notifications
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
        GetnotificationQuery.Data that = (GetnotificationQuery.Data) o;
        // Null-safe comparison, so two Data objects that both hold null lists are equal.
        return ((this.notifications == null) ? (that.notifications == null) : this.notifications.equals(that.notifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Seeds with 1, multiplies by 1000003 and xors in the field hash; a null list gives 1 *
        // 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (notifications == null) ? 0 : notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetnotificationQuery.Data> {
      /**
       * One Notification mapper, holding no per-item state, is shared across every item of every
       * mapped list.
       */
      final Notification.Mapper notificationFieldMapper = new Notification.Mapper();

      @SuppressWarnings("Duplicates")
      @Override
      public GetnotificationQuery.Data map(ResponseReader reader) {
        // readList calls the item reader once per element. Each element is read as an object and
        // handed to notificationFieldMapper with a reader scoped to that element.
        final List<Notification> notifications = reader.readList($responseFields[0], new ResponseReader.ListReader<Notification>() {
          @Override
          public Notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Notification>() {
              @Override
              public Notification read(ResponseReader reader) {
                return notificationFieldMapper.map(reader);
              }
            });
          }
        });

        return new GetnotificationQuery.Data(notifications);
      }
    }
  }

  /**
   * One element of the list, with fields in the same order as the query's selection.
   */
  public static class Notification {
    /**
     * Index order is a contract: the marshaller and Mapper both address fields by position 0 to
     * 10, so inserting or reordering an entry means changing both. The false flags mark
     * __typename, Id and Notified as non-nullable. Created and ExpiryDate are custom scalars typed
     * DATETIME and DATE.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Id", "Id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Type", "Type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Code", "Code", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ContactId", "ContactId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("Created", "Created", null, true, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Details", "Details", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("Status", "Status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("Notified", "Notified", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("QRtext", "QRtext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("ExpiryDate", "ExpiryDate", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @NotNull String Id;

    final @Nullable String Type;

    final @Nullable String Code;

    final @Nullable String ContactId;

    /**
     * Held as Object; its runtime type is whatever the DATETIME adapter in the parsing adapters
     * produces, and the same holds for ExpiryDate with DATE.
     */
    final @Nullable Object Created;

    final @Nullable String Details;

    final @Nullable String Status;

    /**
     * A primitive int, matching the non-nullable descriptor at index 8.
     */
    final int Notified;

    final @Nullable String QRtext;

    final @Nullable Object ExpiryDate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Notification(@NotNull String __typename, @NotNull String Id, @Nullable String Type,
        @Nullable String Code, @Nullable String ContactId, @Nullable Object Created,
        @Nullable String Details, @Nullable String Status, int Notified, @Nullable String QRtext,
        @Nullable Object ExpiryDate) {
      // Only the two non-nullable strings are checked; every other reference field may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.Id = Utils.checkNotNull(Id, "Id == null");
      this.Type = Type;
      this.Code = Code;
      this.ContactId = ContactId;
      this.Created = Created;
      this.Details = Details;
      this.Status = Status;
      this.Notified = Notified;
      this.QRtext = QRtext;
      this.ExpiryDate = ExpiryDate;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @NotNull String Id() {
      return this.Id;
    }

    public @Nullable String Type() {
      return this.Type;
    }

    public @Nullable String Code() {
      return this.Code;
    }

    public @Nullable String ContactId() {
      return this.ContactId;
    }

    public @Nullable Object Created() {
      return this.Created;
    }

    public @Nullable String Details() {
      return this.Details;
    }

    public @Nullable String Status() {
      return this.Status;
    }

    public int Notified() {
      return this.Notified;
    }

    public @Nullable String QRtext() {
      return this.QRtext;
    }

    public @Nullable Object ExpiryDate() {
      return this.ExpiryDate;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], Id);
          writer.writeString($responseFields[2], Type);
          writer.writeString($responseFields[3], Code);
          writer.writeString($responseFields[4], ContactId);
          // The CustomTypeField cast lets the writer look up the scalar adapter for the field's
          // custom type.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[5], Created);
          writer.writeString($responseFields[6], Details);
          writer.writeString($responseFields[7], Status);
          writer.writeInt($responseFields[8], Notified);
          writer.writeString($responseFields[9], QRtext);
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[10], ExpiryDate);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Notification{"
          + "__typename=" + __typename + ", "
          + "Id=" + Id + ", "
          + "Type=" + Type + ", "
          + "Code=" + Code + ", "
          + "ContactId=" + ContactId + ", "
          + "Created=" + Created + ", "
          + "Details=" + Details + ", "
          + "Status=" + Status + ", "
          + "Notified=" + Notified + ", "
          + "QRtext=" + QRtext + ", "
          + "ExpiryDate=" + ExpiryDate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Notification) {
        Notification that = (Notification) o;
        // Fields are compared in declaration order. The required strings are compared directly
        // because the constructor rejects null for them, the optional ones null-safely, and
        // Notified with ==.
        return this.__typename.equals(that.__typename)
         && this.Id.equals(that.Id)
         && ((this.Type == null) ? (that.Type == null) : this.Type.equals(that.Type))
         && ((this.Code == null) ? (that.Code == null) : this.Code.equals(that.Code))
         && ((this.ContactId == null) ? (that.ContactId == null) : this.ContactId.equals(that.ContactId))
         && ((this.Created == null) ? (that.Created == null) : this.Created.equals(that.Created))
         && ((this.Details == null) ? (that.Details == null) : this.Details.equals(that.Details))
         && ((this.Status == null) ? (that.Status == null) : this.Status.equals(that.Status))
         && this.Notified == that.Notified
         && ((this.QRtext == null) ? (that.QRtext == null) : this.QRtext.equals(that.QRtext))
         && ((this.ExpiryDate == null) ? (that.ExpiryDate == null) : this.ExpiryDate.equals(that.ExpiryDate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same scheme as Data, repeated over eleven fields; int multiplication wraps on overflow,
        // which only scrambles bits. After the first field, h equals 1000003 ^
        // __typename.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.Id.hashCode();
        h *= 1000003;
        h ^= (Type == null) ? 0 : Type.hashCode();
        h *= 1000003;
        h ^= (Code == null) ? 0 : Code.hashCode();
        h *= 1000003;
        h ^= (ContactId == null) ? 0 : ContactId.hashCode();
        h *= 1000003;
        h ^= (Created == null) ? 0 : Created.hashCode();
        h *= 1000003;
        h ^= (Details == null) ? 0 : Details.hashCode();
        h *= 1000003;
        h ^= (Status == null) ? 0 : Status.hashCode();
        h *= 1000003;
        // The int is xored in directly, since an Integer's hash is its own value.
        h ^= Notified;
        h *= 1000003;
        h ^= (QRtext == null) ? 0 : QRtext.hashCode();
        h *= 1000003;
        h ^= (ExpiryDate == null) ? 0 : ExpiryDate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Notification> {
      @Override
      public Notification map(ResponseReader reader) {
        // Reads follow the same index order as $responseFields, each pulling the named field from
        // the current object.
        final String __typename = reader.readString($responseFields[0]);
        final String Id = reader.readString($responseFields[1]);
        final String Type = reader.readString($responseFields[2]);
        final String Code = reader.readString($responseFields[3]);
        final String ContactId = reader.readString($responseFields[4]);
        final Object Created = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[5]);
        final String Details = reader.readString($responseFields[6]);
        final String Status = reader.readString($responseFields[7]);
        final int Notified = reader.readInt($responseFields[8]);
        final String QRtext = reader.readString($responseFields[9]);
        final Object ExpiryDate = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[10]);
        // The constructor then rejects a null __typename or Id.
        return new Notification(__typename, Id, Type, Code, ContactId, Created, Details, Status, Notified, QRtext, ExpiryDate);
      }
    }
  }
}
