/*
 * Builds and decodes one GraphQL mutation, creatmembercontact, which sends six required string
 * values as a single input object and reads back a payload of __typename, output and message. A
 * caller creates it through the constructor or the Builder, and both reject nulls before the
 * values are frozen in Variables. composeRequestBody serialises the query text with those
 * variables through the Variables marshaller. The parse overloads all reach
 * SimpleOperationResponseParser, which calls Data.Mapper, and Data.Mapper hands the nested object
 * to Creatmembercontact.Mapper. Data and Creatmembercontact are immutable, and each caches its own
 * toString and hashCode.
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

public final class CreatmembercontactMutation implements Mutation<CreatmembercontactMutation.Data, CreatmembercontactMutation.Data, CreatmembercontactMutation.Variables> {
  /**
   * Returned by operationId() and passed through the request body composer, which uses it to name
   * the operation when query persistence is asked for; treat it as an opaque constant tied to
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "30303da2928632a74f9d09993ea58f8e6d8e315a7aa972fe7ce31ec84ad1e9a1";

  /**
   * Minified once at class load. The variable names declared here must match the keys in
   * Variables.valueMap and the names written by its marshaller, or the server receives unbound
   * variables. Note that $phone feeds the input field cellphone, while the other five fields share
   * their variable's name.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation creatmembercontact($phone: String!, $firstname: String!, $lastname: String!, $gender: String!, $birthday: String!, $password: String!) {\n"
        + "  creatmembercontact(input: {cellphone: $phone, firstname: $firstname, lastname: $lastname, gender: $gender, birthday: $birthday, password: $password}) {\n"
        + "    __typename\n"
        + "    output\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance, returned by name(), that reports the operation name used in the
   * query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "creatmembercontact";
    }
  };

  /**
   * Set once in the constructor and never replaced, so every request body built from this object
   * carries the same values.
   */
  private final CreatmembercontactMutation.Variables variables;

  public CreatmembercontactMutation(@NotNull String phone, @NotNull String firstname,
      @NotNull String lastname, @NotNull String gender, @NotNull String birthday,
      @NotNull String password) {
    // Each check runs before Variables is built, so a null argument aborts construction and leaves
    // no partly filled object behind.
    Utils.checkNotNull(phone, "phone == null");
    Utils.checkNotNull(firstname, "firstname == null");
    Utils.checkNotNull(lastname, "lastname == null");
    Utils.checkNotNull(gender, "gender == null");
    Utils.checkNotNull(birthday, "birthday == null");
    Utils.checkNotNull(password, "password == null");
    variables = new CreatmembercontactMutation.Variables(phone, firstname, lastname, gender, birthday, password);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreatmembercontactMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<CreatmembercontactMutation.Data> responseFieldMapper() {
    // A fresh mapper on each call; the mapper keeps only its nested field mapper, so creating one
    // per parse is cheap.
    return new CreatmembercontactMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<CreatmembercontactMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends up here, so changes to decoding belong only in this method.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<CreatmembercontactMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The ByteString is copied into an okio Buffer so it can be read as a BufferedSource by the
    // overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<CreatmembercontactMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<CreatmembercontactMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passing false and true means query persistence is off and the full query document goes into
    // the body along with the variables.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick persistence and whether to include the query text. With persistence on
    // and withQueryDocument false, the body can rely on OPERATION_ID alone.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public CreatmembercontactMutation.Data wrapData(CreatmembercontactMutation.Data data) {
    // An identity function, because this operation uses Data as both its raw and its wrapped
    // result type.
    return data;
  }

  /**
   * Mutable staging object whose fields stay null until their setter runs; setters can be called
   * in any order and more than once, the last value winning.
   */
  public static final class Builder {
    private @NotNull String phone;

    private @NotNull String firstname;

    private @NotNull String lastname;

    private @NotNull String gender;

    private @NotNull String birthday;

    private @NotNull String password;

    Builder() {
    }

    /**
     * No null check here; a null only fails later, in build().
     */
    public Builder phone(@NotNull String phone) {
      this.phone = phone;
      return this;
    }

    public Builder firstname(@NotNull String firstname) {
      this.firstname = firstname;
      return this;
    }

    public Builder lastname(@NotNull String lastname) {
      this.lastname = lastname;
      return this;
    }

    public Builder gender(@NotNull String gender) {
      this.gender = gender;
      return this;
    }

    public Builder birthday(@NotNull String birthday) {
      this.birthday = birthday;
      return this;
    }

    public Builder password(@NotNull String password) {
      this.password = password;
      return this;
    }

    /**
     * Checks all six fields so a forgotten setter fails here with the field's name. The
     * constructor then checks again, which is redundant but harmless.
     */
    public CreatmembercontactMutation build() {
      Utils.checkNotNull(phone, "phone == null");
      Utils.checkNotNull(firstname, "firstname == null");
      Utils.checkNotNull(lastname, "lastname == null");
      Utils.checkNotNull(gender, "gender == null");
      Utils.checkNotNull(birthday, "birthday == null");
      Utils.checkNotNull(password, "password == null");
      return new CreatmembercontactMutation(phone, firstname, lastname, gender, birthday, password);
    }
  }

  /**
   * Holds the six values twice, once as typed fields for the accessors and once in valueMap, and
   * both are filled in the same constructor so they cannot drift apart.
   */
  public static final class Variables extends Operation.Variables {
    private final @NotNull String phone;

    private final @NotNull String firstname;

    private final @NotNull String lastname;

    private final @NotNull String gender;

    private final @NotNull String birthday;

    private final @NotNull String password;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() yields phone, firstname, lastname,
     * gender, birthday, password in that order; transient keeps it out of Java serialisation.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String phone, @NotNull String firstname, @NotNull String lastname,
        @NotNull String gender, @NotNull String birthday, @NotNull String password) {
      this.phone = phone;
      this.firstname = firstname;
      this.lastname = lastname;
      this.gender = gender;
      this.birthday = birthday;
      this.password = password;
      // These keys are the query's variable names without the dollar sign; renaming one here
      // without changing QUERY_DOCUMENT breaks binding.
      this.valueMap.put("phone", phone);
      this.valueMap.put("firstname", firstname);
      this.valueMap.put("lastname", lastname);
      this.valueMap.put("gender", gender);
      this.valueMap.put("birthday", birthday);
      this.valueMap.put("password", password);
    }

    public @NotNull String phone() {
      return phone;
    }

    public @NotNull String firstname() {
      return firstname;
    }

    public @NotNull String lastname() {
      return lastname;
    }

    public @NotNull String gender() {
      return gender;
    }

    public @NotNull String birthday() {
      return birthday;
    }

    public @NotNull String password() {
      return password;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Wraps the map in a read-only view, so callers cannot add or change variables after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each value as a GraphQL String under the same names used in valueMap, in the same
      // fixed order.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("phone", phone);
          writer.writeString("firstname", firstname);
          writer.writeString("lastname", lastname);
          writer.writeString("gender", gender);
          writer.writeString("birthday", birthday);
          writer.writeString("password", password);
        }
      };
    }
  }

  /**
   * The mutation's payload object. __typename is required, while output and message may be null
   * when the server leaves them out.
   */
  public static class Creatmembercontact {
    /**
     * The fourth argument of each entry marks whether the field is optional, so only __typename is
     * non-nullable. The array index order is relied on by both the marshaller and the Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("output", "output", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String output;

    final @Nullable String message;

    /**
     * The three memo fields are volatile so other threads see a cached value; if two threads race,
     * both compute the same result, so nothing is lost.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Creatmembercontact(@NotNull String __typename, @Nullable String output,
        @Nullable String message) {
      // Fails fast if the response lacked __typename, which the Mapper passes through unchecked.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.output = output;
      this.message = message;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String output() {
      return this.output;
    }

    public @Nullable String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], output);
          writer.writeString($responseFields[2], message);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first call; safe to cache because every field it reads is final.
      if ($toString == null) {
        $toString = "Creatmembercontact{"
          + "__typename=" + __typename + ", "
          + "output=" + output + ", "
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
      if (o instanceof Creatmembercontact) {
        Creatmembercontact that = (Creatmembercontact) o;
        // output and message are compared null-safely, while __typename needs no guard because the
        // constructor forbids null.
        return this.__typename.equals(that.__typename)
         && (this.output == null ? that.output == null : this.output.equals(that.output))
         && (this.message == null ? that.message == null : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-then-xor over each field, with int overflow simply wrapping. With output and
      // message both null, the xors with 0 change nothing, so the result is ((1000003 ^
      // typenameHash) * 1000003) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.output == null) ? 0 : this.output.hashCode();
        h *= 1000003;
        h ^= (this.message == null) ? 0 : this.message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in $responseFields order and leaves null checking to the constructor,
     * so a missing __typename surfaces as a construction failure.
     */
    public static final class Mapper implements ResponseFieldMapper<Creatmembercontact> {
      @Override
      public Creatmembercontact map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String output = reader.readString($responseFields[1]);
        final String message = reader.readString($responseFields[2]);
        return new Creatmembercontact(__typename, output, message);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single root field together with its argument: an input object whose six
     * entries are each a Variable reference by name. For example, cellphone points at variableName
     * phone. The final true marks the whole payload as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("creatmembercontact", "creatmembercontact", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(6)
          .put("cellphone", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "phone")
          .build())
          .put("firstname", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "firstname")
          .build())
          .put("lastname", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "lastname")
          .build())
          .put("gender", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "gender")
          .build())
          .put("birthday", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "birthday")
          .build())
          .put("password", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "password")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no payload for the mutation, for instance alongside errors.
     */
    final @Nullable Creatmembercontact creatmembercontact;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable Creatmembercontact creatmembercontact) {
      this.creatmembercontact = creatmembercontact;
    }

    public @Nullable Creatmembercontact creatmembercontact() {
      return this.creatmembercontact;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null object rather than being skipped, keeping the
          // field present in the output.
          writer.writeObject($responseFields[0], creatmembercontact != null ? creatmembercontact.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "creatmembercontact=" + creatmembercontact
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreatmembercontactMutation.Data) {
        CreatmembercontactMutation.Data that = (CreatmembercontactMutation.Data) o;
        // Two Data instances are equal exactly when their payloads are equal, or both are null.
        return (this.creatmembercontact == null ? that.creatmembercontact == null : this.creatmembercontact.equals(that.creatmembercontact));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Creatmembercontact. A null payload gives 1 * 1000003 ^ 0 = 1000003,
      // otherwise 1000003 ^ payloadHash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (creatmembercontact == null) ? 0 : creatmembercontact.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreatmembercontactMutation.Data> {
      /**
       * Created once per Data.Mapper and reused for every nested read.
       */
      final Creatmembercontact.Mapper creatmembercontactFieldMapper = new Creatmembercontact.Mapper();

      @Override
      public CreatmembercontactMutation.Data map(ResponseReader reader) {
        // The nested reader is handed the object's own fields, and the result may be null because
        // this field is declared nullable.
        final Creatmembercontact creatmembercontact = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Creatmembercontact>() {
          @Override
          public Creatmembercontact read(ResponseReader reader) {
            return creatmembercontactFieldMapper.map(reader);
          }
        });
        return new CreatmembercontactMutation.Data(creatmembercontact);
      }
    }
  }
}
