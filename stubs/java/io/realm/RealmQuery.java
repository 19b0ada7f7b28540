// Stands in for Realm Java's io.realm.RealmQuery: conditions on field names, checked by reflection over the
// stored objects of one class.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final Class<E> clazz;
    private final List<String[]> equals = new ArrayList<>();

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        equals.add(new String[]{fieldName, value});
        return this;
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        // Filled once and then fixed, unlike Realm's RealmResults, which update live as stored
        // objects change.
        RealmResults<E> results = new RealmResults<>();
        synchronized (Realm.STORE) {
            for (RealmObject o : new ArrayList<>(Realm.rows(clazz))) {
                boolean match = true;
                for (String[] c : equals) {
                    Object v = Realm.read(o, c[0]);
                    match &= c[1] == null ? v == null : c[1].equals(v);
                }
                if (match) {
                    results.add((E) o);
                }
            }
        }
        return results;
    }
}
