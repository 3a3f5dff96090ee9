package central.express.cu.util;

/**
 * Server addresses. Every host is the one server given by the JVM property "cu.server".
 */
public class Constants {
    public static final String SERVER = System.getProperty("cu.server", "http://127.0.0.1:8080");
    public static final String BASE_DOMAIN = SERVER + "/graphql";
    public static final String IPO_API = SERVER;
    public static final String IPO_SERVICE = SERVER;
    public static final String BACKEND = SERVER;
    public static final String APP = SERVER;
    public static final String SHOP = SERVER;
    /** Where the bank's card-linking page sends the member back; AddCardActivity watches for it. */
    public static final String ADD_CARD_REDIRECT = "http://app.example/addcard";
}
