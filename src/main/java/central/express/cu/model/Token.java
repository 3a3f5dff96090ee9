/*
 * Realm-persisted record that stores a single token string, set and read through one accessor
 * pair.
 */
package central.express.cu.model;

import io.realm.RealmObject;

public class Token extends RealmObject {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
