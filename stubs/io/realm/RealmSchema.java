// Stand-in for Realm Java (io.realm.RealmSchema): the classes of a Realm's schema, as a migration sees them.
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();

    RealmSchema() {
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema();
        classes.put(className, objectSchema);
        return objectSchema;
    }
}
