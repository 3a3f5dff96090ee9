/*
 * Wraps one GraphQL mutation, createOrder, for the Apollo client runtime: it holds the minified
 * request text, the caller's variables, and the mappers that turn a JSON response into typed
 * objects. Callers assemble variables through Builder, whose build checks orderId and hands all
 * six values to the constructor, which packs them into Variables. When the request is sent,
 * Variables supplies both a name-to-value map and a marshaller that writes the same entries, each
 * skipping optional values left absent. Responses flow back through the parse overloads into
 * SimpleOperationResponseParser, which uses Data.Mapper and then CreateStoraOrder.Mapper to read
 * the single createStoraOrder object with its __typename and message.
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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class CreateOrderMutation implements Mutation<CreateOrderMutation.Data, CreateOrderMutation.Data, CreateOrderMutation.Variables> {
  /**
   * Identifier string returned unchanged by operationId(); it is a constant, so every instance
   * reports the same value.
   */
  public static final String OPERATION_ID = "1876be512311a94637a1d06a4559b849359ff87d8990abe004582703e9050f39";

  /**
   * The six variables carry snake_case names such as has_bag and payment_type and are mapped onto
   * the camelCase input fields hasBag and paymentType, so the keys written by Variables must keep
   * the snake_case spelling. Only orderId is declared non-null (String!), which matches the only
   * null check build() makes. Minification runs once, when the class loads.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation createOrder($orderId:String!, $has_bag:Boolean, $payment_type:String, $payer_type:String, $register:String, $note:String) {\n"
        + "  createStoraOrder(input: {orderId: $orderId, hasBag: $has_bag, paymentType: $payment_type, payerType: $payer_type, register: $register, note: $note}) {\n"
        + "    __typename\n"
        + "    message\n"
        + "  }\n"
        + "}");

  /**
   * A single shared instance naming the operation "createOrder", the same name that follows the
   * mutation keyword in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "createOrder";
    }
  };

  private final CreateOrderMutation.Variables variables;

  /**
   * Each optional argument must be an Input wrapper and never null itself. A wrapper may still
   * carry a null value, and that is how an explicit null is kept apart from an argument left
   * absent.
   */
  public CreateOrderMutation(String orderId, Input<Boolean> has_bag,
      Input<String> payment_type, Input<String> payer_type,
      Input<String> register, Input<String> note) {
    Utils.checkNotNull(orderId, "orderId == null");
    Utils.checkNotNull(has_bag, "has_bag == null");
    Utils.checkNotNull(payment_type, "payment_type == null");
    Utils.checkNotNull(payer_type, "payer_type == null");
    Utils.checkNotNull(register, "register == null");
    Utils.checkNotNull(note, "note == null");
    // Built once and never replaced, so variables() always returns this same object.
    variables = new CreateOrderMutation.Variables(orderId, has_bag, payment_type, payer_type, register, note);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public CreateOrderMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // Returns a fresh mapper on each call, and each mapper creates its own CreateStoraOrder.Mapper
    // for the nested object.
    return new Data.Mapper();
  }

  public static CreateOrderMutation.Builder builder() {
    return new CreateOrderMutation.Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Every parse overload ends here. The parser reads the JSON from source and builds Data
    // through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(ByteString byteString,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so that the ByteString form takes the same BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(BufferedSource source) throws IOException {
    // Overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT. This operation uses
    // only String and Boolean, with no custom scalars.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
    // QUERY_DOCUMENT text. The no-argument overload below does the same with the default adapters.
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
  public CreateOrderMutation.Data wrapData(CreateOrderMutation.Data data) {
    // Data is also the wrapped type in the Mutation signature, so the method returns its argument
    // with no conversion.
    return data;
  }

  /**
   * Holds the variable values twice: as typed fields read by the accessors and the marshaller, and
   * as valueMap, which the constructor fills once.
   */
  public static final class Variables extends Operation.Variables {
    private final String orderId;

    private final Input<Boolean> has_bag;

    private final Input<String> payment_type;

    private final Input<String> payer_type;

    private final Input<String> register;

    private final Input<String> note;

    /**
     * LinkedHashMap keeps insertion order, so entries come out in the order they are put below,
     * with orderId first. Marking the map transient keeps it out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String orderId, Input<Boolean> has_bag,
        Input<String> payment_type, Input<String> payer_type,
        Input<String> register, Input<String> note) {
      this.orderId = orderId;
      this.has_bag = has_bag;
      this.payment_type = payment_type;
      this.payer_type = payer_type;
      this.register = register;
      this.note = note;
      // orderId is always stored, while each optional variable is stored only when its Input is
      // defined. Example: orderId "A1", note set to null through the builder and nothing else set
      // gives {orderId=A1, note=null}, with has_bag, payment_type, payer_type and register left
      // out entirely.
      this.valueMap.put("orderId", orderId);
      if (has_bag.defined) {
        this.valueMap.put("has_bag", has_bag.value);
      }
      if (payment_type.defined) {
        this.valueMap.put("payment_type", payment_type.value);
      }
      if (payer_type.defined) {
        this.valueMap.put("payer_type", payer_type.value);
      }
      if (register.defined) {
        this.valueMap.put("register", register.value);
      }
      if (note.defined) {
        this.valueMap.put("note", note.value);
      }
    }

    public String orderId() {
      return orderId;
    }

    public Input<Boolean> has_bag() {
      return has_bag;
    }

    public Input<String> payment_type() {
      return payment_type;
    }

    public Input<String> payer_type() {
      return payer_type;
    }

    public Input<String> register() {
      return register;
    }

    public Input<String> note() {
      return note;
    }

    @Override public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, so callers cannot add or remove variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override public InputFieldMarshaller marshaller() {
      // Writes the same keys under the same defined checks as valueMap, so the two views stay in
      // step. Any change to one of them needs the same change in the other.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("orderId", orderId);
          if (has_bag.defined) {
            // A defined Input may hold null, so the value passed on here can be null rather than
            // left out.
            writer.writeBoolean("has_bag", has_bag.value);
          }
          if (payment_type.defined) {
            writer.writeString("payment_type", payment_type.value);
          }
          if (payer_type.defined) {
            writer.writeString("payer_type", payer_type.value);
          }
          if (register.defined) {
            writer.writeString("register", register.value);
          }
          if (note.defined) {
            writer.writeString("note", note.value);
          }
        }
      };
    }
  }

  /**
   * Starts with orderId null and every optional argument absent, so an optional that is never set
   * is left out of the request rather than sent as null.
   */
  public static final class Builder {
    private String orderId;

    private Input<Boolean> has_bag = Input.absent();

    private Input<String> payment_type = Input.absent();

    private Input<String> payer_type = Input.absent();

    private Input<String> register = Input.absent();

    private Input<String> note = Input.absent();

    Builder() {
    }

    public CreateOrderMutation.Builder orderId(String orderId) {
      this.orderId = orderId;
      return this;
    }

    public CreateOrderMutation.Builder has_bag(Boolean has_bag) {
      // Input.fromNullable marks the value defined even when it is null, so passing null here
      // sends an explicit null instead of leaving the variable out. Call
      // has_bagInput(Input.absent()) to undo a value that was set.
      this.has_bag = Input.fromNullable(has_bag);
      return this;
    }

    public CreateOrderMutation.Builder payment_type(String payment_type) {
      this.payment_type = Input.fromNullable(payment_type);
      return this;
    }

    public CreateOrderMutation.Builder payer_type(String payer_type) {
      this.payer_type = Input.fromNullable(payer_type);
      return this;
    }

    public CreateOrderMutation.Builder register(String register) {
      this.register = Input.fromNullable(register);
      return this;
    }

    public CreateOrderMutation.Builder note(String note) {
      this.note = Input.fromNullable(note);
      return this;
    }

    /**
     * Sets the {@link Input} for {@code has_bag}.
     */
    public CreateOrderMutation.Builder has_bagInput(Input<Boolean> has_bag) {
      // Stores the wrapper as given, so the caller chooses whether it is defined or absent. Only
      // the wrapper itself is checked for null.
      this.has_bag = Utils.checkNotNull(has_bag, "has_bag == null");
      return this;
    }

    /**
     * Sets the {@link Input} for {@code payment_type}.
     */
    public CreateOrderMutation.Builder payment_typeInput(Input<String> payment_type) {
      this.payment_type = Utils.checkNotNull(payment_type, "payment_type == null");
      return this;
    }

    /**
     * Sets the {@link Input} for {@code payer_type}.
     */
    public CreateOrderMutation.Builder payer_typeInput(Input<String> payer_type) {
      this.payer_type = Utils.checkNotNull(payer_type, "payer_type == null");
      return this;
    }

    /**
     * Sets the {@link Input} for {@code register}.
     */
    public CreateOrderMutation.Builder registerInput(Input<String> register) {
      this.register = Utils.checkNotNull(register, "register == null");
      return this;
    }

    /**
     * Sets the {@link Input} for {@code note}.
     */
    public CreateOrderMutation.Builder noteInput(Input<String> note) {
      this.note = Utils.checkNotNull(note, "note == null");
      return this;
    }

    public CreateOrderMutation build() {
      // orderId is the only required argument, so building without it fails here with "orderId ==
      // null".
      Utils.checkNotNull(orderId, "orderId == null");
      return new CreateOrderMutation(orderId, has_bag, payment_type, payer_type, register, note);
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single createStoraOrder field. Its arguments map each input-object key to a
     * variable reference by variable name, and the true flag marks the field as optional, so
     * createStoraOrder may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("createStoraOrder", "createStoraOrder", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(6)
          .put("orderId", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "orderId")
            .build())
          .put("hasBag", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "has_bag")
            .build())
          .put("paymentType", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "payment_type")
            .build())
          .put("payerType", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "payer_type")
            .build())
          .put("register", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "register")
            .build())
          .put("note", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "note")
            .build())
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final CreateOrderMutation.CreateStoraOrder createStoraOrder;

    /**
     * Lazily cached toString and hashCode results. The fields they read are final, so if a racing
     * thread recomputes a value it gets the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(CreateOrderMutation.CreateStoraOrder createStoraOrder) {
      this.createStoraOrder = createStoraOrder;
    }

    public CreateOrderMutation.CreateStoraOrder createStoraOrder() {
      return this.createStoraOrder;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of calling marshaller() on a missing child object.
          writer.writeObject($responseFields[0], createStoraOrder != null ? createStoraOrder.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "createStoraOrder=" + createStoraOrder
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CreateOrderMutation.Data) {
        CreateOrderMutation.Data that = (CreateOrderMutation.Data) o;
        // Two Data objects are equal when both children are null or when the children are equal.
        return (this.createStoraOrder == null) ? that.createStoraOrder == null : this.createStoraOrder.equals(that.createStoraOrder);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with a null createStoraOrder, h becomes 1 * 1000003 = 1000003 and the XOR with 0
      // leaves 1000003; a present child XORs its own hashCode into that value instead.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (this.createStoraOrder == null) ? 0 : this.createStoraOrder.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One nested mapper, reused for every map call on this Mapper instance.
       */
      final CreateStoraOrder.Mapper createStoraOrderFieldMapper = new CreateStoraOrder.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to the shared mapper, which reads
        // __typename and message.
        final CreateStoraOrder createStoraOrder = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CreateStoraOrder>() {
          @Override
          public CreateStoraOrder read(ResponseReader reader) {
            return createStoraOrderFieldMapper.map(reader);
          }
        });
        return new Data(createStoraOrder);
      }
    }
  }

  public static class CreateStoraOrder {
    /**
     * __typename is required (false) and message is optional (true). The order of this array
     * matches the indexes used by marshaller and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public CreateStoraOrder(String __typename, String message) {
      // __typename must be present, so a null fails here with "__typename == null", while message
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public String __typename() {
      return this.__typename;
    }

    public String message() {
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
        $toString = "CreateStoraOrder{"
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
      if (o instanceof CreateStoraOrder) {
        CreateStoraOrder that = (CreateStoraOrder) o;
        // __typename is compared directly because the constructor forbids null, while message
        // needs the null-aware check.
        return this.__typename.equals(that.__typename)
         && (this.message == null ? that.message == null : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Computes ((1000003 ^ typenameHash) * 1000003) ^ messageHash, with int overflow wrapping;
        // a null message contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (this.message == null) ? 0 : this.message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CreateStoraOrder> {
      @Override
      public CreateStoraOrder map(ResponseReader reader) {
        // Reads fields in $responseFields order. A missing __typename reaches the constructor
        // check and fails there.
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new CreateStoraOrder(__typename, message);
      }
    }
  }
}
