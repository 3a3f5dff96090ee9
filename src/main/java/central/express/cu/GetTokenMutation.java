/*
 * Describes a GraphQL mutation with no variables that asks the server for a token and maps the
 * reply into typed objects. The operation is built through its constructor or Builder, and its
 * request body is composed from the minified document and the shared empty variables. A reply is
 * parsed through SimpleOperationResponseParser into Data by Data.Mapper, which passes the nested
 * getToken object to GetToken.Mapper. Each class's static $responseFields array is indexed by
 * position by both its mapper and its marshaller.
 */
package central.express.cu;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class GetTokenMutation implements Mutation<GetTokenMutation.Data, GetTokenMutation.Data, Operation.Variables> {
    /**
     * Constant returned by operationId; it is not computed from QUERY_DOCUMENT, so editing the
     * document leaves it as is.
     */
    public static final String OPERATION_ID = "50c8cda7b1beba94cd4c7822a4709e67a84f49ff314b72ed244ac51eaf6a0132";
    /**
     * The mutation passes an empty input object literal, which the argument map in Data's static
     * block mirrors with an empty map.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
        "mutation getToken {\n"
        + "  getToken(input: {}) {\n"
        + "    __typename\n"
        + "    token\n"
        + "  }\n"
        + "}"
    );
    private final Operation.Variables variables;
    public static final OperationName OPERATION_NAME = new OperationName() {
        public String name() {
            return "getToken";
        }
    };

    public GetTokenMutation() {
        // The document declares no variables, so the shared empty Variables instance is used and
        // instances carry no per-call state.
        variables = Operation.EMPTY_VARIABLES;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public Operation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<Data> parse(
            BufferedSource source,
            ScalarTypeAdapters scalarTypeAdapters
    ) throws IOException {
        // Every parse overload ends here. ByteString input is wrapped in an okio Buffer, and the
        // overloads without adapters use ScalarTypeAdapters.DEFAULT.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(
            ByteString byteString,
            ScalarTypeAdapters scalarTypeAdapters
    ) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // Default bodies use autoPersistQueries false and withQueryDocument true, so they include
        // the full document; only the three-argument form lets the caller choose these flags.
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

    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Builder has nothing to set; build just calls the no-argument constructor.
     */
    public static final class Builder {
        Builder() {
        }

        public GetTokenMutation build() {
            return new GetTokenMutation();
        }
    }

    /**
     * Top-level result whose getToken object may be null, since its field is declared nullable.
     * toString and hashCode are cached lazily, which stays correct because getToken is final.
     */
    public static class Data implements Operation.Data {
        static final ResponseField[] $responseFields;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final GetToken getToken;

        public Data(GetToken getToken) {
            this.getToken = getToken;
        }

        public GetToken getToken() {
            return getToken;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // An absent getToken is written as an explicit null rather than skipped.
                    writer.writeObject(Data.$responseFields[0], getToken != null ? getToken.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "getToken=" + getToken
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
                Data that = (Data) o;
                return (this.getToken == null) ? (that.getToken == null) : this.getToken.equals(that.getToken);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Starting from 1 and multiplying by 1000003 before the XOR gives 1000003 when
                // getToken is null.
                int h = 1;
                h *= 1000003;
                h ^= (getToken == null) ? 0 : getToken.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        static {
            // The input argument is stored as an empty map, matching input: {} in QUERY_DOCUMENT,
            // so the field's arguments stay in step with the document.
            $responseFields = new ResponseField[]{
                ResponseField.forObject(
                    "getToken",
                    "getToken",
                    new UnmodifiableMapBuilder<String, Object>(1)
                        .put("input", new UnmodifiableMapBuilder<String, Object>(0).build())
                        .build(),
                    true,
                    Collections.<ResponseField.Condition>emptyList()
                )
            };
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every nested read.
             */
            final GetToken.Mapper getTokenFieldMapper = new GetToken.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                final GetToken getToken = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetToken>() {
                    @Override
                    public GetToken read(ResponseReader reader) {
                        return getTokenFieldMapper.map(reader);
                    }
                });
                return new Data(getToken);
            }
        }
    }

    /**
     * Nested payload with a required __typename and an optional token. The constructor rejects a
     * null __typename, which is why equals and hashCode use it without a null check.
     */
    public static class GetToken {
        static final ResponseField[] $responseFields;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        final String __typename;
        final String token;

        public GetToken(String __typename, String token) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.token = token;
        }

        public String __typename() {
            return __typename;
        }

        public String token() {
            return token;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // token is written even when null; its ResponseField is declared nullable.
                    writer.writeString($responseFields[1], token);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "GetToken{"
                    + "__typename=" + __typename + ", "
                    + "token=" + token
                + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof GetToken) {
                GetToken that = (GetToken) o;
                return this.__typename.equals(that.__typename)
                    && ((this.token == null) ? (that.token == null) : this.token.equals(that.token));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // For example, with a null token h ends as (1000003 ^ typenameHash) * 1000003,
                // wrapped to int, then XORed with 0.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (token == null) ? 0 : token.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        static {
            $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList())
            };
        }

        public static final class Mapper implements ResponseFieldMapper<GetToken> {
            @Override
            public GetToken map(ResponseReader reader) {
                // Indexes must match the static block, with 0 for __typename and 1 for token. A
                // reply without __typename makes the constructor below throw.
                final String __typename = reader.readString($responseFields[0]);
                final String token = reader.readString($responseFields[1]);
                return new GetToken(__typename, token);
            }
        }
    }
}
