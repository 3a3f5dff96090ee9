/*
 * Describes a GraphQL query that fetches the address selected for a given token and turns the
 * reply into typed objects for the Apollo client. A caller builds the query from a non-null token,
 * directly or through Builder, and the token is held in Variables, which exposes it both as a map
 * and as a request writer. Requests are composed from the minified document and those variables.
 * Replies are parsed by Data.Mapper, which hands the nested object to SelectedStoraAddress.Mapper.
 * Each class's static $responseFields array is indexed by position by both its mapper and its
 * marshaller, so the reads, the writes and the array order must agree.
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
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetSelectedAddressQuery implements Query<GetSelectedAddressQuery.Data, GetSelectedAddressQuery.Data, GetSelectedAddressQuery.Variables> {
    /**
     * Constant identifier handed out by operationId; it is not computed from QUERY_DOCUMENT at run
     * time, so editing the document leaves it unchanged.
     */
    public static final String OPERATION_ID = "8a52f6fcda10879929c818c15fcc60280de182f4f13a048e28b6fb4fb6a1faf4";
    
    /**
     * The document is minified once, at class load. The response key details is an alias of the
     * server field desc, which is why the matching ResponseField pairs the response name details
     * with the field name desc.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query getSelectedAddress($token: String!) {\n" + 
            "  selectedStoraAddress(token: $token) {\n" + 
            "    __typename\n" +
            "    id\n" +
            "    name\n" + 
            "    details:desc\n" + 
            "    phoneNumber\n" +
            "    entrance\n" +
            "    entranceCode\n" + 
            "    stage\n" + 
            "    door\n" +
            "  }\n" +
            "}");
    
    /**
     * Anonymous OperationName whose name matches the operation name declared in QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getSelectedAddress";
        }
    };
    
    private final GetSelectedAddressQuery.Variables variables;
    
    /**
     * A null token is rejected before any state is built, so every instance carries a Variables
     * object holding a token.
     */
    public GetSelectedAddressQuery(final String token) {
        Utils.checkNotNull(token, "token == null");
        variables = new GetSelectedAddressQuery.Variables(token);
    }
    
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }
    
    @Override
    public GetSelectedAddressQuery.Variables variables() {
        return variables;
    }
    
    @Override
    public ResponseFieldMapper<GetSelectedAddressQuery.Data> responseFieldMapper() {
        // A new mapper is returned on each call; it reads the top-level selectedStoraAddress
        // object and delegates that object's contents to SelectedStoraAddress.Mapper.
        return new GetSelectedAddressQuery.Data.Mapper();
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
    
    @Override
    public Response<GetSelectedAddressQuery.Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }
    
    @Override
    public Response<GetSelectedAddressQuery.Data> parse(final ByteString byteString, final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }
    
    @Override
    public Response<GetSelectedAddressQuery.Data> parse(final BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }
    
    @Override
    public Response<GetSelectedAddressQuery.Data> parse(final ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }
    
    @Override
    public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
        // The default body is composed with autoPersistQueries false and withQueryDocument true,
        // so it includes the full minified document; the no-argument overload below does the same
        // with the DEFAULT adapters.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }
    
    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
    
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
        // Passes the caller's flags through unchanged; this is the only composeRequestBody form
        // that does not fix them to false and true.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }
    
    public String operationId() {
        return OPERATION_ID;
    }
    
    @Override
    public GetSelectedAddressQuery.Data wrapData(final Data data) {
        return data;
    }
    
    /**
     * Mutable builder in which the last token set wins. build checks that token is non-null and
     * then delegates to the constructor, which checks it again.
     */
    public static final class Builder {
        private String token;
        
        Builder() {}

        public Builder token(final String token) {

            this.token = token;
            return this;
        }

        public GetSelectedAddressQuery build() {
            Utils.checkNotNull(token, "token == null");
            return new GetSelectedAddressQuery(token);
        }
    }

    /**
     * Top-level result holding the single selectedStoraAddress object. That object may be null
     * because its ResponseField is declared nullable.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields;
        
        /**
         * Lazily cached toString and hash values. The data field is final, so a cached value never
         * goes stale, and two threads racing here both compute the same result.
         */
        private transient volatile String $toString;
        
        private transient volatile int $hashCode;
        
        private transient volatile boolean $hashCodeMemoized;
        
        final GetSelectedAddressQuery.SelectedStoraAddress selectedStoraAddress;
        
        public Data(final GetSelectedAddressQuery.SelectedStoraAddress selectedStoraAddress) {
            this.selectedStoraAddress = selectedStoraAddress;
        }
        
        public GetSelectedAddressQuery.SelectedStoraAddress selectedStoraAddress() {
            return this.selectedStoraAddress;
        }
        
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                
                @Override
                public void marshal(final ResponseWriter writer) {
                    // Writes the nested object through its own marshaller, or an explicit null
                    // when the address is absent, under the same ResponseField that the mapper
                    // reads.
                    writer.writeObject(Data.$responseFields[0], (Data.this.selectedStoraAddress != null) ? Data.this.selectedStoraAddress.marshaller() : null);
                }
            };
        }
        
        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{" + "selectedStoraAddress=" + this.selectedStoraAddress + "}";
            }
            return this.$toString;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                final Data that = (Data)o;
                return (this.selectedStoraAddress == null) ? (that.selectedStoraAddress == null) : this.selectedStoraAddress.equals(that.selectedStoraAddress);
            }
            return false;
        }
        
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Equivalent to seeding h with 1 and multiplying by 1000003 before the XOR, the
                // scheme SelectedStoraAddress uses. A null address yields 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ ((this.selectedStoraAddress == null) ? 0 : this.selectedStoraAddress.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        
        static {
            // One nullable object field whose token argument is a variable reference. The outer
            // map holds token mapped to {kind: Variable, variableName: token}, so the argument is
            // bound to the Variables entry named token, matching $token in the document.
            $responseFields = new ResponseField[] { ResponseField.forObject("selectedStoraAddress", "selectedStoraAddress", new UnmodifiableMapBuilder<String, Object>(1).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList()) };
        }
        
        public static final class Mapper implements ResponseFieldMapper<GetSelectedAddressQuery.Data>
        {
            final SelectedStoraAddress.Mapper selectedStoraAddressFieldMapper;
            
            public Mapper() {
                this.selectedStoraAddressFieldMapper = new SelectedStoraAddress.Mapper();
            }
            
            @Override
            public GetSelectedAddressQuery.Data map(final ResponseReader reader) {
                // The anonymous ObjectReader adapts the nested mapper to readObject, reusing the
                // instance created in the constructor rather than creating one per read.
                final GetSelectedAddressQuery.SelectedStoraAddress selectedStoraAddress = reader.readObject(GetSelectedAddressQuery.Data.$responseFields[0], new ResponseReader.ObjectReader<GetSelectedAddressQuery.SelectedStoraAddress>() {
                    @Override
                    public GetSelectedAddressQuery.SelectedStoraAddress read(final ResponseReader reader) {
                        return Mapper.this.selectedStoraAddressFieldMapper.map(reader);
                    }
                });
                return new GetSelectedAddressQuery.Data(selectedStoraAddress);
            }
        }
    }

    /**
     * One address entry. __typename and id are required and checked in the constructor, while
     * every other field may be null, matching the nullable flags in $responseFields.
     */
    public static class SelectedStoraAddress {

        final String __typename;
        final String id;
        final String name;
        final String details;
        final String phoneNumber;
        final String entrance;
        final String entranceCode;
        final String stage;
        final String door;
        
        private transient volatile String $toString;
        
        private transient volatile int $hashCode;
        
        private transient volatile boolean $hashCodeMemoized;

        static final ResponseField[] $responseFields;
        
        public SelectedStoraAddress(final String __typename,
                                    final String id,
                                    final String name,
                                    final String details,
                                    final String phoneNumber,
                                    final String entrance,
                                    final String entranceCode,
                                    final String stage,
                                    final String door) {
            // A missing __typename or id fails here with the checkNotNull message, so a reply
            // lacking either cannot produce an object. equals and hashCode rely on these two never
            // being null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.name = name;
            this.details = details;
            this.phoneNumber = phoneNumber;
            this.entrance = entrance;
            this.entranceCode = entranceCode;
            this.stage = stage;
            this.door = door;
        }
        
        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }
        
        public String details() {
            return this.details;
        }
        
        public String phoneNumber() {
            return this.phoneNumber;
        }
        
        public String entrance() {
            return this.entrance;
        }
        
        public String entranceCode() {
            return this.entranceCode;
        }
        
        public String stage() {
            return this.stage;
        }
        
        public String door() {
            return this.door;
        }
        
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(final ResponseWriter writer) {
                    writer.writeString(SelectedStoraAddress.$responseFields[0], SelectedStoraAddress.this.__typename);
                    // id is declared with forCustomType as CustomType.ID, so it is written through
                    // writeCustom with a cast of its ResponseField. Moving another field into
                    // index 1 would make this cast fail.
                    writer.writeCustom((ResponseField.CustomTypeField)SelectedStoraAddress.$responseFields[1], SelectedStoraAddress.this.id);
                    writer.writeString(SelectedStoraAddress.$responseFields[2], SelectedStoraAddress.this.name);
                    writer.writeString(SelectedStoraAddress.$responseFields[3], SelectedStoraAddress.this.details);
                    writer.writeString(SelectedStoraAddress.$responseFields[4], SelectedStoraAddress.this.phoneNumber);
                    writer.writeString(SelectedStoraAddress.$responseFields[5], SelectedStoraAddress.this.entrance);
                    writer.writeString(SelectedStoraAddress.$responseFields[6], SelectedStoraAddress.this.entranceCode);
                    writer.writeString(SelectedStoraAddress.$responseFields[7], SelectedStoraAddress.this.stage);
                    writer.writeString(SelectedStoraAddress.$responseFields[8], SelectedStoraAddress.this.door);
                }
            };
        }
        
        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "SelectedStoraAddress{" +
                        "__typename=" + this.__typename + ", " +
                        "id=" + this.id + ", " +
                        "name=" + this.name + ", " +
                        "details=" + this.details + ", " +
                        "phoneNumber=" + this.phoneNumber + ", " +
                        "entrance=" + this.entrance + ", " +
                        "entranceCode=" + this.entranceCode + ", " +
                        "stage=" + this.stage + ", " +
                        "door=" + this.door +
                        "}";
            }
            return this.$toString;
        }
        
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof SelectedStoraAddress) {
                final SelectedStoraAddress that = (SelectedStoraAddress)o;
                // __typename and id are compared directly because the constructor forbids null for
                // them; each optional field counts as equal when both sides are null.
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.details == null) ? (that.details == null) : this.details.equals(that.details))
                        && ((this.phoneNumber == null) ? (that.phoneNumber == null) : this.phoneNumber.equals(that.phoneNumber))
                        && ((this.entrance == null) ? (that.entrance == null) : this.entrance.equals(that.entrance))
                        && ((this.entranceCode == null) ? (that.entranceCode == null) : this.entranceCode.equals(that.entranceCode))
                        && ((this.stage == null) ? (that.stage == null) : this.stage.equals(that.stage))
                        && ((this.door == null) ? (that.door == null) : this.door.equals(that.door));
            }

            return false;
        }
        
        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                // Each compound multiply by the long 1000003L is narrowed back to int, so the
                // product wraps on overflow. For example, h starts at 1, becomes 1000003, and is
                // XORed with the __typename hash before the next multiply.
                h *= 1000003L;
                h ^= this.__typename.hashCode();
                h *= 1000003L;
                h ^= this.id.hashCode();
                h *= 1000003L;
                h ^= (this.name == null) ? 0 : this.name.hashCode();
                h *= 1000003L;
                h ^= (this.details == null) ? 0 : this.details.hashCode();
                h *= 1000003L;
                h ^= (this.phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
                h *= 1000003L;
                h ^= (this.entrance == null) ? 0 : this.entrance.hashCode();
                h *= 1000003L;
                h ^= (this.entranceCode == null) ? 0 : this.entranceCode.hashCode();
                h *= 1000003L;
                h ^= (this.stage == null) ? 0 : this.stage.hashCode();
                h *= 1000003L;
                h ^= (this.door == null) ? 0 : this.door.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
        
        static {
            // Position matters: index 1 must stay the custom-type id field, and indexes 0 to 8
            // must follow the order used by marshaller and Mapper. Entry 3 maps the response key
            // details to the server field desc, and only the first two entries are declared
            // non-nullable.
            $responseFields = new ResponseField[] {
                    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                    ResponseField.forString("name", "name", null, true, Collections.emptyList()),
                    ResponseField.forString("details", "desc", null, true, Collections.emptyList()),
                    ResponseField.forString("phoneNumber", "phoneNumber", null, true, Collections.emptyList()),
                    ResponseField.forString("entrance", "entrance", null, true, Collections.emptyList()),
                    ResponseField.forString("entranceCode", "entranceCode", null, true, Collections.emptyList()),
                    ResponseField.forString("stage", "stage", null, true, Collections.emptyList()),
                    ResponseField.forString("door", "door", null, true, Collections.emptyList())
            };
        }
        
        public static final class Mapper implements ResponseFieldMapper<GetSelectedAddressQuery.SelectedStoraAddress> {

            @Override
            public GetSelectedAddressQuery.SelectedStoraAddress map(final ResponseReader reader) {
                // Reads each field by its response key. The nullable fields may come back null,
                // while a null __typename or id makes the constructor call at the end throw.
                final String __typename = reader.readString(SelectedStoraAddress.$responseFields[0]);
                final String id = reader.readCustomType((ResponseField.CustomTypeField)SelectedStoraAddress.$responseFields[1]);
                final String name = reader.readString(SelectedStoraAddress.$responseFields[2]);
                final String details = reader.readString(SelectedStoraAddress.$responseFields[3]);
                final String phoneNumber = reader.readString(SelectedStoraAddress.$responseFields[4]);
                final String entrance = reader.readString(SelectedStoraAddress.$responseFields[5]);
                final String entranceCode = reader.readString(SelectedStoraAddress.$responseFields[6]);
                final String stage = reader.readString(SelectedStoraAddress.$responseFields[7]);
                final String door = reader.readString(SelectedStoraAddress.$responseFields[8]);
                return new SelectedStoraAddress(__typename, id, name, details, phoneNumber, entrance, entranceCode, stage, door);
            }
        }
    }

    /**
     * Holds the single token variable in two forms: a field used by marshaller and an
     * insertion-ordered map returned by valueMap.
     */
    public static final class Variables extends Operation.Variables {
        private final transient Map<String, Object> valueMap;

        private final String token;
        
        Variables(final String token) {
            // The map is built only here, from the same argument as the token field, so the two
            // never disagree.
            this.valueMap = new LinkedHashMap<String, Object>();
            this.token = token;
            this.valueMap.put("token", token);
        }

        public String token() {
            return this.token;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers can read the variables but cannot change them.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(final InputFieldWriter writer) throws IOException {
                    // Writes the token field directly rather than reading it back from valueMap.
                    writer.writeString("token", Variables.this.token);
                }
            };
        }
    }
}
