// Stand-in for Realm Java (io.realm.RealmSchema): the class names of a Realm's schema, as a migration sees them.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmSchema {
    private final Set<String> classNames = new HashSet<>();

    RealmSchema() {
    }

    public boolean contains(String className) {
        return classNames.contains(className);
    }

    public RealmObjectSchema create(String className) {
        classNames.add(className);
        return new RealmObjectSchema();
    }
}
