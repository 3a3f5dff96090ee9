package central.express.cu.type;

/**
 * the different views enum type on homepage
 */
public enum HomePageViewType {
  /**
   * big custom image for banner
   */
  BANNER_BIG("BANNER_BIG"),
  /**
   * medium size custom image for banner
   */
  BANNER_MEDIUM("BANNER_MEDIUM"),
  /**
   * small size custom image for banner
   */
  BANNER_SMALL("BANNER_SMALL"),
  /**
   * product line view
   */
  CATEGORY("CATEGORY"),
  /**
   * product  view
   */
  PRODUCT("PRODUCT"),
  /**
   * product line view
   */
  SEARCH_PRODUCT("SEARCH_PRODUCT"),
  /**
   * weather info view
   */
  WEATHER("WEATHER"),
  /**
   * discount view
   */
  DISCOUNT("DISCOUNT"),
  /**
   * but first view
   */
  BUNDLE_PRODUCT("BUNDLE_PRODUCT"),
  /**
   * mission section
   */
  MISSION("MISSION"),
  /**
   * offers section
   */
  OFFER("OFFER"),
  /**
   * buy first then get the rest for free view
   */
  FBP("FBP"),
  /**
   * event view
   */
  EVENT("EVENT"),
  /**
   * other section e.g.: stories, profile
   */
  OTHER("OTHER"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  /**
   * The exact string exchanged with the server. Here it always equals the constant's name.
   */
  private final String rawValue;

  HomePageViewType(String rawValue) {
    this.rawValue = rawValue;
  }

  public String rawValue() {
    return this.rawValue;
  }

  /**
   * Exact, case-sensitive match. Null, unknown or differently cased input gives $UNKNOWN instead
   * of throwing like valueOf, so new server values don't crash parsing.
   */
  public static HomePageViewType safeValueOf(String rawValue) {
    for (HomePageViewType enumValue : values()) {
      if(enumValue.rawValue.equals(rawValue)) {
        return enumValue;
      }
    }
    return $UNKNOWN;
  }
}
