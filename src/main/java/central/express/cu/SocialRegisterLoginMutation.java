/*
 * Declares a single GraphQL mutation, together with its input variables and the typed result tree
 * it parses, for use with the Apollo client runtime. A caller builds the mutation from five
 * required strings, either through the constructor or through Builder. The runtime turns it into a
 * request body from QUERY_DOCUMENT and the Variables marshaller. The response JSON is read back
 * through Data.Mapper, which hands off to the SocialRegisterLogin, User and Account mappers in
 * turn, each reading fields by index from its own static $responseFields array. The value classes
 * are immutable, and each one caches its toString and hashCode after the first call.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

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

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert and
 * returns its argument unchanged.
 */
public final class SocialRegisterLoginMutation implements Mutation<SocialRegisterLoginMutation.Data, SocialRegisterLoginMutation.Data, SocialRegisterLoginMutation.Variables> {
  /**
   * A fixed identifier returned by operationId(); the request composer can send it in place of the
   * full document when persisted queries are requested.
   */
  public static final String OPERATION_ID = "f8938b895aacf40dbc3a22d4cbe8005b7edba86db9773e6dd5f47b345bc27d3c";

  /**
   * The selection set here has to match the $responseFields arrays of the nested classes field for
   * field, because the mappers read only the fields listed there; adding a field to the query
   * without adding it to the matching array leaves it unread.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation socialRegisterLogin($accessToken:String!, $mobilephone:String!, $firstname:String!, $lastname:String!, $socialId:String!) {\n"
        + "  socialRegisterLogin(input: {accessToken: $accessToken, mobilephone: $mobilephone, firstname: $firstname, lastname: $lastname, socialId: $socialId}) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    user {\n"
        + "      __typename\n"
        + "      id\n"
        + "      No\n"
        + "      FirstName\n"
        + "      LastName\n"
        + "      MobilePhone\n"
        + "      facebookId\n"
        + "      ImageUrl\n"
        + "      Account {\n"
        + "        __typename\n"
        + "        PointBalance\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name the runtime reports for this operation; it equals the operation name written after
   * "mutation" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "socialRegisterLogin";
    }
  };

  /**
   * Created once in the constructor and never replaced, so every call to variables() returns the
   * same instance.
   */
  private final SocialRegisterLoginMutation.Variables variables;

  /**
   * All five arguments are required. A null in any of them is rejected before any state is set,
   * but an empty string is accepted and sent unchanged.
   */
  public SocialRegisterLoginMutation(String accessToken, String mobilephone,
      String firstname, String lastname, String socialId) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(accessToken, "accessToken == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(mobilephone, "mobilephone == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(firstname, "firstname == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(lastname, "lastname == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(socialId, "socialId == null");
    // The Variables constructor is package-private and does no null checks of its own, so it
    // relies on the checks just above it.
    variables = new SocialRegisterLoginMutation.Variables(accessToken, mobilephone, firstname, lastname, socialId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public SocialRegisterLoginMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SocialRegisterLoginMutation.Data> responseFieldMapper() {
    // A fresh mapper is built on every call; each one carries its own chain of nested mappers for
    // SocialRegisterLogin, User and Account.
    return new SocialRegisterLoginMutation.Data.Mapper();
  }

  /**
   * An alternative to the five-argument constructor that lets callers set the variables by name,
   * in any order.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SocialRegisterLoginMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The shared parser reads the response JSON and builds Data through responseFieldMapper(); it
    // returns a Response rather than throwing for GraphQL-level errors that appear inside the
    // body.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SocialRegisterLoginMutation.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an in-memory okio buffer so that parsing can reuse the BufferedSource
    // overload.
    Buffer buffer = new Buffer().write(byteString);
    return parse(buffer, scalarTypeAdapters);
  }

  @Override
  public Response<SocialRegisterLoginMutation.Data> parse(
      final BufferedSource source) throws IOException {
    // The convenience overloads supply the default scalar adapters; pass explicit adapters if
    // custom scalars need non-default handling.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SocialRegisterLoginMutation.Data> parse(
      final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The arguments false and true mean no automatic persisted query and include the full query
    // document. For example, composeRequestBody() gives the same body as composeRequestBody(false,
    // true, ScalarTypeAdapters.DEFAULT).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Leaves both flags to the caller. With autoPersistQueries true and withQueryDocument false,
    // the body can refer to the operation only by OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public SocialRegisterLoginMutation.Data wrapData(SocialRegisterLoginMutation.Data data) {
    return data;
  }

  /**
   * Holds the five input strings in two forms: plain fields read by the marshaller and the
   * accessors, and a name-keyed map exposed through valueMap().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps the insertion order accessToken, mobilephone, firstname, lastname,
     * socialId. It is transient, so it is left out of Java serialization of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String accessToken;

    private final String mobilephone;

    private final String firstname;

    private final String lastname;

    private final String socialId;

    Variables(String accessToken, String mobilephone, String firstname,
        String lastname, String socialId) {
      this.accessToken = accessToken;
      this.mobilephone = mobilephone;
      this.firstname = firstname;
      this.lastname = lastname;
      this.socialId = socialId;
      // The map keys must match the variable names in QUERY_DOCUMENT and the variableName entries
      // in Data.$responseFields, or the argument references will not resolve.
      this.valueMap.put("accessToken", accessToken);
      this.valueMap.put("mobilephone", mobilephone);
      this.valueMap.put("firstname", firstname);
      this.valueMap.put("lastname", lastname);
      this.valueMap.put("socialId", socialId);
    }

    public String accessToken() {
      return accessToken;
    }

    public String mobilephone() {
      return mobilephone;
    }

    public String firstname() {
      return firstname;
    }

    public String lastname() {
      return lastname;
    }

    public String socialId() {
      return socialId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same backing map, so callers cannot change the variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the variables in the same order and under the same names as valueMap. Each value
      // was checked non-null before construction, so none of these writes receives a null.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("accessToken", accessToken);
          writer.writeString("mobilephone", mobilephone);
          writer.writeString("firstname", firstname);
          writer.writeString("lastname", lastname);
          writer.writeString("socialId", socialId);
        }
      };
    }
  }

  /**
   * A mutable holder with no checks until build(). Calling a setter again overwrites the earlier
   * value, and passing null clears it.
   */
  public static final class Builder {
    private String accessToken;

    private String mobilephone;

    private String firstname;

    private String lastname;

    private String socialId;

    Builder() {
    }

    public SocialRegisterLoginMutation.Builder accessToken(String accessToken) {
      this.accessToken = accessToken;
      return this;
    }

    public SocialRegisterLoginMutation.Builder mobilephone(String mobilephone) {
      this.mobilephone = mobilephone;
      return this;
    }

    public SocialRegisterLoginMutation.Builder firstname(String firstname) {
      this.firstname = firstname;
      return this;
    }

    public SocialRegisterLoginMutation.Builder lastname(String lastname) {
      this.lastname = lastname;
      return this;
    }

    public SocialRegisterLoginMutation.Builder socialId(String socialId) {
      this.socialId = socialId;
      return this;
    }

    /**
     * Fails on the first field still unset. For example, a builder with only accessToken set is
     * rejected with the message "mobilephone == null". The constructor then repeats the same
     * checks.
     */
    public SocialRegisterLoginMutation build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(accessToken, "accessToken == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(mobilephone, "mobilephone == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(firstname, "firstname == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(lastname, "lastname == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(socialId, "socialId == null");
      return new SocialRegisterLoginMutation(accessToken, mobilephone, firstname, lastname, socialId);
    }
  }

  /**
   * The root of the parsed result. It has a single field, socialRegisterLogin, which may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The single root field carries its argument "input" as a map of five entries, each of kind
     * Variable pointing by variableName to a key of Variables.valueMap, so the runtime fills in
     * the actual values. The true argument marks the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("socialRegisterLogin", "socialRegisterLogin", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(5)
          .put("accessToken", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "accessToken")
          .build())
          .put("mobilephone", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "mobilephone")
          .build())
          .put("firstname", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "firstname")
          .build())
          .put("lastname", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "lastname")
          .build())
          .put("socialId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "socialId")
          .build())
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SocialRegisterLoginMutation.SocialRegisterLogin socialRegisterLogin;

    /**
     * These caches are transient and volatile. Two threads may both compute the value, but they
     * produce equal results, so the race does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SocialRegisterLoginMutation.SocialRegisterLogin socialRegisterLogin) {
      this.socialRegisterLogin = socialRegisterLogin;
    }

    public SocialRegisterLoginMutation.SocialRegisterLogin socialRegisterLogin() {
      return this.socialRegisterLogin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null socialRegisterLogin is written as a null object instead of calling its
          // marshaller.
          writer.writeObject($responseFields[0], socialRegisterLogin != null ? socialRegisterLogin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "socialRegisterLogin=" + socialRegisterLogin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SocialRegisterLoginMutation.Data) {
        SocialRegisterLoginMutation.Data that = (SocialRegisterLoginMutation.Data) o;
        return ((this.socialRegisterLogin == null) ? (that.socialRegisterLogin == null) : this.socialRegisterLogin.equals(that.socialRegisterLogin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then memoized. For example, with socialRegisterLogin null, h = 1 *
      // 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (socialRegisterLogin == null) ? 0 : socialRegisterLogin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SocialRegisterLoginMutation.Data> {
      /**
       * The nested mapper is created once per Data.Mapper and reused for every map call.
       */
      final SocialRegisterLoginMutation.SocialRegisterLogin.Mapper socialRegisterLoginFieldMapper = new SocialRegisterLoginMutation.SocialRegisterLogin.Mapper();

      @Override
      public SocialRegisterLoginMutation.Data map(ResponseReader reader) {
        // readObject hands the nested reader to this callback, which delegates to the
        // SocialRegisterLogin mapper to build the child object.
        final SocialRegisterLoginMutation.SocialRegisterLogin socialRegisterLogin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SocialRegisterLoginMutation.SocialRegisterLogin>() {
          @Override
          public SocialRegisterLoginMutation.SocialRegisterLogin read(
              ResponseReader reader) {
            return socialRegisterLoginFieldMapper.map(reader);
          }
        });
        return new SocialRegisterLoginMutation.Data(socialRegisterLogin);
      }
    }
  }

  /**
   * The mutation's payload: a required __typename, an optional token and an optional user.
   */
  public static class SocialRegisterLogin {
    /**
     * Index positions matter, because the mapper and the marshaller both address fields as
     * $responseFields[0..2]. Only __typename is non-nullable (false); token and user are nullable
     * (true).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String token;

    final SocialRegisterLoginMutation.User user;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SocialRegisterLogin(String __typename, String token,
        SocialRegisterLoginMutation.User user) {
      // __typename is the only required field here; token and user may be null.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.user = user;
    }

    public String __typename() {
      return this.__typename;
    }

    public String token() {
      return this.token;
    }

    public SocialRegisterLoginMutation.User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          writer.writeObject($responseFields[2], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SocialRegisterLogin{"
          + "__typename=" + __typename + ", "
          + "token=" + token + ", "
          + "user=" + user
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SocialRegisterLoginMutation.SocialRegisterLogin) {
        SocialRegisterLoginMutation.SocialRegisterLogin that = (SocialRegisterLoginMutation.SocialRegisterLogin) o;
        // __typename is never null after construction, so it is compared directly, while token and
        // user use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with 0 used
        // for a null field. Swapping the values of two fields therefore changes the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SocialRegisterLoginMutation.SocialRegisterLogin> {
      /**
       * Reused for every user object this mapper reads.
       */
      final SocialRegisterLoginMutation.User.Mapper userFieldMapper = new SocialRegisterLoginMutation.User.Mapper();

      @Override
      public SocialRegisterLoginMutation.SocialRegisterLogin map(ResponseReader reader) {
        // A missing __typename comes back as null here and is then rejected by the constructor on
        // the last line.
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        final SocialRegisterLoginMutation.User user = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SocialRegisterLoginMutation.User>() {
          @Override
          public SocialRegisterLoginMutation.User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        // Construction is the point where required fields are enforced for data read from the
        // network.
        return new SocialRegisterLoginMutation.SocialRegisterLogin(__typename, token, user);
      }
    }
  }

  /**
   * The user record inside the payload. __typename, id and Account are required; the remaining six
   * string fields may be null.
   */
  public static class User {
    /**
     * id is declared with the custom scalar CustomType.ID but is held as a String. Account is
     * non-nullable (false), so the parsed user always carries an account.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("No", "No", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("FirstName", "FirstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("LastName", "LastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("MobilePhone", "MobilePhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("facebookId", "facebookId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ImageUrl", "ImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("Account", "Account", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String No;

    final String FirstName;

    final String LastName;

    final String MobilePhone;

    final String facebookId;

    final String ImageUrl;

    final SocialRegisterLoginMutation.Account Account;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User(String __typename, String id, String No,
        String FirstName, String LastName, String MobilePhone,
        String facebookId, String ImageUrl,
        SocialRegisterLoginMutation.Account Account) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.No = No;
      this.FirstName = FirstName;
      this.LastName = LastName;
      this.MobilePhone = MobilePhone;
      this.facebookId = facebookId;
      this.ImageUrl = ImageUrl;
      // If the response has no Account object, building the User fails here, and that failure
      // propagates out of the mapper.
      this.Account = com.apollographql.apollo.api.internal.Utils.checkNotNull(Account, "Account == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public String id() {
      return this.id;
    }

    public String No() {
      return this.No;
    }

    public String FirstName() {
      return this.FirstName;
    }

    public String LastName() {
      return this.LastName;
    }

    public String MobilePhone() {
      return this.MobilePhone;
    }

    public String facebookId() {
      return this.facebookId;
    }

    public String ImageUrl() {
      return this.ImageUrl;
    }

    public SocialRegisterLoginMutation.Account Account() {
      return this.Account;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The cast is valid only because index 1 was created with forCustomType; changing that
          // entry's factory would break both this line and the mapper.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], No);
          writer.writeString($responseFields[3], FirstName);
          writer.writeString($responseFields[4], LastName);
          writer.writeString($responseFields[5], MobilePhone);
          writer.writeString($responseFields[6], facebookId);
          writer.writeString($responseFields[7], ImageUrl);
          // No null guard is needed, since the constructor guarantees Account is non-null, unlike
          // user in SocialRegisterLogin.
          writer.writeObject($responseFields[8], Account.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "No=" + No + ", "
          + "FirstName=" + FirstName + ", "
          + "LastName=" + LastName + ", "
          + "MobilePhone=" + MobilePhone + ", "
          + "facebookId=" + facebookId + ", "
          + "ImageUrl=" + ImageUrl + ", "
          + "Account=" + Account
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SocialRegisterLoginMutation.User) {
        SocialRegisterLoginMutation.User that = (SocialRegisterLoginMutation.User) o;
        // The three required fields are compared directly; the six optional strings use null-aware
        // comparison.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.No == null) ? (that.No == null) : this.No.equals(that.No))
         && ((this.FirstName == null) ? (that.FirstName == null) : this.FirstName.equals(that.FirstName))
         && ((this.LastName == null) ? (that.LastName == null) : this.LastName.equals(that.LastName))
         && ((this.MobilePhone == null) ? (that.MobilePhone == null) : this.MobilePhone.equals(that.MobilePhone))
         && ((this.facebookId == null) ? (that.facebookId == null) : this.facebookId.equals(that.facebookId))
         && ((this.ImageUrl == null) ? (that.ImageUrl == null) : this.ImageUrl.equals(that.ImageUrl))
         && this.Account.equals(that.Account);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The fields are folded in declaration order, the same order as $responseFields, with nulls
      // contributing 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (No == null) ? 0 : No.hashCode();
        h *= 1000003;
        h ^= (FirstName == null) ? 0 : FirstName.hashCode();
        h *= 1000003;
        h ^= (LastName == null) ? 0 : LastName.hashCode();
        h *= 1000003;
        h ^= (MobilePhone == null) ? 0 : MobilePhone.hashCode();
        h *= 1000003;
        h ^= (facebookId == null) ? 0 : facebookId.hashCode();
        h *= 1000003;
        h ^= (ImageUrl == null) ? 0 : ImageUrl.hashCode();
        h *= 1000003;
        h ^= Account.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SocialRegisterLoginMutation.User> {
      /**
       * Reused for each Account that this mapper reads.
       */
      final SocialRegisterLoginMutation.Account.Mapper accountFieldMapper = new SocialRegisterLoginMutation.Account.Mapper();

      @Override
      public SocialRegisterLoginMutation.User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType resolves the ID scalar through the scalar adapters, and the result is
        // assigned to a String.
        final String id = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String No = reader.readString($responseFields[2]);
        final String FirstName = reader.readString($responseFields[3]);
        final String LastName = reader.readString($responseFields[4]);
        final String MobilePhone = reader.readString($responseFields[5]);
        final String facebookId = reader.readString($responseFields[6]);
        final String ImageUrl = reader.readString($responseFields[7]);
        final SocialRegisterLoginMutation.Account Account = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<SocialRegisterLoginMutation.Account>() {
          @Override
          public SocialRegisterLoginMutation.Account read(ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        // The argument order must match the constructor's parameter order. Several adjacent
        // parameters are all String, so a swap would compile without error.
        return new SocialRegisterLoginMutation.User(__typename, id, No, FirstName, LastName,
            MobilePhone, facebookId, ImageUrl, Account);
      }
    }
  }

  /**
   * The account nested in the user: a required __typename and a numeric PointBalance.
   */
  public static class Account {
    /**
     * PointBalance is declared non-nullable (false) and read as a double.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("PointBalance", "PointBalance", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Stored as a primitive, so it cannot be null.
     */
    final double PointBalance;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Account(String __typename, double PointBalance) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.PointBalance = PointBalance;
    }

    public String __typename() {
      return this.__typename;
    }

    public double PointBalance() {
      return this.PointBalance;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeDouble($responseFields[1], PointBalance);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Account{"
          + "__typename=" + __typename + ", "
          + "PointBalance=" + PointBalance
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SocialRegisterLoginMutation.Account) {
        SocialRegisterLoginMutation.Account that = (SocialRegisterLoginMutation.Account) o;
        // Comparing bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, which matches
        // Double.equals and keeps equals consistent with the hashCode below.
        return this.__typename.equals(that.__typename)
         && (Double.doubleToLongBits(this.PointBalance) == Double.doubleToLongBits(that.PointBalance));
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
        // Uses the standard Double hash, which is the two halves of the value's long bits XOR-ed
        // together, so equal bit patterns give equal hashes.
        h ^= Double.valueOf(PointBalance).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SocialRegisterLoginMutation.Account> {
      @Override
      public SocialRegisterLoginMutation.Account map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The value read for the field is stored into a primitive double before the Account is
        // built.
        final double PointBalance = reader.readDouble($responseFields[1]);
        return new SocialRegisterLoginMutation.Account(__typename, PointBalance);
      }
    }
  }
}
