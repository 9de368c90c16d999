// Stand-in for Realm Java (io.realm.RealmList): a list field of a model object, here a plain in-memory list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }
}
