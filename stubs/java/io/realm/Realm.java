// Stands in for Realm Java's io.realm.Realm: the objects copied into it are kept in a file under the app's
// files dir (default.realm, JSON of each object's field values read by reflection) and outlive restarts.
package io.realm;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static File file;
    static final Map<Class<?>, List<RealmObject>> STORE = new LinkedHashMap<>();

    private boolean closed;

    public static void init(Context context) {
        synchronized (STORE) {
            file = new File(context.getFilesDir(), "default.realm");
            STORE.clear();
            load();
        }
    }

    public static Realm getDefaultInstance() {
        if (file == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm();
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        // Only this flag is set; where() and the other calls keep working on a closed instance,
        // while Realm throws IllegalStateException for any use after close.
        closed = true;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /**
     * The body is empty, with no write lock and no transaction state, so copyToRealm works outside
     * a transaction and commitTransaction writes even without this call; Realm throws
     * IllegalStateException in both cases.
     */
    public void beginTransaction() {
    }

    /** Writes every stored object to the file. */
    public void commitTransaction() {
        synchronized (STORE) {
            JSONObject root = new JSONObject(true);
            try {
                for (Map.Entry<Class<?>, List<RealmObject>> e : STORE.entrySet()) {
                    JSONArray rows = new JSONArray();
                    for (RealmObject o : e.getValue()) {
                        JSONObject row = new JSONObject(true);
                        for (Field f : fields(e.getKey())) {
                            row.put(f.getName(), f.get(o));
                        }
                        rows.add(row);
                    }
                    root.put(e.getKey().getName(), rows);
                }
                Files.write(file.toPath(), JSON.toJSONString(root).getBytes(StandardCharsets.UTF_8));
            } catch (IllegalAccessException | IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Stores a copy of the object and returns the stored (managed) copy. */
    public <E extends RealmObject> E copyToRealm(E object) {
        E managed = copy(object);
        synchronized (STORE) {
            rows(object.getClass()).add(managed);
        }
        return managed;
    }

    /** Unmanaged copies of stored objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E o : objects) {
            // Any object is copied, managed or not, while Realm throws IllegalArgumentException
            // for unmanaged objects.
            copies.add(copy(o));
        }
        return copies;
    }

    static List<RealmObject> rows(Class<?> clazz) {
        List<RealmObject> rows = STORE.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            STORE.put(clazz, rows);
        }
        return rows;
    }

    static void remove(RealmObject object) {
        synchronized (STORE) {
            List<RealmObject> rows = rows(object.getClass());
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    return;
                }
            }
        }
    }

    /** The persisted fields: every non-static, non-transient field below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    static Object read(Object object, String fieldName) {
        for (Field f : fields(object.getClass())) {
            if (f.getName().equals(fieldName)) {
                try {
                    return f.get(object);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            Object copy = object.getClass().newInstance();
            for (Field f : fields(object.getClass())) {
                f.set(copy, f.get(object));
            }
            return (E) copy;
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static void load() {
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject root = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (String className : root.keySet()) {
                Class<?> clazz = Class.forName(className, true, Realm.class.getClassLoader());
                List<RealmObject> rows = rows(clazz);
                JSONArray array = root.getJSONArray(className);
                for (int i = 0; i < array.size(); i++) {
                    JSONObject row = array.getJSONObject(i);
                    RealmObject o = (RealmObject) clazz.newInstance();
                    for (Field f : fields(clazz)) {
                        if (row.containsKey(f.getName())) {
                            f.set(o, row.getObject(f.getName(), f.getGenericType()));
                        }
                    }
                    rows.add(o);
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
