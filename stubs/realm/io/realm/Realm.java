package io.realm;

import android.content.Context;

import com.google.gson.Gson;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

/**
 * Stand-in for Realm Java (Realm's native database can't run here): an in-memory store (one per configuration name, for the life of the process) of
 * the objects the app saves. copyToRealm keeps a copy, replacing a stored object with the same
 * @PrimaryKey; queries return the stored objects; copyFromRealm gives detached copies.
 */
public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static final Object DEFAULT_MODULE = new Object();
    private static RealmConfiguration defaultConfiguration;

    private final Map<Class<?>, List<Object>> store;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            String name = configuration != null ? configuration.name : "default.realm";
            Map<Class<?>, List<Object>> existing = STORES.get(name);
            if (existing == null) {
                existing = new HashMap<>();
                STORES.put(name, existing);
            }
            store = existing;
        }
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Object getDefaultModule() {
        return DEFAULT_MODULE;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration != null ? configuration : defaultConfiguration);
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    @SuppressWarnings("unchecked")
    <E> List<E> stored(Class<E> clazz) {
        synchronized (store) {
            List<Object> list = store.get(clazz);
            return list == null ? new ArrayList<>() : (List<E>) new ArrayList<>(list);
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        E copy = copy(object);
        synchronized (store) {
            List<Object> list = store.get(object.getClass());
            if (list == null) {
                list = new ArrayList<>();
                store.put(object.getClass(), list);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                Object id = read(object, key.getName());
                for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                    if (id != null && id.equals(read(it.next(), key.getName()))) {
                        it.remove();
                    }
                }
            }
            list.add(copy);
        }
        return copy;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copyToRealm(object);
    }

    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    void delete(Object object) {
        synchronized (store) {
            List<Object> list = store.get(object.getClass());
            if (list != null) {
                for (Iterator<Object> it = list.iterator(); it.hasNext(); ) {
                    if (it.next() == object) {
                        it.remove();
                    }
                }
            }
        }
    }

    static void deleteStored(Object object) {
        synchronized (STORES) {
            for (Map<Class<?>, List<Object>> s : STORES.values()) {
                synchronized (s) {
                    List<Object> list = s.get(object.getClass());
                    if (list != null) {
                        list.removeIf(o -> o == object);
                    }
                }
            }
        }
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            transaction.execute(this);
        }
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void cancelTransaction() {
    }

    @Override
    public void close() {
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    static Object read(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }
}
