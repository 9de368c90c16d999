// Stand-in for Realm Java (io.realm.RealmMigration): brings a stored schema up to the configured version. The
// stand-in's store lives in memory and always starts at the configured version, so it never calls migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
