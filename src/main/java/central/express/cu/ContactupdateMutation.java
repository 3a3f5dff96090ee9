/*
 * Builds the contactupdate mutation, which sends seven required string fields as one input object
 * and reads back an optional message. The constructor checks each argument for null. Variables
 * then stores the values both as fields and in an insertion-ordered map, and its marshaller writes
 * them under the same seven names in the same order. The reply becomes Data holding a
 * Contactupdate through the two Mapper classes, and both value classes cache their toString and
 * hashCode.
 */
package central.express.cu;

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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ContactupdateMutation implements Mutation<ContactupdateMutation.Data, ContactupdateMutation.Data, ContactupdateMutation.Variables> {
  public static final String OPERATION_ID = "6878f589533cca5954aabcdbe65412e21ce6e0e952c85c423f4728f194a1a36f";

  /**
   * All seven variables are declared with "!", so none is wrapped in Input and each must be
   * supplied on every call. Each name here has to match a key in Variables and in the argument map
   * of Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation contactupdate($contactId: String!, $mobilephone: String!, $email: String!, $firstname: String!, $lastname: String!, $birthday: String!, $gender: String!) {\n"
        + "  contactupdate(input: {contactId: $contactId, mobilephone: $mobilephone, email: $email, firstname: $firstname, lastname: $lastname, birthday: $birthday, gender: $gender}) {\n"
        + "    __typename\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "contactupdate";
    }
  };

  private final ContactupdateMutation.Variables variables;

  /**
   * The checks run in parameter order, so when several arguments are null the message names the
   * first one. For example, "mobilephone == null" is reported when both mobilephone and gender are
   * null. Empty strings pass and are sent as is.
   */
  public ContactupdateMutation(@NotNull String contactId, @NotNull String mobilephone,
      @NotNull String email, @NotNull String firstname, @NotNull String lastname,
      @NotNull String birthday, @NotNull String gender) {
    Utils.checkNotNull(contactId, "contactId == null");
    Utils.checkNotNull(mobilephone, "mobilephone == null");
    Utils.checkNotNull(email, "email == null");
    Utils.checkNotNull(firstname, "firstname == null");
    Utils.checkNotNull(lastname, "lastname == null");
    Utils.checkNotNull(birthday, "birthday == null");
    Utils.checkNotNull(gender, "gender == null");
    variables = new ContactupdateMutation.Variables(contactId, mobilephone, email, firstname, lastname, birthday, gender);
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
  public ContactupdateMutation.Data wrapData(ContactupdateMutation.Data data) {
    return data;
  }

  @Override
  public ContactupdateMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<ContactupdateMutation.Data> responseFieldMapper() {
    return new ContactupdateMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<ContactupdateMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * The ByteString overloads wrap the bytes in a new Buffer, and the adapter-less overloads pass
   * ScalarTypeAdapters.DEFAULT. All of them end in the BufferedSource overload above, which calls
   * SimpleOperationResponseParser.
   */
  @Override
  public Response<ContactupdateMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<ContactupdateMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<ContactupdateMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Both short overloads pass false for autoPersistQueries and true for withQueryDocument. The
   * three-argument overload forwards the caller's choice of each flag.
   */
  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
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
   * Stores the seven strings as fields for the accessors, plus an insertion-ordered map keyed by
   * the query's variable names. The map is filled once in the constructor.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String contactId;

    private final @NotNull String mobilephone;

    private final @NotNull String email;

    private final @NotNull String firstname;

    private final @NotNull String lastname;

    private final @NotNull String birthday;

    private final @NotNull String gender;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String contactId, @NotNull String mobilephone, @NotNull String email,
        @NotNull String firstname, @NotNull String lastname, @NotNull String birthday,
        @NotNull String gender) {
      this.contactId = contactId;
      this.mobilephone = mobilephone;
      this.email = email;
      this.firstname = firstname;
      this.lastname = lastname;
      this.birthday = birthday;
      this.gender = gender;
      // valueMap iterates in this insertion order, contactId through gender. Every key is present,
      // because all seven values are required.
      this.valueMap.put("contactId", contactId);
      this.valueMap.put("mobilephone", mobilephone);
      this.valueMap.put("email", email);
      this.valueMap.put("firstname", firstname);
      this.valueMap.put("lastname", lastname);
      this.valueMap.put("birthday", birthday);
      this.valueMap.put("gender", gender);
    }

    public @NotNull String contactId() {
      return contactId;
    }

    public @NotNull String mobilephone() {
      return mobilephone;
    }

    public @NotNull String email() {
      return email;
    }

    public @NotNull String firstname() {
      return firstname;
    }

    public @NotNull String lastname() {
      return lastname;
    }

    public @NotNull String birthday() {
      return birthday;
    }

    public @NotNull String gender() {
      return gender;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map rather than a copy, so callers cannot change the
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the values in the same order as the map and the query declaration. A name
          // changed here but not in the query would leave that query variable without a value.
          writer.writeString("contactId", contactId);
          writer.writeString("mobilephone", mobilephone);
          writer.writeString("email", email);
          writer.writeString("firstname", firstname);
          writer.writeString("lastname", lastname);
          writer.writeString("birthday", birthday);
          writer.writeString("gender", gender);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The argument map has seven entries, matching the size hint of 7, and each is a variable
     * reference of the same name, mirroring the input object in the query. The true flag marks
     * contactupdate as optional, which is why the Data field may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("contactupdate", "contactupdate", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(7)
          .put("contactId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "contactId")
            .build())
          .put("mobilephone", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "mobilephone")
            .build())
          .put("email", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "email")
            .build())
          .put("firstname", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "firstname")
            .build())
          .put("lastname", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "lastname")
            .build())
          .put("birthday", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "birthday")
            .build())
          .put("gender", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "gender")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable ContactupdateMutation.Contactupdate contactupdate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable ContactupdateMutation.Contactupdate contactupdate) {
      this.contactupdate = contactupdate;
    }

    public @Nullable ContactupdateMutation.Contactupdate contactupdate() {
      return this.contactupdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null contactupdate is written as a null object; otherwise the nested marshaller
          // writes __typename and message.
          writer.writeObject($responseFields[0], contactupdate != null ? contactupdate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "contactupdate=" + contactupdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContactupdateMutation.Data) {
        ContactupdateMutation.Data that = (ContactupdateMutation.Data) o;
        return ((this.contactupdate == null) ? (that.contactupdate == null) : this.contactupdate.equals(that.contactupdate));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // $hashCode is set before the volatile flag, so a thread that sees the flag as true also
      // sees the value. With a null contactupdate, the result is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (contactupdate == null) ? 0 : contactupdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ContactupdateMutation.Data> {
      /**
       * One Contactupdate mapper is created per Data.Mapper and reused for every object read.
       */
      final ContactupdateMutation.Contactupdate.Mapper contactupdateFieldMapper = new ContactupdateMutation.Contactupdate.Mapper();

      @Override
      public ContactupdateMutation.Data map(ResponseReader reader) {
        final ContactupdateMutation.Contactupdate contactupdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<ContactupdateMutation.Contactupdate>() {
          @Override
          public ContactupdateMutation.Contactupdate read(ResponseReader reader) {
            return contactupdateFieldMapper.map(reader);
          }
        });
        return new ContactupdateMutation.Data(contactupdate);
      }
    }
  }

  public static class Contactupdate {
    /**
     * __typename is non-optional and message optional, matching the constructor's checks. The
     * marshaller and the Mapper both use these indexes, so the order matters.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Contactupdate(@NotNull String __typename, @Nullable String message) {
      // If a reply lacks __typename, construction fails here with "__typename == null", while a
      // missing message is kept as null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Contactupdate{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ContactupdateMutation.Contactupdate) {
        ContactupdateMutation.Contactupdate that = (ContactupdateMutation.Contactupdate) o;
        // message is compared in a null-aware way because it may be null. __typename is non-null
        // by construction.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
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
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ContactupdateMutation.Contactupdate> {
      @Override
      public ContactupdateMutation.Contactupdate map(ResponseReader reader) {
        // Both strings are read in $responseFields order, and a null message is passed straight to
        // the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new ContactupdateMutation.Contactupdate(__typename, message);
      }
    }
  }
}
