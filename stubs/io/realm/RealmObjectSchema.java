// Stand-in for Realm Java (io.realm.RealmObjectSchema): one class of a Realm's schema. The stand-in keeps its objects
// in memory and never checks a schema, so the fields that a migration adds are not kept.
package io.realm;

public class RealmObjectSchema {

    RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        return this;
    }
}
