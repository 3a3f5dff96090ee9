package central.express.cu.type;

/**
 * promo types used in HomePageView
 */
public enum PromoTypes {
  /**
   * offers
   */
  OFFER("OFFER"),
  /**
   * buy first then get the rest for free
   */
  FBP("FBP"),
  /**
   * view for event section
   */
  EVENT("EVENT"),
  /**
   * view for discount promo
   */
  DISCOUNT("DISCOUNT"),
  /**
   * product promo
   */
  PRODUCT("PRODUCT"),
  /**
   * the type of product is other
   */
  OTHER("OTHER"),
  /**
   * custom banner, can be big, medium, small banner
   */
  BANNER("BANNER"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  /**
   * The exact string exchanged with the server. Here it always equals the constant's name.
   */
  private final String rawValue;

  PromoTypes(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive match. Null or unrecognised input falls back to $UNKNOWN instead of throwing.
   */
  public static PromoTypes safeValueOf(String rawValue) {
    for (PromoTypes enumValue : values()) {
      if(enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
