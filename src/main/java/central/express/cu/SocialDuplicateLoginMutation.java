/*
 * Defines a GraphQL mutation for the Apollo Android client that sends a mobile phone number and a
 * social ID, and reads back a token and a user record with that user's account point balance. The
 * mutation object holds its Variables and supplies the fixed query text. It hands request body
 * building to OperationRequestBodyComposer and response parsing to SimpleOperationResponseParser.
 * Parsing runs through Data.Mapper, which calls SocialDuplicateLogin.Mapper, then User.Mapper,
 * then Account.Mapper, each reading fields by index from its class's static $responseFields array.
 * Each response class can write itself back out through marshaller() using the same fields in the
 * same order, and it caches toString and hashCode after their first call.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SocialDuplicateLoginMutation implements Mutation<SocialDuplicateLoginMutation.Data, SocialDuplicateLoginMutation.Data, SocialDuplicateLoginMutation.Variables> {
  /**
   * Constant identifier that operationId() hands back unchanged; nothing in this class computes it
   * or checks it against the query text.
   */
  public static final String OPERATION_ID = "ece134eb44a648dc7fe005f38b6852c29c6e2669751ab673e258775c885d7d27";

  /**
   * Minified once, when the class loads; the selection set must match the $responseFields arrays
   * below field for field, because the mappers read fields through those descriptors and not from
   * this text.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation socialDuplicateLogin($mobilephone: String!, $socialId: String!) {\n"
        + "  socialDuplicateLogin(input: {mobilephone: $mobilephone, socialId: $socialId}) {\n"
        + "    __typename\n"
        + "    token\n"
        + "    user {\n"
        + "      __typename\n"
        + "      id\n"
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
   * Anonymous OperationName whose name() returns the mutation name exactly as it is spelled in the
   * query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "socialDuplicateLogin";
    }
  };

  /**
   * Set once by the constructor; variables() exposes it for request composition, so it is the only
   * source of argument values for this operation.
   */
  private final SocialDuplicateLoginMutation.Variables variables;

  /**
   * Utils.checkNotNull throws for a null in either argument before Variables is built, so
   * Variables never holds a null; no other check is made on the values.
   */
  public SocialDuplicateLoginMutation(@NotNull String mobilephone, @NotNull String socialId) {
    Utils.checkNotNull(mobilephone, "mobilephone == null");
    Utils.checkNotNull(socialId, "socialId == null");
    variables = new SocialDuplicateLoginMutation.Variables(mobilephone, socialId);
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
  public SocialDuplicateLoginMutation.Data wrapData(SocialDuplicateLoginMutation.Data data) {
    return data;
  }

  @Override
  public SocialDuplicateLoginMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SocialDuplicateLoginMutation.Data> responseFieldMapper() {
    return new SocialDuplicateLoginMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SocialDuplicateLoginMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SocialDuplicateLoginMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // A new Buffer wraps the bytes so they can be read as a BufferedSource by the overload above.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SocialDuplicateLoginMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SocialDuplicateLoginMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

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
   * Input values held in two forms: typed fields that marshaller() writes, and a map that
   * valueMap() returns. Both are filled once in the constructor and never changed afterward.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists mobilephone before socialId, the
     * same order marshaller() writes them; transient keeps the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String mobilephone;

    @NotNull
    private final String socialId;

    /**
     * Package-private, so outside this package an instance comes only from the mutation's
     * constructor, which has already null-checked both values.
     */
    Variables(@NotNull String mobilephone, @NotNull String socialId) {
      this.mobilephone = mobilephone;
      this.socialId = socialId;
      this.valueMap.put("mobilephone", mobilephone);
      this.valueMap.put("socialId", socialId);
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map: callers can read the two entries but cannot add, replace
      // or remove any.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes both values as GraphQL String inputs under the names used by the query's
      // $mobilephone and $socialId variables; a renamed key would leave the query variable unset.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("mobilephone", mobilephone);
          writer.writeString("socialId", socialId);
        }
      };
    }
  }

  /**
   * Innermost response object: a non-null __typename and a PointBalance that is read and stored as
   * a primitive double.
   */
  public static class Account {
    /**
     * Descriptors are used by position: index 0 is __typename and index 1 is PointBalance, and
     * both are declared non-nullable by their false argument.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("PointBalance", "PointBalance", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    final double PointBalance;

    /**
     * Only __typename needs a null check, because PointBalance is a primitive and can never be
     * null.
     */
    public Account(@NotNull String __typename, double PointBalance) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.PointBalance = PointBalance;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    public double PointBalance() {
      return this.PointBalance;
    }

    /**
     * Writes the same descriptors, in the same order, that Mapper reads, so the output can be read
     * back into an equal Account.
     */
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
      // Built on the first call and then reused; all fields are final, so the cached text never
      // goes stale. Two threads may both build it, which only repeats work.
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
      if (o instanceof SocialDuplicateLoginMutation.Account) {
        SocialDuplicateLoginMutation.Account that = (SocialDuplicateLoginMutation.Account) o;
        // PointBalance is compared by its bit pattern, so NaN equals NaN and 0.0 differs from
        // -0.0, which agrees with the Double hashCode used below.
        return this.__typename.equals(that.__typename)
         && Double.doubleToLongBits(this.PointBalance) == Double.doubleToLongBits(that.PointBalance);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
      // int overflow wrapping silently. For a __typename hashing to 5, h goes 1, then 1000003,
      // then 1000003 XOR 5 = 1000006, before the next multiply.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= Double.valueOf(PointBalance).hashCode();
        // $hashCode is stored before the volatile flag is set, so any thread that sees the flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Lazy caches: volatile so a value stored by one thread is visible to others, and transient so
     * Java serialization skips them. A separate flag is needed because 0 can be a real hash value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads both fields through the same descriptors and builds an Account; a null __typename from
     * the reader makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<SocialDuplicateLoginMutation.Account> {
      @Override
      public SocialDuplicateLoginMutation.Account map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final double PointBalance = reader.readDouble($responseFields[1]);
        return new SocialDuplicateLoginMutation.Account(__typename, PointBalance);
      }
    }
  }

  public static class User {
    /**
     * Index 1, id, is read as the custom scalar CustomType.ID; indices 2 to 6 are nullable strings
     * (true); index 7, Account, is a non-null nested object.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("FirstName", "FirstName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("LastName", "LastName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("MobilePhone", "MobilePhone", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("facebookId", "facebookId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ImageUrl", "ImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("Account", "Account", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @NotNull
    final String id;

    @Nullable
    final String FirstName;

    @Nullable
    final String LastName;

    @Nullable
    final String MobilePhone;

    @Nullable
    final String facebookId;

    @Nullable
    final String ImageUrl;

    @NotNull
    final SocialDuplicateLoginMutation.Account Account;

    /**
     * Only __typename, id and Account are null-checked; the five optional strings are stored as
     * given, null included.
     */
    public User(@NotNull String __typename, @NotNull String id, @Nullable String FirstName,
        @Nullable String LastName, @Nullable String MobilePhone, @Nullable String facebookId,
        @Nullable String ImageUrl, @NotNull SocialDuplicateLoginMutation.Account Account) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.FirstName = FirstName;
      this.LastName = LastName;
      this.MobilePhone = MobilePhone;
      this.facebookId = facebookId;
      this.ImageUrl = ImageUrl;
      this.Account = Utils.checkNotNull(Account, "Account == null");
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
    public String FirstName() {
      return this.FirstName;
    }

    @Nullable
    public String LastName() {
      return this.LastName;
    }

    @Nullable
    public String MobilePhone() {
      return this.MobilePhone;
    }

    @Nullable
    public String facebookId() {
      return this.facebookId;
    }

    @Nullable
    public String ImageUrl() {
      return this.ImageUrl;
    }

    @NotNull
    public SocialDuplicateLoginMutation.Account Account() {
      return this.Account;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The id descriptor is cast to CustomTypeField so the writer can take its custom-scalar
          // path for CustomType.ID rather than the plain string path.
          writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
          writer.writeString($responseFields[2], FirstName);
          writer.writeString($responseFields[3], LastName);
          writer.writeString($responseFields[4], MobilePhone);
          writer.writeString($responseFields[5], facebookId);
          writer.writeString($responseFields[6], ImageUrl);
          // Account can never be null after the constructor's check, so its marshaller is passed
          // directly, unlike the null check used for user in SocialDuplicateLogin.
          writer.writeObject($responseFields[7], Account.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      // Cached like Account.toString; Account is printed through its own cached toString.
      if ($toString == null) {
        $toString = "User{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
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
      if (o instanceof SocialDuplicateLoginMutation.User) {
        SocialDuplicateLoginMutation.User that = (SocialDuplicateLoginMutation.User) o;
        // Nullable strings count as equal when both are null; the non-null fields are compared
        // with equals directly, and Account is compared through Account.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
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
      // Same multiply-and-XOR scheme as Account.hashCode, with a null field adding 0 and Account's
      // own cached hash folded in last.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SocialDuplicateLoginMutation.User> {
      /**
       * Built once with this mapper and reused for every nested Account it reads.
       */
      final SocialDuplicateLoginMutation.Account.Mapper accountFieldMapper = new SocialDuplicateLoginMutation.Account.Mapper();

      @Override
      public SocialDuplicateLoginMutation.User map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readCustomType returns Object, and the cast succeeds only when the adapter used for
        // CustomType.ID produces a String; anything else throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
        final String FirstName = reader.readString($responseFields[2]);
        final String LastName = reader.readString($responseFields[3]);
        final String MobilePhone = reader.readString($responseFields[4]);
        final String facebookId = reader.readString($responseFields[5]);
        final String ImageUrl = reader.readString($responseFields[6]);
        // readObject passes the nested Account object to this callback, which hands it to the
        // shared accountFieldMapper.
        final SocialDuplicateLoginMutation.Account Account = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<SocialDuplicateLoginMutation.Account>() {
          @Override
          public SocialDuplicateLoginMutation.Account read(ResponseReader reader) {
            return accountFieldMapper.map(reader);
          }
        });
        return new SocialDuplicateLoginMutation.User(__typename, id, FirstName, LastName, MobilePhone, facebookId, ImageUrl, Account);
      }
    }
  }

  /**
   * Result object of the mutation: a non-null __typename, plus a token and a user that the
   * response may leave null.
   */
  public static class SocialDuplicateLogin {
    /**
     * Index 0 is __typename, index 1 is the nullable token, and index 2 is the nullable user
     * object read by User.Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("user", "user", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String token;

    @Nullable
    final SocialDuplicateLoginMutation.User user;

    /**
     * Only __typename is null-checked; token and user may both be null.
     */
    public SocialDuplicateLogin(@NotNull String __typename, @Nullable String token,
        @Nullable SocialDuplicateLoginMutation.User user) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
      this.user = user;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String token() {
      return this.token;
    }

    @Nullable
    public SocialDuplicateLoginMutation.User user() {
      return this.user;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
          // user may be null, so null is passed in place of a marshaller when it is absent,
          // instead of calling marshaller() on a null reference.
          writer.writeObject($responseFields[2], user != null ? user.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SocialDuplicateLogin{"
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
      if (o instanceof SocialDuplicateLoginMutation.SocialDuplicateLogin) {
        SocialDuplicateLoginMutation.SocialDuplicateLogin that = (SocialDuplicateLoginMutation.SocialDuplicateLogin) o;
        // token and user use the null-safe comparison; when both are present, user is compared
        // through User.equals.
        return this.__typename.equals(that.__typename)
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.user == null) ? (that.user == null) : this.user.equals(that.user));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme again, where a null token or user adds 0 and user contributes its own cached
      // hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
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

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<SocialDuplicateLoginMutation.SocialDuplicateLogin> {
      /**
       * Built once with this mapper and reused for each nested User it reads.
       */
      final SocialDuplicateLoginMutation.User.Mapper userFieldMapper = new SocialDuplicateLoginMutation.User.Mapper();

      @Override
      public SocialDuplicateLoginMutation.SocialDuplicateLogin map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String token = reader.readString($responseFields[1]);
        // The callback hands the nested user object to the shared userFieldMapper, which in turn
        // uses its own Account mapper.
        final SocialDuplicateLoginMutation.User user = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<SocialDuplicateLoginMutation.User>() {
          @Override
          public SocialDuplicateLoginMutation.User read(ResponseReader reader) {
            return userFieldMapper.map(reader);
          }
        });
        return new SocialDuplicateLoginMutation.SocialDuplicateLogin(__typename, token, user);
      }
    }
  }

  /**
   * Root of the response, holding one nullable field whose value is the mutation result.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map gives the root field one argument, input, whose two entries are Variable
     * references by name; those names must match the Variables keys, or the arguments would not
     * resolve to the operation's values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("socialDuplicateLogin", "socialDuplicateLogin", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(2)
            .put("mobilephone", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "mobilephone")
              .build())
            .put("socialId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "socialId")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final SocialDuplicateLoginMutation.SocialDuplicateLogin socialDuplicateLogin;

    /**
     * Accepts null, which stands for a response whose socialDuplicateLogin field is null.
     */
    public Data(@Nullable SocialDuplicateLoginMutation.SocialDuplicateLogin socialDuplicateLogin) {
      this.socialDuplicateLogin = socialDuplicateLogin;
    }

    @Nullable
    public SocialDuplicateLoginMutation.SocialDuplicateLogin socialDuplicateLogin() {
      return this.socialDuplicateLogin;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null in place of a marshaller when the result is absent, the same handling used
          // for user.
          writer.writeObject($responseFields[0], socialDuplicateLogin != null ? socialDuplicateLogin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "socialDuplicateLogin=" + socialDuplicateLogin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SocialDuplicateLoginMutation.Data) {
        SocialDuplicateLoginMutation.Data that = (SocialDuplicateLoginMutation.Data) o;
        // Two Data objects are equal when both results are null or the results are equal by
        // SocialDuplicateLogin.equals.
        return ((this.socialDuplicateLogin == null) ? (that.socialDuplicateLogin == null) : this.socialDuplicateLogin.equals(that.socialDuplicateLogin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null result, h becomes 1 times 1000003, XOR 0, so the hash is 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (socialDuplicateLogin == null) ? 0 : socialDuplicateLogin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Entry point for parsing, returned by responseFieldMapper(); building it also builds the
     * SocialDuplicateLogin, User and Account mappers in turn through their field initializers.
     */
    public static final class Mapper implements ResponseFieldMapper<SocialDuplicateLoginMutation.Data> {
      final SocialDuplicateLoginMutation.SocialDuplicateLogin.Mapper socialDuplicateLoginFieldMapper = new SocialDuplicateLoginMutation.SocialDuplicateLogin.Mapper();

      @Override
      public SocialDuplicateLoginMutation.Data map(ResponseReader reader) {
        final SocialDuplicateLoginMutation.SocialDuplicateLogin socialDuplicateLogin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SocialDuplicateLoginMutation.SocialDuplicateLogin>() {
          @Override
          public SocialDuplicateLoginMutation.SocialDuplicateLogin read(ResponseReader reader) {
            // Hands the root field's object to the shared socialDuplicateLoginFieldMapper, so this
            // one mapper tree reads the whole response.
            return socialDuplicateLoginFieldMapper.map(reader);
          }
        });
        return new SocialDuplicateLoginMutation.Data(socialDuplicateLogin);
      }
    }
  }
}
