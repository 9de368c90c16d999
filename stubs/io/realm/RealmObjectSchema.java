// Stand-in for Realm Java (io.realm.RealmObjectSchema): one class of a Realm's schema, with its field names and types.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.put(fieldName, fieldType);
        return this;
    }
}
