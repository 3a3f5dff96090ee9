// Stand-in for Realm, whose native library cannot load on a JVM: an in-memory store per
// configuration with only the members this app calls. Stored objects are the live objects.
// As in Realm, a thread gets one counted instance per configuration, unusable once closed as often as got.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN = ThreadLocal.withInitial(HashMap::new);
    static boolean initialized;

    final RealmConfiguration configuration;
    final Store store;
    private boolean inTransaction;
    private int references = 1;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    /**
     * Realm.init loads the native library and keeps the context, but here the context is ignored
     * and only the flag that RealmConfiguration.Builder checks is set.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        Realm open = OPEN.get().get(configuration.name);
        if (open != null) {
            open.references++;
            return open;
        }
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) STORES.put(configuration.name, store = new Store());
            Realm realm = new Realm(configuration, store);
            OPEN.get().put(configuration.name, realm);
            return realm;
        }
    }

    @Override
    public void close() {
        if (references == 0 || --references > 0) return;
        OPEN.get().remove(configuration.name, this);
        store.removeListeners(this);
        inTransaction = false;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        if (!configuration.allowQueriesOnUiThread && onUiThread()) {
            throw new IllegalStateException("Queries on the UI thread have been disabled");
        }
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            store.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public no-arg constructor", e);
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (!configuration.allowWritesOnUiThread && onUiThread()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled");
        }
        // Realm makes beginTransaction on another thread wait for the write lock, but here
        // transactions on different threads of one store run at the same time.
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.notifyListeners();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /** Ends the write transaction; the stored objects were changed in place, so nothing is rolled back. */
    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkOpen();
        // Realm throws when a listener is added on a thread without a Looper, but here such a
        // listener runs directly on the committing thread.
        store.addListener(this, listener, onThisLooper(() -> listener.onChange(this)));
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListener(listener);
    }

    /** Runs the transaction on a background thread; onSuccess runs on the calling thread's Looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        Runnable success = onThisLooper(onSuccess::onSuccess);
        new Thread(() -> {
            Realm realm = new Realm(configuration, store);
            realm.beginTransaction();
            transaction.execute(realm);
            realm.commitTransaction();
            success.run();
        }, "realm-async").start();
    }

    void checkOpen() {
        // Realm also throws for a call from a thread other than the one that opened the instance,
        // but this check looks only at the reference count.
        if (references == 0) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkInTransaction() {
        if (!inTransaction) throw new IllegalStateException("Not in a write transaction");
    }

    private static boolean onUiThread() {
        return Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper();
    }

    /** Wraps a callback so that it runs on the current thread's Looper, or directly if it has none. */
    static Runnable onThisLooper(Runnable callback) {
        Looper looper = Looper.myLooper();
        if (looper == null) return callback;
        Handler handler = new Handler(looper);
        return () -> handler.post(callback);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }
    }

    static final class Store {
        private final List<RealmObject> objects = new ArrayList<>();
        /** Each Realm listener with the instance it was added through, which takes it along when closed. */
        private final Map<Object, Listener> listeners = new LinkedHashMap<>();

        private record Listener(Realm owner, Runnable call) {
        }

        synchronized void add(RealmObject object) {
            objects.add(object);
        }

        synchronized void remove(RealmObject object) {
            objects.remove(object);
        }

        synchronized <E extends RealmObject> List<E> all(Class<E> clazz) {
            List<E> found = new ArrayList<>();
            for (RealmObject object : objects) {
                if (object.getClass() == clazz) found.add(clazz.cast(object));
            }
            return found;
        }

        synchronized void addListener(Realm owner, Object listener, Runnable call) {
            listeners.put(listener, new Listener(owner, call));
        }

        synchronized void removeListener(Object listener) {
            listeners.remove(listener);
        }

        synchronized void removeListeners(Realm owner) {
            listeners.values().removeIf(listener -> listener.owner == owner);
        }

        void notifyListeners() {
            List<Runnable> due = new ArrayList<>();
            synchronized (this) {
                for (Listener listener : listeners.values()) due.add(listener.call);
                // Realm calls an object's listeners only when that object changed, but here every
                // stored object's listeners run on each commit.
                for (RealmObject object : objects) due.addAll(object.listeners.values());
            }
            for (Runnable listener : due) listener.run();
        }
    }
}
