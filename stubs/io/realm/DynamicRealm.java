// Stand-in for Realm Java (io.realm.DynamicRealm): the schema-level view of a Realm handed to a RealmMigration.
package io.realm;

/**
 * Offers only getSchema; Realm's DynamicRealm also queries and edits data.
 */
public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    DynamicRealm() {
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
