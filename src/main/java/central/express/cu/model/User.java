/*
 * Realm-persisted user profile that holds a token, identity and contact fields, a profile image
 * link, a point balance and a set of counters. Every field, the counts included, is a String, so
 * numeric values are stored and returned as text and callers must parse them. Each field has a
 * getter and a setter, except facebookId and facebookUrl, which have setters only.
 */
package central.express.cu.model;

import io.realm.RealmObject;

public class User extends RealmObject {

    /**
     * The token is stored on the user record itself. The separate Token class also holds a token
     * string, and nothing here keeps the two in step.
     */
    private String token;
    private String id;
    private String firstName;
    private String lastName;
    private String mobilePhone;
    private String email;
    private String gender;
    /**
     * birthday is stored as text, and no date format is enforced here.
     */
    private String birthday;
    private String imageUrl;
    /**
     * pointBalance and the counts below are text, so a cart with three items is stored as "3".
     * Integer.parseInt on a null or non-numeric value throws NumberFormatException.
     */
    private String pointBalance;
    private String cartItemCount;
    private String notificationCount;
    private String missionCount;
    private String awardCount;
    private String orderCount;
    private String cardCount;
    private String addressCount;
    private String favouriteCount;
    /**
     * facebookId and facebookUrl can be written but not read back through this class.
     */
    private String facebookId;
    private String facebookUrl;

    public String getToken() {
        return token;
    }

    /**
     * On a RealmObject that a Realm manages, setters must run inside a write transaction or Realm
     * throws IllegalStateException. Unmanaged instances can be set freely.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPointBalance() {
        return pointBalance;
    }

    public void setPointBalance(String pointBalance) {
        this.pointBalance = pointBalance;
    }

    public String getCartItemCount() {
        return cartItemCount;
    }

    public void setCartItemCount(String cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public String getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }

    public String getMissionCount() {
        return missionCount;
    }

    public void setMissionCount(String missionCount) {
        this.missionCount = missionCount;
    }

    public String getAwardCount() {
        return awardCount;
    }

    public void setAwardCount(String awardCount) {
        this.awardCount = awardCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getCardCount() {
        return cardCount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public String getAddressCount() {
        return addressCount;
    }

    public void setAddressCount(String addressCount) {
        this.addressCount = addressCount;
    }

    public String getFavouriteCount() {
        return favouriteCount;
    }

    public void setFavouriteCount(String favouriteCount) {
        this.favouriteCount = favouriteCount;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }
}
