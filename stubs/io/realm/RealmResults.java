// Stand-in for Realm's query results (see Realm.java): a snapshot list of stored objects.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, List<E> objects) {
        super(objects);
        this.realm = realm;
    }

    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        for (E object : this) realm.store.remove(object);
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
