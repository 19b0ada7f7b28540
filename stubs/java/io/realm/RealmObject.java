// Stands in for Realm Java's io.realm.RealmObject, the base of stored beans.
package io.realm;

public abstract class RealmObject {

    /** Removes this stored object; written to the file on the next commitTransaction(). */
    public void deleteFromRealm() {
        Realm.remove(this);
    }
}
