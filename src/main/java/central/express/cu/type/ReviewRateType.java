package central.express.cu.type;

/**
 * review rate type
 */
public enum ReviewRateType {
  /**
   * nps which takes into account how much the customer likes our service, delivery time/process,
   * etc
   */
  NPS("NPS"),
  /**
   * reviews which takes into account how much the customer likes our store, delivery time/process,
   * etc
   */
  STORE("STORE"),
  /**
   * reviews which takes into account how much the customer likes our product and quality
   */
  PRODUCT("PRODUCT"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  /**
   * The exact string exchanged with the server. Here it matches the constant's name.
   */
  private final String rawValue;

  ReviewRateType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Case-sensitive match. Null or unrecognised input falls back to $UNKNOWN instead of throwing.
   */
  public static ReviewRateType safeValueOf(String rawValue) {
    for (ReviewRateType enumValue : values()) {
      if(enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
