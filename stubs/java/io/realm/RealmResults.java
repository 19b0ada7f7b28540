// Stands in for Realm Java's io.realm.RealmResults: the stored objects a query found.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    /** Removes all these objects from the store; written to the file on the next commitTransaction(). */
    public boolean deleteAllFromRealm() {
        for (E o : this) {
            Realm.remove(o);
        }
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
