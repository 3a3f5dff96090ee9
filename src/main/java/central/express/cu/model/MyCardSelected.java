/*
 * Realm-persisted record that holds a single string id, stored and read through one getter and
 * setter pair.
 */
package central.express.cu.model;

import io.realm.RealmObject;

public class MyCardSelected extends RealmObject {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
