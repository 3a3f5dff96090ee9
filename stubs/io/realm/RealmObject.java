// Stand-in for Realm's object base class (see Realm.java): a stored model carries its own change listeners.
package io.realm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RealmObject {

    final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    /** The listener runs after every commit to the Realm holding this object, on the registering thread's Looper. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        listeners.add(Realm.onThisLooper(() -> listener.onChange((E) this)));
    }
}
