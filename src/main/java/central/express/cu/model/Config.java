/*
 * Realm model object holding a single token string, which can be set only through its one method.
 */
package central.express.cu.model;

import io.realm.RealmObject;

public class Config extends RealmObject {

    private String fcmToken;

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }
}
