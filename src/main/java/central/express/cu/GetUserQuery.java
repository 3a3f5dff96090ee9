/*
 * Defines the no-variable GraphQL query getUser, which asks for the current user's profile fields
 * and counters under 'me'. composeRequestBody turns QUERY_DOCUMENT and/or OPERATION_ID into a
 * request body. parse turns a JSON response into a Response<Data>, using the Data.Mapper from
 * responseFieldMapper. Data.Mapper reads the optional 'me' object and delegates to Me.Mapper,
 * which reads each field by its position in Me.$responseFields; Me.marshaller writes the fields
 * back in that same order. The field table, the Mapper, the marshaller, the constructor and
 * equals/hashCode/toString all follow one shared field order, so any field change must touch each
 * of them; Me and Data are immutable and cache toString and hashCode.
 */
package central.express.cu;

import central.express.cu.type.CustomType;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, which is why wrapData can return its
 * argument as is. The only instance field is the shared empty variables object, so every instance
 * composes the same request.
 */
public final class GetUserQuery implements Query<GetUserQuery.Data, GetUserQuery.Data, Operation.Variables> {
    /**
     * Returned by operationId() and used by the request composer for automatic persisted queries;
     * it identifies this exact document, so editing QUERY_DOCUMENT without replacing it leaves the
     * two out of step.
     */
    public static final String OPERATION_ID = "ef223c660ef35dfe8dcba4f7522e93fb41cc8efbbd8233d95e57aa5fddb24d45";

    /**
     * Minified once at class load, collapsing newlines and indentation, so every request carries
     * the compact text. The aliases name: Name and phone: MobilePhone make the response keys
     * 'name' and 'phone', which is why Me.$responseFields uses those as response names with Name
     * and MobilePhone as field names.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query getUser {\n"
                    + "  me {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    name: Name\n"
                    + "    phone: MobilePhone\n"
                    + "    FirstName\n"
                    + "    LastName\n"
                    + "    Email\n"
                    + "    Gender\n"
                    + "    BirthDay\n"
                    + "    myAwardCount\n"
                    + "    myOrderCount\n"
                    + "    myAddressCount\n"
                    + "    myMissionCount\n"
                    + "    myFavouriteCount\n"
                    + "    myNotificationCount\n"
                    + "    myCardCount\n"
                    + "    myCartItemCount\n"
                    + "    point\n"
                    + "    ImageUrl\n"
                    + "    No\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * Must match the operation name written in QUERY_DOCUMENT ('query getUser'), since the
     * composer sends this name with the document.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override public String name() {
            return "getUser";
        }
    };

    /**
     * The query declares no variables, so the shared empty variables object is used.
     */
    private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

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
        // Called when a response is parsed to map its 'data' object; the returned Data.Mapper in
        // turn uses a Me.Mapper for the nested user.
        return new Data.Mapper();
    }

    /**
     * Builder takes no input because the query has no variables, so every built instance is
     * equivalent.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Response<Data> parse(BufferedSource source,
                                ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The other parse overloads all funnel here; the library parser reads the JSON, maps
        // 'data' through responseFieldMapper() and places any errors in the Response.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString,
                                ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so the ByteString form reuses the BufferedSource path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        // Falls back to the default scalar adapters; callers with their own adapters for the ID or
        // DATE scalars must use the two-argument form.
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        // The flags false, true mean no automatic persisted query and the full document included,
        // so the server receives QUERY_DOCUMENT rather than only OPERATION_ID.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody() {
        // Same body as the one-argument overload, but with the default scalar adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                         ScalarTypeAdapters scalarTypeAdapters) {
        // Lets the caller choose the persisted-query mode: with autoPersistQueries true and
        // withQueryDocument false, the body identifies the query by OPERATION_ID instead of
        // carrying its text.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static final class Builder {
        /**
         * Package-private, so code outside the package gets a Builder only through
         * GetUserQuery.builder().
         */
        Builder() {
        }

        public GetUserQuery build() {
            return new GetUserQuery();
        }
    }

    /**
     * Immutable snapshot of the 'me' object. Only __typename, id and myCardCount are non-optional
     * in the field table; every other field may be null, which is why those use boxed types and
     * null-aware equals and hashCode.
     */
    public static class Me {
        /**
         * Order matters: Mapper.map and marshaller address entries by index, from 0 for __typename
         * to 19 for No, so inserting or reordering a field shifts every later index. The fourth
         * argument marks a field optional. Entries 1 and 8 are built with forCustomType so that
         * they can be cast to CustomTypeField when read and written.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("name", "Name", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("phone", "MobilePhone", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("FirstName", "FirstName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("LastName", "LastName", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("Email", "Email", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("Gender", "Gender", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forCustomType("BirthDay", "BirthDay", null, true, CustomType.DATE, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myAwardCount", "myAwardCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myOrderCount", "myOrderCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myAddressCount", "myAddressCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myMissionCount", "myMissionCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myFavouriteCount", "myFavouriteCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myNotificationCount", "myNotificationCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myCardCount", "myCardCount", null, false, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("myCartItemCount", "myCartItemCount", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forInt("point", "point", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("ImageUrl", "ImageUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
                ResponseField.forString("No", "No", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final String __typename;

        final String id;

        /**
         * Holds the value of schema field Name under its alias; phone below likewise holds
         * MobilePhone.
         */
        final String name;

        final String phone;

        final String FirstName;

        final String LastName;

        final String Email;

        final String Gender;

        /**
         * Typed Object because its value comes from the DATE custom-scalar adapter, whose Java
         * type depends on the adapters passed to parse.
         */
        final Object BirthDay;

        final Integer myAwardCount;

        final Integer myOrderCount;

        final Integer myAddressCount;

        final Integer myMissionCount;

        final Integer myFavouriteCount;

        final Integer myNotificationCount;

        /**
         * Primitive because the field is non-optional. The Mapper unboxes the Integer from
         * readInt, which throws NullPointerException if the response carries null here; equals and
         * hashCode use the primitive value directly.
         */
        final int myCardCount;

        final Integer myCartItemCount;

        final Integer point;

        final String ImageUrl;

        final String No;

        /**
         * Lazily built cache for toString; it never goes stale because every field is final.
         */
        private transient volatile String $toString;

        /**
         * Holds the memoized hash once $hashCodeMemoized is set; the separate flag lets a real
         * hash of 0 be cached too.
         */
        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Me(String __typename, String id, String name, String phone, String FirstName,
                  String LastName, String Email, String Gender, Object BirthDay, Integer myAwardCount,
                  Integer myOrderCount, Integer myAddressCount, Integer myMissionCount,
                  Integer myFavouriteCount, Integer myNotificationCount, int myCardCount,
                  Integer myCartItemCount, Integer point, String ImageUrl, String No) {
            // __typename and id are the only reference fields checked; a null throws
            // NullPointerException with the given message, which lets equals and hashCode use them
            // without null checks.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            // The remaining reference fields are optional and are stored as given, null included.
            this.name = name;
            this.phone = phone;
            this.FirstName = FirstName;
            this.LastName = LastName;
            this.Email = Email;
            this.Gender = Gender;
            this.BirthDay = BirthDay;
            this.myAwardCount = myAwardCount;
            this.myOrderCount = myOrderCount;
            this.myAddressCount = myAddressCount;
            this.myMissionCount = myMissionCount;
            this.myFavouriteCount = myFavouriteCount;
            this.myNotificationCount = myNotificationCount;
            this.myCardCount = myCardCount;
            this.myCartItemCount = myCartItemCount;
            this.point = point;
            this.ImageUrl = ImageUrl;
            this.No = No;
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

        public String phone() {
            return this.phone;
        }

        public String FirstName() {
            return this.FirstName;
        }

        public String LastName() {
            return this.LastName;
        }

        public String Email() {
            return this.Email;
        }

        public String Gender() {
            return this.Gender;
        }

        public Object BirthDay() {
            return this.BirthDay;
        }

        public Integer myAwardCount() {
            return this.myAwardCount;
        }

        public Integer myOrderCount() {
            return this.myOrderCount;
        }

        public Integer myAddressCount() {
            return this.myAddressCount;
        }

        public Integer myMissionCount() {
            return this.myMissionCount;
        }

        public Integer myFavouriteCount() {
            return this.myFavouriteCount;
        }

        public Integer myNotificationCount() {
            return this.myNotificationCount;
        }

        public int myCardCount() {
            return this.myCardCount;
        }

        public Integer myCartItemCount() {
            return this.myCartItemCount;
        }

        public Integer point() {
            return this.point;
        }

        public String ImageUrl() {
            return this.ImageUrl;
        }

        public String No() {
            return this.No;
        }

        /**
         * Writes the fields in the same index order the Mapper reads them, so a Me mapped from a
         * response marshals back under the same response names.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // This cast holds only because entries 1 and 8 were built with forCustomType;
                    // writeCustom passes the value through the matching scalar adapter.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], name);
                    writer.writeString($responseFields[3], phone);
                    writer.writeString($responseFields[4], FirstName);
                    writer.writeString($responseFields[5], LastName);
                    writer.writeString($responseFields[6], Email);
                    writer.writeString($responseFields[7], Gender);
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[8], BirthDay);
                    writer.writeInt($responseFields[9], myAwardCount);
                    writer.writeInt($responseFields[10], myOrderCount);
                    writer.writeInt($responseFields[11], myAddressCount);
                    writer.writeInt($responseFields[12], myMissionCount);
                    writer.writeInt($responseFields[13], myFavouriteCount);
                    writer.writeInt($responseFields[14], myNotificationCount);
                    // myCardCount is autoboxed here because writeInt takes an Integer.
                    writer.writeInt($responseFields[15], myCardCount);
                    writer.writeInt($responseFields[16], myCartItemCount);
                    writer.writeInt($responseFields[17], point);
                    writer.writeString($responseFields[18], ImageUrl);
                    writer.writeString($responseFields[19], No);
                }
            };
        }

        @Override
        public String toString() {
            // Two threads may both build the string, but they produce equal text from the final
            // fields, and the volatile write makes the finished string visible to later readers.
            if ($toString == null) {
                $toString = "Me{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name + ", "
                        + "phone=" + phone + ", "
                        + "FirstName=" + FirstName + ", "
                        + "LastName=" + LastName + ", "
                        + "Email=" + Email + ", "
                        + "Gender=" + Gender + ", "
                        + "BirthDay=" + BirthDay + ", "
                        + "myAwardCount=" + myAwardCount + ", "
                        + "myOrderCount=" + myOrderCount + ", "
                        + "myAddressCount=" + myAddressCount + ", "
                        + "myMissionCount=" + myMissionCount + ", "
                        + "myFavouriteCount=" + myFavouriteCount + ", "
                        + "myNotificationCount=" + myNotificationCount + ", "
                        + "myCardCount=" + myCardCount + ", "
                        + "myCartItemCount=" + myCartItemCount + ", "
                        + "point=" + point + ", "
                        + "ImageUrl=" + ImageUrl + ", "
                        + "No=" + No
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            // An instanceof test rather than a class comparison, so because Me is not final, a
            // subclass instance with the same fields compares equal.
            if (o instanceof Me) {
                Me that = (Me) o;
                // __typename and id are compared without null checks because the constructor
                // rejects null for them. Optional fields count as equal when both are null.
                // myCardCount is compared as a primitive.
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id))
                        && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
                        && ((this.phone == null) ? (that.phone == null) : this.phone.equals(that.phone))
                        && ((this.FirstName == null) ? (that.FirstName == null) : this.FirstName.equals(that.FirstName))
                        && ((this.LastName == null) ? (that.LastName == null) : this.LastName.equals(that.LastName))
                        && ((this.Email == null) ? (that.Email == null) : this.Email.equals(that.Email))
                        && ((this.Gender == null) ? (that.Gender == null) : this.Gender.equals(that.Gender))
                        && ((this.BirthDay == null) ? (that.BirthDay == null) : this.BirthDay.equals(that.BirthDay))
                        && ((this.myAwardCount == null) ? (that.myAwardCount == null) : this.myAwardCount.equals(that.myAwardCount))
                        && ((this.myOrderCount == null) ? (that.myOrderCount == null) : this.myOrderCount.equals(that.myOrderCount))
                        && ((this.myAddressCount == null) ? (that.myAddressCount == null) : this.myAddressCount.equals(that.myAddressCount))
                        && ((this.myMissionCount == null) ? (that.myMissionCount == null) : this.myMissionCount.equals(that.myMissionCount))
                        && ((this.myFavouriteCount == null) ? (that.myFavouriteCount == null) : this.myFavouriteCount.equals(that.myFavouriteCount))
                        && ((this.myNotificationCount == null) ? (that.myNotificationCount == null) : this.myNotificationCount.equals(that.myNotificationCount))
                        && (this.myCardCount == that.myCardCount)
                        && ((this.myCartItemCount == null) ? (that.myCartItemCount == null) : this.myCartItemCount.equals(that.myCartItemCount))
                        && ((this.point == null) ? (that.point == null) : this.point.equals(that.point))
                        && ((this.ImageUrl == null) ? (that.ImageUrl == null) : this.ImageUrl.equals(that.ImageUrl))
                        && ((this.No == null) ? (that.No == null) : this.No.equals(that.No));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Computed once per instance: for each field in table order, h is multiplied by
            // 1000003 and then XORed with that field's hash, with a null field contributing 0 and
            // int overflow wrapping.
            if (!$hashCodeMemoized) {
                // Example: h starts at 1 and becomes 1000003 after the first multiply; if
                // __typename were "A" (hash 65), the XOR gives 1000003 ^ 65 = 999938 before the
                // next multiply.
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= (name == null) ? 0 : name.hashCode();
                h *= 1000003;
                h ^= (phone == null) ? 0 : phone.hashCode();
                h *= 1000003;
                h ^= (FirstName == null) ? 0 : FirstName.hashCode();
                h *= 1000003;
                h ^= (LastName == null) ? 0 : LastName.hashCode();
                h *= 1000003;
                h ^= (Email == null) ? 0 : Email.hashCode();
                h *= 1000003;
                h ^= (Gender == null) ? 0 : Gender.hashCode();
                h *= 1000003;
                h ^= (BirthDay == null) ? 0 : BirthDay.hashCode();
                h *= 1000003;
                h ^= (myAwardCount == null) ? 0 : myAwardCount.hashCode();
                h *= 1000003;
                h ^= (myOrderCount == null) ? 0 : myOrderCount.hashCode();
                h *= 1000003;
                h ^= (myAddressCount == null) ? 0 : myAddressCount.hashCode();
                h *= 1000003;
                h ^= (myMissionCount == null) ? 0 : myMissionCount.hashCode();
                h *= 1000003;
                h ^= (myFavouriteCount == null) ? 0 : myFavouriteCount.hashCode();
                h *= 1000003;
                h ^= (myNotificationCount == null) ? 0 : myNotificationCount.hashCode();
                h *= 1000003;
                // The primitive count is XORed in directly, which equals Integer.hashCode of the
                // same value, so it hashes as a boxed value would.
                h ^= myCardCount;
                h *= 1000003;
                h ^= (myCartItemCount == null) ? 0 : myCartItemCount.hashCode();
                h *= 1000003;
                h ^= (point == null) ? 0 : point.hashCode();
                h *= 1000003;
                h ^= (ImageUrl == null) ? 0 : ImageUrl.hashCode();
                h *= 1000003;
                h ^= (No == null) ? 0 : No.hashCode();
                // The hash is stored before the flag; since both are volatile, a thread that sees
                // the flag set also sees the hash.
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Builds a Me from a reader positioned on the 'me' object; each read uses the same index
         * as that field's marshaller line.
         */
        public static final class Mapper implements ResponseFieldMapper<Me> {
            @Override
            public Me map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The result of the ID scalar adapter is cast to String; any other result type
                // would throw ClassCastException here.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) $responseFields[1]);
                final String name = reader.readString($responseFields[2]);
                final String phone = reader.readString($responseFields[3]);
                final String FirstName = reader.readString($responseFields[4]);
                final String LastName = reader.readString($responseFields[5]);
                final String Email = reader.readString($responseFields[6]);
                final String Gender = reader.readString($responseFields[7]);
                // Kept as Object, whatever the DATE adapter returns.
                final Object BirthDay = reader.readCustomType((ResponseField.CustomTypeField) $responseFields[8]);
                final Integer myAwardCount = reader.readInt($responseFields[9]);
                final Integer myOrderCount = reader.readInt($responseFields[10]);
                final Integer myAddressCount = reader.readInt($responseFields[11]);
                final Integer myMissionCount = reader.readInt($responseFields[12]);
                final Integer myFavouriteCount = reader.readInt($responseFields[13]);
                final Integer myNotificationCount = reader.readInt($responseFields[14]);
                final int myCardCount = reader.readInt($responseFields[15]);
                final Integer myCartItemCount = reader.readInt($responseFields[16]);
                final Integer point = reader.readInt($responseFields[17]);
                final String ImageUrl = reader.readString($responseFields[18]);
                final String No = reader.readString($responseFields[19]);
                // Arguments must follow the constructor's parameter order; many neighbours share a
                // type, so a swap would still compile.
                return new Me(__typename, id, name, phone, FirstName, LastName, Email, Gender, BirthDay, myAwardCount, myOrderCount, myAddressCount, myMissionCount, myFavouriteCount, myNotificationCount, myCardCount, myCartItemCount, point, ImageUrl, No);
            }
        }
    }

    /**
     * Root of the response's 'data' object, holding only the optional 'me' result, which is null
     * when no user object is returned.
     */
    public static class Data implements Operation.Data {
        /**
         * Built with forObject and optional set to true, so a null 'me' in the response is
         * accepted.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("me", "me", null, true, Collections.<ResponseField.Condition>emptyList())
        };

        final Me me;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(Me me) {
            this.me = me;
        }

        public Me me() {
            return this.me;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // A null me is written as a null object rather than calling marshaller() on
                    // it.
                    writer.writeObject($responseFields[0], me != null ? me.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The nested Me supplies its own cached toString text.
            if ($toString == null) {
                $toString = "Data{"
                        + "me=" + me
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
                // Null-aware because 'me' is optional; two Data objects whose me is null are
                // equal.
                return ((this.me == null) ? (that.me == null) : this.me.equals(that.me));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Example: with me null, h goes 1, then 1 * 1000003 = 1000003, then 1000003 ^ 0 =
                // 1000003, so every Data without a user hashes to 1000003.
                int h = 1;
                h *= 1000003;
                h ^= (me == null) ? 0 : me.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for each 'me' read; Me.Mapper holds no
             * state.
             */
            final Me.Mapper meFieldMapper = new Me.Mapper();

            @Override
            public Data map(ResponseReader reader) {
                // readObject hands this callback a reader scoped to the nested object, and the
                // callback forwards it to Me.Mapper.
                final Me me = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Me>() {
                    @Override
                    public Me read(ResponseReader reader) {
                        return meFieldMapper.map(reader);
                    }
                });
                // me may be null here, which the Data constructor accepts unchecked.
                return new Data(me);
            }
        }
    }
}
