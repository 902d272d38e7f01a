/*
 * Stand-in for Realm (io.realm:realm-android-library): cannot run under Robolectric (its native
 * library needs Android's liblog.so); only the members this app calls.
 */
package io.realm;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-memory object store: one store per Realm name for the running application (a new
 * application, as in each Robolectric test, starts with empty stores). As with the real library,
 * a Realm instance belongs to the thread that opened it, getInstance on one thread hands out the
 * same instance each time, and one write transaction runs at a time (beginTransaction waits for
 * another thread's to end).
 */
public class Realm {
    private static Context applicationContext;
    private static final Map<String, RealmStore> stores = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> openRealms = ThreadLocal.withInitial(HashMap::new);

    final RealmStore store;
    private final Thread thread = Thread.currentThread();

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != applicationContext) {
            applicationContext = app;
            stores.clear();
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store = openStore(configuration);
        Map<String, Realm> open = openRealms.get();
        Realm realm = open.get(configuration.getRealmFileName());
        if (realm == null || realm.store != store) {
            realm = new Realm(store);
            open.put(configuration.getRealmFileName(), realm);
        }
        return realm;
    }

    private static synchronized RealmStore openStore(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String name = configuration.getRealmFileName();
        RealmStore store = stores.get(name);
        if (store == null) {
            store = new RealmStore();
            stores.put(name, store);
        }
        return store;
    }

    private void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkInTransaction() {
        checkThread();
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkThread();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.save();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.discard();
        store.writeLock.unlock();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.restore();
        store.writeLock.unlock();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkThread();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        return store.create(clazz, primaryKeyValue);
    }

    public void insertOrUpdate(RealmObject object) {
        checkInTransaction();
        store.insertOrUpdate(object);
    }
}
