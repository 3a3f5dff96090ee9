// Stand-in for Realm, whose native library cannot load on a JVM: an in-memory store per
// configuration with only the members this app calls. Stored objects are the live objects.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();
    static boolean initialized;

    final RealmConfiguration configuration;
    final Store store;
    private boolean inTransaction;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.name);
            if (store == null) STORES.put(configuration.name, store = new Store());
            return new Realm(configuration, store);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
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
        if (!configuration.allowWritesOnUiThread && onUiThread()) {
            throw new IllegalStateException("Running transactions on the UI thread has been disabled");
        }
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.notifyListeners();
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        store.addListener(onThisLooper(() -> listener.onChange(this)));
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
        private final List<Runnable> listeners = new ArrayList<>();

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

        synchronized void addListener(Runnable listener) {
            listeners.add(listener);
        }

        void notifyListeners() {
            List<Runnable> due = new ArrayList<>();
            synchronized (this) {
                due.addAll(listeners);
                for (RealmObject object : objects) due.addAll(object.listeners);
            }
            for (Runnable listener : due) listener.run();
        }
    }
}
