/*
 * Describes one GraphQL mutation for the Apollo client and carries it both ways. The constructor
 * checks nine arguments and stores them in a Variables object. Variables supplies a name-to-value
 * map and a marshaller that writes the arguments into the request body beside the fixed query
 * text. On the reply, parse passes the bytes to the library parser, which walks Data.Mapper, then
 * PayOrderPickup.Mapper, then the card and web payment mappers to build a tree of immutable result
 * objects. Each result class keeps a $responseFields array that its Mapper reads and its
 * marshaller writes by position, so the array, the Mapper and the marshaller must change together.
 */
package central.express.cu;

import com.apollographql.apollo.api.Input;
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Data is both the raw response type and the wrapped type, which is why wrapData hands back its
 * argument unchanged. Instances hold only final state once built, so one mutation object can be
 * composed or parsed more than once.
 */
public final class PayOrderMutation implements Mutation<PayOrderMutation.Data, PayOrderMutation.Data, PayOrderMutation.Variables> {
  /**
   * Returned by operationId and passed on by the request composer only when automatic persisted
   * queries are asked for; the no-argument and adapter-only composeRequestBody forms never ask for
   * them.
   */
  public static final String OPERATION_ID = "816ef1a282e3dab6162f40bbe35e3b4b80319c9491826c429899b1f295568a92";

  /**
   * Minified once at class load, so every request reuses the same compact text. orderId is the
   * only non-null variable ($orderId: String!), which is why the constructor takes it as a plain
   * String while the other eight arrive as Input wrappers. The selection asks for __typename at
   * each object level, and those are exactly the fields the result classes treat as required.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation payOrder($orderId: String!, $has_bag: Boolean, $payer_type: String, $register: String, $receiver_name: String, $schedule_at: String, $is_pickup: Boolean, $redirect_url: String, $schedule_type: String) {\n"
        + "  payOrderPickup(input: {orderId: $orderId, hasBag: $has_bag, payerType: $payer_type, register: $register, receiverName: $receiver_name, scheduleAt: $schedule_at, isPickup: $is_pickup, redirectUrl: $redirect_url, scheduleType: $schedule_type}) {\n"
        + "    __typename\n"
        + "    cardPaymentMethods {\n"
        + "      __typename\n"
        + "      cardId\n"
        + "      cardNumber\n"
        + "      cardHolder\n"
        + "      provider\n"
        + "      deleteUrl\n"
        + "      redirectUrl\n"
        + "    }\n"
        + "    webPaymentMethods {\n"
        + "      __typename\n"
        + "      id\n"
        + "      type\n"
        + "      provider\n"
        + "      iconUrl\n"
        + "      redirectUrl\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single anonymous instance, so name() returns the same object on every call; its string
   * equals the operation name written after "mutation" in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "payOrder";
    }
  };

  /**
   * Built once in the constructor and returned as is by variables(); both the request body and the
   * variable map are read from it.
   */
  private final PayOrderMutation.Variables variables;

  /**
   * Each Input wrapper must itself be non-null; to leave an optional argument out, pass an absent
   * Input rather than null. For example, orderId "42" with only payer_type defined as "x" and the
   * other seven absent gives the variables {orderId=42, payer_type=x}.
   */
  public PayOrderMutation(@NotNull String orderId, @NotNull Input<Boolean> has_bag,
      @NotNull Input<String> payer_type, @NotNull Input<String> register,
      @NotNull Input<String> receiver_name, @NotNull Input<String> schedule_at,
      @NotNull Input<Boolean> is_pickup, @NotNull Input<String> redirect_url,
      @NotNull Input<String> schedule_type) {
    // All nine checks run before Variables is built, so a null argument fails here with a message
    // naming it, and no partly filled mutation is ever created.
    Utils.checkNotNull(orderId, "orderId == null");
    Utils.checkNotNull(has_bag, "has_bag == null");
    Utils.checkNotNull(payer_type, "payer_type == null");
    Utils.checkNotNull(register, "register == null");
    Utils.checkNotNull(receiver_name, "receiver_name == null");
    Utils.checkNotNull(schedule_at, "schedule_at == null");
    Utils.checkNotNull(is_pickup, "is_pickup == null");
    Utils.checkNotNull(redirect_url, "redirect_url == null");
    Utils.checkNotNull(schedule_type, "schedule_type == null");
    variables = new PayOrderMutation.Variables(orderId, has_bag, payer_type, register, receiver_name, schedule_at, is_pickup, redirect_url, schedule_type);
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
  public PayOrderMutation.Data wrapData(PayOrderMutation.Data data) {
    // No conversion is needed because the parsed Data is already the result type.
    return data;
  }

  @Override
  public PayOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<PayOrderMutation.Data> responseFieldMapper() {
    // A fresh mapper per call; it holds its nested mappers as fields, and those are reused for
    // every item during one parse.
    return new PayOrderMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<PayOrderMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The library parser reads the JSON reply with the given scalar adapters and builds Data
    // through responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<PayOrderMutation.Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString forms share the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<PayOrderMutation.Data> parse(BufferedSource source) throws IOException {
    // Falls back to DEFAULT adapters; every field read here is a String, a list or an object, so
    // no custom scalar adapter is involved.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<PayOrderMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The flags false and true mean no automatic persisted query and the full query text included,
    // so this body always carries QUERY_DOCUMENT.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    // Here the caller picks both flags; with withQueryDocument false the body carries no query
    // text.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the nine arguments twice: as typed fields for the marshaller and as entries in valueMap.
   * Both use the snake_case names of the $-variables in QUERY_DOCUMENT, not the camelCase names of
   * the input object fields.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap lists orderId first and the rest in
     * parameter order; only the constructor writes to it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @NotNull
    private final String orderId;

    /**
     * An Input tells apart an argument left out, where defined is false, from one that was set,
     * possibly to null; the code reads it only through .defined and .value.
     */
    @NotNull
    private final Input<Boolean> has_bag;

    @NotNull
    private final Input<String> payer_type;

    @NotNull
    private final Input<String> register;

    @NotNull
    private final Input<String> receiver_name;

    @NotNull
    private final Input<String> schedule_at;

    @NotNull
    private final Input<Boolean> is_pickup;

    @NotNull
    private final Input<String> redirect_url;

    @NotNull
    private final Input<String> schedule_type;

    /**
     * Package-private, so in this code only the PayOrderMutation constructor builds it, after its
     * null checks; the arguments are not checked again here.
     */
    Variables(@NotNull String orderId, @NotNull Input<Boolean> has_bag,
        @NotNull Input<String> payer_type, @NotNull Input<String> register,
        @NotNull Input<String> receiver_name, @NotNull Input<String> schedule_at,
        @NotNull Input<Boolean> is_pickup, @NotNull Input<String> redirect_url,
        @NotNull Input<String> schedule_type) {
      this.orderId = orderId;
      this.has_bag = has_bag;
      this.payer_type = payer_type;
      this.register = register;
      this.receiver_name = receiver_name;
      this.schedule_at = schedule_at;
      this.is_pickup = is_pickup;
      this.redirect_url = redirect_url;
      this.schedule_type = schedule_type;
      // orderId goes in without a defined check, since its GraphQL type is non-null.
      this.valueMap.put("orderId", orderId);
      // Undefined inputs are skipped, so the map holds between one and nine entries, while a
      // defined input whose value is null is still put as an explicit null. For example, has_bag
      // defined as false puts has_bag=false, but an absent has_bag leaves no key at all.
      if (has_bag.defined) {
        this.valueMap.put("has_bag", has_bag.value);
      }
      if (payer_type.defined) {
        this.valueMap.put("payer_type", payer_type.value);
      }
      if (register.defined) {
        this.valueMap.put("register", register.value);
      }
      if (receiver_name.defined) {
        this.valueMap.put("receiver_name", receiver_name.value);
      }
      if (schedule_at.defined) {
        this.valueMap.put("schedule_at", schedule_at.value);
      }
      if (is_pickup.defined) {
        this.valueMap.put("is_pickup", is_pickup.value);
      }
      if (redirect_url.defined) {
        this.valueMap.put("redirect_url", redirect_url.value);
      }
      if (schedule_type.defined) {
        this.valueMap.put("schedule_type", schedule_type.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map, so callers cannot add or drop variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // A new marshaller per call; it reads only final fields, so repeated calls write the same
      // arguments.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Written on every call because the GraphQL type is String! and the variable cannot be
          // left out.
          writer.writeString("orderId", orderId);
          // These checks mirror those in the constructor, so the request body and valueMap carry
          // the same keys; each defined value is handed to the writer as is, null included. Adding
          // an argument means updating the constructor, this block and QUERY_DOCUMENT together.
          if (has_bag.defined) {
            writer.writeBoolean("has_bag", (Boolean) has_bag.value);
          }
          if (payer_type.defined) {
            writer.writeString("payer_type", (String) payer_type.value);
          }
          if (register.defined) {
            writer.writeString("register", (String) register.value);
          }
          if (receiver_name.defined) {
            writer.writeString("receiver_name", (String) receiver_name.value);
          }
          if (schedule_at.defined) {
            writer.writeString("schedule_at", (String) schedule_at.value);
          }
          if (is_pickup.defined) {
            writer.writeBoolean("is_pickup", (Boolean) is_pickup.value);
          }
          if (redirect_url.defined) {
            writer.writeString("redirect_url", (String) redirect_url.value);
          }
          if (schedule_type.defined) {
            writer.writeString("schedule_type", (String) schedule_type.value);
          }
        }
      };
    }
  }

  /**
   * One card entry of the payOrderPickup result; only __typename is required, and each of the six
   * card fields may be null.
   */
  public static class CardPaymentMethod {
    /**
     * The Mapper reads and the marshaller writes by index 0 to 6, so inserting a field means
     * shifting every index in both. The fourth argument marks a field as optional; __typename is
     * the only one given false.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cardId", "cardId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cardNumber", "cardNumber", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("cardHolder", "cardHolder", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("provider", "provider", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("deleteUrl", "deleteUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redirectUrl", "redirectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String cardId;

    @Nullable
    final String cardNumber;

    @Nullable
    final String cardHolder;

    @Nullable
    final String provider;

    @Nullable
    final String deleteUrl;

    @Nullable
    final String redirectUrl;

    public CardPaymentMethod(@NotNull String __typename, @Nullable String cardId,
        @Nullable String cardNumber, @Nullable String cardHolder, @Nullable String provider,
        @Nullable String deleteUrl, @Nullable String redirectUrl) {
      // Fails when the response carried no __typename, so a missing type name stops the mapping of
      // this item rather than leaving a null in a required field.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.cardId = cardId;
      this.cardNumber = cardNumber;
      this.cardHolder = cardHolder;
      this.provider = provider;
      this.deleteUrl = deleteUrl;
      this.redirectUrl = redirectUrl;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String cardId() {
      return this.cardId;
    }

    @Nullable
    public String cardNumber() {
      return this.cardNumber;
    }

    @Nullable
    public String cardHolder() {
      return this.cardHolder;
    }

    @Nullable
    public String provider() {
      return this.provider;
    }

    @Nullable
    public String deleteUrl() {
      return this.deleteUrl;
    }

    @Nullable
    public String redirectUrl() {
      return this.redirectUrl;
    }

    /**
     * Writes each field under the same ResponseField entry the Mapper reads it from, so the write
     * order matches the read order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], cardId);
          writer.writeString($responseFields[2], cardNumber);
          writer.writeString($responseFields[3], cardHolder);
          writer.writeString($responseFields[4], provider);
          writer.writeString($responseFields[5], deleteUrl);
          writer.writeString($responseFields[6], redirectUrl);
        }
      };
    }

    @Override
    public String toString() {
      // The fields are final, so the string built on the first call stays correct; two threads
      // racing here only build the same string twice, and volatile makes the stored value visible
      // to both.
      if ($toString == null) {
        $toString = "CardPaymentMethod{"
          + "__typename=" + __typename + ", "
          + "cardId=" + cardId + ", "
          + "cardNumber=" + cardNumber + ", "
          + "cardHolder=" + cardHolder + ", "
          + "provider=" + provider + ", "
          + "deleteUrl=" + deleteUrl + ", "
          + "redirectUrl=" + redirectUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PayOrderMutation.CardPaymentMethod) {
        PayOrderMutation.CardPaymentMethod that = (PayOrderMutation.CardPaymentMethod) o;
        // Compares field by field with nulls handled: two nulls match, a null and a value do not;
        // __typename is compared directly because the constructor forbids null there.
        return this.__typename.equals(that.__typename)
         && ((this.cardId == null) ? (that.cardId == null) : this.cardId.equals(that.cardId))
         && ((this.cardNumber == null) ? (that.cardNumber == null) : this.cardNumber.equals(that.cardNumber))
         && ((this.cardHolder == null) ? (that.cardHolder == null) : this.cardHolder.equals(that.cardHolder))
         && ((this.provider == null) ? (that.provider == null) : this.provider.equals(that.provider))
         && ((this.deleteUrl == null) ? (that.deleteUrl == null) : this.deleteUrl.equals(that.deleteUrl))
         && ((this.redirectUrl == null) ? (that.redirectUrl == null) : this.redirectUrl.equals(that.redirectUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from h = 1, each field multiplies h by 1000003 and XORs in its own hash, with 0
      // for null and int overflow wrapping around. The result is computed once and reused, which
      // holds only because every field is final.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (cardId == null) ? 0 : cardId.hashCode();
        h *= 1000003;
        h ^= (cardNumber == null) ? 0 : cardNumber.hashCode();
        h *= 1000003;
        h ^= (cardHolder == null) ? 0 : cardHolder.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : provider.hashCode();
        h *= 1000003;
        h ^= (deleteUrl == null) ? 0 : deleteUrl.hashCode();
        h *= 1000003;
        h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Caches for toString and hashCode; $hashCodeMemoized, not a zero $hashCode, marks the hash as
     * computed, because 0 is a possible hash value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PayOrderMutation.CardPaymentMethod> {
      @Override
      public PayOrderMutation.CardPaymentMethod map(ResponseReader reader) {
        // Each read uses the same index the marshaller writes; a null in the reply comes through
        // as null, which the constructor accepts for every field except __typename.
        final String __typename = reader.readString($responseFields[0]);
        final String cardId = reader.readString($responseFields[1]);
        final String cardNumber = reader.readString($responseFields[2]);
        final String cardHolder = reader.readString($responseFields[3]);
        final String provider = reader.readString($responseFields[4]);
        final String deleteUrl = reader.readString($responseFields[5]);
        final String redirectUrl = reader.readString($responseFields[6]);
        return new PayOrderMutation.CardPaymentMethod(__typename, cardId, cardNumber, cardHolder, provider, deleteUrl, redirectUrl);
      }
    }
  }

  /**
   * Same layout as CardPaymentMethod, with five nullable fields after __typename; the two classes
   * share no base type, so code that handles both lists must treat them separately.
   */
  public static class WebPaymentMethod {
    /**
     * Indexes 0 to 5 here line up with both marshal and map below, so all three must change
     * together.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("provider", "provider", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("iconUrl", "iconUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("redirectUrl", "redirectUrl", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final String id;

    @Nullable
    final String type;

    @Nullable
    final String provider;

    @Nullable
    final String iconUrl;

    @Nullable
    final String redirectUrl;

    public WebPaymentMethod(@NotNull String __typename, @Nullable String id, @Nullable String type,
        @Nullable String provider, @Nullable String iconUrl, @Nullable String redirectUrl) {
      // Same required-__typename rule as for cards: a missing type name fails the mapping of this
      // item.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.type = type;
      this.provider = provider;
      this.iconUrl = iconUrl;
      this.redirectUrl = redirectUrl;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String id() {
      return this.id;
    }

    @Nullable
    public String type() {
      return this.type;
    }

    @Nullable
    public String provider() {
      return this.provider;
    }

    @Nullable
    public String iconUrl() {
      return this.iconUrl;
    }

    @Nullable
    public String redirectUrl() {
      return this.redirectUrl;
    }

    /**
     * Writes the six fields back under their ResponseField entries in array order, mirroring
     * Mapper.map.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], id);
          writer.writeString($responseFields[2], type);
          writer.writeString($responseFields[3], provider);
          writer.writeString($responseFields[4], iconUrl);
          writer.writeString($responseFields[5], redirectUrl);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and cached like the card entry's string; later calls return the stored value.
      if ($toString == null) {
        $toString = "WebPaymentMethod{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "type=" + type + ", "
          + "provider=" + provider + ", "
          + "iconUrl=" + iconUrl + ", "
          + "redirectUrl=" + redirectUrl
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PayOrderMutation.WebPaymentMethod) {
        PayOrderMutation.WebPaymentMethod that = (PayOrderMutation.WebPaymentMethod) o;
        // equals and hashCode cover the same six fields, so two equal entries always produce the
        // same hash.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.provider == null) ? (that.provider == null) : this.provider.equals(that.provider))
         && ((this.iconUrl == null) ? (that.iconUrl == null) : this.iconUrl.equals(that.iconUrl))
         && ((this.redirectUrl == null) ? (that.redirectUrl == null) : this.redirectUrl.equals(that.redirectUrl));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two entries with identical field values reach the same hash, since String.hashCode depends
      // only on the characters and the mixing steps are fixed.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (provider == null) ? 0 : provider.hashCode();
        h *= 1000003;
        h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
        h *= 1000003;
        h ^= (redirectUrl == null) ? 0 : redirectUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Same caching scheme as in CardPaymentMethod, with the flag rather than the value marking a
     * computed hash.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PayOrderMutation.WebPaymentMethod> {
      @Override
      public PayOrderMutation.WebPaymentMethod map(ResponseReader reader) {
        // Reads in array order; a null in any field other than __typename is passed through to the
        // constructor unchanged.
        final String __typename = reader.readString($responseFields[0]);
        final String id = reader.readString($responseFields[1]);
        final String type = reader.readString($responseFields[2]);
        final String provider = reader.readString($responseFields[3]);
        final String iconUrl = reader.readString($responseFields[4]);
        final String redirectUrl = reader.readString($responseFields[5]);
        return new PayOrderMutation.WebPaymentMethod(__typename, id, type, provider, iconUrl, redirectUrl);
      }
    }
  }

  /**
   * Holds the two optional lists of payment options from the mutation result. Either list may be
   * null, and so may this whole object inside Data, so callers must check each before iterating.
   */
  public static class PayOrderPickup {
    /**
     * forList marks the list fields; index 1 holds the cards and index 2 the web methods in both
     * marshal and map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("cardPaymentMethods", "cardPaymentMethods", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("webPaymentMethods", "webPaymentMethods", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @NotNull
    final String __typename;

    @Nullable
    final List<PayOrderMutation.CardPaymentMethod> cardPaymentMethods;

    @Nullable
    final List<PayOrderMutation.WebPaymentMethod> webPaymentMethods;

    public PayOrderPickup(@NotNull String __typename,
        @Nullable List<PayOrderMutation.CardPaymentMethod> cardPaymentMethods,
        @Nullable List<PayOrderMutation.WebPaymentMethod> webPaymentMethods) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Lists are stored by reference without copying, so a caller that changes a list after
      // toString or hashCode has run leaves the cached values out of date.
      this.cardPaymentMethods = cardPaymentMethods;
      this.webPaymentMethods = webPaymentMethods;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public List<PayOrderMutation.CardPaymentMethod> cardPaymentMethods() {
      return this.cardPaymentMethods;
    }

    @Nullable
    public List<PayOrderMutation.WebPaymentMethod> webPaymentMethods() {
      return this.webPaymentMethods;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The list writer gets the stored list and writes each item through that item's own
          // marshaller, nesting the card fields inside the list.
          writer.writeList($responseFields[1], cardPaymentMethods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PayOrderMutation.CardPaymentMethod $item : (List<PayOrderMutation.CardPaymentMethod>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
          // Same pattern for web methods, with a separate writer so each list keeps its own item
          // type.
          writer.writeList($responseFields[2], webPaymentMethods, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (PayOrderMutation.WebPaymentMethod $item : (List<PayOrderMutation.WebPaymentMethod>) items) {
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
        // Builds the text from each list's own toString, which in turn uses the cached strings of
        // its items.
        $toString = "PayOrderPickup{"
          + "__typename=" + __typename + ", "
          + "cardPaymentMethods=" + cardPaymentMethods + ", "
          + "webPaymentMethods=" + webPaymentMethods
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PayOrderMutation.PayOrderPickup) {
        PayOrderMutation.PayOrderPickup that = (PayOrderMutation.PayOrderPickup) o;
        // List.equals compares element by element with the item classes' equals, so two pickups
        // are equal only when both lists match in order and content.
        return this.__typename.equals(that.__typename)
         && ((this.cardPaymentMethods == null) ? (that.cardPaymentMethods == null) : this.cardPaymentMethods.equals(that.cardPaymentMethods))
         && ((this.webPaymentMethods == null) ? (that.webPaymentMethods == null) : this.webPaymentMethods.equals(that.webPaymentMethods));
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
        // List.hashCode folds in each item's memoized hash, so the first call here also fills the
        // caches of the items.
        h ^= (cardPaymentMethods == null) ? 0 : cardPaymentMethods.hashCode();
        h *= 1000003;
        h ^= (webPaymentMethods == null) ? 0 : webPaymentMethods.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PayOrderMutation.PayOrderPickup> {
      /**
       * Created once per Mapper, so mapping a list of many items reuses one nested mapper rather
       * than building one per item.
       */
      final PayOrderMutation.CardPaymentMethod.Mapper cardPaymentMethodFieldMapper = new PayOrderMutation.CardPaymentMethod.Mapper();

      final PayOrderMutation.WebPaymentMethod.Mapper webPaymentMethodFieldMapper = new PayOrderMutation.WebPaymentMethod.Mapper();

      @Override
      public PayOrderMutation.PayOrderPickup map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readList calls this ListReader once per element; each element is read as an object and
        // passed to the card mapper, so the returned list keeps the order of the response.
        final List<PayOrderMutation.CardPaymentMethod> cardPaymentMethods = reader.readList($responseFields[1], new ResponseReader.ListReader<PayOrderMutation.CardPaymentMethod>() {
          @Override
          public PayOrderMutation.CardPaymentMethod read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PayOrderMutation.CardPaymentMethod>() {
              @Override
              public PayOrderMutation.CardPaymentMethod read(ResponseReader reader) {
                return cardPaymentMethodFieldMapper.map(reader);
              }
            });
          }
        });
        // Read independently of the card list, so one list can be null while the other has items.
        final List<PayOrderMutation.WebPaymentMethod> webPaymentMethods = reader.readList($responseFields[2], new ResponseReader.ListReader<PayOrderMutation.WebPaymentMethod>() {
          @Override
          public PayOrderMutation.WebPaymentMethod read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<PayOrderMutation.WebPaymentMethod>() {
              @Override
              public PayOrderMutation.WebPaymentMethod read(ResponseReader reader) {
                return webPaymentMethodFieldMapper.map(reader);
              }
            });
          }
        });
        // By this point both lists are fully mapped; the only check left is the one on __typename
        // in the constructor.
        return new PayOrderMutation.PayOrderPickup(__typename, cardPaymentMethods, webPaymentMethods);
      }
    }
  }

  /**
   * Root of the parsed reply, holding only the payOrderPickup field; it is the object that
   * Response carries as its data.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records how the single input object is built: each of its nine fields names
     * the Variables key it takes its value from, for example hasBag reads has_bag. These variable
     * names must match the keys used in Variables.valueMap. The true after the map marks
     * payOrderPickup as optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("payOrderPickup", "payOrderPickup", new UnmodifiableMapBuilder<String, Object>(1)
          .put("input", new UnmodifiableMapBuilder<String, Object>(9)
            .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "orderId")
              .build())
            .put("hasBag", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "has_bag")
              .build())
            .put("payerType", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "payer_type")
              .build())
            .put("register", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "register")
              .build())
            .put("receiverName", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "receiver_name")
              .build())
            .put("scheduleAt", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "schedule_at")
              .build())
            .put("isPickup", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "is_pickup")
              .build())
            .put("redirectUrl", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "redirect_url")
              .build())
            .put("scheduleType", new UnmodifiableMapBuilder<String, Object>(2)
              .put("kind", "Variable")
              .put("variableName", "schedule_type")
              .build())
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final PayOrderMutation.PayOrderPickup payOrderPickup;

    public Data(@Nullable PayOrderMutation.PayOrderPickup payOrderPickup) {
      // No null check, since payOrderPickup is optional in $responseFields and a null result is
      // valid.
      this.payOrderPickup = payOrderPickup;
    }

    @Nullable
    public PayOrderMutation.PayOrderPickup payOrderPickup() {
      return this.payOrderPickup;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null pickup is written as null instead of asking a missing object for its
          // marshaller.
          writer.writeObject($responseFields[0], payOrderPickup != null ? payOrderPickup.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "payOrderPickup=" + payOrderPickup
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PayOrderMutation.Data) {
        PayOrderMutation.Data that = (PayOrderMutation.Data) o;
        return ((this.payOrderPickup == null) ? (that.payOrderPickup == null) : this.payOrderPickup.equals(that.payOrderPickup));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with payOrderPickup null, h = 1 * 1000003 = 1000003, and the XOR with 0 leaves
        // 1000003, which is cached and returned on later calls.
        int h = 1;
        h *= 1000003;
        h ^= (payOrderPickup == null) ? 0 : payOrderPickup.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<PayOrderMutation.Data> {
      /**
       * Held as a field so the nested card and web mappers inside it are built once per
       * Data.Mapper.
       */
      final PayOrderMutation.PayOrderPickup.Mapper payOrderPickupFieldMapper = new PayOrderMutation.PayOrderPickup.Mapper();

      @Override
      public PayOrderMutation.Data map(ResponseReader reader) {
        // The ObjectReader hands the nested reader to the pickup mapper, which fills both lists
        // before this call returns.
        final PayOrderMutation.PayOrderPickup payOrderPickup = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<PayOrderMutation.PayOrderPickup>() {
          @Override
          public PayOrderMutation.PayOrderPickup read(ResponseReader reader) {
            return payOrderPickupFieldMapper.map(reader);
          }
        });
        // Mapping ends here; the whole nested tree is complete before Data wraps it.
        return new PayOrderMutation.Data(payOrderPickup);
      }
    }
  }
}
