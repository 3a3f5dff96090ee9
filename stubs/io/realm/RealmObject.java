// Stand-in for Realm's object base class (see Realm.java): a stored model carries its own change listeners.
package io.realm;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class RealmObject {

    final Map<RealmChangeListener<?>, Runnable> listeners = new ConcurrentHashMap<>();

    /** The listener runs after every commit to the Realm holding this object, on the registering thread's Looper. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        listeners.put(listener, Realm.onThisLooper(() -> listener.onChange((E) this)));
    }

    public final <E extends RealmObject> void removeChangeListener(RealmChangeListener<E> listener) {
        listeners.remove(listener);
    }
}
