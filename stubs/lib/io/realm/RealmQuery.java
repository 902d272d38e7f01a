/*
 * Stand-in for Realm's RealmQuery (io.realm:realm-android-library): cannot run under Robolectric
 * (its native library needs Android's liblog.so); only the members this app calls.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Conditions are joined with AND; not() negates the condition that follows it. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Field field = RealmStore.field(clazz, fieldName);
        Predicate<Object> condition = obj -> test.test(RealmStore.get(field, obj));
        conditions.add(negateNext ? condition.negate() : condition);
        negateNext = false;
        return this;
    }

    /** Integers of different widths compare by value, as Realm stores them all as one integer type. */
    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number && !(a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)) {
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(fieldName, list::contains);
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (RealmObject obj : realm.store.all(clazz)) {
            boolean ok = true;
            for (Predicate<Object> c : conditions) {
                if (!c.test(obj)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                result.add(clazz.cast(obj));
            }
        }
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, matches());
    }

    /** The first match, or null (the older part's address cache). */
    public E findFirst() {
        List<E> found = matches();
        return found.isEmpty() ? null : found.get(0);
    }

    public long count() {
        return matches().size();
    }
}
