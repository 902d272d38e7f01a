/*
 * Stand-in for Realm (io.realm:realm-android-library): cannot run under Robolectric (its native
 * library needs Android's liblog.so); only the members this app calls. This class is the
 * in-memory store behind one Realm name (not a class of the real library).
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Objects are kept per model class in insertion order, keyed by their primary key value (or by
 * the object itself for classes without one). The managed objects are the stored instances, so a
 * field written on one is stored at once; a write transaction remembers every stored object and
 * its field values when it begins, and a cancel puts them back.
 */
final class RealmStore {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Held by the thread whose Realm is in a write transaction. */
    final ReentrantLock writeLock = new ReentrantLock();

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
    private Map<Class<?>, LinkedHashMap<Object, RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;

    // --- model reflection ---

    /** The persisted fields: every instance field declared below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, c -> {
            List<Field> result = new ArrayList<>();
            for (Class<?> k = c; k != null && k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
                        continue;
                    }
                    f.setAccessible(true);
                    result.add(f);
                }
            }
            return result;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object get(Field f, Object obj) {
        try {
            return f.get(obj);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field f, Object obj, Object value) {
        try {
            f.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E extends RealmObject> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    private static Object keyOf(RealmObject obj) {
        Field pk = primaryKey(obj.getClass());
        return pk == null ? obj : get(pk, obj);
    }

    // --- data ---

    private LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
    }

    synchronized List<RealmObject> all(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> t = tables.get(clazz);
        return t == null ? new ArrayList<>() : new ArrayList<>(t.values());
    }

    synchronized <E extends RealmObject> E create(Class<E> clazz, Object primaryKeyValue) {
        Field pk = primaryKey(clazz);
        if (pk == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " has no primary key");
        }
        LinkedHashMap<Object, RealmObject> t = table(clazz);
        E obj = newInstance(clazz);
        set(pk, obj, primaryKeyValue);
        Object key = get(pk, obj);
        if (t.containsKey(key)) {
            throw new IllegalArgumentException("Primary key value already exists: " + key);
        }
        obj.store = this;
        t.put(key, obj);
        return obj;
    }

    /** Copies an unmanaged object in, over the stored one with the same primary key if any. */
    synchronized void insertOrUpdate(RealmObject source) {
        LinkedHashMap<Object, RealmObject> t = table(source.getClass());
        Object key = keyOf(source);
        RealmObject target = primaryKey(source.getClass()) == null ? null : t.get(key);
        if (target == null) {
            target = newInstance(source.getClass());
            target.store = this;
            if (primaryKey(source.getClass()) == null) {
                key = target;
            }
            t.put(key, target);
        }
        if (target != source) {
            for (Field f : fields(source.getClass())) {
                set(f, target, get(f, source));
            }
        }
    }

    synchronized boolean remove(RealmObject obj) {
        LinkedHashMap<Object, RealmObject> t = tables.get(obj.getClass());
        Object key = keyOf(obj);
        if (t != null && t.get(key) == obj) {
            t.remove(key);
            return true;
        }
        return false;
    }

    // --- write transactions ---

    synchronized void save() {
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> e : tables.entrySet()) {
            savedTables.put(e.getKey(), new LinkedHashMap<>(e.getValue()));
            List<Field> fs = fields(e.getKey());
            for (RealmObject obj : e.getValue().values()) {
                Object[] values = new Object[fs.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = get(fs.get(i), obj);
                }
                savedValues.put(obj, values);
            }
        }
    }

    synchronized void restore() {
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmObject, Object[]> e : savedValues.entrySet()) {
            List<Field> fs = fields(e.getKey().getClass());
            for (int i = 0; i < fs.size(); i++) {
                set(fs.get(i), e.getKey(), e.getValue()[i]);
            }
        }
        discard();
    }

    synchronized void discard() {
        savedTables = null;
        savedValues = null;
    }
}
