/*
 * Stand-in for Realm's RealmResults (io.realm:realm-android-library): cannot run under Robolectric
 * (its native library needs Android's liblog.so); only the members this app calls.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The managed objects a query matched, in stored order, as a read-only list. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> items;

    RealmResults(Realm realm, List<E> items) {
        this.realm = realm;
        this.items = new ArrayList<>(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes every object in these results from the Realm; true when there was any. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        boolean any = !items.isEmpty();
        for (E obj : items) {
            realm.store.remove(obj);
        }
        items.clear();
        return any;
    }
}
